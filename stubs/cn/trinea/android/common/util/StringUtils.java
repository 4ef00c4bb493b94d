// Stand-in for cn.trinea.android.common.util.StringUtils (Trinea Android common library, with the two date helpers the app's copy had), written from the app's calls.
package cn.trinea.android.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * String tests, and two helpers for dates written as "yyyy-MM-dd HH:mm:ss" (the form TimeUtils.getTime gives).
 */
public class StringUtils {

    private StringUtils() {
        throw new AssertionError();
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Reads a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text as a date; null when it is neither. */
    public static Date toDate(String sdate) {
        if (isBlank(sdate)) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern).parse(sdate.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * A short label for a "yyyy-MM-dd HH:mm:ss" time: "今天 HH:mm", "昨天 HH:mm" or "前天 HH:mm" for the last
     * three days, "M月d日" for another day of this year. Returns null for other years, for times after today
     * and for text that is no such time, so callers fall back to a full date.
     */
    public static String friendly_time2(String sdate) {
        Date time = toDate(sdate);
        if (time == null) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar thenDay = (Calendar) then.clone();
        thenDay.set(Calendar.HOUR_OF_DAY, 0);
        thenDay.set(Calendar.MINUTE, 0);
        thenDay.set(Calendar.SECOND, 0);
        thenDay.set(Calendar.MILLISECOND, 0);
        long days = Math.round((today.getTimeInMillis() - thenDay.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        String hourMinute = new SimpleDateFormat("HH:mm").format(time);
        if (days < 0) {
            return null;
        } else if (days == 0) {
            return "今天 " + hourMinute;
        } else if (days == 1) {
            return "昨天 " + hourMinute;
        } else if (days == 2) {
            return "前天 " + hourMinute;
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日").format(time);
        }
        return null;
    }
}
