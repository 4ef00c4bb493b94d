// Stand-in for the yys date-picker library (com.yys.www.yysdatelibrary): DateType, which wheels a picker shows.
package com.yys.www.yysdatelibrary.bean;

/** The wheels of a picker: year, month, day, hour, minute, or a leading part of them, or hour and minute only. */
public enum DateType {
    TYPE_ALL(true, true, true, true, true),
    TYPE_YMDHM(true, true, true, true, true),
    TYPE_YMDH(true, true, true, true, false),
    TYPE_YMD(true, true, true, false, false),
    TYPE_HM(false, false, false, true, true);

    public final boolean year;
    public final boolean month;
    public final boolean day;
    public final boolean hour;
    public final boolean minute;

    DateType(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }
}
