/*
 * Wraps an array of Kaoqin_item entries; the getter returns the stored array itself.
 */
package com.solderio.home.model;

/**
 * 考勤记录的显示数据
 */

public class KaoQin {
    private Kaoqin_item[] item;

    public Kaoqin_item[] getItem() {
        return item;
    }

    public void setItem(Kaoqin_item[] item) {
        this.item = item;
    }
}
