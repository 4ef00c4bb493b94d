/*
 * Holds the password notices a response returns: a status code, a message, and a DataBean of four
 * texts covering a general tip, the password rules, a reminder to change the password over time,
 * and the rule against reuse. The class only stores and returns these strings; it checks no
 * password against them.
 */
package com.solderio.home.bean;

public class PasswordAlertInfoBean {

    /**
     * Status : 0
     * Message :
     * Data : {"Tips":"初始密码不能作为新密码","PwdRules":"密码由6-16位数字、字母和特殊字符组成","LongTimeTips":"注意安全，定期更换修改密码！","SamePasswordTips":"新密码不能为最近三次密码"}
     */

    private int Status;
    private String Message;
    /**
     * Null until setData runs, so callers must check it before reading the texts.
     */
    private DataBean Data;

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

    /**
     * Each text is null until its setter runs and is returned as stored, so a caller showing them
     * should guard against null.
     */
    public static class DataBean {
        /**
         * Tips : 初始密码不能作为新密码
         * PwdRules : 密码由6-16位数字、字母和特殊字符组成
         * LongTimeTips : 注意安全，定期更换修改密码！
         * SamePasswordTips : 新密码不能为最近三次密码
         */

        private String Tips;
        private String PwdRules;
        private String LongTimeTips;
        private String SamePasswordTips;

        public String getLongTimeTips() {
            return LongTimeTips;
        }

        public void setLongTimeTips(String LongTimeTips) {
            this.LongTimeTips = LongTimeTips;
        }

        public String getSamePasswordTips() {
            return SamePasswordTips;
        }

        public void setSamePasswordTips(String SamePasswordTips) {
            this.SamePasswordTips = SamePasswordTips;
        }

        public String getTips() {
            return Tips;
        }

        public void setTips(String Tips) {
            this.Tips = Tips;
        }

        public String getPwdRules() {
            return PwdRules;
        }

        public void setPwdRules(String PwdRules) {
            this.PwdRules = PwdRules;
        }
    }
}
