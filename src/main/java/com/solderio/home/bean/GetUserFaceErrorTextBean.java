package com.solderio.home.bean;

import java.util.List;

/**
 * Texts of the face error dialog.
 */
public class GetUserFaceErrorTextBean {

    private int ret;
    private String msg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The reasons a face photo may be refused.
     */
    public static class DataBean {

        private List<String> ErrorInfo;

        public List<String> getErrorInfo() {
            return ErrorInfo;
        }

        public void setErrorInfo(List<String> ErrorInfo) {
            this.ErrorInfo = ErrorInfo;
        }
    }
}
