/*
 * Shows a dialog anchored to the bottom of the screen for choosing a work-time length. It has a
 * day list (a placeholder, full day and half day) and a 24-entry hour list, and both write into
 * one shared ActivityInfo that records the picked day aid and name and the picked hour. Callers
 * must run builder() first, because it inflates every view the setters and show() touch, then
 * chain the setters and end with show(). When the positive button accepts a choice, it turns it
 * into a number of hours and sends it in a GET request. handler3 dismisses the dialog and calls
 * the caller's listener only on the success reply.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitSelectorAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.HabitsListAboutTaskBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each builder() call appends three day entries and 24 hour entries to the list fields without
 * clearing them first, so the lists grow with every call on the same instance.
 */
public class ReviseTimeSelectorDialog {
    private View view;
    private View mView;
    private HabitsListAboutTaskBean habitAllListBean;
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean> mHabitsAll = new ArrayList<>();
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private HabitSelectorAdapter habitSelectorAdapter1,habitSelectorAdapter2;
    private String type = "";
    /**
     * 除title外文本
     */
    private TextView txt_msg;
    /**
     * 难顶提示
     */
    private TextView txt_point;
    private TextView h_tv;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    /**
     * Used only in builder() to stretch lLayout_bg to the full display width.
     */
    private Display display;
    private EditText et_content;
    private RecyclerView rcyl_eng;
    private RecyclerView rcyl_habit;
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean.HabitsBean> mHabits = new ArrayList<>();
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * mActivityList1 backs the day list shown in rcyl_eng, and mActivityList2 backs the hour list
     * shown in rcyl_habit; the click handlers index them by adapter position.
     */
    private List<ActivityInfo> mActivityList1 = new ArrayList<>();
    private List<ActivityInfo> mActivityList2 = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Shared result of the day and hour taps: aid and name come from the tapped day entry,
     * description holds the tapped hour as a string, and the selector flag turns true once any
     * entry has been picked.
     */
    private ActivityInfo mSelectoyActivityInfo = new ActivityInfo();

    /**
     * handler3 receives the reply to the work-day request sent by the positive button; the other
     * two are built in iniHanlder but no request in this class is sent to them.
     */
    private AppHandler handler3, getAllHabitsHandler,getAllHabitsHandler2;

    public ReviseTimeSelectorDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * Last accepted choice, written only by the positive button: mDays becomes "1" or "0.5" and
     * mHours the hour string used to build the request number.
     */
    private String mDaysName = "1";
    private String mDays = "0";
    private String mHours = "0";

