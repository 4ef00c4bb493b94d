/*
 * Serializable response with ret, msg and a list of TotalDataListBean groups, each tying one check
 * date string to its DataListBean readings. A reading holds a check time, a double temperature, an
 * int normal flag, an attendance type, a source type that defaults to 1, added and edit flags, and
 * two description strings that default to empty. Lists are null until set and are stored by
 * reference.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class GetStuTempListBean implements Serializable {

    private int ret;
    private String msg;
    /**
     * The field is spelled TotalDataList while its accessors are getTatolDataList and
     * setTatolDataList, so callers and bean-property tools must use the accessor spelling.
     */
    private List<TotalDataListBean> TotalDataList;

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

    public List<TotalDataListBean> getTatolDataList() {
        return TotalDataList;
    }

    public void setTatolDataList(List<TotalDataListBean> tatolDataList) {
        this.TotalDataList = tatolDataList;
    }

    public static class TotalDataListBean implements Serializable {

        /**
         * Grouping key: all readings in this DataList share this one date string, and nothing here
         * stops two groups from repeating a date.
         */
        private String CheckDate;
        private List<DataListBean> DataList;

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String CheckDate) {
            this.CheckDate = CheckDate;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean implements Serializable {

            private String CheckTime;
            private double Temp;
            /**
             * Int flag, the same type as in BatchAddTempCheckDataBean rows, so values copy across
             * directly.
             */
            private int IsNormal;
            private String AttendanceType;
            /**
             * Starts at 1 for a newly built reading; the class gives other values no meaning.
             */
            private int SourceType=1;
            /**
             * Accessors isStuAdded and isAllowEdit drop the Is prefix, so the bean properties are
             * stuAdded and allowEdit.
             */
            private boolean IsStuAdded;
            private boolean IsAllowEdit;
            /**
             * Both description strings start empty so display code needs no null check until a
             * setter stores null.
             */
            private String TempDesp="";
            private String StatusDesp="";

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

            public String getAttendanceType() {
                return AttendanceType;
            }

            public void setAttendanceType(String AttendanceType) {
                this.AttendanceType = AttendanceType;
            }
        }
    }
}
