package com.solderio.home.bean;

/**
 * Whether a revise record already exists for the day, and which.
 */
public class IsExistReviseRecordBean {

    private int ret;
    private String msg;
    private boolean IsExist;//当天是否已有补签记录
    private int ReviseId;
    private String AlertInfo;//提示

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

    public boolean isIsExist() {
        return IsExist;
    }

    public void setIsExist(boolean IsExist) {
        this.IsExist = IsExist;
    }

    public int getReviseId() {
        return ReviseId;
    }

    public void setReviseId(int ReviseId) {
        this.ReviseId = ReviseId;
    }

    public String getAlertInfo() {
        return AlertInfo;
    }

    public void setAlertInfo(String AlertInfo) {
        this.AlertInfo = AlertInfo;
    }
}
