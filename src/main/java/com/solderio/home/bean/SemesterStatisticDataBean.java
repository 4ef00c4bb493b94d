/*
 * Models a statistics response in which ret and msg wrap a DataBean. The DataBean holds one
 * class's totals for a habit category plus three series. JoinPersonNum, AvgSignNum and
 * JoinTimesNum are single totals, and JoinPersonData, AvgSignData and JoinTimesData are lists that
 * match them, all using JoinPersonDataBean as the element type. NoData flags an empty result, so a
 * caller can check it before reading the lists. The classes hold no logic: values come in only
 * through setters and go out through getters.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class SemesterStatisticDataBean implements Serializable{

    /**
     * Null until setData is called; the outer class gives none of its fields an initializer.
     */
    private DataBean data;
    /**
     * ret is an int and msg is free text; no method here interprets either one.
     */
    private int ret;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Fields start at 0, null or false. Unlike JoinPersonDataBean, this class gives no string
     * defaults, so ClassName and HabitCategoryName can be null.
     */
    public static class DataBean {

        private String ClassName;//班级
        private int JoinPersonNum;//参与人数
        private int AvgSignNum;//家长签字人数
        private int JoinTimesNum;//参与人次
        private int HabitCategoryId;//习惯分类id
        private String HabitCategoryName;//习惯分类名称
        /**
         * Defaults to false, so a DataBean that never had this set reads as having data, even when
         * its lists are null.
         */
        private boolean NoData;//没有数据
        /**
         * The three lists share one element type, so each element carries class, user, habit and
         * bonus fields whichever series it belongs to. All three lists are null until set.
         */
        private List<JoinPersonDataBean> JoinPersonData;
        private List<JoinPersonDataBean> AvgSignData;
        private List<JoinPersonDataBean> JoinTimesData;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public int getJoinPersonNum() {
            return JoinPersonNum;
        }

        public void setJoinPersonNum(int joinPersonNum) {
            JoinPersonNum = joinPersonNum;
        }

        public int getJoinTimesNum() {
            return JoinTimesNum;
        }

        public void setJoinTimesNum(int joinTimesNum) {
            JoinTimesNum = joinTimesNum;
        }

        public int getAvgSignNum() {
            return AvgSignNum;
        }

        public void setAvgSignNum(int avgSignNum) {
            AvgSignNum = avgSignNum;
        }

        public int getHabitCategoryId() {
            return HabitCategoryId;
        }

        public void setHabitCategoryId(int habitCategoryId) {
            HabitCategoryId = habitCategoryId;
        }

        public String getHabitCategoryName() {
            return HabitCategoryName;
        }

        public void setHabitCategoryName(String habitCategoryName) {
            HabitCategoryName = habitCategoryName;
        }

        public boolean isNoData() {
            return NoData;
        }

        public void setNoData(boolean noData) {
            NoData = noData;
        }

        public List<JoinPersonDataBean> getJoinPersonData() {
            return JoinPersonData;
        }

        public void setJoinPersonData(List<JoinPersonDataBean> JoinPersonData) {
            this.JoinPersonData = JoinPersonData;
        }

        public List<JoinPersonDataBean> getAvgSignData() {
            return AvgSignData;
        }

        public void setAvgSignData(List<JoinPersonDataBean> AvgSignData) {
            this.AvgSignData = AvgSignData;
        }

        public List<JoinPersonDataBean> getJoinTimesData() {
            return JoinTimesData;
        }

        public void setJoinTimesData(List<JoinPersonDataBean> JoinTimesData) {
            this.JoinTimesData = JoinTimesData;
        }

        /**
         * One point in a series. Every field has an initializer (ints 0, strings empty), so
         * reading a field that was never set gives 0 or "" rather than null.
         */
        public static class JoinPersonDataBean {

            private int HabitCategoryId = 0;
            private String HabitCategoryName = "";
            private int ClassId = 0;
            private String ClassName = "";
            /**
             * HabitInSchoolNum and HabitInHomeNum split a count by place. No method in this class
             * adds them, so a total such as 3 + 2 = 5 is left to the caller.
             */
            private int HabitInSchoolNum = 0;
            private int HabitInHomeNum = 0;
            private int UserId = 0;
            private String TrueName = "";
            /**
             * BonusInSchool and BonusAtHome follow the same school/home split for bonus values.
             */
            private int BonusInSchool = 0;
            private int BonusAtHome = 0;

            public int getBonusAtHome() {
                return BonusAtHome;
            }

            public void setBonusAtHome(int bonusAtHome) {
                BonusAtHome = bonusAtHome;
            }

            public int getBonusInSchool() {
                return BonusInSchool;
            }

            public void setBonusInSchool(int bonusInSchool) {
                BonusInSchool = bonusInSchool;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String trueName) {
                TrueName = trueName;
            }

            public int getHabitCategoryId() {
                return HabitCategoryId;
            }

            public void setHabitCategoryId(int habitCategoryId) {
                HabitCategoryId = habitCategoryId;
            }

            public String getHabitCategoryName() {
                return HabitCategoryName;
            }

            public void setHabitCategoryName(String habitCategoryName) {
                HabitCategoryName = habitCategoryName;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int classId) {
                ClassId = classId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String className) {
                ClassName = className;
            }

            public int getHabitInSchoolNum() {
                return HabitInSchoolNum;
            }

            public void setHabitInSchoolNum(int habitInSchoolNum) {
                HabitInSchoolNum = habitInSchoolNum;
            }

            public int getHabitInHomeNum() {
                return HabitInHomeNum;
            }

            public void setHabitInHomeNum(int habitInHomeNum) {
                HabitInHomeNum = habitInHomeNum;
            }
        }
    }
}
