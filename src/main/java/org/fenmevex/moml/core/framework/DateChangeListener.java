package org.fenmevex.moml.core.framework;

/**
 * Receives the calendar grid's date changes: a picked day, or a month step from a cell of the
 * next or the previous month.
 */
public interface DateChangeListener {
	void onChangedDateForCalendar(CalendarData calendarInfo);

	void onClickedNextDateForCalendar(CalendarData calendarInfo);

	void onClickedPreDateForCalendar(CalendarData calendarInfo);
}
