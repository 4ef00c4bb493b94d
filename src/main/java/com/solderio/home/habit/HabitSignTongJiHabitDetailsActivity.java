/*
 * Shows, for one habit category, per-class statistics in a list the user can switch between three
 * views: total participants, total sign-in count and average sign-ins. onCreate reads the category
 * id from the Intent and sets up the views and tab indicator. initData then sends a GET whose
 * result reaches the AppHandler, which parses it into mData, picks the list that matches mType and
 * builds the adapter. The tab listeners update mType and the colors and swap mListData in place.
 * Tapping a row opens the class detail screen for that row's class id.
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 习惯签到统计，按班级列出同一习惯的统计数据
 */
public class HabitSignTongJiHabitDetailsActivity extends BaseActivity {

    /**
     * Set in onCreate before initHandler passes it to AppHandler, and used later for the list,
     * toasts and navigation.
     */
    private Context mContext;
    /**
     * Belongs to this instance. initHandler creates it in onCreate, and requests started after
     * that post to it.
     */
    private AppHandler handler;

    public SwipeRefreshLayout sl_habit;
    public RecyclerView rv_habit;
    public LinearLayout ll_indicator;
    public TextView tv_zongrenshu;
    public TextView tv_cishu;
    public TextView tv_ping_jun;
    public ImageView iv_choose1;
    public ImageView iv_choose2;
    public ImageView iv_choose3;
    public LinearLayout layout_indicateline;
    /**
     * Filled by initIndicateLine with the three underline images; indexes 0 to 2 match mType, and
     * each tab click colors its own line habit_indelit and the other two gray_E7.
     */
    private ImageView[] arr_lines;
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    /**
     * Category id from the "Hid" extra. It stays null if the extra is missing, and is sent as
     * categoryId and passed on to the class screen.
     */
    private String Hid;

    private int mType = 0;// 0:总人数，1:总次数，2:平均次数

    /**
     * Null until the first successful load. The tab listeners check it and return early, so a tab
     * click before any data arrives only changes the colors and mType.
     */
    private SemesterStatisticDataBean.DataBean mData;
    /**
     * The list currently shown by the adapter, reassigned by each tab click and each load.
     */
    private List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> mListData;

    TextView habit_task_name_tv;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;

    private HabitXueQiTongJiListAdapter habitXueQiTongJiListAdapter;


    /**
     * Launches this screen with hid under the "Hid" key that onCreate reads back.
     */
    public static void start(Context context, String hid) {
        Intent intent = new Intent(context, HabitSignTongJiHabitDetailsActivity.class);
        intent.putExtra("Hid", hid);
        context.startActivity(intent);
    }

    /**
     * Order matters here: inject must run before initView and initIndicateLine touch the bound
     * views, mContext must be set before initHandler passes it on, and initHandler must run before
     * initData so the request has a handler to post to. The EventBus registration is undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_sign_tongji_habit);

        ButterKnife.inject(this);
        mContext = this;
        EventBus.getDefault().register(this);


        initHandler();
        if (null != getIntent() && getIntent().hasExtra("Hid")) {
            Hid = getIntent().getExtras().getString("Hid");
        }
        initView();
        initIndicateLine();
        initData();
    }

    private void initIndicateLine() {
        arr_lines = new ImageView[3];
        for (int i = 0; i < arr_lines.length; i++) {
            LinearLayout ll_temp = (LinearLayout) layout_indicateline.getChildAt(i);
            ImageView iv_lion_item = (ImageView) ll_temp.getChildAt(0);
            arr_lines[i] = iv_lion_item;
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.gray_E7));
        }
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
        // The three listeners follow the same steps for their own index: black text for their tab
        // and grey444 for the others, highlight their line, set mType, then, if data is loaded,
        // swap in the matching list from mData and call setBiaoDu before notifying the adapter.
        tv_zongrenshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                mType = 0;
                if (null == mData) {
                    return;
                }
                mListData = mData.getJoinPersonData();
                // The adapter exists only after a successful load, and setBiaoDu dereferences it,
                // so both calls stay inside this check.
                if (null != habitXueQiTongJiListAdapter) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_cishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                mType = 1;
                if (null == mData) {
                    return;
                }
                mListData = mData.getJoinTimesData();
                if (null != habitXueQiTongJiListAdapter) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_ping_jun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                tv_cishu.setTextColor(AppContext.appContext.getResources().getColor(R.color.grey444));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.habit_indelit));

                mType = 2;
                if (null == mData) {
                    return;
                }
                mListData = mData.getAvgSignData();
                if (null != habitXueQiTongJiListAdapter) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(ClickEventBean event) {

    }

    /**
     * Receives clicks from both title-bar views bound in the injector. Only titlebar_left_tv
     * matches a case and closes the screen, so a click on titlebar_right_iv does nothing here.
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

        // A pull sends the request again. The spinner is turned off right after the request is
        // sent, not when the response arrives, and the response then rebuilds the adapter.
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
     * dispatchMessage is overridden so that its switch runs first; super.dispatchMessage then
     * still calls handleMessage, which only defers to AppHandler.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {


            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // msg.obj is turned into a string and parsed as JSON. Each load replaces
                        // mData and builds a new adapter, so a refresh drops the previous list.
                        SemesterStatisticDataBean semesterStatisticDataBean = JsonUtil.json2Bean("" + msg.obj, SemesterStatisticDataBean.class);
                        mData = semesterStatisticDataBean.getData();
                        habit_task_name_tv.setText("" + mData.getHabitCategoryName());
                        // A fresh load shows the list that matches the tab selected by mType.
                        mListData = mType == 1 ? mData.getJoinTimesData()
                                : mType == 2 ? mData.getAvgSignData() : mData.getJoinPersonData();
                        habitXueQiTongJiListAdapter = new HabitXueQiTongJiListAdapter(mListData, HabitXueQiTongJiListAdapter.ADAPTERTYPE_CLASS);
                        habitXueQiTongJiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The listener reads mListData by position at click time rather
                                // than capturing this list, so after a tab switch a tapped row
                                // gives the class id from the list now shown.
                                HabitSignTongJiClassDetailsActivity.start(mContext, Hid, "" + mListData.get(position).getClassId());
                            }
                        });
                        rv_habit.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        setBiaoDu();

                        habitXueQiTongJiListAdapter.notifyDataSetChanged();
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);

                        break;
                    case 269484033:
                        // On this message code nothing is changed, so the screen keeps what it
                        // showed before and only the get_data_fail toast appears.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;

                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Fills text2, text3 and text4 from the adapter's getBiaoDu with 1, 2 and 3. It dereferences
     * habitXueQiTongJiListAdapter, so it can only run once a load has built the adapter.
     */
    private void setBiaoDu() {
        text2.setText(habitXueQiTongJiListAdapter.getBiaoDu(1));
        text3.setText(habitXueQiTongJiListAdapter.getBiaoDu(2));
        text4.setText(habitXueQiTongJiListAdapter.getBiaoDu(3));
    }
    /**
     * Sends Hid as categoryId together with the auth token parameters. The response is posted to
     * handler, which is why initHandler must have run first.
     */
    private void initData() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("categoryId", Hid);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSEMESTERSTATISTICDATA,
                handler, ApiClientNew.setAuthTokenParams(), mParams, null);
    }


}
