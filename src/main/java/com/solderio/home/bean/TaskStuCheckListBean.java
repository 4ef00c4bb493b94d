/*
 * Wraps a check-in detail reply: ret and msg give the outcome, and StuCheckMsg holds one task's
 * class, habit, time and count fields. StuCheckMsg also holds two lists of StuCheckListBean rows,
 * StuCheckList and StuCheckListForKind, with TaskType stored beside them.
 * StuCheckListAndForKindBean has room for both sets of counters of one child, but nothing in this
 * file fills it from the two lists; that pairing is up to callers. The outer class,
 * StuCheckMsgBean and StuCheckListBean implement Serializable, while StuCheckListAndForKindBean
 * does not. None declares serialVersionUID, so changing their fields changes the derived one and
 * older serialized copies stop loading.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class TaskStuCheckListBean implements Serializable {

    /**
     * Null until set, and independent of ret and msg, so a reply may carry an outcome with no
     * detail.
     */
    private StuCheckMsgBean StuCheckMsg;
    private int ret;
    private String msg;

    public StuCheckMsgBean getStuCheckMsg() {
        return StuCheckMsg;
    }

    public void setStuCheckMsg(StuCheckMsgBean StuCheckMsg) {
        this.StuCheckMsg = StuCheckMsg;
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
     * Serializable so it can be written as part of the outer reply; its list elements are
     * StuCheckListBean, which is Serializable too, so the chain holds.
     */
    public static class StuCheckMsgBean implements Serializable {

        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        private String StartTime;
        private String EndTime;
        private int Status;
        private int AllUserCount;
        private int DoneUserCount;
        private String TaskDesp;
        private String FileList;
        private String TaskTitle;
        private String HabitIco;
        private String Hid;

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

        /**
         * Fields declared after methods behave like any others in Java; their position affects
         * only reading order.
         */
        private List<StuCheckListBean> StuCheckList;
        /**
         * Kept as a raw int; no constants or checks here limit its values.
         */
        private int TaskType;//任务类型
        /**
         * Uses the same row type as StuCheckList, so the two lists are told apart only by which
         * field holds them.
         */
        private List<StuCheckListBean> StuCheckListForKind;//全园（自主）签到

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public List<StuCheckListBean> getStuCheckListForKind() {
            return StuCheckListForKind;
        }

        public void setStuCheckListForKind(List<StuCheckListBean> StuCheckListForKind) {
            this.StuCheckListForKind = StuCheckListForKind;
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

        public List<StuCheckListBean> getStuCheckList() {
            return StuCheckList;
        }

        public void setStuCheckList(List<StuCheckListBean> StuCheckList) {
            this.StuCheckList = StuCheckList;
        }

        /**
         * A static nested, serializable row holding one child's id, name and check-in counters.
         */
        public static class StuCheckListBean implements Serializable {

            private int UserId;
            private String TrueName;
            /**
             * An int flag that is 0 until set; nothing here restricts its values.
             */
            private int NowChecked;
            /**
             * AllCheckNum and ContinueCheckNum are independent. Nothing here keeps the streak at
             * or below the total, so a row with 5 total and 7 in a row is stored as given.
             */
            private int AllCheckNum;
            private int ContinueCheckNum;


            /**
             * Starts at 0 and changes only through setIndex, so two rows left unset both report 0;
             * a caller that uses it as a position must set it on each row.
             */
            private int index = 0;//集合内部得索引

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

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

            public int getNowChecked() {
                return NowChecked;
            }

            public void setNowChecked(int NowChecked) {
                this.NowChecked = NowChecked;
            }

            public int getAllCheckNum() {
                return AllCheckNum;
            }

            public void setAllCheckNum(int AllCheckNum) {
                this.AllCheckNum = AllCheckNum;
            }

            public int getContinueCheckNum() {
                return ContinueCheckNum;
            }

            public void setContinueCheckNum(int ContinueCheckNum) {
                this.ContinueCheckNum = ContinueCheckNum;
            }
        }


        /**
         * A child's row of the sign list, built on the device: the task's check-ins and, in the
         * ForKind fields, the kindergarten-wide ones of the same child.
         */
        public static class StuCheckListAndForKindBean {

            /**
             * This type has no Serializable marker, so a list of these cannot be carried inside a
             * Java-serialized object.
             */
            private int UserId;
            private String TrueName;
            private int NowChecked;//今日是否签到
            private int AllCheckNum;//累计签到
            private int ContinueCheckNum;//连续签到
            /**
             * Same 0 default as in StuCheckListBean; a caller building rows must set it, or every
             * row keeps 0.
             */
            private int index = 0;//集合内部的索引
            /**
             * The three ForKind fields are separate from the three plain counters above, and
             * setting one set never changes the other. A row filled from only one list therefore
             * keeps 0 in the other three.
             */
            private int NowCheckedForKind;
            private int AllCheckNumForKind;
            private int ContinueCheckNumForKind;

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

            public int getNowChecked() {
                return NowChecked;
            }

            public void setNowChecked(int NowChecked) {
                this.NowChecked = NowChecked;
            }

            public int getAllCheckNum() {
                return AllCheckNum;
            }

            public void setAllCheckNum(int AllCheckNum) {
                this.AllCheckNum = AllCheckNum;
            }

            public int getContinueCheckNum() {
                return ContinueCheckNum;
            }

            public void setContinueCheckNum(int ContinueCheckNum) {
                this.ContinueCheckNum = ContinueCheckNum;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getNowCheckedForKind() {
                return NowCheckedForKind;
            }

            public void setNowCheckedForKind(int NowCheckedForKind) {
                this.NowCheckedForKind = NowCheckedForKind;
            }

            public int getAllCheckNumForKind() {
                return AllCheckNumForKind;
            }

            public void setAllCheckNumForKind(int AllCheckNumForKind) {
                this.AllCheckNumForKind = AllCheckNumForKind;
            }

            public int getContinueCheckNumForKind() {
                return ContinueCheckNumForKind;
            }

            public void setContinueCheckNumForKind(int ContinueCheckNumForKind) {
                this.ContinueCheckNumForKind = ContinueCheckNumForKind;
            }
        }
    }
}
