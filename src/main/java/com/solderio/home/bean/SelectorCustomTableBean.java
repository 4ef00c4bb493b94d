/*
 * Holds one baby evaluation record: a record id, a template id, the record content and a title.
 * Both ids default to 0 and both strings to empty, so the no-arg constructor produces an object
 * with no null fields.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class SelectorCustomTableBean extends Entity implements Serializable {

    private int evaluationRecordid = 0;//宝宝评价记录id
    private int babyEvaluationid = 0;//宝宝评价模板id
    private String record = "";//	评价集合
    private String babyEvaluaTitle = "";//	评价 标题名称

    public SelectorCustomTableBean() {
    }

    /**
     * The parameters take the template id first and then the record id, the reverse of the field
     * order. Swapping the two int arguments still compiles, so every call must follow this order.
     */
    public SelectorCustomTableBean(int babyEvaluationid,int evaluationRecordid, String record,String babyEvaluaTitle) {
        this.babyEvaluationid = babyEvaluationid;
        this.evaluationRecordid = evaluationRecordid;
        this.record = record;
        this.babyEvaluaTitle = babyEvaluaTitle;
    }

    public int getEvaluationRecordid() {
        return evaluationRecordid;
    }

    public void setEvaluationRecordid(int evaluationRecordid) {
        this.evaluationRecordid = evaluationRecordid;
    }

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

    public String getBabyEvaluaTitle() {
        return babyEvaluaTitle;
    }

    public void setBabyEvaluaTitle(String babyEvaluaTitle) {
        this.babyEvaluaTitle = babyEvaluaTitle;
    }
}
