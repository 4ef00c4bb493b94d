/*
 * Builds a modal dialog with an optional title, message, hint line and up to two buttons, plus
 * three wheel pickers for year, month and day. Either builder() or builder2() must run first,
 * because each one inflates the view, finds the widgets and creates the Dialog that every later
 * setter and show() works on. builder() gives the wheels a fixed range that ends at the current
 * year, while builder2() limits them to a start-to-end window held in a year-to-month-to-days map.
 * Setters record which parts were asked for in the show* flags, and show() turns those flags into
 * visibility and button backgrounds through setLayout(). The negative button checks the picked
 * date with save() or save2(), as the builder field selects, and the result is published through
 * the public static mBirthday, mBirthday2 and mYear strings.
 */
package com.solderio.home.habit.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.adapter.NbWheelAdapter;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.BirthdayContainer;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.TimeMinToMaxUtil;
import com.solderio.home.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HabitAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_point;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    /**
     * Default display of the window manager, read only to size the dialog to 85% of the screen
     * width.
     */
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private View view;
    /**
     * These statics are shared by every instance and are overwritten on each read of the wheels,
     * so they always hold the most recent pick from any dialog.
     */
    public static String mBirthday = "";   //取yyyy-mm-dd
    public static String mBirthday2 = "";  //取yyyy/mm/dd
    public static String mYear = "";
    /**
     * Last values parsed from the wheel items; month is 1-based here because it comes from the
     * adapter text, not from Calendar.
     */
    private int year;
    private int month;
    private int day;
    private int hort;
    private int minute;

    /**
     * The context is kept for inflating and for show(), which casts it to Activity, so it must be
     * an Activity when the dialog is shown.
     */
    public HabitAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Plain date variant: every optional view starts hidden until setLayout() reveals it, and the
     * wheels are seeded with a fixed date.
     */
    public HabitAlertDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.habit_view_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        // Tells the negative button to validate with save(), which only rejects future dates.
        builder = "builder";

        // Seed in year-month-day form; initWheel turns the month into a zero-based index, so this
        // selects year 2017, the eighth month and day 8.
        birthday = "2017-8-8";
        initWheel(R.id.birth_year, birthday);
        initWheel(R.id.birth_month, birthday);
        initWheel(R.id.birth_day, birthday);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Initial selection for the wheels, written by builder() or builder2() before
     * initWheel/initWheel2 read it.
     */
    String birthday;
    /**
     * Bounds in year-month-day form that save2() splits on "-" into three integers, so any value
     * set here needs exactly that shape.
     */
    String startData = "2000-01-01";
    String endData = "2022-12-12";

    /**
     * Ranged variant: both arguments must be "year-month-day" strings with three numeric parts,
     * and the wheels open on the end date.
     */
    public HabitAlertDialog builder2(String startdata, String enddata) {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.habit_view_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        // Makes the negative button validate with save2() against startData and endData.
        builder = "builder2";

        birthday = enddata;
        endData = enddata;
        startData = startdata;
        // The map has to be built before the wheels, because initWheel2 reads each wheel's range
        // from it.
        yMdMap = TimeMinToMaxUtil.betweenDaysMap(startData, endData);
        initWheel2(R.id.birth_year, birthday, yMdMap);
        initWheel2(R.id.birth_month, birthday, yMdMap);
        initWheel2(R.id.birth_day, birthday, yMdMap);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Reads the wheels into the statics, then accepts the pick only if it is not after today; on
     * success the dialog closes, otherwise mBirthday2 is cleared, a toast is shown and the dialog
     * stays open.
     */
    public void save() {
        mBirthday = getAllCode();
        mBirthday2 = getAllCode2();
        mYear = getYear();

        // getAllCode() joins the adapter items with "-", so the split always gives year, month and
        // day in that order.
        String[] birthday = mBirthday.split("-");
        int year = Integer.parseInt(birthday[0]);
        int month = Integer.parseInt(birthday[1]);
        int day = Integer.parseInt(birthday[2]);
        //选中的日期
        BirthdayContainer container = new BirthdayContainer();
        container.setYear(year);
        container.setMmonth(month);
        container.setDay(day);
        // Runs before the range check, so it also runs for dates that are then rejected.
        Helper.calcAge(context, container);

        // Compares field by field; Calendar.MONTH is zero-based, hence the +1. Example: today is
        // the 10th of the current month and day 11 of that month is picked, so year and month
        // match, 11 > 10, and the pick is rejected.
        Calendar c = Calendar.getInstance();
        if (year == c.get(Calendar.YEAR)) {
            if (month == c.get(Calendar.MONTH) + 1) {
                if (day > c.get(Calendar.DAY_OF_MONTH)) {
                    // An empty mBirthday2 is the signal the negative button reads to skip its
                    // listener.
                    mBirthday2 = "";
                    ToastUtils.show("您选择的日期大于当前日期");
                } else {
                    dialog.dismiss();
                }
            } else if (month > c.get(Calendar.MONTH) + 1) {
                mBirthday2 = "";
                ToastUtils.show("您选择的日期大于当前日期");
            } else {
                dialog.dismiss();
            }
        } else if (year > c.get(Calendar.YEAR)) {
            mBirthday2 = "";
            ToastUtils.show("您选择的日期大于当前日期");
        } else {
            //小于当前年份就走到这里了
            dialog.dismiss();
        }
    }

    /**
     * Overwritten with the current year each time a year wheel is set up, so the initial value
     * only applies before that.
     */
    private int yeahNow = 2018;

    /**
     * Same read as save(), but the pick must lie between startData and endData inclusive; a pick
     * below the start returns at once, and a pick within the end bound closes the dialog.
     */
    public void save2() {
        mBirthday = getAllCode();
        mBirthday2 = getAllCode2();
        mYear = getYear();

        String[] birthday = mBirthday.split("-");
        int year = Integer.parseInt(birthday[0]);
        int month = Integer.parseInt(birthday[1]);
        int day = Integer.parseInt(birthday[2]);
        //选中的日期
        BirthdayContainer container = new BirthdayContainer();
        container.setYear(year);
        container.setMmonth(month);
        container.setDay(day);
        Helper.calcAge(context, container);
        String[] startDatetime = startData.split("-");
        int startyear = Integer.parseInt(startDatetime[0]);
        int startmonth = Integer.parseInt(startDatetime[1]);
        int startday = Integer.parseInt(startDatetime[2]);

        String[] endDatetime = endData.split("-");
        int endyear = Integer.parseInt(endDatetime[0]);
        int endmonth = Integer.parseInt(endDatetime[1]);
        int endday = Integer.parseInt(endDatetime[2]);
        Calendar.getInstance();
        // Lower bound: with equal years and months the days decide. Example: start month 3 day 15
        // and a pick of month 3 day 10 in the same year is rejected; an earlier month or year is
        // rejected outright.
        if (startyear == year) {
            if (startmonth == month) {
                if (startday > day) {
                    mBirthday2 = "";
                    ToastUtils.show("您选择的日期小于开始日期");
                    return;
                }
            } else if (startmonth > month) {
                mBirthday2 = "";
                ToastUtils.show("您选择的日期小于开始日期");
                return;
            }
        } else if (startyear > year) {
            mBirthday2 = "";
            ToastUtils.show("您选择的日期小于开始日期");
            return;
        }
        // Upper bound, in the same pattern as save() but against endData instead of today.
        if (year == endyear) {
            if (month == endmonth) {
                if (day > endday) {
                    mBirthday2 = "";
                    ToastUtils.show("您选择的日期大于最大日期");
                } else {
                    dialog.dismiss();
                }
            } else if (month > endmonth) {
                mBirthday2 = "";
                ToastUtils.show("您选择的日期大于最大日期");
            } else {
                dialog.dismiss();
            }
        } else if (year > endyear) {
            mBirthday2 = "";
            ToastUtils.show("您选择的日期大于最大日期");
        } else {
            dialog.dismiss();
        }
    }

    // 根据ID获得WheelView
    private WheelViewHabit getWheel(int id) {
        return (WheelViewHabit) view.findViewById(id);
    }

    /**
     * Sets up one wheel from a "year-month-day" string, or from today when it is empty; the id
     * picks which range and index to apply.
     */
    private void initWheel(int id, String date) {

        final WheelViewHabit wheel = getWheel(id);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (!TextUtils.isEmpty(date)) {
            String[] tmp = date.split("-");
            year = Integer.parseInt(tmp[0]);
            // Converted to a zero-based index so that it lines up with the 1..12 month adapter.
            month = Integer.parseInt(tmp[1]) - 1;
            day = Integer.parseInt(tmp[2]);
        }


        switch (id) {
            // 日
            case R.id.birth_day:
                wheel.setAdapter(new NbWheelAdapter(1, 31));
                // 获得当前日
                wheel.setCurrentItem(day - 1);
                wheel.setLabel("日");
                break;
            // 月
            case R.id.birth_month:
                wheel.setAdapter(new NbWheelAdapter(1, 12));
                // 获得当前月
                wheel.setCurrentItem(month);
                wheel.setLabel("月");
                break;
            // 年
            case R.id.birth_year:
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy");
                String da1 = df1.format(new Date());
                yeahNow = Integer.parseInt(da1);
                Debug.e("yeahNow", "" + yeahNow);
                Debug.e("yeahNow", "" + new NbWheelAdapter(1900, yeahNow));
                wheel.setAdapter(new NbWheelAdapter(1900, yeahNow));
                // Index is the offset from 1900, for example 2017 - 1900 = 117.
                wheel.setCurrentItem(year - 1900);
                wheel.setLabel("年");
                break;
            default:
                break;
        }
        // Both listeners are added to all three wheels, so any wheel change can rebuild the day
        // wheel's range.
        wheel.addChangingListener(changedListener);
        wheel.addScrollingListener(scrolledListener);

        wheel.setCyclic(false);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());

    }

    /**
     * Reads each wheel's current item text, parses it into the year, month and day fields, and
     * writes "year-month-day" to mBirthday; a null item leaves the field unchanged and puts the
     * text "null" into the string.
     */
    public String getAllCode() {
        String code = "";
        String code_year = "";
        String code_month = "";
        String code_day = "";
        int index = getWheel(R.id.birth_year).getCurrentItem();
        code_year = getWheel(R.id.birth_year).getAdapter()
                .getItem(index);
        if (code_year != null) {
            year = Integer.parseInt(code_year);
        }
        index = getWheel(R.id.birth_month).getCurrentItem();
        code_month = getWheel(R.id.birth_month).getAdapter()
                .getItem(index);
        if (code_month != null) {
            month = Integer.parseInt(code_month);
        }

        index = getWheel(R.id.birth_day).getCurrentItem();
        code_day = getWheel(R.id.birth_day).getAdapter()
                .getItem(index);
        if (code_day != null) {
            day = Integer.parseInt(code_day);
        }
        code = code_year + "-" + code_month + "-" + code_day;
        mBirthday = code;
        return code;
    }

    /**
     * Same reading as getAllCode(), but joined with "/" and stored in mBirthday2, which the
     * negative button later tests for emptiness.
     */
    public String getAllCode2() {
        String code = "";
        String code_year = "";
        String code_month = "";
        String code_day = "";
        int index = getWheel(R.id.birth_year).getCurrentItem();
        code_year = getWheel(R.id.birth_year).getAdapter()
                .getItem(index);
        if (code_year != null) {
            year = Integer.parseInt(code_year);
        }
        index = getWheel(R.id.birth_month).getCurrentItem();
        code_month = getWheel(R.id.birth_month).getAdapter()
                .getItem(index);
        if (code_month != null) {
            month = Integer.parseInt(code_month);
        }

        index = getWheel(R.id.birth_day).getCurrentItem();
        code_day = getWheel(R.id.birth_day).getAdapter()
                .getItem(index);
        if (code_day != null) {
            day = Integer.parseInt(code_day);
        }


        code = code_year + "/" + code_month + "/" + code_day;
        mBirthday2 = code;
        return code;
    }

    /**
     * Updates only the year field and mYear.
     */
    public String getYear() {
        String code = "";
        String code_year = "";
        int index = getWheel(R.id.birth_year).getCurrentItem();
        code_year = getWheel(R.id.birth_year).getAdapter()
                .getItem(index);
        if (code_year != null) {
            this.year = Integer.parseInt(code_year);
        }
        code = code_year;
        mYear = code;
        return code;
    }

    /**
     * Updates the month field but no static string.
     */
    public String getMonth() {
        int index = getWheel(R.id.birth_month).getCurrentItem();
        String month = getWheel(R.id.birth_month).getAdapter()
                .getItem(index);
        if (month != null) {
            this.month = Integer.parseInt(month);
        }
        return month;
    }

    public String getDay() {
        int index = getWheel(R.id.birth_day).getCurrentItem();
        String day = getWheel(R.id.birth_day).getAdapter()
                .getItem(index);
        if (day != null) {
            this.day = Integer.parseInt(day);
        }
        return day;
    }

    /**
     * True while a drag is in progress, so the change listeners skip the rebuild until
     * onScrollingFinished does it once.
     */
    private boolean wheelScrolled = false;
    private OnWheelScrollListenerHabit scrolledListener = new OnWheelScrollListenerHabit() {
        public void onScrollingStarted(WheelViewHabit wheel) {
            wheelScrolled = true;

        }

        // After a drag, re-reads the wheels and sizes the day wheel to the selected month. Leap
        // year example: 2000 is divisible by 400, so February gets 29 days; 1900 is divisible by
        // 100 but not 400, so it gets 28.
        public void onScrollingFinished(WheelViewHabit wheel) {
            wheelScrolled = false;

            getAllCode();
            //实现滚动系统自动调整日期，年月日是2月：即平年为28天，闰年是29天；
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                if (month == 2) {
                    if (getWheel(R.id.birth_day) != null) {
                        getWheel(R.id.birth_day).setAdapter(
                                new NbWheelAdapter(1, 29));
                        // Index 28 is day 29; clamping keeps the selection inside the shorter
                        // adapter.
                        if (getWheel(R.id.birth_day).getCurrentItem() > 28) {
                            getWheel(R.id.birth_day).setCurrentItem(28);
                        }

                    }
                }
            } else if (month == 2) {
                getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 28));
                if (getWheel(R.id.birth_day).getCurrentItem() > 27) {
                    getWheel(R.id.birth_day).setCurrentItem(27);
                }

            }
            // A 31-day range fits every index, so no clamping is needed here.
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));

            }
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 30));
                Log.i("ddddd", getWheel(R.id.birth_day).getCurrentItem() + "");
                // Index 29 is day 30, the last item of a 30-day month.
                if (getWheel(R.id.birth_day).getCurrentItem() > 29) {
                    getWheel(R.id.birth_day).setCurrentItem(29);
                }
            }


        }
    };

    /**
     * Runs the same day-range rebuild for changes that are not part of a drag, such as
     * setCurrentItem calls.
     */
    private OnWheelChangedListenerHabit changedListener = new OnWheelChangedListenerHabit() {
        public void onChanged(WheelViewHabit wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
                getAllCode();
                //实现滚动系统自动调整日期，年月日是2月：即平年为28天，闰年是29天；
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    if (month == 2) {
                        if (getWheel(R.id.birth_day) != null) {
                            getWheel(R.id.birth_day).setAdapter(
                                    new NbWheelAdapter(1, 29));
                            if (getWheel(R.id.birth_day).getCurrentItem() > 28) {
                                getWheel(R.id.birth_day).setCurrentItem(28);
                            }

                        }
                    }
                } else if (month == 2) {

                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 28));
                    if (getWheel(R.id.birth_day).getCurrentItem() > 27) {
                        getWheel(R.id.birth_day).setCurrentItem(27);
                    }
                }
                if (month == 1 || month == 3 || month == 5 || month == 7
                        || month == 8 || month == 10 || month == 12) {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));

                }
                if (month == 4 || month == 6 || month == 9 || month == 11) {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 30));
                    Log.i("ddddd", getWheel(R.id.birth_day).getCurrentItem() + "");
                    if (getWheel(R.id.birth_day).getCurrentItem() > 29) {
                        getWheel(R.id.birth_day).setCurrentItem(29);
                    }
                }

            }
        }
    };


    /**
     * Ranged setup: each wheel spans only the values in yMdMap, and the month stays 1-based here,
     * so every index is an offset from that wheel's minimum.
     */
    private void initWheel2(int id, String date, Map<Integer, Map<Integer, List<Integer>>> yMdMap) {

        final WheelViewHabit wheel = getWheel(id);

        // 获取日期
        String current_date = date;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (!TextUtils.isEmpty(current_date)) {
            String[] tmp = current_date.split("-");
            year = Integer.parseInt(tmp[0]);
            month = Integer.parseInt(tmp[1]);
            day = Integer.parseInt(tmp[2]);
        }

        switch (id) {
            // 日
            case R.id.birth_day:
                List<Integer> listMinDay = new ArrayList<>();
                // Requires the seed year to be a key of yMdMap, since dmap is used without a null
                // check.
                Map<Integer, List<Integer>> dmap = yMdMap.get(year);
                if (dmap.containsKey(month)) {
                    listMinDay = dmap.get(month);
                }

                if (listMinDay != null && listMinDay.size() > 0) {

                    // The smallest and largest listed days set a continuous range. Example: days
                    // 10..31 with a seed day of 15 give index 15 - 10 = 5.
                    Integer minDay = Collections.min(listMinDay);
                    Integer maxDay = Collections.max(listMinDay);
                    wheel.setAdapter(new NbWheelAdapter(minDay, maxDay));
                    wheel.setCurrentItem(day - minDay);
                } else {
                    wheel.setAdapter(new NbWheelAdapter(1, 31));
                    // 获得当前日
                    wheel.setCurrentItem(day);
                }

                wheel.setLabel("日");
                break;
            // 月
            case R.id.birth_month:

                Map<Integer, List<Integer>> mmap = yMdMap.get(year);
                // Month range of the seed year. Example: months 3..12 with a seed month of 5 give
                // index 2.
                Integer minMonth = TimeMinToMaxUtil.getMinKey(mmap);
                Integer maxMonth = TimeMinToMaxUtil.getMaxKey(mmap);
                wheel.setAdapter(new NbWheelAdapter(minMonth, maxMonth));
                // 获得当前月
                wheel.setCurrentItem(month - minMonth);
                wheel.setLabel("月");
                break;
            // 年
            case R.id.birth_year:
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy");
                String da1 = df1.format(new Date());
                yeahNow = Integer.parseInt(da1);
                // The year range comes from the smallest and largest keys of the outer map rather
                // than from 1900.
                Integer miniYear = TimeMinToMaxUtil.getMinKey2(yMdMap);
                Integer maxYear = TimeMinToMaxUtil.getMaxKey2(yMdMap);
                Debug.e("yeahNow", "" + maxYear);
                Debug.e("yeahNow", "" + new NbWheelAdapter(miniYear, maxYear));
                wheel.setAdapter(new NbWheelAdapter(miniYear, maxYear));
                wheel.setCurrentItem(year - miniYear);
                wheel.setLabel("年");
                break;
            default:
                break;
        }
        // The ranged listeners replace the plain ones, so the day limits follow the map instead of
        // the calendar.
        wheel.addChangingListener(changedListener2);
        wheel.addScrollingListener(scrolledListener2);

        wheel.setCyclic(false);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());

    }

    /**
     * Year to month to list of days; filled only by builder2(), so it stays empty under builder().
     */
    private Map<Integer, Map<Integer, List<Integer>>> yMdMap = new HashMap<>();

    /**
     * After a change outside a drag, re-reads the wheels and rebuilds the month and day ranges for
     * the selected year; the current items are left as they are.
     */
    private OnWheelChangedListenerHabit changedListener2 = new OnWheelChangedListenerHabit() {
        public void onChanged(WheelViewHabit wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
                getAllCode();
                // The selected year has to be a key of the map, because outerMap is used without a
                // null check.
                Map<Integer, List<Integer>> outerMap = yMdMap.get(year);
                //在ymap中找到当前年份对应的月份范围
                Integer minMonth = TimeMinToMaxUtil.getMinKey(outerMap);
                Integer maxMonth = TimeMinToMaxUtil.getMaxKey(outerMap);

                if (getWheel(R.id.birth_month) != null) {
                    getWheel(R.id.birth_month).setAdapter(new NbWheelAdapter(minMonth, maxMonth));
                }
                //遍历ymap找到当前月份对应的日
                if (getWheel(R.id.birth_day) != null) {
                    List<Integer> listDay = new ArrayList<>();
                    // If the selected month has no entry for that year, the day wheel falls back
                    // to 1..31.
                    listDay = outerMap.get(month);
                    if (listDay != null) {
                        Integer minDay = Collections.min(listDay);
                        Integer maxDay = Collections.max(listDay);
                        getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(minDay, maxDay));
                    } else {
                        getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));
                    }
                }
            }
        }
    };

    /**
     * Applies the same map-driven rebuild once a drag ends.
     */
    private OnWheelScrollListenerHabit scrolledListener2 = new OnWheelScrollListenerHabit() {
        public void onScrollingStarted(WheelViewHabit wheel) {
            wheelScrolled = true;

        }

        public void onScrollingFinished(WheelViewHabit wheel) {
            wheelScrolled = false;
            getAllCode();
            Map<Integer, List<Integer>> outerMap = yMdMap.get(year);
            //在ymap中找到当前年份对应的月份范围
            Integer minMonth = TimeMinToMaxUtil.getMinKey(outerMap);
            Integer maxMonth = TimeMinToMaxUtil.getMaxKey(outerMap);

            if (getWheel(R.id.birth_month) != null) {
                getWheel(R.id.birth_month).setAdapter(new NbWheelAdapter(minMonth, maxMonth));
            }
            //遍历ymap找到当前月份对应的日
            if (getWheel(R.id.birth_day) != null) {
                List<Integer> listDay = new ArrayList<>();
                listDay = outerMap.get(month);
                if (listDay != null) {
                    Integer minDay = Collections.min(listDay);
                    Integer maxDay = Collections.max(listDay);
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(minDay, maxDay));
                } else {
                    getWheel(R.id.birth_day).setAdapter(new NbWheelAdapter(1, 31));
                }
            }
        }
    };

    /**
     * An empty string becomes the default text; the flag makes setLayout() show the title.
     */
    public HabitAlertDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17);
        txt_title.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    public HabitAlertDialog setMessage(String msg) {
        showMsg = true;

        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    /**
     * Unlike the title and message, only the text is set here, with no size or color.
     */
    public HabitAlertDialog setPoint(String msg) {
        showPoint = true;

        if ("".equals(msg)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(msg);
        }

        return this;
    }

    /**
     * Needs dialog, so a builder method must have run first.
     */
    public HabitAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The listener is called directly before the dialog closes, so it must not be null; the button
     * always closes the dialog after it runs.
     */
    public HabitAlertDialog setPositiveButton(String text,
                                         final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("取消");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * This button does not close the dialog itself: save() or save2() close it only when the date
     * passes, and the listener runs only after a successful check.
     */
    public HabitAlertDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {

        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("确定");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (builder.equals("builder2")) {
                    save2();
                } else {
                    save();
                }

                // getAllCode2() gives a non-empty "year/month/day" string, so an empty value here
                // can only come from a rejection in save() or save2().
                if (!mBirthday2.equals("")) { //不是空说明通过了
                    listener.onClick(v);
                }

            }
        });
        return this;
    }

    /**
     * Turns the flags into visibility: with neither title nor message, a default title is shown;
     * with no button, a single positive button just closes the dialog; with both buttons, they get
     * left and right backgrounds and the divider appears.
     */
    private void setLayout() {

        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        if (showPoint) {
            txt_point.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }
    }

    /**
     * Lays out first, then shows only if the Activity is not finishing; the cast throws if the
     * context is not an Activity.
     */
    public void show() {
        setLayout();

        if (((Activity) context).isFinishing()) {
            return;
        }

        if (dialog != null) {
            dialog.show();
        }

    }

    /**
     * One-button shortcut: cancelable, with a listener that does nothing.
     */
    public static void createAlertDialog(Context context, String title, String message, String right) {
        createAlertDialog(context, true, title, message, right, null);
    }

    public static void createAlertDialog(Context context, boolean cancancel, String title,
                                         String message, String right, View.OnClickListener
                                                 rightListener) {
        // A no-op listener replaces null, because setPositiveButton calls its listener
        // unconditionally.
        if (rightListener == null) {
            rightListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        // Nothing is shown for a null context.
        if (context != null) {
            new HabitAlertDialog(context).builder().setCancelable(cancancel)
                    .setTitle(title)
                    .setMessage(message).setPositiveButton(right, rightListener).show();
        }
    }

    /**
     * Two-button shortcut: the left text and listener go to the negative button, which runs the
     * save() date check, built by builder().
     */
    public static void createAlertDialog(Context context, boolean cancancel, String title, String
            message, String leftText, View.OnClickListener leftOnClickListener,
                                         String rightText, View.OnClickListener
                                                 rightOnClickListener) {
        if (leftOnClickListener == null) {
            leftOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }

        if (rightOnClickListener == null) {
            rightOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        new HabitAlertDialog(context).builder().setCancelable(cancancel)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftText, leftOnClickListener)
                .setPositiveButton(rightText, rightOnClickListener)
                .show();
    }

    /**
     * "builder" or "builder2": set at construction and overwritten by whichever builder method
     * runs, and read by the negative button to choose save() or save2().
     */
    String builder = "builder";

}
