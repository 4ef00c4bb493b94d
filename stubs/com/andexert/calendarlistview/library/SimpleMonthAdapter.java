// Stand-in for CalendarListView (com.andexert.calendarlistview.library): SimpleMonthAdapter, one list item per month.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * The months of a DayPickerView, from the current month to December of the controller's last year,
 * and the days picked on them. The first tap picks the start of a range, the second its end (the
 * two are ordered as tapped), a third starts a new range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    /** A day; month is 1 to 12. A day made with no arguments is empty: its date is at time 0. */
    public static class CalendarDay implements Serializable {

        private int year;
        private int month;
        private int day;
        private boolean set;

        public CalendarDay() {
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.set = true;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public boolean isSet() {
            return set;
        }

        /** Midnight of the day in the default time zone, or time 0 for an empty day. */
        public Date getDate() {
            if (!set) {
                return new Date(0);
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day);
            return c.getTime();
        }

        boolean same(int y, int m, int d) {
            return set && year == y && month == m && day == d;
        }

        @Override
        public String toString() {
            return set ? year + "-" + month + "-" + day : "";
        }
    }

    /** The two ends of a range, in the order they were picked. */
    public static class SelectedDays<K> implements Serializable {

        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        ViewHolder(SimpleMonthView v) {
            super(v);
            monthView = v;
        }
    }

    private final Context context;
    private final DatePickerController controller;
    private final int firstYear;
    private final int firstMonth;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR);
        firstMonth = now.get(Calendar.MONTH) + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleMonthView v = new SimpleMonthView(context);
        v.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int months = firstMonth - 1 + position;
        holder.monthView.setMonth(firstYear + months / 12, months % 12 + 1, selectedDays,
                new SimpleMonthView.OnDayClickListener() {
                    @Override
                    public void onDayClick(int year, int month, int day) {
                        onDayTapped(year, month, day);
                    }
                });
    }

    @Override
    public int getItemCount() {
        int lastYear = Math.max(controller.getMaxYear(), firstYear);
        return (lastYear - firstYear) * 12 + (12 - firstMonth + 1);
    }

    void onDayTapped(int year, int month, int day) {
        controller.onDayOfMonthSelected(year, month, day);
        CalendarDay tapped = new CalendarDay(year, month, day);
        if (selectedDays.getFirst() == null || (selectedDays.getLast() != null && selectedDays.getLast().isSet())) {
            selectedDays.setFirst(tapped);
            selectedDays.setLast(new CalendarDay());
        } else {
            selectedDays.setLast(tapped);
        }
        controller.onDateRangeSelected(selectedDays);
        notifyDataSetChanged();
    }
}
