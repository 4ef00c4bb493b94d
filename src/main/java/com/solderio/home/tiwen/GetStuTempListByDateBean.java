/*
 * Serializable response for one check date: ret, msg, the date string and a list of DataListBean
 * readings. Each reading holds a check time, a double temperature, an int normal flag that
 * defaults to 1, an attendance type, an Indext int and an edit flag. Unlike GetStuTempListBean,
 * which nests readings under per-date groups, the date here sits once at the top level.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class GetStuTempListByDateBean implements Serializable {


    private int ret;
    private String msg;
    private String CheckDate;
    private List<DataListBean> DataList;

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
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

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable {

        private String CheckTime;
        private double Temp;
        /**
         * Starts at 1, while GetStuTempListBean readings start at 0, so a reading built without
         * setIsNormal differs between the two beans.
         */
        private int IsNormal=1;
        private String AttendanceType;
        /**
         * 0 until set; the class neither assigns nor checks it, so any meaning or ordering is left
         * to callers.
         */
        private int Indext;

        /**
         * Accessors isAllowEdit and setAllowEdit give the bean property allowEdit.
         */
        private boolean IsAllowEdit;

        public boolean isAllowEdit() {
            return IsAllowEdit;
        }

        public void setAllowEdit(boolean allowEdit) {
            IsAllowEdit = allowEdit;
        }

        public int getIndext() {
            return Indext;
        }

        public void setIndext(int indext) {
            Indext = indext;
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
