/*
 * Builds a centered modal dialog that fetches a list of error texts from the server and lets the
 * user choose exactly one before confirming. builder() inflates the layout, wires the views,
 * creates the Dialog and starts an asynchronous request. The handler built in initHanlder() turns
 * the reply into ActivityInfo rows, attaches the adapter and makes row taps a single-choice
 * toggle. The positive button runs save(), which copies the selected name into selectorTextList
 * for getSelectorTextList(), and then the caller's listener. builder() must run before any setter
 * that touches a view or the dialog, and show() comes last.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.FaceErrorTextlAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.GetUserFaceErrorTextBean;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸识别纠错
 */

public class AlertDialogErrorTips {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private Button btn_neg;
    private Button btn_pos;
    private RecyclerView rcyl_activitys;
    private View view;
    private FaceErrorTextlAdapter activitysRcylAdapter;
    /**
     * Read once in the constructor and used only to size the dialog width in builder().
     */
    private Display display;
    /**
     * builder() sets this to "builder"; save() checks the selection only while it holds exactly
     * that value, and any other value lets save() dismiss without checking.
     */
    private String type = "";//区分什么类型

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;

    /**
     * The adapter is given this same list object, so changing a row's selection here and calling
     * notifyDataSetChanged() is what redraws it.
     */
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    /**
     * Holds the result of the latest save(); getSelectorTextList() returns this object, so a
     * caller that keeps it sees later rebuilds.
     */
    private ArrayList<String> selectorTextList = new ArrayList<>();
    private List<String> activityIdList;

    //handler
    private AppHandler handlerGetUserFaceErrorText, handler3;

    private String mActivityId = "";
    private String mBbsId = "";
    private List<String> mActivityIds = new ArrayList<>();

    private String mModuleId = "";


