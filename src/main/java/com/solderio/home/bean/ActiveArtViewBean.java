/*
 * Maps the JSON response for an activity article's detail into Java objects through Gson, with
 * Lombok generating accessors, equals, hashCode and toString. The outer bean holds a status code
 * and a DataBean payload. DataBean carries the article model, viewer flags, attachments,
 * evaluation tables and award data, and nests further beans for evaluation items and levels. Item
 * and level beans hold lists of their own type, so both trees can nest to any depth. Defaults set
 * in field initializers and the no-arg constructor survive only for keys the JSON omits.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 活动文章详情
 */
@Data
public class ActiveArtViewBean implements Serializable {

    /**
     * Boxed Integer, so an absent "Status" key stays null instead of becoming 0.
     */
    @SerializedName("Status")
    private Integer status;
    @SerializedName("Data")
    private DataBean data;

    /**
     * callSuper = true makes equals and hashCode also compare the fields inherited from
     * PraiseEntity, so two payloads with identical own fields but different inherited state are
     * not equal.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class DataBean extends PraiseEntity implements Serializable {

        private ModelBean model;

        @SerializedName("ActiveStatus")
        private Integer activeStatus;

        @SerializedName("IsPraised")
        private Integer isPraised;
        @SerializedName("Files")
        private List<AttachFile> files;
        @SerializedName("AudioUrlPaths")
        private List<AudioEntity> audioUrlPaths;
        @SerializedName("RefuseRecordList")
        private List<RefuseRecordEntity> refuseRecordList;
        @SerializedName("IsAdmin")
        private Integer isAdmin;

        @SerializedName("KindergartenName")
        private String kindergartenName;
        @SerializedName("IsJoin")
        private Integer isJoin;

        @SerializedName("IsAssessor")
        private Integer isAssessor;
        @SerializedName("IsEvaluated")
        private Integer isEvaluated;
        @SerializedName("EvaluateList")
        private List<EvaluateEntity> evaluateList;
        /**
         * Gson matches serialized names case-sensitively, so this lowercase key and "level" below
         * must match the server's spelling exactly, unlike the capitalised keys around them.
         */
        @SerializedName("firstlist")
        private List<FirstlistBean> firstlist;
        @SerializedName("level")
        private List<LevelBean> level;
        @SerializedName("Record")
        private String record;
        /**
         * Starts at 0, so a response without "EvaluationRecordid" yields 0 rather than null when
         * Gson builds the object through the no-arg constructor.
         */
        @SerializedName("EvaluationRecordid")
        private Integer evaluationRecordid = 0;
        @SerializedName("BabyEvaluationid")
        private Integer babyEvaluationid;
        /**
         * Primitive int, so a missing key leaves 0. Lombok names its accessors after the field as
         * written.
         */
        @SerializedName("IsAward")
        private int IsAward;
        @SerializedName("AvgEvaluateScore")
        private String AvgEvaluateScore;
        @SerializedName("AwardModel")
        private AwardEntity AwardModel;
        /**
         * The pre-built instance keeps this field non-null when the key is absent, but an explicit
         * JSON null still replaces it with null.
         */
        @SerializedName("customTableSaveBean")
        private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();

        /**
         * Gson runs this no-arg constructor before assigning any JSON values. level has no
         * initializer and is still null here, so babyEvaluationid always starts at 0 and IsAward
         * at 0. Parsed values, if present, overwrite both afterwards.
         */
        public DataBean(){
            babyEvaluationid = level == null ? 0 : level.get(0).getBabyEvaluationid();
            IsAward = 0;
        }



        @Data
        public static class ModelBean implements Serializable {

            @SerializedName("Id")
            private Integer id;
            @SerializedName("Title")
            private String title;
            @SerializedName("Content")
            private String content;
            @SerializedName("CreateTime")
            private String createTime;
            @SerializedName("CreateUserId")
            private Integer createUserId;
            @SerializedName("CreateTrueName")
            private String createTrueName;
            @SerializedName("Module")
            private Integer module;
            @SerializedName("FileList")
            private List<AttachFile> fileList;

            /**
             * The defaults false and 0 apply only when the response omits "IsNewType" or
             * "OriginType".
             */
            @SerializedName("IsNewType")
            private Boolean isNewType = false;

            @SerializedName("OriginType")
            private Integer originType = 0;


        }

        /**
         * Each entry carries colspan and rowspan counts and a parentid, and nests its child items
         * through itemList.
         */
        @Data
        public static class FirstlistBean implements Serializable {

            @SerializedName("Colspan")
            private Integer colspan;
            @SerializedName("Rowspan")
            private Integer rowspan;
            @SerializedName("ItemEvaluationid")
            private Integer itemEvaluationid;
            @SerializedName("ItemName")
            private String itemName;
            @SerializedName("Parentid")
            private Integer parentid;
            @SerializedName("ItemList")
            private List<ItemListBean> itemList;
            @SerializedName("BabyEvaluationid")
            private Integer babyEvaluationid;
            @SerializedName("Target")
            private String target;
            @SerializedName("IsChanged")
            private Boolean isChanged;
            @SerializedName("IsDeleted")
            private Boolean isDeleted;

            @Data
            public static class ItemListBean implements Serializable {

                @SerializedName("Colspan")
                private Integer colspan;
                @SerializedName("Rowspan")
                private Integer rowspan;
                @SerializedName("ItemEvaluationid")
                private Integer itemEvaluationid;
                @SerializedName("ItemName")
                private String itemName;
                @SerializedName("Parentid")
                private Integer parentid;
                /**
                 * This list holds the bean's own type, so items nest recursively. A null or empty
                 * list ends a branch.
                 */
                @SerializedName("ItemList")
                private List<ItemListBean> itemList;
                @SerializedName("BabyEvaluationid")
                private Integer babyEvaluationid;
                @SerializedName("Target")
                private String target;
                @SerializedName("IsChanged")
                private Boolean isChanged;
                @SerializedName("IsDeleted")
                private Boolean isDeleted;
            }

        }

        /**
         * The list holds ListBean children, which in turn nest ListBean lists. parentid and sortNo
         * are kept per entry exactly as sent and are not used to reorder anything here.
         */
        @Data
        public static class LevelBean implements Serializable {

            @SerializedName("List")
            private List<ListBean> list;
            @SerializedName("EvaluationLevelid")
            private Integer evaluationLevelid;
            @SerializedName("LevelName")
            private String levelName;
            @SerializedName("BabyEvaluationid")
            private Integer babyEvaluationid;
            @SerializedName("Parentid")
            private Integer parentid;
            @SerializedName("SortNo")
            private Integer sortNo;
            @SerializedName("IsChanged")
            private Boolean isChanged;
            @SerializedName("IsDeleted")
            private Boolean isDeleted;

            @Data
            public static class ListBean implements Serializable {

                @SerializedName("List")
                private List<ListBean> list;
                @SerializedName("EvaluationLevelid")
                private Integer evaluationLevelid;
                @SerializedName("LevelName")
                private String levelName;
                @SerializedName("BabyEvaluationid")
                private Integer babyEvaluationid;
                @SerializedName("Parentid")
                private Integer parentid;
                @SerializedName("SortNo")
                private Integer sortNo;
                @SerializedName("IsChanged")
                private Boolean isChanged;
                @SerializedName("IsDeleted")
                private Boolean isDeleted;

            }
        }
    }


}
