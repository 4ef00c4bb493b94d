package com.solderio.home.shiguangguiji.bean;

import java.util.List;

/**
 * Payment history response. data.Data holds one ShiGuanGuiJiItemBean per record.
 */
public class PaymentHistoryBean {
    /**
     * data : {"IsDigitalTraceSet":true,"MessageToPrompt":"string","NoRecord":true,"Data":[{"IsFree":true,"AvatarImg":"string","RecordId":"string","TraceId":"string","UserId":0,"UserTrueName":"string","ClassId":0,"ClassName":"string","RecordName":"string","CreateTime":"string","PayNumber":"string","PayTime":"string","Payment":0,"PaymentStatus":0,"PaymentStatusText":"string","AgentId":0,"AgentName":"string","IsDelegated":true,"KindergartenId":0}]}
     * ret : 1
     * msg : string
     */


    private DataBeanX data;
    private int ret;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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
     * NoRecord and MessageToPrompt come with the list. Data has no default and is null unless set,
     * so callers must check it before iterating.
     */
    public static class DataBeanX {
        /**
         * IsDigitalTraceSet : true
         * MessageToPrompt : string
         * NoRecord : true
         * Data : [{"IsFree":true,"AvatarImg":"string","RecordId":"string","TraceId":"string","UserId":0,"UserTrueName":"string","ClassId":0,"ClassName":"string","RecordName":"string","CreateTime":"string","PayNumber":"string","PayTime":"string","Payment":0,"PaymentStatus":0,"PaymentStatusText":"string","AgentId":0,"AgentName":"string","IsDelegated":true,"KindergartenId":0}]
         */

        private boolean IsDigitalTraceSet;
        private String MessageToPrompt;
        private boolean NoRecord;
        /**
         * Elements are ShiGuanGuiJiItemBean, which is Serializable and can be passed in an Intent.
         */
        private List<ShiGuanGuiJiItemBean> Data;

        public boolean isIsDigitalTraceSet() {
            return IsDigitalTraceSet;
        }

        public void setIsDigitalTraceSet(boolean IsDigitalTraceSet) {
            this.IsDigitalTraceSet = IsDigitalTraceSet;
        }

        public String getMessageToPrompt() {
            return MessageToPrompt;
        }

        public void setMessageToPrompt(String MessageToPrompt) {
            this.MessageToPrompt = MessageToPrompt;
        }

        public boolean isNoRecord() {
            return NoRecord;
        }

        public void setNoRecord(boolean NoRecord) {
            this.NoRecord = NoRecord;
        }

        public List<ShiGuanGuiJiItemBean> getData() {
            return Data;
        }

        public void setData(List<ShiGuanGuiJiItemBean> Data) {
            this.Data = Data;
        }

      }
}
