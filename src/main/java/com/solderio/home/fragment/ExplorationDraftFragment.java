/*
 * Shows the user's draft tasks as a paged RecyclerView with pull-to-refresh and load-more, and
 * opens a draft for editing when one is tapped. onCreateView binds the views, builds the handler,
 * sets up the adapter and asks for page 1. Each request goes through ApiClient.getTaskList, and
 * the reply reaches the handler, which parses the JSON page into Exploration items. Whether the
 * refresh spinner is showing when a reply arrives decides how it is merged: showing means the list
 * is replaced and pageIndex is reset to 1, and not showing means items are appended and pageIndex
 * advances. The adapter, handler and click listener share one list, which is cleared and refilled
 * in place after initView creates it.
 */
package com.solderio.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ExplorationPublishActivity;
import com.solderio.home.adapter.ExplorationAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.Exploration;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationDraftFragment extends BaseFragment {

    /**
     * The view injector writes these fields directly, so they must stay non-private.
     */
    public SwipeRefreshLayout sl_exploration;
    public RecyclerView rv_exploration;

    private Context mContext;

    private ExplorationAdapter adapter;
    /**
     * Backs the adapter; the handler and the click listener index into this same instance.
     */
    private List<Exploration> list;

    /**
     * One per fragment instance, replaced on every view creation; requests from this fragment
     * report to it.
     */
    private AppHandler handler;
    /**
     * Number of the last page merged into list, 0 until the first reply arrives; load more asks
     * for pageIndex + 1.
     */
    private int pageIndex = 0;

    /**
     * Sent as the status argument of every request; nothing in this class changes it from 0.
     */
    private int status = 0;

    public static ExplorationDraftFragment newInstance() {
        ExplorationDraftFragment fragment = new ExplorationDraftFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exploration_draft, container, false);
        // Must run before initView, which uses the bound views.
        ButterKnife.inject(this, view);
        mContext = getActivity();

        // initData passes the handler to the request, so initHandler has to run first.
        initHandler();
        initView();
        initData(pageIndex + 1);

        return view;
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new ExplorationAdapter(list);
        adapter.setDraft(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ExplorationPublishActivity.class);
                intent.putExtra("taskId", list.get(position).getTaskId());
                // The activity's own startActivityForResult is called, so the result reaches the
                // host activity's onActivityResult with request code 12289, not this fragment.
                getActivity().startActivityForResult(intent, 12289);
            }
        });

        rv_exploration.setAdapter(adapter);
        sl_exploration.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always page 1; the reply finds the spinner showing and replaces the list.
                initData(1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after pages 1 and 2 have loaded pageIndex is 2, so page 3 is
                // requested.
                initData(pageIndex + 1);
            }
        }, rv_exploration);
        adapter.disableLoadMoreIfNotFullPage();

        //设置空View
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ImageView iv_sign = (ImageView) noDataView.findViewById(R.id.iv_sign);
        TextView tv_sign = (TextView) noDataView.findViewById(R.id.tv_sign);
        iv_sign.setImageResource(R.drawable.bell);
        tv_sign.setText("当前无数据!");
        adapter.setEmptyView(noDataView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_exploration.setHasFixedSize(true);
        rv_exploration.setLayoutManager(layoutManager);
        adapter.disableLoadMoreIfNotFullPage();

    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Runs before super.dispatchMessage, so these cases are handled ahead of
                // handleMessage for the same message.
                switch (msg.what) {
                    case 28673:
                        // Ends a pull-to-refresh in progress; otherwise marks the pending
                        // load-more as failed.
                        if (sl_exploration.isRefreshing()) {
                            sl_exploration.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreFail();
                        }
                        break;
                    case 269484032:
                        try {
                            List<Exploration> explorations = new ArrayList<>();
                            // msg.obj must be a JSON array string; a parse error is printed,
                            // leaving the list as it was and stopping a showing spinner.
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // optString yields an empty string and optInt yields 0 for missing
                                // keys, so an absent field does not fail the parse.
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                Exploration exploration = new Exploration();

                                exploration.setTaskId(jsonObject.optString("taskId"));
                                exploration.setCharterName(jsonObject.optString("charterName"));
                                exploration.setClassId(jsonObject.optInt("classId"));
                                exploration.setClassName(jsonObject.optString("className"));
                                exploration.setDoneDate(jsonObject.optString("doneDate"));
                                exploration.setDoneStatus(jsonObject.optInt("doneStatus"));
                                exploration.setDoneNum(jsonObject.optInt("doneNum"));
                                exploration.setAllNum(jsonObject.optInt("allNum"));

                                explorations.add(exploration);
                            }

                            // A showing spinner means this reply answers a refresh: with 25 items
                            // and pageIndex 3, a 10-item reply leaves 10 items and pageIndex 1.
                            if (sl_exploration.isRefreshing()) {
                                sl_exploration.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                                pageIndex = 1;
                                list.clear();
                            } else {
                                // An empty load-more page stops further load-more requests and
                                // leaves pageIndex unchanged.
                                if (explorations.isEmpty()) {
                                    adapter.setEnableLoadMore(false);
                                    ToastUtils.show(mContext, R.string.no_more_data);
                                } else {
                                    pageIndex++;
                                    adapter.loadMoreComplete();
                                }
                            }

                            // Runs for both branches; after a refresh it refills the list that was
                            // just cleared.
                            list.addAll(explorations);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sl_exploration.setRefreshing(false);
                        }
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

    private void initData(int pageIndex) {
        // The parameter shadows the pageIndex field, so the field changes only when a reply
        // arrives. Besides the status field, the trailing argument is the only difference from
        // ExplorationFragment's request: it is 1 here and 0 there. mUser is inherited from
        // BaseFragment.
        ApiClient.getTaskList(mUser.getUserId(), PreferencesUtils.getString(mContext, "classIds"), status, pageIndex, 10, 1, handler);
    }


    /**
     * Empties the list at once and asks for page 1 with no spinner showing, so the reply takes the
     * load-more branch: an empty page disables load more and shows the toast, otherwise pageIndex
     * becomes 1 and the items fill the emptied list.
     */
    public void notifyDataSetChanged() {
        pageIndex = 0;
        list.clear();
        // Redraws at once, so the emptied list and its empty view show while the request is
        // pending.
        adapter.notifyDataSetChanged();

        initData(pageIndex + 1);
    }
}
