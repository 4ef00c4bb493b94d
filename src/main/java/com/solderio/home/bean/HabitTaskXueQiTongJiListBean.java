/*
 * Holds one list response: ret, msg and a list of HabitTaskModelsBean rows. Each row carries an id
 * string, title, class, start and end strings, Status, AllUserCount and four counters that each
 * come as a Jia and a Yuan field. Every getter returns exactly what its setter stored. No counter
 * is derived from another, and no pair is combined into a total.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学期统计任务列表实体bean
 */

public class HabitTaskXueQiTongJiListBean implements Serializable {


    /**
     * HabitTaskModels : [{"Hid":"10464262-6c5bf31786d8fb6124e4fb643720008a","TaskTitle":"看评统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:03:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":3,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10464224-e7e98bd8a9305f47f1c971d0be6bece3","TaskTitle":"分享统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:02:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":1,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10464167-ad35c342f0ec2086fcea7f680665ca68","TaskTitle":"见面统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:01:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":1,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10464130-c1921e4c3d1a727a2cc21395a7ee3f93","TaskTitle":"视频统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:01:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":1,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10464088-f6eb2bd26895cc43ccd544e6d8aed7a7","TaskTitle":"自定义统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:00:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":1,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10464046-55abecfe3e3019005a3ddb4a1faace1e","TaskTitle":"小品统计","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:00:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":1,"JiaCount":1,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":1,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":3,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":1},{"Hid":"10457584-5929e0afb5eb4718c695e6497dc4c2a3","TaskTitle":"习惯范文2","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:00:00","EndTime":"2018-09-09 23:00:00","Status":1,"AllUserCount":3,"JiaCount":2,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":18,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":6,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":3},{"Hid":"10457551-e6e1c95e7d30c68c013ee1c0443c5ae6","TaskTitle":"习惯范文1","ClassId":5830,"ClassName":"","StartTime":"2018-08-31 10:00:00","EndTime":"2018-09-05 18:00:00","Status":1,"AllUserCount":2,"JiaCount":2,"YuanCount":0,"CanYuCiCountYuan":0,"CanYuCiCountJia":6,"CanYuPingJunCountYuan":0,"CanYuPingJunCountJia":6,"CanYuPeoCountYuan":0,"CanYuPeoCountJia":2}]
     * ret : 1
     * msg :
     */

    private int ret;
    private String msg;
    /**
     * Null until set. The getter returns the stored list itself, so callers that change it change
     * this response.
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
     * A different type from HabitTaskListBean.HabitTaskModelsBean despite the shared simple name.
     * This one has no DoneUserCount and adds the paired counters, so code that handles both must
     * qualify the outer class.
     */
    public static class HabitTaskModelsBean {
        /**
         * Hid : 10464262-6c5bf31786d8fb6124e4fb643720008a
         * TaskTitle : 看评统计
         * ClassId : 5830
         * ClassName :
         * StartTime : 2018-08-31 10:03:00
         * EndTime : 2018-09-05 18:00:00
         * Status : 1
         * AllUserCount : 1
         * JiaCount : 1
         * YuanCount : 0
         * CanYuCiCountYuan : 0
         * CanYuCiCountJia : 1
         * CanYuPingJunCountYuan : 0
         * CanYuPingJunCountJia : 3
         * CanYuPeoCountYuan : 0
         * CanYuPeoCountJia : 1
         */

        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        /**
         * StartTime and EndTime are raw strings; nothing here parses them, and ordering rows by
         * time needs parsing by the caller.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        private int AllUserCount;
        /**
         * JiaCount and YuanCount start the paired layout used by every counter below. Each half
         * has its own getter and setter, so code showing both halves of a pair must read both.
         */
        private int JiaCount;
        private int YuanCount;
        /**
         * The three CanYu pairs are independent ints. For example, setting CanYuCiCountJia to 18
         * leaves CanYuPingJunCountJia and CanYuPeoCountJia at whatever they held, which is 0 if
         * nothing set them.
         */
        private int CanYuCiCountYuan;
        private int CanYuCiCountJia;
        private int CanYuPingJunCountYuan;
        private int CanYuPingJunCountJia;
        private int CanYuPeoCountYuan;
        private int CanYuPeoCountJia;

        /**
         * The accessors are ordered differently from the fields, but each getter still reads only
         * the field it names. A Jia value says nothing about its Yuan partner, which stays 0
         * unless set.
         */
        public int getCanYuPeoCountYuan() {
            return CanYuPeoCountYuan;
        }

        public void setCanYuPeoCountYuan(int CanYuPeoCountYuan) {
            this.CanYuPeoCountYuan = CanYuPeoCountYuan;
        }

        public int getCanYuPeoCountJia() {
            return CanYuPeoCountJia;
        }

        public void setCanYuPeoCountJia(int CanYuPeoCountJia) {
            this.CanYuPeoCountJia = CanYuPeoCountJia;
        }

        public int getCanYuCiCountYuan() {
            return CanYuCiCountYuan;
        }

        public void setCanYuCiCountYuan(int CanYuCiCountYuan) {
            this.CanYuCiCountYuan = CanYuCiCountYuan;
        }

        public int getCanYuCiCountJia() {
            return CanYuCiCountJia;
        }

        public void setCanYuCiCountJia(int CanYuCiCountJia) {
            this.CanYuCiCountJia = CanYuCiCountJia;
        }

        public int getCanYuPingJunCountYuan() {
            return CanYuPingJunCountYuan;
        }

        public void setCanYuPingJunCountYuan(int CanYuPingJunCountYuan) {
            this.CanYuPingJunCountYuan = CanYuPingJunCountYuan;
        }

        public int getCanYuPingJunCountJia() {
            return CanYuPingJunCountJia;
        }

        public void setCanYuPingJunCountJia(int CanYuPingJunCountJia) {
            this.CanYuPingJunCountJia = CanYuPingJunCountJia;
        }

        public int getYuanCount() {
            return YuanCount;
        }

        public void setYuanCount(int YuanCount) {
            this.YuanCount = YuanCount;
        }

        public int getJiaCount() {
            return JiaCount;
        }

        public void setJiaCount(int JiaCount) {
            this.JiaCount = JiaCount;
        }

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

        /**
         * Status passes through unchanged as an int, with no range check in the setter.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * AllUserCount has no Jia or Yuan partner. Nothing here computes it from JiaCount and
         * YuanCount or checks that they add up to it.
         */
        public int getAllUserCount() {
            return AllUserCount;
        }

        public void setAllUserCount(int AllUserCount) {
            this.AllUserCount = AllUserCount;
        }
    }
}
