// Stand-in for CalendarListView (com.andexert.calendarlistview.library): DatePickerController, the picker's owner.
package com.andexert.calendarlistview.library;

/** Gives the picker its last year and is told each tapped day and the range picked so far. */
public interface DatePickerController {

    /** The last year the picker shows (its months run from the current month to December of it). */
    int getMaxYear();

    /** A day was tapped; month is 1 to 12. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** The range after a tap: the first tap of a range gives an empty last day (its date is at time 0). */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
