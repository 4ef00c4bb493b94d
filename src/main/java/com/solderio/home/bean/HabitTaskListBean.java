/*
 * Holds one list response: ret, msg and a list of HabitTaskModelsBean summaries. Each summary has
 * an id string, title, class, start and end strings, status and two user counts. Both levels
 * implement Serializable, and every value passes through its getter and setter unchanged.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 习惯任务列表实体bean
 */

public class HabitTaskListBean implements Serializable {

    /**
     * HabitTaskModels : [{"Hid":"10434939-d1928bbf8f361b5155dc83588ca5bbf2","TaskTitle":"习惯范文2","ClassId":5830,"ClassName":"","StartTime":"2018-08-02 00:00:01","EndTime":"2018-09-09 23:00:00","Status":1,"AllUserCount":3,"DoneUserCount":0},{"Hid":"10424453-abf00d9c7af9125af1fed4d28f692d69","TaskTitle":"习惯范文1","ClassId":5830,"ClassName":"","StartTime":"2018-08-02 00:00:01","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":2,"DoneUserCount":0}]
     * ret : 1
     * msg :
     */

    private int ret;
    private String msg;
    /**
     * Null until set, and empty if an empty list was set. The getter returns the stored reference,
     * so changes made through it alter this object.
     */
    private List<HabitTaskModelsBean> HabitTaskModels;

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

    public List<HabitTaskModelsBean> getHabitTaskModels() {
        return HabitTaskModels;
    }

    public void setHabitTaskModels(List<HabitTaskModelsBean> HabitTaskModels) {
        this.HabitTaskModels = HabitTaskModels;
    }

    /**
     * Shares its simple name with HabitTaskXueQiTongJiListBean.HabitTaskModelsBean, which has
     * different fields, so code using both must import or qualify the right outer class.
     */
    public static class HabitTaskModelsBean implements Serializable {
        /**
         * Hid : 10434939-d1928bbf8f361b5155dc83588ca5bbf2
         * TaskTitle : 习惯范文2
         * ClassId : 5830
         * ClassName :
         * StartTime : 2018-08-02 00:00:01
         * EndTime : 2018-09-09 23:00:00
         * Status : 1
         * AllUserCount : 3
         * DoneUserCount : 0
         */

        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        /**
         * Stored as strings, so ordering by time needs parsing. Plain string comparison matches
         * time order only when every value has the same fixed-width layout.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        /**
         * Nothing ties DoneUserCount to AllUserCount. Any ratio a caller works out must guard
         * against AllUserCount being 0, since 0 / 0 in int arithmetic throws ArithmeticException.
         */
        private int AllUserCount;
        private int DoneUserCount;

        public String getHid() {
            return Hid;
        }

        public void setHid(String Hid) {
            this.Hid = Hid;
        }

        public String getTaskTitle() {
            return TaskTitle;
        }

        public void setTaskTitle(String TaskTitle) {
            this.TaskTitle = TaskTitle;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getAllUserCount() {
            return AllUserCount;
        }

        public void setAllUserCount(int AllUserCount) {
            this.AllUserCount = AllUserCount;
        }

        public int getDoneUserCount() {
            return DoneUserCount;
        }

        public void setDoneUserCount(int DoneUserCount) {
            this.DoneUserCount = DoneUserCount;
        }
    }
}
