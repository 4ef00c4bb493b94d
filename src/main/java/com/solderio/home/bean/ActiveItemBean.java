/*
 * Holds a list response of activities: an int ret, a msg string and an ActivityList of
 * ActivityListBean entries, each a flat set of strings plus one int Status. Every getter returns
 * its stored value unchanged, so a list that was never set is null.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class ActiveItemBean implements Serializable {

    private int ret;
    private String msg;
    private List<ActivityListBean> ActivityList;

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

    public List<ActivityListBean> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(List<ActivityListBean> ActivityList) {
        this.ActivityList = ActivityList;
    }

    /**
     * Has the same descriptive fields as ActiveArtListBean's ActiveModelBean, plus an
     * ActivetyModule string, but lacks the IsJoin, IsAdmin and IsAssessor flags.
     */
    public static class ActivityListBean implements Serializable {
        /**
         * The id and the time fields are kept as strings exactly as received; no parsing is done
         * in this class.
         */
        private String Aid;
        private String ActivetyModule;
        private String ActivetyName;
        private String StartTime;
        private String EedTime;
        private int Status;
        private String CoverImgUrl;
        private String CoverImgvelUrl;

        public String getActivetyModule() {
            return ActivetyModule;
        }

        public void setActivetyModule(String activetyModule) {
            this.ActivetyModule = activetyModule;
        }

        public String getAid() {
            return Aid;
        }

        public void setAid(String aid) {
            Aid = aid;
        }

        public String getActivetyName() {
            return ActivetyName;
        }

        public void setActivetyName(String ActivetyName) {
            this.ActivetyName = ActivetyName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEedTime() {
            return EedTime;
        }

        public void setEedTime(String EedTime) {
            this.EedTime = EedTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCoverImgUrl() {
            return CoverImgUrl;
        }

        public void setCoverImgUrl(String CoverImgUrl) {
            this.CoverImgUrl = CoverImgUrl;
        }

        public String getCoverImgvelUrl() {
            return CoverImgvelUrl;
        }

        public void setCoverImgvelUrl(String CoverImgvelUrl) {
            this.CoverImgvelUrl = CoverImgvelUrl;
        }
    }
}
