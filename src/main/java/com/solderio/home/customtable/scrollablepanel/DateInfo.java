package com.solderio.home.customtable.scrollablepanel;

/**
 * A column head of the evaluation table: the level name (date), its evaluation ids and the
 * item it belongs to.
 */
public class DateInfo {
    private String date;
    private String week;
    private String pingguid;
    private String itemid;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getPingguid() {
        return pingguid;
    }

    public void setPingguid(String pingguid) {
        this.pingguid = pingguid;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }
}
