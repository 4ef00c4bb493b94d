/*
 * Holds a list of habit tasks in summary form: an int ret, a String msg and a List of
 * HabitTaskModelsBean, each a flat set of task fields with plain accessors. Both classes implement
 * Serializable, and every field is a primitive, a String or a List of the nested type. A filled
 * instance can therefore be written whole with Java object serialization, provided the List
 * implementation used is itself serializable.
 */
package com.solderio.home.habit.bean;

import java.io.Serializable;
import java.util.List;

public class HabitTaskListBean implements Serializable {

    private int ret;
    private String msg;
    /**
     * Null until set, not an empty list. The getter returns the stored list itself, so changes a
     * caller makes to it show up in this bean.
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
     * Carries only a subset of the fields in HabitTaskDetailBean's data bean: there is no
     * HabitCategory, HabitIco, IsEdit, SelectedStaffs or student lists here, so those values are
     * not available from a list entry.
     */
    public static class HabitTaskModelsBean implements Serializable {

        private boolean AlreadySignInToday = false;//当前任务是否已经打卡

        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        private String StartTime;
        private String EndTime;
        /**
         * Status and TaskType are raw ints with no constants or checks in this class, so any value
         * a setter receives is kept.
         */
        private int Status;
        private int AllUserCount;
        /**
         * DoneUserCount and DoneUserCountForKind are separate counters stored as given, and
         * neither is bounded by AllUserCount here.
         */
        private int DoneUserCount;
        private int DoneUserCountForKind;
        private String TaskDesp;
        private String FileList;
        private int TaskType;
        /**
         * Defaults to false, so an entry whose flag is never set reads false through
         * isAllowSignIn. The accessor pair drops the Is prefix of the field name, so field-based
         * and accessor-based binding use different names.
         */
        private boolean IsAllowSignIn;

        public boolean isAlreadySignInToday() {
            return AlreadySignInToday;
        }

        public void setAlreadySignInToday(boolean alreadySignInToday) {
            AlreadySignInToday = alreadySignInToday;
        }

        public boolean isAllowSignIn() {
            return IsAllowSignIn;
        }

        public void setAllowSignIn(boolean allowSignIn) {
            IsAllowSignIn = allowSignIn;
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
