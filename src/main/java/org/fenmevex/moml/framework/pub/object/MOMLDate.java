package org.fenmevex.moml.framework.pub.object;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "date": the current date and time, formatted or by field (month 1-12, day of
 * week 1 Sunday .. 7 Saturday), and date arithmetic on "yyyyMMdd" style strings.
 */
public class MOMLDate extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	public MOMLDate(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("date", "1.0.0", "1.0.0", "", MOMLDate.class.getSuperclass());
			objApiInfo.registerMethod("now", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("format", null, 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("year", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("month", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("day", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("hour", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("minute", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("second", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("dayOfWeek", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("time", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("addDays", null, 3, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("daysBetween", null, 3, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("daysInMonth", null, 2, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "date";
	}

	private static Calendar current() {
		return Calendar.getInstance();
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss".
	 */
	public String now() {
		return format("yyyy-MM-dd HH:mm:ss");
	}

	public String format(String pattern) {
		if (pattern == null || pattern.length() == 0) pattern = "yyyy-MM-dd HH:mm:ss";
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	public int year() {
		return current().get(Calendar.YEAR);
	}

	public int month() {
		return current().get(Calendar.MONTH) + 1;
	}

	public int day() {
		return current().get(Calendar.DAY_OF_MONTH);
	}

	public int hour() {
		return current().get(Calendar.HOUR_OF_DAY);
	}

	public int minute() {
		return current().get(Calendar.MINUTE);
	}

	public int second() {
		return current().get(Calendar.SECOND);
	}

	public int dayOfWeek() {
		return current().get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Milliseconds since 1970 as text (script numbers are strings).
	 */
	public String time() {
		return String.valueOf(System.currentTimeMillis());
	}

	private static Date parse(String date, String pattern) {
		try {
			SimpleDateFormat f = new SimpleDateFormat(pattern == null || pattern.length() == 0 ? "yyyyMMdd" : pattern, Locale.getDefault());
			f.setLenient(false);
			return f.parse(date);
		} catch (ParseException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * The date plus the days (negative goes back), in the same pattern; "" for a bad date.
	 */
	public String addDays(String date, String pattern, int days) {
		Date d = date != null ? parse(date, pattern) : null;
		if (d == null) return "";
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat(pattern == null || pattern.length() == 0 ? "yyyyMMdd" : pattern, Locale.getDefault()).format(c.getTime());
	}

	/**
	 * Whole days from the first date to the second; 0 when either is bad.
	 */
	public int daysBetween(String from, String to, String pattern) {
		Date a = from != null ? parse(from, pattern) : null;
		Date b = to != null ? parse(to, pattern) : null;
		if (a == null || b == null) return 0;
		Calendar ca = Calendar.getInstance();
		ca.setTime(a);
		Calendar cb = Calendar.getInstance();
		cb.setTime(b);
		long ms = (cb.getTimeInMillis() + cb.get(Calendar.DST_OFFSET)) - (ca.getTimeInMillis() + ca.get(Calendar.DST_OFFSET));
		return (int) Math.round(ms / 86400000.0);
	}

	public int daysInMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
