/*
 * Models a paged share feed reply: Status and Message give the outcome, and Data holds PageCount
 * with a list of ListBean entries. Each entry holds one share's ids, counts, sharer and
 * kindergarten. An entry may also carry a ReplysBean of reply rows, a BabyAtHomeBean record, image
 * URLs and AudioUrlPathsBean audio items. All classes are plain holders with direct accessors, and
 * none is Serializable. Nested objects and lists are null until set, and getters return the stored
 * objects, so edits through them change this reply.
 */
package com.solderio.home.bean;

import java.util.List;

public class TeacherShareListBean {

    /**
     * Null until set; check it before reading PageCount or the list.
     */
    private DataBean Data;
    /**
     * 0 until set, so an unset reply reads the same as one whose Status is 0.
     */
    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }


    /**
     * A static nested class, so it can be built without an outer instance.
     */
    public static class DataBean {

        /**
         * Stored as given; nothing here relates it to the length of List or to any page size.
         */
        private int PageCount;
        /**
         * A field named List with type List compiles because Java reads the type and the field
         * name in separate contexts. Inside DataBean, a bare List in an expression means this
         * field, so write java.util.List in full if the type is needed there.
         */
        private List<ListBean> List;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * The parameter named List hides the field, which is why this.List is needed to store it.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private int Id;
            private int DocId;
            private int DocType;
            /**
             * LaudFrequency and DiscussFrequency are stored counts; nothing here ties
             * DiscussFrequency to the rows in Replys or LaudFrequency to LaudatorList.
             */
            private int LaudFrequency;
            private int DiscussFrequency;
            private int SharerId;
            private String SharerName;
            private int KindergartenId;
            private String KindergartenName;
            private String Description;
            /**
             * An int, not a boolean; it is 0 until set and nothing here restricts its values.
             */
            private int IsLaud;
            /**
             * CreateTime and LastReplyTime are raw strings; nothing here parses or orders them.
             */
            private String CreateTime;
            /**
             * A single String, not a list, so any splitting is left to callers.
             */
            private String LaudatorList;
            private String FromContent;
            private String FromImgUrl;
            private String JumpUrl;
            private String LastReplyTime;
            /**
             * A raw int; no constants here restrict which values appear.
             */
            private int ShareType;
            /**
             * Null until set; a caller must check it before reading listCount or the replies.
             */
            private ReplysBean Replys;
            private BabyAtHomeBean BabyAtHome;
            /**
             * Holds URL strings exactly as stored; nothing here validates them.
             */
            private List<String> ImgUrls;
            private List<AudioUrlPathsBean> AudioUrlPaths;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDocId() {
                return DocId;
            }

            public void setDocId(int DocId) {
                this.DocId = DocId;
            }

            public int getDocType() {
                return DocType;
            }

            public void setDocType(int DocType) {
                this.DocType = DocType;
            }

            public int getLaudFrequency() {
                return LaudFrequency;
            }

            public void setLaudFrequency(int LaudFrequency) {
                this.LaudFrequency = LaudFrequency;
            }

            public int getDiscussFrequency() {
                return DiscussFrequency;
            }

            public void setDiscussFrequency(int DiscussFrequency) {
                this.DiscussFrequency = DiscussFrequency;
            }

            public int getSharerId() {
                return SharerId;
            }

            public void setSharerId(int SharerId) {
                this.SharerId = SharerId;
            }

            public String getSharerName() {
                return SharerName;
            }

            public void setSharerName(String SharerName) {
                this.SharerName = SharerName;
            }

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int KindergartenId) {
                this.KindergartenId = KindergartenId;
            }

            public String getKindergartenName() {
                return KindergartenName;
            }

            public void setKindergartenName(String KindergartenName) {
                this.KindergartenName = KindergartenName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getIsLaud() {
                return IsLaud;
            }

            public void setIsLaud(int IsLaud) {
                this.IsLaud = IsLaud;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getLaudatorList() {
                return LaudatorList;
            }

            public void setLaudatorList(String LaudatorList) {
                this.LaudatorList = LaudatorList;
            }

            public String getFromContent() {
                return FromContent;
            }

            public void setFromContent(String FromContent) {
                this.FromContent = FromContent;
            }

            public String getFromImgUrl() {
                return FromImgUrl;
            }

            public void setFromImgUrl(String FromImgUrl) {
                this.FromImgUrl = FromImgUrl;
            }

            public String getJumpUrl() {
                return JumpUrl;
            }

            public void setJumpUrl(String JumpUrl) {
                this.JumpUrl = JumpUrl;
            }

            public BabyAtHomeBean getBabyAtHome() {
                return BabyAtHome;
            }

            public void setBabyAtHome(BabyAtHomeBean BabyAtHome) {
                this.BabyAtHome = BabyAtHome;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public int getShareType() {
                return ShareType;
            }

            public void setShareType(int ShareType) {
                this.ShareType = ShareType;
            }

            public ReplysBean getReplys() {
                return Replys;
            }

            public void setReplys(ReplysBean Replys) {
                this.Replys = Replys;
            }

            public List<String> getImgUrls() {
                return ImgUrls;
            }

            public void setImgUrls(List<String> ImgUrls) {
                this.ImgUrls = ImgUrls;
            }

            public List<AudioUrlPathsBean> getAudioUrlPaths() {
                return AudioUrlPaths;
            }

            public void setAudioUrlPaths(List<AudioUrlPathsBean> AudioUrlPaths) {
                this.AudioUrlPaths = AudioUrlPaths;
            }

            /**
             * Pairs a count with a list of reply rows. listCount is its own field and can differ
             * from List.size(), e.g. 12 counted with 3 rows held, so a caller must choose which
             * one to show.
             */
            public static class ReplysBean {

                private int listCount;
                /**
                 * Same field-and-type naming as DataBean.List; inside ReplysBean, a bare List in
                 * an expression means this field.
                 */
                private List<ReplyListBean> List;

                public int getListCount() {
                    return listCount;
                }

                public void setListCount(int listCount) {
                    this.listCount = listCount;
                }

                public List<ReplyListBean> getList() {
                    return List;
                }

                public void setList(List<ReplyListBean> List) {
                    this.List = List;
                }

                public static class ReplyListBean {

                    private int ReplyMessageId;
                    /**
                     * Spelled Userid here, while BabyAtHomeBean uses UserId; each accessor follows
                     * its own spelling, getUserid and getUserId.
                     */
                    private int Userid;
                    private String UserName;
                    private String MessageContent;
                    private String ReplyTime;

                    public int getReplyMessageId() {
                        return ReplyMessageId;
                    }

                    public void setReplyMessageId(int ReplyMessageId) {
                        this.ReplyMessageId = ReplyMessageId;
                    }

                    public int getUserid() {
                        return Userid;
                    }

                    public void setUserid(int Userid) {
                        this.Userid = Userid;
                    }

                    public String getUserName() {
                        return UserName;
                    }

                    public void setUserName(String UserName) {
                        this.UserName = UserName;
                    }

                    public String getMessageContent() {
                        return MessageContent;
                    }

                    public void setMessageContent(String MessageContent) {
                        this.MessageContent = MessageContent;
                    }

                    public String getReplyTime() {
                        return ReplyTime;
                    }

                    public void setReplyTime(String ReplyTime) {
                        this.ReplyTime = ReplyTime;
                    }
                }
            }

            /**
             * A static nested holder of ids, a name, quotation text, a time string, a class name,
             * an age, a source type and a reply count. Every int defaults to 0 and every String to
             * null.
             */
            public static class BabyAtHomeBean {

                private int BahId;
                private int UserId;
                private String TrueName;
                private String BabyQuotations;
                private String CreateTime;
                private String ClassName;
                private int BabyShareId;
                private int Age;
                /**
                 * A raw int; nothing here restricts its values.
                 */
                private int FromType;
                /**
                 * An int stored on its own; it is not derived from ReplysBean and can disagree
                 * with it.
                 */
                private int Replies;

                public int getReplies() {
                    return Replies;
                }

                public void setReplies(int Replies) {
                    this.Replies = Replies;
                }

                public int getBahId() {
                    return BahId;
                }

                public void setBahId(int BahId) {
                    this.BahId = BahId;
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

                public String getBabyQuotations() {
                    return BabyQuotations;
                }

                public void setBabyQuotations(String BabyQuotations) {
                    this.BabyQuotations = BabyQuotations;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getClassName() {
                    return ClassName;
                }

                public void setClassName(String ClassName) {
                    this.ClassName = ClassName;
                }

                public int getBabyShareId() {
                    return BabyShareId;
                }

                public void setBabyShareId(int BabyShareId) {
                    this.BabyShareId = BabyShareId;
                }

                public int getAge() {
                    return Age;
                }

                public void setAge(int Age) {
                    this.Age = Age;
                }

                public int getFromType() {
                    return FromType;
                }

                public void setFromType(int FromType) {
                    this.FromType = FromType;
                }


            }

            /**
             * One audio attachment: a file name, a path and a play length.
             */
            public static class AudioUrlPathsBean {

                private String FileName;
                private String FilePath;
                /**
                 * An int, so only whole numbers fit; a 2.5 value must be rounded to 2 or 3 by
                 * whoever sets it.
                 */
                private int PlaySecond;

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
                }

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String FilePath) {
                    this.FilePath = FilePath;
                }

                public int getPlaySecond() {
                    return PlaySecond;
                }

                public void setPlaySecond(int PlaySecond) {
                    this.PlaySecond = PlaySecond;
                }
            }
        }
    }
}
