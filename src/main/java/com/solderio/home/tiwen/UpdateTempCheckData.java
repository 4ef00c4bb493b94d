/*
 * Serializable bean for a temperature-check update holding a user id, a check date and a list of
 * structured rows. Each DataListBean row carries its own user id, check time, temperature, an
 * integer normal flag and an attendance type. In this code tijiao builds UpdateTempCheckData2 with
 * comma-joined strings instead, so this class serves only as the structured form of the same data.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class UpdateTempCheckData implements Serializable {
    private int UserId;
    private String CheckDate;
    /**
     * Holds whole row objects rather than the joined strings that UpdateTempCheckData2 carries.
     */
    private List<DataListBean> DataList;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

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

    /**
     * One check row, with the same fields tijiao reads from GetStuTempListByDateBean rows, plus
     * UserId.
     */
    public static class DataListBean implements Serializable {
        private int UserId;
        private String CheckTime;
        private double Temp;
        private int IsNormal;
        private String AttendanceType;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String checkTime) {
            CheckTime = checkTime;
        }

        public double getTemp() {
            return Temp;
        }

        public void setTemp(double temp) {
            Temp = temp;
        }

        public int getIsNormal() {
            return IsNormal;
        }

        public void setIsNormal(int isNormal) {
            IsNormal = isNormal;
        }

        public String getAttendanceType() {
            return AttendanceType;
        }

        public void setAttendanceType(String attendanceType) {
            AttendanceType = attendanceType;
        }
    }
}
