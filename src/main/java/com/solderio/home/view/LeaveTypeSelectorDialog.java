/*
 * Shows a dialog at the bottom of the screen where the user picks a leave type from a list loaded
 * from the server. Tapping a type loads a second list of subtypes for that type. builder()
 * inflates the layout, hides every optional view and starts the first request. The setTitle,
 * setMessage, setPoint and button setters only store text and a flag, and show() turns those flags
 * into visibility through setLayout(). Both list click handlers write mSelectoyActivityInfo, which
 * getSaveData() returns and which the positive button checks before it runs its listener and
 * closes the dialog. builder() must run before any setter or show(), because they use the views it
 * creates.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitSelectorAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTypeSelectorDialog {

    private Context context;
    private Display display;
    private String type = "";
    private LinearLayout lLayout_bg;
    private EditText et_content;
    private RecyclerView rcyl_eng,rcyl_habit;
    private HabitSelectorAdapter habitSelectorAdapter1,habitSelectorAdapter2;
    private TextView txt_title, txt_msg, txt_point;
    private Button btn_neg, btn_pos;
    private ImageView img_line;
    private Dialog dialog;
    /**
     * Each show flag is set by its setter and read only in setLayout(), so a setter called after
     * show() changes the text but not whether the view is visible.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private View view;
    private AppHandler handler3;

    /**
     * Top-level leave types, filled once by iniData(). Each entry's selector flag marks the
     * highlighted one, and the top tap handler keeps at most one flag on.
     */
    private List<ActivityInfo> mActivityList1 =new ArrayList<ActivityInfo>();
    /**
     * Subtypes of the tapped top entry. The list is cleared on every top tap and refilled only by
     * the reply that is still current.
     */
    private List<ActivityInfo> mActivityList2 =new ArrayList<ActivityInfo>();
    /**
     * The most recent pick from either list. Both click handlers write it, and getSaveData() and
     * the positive button read it.
     */
    private ActivityInfo mSelectoyActivityInfo=new ActivityInfo();
    /** Counts subtype requests, so only the reply to the latest top tap fills the second list. */
    private int mTypeRequestSeq = 0;
    /**
     * Keeps the context and the default display, whose width later sizes the dialog. No views
     * exist until builder() runs.
     */
    public LeaveTypeSelectorDialog(Context context) {
        this.context = context;
        // 获取窗口管理器
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this so the setters can be chained onto it. Every optional view starts hidden so
     * that setLayout() can show only what the setters asked for.
     */
    public LeaveTypeSelectorDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.leave_type_selector_view_alertdialog, null);
        type = "builder";

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        et_content = (EditText) view.findViewById(R.id.et_content);
        rcyl_eng = (RecyclerView) view.findViewById(R.id.rcyl_eng);
        rcyl_habit = (RecyclerView) view.findViewById(R.id.rcyl_habit);
        et_content.setText("");
        // The free-text field is cleared and hidden, and nothing else in this class makes it
        // visible again.
        et_content.setVisibility(View.GONE);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_eng.setLayoutManager(linearLayoutManager1);
        rcyl_habit.setLayoutManager(linearLayoutManager2);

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

        // 调整dialog背景大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is pinned to the bottom of the screen. Its background layout takes the full
        // display width, and its height follows the content.
        window.setGravity(Gravity.BOTTOM);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth() * 1, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The request starts here, so the list can still be empty when show() opens the dialog. It
        // fills in when the reply arrives.
        iniData();
        return this;
    }


    /**
     * Each Data item becomes an ActivityInfo with ContentId as its id, Value as its name and
     * selection off. The filled list is then bound to the first RecyclerView, and its tap handler
     * drives the second list. Any Status other than 200 leaves the first list empty.
     */
    private void iniData(){
        RequestParams requestParams=new RequestParams();
        ApiClient.getLeaveType(context, requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray resData=response.optJSONArray("Data");
                String status=response.optString("Status");
                // Status is read with optString, so a numeric 200 in the JSON also matches the
                // string "200".
                if("200".equals(status)){
                    JSONObject jsonobject;
                    for(int i=0;i<resData.length();i++){
                        try {
                            jsonobject=(JSONObject)resData.get(i);
                            Map<String,Object> map=new HashMap<String,Object>();
                            ActivityInfo activityInfo2=new ActivityInfo();
                            activityInfo2.setAid(jsonobject.optString("ContentId"));
                            activityInfo2.setActivetyName(jsonobject.optString("Value"));
                            activityInfo2.setSelector(false);
                            mActivityList1.add(activityInfo2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    //创建自定义Adapter
                    habitSelectorAdapter1=new HabitSelectorAdapter(R.layout.habit_selecter_item,mActivityList1);
                    //绑定Adapter
                    rcyl_eng.setAdapter(habitSelectorAdapter1);
                    habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                            // The second list is emptied and rebound at once, so the previous
                            // type's subtypes disappear before the new request returns.
                            mActivityList2.clear();
                            habitSelectorAdapter2=new HabitSelectorAdapter(R.layout.habit_selecter_item,mActivityList2);
                            rcyl_habit.setAdapter(habitSelectorAdapter2);
                            ActivityInfo activityInfo = mActivityList1.get(position);
                            // Tapping the selected entry again turns it off. mSelectoyActivityInfo
                            // then points to it, and its isSelector() is now false, and that flag
                            // is what the confirm button checks.
                            if(activityInfo.isSelector()){
                                activityInfo.setSelector(false);
                                mSelectoyActivityInfo=activityInfo;
                            }else{
                                activityInfo.setSelector(true);
                                mSelectoyActivityInfo=activityInfo;
                            }
                            // Every other top entry is switched off. Example: with entries 0 to 2
                            // and entry 1 tapped, entry 1 flips and entries 0 and 2 are cleared.
                            for (int i=0;i<mActivityList1.size();i++){
                                if(i!=position){
                                    ActivityInfo activityInfo2 = mActivityList1.get(i);
                                    activityInfo2.setSelector(false);
                                }
                            }
                            habitSelectorAdapter1.notifyDataSetChanged();
                            // The tapped entry's id chooses which subtypes to load. This also runs
                            // when the tap has just turned the entry off.
                            String rid = activityInfo.getAid();
                            // Each top tap takes a new number. Example: tap A gets 1 and a quick
                            // tap on B gets 2. If A's reply arrives afterwards, its requestSeq of
                            // 1 no longer equals mTypeRequestSeq of 2, so the reply is ignored and
                            // only B's subtypes fill the list.
                            final int requestSeq = ++mTypeRequestSeq;
                            ApiClient.getLeaveTypeByTypeId(context, new RequestParams(),rid , new JsonHttpResponseHandler(){
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                    JSONArray resData=response.optJSONArray("Data");
                                    String status=response.optString("Status");
                                    if("200".equals(status) && requestSeq == mTypeRequestSeq){
                                        JSONObject jsonobject;
                                        // Subtypes are parsed like the top list and appended to
                                        // mActivityList2, which this tap already cleared.
                                        for(int i=0;i<resData.length();i++){
                                            try {
                                                jsonobject=(JSONObject)resData.get(i);
                                                Map<String,Object> map=new HashMap<String,Object>();
                                                ActivityInfo activityInfo2=new ActivityInfo();
                                                activityInfo2.setAid(jsonobject.optString("ContentId"));
                                                activityInfo2.setActivetyName(jsonobject.optString("Value"));
                                                activityInfo2.setSelector(false);
                                                mActivityList2.add(activityInfo2);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        //创建自定义Adapter
                                        habitSelectorAdapter2=new HabitSelectorAdapter(R.layout.habit_selecter_item,mActivityList2);
                                        //绑定Adapter
                                        rcyl_habit.setAdapter(habitSelectorAdapter2);
                                        //设置Item的点击事件
                                        habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                                                // Turning a subtype on moves mSelectoyActivityInfo
                                                // to it and away from the top entry. Turning it off
                                                // leaves the field pointing at it with its flag
                                                // cleared, so the confirm button refuses until
                                                // another pick.
                                                ActivityInfo activityInfo = mActivityList2.get(position2);
                                                if(activityInfo.isSelector()){
                                                    activityInfo.setSelector(false);
                                                }else{
                                                    activityInfo.setSelector(true);
                                                    mSelectoyActivityInfo=activityInfo;
                                                }
                                                // As in the top list, every other subtype is
                                                // cleared, so at most one stays on.
                                                for (int i=0;i<mActivityList2.size();i++){
                                                    if(i!=position2){
                                                        ActivityInfo activityInfo2 = mActivityList2.get(i);
                                                        activityInfo2.setSelector(false);
                                                    }
                                                }
                                                habitSelectorAdapter2.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            });

                        }
                    });

                }

            }
        });

    }

    /**
     * Closes the dialog without the selection check that the positive button applies.
     */
    public void save(){
        dialog.dismiss();
    }

    /**
     * Returns the last tapped entry from either list. A subtype picked after its type wins over
     * the type. The entry's isSelector() can be false if the last tap turned it off.
     */
    public ActivityInfo getSaveData(){
        return mSelectoyActivityInfo;
    }

    //设置标题
    public LeaveTypeSelectorDialog setTitle(String title) {
        // Only stores the text and flag; setLayout() makes the title visible during show(). An
        // empty string gets a fixed default title.
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17);
        return this;
    }

    //设置提示文字大小
    public LeaveTypeSelectorDialog setMessage(String msg) {
        // Empty text leaves the message blank but still marks it as shown, which also stops
        // setLayout() from adding its default title.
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

    //设置提示文字
    public LeaveTypeSelectorDialog setPoint(String msg) {
        // Empty text gets a fixed hint. Like the other setters, this needs builder() first,
        // because txt_point is set there.
        showPoint = true;

        if ("".equals(msg)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(msg);
        }
        return this;
    }

    //设置是否取消
    public LeaveTypeSelectorDialog setCancelable(boolean cancel) {
        // Passed straight to the Dialog, so it takes effect at once, unlike the visibility flags.
        dialog.setCancelable(cancel);
        return this;
    }

    /***
     * 设置确定按钮，只有选中了类型才能点击确定
     * @param text
     * @return
     */
    public LeaveTypeSelectorDialog setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        // The wrapper first checks mSelectoyActivityInfo. If it is not selected, a toast appears
        // and the dialog stays open. Otherwise the caller's listener runs and then the dialog
        // closes.
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mSelectoyActivityInfo.isSelector()){
                    ToastUtils.show(context,"请选择完习惯再点击确定");
                }else{
                    listener.onClick(v);
                    //按下以后，自动隐藏
                    dialog.dismiss();
                }
                }

        });
        return this;
    }

    public LeaveTypeSelectorDialog setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        // The negative button always runs its listener and then closes, with no selection check.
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
                //按下以后，自动隐藏
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Called by show() to turn the stored flags into visibility and button backgrounds. With
     * neither a title nor a message set, a fixed default title appears. With no button set, a
     * single positive button appears that only closes the dialog. With exactly one button set,
     * that button gets the single-button background.
     */
    private void setLayout() {
        //没有设置标题和内容时，显示默认标题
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

            // This replaces the positive button's listener, but it runs only when
            // setPositiveButton was never called, so no caller listener is lost.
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
            // With both buttons visible, the divider image stays hidden, as builder() left it.
            img_line.setVisibility(View.GONE);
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
     * setLayout() has to run before the dialog appears. The context is cast to Activity, so this
     * class needs an Activity context, and a finishing Activity gets no dialog.
     */
    public void show() {
        setLayout();

        if (!((Activity) context).isFinishing()) {
            //show dialog
            if(dialog !=null)
                dialog.show();
        }
    }


/**
 * 弹出选择框
 * @param context
 * @param title
 * @param msg 标题 浮动文案
 * @param positiveText 确定按钮值
 */
public static void createAlertDialog(Context context,String title,String msg,String positiveText) {
    // Delegates with cancelable set to true and no listener; the overload it calls substitutes a
    // no-op listener.
    createAlertDialog(context, true, title, msg, positiveText, null);
}

/**
 * 弹出选择框
 * @param context
 * @param msg 标题 浮动文案 确定按钮文字
 * @param positiveListener 确定按钮事件监听
 */
public static void createAlertDialog(Context context,boolean isCancelable,String title,String msg,String positiveText, View.OnClickListener positiveListener) {
    // A null listener becomes a no-op so the positive wrapper always has something to call. The
    // dialog then just closes once a type is selected.
    if (positiveListener == null) {
        positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //什么都不干 关闭就行
            }
        };
    }
    // With a null context, nothing is built or shown.
    if (context != null) {
        LeaveTypeSelectorDialog alertDialog = new LeaveTypeSelectorDialog(context).builder().setCancelable(isCancelable).setTitle(title)
                .setMessage(msg).setPositiveButton(positiveText, positiveListener);
        alertDialog.show();
        }
    }

    /**
     * 弹出选择框
     * @param context
     * @param isCancelable
     * @param title
     * @param msg
     * @param negative
     * @param negativeListener
     * @param positive
     * @param positiveListener
     */
    public static void createAlertDialog(Context context, boolean isCancelable, String title, String msg , String negative, View.OnClickListener negativeListener,
                                         String positive, View.OnClickListener positiveListener) {
        // Both null listeners are replaced with no-ops, so each button only closes the dialog.
        if (negativeListener == null) {
            negativeListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            };
        }
        View.OnClickListener negativeButtonListener = negativeListener;
        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            };
        }
        // Both buttons are set, so setLayout() shows them as a pair. The setters can run in any
        // order, because visibility is applied only in show().
        new LeaveTypeSelectorDialog(context).builder().setCancelable(isCancelable).setTitle(title)
                .setNegativeButton(negative, negativeButtonListener).setMessage(msg).setPositiveButton(positive, positiveListener)
                .show();
    }
}
