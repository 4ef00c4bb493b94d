/*
 * Displays one day's attendance, chosen by a count of days back from the current one, in a student
 * panel (a collapsible per-class list plus counts) and a teacher panel (absent teacher names in a
 * flow layout). onCreate binds the views, wires the tabs, pull-to-refresh and radio group, creates
 * the handlers and then requests day 0. Every load goes through initData, which sends cutDay to
 * the server and delivers the reply to handler. handler parses the reply into AttendanceBean,
 * moves index according to the flag set by whatever started the request, and fills both panels.
 * The arrived/left tab (mType) and the student/teacher choice live in fields, so switching tabs
 * redraws from cached counts and rows without a request, and each reload restores the chosen
 * panel.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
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

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.LeaveStudent;
import com.solderio.home.activity.LeaveTeacher;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.TipsDialogFragment;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到
 */

public class AttendanceMainActivity extends BaseActivity {


    /**
     * Self-reference used as the Context for requests, adapters, toasts and dialogs. It is set in
     * onCreate before any of them run.
     */
    private AttendanceMainActivity mContext;

    /**
     * 标题
     */
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    /**
     * pen标志
     */
    @InjectView(R.id.tv_pen)
    public TextView tv_pen;
    /**
     * 时间
     */
    @InjectView(R.id.tv_date)
    public TextView tv_date;
    /**
     * 补签管理
     */
    @InjectView(R.id.tv_sign_manager)
    public TextView tv_sign_manager;
    /**
     * 向前一天
     */
    @InjectView(R.id.iv_left)
    public ImageView iv_left;
    /**
     * 向后一天
     */
    @InjectView(R.id.iv_right)
    public ImageView iv_right;
    /**
     * 提示说明
     */
    @InjectView(R.id.iv_tips)
    public ImageView iv_tips;
    /**
     * srollview
     */
    @InjectView(R.id.sv_attendance)
    public PullToRefreshScrollView sv_attendance;
    /**
     * 老师学生选中单选按钮
     */
    @InjectView(R.id.rg_attendance)
    public RadioGroup rg_attendance;
    /**
     * 学生
     */
    @InjectView(R.id.rb_attendance1)
    public RadioButton rb_attendance1;
    /**
     * 老师
     */
    @InjectView(R.id.rb_attendance2)
    public RadioButton rb_attendance2;

    /**
     * 补签按钮
     */
    @InjectView(R.id.sign_manager_rl)
    public RelativeLayout sign_manager_rl;
    /**
     * recyclerview
     */
    @InjectView(R.id.rv_student)
    public RecyclerView rv_student;

    /**
     * 导航栏
     */
    @InjectView(R.id.ll_indicator)
    public LinearLayout ll_indicator;
    @InjectView(R.id.layout_container)
    public LinearLayout layout_container;

    /**
     * Its first two children must be ImageViews; initIndicateLine takes them as the underlines of
     * the arrived and left tabs.
     */
    @InjectView(R.id.layout_indicateline)
    public LinearLayout layout_indicateline;
    /**
     * 已入园
     */
    @InjectView(R.id.tv_ru)
    public TextView tv_ru;
    /**
     * 已离园
     */
    @InjectView(R.id.tv_li)
    public TextView tv_li;
    /**
     * choose1
     */
    @InjectView(R.id.iv_choose1)
    public ImageView iv_choose1;
    /**
     * choose2
     */
    @InjectView(R.id.iv_choose2)
    public ImageView iv_choose2;

    /**
     * 切换老师学生签到
     */
    @InjectView(R.id.ll_attendance_student)
    public LinearLayout ll_attendance_student;
    /**
     * Teacher panel. Of this and ll_attendance_student, initView, the radio group and each load
     * all make one visible and hide the other.
     */
    @InjectView(R.id.ll_attendance_teacher)
    public LinearLayout ll_attendance_teacher;

