/*
 * Holds a comment listing: a HasRecord flag and a list of DataBean entries, each carrying a
 * comment's id, text, author id and name, time string, category and source id. The flag and the
 * list are set independently, so HasRecord may be false while Data is non-empty, or true while
 * Data is null, and code reading entries must null-check Data regardless of the flag.
 */
package com.solderio.home.zicaiguanli;

import java.util.List;

public class AssetCommentBean {

    private boolean HasRecord;
    private List<DataBean> Data;

    public boolean isHasRecord() {
        return HasRecord;
    }

    public void setHasRecord(boolean HasRecord) {
        this.HasRecord = HasRecord;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested and, unlike the AssetBean types, not Serializable; Category and SourceId are
     * plain ints with no range check that read as 0 when unset.
     */
    public static class DataBean {

        private int CommentId;
        private String Comment;
        private int UserId;
        private String AddTime;
        private String TrueName;
        private int Category;
        private int SourceId;

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int CommentId) {
            this.CommentId = CommentId;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public int getCategory() {
            return Category;
        }

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }
    }
}
