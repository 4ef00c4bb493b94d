/*
 * Holds the detail of one habit task as a plain mutable object. An outer holder keeps an int ret,
 * a String msg and one HabitTaskDataBean. That bean carries the task fields, completion counts,
 * three lists of student id strings and a list of TaskStuInfosBean entries. No method computes
 * anything: each getter returns the stored value or reference and each setter replaces it, so
 * callers can fill and read the object field by field in any order.
 */
package com.solderio.home.habit.bean;

import com.solderio.home.contactgroup.ContactGroupKindergarten;

import java.util.List;

/**
 * Unlike the other task beans in this package, this class and its nested classes do not implement
 * Serializable. ObjectOutputStream therefore rejects an instance with NotSerializableException.
 */
public class HabitTaskDetailBean {

    /**
     * Null until setHabitTaskData is called, and the getter returns null rather than an empty
     * bean, so callers reading nested fields must check it first.
     */
    private HabitTaskDataBean HabitTaskData;
    private int ret;
    private String msg;

    public HabitTaskDataBean getHabitTaskData() {
        return HabitTaskData;
    }

    public void setHabitTaskData(HabitTaskDataBean HabitTaskData) {
        this.HabitTaskData = HabitTaskData;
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
     * For the boolean flags, each accessor pair drops the Is prefix of its field, for example
     * isAllowSignIn/setAllowSignIn for IsAllowSignIn. Code that binds by field name and code that
     * binds by accessor therefore see different names, so keep both sides in step when renaming.
     */
    public static class HabitTaskDataBean {

        /**
         * An int rather than a boolean, so any value is accepted and returned unchanged; nothing
         * here maps it to true or false.
         */
        private int IsEdit;
        private String Hid;
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private int HabitCategory;
        private String HabitName;
        private String HabitIco;
        /**
         * Start and end times stay as raw strings with no parsing or ordering, so an EndTime
         * earlier than StartTime is stored without complaint.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        /**
         * The three counts are independent ints that no setter checks or recomputes from the lists
         * below. For example, DoneUserCount 5 with AllUserCount 3 is kept as is, and a ratio built
         * from them must guard an AllUserCount of 0.
         */
        private int AllUserCount;
        private int DoneUserCount;
        private int DoneUserCountForKind;
        private String TaskDesp;
        /**
         * FileList is one String, not a List, so any inner structure is left for callers to split
         * or decode.
         */
        private String FileList;
        /**
         * These four strings start as empty strings instead of null, so their getters return empty
         * text on a new instance. Passing null to a setter brings null back.
         */
        private String DigitalTraceTagId = "";
        private String CurrentDigitalTraceTagId = "";
        private String RelationId = "";
        private String ColumnName = "";
        private boolean IsAllowSignIn;
        private int TaskType;
        /**
         * Starts as a fresh ContactGroupKindergarten.DataBean, so getSelectedStaffs is non-null on
         * a new instance. setSelectedStaffs(null) removes that guarantee.
         */
        private ContactGroupKindergarten.DataBean SelectedStaffs = new ContactGroupKindergarten.DataBean();
        /**
         * Defaults to true, so an instance whose flag is never set reports isStudentTask as true.
         */
        private boolean IsStudentTask = true;//true 学生打卡 false员工打卡
        private boolean AlreadySignInToday = false;//true 已打卡
        /**
         * The three String lists and TaskStuInfos start as null, not empty. Each getter hands back
         * the stored list itself, so a caller that adds to it changes this bean, and one that
         * iterates must null-check first.
         */
        private List<String> DoneCheckStuList;
        private List<String> DoneCheckStuListForKind;
        private List<String> NotInstallAppStuList;
        private List<TaskStuInfosBean> TaskStuInfos;

        public boolean isAlreadySignInToday() {
            return AlreadySignInToday;
        }

        public void setAlreadySignInToday(boolean alreadySignInToday) {
            AlreadySignInToday = alreadySignInToday;
        }

        public boolean isStudentTask() {
            return IsStudentTask;
        }

        public void setStudentTask(boolean studentTask) {
            IsStudentTask = studentTask;
        }

        public ContactGroupKindergarten.DataBean getSelectedStaffs() {
            return SelectedStaffs;
        }

        public void setSelectedStaffs(ContactGroupKindergarten.DataBean selectedStaffs) {
            SelectedStaffs = selectedStaffs;
        }

        public int getHabitCategory() {
            return HabitCategory;
        }

        public void setHabitCategory(int habitCategory) {
            HabitCategory = habitCategory;
        }

        public String getDigitalTraceTagId() {
            return DigitalTraceTagId;
        }

        public void setDigitalTraceTagId(String digitalTraceTagId) {
            DigitalTraceTagId = digitalTraceTagId;
        }

        public String getCurrentDigitalTraceTagId() {
            return CurrentDigitalTraceTagId;
        }

        public void setCurrentDigitalTraceTagId(String currentDigitalTraceTagId) {
            CurrentDigitalTraceTagId = currentDigitalTraceTagId;
        }

        public String getRelationId() {
            return RelationId;
        }

        public void setRelationId(String relationId) {
            RelationId = relationId;
        }

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String columnName) {
            ColumnName = columnName;
        }

        public boolean isAllowSignIn() {
            return IsAllowSignIn;
        }

        public void setAllowSignIn(boolean allowSignIn) {
            IsAllowSignIn = allowSignIn;
        }

        public String getHabitIco() {
            return HabitIco;
        }

        public void setHabitIco(String habitIco) {
            HabitIco = habitIco;
        }


        public int getIsEdit() {
            return IsEdit;
        }

        public void setIsEdit(int IsEdit) {
            this.IsEdit = IsEdit;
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


        public List<String> getDoneCheckStuList() {
            return DoneCheckStuList;
        }

        public void setDoneCheckStuList(List<String> DoneCheckStuList) {
            this.DoneCheckStuList = DoneCheckStuList;
        }

        public List<String> getDoneCheckStuListForKind() {
            return DoneCheckStuListForKind;
        }

        public void setDoneCheckStuListForKind(List<String> DoneCheckStuListForKind) {
            this.DoneCheckStuListForKind = DoneCheckStuListForKind;
        }

        public List<String> getNotInstallAppStuList() {
            return NotInstallAppStuList;
        }

        public void setNotInstallAppStuList(List<String> NotInstallAppStuList) {
            this.NotInstallAppStuList = NotInstallAppStuList;
        }

        public List<TaskStuInfosBean> getTaskStuInfos() {
            return TaskStuInfos;
        }

        public void setTaskStuInfos(List<TaskStuInfosBean> TaskStuInfos) {
            this.TaskStuInfos = TaskStuInfos;
        }

        /**
         * Pairs an int UserId with a TrueName string. Nothing in this class links these entries to
         * the string ids held in DoneCheckStuList or NotInstallAppStuList.
         */
        public static class TaskStuInfosBean {

            private int UserId;
            private String TrueName;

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
        }
    }
}
