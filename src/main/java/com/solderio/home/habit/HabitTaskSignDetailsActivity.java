/*
 * Shows one habit task and each student's check-in counts, loading them from the server by the
 * task id passed in the starting Intent. onCreate binds the views, builds a handler, sets up the
 * list and then sends a GET request whose reply reaches the handler's dispatchMessage. That method
 * parses the JSON, fills the header views and turns the task's one or two per-student lists into
 * the shared mStuCheckListAndKind list. It then picks a row layout and visible columns by taskType
 * and by IsStaff, the flag read from the Intent. Clicks from the title bar and the detail link go
 * to onViewClicked.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtHomeActivity;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.adapter.HabitSignListAdapter;
import com.solderio.home.bean.TaskStuCheckListBean;
import com.solderio.home.tools.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The public and package-private view fields are filled by the matching ViewInjector when
 * ButterKnife.inject runs in onCreate.
 */
public class HabitTaskSignDetailsActivity extends BaseActivity {


    public TextView tv_kernel_experience;
    public TextView tv_class_name;
    public TextView tv_date;

    public TextView habit_task_icon_tv;
    public ImageView habit_task_icon_iv;


    public RecyclerView habit_sign_rv;
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    private Context mContext;
    /**
     * Holds the most recent parsed reply; each successful reply replaces it.
     */
    private TaskStuCheckListBean mTaskStuCheckListBean;

    /**
     * Rows shown by the list; every adapter built in this class gets this same list instance, and
     * each successful reply clears and refills it.
     */
    List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean> mStuCheckListAndKind = new ArrayList<>();


    private AppHandler handler;
    private HabitSignListAdapter habitRecordAdapter;
    private int status = 0;

    /**
     * Task id from the "Hid" extra; it is sent with the request and passed on by the detail link,
     * and stays empty if the extra is absent.
     */
    private String hid = "";
    private String currentDate = "";

    /**
     * Starts at 0, so the adapter built in initView uses type 0 until a reply sets the real value.
     */
    private int taskType = 0;

    /**
     * Read from the "IsStaff" extra in initData; it chooses the detail screen opened by the link
     * and whether the link shows for taskType 1.
     */
    private boolean IsStaff=false;
    TextView tv_to_task_detail_1;




