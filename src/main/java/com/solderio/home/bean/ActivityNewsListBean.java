/*
 * Holds a news list response: an int ret, a msg string and a NewsList of NewsListBean items, each
 * with an author id and TrueName, a creation time string, a title and content. All getters return
 * stored values unchanged, so a list that was never set stays null.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityNewsListBean implements Serializable {

    private int ret;
    private String msg;
    private List<NewsListBean> NewsList;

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

    public List<NewsListBean> getNewsList() {
        return NewsList;
    }

    public void setNewsList(List<NewsListBean> NewsList) {
        this.NewsList = NewsList;
    }

    /**
     * One news item; CreateTime stays a raw string, with no date parsing in this class.
     */
    public static class NewsListBean implements Serializable {

        private int UserId;
        private String TrueName;
        private String CreateTime;
        private String NewsTitle;
        private String NewsContent;

        /**
         * The title and content accessors are grouped out of field order, but each one still reads
         * or writes only its own field.
         */
        public String getNewsContent() {
            return NewsContent;
        }

        public String getNewsTitle() {
            return NewsTitle;
        }

        public void setNewsTitle(String NewsTitle) {
            this.NewsTitle = NewsTitle;
        }

        public void setNewsContent(String NewsContent) {
            this.NewsContent = NewsContent;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
