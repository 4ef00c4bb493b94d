/*
 * Carries an attendance response made of a status code ret, a message msg and a list of per-class
 * entries. Each class entry holds its id and name, three counts and six lists of the same person
 * type, split into attendance and absence lists in plain, N and T variants. All accessors read or
 * write fields directly, and list getters hand back the stored list itself, so changes made
 * through them show in this object.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class GetAttendanceListBean implements Serializable {


    /**
     * ret defaults to 0 and msg to null until set; nothing in this class interprets either value.
     */
    private int ret;
    private String msg;
    /**
     * Null until setAttendanceClassList is called, so callers must check before iterating; an
     * empty list and null are different states here.
     */
    private List<AttendanceClassListBean> AttendanceClassList;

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

    public List<AttendanceClassListBean> getAttendanceClassList() {
        return AttendanceClassList;
    }

    public void setAttendanceClassList(List<AttendanceClassListBean> AttendanceClassList) {
        this.AttendanceClassList = AttendanceClassList;
    }

    /**
     * Static nested type, so entries exist and serialize on their own; all six of its lists use
     * the same AttendanceListBean element type, which must stay Serializable for the outer object
     * to serialize.
     */
    public static class AttendanceClassListBean implements Serializable {

        private int ClassId;
        private String ClassName;
        /**
         * The three counts are stored as given and are not computed from the six lists below, so
         * they need not match the sizes of those lists.
         */
        private int WeiRuYuanCount;
        private int YiRuYuanCount;
        private int YingDaoCount;
        /**
         * All six lists start as null; the plain, N and T pairs are independent fields, and
         * nothing here checks for duplicates, so one person may appear in more than one of them.
         */
        private List<AttendanceListBean> AttendanceList;
        private List<AttendanceListBean> AbsenceList;
        private List<AttendanceListBean> AttendanceListN;
        private List<AttendanceListBean> AbsenceListN;
        private List<AttendanceListBean> AttendanceListT;
        private List<AttendanceListBean> AbsenceListT;


        public int getYingDaoCount() {
            return YingDaoCount;
        }

        public void setYingDaoCount(int yingDaoCount) {
            YingDaoCount = yingDaoCount;
        }

        public int getYiRuYuanCount() {
            return YiRuYuanCount;
        }

        public void setYiRuYuanCount(int yiRuYuanCount) {
            YiRuYuanCount = yiRuYuanCount;
        }

        public int getWeiRuYuanCount() {
            return WeiRuYuanCount;
        }

        public void setWeiRuYuanCount(int weiRuYuanCount) {
            WeiRuYuanCount = weiRuYuanCount;
        }

        public List<AttendanceListBean> getAttendanceListT() {
            return AttendanceListT;
        }

        public void setAttendanceListT(List<AttendanceListBean> attendanceListT) {
            AttendanceListT = attendanceListT;
        }

        public List<AttendanceListBean> getAttendanceListN() {
            return AttendanceListN;
        }

        public void setAttendanceListN(List<AttendanceListBean> attendanceListN) {
            AttendanceListN = attendanceListN;
        }

        public List<AttendanceListBean> getAbsenceListT() {
            return AbsenceListT;
        }

        public void setAbsenceListT(List<AttendanceListBean> absenceListT) {
            AbsenceListT = absenceListT;
        }

        public List<AttendanceListBean> getAbsenceListN() {
            return AbsenceListN;
        }

        public void setAbsenceListN(List<AttendanceListBean> absenceListN) {
            AbsenceListN = absenceListN;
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

        public List<AttendanceListBean> getAttendanceList() {
            return AttendanceList;
        }

        public void setAttendanceList(List<AttendanceListBean> AttendanceList) {
            this.AttendanceList = AttendanceList;
        }

        public List<AttendanceListBean> getAbsenceList() {
            return AbsenceList;
        }

        public void setAbsenceList(List<AttendanceListBean> AbsenceList) {
            this.AbsenceList = AbsenceList;
        }

        /**
         * The ClassId here belongs to each person and is separate from the enclosing entry's
         * ClassId; nothing keeps the two equal.
         */
        public static class AttendanceListBean implements Serializable {

            private int UserId;
            private String TrueName;
            private int ClassId;
            /**
             * An int code stored as received; this class defines no meaning for its values.
             */
            private int AttendanceType;
            private String AskforleaveName;
            /**
             * These two booleans use the accessor pairs isExistReviseRecord/setExistReviseRecord
             * and isAuditPassed/setAuditPassed. JavaBeans introspection therefore sees the
             * properties existReviseRecord and auditPassed, while the fields are named
             * IsExistReviseRecord and IsAuditPassed.
             */
            private boolean IsExistReviseRecord;
            private boolean IsAuditPassed;


            public boolean isAuditPassed() {
                return IsAuditPassed;
            }

            public void setAuditPassed(boolean auditPassed) {
                IsAuditPassed = auditPassed;
            }

            public boolean isExistReviseRecord() {
                return IsExistReviseRecord;
            }

            public void setExistReviseRecord(boolean existReviseRecord) {
                IsExistReviseRecord = existReviseRecord;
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

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getAttendanceType() {
                return AttendanceType;
            }

            public void setAttendanceType(int AttendanceType) {
                this.AttendanceType = AttendanceType;
            }

            public String getAskforleaveName() {
                return AskforleaveName;
            }

            public void setAskforleaveName(String askforleaveName) {
                AskforleaveName = askforleaveName;
            }
        }
    }
}
