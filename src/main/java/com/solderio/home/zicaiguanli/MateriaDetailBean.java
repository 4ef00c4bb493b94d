package com.solderio.home.zicaiguanli;

/**
 * Reply of the asset detail call.
 */
public class MateriaDetailBean {

    private int ret;
    private String msg;
    private RecommendedListBean data;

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

    public RecommendedListBean getData() {
        return data;
    }

    public void setData(RecommendedListBean data) {
        this.data = data;
    }
}
