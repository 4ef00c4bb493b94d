/*
 * Groups a class name with a list of AttendanceUser entries; the list is null until set and is
 * stored by reference.
 */
package com.solderio.home.bean;

import java.util.List;

public class AttendanceBestOfMonth {

    private String ClassName;
    private List<AttendanceUser> UserList;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public List<AttendanceUser> getUserList() {
        return UserList;
    }

    public void setUserList(List<AttendanceUser> userList) {
        UserList = userList;
    }

}
