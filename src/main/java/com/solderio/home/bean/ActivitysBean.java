package com.solderio.home.bean;

import java.util.List;

/**
 * The activities a post may join.
 */
public class ActivitysBean {

    private int ret;
    private String msg;
    private List<ActivityInfo> ActivityList;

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

    public List<ActivityInfo> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(List<ActivityInfo> ActivityList) {
        this.ActivityList = ActivityList;
    }
}
