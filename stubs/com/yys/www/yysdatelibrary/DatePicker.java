// Stand-in for the yys date-picker library (com.yys.www.yysdatelibrary): DatePicker, wheels for a date and time.
package com.yys.www.yysdatelibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.yys.www.yysdatelibrary.bean.DateType;
import com.yys.www.yysdatelibrary.listener.OnChangeLisener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A row of wheels for the parts of a date its type names (year, month, day, hour, minute). The
 * years run from yearLimt years before this year to yearLimt years after it; the day wheel
 * follows the month's length. Call init() after the setters; the wheels start at the current
 * time; getSelectDate() gives the date shown (parts without a wheel keep the current time's, seconds are 0).
 */
public class DatePicker extends LinearLayout {

    private final DateType type;
    private int yearLimt = 5;
    private OnChangeLisener onChangeLisener;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private final Calendar selected = Calendar.getInstance();

    public DatePicker(Context context, DateType type) {
        super(context);
        this.type = type == null ? DateType.TYPE_ALL : type;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setYearLimt(int yearLimt) {
        this.yearLimt = Math.max(0, yearLimt);
    }

    void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    /** Builds the wheels, set to the current time. */
    public void init() {
        removeAllViews();
        selected.setTime(new Date());
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        int year = selected.get(Calendar.YEAR);
        yearPicker = type.year ? addWheel(year - yearLimt, year + yearLimt, year) : null;
        monthPicker = type.month ? addWheel(1, 12, selected.get(Calendar.MONTH) + 1) : null;
        dayPicker = type.day ? addWheel(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH)) : null;
        hourPicker = type.hour ? addWheel(0, 23, selected.get(Calendar.HOUR_OF_DAY)) : null;
        minutePicker = type.minute ? addWheel(0, 59, selected.get(Calendar.MINUTE)) : null;
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(getContext());
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return String.format(Locale.US, "%02d", v);
            }
        });
        p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (onChangeLisener != null) {
                    onChangeLisener.onChanged(getSelectDate());
                }
            }
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private void readWheels() {
        if (yearPicker != null || monthPicker != null) {
            selected.set(Calendar.DAY_OF_MONTH, 1); // so the month can change before the day is fitted
        }
        if (yearPicker != null) {
            selected.set(Calendar.YEAR, yearPicker.getValue());
        }
        if (monthPicker != null) {
            selected.set(Calendar.MONTH, monthPicker.getValue() - 1);
        }
        if (dayPicker != null) {
            int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayPicker.setMaxValue(max);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), max));
        }
        if (hourPicker != null) {
            selected.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        }
        if (minutePicker != null) {
            selected.set(Calendar.MINUTE, minutePicker.getValue());
        }
    }

    /** The date the wheels show. */
    public Date getSelectDate() {
        if (yearPicker != null || monthPicker != null || dayPicker != null || hourPicker != null || minutePicker != null) {
            readWheels();
        }
        return selected.getTime();
    }
}
