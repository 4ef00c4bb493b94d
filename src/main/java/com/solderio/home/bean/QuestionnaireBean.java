/*
 * Holds a page of questionnaires as returned: a status code, and a DataBean with a page count and
 * one ListBean per questionnaire. Each ListBean gives an id, a time, a title, an image, and two
 * integer codes for participation and questionnaire state. Getters and setters copy values
 * straight through with no checks. The codes stay raw ints and the time stays a raw string.
 */
package com.solderio.home.bean;

import java.util.List;

public class QuestionnaireBean {

    /**
     * Status : 0
     * Data : {"PageCount":1,"List":[{"QuestionnaireID":49,"QuestionnaireTime":"2019-07-26","QuestionnaireTitle":"家长满意度调查","QuestionnaireImg":"","ParticipateStatues":2,"QuestionnaireStatues":2}]}
     */

    private int Status;
    /**
     * Null until setData runs; callers reach the list only through this and DataBean.getList, and
     * either can return null.
     */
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
     * PageCount and List are independent fields: nothing here checks that List is filled or that
     * its size matches any page count.
     */
    public static class DataBean {
        /**
         * PageCount : 1
         * List : [{"QuestionnaireID":49,"QuestionnaireTime":"2019-07-26","QuestionnaireTitle":"家长满意度调查","QuestionnaireImg":"","ParticipateStatues":2,"QuestionnaireStatues":2}]
         */

        private int PageCount;
        /**
         * The field shares the name of java.util.List; Java keeps type and variable names apart,
         * so List<ListBean> still names the interface.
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

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One questionnaire entry; this ListBean is QuestionnaireBean.DataBean.ListBean and is
         * unrelated to the same-named classes in OrgReceiverBean.
         */
        public static class ListBean {
            /**
             * QuestionnaireID : 49
             * QuestionnaireTime : 2019-07-26
             * QuestionnaireTitle : 家长满意度调查
             * QuestionnaireImg :
             * ParticipateStatues : 2
             * QuestionnaireStatues : 2
             */

            private int QuestionnaireID;
            /**
             * Kept as text in the response's format; nothing here parses it.
             */
            private String QuestionnaireTime;
            private String QuestionnaireTitle;
            private String QuestionnaireImg;
            private int ParticipateStatues;//0：待参加；1：参加
            private int QuestionnaireStatues;//0：未开始  1：进行中    2：结束

            public int getQuestionnaireID() {
                return QuestionnaireID;
            }

            public void setQuestionnaireID(int QuestionnaireID) {
                this.QuestionnaireID = QuestionnaireID;
            }

            public String getQuestionnaireTime() {
                return QuestionnaireTime;
            }

            public void setQuestionnaireTime(String QuestionnaireTime) {
                this.QuestionnaireTime = QuestionnaireTime;
            }

            public String getQuestionnaireTitle() {
                return QuestionnaireTitle;
            }

            public void setQuestionnaireTitle(String QuestionnaireTitle) {
                this.QuestionnaireTitle = QuestionnaireTitle;
            }

            public String getQuestionnaireImg() {
                return QuestionnaireImg;
            }

            public void setQuestionnaireImg(String QuestionnaireImg) {
                this.QuestionnaireImg = QuestionnaireImg;
            }

            public int getParticipateStatues() {
                return ParticipateStatues;
            }

            public void setParticipateStatues(int ParticipateStatues) {
                this.ParticipateStatues = ParticipateStatues;
            }

            public int getQuestionnaireStatues() {
                return QuestionnaireStatues;
            }

            public void setQuestionnaireStatues(int QuestionnaireStatues) {
                this.QuestionnaireStatues = QuestionnaireStatues;
            }
        }
    }
}
