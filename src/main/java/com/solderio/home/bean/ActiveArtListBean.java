/*
 * Models a paged list response for an activity's works. A top-level Status and Now string wrap a
 * DataBean, which holds a page count, an ActiveModelBean header and a list of ListBean entries.
 * Each ListBean carries one entry's title, content, author, evaluation and award flags, image
 * paths and audio entries. It keeps praise state both as raw ints and, through setIsPraised, in
 * the inherited PraiseEntity flag. Getters return stored references directly, so lists that were
 * never set stay null.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope also extends PraiseEntity, but only ListBean overrides the praise accessors and
 * mirrors IsPraised into the inherited flag.
 */
public class ActiveArtListBean extends PraiseEntity implements Serializable {

    private int Status;

    private DataBean Data;
    /**
     * Kept as the raw string; nothing in this class parses it as a time.
     */
    private String Now;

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

    public String getNow() {
        return Now;
    }

    public void setNow(String Now) {
        this.Now = Now;
    }

    /**
     * Payload of one page. The field named List has type List<ListBean>; Java keeps type and field
     * names apart, so the imported interface still resolves in its declaration.
     */
    public static class DataBean implements Serializable {
        private int PageCount;

        private ActiveModelBean ActiveModel;
        private List<ListBean> List;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public ActiveModelBean getActiveModel() {
            return ActiveModel;
        }

        public void setActiveModel(ActiveModelBean ActiveModel) {
            this.ActiveModel = ActiveModel;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Activity header for the page: descriptive strings plus three int flags, IsJoin, IsAdmin
         * and IsAssessor, which the getters return unchanged.
         */
        public static class ActiveModelBean implements java.io.Serializable {
            private String Aid;
            private String ActivetyName;
            private String StartTime;
            private String EedTime;
            private int Status;
            private String CoverImgUrl;
            private String CoverImgvelUrl;
            private int IsJoin;
            /**
             * The explicit 0 equals the default an int field already gets, so an unset value reads
             * as 0 either way.
             */
            private int IsAdmin = 0;
            private int IsAssessor;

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

            public int getIsJoin() {
                return IsJoin;
            }

            public void setIsJoin(int isJoin) {
                IsJoin = isJoin;
            }

            public int getIsAdmin() {
                return IsAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                IsAdmin = isAdmin;
            }

            public int getIsAssessor() {
                return IsAssessor;
            }

            public void setIsAssessor(int isAssessor) {
                IsAssessor = isAssessor;
            }
        }

        /**
         * One list entry. It keeps praise state twice: in the inherited PraiseEntity flag and in
         * the raw IsPraised and PraiseCount ints below.
         */
        public static class ListBean extends PraiseEntity implements Serializable {
            private int BaId;

            private String ArtTitle;
            private int UserId;
            private String TrueName;
            private String ArtContent;
            private String CreateTime;
            private int IsAward; // 是否评选宝贝：0 否，1是 , -1表示未加时还不知道
            /**
             * Kept as a String exactly as set; no numeric parsing happens here.
             */
            private String AvgEvaluateScore;
            private String KindergartenName;//宝贝所属班级
            private int IsEvaluated;//获取评选资格 1是 0否
            private String PrizeImgUrl;//当选宝贝时，返回奖杯URL
            private int IsAssessor;//评审员权限 1是 0否
            private int IsPraised;
            private int PraiseCount;
            /**
             * A separate ActiveModelBean slot on each entry. Its accessors are spelled
             * getmActiveModel/setmActiveModel, so bean-property tools name the property
             * mActiveModel.
             */
            private ActiveModelBean mActiveModel;

            public ActiveModelBean getmActiveModel() {
                return mActiveModel;
            }

            public void setmActiveModel(ActiveModelBean mActiveModel) {
                this.mActiveModel = mActiveModel;
            }

            public int getBaId() {
                return BaId;
            }

            public void setBaId(int baId) {
                BaId = baId;
            }

            public String getArtTitle() {
                return ArtTitle;
            }

            public void setArtTitle(String ArtTitle) {
                this.ArtTitle = ArtTitle;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public String getArtContent() {
                return ArtContent;
            }

            public void setArtContent(String ArtContent) {
                this.ArtContent = ArtContent;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getIsPraised() {
                return IsPraised;
            }

            /**
             * Only 1 counts as praised. A value of 1 calls setPraised(true), while 0, -1 or any
             * other number calls setPraised(false). The raw int is stored unchanged, so a 2 still
             * reads back as 2 from getIsPraised while the inherited flag is false.
             */
            public void setIsPraised(int IsPraised) {
                setPraised(IsPraised == 1);
                this.IsPraised = IsPraised;
            }

            /**
             * Overrides the PraiseEntity accessor, so calls made through a PraiseEntity reference
             * read this class's own PraiseCount field.
             */
            @Override
            public int getPraiseCount() {
                return PraiseCount;
            }

            /**
             * Writes only this field and leaves the inherited praise flag as it is, unlike
             * setIsPraised.
             */
            @Override
            public void setPraiseCount(int PraiseCount) {
                this.PraiseCount = PraiseCount;
            }

            public int getIsAward() {
                return IsAward;
            }

            public void setIsAward(int IsAward) {
                this.IsAward = IsAward;
            }

            public String getAvgEvaluateScore() {
                return AvgEvaluateScore;
            }

            public void setAvgEvaluateScore(String AvgEvaluateScore) {
                this.AvgEvaluateScore = AvgEvaluateScore;
            }

            public String getKindergartenName() {
                return KindergartenName;
            }

            public void setKindergartenName(String kindergartenName) {
                KindergartenName = kindergartenName;
            }

            public String getPrizeImgUrl() {
                return PrizeImgUrl;
            }

            public void setPrizeImgUrl(String prizeImgUrl) {
                PrizeImgUrl = prizeImgUrl;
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

            // 多媒体
            private List<String> ImgUrlPaths;
            /**
             * Neither media list getter substitutes an empty list, so both return null when the
             * field was never set.
             */
            private List<AudioEntity> AudioUrlPaths;

            public List<String> getImgUrlPaths() {
                return ImgUrlPaths;
            }

            public void setImgUrlPaths(List<String> imgUrlPaths) {
                ImgUrlPaths = imgUrlPaths;
            }

            public List<AudioEntity> getAudioUrlPaths() {
                return AudioUrlPaths;
            }

            public void setAudioUrlPaths(List<AudioEntity> audioUrlPaths) {
                AudioUrlPaths = audioUrlPaths;
            }
        }
    }
}
