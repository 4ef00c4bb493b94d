// Stand-in for CalendarListView (com.andexert.calendarlistview.library): SimpleMonthView, one month drawn as a grid.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/** A month: its title, the week-day initials and a grid of days; the picked days and the days between are marked. */
public class SimpleMonthView extends View {

    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    private static final int SELECTED = 0xFF2196F3;
    private static final int IN_RANGE = 0x552196F3;

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int year;
    private int month;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selected;
    private OnDayClickListener listener;

    public SimpleMonthView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        text.setTextAlign(Paint.Align.CENTER);
    }

    void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selected,
                  OnDayClickListener listener) {
        this.year = year;
        this.month = month;
        this.selected = selected;
        this.listener = listener;
        requestLayout();
        invalidate();
    }

    private int firstWeekDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY; // 0 = Sunday column
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstWeekDay() + daysInMonth() + 6) / 7;
    }

    private float titleHeight() {
        return 40 * density;
    }

    private float rowHeight() {
        return 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (titleHeight() + rowHeight() * (rows() + 1));
        setMeasuredDimension(width, height);
    }

    private long dayTime(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = rowHeight();
        text.setColor(Color.BLACK);
        text.setTextSize(16 * density);
        text.setFakeBoldText(true);
        String[] months = new DateFormatSymbols().getMonths();
        canvas.drawText(months[month - 1] + " " + year, getWidth() / 2f, titleHeight() * 0.7f, text);
        text.setFakeBoldText(false);
        text.setTextSize(12 * density);
        text.setColor(Color.GRAY);
        String[] week = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            String w = week[Calendar.SUNDAY + i];
            canvas.drawText(w.isEmpty() ? "" : w.substring(0, 1), cell * (i + 0.5f), titleHeight() + row * 0.6f, text);
        }
        long first = -1;
        long last = -1;
        if (selected != null && selected.getFirst() != null) {
            first = selected.getFirst().getDate().getTime();
            if (selected.getLast() != null && selected.getLast().isSet()) {
                last = selected.getLast().getDate().getTime();
            }
        }
        long lo = Math.min(first, last);
        long hi = Math.max(first, last);
        text.setTextSize(15 * density);
        int offset = firstWeekDay();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = offset + d - 1;
            float cx = cell * (index % 7 + 0.5f);
            float top = titleHeight() + row * (index / 7 + 1);
            long t = dayTime(year, month, d);
            boolean picked = t == first || t == last;
            if (picked) {
                fill.setColor(SELECTED);
                canvas.drawCircle(cx, top + row / 2f, Math.min(cell, row) * 0.42f, fill);
            } else if (last >= 0 && t > lo && t < hi) {
                fill.setColor(IN_RANGE);
                canvas.drawRect(cell * (index % 7), top + row * 0.1f, cell * (index % 7 + 1), top + row * 0.9f, fill);
            }
            text.setColor(picked ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, top + row * 0.65f, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = dayAt(event.getX(), event.getY());
            if (day > 0 && listener != null) {
                listener.onDayClick(year, month, day);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The day under a point, or 0. */
    int dayAt(float x, float y) {
        float top = titleHeight() + rowHeight();
        if (y < top || getWidth() == 0) {
            return 0;
        }
        int col = (int) (x / (getWidth() / 7f));
        int r = (int) ((y - top) / rowHeight());
        int day = r * 7 + col - firstWeekDay() + 1;
        return day >= 1 && day <= daysInMonth() && col < 7 ? day : 0;
    }
}
