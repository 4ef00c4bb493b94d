/*
 * Shows one day's attendance for a teacher in a two-page pager: students on the first page and
 * absent teachers on the second. Loading a day is a chain of three requests. initData sends the
 * day's attendance to handler1, which on code 269484032 asks for question results into handler2,
 * which then asks for the present list into handler3. index counts days back from today and flag
 * holds a pending step (-1 older, 1 newer, 0 none). Every follow-up request uses index plus that
 * step, and only handler3 applies the step to index and clears flag. The ButterKnife injector
 * wires the title and the back, day-step and leave buttons, and onClick routes the revision and
 * tip buttons.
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

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceExpandableListViewAdapter;
import com.solderio.home.adapter.AttendanceGridViewTeacherAdapter2;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter1;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceExpandableListView;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.AttendanceUser;
import com.solderio.home.bean.IsExistReviseRecordBean;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.TipsDialogFragment;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.ExpandableListViewForScroll;
import com.solderio.home.view.FlowLayout;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ViewPagerForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the views of both pager pages as fields, so the response handlers can update either page
 * after initViewPager has inflated them once.
 */
public class AttendanceAndResivedTeacherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Days before today of the day being shown; 0 is today, and right refuses to go lower. It
     * changes only in handler3, after the whole request chain has answered.
     */
    private int index = 0;
    /**
     * Pending step for the request chain: -1 after left, 1 after right, 0 for the first load and
     * for pull-to-refresh. handler1 and handler2 add it to index for their follow-up requests;
     * handler3 applies it and resets it to 0.
     */
    private int flag = 0;
    /**
     * Public so the injector can assign it; the injector's reset sets it back to null.
     */
    public TextView tv_title;
    private TextView date2, theData, noAttendanceCount2;
    /**
     * Page 0 holds the student data and page 1 the teacher absences; its height is set again on
     * every page change.
     */
    private ViewPagerForScrollView viewPager;
    private PullToRefreshScrollView scrollView;
    private ListViewForScrollView lv1, lv2, lvMore;
    private GridViewForScrollView gridView2;
    private TextView tv_sign_manager, tv_sign_manager2, tv_sign_check, tv_sign_check2;
    private TextView nobodyAtSchool, noActionDay, line_tv,
            noActionNight, no_abs_tip_tv1, no_abs_tip_tv2;
    private FlowLayout flowLayout1, flowLayout3;
    private ExpandableListViewForScroll elv;
    private RadioGroup rGroup, rg;
    private RadioButton rb1, rb2;
    private LinearLayout noHoliday1, noHoliday2, ll_attendance_tip, layoutSingle, hasClass, layoutDoing, role;
    private TextView singleCount, singleNoCount, tv_student_data, noClass, tv_attendance_namelist;
    private ReviseExplainTextBean reviseExplainTextBean;
    private IsExistReviseRecordBean isExistReviseRecordBean;
    private AppHandler handlerExistRevise, handlerTips;
    /**
     * handler2 replaces both lists on each question response, and the day/night radio listener
     * reads these fields to choose between a list and its empty label.
     */
    private List<AttendanceQuestion> dayList = new ArrayList<AttendanceQuestion>(), nightList = new ArrayList<AttendanceQuestion>();
    private ImageView holiday1, holiday2, iv_tips, iv_tips_te;
    private ImageView noRole, iv_tips_te_no;
    private TextView to_apply_te, to_apply_te2;
    private RelativeLayout rl_sign_holiday;
    private Context mContext;
    /**
     * Replaced on each initData call; the handlers dismiss whichever dialog it holds at that
     * moment.
     */
    private DialogFragment progressDialog;
    /**
     * These belong to each instance of the activity and are created in initHandler. They
     * must exist before initData and ifShowBtn run, which is why initHandler comes before both in
     * onCreate.
     */
    private AppHandler handler1 = null;
    private AppHandler handler2 = null;
    private AppHandler handler3 = null;
    /**
     * Body of the last message any handler received; each dispatch overwrites it before parsing.
     */
    private String message;
    /**
     * Raw theDay value from the latest handler1 response, passed on to RevisedManagerActivity;
     * empty until the first response. handler1 sets it before handler3 commits index.
     */
    private String AttendanceDate = "";

    /**
     * Starts the screen with no extras; everything it shows comes from the requests made in
     * onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceAndResivedTeacherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_teacher);
        mContext = this;
        // Injection must run before initView, which writes to tv_title.
        ButterKnife.inject(this);
        // initViewPager fills the pager and page fields before initView, whose tab listener moves
        // viewPager.
        initViewPager();
        initView();
        initHandler();
        initData(index);
        // handler3 is also given to ifShowBtn, so its response goes through the same parsing as
        // the present-list response.
        ApiClient.ifShowBtn(handler3);

    }

    /**
     * 初始化页面数据
     *
     * @param index 距今天的天数，越大越早
     */
    private void initData(int index) {
        // The dialog stays until handler2 or handler3 dismisses it, or until handler1 gets code
        // 4253 or 269484033.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // index is sent as a decimal string; for example, 2 asks for the day two days before
        // today.
        ApiClient.getAttendanceInfoByDay(mContext, index + "", handler1);
    }

    public void back() {
        finish();
    }


    /**
     * 前一天
     */
    public void left() {
        if (ButtonClickUtils.isFastClick()) {
            // Only flag records the step and index is left alone. For example, from index 0 this
            // requests day 1, and handler3 later sets index to 1 once the chain completes.
            flag = -1;
            initData(index + 1);
        }

    }

    /**
     * 请假
     */
    public void toLeave() {

        // Role id 16 opens LeaveStudent; every other role, 5 included, opens LeaveTeacher.
        if (mUser.getRoleId() == 16) {
            LeaveStudent.start(mContext);
        } else if (mUser.getRoleId() == 5) {
            LeaveTeacher.start(mContext);
        } else {
            LeaveTeacher.start(mContext);
        }

    }

    /**
     * 后一天
     */
    public void right() {
        if (ButtonClickUtils.isFastClick()) {

            // index 0 is today, so stepping forward from it gives a toast instead of a request;
            // from index 3 this would request day 2.
            flag = 1;

            if (index > 0) {
                initData(index - 1);

            } else {
                ToastUtils.show(mContext, "已经是最后一天了");
            }
        }
    }

    /**
     * 控件初始化
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        tv_title.setText(AppConfig.MENU_ATTENDANCE);//考勤
        role = (LinearLayout) findViewById(R.id.ll_attendance_role);
        noRole = (ImageView) findViewById(R.id.iv_attendance_no_role);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
        // A refresh starts only from a pull down at the top.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reloads the committed index with flag cleared, so the chain rebuilds the same
                // day without stepping. It calls ApiClient directly instead of initData, so no
                // progress dialog appears.
                flag = 0;
                ApiClient.getAttendanceInfoByDay(mContext, index + "", handler1);

                // The label shows the refresh time, with the date and time abbreviated, in the
                // device locale.
                String label = DateUtils.formatDateTime(
                        mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        rGroup = (RadioGroup) findViewById(R.id.rg_attendance);
        rb1 = (RadioButton) findViewById(R.id.rb_attendance1);
        rb2 = (RadioButton) findViewById(R.id.rb_attendance2);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab selects its pager page, and the pager's listener checks the tab again
                // when a page is swiped, so the two stay in step.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_attendance2:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        theData = (TextView) findViewById(R.id.tv_date);


    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Both pages are inflated once and kept for the life of the activity. Each field below
        // comes from view1 (student data) or view2 (teacher absences).
        viewPager = (ViewPagerForScrollView) findViewById(R.id.viewpager_attendance);
        View view1 = getLayoutInflater().inflate(R.layout.viewpager_attendance_teacher_st, null);
        View view2 = getLayoutInflater().inflate(R.layout.viewpager_attendance_leader_te, null);
        tv_student_data = (TextView) view1.findViewById(R.id.tv_student_data);
        date2 = (TextView) view2.findViewById(R.id.tv_attendance_date);
        noAttendanceCount2 = (TextView) view2.findViewById(R.id.tv_no_attendance_cout);
        //班级
        hasClass = (LinearLayout) view1.findViewById(R.id.ll_attendance_has_class);//班级view
        layoutSingle = (LinearLayout) view1.findViewById(R.id.ll_attendance_single);//单个班级出勤
        noClass = (TextView) view1.findViewById(R.id.tv_attendance_no_class);//无班级view
        singleCount = (TextView) view1.findViewById(R.id.tv_attendance_cout_single);//单班应到人数
        singleNoCount = (TextView) view1.findViewById(R.id.tv_no_attendance_cout_single);//单班缺勤人数
        // The single-class block starts hidden; handler1 shows it only when exactly one class
        // comes back.
        layoutSingle.setVisibility(View.GONE);
        noHoliday1 = (LinearLayout) view1.findViewById(R.id.ll_attendance_noholiday);
        //老师缺勤列表
        noHoliday2 = (LinearLayout) view2.findViewById(R.id.ll_attendance_noholiday);
        ll_attendance_tip = (LinearLayout) view2.findViewById(R.id.ll_attendance_tip);//缺勤人员下面的提示信息
        tv_attendance_namelist = (TextView) view2.findViewById(R.id.tv_attendance_namelist);
        noHoliday2 = (LinearLayout) view2.findViewById(R.id.ll_attendance_noholiday);
        holiday1 = (ImageView) view1.findViewById(R.id.iv_attendance_holiday);
        holiday2 = (ImageView) view2.findViewById(R.id.iv_attendance_holiday);
        noActionDay = (TextView) view1.findViewById(R.id.tv_attendance_no_action_day);
        noActionNight = (TextView) view1.findViewById(R.id.tv_attendance_no_action_night);
        rg = (RadioGroup) view1.findViewById(R.id.rg_attendance2);
        // 白天/晚上问题列表切换
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The day and night tabs share lv1 and lv2. The chosen tab shows its list, or its
                // empty label when that list is empty, and hides the other list. Only the chosen
                // tab's empty label is changed.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance_leader_st1:
                        if (dayList.isEmpty()) {
                            lv1.setVisibility(View.GONE);
                            lv2.setVisibility(View.GONE);
                            noActionDay.setVisibility(View.VISIBLE);
                        } else {
                            lv1.setVisibility(View.VISIBLE);
                            lv2.setVisibility(View.GONE);
                            noActionDay.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_attendance_leader_st2:
                        if (nightList.isEmpty()) {
                            lv1.setVisibility(View.GONE);
                            lv2.setVisibility(View.GONE);
                            noActionNight.setVisibility(View.VISIBLE);
                        } else {
                            lv1.setVisibility(View.GONE);
                            lv2.setVisibility(View.VISIBLE);
                            noActionNight.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        flowLayout1 = (FlowLayout) view1.findViewById(R.id.gridview_attendance_te1);
        lvMore = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_teacher_more);
        gridView2 = (GridViewForScrollView) view1.findViewById(R.id.gridview_attendance_te2);
        nobodyAtSchool = (TextView) view1.findViewById(R.id.tv_attendance_nobody);
        elv = (ExpandableListViewForScroll) view1.findViewById(R.id.elv_attendance);
        flowLayout3 = (FlowLayout) view2.findViewById(R.id.gridview_attendance_te);
        line_tv = (TextView) view2.findViewById(R.id.line_tv);

        layoutDoing = (LinearLayout) view1.findViewById(R.id.ll_attendance_student_doing);
        lv1 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st2);
        // 全部问题页面跳转
        ImageView pen = (ImageView) view1.findViewById(R.id.iv_attendance_all_questions);
        // Opens AttendanceAllQuestions with no extras.
        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttendanceAllQuestions.class);
                startActivity(intent);
            }
        });
        rl_sign_holiday = (RelativeLayout) view1.findViewById(R.id.rl_sign_holiday);
        tv_sign_manager = (TextView) view1.findViewById(R.id.tv_sign_manager);
        tv_sign_manager2 = (TextView) view1.findViewById(R.id.tv_sign_manager2);
        tv_sign_check = (TextView) view1.findViewById(R.id.tv_sign_check);
        tv_sign_check2 = (TextView) view1.findViewById(R.id.tv_sign_check2);
        // These four sign views and the tip views below are routed by id in onClick.
        tv_sign_manager.setOnClickListener(this);
        tv_sign_manager2.setOnClickListener(this);
        tv_sign_check.setOnClickListener(this);
        tv_sign_check2.setOnClickListener(this);
        iv_tips = (ImageView) view1.findViewById(R.id.iv_tips_te);
        iv_tips_te_no = (ImageView) view1.findViewById(R.id.iv_tips_te_no);
        to_apply_te2 = (TextView) view1.findViewById(R.id.to_apply_te);
        iv_tips_te = (ImageView) view2.findViewById(R.id.iv_tips_te);
        to_apply_te = (TextView) view2.findViewById(R.id.to_apply_te);
        no_abs_tip_tv1 = (TextView) view1.findViewById(R.id.no_abs_tip_tv);
        no_abs_tip_tv2 = (TextView) view2.findViewById(R.id.no_abs_tip_tv);//本班老师没有缺勤
        iv_tips.setOnClickListener(this);
        iv_tips_te_no.setOnClickListener(this);
        iv_tips_te.setOnClickListener(this);
        to_apply_te.setOnClickListener(this);
        to_apply_te2.setOnClickListener(this);
        //默认值
        tv_sign_manager.setText("考勤修订");
        tv_sign_manager2.setVisibility(View.VISIBLE);
        tv_sign_manager2.setText("考勤修订");
        tv_sign_manager.setVisibility(View.VISIBLE);


        // The order of this list fixes the pager positions: 0 is view1 and 1 is view2, matching
        // rb1 and rb2.
        List<View> list = new ArrayList<View>();
        list.add(view1);
        list.add(view2);
        MyAdapter adapter = new MyAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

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
                    default:
                        break;
                }
                // Sets the pager's height to the selected page's measured height. If getChildAt
                // returns no child, the call throws and the previous height is kept.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                View childAt = viewPager.getChildAt(arg0);
                int height = 0;
                try {
                    height = childAt.getMeasuredHeight();
                } catch (Exception e) {
                    height = params.height;
                }
                params.height = height;
                viewPager.setLayoutParams(params);
            }
        });
        // The pager stays hidden until a handler receives code 269484032 and shows it.
        viewPager.setCurrentItem(0);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // to_apply_te is an id used on both pages, so either apply button ends up here along with
        // both revision labels. All of them open RevisedManagerActivity with the committed index,
        // 0 and AttendanceDate.
        switch (v.getId()) {
            case R.id.to_apply_te:
            case R.id.tv_sign_manager2:
            case R.id.tv_sign_manager:
                RevisedManagerActivity.start(mContext, index, 0, "" + AttendanceDate);
                break;
            case R.id.tv_sign_check:
            case R.id.tv_sign_check2:
                ReviseListActivity.start(mContext);
                break;
            // Each tip icon requests the explanation text with the auth token, and handlerTips
            // shows the result in a dialog.
            case R.id.iv_tips_te:
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips,
                        ApiClientNew.setAuthTokenParams(), null, null);
                break;
            case R.id.iv_tips:
            case R.id.iv_tips_te_no:
            case R.id.iv_tips2:
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips,
                        ApiClientNew.setAuthTokenParams(), null, null);
                break;
            default:
                break;
        }
    }

    /**
     * ViewPager适配器
     *
     */
    private class MyAdapter extends PagerAdapter {
        /**
         * Holds the two prebuilt pages. instantiateItem attaches the stored view and returns it as
         * the page key, so isViewFromObject compares by identity. destroyItem only detaches the
         * view, so the field references stay valid.
         */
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

    /**
     * Builds every response handler. Each one does its work in dispatchMessage, reading the body
     * from msg.obj as a String, and then passes the message to the base dispatch.
     */
    private void initHandler() {
        handlerExistRevise = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {

                    case 269484032:
                        // The body becomes an IsExistReviseRecordBean. If a record exists, its
                        // alert is shown and the record opens, in ReviseDetailsActivity for role
                        // id 16 and ReviseUpdateActivity otherwise. If there is none, a new
                        // revision starts in RevisedManagerActivity.
                        isExistReviseRecordBean = JsonUtil.json2Bean(msg.obj + "", IsExistReviseRecordBean.class);
                        String alertInfo = isExistReviseRecordBean.getAlertInfo();
                        if (isExistReviseRecordBean.isIsExist()) {
                            ToastUitl.showLong(alertInfo + "");
                            if (mUser.getRoleId() == 16) {
                                ReviseDetailsActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            } else {
                                ReviseUpdateActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            }
                        } else {
                            RevisedManagerActivity.start(mContext, index, 0, "" + AttendanceDate);
                        }
                        break;

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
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
                        // Each response creates a new TipsDialogFragment holding the explanation
                        // text, shown with an empty tag.
                        reviseExplainTextBean = JsonUtil.json2Bean(msg.obj + "", ReviseExplainTextBean.class);
                        String text = reviseExplainTextBean.getExplain();
                        TipsDialogFragment dialogFragment = new TipsDialogFragment();
                        dialogFragment.setTipsDialogFragment(text);
                        dialogFragment.show(getFragmentManager(), "");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler1 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {

                    // Code 4253 closes the dialog and any refresh, then falls through and parses
                    // the body like 269484032. The follow-up question request further down runs
                    // only for 269484032.
                    case 4253:
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        // 同样解析数据，但不再请求后续接口
                    case 269484032:

                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                // AttendanceDate keeps theDay as received, while the header shows
                                // it formatted together with its weekday.
                                AttendanceDate = "" + jsonObject.optString("theDay");
                                theData.setText(StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay"))
                                        + "  " + StringUtilsExt.getWeekOfDate(jsonObject.optString("theDay")));
                                // The body's flag field, not the activity's flag, picks the
                                // layout. 500 hides the role content and shows noRole. 300 shows
                                // the holiday images and the revision block and hides the teacher
                                // names and tips. Any other value fills in the full data below.
                                if (jsonObject.optInt("flag") == 500) {
                                    role.setVisibility(View.GONE);
                                    noRole.setVisibility(View.VISIBLE);

                                } else if (jsonObject.optInt("flag") == 300) {
                                    role.setVisibility(View.VISIBLE);
                                    noRole.setVisibility(View.GONE);

                                    noHoliday1.setVisibility(View.GONE);
                                    holiday1.setVisibility(View.VISIBLE);
                                    noHoliday2.setVisibility(View.VISIBLE);
                                    tv_attendance_namelist.setVisibility(View.GONE);
                                    ll_attendance_tip.setVisibility(View.GONE);
                                    no_abs_tip_tv2.setVisibility(View.GONE);

                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    flowLayout3.setVisibility(View.GONE);
                                    line_tv.setVisibility(View.GONE);
                                    holiday2.setVisibility(View.VISIBLE);


                                } else {
                                    // Sets defaults for the data case before parsing, so holiday
                                    // or no-role visibility left from an earlier day is replaced.
                                    flowLayout3.setVisibility(View.VISIBLE);
                                    line_tv.setVisibility(View.VISIBLE);
                                    tv_attendance_namelist.setVisibility(View.VISIBLE);
                                    ll_attendance_tip.setVisibility(View.VISIBLE);
                                    no_abs_tip_tv2.setVisibility(View.VISIBLE);
                                    rl_sign_holiday.setVisibility(View.VISIBLE);
                                    holiday2.setVisibility(View.GONE);
                                    flowLayout3.setVisibility(View.VISIBLE);
                                    line_tv.setVisibility(View.VISIBLE);
                                    //给控件设置默认值
                                    rl_sign_holiday.setVisibility(View.GONE);
                                    role.setVisibility(View.VISIBLE);
                                    noRole.setVisibility(View.GONE);

                                    noHoliday1.setVisibility(View.VISIBLE);
                                    holiday1.setVisibility(View.GONE);
                                    noHoliday2.setVisibility(View.VISIBLE);


                                    // now is the cut-off shown in the summary: the response's Now
                                    // when theDay is today, otherwise that day plus 24:00. Today
                                    // comes from the device clock formatted as yyyy-MM-dd.
                                    String now = jsonObject.optString("Now");
                                    String theDay = StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay"));
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String today = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                    Debug.e("AttendanceAndResivedTeacherActivity", "执行" + StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00");
                                    if (theDay.equals(today)) {
                                        // 到目前位置
                                        date2.setText(StringUtilsExt.parseJsonDate5(now));
                                        now = StringUtilsExt.parseJsonDate5(now);
                                    } else {
                                        // 历史数据到晚上12点
                                        date2.setText(StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00");
                                        now = StringUtilsExt.parseJsonDate2(jsonObject.optString("theDay")) + " 24:00";
                                    }

                                    JSONObject students = jsonObject.optJSONObject("Students");


                                    // The summary is rebuilt from empty on each response, so the
                                    // previous day's text does not remain.
                                    tv_student_data.setText("");
                                    tv_student_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    StringBuffer studentInfo = new StringBuffer();
                                    // Builds coloured HTML. For example, ChuQinCount 30 and
                                    // PeopleCount 2 render as 截至：<now>，出勤30人，缺勤2人, with the counts
                                    // in the accent colour.
                                    studentInfo.append("<font color='#000000'>截至：</font>").append("<font color='#bfbfbf'>" + now + "</font>").append("<font color='#000000'>，出勤</font>").append("<font color='#c5ad68'>" + students.optString("ChuQinCount") + "</font>").append("<font color='#000000'>人，缺勤</font>").append("<font color='#c5ad68'>" + students.optString("PeopleCount") + "</font>").append("<font color='#000000'>人</font>");
                                    tv_student_data.append(Html.fromHtml(studentInfo.toString()));

                                    // AbsenceTypeInfo is read by position, and a missing entry
                                    // counts as 0.
                                    JSONArray rangeInfo = students.optJSONArray("AbsenceTypeInfo");
                                    int i0 = rangeInfo.optInt(0, 0);
                                    int i1 = rangeInfo.optInt(1, 0);
                                    int i2 = rangeInfo.optInt(2, 0);
                                    // 对请假人数进行分类
                                    if (i0 != 0 || i1 != 0 || i2 != 0) {
                                        StringBuffer studentInfo2 = new StringBuffer();
                                        studentInfo2.append("(");
                                        if (i0 != 0) {
                                            studentInfo2.append("病假" + i0);
                                        }
                                        if (i1 != 0) {
                                            if (i0 != 0) {
                                                studentInfo2.append("，事假" + i1);
                                            } else {
                                                studentInfo2.append("事假" + i1);
                                            }
                                        }
                                        if (i2 != 0) {
                                            if (i0 != 0 || i1 != 0) {
                                                studentInfo2.append("，其他缺勤" + i2);
                                            } else {
                                                studentInfo2.append("其他缺勤" + i2);
                                            }
                                        }
                                        studentInfo2.append(")");
                                        Spannable spanInfo = new SpannableString(studentInfo2.toString());
                                        // The breakdown is drawn at 12dp in the grey resource
                                        // colour, after the 14sp summary.
                                        spanInfo.setSpan(new AbsoluteSizeSpan(12, true), 0, spanInfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        spanInfo.setSpan(new ForegroundColorSpan(AttendanceAndResivedTeacherActivity.this.getResources().getColor(R.color.grey)), 0, spanInfo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        tv_student_data.append(spanInfo);
                                    }

                                    // One margin object, 10dp left and 10dp top, is shared by
                                    // every name TextView added below in both flow layouts.
                                    ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                    // 设置TextView之间的间隔，依次为左上右下
                                    margin.setMargins(DensityUtils.dp2px(AttendanceAndResivedTeacherActivity.this.mContext, 10),
                                            DensityUtils.dp2px(AttendanceAndResivedTeacherActivity.this.mContext, 10), 0, 0);

                                    // The number of classes picks the layout: none shows noClass,
                                    // one shows its counts and absent names, and more than one
                                    // shows a list.
                                    JSONArray classList = students.optJSONArray("ClassList");
                                    if (classList.length() == 0) {
                                        // 无班级
                                        hasClass.setVisibility(View.GONE);
                                        noClass.setVisibility(View.VISIBLE);

                                    } else if (classList.length() == 1) {
                                        // 只有一个班级
                                        hasClass.setVisibility(View.VISIBLE);
                                        noClass.setVisibility(View.GONE);
                                        layoutSingle.setVisibility(View.VISIBLE);
                                        flowLayout1.setVisibility(View.VISIBLE);
                                        lvMore.setVisibility(View.GONE);

                                        singleCount.setText(classList.optJSONObject(0).optString("YingDaoCount"));
                                        singleNoCount.setText(classList.optJSONObject(0).optString("QueQinCount"));

                                        // Names are split on commas and each gets its own
                                        // TextView, with a comma after all but the last; A,B,C
                                        // gives A, B, C. An empty UserNames gives one empty
                                        // TextView.
                                        String[] rows = classList.optJSONObject(0).optString("UserNames").split(",");
                                        // Cleared first so that reloading a day does not add the
                                        // names a second time.
                                        flowLayout1.removeAllViews();
                                        for (int i = 0; i < rows.length; i++) {
                                            TextView textView = new TextView(mContext);
                                            textView.setTextColor(Color.parseColor("#c5ad68"));
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                            if (i == rows.length - 1) {
                                                textView.setText(rows[i]);
                                            } else {
                                                textView.setText(rows[i] + ",");
                                            }
                                            flowLayout1.addView(textView, margin);
                                        }

                                    } else {
                                        // 多个班级
                                        hasClass.setVisibility(View.VISIBLE);
                                        noClass.setVisibility(View.GONE);
                                        layoutSingle.setVisibility(View.GONE);
                                        flowLayout1.setVisibility(View.GONE);
                                        lvMore.setVisibility(View.VISIBLE);

                                        List<AttendanceLeader> attendanceLeaders = new ArrayList<AttendanceLeader>();
                                        // Classes with a QueQinCount of 0 are left out; three
                                        // classes with counts 0, 2 and 1 give a two-row list.
                                        for (int i = 0; i < classList.length(); i++) {
                                            int queqinCount = classList.optJSONObject(i).optInt("QueQinCount");
                                            if (queqinCount != 0) {
                                                AttendanceLeader attendanceLeader = new AttendanceLeader();
                                                attendanceLeader.setClassName(classList.optJSONObject(i).optString("ClassName"));
                                                attendanceLeader.setUserNames(classList.optJSONObject(i).optString("UserNames"));
                                                attendanceLeader.setYingDaoCount(classList.optJSONObject(i).optString("YingDaoCount"));
                                                attendanceLeader.setQueQinCount(classList.optJSONObject(i).optString("QueQinCount"));
                                                attendanceLeaders.add(attendanceLeader);
                                            }
                                        }
                                        AttendanceListViewLeaderAdapter1 adapter1 = new AttendanceListViewLeaderAdapter1(mContext, attendanceLeaders);
                                        lvMore.setAdapter(adapter1);
                                    }

                                    JSONObject teachers = jsonObject.optJSONObject("Teachers");
                                    noAttendanceCount2.setText(teachers.optString("PeopleCount"));
                                    // Teacher names get the same split-and-comma rendering as the
                                    // single-class names, into flowLayout3.
                                    String[] rows1 = teachers.optString("TeacherNames").split(",");
                                    flowLayout3.removeAllViews();

                                    try {
                                        // Runs after the class layout, so a student PeopleCount of
                                        // 0 hides flowLayout1 even for a single class and shows
                                        // the no-absence tip. A non-numeric count throws, and the
                                        // catch shows the list instead.
                                        int zjteachs = Integer.parseInt(students.optString("PeopleCount"));
                                        if (zjteachs == 0) {
                                            no_abs_tip_tv1.setVisibility(View.VISIBLE);
                                            flowLayout1.setVisibility(View.GONE);
                                        } else {
                                            no_abs_tip_tv1.setVisibility(View.GONE);
                                            flowLayout1.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        no_abs_tip_tv1.setVisibility(View.GONE);
                                        flowLayout1.setVisibility(View.VISIBLE);
                                    }
                                    try {
                                        // The teacher tip shows when TeacherNames is empty or
                                        // PeopleCount reads as 0; optInt also gives 0 when the
                                        // count is missing or not a number. The names are added to
                                        // flowLayout3 below in either case.
                                        if (teachers.optString("TeacherNames").equals("") || teachers.optInt("PeopleCount") == 0) {
                                            no_abs_tip_tv2.setVisibility(View.VISIBLE);//本班老师
                                            flowLayout3.setVisibility(View.GONE);
                                        } else {
                                            no_abs_tip_tv2.setVisibility(View.GONE);//本班老师
                                            flowLayout3.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        no_abs_tip_tv2.setVisibility(View.GONE);//本班老师
                                        flowLayout3.setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < rows1.length; i++) {
                                        TextView textView = new TextView(AttendanceAndResivedTeacherActivity.this.mContext);
                                        textView.setTextColor(Color.parseColor("#c5ad68"));
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        if (i == rows1.length - 1) {
                                            textView.setText(rows1[i]);
                                        } else {
                                            textView.setText(rows1[i] + ",");
                                        }
                                        flowLayout3.addView(textView, margin);
                                    }
                                }

                            } catch (JSONException e) {
                                // A malformed body is only logged; views keep whatever this pass
                                // had already set.
                                e.printStackTrace();

                            }
                        }
                        //请求问题统计结果
                    if (msg.what == 269484032) {
                        if (flag == -1) {
                            ApiClient.getQuestionResultList(mContext, (index + 1) + "", "0", handler2);
                        } else if (flag == 1) {
                            ApiClient.getQuestionResultList(mContext, (index - 1) + "", "0", handler2);
                        } else {
                            ApiClient.getQuestionResultList(mContext, index + "", "0", handler2);
                        }
                    }
                       break;
                    // Code 269484033 ends the load here: the dialog and any refresh close, and
                    // index and flag stay as they were.
                    case 269484033:
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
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
            // Every message to this handler closes the loading dialog first.
            dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:

                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                AttendanceQuestion attendanceQuestion;
                                // Both lists are replaced rather than cleared, so the tab listener
                                // always sees the newest pair.
                                dayList = new ArrayList<AttendanceQuestion>();
                                JSONArray dayListJsonArray = jsonObject.optJSONArray("dayList");
                                // layoutDoing depends only on the day list, so it hides when
                                // dayList is empty even if nightList has entries.
                                if (dayListJsonArray.length() == 0) {
                                    layoutDoing.setVisibility(View.GONE);
                                } else {
                                    layoutDoing.setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < dayListJsonArray.length(); i++) {
                                    attendanceQuestion = new AttendanceQuestion();
                                    attendanceQuestion.setId(dayListJsonArray.optJSONObject(i).optInt("Id"));
                                    attendanceQuestion.setName(dayListJsonArray.optJSONObject(i).optString("Name"));
                                    attendanceQuestion.setCount(dayListJsonArray.optJSONObject(i).optInt("Count"));
                                    attendanceQuestion.setImageUrl(dayListJsonArray.optJSONObject(i).optString("ImageUrl"));
                                    attendanceQuestion.setVType(dayListJsonArray.optJSONObject(i).optInt("VType"));
                                    dayList.add(attendanceQuestion);
                                }
                                nightList = new ArrayList<AttendanceQuestion>();
                                JSONArray nightListJsonArray = jsonObject.optJSONArray("nightList");
                                for (int i = 0; i < nightListJsonArray.length(); i++) {
                                    attendanceQuestion = new AttendanceQuestion();
                                    attendanceQuestion.setId(nightListJsonArray.optJSONObject(i).optInt("Id"));
                                    attendanceQuestion.setName(nightListJsonArray.optJSONObject(i).optString("Name"));
                                    attendanceQuestion.setCount(nightListJsonArray.optJSONObject(i).optInt("Count"));
                                    attendanceQuestion.setImageUrl(nightListJsonArray.optJSONObject(i).optString("ImageUrl"));
                                    attendanceQuestion.setVType(nightListJsonArray.optJSONObject(i).optInt("VType"));
                                    nightList.add(attendanceQuestion);
                                }
                                // Matches visibility to the current tab. An empty day list swaps a
                                // visible lv1 for its empty label. A non-empty day list brings lv1
                                // back only if its empty label was showing and the night tab is
                                // not checked. For the night list only the empty case is handled.
                                if (dayList.isEmpty() && lv1.getVisibility() == View.VISIBLE) {
                                    noActionDay.setVisibility(View.VISIBLE);
                                    lv1.setVisibility(View.GONE);
                                } else if (!dayList.isEmpty() && noActionDay.getVisibility() == View.VISIBLE
                                        && rg.getCheckedRadioButtonId() != R.id.rb_attendance_leader_st2) {
                                    noActionDay.setVisibility(View.GONE);
                                    lv1.setVisibility(View.VISIBLE);
                                }
                                if (nightList.isEmpty() && lv2.getVisibility() == View.VISIBLE) {
                                    noActionNight.setVisibility(View.VISIBLE);
                                    lv2.setVisibility(View.GONE);
                                }
                                // dayNum and nightNum go to the adapters with the lists, and read
                                // as 0 when missing.
                                AttendanceListViewLeaderAdapter2 adapter1 = new AttendanceListViewLeaderAdapter2(mContext, dayList, jsonObject.optInt("dayNum"));
                                AttendanceListViewLeaderAdapter2 adapter2 = new AttendanceListViewLeaderAdapter2(mContext, nightList, jsonObject.optInt("nightNum"));
                                lv1.setAdapter(adapter1);
                                lv2.setAdapter(adapter2);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    //请求当天考勤名单
                    if (flag == -1) {
                        ApiClient.attendance(mContext, (index + 1) + "", URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
                    } else if (flag == 1) {
                        ApiClient.attendance(mContext, (index - 1) + "", URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
                    } else {
                        ApiClient.attendance(mContext, index + "", URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
                    }
                    break;

                    // Codes 285212673 and 269484033 stop the chain after closing the dialog and
                    // any refresh; index and flag are left unchanged.
                    case 285212673:
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Every message to this handler closes the loading dialog first.
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {

                    case 269484032:
                        viewPager.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                JSONArray classList = jsonObject.optJSONArray("classList");
                                List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
                                // Exactly one class shows a grid of its users; any other count,
                                // zero included, uses the expandable list.
                                if (classList.length() == 1) {
                                    gridView2.setVisibility(View.VISIBLE);
                                    elv.setVisibility(View.GONE);

                                    JSONArray userList = classList.optJSONObject(0).optJSONArray("UserList");
                                    for (int i = 0; i < userList.length(); i++) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("UserName", userList.optJSONObject(i).optString("UserName"));
                                        map.put("ImageUrl", userList.optJSONObject(i).optString("ImageUrl"));
                                        // UserId is stored as a string because the grid adapter
                                        // takes string maps.
                                        map.put("UserId", userList.optJSONObject(i).optInt("UserId") + "");
                                        mapList.add(map);
                                    }
                                    AttendanceGridViewTeacherAdapter2 gridViewAdapter = new AttendanceGridViewTeacherAdapter2(AttendanceAndResivedTeacherActivity.this.mContext, mapList);
                                    gridView2.setAdapter(gridViewAdapter);
                                    // nobodyAtSchool shows only when the single-class grid is
                                    // empty, and is hidden in the multi-class layout.
                                    if (mapList.size() == 0) {
                                        nobodyAtSchool.setVisibility(View.VISIBLE);
                                    } else {
                                        nobodyAtSchool.setVisibility(View.GONE);
                                    }

                                } else {
                                    nobodyAtSchool.setVisibility(View.GONE);
                                    gridView2.setVisibility(View.GONE);
                                    elv.setVisibility(View.VISIBLE);
                                    List<AttendanceExpandableListView> attendanceList = new ArrayList<AttendanceExpandableListView>();
                                    for (int i = 0; i < classList.length(); i++) {
                                        AttendanceExpandableListView attendance = new AttendanceExpandableListView();
                                        attendance.setClassName(classList.optJSONObject(i).optString("ClassName"));
                                        List<AttendanceUser> userList2 = new ArrayList<AttendanceUser>();
                                        JSONArray attendanceUserList = classList.optJSONObject(i).optJSONArray("UserList");
                                        for (int j = 0; j < attendanceUserList.length(); j++) {
                                            AttendanceUser user = new AttendanceUser();
                                            user.setUserId(attendanceUserList.optJSONObject(j).optInt("UserId"));
                                            user.setUserName(attendanceUserList.optJSONObject(j).optString("UserName"));
                                            user.setImageUrl(attendanceUserList.optJSONObject(j).optString("ImageUrl"));
                                            userList2.add(user);
                                        }
                                        attendance.setUserList(userList2);
                                        attendanceList.add(attendance);
                                    }
                                    AttendanceExpandableListViewAdapter elvAdapter = new AttendanceExpandableListViewAdapter(AttendanceAndResivedTeacherActivity.this.mContext, attendanceList);
                                    elv.setAdapter(elvAdapter);
                                    if (attendanceList.size() != 0) {
                                        // The first class opens by default; an empty list opens
                                        // nothing.
                                        elv.expandGroup(0);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // On 269484032 the refresh closes here, after the last request of the
                        // chain has answered.
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        // The chain is complete, so the pending step becomes the new index; index
                        // 2 with flag 1 becomes 1. flag goes back to 0, so a later refresh or
                        // ifShowBtn response does not step again.
                        if (flag == -1) {
                            index = index + 1;
                        } else if (flag == 1) {
                            index = index - 1;
                        }
                        flag = 0;
                    break;
                    case 285212673:
                        // On these two codes index and flag are left as they were, so the day
                        // shown before the step stays committed.
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        if ( scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }
}
