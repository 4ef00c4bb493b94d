/*
 * Holds a response of ret, msg and one StuHabitTaskModelBean rather than a list. The bean shares
 * fourteen scalar fields with HabitTaskDetailBean.HabitTaskDataBean, lacks its IsEdit and its
 * three lists, and adds NowChecked, CheckedDayNum and HabitCategory. Both classes implement
 * Serializable. No value is computed; each getter returns what was last set.
 */
package com.solderio.home.bean;

import java.io.Serializable;

/**
 * 习惯养成打卡任务详情
 *
 */

public class HabitTaskStudentDetailBean implements Serializable {


    /**
     * StuHabitTaskModel : {"HabitIco":"","Hid":"10509785-affa679e84ccd94a0b9ca4b34c9b8140","TaskTitle":"wefewweww","ClassId":5830,"ClassName":"","HabitId":9209,"HabitName":"简单习惯","StartTime":"","EndTime":"","Status":1,"AllUserCount":1,"DoneUserCount":0,"TaskDesp":"wwwww","FileList":"","NowChecked":0,"CheckedDayNum":0,"HabitCategory":0}
     * ret : 1
     * msg :
     */

    private StuHabitTaskModelBean StuHabitTaskModel;
    private int ret;
    private String msg;

    public StuHabitTaskModelBean getStuHabitTaskModel() {
        return StuHabitTaskModel;
    }

    public void setStuHabitTaskModel(StuHabitTaskModelBean StuHabitTaskModel) {
        this.StuHabitTaskModel = StuHabitTaskModel;
    }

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

    /**
     * Static and Serializable in its own right, so the outer bean can be serialized with this
     * model attached.
     */
    public static class StuHabitTaskModelBean implements Serializable {
        /**
         * HabitIco :
         * Hid : 10509785-affa679e84ccd94a0b9ca4b34c9b8140
         * TaskTitle : wefewweww
         * ClassId : 5830
         * ClassName :
         * HabitId : 9209
         * HabitName : 简单习惯
         * StartTime :
         * EndTime :
         * Status : 1
         * AllUserCount : 1
         * DoneUserCount : 0
         * TaskDesp : wwwww
         * FileList :
         * NowChecked : 0
         * CheckedDayNum : 0
         * HabitCategory : 0
         */

        private String HabitIco;
        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        /**
         * StartTime and EndTime may be empty strings; nothing here parses them or compares them.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        private int AllUserCount;
        /**
         * As in the detail bean, DoneUserCount is not kept at or below AllUserCount by anything in
         * this class.
         */
        private int DoneUserCount;
        private String TaskDesp;
        /**
         * A plain string rather than a list, so any splitting into separate entries is left to the
         * caller.
         */
        private String FileList;
        /**
         * NowChecked and CheckedDayNum are separate ints. Setting one does not change the other,
         * so CheckedDayNum does not grow when NowChecked is set to 1.
         */
        private int NowChecked;
        private int CheckedDayNum;
        /**
         * setHabitCategory accepts any int, so a value outside the listed ones reaches callers
         * unchanged, and a switch over it needs a default branch.
         */
        private int HabitCategory;//习惯类别（0/1/2/3） 0:自主，1:视频 2:问答打卡 3:评论

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
        }

        public int getNowChecked() {
            return NowChecked;
        }

        public void setNowChecked(int NowChecked) {
            this.NowChecked = NowChecked;
        }

        public int getCheckedDayNum() {
            return CheckedDayNum;
        }

        public void setCheckedDayNum(int CheckedDayNum) {
            this.CheckedDayNum = CheckedDayNum;
        }

        public String getHabitIco() {
            return HabitIco;
        }

        public void setHabitIco(String HabitIco) {
            this.HabitIco = HabitIco;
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

        public int getHabitId() {
            return HabitId;
        }

        public void setHabitId(int HabitId) {
            this.HabitId = HabitId;
        }

        public String getHabitName() {
            return HabitName;
        }

        public void setHabitName(String HabitName) {
            this.HabitName = HabitName;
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

        public String getTaskDesp() {
            return TaskDesp;
        }

        public void setTaskDesp(String TaskDesp) {
            this.TaskDesp = TaskDesp;
        }

        public String getFileList() {
            return FileList;
        }

        public void setFileList(String FileList) {
            this.FileList = FileList;
        }
    }
}
