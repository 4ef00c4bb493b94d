package com.solderio.home.bean;

/**
 * A date picked in the wheel dialogs.
 */
public class BirthdayContainer {

    private int year;
    private int mmonth;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMmonth() {
        return mmonth;
    }

    public void setMmonth(int mmonth) {
        this.mmonth = mmonth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
