package com.solderio.home.shiguangguiji.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding the tag list. Field names follow the keys of the sample below; data is null
 * until set.
 */
public class BiaoQianBean {
    /**
     * data : {"TableName":"成长看得见","IsDigitalTraceSet":true,"NoRecord":true,"Tags":[{"Id":0,"Name":"string"}]}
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
     * Defaults apply when a field is never set. TableName falls back to "成长看得见", and Tags starts
     * as an empty list, so getTags is non-null unless setTags is given null.
     */
    public static class DataBean {
        /**
         * TableName : 成长看得见
         * IsDigitalTraceSet : true
         * NoRecord : true
         * Tags : [{"Id":0,"Name":"string"}]
         */

        private String TableName ="成长看得见";
        private boolean IsDigitalTraceSet;
        private boolean NoRecord;
        /**
         * Callers can iterate Tags without a null check as long as setTags is not passed null.
         */
        private List<TagsBean> Tags=new ArrayList<>();

        public String getTableName() {
            return TableName;
        }

        public void setTableName(String TableName) {
            this.TableName = TableName;
        }

        public boolean isDigitalTraceSet() {
            return IsDigitalTraceSet;
        }

        public void setDigitalTraceSet(boolean IsDigitalTraceSet) {
            this.IsDigitalTraceSet = IsDigitalTraceSet;
        }

        public boolean isNoRecord() {
            return NoRecord;
        }

        public void setNoRecord(boolean NoRecord) {
            this.NoRecord = NoRecord;
        }

        public List<TagsBean> getTags() {
            return Tags;
        }

        public void setTags(List<TagsBean> Tags) {
            this.Tags = Tags;
        }

    }

    /**
     * Id is held as a String even though the sample shows a number.
     */
    public static class TagsBean {
        /**
         * Id : 0
         * Name : string
         */

        private String  Id;
        private String Name;
        private String UniqueKey;

        public String getUniqueKey() {
            return UniqueKey;
        }

        public void setUniqueKey(String uniqueKey) {
            UniqueKey = uniqueKey;
        }

        public boolean getIsTableSet() {
            return IsTableSet;
        }

        public void setIsTableSet(boolean isTableSet) {
            IsTableSet = isTableSet;
        }

        /**
         * Stays false until setIsTableSet is called.
         */
        private boolean IsTableSet =false;

        public String getTableTip() {
            return TableTip;
        }

        public void setTableTip(String tableTip) {
            TableTip = tableTip;
        }

        private String TableTip;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
