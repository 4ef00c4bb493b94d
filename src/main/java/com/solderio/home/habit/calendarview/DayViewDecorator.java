package com.solderio.home.habit.calendarview;

/**
 * Styles some days of a MaterialCalendarView: decorate() is applied to every day for which
 * shouldDecorate() is true.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
