/*
 * Holds the detail of one habit task for a single student: an int ret, a String msg and one
 * StuHabitTaskModelBean. The nested bean repeats the shared task fields and adds per-student check
 * values, NowChecked and CheckedDayNum, each with a ForKind twin. Every accessor only stores or
 * returns its field. Both classes implement Serializable, so a filled instance can go through Java
 * object serialization.
 */
package com.solderio.home.habit.bean;

import java.io.Serializable;

public class HabitTaskStudentDetailBean  implements Serializable{

    /**
     * Null until setStuHabitTaskModel runs, so reading nested fields straight through
     * getStuHabitTaskModel throws NullPointerException on a bean that only has ret and msg set.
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
     * Has the same fields as TaskHabitStuListBean.StuHabitTaskListBean except IsAllowSignIn, which
     * only the list entry carries. A copy between the two has no source or target for that flag.
     */
    public static class StuHabitTaskModelBean implements Serializable {

        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private int HabitCategory;
        private String HabitName;
        private String HabitIco;
        /**
         * Start and end times stay as unparsed strings, so ordering or range checks need parsing
         * outside this class.
         */
        private String StartTime;
        private String EndTime;
        /**
         * Status, TaskType and HabitCategory are raw ints; this class has no constants or
         * validation to limit them.
         */
        private int Status;
        private int AllUserCount;
        /**
         * DoneUserCount and DoneUserCountForKind are not tied to AllUserCount, so a done count
         * above the total is stored unchanged.
         */
        private int DoneUserCount;
        private int DoneUserCountForKind;
        private String TaskDesp;
        private String FileList;
        private int TaskType;
        /**
         * NowChecked is an int rather than a boolean and its getter returns the raw value, so any
         * test on it is up to the caller. NowCheckedForKind below is stored separately with no
         * link between the two.
         */
        private int NowChecked;
        private int NowCheckedForKind;
        /**
         * CheckedDayNum and CheckedDayNumForKind are plain counters kept as given. Nothing here
         * increments them or bounds them by the span from StartTime to EndTime.
         */
        private int CheckedDayNum;
        private int CheckedDayNumForKind;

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
