/*
 * Holds a list-type evaluation response: a status number and a list of entries, each pairing an id
 * with a name. Both classes implement Serializable, so a response can travel through Java
 * serialization as long as the list given to setData is itself serializable.
 */
package com.solderio.home.customtable;

import java.io.Serializable;
import java.util.List;

public class GetBabyEvaluationsBean implements Serializable {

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
