/*
 * Holds a ret code and msg with a two-level list of entries. Each ContentListBean has a Value, a
 * ContentId and a SubList of SubBean, while each SubBean has only Value and ContentId, so the tree
 * stops at the second level.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and both nested classes implement Serializable. Serializing an instance also
 * writes the lists, which succeeds only if the list objects set here are themselves serializable,
 * as ArrayList is.
 */
public class AttendanceTypeListBean implements Serializable {

    private int ret;
    private String msg;
    private List<ContentListBean> ContentList;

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

    public List<ContentListBean> getContentList() {
        return ContentList;
    }

    public void setContentList(List<ContentListBean> ContentList) {
        this.ContentList = ContentList;
    }

    public static class ContentListBean implements Serializable {

        private String Value;
        private int ContentId;
        /**
         * Null until setSubList is called.
         */
        private List<SubBean> SubList;

        public List<SubBean> getSubList() {
            return SubList;
        }

        public void setSubList(List<SubBean> subList) {
            SubList = subList;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getContentId() {
            return ContentId;
        }

        public void setContentId(int ContentId) {
            this.ContentId = ContentId;
        }

    }

    public static class SubBean implements Serializable {
        private String Value;
        private int ContentId;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getContentId() {
            return ContentId;
        }

        public void setContentId(int ContentId) {
            this.ContentId = ContentId;
        }
    }

}
