/*
 * Carries one attendance record for a user, with name, class, date and leave name, plus a ret
 * code, msg text, an alert string and three flags about revise requests. It implements
 * Serializable and every field is a String, int or boolean, so a whole instance can be written
 * with Java object serialization.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class AttendanceInfo implements Serializable {
    private String AlertInfo;

    public String getAlertInfo() {
        return AlertInfo;
    }

    public void setAlertInfo(String alertInfo) {
        AlertInfo = alertInfo;
    }

    private int AttendanceId;
    private int UserId;
    private String TrueName;
    private String AskforleaveName;
    private String ClassName;
    /**
     * AttendanceDate is a string with no format check, stored exactly as set.
     */
    private String AttendanceDate;
    /**
     * ret is 0 until set, so a default object cannot be told apart from one whose ret was set to
     * 0.
     */
    private int ret;
    private String msg;
    /**
     * The three Revise flags start false explicitly, the same as the boolean default. Their
     * accessors drop the Is prefix, so setExistRevise writes IsExistRevise and isExistSelfRevise
     * reads IsExistSelfRevise.
     */
    private boolean IsExistRevise = false;

    public boolean isExistSelfRevise() {
        return IsExistSelfRevise;
    }

    public void setExistSelfRevise(boolean existSelfRevise) {
        IsExistSelfRevise = existSelfRevise;
    }

    //    是否存在自己的补录申请
    private boolean IsExistSelfRevise = false;

    public boolean isExistOtherRevise() {
        return IsExistOtherRevise;
    }

    public void setExistOtherRevise(boolean existOtherRevise) {
        IsExistOtherRevise = existOtherRevise;
    }

    /**
     * 是否存在他人需要审核的补录申请
     */
    private boolean IsExistOtherRevise = false;

    public boolean isExistRevise() {
        return IsExistRevise;
    }

    public void setExistRevise(boolean existRevise) {
        IsExistRevise = existRevise;
    }


    public int getAttendanceId() {
        return AttendanceId;
    }

    public void setAttendanceId(int AttendanceId) {
        this.AttendanceId = AttendanceId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getAskforleaveName() {
        return AskforleaveName;
    }

    public void setAskforleaveName(String AskforleaveName) {
        this.AskforleaveName = AskforleaveName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String AttendanceDate) {
        this.AttendanceDate = AttendanceDate;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
