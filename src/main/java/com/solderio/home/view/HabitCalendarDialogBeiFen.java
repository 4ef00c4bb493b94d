/*
 * Bottom-anchored date-range dialog built around a month CalendarView that is limited to the span
 * from today to ten years ahead. builder wires the calendar listeners, hides the optional widgets
 * and wraps the layout in a Dialog; the setters set text and flags; show turns the flags into
 * visibility through setLayout. Range picks land in the shared DialogInfo and in the positive
 * button's text, and that button holds back the caller's listener until both ends are stored. Call
 * builder first, since every setter touches views it creates.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.solderio.home.R;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.DialogInfo;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * 习惯开始时间 结束时间选择 备份
 */

public class HabitCalendarDialogBeiFen {

    private Context context;
    private Dialog dialog;
    private Display display;
    private String type="";
    private View view;
    private LinearLayout lLayout_bg;								//弹窗布局
    private TextView txt_title;        								//标题
    /**
     * Header showing the displayed year and month, kept current by the month-change listener.
     */
    private TextView txt_date;        								//习惯日期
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
     * Start and end picks in epoch milliseconds. A start pick sets both to the same value, so the
     * count reads one day until an end arrives.
     */
    private long timeInMillisStart;
    private long timeInMillisEnd;

    /**
     * Result record filled by the range listener, checked by the positive button and returned by
     * getSaveData.
     */
    private DialogInfo mDialogInfo = new DialogInfo();

    private CalendarView calendarView;


    public HabitCalendarDialogBeiFen(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public HabitCalendarDialogBeiFen builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.habit_calendar_view_alertdialog_beifen, null);
        type="builder";

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);

        calendarView = view.findViewById(R.id.calendarView);

        // The range ends on the same calendar date ten years from now. Calendar.MONTH is
        // zero-based, so 1 is added to match the one-based month that getCurMonth supplies for the
        // start.
        java.util.Calendar max = java.util.Calendar.getInstance();
        max.add(java.util.Calendar.YEAR, 10);
        calendarView.setRange(calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay(),
                max.get(java.util.Calendar.YEAR),
                max.get(java.util.Calendar.MONTH) + 1,
                max.get(java.util.Calendar.DAY_OF_MONTH));


        // These listeners read txt_date and btn_pos, which are assigned further down in builder,
        // so the calendar must not report a change before those lines have run.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                txt_date.setText(year + "年" + month + "月");
            }
        });

        // Out-of-range taps only raise a toast; the stored picks stay unchanged.
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                ToastUitl.showLong("超出可选日期范围");
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                ToastUitl.showLong("超出可选日期范围");
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // When isEnd is true, only the end is recorded and the earlier start is kept.
                if (isEnd) {
                    timeInMillisEnd = calendar.getTimeInMillis();
                    mDialogInfo.setEedTime(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                }else {
                    // A new start resets the end to the same instant and nulls the end string. The
                    // count then shows 1, and confirmation stays blocked until an end is picked.
                    timeInMillisStart = calendar.getTimeInMillis();
                    timeInMillisEnd = timeInMillisStart;
                    mDialogInfo.setStartTime(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    mDialogInfo.setEedTime(null);
                }

                // Example: a start on day 1 and an end on day 5 differ by 345600000 ms, which
                // rounds to 4 and gives 5 days.
                mDialogInfo.setDayCount(getGapCount(timeInMillisStart,timeInMillisEnd)+"");
                btn_pos.setText("确定 (共"+getGapCount(timeInMillisStart, timeInMillisEnd)+"天）");
            }
        });


        txt_title = view.findViewById(R.id.txt_info);
        txt_date = view.findViewById(R.id.txt_date);
        txt_date.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        et_content =  view.findViewById(R.id.et_content);
        et_content.setText("");
        et_content.setVisibility(View.GONE);
        txt_title.setVisibility(View.GONE);  //标题默认gone

        txt_msg =  view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);  //内容默认gone

        txt_point =  view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);  //提示默认gone

        btn_neg =  view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);  //取消gone

        btn_pos =  view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);   //确定gone

        img_line =  view.findViewById(R.id.img_line);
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
     * Dismisses without clearing mDialogInfo, so getSaveData still returns the picks.
     */
    public void save() {
        dialog.dismiss();
    }

    public DialogInfo getSaveData() {
        return mDialogInfo;
    }

    /**
     * Inclusive count rounded from milliseconds. Equal times give 1. An end one day before the
     * start gives 0, and an end two days before gives -1, which is clamped to 0.
     */
    public int getGapCount(long startDate, long endDate){
        int days = (int)Math.round((endDate - startDate)/(double)(3600*24*1000)) + 1;
        days = days < 0 ? 0 : days;
        return days;
    }

    /**
     * 设置标题
     */
    public HabitCalendarDialogBeiFen setTitle(String title) {
        // The flag is applied later by setLayout when show runs.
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
    public HabitCalendarDialogBeiFen setMessage(String msg) {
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
    public HabitCalendarDialogBeiFen setPoint(String point) {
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
    public HabitCalendarDialogBeiFen setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置确定按钮和监听
     */
    public HabitCalendarDialogBeiFen setPositiveButton(String text,
                                                 final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The wrapper checks both dates first, then runs the caller's listener, then dismisses.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "" + null yields "null", so this catches a start that was never set. The range
                // listener only stores non-empty start strings.
                if(("" + mDialogInfo.getStartTime()).equals("null")){
                    ToastUitl.showLong("请选择开始日期");
                    return;
                }
                // A start pick nulls the end string, so this toast appears until an end has been
                // picked.
                if(("" + mDialogInfo.getEedTime()).equals("null")){
                    ToastUitl.showLong("请选择结束日期");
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
    public HabitCalendarDialogBeiFen setNegativeButton(String text,
                                                 final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // Cancelling runs the listener and dismisses with no date check.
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
        // with no date check.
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

        // Two buttons keep their default backgrounds and the divider between them is shown.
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
     * setLayout runs first. The cast requires an Activity context, and a finishing Activity gets
     * no dialog.
     */
    public void show() {
        setLayout();
        if (!((Activity) context).isFinishing()) {
            if(dialog!=null)
                dialog.show();
        }
    }
    /**
     * 创建Dialog
     */
    public static void createAlertDialog(Context context, String title, String msg, String pTitle) {
        // Delegates with cancelable set to true and no positive listener.
        HabitCalendarDialogBeiFen.createAlertDialog(context,true,title,msg,pTitle,null);
    }

    public static void createAlertDialog(Context context, boolean cancelable, String title, String msg, String pTitle, View.OnClickListener positiveClickListener){
        // An empty listener replaces null because the positive wrapper calls it directly.
        if(positiveClickListener==null){
            positiveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }
        // A null context produces no dialog.
        if(context!=null) {
            new HabitCalendarDialogBeiFen(context).builder()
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

        new HabitCalendarDialogBeiFen(context).builder()
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(leftTitle,l)
                .setPositiveButton(rightTitle,r)
                .show();
    }

}
