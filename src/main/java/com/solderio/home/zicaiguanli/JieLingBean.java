package com.solderio.home.zicaiguanli;

/**
 * Reply of a borrow or receive request; only its message is shown.
 */
public class JieLingBean {

    private int ret;
    private String msg;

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
