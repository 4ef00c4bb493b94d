/*
 * Holds a list of habit tasks with per-student check values: an int ret, a String msg and a List
 * of StuHabitTaskListBean. Each entry carries the shared task fields, NowChecked and CheckedDayNum
 * with their ForKind twins, and an IsAllowSignIn flag. All accessors only store or return their
 * field. Both classes implement Serializable, so a filled list can go through Java object
 * serialization when its List implementation is serializable too.
 */
package com.solderio.home.habit.bean;

import java.io.Serializable;
import java.util.List;

public class TaskHabitStuListBean implements Serializable {

    private int ret;
    private String msg;
    /**
     * Null until set rather than empty. getStuHabitTaskList returns the stored list itself, so
     * callers must null-check before iterating, and any change they make is visible through this
     * bean.
     */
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
     * Has every field of HabitTaskStudentDetailBean.StuHabitTaskModelBean plus IsAllowSignIn, so
     * an entry here holds everything that single-task bean does.
     */
    public static class StuHabitTaskListBean implements Serializable {

        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private int HabitCategory;
        private String HabitName;
        private String HabitIco;
        /**
         * Start and end times are raw strings with no parsing, so an entry cannot be ordered by
         * time without converting them elsewhere.
         */
        private String StartTime;
        private String EndTime;
        /**
         * Status, TaskType and HabitCategory are raw ints; no setter checks their range.
         */
        private int Status;
        private int AllUserCount;
        /**
         * Done counts are not tied to AllUserCount. For example, DoneUserCount 5 with AllUserCount
         * 3 is stored as is, and a percentage built from them must guard an AllUserCount of 0.
         */
        private int DoneUserCount;
        private int DoneUserCountForKind;
        private String TaskDesp;
        private String FileList;
        private int TaskType;
        /**
         * NowChecked and its ForKind twin are ints returned as stored, not booleans. Treating 0 as
         * unchecked or any other value as checked is left to callers.
         */
        private int NowChecked;
        private int NowCheckedForKind;
        /**
         * CheckedDayNum and CheckedDayNumForKind are stored counters; nothing here increments them
         * or compares them with the task's date span.
         */
        private int CheckedDayNum;
        private int CheckedDayNumForKind;
        /**
         * Defaults to false, and the accessor pair isAllowSignIn/setAllowSignIn drops the Is
         * prefix of the field, the same pattern as the entries in HabitTaskListBean.
         */
        private boolean IsAllowSignIn;

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
        }

        public boolean isAllowSignIn() {
            return IsAllowSignIn;
        }

        public void setAllowSignIn(boolean allowSignIn) {
            IsAllowSignIn = allowSignIn;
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

        public int getNowCheckedForKind() {
            return NowCheckedForKind;
        }

        public void setNowCheckedForKind(int nowCheckedForKind) {
            NowCheckedForKind = nowCheckedForKind;
        }

        public int getCheckedDayNumForKind() {
            return CheckedDayNumForKind;
        }

        public void setCheckedDayNumForKind(int checkedDayNumForKind) {
            CheckedDayNumForKind = checkedDayNumForKind;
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

        public int getDoneUserCountForKind() {
            return DoneUserCountForKind;
        }

        public void setDoneUserCountForKind(int DoneUserCountForKind) {
            this.DoneUserCountForKind = DoneUserCountForKind;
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

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }
    }
}
