/*
 * Serializable value holder for six display fields plus a ret code and a message. Every field has
 * a plain getter and setter with no checks, so an unset string stays null and an unset int stays
 * 0.
 */
package com.solderio.home.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization needs no extra handling for any member
 * of this class.
 */
public class UserFaceErrorApplyInfoBean implements Serializable {

    private String TrueName;
    private String ClassName;
    private String ErrorInfo;
    /**
     * This is an int rather than a boolean, so callers compare it against a value themselves; it
     * reads 0 when never set.
     */
    private int IsShowClassName;
    private String AttendanceInfo;
    private String FaceImgUrl;
    /**
     * The ret and msg fields sit in the same object as the data fields, so one instance carries
     * both the status and the payload.
     */
    private int ret;
    private String msg;

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getErrorInfo() {
        return ErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        ErrorInfo = errorInfo;
    }

    public int getIsShowClassName() {
        return IsShowClassName;
    }

    public void setIsShowClassName(int isShowClassName) {
        IsShowClassName = isShowClassName;
    }

    public String getAttendanceInfo() {
        return AttendanceInfo;
    }

    public void setAttendanceInfo(String attendanceInfo) {
        AttendanceInfo = attendanceInfo;
    }

    public String getFaceImgUrl() {
        return FaceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        FaceImgUrl = faceImgUrl;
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
