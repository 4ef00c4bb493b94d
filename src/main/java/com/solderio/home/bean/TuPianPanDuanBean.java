package com.solderio.home.bean;

/**
 * One question of the picture check, with the choice made.
 */
public class TuPianPanDuanBean {

    private int index;
    private String tip;
    private int xuanze;//选择

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getXuanze() {
        return xuanze;
    }

    public void setXuanze(int xuanze) {
        this.xuanze = xuanze;
    }
}
