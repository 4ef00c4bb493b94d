/*
 * Builds a dialog, anchored to the bottom of the screen, for picking one habit: one RecyclerView
 * lists habit types and the other lists the habits of the chosen type. builder() inflates the
 * layout and hides every optional view, then sends a GET request for the habit list, whose reply
 * arrives on an AppHandler. That handler fills both lists and wires click listeners that keep at
 * most one row selected and swap the habit rows when the type changes. Callers chain the setters
 * after builder() and then call show(), which decides what to reveal from the flags the setters
 * raised. The chosen habit is kept in one field that getSaveData() reads, and the positive button
 * will not close the dialog until a habit is selected.
 */
package com.solderio.home.view;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 自定义对话框
 */

public class HabitSelectorDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private Display display;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_point;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private EditText et_content;
    private RecyclerView rcyl_eng;//习惯类型
    private RecyclerView rcyl_habit;//习惯列表
    private View view;
    private String type = "";
    /**
     * These flags are raised by the setters and read only in setLayout, so visibility is decided
     * when show() runs, not when each setter is called.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private AppHandler getAllHabitsHandler;
    /**
     * Receives the habit list reply. It is created in iniHanlder before iniData sends the request.
     */
    private AppHandler getAllHabitsHandler2;
    private AppHandler handler3;
    private HabitSelectorAdapter habitSelectorAdapter1;
    /**
     * Replaced on every notifyData call, so any listener has to be attached again to each new
     * instance.
     */
    private HabitSelectorAdapter habitSelectorAdapter2;
    /**
     * Rows for habit types, where aid is the type's index in mHabitsAll. mActivityList2 holds the
     * rows for the habits of the current type.
     */
    private List<ActivityInfo> mActivityList1 = new ArrayList<>();
    private List<ActivityInfo> mActivityList2 = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    private HabitsListAboutTaskBean habitAllListBean;//所有习惯
    /**
     * Starts as an empty ActivityInfo and notifyData resets it to a new one, so getSaveData never
     * returns null. It still points to a row after that row is deselected, which is why the
     * positive button checks isSelector.
     */
    private ActivityInfo mSelectoyActivityInfo = new ActivityInfo();
    /**
     * Habits of the currently chosen type, rebuilt from mHabitsAll on each type click.
     */
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean.HabitsBean> mHabits = new ArrayList<>();
    private List<HabitsListAboutTaskBean.HabitTypeDatasBean> mHabitsAll = new ArrayList<>();
    private String mUniqueKey = "";
    private boolean isStaff = false;

    /**
     * Only captures the default display, whose width later sizes the dialog. No views exist until
     * builder() runs, so every setter and show() must come after it.
     */
    public HabitSelectorDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Also stores the key and staff flag that iniData sends with the habit list request. The
     * one-argument form leaves both at their initial values.
     */
    public HabitSelectorDialog(Context context,String uniqueKey,boolean isStaff) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mUniqueKey = uniqueKey;
        this.isStaff = isStaff;
    }

    @SuppressLint("InflateParams")
    public HabitSelectorDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.habit_selector_view_alertdialog, null);
        type = "builder";
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        et_content = (EditText) view.findViewById(R.id.et_content);
        rcyl_eng = (RecyclerView) view.findViewById(R.id.rcyl_eng);
        rcyl_habit = (RecyclerView) view.findViewById(R.id.rcyl_habit);
        // The text input is cleared and hidden; this dialog only offers list selection.
        et_content.setText("");
        et_content.setVisibility(View.GONE);
        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayout.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayout.VERTICAL);
        rcyl_eng.setLayoutManager(manager);
        rcyl_habit.setLayoutManager(manager2);
        // Every optional view starts hidden, and setLayout reveals only those whose setters were
        // called.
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
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth(), LayoutParams.WRAP_CONTENT));
        // The handler must exist before iniData, which passes it to the request. Both lists stay
        // empty until the reply arrives, so the dialog may already be visible before any rows
        // appear.
        iniHanlder();
        iniData();
        return this;
    }

    private void iniHanlder(){
        getAllHabitsHandler2 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                // Only the success and failure codes named in the comments are handled. Any other
                // message goes straight to the base dispatch.
                switch (msg.what) {
                    case 269484032://请求成功
                        Debug.e("getAllHabitsHandler", "" + (String) msg.obj);
                        habitAllListBean = JsonUtil.json2Bean((String) msg.obj, HabitsListAboutTaskBean.class);
                        // If parsing fails or there are no type data, no type rows are built. The
                        // adapters below are still created with whatever the lists hold, so both
                        // adapter fields are set after any success message.
                        if (habitAllListBean!=null&&habitAllListBean.getHabitTypeDatas()!=null){
                            mHabitsAll = habitAllListBean.getHabitTypeDatas();
                            if (mHabitsAll!=null&&mHabitsAll.size()>0){
                                // Example: the types Run, Read and Sleep become rows with aid "0",
                                // "1" and "2". Only Run starts selected, and Run's habits fill
                                // mHabits.
                                for (int i = 0; i < mHabitsAll.size(); i++) {
                                    ActivityInfo info1 = new ActivityInfo();
                                    info1.setCanSelector(true);
                                    if (i == 0) {//第一个默认选中
                                        info1.setSelector(true);
                                    } else {
                                        info1.setSelector(false);
                                    }
                                    info1.setAid("" + i);
                                    info1.setActivetyName(mHabitsAll.get(i).getTypeName());
                                    mActivityList1.add(info1);
                                    if (i == 0) {//第一个默认选中
                                        if (mHabitsAll.get(i).getHabits().size()>0){
                                            mHabits.addAll(mHabitsAll.get(i).getHabits());
                                        }
                                    }
                                }
                            }else {
                                ToastUitl.showLong("暂无可添加习惯");
                            }

                        }
                        //eng
                        habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
                        rcyl_eng.setAdapter(habitSelectorAdapter1);
                        //habit
                        if (mHabits != null && mHabits.size() > 0) {
                            for (int i = 0; i < mHabits.size(); i++) {
                                ActivityInfo info2 = new ActivityInfo();
                                info2.setCanSelector(true);
                                info2.setSelector(false);
                                info2.setAid("" + mHabits.get(i).getHabitId());
                                info2.setActivetyName("" + mHabits.get(i).getHabitName());
                                info2.setHabitCategory(mHabits.get(i).getHabitCategory());
                                mActivityList2.add(info2);
                            }
                        }
                        habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
                        rcyl_habit.setAdapter(habitSelectorAdapter2);

                        //点击事件
                        habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Clicking the type that is already selected deselects it. The
                                // habits below still reload for that name, so the habit list
                                // follows the last clicked type even when no type row shows as
                                // selected.
                                ActivityInfo info = mActivityList1.get(position);
                                if (info.isSelector()) {
                                    info.setSelector(false);
                                } else {
                                    info.setSelector(true);
                                }
                                for (int i = 0; i < mActivityList1.size(); i++) {
                                    if (i != position) {
                                        mActivityList1.get(i).setSelector(false);
                                    }
                                }
                                habitSelectorAdapter1.notifyDataSetChanged();
                                //处理 habit
                                mHabits.clear();
                                if (mHabitsAll!=null&&mHabitsAll.size()>0){
                                    for (int i = 0; i <mHabitsAll.size() ; i++) {
                                        if (info.getActivetyName().equals(mHabitsAll.get(i).getTypeName())){
                                            mHabits.addAll(mHabitsAll.get(i).getHabits());
                                        }
                                    }
                                }
                                // notifyData rebuilds the habit rows and discards any habit that
                                // was selected.
                                notifyData(mHabits);//改变运动类型 清空item

                            }
                        });

                        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The stored selection changes only when a row turns on. Turning a
                                // row off leaves the field on that row, now with selector false.
                                ActivityInfo info = mActivityList2.get(position);
                                if (info.isSelector()) {
                                    info.setSelector(false);
                                } else {
                                    info.setSelector(true);
                                    mSelectoyActivityInfo = info;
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
                    // With no message object, a default network-slow text is shown.
                    case 269484033://请求失败
                        ToastUtils.show(HabitSelectorDialog.this.context, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                // Runs the normal dispatch after the custom handling, which reaches handleMessage
                // below; that method only defers to the base class.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Requests the habit list with the auth token and the key and staff parameters. The reply is
     * delivered to getAllHabitsHandler2.
     */
    private void iniData() {
        ApiClientNew.okHttpGetBuild3(context, URLs.GETHABITLIST, getAllHabitsHandler2,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.setHabitYunDongOrShengHuoParams(mUniqueKey,isStaff)
                , null);
    }

    //通知更新数据
    public void notifyData(List<HabitsListAboutTaskBean.HabitTypeDatasBean.HabitsBean> mHabits) {
        // Clears the rows and the stored selection before rebuilding, so a confirmed choice never
        // carries over to a new type. The notify here runs on the old adapter just before it is
        // replaced.
        mActivityList2.clear();
        mSelectoyActivityInfo = new ActivityInfo();
        habitSelectorAdapter2.notifyDataSetChanged();
        if (mHabits != null && mHabits.size() > 0) {
            for (int i = 0; i < mHabits.size(); i++) {
                ActivityInfo info2 = new ActivityInfo();
                info2.setCanSelector(true);
                info2.setSelector(false);
                info2.setAid("" + mHabits.get(i).getHabitId());
                info2.setActivetyName("" + mHabits.get(i).getHabitName());
                // Reads the field rather than the parameter. The callers in this class pass the
                // field itself, so both name the same list.
                info2.setHabitCategory(this.mHabits.get(i).getHabitCategory());
                mActivityList2.add(info2);
            }
        }
        // A new adapter is made on every call, so both listeners are registered again below with
        // the same behavior as in the handler.
        habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
        rcyl_habit.setAdapter(habitSelectorAdapter2);
        // Same toggle-and-reload logic as the type listener in the handler, so type clicks keep
        // working after the first rebuild.
        habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo info = mActivityList1.get(position);
                if (info.isSelector()) {
                    info.setSelector(false);
                } else {
                    info.setSelector(true);
                }
                for (int i = 0; i < mActivityList1.size(); i++) {
                    if (i != position) {
                        mActivityList1.get(i).setSelector(false);
                    }
                }
                habitSelectorAdapter1.notifyDataSetChanged();
                //处理 habit
                HabitSelectorDialog.this.mHabits.clear();
                if (mHabitsAll!=null&&mHabitsAll.size()>0){
                    for (int i = 0; i <mHabitsAll.size() ; i++) {
                        if (info.getActivetyName().equals(mHabitsAll.get(i).getTypeName())){
                            HabitSelectorDialog.this.mHabits.addAll(mHabitsAll.get(i).getHabits());
                        }
                    }
                }
                notifyData(HabitSelectorDialog.this.mHabits);//改变运动类型 清空item
            }
        });

        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection rule as the habit listener in the handler, applied to the
                // new adapter's rows.
                ActivityInfo info = mActivityList2.get(position);
                if (info.isSelector()) {
                    info.setSelector(false);
                } else {
                    info.setSelector(true);
                    mSelectoyActivityInfo = info;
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
     * Only dismisses the dialog. The selection stays in the field, so getSaveData still returns it
     * afterwards.
     */
    public void save() {
        dialog.dismiss();
    }

    /**
     * Returns the last row turned on, or an empty ActivityInfo if none was turned on since the
     * last reset. Check isSelector to know whether it is still chosen.
     */
    public ActivityInfo getSaveData() {
        return mSelectoyActivityInfo;
    }

    /**
     * An empty title is replaced by a default label. The text size is fixed at 17 whatever the
     * input.
     */
    public HabitSelectorDialog setTitle(String title) {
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
     * Raises showMsg so that setLayout reveals the message, styled at size 15 in gray.
     */
    public HabitSelectorDialog setMessage(String msg) {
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
     * An empty hint is replaced by a default text. The hint is shown only because showPoint is
     * raised.
     */
    public HabitSelectorDialog setPoint(String msg) {
        showPoint = true;
        if ("".equals(msg)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(msg);
        }
        return this;
    }

    /**
     * Acts on the dialog directly, so it works only after builder() has created it.
     */
    public HabitSelectorDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The caller's listener runs only while a habit is selected, and then the dialog closes.
     * Otherwise a toast appears and the dialog stays open. Example: select a habit, tap it again
     * to deselect it, then press the button, and the toast appears.
     */
    public HabitSelectorDialog setPositiveButton(String text,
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
                if (!mSelectoyActivityInfo.isSelector()) {
                    ToastUtils.show(context, "请选择完习惯再点击确定");
                } else {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Always runs the caller's listener and then dismisses, with no selection check.
     */
    public HabitSelectorDialog setNegativeButton(String text,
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
     * Called from show(), so setters may come in any order after builder(). Each branch reads only
     * the flags.
     */
    private void setLayout() {
        // With neither title nor message set, a default title is shown so the dialog never opens
        // without a heading.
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

        // With no buttons configured, a single positive button closes the dialog on click. This
        // listener skips the selection check used by setPositiveButton.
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

        // With both buttons, the divider image stays hidden and each button keeps its layout
        // background.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.GONE);
        }

        // A lone button takes the single-button background. The same applies to the negative-only
        // case below.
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
     * Requires the context to be an Activity, because it is cast to check isFinishing. Nothing is
     * shown while that Activity is finishing.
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
     * The dialog is cancelable, and a no-op listener is used, so the positive button just closes
     * the dialog once a habit is selected.
     */
    public static void createAlertDialog(final Context context, String title, String content, String positive) {
        createAlertDialog(context,true,title,content,positive,null);
    }

    /**
     * A null listener becomes a no-op, because setPositiveButton calls the listener before
     * dismissing. A null context shows nothing.
     */
    public static void createAlertDialog(final Context context, boolean isCancelable, String title, String content, String positive, View.OnClickListener positiveListener) {
        //如果按钮点击事件为空，则设置默认的点击关闭弹窗的点击事件
        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }

        if (context != null) {
            new HabitSelectorDialog(context).builder().setCancelable(isCancelable)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(positive, positiveListener).show();
        }
    }

    /**
     * Both listeners default to no-ops. Since both buttons are set, setLayout shows them side by
     * side, and the positive one still waits for a habit selection.
     */
    public static void createAlertDialog(final Context context, boolean isCancelable, String title,
                                         String content, String negative, View.OnClickListener negativeListener,
                                         String positive, View.OnClickListener positiveListener) {
        //如果按钮点击事件为空，则设置默认的点击关闭弹窗的点击事件
        if (negativeListener == null) {
            negativeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        new HabitSelectorDialog(context).builder().setCancelable(isCancelable)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).show();

    }
}
