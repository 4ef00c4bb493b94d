/*
 * Builds and drives a dialog pinned to the bottom of the screen, used to borrow or reserve an
 * asset and also as a general alert and activity picker. builder() inflates the layout, hides most
 * views and creates two handlers, so it must run before any setter. Setters record flags or fill
 * views, and show() turns those flags into visibility through setLayout before displaying.
 * setTongyi picks borrow or reservation mode, and getjieyongBean copies the form into an
 * AssetRecordDtoBean. setModuleId starts a two-request chain that fills the activity list, and
 * save() checks input according to type before dismissing.
 */
package com.solderio.home.zicaiguanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ActivitysRcylAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ActivitysBean;
import com.solderio.home.bean.DialogInfo;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.TextViewStringUtils;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JieYongDialogTips {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg, ll_put;
    private TextView txt_title, add_tv, jian_tv;
    private TextView txt_msg;
    private TextView txt_point;
    private TextView habit_start_tv, habit_end_tv, tv_time_tatl;
    private RelativeLayout rl_addTime;
    private Button btn_neg;
    private Button btn_pos;
    private EditText et_content, et_title0, et_title1, et_title3;
    /**
     * Chooses the branch save() takes. builder() sets it to builder2, and setAlertDialogType can
     * replace it with builder, builderRefuse or builder3; any other value makes save() only
     * dismiss.
     */
    private String type = "";
    private ActivitysRcylAdapter activitysRcylAdapter;
    private RecyclerView rcyl_activitys;
    private Display display;
    /**
     * These five flags are set by the matching setters and read only by setLayout, which turns
     * them into view visibility when show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private List<ActivityInfo> mActivityList = new ArrayList<ActivityInfo>();
    /**
     * Activities shown in the picker list. It is only appended to, by handler3 and by
     * setActivityList, so both adapters and save() see everything added so far.
     */
    private List<ActivityInfo> mActivityIngList = new ArrayList<ActivityInfo>();
    private ArrayList<String> selectorAidList = new ArrayList<>();
    private String mContent = "";
    /**
     * Activity id that handler3 leaves out of the list it builds; empty unless setMActivityId sets
     * it.
     */
    private String mActivityId = "";
    private DialogInfo mDialogInfo;
    private List<String> activityIdList;
    private AppHandler handlerJoinActivity, handler3;
    private String mBbsId = "";
    private TextView tv_time_kejie, tv_num_kejie;
    private View view;
    /**
     * Ids returned by the lookup that setModuleId starts; handler3 marks list entries with these
     * ids as not selectable.
     */
    private List<String> mActivityIds = new ArrayList<String>();
    private String mModuleId = "";
    private AssetRecordDtoBean mAssetRecordDtoBean = new AssetRecordDtoBean();
    private int jieyongType = 0;//0是借用1是预约

    /**
     * Dates in yyyy-MM-dd form once set through setMinDate and setMaxReturnDate. Both start empty
     * and are passed to the return-date picker.
     */
    private String MinDate = "";
    private String TipsForBorrow = "";
    private String MaxReturnDate = "";

    /**
     * Only stores the context and the default display, whose width later sizes the dialog in
     * builder(). No view exists until builder() is called.
     */
    public JieYongDialogTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Shortcut for a cancelable alert with one button whose click only dismisses.
     */
    public static void createAlertDialog(Context context,
                                         String title, String msg, String positiveBtn) {
        createAlertDialog(context, true, title, msg, positiveBtn, null);
    }

    public static void createAlertDialog(Context context, boolean cancelable, String title,
                                         String msg, String positiveBtn, View.OnClickListener positiveClick) {
        // A null positiveClick is swapped for an empty listener because the wrapper in
        // setPositiveButton calls listener.onClick before dismissing, and a null would throw
        // there. A null context makes this method do nothing.
        if (null == positiveClick) {
            positiveClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            };
        }
        if (null != context) {
            new JieYongDialogTips(context).builder().setCancelable(cancelable)
                    .setTitle(title).setMessage(msg)
                    .setPositiveButton(positiveBtn, positiveClick).show();
        }
    }

    public static void createAlertDialog(Context context, boolean cancelable, String title,
                                         String msg, String negativeBtn, View.OnClickListener negativeClick,
                                         String positiveBtn, View.OnClickListener positiveClick) {
        // Both null listeners are replaced with empty ones for the same reason as above. This
        // overload has no context check, so context must not be null, since the constructor calls
        // getSystemService on it.
        if (null == negativeClick) {
            negativeClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            };
        }
        if (null == positiveClick) {
            positiveClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            };
        }
        new JieYongDialogTips(context).builder().setCancelable(cancelable)
                .setTitle(title).setMessage(msg)
                .setNegativeButton(negativeBtn, negativeClick).setPositiveButton(positiveBtn, positiveClick).show();
    }

    /**
     * Must be called once before any other instance method: it assigns every view field and
     * creates the Dialog and both handlers, which the setters and show() dereference. It leaves
     * the title, message, note, buttons, form and date row hidden until later calls show them.
     */
    public JieYongDialogTips builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.tips_view_alertdialog_left_title, null);

        // 对话框类型，save() 按类型处理
        type = "builder2";

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        ll_put = (LinearLayout) view.findViewById(R.id.ll_put);
        // The borrow form stays hidden until setTongyi shows it.
        ll_put.setVisibility(View.GONE);
        txt_title = (TextView) view.findViewById(R.id.txt_info);

        //借用模块
        et_content = (EditText) view.findViewById(R.id.et_content);
        et_title0 = (EditText) view.findViewById(R.id.et_title0);
        // Prefills the borrower name from the current user; getjieyongBean writes it again before
        // reading the form.
        et_title0.setText(AppContext.appContext.getUser_2().getTrueName() + "");
        et_title1 = (EditText) view.findViewById(R.id.et_title1);
        et_title3 = (EditText) view.findViewById(R.id.et_title3);
        // The watcher trims the note to the length limit; see textWatcher below.
        et_title3.addTextChangedListener(textWatcher);
        //预约模块
        rl_addTime = (RelativeLayout) view.findViewById(R.id.rl_addTime);
        rl_addTime.setVisibility(View.GONE);
        habit_start_tv = (TextView) view.findViewById(R.id.habit_start_tv);
        habit_end_tv = (TextView) view.findViewById(R.id.habit_end_tv);
        tv_time_tatl = (TextView) view.findViewById(R.id.tv_time_tatl);

        rl_addTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MinDate and MaxReturnDate are read when the row is tapped, not when builder()
                // runs, so setMinDate and setMaxReturnDate may be called after builder() and
                // before the tap.
                initSelectorDataPop(MinDate, MaxReturnDate);
            }
        });

        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);
        et_content.setText("");
        et_content.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyl_activitys.setLayoutManager(linearLayoutManager);
        txt_title.setVisibility(View.GONE);

        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);

        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        // Both buttons start hidden. setLayout shows them according to which button setters ran.
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        jian_tv = (TextView) view.findViewById(R.id.jian_tv);
        add_tv = (TextView) view.findViewById(R.id.add_tv);
        tv_time_kejie = (TextView) view.findViewById(R.id.tv_time_kejie);
        tv_num_kejie = (TextView) view.findViewById(R.id.tv_num_kejie);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The content gets the full display width and the window sits at the bottom, so the dialog
        // spans the bottom edge of the screen.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        // The handlers must exist before setModuleId, which passes handlerJoinActivity to a
        // request.
        initHanlder();

        rcyl_activitys.setVisibility(View.GONE);
        return this;
    }

    //时间选择器
    private void initSelectorDataPop(String minDate, String maxReturnDate) {
        // builder2 receives the lower and upper date bounds as given. The chosen date is read back
        // afterwards from the static HabitAlertDialog.mBirthday2, not passed to a callback.
        HabitAlertDialog hbtAlertDialog = new HabitAlertDialog(context).builder2(minDate, maxReturnDate);
        hbtAlertDialog.setTitle("选择归还时间：");
        hbtAlertDialog.setNegativeButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit action sits in the negative button slot. Any slashes in the picked
                // date become dashes so the label and getGapCount share the yyyy-MM-dd form; the
                // day total is counted from MinDate.
                habit_end_tv.setText(HabitAlertDialog.mBirthday2.replace("/", "-"));
                tv_time_tatl.setText("共 " + getGapCount(MinDate, HabitAlertDialog.mBirthday2.replace("/", "-")) + " 天");
            }
        }).setPositiveButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setMessage("最大归还日期为：" + maxReturnDate)
                .setPoint("请认真填写").show();
    }

    /**
     * 从开始日期到结束日期，计算出天数（含首尾两天，最小为0）
     */
    public int getGapCount(String beginDate, String endDate) {
        int day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(beginDate);
            Date mydate = format.parse(endDate);
            long beginTime = date.getTime();
            long endTime = mydate.getTime();
            // Whole days come from integer division of the millisecond gap, then 1 is added so
            // both end days count: dates one day apart give 86400000 / 86400000 + 1 = 2, and the
            // same date gives 1.
            day = (int) ((endTime - beginTime) / (24 * 60 * 60 * 1000)) + 1;
        } catch (ParseException e) {
            // A date that does not parse leaves day at 0, so the method returns 0 rather than
            // throwing.
            e.printStackTrace();
        }
        // An end date before the begin date gives a negative value, which is clamped: three days
        // back gives -3 + 1 = -2, returned as 0.
        if (day < 0) day = 0;
        return day;
    }

    /**
     * Creates two handlers that form a chain: handlerJoinActivity receives the ids already linked
     * to the bbs entry and then starts the activity-list request, whose result goes to handler3.
     * The list request is issued only from handlerJoinActivity, so mActivityIds is filled before
     * handler3 reads it.
     */
    private void initHanlder() {

        handlerJoinActivity = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        ActivityIdListBean activityIdListBean = (ActivityIdListBean) msg.obj;
                        // Ids are added only when the response holds at least one. They build up
                        // across responses because mActivityIds is never cleared.
                        if (activityIdListBean != null && activityIdListBean.getActivityIdList() != null && activityIdListBean.getActivityIdList().size() > 0) {
                            mActivityIds.addAll(activityIdListBean.getActivityIdList());
                        }
                        ApiClient.GetComActivityList(JieYongDialogTips.this.context, handler3);
                        break;
                    // 请求失败
                    case 269484033:
                        // On the other code the list is still requested with mActivityIds
                        // unchanged, so entries are marked unselectable only by ids added earlier.
                        ApiClient.GetComActivityList(JieYongDialogTips.this.context, handler3);
                        break;
                }
                // super.dispatchMessage runs after the switch for every code, so AppHandler's own
                // handling still applies.
                super.dispatchMessage(msg);
            }
        };
        handler3 = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        // The payload arrives as JSON text and is parsed here.
                        // handlerJoinActivity, by contrast, receives an already built bean in
                        // msg.obj.
                        ActivitysBean bean = JsonUtil.json2Bean(msg.obj.toString(), ActivitysBean.class);
                        mActivityList = bean.getActivityList();
                        if (mActivityList != null && mActivityList.size() > 0) {
                            for (int i = 0; i < mActivityList.size(); i++) {
                                ActivityInfo activityInfo = mActivityList.get(i);
                                int status = activityInfo.getStatus();
                                String actId = activityInfo.getAid();
                                // Only entries with status 1 are listed, minus the one equal to
                                // mActivityId. Entries whose id is in mActivityIds are shown but
                                // cannot be selected. For example, with ids A, B and C all at
                                // status 1, mActivityId B and mActivityIds holding C, the list
                                // gets A as selectable and C as not selectable.
                                if (1 == status) {
                                    if (!mActivityId.equals(actId)) {
                                        if (mActivityIds != null && mActivityIds.size() > 0 && mActivityIds.contains(activityInfo.getAid())) {
                                            activityInfo.setCanSelector(false);
                                        } else {
                                            activityInfo.setCanSelector(true);
                                        }
                                        mActivityIngList.add(activityInfo);
                                    }
                                }
                            }
                        }
                        // A new adapter is built over the shared list on each response, and its
                        // click listener reads from that same list by position.
                        activitysRcylAdapter = new ActivitysRcylAdapter(R.layout.activity_selecter_item, mActivityIngList);
                        rcyl_activitys.setAdapter(activitysRcylAdapter);
                        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ActivityInfo activityInfo = mActivityIngList.get(position);
                                // A tap toggles the selection only for selectable entries. Tapping
                                // one that cannot be selected forces its flag off, and the whole
                                // list is redrawn after each tap.
                                if (activityInfo.getCanSelector()) {
                                    if (activityInfo.isSelector()) {
                                        activityInfo.setSelector(false);
                                    } else {
                                        activityInfo.setSelector(true);
                                    }
                                } else {
                                    activityInfo.setSelector(false);
                                }
                                activitysRcylAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // 请求失败
                    case 269484033:
                        // The failure text is the label followed by the payload.
                        ToastUitl.showShort("活动信息" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Switches the form between modes and stores the bean that getjieyongBean later fills. Both
     * modes show the form and hide the message text. Only mode 1 shows the date row that opens the
     * picker, and any other value acts like 0. jieyongType also decides whether getjieyongBean
     * copies the dates.
     */
    public void setTongyi(int jieyongType, AssetRecordDtoBean assetRecordDtoBean) {
        this.jieyongType = jieyongType;
        if (jieyongType == 1) {
            ll_put.setVisibility(View.VISIBLE);
            txt_msg.setVisibility(View.GONE);
            btn_neg.setText("取消");
            btn_pos.setText("确定");
            rl_addTime.setVisibility(View.VISIBLE);
        } else {
            ll_put.setVisibility(View.VISIBLE);
            txt_msg.setVisibility(View.GONE);
            btn_neg.setText("取消");
            btn_pos.setText("确定");
            rl_addTime.setVisibility(View.GONE);
        }
        // The bean replaces the one made at construction. It must not be null, since
        // getjieyongBean writes to it.
        this.mAssetRecordDtoBean = assetRecordDtoBean;
    }

    /**
     * A count of zero or below hides the "available" label. The minus and plus buttons keep the
     * quantity between 1 and coun, and do nothing while et_title1 is empty. Other text must be an
     * integer, or parseInt throws NumberFormatException.
     */
    public void setMaxNum(final int coun) {
        if (coun <= 0) {
            tv_num_kejie.setVisibility(View.GONE);
        } else {
            tv_num_kejie.setVisibility(View.VISIBLE);
            tv_num_kejie.setText("可用" + coun);
        }

        jian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_title1.getText().length() == 0) return;
                int x = Integer.parseInt(et_title1.getText() + "");
                // Only values above 1 are lowered, so 3 becomes 2 and 1 stays 1.
                if (x > 1) {
                    x = x - 1;
                }
                et_title1.setText(x + "");
            }
        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_title1.getText().length() == 0) return;
                int x = Integer.parseInt(et_title1.getText() + "");
                // The value is capped and clamped: with coun 5, a field showing 5 stays 5 and
                // shows the toast, a hand-typed 8 is pulled back to 5 with the same toast, and 4
                // becomes 5.
                if (x >= coun) {
                    ToastUitl.showLong("已到最大数量");
                    x = coun;
                } else {
                    x = x + 1;
                }
                et_title1.setText(x + "");
            }
        });
    }

    /**
     * Copies the form into mAssetRecordDtoBean and returns that same object, so repeated calls
     * overwrite one bean. The count field must hold an integer, or parseInt throws
     * NumberFormatException.
     */
    public AssetRecordDtoBean getjieyongBean() {
        et_title0.setText(AppContext.appContext.getUser_2().getTrueName() + "");
        mAssetRecordDtoBean.setAssetCount(Integer.parseInt(et_title1.getText() + ""));
        mAssetRecordDtoBean.setDescription(et_title3.getText() + "");
        if (jieyongType == 1) {
            // Dates are copied only in mode 1. A label still showing its prompt text means no date
            // was chosen, and the start date is then left unset.
            if (!"选择开始日期".equals((habit_start_tv.getText() + ""))) {
                mAssetRecordDtoBean.setAppointmentUseDate(habit_start_tv.getText() + "");
            }
            if (!"选择结束日期".equals((habit_end_tv.getText() + ""))) {
                mAssetRecordDtoBean.setAppointmentReturnDate(habit_end_tv.getText() + "");
            } else {
                // When no end date was picked, the prompt text itself is stored as the return date
                // and a toast asks for one. The caller gets the bean in either case.
                mAssetRecordDtoBean.setAppointmentReturnDate(habit_end_tv.getText() + "");
                ToastUitl.showLong("请选择结束时间");
            }
        }

        return mAssetRecordDtoBean;
    }

    /**
     * What save() checks depends on type. "builder2" is set by builder() and stays unless
     * setAlertDialogType changes it afterwards; it asks for text only while et_content is shown,
     * which builder() hides. The dialog is dismissed only when the check passes. selectorAidList
     * is never cleared, so a second save adds the same ids again.
     */
    public void save() {
        if (type.equals("builder")) {
            // Selected ids are appended for later reading through getSelectorAidList. In this type
            // at least one must be selected, or the dialog stays open.
            for (int i = 0; i < mActivityIngList.size(); i++) {
                ActivityInfo activityInfo = mActivityIngList.get(i);
                if (activityInfo.isSelector()) {
                    selectorAidList.add(activityInfo.getAid());
                }
            }
            if (selectorAidList.size() == 0) {
                ToastUitl.showLong("请选择想要推荐的活动");
                return;
            }
        } else if (type.equals("builderRefuse")) {
            // The same collection with no minimum, so zero selections still dismiss.
            for (int i = 0; i < mActivityIngList.size(); i++) {
                ActivityInfo activityInfo = mActivityIngList.get(i);
                if (activityInfo.isSelector()) {
                    selectorAidList.add(activityInfo.getAid());
                }
            }
        } else if (type.equals("builder2")) {
            // mContent keeps the text for getSaveData2.
            mContent = String.valueOf(et_content.getText());
            if (mContent.equals("") && et_content.getVisibility() == View.VISIBLE) {
                ToastUitl.showLong("请填写取消帖子参与活动的理由");
                return;
            }
        } else if (type.equals("builder3")) {
            // Clears the text that getSaveData2 would return.
            mContent = "";
        }
        dialog.dismiss();
    }

    public ArrayList<String> getSelectorAidList() {
        // Returns the field itself, not a copy, so the caller sees later additions from save().
        return selectorAidList;
    }

    /**
     * Does nothing if builder() has not run or the dialog is already closed.
     */
    public void setDialogDismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Text stored by the last save() in builder2 or builder3 mode; empty until then.
     */
    public String getSaveData2() {
        return mContent;
    }

    public JieYongDialogTips setMActivityId(String actId) {
        this.mActivityId = actId;
        return this;
    }

    /**
     * Must be called before setModuleId, which reads mBbsId when it builds the request.
     */
    public JieYongDialogTips setMBbsIdId(String bbsId) {
        this.mBbsId = bbsId;
        return this;
    }

    /**
     * Starts the request chain at once, using the bbs id set so far. builder() must have run,
     * since the request carries handlerJoinActivity. The result flows on to handler3, which fills
     * and binds the activity list.
     */
    public JieYongDialogTips setModuleId(String moduleId) {
        this.mModuleId = moduleId;
        HashMap<String, String> map = new HashMap<>();
        map.put("BbsId", mBbsId);
        map.put("Module", mModuleId);
        ApiClient.GetActiveIdByBbs(context, handlerJoinActivity, map);
        return this;
    }

    /**
     * Call this after builder(), because builder() resets type to builder2.
     */
    public JieYongDialogTips setAlertDialogType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Appends the given activities to the shared list and binds a new adapter. A null or empty
     * argument still rebinds with what is already in the list. Taps behave as in handler3: only
     * selectable entries toggle.
     */
    public JieYongDialogTips setActivityList(List<ActivityInfo> mActivityList) {
        if (mActivityList != null && mActivityList.size() > 0) {
            mActivityIngList.addAll(mActivityList);
        }
        activitysRcylAdapter = new ActivitysRcylAdapter(R.layout.activity_selecter_item, mActivityIngList);
        rcyl_activitys.setAdapter(activitysRcylAdapter);
        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo activityInfo = mActivityIngList.get(position);
                if (activityInfo.getCanSelector()) {
                    if (activityInfo.isSelector()) {
                        activityInfo.setSelector(false);
                    } else {
                        activityInfo.setSelector(true);
                    }
                } else {
                    activityInfo.setSelector(false);
                }
                activitysRcylAdapter.notifyDataSetChanged();
            }
        });
        return this;
    }

    public JieYongDialogTips setTitle(String title) {
        showTitle = true;
        // An empty title becomes the default text. Any call makes setLayout show the title view.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17);
        txt_title.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    public JieYongDialogTips setMinDate(String minDate) {
        // Keeps the part before the first T, so a timestamp like yyyy-MM-ddThh:mm:ss becomes
        // yyyy-MM-dd, the form getGapCount parses; a value without T is kept whole. The start
        // label shows this date, and it is the begin date of the day total.
        this.MinDate = minDate.split("T")[0];
        habit_start_tv.setText(MinDate);
        return this;
    }

    public JieYongDialogTips setMaxReturnDate(String maxReturnDate) {
        // Trimmed the same way. It becomes the picker's upper bound and is shown in the picker's
        // message.
        this.MaxReturnDate = maxReturnDate.split("T")[0];
        return this;
    }

    public JieYongDialogTips setTipsForBorrow(String tipsForBorrow) {
        this.TipsForBorrow = tipsForBorrow;
        // An empty tip hides the label. tipsForBorrow must not be null, since equals is called on
        // it.
        if (tipsForBorrow.equals("")) {
            tv_time_kejie.setVisibility(View.GONE);
        } else {
            tv_time_kejie.setVisibility(View.VISIBLE);
            tv_time_kejie.setText(tipsForBorrow);
        }
        return this;
    }

    public JieYongDialogTips setMessage(String msg) {
        // setTongyi hides txt_msg, but if this method was called, setLayout shows it again when
        // show() runs.
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    /**
     * 设置底部说明文字
     */
    public JieYongDialogTips setPoint(String point) {
        // The flag makes setLayout show the note line at the bottom.
        showPoint = true;
        if ("".equals(point)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(point);
        }
        return this;
    }

    public JieYongDialogTips setCancelable(boolean cancel) {
        // Passed straight to the Dialog, so builder() must have run.
        dialog.setCancelable(cancel);
        return this;
    }

    public JieYongDialogTips setPositiveButton(String text,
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
                // The caller's listener runs before the dismiss, so it can still read the form and
                // call save() or getjieyongBean.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public JieYongDialogTips setPositiveButton1(String text,
                                                final View.OnClickListener listener) {
        // Unlike setPositiveButton, this never dismisses: the listener must close the dialog
        // itself, for example through save() or setDialogDismiss().
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        //防止重复点击
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //由ButtonClickUtils.isFastClick()决定是否响应点击
                if (ButtonClickUtils.isFastClick()) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 设置正向按钮是否可点击
     *
     * @param clickable isClickable
     */
    public JieYongDialogTips setPositiveButtonClickable(boolean clickable) {
        // The null check makes this do nothing if builder() has not run.
        if (btn_pos != null) {
            btn_pos.setClickable(clickable);
        }
        return this;
    }

    public JieYongDialogTips setNegativeButton(String text,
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
                // Same order as the positive button: listener first, then dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * With neither title nor message set, the title view shows a default heading. With no button
     * setter called, the positive button shows with default text and a listener that only
     * dismisses; otherwise each button that was set is shown.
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

        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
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
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        // context must be an Activity, because it is cast here. The dialog is not shown once that
        // Activity is finishing.
        if (!((Activity) context).isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //限制中英文总字数为 160。
            int maxlength = 160;
            String str = editable.toString();
            // Length comes from TextViewStringUtils.getStrLen and the cut from subStrByLen2, not
            // from String.length, so the limit of 160 is counted in that helper's units.
            int XXlength = TextViewStringUtils.getStrLen(str);
            if (XXlength > maxlength) {
                ToastUtils.show("已超出最大字数限制！");
            }
            if (XXlength > maxlength) {
            str = TextViewStringUtils.subStrByLen2(str, maxlength);
            // The listener is removed around setText so that rewriting the text does not call
            // afterTextChanged again without end. This runs only over the limit, and the cursor
            // is moved to the end.
            et_title3.removeTextChangedListener(textWatcher);
            et_title3.setText(str);
            et_title3.setSelection(str.length());
            et_title3.addTextChangedListener(textWatcher);
            }
        }
    };


}
