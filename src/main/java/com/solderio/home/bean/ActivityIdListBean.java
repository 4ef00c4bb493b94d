package com.solderio.home.bean;

import java.util.List;

/**
 * Ids of the activities an item belongs to.
 */
public class ActivityIdListBean {

    private int ret;
    private String msg;
    private List<String> ActivityIdList;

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

    public List<String> getActivityIdList() {
        return ActivityIdList;
    }

    public void setActivityIdList(List<String> ActivityIdList) {
        this.ActivityIdList = ActivityIdList;
    }
}