    /**
     * 截止时间
     */
    @InjectView(R.id.tv_time)
    public TextView tv_time;
    /**
     * 时间对应人数
     */
    @InjectView(R.id.tv_time_num)
    public TextView tv_time_num;
    /**
     * 时间
     */
    @InjectView(R.id.tv_attendance_date)
    public TextView tv_attendance_date;
    /**
     * 布局
     */
    @InjectView(R.id.ll_attendance_tip)
    public LinearLayout ll_attendance_tip;
    @InjectView(R.id.ll_attendance_student_tip)
    public LinearLayout ll_attendance_student_tip;
    /**
     * 无缺勤老师
     */
    @InjectView(R.id.no_abs_tip_tv)
    public TextView no_abs_tip_tv;
    /**
     * 缺勤老师
     */
    @InjectView(R.id.tv_attendance_namelist)
    public TextView tv_attendance_namelist;
    @InjectView(R.id.line_tv)
    public TextView line_tv;

    /**
     * 缺勤老师人数
     */
    @InjectView(R.id.tv_no_attendance_cout)
    public TextView tv_no_attendance_cout;

    /**
     * 园假
     */
    @InjectView(R.id.iv_attendance_holiday_student)
    public ImageView iv_attendance_holiday_student;
    /**
     * Shown, together with the student holiday image, only when a reply's day flag is 300.
     */
    @InjectView(R.id.iv_attendance_holiday_teacher)
    public ImageView iv_attendance_holiday_teacher;

    /**
     * Filled on each non-holiday load with one TextView per comma-separated absent teacher name.
     */
    @InjectView(R.id.gridview_attendance_te)
    public FlowLayout gridview_attendance_te;
    /**
     * 导航指示线
     */
    private ImageView[] arr_lines;


    /**
     * Last parsed reply, replaced on every reply with message code 269484032.
     */
    private  AttendanceBean attendanceBean;
    private  AttendanceBean.DataBean  attendanceBeanData;

    private ReviseExplainTextBean reviseExplainTextBean;

    /**
     * Days back from the current day for the data on screen, sent as cutDay. It changes only in
     * handler after a reply parses, so a failed request leaves it pointing at the day still shown.
     */
    private  int index = 0;

    private String AttendanceDate = "";
    /**
     * Set just before initData and read when the reply arrives to decide how index moves. The
     * handler's local variable of the same name is the server's day flag, not this field.
     */
    private int flag = 0; //0 正常显示 -1 向前 1 向后
    /**
     * Rebuilt from scratch on every request.
     */
    private HashMap<String,String> params;

    /**
     * Receives replies for GET_ATTENDANCE_INFO_BY_DAY. It must be created in initHandler before
     * initData is first called.
     */
    private AppHandler handler;
    private AppHandler handler2;
    private AppHandler handlerTips;
    private AppHandler handlerShowBt;

    /**
     * Top-level rows of the class list: one SubTitleItem0 per class, each with a single
     * SubTitleItem1 child. It is cleared at the start of each parsed reply, rebuilt, and handed to
     * every new adapter.
     */
    private List<MultiItemEntity> resRu = new ArrayList<>();

    public static final int ATTENDANCE_LEADER_ERROE = 4253;

    /**
     * Chosen by the tv_ru and tv_li tabs and passed to each new adapter and to setTimeNum.
     */
    private int mType = 0; // 0  入园  1 离园
    private SubStudentRuLiAdapter mSubStudentRuLiAdapter;

    /**
     * Student counters cached from the last non-holiday reply, so setTimeNum can redraw them when
     * the tab changes without a new request.
     */
    private int yingdaoNum = 0;
    private int ruyuanNum = 0;
    private int qingjiaNum = 0;

    private int totalChuqinCount = 0;  //出勤人数
    private int totalYiLiYuanCount = 0;  //总的离园

    /**
     * Read by handler after every load to restore the panel chosen by initView or the radio group.
     */
    private int studentOrTeacher = 0;  //0 为学生 1是老师
    /**
     * Loaded day as formatted by parseJsonDate2, handed to each adapter next to the raw
     * AttendanceDate.
     */
    private String mCurentDate = "";


