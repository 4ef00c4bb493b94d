/*
 * Holds one response made of an int Status, a Message string and a list of DataBean rows. Each row
 * is a flat record of task and class identifiers, names, a date string, a sign flag, an int
 * doneStatus and the continuNum text. Nothing is computed; every getter returns what was last set,
 * or null or 0 before that.
 */
package com.solderio.home.bean;

import java.util.List;

public class HabitSignStuListBean {

    /**
     * Status : 1
     * Message :
     * Data : [{"HabitTaskId":"2610286-717af1b223bb309212986d807f2c85e6","HabitTaskThem":"sjdklsjfdl","HabitName":"系统习惯","ClassId":5154,"ClassName":"幼儿园小班","DoneDate":"2018-05-14","IsSign":false,"StuName":"宝宝"},{"HabitTaskId":"1010221-717af1b223bb309212986d807f2c85e6","HabitTaskThem":"随堂作业2","HabitName":"系统习惯","ClassId":5154,"ClassName":"幼儿园小班","DoneDate":"2018-05-14","IsSign":true,"StuName":"测试001"}]
     */

    private int Status;
    private String Message;
    /**
     * Returned as it is stored, so it is null when nothing set it, and callers must check before
     * iterating.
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

    /**
     * A static nested class, so a row can exist without an outer instance. Its fields are
     * independent: changing isSign does not touch doneStatus, and the reverse is also true.
     */
    public static class DataBean {
        /**
         * HabitTaskId : 2610286-717af1b223bb309212986d807f2c85e6
         * HabitTaskThem : sjdklsjfdl
         * HabitName : 系统习惯
         * ClassId : 5154
         * ClassName : 幼儿园小班
         * DoneDate : 2018-05-14
         * IsSign : false
         * StuName : 宝宝
         */

        private String habitTaskId;
        private String habitTaskThem;
        private String habitName;
        private int classId;
        private String className;
        /**
         * Kept as a string, so any date comparison or formatting is left to the caller.
         */
        private String doneDate;
        private boolean isSign;
        private String stuName;
        private int doneStatus;//0-未标记任何 1-一键连续打卡 2-一键评论 3-一键点赞  4-见面 5-自主打卡
        /**
         * Held as text rather than a number, so callers that need arithmetic must parse it and
         * handle null or non-numeric values.
         */
        private String continuNum;

        public String getHabitTaskId() {
            return habitTaskId;
        }

        public void setHabitTaskId(String habitTaskId) {
            this.habitTaskId = habitTaskId;
        }

        public String getHabitTaskThem() {
            return habitTaskThem;
        }

        public void setHabitTaskThem(String habitTaskThem) {
            this.habitTaskThem = habitTaskThem;
        }

        public String getHabitName() {
            return habitName;
        }

        public void setHabitName(String habitName) {
            this.habitName = habitName;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getDoneDate() {
            return doneDate;
        }

        public void setDoneDate(String doneDate) {
            this.doneDate = doneDate;
        }

        /**
         * The getter keeps the field's Is prefix after is, giving isIsSign, so JavaBeans
         * introspection reports the property as isSign.
         */
        public boolean isIsSign() {
            return isSign;
        }

        public void setIsSign(boolean isSign) {
            this.isSign = isSign;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public int getDoneStatus() {
            return doneStatus;
        }

        public void setDoneStatus(int doneStatus) {
            this.doneStatus = doneStatus;
        }

        public String getContinuNum() {
            return continuNum;
        }

        public void setContinuNum(String continuNum) {
            this.continuNum = continuNum;
        }
    }
}
