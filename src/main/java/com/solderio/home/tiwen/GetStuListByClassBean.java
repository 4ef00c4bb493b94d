/*
 * Serializable response with ret, msg and DataListBean rows, one per user id, each carrying a true
 * name, an attendance type, a temperature as text, a check time and normal and selected flags.
 * Temp defaults to "0" and both flags default to true, so a newly built row counts as normal,
 * selected and at zero until changed.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class GetStuListByClassBean implements Serializable {


    private int ret;
    private String msg;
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

    public static class DataListBean implements Serializable {
        /**
         * Text rather than the double used by the batch and temperature-list beans, so numeric use
         * needs parsing; Double.parseDouble on non-numeric text throws NumberFormatException.
         */
        private String Temp = "0";
        private String CheckTime;
        private boolean IsNormal = true;
        /**
         * Defaults to true, so every newly built row starts selected.
         */
        private boolean IsSelected = true;

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        public String getTemp() {
            return Temp;
        }

        public void setTemp(String temp) {
            Temp = temp;
        }


        /**
         * Declared after the first accessors; the position changes nothing at runtime.
         */
        private int UserId;
        private String TrueName;
        private String AttendanceType;

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public boolean isNormal() {
            return IsNormal;
        }

        public void setNormal(boolean isNormal) {
            this.IsNormal = isNormal;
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

        public String getAttendanceType() {
            return AttendanceType;
        }

        public void setAttendanceType(String AttendanceType) {
            this.AttendanceType = AttendanceType;
        }
    }
}
