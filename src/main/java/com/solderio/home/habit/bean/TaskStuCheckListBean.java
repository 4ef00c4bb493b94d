package com.solderio.home.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Check-ins of a habit task (task version with kindergarten-wide check-ins): StuCheckList holds
 * the task's own check-ins, StuCheckListForKind the same children's check-ins outside the task.
 */
public class TaskStuCheckListBean implements Serializable {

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
     * The task and the check-ins of its children.
     */
    public static class StuCheckMsgBean {

        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        private String StartTime;
        private String EndTime;
        private int Status;//0未开始 1进行中 2已结束
        private int TaskType;//任务类型
        private int AllUserCount;
        private int DoneUserCount;
        private String TaskDesp;
        private String FileList;
        private String TaskTitle;
        private String HabitIco;
        private String Hid;
        private List<StuCheckListBean> StuCheckList;//任务内签到
        private List<StuCheckListBean> StuCheckListForKind;//全园（自主）签到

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

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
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

        public String getTaskTitle() {
            return TaskTitle;
        }

        public void setTaskTitle(String TaskTitle) {
            this.TaskTitle = TaskTitle;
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

        public List<StuCheckListBean> getStuCheckList() {
            return StuCheckList;
        }

        public void setStuCheckList(List<StuCheckListBean> StuCheckList) {
            this.StuCheckList = StuCheckList;
        }

        public List<StuCheckListBean> getStuCheckListForKind() {
            return StuCheckListForKind;
        }

        public void setStuCheckListForKind(List<StuCheckListBean> StuCheckListForKind) {
            this.StuCheckListForKind = StuCheckListForKind;
        }

        /**
         * One child's check-ins.
         */
        public static class StuCheckListBean {

            private int UserId;
            private String TrueName;
            private int NowChecked;//今日是否签到
            private int AllCheckNum;//累计签到
            private int ContinueCheckNum;//连续签到
            private int index = 0;//集合内部的索引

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
        }

        /**
         * A child's row of the sign list, built on the device: the task's check-ins and, in the
         * ...ForKind fields, the kindergarten-wide ones of the same child.
         */
        public static class StuCheckListAndForKindBean {

            private int UserId;
            private String TrueName;
            private int NowChecked;//今日是否签到
            private int AllCheckNum;//累计签到
            private int ContinueCheckNum;//连续签到
            private int index = 0;//集合内部的索引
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
