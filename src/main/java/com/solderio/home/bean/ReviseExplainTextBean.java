package com.solderio.home.bean;

/**
 * The explanation text of attendance revising, shown in a tips dialog.
 */
public class ReviseExplainTextBean {

    private int ret;
    private String msg;
    private String Explain;//说明文字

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

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }
}
