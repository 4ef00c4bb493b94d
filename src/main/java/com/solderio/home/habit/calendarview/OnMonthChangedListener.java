package com.solderio.home.habit.calendarview;

/**
 * Told when the MaterialCalendarView shows another month; date is the first day of it.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