    /**
     * Must run before any setter or show(), since those dereference the views found here; it
     * returns this so the setters can be chained.
     */
    public ReviseTimeSelectorDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.revise_time_selector_view_alertdialog, null);
        type = "builder";

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        et_content = (EditText) view.findViewById(R.id.et_content);
        rcyl_eng = (RecyclerView) view.findViewById(R.id.rcyl_eng);
        rcyl_habit = (RecyclerView) view.findViewById(R.id.rcyl_habit);
        et_content.setText("");
        // The text input is cleared and hidden, so this dialog takes its value only from the two
        // lists.
        et_content.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Each RecyclerView gets its own LinearLayoutManager because one LayoutManager can't be
        // attached to two RecyclerViews at once.
        rcyl_eng.setLayoutManager(linearLayoutManager);
        rcyl_habit.setLayoutManager(linearLayoutManager1);
        // Title, message, hint, both buttons and the divider all start hidden; setLayout makes
        // visible only the parts the setters flagged.
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        h_tv = (TextView) view.findViewById(R.id.h_tv);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        // Bottom gravity plus a width equal to the display width makes the dialog sit across the
        // whole bottom edge, with height wrapping its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        // Creating the handlers here ensures handler3 exists before any positive click can pass it
        // to the request.
        iniHanlder();
        if (AppContext.appContext.getUser_2().getRoleId()==16) {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        } else {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        }

        // Runs after both RecyclerViews have layout managers, because it attaches the adapters and
        // their click listeners.
        iniData();
        return this;
    }

    /**
     * With true, it drops the first day entry, which after builder() is the aid "0" placeholder,
     * if the list isn't empty; in both branches the hour header and list stay hidden.
     */
    public void setRequest(boolean onleytwo) {
        if (onleytwo) {
                h_tv.setVisibility(View.GONE);
                rcyl_habit.setVisibility(View.GONE);
                if (mActivityList1.size()>0) {
                    mActivityList1.remove(0);
                }
        } else {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        }
    }

    private void iniHanlder() {
        // On the success code it dismisses the dialog and forwards the view and listener that the
        // positive button stored; on the failure code it shows msg.obj as a short toast.
        handler3 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        // Dismiss comes first, so the caller's listener runs with the dialog
                        // already closed; mListener and mView were set by the positive button that
                        // sent the request.
                        ReviseTimeSelectorDialog.this.dialog.dismiss();
                        mListener.onClick(mView);
                        break;
                    // 请求失败
                    case 269484033:
                        ToastUitl.showShort(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        getAllHabitsHandler2 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        Debug.e("getAllHabitsHandler",(String) msg.obj+"");
                        habitAllListBean = JsonUtil.json2Bean((String) msg.obj, HabitsListAboutTaskBean.class);
                        if (habitAllListBean!=null) {
                            if (habitAllListBean.getHabitTypeDatas() != null) {
                                mHabitsAll = habitAllListBean.getHabitTypeDatas();
                                if (mHabitsAll != null && mHabitsAll.size() > 0) {
                                    for (int i = 0; i < mHabitsAll.size(); i++) {
                                        ActivityInfo activityInfo = new ActivityInfo();
                                        activityInfo.setCanSelector(true);
                                        if (i == 0) {
                                            activityInfo.setSelector(true);
                                        } else {
                                            activityInfo.setSelector(false);
                                        }
                                        activityInfo.setAid(i + "");
                                        activityInfo.setActivetyName(mHabitsAll.get(i).getTypeName());
                                        mActivityList1.add(activityInfo);
                                        if (i==0) {
                                            if (mHabitsAll.get(i).getHabits().size()>0) {
                                                mHabits.addAll(mHabitsAll.get(i).getHabits());
                                            }
                                        }
                                    }
                                } else {
                                    ToastUitl.showLong("暂无可添加习惯");
                                }
                            }

                        }

                        habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
                        rcyl_eng.setAdapter(habitSelectorAdapter1);


                        if (mHabits != null && mHabits.size() > 0) {
                            for (int i = 0; i < mHabits.size(); i++) {
                                ActivityInfo activityInfo = new ActivityInfo();
                                activityInfo.setCanSelector(true);
                                activityInfo.setSelector(false);
                                activityInfo.setAid(mHabits.get(i).getHabitId() + "");
                                activityInfo.setActivetyName(mHabits.get(i).getHabitName() + "");
                                mActivityList2.add(activityInfo);
                            }
                        }


                        habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
                        rcyl_habit.setAdapter(habitSelectorAdapter2);

                        habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ActivityInfo selects = mActivityList1.get(position);
                                if (selects.isSelector()) {
                                    selects.setSelector(false);
                                } else {
                                    selects.setSelector(true);
                                }
                                for (int i = 0; i < mActivityList1.size(); i++) {
                                    if (i != position) {
                                        mActivityList1.get(i).setSelector(false);
                                    }
                                }
                                habitSelectorAdapter1.notifyDataSetChanged();
                                mHabits.clear();
                                if (mHabitsAll != null && mHabitsAll.size() > 0) {
                                    for (int i = 0; i < mHabitsAll.size(); i++) {
                                        if (selects.getActivetyName().equals(mHabitsAll.get(i).getTypeName())) {
                                            mHabits.addAll(mHabitsAll.get(i).getHabits());
                                        }
                                    }

                                }
                            }
                        });

                        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ActivityInfo selects = mActivityList2.get(position);
                                if (selects.isSelector()) {
                                    selects.setSelector(false);
                                } else {
                                    selects.setSelector(true);
                                    mSelectoyActivityInfo = selects;
                                }
                                for (int i = 0; i < mActivityList2.size(); i++) {
                                    if (i != position) {
                                        mActivityList2.get(i).setSelector(false);
                                    }
                                }
                                habitSelectorAdapter2.notifyDataSetChanged();

                            }
                        });
                        break;
                    // 请求失败
                    case 269484033:
                        ToastUtils.show(ReviseTimeSelectorDialog.this.context, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
    /**
     * Resets the result before any tap: name "" and selector false make the positive guard reject,
     * and description "0" means hours default to 0 when no hour entry is tapped.
     */
    private void iniData(){
        this.mSelectoyActivityInfo.setSelector(false);
        this.mSelectoyActivityInfo.setActivetyName("");
        this.mSelectoyActivityInfo.setAid("1");
        this.mSelectoyActivityInfo.setDescription("0");
        // Builds the three day entries with aid "0", "1" and "2"; the positive button treats aid
        // "2" as a half day and every other aid as a full day.
        for (int i = 0; i < 3; i++) {
            if (i==0) {
                ActivityInfo activityInfo = new ActivityInfo();
                activityInfo.setCanSelector(true);
                activityInfo.setSelector(false);
                activityInfo.setAid("0");
                activityInfo.setActivetyName("请选择");
                mActivityList1.add(activityInfo);
            }else if (i==1) {
                ActivityInfo activityInfo = new ActivityInfo();
                activityInfo.setCanSelector(true);
                activityInfo.setSelector(false);
                activityInfo.setAid("1");
                activityInfo.setActivetyName("一天");
                mActivityList1.add(activityInfo);
            }else if (i==2) {
                ActivityInfo activityInfo = new ActivityInfo();
                activityInfo.setCanSelector(true);
                activityInfo.setSelector(false);
                activityInfo.setAid("2");
                activityInfo.setActivetyName("半天");
                mActivityList1.add(activityInfo);
            }
        }
        // 24 hour entries for 0 to 23, each with the hour as both aid and name, so a tapped
        // entry's aid can be parsed as an integer later.
        for (int i = 0; i < 24; i++) {
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setCanSelector(true);
            if (i == 0) {
                activityInfo.setSelector(false);
            } else {
                activityInfo.setSelector(false);
            }
            activityInfo.setAid(i + "");
            activityInfo.setActivetyName(i + "");
            mActivityList2.add(activityInfo);
        }


        habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
        rcyl_eng.setAdapter(habitSelectorAdapter1);

        habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
        rcyl_habit.setAdapter(habitSelectorAdapter2);

        // Day taps toggle the tapped entry, copy its aid and name into the result, and clear every
        // other entry, so at most one day is marked at a time.
        habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo selects = mActivityList1.get(position);
                if (selects.isSelector()) {
                    selects.setSelector(false);
                    // Deselecting only blanks the name and keeps the aid and the true selector
                    // flag; the blank name alone is what makes the positive guard reject.
                    mSelectoyActivityInfo.setActivetyName("");
                } else {
                    selects.setSelector(true);
                    mSelectoyActivityInfo.setAid(selects.getAid());
                    mSelectoyActivityInfo.setActivetyName(selects.getActivetyName());
                    mSelectoyActivityInfo.setSelector(true);
                }
                for (int i = 0; i < mActivityList1.size(); i++) {
                    if (i != position) {
                        mActivityList1.get(i).setSelector(false);
                    }
                }
                habitSelectorAdapter1.notifyDataSetChanged();

                // A day tap submits at once by running whatever click listener btn_pos has at that
                // moment, normally the one set by setPositiveButton, using the hour currently held
                // in description.
                btn_pos.performClick();
            }
        });

        // Hour taps keep a single marked entry the same way; only a selecting tap writes the hour
        // into description, so deselecting leaves the previous hour in place.
        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo selects = mActivityList2.get(position);
                if (selects.isSelector()) {
                    selects.setSelector(false);
                } else {
                    selects.setSelector(true);
                    mSelectoyActivityInfo.setDescription(selects.getAid());
                    mSelectoyActivityInfo.setSelector(true);
                }
                for (int i = 0; i < mActivityList2.size(); i++) {
                    if (i != position) {
                        mActivityList2.get(i).setSelector(false);
                    }
                }
                habitSelectorAdapter2.notifyDataSetChanged();

            }
        });
    }

    /**
     * Closes the dialog without sending the request or calling any listener.
     */
    public void save() {
        dialog.dismiss();
    }

    /**
     * Returns the shared result object itself, so later taps change what a caller holding it sees.
     */
    public ActivityInfo getSaveData() {
        return mSelectoyActivityInfo;
    }

    /**
     * An empty title is replaced by a default label; showTitle makes setLayout show the title
     * view.
     */
    public ReviseTimeSelectorDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17);
        return this;
    }




    /**
     * @param msg       文本
     */
    public ReviseTimeSelectorDialog setMessage(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setText(msg);
        }
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    /**
     * An empty hint falls back to a default prompt; showPoint makes setLayout show the hint view.
     */
    public ReviseTimeSelectorDialog setPoint(String msg) {
        showPoint = true;
        if ("".equals(msg)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(msg);
        }
        return this;
    }

    /**
     * Forwarded straight to the Dialog, so it controls whether back and outside taps close it.
     */
    public ReviseTimeSelectorDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Caller's positive listener, stored only when a request is sent and called by handler3 on
     * success.
     */
    private View.OnClickListener mListener;
    /**
     * @param text     text.isEmpty()=true,为空则默认为"确定"
     */
    public ReviseTimeSelectorDialog setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The caller's listener isn't called here; it runs only after handler3 gets the success
        // reply to the request built below.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is accepted only once a day entry has been tapped. iniData leaves the
                // name "" and the selector false. After the first selection, the selector flag on
                // the saved info stays true, but tapping the same entry again to clear it empties
                // the name.
                if (mSelectoyActivityInfo.isSelector()&&!mSelectoyActivityInfo.getActivetyName().equals("")) {
                    ActivityInfo saveData = getSaveData();
                    mDaysName = saveData.getActivetyName();
                    // Only the half-day entry (aid "2") maps to "0.5"; the placeholder and
                    // full-day entries both map to "1".
                    if (saveData.getAid().equals("2")) {
                        mDays = "0.5";
                    } else {
                        mDays = "1";
                    }
                    mHours = saveData.getDescription();
                    // The request number is the picked hour plus 4 for a half day or plus 8
                    // otherwise. For example, half day with hour 3 gives 3 + 4 = 7, and full day
                    // with no hour tapped uses the default "0" and gives 8.
                    int number_of_work_days;
                    if (mDays.equals("0.5")) {
                        number_of_work_days = Integer.parseInt(mHours)+4;
                    }else {
                        number_of_work_days = Integer.parseInt(mHours)+8;
                    }
                    // The number is appended as decimal digits to the end of the base URL.
                    String url = URLs.COMPAREWORKDAY + "" + number_of_work_days;
                    ApiClientNew.okHttpGetBuild3(AppContext.appContext, url, handler3, ApiClientNew.setAuthTokenParams(), null, null);
                    // These are stored after the request call, and handler3 reads them when it
                    // processes the reply.
                    mListener = listener;
                    mView = v;
                }else {
                    ToastUtils.show(context,"请选择完时间再点击确定");
                }
            }
        });
        return this;
    }

    /**
     * @param text     为空则默认为"取消",点击后dialog消失
     */
    public ReviseTimeSelectorDialog setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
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
     * Turns the flags set by the setters into visibility, and runs on every show() call.
     */
    private void setLayout() {
        // With neither title nor message set, a default title is shown so the dialog isn't
        // headless.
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

        // With no button configured, a single default button is shown that only dismisses the
        // dialog and sends no request.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos
                    .setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // With both buttons shown, the divider image stays hidden.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.GONE);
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
     * setLayout runs even when the activity is finishing; context must be an Activity here or the
     * cast throws ClassCastException.
     */
    public void show() {
        setLayout();
        if (((Activity) context).isFinishing()) {    //除去activity已finish的情况
            return;
        }
        if (dialog != null) {
            dialog.show();
        }

    }

    /**
     * Shortcut that makes the dialog cancelable and gives the positive button a no-op listener.
     */
    public static void createAlertDialog(Context mContext, String title, String text, String positiveText) {
        createAlertDialog(mContext, true, title, text, positiveText, null);
    }

    /**
     * @param mContext        上下文
     * @param title           标题
     * @param text            内容
     * @param positiveText    确定按钮的文本
     * @param positiveListener 确定按钮的点击事件
     */
    public static void createAlertDialog(Context mContext, boolean cancelable, String title, String text, String positiveText, View.OnClickListener positiveListener) {
        if (null == positiveListener) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
        }
        if(null==mContext){
            return;
        }
        ReviseTimeSelectorDialog dialog = new ReviseTimeSelectorDialog(mContext);
        dialog.builder().setCancelable(cancelable).setTitle(title).setMessage(text).setPositiveButton(positiveText, positiveListener).show();
    }

    /**
     * @param mContext        上下文
     * @param cancelable      点击窗外部关闭窗口
     * @param title           标题
     * @param text            内容
     * @param negativeText    取消按钮的文本
     * @param negativeListener 取消按钮的点击事件
     * @param positiveText    确定按钮的文本
     * @param positiveListener 确定按钮的点击事件
     */
    public static void createAlertDialog(final Context mContext, boolean cancelable, String title, String text, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener) {
        if (null == negativeListener) {
            negativeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        if (null == positiveListener) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        ReviseTimeSelectorDialog dialog = new ReviseTimeSelectorDialog(mContext);
        dialog.builder().setCancelable(cancelable).setTitle(title).setMessage(text).setNegativeButton(negativeText, negativeListener).setPositiveButton(positiveText, positiveListener).show();
    }

}
