/*
 * Builds a full-width dialog anchored to the bottom of the screen that fetches a list of
 * revise-reason texts and submits one as soon as the user taps a row. builder() inflates the
 * layout, creates the Dialog and starts an asynchronous request. The handler from initHanlder()
 * rebuilds the rows from the reply and wires each tap to a single-choice toggle, followed by a
 * programmatic click on the hidden positive button. That click runs save(), which gathers the
 * selected name into selectorTextList, and only after that the caller's listener. builder() must
 * be called before the setters and show().
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AlertReviseReasonAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ReviseReasonsBean;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogReviseReasonTips {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private Button btn_neg;
    private Button btn_pos;
    private RecyclerView rcyl_activitys;
    private View view;
    private AlertReviseReasonAdapter activitysRcylAdapter;
    /**
     * Read once in the constructor; builder() uses its full width as the dialog width.
     */
    private Display display;
    /**
     * builder() sets this to "builder"; only that exact value makes save() and the positive click
     * require a selection.
     */
    private String type = "";//区分什么类型

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;

    /**
     * Cleared and refilled by each reply, and the adapter holds this same list object.
     */
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    /**
     * Rebuilt by every save(); getSelectorTextList() hands out this same object.
     */
    private ArrayList<String> selectorTextList = new ArrayList<>();
    private List<String> activityIdList;

    //handler
    private AppHandler handlerGetReviseReasons, handler3;

    private String mActivityId = "";
    private String mBbsId = "";
    private List<String> mActivityIds = new ArrayList<>();

    private String mModuleId = "";


    /**
     * Only records the context and display; views and the dialog are created by builder(), so any
     * setter or show() called before it throws a NullPointerException.
     */
    public AlertDialogReviseReasonTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogReviseReasonTips builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.reason_tips_view_alertdialog, null);
        // A later setAlertDialogType() call can replace this value, and an earlier one would be
        // overwritten here.
        type = "builder";
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_activitys.setLayoutManager(layoutManager);

        // Hidden until show() runs setLayout(), which always makes it visible.
        txt_title.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.VISIBLE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        // Although hidden, the click listener from setPositiveButton() is still the only path to
        // the caller's positive listener, reached through performClick() on row taps.
        btn_pos.setVisibility(View.GONE);// 隐藏，点击条目时触发

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // Places the dialog at the bottom edge; the background below then takes the full display
        // width, e.g. 1080 pixels on a 1080-pixel-wide display.
        Window window = dialog.getWindow();
        window.getAttributes();
        //dialog出现的位置
        window.setGravity(Gravity.BOTTOM);


        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Must run before the request so that the handler passed to it is not null.
        initHanlder();
        // This call is asynchronous. Until handlerGetReviseReasons gets the reply, the list
        // has no adapter.
        ApiClientNew.okHttpGetBuild3(context, URLs.GETREVISEREASONTEXT, handlerGetReviseReasons, ApiClientNew.setAuthTokenParams(), null, null);
        return this;
    }


    /**
     * Creates the handler for the reply to the request sent in builder(); each case acts on
     * msg.what, and the message then goes on to AppHandler's own dispatchMessage.
     */
    private void initHanlder() {
        handlerGetReviseReasons = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // For this code, msg.obj carries the JSON reply, which is parsed into
                    // ReviseReasonsBean; its reason list supplies the row texts.
                    case 269484032:
                        ReviseReasonsBean reviseReasonsBean = JsonUtil.json2Bean(msg.obj.toString(), ReviseReasonsBean.class);
                        List<String> activityInfors = reviseReasonsBean.getReviseReasons();
                        // Clearing first means a repeated reply replaces the rows instead of
                        // adding to them, and any earlier selection is dropped.
                        mActivityList.clear();
                        // Each text becomes one selectable row whose aid is its index as a string,
                        // e.g. ["x","y","z"] gives aids "0", "1" and "2". A null or empty list
                        // leaves the dialog with no rows.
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
                        // The adapter receives mActivityList itself, so the selection changes
                        // below appear after notifyDataSetChanged().
                        activitysRcylAdapter = new AlertReviseReasonAdapter(R.layout.revise_error_selecter_item, mActivityList);
                        rcyl_activitys.setAdapter(activitysRcylAdapter);
                        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single-choice toggle: tapping an unselected row selects it and
                                // clears every other row, e.g. with row 1 selected, a tap on row 0
                                // leaves only row 0 selected. Tapping the selected row clears it,
                                // and rows that are not selectable are forced off.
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
                                activitysRcylAdapter.notifyDataSetChanged();
                                // Every tap submits immediately. Tapping the already selected row
                                // clears it first, so save() finds nothing and shows the toast,
                                // and the dialog stays open.
                                btn_pos.performClick();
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
     * Collects selected row names into selectorTextList. In "builder" mode an empty selection
     * shows a toast and returns before dismissing. The list is rebuilt on every save.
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
                ToastUitl.showLong("请选择修订原因");
                return;
            }
        }
        // Reached when type is not "builder" or when at least one row is selected.
        dialog.dismiss();
    }

    /**
     * Returns the live list rather than a copy, holding only what the latest save() collected.
     */
    public ArrayList<String> getSelectorTextList() {
        return selectorTextList;
    }


    public AlertDialogReviseReasonTips setMActivityId(String activityId) {
        mActivityId = activityId;
        return this;
    }

    public AlertDialogReviseReasonTips setMBbsIdId(String bbsId) {
        mBbsId = bbsId;
        return this;
    }

    /**
     * Must follow builder(), which sets "builder". With any other value, save() dismisses without
     * checking, and the positive click goes on to the listener even when nothing is selected.
     */
    public AlertDialogReviseReasonTips setAlertDialogType(String types) {
        type = types;
        return this;
    }

    /**
     * Sets showTitle so that setLayout() keeps this text; an empty string becomes the placeholder,
     * and null reaches setText unchanged because "".equals(null) is false. Only the text size is
     * set here.
     */
    public AlertDialogReviseReasonTips setTitle(String title) {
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
     * The dialog must already have been created by builder().
     */
    public AlertDialogReviseReasonTips setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * An empty text falls back to the default label even though the button stays hidden. When a
     * row is selected, save() has already filled selectorTextList and dismissed the dialog before
     * the listener runs, so the listener can read getSelectorTextList().
     */
    public AlertDialogReviseReasonTips setPositiveButton(String text,
    final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "builder" mode an empty selection stops here after save() shows its toast,
                // so neither the listener nor dismiss runs.
                save();
                if (type.equals("builder") && selectorTextList.size() == 0) {
                    return;
                }
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }



    /**
     * The listener runs before the dialog is dismissed and must be non-null; the static helpers
     * supply an empty one when none is given.
     */
    public AlertDialogReviseReasonTips setNegativeButton(String text,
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
     * Because the positive button is hidden, positiveListener runs only after a row tap that
     * leaves a row selected. A null listener becomes an empty one, the negative button only
     * dismisses, and a null context skips everything.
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
            new AlertDialogReviseReasonTips(context)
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

        new AlertDialogReviseReasonTips(context)
                .builder()
                .setCancelable(cancelable)
                .setTitle(title)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }
}
