package com.solderio.home.shiguangguiji.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response for a term application: the current term in Current plus other terms in Others. Each is
 * an OrderXueQiBean.
 */
public class MakeApplicationBean implements Serializable {
    /**
     * data : {"MessageToPrompt":"string","Current":{"ApplicationId":"string","TraceId":"string","TermName":"string","IsFree":true,"PayAmount":0,"IsOpen":true},"Others":[{"ApplicationId":"string","TraceId":"string","TermName":"string","IsFree":true,"PayAmount":0,"IsOpen":true}],"IsDigitalTraceSet":true,"IsOpen":true}
     * ret : 0
     * msg : string
     */

    private DataBean data;
    private int ret;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * NoHistoryData and NotAvailable are not in the sample above and stay false unless set.
     * Current and Others have no default and may be null.
     */
    public static class DataBean implements Serializable {
        /**
         * MessageToPrompt : string
         * Current : {"ApplicationId":"string","TraceId":"string","TermName":"string","IsFree":true,"PayAmount":0,"IsOpen":true}
         * Others : [{"ApplicationId":"string","TraceId":"string","TermName":"string","IsFree":true,"PayAmount":0,"IsOpen":true}]
         * IsDigitalTraceSet : true
         * IsOpen : true
         */
        private boolean IsDigitalTraceSet;
        private boolean IsOpen;
        private boolean NoHistoryData;
        private boolean NotAvailable;

        public boolean isNotAvailable() {
            return NotAvailable;
        }

        public void setNotAvailable(boolean notAvailable) {
            NotAvailable = notAvailable;
        }

        public boolean isNoHistoryData() {
            return NoHistoryData;
        }
        public void setNoHistoryData(boolean noHistoryData) {
            NoHistoryData = noHistoryData;
        }
        private String MessageToPrompt;
        private OrderXueQiBean  Current;
        /**
         * No default list, so callers must handle null when the key is absent.
         */
        private List<OrderXueQiBean> Others;

        public boolean isIsDigitalTraceSet() {
            return IsDigitalTraceSet;
        }

        public void setIsDigitalTraceSet(boolean IsDigitalTraceSet) {
            this.IsDigitalTraceSet = IsDigitalTraceSet;
        }

        public boolean isIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(boolean IsOpen) {
            this.IsOpen = IsOpen;
        }

        public String getMessageToPrompt() {
            return MessageToPrompt;
        }

        public void setMessageToPrompt(String MessageToPrompt) {
            this.MessageToPrompt = MessageToPrompt;
        }

        public OrderXueQiBean  getCurrent() {
            return Current;
        }

        public void setCurrent(OrderXueQiBean  Current) {
            this.Current = Current;
        }

        public List<OrderXueQiBean > getOthers() {
            return Others;
        }

        public void setOthers(List<OrderXueQiBean > Others) {
            this.Others = Others;
        }

    }

}
