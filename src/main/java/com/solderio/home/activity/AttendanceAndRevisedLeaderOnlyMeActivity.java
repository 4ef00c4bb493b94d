/*
 * Shows one day's attendance summary for students and teachers, plus that day's day and night
 * question lists, and lets the user step backward and forward through days. onCreate wires the
 * views, builds a two-page pager, creates three handlers and requests day offset 0. The attendance
 * reply on handler fills both pages and then requests the question list, and handler2 puts that
 * list into lv2 and lv3. index is the offset on screen and flag is the direction of a pending
 * step; left and right only send a request, and index moves only when handler2 gets the question
 * list. Tip icons fetch explanatory text through handlerTips and show it in a dialog.
 */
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
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.TipsDialogFragment;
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

public class AttendanceAndRevisedLeaderOnlyMeActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Assigned by the generated injector during ButterKnife.inject, which is why these two are
     * public.
     */
    public TextView tv_title;
    public TextView tv_pen;
    /**
     * Every handler branch that ends a request calls onRefreshComplete when a pull is in progress,
     * so the spinner stops whichever reply comes last.
     */
    private PullToRefreshScrollView scrollView;
    private RadioGroup rGroup;
    private RadioGroup rGroup2; //试题发布 按钮组
    private RadioButton rb1;
    private RadioButton rb2;
    private ViewPagerForScrollView viewPager; // viewpager
    private FlowLayout flowLayout;
    private TextView theData,
            date2, // viewpager date
    noAttendanceCount2, // 老师考勤 异常下标签
            tv_sign_check,
            tv_sign_check2,
            tv_sign_manager,
            tv_sign_manager2,
            to_apply_te,
            tv_student_data, //学生考勤
            no_abs_tip_tv1,
            no_abs_tip_tv2;
    private ImageView iv_tips,iv_tips2,iv_tips_te,
            holiday1,
            holiday2;
    private LinearLayout  noHoliday1, // viewpager holiday
     noHoliday2;

    private ListViewForScrollView lv1,
            lv2,
            lv3;

    private LinearLayout layoutDoing; // 正在出题

    /**
     * Shared by all three handlers; each one overwrites it with its own msg.obj before reading it,
     * so it carries nothing from one handler to another.
     */
    private String message;
    private AppHandler handlerTips;
    /**
     * Static, so each new instance of this activity replaces the handlers that an earlier instance
     * created.
     */
    private static AppHandler handler;
    private static AppHandler handler2;

    /**
     * Day offset sent to the API as a string. It starts at 0, left requests index+1 and right
     * requests index-1 only while index>0, so right never takes it below zero.
     */
    private int index = 0;
    /**
     * Set to -1 by left, 1 by right and 0 by pull-to-refresh. handler uses it to choose the offset
     * for the question list, and handler2 uses it to move index. It is not reset after use.
     */
    private int flag = 0;
    private RelativeLayout rl_sign_holiday;
    private ReviseExplainTextBean reviseExplainTextBean;
    /**
     * 列表刷新异常
     */
    public final static int ATTENDANCE_LEADER_ERROE=4253;
    /**
     * Raw theDay string of the last parsed attendance reply, passed on to RevisedManagerActivity;
     * it stays empty until a reply carrying theDay arrives.
     */
    private String AttendanceDate="";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_and_revised_leader);
        mContext = this;
        // Must run before initView, which calls setText on tv_title, a field this call assigns.
        ButterKnife.inject(this);
        initView();
        initViewPager();
        // The handlers must exist before initData and ifShowBtn2, because both hand the static
        // handler to ApiClient.
        initHandler();
        initData(0);
        // Its reply also goes to handler, so it passes through the same dispatchMessage switch as
        // the attendance data.
        ApiClient.ifShowBtn2(handler);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceAndRevisedLeaderOnlyMeActivity.class);
        context.startActivity(intent);
    }

    public void back() {
        finish();
    }

    /**
     * 查看前一天
     */
    public void left() {
        // flag is set before the request so that handler asks for the matching question list.
        // index itself changes only in handler2. Example: with index 0, left requests offset 1,
        // handler requests questions for 1, and handler2 then sets index to 1.
        flag = -1;
        initData(index + 1);
    }


    public void toLeave() {
        // Role id 16 opens LeaveStudent; every other role id, 5 included, opens LeaveTeacher.
        if (mUser.getRoleId() == 16) {
            LeaveStudent.start(mContext);
        } else if (mUser.getRoleId() == 5) {
            LeaveTeacher.start(mContext);
        } else {
            LeaveTeacher.start(mContext);
        }
    }

    /**
     * 查看后一天
     */
    public void right() {
        // flag is set to 1 even when index is 0. In that case no request is sent and only the
        // toast appears.
        flag = 1;
        if (index > 0) {
            initData(index - 1);
        } else {
            ToastUtils.show(mContext, "已经是最后一天了");
        }
    }

    private void initView() {
        tv_title.setText(AppConfig.MENU_ATTENDANCE);

        scrollView = (PullToRefreshScrollView) this.findViewById(R.id.sv_attendance);
        // Only pulling down from the top triggers a refresh.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 设置刷新
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // flag 0 makes handler request questions for the same offset and keeps handler2
                // from moving index.
                flag = 0;
                ApiClient.getAttendanceInfoByDay(mContext, "" + index, handler);
                // The label shows the local time when the pull started, not when the data arrived.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // 选择切换
        rGroup = (RadioGroup) this.findViewById(R.id.rg_attendance);
        rb1 = (RadioButton) this.findViewById(R.id.rb_attendance1);
        rb2 = (RadioButton) this.findViewById(R.id.rb_attendance2);
        // rb1 is greyed out and cannot be clicked. The group listener below handles only
        // rb_attendance2, so when onPageSelected checks rb1 the pager does not move.
        rb1.setTextColor(getResources().getColor(R.color.gray_AAA));
        rb1.setBackground(getResources().getDrawable(R.drawable.attendance_left_no_selector));
        rb1.setClickable(false);
        rb1.setFocusable(false);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        //日期
        theData = (TextView) findViewById(R.id.tv_date);
    }

    /**
     * 补充viewpager内容
     */
    private void initViewPager() {
        viewPager = (ViewPagerForScrollView) this.findViewById(R.id.viewpager_attendance);
        // Inflated with no parent. view1 is the student page and goes to pager position 0; view2
        // is the teacher page at position 1. MyAdapter keeps both alive for the activity's whole
        // life.
        View view1 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_st, null);
        View view2 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_te, null);
        //---------viewpager1 学生考勤
        tv_student_data = (TextView) view1.findViewById(R.id.tv_student_data);
        date2 = (TextView) view2.findViewById(R.id.tv_attendance_date);
        //viewpager2 人数和异常下标签
        noAttendanceCount2 = (TextView) view2.findViewById(R.id.tv_no_attendance_cout);
        noHoliday1 = (LinearLayout) view1.findViewById(R.id.ll_attendance_noholiday);
        noHoliday2 = (LinearLayout) view2.findViewById(R.id.ll_attendance_noholiday);
        holiday1 = (ImageView) view1.findViewById(R.id.iv_attendance_holiday);
        holiday2 = (ImageView) view2.findViewById(R.id.iv_attendance_holiday);
        rGroup2 = (RadioGroup) view1.findViewById(R.id.rg_attendance2);
        // Switches between the day list lv2 and the night list lv3 so that only one of them is
        // visible at a time.
        rGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    //时间滑块
                    case R.id.rb_attendance_leader_st1:
                        lv2.setVisibility(View.VISIBLE);
                        lv3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_attendance_leader_st2:
                        lv2.setVisibility(View.GONE);
                        lv3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        layoutDoing = (LinearLayout) view1.findViewById(R.id.ll_attendance_student_doing);
        //2 列表显示
        lv1 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st2);
        lv3 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st3);
        flowLayout = (FlowLayout) view2.findViewById(R.id.gridview_attendance_te);
        ImageView iv_all = (ImageView) view1.findViewById(R.id.iv_attendance_all_questions);
        iv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AttendanceAllQuestions.class);
                startActivity(intent);
            }
        });
        List<View> list = new ArrayList<View>();
        rl_sign_holiday = (RelativeLayout) view1.findViewById(R.id.rl_sign_holiday);
        tv_sign_manager = (TextView) view1.findViewById(R.id.tv_sign_manager);
        tv_sign_manager2 = (TextView) view1.findViewById(R.id.tv_sign_manager2);
        iv_tips = (ImageView) view1.findViewById(R.id.iv_tips);
        iv_tips2 = (ImageView) view1.findViewById(R.id.iv_tips2);
        iv_tips_te = (ImageView) view2.findViewById(R.id.iv_tips_te);
        to_apply_te = (TextView) view2.findViewById(R.id.to_apply_te);
        tv_sign_check = (TextView) view1.findViewById(R.id.tv_sign_check);
        tv_sign_check2 = (TextView) view1.findViewById(R.id.tv_sign_check2);
        no_abs_tip_tv1 = (TextView) view1.findViewById(R.id.no_abs_tip_tv);
        no_abs_tip_tv2 = (TextView) view2.findViewById(R.id.no_abs_tip_tv);
        // All of these views share the activity's onClick, which branches on their ids.
        iv_tips.setOnClickListener(this);
        iv_tips_te.setOnClickListener(this);
        iv_tips2.setOnClickListener(this);
        tv_sign_manager.setOnClickListener(this);
        tv_sign_manager2.setOnClickListener(this);
        to_apply_te.setOnClickListener(this);
        tv_sign_check.setOnClickListener(this);
        tv_sign_check2.setOnClickListener(this);
        tv_sign_manager.setText("考勤修订");
        tv_sign_manager2.setVisibility(View.VISIBLE);
        tv_sign_manager2.setText("考勤修订");
        tv_sign_manager.setVisibility(View.VISIBLE);
        // The order view1, view2 sets the page positions that onPageSelected maps to rb1 and rb2.
        list.add(view1);
        list.add(view2);
        viewPager.setAdapter(new MyAdapter(list));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rb1.setChecked(true);
                        break;
                    case 1:
                        rb2.setChecked(true);
                        break;
                }
                // Resizes the pager to the selected page's measured height so the outer scroll
                // view wraps it. getChildAt(position) is read as the page at that position, and
                // nothing is resized when it returns null. The cast requires the pager's parent to
                // be a LinearLayout.
                View child = viewPager.getChildAt(position);
                if (child != null) {
                    // Despite its name, this holds a height.
                    int temwidth=child.getMeasuredHeight();
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    linearParams.height=temwidth;
                    viewPager.setLayoutParams(linearParams);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        viewPager.setCurrentItem(0);
        // The tabs and pager stay hidden until handler gets its first attendance reply, which
        // makes them visible.
        rGroup.setVisibility(View.GONE);
        rb1.setVisibility(View.GONE);
        rb2.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_manager:
            case R.id.tv_sign_manager2:
            case R.id.to_apply_te:
                // Passes the current index and the raw theDay of the last loaded day, so the
                // revision screen opens on the day being shown.
                RevisedManagerActivity.start(mContext,index,0, ""+ AttendanceDate );
                break;
            case R.id.tv_sign_check:
            case R.id.tv_sign_check2:
                ReviseListActivity.start(mContext);
                break;
            case R.id.iv_tips2:
            case R.id.iv_tips: //学生提示
            case R.id.iv_tips_te: //老师提示
                // The explanation text arrives asynchronously on handlerTips, which builds the
                // dialog.
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips,
                        ApiClientNew.setAuthTokenParams(),
                        null,
                        null);
                break;
        }
    }

    private void initHandler() {
        //提示语
        handlerTips = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // The JSON is mapped onto ReviseExplainTextBean, and only its explain
                        // field reaches the dialog.
                        reviseExplainTextBean = JsonUtil.json2Bean(""+msg.obj,ReviseExplainTextBean.class);
                        String reviseExplainText = reviseExplainTextBean.getExplain();
                        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
                        tipsDialogFragment.setTipsDialogFragment(reviseExplainText);
                        tipsDialogFragment.show(getFragmentManager(),"");
                        break;
                }
                // The AppHandler base still sees every message after this switch, because
                // super.dispatchMessage goes on to handleMessage.
                super.dispatchMessage(msg);

            }
        };
        //考勤详情
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case ATTENDANCE_LEADER_ERROE:
                        ToastUtils.show(mContext, message);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    // Shows the tabs and pager hidden by initViewPager. For role ids other than
                    // 16, performClick checks rb2, and the group listener moves the pager to the
                    // teacher page.
                    case 269484032:
                        rGroup.setVisibility(View.VISIBLE);
                        rb1.setVisibility(View.VISIBLE);
                        rb2.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        if(mUser.getRoleId() !=16){
                            rb2.performClick();
                        }
                        //初始化，如果json有数据才做处理
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                AttendanceDate =""+ jsonObject.optString("theDay");
                                theData.setText(StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + "  " + StringUtilsExt.getWeekOfDate(jsonObject.optString("theDay")));
                                // This JSON flag is separate from the field flag. At 300 only the
                                // holiday images and rl_sign_holiday are shown. Counts, lists and
                                // name labels keep what an earlier day filled in.
                                if(jsonObject.optInt("flag") == 300){
                                    noHoliday1.setVisibility(View.GONE);
                                    holiday1.setVisibility(View.VISIBLE);
                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    //viewpager2 老师
                                    noHoliday2.setVisibility(View.GONE);
                                    holiday2.setVisibility(View.VISIBLE);
                                }else {
                                    noHoliday1.setVisibility(View.VISIBLE);
                                    holiday1.setVisibility(View.GONE);
                                    rl_sign_holiday.setVisibility(View.GONE);
                                    noHoliday2.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.GONE);
                                    /**
                                     * 截至时间
                                     */
                                    String EndTime = "";
                                    String now = jsonObject.optString("Now");
                                    String parseJsonDate2 = StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay"));
                                    // Today comes from the device clock in the default time zone.
                                    // The equals check matches only when parseJsonDate2 gives the
                                    // same yyyy-MM-dd form.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    //获取当前时间
                                    Date d = new Date(System.currentTimeMillis());
                                    String nowtime = sdf.format(d);
                                    Debug.e("AttendanceAndRevisedLeaderOnlyMeActivity", "执行"+parseJsonDate2+"         "+StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00");
                                    // For today, the cut-off shown is the server's Now. For any
                                    // other day it is that date with " 24:00". Example: a past day
                                    // that formats to D shows "D 24:00" in date2 and in the
                                    // summary.
                                    if (parseJsonDate2.equals(nowtime)) {
                                        date2.setText(StringUtilsExt.parseJsonDate5(now));
                                        EndTime = StringUtilsExt.parseJsonDate5(now);
                                    } else { //历史时间
                                        date2.setText(StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00");
                                        EndTime = StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00";
                                    }
                                    JSONObject jsonStudents = jsonObject.optJSONObject("Students");
                                    // Cleared first because the summary and the absence suffix are
                                    // both appended below.
                                    tv_student_data.setText("");
                                    tv_student_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); //setTextSize 默认单位是px dp--> sp注意
                                    Debug.e("AttendanceAndRevisedLeaderActivity", "执行EndTime" + EndTime);
                                    // Builds a coloured summary line from EndTime, ChuQinCount and
                                    // PeopleCount. The values are inserted into the HTML exactly
                                    // as the server sends them.
                                    StringBuffer sbufTitle = new StringBuffer()
                                            .append("<font color='#000000'>截至：</font>")
                                            .append("<font color='#bfbfbf'>" + EndTime + "</font>")
                                            .append("<font color='#000000'>，出勤</font>")
                                            .append("<font color='#c5ad68'>" + jsonStudents.optString("ChuQinCount") + "</font>")
                                            .append("<font color='#000000'>人，缺勤</font>")
                                            .append("<font color='#c5ad68'>" + jsonStudents.optString("PeopleCount") + "</font>")
                                            .append("<font color='#000000'>人</font>");
                                    tv_student_data.append(Html.fromHtml(sbufTitle.toString()));
                                    JSONArray jsonAbsenceTypeInfo = null;
                                    if (jsonStudents.optJSONArray("AbsenceTypeInfo") != null) {
                                        jsonAbsenceTypeInfo = jsonStudents.optJSONArray("AbsenceTypeInfo");
                                        // Reads positions 0 to 2 with 0 as the fallback, so a
                                        // short or missing entry counts as no absences of that
                                        // kind.
                                        int group1 = jsonAbsenceTypeInfo.optInt(0, 0); // 病假
                                        int group2 = jsonAbsenceTypeInfo.optInt(1, 0); // 事假
                                        int group3 = jsonAbsenceTypeInfo.optInt(2, 0); // 其他缺勤
                                        // Adds a bracketed suffix only for nonzero kinds, with a
                                        // comma only between items. Example: [2,0,1] gives group1
                                        // "病假2", skips group2, then group3 with group1≠0 adds
                                        // "，其他缺勤1", giving "(病假2，其他缺勤1)". [0,0,0] adds nothing.
                                        if (group1 != 0 || group2 != 0 || group3 != 0) {
                                            StringBuffer sb1 = new StringBuffer();
                                            sb1.append("(");
                                            if (group1 != 0) {
                                                sb1.append("病假" + group1);
                                            }
                                            if (group2 != 0) {
                                                if (group1 != 0) {
                                                    sb1.append("，事假" + group2);
                                                } else {
                                                    sb1.append("事假" + group2);
                                                }
                                            }
                                            if (group3 != 0) {
                                                if (group1 == 0 && group2 == 0) {
                                                    sb1.append("其他缺勤" + group3);
                                                } else {
                                                    sb1.append("，其他缺勤" + group3);
                                                }
                                            }
                                            sb1.append(")");
                                            Spannable WordtoSpan = new SpannableString(sb1.toString());
                                            // 12 dip text in grey, covering the whole suffix.
                                            WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, WordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)), 0, WordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            tv_student_data.append(WordtoSpan);
                                        }
                                    }
                                    JSONArray jsonDetails = jsonStudents.optJSONArray("ClassList");
                                    List<AttendanceLeader> list = new ArrayList<>();
                                    for (int i = 0; i < jsonDetails.length(); i++) {
                                        // Only classes with a nonzero QueQinCount become lv1 rows;
                                        // a missing count reads as 0 and is skipped.
                                        if (jsonDetails.optJSONObject(i).optInt("QueQinCount") != 0) {
                                            AttendanceLeader attendanceStudent = new AttendanceLeader();
                                            attendanceStudent.setClassName(jsonDetails.optJSONObject(i).optString("ClassName"));
                                            attendanceStudent.setUserNames(jsonDetails.optJSONObject(i).optString("UserNames"));
                                            attendanceStudent.setYingDaoCount(jsonDetails.optJSONObject(i).optString("YingDaoCount"));
                                            attendanceStudent.setQueQinCount(jsonDetails.optJSONObject(i).optString("QueQinCount"));
                                            list.add(attendanceStudent);
                                        }
                                    }
                                    ViewGroup.LayoutParams params1 = flowLayout.getLayoutParams();
                                    // 设置布局属性
                                    params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    ViewGroup.MarginLayoutParams mlp;
                                    // If params1 is already margin params, mlp is flowLayout's own
                                    // params object, so the 10dp left and top margins change
                                    // flowLayout too. Otherwise mlp is a new copy. The same
                                    // instance is then given to every name label added below.
                                    if (params1 instanceof ViewGroup.MarginLayoutParams) {
                                        mlp = (ViewGroup.MarginLayoutParams) params1;
                                    } else {
                                        mlp = new ViewGroup.MarginLayoutParams(params1);
                                    }
                                    mlp.setMargins(DensityUtils.dp2px(mContext, 10f), DensityUtils.dp2px(mContext, 10f), 0, 0);
                                    lv1.setAdapter(new AttendanceListViewLeaderAdapter1(mContext, list));

                                    JSONObject jsonTeachers = jsonObject.optJSONObject("Teachers");
                                    noAttendanceCount2.setText(jsonTeachers.optString("PeopleCount"));
                                    // An empty TeacherNames splits into one empty string, so one
                                    // empty label is still added.
                                    String split[] = jsonTeachers.optString("TeacherNames").split(",");
                                    // Clears the previous day's labels so repeat loads don't pile
                                    // up.
                                    flowLayout.removeAllViews();
                                    try { //异常下标签
                                        // A missing or non-numeric PeopleCount throws here, and
                                        // the catch hides the tip.
                                        if (Integer.parseInt(jsonStudents.optString("PeopleCount")) == 0) {
                                            no_abs_tip_tv1.setVisibility(View.VISIBLE);
                                        } else {
                                            no_abs_tip_tv1.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        no_abs_tip_tv1.setVisibility(View.GONE);
                                    }
                                    try {
                                        // Shows the tip when there are no names or the count is 0.
                                        // parseInt runs only when optInt was nonzero, and if it
                                        // throws, the catch shows the names instead.
                                        if(jsonTeachers.optString("TeacherNames").equals("")||jsonTeachers.optInt("PeopleCount") == 0 ||Integer.parseInt(jsonTeachers.optString("PeopleCount")) == 0){
                                            //异常提示显示
                                            no_abs_tip_tv2.setVisibility(View.VISIBLE);
                                            flowLayout.setVisibility(View.GONE);
                                        }else {
                                            no_abs_tip_tv2.setVisibility(View.GONE);
                                            flowLayout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                       flowLayout.setVisibility(View.VISIBLE);
                                       no_abs_tip_tv2.setVisibility(View.GONE);
                                    }
                                    // Every label but the last gets a trailing comma. Example:
                                    // "A,B" gives labels "A," and "B".
                                    for (int i = 0; i < split.length; i++) {
                                        TextView textView = new TextView(mContext);
                                        textView.setTextColor(Color.parseColor("#c5ad68"));
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        if (i == split.length - 1) {
                                            textView.setText(split[i]);
                                        } else {
                                            textView.setText(split[i] + ",");
                                        }
                                        flowLayout.addView(textView,mlp);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        //... viewpager 2
                        if (flag == -1) {
                            ApiClient.getQuestionResultList(mContext, "" + (index + 1), "0", handler2);
                        } else if (flag == 1) {
                            ApiClient.getQuestionResultList(mContext, "" + (index - 1), "0", handler2);
                        } else {
                            ApiClient.getQuestionResultList(mContext, "" + index, "0", handler2);
                        }

                        break; //初始化和刷新
                    // This code only ends a running refresh.
                    case 269484033:
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles the question-list reply. It fills lv2 and lv3 and is the only place that moves
        // index.
        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                List<AttendanceQuestion> list1 = new ArrayList<>();
                                JSONArray jsonDay = jsonObject.optJSONArray("dayList");
                                // An empty dayList hides layoutDoing; a day with questions shows it again.
                                if (jsonDay.length() == 0) {
                                    layoutDoing.setVisibility(View.GONE);
                                } else {
                                    layoutDoing.setVisibility(View.VISIBLE);
                                }
                                // Each dayList entry becomes an AttendanceQuestion. nightList
                                // below is mapped field for field in the same way.
                                for (int i = 0; i < jsonDay.length(); i++) {
                                    AttendanceQuestion homework = new AttendanceQuestion();
                                    homework.setId(jsonDay.optJSONObject(i).optInt("Id"));
                                    homework.setName(jsonDay.optJSONObject(i).optString("Name"));
                                    homework.setCount(jsonDay.optJSONObject(i).optInt("Count"));
                                    homework.setImageUrl(jsonDay.optJSONObject(i).optString("ImageUrl"));
                                    homework.setVType(jsonDay.optJSONObject(i).optInt("VType"));
                                    list1.add(homework);
                                }
                                List<AttendanceQuestion> list2 = new ArrayList<>();
                                JSONArray jsonNight = jsonObject.optJSONArray("nightList");
                                for (int i = 0; i < jsonNight.length(); i++) {
                                    AttendanceQuestion homework = new AttendanceQuestion();
                                    homework.setId(jsonNight.optJSONObject(i).optInt("Id"));
                                    homework.setName(jsonNight.optJSONObject(i).optString("Name"));
                                    homework.setCount(jsonNight.optJSONObject(i).optInt("Count"));
                                    homework.setImageUrl(jsonNight.optJSONObject(i).optString("ImageUrl"));
                                    homework.setVType(jsonNight.optJSONObject(i).optInt("VType"));
                                    list2.add(homework);
                                }
                                // Each list gets its own total from the reply, dayNum or nightNum.
                                lv2.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list1, jsonObject.optInt("dayNum")));
                                lv3.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list2, jsonObject.optInt("nightNum")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        // Applies the step recorded by left or right. Example: flag 1 with index 3
                        // leaves index at 2. After a refresh, flag is 0 and index stays the same.
                        if (flag == -1) {
                            index = index + 1;
                        } else if (flag == 1) {
                            index = index - 1;
                        }
                        break;
                    case 269484033:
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
     * 页面逻辑处理
     *
     * @param index 请求基于当前日期的index
     */
    private void initData(int index) {
        ApiClient.getAttendanceInfoByDay(mContext, "" + index, handler);
    }

    /**
     * Serves a fixed list of pre-inflated views. instantiateItem adds the stored view and returns
     * it as the page object, destroyItem removes it, and isViewFromObject is plain identity.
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
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
