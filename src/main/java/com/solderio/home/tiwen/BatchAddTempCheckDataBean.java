/*
 * Serializable batch container holding a list of DataListBean rows, each with a user id, a check
 * time string, a temperature as a double, an int normal flag and an attendance type string.
 * DataList starts null and is stored as given, so a batch built in code needs setDataList before
 * rows can be added through getDataList.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class BatchAddTempCheckDataBean implements Serializable {

    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable {

        private int UserId;
        private String CheckTime;
        private double Temp;
        /**
         * Int rather than boolean, unlike the boolean IsNormal in GetStuListByClassBean rows, so
         * converting between the two needs an explicit mapping such as true to 1.
         */
        private int IsNormal;
        private String AttendanceType;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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
