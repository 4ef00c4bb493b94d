/*
 * Builds a bottom-anchored asset tips dialog whose layout and submit action depend on a numeric
 * type. Callers construct it, then call builder() to inflate the views and create the Dialog and
 * the result handler, then chain setters, and finish with show(). setAlertDialogType toggles which
 * input rows appear. The positive button checks the reason text, then either hands control back to
 * the caller or posts a type-specific JSON body to an asset endpoint. The response handler makes
 * the button clickable again and, on success, dismisses the dialog and posts an asset-refresh
 * event.
 */
package com.solderio.home.zicaiguanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.FaceErrorTextlAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产公用的弹入tips
 */
public class AlertDialogZiCaiTips {
    private TextView habit_start_tv;
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView tv_content;
    private Button btn_neg;
    private Button btn_pos;
    private View view;
    private EditText et_title;
    private TextView title3;
    private int type = 1;//1代表审核驳回，2代表租借未取走,3 代表借用未归还。4代表废弃 5代表 审核通过 6 用户取用 7 用户自行归还  8 评论  9 转让 ，10 捐赠 ,11编辑租借配额
    /**
     * Defaults to 59; the positive button sends it for types 2 and 6, and for type 6 it also
     * decides which date fields go into the body.
     */
    private int OperationType = 59;
    private ScrollView sll;
    private TextView tv_content_sll;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private Display display;
    private RecyclerView rcyl_activitys;
    private List<String> activityIdList;
    private FaceErrorTextlAdapter activitysRcylAdapter;
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    private ArrayList<String> selectorTextList = new ArrayList<String>();
    private RelativeLayout rl_addTime;
    /**
     * Sent in every request body the positive button builds; stays 0 unless setRecordId is called.
     */
    private int RecordId = 0;
    private List<String> mActivityIds = new ArrayList<>();
    private String mModuleId = "";
    /**
     * Reason text from the last positive click that passed the check, read back through getmReSon.
     */
    private String mReSon = "";
    private String AppointmentUseDate = "";//取用开始日期
    private String AppointmentReturnDate = "";//取用结束日期
    private String BeginDate = "";//取用日期
    private String ReturnDate = "";//归还日期
    private String StartDate = "";//租借开始日期
    private String EndDate = "";//租借结束日期

