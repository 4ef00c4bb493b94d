/*
 * Bottom-anchored date-range dialog: builder inflates the layout, hides the text, button and
 * divider widgets and wraps the view in a Dialog; the set* methods fill text and raise flags; show
 * turns those flags into visibility through setLayout and then displays it. The embedded
 * DayPickerView reports picks through the DatePickerController callbacks, which fill the shared
 * DialogInfo and rewrite the positive button with a day count. Once setPositiveButton is used,
 * that button refuses to close until both a start and an end are stored. Calls must run builder,
 * then setters, then show, because the setters use views that builder creates.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.DialogInfo;

/**
 * 习惯开始时间 结束时间选择
 */

public class HabitCalendarDialog implements DatePickerController {

    private Context context;
    private Dialog dialog;
    private Display display;
    private String type="";
    private View view;
    private LinearLayout	lLayout_bg;										//弹窗布局
    private TextView txt_title;        								//标题
    private TextView txt_msg;                                       //内容
    private TextView txt_point;
    private Button btn_neg;                                         //左边按钮
    private Button btn_pos;                                         //右边按钮
    private ImageView img_line;                                     //横向分割线
    private EditText et_content;                                        //编辑框
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Calendar list whose picks arrive at onDayOfMonthSelected and onDateRangeSelected, because
     * builder registers this object as its controller.
     */
    private DayPickerView pickerView;
    /**
     * Epoch milliseconds of the earlier and later picked day; onDateRangeSelected puts them in
     * order before getGapCount uses them.
     */
    private long timeInMillisStart;
    private long timeInMillisEnd;

    /**
     * Result record shared by the pick callbacks, the positive-button check and getSaveData;
     * dismissing the dialog does not clear it.
     */
    private DialogInfo mDialogInfo = new DialogInfo();

