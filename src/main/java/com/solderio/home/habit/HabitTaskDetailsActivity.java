/*
 * Shows one habit task for a chosen day: it requests the task from the server and fills in the
 * header, an HTML description, attached files, the done and not-installed student name lists and
 * two donut charts, then lets the user step one day at a time within the task's date range. Every
 * reload goes through initData, whose response is handled by the handler built in initHandler.
 * That handler also recomputes which jia or yuan views are visible from the task type and resets
 * the arrow state. The click handler and the response handler share the date fields currentDate,
 * currentTime, currentTimeZero, timeStartLone and timeEndLone, so the arrow state set by the last
 * response is the one that stays. Edit and delete go through a popup menu; delete uses its own
 * handler, which closes the screen. EventBus events and activity results from other screens
 * trigger reloads of currentDate.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.adapter.HabitDetailsStudentAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdaterEventBean;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.habit.bean.HabitTaskDetailBean;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.view.ListViewForScrollView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HabitTaskDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the StuSigAtYuanListActivity launch from jiahao_iv. onActivityResult
     * reloads only when this code comes back with RESULT_OK.
     */
    public static final int UPDATA_STU_LIST = 111;

    /**
     * These view fields are assigned by the view injector. They must stay non-private and keep
     * types that match the layout's widgets.
     */
    public ImageView habit_task_icon_iv;
    public TextView habit_task_icon_tv;

    /**
     * The jia set of widgets: a frame, the centre label and two stacked pie charts. They are made
     * visible for taskType 0 and 2.
     */
    public FrameLayout fl_jia;
    public TextView tv_pc_center_text_jia;
    public PieChart bg_chart_jia;
    public PieChart chart_jia;

    public TextView tv_kernel_experience;
    public TextView tv_class_name;
    public TextView tv_date;
    public TextView tv_card;
    /**
     * Empty-state placeholders. nohas_sign is shown when the not-installed name string is empty;
     * has_sign is shown when the done name string for the current jia or yuan mode is empty.
     */
    public TextView nohas_sign;
    public TextView has_sign;
    /**
     * Horizontal card row whose visibility card(View) toggles.
     */
    public RecyclerView rv_cards;
    public RecyclerView rv_students;
    public RecyclerView rv_students_no;
    public TextView tv_list_name;
    /**
     * Wired by the injector to taps on tv_card. It flips rv_cards between VISIBLE and GONE and
     * swaps the arrow drawable on the right of tv_card, so the icon always reflects whether the
     * row is open.
     */
    public void card(View view) {
        if (rv_cards.getVisibility() == View.VISIBLE) {
            rv_cards.setVisibility(View.GONE);
            tv_card.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow_r),null);
        } else {
            rv_cards.setVisibility(View.VISIBLE);
            tv_card.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow_b),null);
        }
    }
    /**
     * rb_qiandao and rb_tongji act as buttons through onViewClicked rather than as a selection.
     * rb_qiandao's visibility and look are set from each response.
     */
    public RadioGroup rg_exploration;
    public RadioButton rb_qiandao;
    public RadioButton rb_tongji;

    /**
     * Switches the student lists between the jia and yuan adapters. It is only made visible for
     * taskType 2, and its listener is installed in initView.
     */
    public RadioGroup rg_jia_yuan_change_mingdan;

    /**
     * Day arrows. Their images, visibility and clickability are set both by the right_iv and
     * left_iv cases of onViewClicked and by every server response.
     */
    public ImageView left_iv;
    public ImageView right_iv;
    public TextView date_tv;
    public ListViewForScrollView lv_video;
    public ListViewForScrollView lv_audio;
    public WebView wv_content;
    public RecyclerView file_recyclerView;
    /**
     * Container whose height initView collapses to 400 px; see_more_tv1 and see_short_tv1 switch
     * it between that and wrap-content.
     */
    public LinearLayout habit_content_ll;
    public TextView see_more_tv;
    public TextView see_short_tv;

    public TextView see_more_tv1;
    public TextView see_short_tv1;

    /**
     * no_start_tv and tu_biao_ll are shown alternately. The response handler shows no_start_tv
     * only when the reference day is before the task's start date.
     */
    public TextView no_start_tv;
    public LinearLayout tu_biao_ll;
    public LinearLayout see_more_ll;
    public TextView tv_jia;
    public TextView tv_yuan;
    public TextView tv_jia_2;
    public TextView tv_yuan_2;
    public LinearLayout ll_jia_2;
    public LinearLayout ll_yuan_2;
    public LinearLayout fl_jia_ll;
    public LinearLayout fl_yuan_ll;
    public FrameLayout fl_yuan;
    public TextView tv_pc_center_text_yuan;
    public PieChart bg_chart_yuan;
    public PieChart chart_yuan;

    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    ImageView jiahao_iv;

    private Context mContext;
    /**
     * Task status from the last response. onClick uses it to pick the edit screen: 0, 1, or
     * anything else gives a message.
     */
    private int status = 0;
    private int status_jia_yuan = 0;//0为加，1为圆
    /**
     * Task id taken from the intent extra. It is sent with every detail, delete and navigation
     * request, and stays empty when the extra is absent.
     */
    private String Hid = "";
    /**
     * Optional end date from the intent, in yyyy-MM-dd. When present it replaces today as the
     * reference and starting day.
     */
    private String endTimeForTask = "";

    /**
     * Millisecond bounds of the task range, set from each response. timeStartLone is local
     * midnight of the start date. timeEndLone is local midnight of the day after the end date, so
     * it is an exclusive upper bound.
     */
    private long timeStartLone;
    private long timeEndLone;

    /**
     * currentTimeZero is the reference day's midnight (today, or the endTime extra) and is only
     * set in initView and onCreate. currentTime and currentDate describe the day being viewed and
     * change with the arrows; currentDate is the string sent to the server.
     */
    private long currentTimeZero;
    private long currentTime;
    private String currentDate = "";

    private ViewGroup.LayoutParams layoutParams2;
    private ViewGroup.LayoutParams layoutParams;
    private RelativeLayout.LayoutParams lp;
    private RelativeLayout.LayoutParams lp2;
    /**
     * Day-precision pattern in the device's default time zone, so a format-then-parse round trip
     * yields local midnight.
     */
    private SimpleDateFormat simpleDateFormat;
    private HabitTaskDetailBean habitTaskDetailBean;
    /**
     * Each of these lists holds exactly one map after a response, with an empty avatar and the
     * joined names. The adapters built in initView keep references to them, so they are cleared
     * and refilled but never reassigned.
     */
    private List<Map<String, String>> cardList;
    private List<Map<String, String>> doneStudentList;
    private List<Map<String, String>> notDoneStudentList;
    private HabitDetailsStudentAdapter studentAdapter;
    private HabitDetailsStudentAdapter studentAdapterNO;

    /**
     * Yuan-side counterparts. The not-done yuan list receives the same map as the jia one.
     */
    private List<Map<String, String>> doneStudentOnKindList;
    private List<Map<String, String>> notDoneStudentOnKindList;
    private HabitDetailsStudentAdapter studentAdapterOnKind;
    private HabitDetailsStudentAdapter studentAdapterNOOnKind;

    /**
     * handler receives task-detail responses and is also passed to VideoAndAudioAdapter.
     * deleteHandler receives only the delete response.
     */
    private AppHandler handler;
    private AppHandler deleteHandler;

    /**
     * Attachment entries rebuilt on every response. It is cleared first so that reloads do not
     * accumulate items.
     */
    private List<AudioEntity> files = new ArrayList<>();
    /**
     * Joined done-student names for each mode. The radio listener and the taskType branches read
     * them to decide whether has_sign appears.
     */
    private String doneCheckStuListName = "";
    private String doneCheckStuListNameOnKind = "";
    /**
     * Flags from the last response, except IsStaff, which comes from the intent and defaults to
     * true. onViewClicked and the visibility of jiahao_iv and rb_qiandao depend on them.
     */
    private boolean allowSignIn = false;
    private boolean IsStaff = true;
    private boolean alreadySignInToday = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before injection, mContext before initHandler
        // (the handlers take it), and the date format before initView parses dates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_task_details_one);
        ButterKnife.inject(this);
        mContext = this;
        // Registration is paired with unregister in onDestroy; without it the bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        initHandler();
        // Each extra is read only if present, so the field defaults (empty Hid and end date,
        // IsStaff true) apply otherwise.
        if (getIntent() != null) {
            if (getIntent().hasExtra("Hid")) {
                Hid = getIntent().getStringExtra("Hid");
            }
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("endTime")) {
                endTimeForTask = getIntent().getStringExtra("endTime");
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("IsStaff")) {
                IsStaff = getIntent().getBooleanExtra("IsStaff", true);
            }
        }
        // initView first sets today as the reference and viewed day. The else branch below then
        // overrides these values when an end date was passed.
        initView();
        // With no end date, today's data is requested.
        if (endTimeForTask.equals("")) {
            initData(currentDate);
        } else {
            try {
                // The passed end date becomes both the reference day and the viewed day. If
                // parsing fails, the trace is printed and today's values from initView remain,
                // while currentDate still takes the raw string.
                currentTimeZero = simpleDateFormat.parse(endTimeForTask).getTime();
                currentTime = simpleDateFormat.parse(endTimeForTask).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            currentDate = endTimeForTask;
            date_tv.setText(currentDate);

            initData(endTimeForTask);
        }
    }

    /**
     * Returns the day before date in yyyy-MM-dd. Calendar is lenient, so setting the day of month
     * to 0 rolls back, for example the first of a month gives the last day of the previous month.
     */
    public String getForeDay(String date) {
        Calendar calendar = Calendar.getInstance();
        Date date_ = null;
        try {
            date_ = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the parse above failed, date_ is still null at this point.
        calendar.setTime(date_);// 设置当前日期
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1); // 设置为前一天
        return "" + simpleDateFormat.format(calendar.getTime()); // 得到前一天的时间
    }

    /*
     * 获取当前日期的后一天
     */
    public String getAfterDay(String date) {
        // Mirror of getForeDay. The lenient Calendar rolls the last day of a month over to the
        // first day of the next.
        Calendar calendar = Calendar.getInstance();
        Date date_ = null;
        try {
            date_ = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date_);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        return "" + simpleDateFormat.format(calendar.getTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(UpdaterEventBean bean) {
        String className = bean.getmClassName();
        Debug.e("EventBus2", "HabitPublishChangeActivityAudioPublishAdapter");
        Debug.e("EventBus3", "" + className);
        if (className.equals("HabitPublishChangeActivityAudioPublishAdapter") || className.equals("HabitPublishActivity")) {
            initData(currentDate);
        }
    }

    /**
     * 签到更新后刷新数据
     *
     * @param eventBabyAtNursery
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBabyAtNursery eventBabyAtNursery) {
        // Runs on the main thread. It reloads only when the event has module id 1 and carries the
        // sign-in update flag; it does not close the activity.
        if (eventBabyAtNursery.EventModluId == 1) {
            if (eventBabyAtNursery.updataTeaHabitQianDao) {
                initData(currentDate);
            }
        }
    }

    /**
     * Shared click target for the views wired by the injector, dispatched by view id. The popup
     * menu items use onClick instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_qiandao:
                if (IsStaff) {
                    // Only staff can sign in. If sign-in is allowed and not yet done today, the
                    // sign-in screen opens; if allowed but already done, a toast is shown; if not
                    // allowed, nothing happens.
                    if (allowSignIn && !alreadySignInToday) {
                        BabyAtNurseryPulishActivity.start(mContext, false, false, Hid);
                    } else if (allowSignIn) {
                        ToastUitl.showShort("今日已签到");
                    }
                }
                break;
            case R.id.rb_tongji:
                // Opens the sign statistics for the viewed day. This path passes IsStaff; the
                // tv_to_task_detail_1 path below does not.
                Intent intent = new Intent(mContext, HabitTaskSignDetailsActivity.class);
                intent.putExtra("Hid", Hid);
                intent.putExtra("currentDate",currentDate);
                intent.putExtra("IsStaff",IsStaff);
                startActivity(intent);
                break;
            case R.id.tv_to_task_detail_1:
                Intent intent1 = new Intent(mContext, HabitTaskSignDetailsActivity.class);
                intent1.putExtra("Hid", Hid);
                intent1.putExtra("currentDate",currentDate);
                startActivity(intent1);
                break;

            case R.id.right_iv:
                // Moves one day forward. For example, with reference day T and viewed day T-1,
                // stepping right gives currentTime = T, the last check matches (currentTime >=
                // currentTimeZero), and right_iv is hidden so the user cannot pass the reference
                // day.
                currentDate = getAfterDay(currentDate);
                date_tv.setText(currentDate);
                try {
                    currentTime = simpleDateFormat.parse(currentDate).getTime();
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // The first two checks set the state for days before the start or strictly inside
                // the range. The independent check after them overrides both whenever the new day
                // reaches the range end or the reference day.
                if (currentTime < timeStartLone && currentTime < currentTimeZero) {
                    left_iv.setImageResource(R.drawable.jtleft_a);
                    right_iv.setImageResource(R.drawable.jtright_b);
                    left_iv.setVisibility(View.INVISIBLE);
                    right_iv.setVisibility(View.VISIBLE);
                    left_iv.setClickable(false);
                    right_iv.setClickable(true);
                } else if (currentTime > timeStartLone && currentTime < timeEndLone) {
                    left_iv.setImageResource(R.drawable.jtleft_b);
                    right_iv.setImageResource(R.drawable.jtright_b);
                    left_iv.setVisibility(View.VISIBLE);
                    right_iv.setVisibility(View.VISIBLE);
                    left_iv.setClickable(true);
                    right_iv.setClickable(true);
                }
                if (currentTime >= timeEndLone || currentTime >= currentTimeZero) {
                    left_iv.setImageResource(R.drawable.jtleft_b);
                    right_iv.setImageResource(R.drawable.jtright_a);
                    left_iv.setVisibility(View.VISIBLE);
                    right_iv.setVisibility(View.INVISIBLE);
                    left_iv.setClickable(true);
                    right_iv.setClickable(false);
                }
                // The arrow state set here is provisional: the response to this request recomputes
                // it in the handler.
                initData(currentDate);
                break;
            case R.id.left_iv:
                // Moves one day back, then sets the arrows: at or before the start day only right
                // stays; past the exclusive end only left stays; otherwise both stay.
                currentDate = getForeDay(currentDate);
                date_tv.setText(currentDate);
                try {
                    currentTime = simpleDateFormat.parse(currentDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (currentTime <= timeStartLone) {
                    left_iv.setImageResource(R.drawable.jtleft_a);
                    right_iv.setImageResource(R.drawable.jtright_b);
                    left_iv.setVisibility(View.INVISIBLE);
                    right_iv.setVisibility(View.VISIBLE);
                    left_iv.setClickable(false);
                    right_iv.setClickable(true);
                } else if (currentTime > timeEndLone) {
                    left_iv.setImageResource(R.drawable.jtleft_b);
                    right_iv.setImageResource(R.drawable.jtright_a);
                    left_iv.setVisibility(View.VISIBLE);
                    right_iv.setVisibility(View.INVISIBLE);
                    left_iv.setClickable(true);
                    right_iv.setClickable(false);
                } else if (currentTime < timeEndLone) {
                    left_iv.setImageResource(R.drawable.jtleft_b);
                    right_iv.setImageResource(R.drawable.jtright_b);
                    left_iv.setVisibility(View.VISIBLE);
                    right_iv.setVisibility(View.VISIBLE);
                    left_iv.setClickable(true);
                    right_iv.setClickable(true);
                }
                initData(currentDate);
                break;

            // Expands or collapses the web description by swapping lp and lp2, and toggles which
            // of the two links is visible.
            case R.id.see_more_tv:
                wv_content.setLayoutParams(lp2);
                see_short_tv.setVisibility(View.VISIBLE);
                see_more_tv.setVisibility(View.GONE);
                break;
            case R.id.see_short_tv:
                wv_content.setLayoutParams(lp);
                see_short_tv.setVisibility(View.GONE);
                see_more_tv.setVisibility(View.VISIBLE);
                break;
            case R.id.see_more_tv1:
                // Expands habit_content_ll to wrap its content; see_short_tv1 collapses it back to
                // the 400 px height.
                habit_content_ll.setLayoutParams(layoutParams2);
                see_short_tv1.setVisibility(View.VISIBLE);
                see_more_tv1.setVisibility(View.GONE);
                break;
            case R.id.see_short_tv1:
                habit_content_ll.setLayoutParams(layoutParams);
                see_short_tv1.setVisibility(View.GONE);
                see_more_tv1.setVisibility(View.VISIBLE);
                break;
            case R.id.titlebar_left_tv://返回按钮
                // Posts a "DetailShua" update before closing so that other EventBus subscribers
                // can react.
                UpdaterEventBean updaterEventBean = new UpdaterEventBean(mContext, null, "DetailShua");
                EventBus.getDefault().post(updaterEventBean);
                finish();
                break;
            case R.id.titlebar_right_iv://右上角选框

                // Shows the edit/delete menu. The icon that opens it is visible only when the last
                // response had isEdit == 1.
                initPopuoWindosView();

                break;
            case R.id.jiahao_iv:
                // Opens the student list for the viewed day. The result returns through
                // onActivityResult with UPDATA_STU_LIST.
                Intent intent2 = new Intent(mContext, StuSigAtYuanListActivity.class);
                intent2.putExtra("Hid", Hid);
                intent2.putExtra("currentDate",currentDate);
                startActivityForResult(intent2, UPDATA_STU_LIST);
                break;
        }

    }

    /**
     * Each call inflates a new popup and replaces window and popupView, so onClick always
     * dismisses the most recent one. It is anchored below the title-bar icon, shifted 200 px left
     * and 10 px down.
     */
    private void initPopuoWindosView() {

        //获取自定义布局的视图
        popupView = this.getLayoutInflater().inflate(R.layout.habitpopupwindow_change, null);
        window = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        window.setAnimationStyle(R.style.habit_popup_window_anim);
        // Focusable together with outside-touchable makes a tap outside the popup dismiss it.
        window.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        window.setOutsideTouchable(true);
        // 刷新状态
        window.update();
        window.showAsDropDown(titlebarRightIv, -200, 10);
        // A tap on the popup's root view, outside its two items, also dismisses it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        window.setContentView(popupView);

        // The menu items route to this activity's onClick(View), which handles add and delete.
        this.habit_pop_add_tv = popupView.findViewById(R.id.habit_pop_add_tv);
        this.habit_pop_delete_tv = popupView.findViewById(R.id.habit_pop_delete_tv);

        habit_pop_add_tv.setOnClickListener(this);

        habit_pop_delete_tv.setOnClickListener(this);
    }

    private PopupWindow window;
    private View popupView;
    private View habit_pop_add_tv;
    private View habit_pop_delete_tv;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATA_STU_LIST:
                    initData(currentDate);
                    setResult(RESULT_OK, getIntent());
                    break;
            }
        }
    }

    /**
     * Sets today as the reference and viewed day, prepares the title bar, web view, collapsed
     * content box and list adapters, then configures both charts.
     */
    private void initView() {
        Date date = Calendar.getInstance().getTime();
        try {
            // Formatting then parsing drops the time of day. For example, 15:30 today becomes
            // 00:00 today in local time, which matches how the range bounds are computed.
            currentTimeZero = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
            currentTime = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        currentDate = simpleDateFormat.format(date);
        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarNameTv.setText("习惯任务详情");
        titlebarRightTv.setText("");

        // Hidden until a response reports the task as editable.
        titlebarRightIv.setVisibility(View.GONE);
        file_recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));

        // The description is loaded as HTML with JavaScript enabled and a single-column layout, so
        // text wraps to the screen width.
        wv_content.getSettings().setDefaultFontSize(16);
        wv_content.setWebViewClient(UIHelper.getWebViewClient());
        wv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_content.getSettings().setDefaultFixedFontSize(16);
        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.getSettings().setLoadWithOverviewMode(true);

        // LinearLayout.LayoutParams sizes are in pixels, so the collapsed box is 400 px tall
        // regardless of density. It starts collapsed with only see_more_tv1 offered.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        habit_content_ll.setLayoutParams(layoutParams);
        see_more_tv.setVisibility(View.GONE);
        see_short_tv.setVisibility(View.GONE);
        see_more_tv1.setVisibility(View.VISIBLE);
        see_more_ll.setVisibility(View.VISIBLE);

        cardList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cards.setHasFixedSize(true);
        rv_cards.setLayoutManager(linearLayoutManager);

        doneStudentList = new ArrayList<>();
        notDoneStudentList = new ArrayList<>();


        doneStudentOnKindList = new ArrayList<>();
        notDoneStudentOnKindList = new ArrayList<>();

        // Four adapters over four lists. Switching modes only swaps which adapter each
        // RecyclerView shows, so no data is rebuilt.
        studentAdapterNO = new HabitDetailsStudentAdapter(notDoneStudentList);
        studentAdapterNOOnKind = new HabitDetailsStudentAdapter(notDoneStudentOnKindList);


        studentAdapter = new HabitDetailsStudentAdapter(doneStudentList);
        studentAdapterOnKind = new HabitDetailsStudentAdapter(doneStudentOnKindList);
        rv_students.setAdapter(studentAdapter);
        rv_students.setHasFixedSize(true);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rv_students.setLayoutManager(flowLayoutManager);

        rv_students_no.setAdapter(studentAdapterNO);
        rv_students_no.setHasFixedSize(true);
        FlowLayoutManager flowLayoutManager_no = new FlowLayoutManager();
        rv_students_no.setLayoutManager(flowLayoutManager_no);

        // Lets the user choose between the jia and yuan name lists. This only happens for taskType
        // 2, since the group is hidden for the other types.
        rg_jia_yuan_change_mingdan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jia:
                        status_jia_yuan = 0;
                        rv_students.setAdapter(studentAdapter);
                        rv_students.setHasFixedSize(true);
                        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
                        rv_students.setLayoutManager(flowLayoutManager1);

                        rv_students_no.setAdapter(studentAdapterNO);
                        rv_students_no.setHasFixedSize(true);
                        FlowLayoutManager flowLayoutManager_no1 = new FlowLayoutManager();
                        rv_students_no.setLayoutManager(flowLayoutManager_no1);

                        // The placeholder shows when no jia names were joined from the last
                        // response.
                        if (!doneCheckStuListName.equals("")) {
                            has_sign.setVisibility(View.GONE);
                        } else {
                            has_sign.setVisibility(View.VISIBLE);
                        }
                        jiahao_iv.setVisibility(View.GONE);
                        break;
                    case R.id.rb_yuan:
                        status_jia_yuan = 1;
                        rv_students.setAdapter(studentAdapterOnKind);
                        rv_students.setHasFixedSize(true);
                        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
                        rv_students.setLayoutManager(flowLayoutManager2);

                        rv_students_no.setAdapter(studentAdapterNOOnKind);
                        rv_students_no.setHasFixedSize(true);
                        FlowLayoutManager flowLayoutManager_no2 = new FlowLayoutManager();
                        rv_students_no.setLayoutManager(flowLayoutManager_no2);

                        if (!doneCheckStuListNameOnKind.equals("")) {
                            has_sign.setVisibility(View.GONE);
                        } else {
                            has_sign.setVisibility(View.VISIBLE);
                        }
                        // The add icon appears in yuan mode only for non-staff users when sign-in
                        // is allowed.
                        if (IsStaff) {
                            jiahao_iv.setVisibility(View.GONE);
                        } else {
                            if (allowSignIn) {
                                jiahao_iv.setVisibility(View.VISIBLE);
                            } else {
                                jiahao_iv.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });

        // Chart appearance is set once here; the data is replaced on every response.
        initPieChartJia();
        initPieChartYuan();
    }

    private void initHandler() {
        // Handles only the delete request's result; it is built before any request is sent.
        deleteHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // First result code: toast, return result code 12293 with the launch intent so
                    // the caller can react, and close.
                    case 269484032:
                        ToastUitl.showLong("删除成功");
                        setResult(12293, getIntent());
                        finish();
                        break;
                    case 269484033:
                        ToastUitl.showLong("删除失败");
                        break;
                }
                // Calling super keeps the normal Handler dispatch, which then reaches
                // handleMessage.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Handles every task-detail response. One result code rebuilds the whole screen; the other
        // only shows a failure toast.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The whole JSON response is mapped to the bean before any view is
                        // touched.
                        habitTaskDetailBean = JsonUtil.json2Bean(msg.obj + "", HabitTaskDetailBean.class);
                        HabitTaskDetailBean.HabitTaskDataBean habitTaskData = habitTaskDetailBean.getHabitTaskData();
                        int taskType = habitTaskData.getTaskType();

                        int isEdit = habitTaskData.getIsEdit();
                        allowSignIn = habitTaskData.isAllowSignIn();
                        // The edit menu icon reflects isEdit on each load, so losing edit rights
                        // hides it on the next refresh.
                        if (isEdit == 1) {
                            titlebarRightIv.setVisibility(View.VISIBLE);
                        } else {
                            titlebarRightIv.setVisibility(View.GONE);
                        }

                        String endTime = habitTaskData.getEndTime();
                        String startTime = habitTaskData.getStartTime();

                        try {
                            // Range bounds from the task's dates. An end date D gives timeEndLone
                            // = midnight of D + 86,400,000 ms, which is midnight of D+1, so the
                            // whole end day counts as inside the range.
                            timeStartLone = simpleDateFormat.parse(startTime).getTime();
                            // 结束日期的次日零点
                            timeEndLone = simpleDateFormat.parse(endTime).getTime() + 24 * 60 * 60 * 1000;
                            Debug.e("shijian", currentDate + "    " + currentTime + "        " + timeStartLone + "    " + timeEndLone);
                            // The outer branch depends on where the reference day sits: before the
                            // start, on the start, inside the range, or after it. The inner checks
                            // use the viewed day.
                            if (currentTimeZero < timeStartLone) {
                                no_start_tv.setVisibility(View.VISIBLE);
                                tu_biao_ll.setVisibility(View.GONE);
                                left_iv.setImageResource(R.drawable.jtleft_a);
                                right_iv.setImageResource(R.drawable.jtright_a);
                                left_iv.setClickable(false);
                                right_iv.setClickable(false);
                            } else if (currentTimeZero == timeStartLone) {
                                no_start_tv.setVisibility(View.VISIBLE);
                                tu_biao_ll.setVisibility(View.GONE);
                                left_iv.setImageResource(R.drawable.jtleft_a);
                                right_iv.setImageResource(R.drawable.jtright_a);
                                left_iv.setClickable(false);
                                right_iv.setClickable(false);

                                no_start_tv.setVisibility(View.GONE);
                                tu_biao_ll.setVisibility(View.VISIBLE);
                            } else if (currentTimeZero < timeEndLone) {
                                no_start_tv.setVisibility(View.GONE);
                                tu_biao_ll.setVisibility(View.VISIBLE);
                                // Inside the range, both arrows are enabled when the viewed day is
                                // before the reference day. Otherwise only left is enabled,
                                // because stepping past the reference day is not allowed.
                                if (currentTime > timeStartLone && currentTime < timeEndLone) {
                                    if (currentTime < currentTimeZero) {
                                        left_iv.setImageResource(R.drawable.jtleft_b);
                                        right_iv.setImageResource(R.drawable.jtright_b);
                                        left_iv.setVisibility(View.VISIBLE);
                                        right_iv.setVisibility(View.VISIBLE);
                                        left_iv.setClickable(true);
                                        right_iv.setClickable(true);
                                    } else {
                                        left_iv.setImageResource(R.drawable.jtleft_b);
                                        right_iv.setImageResource(R.drawable.jtright_a);
                                        right_iv.setVisibility(View.INVISIBLE);
                                        left_iv.setVisibility(View.VISIBLE);
                                        left_iv.setClickable(true);
                                        right_iv.setClickable(false);
                                    }
                                } else if (currentTime >= timeEndLone) {
                                    left_iv.setImageResource(R.drawable.jtleft_b);
                                    right_iv.setImageResource(R.drawable.jtright_a);
                                    right_iv.setVisibility(View.INVISIBLE);
                                    left_iv.setVisibility(View.VISIBLE);
                                    left_iv.setClickable(true);
                                    right_iv.setClickable(false);
                                }
                            } else if (currentTimeZero >= timeEndLone) {
                                if (currentTime > timeStartLone && currentTime < timeEndLone) {
                                    left_iv.setImageResource(R.drawable.jtleft_b);
                                    right_iv.setImageResource(R.drawable.jtright_b);
                                    left_iv.setVisibility(View.VISIBLE);
                                    right_iv.setVisibility(View.VISIBLE);
                                    left_iv.setClickable(true);
                                    right_iv.setClickable(true);
                                } else if (currentTime == timeStartLone) {
                                    left_iv.setImageResource(R.drawable.jtleft_a);
                                    right_iv.setImageResource(R.drawable.jtright_b);
                                    left_iv.setVisibility(View.INVISIBLE);
                                    right_iv.setVisibility(View.VISIBLE);
                                    left_iv.setClickable(false);
                                    right_iv.setClickable(true);
                                } else if (currentTime >= timeEndLone) {
                                    left_iv.setImageResource(R.drawable.jtleft_b);
                                    right_iv.setImageResource(R.drawable.jtright_a);
                                    left_iv.setVisibility(View.VISIBLE);
                                    right_iv.setVisibility(View.INVISIBLE);
                                    left_iv.setClickable(true);
                                    right_iv.setClickable(false);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        ImageLoader.getInstance().displayImage(habitTaskData.getHabitIco() + "", habit_task_icon_iv);
                        habit_task_icon_tv.setText(habitTaskData.getHabitName() + "");
                        tv_kernel_experience.setText("任务主题：" + habitTaskData.getTaskTitle());
                        tv_class_name.setText(habitTaskData.getClassName());

                        // The range text swaps dashes for dots, so a yyyy-MM-dd date is shown as
                        // yyyy.MM.dd. Null or empty dates are shown as they are.
                        String startTime1 = habitTaskData.getStartTime();
                        if (startTime1 != null && startTime1.length() > 0) {
                            startTime1 = startTime1.replace("-", ".");
                        }
                        String endTime1 = habitTaskData.getEndTime();
                        if (endTime1 != null && endTime1.length() > 0) {
                            endTime1 = endTime1.replace("-", ".");
                        }
                        tv_date.setText("完成时间：" + startTime1 + "-" + endTime1);
                        status = habitTaskData.getStatus();
                        // The status icon is chosen by status: 0 and 1 each have their own icon,
                        // and any other value uses the finished icon.
                        Drawable drawable_left = getResources().getDrawable(habitTaskData.getStatus() == 0 ? R.drawable.weikaishi : (habitTaskData.getStatus() == 1 ? R.drawable.ing : R.drawable.finished));
                        tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_left, null);

                        // The server's description fragment is wrapped in a page with a
                        // device-width viewport and CSS that caps images at 100% width, so large
                        // images scale down instead of scrolling sideways.
                        wv_content.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important;}</style></head><body>" + habitTaskData.getTaskDesp() + "</body></html>", "text/html", "utf-8", null);

                        String fileList = habitTaskData.getFileList();
                        // Attachments are rebuilt from the FileList JSON array, one AudioEntity
                        // per object. A JSON error stops the loop but keeps the entries already
                        // added.
                        files.clear();
                        if (fileList != null || !("" + fileList).equals("null")) {
                            try {
                                JSONArray jsonArray = new JSONArray(fileList);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsobj = (JSONObject) jsonArray.get(i);
                                        AudioEntity audioEntity = new AudioEntity();
                                        audioEntity.setFileId(jsobj.optInt("FileFileId"));
                                        audioEntity.setFilePath(jsobj.optString("FilePath"));
                                        audioEntity.setAudioLength(jsobj.optInt("FileTimeNum"));
                                        audioEntity.setFileType(jsobj.optInt("FileType"));
                                        files.add(audioEntity);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // A new adapter is created on each load over the shared files list and
                        // given handler.
                        lv_video.setAdapter(new VideoAndAudioAdapter(mContext, files, handler));

                        final List<String> doneCheckStuList = habitTaskData.getDoneCheckStuList();
                        final List<String> doneCheckStuListForKind = habitTaskData.getDoneCheckStuListForKind();
                        List<String> notInstallAppStuList = habitTaskData.getNotInstallAppStuList();
                        // The lists are emptied and the adapters notified before new entries are
                        // built, so the old names do not stay on screen.
                        doneStudentList.clear();
                        notDoneStudentList.clear();
                        studentAdapter.notifyDataSetChanged();
                        studentAdapterNO.notifyDataSetChanged();

                        doneStudentOnKindList.clear();
                        notDoneStudentOnKindList.clear();
                        studentAdapterOnKind.notifyDataSetChanged();
                        studentAdapterNOOnKind.notifyDataSetChanged();


                        // The names are joined with " ," between them, for example [A, B, C]
                        // becomes "A ,B ,C". A null or empty list gives "".
                        doneCheckStuListName = "";
                        if (doneCheckStuList != null && doneCheckStuList.size() > 0) {
                            for (int i = 0; i < doneCheckStuList.size(); i++) {
                                if (i != doneCheckStuList.size() - 1) {
                                    doneCheckStuListName = doneCheckStuListName + doneCheckStuList.get(i) + " ,";
                                } else {
                                    doneCheckStuListName = doneCheckStuListName + doneCheckStuList.get(i);
                                }
                            }

                        }

                        doneCheckStuListNameOnKind = "";
                        if (doneCheckStuListForKind != null && doneCheckStuListForKind.size() > 0) {
                            for (int i = 0; i < doneCheckStuListForKind.size(); i++) {
                                if (i != doneCheckStuListForKind.size() - 1) {
                                    doneCheckStuListNameOnKind = doneCheckStuListNameOnKind + doneCheckStuListForKind.get(i) + " ,";

                                } else {
                                    doneCheckStuListNameOnKind = doneCheckStuListNameOnKind + doneCheckStuListForKind.get(i);
                                }
                            }

                        }

                        String notDoneStudentListName = "";
                        if (notInstallAppStuList != null && notInstallAppStuList.size() > 0) {
                            for (int i = 0; i < notInstallAppStuList.size(); i++) {
                                if (i != notInstallAppStuList.size() - 1) {
                                    notDoneStudentListName = notDoneStudentListName + notInstallAppStuList.get(i) + " ,";
                                } else {
                                    notDoneStudentListName = notDoneStudentListName + notInstallAppStuList.get(i);
                                }
                            }

                        }
                        // Each done list gets a single entry carrying the whole joined string
                        // rather than one entry per student.
                        Map<String, String> student = new HashMap<>();
                        student.put("avatar", "");
                        student.put("name", doneCheckStuListName);
                        doneStudentList.add(student);

                        Map<String, String> studentOnKind = new HashMap<>();
                        studentOnKind.put("avatar", "");
                        studentOnKind.put("name", doneCheckStuListNameOnKind);
                        doneStudentOnKindList.add(studentOnKind);

                        // The same map goes into both not-done lists, so the jia and yuan modes
                        // show identical not-installed names.
                        student = new HashMap<>();
                        student.put("avatar", "");
                        student.put("name", notDoneStudentListName);
                        notDoneStudentList.add(student);
                        notDoneStudentOnKindList.add(student);
                        // The not-installed placeholder shows only when no names were joined.
                        if (!notDoneStudentListName.equals("")) {
                            nohas_sign.setVisibility(View.GONE);
                        } else {
                            nohas_sign.setVisibility(View.VISIBLE);
                        }

                        // The task type picks the layout. 0 shows only the jia set, 1 only the
                        // yuan set, 2 both plus the mode switch, starting in jia mode. Any other
                        // value leaves the previous visibility as it was.
                        if (taskType == 0) {
                            tv_jia.setVisibility(View.VISIBLE);
                            tv_yuan.setVisibility(View.GONE);
                            ll_jia_2.setVisibility(View.VISIBLE);
                            ll_yuan_2.setVisibility(View.GONE);
                            fl_jia.setVisibility(View.VISIBLE);
                            fl_yuan.setVisibility(View.GONE);
                            fl_jia_ll.setVisibility(View.VISIBLE);
                            fl_yuan_ll.setVisibility(View.GONE);
                            status_jia_yuan = 0;
                            rg_jia_yuan_change_mingdan.setVisibility(View.GONE);
                            rv_students.setAdapter(studentAdapter);
                            rv_students.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
                            rv_students.setLayoutManager(flowLayoutManager1);

                            rv_students_no.setAdapter(studentAdapterNO);
                            rv_students_no.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager_no1 = new FlowLayoutManager();
                            rv_students_no.setLayoutManager(flowLayoutManager_no1);
                            if (!doneCheckStuListName.equals("")) {
                                has_sign.setVisibility(View.GONE);
                            } else {
                                has_sign.setVisibility(View.VISIBLE);
                            }
                            jiahao_iv.setVisibility(View.GONE);
                        } else if (taskType == 1) {
                            tv_jia.setVisibility(View.GONE);
                            tv_yuan.setVisibility(View.VISIBLE);
                            ll_jia_2.setVisibility(View.GONE);
                            ll_yuan_2.setVisibility(View.VISIBLE);
                            fl_yuan.setVisibility(View.VISIBLE);
                            fl_jia.setVisibility(View.GONE);
                            fl_yuan_ll.setVisibility(View.VISIBLE);
                            fl_jia_ll.setVisibility(View.GONE);
                            status_jia_yuan = 1;
                            rg_jia_yuan_change_mingdan.setVisibility(View.GONE);
                            rv_students.setAdapter(studentAdapterOnKind);
                            rv_students.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
                            rv_students.setLayoutManager(flowLayoutManager2);

                            rv_students_no.setAdapter(studentAdapterNOOnKind);
                            rv_students_no.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager_no2 = new FlowLayoutManager();
                            rv_students_no.setLayoutManager(flowLayoutManager_no2);
                            if (!doneCheckStuListNameOnKind.equals("")) {
                                has_sign.setVisibility(View.GONE);
                            } else {
                                has_sign.setVisibility(View.VISIBLE);
                            }
                            if (IsStaff) {
                                jiahao_iv.setVisibility(View.GONE);
                            } else {
                                if (allowSignIn) {
                                    jiahao_iv.setVisibility(View.VISIBLE);
                                } else {
                                    jiahao_iv.setVisibility(View.GONE);
                                }
                            }
                        } else if (taskType == 2) {
                            tv_jia.setVisibility(View.VISIBLE);
                            tv_yuan.setVisibility(View.VISIBLE);
                            ll_jia_2.setVisibility(View.VISIBLE);
                            ll_yuan_2.setVisibility(View.VISIBLE);
                            fl_yuan.setVisibility(View.VISIBLE);
                            fl_jia.setVisibility(View.VISIBLE);
                            fl_yuan_ll.setVisibility(View.VISIBLE);
                            fl_jia_ll.setVisibility(View.VISIBLE);
                            status_jia_yuan = 0;
                            rg_jia_yuan_change_mingdan.setVisibility(View.VISIBLE);
                            rv_students.setAdapter(studentAdapter);
                            rv_students.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
                            rv_students.setLayoutManager(flowLayoutManager1);

                            rv_students_no.setAdapter(studentAdapterNO);
                            rv_students_no.setHasFixedSize(true);
                            FlowLayoutManager flowLayoutManager_no1 = new FlowLayoutManager();
                            rv_students_no.setLayoutManager(flowLayoutManager_no1);
                            if (!doneCheckStuListName.equals("")) {
                                has_sign.setVisibility(View.GONE);
                            } else {
                                has_sign.setVisibility(View.VISIBLE);
                            }
                            jiahao_iv.setVisibility(View.GONE);
                        }

                        // The adapters are notified after the single entries were added and the
                        // adapters rebound.
                        studentAdapter.notifyDataSetChanged();
                        studentAdapterNO.notifyDataSetChanged();
                        studentAdapterOnKind.notifyDataSetChanged();
                        studentAdapterNOOnKind.notifyDataSetChanged();

                        // The jia chart uses the overall done count and the yuan chart uses the
                        // kind-specific done count; both are out of the same total.
                        initPieChartDataJia(habitTaskData.getDoneUserCount(), habitTaskData.getAllUserCount());
                        initPieChartDataYuan(habitTaskData.getDoneUserCountForKind(), habitTaskData.getAllUserCount());
                        // Stored for onViewClicked, which reads it when rb_qiandao is tapped.
                        alreadySignInToday = habitTaskData.isAlreadySignInToday();
                        // For staff, the sign-in button is orange and active when sign-in is
                        // allowed and not yet done, relabelled with another colour when already
                        // done, and hidden when sign-in is not allowed. Non-staff never see it.
                        if (IsStaff) {
                            if (allowSignIn && !alreadySignInToday) {
                                rb_qiandao.setVisibility(View.VISIBLE);
                                rb_qiandao.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.orange2));
                            } else if (allowSignIn) {
                                rb_qiandao.setVisibility(View.VISIBLE);
                                rb_qiandao.setText("已签到");
                                rb_qiandao.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_yiqian_anniu_bg));
                            } else {
                                rb_qiandao.setVisibility(View.GONE);
                            }
                        } else {
                            rb_qiandao.setVisibility(View.GONE);
                        }
                        break;
                    // Second result code: only a toast. The views keep whatever the previous
                    // response filled in.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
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
     * The parameter shadows the field of the same name. The GET request carries Hid and this date,
     * and its result arrives asynchronously in handler.
     */
    private void initData(String currentDate) {
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETTEAHABITTASKDETAIL, handler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetTeaHabitTaskDetailUriParams(Hid, currentDate), null);
    }


    /**
     * Fills the yuan centre text and donut. For example, done 3 and total 10 give the text "3/10",
     * a line break and the label, and slices of 3 and 7 with the done slice in orange.
     */
    private void initPieChartDataYuan(int doneUserCount, int allUserCount) {
        tv_pc_center_text_yuan.setText("");
        SpannableString spannableString = new SpannableString(doneUserCount + "");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_yuan.append(spannableString);

        SpannableString spannableString1 = new SpannableString("/" + allUserCount + "\n");
        spannableString1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_yuan.append(spannableString1);

        SpannableString spannableString2 = new SpannableString("完成人数");
        spannableString2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_yuan.append(spannableString2);

        ArrayList<PieEntry> yvals1 = new ArrayList<>();
        // The second slice is total minus done; its value is taken as computed, without clamping.
        yvals1.add(new PieEntry(doneUserCount, 0));
        yvals1.add(new PieEntry(allUserCount - doneUserCount, 0));
        PieDataSet dataSet = new PieDataSet(yvals1, "");
        // Value labels are hidden twice: transparent text here and an empty formatter below, so no
        // numbers are drawn on the ring.
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.habit_un_qian_huan));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart_yuan.setData(data);
        chart_yuan.highlightValues(null);
        chart_yuan.invalidate();
        chart_yuan.getLegend().setEnabled(false);
        // Each new data set animates over 1500 ms on both axes.
        chart_yuan.animateXY(1500, 1500);
    }

    /**
     * Same construction as the yuan chart, but the centre text and slices come from the overall
     * done count.
     */
    private void initPieChartDataJia(int doneUserCount, int allUserCount) {
        tv_pc_center_text_jia.setText("");
        SpannableString spannableString = new SpannableString(doneUserCount + "");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_jia.append(spannableString);

        SpannableString spannableString1 = new SpannableString("/" + allUserCount + "\n");
        spannableString1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_jia.append(spannableString1);

        SpannableString spannableString2 = new SpannableString("完成人数");
        spannableString2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text_jia.append(spannableString2);

        // These labels are not passed to the data set below.
        ArrayList<String> xVals1 = new ArrayList<>();
        xVals1.add("");
        xVals1.add("");
        ArrayList<PieEntry> yvals1 = new ArrayList<>();
        yvals1.add(new PieEntry(doneUserCount, 0));
        yvals1.add(new PieEntry(allUserCount - doneUserCount, 0));
        PieDataSet dataSet = new PieDataSet(yvals1, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.habit_un_qian_huan));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart_jia.setData(data);
        chart_jia.highlightValues(null);
        chart_jia.invalidate();
        chart_jia.getLegend().setEnabled(false);
        chart_jia.animateXY(1500, 1500);
    }

    /**
     * Sets up both jia charts as non-interactive rings without a description, centre text or slice
     * labels.
     */
    private void initPieChartJia() {
        chart_jia.setTouchEnabled(false);
        chart_jia.setUsePercentValues(false);
        chart_jia.getDescription().setText("");
        //最中心
        chart_jia.setDrawCenterText(false);
        chart_jia.setCenterText("");

        chart_jia.setDrawHoleEnabled(true);
        chart_jia.setRotationAngle(0);

        chart_jia.setRotationEnabled(true);
        chart_jia.setHoleColor(Color.WHITE);
        chart_jia.setDrawSliceText(false);
        // An empty no-data text keeps a chart blank until data is set, instead of showing the
        // library's placeholder message.
        chart_jia.setNoDataText("");
        // A hole radius of 85 percent leaves a thin ring, with room for tv_pc_center_text_jia on
        // top.
        chart_jia.setHoleRadius(85f);

        // The background chart gets identical settings so that its ring lines up exactly under the
        // data chart.
        bg_chart_jia.setTouchEnabled(false);
        bg_chart_jia.setUsePercentValues(false);
        bg_chart_jia.getDescription().setText("");
        bg_chart_jia.setDrawCenterText(false);
        bg_chart_jia.setCenterText("");
        bg_chart_jia.setDrawHoleEnabled(true);
        bg_chart_jia.setRotationAngle(0);
        bg_chart_jia.setRotationEnabled(true);
        bg_chart_jia.setHoleColor(Color.WHITE);
        bg_chart_jia.setDrawSliceText(false);
        bg_chart_jia.setNoDataText("");
        bg_chart_jia.setHoleRadius(85f);
    }

    /**
     * Same setup as initPieChartJia, applied to the yuan charts.
     */
    private void initPieChartYuan() {
        chart_yuan.setTouchEnabled(false);
        chart_yuan.setUsePercentValues(false);
        chart_yuan.getDescription().setText("");
        //最中心
        chart_yuan.setDrawCenterText(false);
        chart_yuan.setCenterText("");

        chart_yuan.setDrawHoleEnabled(true);
        chart_yuan.setRotationAngle(0);

        chart_yuan.setRotationEnabled(true);
        chart_yuan.setHoleColor(Color.WHITE);
        chart_yuan.setDrawSliceText(false);
        chart_yuan.setNoDataText("");
        chart_yuan.setHoleRadius(85f);

        bg_chart_yuan.setTouchEnabled(false);
        bg_chart_yuan.setUsePercentValues(false);
        bg_chart_yuan.getDescription().setText("");
        bg_chart_yuan.setDrawCenterText(false);
        bg_chart_yuan.setCenterText("");
        bg_chart_yuan.setDrawHoleEnabled(true);
        bg_chart_yuan.setRotationAngle(0);
        bg_chart_yuan.setRotationEnabled(true);
        bg_chart_yuan.setHoleColor(Color.WHITE);
        bg_chart_yuan.setDrawSliceText(false);
        bg_chart_yuan.setNoDataText("");
        bg_chart_yuan.setHoleRadius(85f);
    }

    /**
     * Handles the two popup menu items. Each path dismisses the popup if one exists.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.habit_pop_add_tv:
                if (window != null) {
                    window.dismiss();
                }
                // Status 0 opens HabitPublishActivity and status 1 opens
                // HabitPublishChangeActivity, both with the task id and two string flags set to
                // "true". Any other status shows a toast instead.
                if (status == 0) {
                    Intent intent1 = new Intent(mContext, HabitPublishActivity.class);
                    intent1.putExtra("Hid", Hid);
                    intent1.putExtra("IsFromDraft", "true");
                    intent1.putExtra("IsFromTaskDetail", "true");
                    startActivity(intent1);
                } else if (status == 1) {
                    Intent intent = new Intent(mContext, HabitPublishChangeActivity.class);
                    intent.putExtra("Hid", Hid);
                    intent.putExtra("IsFromDraft", "true");
                    intent.putExtra("IsFromTaskDetail", "true");
                    startActivity(intent);
                } else {
                    ToastUitl.showLong("此任务不在修改日期范围");
                }

                break;
            case R.id.habit_pop_delete_tv:
                // Sends the delete as a POST carrying only the task id. The popup closes at once,
                // and the outcome is reported later through deleteHandler.
                ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEHABITTASK, deleteHandler, ApiClientNew.setAuthTokenParams(), null,
                        ApiClientNew.DeleteHabitTaskUriParams(Hid));
                if (window != null) {
                    window.dismiss();
                }
                break;
        }
    }
}
