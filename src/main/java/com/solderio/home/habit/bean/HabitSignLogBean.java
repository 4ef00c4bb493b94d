/*
 * Holds a status and a DataBean whose only content is a list of day strings; Data and Days stay
 * null until their setters run.
 */
package com.solderio.home.habit.bean;

import java.util.List;

public class HabitSignLogBean {

    private int Status;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<String> Days;

        public List<String> getDays() {
            return Days;
        }

        public void setDays(List<String> Days) {
            this.Days = Days;
        }
    }
}
