/*
 * Wraps one reply holding an int status, a message and a single DataBean describing an assessment
 * stage. The outer fields form the envelope and Data carries the payload. Nothing here checks the
 * status, so callers must test Status and a null Data before reading stage details.
 */
package com.solderio.home.bean;

public class LatestUnFinishParentAssessBean {

    private int Status;
    private String Message;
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
     * Stage details: ids, names, begin and end times kept as raw strings, and several status
     * fields, none parsed or checked here.
     */
    public static class DataBean {

        private int AssessStageId;
        private int TemplateId;
        private String StageName;
        /**
         * Exposed as isMoreData/setMoreData, so bean tools see the property moreData, not
         * IsMoreData.
         */
        private boolean IsMoreData;
        private String TemplateName;
        /**
         * Both times stay strings; any date arithmetic needs parsing by the caller.
         */
        private String BeginTime;
        private String EndTime;
        /**
         * Held as an int, not a boolean, so callers compare it with numbers; it is 0 until set.
         */
        private int IsFinish;
        private String AssessStatus;

        /**
         * Declared apart from the fields above; it stays 0 until setAssessType is called.
         */
        private int AssessType;


        public int getAssessType() {
            return AssessType;
        }

        public void setAssessType(int assessType) {
            AssessType = assessType;
        }

        public int getAssessStageId() {
            return AssessStageId;
        }

        public void setAssessStageId(int AssessStageId) {
            this.AssessStageId = AssessStageId;
        }

        public int getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(int TemplateId) {
            this.TemplateId = TemplateId;
        }

        public String getStageName() {
            return StageName;
        }

        public void setStageName(String StageName) {
            this.StageName = StageName;
        }

        public boolean isMoreData() {
            return IsMoreData;
        }

        public void setMoreData(boolean MoreData) {
            IsMoreData = MoreData;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String TemplateName) {
            this.TemplateName = TemplateName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(int IsFinish) {
            this.IsFinish = IsFinish;
        }

        public String getAssessStatus() {
            return AssessStatus;
        }

        public void setAssessStatus(String AssessStatus) {
            this.AssessStatus = AssessStatus;
        }
    }
}
