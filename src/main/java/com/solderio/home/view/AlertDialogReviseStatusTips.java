/*
 * Builds a dialog anchored to the bottom of the screen that lists revision reasons fetched from
 * the network and lets the user pick one. builder() inflates the layout, sizes the panel to the
 * display width and creates the response handler. setRequest then asks for the list, and the
 * handler flattens each group and its subitems into ActivityInfo rows shown in a RecyclerView.
 * Tapping a row leaves at most one row selected and clicks the hidden positive button, whose
 * listener runs save(), which copies the selected rows into selectorTextList. builder() must run
 * before any setter, setRequest or show(), since they use the views, dialog and handler it
 * creates.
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
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttendanceTypeListBean;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogReviseStatusTips {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private Button btn_neg;
    private Button btn_pos;
    private View view;
    private Display display;

    /**
     * Set to "builder" by builder(). save() and the positive listener require a selected row only
     * while type equals "builder", and setAlertDialogType can replace it after builder() to skip
     * that check.
     */
    private String type = "";

    /**
     * Set by setTitle and read by setLayout to decide whether the title view is shown.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;

    private List<String> activityIdList;
    /**
     * Rows shown in the list, cleared and refilled on each response. The adapter is built over
     * this same list, so the selection flags changed in the click listener are the ones save()
     * later reads.
     */
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    private RecyclerView rcyl_activitys;
    private AlertReviseReasonAdapter activitysRcylAdapter;

    /**
     * Refilled by save() with the rows whose selection flag is set; getSelectorTextList hands out
     * this same list object.
     */
    private ArrayList<ActivityInfo> selectorTextList = new ArrayList<>();
    private String mActivityId = "";
    private String mBbsId = "";
    private List<String> mActivityIds = new ArrayList<>();
    private String mModuleId = "";

    /**
     * Receives the list response; it is created in initHanlder, so it is null until builder() has
     * run.
     */
    private AppHandler handlerGetAttendanceTypeList;
    private AppHandler handler3;

    public AlertDialogReviseStatusTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept so builder() can stretch the dialog panel to the full display width.
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogReviseStatusTips builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.reason_tips_view_alertdialog, null);
        // Marks the dialog as a selection dialog so that save() refuses to close it with nothing
        // selected.
        type = "builder";

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        txt_title = (TextView) view.findViewById(R.id.txt_info);
        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_activitys.setLayoutManager(manager);
        // The title stays hidden until setLayout, called from show(), decides whether to reveal
        // it.
        txt_title.setVisibility(View.GONE);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.VISIBLE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        // The positive button is never visible here; item taps trigger it through performClick
        // instead.
        btn_pos.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        Window window = dialog.getWindow(); // 得到dialog的窗体
        window.getAttributes();

        window.setGravity(Gravity.BOTTOM);// 设置窗口弹出位置
        // Panel width equals the display width and its height wraps its content, so the list fills
        // the bottom of the screen edge to edge.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Creating the handler here is what allows setRequest to be called after builder(); called
        // earlier, setRequest would pass a null handler.
        initHanlder();
        return this;
    }


    /**
     * Appends "1" or "2" to the attendance type list URL and sends a GET with the auth token
     * parameters; the reply is delivered to handlerGetAttendanceTypeList.
     */
    public void setRequest(boolean isFirstType) {
        if (isFirstType) {
            ApiClientNew.okHttpGetBuild3(context, URLs.GETATTENDANCETYPELIST + "1", handlerGetAttendanceTypeList, ApiClientNew.setAuthTokenParams(), null, null);
        } else {
            ApiClientNew.okHttpGetBuild3(context, URLs.GETATTENDANCETYPELIST + "2", handlerGetAttendanceTypeList, ApiClientNew.setAuthTokenParams(), null, null);
        }
    }

    private void initHanlder() {
        handlerGetAttendanceTypeList = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This branch parses msg.obj as JSON and rebuilds the rows from it.
                    case 0x10100000://handlerAttendanceTypeListBean
                        Debug.e("handlerAttendanceTypeListBean", "" + msg.obj);
                        AttendanceTypeListBean attendanceTypeListBean = JsonUtil.json2Bean(msg.obj.toString(), AttendanceTypeListBean.class);
                        List<AttendanceTypeListBean.ContentListBean> contentListBeanList = attendanceTypeListBean.getContentList();
                        mActivityList.clear();
                        // Flattening example: group "A" with subitems "x" and "y" gives rows "A-x"
                        // and "A-y" carrying the subitems' content ids, while group "B" with no
                        // subitems gives one row "B" carrying B's own content id.
                        if (contentListBeanList != null && contentListBeanList.size() > 0) {
                            for (int i = 0; i < contentListBeanList.size(); i++) {
                                AttendanceTypeListBean.ContentListBean contentListBean = contentListBeanList.get(i);
                                List<AttendanceTypeListBean.SubBean> subBeanList = contentListBean.getSubList();
                                if (subBeanList != null && subBeanList.size() > 0) {
                                    for (int j = 0; j < subBeanList.size(); j++) {
                                        AttendanceTypeListBean.SubBean subBean = subBeanList.get(j);
                                        ActivityInfo activityInfo = new ActivityInfo();
                                        activityInfo.setActivetyName(contentListBean.getValue() + "-" + subBean.getValue());
                                        activityInfo.setAid(subBean.getContentId() + "");
                                        activityInfo.setCanSelector(true);
                                        mActivityList.add(activityInfo);
                                    }

                                } else {
                                    ActivityInfo activityInfo = new ActivityInfo();
                                    activityInfo.setActivetyName(contentListBean.getValue() + "");
                                    activityInfo.setAid(contentListBean.getContentId() + "");
                                    activityInfo.setCanSelector(true);
                                    mActivityList.add(activityInfo);
                                }
                            }
                        }
                        // A new adapter is made on every response and replaces the previous one,
                        // and the click listener is attached to it again each time.
                        activitysRcylAdapter = new AlertReviseReasonAdapter(R.layout.revise_error_selecter_item, mActivityList);
                        rcyl_activitys.setAdapter(activitysRcylAdapter);
                        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes mActivityList directly, because the adapter was
                                // built over that list.
                                ActivityInfo activityInfo = mActivityList.get(position);
                                if (activityInfo.getCanSelector()) {
                                    // Tapping a selected row clears it; tapping any other row
                                    // selects it and clears all the rest. Example with rows 0 to 2
                                    // and row 1 selected: tapping row 2 leaves only row 2
                                    // selected, and tapping row 2 again leaves none, so the
                                    // following save() shows a toast and the dialog stays open.
                                    if (activityInfo.isSelector()) {
                                        activityInfo.setSelector(false);
                                    } else {
                                        activityInfo.setSelector(true);
                                        if (mActivityList != null && mActivityList.size() > 0) {
                                            for (int i = 0; i < mActivityList.size(); i++) {
                                                if (i != position) {
                                                    mActivityList.get(i).setSelector(false);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A row whose canSelector flag is false can never stay
                                    // selected, although every row built above sets it to true.
                                    activityInfo.setSelector(false);
                                }
                                //执行添加或者根据adapter的刷新
                                activitysRcylAdapter.notifyDataSetChanged();
                                // The positive button is hidden, so tapping an item acts as the
                                // confirm step. performClick runs btn_pos's listener even while it
                                // is GONE, which calls save(), then the caller's listener and
                                // dismiss once a row is selected.
                                // If setPositiveButton was never called, nothing further happens.
                                btn_pos.performClick();
                            }
                        });
                        break;
                    // For this code the message object is appended to a short status toast.
                    case 0x10100001:
                        ToastUitl.showShort("考勤状态" + msg.obj);
                        break;
                }
                // The base AppHandler dispatch still runs for every message code after this
                // switch.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * With type "builder", collects the selected rows and closes only if at least one exists; for
     * any other type it dismisses at once without touching selectorTextList.
     */
    public void save() {
        if (type.equals("builder")) {
            selectorTextList.clear();
            for (int i = 0; i < mActivityList.size(); i++) {
                ActivityInfo activityInfo = mActivityList.get(i);
                if (activityInfo.isSelector()) {
                    selectorTextList.add(activityInfo);
                }
            }
            // Nothing selected: a long toast is shown and the dialog stays open, so the caller's
            // positive listener is not reached either.
            if (selectorTextList.size() == 0) {
                ToastUitl.showLong("请选择修订原因");
                return;
            }
        }
        dialog.dismiss();
    }

    /**
     * Selected rows are rebuilt on every save() that passes the type check.
     */
    public ArrayList<ActivityInfo> getSelectorTextList() {
        // Returns the live field rather than a copy, so a reference kept by the caller reflects
        // later calls to save().
        return selectorTextList;
    }

    public AlertDialogReviseStatusTips setMActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
        return this;
    }

    public AlertDialogReviseStatusTips setMBbsIdId(String mBbsId) {
        this.mBbsId = mBbsId;
        return this;
    }

    public AlertDialogReviseStatusTips setAlertDialogType(String type) {
        this.type = type;
        return this;
    }


    public AlertDialogReviseStatusTips setTitle(String title) {
        showTitle = true;
        // An empty title is replaced by a default text; any other value is shown as given.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        // The size is applied on every call, whatever text was set.
        txt_title.setTextSize(17);
        return this;
    }

    public AlertDialogReviseStatusTips setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty label falls back to a default text. The click handler calls save() first, so the
     * selection check and the first dismiss happen before the caller's listener runs.
     */
    public AlertDialogReviseStatusTips setPositiveButton(String text,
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
                // save() has already returned without dismissing when nothing is selected; this
                // check repeats that test so the caller's listener is skipped in that case.
                if (type.equals("builder") && selectorTextList.size() == 0) {
                    return;
                }
                listener.onClick(v);
                // On the success path save() has already dismissed the dialog, so this second
                // dismiss follows the caller's listener.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * An empty label falls back to a default text. The cancel path neither calls save() nor reads
     * the selection.
     */
    public AlertDialogReviseStatusTips setNegativeButton(String text,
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


    private void setLayout() {

        // When no title was set, a default title text is shown instead.
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        // Reveals the title text that setTitle stored.
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the title visibility and then shows the dialog unless the owning activity is
     * finishing.
     */
    public void show() {
        setLayout();
        // The context is cast to Activity, so a dialog built from any other kind of Context throws
        // a ClassCastException here.
        if (!((Activity) context).isFinishing())
            if (dialog != null) dialog.show();
    }

    /**
     * Delegates with cancel set to true and no positive listener, which the next overload replaces
     * with a no-op.
     */
    public static void createAlertDialog(Context context, String title,
                                         String msg, String ok) {
        createAlertDialog(context, true, title, msg, ok, null);

    }

    public static void createAlertDialog(Context context, boolean cancel, String title, String msg,
                                         String ok, View.OnClickListener listener) {
        // A no-op listener stands in for null so the positive click handler can always call
        // onClick on it.
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        // A null context means no dialog is built. These helpers never call setRequest, so the
        // list stays empty unless a request is sent elsewhere.
        if (null != context)
            new AlertDialogReviseStatusTips(context).builder()
                    .setCancelable(cancel)
                    .setTitle(title)
                    .setNegativeButton("", new View.OnClickListener() {
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton(ok, listener)
                    .show();
    }

    /**
     * Both null listeners are replaced by no-ops before the dialog is built; the context must be
     * an Activity because show() casts it.
     */
    public static void createAlertDialog(Context context, boolean cancel, String title, String msg,
                                         String cancelStr, View.OnClickListener listenerCancel, String okStr, View.OnClickListener listenerOk) {
        if (listenerCancel == null) {
            listenerCancel = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        if (listenerOk == null) {
            listenerOk = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        new AlertDialogReviseStatusTips(context).builder()
                .setCancelable(cancel)
                .setTitle(title)
                .setNegativeButton(cancelStr, listenerCancel)
                .setPositiveButton(okStr, listenerOk)
                .show();
    }

}
