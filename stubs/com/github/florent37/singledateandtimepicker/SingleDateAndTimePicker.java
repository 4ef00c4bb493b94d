// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker): a day, hour and minute wheel picker.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Wheels for the day, the hour (0-23, or 1-12 with an AM/PM wheel) and the minute (in steps).
 * The days run from the minimum date (or a year back when there is none) to two years ahead. A
 * choice before the minimum date is moved up to it. Every change is reported to the listener with
 * the chosen date and its text as shown.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public interface Listener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int DAYS_AHEAD = 730;
    private static final int DAYS_BACK = 365;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker amPmPicker;

    private Date minDate;
    private Date firstDay;
    private int stepMinutes = 5;
    private boolean isAmPm;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    private Listener listener;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayPicker = addPicker(2f);
        hourPicker = addPicker(1f);
        minutePicker = addPicker(1f);
        amPmPicker = addPicker(1f);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onChanged();
            }
        };
        dayPicker.setOnValueChangedListener(changed);
        hourPicker.setOnValueChangedListener(changed);
        minutePicker.setOnValueChangedListener(changed);
        amPmPicker.setOnValueChangedListener(changed);
        Date now = new Date();
        buildDays();
        buildHours();
        buildMinutes();
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);
        amPmPicker.setDisplayedValues(new String[]{"AM", "PM"});
        select(now);
        updateVisibility();
    }

    private NumberPicker addPicker(float weight) {
        NumberPicker p = new NumberPicker(getContext());
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return p;
    }

    private static Date startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private void buildDays() {
        Calendar c = Calendar.getInstance();
        if (minDate != null) {
            c.setTime(startOfDay(minDate));
        } else {
            c.setTime(startOfDay(new Date()));
            c.add(Calendar.DAY_OF_YEAR, -DAYS_BACK);
        }
        firstDay = c.getTime();
        int count = (minDate != null ? 0 : DAYS_BACK) + DAYS_AHEAD + 1;
        String[] labels = new String[count];
        SimpleDateFormat fmt = new SimpleDateFormat("EEE MMM d", Locale.getDefault());
        for (int i = 0; i < count; i++) {
            labels[i] = fmt.format(c.getTime());
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(count - 1);
        dayPicker.setDisplayedValues(labels);
        dayPicker.setWrapSelectorWheel(false);
    }

    private void buildHours() {
        hourPicker.setDisplayedValues(null);
        if (isAmPm) {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
        } else {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
        }
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
    }

    private void buildMinutes() {
        int n = Math.max(1, 60 / stepMinutes);
        String[] labels = new String[n];
        for (int i = 0; i < n; i++) {
            labels[i] = String.format(Locale.US, "%02d", i * stepMinutes);
        }
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(n - 1);
        minutePicker.setDisplayedValues(labels);
    }

    /** The date the wheels show now. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(firstDay);
        c.add(Calendar.DAY_OF_YEAR, dayPicker.getValue());
        int hour = hourPicker.getValue();
        if (isAmPm) {
            hour = hour % 12 + (amPmPicker.getValue() == 1 ? 12 : 0);
        }
        c.set(Calendar.HOUR_OF_DAY, displayHours ? hour : 0);
        c.set(Calendar.MINUTE, displayMinutes ? minutePicker.getValue() * stepMinutes : 0);
        return c.getTime();
    }

    private void select(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        long days = Math.round((startOfDay(date).getTime() - firstDay.getTime()) / 86400000.0);
        dayPicker.setValue((int) Math.max(0, Math.min(dayPicker.getMaxValue(), days)));
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (isAmPm) {
            amPmPicker.setValue(hour >= 12 ? 1 : 0);
            hourPicker.setValue(hour % 12 == 0 ? 12 : hour % 12);
        } else {
            hourPicker.setValue(hour);
        }
        minutePicker.setValue(Math.min(minutePicker.getMaxValue(), c.get(Calendar.MINUTE) / stepMinutes));
    }

    private void onChanged() {
        Date date = getDate();
        if (minDate != null && date.before(minDate)) {
            select(minDate);
            date = getDate();
            if (date.before(minDate)) { // the minute step is below the minimum's minute
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.MINUTE, stepMinutes);
                select(c.getTime());
                date = getDate();
            }
        }
        if (listener != null) {
            listener.onDateChanged(displayed(date), date);
        }
    }

    private String displayed(Date date) {
        String pattern = displayHours || displayMinutes ? (isAmPm ? "EEE MMM d hh:mm a" : "EEE MMM d HH:mm") : "EEE MMM d";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The earliest date that may be chosen; null for none. */
    public void setMinDate(Date minDate) {
        Date current = getDate();
        this.minDate = minDate;
        buildDays();
        select(minDate != null && current.before(minDate) ? minDate : current);
    }

    public void setStepMinutes(int minutesStep) {
        if (minutesStep <= 0 || minutesStep > 60) {
            return;
        }
        Date current = getDate();
        stepMinutes = minutesStep;
        buildMinutes();
        select(current);
    }

    public void setIsAmPm(boolean isAmPm) {
        Date current = getDate();
        this.isAmPm = isAmPm;
        buildHours();
        select(current);
        updateVisibility();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        dayPicker.setTextColor(selectedTextColor);
        hourPicker.setTextColor(selectedTextColor);
        minutePicker.setTextColor(selectedTextColor);
        amPmPicker.setTextColor(selectedTextColor);
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
        updateVisibility();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
        updateVisibility();
    }

    private void updateVisibility() {
        hourPicker.setVisibility(displayHours ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(displayMinutes ? View.VISIBLE : View.GONE);
        amPmPicker.setVisibility(displayHours && isAmPm ? View.VISIBLE : View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
