/*
 * Models the detail response for a single work: a Status code and a DataBean that extends
 * PraiseEntity. The DataBean combines the work's ModelBean (title, content, author, attached
 * files, origin type) with evaluation, award and refusal records, audio entries and praise state.
 * setIsPraised mirrors the raw int into the inherited praised flag. The custom table getter and
 * the audio list getter hand back a fresh empty object when their field is null; the other getters
 * return the stored value, null included.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveArtViewBeanBeiFen implements Serializable {

    private int Status;

    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Like ActiveArtListBean.ListBean, this overrides the praise count accessors and keeps
     * IsPraised both raw and in the inherited flag.
     */
    public static class DataBean extends PraiseEntity implements Serializable {

        private ModelBean model;
        private CustomTableSaveBean customTableSaveBean;

        private int ActiveStatus;
        private int IsAssessor;//当前用户是否是评审员 1是 0否
        private List<EvaluateEntity> EvaluateList;
        private List<AwardEntity> AwardList;

        private AwardEntity AwardModel;
        private int IsAward; // 是否评选宝贝：0 否，1是 , -1表示未加时还不知道
        private String AvgEvaluateScore;
        private List<AudioEntity> AudioUrlPaths;
        private List<RefuseRecordEntity> RefuseRecordList;
        private String KindergartenName;//宝贝所属班级
        private int IsPraised;
        private int PraiseCount;
        private List<AttachFile> Files;
        private int IsEvaluated;//获取评选资格 1是 0否
        /**
         * The two ids start at 0 and Record starts as an empty string, so their getters return 0
         * and a non-null string until a setter changes them.
         */
        private int BabyEvaluationid = 0;
        private String Record = "";
        private int EvaluationRecordid = 0;

        public int getBabyEvaluationid() {
            return BabyEvaluationid;
        }

        public void setBabyEvaluationid(int babyEvaluationid) {
            BabyEvaluationid = babyEvaluationid;
        }

        public String getRecord() {
            return Record;
        }

        public void setRecord(String record) {
            Record = record;
        }

        public int getEvaluationRecordid() {
            return EvaluationRecordid;
        }

        public void setEvaluationRecordid(int evaluationRecordid) {
            EvaluationRecordid = evaluationRecordid;
        }

        /**
         * When the field is null this returns a new CustomTableSaveBean without storing it, so
         * each call yields a different object and edits to it are lost. To keep changes, pass that
         * object to setCustomTableSaveBean. A non-null field is returned as the same instance.
         */
        public CustomTableSaveBean getCustomTableSaveBean() {
            return customTableSaveBean == null ? new CustomTableSaveBean() : customTableSaveBean;
        }

        public void setCustomTableSaveBean(CustomTableSaveBean customTableSaveBean) {
            this.customTableSaveBean = customTableSaveBean;
        }

        /**
         * Declared between accessors, with an explicit 0 equal to the int default.
         */
        private int IsAdmin = 0;

        public int getIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            IsAdmin = isAdmin;
        }

        public ModelBean getModel() {
            return model;
        }

        public void setModel(ModelBean model) {
            this.model = model;
        }

        public int getActiveStatus() {
            return ActiveStatus;
        }

        public void setActiveStatus(int activeStatus) {
            ActiveStatus = activeStatus;
        }

        public int getIsPraised() {
            return IsPraised;
        }

        /**
         * Only 1 marks the inherited flag as praised; 0, -1 or 2 all give false, while the raw int
         * is stored unchanged.
         */
        public void setIsPraised(int IsPraised) {
            setPraised(IsPraised == 1);
            this.IsPraised = IsPraised;
        }

        @Override
        public int getPraiseCount() {
            return PraiseCount;
        }

        /**
         * Writes only this class's count and leaves the inherited praise flag untouched.
         */
        @Override
        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public List<AttachFile> getFiles() {
            return Files;
        }

        public void setFiles(List<AttachFile> files) {
            Files = files;
        }

        public int getIsAssessor() {
            return IsAssessor;
        }

        public void setIsAssessor(int isAssessor) {
            IsAssessor = isAssessor;
        }

        public int getIsEvaluated() {
            return IsEvaluated;
        }

        public void setIsEvaluated(int isEvaluated) {
            IsEvaluated = isEvaluated;
        }

        public int getIsAward() {
            return IsAward;
        }

        public void setIsAward(int isAward) {
            IsAward = isAward;
        }

        public String getAvgEvaluateScore() {
            return AvgEvaluateScore;
        }

        public void setAvgEvaluateScore(String avgEvaluateScore) {
            AvgEvaluateScore = avgEvaluateScore;
        }

        public AwardEntity getAwardModel() {
            return AwardModel;
        }

        public void setAwardModel(AwardEntity awardModel) {
            AwardModel = awardModel;
        }

        public List<EvaluateEntity> getEvaluateList() {
            return EvaluateList;
        }

        public void setEvaluateList(List<EvaluateEntity> evaluateList) {
            EvaluateList = evaluateList;
        }


        /**
         * Null becomes a new empty ArrayList on every call, and it is not stored, so adding to the
         * returned list has no effect on this object while the field is null. A stored list is
         * returned itself and can be changed through it.
         */
        public List<AudioEntity> getAudioUrlPaths() {
            return AudioUrlPaths != null ? AudioUrlPaths : new ArrayList<>();
        }

        public void setAudioUrlPaths(List<AudioEntity> audioUrlPaths) {
            AudioUrlPaths = audioUrlPaths;
        }

        /**
         * Unlike getAudioUrlPaths, this getter and the Files and EvaluateList getters return the
         * stored field as is, null included.
         */
        public List<RefuseRecordEntity> getRefuseRecordList() {
            return RefuseRecordList;
        }

        public void setRefuseRecordList(List<RefuseRecordEntity> refuseRecordList) {
            RefuseRecordList = refuseRecordList;
        }

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            KindergartenName = kindergartenName;
        }

        /**
         * Core record of the work. Some fields are declared after the accessors that use them,
         * which Java allows for instance fields.
         */
        public static class ModelBean implements Serializable {
            /**
             * The accessors are isNewType/setNewType, so bean-property tools call this property
             * newType, while the field keeps the Is prefix.
             */
            private boolean IsNewType = false;

            public int getOriginType() {
                return OriginType;
            }

            public void setOriginType(int originType) {
                OriginType = originType;
            }

            private int OriginType = 0;// 0 来自活动、1，来自命题作业，2来自体温作业

            public boolean isNewType() {
                return IsNewType;
            }

            public void setNewType(boolean newType) {
                IsNewType = newType;
            }

            private String KindergartenName;//艺术作品归属班级名
            private int Id;
            private int Module;
            private String Title;
            private String Content;
            private String CreateTime;
            private int CreateUserId;
            private String CreateTrueName;
            /**
             * Attachment list of the work itself, kept apart from DataBean.Files; its getter
             * returns null when unset.
             */
            private List<AttachFile> FileList;

            public String getKindergartenName() {
                return KindergartenName;
            }

            public void setKindergartenName(String kindergartenName) {
                KindergartenName = kindergartenName;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateTrueName() {
                return CreateTrueName;
            }

            public void setCreateTrueName(String createTrueName) {
                CreateTrueName = createTrueName;
            }

            public int getModule() {
                return Module;
            }

            public void setModule(int module) {
                Module = module;
            }

            public List<AttachFile> getFileList() {
                return FileList;
            }

            public void setFileList(List<AttachFile> fileList) {
                FileList = fileList;
            }
        }

    }
}
