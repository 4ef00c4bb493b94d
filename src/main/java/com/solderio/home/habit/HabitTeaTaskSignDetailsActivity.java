/*
 * Shows the sign-in details of one habit task. onCreate binds the views, builds the message
 * handler, sets up the list with an empty adapter, then sends a GET request whose result comes
 * back to that handler. On the success code the handler parses the JSON, fills the header texts
 * and the status drawable, and rebuilds the shared row list from one or both student lists
 * according to taskType. It then installs a new HabitSignListAdapter with a row layout picked by
 * taskType and switches which header blocks are visible. Clicks either close the screen or open
 * BabyAtHomeActivity with the task's hid.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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

public class HabitTeaTaskSignDetailsActivity extends BaseActivity {

    /**
     * These view fields are filled by the ViewInjector during ButterKnife.inject in onCreate. They
     * are nulled again by its reset.
     */
    public TextView   tv_kernel_experience;
    TextView          tv_to_task_detail_1;
    public TextView   tv_class_name;
    public TextView   tv_date;
    public TextView   habit_task_icon_tv;
    public ImageView  habit_task_icon_iv;
    public RecyclerView  habit_sign_rv;
    TextView          titlebarLeftTv;
    ImageView         titlebarLeftIv;
    TextView          titlebarNameTv;
    ImageView         titlebarRightIv;
    TextView          titlebarRightTv;
    TextView          yuan_tv;
    TextView          jia_tv;
    TextView          tv_jia;
    TextView          tv_yuan;
    LinearLayout      ll_yuan_title;
    LinearLayout      ll_jia_title;
    LinearLayout      ll_two_type;
    LinearLayout      ll_one_type;
    private Context   mContext;
    private HabitSignListAdapter habitRecordAdapter;
    private TaskStuCheckListBean mTaskStuCheckListBean;
    /**
     * Rows shared with the adapter. The same list object is handed to every HabitSignListAdapter,
     * and the handler clears and refills it in place.
     */
    List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean> mStuCheckListAndKind = new ArrayList();
    private int    status   = 0;
    /**
     * Stays empty unless the starting intent carries "Hid". It is sent with the request and
     * forwarded when opening the task detail.
     */
    private String hid      = "";
    private String currentDate = "";
    /**
     * Starts at 0, so the adapter in initView uses the at-home row layout. The handler overwrites
     * it from the response. Values 0, 1 and 2 are handled; any other value leaves the list cleared
     * and keeps the previous adapter and visibility.
     */
    private int taskType    = 0;

    /**
     * Order matters here. inject must come before initView, which touches the bound views.
     * initHandler must come before initData, whose request is given the handler.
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
     * Reached only through the three listeners set in the ViewInjector. A click on
     * titlebar_right_tv matches a case but does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_tv:
                break;
            case R.id.tv_to_task_detail_1:        //我的习惯去任务详情
                // hid is the value read in initData, or an empty string if the intent had none.
                Intent intent = new Intent(mContext, BabyAtHomeActivity.class);
                intent.putExtra("Hid", hid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the extra title-bar items and sets up a vertical list. The first adapter wraps the
     * still-empty shared list, so no rows show until the response arrives.
     */
    private void initView() {
        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);
        titlebarNameTv.setText("习惯任务详情");
        titlebarRightTv.setText("");
        titlebarRightIv.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        habit_sign_rv.setLayoutManager(manager);
        habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_home, mStuCheckListAndKind, taskType); //因为默认没数据
        habit_sign_rv.setAdapter(habitRecordAdapter);
    }

    /**
     * Created by initHandler for this instance. The request in initData gets this instance's
     * handler.
     */
    private AppHandler handler;

    /**
     * The work is done in dispatchMessage before calling super, so it runs for every message this
     * handler receives. handleMessage only delegates.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        // Clearing first means a second successful response replaces the rows
                        // instead of appending duplicates.
                        mStuCheckListAndKind.clear();
                        // The string concatenation passes the payload's string form to the parser.
                        // A null obj becomes the text "null".
                        mTaskStuCheckListBean = JsonUtil.json2Bean(msg.obj + "", TaskStuCheckListBean.class);

                        TaskStuCheckListBean.StuCheckMsgBean taskTeaCheckBean = mTaskStuCheckListBean.getStuCheckMsg();
                        // Set before the branches below, which read it both to build rows and to
                        // choose the adapter layout.
                        taskType = taskTeaCheckBean.getTaskType();
                        ImageLoader.getInstance().displayImage(taskTeaCheckBean.getHabitIco() + "", habit_task_icon_iv);

                        titlebarRightTv.setVisibility(View.GONE);
                        tv_kernel_experience.setText("任务主题：" + taskTeaCheckBean.getTaskTitle());
                        tv_class_name.setText(taskTeaCheckBean.getClassName());
                        habit_task_icon_tv.setText(taskTeaCheckBean.getHabitName() + "");
                        // Every hyphen in each date is turned into a dot. This leaves the hyphen
                        // added on the next line as the only separator between start and end. A
                        // null time skips the replace and prints as "null".
                        String stm = taskTeaCheckBean.getStartTime();
                        if (stm != null && stm.length() > 0) {
                            stm = stm.replace("-", ".");
                        }
                        String etm = taskTeaCheckBean.getEndTime();
                        if (etm != null && etm.length() > 0) {
                            etm = etm.replace("-", ".");
                        }
                        tv_date.setText("完成时间：" + stm + "-" + etm);

                        // Status 0 picks weikaishi and 1 picks ing; any other value picks
                        // finished. The drawable is placed at the right of the class name.
                        Drawable drawable = getResources().getDrawable(
                                (taskTeaCheckBean.getStatus() == 0 ? R.drawable.weikaishi : (taskTeaCheckBean.getStatus() == 1 ? R.drawable.ing : R.drawable.finished)));
                        tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> stuCheckList = taskTeaCheckBean.getStuCheckList();
                        List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> stuCheckListForKind = taskTeaCheckBean.getStuCheckListForKind();
                        // Type 0 uses only stuCheckList. Each source bean first gets its position
                        // as index, and that index is then copied into a new row together with the
                        // plain check counts.
                        if (taskType == 0) {
                            if (stuCheckList != null && stuCheckList.size() > 0) {
                                for (int i = 0; i < stuCheckList.size(); i++) {
                                    stuCheckList.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean bean = stuCheckList.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean kindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();
                                    kindBean.setUserId(bean.getUserId());
                                    kindBean.setAllCheckNum(bean.getAllCheckNum());
                                    kindBean.setContinueCheckNum(bean.getContinueCheckNum());
                                    kindBean.setNowChecked(bean.getNowChecked());
                                    kindBean.setIndex(bean.getIndex());
                                    kindBean.setTrueName(bean.getTrueName());
                                    mStuCheckListAndKind.add(kindBean);
                                }
                            }
                        } else if (taskType == 1) {
                            // Type 1 uses only stuCheckListForKind. Its counts go into the ForKind
                            // setters, and the plain count setters are never called.
                            if (stuCheckListForKind != null && stuCheckListForKind.size() > 0) {
                                for (int i = 0; i < stuCheckListForKind.size(); i++) {
                                    stuCheckListForKind.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean bean = stuCheckListForKind.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean kindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();
                                    kindBean.setUserId(bean.getUserId());
                                    kindBean.setIndex(bean.getIndex());
                                    kindBean.setTrueName(bean.getTrueName());
                                    kindBean.setAllCheckNumForKind(bean.getAllCheckNum());
                                    kindBean.setContinueCheckNumForKind(bean.getContinueCheckNum());
                                    kindBean.setNowCheckedForKind(bean.getNowChecked());
                                    mStuCheckListAndKind.add(kindBean);
                                }
                            }
                        } else if (taskType == 2) {
                            // Type 2 first builds rows from stuCheckList exactly as type 0 does.
                            // It then adds the second list's counts onto those rows.
                            if (stuCheckList != null && stuCheckList.size() > 0) {
                                for (int i = 0; i < stuCheckList.size(); i++) {
                                    stuCheckList.get(i).setIndex(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean bean = stuCheckList.get(i);
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean kindBean = new TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean();
                                    kindBean.setUserId(bean.getUserId());
                                    kindBean.setAllCheckNum(bean.getAllCheckNum());
                                    kindBean.setContinueCheckNum(bean.getContinueCheckNum());
                                    kindBean.setNowChecked(bean.getNowChecked());
                                    kindBean.setIndex(bean.getIndex());
                                    kindBean.setTrueName(bean.getTrueName());
                                    mStuCheckListAndKind.add(kindBean);
                                }
                            }
                            // merge the second list into the entries of the same user
                            if (stuCheckListForKind != null && stuCheckListForKind.size() > 0) {
                                // Each entry of the second list is compared against every row by
                                // userId, and every matching row gets the ForKind counts. Example:
                                // rows for users A and B, second list with B and C. A keeps only
                                // plain counts, B gets both, and C adds no row.
                                for (int i = 0; i < stuCheckListForKind.size(); i++) {
                                    TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean bean = stuCheckListForKind.get(i);
                                    if (mStuCheckListAndKind != null && mStuCheckListAndKind.size() > 0) {
                                        for (int j = 0; j < mStuCheckListAndKind.size(); j++) {
                                            TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean kindBean = mStuCheckListAndKind.get(j);
                                            if (kindBean.getUserId() == bean.getUserId()) {
                                                kindBean.setAllCheckNumForKind(bean.getAllCheckNum());
                                                kindBean.setContinueCheckNumForKind(bean.getContinueCheckNum());
                                                kindBean.setNowCheckedForKind(bean.getNowChecked());
                                                mStuCheckListAndKind.set(j, kindBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The row layout is fixed when an adapter is built, so a new adapter is
                        // created for each type. This replaces the one set in initView.
                        if (taskType == 0) {
                            habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu_at_home, mStuCheckListAndKind, taskType);
                            habit_sign_rv.setAdapter(habitRecordAdapter);
                            // Type 0 shows the single-type block, the task-detail link and tv_jia.
                            // Type 1 shows the single-type block and tv_yuan without the link.
                            // Type 2 shows the two-type block, the link and both labels.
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
                            tv_to_task_detail_1.setVisibility(View.GONE);
                            tv_jia.setVisibility(View.GONE);
                            tv_yuan.setVisibility(View.VISIBLE);
                        } else if (taskType == 2) {
                            //两者都出现的
                            habitRecordAdapter = new HabitSignListAdapter(R.layout.item_habit_sign_oneu, mStuCheckListAndKind, taskType);
                            habit_sign_rv.setAdapter(habitRecordAdapter);
                            ll_one_type.setVisibility(View.GONE);
                            ll_two_type.setVisibility(View.VISIBLE);
                            tv_to_task_detail_1.setVisibility(View.VISIBLE);
                            tv_jia.setVisibility(View.VISIBLE);
                            tv_yuan.setVisibility(View.VISIBLE);
                        }
                        break;
                    // request failed
                    case 269484033:
                        // On failure only a toast is shown. The list and header keep whatever they
                        // showed before.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Called after this handling, so any default processing in AppHandler runs once
                // the views are already updated.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }


    /**
     * Formats the current time as yyyy-MM-dd using the device's default locale and time zone. That
     * value is used only when the intent has no "currentDate" extra.
     */
    private void initData() {
        String date = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        String today = sdf.format(Calendar.getInstance().getTime());
        System.out.println("完整的日期： " + today);
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            // getExtras is not null here because hasExtra has just returned true.
            hid = getIntent().getExtras().getString("Hid");
        }
        String queryDate;
        if (getIntent() != null && getIntent().hasExtra("currentDate")) {
            queryDate = getIntent().getExtras().getString("currentDate");
        } else {
            queryDate = today;
        }
        // Sends the request with hid, which may still be empty, and the chosen date. The response
        // reaches the handler built in initHandler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUCHECKLIST, handler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetTeaHabitTaskDetailUriParams(hid, queryDate), null);
    }


}
