/*
 * Serializable holder of two integer ids and a record string, with plain getters and setters and
 * no other logic.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class CustomTableSaveBean implements Serializable {
    /**
     * All three fields have defaults, so an unset bean reports 0 for both ids and an empty record
     * string rather than null.
     */
    private int babyEvaluationid = 0;
    private String record = "";
    private int evaluationRecordid = 0;

    public int getBabyEvaluationid() {
        return babyEvaluationid;
    }

    public void setBabyEvaluationid(int babyEvaluationid) {
        this.babyEvaluationid = babyEvaluationid;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getEvaluationRecordid() {
        return evaluationRecordid;
    }

    public void setEvaluationRecordid(int evaluationRecordid) {
        this.evaluationRecordid = evaluationRecordid;
    }
}
