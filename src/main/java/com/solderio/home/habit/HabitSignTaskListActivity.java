/*
 * Shows a list of a student's habit tasks with pull-to-refresh, a two-way status switch and an
 * empty-state view, and opens detail or check-in screens from its rows. start passes the hid list,
 * tag id and key as extras; onCreate reads them, registers with EventBus, builds the response
 * handler and the views, then requests the first load. Every load goes through initData, whose
 * response arrives at GetStuHabitTaskListHandler. The handler rebuilds the shared list that the
 * adapter shows and stops the refresh spinner. A ClickEventBean from the publish adapter triggers
 * the same reload.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.adapter.HabitTaskSignListAdapter;
import com.solderio.home.habit.bean.TaskHabitStuListBean;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HabitSignTaskListActivity extends BaseActivity {
    public SwipeRefreshLayout sl_exploration;
    public RecyclerView rv_exploration;
    public RadioGroup rg_exploration;
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;

    private Context mContext;
    private HabitTaskSignListAdapter adapter;
    private int pageIndex = 1;
    /**
     * Shared by the adapter, the handler and the row clicks: the handler clears and refills this
     * one instance in place and then notifies the adapter, and row clicks index into it by
     * position.
     */
    private List<TaskHabitStuListBean.StuHabitTaskListBean> list = new ArrayList<>();
    //0 进行中  1 已结束
    private int status = 0;
    /**
     * Empty by default, so an extra missing from the intent leaves a non-null empty string for the
     * request and for the screens opened from rows.
     */
    private String mHids ="", UniqueKey = "", DigitalTraceTagId = "";

    /**
     * The extra keys set here must match the ones onCreate reads back.
     */
    public static void start(Context mContext, String hids, String DigitalTraceTagId, String UniqueKey) {
        Intent intent = new Intent(mContext, HabitSignTaskListActivity.class);
        intent.putExtra("Hids", hids);
        intent.putExtra("DigitalTraceTagId", DigitalTraceTagId);
        intent.putExtra("UniqueKey", UniqueKey);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_task_list_oneu);
        mContext = this;
        // Registered here and unregistered in onDestroy, so refures receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        if (getIntent() != null && getIntent().hasExtra("Hids")) {
            mHids = getIntent().getStringExtra("Hids");
        }
        if (getIntent().hasExtra("UniqueKey")) {
            UniqueKey = getIntent().getStringExtra("UniqueKey");
        }
        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
        }
        // Order matters: initData sends the handler field, so initHandler must run first, and the
        // handler touches the adapter and refresh layout that initView creates and binds.
        initHandler();
        initView();
        initData(pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 接收到单个数据后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(ClickEventBean eventBean) {
        String mClassName = eventBean.getmClassName();
        Debug.e("EventBus", "列表页面接收" + "HabitSignPubLishActivityAudioPublishAdapter");
        // Only events carrying exactly this class name trigger a reload; ThreadMode.MAIN delivers
        // them on the main thread, so the reload and the view updates that follow run there.
        if (mClassName.equals("HabitSignPubLishActivityAudioPublishAdapter")) {
            initData(pageIndex);
        }
    }

    private void initView() {
        titlebarRightIv.setVisibility(View.GONE);
        adapter = new HabitTaskSignListAdapter(list);
        adapter.setDraft(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly; the hid is turned into a string by
                // concatenation before being passed as an extra.
                Intent intent = new Intent(mContext, HabitTaskStuDetailsActivity.class);
                intent.putExtra("Hid", list.get(position).getHid() + "");
                intent.putExtra("DigitalTraceTagId", DigitalTraceTagId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.habit_sign_iv:
                        // Only rows whose getNowChecked() is 0 open the check-in screen; for any
                        // other value the tap is ignored.
                        if (list.get(position).getNowChecked() == 0) {
                            HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext, false,
                                    list.get(position).getHid() + "", "-1", DigitalTraceTagId, list.get(position).getHabitCategory() + "");
                        }
                        break;
                }
            }
        });
        rv_exploration.setAdapter(adapter);
        // A pull gesture shows the spinner itself and calls initData; the handler turns the
        // spinner off when the response or error arrives.
        sl_exploration.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(pageIndex + 1);
            }
        }, rv_exploration);


        // Inflated with a null parent, so the root layout params from the XML are not applied; the
        // adapter shows this view whenever the list is empty.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ImageView iv_sign = inflate.findViewById(R.id.iv_sign);
        TextView tv_sign = inflate.findViewById(R.id.tv_sign);
        iv_sign.setImageResource(R.drawable.bell);
        tv_sign.setText("当前无数据!");
        adapter.setEmptyView(inflate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_exploration.setHasFixedSize(true);
        rv_exploration.setLayoutManager(layoutManager);
        // Placed after setLayoutManager because this check reads the RecyclerView's layout manager
        // to see whether the first page fills the screen.
        adapter.disableLoadMoreIfNotFullPage();

        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_ing:
                        status = 0;
                        // setRefreshing(true) shows the spinner without firing onRefresh, so the
                        // load is started explicitly here and the handler hides the spinner later.
                        sl_exploration.setRefreshing(true);
                        initData(1);
                        break;
                    case R.id.rb_finish:
                        status = 1;
                        sl_exploration.setRefreshing(true);
                        initData(1);
                        break;
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
        }
    }

    /********************************GetStuHabitTaskListHandler****************************************/
    private Handler GetStuHabitTaskListHandler;

    private void initHandler() {
        // The switch runs in dispatchMessage before super.dispatchMessage, which then passes the
        // same message on to handleMessage and so to AppHandler's own handling.
        GetStuHabitTaskListHandler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        Debug.e("GetStuHabitTaskListHandler", msg.obj + "");
                        // String concatenation turns a null payload into the text null before
                        // parsing.
                        TaskHabitStuListBean taskHabitStuListBean = JsonUtil.json2Bean(msg.obj + "", TaskHabitStuListBean.class);
                        // A non-empty response replaces the whole list and turns load-more off. An
                        // empty or missing list clears the current rows and shows the no-more-data
                        // toast.
                        if (taskHabitStuListBean.getStuHabitTaskList() != null && taskHabitStuListBean.getStuHabitTaskList().size() > 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            list.addAll(taskHabitStuListBean.getStuHabitTaskList());
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreComplete();
                        } else {
                            list.clear();
                            adapter.setEnableLoadMore(false);
                            ToastUtils.show(mContext, R.string.no_more_data);
                        }
                        // Hides the spinner that a pull or a status switch turned on; load-more
                        // stays off on this path.
                        if (sl_exploration.isRefreshing()) {
                            sl_exploration.setRefreshing(false);
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreComplete();
                        }
                        // Notifies for both branches, so after the empty branch has cleared the
                        // list the adapter switches to its empty view.
                        adapter.notifyDataSetChanged();
                        break;
                    // request failed
                    case 269484033:
                        // On failure the current rows are kept; only the message, or a fixed
                        // fallback when there is none, is shown.
                        if (msg.obj == null) {
                            ToastUtils.show(mContext, "没取到数据,可能您的网络有点慢哦");
                        } else {
                            ToastUtils.show(mContext, msg.obj.toString());
                        }
                        if (sl_exploration.isRefreshing()) {
                            sl_exploration.setRefreshing(false);
                            // Unlike the success path, a failed refresh turns load-more back on.
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Builds fresh auth-token and hid/key parameters on each call and hands the response to
     * GetStuHabitTaskListHandler, which is null until initHandler has run.
     */
    private void initData(int p) {
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUHABITTASKLIST, GetStuHabitTaskListHandler,
                ApiClientNew.setAuthTokenParams(), ApiClientNew.addHidsUriParams(mHids, UniqueKey), null);
    }
}