    /**
     * Starts the screen without a ROLE_ID extra, so initView takes the student branch and leaves
     * both radio buttons clickable.
     */
    public  static void start(Context context) {
        Intent starter = new Intent(context, AttendanceMainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Order matters. ButterKnife.inject must come before initView and initIndicateLine, which use
     * the bound fields. initHandler must come before initData and ifShowBtn, which pass handler
     * and handlerShowBt and would otherwise pass null. The first request uses cutDay 0 with flag
     * 0, so index stays 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_main_new_leader);
        mContext = this;
        ButterKnife.inject(this);
        // Registration is paired with the unregister in onDestroy and enables the updata
        // subscriber.
        EventBus.getDefault().register(this);


        initView();
        initIndicateLine();
        initHandler();
        initData(0);

        ApiClient.ifShowBtn(handlerShowBt);
    }

    /**
     * Builds fresh params with the stored token and cutDay as a decimal string (i = 3 sends "3"),
     * then fires the request. The reply arrives later on handler, so nothing here changes index or
     * the views.
     */
    private void initData(int i) {
        params = new HashMap<>();
        params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
        params.put("cutDay",i+"");
        ApiClientNew.okHttpGetBuildOld(mContext, URLs.GET_ATTENDANCE_INFO_BY_DAY, handler, null, params, null);
    }

