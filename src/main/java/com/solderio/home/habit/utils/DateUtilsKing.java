package com.solderio.home.habit.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Reads single fields of a Date in the device's time zone.
 */
public class DateUtilsKing {

    private DateUtilsKing() {
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** Hour of day, 0 to 23. */
    public static int getHour(Date date) {
        return toCalendar(date).get(Calendar.HOUR_OF_DAY);
    }

    /** Minute of the hour, 0 to 59. */
    public static int getMinute(Date date) {
        return toCalendar(date).get(Calendar.MINUTE);
    }
}
