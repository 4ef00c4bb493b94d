package com.solderio.home.bean;

import java.util.List;

/**
 * The reasons a revise request may give.
 */
public class ReviseReasonsBean {

    private int ret;
    private String msg;
    private List<String> ReviseReasons;//可选的补签原因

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

    public List<String> getReviseReasons() {
        return ReviseReasons;
    }

    public void setReviseReasons(List<String> ReviseReasons) {
        this.ReviseReasons = ReviseReasons;
    }
}
