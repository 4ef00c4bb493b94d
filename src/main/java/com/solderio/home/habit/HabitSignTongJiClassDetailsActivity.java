/*
 * Shows one class's habit sign-in statistics for a habit category, identified by the Hid and
 * ClassId extras that start puts into the launching intent. onCreate binds views, builds the
 * response handler, reads the extras, then sets up the title bar, pull-to-refresh and the two tab
 * underlines before sending the first request. initData sends a GET with categoryId and classId
 * headers, and the handler parses a successful reply into mData. It then builds a new adapter over
 * either the join-times list or the average-sign list, depending on showAvg. The two tab labels
 * switch that flag and swap the adapter's list in place once data exists.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitXueQiTongJiListAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.SemesterStatisticDataBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级详细习惯签到统计
 */
public class HabitSignTongJiClassDetailsActivity extends BaseActivity {
    /**
     * Each onCreate sets it. initData passes this handler with every request, so it
     * must be set before initData runs.
     */
    private AppHandler handler;
    /**
     * False selects the join-times tab and true selects the average tab. The tab clicks set it,
     * and the handler reads it so a reload keeps the chosen tab.
     */
    private boolean showAvg;
    public SwipeRefreshLayout sl_habit;
    public RecyclerView rv_habit;
    public LinearLayout ll_indicator;
    public TextView tv_cishu;
    public TextView tv_ping_jun;
    public ImageView iv_choose2;
    public ImageView iv_choose3;
    public LinearLayout layout_indicateline;
    /**
     * Index 0 is the underline under tv_cishu, and index 1 is the underline under tv_ping_jun.
     */
    private ImageView[] arr_lines;
    private Context mContext;
    /**
     * Replaced by reference on each tab switch or load rather than cleared and refilled.
     */
    private List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> mListData = new ArrayList<>();
    /**
     * Null until the first successful response, and the tab clicks skip list updates while it is
     * null.
     */
    private HabitXueQiTongJiListAdapter habitXueQiTongJiListAdapter;
    /**
     * Null until the first successful response, which is why both tab clicks check it before
     * reading lists.
     */
    private SemesterStatisticDataBean.DataBean mData;
    /**
     * Sent as the categoryId header. If the extra is absent it stays null and the header then maps
     * to null.
     */
    private String Hid;
    private String ClassId;
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    TextView habit_task_name_tv;
    TextView class_name_tv;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;

    /**
     * The extra keys here must match the ones onCreate checks with hasExtra.
     */
    public static void start(Context mContext, String Hid, String ClassId) {
        Intent intent = new Intent(mContext, HabitSignTongJiClassDetailsActivity.class);
        intent.putExtra("Hid", Hid);
        intent.putExtra("ClassId", ClassId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_sign_tongji_class);
        // Must run before initView and initIndicateLine, which use the bound fields.
        ButterKnife.inject(this);
        mContext = this;
        // Paired with unregister in onDestroy. EventBus rejects registering a class with no
        // @Subscribe method, which refures supplies.
        EventBus.getDefault().register(this);
        // Runs after mContext is set, since the handler is built with it, and before initData,
        // which hands the handler to the request.
        initHandler();
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            // getExtras is non-null here because hasExtra just found the key.
            Hid = getIntent().getExtras().getString("Hid");
        }
        if (getIntent() != null && getIntent().hasExtra("ClassId")) {
            ClassId = getIntent().getExtras().getString("ClassId");
        }
        initView();
        initIndicateLine();
        initData();
    }

    /**
     * 底部按钮线
     */
    private void initIndicateLine() {
        // Expects layout_indicateline to hold at least two LinearLayout children, each with an
        // ImageView as its first child.
        arr_lines = new ImageView[2];

        for (int i = 0; i < arr_lines.length; i++) {
            LinearLayout linearLayout = (LinearLayout) layout_indicateline.getChildAt(i);
            arr_lines[i] = (ImageView) linearLayout.getChildAt(0);
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.gray_E7));
        }
        // All underlines are first set to gray, then the first is highlighted, so the join-times
        // tab is the default, matching showAvg starting false.
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));

        tv_cishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colors and showAvg change before the null check, so the tab switches visually
                // even before data arrives. The next load then honors the choice.
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                showAvg = false;
                // data has not been loaded yet
                if (mData == null) {
                    return;
                }
                mListData = mData.getJoinTimesData();
                if (habitXueQiTongJiListAdapter != null) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    // Called before notifyDataSetChanged so the scale labels follow the newly set
                    // list.
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_ping_jun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                showAvg = true;

                // data has not been loaded yet
                if (mData == null) {
                    return;
                }
                mListData = mData.getAvgSignData();
                if (habitXueQiTongJiListAdapter != null) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(ClickEventBean clickEventBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the left title text finishes the screen. Any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
        }
    }

    private void initView() {
        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarNameTv.setText("习惯共育");
        titlebarRightTv.setText("");
        titlebarRightIv.setVisibility(View.GONE);

        // initData only starts an asynchronous request, so the spinner is cleared right away
        // rather than when the reply arrives.
        sl_habit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                if (sl_habit.isRefreshing()) {
                    sl_habit.setRefreshing(false);
                }
            }
        });
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        // The concatenation turns a null msg.obj into the text "null" before
                        // parsing.
                        SemesterStatisticDataBean semesterStatisticDataBean = JsonUtil.json2Bean("" + msg.obj,
                                SemesterStatisticDataBean.class);
                        mData = semesterStatisticDataBean.getData();

                        // Appending "" makes a null name display as the text "null" instead of
                        // passing null to setText.
                        habit_task_name_tv.setText(mData.getHabitCategoryName() + "");
                        class_name_tv.setText(mData.getClassName() + "");

                        // Every successful load shows the list for the selected tab and builds a new
                        // adapter.
                        mListData = showAvg ? mData.getAvgSignData() : mData.getJoinTimesData();
                        // A fresh adapter is created on each successful load. Later tab clicks
                        // update this instance through setNewData.
                        habitXueQiTongJiListAdapter = new HabitXueQiTongJiListAdapter(mListData, HabitXueQiTongJiListAdapter.ADAPTERTYPE_STUDENT);
                        setBiaoDu();
                        // A new layout manager is set on each load along with the new adapter.
                        rv_habit.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        habitXueQiTongJiListAdapter.notifyDataSetChanged();
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);

                        break;
                    // request failed
                    case 269484033:
                        // On failure mData and the list are left as they were, so previously shown
                        // data stays on screen.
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
     * Requires a non-null adapter. The three labels text2, text3 and text4 get the adapter's
     * values for levels 1, 2 and 3, while text1 is left unchanged.
     */
    private void setBiaoDu() {
        text2.setText(habitXueQiTongJiListAdapter.getBiaoDu(1));
        text3.setText(habitXueQiTongJiListAdapter.getBiaoDu(2));
        text4.setText(habitXueQiTongJiListAdapter.getBiaoDu(3));
    }

    private void initData() {
        // The parameters travel as headers named categoryId and classId, not as query parameters.
        // Each call is a separate request, and its reply reaches the handler.
        HashMap<String, String> header = new HashMap<>();
        header.put("categoryId", Hid);
        header.put("classId", ClassId);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSEMESTERSTATISTICDATA,
                handler, ApiClientNew.setAuthTokenParams(), header, null);
    }
}
