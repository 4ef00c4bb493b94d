/*
 * Holds a list response whose Data rows are selectable entries, each with an id, a name and a
 * local selection flag that the caller toggles. A Status that is never set stays 0 and a missing
 * Data list stays null.
 */
package com.solderio.home.customtable;

import java.io.Serializable;
import java.util.List;

public class CustomListBean implements Serializable{

    private int Status;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int BabyEvaluationid;
        private String Name;
        /**
         * Starts false for each new row and is only changed through setSelecter, so whether a row
         * is picked can live on the row itself.
         */
        private boolean isSelecter=false;

        public boolean isSelecter() {
            return isSelecter;
        }

        public void setSelecter(boolean selecter) {
            isSelecter = selecter;
        }

        public int getBabyEvaluationid() {
            return BabyEvaluationid;
        }

        public void setBabyEvaluationid(int BabyEvaluationid) {
            this.BabyEvaluationid = BabyEvaluationid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
