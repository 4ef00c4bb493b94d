package org.fenmevex.moml.core.framework;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Counts the fields of one solar date, including its lunisolar (lunar) date. getCount takes a
 * field index: 0 year, 1 month (1-12), 2 day, 3 day of week (1 Sunday .. 7 Saturday), 4 lunar
 * year, 5 lunar month (1-12), 6 lunar day, 7 1 when the lunar month is a leap month.
 */
public class CalendarDayCounter {
	public static final int YEAR = 0;
	public static final int MONTH = 1;
	public static final int DAY = 2;
	public static final int DAY_OF_WEEK = 3;
	public static final int LUNAR_YEAR = 4;
	public static final int LUNAR_MONTH = 5;
	public static final int LUNAR_DAY = 6;
	public static final int LUNAR_LEAP = 7;

	private final int[] counts = new int[8];

	/**
	 * month runs from 1 to 12. The lunar date is taken at noon in UTC+9, where the lunar
	 * calendar shown is kept.
	 */
	public void setDate(int year, int month, int day) {
		GregorianCalendar solar = new GregorianCalendar(TimeZone.getTimeZone("GMT+09:00"));
		solar.clear();
		solar.set(year, month - 1, day, 12, 0, 0);
		counts[YEAR] = year;
		counts[MONTH] = month;
		counts[DAY] = day;
		counts[DAY_OF_WEEK] = solar.get(Calendar.DAY_OF_WEEK);
		try {
			ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+09:00"));
			lunar.setTimeInMillis(solar.getTimeInMillis());
			counts[LUNAR_YEAR] = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
			counts[LUNAR_MONTH] = lunar.get(ChineseCalendar.MONTH) + 1;
			counts[LUNAR_DAY] = lunar.get(ChineseCalendar.DAY_OF_MONTH);
			counts[LUNAR_LEAP] = lunar.get(ChineseCalendar.IS_LEAP_MONTH);
		} catch (Throwable e) {
			// Without ICU no lunar date is known; 0 matches no lunar caption.
			counts[LUNAR_YEAR] = 0;
			counts[LUNAR_MONTH] = 0;
			counts[LUNAR_DAY] = 0;
			counts[LUNAR_LEAP] = 0;
		}
	}

	public int getCount(int field) {
		if (field < 0 || field >= counts.length) return 0;
		return counts[field];
	}
}
