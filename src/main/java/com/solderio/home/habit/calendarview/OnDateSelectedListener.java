package com.solderio.home.habit.calendarview;

/**
 * Told when a day of the MaterialCalendarView is tapped.
 */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