    //刷新考勤
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MyEvent mEvent) {
        // Only events whose isShuaxinKaoQin() is true trigger a reload. flag is reset to 0 first,
        // so the reply reloads the same day without shifting index. The subscription runs on the
        // main thread, so handler's view updates follow normally.
        if(mEvent.isShuaxinKaoQin()) {
            flag = 0;
            initData(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep holding this destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化导航栏
     */
    private void initIndicateLine() {
        // Takes the first two children of layout_indicateline as underlines, tags them 0 and 1 and
        // whitens both. It then colors the first, so the arrived tab starts selected, in line with
        // the initial mType of 0.
        arr_lines = new ImageView[2];
        //得到每个栏目的数字索引标签
        for (int i = 0; i < arr_lines.length; i++) {
            ImageView iv = (ImageView) layout_indicateline.getChildAt(i);

            arr_lines[i] = iv;
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));
        }
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));

        // Arrived tab: highlights its own text and underline, greys the other tab, sets mType 0,
        // then rebuilds the adapter and count text from cached data without making a request.
        tv_ru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_ru.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                tv_li.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_ef));
                mType = 0;
                setRvData();
                setTimeNum();
            }
        });


        // Left tab: the mirror of tv_ru, with mType 1.
        tv_li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_ru.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_li.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_ef));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.login_divider));
                mType = 1;
                setRvData();
                setTimeNum();
            }
        });
    }

    /**
     * Builds font-tagged HTML and renders it through Html.fromHtml. Tab 0 shows the expected,
     * arrived and on-leave counts, with the last two in #c5ad68; tab 1 shows the attendance and
     * left counts. For example, yingdaoNum 30, ruyuanNum 25 and qingjiaNum 2 read
     * 应到：30人，已入园25人，请假2人. Values come from cached fields, so handler sets them before calling
     * this.
     */
    private void setTimeNum() {
        if(mType == 0) {
            StringBuffer sb = new StringBuffer()
                    .append("<font color='#000000 '>"+"应到："+"</font>")
                    .append("<font color='#000000'>"+yingdaoNum+"</font>")
                    .append("<font color='#000000'>"+"人，已入园"+"</font>")
                    .append("<font color='#c5ad68'>"+ruyuanNum+"</font>")
                    .append("<font color='#000000'>"+"人，请假"+"</font>")
                    .append("<font color='#c5ad68'>"+qingjiaNum+"</font>")
                    .append("<font color='#000000'>"+"人"+"</font>");
            tv_time_num.setText(Html.fromHtml(""+sb.toString()));
            tv_time_num.setTextSize(16);
        }else {
            StringBuffer sb = new StringBuffer()
                    .append("<font color='#000000'>"+"出勤"+"</font>")
                    .append("<font color='#000000'>"+totalChuqinCount+"</font>")
                    .append("<font color='#000000'>"+"人，已离园"+"</font>")
                    .append("<font color='#c5ad68'>"+totalYiLiYuanCount+"</font>")
                    .append("<font color='#000000'>"+"人"+"</font>");
            tv_time_num.setText(Html.fromHtml(""+sb.toString()));
            tv_time_num.setTextSize(16);
        }
    }


    /**
     * Dispatches on the view id for the six ids the injector wires here. Any other id matches no
     * case and does nothing.
     */
    @OnClick({R.id.tv_pen, R.id.tv_sign_manager, R.id.iv_left, R.id.iv_right, R.id.iv_tips, R.id.tv_back})
    public void cliclButton(View view){
        switch (view.getId()) {
            case R.id.iv_left:

                // Steps one day further back by requesting index+1 with flag -1; index itself
                // advances only when the reply is handled. Example: at index 2 this sends cutDay
                // 3, and a parsed reply then sets index to 3. It runs only when
                // ButtonClickUtils.isFastClick() returns true.
                if(ButtonClickUtils.isFastClick()) {
                    // 0  当前日期  1 前一天

                    flag = -1;

                    initData(index+1);
                }
                break;
            case R.id.iv_right:
                if(ButtonClickUtils.isFastClick()) {
                    // 0  当前日期  1  前一天
                    flag = 1;

                    // Steps forward only while index > 0: at index 1 it sends cutDay 0, and the
                    // reply sets index to 0. At index 0 it shows a toast and sends nothing.
                    if (index > 0) {
                        initData(index-1);
                    } else {
                        ToastUtils.show(mContext, "已经是最后一天了");
                    }
                }

                break;
            case R.id.iv_tips:
                // Requests the explanation text with auth-token params; handlerTips shows the
                // reply in a dialog.
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips, ApiClientNew.setAuthTokenParams(), null, null);
                break;
            // mUser's role id 16 opens LeaveStudent; role id 5 and every other role open
            // LeaveTeacher.
            case R.id.tv_pen:
                //请假按钮
                    if (mUser.getRoleId() == 16) {
                        LeaveStudent.start(mContext);
                    } else if (mUser.getRoleId() == 5) {
                        LeaveTeacher.start(mContext);
                    }else {
                        LeaveTeacher.start(mContext);
                    }
                break;

            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sign_manager:
                // Passes the current index and the loaded day's raw value, as a string, to
                // RevisedManagerActivity.
                RevisedManagerActivity.start(mContext,index,0,"" + AttendanceDate);
                break;
        }
    }


    /**
     * All three handlers override dispatchMessage, so they act on a message before handing it to
     * super, which still reaches handleMessage.
     */
    private void initHandler() {
        handlerTips = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(android.os.Message msg) {

                // Message code 269484032 carries the reply body in msg.obj. It is parsed into
                // ReviseExplainTextBean, and its explain text is shown in a TipsDialogFragment
                // through the platform fragment manager. Other codes only reach the super call.
                switch (msg.what) {
                    case 269484032:

                        //提示说明
                        reviseExplainTextBean = JsonUtil.json2Bean(msg.obj + "", ReviseExplainTextBean.class);
                        String explain = reviseExplainTextBean.getExplain();
                        //弹窗
                        TipsDialogFragment t = new TipsDialogFragment();
                        t.setTipsDialogFragment(explain);
                        t.show(AttendanceMainActivity.this.getFragmentManager(), "");

                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handlerShowBt = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(android.os.Message msg) {
                String result = (String) msg.obj;
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(android.os.Message msg) {
                // Code 269484032 carries the JSON reply, and code 269484033 carries a message that
                // is shown as a toast. Both end a running pull-to-refresh.
                switch (msg.what) {
                    case 269484032:

                        // Cleared first, so rows from the previously shown day never mix with the
                        // new ones.
                        resRu.clear();

                        attendanceBean = JsonUtil.json2Bean(msg.obj + "", AttendanceBean.class);


                        attendanceBeanData = attendanceBean.getData();
                        // This local shadows the field flag; the field is reached below through
                        // AttendanceMainActivity.this.flag.
                        int flag = attendanceBeanData.getFlag();//300 为园假
                        String now = attendanceBeanData.getNow();
                        AttendanceBean.DataBean.StudentsBean students = attendanceBeanData.getStudents();
                        AttendanceBean.DataBean.TeachersBean teachers = attendanceBeanData.getTeachers();

                        // theDay is kept as a raw string for RevisedManagerActivity and the
                        // adapter, and is formatted by parseJsonDate2 for display.
                        AttendanceDate = attendanceBeanData.getTheDay()+"";
                        mCurentDate = StringUtilsExt.parseJsonDate2(AttendanceDate);
                        // 0  当前日期  1 前一天
                        if (AttendanceMainActivity.this.flag == -1) {
                            // index moves only now that a reply has parsed. -1 from iv_left adds
                            // one, 1 from iv_right subtracts one and 0 leaves it alone, keeping
                            // index equal to the cutDay just loaded.
                            index+=1;
                        } else if (AttendanceMainActivity.this.flag == 1) {
                            index-=1;
                        }

                        //设置老师学生
                        tv_date.setText(StringUtilsExt.parseJsonDate2(AttendanceDate)+"  "+ StringUtilsExt.getWeekOfDate(AttendanceDate));
                        // Reapplies the panel choice so a reload shows the same panel the user
                        // picked.
                        if(studentOrTeacher == 0) {
                            ll_attendance_student.setVisibility(View.VISIBLE);
                            ll_attendance_teacher.setVisibility(View.GONE);
                        }else{
                            ll_attendance_student.setVisibility(View.GONE);
                            ll_attendance_teacher.setVisibility(View.VISIBLE);
                        }

                        // On a day flagged 300, only the two holiday images stay; lists, tips and
                        // teacher names are hidden. The cached counters and teacher labels keep
                        // their previous values behind the hidden views.
                        if (flag == 300) {
                            iv_attendance_holiday_student.setVisibility(View.VISIBLE);
                            iv_attendance_holiday_teacher.setVisibility(View.VISIBLE);
                            tv_attendance_namelist.setVisibility(View.GONE);
                            ll_attendance_tip.setVisibility(View.GONE);
                            ll_attendance_student_tip.setVisibility(View.GONE);

                            gridview_attendance_te.setVisibility(View.GONE);
                            line_tv.setVisibility(View.GONE);
                            rv_student.setVisibility(View.GONE);
                            no_abs_tip_tv.setVisibility(View.GONE);
                        } else {
                            rv_student.setVisibility(View.VISIBLE);
                            iv_attendance_holiday_student.setVisibility(View.GONE);
                            iv_attendance_holiday_teacher.setVisibility(View.GONE);
                            tv_attendance_namelist.setVisibility(View.VISIBLE);
                            ll_attendance_tip.setVisibility(View.VISIBLE);
                            ll_attendance_student_tip.setVisibility(View.VISIBLE);
                            gridview_attendance_te.setVisibility(View.VISIBLE);
                            line_tv.setVisibility(View.VISIBLE);

                            String cDate = StringUtilsExt.parseJsonDate2(AttendanceDate);
                            String getDate = "";
                            // For the current day the cutoff shown is the server's now, formatted
                            // by parseJsonDate5. For any other day it is that day followed by
                            // 24:00.
                            if (cDate.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))) {

                                getDate = StringUtilsExt.parseJsonDate5(now);
                                tv_attendance_date.setText(getDate);
                                tv_time.setText("截止：" + getDate);
                            } else {
                                getDate = StringUtilsExt.parseJsonDate2(AttendanceDate) + " 24:00";
                                tv_attendance_date.setText(getDate);
                                tv_time.setText("截止：" + getDate);

                            }

                            tv_time_num.setText("");
                            tv_time_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            // Counts are cached in fields before setTimeNum runs, so tab clicks
                            // can redraw them later.
                            yingdaoNum = students.getTotalYingDaoCount();
                            ruyuanNum = students.getTotalYiRuYuanCount();
                            qingjiaNum = students.getTotalQingJiaCount();

                            totalChuqinCount = students.getChuQinCount();
                            totalYiLiYuanCount = students.getTotalYiLiYuanCount();

                            setTimeNum();


                            List<AttendanceBean.DataBean.StudentsBean.ClassListBean> classList = students.getClassList();

                            // Each class becomes a header row with one child row, and only the
                            // first header gets true as its third argument. A null class list
                            // leaves resRu empty, and setRvData then skips the initial expand.
                            if(classList!= null) {
                                for (int i = 0; i < classList.size(); i++) {
                                    AttendanceBean.DataBean.StudentsBean.ClassListBean classListBean = classList.get(i);


                                    if (i == 0) {
                                        SubTitleItem0 d = new SubTitleItem0(classListBean, i, true);

                                        d.addSubItem(new SubTitleItem1(classListBean, i, false));
                                        resRu.add(d);

                                    } else {
                                        SubTitleItem0 d = new SubTitleItem0(classListBean, i, false);

                                        d.addSubItem(new SubTitleItem1(classListBean, i, false));
                                        resRu.add(d);
                                    }
                                }
                            }
                            // Rebuilds the adapter with the new rows and the current mType, index
                            // and dates.
                            setRvData();

                            int peopleCount = teachers.getPeopleCount();
                            String teacherNames = teachers.getTeacherNames();

                            // Names are split on commas before the flow layout is emptied, so
                            // labels from the previous load are dropped.
                            String[] strings = teacherNames.split(",");
                            gridview_attendance_te.removeAllViews();

                            // An empty names string or a count of 0 shows the no-absence tip and a
                            // count of 0. Otherwise the flow layout is shown with peopleCount as
                            // the count.
                            if(teacherNames.equals("") || peopleCount == 0) {
                                no_abs_tip_tv.setVisibility(View.VISIBLE);
                                gridview_attendance_te.setVisibility(View.GONE);
                                tv_no_attendance_cout.setText("0");

                            }else{
                                no_abs_tip_tv.setVisibility(View.GONE);
                                gridview_attendance_te.setVisibility(View.VISIBLE);
                                tv_no_attendance_cout.setText(peopleCount+"");
                               }

                            // One MarginLayoutParams with a 10dp left and top margin is reused for
                            // every name label.
                            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10), 0, 0);

                            // Each name gets one label, and all but the last keep a trailing
                            // comma, so the names a,b,c give the labels "a,", "b," and "c".
                            for (int i = 0; i < strings.length; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setTextColor(Color.parseColor("#c5ad68"));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                if (i == strings.length - 1) {
                                    textView.setText(strings[i]);
                                } else {
                                    textView.setText(strings[i] + ",");
                                }
                                gridview_attendance_te.addView(textView, layoutParams);
                            }

                        }


                        // Ends a pull-to-refresh started in initView. Loads started by the arrows
                        // or by events are not refreshing, so they skip this.
                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }
                        break;
                    case 269484033:
                        // Shows the error text carried in msg.obj; index, rows and views stay on
                        // the previously loaded day.
                        ToastUtils.show(mContext, "" + msg.obj);

                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }

                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * 刷新数据给rv
     */
    private void setRvData(){
        // Creates a new adapter on each call rather than updating the old one. It hands over the
        // current rows, mType, formatted and raw day and index, then attaches the adapter with a
        // fresh LinearLayoutManager.
        mSubStudentRuLiAdapter = new SubStudentRuLiAdapter(resRu,mType,mContext);
        mSubStudentRuLiAdapter.setCurentData(mCurentDate);
        mSubStudentRuLiAdapter.setAttendanceDate(AttendanceDate);
        mSubStudentRuLiAdapter.setIndex(index);

        //默认展开第一个
        if(resRu.size()>0) {
            // Expanding only when rows exist keeps an empty list from expanding a position that is
            // not there.
            mSubStudentRuLiAdapter.expand(0);
        }

        mSubStudentRuLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes resRu. Only rows with item type 0 are treated as
                // SubTitleItem0 headers and toggled between expanded and collapsed.
                MultiItemEntity multiItemEntity = resRu.get(position);
                int itemType = multiItemEntity.getItemType();
                if(itemType == 0) {
                    boolean expanded = ((SubTitleItem0) multiItemEntity).isExpanded();
                    if (expanded) {
                        mSubStudentRuLiAdapter.collapse(position);
                    } else {
                        mSubStudentRuLiAdapter.expand(position);
                    }
                }
            }
        });

        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mSubStudentRuLiAdapter);
    }

    private void initView() {

        // A ROLE_ID extra of 5 locks the screen to the teacher panel: both radio buttons are
        // restyled and made non-clickable, so the group listener is not reached by taps. Any other
        // value, or no extra at all, selects the student panel.
        if (getIntent().hasExtra("ROLE_ID")) {
            if (getIntent().getIntExtra("ROLE_ID",0) == 5) { //教师
                rb_attendance1.setTextColor(getResources().getColor(R.color.gray_AAA));
                rb_attendance1.setBackground(getResources().getDrawable(R.drawable.attendance_left_no_selector));
                rb_attendance1.setClickable(false);
                rb_attendance1.setFocusable(false);

                rb_attendance2.setTextColor(getResources().getColor(R.color.white));
                rb_attendance2.setBackground(getResources().getDrawable(R.drawable.attendance_right_pr));
                rb_attendance2.setClickable(false);
                rb_attendance2.setFocusable(false);

                ll_attendance_student.setVisibility(View.GONE);
                ll_attendance_teacher.setVisibility(View.VISIBLE);

                studentOrTeacher = 1;
            }else {
                //学生
                studentOrTeacher = 0;
                ll_attendance_student.setVisibility(View.VISIBLE);
                ll_attendance_teacher.setVisibility(View.GONE);
            }

        } else {
            //学生
            studentOrTeacher = 0;
            ll_attendance_student.setVisibility(View.VISIBLE);
            ll_attendance_teacher.setVisibility(View.GONE);
        }

        //设置rv
        mSubStudentRuLiAdapter = new SubStudentRuLiAdapter(resRu,mType,mContext);
        // This first adapter is built before any reply, with an empty resRu and empty dates.
        // setRvData replaces it after each load.
        mSubStudentRuLiAdapter.setCurentData(mCurentDate);
        mSubStudentRuLiAdapter.setAttendanceDate(AttendanceDate);
        mSubStudentRuLiAdapter.setIndex(index);

        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mSubStudentRuLiAdapter);



        //设置pullToRefreshScrollView
        sv_attendance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pulling down reloads the current index with flag 0 and stamps the header with the time
        // of the pull. handler calls onRefreshComplete when the reply or error arrives.
        sv_attendance.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                flag = 0;

                initData(index);

                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }
        });

        // 设置radiogroup监听
        rg_attendance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the checked id from the group rather than from the i parameter. The choice
                // is kept in studentOrTeacher so later loads show the same panel.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance1: //学生

                        ll_attendance_student.setVisibility(View.VISIBLE);
                        ll_attendance_teacher.setVisibility(View.GONE);
                        studentOrTeacher = 0;
                        break;
                    case R.id.rb_attendance2: //老师
                        ll_attendance_student.setVisibility(View.GONE);
                        ll_attendance_teacher.setVisibility(View.VISIBLE);
                        studentOrTeacher = 1;
                        break;
                }
            }
        });
    }

}
