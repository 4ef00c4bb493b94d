package org.fenmevex.moml.core.framework;

import java.util.Calendar;

/**
 * The month a calendar control shows. calendar points at the 1st of the month; year and month
 * (1-12) mirror it, day is the selected day. The cell counts describe the 7-column grid: leading
 * cells from the previous month, the days of this month (ending before lastCell) and trailing
 * cells up to totalCells, which is lineCount whole weeks.
 */
public class CalendarData {
	public Calendar calendar;
	public int year;
	public int month;
	public int day;
	public int daysInMonth;
	public int leadingBlanks;
	public int lastCell;
	public int prevMonthDays;
	public int totalCells;
	public int lineCount;
}
