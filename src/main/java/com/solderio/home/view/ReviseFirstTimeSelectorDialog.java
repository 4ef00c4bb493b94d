/*
 * A bottom-anchored dialog for picking one option from a list that a server request fills. Call
 * the constructor, then builder(), then the optional setters, then show(). builder() inflates the
 * views, creates the response handler and starts the request. The handler turns each returned
 * string into a selectable row. The choice is kept in one shared ActivityInfo, and the positive
 * button checks it before calling the caller's listener. The static createAlertDialog helpers
 * chain the whole sequence in one call.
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
import android.view.ViewGroup;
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
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.HabitsListAboutTaskBean;
import com.solderio.home.bean.ReviseTimeListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder-style wrapper. Every setter returns this for chaining. The views and the dialog only
 * exist after builder(), so calling any setter or show() before it fails with a
 * NullPointerException.
 */
public class ReviseFirstTimeSelectorDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView h_tv;
    private TextView txt_msg;
    private TextView txt_point;

    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private EditText et_content;
    private LinearLayout lLayout_bg;
    private RecyclerView rcyl_eng;
    private RecyclerView rcyl_habit;
    /**
     * Used only for its width, which stretches the dialog's root layout across the full screen.
     */
    private Display display;
    private String type = "";

    /**
     * These flags are set by the text and button setters and read only by setLayout(), so they
     * take effect at show() time, not when a setter is called.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Rows of the visible option list. Rows are only ever appended, never cleared, so a second
     * response would add its entries after the first.
     */
    private List<ActivityInfo> mActivityList1 = new ArrayList<>();
    private List<ActivityInfo> mActivityList2 = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * The single result object that both lists' click handlers write into and getSaveData()
     * returns. iniData() resets it at build time, and the positive button reads its selected flag
     * and name.
     */
    private ActivityInfo mSelectoyActivityInfo = new ActivityInfo();
    private HabitSelectorAdapter habitSelectorAdapter1;
    private HabitSelectorAdapter habitSelectorAdapter2;
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean.HabitsBean> mHabits = new ArrayList<>();
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean> mHabitsAll = new ArrayList<>();
    /**
     * Starts as "1" and is overwritten with the chosen row's name when the positive button
     * confirms a selection.
     */
    private String mDaysName = "1";
    private String mDays = "0";
    private String mHours = "0";
    /**
     * Assigned only inside the positive button's click, together with mView. handler3 calls it, so
     * that handler depends on a confirmed click having happened first.
     */
    private View.OnClickListener mListener;
    private View mView;
    private View view;
    private HabitsListAboutTaskBean habitAllListBean;
    private AppHandler handler3, getAllHabitsHandler;
    private AppHandler getAllHabitsHandler2;




    /**
     * Resolves the default display at construction so builder() can size the dialog. The context
     * must be an Activity, because show() casts it.
     */
    public ReviseFirstTimeSelectorDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout and hides the title, message, hint, both buttons and the divider by
     * default, so setLayout() can reveal only what the setters requested. The handlers must exist
     * before iniData() runs, because iniData() starts the request that delivers its result to
     * getAllHabitsHandler2.
     */
    public ReviseFirstTimeSelectorDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.revise_time_selector_view_alertdialog, null);

        type = "builder";

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_info);
        et_content = view.findViewById(R.id.et_content);
        rcyl_eng = view.findViewById(R.id.rcyl_eng);
        rcyl_habit = view.findViewById(R.id.rcyl_habit);
        et_content.setText("");
        et_content.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rcyl_eng.setLayoutManager(manager);
        rcyl_habit.setLayoutManager(manager1);
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        h_tv = view.findViewById(R.id.h_tv);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        // Uses a custom style and anchors the window to the bottom of the screen.
        dialog.setContentView(view);

        // 调整dialog位置和背景大小
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full display width with wrap-content height, so the sheet spans the screen and grows
        // with its list.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        iniHanlder();
        // Whatever the user's role, the second list and its heading stay hidden.
        if (AppContext.appContext.getUser_2().getRoleId() == 16) {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        } else {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        }
        iniData();
        return this;
    }

    /**
     * Both values of isRequest leave the second list and its heading hidden.
     */
    public void setRequest(boolean isRequest) {
        if (isRequest) {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        } else {
            h_tv.setVisibility(View.GONE);
            rcyl_habit.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the two message handlers this dialog uses. They capture the dialog, the lists and the
     * adapters, so they must be created after those fields are set.
     */
    private void iniHanlder() {
        handler3 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On this code, closes the dialog and replays the confirmed click. The other
                    // code shows the message object as a short toast.
                    case 269484032:
                        dialog.dismiss();
                        mListener.onClick(mView);
                        break;
                    case 269484033:
                        ToastUitl.showShort(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // 查询可选时间
        getAllHabitsHandler2 = new AppHandler(context) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }


            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 269484032) {
                    Debug.e("getAllHabitsHandler", (String) msg.obj + "");
                    // Parses the raw response text into the list bean. A failed parse yields null,
                    // which leads to the error toast instead of adding rows.
                    ReviseTimeListBean habitAllListBean = JsonUtil.json2Bean(msg.obj.toString(), ReviseTimeListBean.class);
                    if (habitAllListBean != null && habitAllListBean.getData() != null && habitAllListBean.getData().getList().size() > 0) {
                        List<String> list = habitAllListBean.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            ActivityInfo info = new ActivityInfo();
                            info.setCanSelector(true);
                            info.setSelector(false);
                            info.setActivetyName(list.get(i) + "");
                            // Each returned string becomes a selectable, unselected row whose name
                            // is that string. For example, a list of three strings produces three
                            // rows.
                            mActivityList1.add(info);
                        }
                    } else {
                        // Shown for a null bean, null data or an empty list. The adapter is still
                        // rebuilt below, so the list shows whatever rows already exist.
                        ToastUitl.showLong("数据格式有误");
                    }

                    // Replaces the empty adapter that iniData() installed, along with its click
                    // listener. After this point, tapping a selected row also clears the result's
                    // flag and name.
                    habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
                    rcyl_eng.setAdapter(habitSelectorAdapter1);
                    habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                            // Single choice: tapping a row toggles it and clears every other row,
                            // so at most one row is marked. Selecting a row copies its aid and
                            // name into mSelectoyActivityInfo. Deselecting a row clears the
                            // result's selected flag and name.
                            ActivityInfo bean = mActivityList1.get(i);
                            if (bean.isSelector()) {
                                bean.setSelector(false);
                                mSelectoyActivityInfo.setSelector(false);
                                mSelectoyActivityInfo.setActivetyName("");
                            } else {
                                bean.setSelector(true);
                                mSelectoyActivityInfo.setAid(bean.getAid());
                                mSelectoyActivityInfo.setActivetyName(bean.getActivetyName());
                                mSelectoyActivityInfo.setSelector(true);
                            }
                            for (int j = 0; j < mActivityList1.size(); j++) {
                                if (j != i) {
                                    mActivityList1.get(j).setSelector(false);

                                }
                            }

                            habitSelectorAdapter1.notifyDataSetChanged();
                        }
                    });

                }
                super.dispatchMessage(msg);
            }
        };


    }

    /**
     * Resets the shared result, fires the options request, and installs placeholder adapters so
     * both lists have one before any response arrives.
     */
    private void iniData() {
        // Unselected with an empty name means the positive button rejects the result until a row
        // is tapped.
        mSelectoyActivityInfo.setSelector(false);
        mSelectoyActivityInfo.setActivetyName("");
        mSelectoyActivityInfo.setAid("1");
        mSelectoyActivityInfo.setDescription("0");

        // Asynchronous: the response arrives later on getAllHabitsHandler2, after the adapters
        // below are already attached.
        ApiClientNew.okHttpPostOldBuild(context, URLs.GETATTENDANCEREVISEWORKDAYS, getAllHabitsHandler2, RequestJsonKing.setAccessTokenParams(), null);

        habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
        rcyl_eng.setAdapter(habitSelectorAdapter1);
        habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
        rcyl_habit.setAdapter(habitSelectorAdapter2);
        // This listener only applies until the response handler swaps in a new adapter. Here,
        // deselecting a row does not clear the shared result.
        habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Selecting a row copies its aid and name into the result, and then every other
                // row is unmarked, so at most one row is shown as selected.
                ActivityInfo bean = mActivityList1.get(i);
                if (bean.isSelector()) {
                    bean.setSelector(false);
                } else {
                    bean.setSelector(true);
                    mSelectoyActivityInfo.setAid(bean.getAid());
                    mSelectoyActivityInfo.setActivetyName(bean.getActivetyName());
                    mSelectoyActivityInfo.setSelector(true);
                }
                for (int j = 0; j < mActivityList1.size(); j++) {
                    if (j != i) {
                        mActivityList1.get(j).setSelector(false);

                    }
                }

                habitSelectorAdapter1.notifyDataSetChanged();
            }
        });

        // Same single-choice pattern for the second list, except the chosen row's aid is stored in
        // the result's description field instead of its aid.
        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                ActivityInfo bean = mActivityList2.get(i);
                if (bean.isSelector()) {
                    bean.setSelector(false);
                } else {
                    bean.setSelector(true);
                    mSelectoyActivityInfo.setDescription(bean.getAid());
                    mSelectoyActivityInfo.setSelector(true);
                }
                for (int j = 0; j < mActivityList2.size(); j++) {
                    if (j != i) {
                        mActivityList2.get(j).setSelector(false);

                    }
                }

                habitSelectorAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Closes the dialog without checking the selection or calling any listener.
     */
    public void save() {
        dialog.dismiss();
    }

    /**
     * Returns the live shared object, not a copy, so later taps change what the caller holds.
     */
    public ActivityInfo getSaveData() {
        return mSelectoyActivityInfo;
    }

    /**
     * An empty title falls back to a default label. Both branches fix the text size at 17.
     */
    public ReviseFirstTimeSelectorDialog setTitle(String title) {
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
     * An empty message keeps an empty text. Both branches apply 15sp text in grey.
     */
    public ReviseFirstTimeSelectorDialog setMessage(String msg) {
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
     * An empty hint falls back to a default prompt. It only becomes visible if show() is called
     * after this.
     */
    public ReviseFirstTimeSelectorDialog setPoint(String msg) {
        showPoint = true;
        if ("".equals(msg)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(msg);
        }
        return this;
    }

    /**
     * Delegates straight to the dialog, so builder() must have run first.
     */
    public ReviseFirstTimeSelectorDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty label falls back to a default confirm text. The click only succeeds when a row is
     * selected with a non-empty name, otherwise it shows a prompt and keeps the dialog open.
     */
    public ReviseFirstTimeSelectorDialog setPositiveButton(String text,
                                                           final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectoyActivityInfo.isSelector() && !mSelectoyActivityInfo.getActivetyName().equals("")) {
                    ActivityInfo activity = getSaveData();
                    // Stores the confirmed name and keeps the listener and view so handler3 can
                    // replay this click later.
                    mDaysName = activity.getActivetyName();
                    mListener = listener;
                    mView = v;
                    dialog.dismiss();
                    // Runs after dismiss, so the caller's listener sees a closed dialog and can
                    // read getSaveData() for the choice.
                    mListener.onClick(mView);
                } else {
                    ToastUtils.show(context, "请选择完时间再点击确定");
                }
            }
        });

        return this;
    }

    /**
     * An empty label falls back to a default cancel text. Unlike the positive button, the caller's
     * listener runs before the dismiss and no selection is checked.
     */
    public ReviseFirstTimeSelectorDialog setNegativeButton(String text,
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
     * Turns the flags into visibility. With neither title nor message set, a default title
     * appears.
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

        // With no buttons configured, a lone confirm button appears that only dismisses the
        // dialog, skipping the selection check.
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

        // 两个按钮时的一些属性处理
        if (showPosBtn && showNegBtn) {

            // With both buttons configured, both are shown and the divider stays hidden.
            btn_pos.setVisibility(View.VISIBLE);

            btn_neg.setVisibility(View.VISIBLE);

            img_line.setVisibility(View.GONE);
        }

        // 单个按钮(确定、取消)时的一些属性处理
        if (showPosBtn && !showNegBtn) {
            // A single button gets the single-button background so it fills the bar alone.
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }
        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }
    }

    /**
     * Applies the layout rules, then shows the dialog only if the hosting Activity is not
     * finishing.
     */
    public void show() {
        setLayout();
        if (!((Activity) context).isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Convenience overload: touch-to-dismiss is on and the button does nothing beyond the built-in
     * selection check and dismiss.
     */
    public static void createAlertDialog(Context context, String title, String msg,
                                         final String text) {
        createAlertDialog(context, true, title, msg, text, null);
    }

    /**
     * 只有确定按钮的弹框，按钮文字为空时显示"确定"
     */
    public static void createAlertDialog(Context context, boolean isTouchHide, String
            title, String msg,
                                         final String text, View.OnClickListener
                                                 listener) {
        // A null listener is replaced with a no-op, because the positive click calls it without a
        // null check.
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        // A null context skips everything, so no dialog and no request are created.
        if (context != null) {
            new ReviseFirstTimeSelectorDialog(context).builder().setCancelable(isTouchHide)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(text,
                            listener
                    ).show();
        }
    }

    /**
     * Here the first text and listener go to the negative button and the second pair to the
     * positive button. Unlike the single-button overload, a null context is not checked.
     */
    public static void createAlertDialog(Context context, boolean isTouchHide, String
            title, String msg,
                                         final String text, View.OnClickListener
                                                 listener,
                                         final String text2, View.OnClickListener listener2) {

        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        if (listener2 == null) {
            listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        new ReviseFirstTimeSelectorDialog(context).builder().setCancelable(isTouchHide).setTitle(title)
                .setMessage(msg)
                .setNegativeButton(text,
                        listener
                ).setPositiveButton(text2,
                        listener2).show();
    }
}