    /**
     * Only records the context and display; no views or dialog exist until builder() runs, so the
     * setters and show() throw a NullPointerException if called before it.
     */
    public AlertDialogErrorTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns before the list data arrives; the rows are filled in later when
     * handlerGetUserFaceErrorText receives the reply.
     */
    public AlertDialogErrorTips builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.error_tips_view_alertdialog, null);
        // Any setAlertDialogType() call must come after this assignment, which would otherwise
        // overwrite it.
        type = "builder";
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_activitys.setLayoutManager(layoutManager);

        // Stays hidden until show() runs setLayout(), which always makes it visible.
        txt_title.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.VISIBLE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.VISIBLE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        // Once the content is set, the background is sized to 85% of the display width with
        // wrapped height; on a 1080-pixel-wide display that is (int)(1080 * 0.85) = 918 pixels.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Must run before the request so that the handler passed to it is not null.
        initHanlder();
        // Asynchronous GET with the auth-token parameters; the reply comes back as a Message to
        // the handler, and the list has no rows until then.
        ApiClientNew.okHttpGetBuild3(context, URLs.GETUSERFACEERRORTEXT, handlerGetUserFaceErrorText, ApiClientNew.setAuthTokenParams(), null, null);
        return this;
    }


    /**
     * Creates the handler that receives the reply to the request sent in builder(); each case acts
     * on msg.what, and the message is then passed on to AppHandler's own dispatchMessage.
     */
    private void initHanlder() {
        handlerGetUserFaceErrorText = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // For this code, msg.obj carries the JSON reply, which is parsed into
                    // GetUserFaceErrorTextBean; its data's error list supplies the row texts.
                    case 269484032:
                        Debug.e("handlerGetUserFaceErrorText", msg.obj + "");
                        GetUserFaceErrorTextBean getUserFaceErrorTextBean = JsonUtil.json2Bean(msg.obj.toString(), GetUserFaceErrorTextBean.class);
                        List<String> activityInfors = getUserFaceErrorTextBean.getData().getErrorInfo();
                        // Each text becomes one selectable row whose aid is its index as a string,
                        // e.g. ["a","b"] gives aids "0" and "1". Rows are appended to whatever
                        // mActivityList already holds, and a null or empty list adds nothing.
                        if (activityInfors != null && activityInfors.size() > 0) {
                            for (int i = 0; i < activityInfors.size(); i++) {
                                ActivityInfo activityInfo = new ActivityInfo();
                                String name = activityInfors.get(i) + "";
                                activityInfo.setActivetyName(name);
                                activityInfo.setAid(i + "");
                                activityInfo.setCanSelector(true);
                                mActivityList.add(activityInfo);
                            }
                        }
                        // The adapter receives mActivityList itself, so later changes to that list
                        // appear after notifyDataSetChanged().
                        activitysRcylAdapter = new FaceErrorTextlAdapter(R.layout.face_error_selecter_item, mActivityList);
                        rcyl_activitys.setAdapter(activitysRcylAdapter);
                        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single-choice toggle: tapping an unselected row selects it and
                                // clears every other row, e.g. with row 0 selected, a tap on row 2
                                // leaves only row 2 selected. Tapping the selected row clears it
                                // and leaves none selected. Rows that are not selectable are
                                // forced off.
                                ActivityInfo info = mActivityList.get(position);
                                if (info.getCanSelector()) {
                                    if (info.isSelector()) {
                                        info.setSelector(false);
                                    } else {
                                        info.setSelector(true);
                                        if (mActivityList != null && mActivityList.size() > 0) {
                                            for (int i = 0; i < mActivityList.size(); i++) {
                                                if (i != position) {
                                                    mActivityList.get(i).setSelector(false);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    info.setSelector(false);
                                }
                                // Refreshes every row because up to two rows changed state.
                                activitysRcylAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                    // For this code, msg.obj is appended to the toast text.
                    case 269484033:
                        ToastUitl.showShort("请选择纠错原因" + msg.obj);
                        break;
                }
                // Runs for every message code, including codes not handled above.
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * Collects the names of selected rows into selectorTextList. In "builder" mode an empty
     * selection shows a toast and returns without dismissing, so the dialog stays open. The list
     * is rebuilt on every save.
     */
    public void save() {
        if (type.equals("builder")) {
            selectorTextList.clear();
            for (int i = 0; i < mActivityList.size(); i++) {
                ActivityInfo info = mActivityList.get(i);
                if (info.isSelector()) {
                    selectorTextList.add(info.getActivetyName());
                }
            }
            if (selectorTextList.size() == 0) {
                ToastUitl.showLong("请选择纠错原因");
                return;
            }
        }
        // Reached when type is not "builder" or when at least one row is selected.
        dialog.dismiss();
    }

    /**
     * Returns the live list rather than a copy; it reflects only the latest save() and is cleared
     * by each one.
     */
    public ArrayList<String> getSelectorTextList() {
        return selectorTextList;
    }


    public AlertDialogErrorTips setMActivityId(String activityId) {
        mActivityId = activityId;
        return this;
    }

    public AlertDialogErrorTips setMBbsIdId(String bbsId) {
        mBbsId = bbsId;
        return this;
    }

    /**
     * Replaces the "builder" value that builder() sets, so it only takes effect when called after
     * builder(); any other value makes save() dismiss without checking the selection.
     */
    public AlertDialogErrorTips setAlertDialogType(String types) {
        type = types;
        return this;
    }

    /**
     * Sets showTitle so that setLayout() keeps this text instead of the default; an empty string
     * becomes the placeholder. A null title is passed to setText unchanged because "".equals(null)
     * is false.
     */
    public AlertDialogErrorTips setTitle(String title) {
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


    /**
     * The dialog must already have been created by builder().
     */
    public AlertDialogErrorTips setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * A click runs save() and then the listener. The listener runs even when save() left the
     * dialog open because nothing was selected, and in that case it sees an empty
     * getSelectorTextList(). An empty text falls back to the default label.
     */
    public AlertDialogErrorTips setPositiveButton(String text,
    final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                listener.onClick(v);
            }
        });
        return this;
    }



    /**
     * The listener runs before the dialog is dismissed and must be non-null; the static helpers
     * supply an empty one when none is given.
     */
    public AlertDialogErrorTips setNegativeButton(String text,
    final View.OnClickListener listener) {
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
     * Without a setTitle() call, the title shows the default text; with one, the text set there is
     * shown.
     */
    private void setLayout() {

        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

    }

    /**
     * setLayout() runs first, and the dialog is shown only if the Activity is not finishing. The
     * context must be an Activity, because the cast throws otherwise.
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
     * Shortcut for the six-argument form, with cancelable set to true and an empty positive
     * listener.
     */
    public static void createAlertDialog(Context context, String title, String message,
                                         String positiveText) {
        createAlertDialog(context, true, title, message, positiveText, null);
    }


    /**
     * Shows a dialog whose negative button has the default label and an empty listener, so it only
     * dismisses. A null positiveListener is replaced by an empty one so the click handler can call
     * it, and a null context skips everything.
     */
    public static void createAlertDialog(Context context, boolean cancelable, String title, String message,
                                         String positiveText, View.OnClickListener positiveListener) {
        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                public void onClick(View v) {


                }
            };
        }
        if (context != null) {
            new AlertDialogErrorTips(context)
                    .builder()
                    .setCancelable(cancelable)
                    .setTitle(title)
                    .setNegativeButton("", new View.OnClickListener() {
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton(positiveText, positiveListener)
                    .show();
        }
    }

    /**
     * Same as above but with both button texts and listeners supplied, where null listeners become
     * empty ones. The context is used without a null check, so it must not be null.
     */
    public static void createAlertDialog(Context context, boolean cancelable, String title, String message,
                                         String negativeText, View.OnClickListener negativeListener,
                                         String positiveText, View.OnClickListener positiveListener) {
        if (negativeListener == null) {
            negativeListener = new View.OnClickListener() {
                public void onClick(View v) {

                }
            };
        }

        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                public void onClick(View v) {

                }
            };
        }

        new AlertDialogErrorTips(context)
                .builder()
                .setCancelable(cancelable)
                .setTitle(title)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }
}
