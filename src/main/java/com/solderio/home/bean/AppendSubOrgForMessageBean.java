package com.solderio.home.bean;

import java.util.List;

/**
 * The subordinate organisations a message may go to.
 */
public class AppendSubOrgForMessageBean {

    private int Status;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A subordinate organisation.
     */
    public static class DataBean {

        private int OrgId;
        private String OrgName;
        private boolean isSelector;

        public int getOrgId() {
            return OrgId;
        }

        public void setOrgId(int OrgId) {
            this.OrgId = OrgId;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean isSelector) {
            this.isSelector = isSelector;
        }
    }
}
