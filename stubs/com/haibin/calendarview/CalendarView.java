// Stand-in for CalendarView (com.haibin.calendarview): CalendarView, a month grid that picks a range of days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;

/**
 * Shows one month at a time (a horizontal swipe shows the next or previous one, within the range)
 * and picks a range of days: the first tap gives the start (onCalendarRangeSelect(day, false)),
 * a tap on or after the start gives the end (isEnd true), a tap before it starts again. Days outside
 * the range set with setRange are refused through onCalendarSelectOutOfRange.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** The tapped day lies outside the range set with setRange. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The picked span is shorter or longer than allowed; this view sets no span limits, so it does not call it. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private static final int SELECTED = 0xFF2196F3;
    private static final int IN_RANGE = 0x552196F3;

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;
    private final Calendar today;

    private Calendar min = new Calendar(1971, 1, 1);
    private Calendar max = new Calendar(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar start;
    private Calendar end;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        text.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) {
                    return false;
                }
                showMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Limits the days that may be picked; months and days past their end roll over into the next ones. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = normalize(minYear, minYearMonth, minYearDay);
        max = normalize(maxYear, maxYearMonth, maxYearDay);
        if (start != null && (start.compareTo(min) < 0 || start.compareTo(max) > 0)) {
            start = null;
            end = null;
        }
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeSelectListener = listener;
    }

    private static Calendar normalize(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d); // lenient: 14/40 becomes a later real day
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the month delta months away from the one showing, if it holds a day of the range. */
    private void showMonth(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        int y = index / 12;
        int m = index % 12 + 1;
        if (y * 12 + m < min.getYear() * 12 + min.getMonth() || y * 12 + m > max.getYear() * 12 + max.getMonth()) {
            return;
        }
        shownYear = y;
        shownMonth = m;
        requestLayout();
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(y, m);
        }
    }

    private void select(Calendar day) {
        if (day.compareTo(min) < 0 || day.compareTo(max) > 0) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        if (start == null || end != null || day.compareTo(start) < 0) {
            start = day;
            end = null;
            invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(day, false);
            }
            return;
        }
        end = day;
        invalidate();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, true);
        }
    }

    private int firstWeekDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (firstWeekDay() + daysInMonth() + 6) / 7;
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * (rows + 1)), heightMeasureSpec));
    }

    private Calendar dayAt(float x, float y) {
        float row = rowHeight();
        if (y < row || getWidth() == 0) {
            return null;
        }
        int col = (int) (x / (getWidth() / 7f));
        int r = (int) ((y - row) / row);
        int day = r * 7 + col - firstWeekDay() + 1;
        return col < 7 && day >= 1 && day <= daysInMonth() ? new Calendar(shownYear, shownMonth, day) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = rowHeight();
        text.setTextSize(12 * density);
        text.setColor(Color.GRAY);
        String[] week = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            String w = week[java.util.Calendar.SUNDAY + i];
            canvas.drawText(w.isEmpty() ? "" : w.substring(0, 1), cell * (i + 0.5f), row * 0.6f, text);
        }
        text.setTextSize(15 * density);
        int offset = firstWeekDay();
        for (int d = 1; d <= daysInMonth(); d++) {
            Calendar day = new Calendar(shownYear, shownMonth, d);
            int index = offset + d - 1;
            float cx = cell * (index % 7 + 0.5f);
            float top = row * (index / 7 + 1);
            boolean picked = day.equals(start) || day.equals(end);
            if (picked) {
                fill.setColor(SELECTED);
                canvas.drawCircle(cx, top + row / 2f, Math.min(cell, row) * 0.42f, fill);
            } else if (start != null && end != null && day.compareTo(start) > 0 && day.compareTo(end) < 0) {
                fill.setColor(IN_RANGE);
                canvas.drawRect(cell * (index % 7), top + row * 0.1f, cell * (index % 7 + 1), top + row * 0.9f, fill);
            }
            boolean usable = day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
            text.setColor(picked ? Color.WHITE : usable ? (day.equals(today) ? SELECTED : Color.BLACK) : Color.LTGRAY);
            canvas.drawText(String.valueOf(d), cx, top + row * 0.65f, text);
        }
    }
}
