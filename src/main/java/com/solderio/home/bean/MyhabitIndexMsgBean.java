/*
 * Models a habit overview as nested value objects: the top level pairs ret and msg with one
 * StuIndexModelBean, which holds user fields, day counters, one HabitTaskBean and a list of
 * MyHabitsBean entries. Each getter returns its field as stored and each setter overwrites it, so
 * nothing here checks, derives or defaults a value. Unset int fields read as 0 and unset object
 * fields as null, so a caller cannot tell a real 0 from a missing value. All four types implement
 * Serializable, so the tree can go through Java serialization only while each nested type keeps
 * that interface.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class MyhabitIndexMsgBean implements Serializable {

    /**
     * Null until set, because getStuIndexModel does not create one, so callers must check before
     * reading its fields.
     */
    private StuIndexModelBean StuIndexModel;
    /**
     * Stored as received; no code here reads ret or msg.
     */
    private int ret;
    private String msg;

    public StuIndexModelBean getStuIndexModel() {
        return StuIndexModel;
    }

    public void setStuIndexModel(StuIndexModelBean StuIndexModel) {
        this.StuIndexModel = StuIndexModel;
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
     * Static nested, so it can be created without an enclosing MyhabitIndexMsgBean; it keeps one
     * task and a list of habits side by side, and no code links the two.
     */
    public static class StuIndexModelBean implements Serializable {

        /**
         * An int id, while the habit-level ids Hid and Hids are Strings, so each type must be kept
         * as declared when values are copied between them.
         */
        private int UserId;
        private String TrueName;
        private String HeadPhoto;
        private int Age;
        /**
         * Separate from the ContinuCheckDays of each MyHabitsBean; this student-level value is not
         * computed from the per-habit ones.
         */
        private int ContinuCheckDays;
        /**
         * Separate from TotalDayCount in MyCheckedHabitsBean; setting one never updates the other.
         */
        private int TotalDayCount;
        /**
         * Holds a single task object, which stays null until setHabitTask is called.
         */
        private HabitTaskBean HabitTask;
        /**
         * An int rather than a boolean, so the meaning of its values is left to the code that sets
         * and reads it.
         */
        private int NowIsCheck;
        /**
         * Null until setMyHabits is called, because the getter does not return an empty list in
         * its place.
         */
        private List<MyHabitsBean> MyHabits;

        public int getTotalDayCount() {
            return TotalDayCount;
        }

        public void setTotalDayCount(int TotalDayCount) {
            this.TotalDayCount = TotalDayCount;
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

        public String getHeadPhoto() {
            return HeadPhoto;
        }

        public void setHeadPhoto(String HeadPhoto) {
            this.HeadPhoto = HeadPhoto;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public int getContinuCheckDays() {
            return ContinuCheckDays;
        }

        public void setContinuCheckDays(int ContinuCheckDays) {
            this.ContinuCheckDays = ContinuCheckDays;
        }

        public HabitTaskBean getHabitTask() {
            return HabitTask;
        }

        public void setHabitTask(HabitTaskBean HabitTask) {
            this.HabitTask = HabitTask;
        }

        public int getNowIsCheck() {
            return NowIsCheck;
        }

        public void setNowIsCheck(int NowIsCheck) {
            this.NowIsCheck = NowIsCheck;
        }

        public List<MyHabitsBean> getMyHabits() {
            return MyHabits;
        }

        public void setMyHabits(List<MyHabitsBean> MyHabits) {
            this.MyHabits = MyHabits;
        }

        /**
         * Static nested. AllUserCount and DoneUserCount are stored separately, and nothing here
         * keeps DoneUserCount at or below AllUserCount.
         */
        public static class HabitTaskBean implements Serializable {

            private String Hid;
            private String TaskTitle;
            private int ClassId;
            private String ClassName;
            private int HabitId;
            private String HabitName;
            private int HabitCategory;
            private int TaskType;
            /**
             * StartTime and EndTime are plain strings; no parsing or start-before-end check
             * happens here, so their format is whatever the setter receives.
             */
            private String StartTime;
            private String EndTime;
            private int Status;
            private int AllUserCount;
            private int DoneUserCount;
            private String TaskDesp;
            /**
             * A single String rather than a list, so any splitting into items is up to the code
             * that reads it.
             */
            private String FileList;

            public int getHabitCategory() {
                return HabitCategory;
            }

            public void setHabitCategory(int HabitCategory) {
                this.HabitCategory = HabitCategory;
            }

            public int getTaskType() {
                return TaskType;
            }

            public void setTaskType(int TaskType) {
                this.TaskType = TaskType;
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

        /**
         * Static nested entry for one habit; it can be created without a StuIndexModelBean, and no
         * code here ties its HabitId to HabitTaskBean's HabitId.
         */
        public static class MyHabitsBean implements Serializable {

            private int HabitId;
            private int HabitCategory;
            private String HabitName;
            private String HabitIco;
            /**
             * An int, like NowIsCheck and IsBelongTask, and kept exactly as set with no range
             * check.
             */
            private int NowChecked;
            private int ContinuCheckDays;
            private String AddTime;
            private String HabitTime;
            private int CustomId;
            private int IsBelongTask;
            /**
             * A single String, separate from HabitTaskBean's Hid field; no code here compares the
             * two or keeps them in step.
             */
            private String Hids;

            public int getHabitCategory() {
                return HabitCategory;
            }

            public void setHabitCategory(int HabitCategory) {
                this.HabitCategory = HabitCategory;
            }

            public int getNowChecked() {
                return NowChecked;
            }

            public void setNowChecked(int NowChecked) {
                this.NowChecked = NowChecked;
            }

            public int getContinuCheckDays() {
                return ContinuCheckDays;
            }

            public void setContinuCheckDays(int ContinuCheckDays) {
                this.ContinuCheckDays = ContinuCheckDays;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getHabitTime() {
                return HabitTime;
            }

            /**
             * The parameter habitTime differs from the field HabitTime only in the case of its
             * first letter, and Java names are case-sensitive, so the bare assignment already
             * writes the field without this.
             */
            public void setHabitTime(String habitTime) {
                HabitTime = habitTime;
            }

            public int getCustomId() {
                return CustomId;
            }

            public void setCustomId(int CustomId) {
                this.CustomId = CustomId;
            }

            public int getIsBelongTask() {
                return IsBelongTask;
            }

            public void setIsBelongTask(int IsBelongTask) {
                this.IsBelongTask = IsBelongTask;
            }

            public String getHids() {
                return Hids;
            }

            public void setHids(String Hids) {
                this.Hids = Hids;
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

            public String getHabitIco() {
                return HabitIco;
            }

            public void setHabitIco(String HabitIco) {
                this.HabitIco = HabitIco;
            }
        }
    }
}
