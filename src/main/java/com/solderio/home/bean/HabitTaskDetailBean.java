/*
 * Holds one detail response: ret, msg and a single HabitTaskDataBean. That bean holds a task's
 * scalar fields plus two string lists and a list of TaskStuInfosBean entries. All three levels
 * implement Serializable, so the graph can be written with Java serialization as long as the list
 * objects stored in it are serializable too. Nothing is derived or checked; each getter hands back
 * the value last set.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 习惯养成任务详情
 */

public class HabitTaskDetailBean implements Serializable {


    /**
     * HabitTaskData : {"HabitIco":"","Hid":"8379806-5c8eec34627f3ec80e0c4e85ce5287fe","IsEdit":0,"TaskTitle":"dsfsdfd","ClassId":6135,"ClassName":"Tandjj","HabitId":9213,"HabitName":"饭前洗手","StartTime":"","EndTime":"","Status":1,"AllUserCount":2,"DoneUserCount":0,"TaskDesp":"dfsdfsdf","FileList":"","DoneCheckStuList":[],"NotInstallAppStuList":[],"TaskStuInfos":[{"TrueName":"测试","UserId":6523},{"TrueName":"测试002","UserId":6610}]}
     * ret : 1
     * msg :
     */

    private HabitTaskDataBean HabitTaskData;
    /**
     * ret and msg sit beside HabitTaskData at the top level, so they can be read even when the
     * nested bean is null.
     */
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
     * Static, so an instance needs no enclosing HabitTaskDetailBean. It declares Serializable
     * itself because the outer class being Serializable does not extend to nested types.
     */
    public static class HabitTaskDataBean implements Serializable {
        /**
         * HabitIco :
         * Hid : 8379806-5c8eec34627f3ec80e0c4e85ce5287fe
         * IsEdit : 0
         * TaskTitle : dsfsdfd
         * ClassId : 6135
         * ClassName : Tandjj
         * HabitId : 9213
         * HabitName : 饭前洗手
         * StartTime :
         * EndTime :
         * Status : 1
         * AllUserCount : 2
         * DoneUserCount : 0
         * TaskDesp : dfsdfsdf
         * FileList :
         * DoneCheckStuList : []
         * NotInstallAppStuList : []
         * TaskStuInfos : [{"TrueName":"测试","UserId":6523},{"TrueName":"测试002","UserId":6610}]
         */

        private String HabitIco;
        private String Hid;
        /**
         * The initializer gives 0 when nothing supplies a value. setIsEdit accepts any int without
         * restricting it to the values listed beside the field.
         */
        private int IsEdit=0;//0:只读 1：可编辑不能点送花 2:可编辑可以点送花
        private String TaskTitle;
        private int ClassId;
        private String ClassName;
        private int HabitId;
        private String HabitName;
        /**
         * StartTime and EndTime are raw strings that may be empty; nothing here parses them.
         */
        private String StartTime;
        private String EndTime;
        private int Status;
        /**
         * AllUserCount and DoneUserCount are separate ints, and nothing here keeps DoneUserCount
         * at or below AllUserCount.
         */
        private int AllUserCount;
        private int DoneUserCount;
        private String TaskDesp;
        /**
         * A single string, not a list, so splitting it into separate entries is left to the
         * caller.
         */
        private String FileList;
        /**
         * These two lists hold plain strings, while TaskStuInfos holds TaskStuInfosBean objects.
         * All three are null until set.
         */
        private List<String> DoneCheckStuList;
        private List<String> NotInstallAppStuList;
        private List<TaskStuInfosBean> TaskStuInfos;


        public int getIsEdit() {
            return IsEdit;
        }

        public void setIsEdit(int isEdit) {
            IsEdit = isEdit;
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

        public List<String> getDoneCheckStuList() {
            return DoneCheckStuList;
        }

        public void setDoneCheckStuList(List<String> DoneCheckStuList) {
            this.DoneCheckStuList = DoneCheckStuList;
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
         * Pairs a TrueName string with an int UserId. It implements Serializable so that a
         * HabitTaskDataBean holding a list of these can itself be serialized.
         */
        public static class TaskStuInfosBean implements Serializable {
            /**
             * TrueName : 测试
             * UserId : 6523
             */

            private String TrueName;
            private int UserId;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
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
