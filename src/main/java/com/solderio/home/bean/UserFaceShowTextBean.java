/*
 * Two-level value holder: the outer class carries an int ret, a String msg and one nested
 * DataBean, and DataBean carries nine strings plus an IsCollected flag. Readers call getData()
 * first and then the DataBean getters. getData() returns null until setData has been called, so
 * callers must check it before reading any text.
 */
package com.solderio.home.bean;

public class UserFaceShowTextBean {

    private int ret;
    private String msg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    /**
     * This is a static nested class, so it can be created without an outer UserFaceShowTextBean
     * and holds no reference to one.
     */
    public static class DataBean {

        /**
         * All nine String fields start as null and have plain accessors, so any text that is never
         * supplied reads back as null rather than as an empty string.
         */
        private String Text1;
        private String Text2;
        private String ClickTip;
        private String Text3;
        private String FaceCollectionTip;
        private String ShowTip;
        private String AgreementName;
        private String Tip1;
        private String AgreementSuffix;
        /**
         * This field defaults to false. Its accessors are isCollected and setCollected, named
         * without the Is prefix the field carries.
         */
        private boolean IsCollected;

        public boolean isCollected() {
            return IsCollected;
        }

        public void setCollected(boolean collected) {
            IsCollected = collected;
        }

        public String getAgreementSuffix() {
            return AgreementSuffix;
        }

        public void setAgreementSuffix(String agreementSuffix) {
            AgreementSuffix = agreementSuffix;
        }

        public String getTip1() {
            return Tip1;
        }

        public void setTip1(String tip1) {
            Tip1 = tip1;
        }

        public String getShowTip() {
            return ShowTip;
        }

        public void setShowTip(String showTip) {
            ShowTip = showTip;
        }

        public String getFaceCollectionTip() {
            return FaceCollectionTip;
        }

        public void setFaceCollectionTip(String faceCollectionTip) {
            FaceCollectionTip = faceCollectionTip;
        }

        public String getClickTip() {
            return ClickTip;
        }

        public void setClickTip(String clickTip) {
            ClickTip = clickTip;
        }

        public String getAgreementName() {
            return AgreementName;
        }

        public void setAgreementName(String agreementName) {
            AgreementName = agreementName;
        }

        public String getText1() {
            return Text1;
        }

        public void setText1(String text1) {
            Text1 = text1;
        }

        public String getText2() {
            return Text2;
        }

        public void setText2(String text2) {
            Text2 = text2;
        }

        public String getText3() {
            return Text3;
        }

        public void setText3(String text3) {
            Text3 = text3;
        }
    }
}
