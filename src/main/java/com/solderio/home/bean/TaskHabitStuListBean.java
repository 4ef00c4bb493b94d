/*
 * Wraps a habit task list reply: ret and msg describe the outcome, and StuHabitTaskList carries
 * one StuHabitTaskListBean per task with class, habit, time, progress and check-in fields. Both
 * classes implement Serializable so a whole reply, list included, can go through Java
 * serialization. For that to work, the list itself must be a serializable implementation such as
 * ArrayList. Neither class declares serialVersionUID, so the runtime derives one from the class
 * shape, and adding or removing a field makes older serialized copies fail to load.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 习惯任务详情
 */
public class TaskHabitStuListBean implements Serializable {

    /**
     * 0 until set, like every int field in this file.
     */
    private int ret;
    private String msg;
    private List<StuHabitTaskListBean> StuHabitTaskList;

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

    public List<StuHabitTaskListBean> getStuHabitTaskList() {
        return StuHabitTaskList;
    }

    public void setStuHabitTaskList(List<StuHabitTaskListBean> StuHabitTaskList) {
        this.StuHabitTaskList = StuHabitTaskList;
    }

    /**
     * Must stay Serializable: serializing the outer object also writes each list element, and a
     * non-serializable element throws NotSerializableException.
     */
    public static class StuHabitTaskListBean implements Serializable {

        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        /**
         * StartTime and EndTime are kept as raw strings; nothing here parses or compares them, so
         * their format is whatever the caller stores.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        /**
         * AllUserCount and DoneUserCount are independent ints, and nothing keeps DoneUserCount at
         * or below AllUserCount. A caller turning them into a share, such as 3 of 10, must guard
         * against AllUserCount being 0.
         */
        private int AllUserCount;
        private int DoneUserCount;
        private String TaskDesp;
        /**
         * A single String, not a list; any splitting into separate files is left to callers.
         */
        private String FileList;
        private int HabitCategory;
        private String TaskTitle;
        private String HabitIco;
        private int CheckedDayNum; // 已打卡天数
        private int NowChecked; // 习惯是否已打卡，0为未打卡，1为已打卡

        /**
         * Hid is a String while HabitId is an int; the two are stored separately and not linked
         * here.
         */
        private String Hid;

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
        }

        public int getNowChecked() {
            return NowChecked;
        }

        public void setNowChecked(int nowChecked) {
            NowChecked = nowChecked;
        }

        public int getCheckedDayNum() {
            return CheckedDayNum;
        }

        public void setCheckedDayNum(int checkedDayNum) {
            CheckedDayNum = checkedDayNum;
        }

        public String getHabitIco() {
            return HabitIco;
        }

        public void setHabitIco(String habitIco) {
            HabitIco = habitIco;
        }

        public String getHid() {
            return Hid;
        }

        public void setHid(String hid) {
            Hid = hid;
        }

        public String getTaskTitle() {
            return TaskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            TaskTitle = taskTitle;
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
