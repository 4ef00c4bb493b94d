/*
 * Maps a JSON reply with a status code and a data object onto a tree of plain beans that Gson
 * fills by reflection. Gson reads the top-level object, sets status and data, and then descends
 * into DataBean, which holds the record's flags and counters plus nested beans for levels,
 * replies, a growth project, the record contents and a two-level evaluation item list. The code
 * has no logic of its own; Lombok @Data generates accessors, equals, hashCode and toString on
 * every class. Every nested class also implements Serializable, so the whole graph can go through
 * Java serialization as one object.
 */
package com.solderio.home.bean;

import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.contactgroup.ContactSelectorTeacherAndStu;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BabyAtNurseryDetailBean implements Serializable{

    /**
     * Gson matches keys case-sensitively, so a reply that sends "status" in lower case would leave
     * this field null. Because it is boxed, an absent key gives null rather than 0, and callers
     * must check before unboxing.
     */
    @SerializedName("Status")
    public Integer status;
    /**
     * Stays null when the reply has no "Data" key, so every read through data needs a null check
     * first.
     */
    @SerializedName("Data")
    public DataBean data;

    /**
     * Gson builds this class through its implicit no-argument constructor, so field initialisers
     * such as the isOldData default run before the JSON values are applied.
     */
    @Data
    public static class DataBean implements Serializable{

        public List<LevelBean> level;
        @SerializedName("TagId")
        public Integer tagId;
        public String menuTitle;
        @SerializedName("EvaluationRecordid")
        public Integer evaluationRecordid;
        /**
         * FileBean is used for both files and audioUrlPaths, so the two JSON arrays must share the
         * same element shape.
         */
        public List<FileBean> files;
        @SerializedName("IsPraised")
        public Boolean isPraised;
        @SerializedName("DigitalTag")
        public DigitalTagBean digitalTag;
        public ContentsBean contents;
        public GrowprojectBean growproject;
        public List<FirstlistBean> firstlist;
        @SerializedName("TagName")
        public String tagName;
        @SerializedName("AudioUrlPaths")
        public List<FileBean> audioUrlPaths;
        @SerializedName("IsOldData")
        public Boolean isOldData=false;
        /**
         * For boxed Boolean fields Lombok names the getter with a get prefix, so this one is
         * getIsStaff() and isPraised gives getIsPraised().
         */
        public Boolean isStaff;
        public Integer pid;
        public Boolean showtable;
        @SerializedName("Reply")
        public ReplyBean reply;
        public Integer doctype;
        public String classname;
        public Integer type;
        @SerializedName("Record")
        public String record;
        @SerializedName("IsDigitalTraceSet")
        public Boolean isDigitalTraceSet;
        @SerializedName("PraiseCount")
        public Integer praiseCount;
        @SerializedName("ShowTitle")
        public String showTitle;

        /**
         * Only the outer fields are typed. The "List" array inside each level is read into
         * whatever generic collections and maps Gson picks for an unknown element type.
         */
        @Data
        public static class LevelBean implements Serializable{

            /**
             * With a wildcard element type, Gson puts JSON objects in as maps and JSON numbers in
             * as doubles, so callers must cast each element themselves.
             */
            @SerializedName("List")
            public List<?> list;
            @SerializedName("EvaluationLevelid")
            public Integer evaluationLevelid;
            @SerializedName("LevelName")
            public String levelName;
            @SerializedName("BabyEvaluationid")
            public Integer babyEvaluationid;
            @SerializedName("Parentid")
            public Integer parentid;
            @SerializedName("SortNo")
            public Integer sortNo;
            @SerializedName("IsChanged")
            public Boolean isChanged;
            @SerializedName("IsDeleted")
            public Boolean isDeleted;
        }

        /**
         * Holds reply metadata. The replies themselves stay untyped in list, while listCount is a
         * separate field taken straight from the JSON and is not derived from that list.
         */
        @Data
        public static class ReplyBean implements Serializable{

            @SerializedName("List")
            public List<?> list;
            /**
             * Bound under the key "listCount" because it has no annotation, unlike the capitalised
             * keys around it.
             */
            public Integer listCount;
            public Integer typeid;
            public Integer parentid;

            @SerializedName("ReplyBox")
            public Boolean replyBox;
        }

        /**
         * Every value here is copied from the reply as it stands; dates and id lists stay strings
         * and are not parsed.
         */
        @Data
        public static class GrowprojectBean implements Serializable {

            @SerializedName("AvatarImg")
            public String avatarImg;//头像
            @SerializedName("TagName")
            public String tagName;
            /**
             * growIds and unionIds arrive as single strings, so any splitting into separate ids
             * happens outside this class.
             */
            @SerializedName("GrowIds")
            public String growIds;
            @SerializedName("UnionIds")
            public String unionIds;
            @SerializedName("GrowProjectId")
            public Integer growProjectId;
            /**
             * The serialized key is spelled "KindgartenId", while ContentsBean uses
             * "Kindergartenid"; each must match its JSON exactly or the field stays null.
             */
            @SerializedName("KindgartenId")
            public Integer kindgartenId;
            @SerializedName("GrowProjectName")
            public String growProjectName;
            @SerializedName("CreateUserId")
            public String createUserId;
            /**
             * Kept as raw text, so the date format is whatever the server sends.
             */
            @SerializedName("CreateDate")
            public String createDate;
            @SerializedName("BeginTime")
            public String beginTime;
            @SerializedName("EndTime")
            public String endTime;
            @SerializedName("ClassId")
            public Integer classId;
            @SerializedName("ClassName")
            public String className;
            @SerializedName("WritenPerson")
            public String writenPerson;
            @SerializedName("UserType")
            public Integer userType;
            @SerializedName("IsDraft")
            public Integer isDraft;
            @SerializedName("ProjectStatus")
            public Integer projectStatus;
            @SerializedName("Finished")
            public Integer finished;
            @SerializedName("Drafts")
            public Integer drafts;
            @SerializedName("TagsId")
            public Integer tagsId;
            @SerializedName("ForStaff")
            public Boolean forStaff;
            @SerializedName("IsChanged")
            public Boolean isChanged;
            @SerializedName("IsDeleted")
            public Boolean isDeleted;
            @SerializedName("DigitalTraceTagId")
            public String digitalTraceTagId;
            @SerializedName("CurrentDigitalTraceTagId")
            public String currentDigitalTraceTagId;
            @SerializedName("RelationId")
            public String relationId;
            @SerializedName("ColumnName")
            public String columnName;
            @SerializedName("CreateUserName")
            public String createUserName;
            @SerializedName("TopicId")
            public Integer topicId;

        }

        /**
         * The main body of the record, covering class, sharing, sender and receiver, daily status
         * values with their image URLs, and the observed and viewer selections.
         */
        @Data
        public static class ContentsBean implements Serializable {

            @SerializedName("ClassName")
            public String className;//班级名称
            @SerializedName("Replies")
            public Integer replies;        //评论数量
            @SerializedName("GrowProjectId")
            public Integer growProjectId;
            @SerializedName("AvatarImg")
            public String avatarImg;
            @SerializedName("IsNewType")
            public Boolean isNewType;
            @SerializedName("GrowProjectName")
            public String growProjectName; //成长案例名称
            @SerializedName("WeatherImgUrl")
            public String weatherImgUrl;
            @SerializedName("MoodImgUrl")
            public String moodImgUrl;
            @SerializedName("MoonRestInfo")
            public String moonRestInfo;
            @SerializedName("MealInfo")
            public String mealInfo;
            @SerializedName("ExpressionInfo")
            public String expressionInfo;
            @SerializedName("RewardImgUrl")
            public String rewardImgUrl;
            @SerializedName("ShareUserId")
            public Integer shareUserId;        //分享人ID
            @SerializedName("ShareTime")
            public String shareTime;           //分享时间
            @SerializedName("ShareUserName")
            public String shareUserName;       //分享人名
            @SerializedName("ShareUserKindName")
            public String shareUserKindName;   //分享人幼儿园名
            @SerializedName("IsPublic")
            public Boolean isPublic;
            /**
             * Typed as Integer while the similar isPublic and isDraft flags are Boolean, so the
             * JSON must send a number here; a JSON true or false would make Gson fail the whole
             * parse.
             */
            @SerializedName("IsEvaluate")
            public Integer isEvaluate;
            @SerializedName("EvaScore")
            public Integer evaScore;
            @SerializedName("OriginType")
            public Integer originType;
            @SerializedName("Cuscid")
            public Integer cuscid;
            @SerializedName("CusTableid")
            public Integer cusTableid;
            @SerializedName("Kindergartenid")
            public Integer kindergartenid;
            @SerializedName("Classid")
            public Integer classid;
            @SerializedName("Senderid")
            public Integer senderid;           //发送者ID
            @SerializedName("SenderName")
            public String senderName;
            @SerializedName("Receiverid")
            public Integer receiverid;         //接收者ID
            @SerializedName("ReceiverName")
            public String receiverName;
            @SerializedName("CreateTime")
            public String createTime;
            @SerializedName("IsDraft")
            public Boolean isDraft;
            @SerializedName("IsRead")
            public Boolean isRead;
            /**
             * Declared as Object, so Gson fills it with a map, list, string, double or boolean
             * depending on the JSON, and readers must test the type before use.
             */
            @SerializedName("CusInfo")
            public Object cusInfo;
            @SerializedName("Tips")
            public String tips;
            @SerializedName("ParentMessage")
            public String parentMessage;
            @SerializedName("PrincipalView")
            public Boolean principalView;
            @SerializedName("Weather")
            public Integer weather;
            @SerializedName("Mood")
            public Integer mood;
            @SerializedName("MoonRest")
            public Integer moonRest;
            @SerializedName("Meal")
            public Integer meal;
            @SerializedName("Expression")
            public Integer expression;
            @SerializedName("Reward")
            public Integer reward;
            @SerializedName("IsShareParent")
            public Integer isShareParent;       //分享到家长
            @SerializedName("IsChanged")
            public Boolean isChanged;
            @SerializedName("IsDeleted")
            public Boolean isDeleted;

            @SerializedName("ObservedInfo")
            public String observedInfo;
            @SerializedName("SharedViewerInfo")
            public String sharedViewerInfo;


            /**
             * The selection types are defined outside this file. Java serialization of the whole
             * bean succeeds only if they and their contents are Serializable too.
             */
            @SerializedName("SelectedObservedUsers")
            public ContactSelectorTeacherAndStu selectedObservedUsers;
            /**
             * Reuses the nested DataBean of ContactGroupKindergarten, so the JSON under this key
             * must have the shape that class expects.
             */
            @SerializedName("SelectedViewers")
            public ContactGroupKindergarten.DataBean selectedViewers;

            /**
             * Untyped like cusInfo, so an array of ids comes back as a list of doubles, which must
             * be converted before being used as ints.
             */
            @SerializedName("SharedViewerIds")
            public Object sharedViewerIds;
            @SerializedName("StaffNames")
            public String staffNames;
            @SerializedName("IsShare")
            public Boolean isShare;            //是否分享

        }

        /**
         * Top level of the evaluation item tree. Each entry carries its own table span counts and
         * a typed itemList of children that reuse the same field layout.
         */
        @Data
        public static class FirstlistBean implements Serializable {

            @SerializedName("Colspan")
            public Integer colspan;
            @SerializedName("Rowspan")
            public Integer rowspan;
            @SerializedName("ItemEvaluationid")
            public Integer itemEvaluationid;
            @SerializedName("ItemName")
            public String itemName;
            @SerializedName("Parentid")
            public Integer parentid;
            /**
             * Only this first level of children is typed; ItemListBean ends the typed nesting with
             * its own untyped itemList.
             */
            @SerializedName("ItemList")
            public List<ItemListBean> itemList;
            @SerializedName("BabyEvaluationid")
            public Integer babyEvaluationid;
            /**
             * Target may hold any JSON shape, so it is left as Object and read the same way as
             * cusInfo.
             */
            @SerializedName("Target")
            public Object target;
            @SerializedName("IsChanged")
            public Boolean isChanged;
            @SerializedName("IsDeleted")
            public Boolean isDeleted;

            /**
             * Has the same fields as FirstlistBean, but with List<?> in place of a typed child
             * list, so items deeper than two levels come back only as generic maps.
             */
            @Data
            public static class ItemListBean implements Serializable{

                @SerializedName("Colspan")
                public Integer colspan;
                @SerializedName("Rowspan")
                public Integer rowspan;
                @SerializedName("ItemEvaluationid")
                public Integer itemEvaluationid;
                @SerializedName("ItemName")
                public String itemName;
                @SerializedName("Parentid")
                public Integer parentid;
                /**
                 * Elements are whatever Gson builds for unknown types, usually maps with string
                 * keys, so callers walk any deeper levels by key rather than through typed fields.
                 */
                @SerializedName("ItemList")
                public List<?> itemList;
                @SerializedName("BabyEvaluationid")
                public Integer babyEvaluationid;
                @SerializedName("Target")
                public Object target;
                @SerializedName("IsChanged")
                public Boolean isChanged;
                @SerializedName("IsDeleted")
                public Boolean isDeleted;
            }
        }

    }
}