    public HabitCalendarDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public HabitCalendarDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.habit_calendar_view_alertdialog, null);
        type="builder";
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        pickerView = (DayPickerView) view.findViewById(R.id.pickerView);
        // Without this registration, date picks would never reach mDialogInfo or the positive
        // button text.
        pickerView.setController(this);
        txt_title = (TextView) view.findViewById(R.id.txt_info);

        et_content = (EditText) view.findViewById(R.id.et_content);
        et_content.setText("");
        et_content.setVisibility(View.GONE);
        txt_title.setVisibility(View.GONE);  //标题默认gone

        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);  //内容默认gone

        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);  //提示默认gone

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);  //取消gone

        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);   //确定gone

        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);  //分割线gone

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // A background as wide as the display, together with bottom gravity, makes the dialog span
        // the lower edge of the screen.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
    /**
     * Closes without touching mDialogInfo, so getSaveData still returns the picks afterwards.
     */
    public void save() {
        dialog.dismiss();
    }

    /**
     * Returns the live instance that the callbacks keep changing, not a snapshot.
     */
    public DialogInfo getSaveData() {
        return mDialogInfo;
    }

    /**
     * Inclusive day count. Start and end on the same day give 0 + 1 = 1. Ends two days apart
     * (172800000 ms) give 2 + 1 = 3. An end three days before the start gives -3 + 1 = -2, which
     * is clamped to 0.
     */
    public int getGapCount(long startDate, long endDate){
        // The difference is rounded to whole days, so an hour gained or lost to daylight saving
        // does not change the count.
        int days = (int)Math.round((endDate - startDate)/(double)(3600*24*1000)) + 1;
        days = days < 0 ? 0 : days;
        return days;
    }

    /**
     * 设置标题
     */
    public HabitCalendarDialog setTitle(String title) {
        // The flag only records the request; setLayout applies the visibility when show runs.
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17.0f);
        return this;
    }

    /**
     * 设置内容
     */
    public HabitCalendarDialog setMessage(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setText(msg);
        }
        txt_msg.setTextSize(15.0f);
        txt_msg.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    /**
     * 设置提示文字
     */
    public HabitCalendarDialog setPoint(String point) {
        showPoint = true;
        if ("".equals(point)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(point);
        }
        return this;
    }


    /**
     * Must follow builder, since the Dialog it configures is created there.
     */
    public HabitCalendarDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置确定按钮和监听
     */
    public HabitCalendarDialog setPositiveButton(String text,
                                                 final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The wrapper checks the picked dates before it calls the caller's listener, so the
        // listener runs only once both ends exist, and the dialog closes after it returns.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null start into the text "null", so a null start
                // and an empty start both count as not chosen; either one keeps the dialog open
                // and shows a toast.
                if(("" + mDialogInfo.getStartTime()).equals("null") || ("" + mDialogInfo.getStartTime()).equals("")){
                    ToastUitl.showLong("请选择开始或结束日期");
                    return;
                }
                // The end date follows the same rule. onDayOfMonthSelected and the unfinished
                // branch of onDateRangeSelected both store an empty end, so the dialog cannot be
                // confirmed until a full range is picked.
                if(("" + mDialogInfo.getEedTime()).equals("null") || ("" + mDialogInfo.getEedTime()).equals("")){
                    ToastUitl.showLong("请选择开始或结束日期");
                    return;
                }
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置取消按钮和监听
     */
    public HabitCalendarDialog setNegativeButton(String text,
                                                 final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // Unlike the positive button, cancelling runs the listener and dismisses with no date
        // check.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置Dialog页面
     */
    private void setLayout() {
        // When neither a title nor a message was requested, a default title is shown.
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);  //显示
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        if (showPoint) {
            txt_point.setVisibility(View.VISIBLE);
        }


        // When no button was requested, the positive button becomes a lone dismiss-only button
        // with the single-button background and no date check.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos
                    .setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg
                    .setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }
    }


    /**
     * setLayout must run first so the flags gathered by the setters become visibility changes.
     */
    public void show() {
        setLayout();
        // The cast requires the dialog to be built from an Activity; if that Activity is
        // finishing, nothing is shown.
        if (!((Activity) context).isFinishing()) {
            if(dialog!=null)
                dialog.show();
        }
    }
    /**
     * 创建Dialog
     */
    public static void createAlertDialog(Context context,String title,String msg,String pTitle) {
        HabitCalendarDialog.createAlertDialog(context,true,title,msg,pTitle,null);
    }

    public static void createAlertDialog(Context context, boolean cancelable, String title,String msg,String pTitle, View.OnClickListener positiveClickListener){
        // An empty listener replaces null because the positive wrapper calls listener.onClick
        // directly.
        if(positiveClickListener==null){
            positiveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }
        // A null context produces no dialog instead of reaching the constructor.
        if(context!=null) {
            new HabitCalendarDialog(context).builder()
                    .setCancelable(cancelable)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(pTitle, positiveClickListener)
                    .show();
        }
    }
    public static void createAlertDialog(Context context, boolean cancelable, String title, String msg
            , String leftTitle, View.OnClickListener l,String rightTitle, View.OnClickListener r){
        // Null listeners are replaced with empty ones because each button wrapper calls its
        // listener directly.
        if(l==null){
            l = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }

        if(r==null){
            r = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }

        new HabitCalendarDialog(context).builder()
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(leftTitle,l)
                .setPositiveButton(rightTitle,r)
                .show();
    }

    /**
     * A single tapped day counts as one day. It also empties the end string and zeroes
     * timeInMillisEnd, leaving the start as it was, so the positive button still rejects
     * confirmation.
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        Log.e("Day Selected", day + " / " + month + " / " + year);
        timeInMillisEnd = 0;
        btn_pos.setText("确定 (共1天）");
        mDialogInfo.setDayCount("1");
        mDialogInfo.setEedTime("");

    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        Debug.e("selectedDays",String.valueOf(selectedDays.getFirst()) + String.valueOf(selectedDays.getLast()));
        SimpleMonthAdapter.CalendarDay first = selectedDays.getFirst();
        SimpleMonthAdapter.CalendarDay last = selectedDays.getLast();
        int year1 = first.getYear();
        int month1 = first.getMonth();
        int day1 = first.getDay();

        int year2 = last.getYear();
        int month2 = last.getMonth();
        int day2 = last.getDay();
        // The millisecond times drive the ordering and the day count. The year-month-day strings
        // are built from the CalendarDay fields as returned, joined with hyphens.
        long timeInMillis1 = first.getDate().getTime();
        long timeInMillis2 = last.getDate().getTime();

        Debug.e("selectedDays1",year1 + "-" + month1 + "-" + day1);
        Debug.e("selectedDays2",year2 + "-" + month2 + "-" + day2);


        // A last-day time that is not positive is treated as an unfinished range: only the start
        // is stored, the end is emptied and the count is 0.
        if(timeInMillis2 > 0){
            // The two picks may come in either order, so the earlier one becomes the start.
            // Example: first on day 10 and last on day 7 give start day 7 and end day 10, so the
            // count is 3 + 1 = 4. Equal times fall to the else branch, which swaps identical
            // values and gives 1.
            if(timeInMillis2-timeInMillis1>0) {
                timeInMillisStart = timeInMillis1;
                timeInMillisEnd = timeInMillis2;
                mDialogInfo.setStartTime(year1 + "-" + month1 + "-" + day1);
                mDialogInfo.setEedTime(year2 + "-" + month2 + "-" + day2);
            }else {
                timeInMillisStart = timeInMillis2;
                timeInMillisEnd = timeInMillis1;
                mDialogInfo.setEedTime(year1 + "-" + month1 + "-" + day1);
                mDialogInfo.setStartTime(year2 + "-" + month2 + "-" + day2);
            }

            mDialogInfo.setDayCount(getGapCount(timeInMillisStart,timeInMillisEnd)+"");
            // This replaces any text passed to setPositiveButton with the day count.
            btn_pos.setText("确定 (共"+getGapCount(timeInMillisStart, timeInMillisEnd)+"天）");
        }else {
            mDialogInfo.setStartTime(year1 + "-" + month1 + "-" + day1);
            btn_pos.setText("确定 (共0天）");
            mDialogInfo.setDayCount("0");
            mDialogInfo.setEedTime("");
        }
    }

    @Override
    public int getMaxYear() {
        return 2050;
    }
}
