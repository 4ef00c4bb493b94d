package com.solderio.home.habit.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar: a header with the month and arrows to the previous and next month (a sideways
 * swipe works too), the week days (Sunday first) and the days of the month in a 6 x 7 grid. A tap
 * on a day reports it to the OnDateSelectedListener; a change of month to the
 * OnMonthChangedListener. Decorators style the days; all of them are applied in the order they
 * were added, whenever the month is drawn or a decorator is added.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final TextView[] cells = new TextView[42];
    private final CalendarDay[] cellDays = new CalendarDay[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayViewFacade facade = new DayViewFacade();
    private final GestureDetector swipeDetector;
    private int shownYear;
    private int shownMonth;
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(8);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = arrow(context, "‹");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMonth(-1);
            }
        });
        TextView next = arrow(context, "›");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMonth(1);
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#333333"));
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(titleView, new LayoutParams(0, dp(44), 1f));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setTextSize(13);
            week.addView(tv, new LayoutParams(0, dp(30), 1f));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(index);
                    }
                });
                cells[index] = cell;
                LayoutParams lp = new LayoutParams(0, dp(40), 1f);
                lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
                line.addView(cell, lp);
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) > dp(60) && Math.abs(dx) > Math.abs(e2.getY() - e1.getY())) {
                    goToMonth(dx < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });

        CalendarDay today = CalendarDay.today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        render();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView arrow(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(26);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        return tv;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // watch for a sideways swipe without taking the taps from the day cells
        swipeDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void goToMonth(int delta) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth, 1);
        c.add(Calendar.MONTH, delta);
        shownYear = c.get(Calendar.YEAR);
        shownMonth = c.get(Calendar.MONTH);
        render();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, new CalendarDay(shownYear, shownMonth, 1));
        }
    }

    private void onDayClicked(int index) {
        CalendarDay day = cellDays[index];
        if (day == null) {
            return;
        }
        selectedDate = day;
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
        render();
    }

    /**
     * Fills the grid with the shown month and applies the decorators to each day.
     */
    private void render() {
        titleView.setText(shownYear + "年" + (shownMonth + 1) + "月");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth, 1);
        int firstColumn = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - firstColumn + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cellDays[i] = null;
                cell.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            CalendarDay day = new CalendarDay(shownYear, shownMonth, dayOfMonth);
            cellDays[i] = day;
            cell.setClickable(true);
            cell.setTextColor(day.equals(selectedDate) ? Color.parseColor("#3FA9F5") : Color.parseColor("#333333"));
            facade.reset();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.getSpans()) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            Drawable bg = facade.getBackgroundDrawable();
            if (bg != null && bg.getConstantState() != null) {
                // each cell draws its own copy of a shared drawable
                bg = bg.getConstantState().newDrawable(getResources()).mutate();
            }
            cell.setBackground(bg);
        }
    }

    public void addDecorators(DayViewDecorator... newDecorators) {
        if (newDecorators != null) {
            decorators.addAll(Arrays.asList(newDecorators));
        }
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }
}
