/*
 * Shows the statistics for one category, whose id arrives in the "Hid" extra. It requests the data
 * over the network and shows it in a list. The response comes back through an AppHandler, which
 * parses it, keeps the data object and builds a new list adapter. Two tabs, tv_cishu and
 * tv_ping_jun, swap between the join-times list and the average-sign list. The mShowAvg flag
 * records which tab is active, so a response that arrives later still shows the chosen list.
 * setBiaoDu copies three labels from the adapter into text2 to text4. onCreate must bind the views
 * and create the handler before the first request is sent.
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

public class HabitSignTongJiTeaDetailsActivity extends BaseActivity {

    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    TextView habit_task_name_tv;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    public ImageView iv_choose2;
    public ImageView iv_choose3;

    /**
     * The extra key "Hid" must match the one onCreate reads back.
     */
    public static void start(Context context,String Hid) {
        Intent i = new Intent(context,HabitSignTongJiTeaDetailsActivity.class);
        i.putExtra("Hid", Hid);
        context.startActivity(i);
    }

    /**
     * Sent as the "categoryId" request parameter; it stays null when the launching intent has no
     * "Hid" extra.
     */
    private String Hid;
    /**
     * Each instance of this screen has its own handler for the responses to its requests.
     */
    private AppHandler handler;
    private List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> mListData = new ArrayList<>();
    private Context mContext;
    /**
     * Null until the first successful response; the tab click handlers check for this before
     * reading lists from it.
     */
    private SemesterStatisticDataBean.DataBean mData;
    private HabitXueQiTongJiListAdapter habitXueQiTongJiListAdapter;
    public LinearLayout layout_indicateline;
    public RecyclerView rv_habit;
    public SwipeRefreshLayout sl_habit;
    public LinearLayout ll_indicator;
    public TextView tv_cishu;
    public TextView tv_ping_jun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_sign_tongji_class_tea);
        // Must come before initView and initIndicateLine, which use the bound view fields.
        ButterKnife.inject(this);
        mContext = this;
        // EventBus refuses to register an object that has no @Subscribe method, which refures
        // supplies. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        // mContext is assigned first because AppHandler is built with it. The handler must exist
        // before initData passes it to the request.
        initHandler();
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            Hid = getIntent().getExtras().getString("Hid");
        }
        initView();
        initIndicateLine();
        initData();

    }

    //初始化指示线
    private void initIndicateLine() {
        // Expects layout_indicateline to hold at least two LinearLayout children, each with an
        // ImageView as its first child. Index 0 is the line under tv_cishu and index 1 the line
        // under tv_ping_jun.
        arr_lines = new ImageView[2];
        for (int i = 0; i < arr_lines.length; i++) {
            ImageView line = (ImageView) ((LinearLayout) layout_indicateline
                    .getChildAt(i)).getChildAt(0);
            arr_lines[i] = line;
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.gray_E7));
        }
        // Highlights the first tab at start, matching mShowAvg's default of false.
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
        tv_cishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                mShowAvg = false;
                // Before the first response, mData and the adapter are both null, so only the
                // styling and the flag change. The next response then uses the flag to pick this
                // list.
                if (null != mData) {
                    mListData = mData.getJoinTimesData();
                }
                if (null != habitXueQiTongJiListAdapter) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    // The labels are refreshed from the adapter's new data before the list is
                    // redrawn.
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
                mShowAvg = true;
                if (null != mData) {
                    mListData = mData.getAvgSignData();
                }
                if (null != habitXueQiTongJiListAdapter) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(ClickEventBean bean) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only titlebar_left_tv, the one id that closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
        }
    }

    /**
     * titlview 初始化
     */
    private void initView() {
        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarNameTv.setText("习惯共育");
        titlebarRightTv.setText("");
        titlebarRightIv.setVisibility(View.GONE);
        // A pull re-sends the request. The spinner is stopped right after the request is sent, not
        // when the response arrives.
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

    /**
     * @Title: initHandler
     * @Description: 初始化Handler
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        // Each success builds a new adapter on the list of the highlighted tab.
                        SemesterStatisticDataBean dataBean = JsonUtil.json2Bean(msg.obj + "", SemesterStatisticDataBean.class);
                        // The data is replaced on every success. For example, if the user picked
                        // tv_ping_jun before the response arrived, mShowAvg is true and the
                        // average list is shown.
                        mData = dataBean.getData();
                        habit_task_name_tv.setText(mData.getHabitCategoryName() + "");
                        mListData = mShowAvg ? mData.getAvgSignData() : mData.getJoinTimesData();
                        habitXueQiTongJiListAdapter = new HabitXueQiTongJiListAdapter(mListData, HabitXueQiTongJiListAdapter.ADAPTERTYPE_STUDENT);
                        setBiaoDu();
                        // A new layout manager and adapter are attached on each success, so a
                        // refresh replaces the previous list.
                        rv_habit.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        habitXueQiTongJiListAdapter.notifyDataSetChanged();
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        break;
                    // request failed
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
     * Requires a non-null adapter; both callers invoke it only after the adapter exists. text1 is
     * not set here.
     */
    private void setBiaoDu() {
        text2.setText(habitXueQiTongJiListAdapter.getBiaoDu(1));
        text3.setText(habitXueQiTongJiListAdapter.getBiaoDu(2));
        text4.setText(habitXueQiTongJiListAdapter.getBiaoDu(3));
    }

    /**
     * 获取数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", Hid);
        // The request runs asynchronously and reports back only through handler's dispatchMessage.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTAFFSEMESTERSTATISTICDATA, handler, ApiClientNew.setAuthTokenParams(), params, null);
    }

    /**
     * Filled in initIndicateLine and recoloured by the tab clicks: the active tab gets
     * habit_indelit, the other gets gray_E7.
     */
    private ImageView[] arr_lines;

    /**
     * False selects the join-times list and true the average-sign list. The handler reads it when
     * building the adapter.
     */
    private boolean mShowAvg;

}