    /**
     * The order matters: inject must fill the view fields before initView uses them, mContext must
     * be set before the handler is built with it, and the handler must exist before initData
     * passes it to the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_task_sign_details_one);

        ButterKnife.inject(this);
        mContext = this;

        initHandler();
        initView();
        initData();
    }

    /**
     * Called by the injector's listeners for the title bar's left and right text views and for
     * tv_to_task_detail_1; the right one does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_tv:
                break;
            case R.id.tv_to_task_detail_1:
                // Staff go to HabitTeaBabyAtNurseryActivity, others to BabyAtHomeActivity; both
                // receive the same hid this screen loaded.
                if (IsStaff) {
                    HabitTeaBabyAtNurseryActivity.start(mContext, false, hid);
                } else {
                    //宝宝在家详情
                    Intent babyAtHomeIntent = new Intent(mContext, BabyAtHomeActivity.class);
                    babyAtHomeIntent.putExtra("Hid", hid);
                    startActivity(babyAtHomeIntent);
                }

                break;
        }
    }


    /**
     * Hides the left icon and both right-side title views, sets a fixed title and attaches a
     * vertical list with an adapter over the still empty row list; the reply handler later
     * replaces this adapter.
     */
    private void initView() {

        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);
        titlebarNameTv.setText("习惯任务详情");
        titlebarRightTv.setText("");
        titlebarRightIv.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        habit_sign_rv.setLayoutManager(linearLayoutManager);
        habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_home, mStuCheckListAndKind, taskType);
        habit_sign_rv.setAdapter(habitRecordAdapter);
    }

    /**
     * The reply is handled in dispatchMessage, before super.dispatchMessage passes it on to
     * handleMessage, which adds nothing here.
     */
    private void initHandler() {
        //初始化handler
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功
                        // Clearing first keeps a second reply from adding rows after those of an
                        // earlier one.
                        mStuCheckListAndKind.clear();
                        mTaskStuCheckListBean = JsonUtil.json2Bean("" + msg.obj, TaskStuCheckListBean.class);
                        TaskStuCheckListBean.StuCheckMsgBean stuCheckMsg = mTaskStuCheckListBean.getStuCheckMsg();
                        // Read before the row list is built, because it decides which source list
                        // is used and which count fields are filled.
                        taskType = stuCheckMsg.getTaskType();


                        //设置任务的头图
                        ImageLoader.getInstance().displayImage("" + stuCheckMsg.getHabitIco(), habit_task_icon_iv);
                        titlebarRightTv.setVisibility(View.GONE);
                        tv_kernel_experience.setText("任务主题：" + stuCheckMsg.getTaskTitle());
                        tv_class_name.setText(stuCheckMsg.getClassName());
                        habit_task_icon_tv.setText("" + stuCheckMsg.getHabitName());
                        String st = stuCheckMsg.getStartTime();
                        // Turns dashes into dots, so a start of the form yyyy-MM-dd shows as
                        // yyyy.MM.dd; a null value is left as is and concatenates as "null" in the
                        // date text.
                        if (st != null && st.length() > 0) {
                            st = st.replace("-", ".");
                        }

                        String et = stuCheckMsg.getEndTime();
                        if (et != null && et.length() > 0) {
                            et = et.replace("-", ".");
                        }
                        tv_date.setText("完成时间：" + st + "-" + et);

                        Drawable nav_drawable;

                        // Status 0 picks weikaishi, 1 picks ing and any other value picks
                        // finished; the icon is drawn to the right of the class name.
                        nav_drawable = getResources().getDrawable(stuCheckMsg.getStatus() == 0 ? R.drawable.weikaishi : (
                                stuCheckMsg.getStatus() == 1 ? R.drawable.ing : R.drawable.finished));
                        tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_drawable, null);


                        List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> stuCheckList = stuCheckMsg.getStuCheckList();
                        List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> stuCheckListForKind = stuCheckMsg.getStuCheckListForKind();


                        // Type 0 uses stuCheckList and fills the plain count fields, type 1 uses
                        // stuCheckListForKind and fills the ForKind fields, and type 2 uses both;
                        // any other type leaves the row list empty.
                        if (taskType == 0) {
                            if (stuCheckList != null && stuCheckList.size() > 0) {
                                for (int i = 0; i < stuCheckList.size(); i++) {
                                    // Each source entry gets its position before it is copied, so
                                    // a row's index matches its place in the list.
                                    stuCheckList.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean stuCheckListBean = stuCheckList.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean stuCheckListAndForKindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();

                                    stuCheckListAndForKindBean.setUserId(stuCheckListBean.getUserId());
                                    stuCheckListAndForKindBean.setAllCheckNum(stuCheckListBean.getAllCheckNum());
                                    stuCheckListAndForKindBean.setContinueCheckNum(stuCheckListBean.getContinueCheckNum());
                                    stuCheckListAndForKindBean.setNowChecked(stuCheckListBean.getNowChecked());
                                    stuCheckListAndForKindBean.setIndex(stuCheckListBean.getIndex());
                                    stuCheckListAndForKindBean.setTrueName(stuCheckListBean.getTrueName());

                                    mStuCheckListAndKind.add(stuCheckListAndForKindBean);
                                }
                            }
                        } else if (taskType == 1) {
                            if (stuCheckListForKind != null && stuCheckListForKind.size() > 0) {
                                for (int i = 0; i < stuCheckListForKind.size(); i++) {
                                    stuCheckListForKind.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean stuCheckListBean = stuCheckListForKind.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean stuCheckListAndForKindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();
                                    stuCheckListAndForKindBean.setUserId(stuCheckListBean.getUserId());
                                    stuCheckListAndForKindBean.setIndex(stuCheckListBean.getIndex());
                                    stuCheckListAndForKindBean.setTrueName(stuCheckListBean.getTrueName());

                                    stuCheckListAndForKindBean.setAllCheckNumForKind(stuCheckListBean.getAllCheckNum());
                                    stuCheckListAndForKindBean.setContinueCheckNumForKind(stuCheckListBean.getContinueCheckNum());
                                    stuCheckListAndForKindBean.setNowCheckedForKind(stuCheckListBean.getNowChecked());

                                    mStuCheckListAndKind.add(stuCheckListAndForKindBean);
                                }
                            }
                        } else if (taskType == 2) {
                            if (stuCheckList != null && stuCheckList.size() > 0) {
                                for (int i = 0; i < stuCheckList.size(); i++) {
                                    stuCheckList.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean stuCheckListBean = stuCheckList.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean stuCheckListAndForKindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();

                                    stuCheckListAndForKindBean.setUserId(stuCheckListBean.getUserId());
                                    stuCheckListAndForKindBean.setAllCheckNum(stuCheckListBean.getAllCheckNum());
                                    stuCheckListAndForKindBean.setContinueCheckNum(stuCheckListBean.getContinueCheckNum());
                                    stuCheckListAndForKindBean.setNowChecked(stuCheckListBean.getNowChecked());
                                    stuCheckListAndForKindBean.setIndex(stuCheckListBean.getIndex());
                                    stuCheckListAndForKindBean.setTrueName(stuCheckListBean.getTrueName());

                                    mStuCheckListAndKind.add(stuCheckListAndForKindBean);
                                }
                            }

                            // 合并园内打卡数据到同一学生条目
                            if (stuCheckListForKind != null && stuCheckListForKind.size() > 0) {
                                for (int i = 0; i < stuCheckListForKind.size(); i++) {
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean stuCheckListFor = stuCheckListForKind.get(i);
                                    if (mStuCheckListAndKind != null && mStuCheckListAndKind.size() > 0) {
                                        for (int j = 0; j < mStuCheckListAndKind.size(); j++) {
                                            TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean stuCheckListAndForKindBean = mStuCheckListAndKind.get(j);
                                            if (stuCheckListAndForKindBean.getUserId() == stuCheckListFor.getUserId()) {

                                                stuCheckListAndForKindBean.setAllCheckNumForKind(stuCheckListFor.getAllCheckNum());
                                                stuCheckListAndForKindBean.setContinueCheckNumForKind(stuCheckListFor.getContinueCheckNum());
                                                stuCheckListAndForKindBean.setNowCheckedForKind(stuCheckListFor.getNowChecked());
                                                mStuCheckListAndKind.set(j, stuCheckListAndForKindBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each case builds a new adapter with a row layout for its type over the
                        // same list and sets which of the one-type or two-type layout, the jia and
                        // yuan views and the detail link are visible; a taskType outside 0 to 2
                        // changes none of these.
                        if (IsStaff) {
                            if (taskType == 0) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_home, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.VISIBLE);
                                ll_two_type.setVisibility(View.GONE);
                                tv_to_task_detail_1.setVisibility(View.VISIBLE);
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.GONE);
                            } else if (taskType == 1) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_yuan, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.VISIBLE);
                                ll_two_type.setVisibility(View.GONE);
                                tv_to_task_detail_1.setVisibility(View.VISIBLE);
                                tv_jia.setVisibility(View.GONE);
                                tv_yuan.setVisibility(View.VISIBLE);

                            } else if (taskType == 2) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.GONE);
                                ll_two_type.setVisibility(View.VISIBLE);
                                tv_to_task_detail_1.setVisibility(View.VISIBLE);
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (taskType == 0) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_home, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.VISIBLE);
                                ll_two_type.setVisibility(View.GONE);
                                tv_to_task_detail_1.setVisibility(View.VISIBLE);
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.GONE);
                            } else if (taskType == 1) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_yuan, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.VISIBLE);
                                ll_two_type.setVisibility(View.GONE);
                                // This is the only place the staff and non-staff branches differ:
                                // for type 1 the detail link is hidden from non-staff users.
                                tv_to_task_detail_1.setVisibility(View.GONE);
                                tv_jia.setVisibility(View.GONE);
                                tv_yuan.setVisibility(View.VISIBLE);

                            } else if (taskType == 2) {
                                habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu, mStuCheckListAndKind, taskType);
                                habit_sign_rv.setAdapter(habitRecordAdapter);
                                ll_one_type.setVisibility(View.GONE);
                                ll_two_type.setVisibility(View.VISIBLE);
                                tv_to_task_detail_1.setVisibility(View.VISIBLE);
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.VISIBLE);
                            }
                        }


                        break;
                    // A failed request only shows a toast; the views and the row list keep what
                    // they held before.
                    case 269484033://请求失败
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
     * 初始化数据
     */
    private void initData() {
        // Today's date in yyyy-MM-dd form is the default query date; a "currentDate" extra
        // replaces it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(Calendar.getInstance().getTime());
        System.out.println("完整的日期： " + s);

        // Each extra is read only when present, so hid stays empty and IsStaff stays false when
        // the Intent lacks them.
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            hid = getIntent().getExtras().getString("Hid");
        }
        if (getIntent() != null && getIntent().hasExtra("currentDate")) {
            s = getIntent().getExtras().getString("currentDate");
        }
        if (getIntent() != null && getIntent().hasExtra("IsStaff")) {
            IsStaff = getIntent().getBooleanExtra("IsStaff", false);
        }

        //查询
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUCHECKLIST, handler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetTeaHabitTaskDetailUriParams(hid, s), null);
    }


    /**
     * These views are bound by the injector like the fields above; the reply handler only changes
     * their visibility.
     */
    TextView yuan_tv;
    TextView jia_tv;
    TextView tv_jia;

    TextView tv_yuan;

    LinearLayout ll_yuan_title;
    LinearLayout ll_jia_title;

    LinearLayout ll_one_type;
    LinearLayout ll_two_type;
}
