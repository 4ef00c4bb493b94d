package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter1;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.IsExistReviseRecordBean;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.TipsDialogFragment;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.FlowLayout;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ViewPagerForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceAndRevisedLeaderActivity extends BaseActivity implements View.OnClickListener {
    public TextView tv_title;
    private PullToRefreshScrollView scrollView;

    public TextView tv_pen;


    /**
     * Days back from the newest attendance day, sent as the request position. Changed only in
     * handler after a successful attendance load.
     */
    private int index = 0;
    /**
     * Position of the latest attendance request, committed to index when its reply succeeds.
     */
    private int requestedIndex = 0;
    private int flag = 0;// 0： 默认首页考勤  -1： 前一天  1： 后一天
    private String message;
    private ViewPagerForScrollView viewPager;
    private RadioGroup rGroup, rGroup2;
    private ListViewForScrollView lv1, lv2, lv3;
    private TextView theData;
    private TextView date2;
    private TextView tv_student_data;
    private TextView noAttendanceCount2;
    private FlowLayout flowLayout;
    private RadioButton rb1, rb2;
    /**
     * Per instance, so each activity receives only its own replies.
     */
    private AppHandler handler, handler2;

    private LinearLayout noHoliday1;
    private LinearLayout noHoliday2;
    private ImageView holiday1;
    private ImageView holiday2;
    public static final int ATTENDANCE_LEADER_ERROE = 4253;
    private TextView line_tv;
    private LinearLayout layoutDoing;

    private LinearLayout ll_attendance_tip;
    private TextView tv_attendance_namelist;
    private TextView tv_sign_manager, tv_sign_manager2, to_apply_st, to_apply_te, tv_sign_check, tv_sign_check2;
    private ImageView iv_tips, iv_tips_te, iv_tips2;
    private TextView no_abs_tip_tv1, no_abs_tip_tv2;    //暂无缺勤提示
    private RelativeLayout rl_sign_holiday;
    private Context mContext;

    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceAndRevisedLeaderActivity.class);
        context.startActivity(intent);
    }

    private String AttendanceDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_and_revised_leader);
        mContext = this;
        // Must run before initView, which uses the injected tv_title.
        ButterKnife.inject(this);
        initView();
        initViewPager();
        // Handlers must exist before initData, because the request replies to handler.
        initHandler();
        initData(0);
        // Reports to the same handler as the attendance load.
        ApiClient.ifShowBtn2(handler);
    }

    public void back() {
        finish();
    }

    public void left() {
        if (ButtonClickUtils.isFastClick()) {
            flag = -1;
            // Requests the earlier day without touching index. index moves only when handler
            // receives the attendance reply, so a failed load keeps the current day. Runs only when
            // ButtonClickUtils.isFastClick() returns true.
            initData(index + 1);
        }
    }


    public void toLeave() {
        // Role 16 opens student leave. Every other role, 5 included, opens teacher leave.
        if (mUser.getRoleId() == 16) {
            LeaveStudent.start(mContext);
        } else if (mUser.getRoleId() == 5) {
            LeaveTeacher.start(mContext);
        } else {
            LeaveTeacher.start(mContext);
        }
    }

    public void right() {
        if (ButtonClickUtils.isFastClick()) {
            flag = 1;
            // index counts days back from the newest day, so 0 is the latest and cannot go further
            // forward.
            if (index > 0) {
                initData(index - 1);
            } else {
                ToastUtils.show(mContext, "已经是最后一天了");
            }
        }
    }


    private void initView() {
        tv_title.setText(AppConfig.MENU_ATTENDANCE);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh reloads the current index with no pending direction, so handler2 does
                // not move index afterwards.
                flag = 0;
                initData(index);
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        rGroup = (RadioGroup) findViewById(R.id.rg_attendance);
        rb1 = (RadioButton) findViewById(R.id.rb_attendance1);
        rb2 = (RadioButton) findViewById(R.id.rb_attendance2);
        // Role 5 greys out the first tab and makes both tabs unclickable, styling the second as
        // selected.
        if (getIntent().hasExtra("ROLE_ID")) {
            if (getIntent().getIntExtra("ROLE_ID", 0) == 5) {
                rb1.setTextColor(getResources().getColor(R.color.gray_AAA));
                rb1.setBackground(getResources().getDrawable(R.drawable.attendance_left_no_selector));
                rb1.setClickable(false);
                rb1.setFocusable(false);
                rb2.setTextColor(getResources().getColor(R.color.white));
                rb2.setBackground(getResources().getDrawable(R.drawable.attendance_right_pr));
                rb2.setClickable(false);
                rb2.setFocusable(false);
            }
        }
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the second tab has a case. Other checked ids do nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        theData = (TextView) findViewById(R.id.tv_date);
    }

    private void initViewPager() {
        viewPager = (ViewPagerForScrollView) findViewById(R.id.viewpager_attendance);
        View view1 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_st, null);
        View view2 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_te, null);
        tv_student_data = (TextView) view1.findViewById(R.id.tv_student_data);//考勤主页的考勤数据（已到，未到等）
        date2 = (TextView) view2.findViewById(R.id.tv_attendance_date);//日期
        noAttendanceCount2 = (TextView) view2.findViewById(R.id.tv_no_attendance_cout);//教师未到数
        noHoliday1 = (LinearLayout) view1.findViewById(R.id.ll_attendance_noholiday);
        noHoliday2 = (LinearLayout) view2.findViewById(R.id.ll_attendance_noholiday);
        holiday1 = (ImageView) view1.findViewById(R.id.iv_attendance_holiday);//是不是放假中的图标
        holiday2 = (ImageView) view2.findViewById(R.id.iv_attendance_holiday);
        line_tv = (TextView) view2.findViewById(R.id.line_tv);
        ll_attendance_tip = (LinearLayout) view2.findViewById(R.id.ll_attendance_tip);
        tv_attendance_namelist = (TextView) view2.findViewById(R.id.tv_attendance_namelist);
        rGroup2 = (RadioGroup) view1.findViewById(R.id.rg_attendance2);
        rGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first option shows only the day list. The second hides both question lists.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance_leader_st1:
                        lv2.setVisibility(View.VISIBLE);
                        lv3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_attendance_leader_st2:
                        lv2.setVisibility(View.GONE);
                        lv3.setVisibility(View.GONE);
                        break;
                }
            }
        });
        layoutDoing = (LinearLayout) view1.findViewById(R.id.ll_attendance_student_doing);//问题主页的ll，里面是问题列表
        lv1 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st2);
        lv3 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st3);
        flowLayout = (FlowLayout) view2.findViewById(R.id.gridview_attendance_te);
        ImageView goToQusetion = (ImageView) view1.findViewById(R.id.iv_attendance_all_questions);
        goToQusetion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttendanceAllQuestions.class);
                startActivity(intent);
            }
        });

        List<View> views = new ArrayList<>();

        rl_sign_holiday = (RelativeLayout) view1.findViewById(R.id.rl_sign_holiday);
        tv_sign_manager = (TextView) view1.findViewById(R.id.tv_sign_manager);
        tv_sign_manager2 = (TextView) view1.findViewById(R.id.tv_sign_manager2);
        iv_tips = (ImageView) view1.findViewById(R.id.iv_tips);
        iv_tips2 = (ImageView) view1.findViewById(R.id.iv_tips2);
        iv_tips_te = (ImageView) view2.findViewById(R.id.iv_tips_te);
        to_apply_st = (TextView) view1.findViewById(R.id.to_apply_st);
        to_apply_te = (TextView) view2.findViewById(R.id.to_apply_te);
        tv_sign_check = (TextView) view1.findViewById(R.id.tv_sign_check);
        tv_sign_check2 = (TextView) view1.findViewById(R.id.tv_sign_check2);
        no_abs_tip_tv1 = (TextView) view1.findViewById(R.id.no_abs_tip_tv);
        no_abs_tip_tv2 = (TextView) view2.findViewById(R.id.no_abs_tip_tv);
        iv_tips.setOnClickListener(this);
        iv_tips_te.setOnClickListener(this);
        iv_tips2.setOnClickListener(this);
        tv_sign_manager.setOnClickListener(this);
        tv_sign_manager2.setOnClickListener(this);
        to_apply_te.setOnClickListener(this);
        to_apply_te.setVisibility(View.VISIBLE);
        to_apply_st.setOnClickListener(this);
        to_apply_st.setVisibility(View.VISIBLE);
        tv_sign_check.setOnClickListener(this);
        tv_sign_check2.setOnClickListener(this);

        tv_sign_manager.setText("考勤修订");
        tv_sign_manager2.setVisibility(View.VISIBLE);
        tv_sign_manager2.setText("考勤修订");
        tv_sign_manager.setVisibility(View.VISIBLE);

        // Only view2 goes into the pager. view1's fields are still bound and updated by the
        // handlers.
        views.add(view2);
        viewPager.setAdapter(new MyAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rb2.setChecked(true);
                        break;
                    case 1:
                        rb2.setChecked(true);
                        break;
                }

                // The pager lives inside a scroll view, so its height is reset to the selected
                // child's measured height.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        viewPager.getLayoutParams();
                // getChildAt returns null when no child sits at that position. The catch then
                // keeps the old height.
                View mChildView = viewPager.getChildAt(position);
                int height = layoutParams.height;
                try {
                    height = mChildView.getMeasuredHeight();
                } catch (Exception e) {
                    // 取不到子页面时保持原高度
                }
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Pager and tabs start hidden and are shown only by a successful attendance response.
        viewPager.setCurrentItem(0);
        rGroup.setVisibility(View.VISIBLE);
        rb1.setVisibility(View.GONE);
        rb2.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tips:
            case R.id.iv_tips2:
            case R.id.iv_tips_te:
                // All three tip icons fetch the same explanation text, which handlerTips shows in
                // a dialog.
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips, ApiClientNew.setAuthTokenParams(), null, null);
                break;
            case R.id.to_apply_st: //学生考勤修订
            case R.id.tv_sign_manager:
            case R.id.tv_sign_manager2:
            case R.id.to_apply_te: //教师考勤修订
                // Passes the current index and the day string from the last successful load, which
                // is empty before any load.
                RevisedManagerActivity.start(mContext, index, 0, "" + AttendanceDate);
                break;
            case R.id.tv_sign_check: //修订查看
            case R.id.tv_sign_check2:
                ReviseListActivity.start(mContext);
                break;

        }
    }

    private AppHandler handlerExistRevise, handlerTips;

    private void initHandler() {
        handlerExistRevise = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Work happens here, before super passes the message on to handleMessage, which
                // only calls super.
                message = (String) msg.obj;
                switch (msg.what) {
                    case 0x10100000:
                        // An existing record opens its details for role 16 and its update screen
                        // for other roles. Otherwise a new revise starts for the shown day.
                        isExistReviseRecordBean = JsonUtil.json2Bean(msg.obj + "", IsExistReviseRecordBean.class);
                        String alertInfo = isExistReviseRecordBean.getAlertInfo();
                        boolean exist = isExistReviseRecordBean.isIsExist();
                        if (exist) {//考勤修订存在
                            ToastUitl.showLong(alertInfo + "");
                            if (mUser.getRoleId() == 16) {
                                ReviseDetailsActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            }else {
                                ReviseUpdateActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            }

                        } else {    //考勤修订不存在
                            RevisedManagerActivity.start(mContext, index, 0, "" + AttendanceDate);
                        }
                        break;
                    case 0x10100001:// 失败
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        //徽标弹框
        handlerTips = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 0x10100000:
                        // The dialog is shown only on success. Other codes are ignored.
                        reviseExplainTextBean = JsonUtil.json2Bean(msg.obj + "", ReviseExplainTextBean.class);
                        String explain = reviseExplainTextBean.getExplain();
                        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
                        tipsDialogFragment.setTipsDialogFragment(explain);
                        tipsDialogFragment.show(getFragmentManager(), "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // The cast requires msg.obj to be a String or null. Any other type throws here
                // before the switch.
                message = (String) msg.obj;
                switch (msg.what) {
                    // Shows the server message and stops the refresh spinner. Views and index are
                    // left untouched.
                    case ATTENDANCE_LEADER_ERROE:
                        ToastUtils.show(mContext, message);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    case 0x10100000:
                        // The pager and tabs stay hidden from initViewPager until the first
                        // successful load shows them here.
                        rGroup.setVisibility(View.VISIBLE);
                        rb1.setVisibility(View.VISIBLE);
                        rb2.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject obj = new JSONObject(message);
                                // Kept raw for the revise screens opened from onClick. It stays
                                // empty until a load succeeds.
                                AttendanceDate = "" + obj.optString("theDay");
                                theData.setText(StringUtilsExt.parseJsonDate2(obj.optString("theDay")) + "  " + StringUtilsExt.getWeekOfDate(obj.optString("theDay")));
                                // A flag of 300 shows the holiday icons and sign area and hides
                                // the teacher name list and tips. Any other value takes the
                                // attendance layout below.
                                if (obj.optInt("flag") == 300) {
                                    noHoliday1.setVisibility(View.GONE);
                                    holiday1.setVisibility(View.VISIBLE);
                                    noHoliday2.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.VISIBLE);
                                    tv_attendance_namelist.setVisibility(View.GONE);
                                    ll_attendance_tip.setVisibility(View.GONE);
                                    no_abs_tip_tv2.setVisibility(View.GONE);
                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    flowLayout.setVisibility(View.GONE);
                                    line_tv.setVisibility(View.GONE);
                                    holiday2.setVisibility(View.VISIBLE);

                                } else {
                                    // Some views are set twice in this branch, and the later call
                                    // wins. rl_sign_holiday and holiday2 both end GONE.
                                    line_tv.setVisibility(View.VISIBLE);
                                    tv_attendance_namelist.setVisibility(View.VISIBLE);
                                    ll_attendance_tip.setVisibility(View.VISIBLE);
                                    no_abs_tip_tv2.setVisibility(View.VISIBLE);
                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.GONE);
                                    flowLayout.setVisibility(View.VISIBLE);
                                    line_tv.setVisibility(View.VISIBLE);
                                    noHoliday1.setVisibility(View.VISIBLE);
                                    holiday1.setVisibility(View.GONE);
                                    rl_sign_holiday.setVisibility(View.GONE);
                                    noHoliday2.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.GONE);
                                    String now = obj.optString("Now");
                                    String theDay = StringUtilsExt.parseJsonDate2(obj.optString("theDay"));
                                    String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                                    Debug.e("AttendanceAndRevisedLeaderActivity", "执行" + theDay + "         " + StringUtilsExt.parseJsonDate2(obj.optString("theDay")) + " 24:00");
                                    String endTime;
                                    // The server day is compared with the device date in
                                    // yyyy-MM-dd, so parseJsonDate2 must give that same format to
                                    // match. Today shows the server "Now" time; any other day
                                    // shows its date followed by " 24:00".
                                    if (theDay.equals(nowDate)) {
                                        date2.setText(StringUtilsExt.parseJsonDate5(now));
                                        endTime = StringUtilsExt.parseJsonDate5(now);
                                    } else {
                                        date2.setText(StringUtilsExt.parseJsonDate2(obj.optString("theDay")) + " 24:00");
                                        endTime = StringUtilsExt.parseJsonDate2(obj.optString("theDay")) + " 24:00";
                                    }
                                    // Students, ClassList and Teachers must be present. Only
                                    // JSONException is caught, so a missing object fails on first
                                    // use instead.
                                    JSONObject students = obj.optJSONObject("Students");
                                    tv_student_data.setText("");
                                    tv_student_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    Debug.e("AttendanceAndRevisedLeaderActivity", "执行" + "EndTime" + endTime);
                                    StringBuffer sb = new StringBuffer()
                                            .append("<font color='#000000'>截至：</font>")
                                            .append("<font color='#bfbfbf'>" + endTime + "</font>")
                                            .append("<font color='#000000'>，出勤</font>")
                                            .append("<font color='#c5ad68'>" + students.optString("ChuQinCount") + "</font>")
                                            .append("<font color='#000000'>人，缺勤</font>")
                                            .append("<font color='#c5ad68'>" + students.optString("PeopleCount") + "</font>")
                                            .append("<font color='#000000'>人</font>");
                                    tv_student_data.append(Html.fromHtml(sb.toString()));

                                    // The array is positional: 0 sick leave, 1 personal leave, 2
                                    // other. Missing slots read as 0. Only non-zero parts are
                                    // listed, joined by a full-width comma. For example, [2,0,1]
                                    // gives "(病假2，其他缺勤1)". When all are 0, nothing is appended.
                                    if (students.optJSONArray("AbsenceTypeInfo") != null) {
                                        JSONArray array = students.optJSONArray("AbsenceTypeInfo");
                                        int sick = array.optInt(0, 0);
                                        int thing = array.optInt(1, 0);
                                        int other = array.optInt(2, 0);
                                        if (sick != 0 || thing != 0 || other != 0) {
                                            StringBuffer sbQingjia = new StringBuffer();
                                            sbQingjia.append("(");
                                            if (sick != 0) {
                                                sbQingjia.append("病假" + sick);
                                            }
                                            if (thing != 0) {
                                                if (sick != 0) {
                                                    sbQingjia.append("，事假" + thing);
                                                } else {
                                                    sbQingjia.append("事假" + thing);
                                                }
                                            }
                                            if (other != 0) {
                                                if (sick == 0 && thing == 0) {  //假如病假和事假都为0
                                                    sbQingjia.append("其他缺勤" + other);
                                                } else {
                                                    sbQingjia.append("，其他缺勤" + other);
                                                }
                                            }
                                            sbQingjia.append(")");
                                            Spannable span = new SpannableString(sbQingjia.toString());
                                            // Size is 12 dip, since the second argument marks the
                                            // value as dip. Both spans cover the whole bracket
                                            // text.
                                            span.setSpan(new AbsoluteSizeSpan(12, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                            tv_student_data.append(span);
                                        }
                                    }

                                    JSONArray classList = students.optJSONArray("ClassList");
                                    List<AttendanceLeader> list = new ArrayList<AttendanceLeader>();
                                    for (int i = 0; i < classList.length(); i++) {
                                        // Only classes with a non-zero QueQinCount are listed. A
                                        // missing or non-numeric count reads as 0 and drops the
                                        // class.
                                        if (classList.optJSONObject(i).optInt("QueQinCount") != 0) {
                                            AttendanceLeader leader = new AttendanceLeader();
                                            leader.setClassName(classList.optJSONObject(i).optString("ClassName"));
                                            leader.setUserNames(classList.optJSONObject(i).optString("UserNames"));
                                            leader.setYingDaoCount(classList.optJSONObject(i).optString("YingDaoCount"));
                                            leader.setQueQinCount(classList.optJSONObject(i).optString("QueQinCount"));
                                            list.add(leader);
                                        }
                                    }
                                    // One shared params object with a 10dp left and top margin is
                                    // used for every teacher name.
                                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                    lp.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10), 0, 0);

                                    lv1.setAdapter(new AttendanceListViewLeaderAdapter1(mContext, list));

                                    //老师
                                    JSONObject teachers = obj.optJSONObject("Teachers");
                                    noAttendanceCount2.setText(teachers.optString("PeopleCount"));
                                    String names = teachers.optString("TeacherNames");
                                    // An empty TeacherNames still splits into one empty element,
                                    // so one blank TextView is added below.
                                    String[] Namess = names.split(",");
                                    flowLayout.removeAllViews();
                                    //显示暂无缺勤学生文案
                                    try {
                                        // The tip appears only when the student count parses to
                                        // exactly 0. A non-numeric count hides it.
                                        if (Integer.parseInt(students.optString("PeopleCount")) == 0) {
                                            no_abs_tip_tv1.setVisibility(View.VISIBLE);
                                        } else {
                                            no_abs_tip_tv1.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        no_abs_tip_tv1.setVisibility(View.GONE);
                                    }
                                    //显示暂无缺勤教师文案
                                    try {
                                        // optInt gives 0 for a missing or non-numeric count, so
                                        // such a count shows the tip. The short-circuit means
                                        // parseInt runs only when optInt is already non-zero.
                                        if (teachers.optString("TeacherNames").equals("") || teachers.optInt("PeopleCount") == 0 || Integer.parseInt(teachers.optString("PeopleCount")) == 0) {
                                            no_abs_tip_tv2.setVisibility(View.VISIBLE);
                                            flowLayout.setVisibility(View.GONE);
                                        } else {
                                            no_abs_tip_tv2.setVisibility(View.GONE);
                                            flowLayout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        flowLayout.setVisibility(View.VISIBLE);
                                        no_abs_tip_tv2.setVisibility(View.GONE);
                                    }
                                    for (int i = 0; i < Namess.length; i++) {
                                        TextView textView = new TextView(mContext);
                                        textView.setTextColor(Color.parseColor("#c5ad68"));
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        // A comma follows every name except the last, e.g. "A,"
                                        // "B," "C".
                                        if (i == Namess.length - 1) {
                                            textView.setText(Namess[i]);
                                        } else {
                                            textView.setText(Namess[i] + ",");
                                        }
                                        flowLayout.addView(textView, lp);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Commits the day just loaded to index, then asks for its questions.
                        index = requestedIndex;
                        ApiClient.getQuestionResultList(mContext, index + "", "0", handler2);
                        break;
                    // On failure the spinner stops and no question request follows, so index and
                    // the shown day stay as they were.
                    case 0x10100001:

                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 0x10100000:
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject obj = new JSONObject(message);
                                List<AttendanceQuestion> list1 = new ArrayList<AttendanceQuestion>();
                                JSONArray array1 = obj.optJSONArray("dayList");
                                // An empty day list hides the in-progress block; a non-empty list
                                // shows it again.
                                if (array1.length() == 0) {
                                    layoutDoing.setVisibility(View.GONE);
                                } else {
                                    layoutDoing.setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < array1.length(); i++) {
                                    AttendanceQuestion aq = new AttendanceQuestion();
                                    aq.setId(array1.optJSONObject(i).optInt("Id"));
                                    aq.setName(array1.optJSONObject(i).optString("Name"));
                                    aq.setCount(array1.optJSONObject(i).optInt("Count"));
                                    aq.setImageUrl(array1.optJSONObject(i).optString("ImageUrl"));
                                    aq.setVType(array1.optJSONObject(i).optInt("VType"));
                                    list1.add(aq);
                                }

                                List<AttendanceQuestion> list2 = new ArrayList<AttendanceQuestion>();
                                JSONArray array2 = obj.optJSONArray("nightList");
                                for (int i = 0; i < array2.length(); i++) {
                                    AttendanceQuestion aq = new AttendanceQuestion();
                                    aq.setId(array2.optJSONObject(i).optInt("Id"));
                                    aq.setName(array2.optJSONObject(i).optString("Name"));
                                    aq.setCount(array2.optJSONObject(i).optInt("Count"));
                                    aq.setImageUrl(array2.optJSONObject(i).optString("ImageUrl"));
                                    aq.setVType(array2.optJSONObject(i).optInt("VType"));
                                    list2.add(aq);
                                }
                                // Day and night lists use the same adapter, each with its own
                                // total from dayNum or nightNum.
                                lv2.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list1, obj.optInt("dayNum")));
                                lv3.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list2, obj.optInt("nightNum")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Ends the pull-to-refresh spinner only once the second request finishes,
                        // so the first response leaves it running.
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    case 0x10100001:
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * position is days back from the newest day. index is not changed here.
     */
    private void initData(int position) {
        requestedIndex = position;
        ApiClient.getAttendanceInfoByDay(mContext, position + "", handler);
    }

    private IsExistReviseRecordBean isExistReviseRecordBean;

    /**
     * Holds a fixed list of prebuilt pages. Each page view is itself the key object, so
     * isViewFromObject compares identity.
     */
    private class MyAdapter extends PagerAdapter {
        private List<View> list = null;

        public MyAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view directly, so a page must not already have a parent when added.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    private ReviseExplainTextBean reviseExplainTextBean;

}
