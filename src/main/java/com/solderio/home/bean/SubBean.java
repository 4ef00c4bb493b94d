/*
 * Holds one response made of a status, a message and a small nested record of two integer ids,
 * plus five more values kept as plain Object. It has no logic: every accessor reads or writes its
 * field directly.
 */
package com.solderio.home.bean;

public class SubBean {

    /**
     * A primitive int, so it reads 0 until set, and a real 0 can't be told apart from a value
     * never filled in.
     */
    private int Status;
    private String Message;
    private DataBean Data;
    /**
     * Now, Num, Other, AccessToken and Order are typed Object, so any value is stored unchecked; a
     * reader must test and cast it, and a wrong cast fails only at use with ClassCastException.
     */
    private Object Now;
    private Object Num;
    private Object Other;
    private Object AccessToken;
    private Object Order;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getNow() {
        return Now;
    }

    public void setNow(Object Now) {
        this.Now = Now;
    }

    public Object getNum() {
        return Num;
    }

    public void setNum(Object Num) {
        this.Num = Num;
    }

    public Object getOther() {
        return Other;
    }

    public void setOther(Object Other) {
        this.Other = Other;
    }

    public Object getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(Object AccessToken) {
        this.AccessToken = AccessToken;
    }

    public Object getOrder() {
        return Order;
    }

    public void setOrder(Object Order) {
        this.Order = Order;
    }

    /**
     * A static nested class, so it can be created without an outer SubBean.
     */
    public static class DataBean {

        private int AssessStageId;
        private int TemplateId;

        public int getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(int templateId) {
            TemplateId = templateId;
        }

        public int getAssessStageId() {
            return AssessStageId;
        }

        public void setAssessStageId(int AssessStageId) {
            this.AssessStageId = AssessStageId;
        }
    }
}
