package com.solderio.home.bean;

/**
 * What a praise call hands back to its screen: the item, already updated, and the server's message.
 */
public class HandlerBean {

    private PraiseEntity object;
    private String msg;

    public PraiseEntity getObject() {
        return object;
    }

    public void setObject(PraiseEntity object) {
        this.object = object;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
