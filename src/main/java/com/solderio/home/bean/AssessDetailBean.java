/*
 * Models one assessment record as a nested tree of plain fields: an outer layer with a status
 * code, a message and a DataBean; the DataBean carries the assessment's times, flags and three
 * lists; and each ProjectListBean carries its own scores, options and sub-projects. No method
 * computes anything. Every getter returns its field as stored and every setter replaces it, so any
 * consistency between fields, such as a score lying between minScore and maxScore, is left to the
 * code that fills and reads these objects. No list is ever created here, so each list getter
 * returns null until its setter has been called.
 */
package com.solderio.home.bean;

import java.util.List;

/**
 * Outer layer: Status and Message report the result and Data carries the assessment itself. Data
 * is null until setData is called, so a reader must check it before going into its fields.
 */
public class AssessDetailBean {

    /**
     * Status starts at 0, so an object whose status was never set reads the same as one set to 0.
     */
    private int Status;
    private String Message;
    private DataBean Data;
    /**
     * Now, Num, Other, AccessToken and Order are declared as Object, so any value, including null,
     * can be stored and nothing here checks its type. A reader must test with instanceof or cast,
     * and a wrong cast throws ClassCastException at the reader.
     */
    private Object Now;
    private Object Num;
    private Object Other;
    private Object AccessToken;
    private Object Order;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public Object getNow() {
        return Now;
    }

    public void setNow(Object now) {
        this.Now = now;
    }

    public Object getNum() {
        return Num;
    }

    public void setNum(Object num) {
        this.Num = num;
    }

    public Object getOther() {
        return Other;
    }

    public void setOther(Object other) {
        this.Other = other;
    }

