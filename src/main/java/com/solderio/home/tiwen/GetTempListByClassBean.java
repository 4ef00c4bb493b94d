/*
 * Holds a temperature list response grouped by class entry. The top level carries a return code, a
 * message and a list of DataListBean entries. Each entry carries a class id, a user id, a name, a
 * date string and a display toggle, and holds its own list of UserTempListBean readings. Each
 * reading holds a check date and time, a temperature, a normal flag, who added it, and edit and
 * source flags. All three classes only store values through getters and setters; no method checks
 * or converts them. Each class implements Serializable, so the whole tree can be serialized as
 * long as the List implementations it holds are serializable too.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class GetTempListByClassBean implements Serializable {

    /**
     * Return code of the response; it stays 0 until set, because nothing here assigns it.
     */
    private int ret;
    private String msg;
    /**
     * Stays null until setDataList is called, so callers must check for null before iterating.
     */
    private List<DataListBean> DataList;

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

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * One entry in the response list, which holds its own list of readings in UserTempList.
     */
    public static class DataListBean implements Serializable {

        private String ClassId;
        private int UserId;
        private String TrueName;
        /**
         * Kept as a plain string; nothing here parses or checks its format.
         */
        private String mDate;
        /**
         * Display toggle with no counterpart in the other fields; it starts false and only changes
         * through setmShowChagnge.
         */
        private boolean mShowChagnge=false;


        public boolean ismShowChagnge() {
            return mShowChagnge;
        }

        public void setmShowChagnge(boolean mShowChagnge) {
            this.mShowChagnge = mShowChagnge;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            ClassId = classId;
        }
        public String getmDate() {
            return mDate;
        }

        public void setmDate(String mDate) {
            this.mDate = mDate;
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

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        /**
         * Declared after the accessors but part of the same entry; it stays null until set.
         */
        private List<UserTempListBean> UserTempList;

        public List<UserTempListBean> getUserTempList() {
            return UserTempList;
        }

        public void setUserTempList(List<UserTempListBean> UserTempList) {
            this.UserTempList = UserTempList;
        }

        /**
         * One temperature reading. The string and int fields that have initializers start with
         * those values, so a reading built without setters still has an empty TempDesp and
         * StatusDesp and a SourceType of 1.
         */
        public static class UserTempListBean implements Serializable {
            private String TrueName;
            private String AttendanceType;
            private int UserId;
            private String CheckDate;
            private String CheckTime;

            /**
             * These start as empty strings rather than null, so getTempDesp and getStatusDesp
             * return a non-null value until a setter passes null.
             */
            private String TempDesp="";
            private String StatusDesp="";
            /**
             * Defaults to 1 instead of the int default of 0.
             */
            private int SourceType=1;



            /**
             * The temperature as a double; unset it reads 0.0, which the class does not tell apart
             * from a real reading of zero.
             */
            private double Temp;
            /**
             * Stored as an int rather than a boolean; nothing in this class limits which values it
             * may hold.
             */
            private int IsNormal;
            private int AddUserId;
            private String AddUserName;

            private boolean IsAllowEdit;

            public String getTempDesp() {
                return TempDesp;
            }

            public void setTempDesp(String tempDesp) {
                TempDesp = tempDesp;
            }

            public String getStatusDesp() {
                return StatusDesp;
            }

            public void setStatusDesp(String statusDesp) {
                StatusDesp = statusDesp;
            }

            public int getSourceType() {
                return SourceType;
            }

            public void setSourceType(int sourceType) {
                SourceType = sourceType;
            }

            /**
             * Declared between the accessors; it defaults to false like IsAllowEdit.
             */
            private boolean IsStuAdded;
            public boolean isStuAdded() {
                return IsStuAdded;
            }

            public void setStuAdded(boolean stuAdded) {
                IsStuAdded = stuAdded;
            }

            public boolean isAllowEdit() {
                return IsAllowEdit;
            }

            public void setAllowEdit(boolean allowEdit) {
                IsAllowEdit = allowEdit;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public String getCheckDate() {
                return CheckDate;
            }

            public void setCheckDate(String CheckDate) {
                this.CheckDate = CheckDate;
            }

            public String getCheckTime() {
                return CheckTime;
            }

            public void setCheckTime(String CheckTime) {
                this.CheckTime = CheckTime;
            }

            public double getTemp() {
                return Temp;
            }

            public void setTemp(double Temp) {
                this.Temp = Temp;
            }

            public int getIsNormal() {
                return IsNormal;
            }

            public void setIsNormal(int IsNormal) {
                this.IsNormal = IsNormal;
            }

            public int getAddUserId() {
                return AddUserId;
            }

            public void setAddUserId(int addUserId) {
                AddUserId = addUserId;
            }

            public String getAddUserName() {
                return AddUserName;
            }

            public void setAddUserName(String addUserName) {
                AddUserName = addUserName;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }

            public String getAttendanceType() {
                return AttendanceType;
            }

            public void setAttendanceType(String AttendanceType) {
                this.AttendanceType = AttendanceType;
            }

        }
    }
}
