/*
 * Shows the user relations returned by the relation-list endpoint in a pull-to-refresh list, and
 * lets the user delete one or open BangDingOneActivity. onCreate binds views, registers with
 * EventBus, sets up the list and two response handlers, then fetches. Every fetch goes through
 * iniData, whether it comes from start-up, a pull, a successful delete or an update event. Each
 * response lands in GetUserRelationListHandler, which replaces the contents of mRecordsList and
 * switches between the list and the no_ll placeholder. mRecordsList is shared by the adapter, both
 * handlers and the refresh paths, so each clear is followed by notifyDataSetChanged.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BangDingRecordAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetUserRelationListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 考勤关联的账号
 */

public class BangDingRecordActivity extends BaseActivity {
    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;
    @InjectView(R.id.pull_recyclerview)
    PullLoadMoreRecyclerView pullRecyclerview;
    @InjectView(R.id.no_ll)
    LinearLayout no_ll;
    /**
     * A value of 1 marks a first-page response, which makes the success handler build a new
     * adapter. Any other value only notifies the existing one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private Context mContext;
    /**
     * This single instance is passed to the adapter, and every path mutates it in place rather
     * than reassigning it.
     */
    private ArrayList<GetUserRelationListBean.UserListBean> mRecordsList = new ArrayList<>();
    private DividerLine dividerLine;
    private BangDingRecordAdapter bangDingRecordAdapter;
    /**
     * Both handlers are assigned in initHandler. That must happen before iniData, because the
     * request takes the handler reference at call time.
     */
    private AppHandler GetUserRelationListHandler;
    private AppHandler DELUSERRELATIONHandler;
    private int pageCount;
    private AppHandler handler6;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BangDingRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bagnding_record);
        // Injection must come before initView and initPullRecycler, which use the injected fields.
        ButterKnife.inject(this);
        mContext = this;
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        initPullRecycler();
        initHandler();
        iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The right image is made visible because its click opens BangDingOneActivity.
        titlebarNameTv.setText("考勤关联的账号");
        titlebarRightIv.setVisibility(View.VISIBLE);
    }

    private void iniData() {
        // The only parameters sent are the auth-token params; the response arrives in
        // GetUserRelationListHandler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUSERRELATIONLIST, GetUserRelationListHandler,
                ApiClientNew.setAuthTokenParams(), null, null);
    }

    private void initHandler() {
        GetUserRelationListHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Cases follow AppHandler's success and failure codes; any other code falls
                // through to the super call.
                switch (msg.what) {
                    // request succeeded
                    case 269484032: {
                        Debug.e("", msg.obj + "");
                        // Clearing before adding makes each success replace the list. For example,
                        // three shown rows and a response of two leave exactly two.
                        mRecordsList.clear();
                        GetUserRelationListBean userRelationListBean = JsonUtil.json2Bean((String) msg.obj,
                                GetUserRelationListBean.class);
                        List<GetUserRelationListBean.UserListBean> userList = userRelationListBean
                                .getUserList();
                        // A null or empty list shows a toast and the no_ll placeholder and hides
                        // the list. A non-empty list does the reverse.
                        if (userList != null && userList.size() > 0) {
                            mRecordsList.addAll(userList);
                            no_ll.setVisibility(View.GONE);
                            pullRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show("暂无数据");
                            no_ll.setVisibility(View.VISIBLE);
                            pullRecyclerview.setVisibility(View.GONE);
                        }

                        // Each page-1 success builds a new adapter and sets its child-click
                        // listener again; later pages only notify the existing adapter.
                        if (pageIndex == 1) {
                            bangDingRecordAdapter = new BangDingRecordAdapter(R.layout.item_bangding_record, mRecordsList);
                            pullRecyclerview.setAdapter(bangDingRecordAdapter);
                            bangDingRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only taps on del_iv act. The position indexes mRecordsList
                                    // directly, which relies on the adapter showing that list in
                                    // the same order.
                                    if (view.getId() == R.id.del_iv) {
                                        GetUserRelationListBean.UserListBean userListBean = mRecordsList.get(position);
                                        // When the current user's role id is 16 and the row is not
                                        // flagged as a student, a toast is shown and no request is
                                        // sent.
                                        if (mUser.getRoleId() == 16 && !userListBean.isIsStudent()) {
                                            ToastUtils.show("学生只能删除学生关联");
                                            return;
                                        }
                                        // The relation id is appended to the delete URL path, and
                                        // the result goes to DELUSERRELATIONHandler.
                                        ApiClientNew.okHttpPostBuildAll(mContext, URLs.DELUSERRELATION + userListBean
                                                .getRelationId(), DELUSERRELATIONHandler, ApiClientNew
                                                .setAuthTokenParams(), null, null, null);
                                    }
                                }
                            });
                            bangDingRecordAdapter.notifyDataSetChanged();
                        } else {
                            bangDingRecordAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    // request failed
                    case 269484033: {
                        // The text of msg.obj is shown when present; otherwise the fixed default
                        // is shown.
                        String str = "暂无数据";
                        if (msg.obj != null) {
                            str = "" + msg.obj;
                        }
                        ToastUtils.show(mContext, str);
                        break;
                    }
                }
                // Local handling runs first, then the message is passed on to AppHandler's own
                // dispatch.
                super.dispatchMessage(msg);

            }


            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        DELUSERRELATIONHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        ToastUitl.showLong("删除成功");
                        // The list is emptied and redrawn at once, then refetched, so the deleted
                        // row disappears before the new response arrives.
                        mRecordsList.clear();
                        bangDingRecordAdapter.notifyDataSetChanged();
                        iniData();
                        break;
                    }
                    case 269484033: {
                        String str = "删除失败";
                        if (msg.obj != null) {
                            str = "" + msg.obj;
                        }
                        ToastUtils.show(mContext, str);
                        break;
                    }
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
     * The divider is created and styled here, but only setLinearLayout and the listener are
     * applied to the list.
     */
    private void initPullRecycler() {
        pullRecyclerview.setLinearLayout();
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#EDEDED"));
        pullRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next successful response build a fresh adapter.
                pageIndex = 1;
                mRecordsList.clear();
                if (bangDingRecordAdapter != null) {
                    bangDingRecordAdapter.notifyDataSetChanged();
                }
                iniData();
                // The pull indicator is stopped as soon as the request is issued, not when its
                // response arrives.
                pullRecyclerview.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                // With pageIndex above 1, the next success only notifies the existing adapter.
                pageIndex += 1;
                iniData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * These ids match the listeners set in the ViewInjector. Left text closes the screen; right
     * image opens BangDingOneActivity.
     */
    @OnClick({R.id.titlebar_left_tv, R.id.titlebar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_iv:
                // Passes this screen's class name as a string argument.
                BangDingOneActivity.start(mContext, "BangDingRecordActivity");
                break;
        }
    }

    /**
     * Runs on the main thread, so the adapter notify happens on the UI thread. Only events whose
     * isUpdataBangDing is true trigger a refetch, and pageIndex is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(MyEvent event) {
        if (event.isUpdataBangDing()) {
            mRecordsList.clear();
            if (bangDingRecordAdapter != null) {
                bangDingRecordAdapter.notifyDataSetChanged();
            }
            iniData();
        }
    }
}