    /**
     * Only keeps the context and the default display, whose width builder() uses; no views exist
     * until builder() runs, so every setter needs builder() first.
     */
    public AlertDialogZiCaiTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽、高用
        display = windowManager.getDefaultDisplay();
    }

    /**
     * One-button shortcut: cancelable, and the click does nothing beyond dismissing.
     */
    public static void createAlertDialog(Context context, String title, String content, String txtBtn) {
        createAlertDialog(context, true, title, content, txtBtn, null);
    }

    public static void createAlertDialog(Context context, boolean isCancelable, String title, String content, String txtBtn,
                                         View.OnClickListener onOkClick) {
        // A no-op replaces a null callback so the wrapped click handler can call it
        // unconditionally.
        if (onOkClick == null) {
            onOkClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        // Nothing is built or shown when context is null.
        if (null != context) {
            final AlertDialogZiCaiTips tips = new AlertDialogZiCaiTips(context).builder();
            final View.OnClickListener okClick = onOkClick;
            // Type 10 makes the positive button skip the reason check and the network request, so
            // a click only runs okClick and then dismisses.
            tips.setCancelable(isCancelable).setTitle(title).setContent(content).setAlertDialogType(10)
                    .setPositiveButton(txtBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            okClick.onClick(v);
                            tips.setDialogDismiss();
                        }
                    }).show();
        }
    }

    /**
     * Two-button variant; null callbacks become no-ops as in the one-button form, and the yes text
     * and callback are wired to the negative button, which dismisses after its callback.
     */
    public static void createAlertDialog(Context context, boolean isCancelable, String title, String content, String txtBtnYes, View.OnClickListener onYesClick,
                                         String txtBtnNo, View.OnClickListener onNoClick) {

        if (onYesClick == null) {
            onYesClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        if (onNoClick == null) {
            onNoClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        new AlertDialogZiCaiTips(context).builder().setCancelable(isCancelable).setTitle(title).setContent(content)
                .setNegativeButton(txtBtnYes, onYesClick).setPositiveButton(txtBtnNo, onNoClick).show();
    }

    /**
     * Does nothing when builder() has not run or the dialog is already hidden.
     */
    public void setDialogDismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * handler3 receives the outcome of the positive button's request and is created in
     * initHanlder.
     */
    private AppHandler handler3, handlerGetUserFaceErrorText;

    /**
     * Must run before any setter: it inflates the layout, binds every view field, creates the
     * Dialog and the response handler, and returns this for chaining.
     */
    public AlertDialogZiCaiTips builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.zicai_tips_view_alertdialog, null);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);

        tv_content = (TextView) view.findViewById(R.id.tv_content);
        title3 = (TextView) view.findViewById(R.id.title3);
        habit_start_tv = (TextView) view.findViewById(R.id.habit_start_tv);
        et_title = (EditText) view.findViewById(R.id.et_title);
        rl_addTime = (RelativeLayout) view.findViewById(R.id.rl_addTime);
        sll = (ScrollView) view.findViewById(R.id.sll);
        tv_content_sll = (TextView) view.findViewById(R.id.tv_content_sll);

        // The date row starts hidden; only types 6 and 7 show it.
        rl_addTime.setVisibility(View.GONE);
        // Tapping the date row opens a picker bounded by the dates given to setStartDate and
        // setEndDate.
        rl_addTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelectorDataPop(StartDate, EndDate);
            }
        });

        // The title stays hidden until show() runs setLayout.
        txt_title.setVisibility(View.GONE);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.VISIBLE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.VISIBLE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);
        // Bottom gravity together with the full display width set below makes the dialog span the
        // screen along its lower edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // 设置Dialog控件的高和宽
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Creating the handler here means it exists before any positive click can post a request.
        initHanlder();
        return this;
    }

    /**
     * minDate and maxDate come from StartDate and EndDate, which stay empty strings unless the
     * setters received text containing T.
     */
    private void initSelectorDataPop(String minDate, String maxDate) {
        HabitAlertDialog alertDialog = new HabitAlertDialog(context).builder2(minDate, maxDate);
        if (type == 6) {
            alertDialog.setTitle("选择取用时间：");
        } else if (type == 7) {
            alertDialog.setTitle("选择归还时间：");
        }
        alertDialog.setNegativeButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 6) {
                    // The picker result is read from HabitAlertDialog's static mBirthday2, with
                    // slashes turned into dashes, so a/b/c becomes a-b-c; type 6 stores it as
                    // AppointmentUseDate, type 7 as ReturnDate, and either way it replaces the
                    // row's text.
                    AppointmentUseDate = HabitAlertDialog.mBirthday2.replace("/", "-");
                    habit_start_tv.setText(AppointmentUseDate);
                } else if (type == 7) {
                    ReturnDate = HabitAlertDialog.mBirthday2.replace("/", "-");
                    habit_start_tv.setText(ReturnDate);
                }
            }
        }).setPositiveButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setMessage("最小日期为：" + minDate).setPoint("请认真填写").show();
    }

    private void initHanlder() {
        handler3 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This branch treats the response as success: the button becomes clickable
                    // again, the dialog closes, and an EventCustom with module id 2 and
                    // setUpdataMyAssest(true) is posted.
                    case 269484032:
                        ToastUitl.showShort("操作成功");
                        btn_pos.setClickable(true);
                        dialog.dismiss();
                        new EventCustom().Builder().setModluId(2).setUpdataMyAssest(true).eventPost();
                        break;
                    // Failure branch: shows msg.obj as the reason and makes the button clickable
                    // again, leaving the dialog open so the user can submit again.
                    case 269484033:
                        ToastUitl.showShort("操作失败原因：" + msg.obj);
                        btn_pos.setClickable(true);
                        break;
                }
                // AppHandler's own dispatch still runs after either case.
                super.dispatchMessage(msg);
            }
        };
    }

    public AlertDialogZiCaiTips setRecordId(int recordId) {
        RecordId = recordId;
        return this;
    }

    /**
     * Must run after builder(), since it toggles views. sll is hidden first, and only type 11
     * turns it back on, swapping the plain content for the scrolling text from setSllContent.
     * Types 6 and 7 show the date row and relabel it; types 8 and 9, and any type outside 4 to 11,
     * show the reason input.
     */
    public AlertDialogZiCaiTips setAlertDialogType(int type) {
        this.type = type;
        sll.setVisibility(View.GONE);
        if (this.type == 4) {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.GONE);
        } else if (this.type == 5) {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.GONE);
        } else if (this.type == 6) {
            et_title.setVisibility(View.GONE);
            rl_addTime.setVisibility(View.VISIBLE);
            title3.setText("实际取用时间：");
        } else if (this.type == 7) {
            et_title.setVisibility(View.GONE);
            rl_addTime.setVisibility(View.VISIBLE);
            title3.setText("实际归还时间：");
        } else if (this.type == 8) {
            et_title.setVisibility(View.VISIBLE);
        } else if (this.type == 9) {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.VISIBLE);
        } else if (this.type == 10) {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.GONE);
        } else if (this.type == 11) {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            sll.setVisibility(View.VISIBLE);
        } else {
            rl_addTime.setVisibility(View.GONE);
            et_title.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AlertDialogZiCaiTips setOperationType(int operationType) {
        OperationType = operationType;
        return this;
    }

    public AlertDialogZiCaiTips setAppointmentUseDate(String appointmentUseDate) {
        AppointmentUseDate = appointmentUseDate;
        return this;
    }

    public AlertDialogZiCaiTips setAppointmentReturnDate(String appointmentReturnDate) {
        AppointmentReturnDate = appointmentReturnDate;
        return this;
    }

    public AlertDialogZiCaiTips setBeginDate(String beginDate) {
        BeginDate = beginDate;
        return this;
    }

    public AlertDialogZiCaiTips setReturnDate(String returnDate) {
        ReturnDate = returnDate;
        return this;
    }

    /**
     * Keeps only the text before the first T, so abcTdef gives abc; input without a T leaves
     * StartDate unchanged. The input is passed through StringUtils.replaceNull first.
     */
    public AlertDialogZiCaiTips setStartDate(String startDate) {
        if (StringUtils.replaceNull(startDate).contains("T")) {
            StartDate = StringUtils.replaceNull(startDate).split("T")[0];
        }
        return this;
    }

    /**
     * Like setStartDate, but the date part also becomes the default ReturnDate and is shown in the
     * date row, so a type 7 return submits the end date unless the user picks another.
     */
    public AlertDialogZiCaiTips setEndDate(String endDate) {
        if (StringUtils.replaceNull(endDate).contains("T")) {
            String[] split = StringUtils.replaceNull(endDate).split("T");
            EndDate = split[0];
            ReturnDate = split[0];
            habit_start_tv.setText(EndDate + "");
        }
        return this;
    }

    /**
     * 设置标题
     */
    public AlertDialogZiCaiTips setTitle(String title) {
        // showTitle makes setLayout show this title instead of the default heading.
        showTitle = true;
        // An empty title gets placeholder text; the size and colour below apply either way.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }

        txt_title.setTextSize(17);
        txt_title.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    public AlertDialogZiCaiTips setContent(String content) {
        if ("".equals(content)) {
            tv_content.setText("");
        } else {
            tv_content.setText(content);
        }

        tv_content.setTextSize(15);
        return this;
    }

    public AlertDialogZiCaiTips setSllContent(String content) {
        if ("".equals(content)) {
            tv_content_sll.setText("");
        } else {
            tv_content_sll.setText(content);
        }

        tv_content_sll.setTextSize(15);
        return this;
    }

    /**
     * Holds the reason from the last positive click that passed the check; an empty string before
     * that.
     */
    public String getmReSon() {
        return mReSon;
    }

    /**
     * dialog is null before builder(), so this must come after it.
     */
    public AlertDialogZiCaiTips setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The listener must be non-null, because every click that passes the reason check calls it.
     * After such a click the button is made unclickable, and only handler3 makes it clickable
     * again once a request's response arrives.
     */
    public AlertDialogZiCaiTips setPositiveButton(String text,
                                                   final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reason is read from the input even for types whose input row is hidden.
                String et_String = String.valueOf(et_title.getText());
                String url = "";
                String reSon = StringUtils.replaceNull("" + et_String);
                // Types 1, 2, 3 and 9 require a reason: an empty one shows a toast and returns
                // with the button still clickable.
                if (reSon.equals("") && (type == 1 || type == 2|| type == 3 || type == 9 )) {
                    ToastUtils.show("请填写原因");
                    return;
                }
                mReSon = reSon;
                // Types 9, 10 and 11 build no request; the caller's listener does the work and can
                // read the reason through getmReSon.
                if (type == 9 ||  type == 10|| type == 11) {
                    listener.onClick(v);
                    btn_pos.setClickable(false);
                    return;
                }
                // Each branch fills this body and picks the endpoint; type 8 replaces the object
                // with one converted from a comment bean.
                JsonObject jsonObject = new JsonObject();
                if (type == 1) {//审核驳回
                    jsonObject.addProperty("RecordId", RecordId);
                    jsonObject.addProperty("RejectMessage", reSon);
                    url = URLs.ASSETAUDITREJECT;
                } else if (type == 2) {//租借未取走
                    jsonObject.addProperty("AssetRecordsId", RecordId);
                    jsonObject.addProperty("OperationType", OperationType);
                    jsonObject.addProperty("Reason", reSon);
                    url = URLs.ASSETNOTTAKEN;
                } else if (type == 3) {//借用未归还
                    // Types 3 and 4 send RecordId as a one-element AssetRecordIds array, not as a
                    // single field.
                    JsonArray school_ids = new JsonArray();
                    school_ids.add(RecordId);
                    jsonObject.add("AssetRecordIds", school_ids);
                    jsonObject.addProperty("Reason", reSon);
                    url = URLs.ASSETNOTRETURNED;
                } else if (type == 4) {//废弃 传单个ID
                    // Type 4 also sends the current user's id, taken from AppContext.
                    jsonObject.addProperty("UserId", AppContext.appContext.getUser_2().getUserId());
                    JsonArray school_ids = new JsonArray();
                    school_ids.add(RecordId);
                    jsonObject.add("AssetRecordIds", school_ids);
                    url = URLs.ASSETCANCEL;
                } else if (type == 5) {//审核通过 传单个ID
                    jsonObject.addProperty("RecordId", RecordId);
                    url = URLs.ASSETAUDITPASS;
                } else if (type == 6) {// 用户取用
                    jsonObject.addProperty("AssetRecordsId", RecordId);
                    // OperationType 26 sends today's date as the use date, 59 sends the two stored
                    // appointment dates, and any other value sends neither.
                    if (OperationType == 26) {
                        jsonObject.addProperty("AppointmentUseDate", TimeUtils.getCurrentDataYMD());
                    } else if (OperationType == 59) {
                        jsonObject.addProperty("AppointmentUseDate", AppointmentUseDate);
                        jsonObject.addProperty("AppointmentReturnDate", AppointmentReturnDate);
                    }
                    jsonObject.addProperty("OperationType", OperationType);
                    url = URLs.ASSETTAKEN;
                } else if (type == 7) {//用户自行归还
                    jsonObject.addProperty("AssetRecordsId", RecordId);
                    jsonObject.addProperty("BeginDate", BeginDate);
                    jsonObject.addProperty("ReturnDate", ReturnDate);
                    url = URLs.ASSETRETURNED;
                } else if (type == 8) {//评论
                    AssetCommentBean.DataBean assetCommentBeanData = new AssetCommentBean.DataBean();
                    assetCommentBeanData.setComment(reSon);
                    assetCommentBeanData.setSourceId(RecordId);
                    assetCommentBeanData.setCategory(3);
                    jsonObject = JsonUtil.javaBean2JsonObject(assetCommentBeanData);
                    url = URLs.ASSETCOMMENT;
                }

                 // The request is posted only when ButtonClickUtils.isFastClick() returns true;
                 // the listener call and the button lock below run in either case.
                 if (ButtonClickUtils.isFastClick()) {
                    ApiClientNew.okHttpPostBuildAll(context, url, handler3, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                }
                listener.onClick(v);
                btn_pos.setClickable(false);
            }
        });
        return this;
    }

    public AlertDialogZiCaiTips setNegativeButton(String text,
                                              final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        // The caller's listener must be non-null; it runs before the dialog is dismissed.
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
     * Without setTitle the title gets a default heading and is made visible; after setTitle it is
     * only made visible.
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
     * context must be an Activity because of the cast; nothing is shown while that activity is
     * finishing, or before builder() has created the dialog.
     */
    public void show() {
        setLayout();
        if (!((Activity) context).isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

}
