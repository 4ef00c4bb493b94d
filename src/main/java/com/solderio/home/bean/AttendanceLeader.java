/*
 * Holds one class's summary: its name, a string of user names and two counts.
 */
package com.solderio.home.bean;

public class AttendanceLeader {

    private String ClassName;
    private String UserNames;
    /**
     * Both counts are stored as String, so a caller must parse them before any arithmetic, and a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String YingDaoCount;
    private String QueQinCount;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getUserNames() {
        return UserNames;
    }

    public void setUserNames(String UserNames) {
        this.UserNames = UserNames;
    }

    public String getYingDaoCount() {
        return YingDaoCount;
    }

    public void setYingDaoCount(String YingDaoCount) {
        this.YingDaoCount = YingDaoCount;
    }

    public String getQueQinCount() {
        return QueQinCount;
    }

    public void setQueQinCount(String QueQinCount) {
        this.QueQinCount = QueQinCount;
    }
}
