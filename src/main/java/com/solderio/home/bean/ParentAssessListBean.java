/*
 * Holds a list of assessments as returned: a status code, a message, and one DataBean per
 * assessment. Each DataBean carries stage and template ids, a template name, begin and end times,
 * and three integer codes for finish state, status and type. Plain getters and setters copy fields
 * in and out with no checks. The codes are kept as raw ints and the times as raw strings.
 */
package com.solderio.home.bean;

import java.util.List;

/**
 * 我的评估
 */
public class ParentAssessListBean {

    /**
     * Status : 0
     * Message :
     * Data : [{"AssessStageId":18505,"TemplateId":849,"TemplateName":"孤独症儿童3-6岁多维度能力过程评估表","BeginTime":"2019-12-14 12:27:16","EndTime":"","IsFinish":0,"AssessStatus":0,"AssessType":1},{"AssessStageId":18506,"TemplateId":852,"TemplateName":"孤独症儿童0-6岁心理行为发育检核表","BeginTime":"2019-12-14 12:31:05","EndTime":"","IsFinish":0,"AssessStatus":0,"AssessType":1},{"AssessStageId":18508,"TemplateId":869,"TemplateName":"孤独症儿童0-6岁能力发展和问题行为评估表（1-3岁）","BeginTime":"2019-12-14 12:34:36","EndTime":"","IsFinish":0,"AssessStatus":0,"AssessType":1},{"AssessStageId":18519,"TemplateId":850,"TemplateName":"孤独症儿童3－6岁能力发展和问题行为评估表","BeginTime":"2019-12-14 12:48:03","EndTime":"","IsFinish":0,"AssessStatus":0,"AssessType":1},{"AssessStageId":18528,"TemplateId":849,"TemplateName":"孤独症儿童3-6岁多维度能力过程评估表","BeginTime":"2019-12-14 15:42:24","EndTime":"","IsFinish":0,"AssessStatus":1,"AssessType":3}]
     */

    private int Status;
    private String Message;
    /**
     * Null until setData runs, and the getter returns the stored list itself rather than a copy.
     */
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

    public static class DataBean {
        /**
         * AssessStageId : 18505
         * TemplateId : 849
         * TemplateName : 孤独症儿童3-6岁多维度能力过程评估表
         * BeginTime : 2019-12-14 12:27:16
         * EndTime :
         * IsFinish : 0
         * AssessStatus : 0
         * AssessType : 1
         */
        private int AssessStageId;
        /**
         * In the sample, one TemplateId appears in two entries with different AssessStageId
         * values, so the template id alone does not pick out an entry.
         */
        private int TemplateId;
        private String TemplateName;
        /**
         * Times stay as text in the response's format, and nothing here parses them. The sample
         * leaves EndTime empty for entries not yet finished, so check it before parsing.
         */
        private String BeginTime;
        private String EndTime;
        private int IsFinish;//0没完成，1完成
        private int AssessStatus;//0待完成，1提交，2确认，3退回
        private int AssessType;//评估类型（1进入评估，2进展性评估，3退出评估）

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

        /**
         * IsFinish and AssessStatus are stored apart, and nothing here keeps them in step; in the
         * sample, the entry with AssessStatus 1 still has IsFinish 0.
         */
        public int getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(int IsFinish) {
            this.IsFinish = IsFinish;
        }

        public int getAssessStatus() {
            return AssessStatus;
        }

        public void setAssessStatus(int AssessStatus) {
            this.AssessStatus = AssessStatus;
        }

        public int getAssessType() {
            return AssessType;
        }

        public void setAssessType(int AssessType) {
            this.AssessType = AssessType;
        }
    }
}
