/*
 * Shows one day of attendance for a leader: a student page with summary text, per-class absences
 * and question lists, and a teacher page listing names not yet checked in. Loading is two-step:
 * initData or pull-to-refresh asks for the day's attendance through handler, whose success branch
 * fills both pages and then requests the question results for the same day through handler2. The
 * int index is the day offset, where 0 is the newest day and each step left adds one. flag records
 * whether the pending load was a step left (-1), a step right (1) or neither (0); index changes
 * only after handler2 succeeds. The handlers, message and progressDialog are shared between these
 * steps.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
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
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter1;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.fragment.DialogFragmentManager;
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

/**
 * 考勤 领导端
 */
public class AttendanceLeaderActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.tv_pen)
    public TextView tv_pen;

    private PullToRefreshScrollView scrollView;
    private Context mContext;
    private RadioGroup rGroup, rGroup2;
    private RadioButton rb1, rb2;
    private ViewPagerForScrollView viewPager;
    private ListViewForScrollView lv1, lv2, lv3;
    private TextView date2, theData, tv_student_data, noAttendanceCount2;
    private ImageView holiday1, holiday2;
    private FlowLayout flowLayout;
    private LinearLayout noHoliday1, noHoliday2, layoutDoing;
    private RelativeLayout rl_sign_holiday;
    private TextView tv_sign_manager, tv_sign_manager2;
    private TextView tv_sign_check, tv_sign_check2;
    private DialogFragment progressDialog;
    private String message; // 返回数据的message
    public static final int ATTENDANCE_LEADER_ERROE = 4253;
    /**
     * Both handlers are static, so every new instance replaces them in initHandler; they must
     * exist before any request is sent.
     */
    private static AppHandler handler;
    private static AppHandler handler2;
    /**
     * Committed day offset, only changed after a full successful load, and passed to the sign
     * manager screen as is.
     */
    private int index = 0;
    /*
     * 是不是点了上一天(-1) 或点了下一天(1)
     * */
    private int flag = 0;

    /**
     * Plain launcher with no extras; the screen always opens on offset 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceLeaderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_leader);
        mContext = this;
        // Injection must come before initView, which writes to tv_title.
        ButterKnife.inject(this);
        initView();
        initViewPager();
        // Handlers are created before initData and ifShowBtn hand them to ApiClient, since both
        // calls pass the static field's current value.
        initHandler();
        initData(0);
        ApiClient.ifShowBtn(handler);
    }

    @SuppressWarnings("Unused")
    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }


    /**
     * Steps one day further back: with index 2, this requests offset 3 and leaves index at 2 until
     * handler2 reports success, so a failed load keeps the old day current.
     */
    @OnClick(R.id.iv_left)
    public void left() {
        flag = -1;
        // index 在数据加载成功后再更新
        initData(index + 1);
    }

    /**
     * Role id 16 opens LeaveStudent; every other role id, including 5, opens LeaveTeacher.
     */
    @OnClick(R.id.tv_pen)
    public void toLeave() {
        if (mUser.getRoleId() == 16) {
            LeaveStudent.start(mContext);
        } else if (mUser.getRoleId() == 5) {
            LeaveTeacher.start(mContext);
        } else {
            LeaveTeacher.start(mContext);
        }

    }


    /**
     * Steps one day toward the newest: index 0 cannot go lower, so it only shows a toast and sends
     * nothing, though flag is still set to 1.
     */
    @OnClick(R.id.iv_right)
    public void right() {
        flag = 1;
        if (index > 0) {
            initData(index - 1);
        } else {
            ToastUtils.show(mContext, "已经是最后一天了");
        }

    }


    /**
     * Wires the pull-to-refresh scroll view and the page-switch radio group and finds the date
     * header; called after injection, before initViewPager.
     */
    private void initView() {
        tv_title.setText(AppConfig.MENU_ATTENDANCE);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
        // Pull is allowed only from the top edge, so there is no pull-up load.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                /*
                * 下拉刷新的时候不考虑刚才点击了上一天和下一天
                * */
                flag = 0;
                // A refresh reloads the committed index without showing the progress dialog; the
                // handlers end the refresh spinner instead.
                ApiClient.getAttendanceInfoByDay(mContext, index + "", handler);

                // The last-updated label records when the pull happened, not when data arrived.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_TIME);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        rGroup = (RadioGroup) findViewById(R.id.rg_attendance);
        rb1 = (RadioButton) findViewById(R.id.rb_attendance1);
        rb2 = (RadioButton) findViewById(R.id.rb_attendance2);
        // viewPager is still null here but is assigned in initViewPager before the user can tap
        // either button.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_attendance2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // theData is the header that the success branch fills with the day and its weekday.
        theData = (TextView) findViewById(R.id.tv_date);
    }

    /**
     * Inflates the student page (view1) and teacher page (view2), caches their widgets into fields
     * and sets the pager up, then hides the pager and its tabs until the first successful load.
     */
    private void initViewPager() {
        viewPager = (ViewPagerForScrollView) findViewById(R.id.viewpager_attendance);
        // Both pages are inflated without a parent; MyAdapter attaches them when the pager asks.
        View view1 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_st, null);
        View view2 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_te, null);
        tv_student_data = (TextView) view1.findViewById(R.id.tv_student_data);
        date2 = (TextView) view2.findViewById(R.id.tv_attendance_date);
        noAttendanceCount2 = (TextView) view2.findViewById(R.id.tv_no_attendance_cout);
        noHoliday1 = (LinearLayout) view1.findViewById(R.id.ll_attendance_noholiday);
        noHoliday2 = (LinearLayout) view2.findViewById(R.id.ll_attendance_noholiday);
        holiday1 = (ImageView) view1.findViewById(R.id.iv_attendance_holiday);
        holiday2 = (ImageView) view2.findViewById(R.id.iv_attendance_holiday);
        rGroup2 = (RadioGroup) view1.findViewById(R.id.rg_attendance2);
        // The inner tabs on the student page toggle between lv2 and lv3, so exactly one of the two
        // question lists is visible after any check change.
        rGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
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
        lv1 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st2);
        lv3 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st3);
        flowLayout = (FlowLayout) view2.findViewById(R.id.gridview_attendance_te);
        ImageView ivAllQuestions = (ImageView) view1.findViewById(R.id.iv_attendance_all_questions);
        // Opens the full question list screen without passing the day offset.
        ivAllQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入问题查看所有问题界面
                Intent intent = new Intent(mContext, AttendanceAllQuestions.class);
                startActivity(intent);
            }
        });
        final List<View> views = new ArrayList<View>();
        rl_sign_holiday = (RelativeLayout) view1.findViewById(R.id.rl_sign_holiday);
        tv_sign_manager = (TextView) view1.findViewById(R.id.tv_sign_manager);
        tv_sign_manager2 = (TextView) view1.findViewById(R.id.tv_sign_manager2);
        tv_sign_check = (TextView) view1.findViewById(R.id.tv_sign_check);
        tv_sign_check2 = (TextView) view1.findViewById(R.id.tv_sign_check2);
        tv_sign_manager.setOnClickListener(this);
        tv_sign_manager2.setOnClickListener(this);
        tv_sign_check.setOnClickListener(this);
        tv_sign_check2.setOnClickListener(this);
        // Both sign manager labels get the same text; the check labels keep whatever the layout
        // gives them.
        tv_sign_manager2.setText("考勤修订");
        tv_sign_manager.setVisibility(View.VISIBLE);
        tv_sign_manager.setText("考勤修订");
        views.add(view1);
        views.add(view2);
        // Page 0 is the student view and page 1 the teacher view; the radio buttons and
        // onPageSelected rely on this order.
        viewPager.setAdapter(new MyAdapter(views));
        // Keeps the outer radio buttons in step with swipes and resizes the pager to the selected
        // page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        rb1.setChecked(true);
                        break;
                    case 1:
                        rb2.setChecked(true);
                        break;
                }
                // The pager is set to the measured height of the child at the selected position,
                // so a short page does not leave the height of a taller one; this assumes the
                // parent lays the pager out with LinearLayout params, or the cast fails.
                int h = viewPager.getChildAt(arg0).getMeasuredHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();// 取viewPager当前的布局参数
                params.height = h;// 高度设为当前页的高度
                viewPager.setLayoutParams(params);// 使设置好的布局参数应用到viewPager
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // Selecting page 0 before data arrives fixes the starting tab; the hidden state below is
        // lifted only by the success branches.
        viewPager.setCurrentItem(0);
        rGroup.setVisibility(View.GONE);
        rb1.setVisibility(View.GONE);
        rb2.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

    }

    /**
     * Handles the four sign labels on the student page, which initViewPager registers with this
     * activity as listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_check:
            case R.id.tv_sign_check2:
                // 查看签到名单
                SignCheckListActivity.start(mContext);
                break;
            // The sign manager receives the committed index, so a day still loading is not passed
            // on.
            case R.id.tv_sign_manager:
            case R.id.tv_sign_manager2:
                // 签到管理
                SignManagerActivity.start(mContext,index);
                break;
        }
    }

    /**
     * Serves a fixed list of pre-built views; each page is the same View object every time, so its
     * widgets and adapters survive swiping away and back.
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
            // The view itself is returned as the page key, which isViewFromObject then matches by
            // identity.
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

    /**
     * Builds both handlers; each overrides dispatchMessage so its switch runs before the base
     * dispatch, and each stores msg.obj into the shared message field.
     */
    private void initHandler() {
        // Handles the day's attendance reply; only its success branch continues to the question
        // request, so the error branches end the load with index unchanged.
        handler = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // msg.obj is cast to String for every code, so each sender must put a String or
                // null there.
                message = (String) msg.obj;
                switch (msg.what) {
                    // Codes 8193 and 8194 get no handling of their own here and only reach the
                    // base dispatch.
                    case 8193:
                    case 8194:
                        break;
                    // Shows the returned text as a toast, closes the dialog and ends any pull
                    // refresh.
                    case ATTENDANCE_LEADER_ERROE:
                        // errorCode
                        ToastUtils.show(mContext, message);
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    // Reveals the tabs and pager, fills both pages from the JSON, then always asks
                    // for the question list, even if message was blank or parsing failed.
                    case 269484032:
                        // successCode
                        rGroup.setVisibility(View.VISIBLE);
                        rb1.setVisibility(View.VISIBLE);
                        rb2.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                // The header shows the parsed theDay value, two spaces, then its
                                // weekday.
                                theData.setText(StringUtilsExt.parseJsonDate2(json.optString("theDay")) + "  " + StringUtilsExt.getWeekOfDate(json.optString("theDay")));
                                // A flag of 300 switches both pages to the holiday image and shows
                                // the sign-holiday bar; the attendance lists and names are then
                                // left as they were last filled.
                                if (json.optInt("flag") == 300) {
                                    // 节假日
                                    noHoliday1.setVisibility(View.GONE);
                                    holiday1.setVisibility(View.VISIBLE);
                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    noHoliday2.setVisibility(View.GONE);
                                    holiday2.setVisibility(View.VISIBLE);
                                } else {
                                    noHoliday1.setVisibility(View.VISIBLE);
                                    holiday1.setVisibility(View.GONE);
                                    rl_sign_holiday.setVisibility(View.GONE);
                                    noHoliday2.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.GONE);
                                    // 截至时间：当天为当前时间，否则为当天24:00
                                    String Now = json.optString("Now");
                                    String selectedData = StringUtilsExt.parseJsonDate2(json.optString("theDay"));
                                    // Today's date comes from the device clock in yyyy-MM-dd, so
                                    // the match below holds only if parseJsonDate2 returns that
                                    // same form for theDay.
                                    String currentData = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                                    String EndTime = "";
                                    Debug.e("AttendanceLeaderActivity", "执行" + selectedData + "         " + StringUtilsExt.parseJsonDate2(json.optString("theDay")) + " 24:00");
                                    // For today the cut-off is the server's Now value; for any
                                    // other day it is that date plus " 24:00", for example a date
                                    // followed by " 24:00" when stepping left from today.
                                    if (selectedData.equals(currentData)) {
                                        date2.setText(StringUtilsExt.parseJsonDate5(Now));
                                        EndTime = StringUtilsExt.parseJsonDate5(Now);
                                    } else {
                                        date2.setText(StringUtilsExt.parseJsonDate2(json.optString("theDay")) + " 24:00");
                                        EndTime = StringUtilsExt.parseJsonDate2(json.optString("theDay")) + " 24:00";
                                    }

                                    JSONObject student = json.optJSONObject("Students");
                                    // The text is cleared and resized first because everything
                                    // below is appended, and a reload would otherwise stack onto
                                    // the old text.
                                    tv_student_data.setText("");
                                    tv_student_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    Debug.e("AttendanceLeaderActivity", "执行EndTime" + EndTime);
                                    StringBuffer sb = new StringBuffer();
                                    // Fixed black labels with the cut-off time in light grey and
                                    // the two counts from the Students object in gold; the counts
                                    // are inserted as given, and a missing key gives an empty
                                    // string.
                                    sb.append("<font color='#000000'>截至：</font>")
                                            .append("<font color='#bfbfbf'>" + (EndTime) + "</font>")
                                            .append("<font color='#000000'>，出勤</font>")
                                            .append("<font color='#c5ad68'>" + student.optString("ChuQinCount") + "</font>")
                                            .append("<font color='#000000'>人，缺勤</font>")
                                            .append("<font color='#c5ad68'>" + student.optString("PeopleCount") + "</font>")
                                            .append("<font color='#000000'>人</font>");
                                    tv_student_data.append(Html.fromHtml(sb.toString()));
                                    // AbsenceTypeInfo is read by position: entry 0 is shown as 病假,
                                    // 1 as 事假 and 2 as 其他缺勤, each defaulting to 0 if absent or not
                                    // numeric.
                                    if (student.optJSONArray("AbsenceTypeInfo") != null) {
                                        JSONArray arr = student.optJSONArray("AbsenceTypeInfo");
                                        int bingjia = arr.optInt(0, 0);
                                        int shijia = arr.optInt(1, 0);
                                        int qiTa = arr.optInt(2, 0);
                                        // The bracket is added only when some count is nonzero;
                                        // for [2,0,1] the steps give "(病假2", skip 事假, then
                                        // "，其他缺勤1" because 病假 was written, then ")".
                                        if (bingjia != 0 || shijia != 0 || qiTa != 0) {
                                            //缺勤详情
                                            StringBuffer sb2 = new StringBuffer();
                                            sb2.append("(");
                                            if (bingjia != 0) {
                                                sb2.append("病假" + bingjia);
                                            }
                                            if (shijia != 0) {
                                                if (bingjia != 0) {
                                                    sb2.append("，事假" + shijia);
                                                } else {
                                                    sb2.append("事假" + shijia);
                                                }
                                            }
                                            if (qiTa != 0) {
                                                if (bingjia != 0 || shijia != 0) {
                                                    sb2.append("，其他缺勤" + qiTa);
                                                } else {
                                                    sb2.append("其他缺勤" + qiTa);
                                                }
                                            }
                                            sb2.append(")");
                                            // The whole bracket is set to 12dp and grey, smaller
                                            // than the 14sp summary before it.
                                            Spannable span2 = new SpannableString(sb2.toString());
                                            //设置大小
                                            span2.setSpan(new AbsoluteSizeSpan(12, true), 0, span2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            //设置颜色
                                            span2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)), 0, span2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            tv_student_data.append(span2);
                                        }

                                    }

                                    // 类考勤状态
                                    JSONArray json2 = student.optJSONArray("ClassList");
                                    List<AttendanceLeader> list2 = new ArrayList<AttendanceLeader>();
                                    for (int i = 0; i < json2.length(); i++) {
                                        // Only classes with a nonzero QueQinCount are listed;
                                        // optInt turns a missing or non-numeric count into 0, so
                                        // such classes are dropped too.
                                        if (json2.optJSONObject(i).optInt("QueQinCount") != 0) {
                                            //只显示有缺勤人员的班级信息
                                            AttendanceLeader l = new AttendanceLeader();
                                            l.setClassName(json2.optJSONObject(i).optString("ClassName"));
                                            l.setUserNames(json2.optJSONObject(i).optString("UserNames"));
                                            l.setYingDaoCount(json2.optJSONObject(i).optString("YingDaoCount"));
                                            l.setQueQinCount(json2.optJSONObject(i).optString("QueQinCount"));
                                            list2.add(l);
                                        }
                                    }

                                    // Every name view gets its own copy of the same wrap size and
                                    // margins.
                                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    //设置控件宽度
                                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                                    // 定义子控件在FlowLayout中的布局
                                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                                    // A plain ViewGroup.LayoutParams was built above, so the else
                                    // branch wraps it in a new MarginLayoutParams.
                                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                    } else {
                                        marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                                    }
                                    // Each name gets a 10dp left and top margin and no right or
                                    // bottom margin.
                                    marginLayoutParams.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10), 0, 0);

                                    // A new adapter replaces the previous day's list each time.
                                    lv1.setAdapter(new AttendanceListViewLeaderAdapter1(mContext, list2));
                                    JSONObject teacher = json.optJSONObject("Teachers");
                                    // 未考勤老师
                                    noAttendanceCount2.setText(teacher.optString("PeopleCount"));
                                    // 未考勤老师数据
                                    String strList = teacher.optString("TeacherNames");
                                    // Names are split on commas; for "A,B,C" the views read "A,",
                                    // "B," and "C", and an empty string still yields one empty
                                    // view.
                                    String[] list = strList.split(",");
                                    // Old names are removed first so a reload does not append to
                                    // the previous day's list.
                                    flowLayout.removeAllViews();
                                    for (int i = 0; i < list.length; i++) {
                                        TextView tv = new TextView(mContext);
                                        tv.setTextColor(Color.parseColor("#c5ad68"));
                                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        if (i == list.length - 1) {
                                            tv.setText(list[i]);
                                        } else {
                                            tv.setText(list[i] + ",");
                                        }
                                        // Each view is given a copy of the margin params rather
                                        // than sharing one object.
                                        flowLayout.addView(tv, new ViewGroup.MarginLayoutParams(marginLayoutParams));
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // index is not yet moved, so the offset is derived from flag again to ask
                        // about the same day that was just loaded: after left with index 2 this
                        // sends 3.
                        if (flag == -1) {
                            ApiClient.getQuestionResultList(mContext, (index + 1) + "", "0", handler2);
                        } else if (flag == 1) {
                            ApiClient.getQuestionResultList(mContext, (index - 1) + "", "0", handler2);
                        } else {
                            ApiClient.getQuestionResultList(mContext, index + "", "0", handler2);
                        }
                        break;
                    // Closes the dialog and ends any refresh with no toast and no question
                    // request.
                    case 269484033:
                        // errorCode
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                // After the local switch, every message still goes through the base dispatch.
                super.dispatchMessage(msg);
            }

        };

        // Handles the question result reply, the second step of a load; only its success branch
        // moves index.
        handler2 = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is closed for every message this handler gets, whatever its code.
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // Only the pager is shown here; the tabs are already visible from
                        // handler's success branch.
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                // 白天老师
                                List<AttendanceQuestion> list = new ArrayList<AttendanceQuestion>();
                                JSONArray json1 = json.optJSONArray("dayList");
                                // The in-progress section is hidden when dayList is empty; the
                                // night list does not affect it.
                                if (json1.length() == 0) {
                                    layoutDoing.setVisibility(View.GONE);
                                } else {
                                    layoutDoing.setVisibility(View.VISIBLE);
                                }
                                // Day and night lists are built the same way; each entry takes its
                                // Id, Name, Count, ImageUrl and VType, with opt defaults for
                                // missing keys.
                                for (int i = 0; i < json1.length(); i++) {
                                    AttendanceQuestion b = new AttendanceQuestion();
                                    b.setId(json1.optJSONObject(i).optInt("Id"));
                                    b.setName(json1.optJSONObject(i).optString("Name"));
                                    b.setCount(json1.optJSONObject(i).optInt("Count"));
                                    b.setImageUrl(json1.optJSONObject(i).optString("ImageUrl"));
                                    b.setVType(json1.optJSONObject(i).optInt("VType"));
                                    list.add(b);
                                }
                                // 晚上老师
                                List<AttendanceQuestion> list1 = new ArrayList<AttendanceQuestion>();
                                JSONArray json2 = json.optJSONArray("nightList");
                                for (int i = 0; i < json2.length(); i++) {
                                    AttendanceQuestion b = new AttendanceQuestion();
                                    b.setId(json2.optJSONObject(i).optInt("Id"));
                                    b.setName(json2.optJSONObject(i).optString("Name"));
                                    b.setCount(json2.optJSONObject(i).optInt("Count"));
                                    b.setImageUrl(json2.optJSONObject(i).optString("ImageUrl"));
                                    b.setVType(json2.optJSONObject(i).optInt("VType"));
                                    list1.add(b);
                                }
                                // dayNum and nightNum go to their adapters alongside the lists,
                                // defaulting to 0 when missing.
                                lv2.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list, json.optInt("dayNum")));
                                lv3.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list1, json.optInt("nightNum")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Ending the refresh and moving index happen even when message was blank
                        // or unparsable, so a step is committed once this reply succeeds.
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        // 数据加载成功后再更新当前日期偏移
                        if (flag == -1) {
                            // flag is not cleared after committing; the next left, right or pull
                            // sets it again before any request.
                            index++;
                        } else if (flag == 1) {
                            index--;
                        }

                        break;
                    // On failure the step is dropped: index keeps its old value and the questions
                    // shown are unchanged.
                    case 269484033:
                        // errorCode
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                // Like handler, every message continues to the base dispatch after this switch.
                super.dispatchMessage(msg);
            }

        };
    }

    /**
     * The parameter is the offset to request and shadows the field, which stays unchanged; a new
     * progress dialog is stored in the shared field for the handlers to dismiss.
     */
    private void initData(int index) {
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.getAttendanceInfoByDay(mContext, index + "", handler);
    }

}
