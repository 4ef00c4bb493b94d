// Stand-in for cn.trinea.android.common.util.TimeUtils (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Current time and millisecond times as text.
 */
public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** "yyyy-MM-dd" */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    private TimeUtils() {
        throw new AssertionError();
    }

    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        // SimpleDateFormat is not thread-safe; the shared constants are used from several threads.
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeInMillis));
        }
    }

    /** The time in DEFAULT_DATE_FORMAT. */
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /** The current time in DEFAULT_DATE_FORMAT. */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }
}
