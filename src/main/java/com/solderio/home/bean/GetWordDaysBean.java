package com.solderio.home.bean;

/**
 * Number of working days between two dates (the Data of the reply).
 */
public class GetWordDaysBean {

    private float Count;//工作日天数

    public float getCount() {
        return Count;
    }

    public void setCount(float Count) {
        this.Count = Count;
    }
}