    public Object getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.AccessToken = accessToken;
    }

    public Object getOrder() {
        return Order;
    }

    public void setOrder(Object order) {
        this.Order = order;
    }

    /**
     * Static nested, so a DataBean can exist without an AssessDetailBean. It holds the assessment
     * period, two int states, free text and three lists.
     */
    public static class DataBean {

        /**
         * AssessStatus and IsFinish are ints, not booleans, so any int can be stored. Both start
         * at 0 and nothing here gives particular values a meaning.
         */
        private int AssessStatus;
        /**
         * BeginTime and EndTime are strings stored exactly as set, with no parsing or format
         * check, so the caller must parse them before comparing or ordering them.
         */
        private String BeginTime;
        private String EndTime;
        private int IsFinish;
        private String Explain;
        private String Remarks;
        private String TemplateName;
        /**
         * All three lists start as null and the setters keep the caller's list object itself, so
         * later edits to that list show through the getters.
         */
        private List<CheckdBean> CheckdBeanList;
        private List<RelationListBean> RelationList;
        private List<ProjectListBean> projectList;

        public List<CheckdBean> getCheckdBeanList() {
            return CheckdBeanList;
        }

        public void setCheckdBeanList(List<CheckdBean> checkdBeanList) {
            CheckdBeanList = checkdBeanList;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String templateName) {
            TemplateName = templateName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            this.BeginTime = beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            this.EndTime = endTime;
        }

        public int getAssessStatus() {
            return AssessStatus;
        }

        public void setAssessStatus(int assessStatus) {
            this.AssessStatus = assessStatus;
        }

        public int getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(int isFinish) {
            this.IsFinish = isFinish;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            this.Explain = explain;
        }

        public List<RelationListBean> getRelationList() {
            return RelationList;
        }

        public void setRelationList(List<RelationListBean> relationList) {
            this.RelationList = relationList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        /**
         * One relation entry: a ProjectId with a Score and TextContent, a target user given by
         * ToUserId and TrueName, and three lists that all start as null.
         */
        public static class RelationListBean {
            private List<SubmitionAssessBean> submitionAssessBeanList;

            private List<OptionBean> OptionBeanList;

            public List<OptionBean> getOptionBeanList() {
                return OptionBeanList;
            }

            public void setOptionBeanList(List<OptionBean> optionBeanList) {
                OptionBeanList = optionBeanList;
            }

            /**
             * This CheckdBeanList belongs to each RelationListBean and is unrelated to the
             * DataBean field of the same name; setting one leaves the other unchanged.
             */
            public List<CheckdBean> getCheckdBeanList() {
                return CheckdBeanList;
            }

            public void setCheckdBeanList(List<CheckdBean> checkdBeanList) {
                CheckdBeanList = checkdBeanList;
            }

            /**
             * Declared after its accessors; Java resolves fields anywhere in the class body, so
             * moving this line changes nothing.
             */
            private List<CheckdBean> CheckdBeanList;

            public List<SubmitionAssessBean> getSubmitionAssessBeanList() {
                return submitionAssessBeanList;
            }

            public void setSubmitionAssessBeanList(List<SubmitionAssessBean> submitionAssessBeanList) {
                this.submitionAssessBeanList = submitionAssessBeanList;
            }

            /**
             * ProjectId is a plain int: nothing links it to the ProjectListBean with the same id,
             * so matching entries to projects is up to the caller.
             */
            private int ProjectId;
            /**
             * Score is stored as given, with no check against any project's score bounds.
             */
            private int Score;
            private String TextContent;
            private int AssessRelationId;

            private String TrueName;

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String trueName) {
                TrueName = trueName;
            }

            public int getToUserId() {
                return ToUserId;
            }

            public void setToUserId(int toUserId) {
                ToUserId = toUserId;
            }

            private int ToUserId;

            public int getAssessRelationId() {
                return AssessRelationId;
            }

            public void setAssessRelationId(int assessRelationId) {
                AssessRelationId = assessRelationId;
            }

            public int getProjectId() {
                return ProjectId;
            }

            public void setProjectId(int projectId) {
                ProjectId = projectId;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int score) {
                Score = score;
            }

            public String getTextContent() {
                return TextContent;
            }

            public void setTextContent(String textContent) {
                TextContent = textContent;
            }


        }

        /**
         * One project node: ParentProjectId and SubProjectList place it in a hierarchy, Weight and
         * TemplateId describe it, and the other fields hold score bounds, the chosen score, a text
         * answer and several option and score lists.
         */
        public static class ProjectListBean {

            private int ProjectId;
            /**
             * ParentProjectId and SubProjectList are independent fields: setting one does not
             * update the other, so a caller building the tree must keep a child's ParentProjectId
             * and its parent's SubProjectList in step.
             */
            private int ParentProjectId;
            private int Weight;
            private int TemplateId;
            /**
             * IsChanged and IsDeleted each have two accessor pairs: isChanged/setChanged with
             * isIsChanged/setIsChanged, and isDeleted/setDeleted with isIsDeleted/setIsDeleted.
             * Both pairs for one flag read and write the same field, so they always agree.
             */
            private boolean IsChanged;
            private boolean IsDeleted;
            private String ProjectName;
            /**
             * Both counts are stored values, not computed from SubProjectList, and they are not
             * recalculated when that list changes.
             */
            private int SecondProjectCount;
            private int ThirdProjectCount;
            private List<SubProjectListBean> SubProjectList;
            private List<OptionBean> OptionList;
            //支撑整个结构树形结构，有多种
            private List<SubmitionAssessBean> mScoreList;
            //下面几个值是接口返回值，用于解析
            private int minScore;
            private int maxScore;
            private String minScoreName;
            private String maxScoreName;
            //上面几个值是接口返回值
            private int mScore;
            /**
             * AssessScoreList, mScoreList and the two option-relation lists are four independent
             * lists, each null until its setter runs; nothing here keeps them consistent with one
             * another.
             */
            private List<AssessScoreBean> AssessScoreList;

            public String getMinScoreName() {
                return minScoreName;
            }

            public void setMinScoreName(String minScoreName) {
                this.minScoreName = minScoreName;
            }

            public String getMaxScoreName() {
                return maxScoreName;
            }

            public void setMaxScoreName(String maxScoreName) {
                this.maxScoreName = maxScoreName;
            }

            /**
             * Returns 0 when minScore was never set, which reads the same as a real bound of 0.
             */
            public int getMinScore() {

                return minScore;
            }

            public void setMinScore(int minScore) {
                this.minScore = minScore;
            }

            public int getMaxScore() {
                return maxScore;
            }

            public void setMaxScore(int maxScore) {
                this.maxScore = maxScore;
            }

            public List<AssessScoreBean> getAssessScoreList() {
                return AssessScoreList;
            }

            public void setAssessScoreList(List<AssessScoreBean> assessScoreList) {
                AssessScoreList = assessScoreList;
            }

            public int getIndex() {
                return Index;
            }

            public void setIndex(int index) {
                Index = index;
            }

            //            主要用于保存序号信息
            private int Index;
            /**
             * Isfinishiond starts false and is read through isIsfinishiond.
             */
            private boolean Isfinishiond;

            public boolean isIsfinishiond() {
                return Isfinishiond;
            }

            public void setIsfinishiond(boolean isfinishiond) {
                Isfinishiond = isfinishiond;
            }

            public int getmScore() {
                return mScore;
            }

            /**
             * Stores the value as given with no check against minScore or maxScore; for example,
             * 12 is kept even when maxScore is 10.
             */
            public void setmScore(int mScore) {
                this.mScore = mScore;
            }

            public boolean isChanged() {
                return IsChanged;
            }

            public void setChanged(boolean changed) {
                IsChanged = changed;
            }

            public boolean isDeleted() {
                return IsDeleted;
            }

            public void setDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

            public String getTextContent() {
                return textContent;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            /**
             * This textContent is its own field, declared after its accessors, and it is not
             * linked to the TextContent of RelationListBean.
             */
            private String textContent;

            public int getSecondProjectCount() {
                return SecondProjectCount;
            }

            public void setSecondProjectCount(int secondProjectCount) {
                SecondProjectCount = secondProjectCount;
            }

            public int getThirdProjectCount() {
                return ThirdProjectCount;
            }

            public void setThirdProjectCount(int thirdProjectCount) {
                ThirdProjectCount = thirdProjectCount;
            }


            public int getProjectId() {
                return ProjectId;
            }

            public void setProjectId(int projectId) {
                ProjectId = projectId;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String projectName) {
                ProjectName = projectName;
            }

            public int getParentProjectId() {
                return ParentProjectId;
            }

            public void setParentProjectId(int parentProjectId) {
                ParentProjectId = parentProjectId;
            }

            public int getWeight() {
                return Weight;
            }

            public void setWeight(int weight) {
                Weight = weight;
            }

            public int getTemplateId() {
                return TemplateId;
            }

            public void setTemplateId(int templateId) {
                TemplateId = templateId;
            }

            public boolean isIsChanged() {
                return IsChanged;
            }

            public void setIsChanged(boolean isChanged) {
                IsChanged = isChanged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                IsDeleted = isDeleted;
            }

            public List<SubProjectListBean> getSubProjectList() {
                return SubProjectList;
            }

            public void setSubProjectList(List<SubProjectListBean> subProjectList) {
                SubProjectList = subProjectList;
            }

            public List<OptionBean> getOptionList() {
                return OptionList;
            }

            public void setOptionList(List<OptionBean> optionList) {
                OptionList = optionList;
            }

            private List<OptionAndRelationManYi> mOptionAndRelationManYiList;//保存选项和里面的内容
            private List<OptionAndRelation> mOptionAndRelationList;//保存选项和里面的内容

            /**
             * IsSatisfaction is an int that starts at 0 and is stored exactly as set.
             */
            private int IsSatisfaction;

            public int getIsSatisfaction() {
                return IsSatisfaction;
            }

            public void setIsSatisfaction(int isSatisfaction) {
                IsSatisfaction = isSatisfaction;
            }

            public int getLowestScore() {
                return LowestScore;
            }

            public void setLowestScore(int lowestScore) {
                LowestScore = lowestScore;
            }

            public int getHighestScore() {
                return HighestScore;
            }

            public void setHighestScore(int highestScore) {
                HighestScore = highestScore;
            }

            public String getLowestOptionName() {
                return LowestOptionName;
            }

            public void setLowestOptionName(String lowestOptionName) {
                LowestOptionName = lowestOptionName;
            }

            public String getHighestOptionName() {
                return HighestOptionName;
            }

            public void setHighestOptionName(String highestOptionName) {
                HighestOptionName = highestOptionName;
            }

            /**
             * LowestScore, HighestScore, LowestOptionName and HighestOptionName are separate from
             * minScore, maxScore, minScoreName and maxScoreName. Setting one group leaves the
             * other as it was, so a reader must know which group the filling code used.
             */
            private int LowestScore;
            private int HighestScore;
            private String LowestOptionName;
            private String HighestOptionName;


            public List<OptionAndRelationManYi> getmOptionAndRelationManYiList() {
                return mOptionAndRelationManYiList;
            }

            public void setmOptionAndRelationManYiList(List<OptionAndRelationManYi> mOptionAndRelationManYiList) {
                this.mOptionAndRelationManYiList = mOptionAndRelationManYiList;
            }

            public List<OptionAndRelation> getmOptionAndRelationList() {
                return mOptionAndRelationList;
            }

            public void setmOptionAndRelationList(List<OptionAndRelation> mOptionAndRelationList) {
                this.mOptionAndRelationList = mOptionAndRelationList;
            }


            public List<SubmitionAssessBean> getmScoreList() {
                return mScoreList;
            }

            public void setmScoreList(List<SubmitionAssessBean> mScoreList) {
                this.mScoreList = mScoreList;
            }

        }

    }
}
