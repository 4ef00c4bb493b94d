/*
 * Lets the user pick a birth date on three wheels and returns it to the caller as a hyphen-joined
 * year-month-day string. init reads the "birthday" extra, and initWheel sets each wheel's range
 * and starting item from it or from today. getAllCode reads the three wheels into the year, month
 * and day fields. The change and scroll listeners use those fields to fit the day wheel to the
 * chosen month's length. save checks the date with Helper.calcAge and finishes with RESULT_OK only
 * when that check returns zero or more.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.adapter.NbWheelAdapter;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.BirthdayContainer;
import com.solderio.home.tools.Helper;
import com.solderio.home.view.OnWheelChangedListener1;
import com.solderio.home.view.OnWheelScrollListener1;
import com.solderio.home.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseBirthdayActivity extends BaseActivity {

    private Context mContext;
    public TextView tv_save;
    /**
     * Last values read from the wheels by getAllCode; the listeners call it first so that year and
     * month are current.
     */
    private int year, month, day;
    private int hort, minute;
    String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebirthday);
        init();
    }

    public void back() {
        finish();
    }

    public void init() {
        ButterKnife.inject(this);
        mContext = this;
        // The extra must be present; an empty string after trim makes every wheel start at today's
        // date.
        birthday = getIntent().getStringExtra("birthday").trim();
        initWheel(R.id.birth_year, birthday);
        initWheel(R.id.birth_month, birthday);
        initWheel(R.id.birth_day, birthday);
    }


    /**
     * Splits getAllCode's string back into numbers for the age check and returns that same string
     * to the caller on success; a -2 code shows a toast that the chosen date is later than today,
     * and any other negative code leaves the screen open without a message.
     */
    public void save(View view) {
        String all = getAllCode();
        String codes[] = all.split("-");
        int year = Integer.parseInt(codes[0]);
        int mouth = Integer.parseInt(codes[1]);
        int day = Integer.parseInt(codes[2]);
        BirthdayContainer container = new BirthdayContainer();
        container.setYear(year);
        container.setMmonth(mouth);
        container.setDay(day);
        int code = Helper.calcAge(mContext, container);
        if (code >= 0) {
            Intent intent = new Intent();
            intent.putExtra("birthday", all);
            setResult(RESULT_OK, intent);
            finish();
        } else if (code == -2) {
            Toast.makeText(mContext, "您选择的日期大于当前日期", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True while a wheel is being dragged, so onChanged skips its work and onScrollingFinished
     * fits the day wheel once at the end.
     */
    private boolean wheelScrolled = false;

    private void initWheel(int id, String birthday) {

        WheelView wv = getWheel(id);
        Calendar calendar = Calendar.getInstance();

        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and the month parsed from the birthday is shifted down by
        // one to match.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        if (!TextUtils.isEmpty(birthday)) {
            // Expects the birthday as year-month-day; for example "1990-05-17" gives y 1990, m 4
            // and d 17.
            String[] str = birthday.split("-");
            y = Integer.parseInt(str[0]);
            m = Integer.parseInt(str[1]) - 1;
            d = Integer.parseInt(str[2]);
        }
        switch (id) {
            case R.id.birth_year:
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                String dateString = formatter.format(new Date());
                int c_year = Integer.parseInt(dateString);
                // The year wheel spans 1900 to the current year, so y - 1900 picks the item; 1990
                // becomes item 90.
                wv.setAdapter(new NbWheelAdapter(1900, c_year));

                wv.setCurrentItem(y - 1900);
                wv.setLabel("年");
                break;

            case R.id.birth_month:
                wv.setAdapter(new NbWheelAdapter(1, 12));
                // The zero-based m is used directly as the item on the 1-to-12 wheel, while the
                // day is shifted down by one for the 1-to-31 wheel.
                wv.setCurrentItem(m);
                wv.setLabel("月");
                break;

            case R.id.birth_day:
                wv.setAdapter(new NbWheelAdapter(1, 31));
                wv.setCurrentItem(d - 1);
                wv.setLabel("日");
                break;
        }
        // The same two listener instances are shared by all three wheels.
        wv.addChangingListener(changedListener);
        wv.addScrollingListener(scrolledListener);
        wv.setCyclic(false);
        wv.setInterpolator(new AnticipateOvershootInterpolator());

    }

    View tv;

    private OnWheelChangedListener1 changedListener = new OnWheelChangedListener1() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Skipped during a drag; a change made without scrolling fits the day wheel at once.
            if (!wheelScrolled) {
                getAllCode();
                // Gregorian leap rule: 2000 and 2024 are leap years, but 1900 is not. In February
                // the day wheel shrinks to 29 or 28 entries, and an item past the end is clamped
                // to the last day, item 28 or item 27.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    if (month == 2) {
                        if (getWheel(R.id.birth_day) == null) return;
                        getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 29));
                        if (getWheel(R.id.birth_day).getCurrentItem() > 28) {
                            getWheel(R.id.birth_day).setCurrentItem(28);
                        }
                    }
                } else {
                    if (month == 2) {
                        getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 28));
                        if (getWheel(R.id.birth_day).getCurrentItem() > 27) {
                            getWheel(R.id.birth_day).setCurrentItem(27);
                        }
                    }
                }
                // Long months restore the full 31-day range, and the current item needs no
                // clamping.
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));
                }
                // Thirty-day months move item 30 (day 31) down to item 29 (day 30).
                if (month == 4 || month == 6 || month == 9 || month == 11) {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 30));
                    Log.i("ddddd", "" + getWheel(R.id.birth_day).getCurrentItem());
                    if (getWheel(R.id.birth_day).getCurrentItem() > 29) {
                        getWheel(R.id.birth_day).setCurrentItem(29);
                    }
                }
            }
        }
    };


    private OnWheelScrollListener1 scrolledListener = new OnWheelScrollListener1() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
            wheelScrolled = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Clears the flag, then applies the same day-range adjustment as onChanged once the
            // drag ends.
            wheelScrolled = false;
            getAllCode();
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                if (month == 2) {
                    if (getWheel(R.id.birth_day) == null) return;
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 29));
                    if (getWheel(R.id.birth_day).getCurrentItem() > 28) {
                        getWheel(R.id.birth_day).setCurrentItem(28);
                    }
                }
            } else {
                if (month == 2) {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 28));
                    if (getWheel(R.id.birth_day).getCurrentItem() > 27) {
                        getWheel(R.id.birth_day).setCurrentItem(27);
                    }
                }
            }
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));
            }
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 30));
                Log.i("ddddd", "" + getWheel(R.id.birth_day).getCurrentItem());
                if (getWheel(R.id.birth_day).getCurrentItem() > 29) {
                    getWheel(R.id.birth_day).setCurrentItem(29);
                }
            }
        }
    };

    private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }


    /**
     * Reads each wheel's current item text, parses it into the matching field and returns the
     * three texts joined with hyphens; a null item leaves its field unchanged and appears as
     * "null" in the string.
     */
    public String getAllCode() {
        int pYearCurrent = getWheel(R.id.birth_year).getCurrentItem();
        String year = getWheel(R.id.birth_year).getAdapter().getItem(pYearCurrent);
        if (year != null) {
            ChooseBirthdayActivity.this.year = Integer.parseInt(year);
        }
        int pMouthCurrent = getWheel(R.id.birth_month).getCurrentItem();
        String mouth = getWheel(R.id.birth_month).getAdapter().getItem(pMouthCurrent);
        if (mouth != null) {
            ChooseBirthdayActivity.this.month = Integer.parseInt(mouth);
        }
        int pDayCurrent = getWheel(R.id.birth_day).getCurrentItem();
        String day = getWheel(R.id.birth_day).getAdapter().getItem(pDayCurrent);
        if (day != null) {
            ChooseBirthdayActivity.this.day = Integer.parseInt(day);
        }
        return year + "-" + mouth + "-" + day;
    }
}
