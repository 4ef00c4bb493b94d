/*
 * Shows a paged, pull-to-refresh list of GrowthNursery entries fetched through
 * ApiClient.GetBabyKgList, with each response delivered to a Handler built in initHandler.
 * onCreateView injects the views, registers for EventBus events, builds that handler, wires the
 * list view and requests page 1, in that order, because initData passes the handler along with the
 * request. The refresh listener sets mCurrentPage and isLoadMoreData before a request, and the
 * handler reads them to decide whether to append or replace rows in mList. Item taps open a detail
 * screen whose result swaps the edited entry into mList; events and update() reload from page 1.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.adapter.BabyAtNurseryMeListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.bean.event.MyEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我在托儿所点滴
 */

public class BabyAtMeFragment extends BaseFragment {

    /**
     * Filled by the generated ViewInjector during onCreateView, which is why these two fields are
     * public.
     */
    public PullToRefreshListView           mPullRefreshListView;
    public RelativeLayout                  mReplyLayout;

    private ListView                       actualListView;
    private BabyAtNurseryMeListAdapter     mAdapter;
    private Context                        mContext;
    private GrowthNurseryList              mNurseryList;
    /**
     * Row data shown by the adapter; refresh, paging, deletion reloads and activity results all
     * change it in place and then notify the adapter.
     */
    private List<GrowthNursery>            mList;
    /**
     * Passed as an argument to every list request; nothing in this class changes it from 0.
     */
    private int                            mId;
    /**
     * Set by a pull-up just before its request; the handler reads it to append instead of replace,
     * then clears it.
     */
    private boolean                        isLoadMoreData;
    /**
     * Last page requested, starting at 1; a pull-up raises it before requesting and a failed
     * pull-up lowers it again.
     */
    private int                            mCurrentPage;
    private DialogFragment                 progressDialog;
    /**
     * Each onCreateView replaces it, and initData always passes whichever handler this fragment
     * created last.
     */
    private Handler                        handler;
    /**
     * Taken from the host activity in onAttach and handed to the first adapter built in
     * initPullRefreshView.
     */
    private Handler                        mActivityHandler;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static BabyAtMeFragment newInstance() {
        BabyAtMeFragment meFragment = new BabyAtMeFragment();
        meFragment.setArguments(new Bundle());
        return meFragment;
    }

    @Override
    public void onAttach(Activity acts) {
        // The host must be a BabyAtNurseryActivity, otherwise the cast below throws
        // ClassCastException. mContext is set here so it exists before onCreateView builds the
        // handler and adapter.
        super.onAttach(acts);
        mContext = acts;
        mActivityHandler = ((BabyAtNurseryActivity) acts).getHandler();
    }

    /**
     * Starts at page 1 with an empty list and an empty response holder, so the adapter can be
     * built before any data arrives.
     */
    public BabyAtMeFragment() {
        mList = new ArrayList<GrowthNursery>();
        mCurrentPage = 1;
        mId = 0;
        mNurseryList = new GrowthNurseryList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater
                .inflate(R.layout.fragment_baby_me, container, false);
        ButterKnife.inject(this, mView);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initHandler();
        initPullRefreshView();
        initData(mCurrentPage);
        return mView;
    }

    /**
     * A publish change resets paging and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MyEvent event) {
        if (event.isBabyAtNurseryPulishActivityChangeNew()) {
            update();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBabyAtNursery event) {
        // Reloads page 1 only for events whose module id is 1 and whose viewer selection changed;
        // all other events of this type are ignored.
        if (1 == event.EventModluId && event.updataShareSelectedViewers == true) {
            mCurrentPage = 1;
            initData(mCurrentPage);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the Handler that receives every ApiClient response for this fragment. Each case
     * updates mList or shows a toast; every case except the failure case then reaches the shared
     * refresh-completion step and AppHandler's own dispatch.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 获取托儿所成功
                        // Only a GrowthNurseryList payload is treated as data; any other payload
                        // just ends paging and refresh and redraws the current rows.
                        if (msg.obj instanceof GrowthNurseryList) {
                            mNurseryList = (GrowthNurseryList) msg.obj;
                            // A pull-up result is appended: for example, 20 rows plus a 20-row
                            // page 2 gives 40.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mList.addAll(mNurseryList.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Any other result replaces the rows. After clear() the list is
                                // empty, so the else branch runs and sets a new adapter bound to
                                // this handler, in place of the one built with the activity
                                // handler.
                                mList.clear();
                                if (mList.size() > 0) {
                                    mList.addAll(mNurseryList.getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mList.addAll(mNurseryList.getList());
                                    mAdapter = new BabyAtNurseryMeListAdapter(mContext, mList,
                                            handler, mUser, mImageLoader);
                                    mPullRefreshListView.setAdapter(mAdapter);
                                }
                            }
                        } else {
                            isLoadMoreData = false;
                            if (mPullRefreshListView.isRefreshing()) {
                                mPullRefreshListView.onRefreshComplete();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 285217025:// 获取托儿所失败
                        // A failed first page empties the list. A failed pull-up undoes its
                        // increment: if a page-3 request fails, mCurrentPage goes back to 2, so
                        // the next pull-up asks for page 3 again.
                        if (mCurrentPage == 1) {
                            mList.clear();
                        }
                        if (isLoadMoreData) {
                            mCurrentPage--;
                        }
                        isLoadMoreData = false;
                        if (mPullRefreshListView.isRefreshing()) {
                            mPullRefreshListView.onRefreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        // Returns instead of breaking, so the trailing refresh-completion step and
                        // super.dispatchMessage do not run for this case.
                        return;
                    case 269484304: // 删除托儿所点滴成功
                        String obj = (String) msg.obj;
                        // A blank server message is replaced by a default text. After the toast,
                        // the list reloads from page 1 so the deleted entry is gone.
                        if (StringUtils.isBlank(obj)) {
                            obj = "删除成功";
                        }
                        ToastUtils.show(mContext, obj);
                        update();
                        break;
                    case 269484305: // 删除托儿所点滴失败
                        String objStr = (String) msg.obj;
                        if (StringUtils.isBlank(objStr)) {
                            objStr = "删除失败";
                        }
                        ToastUtils.show(mContext, objStr);
                        break;
                }
                // Runs for every case that breaks or matches no case, so the pull indicator stops
                // after each of those responses.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }

        };
    }

    /**
     * Requests one page with this fragment's handler as the callback, so initHandler must have run
     * first; the response arrives later through dispatchMessage.
     */
    private void initData(int currentPage) {
        ApiClient.GetBabyKgList(AppContext.appContext, 1, currentPage, mId,
                handler);
    }

    /**
     * Installs the first adapter over mList, a refresh listener that chooses the page and the
     * append mode from the pull direction, and the item-tap handler.
     */
    private void initPullRefreshView() {
        mAdapter = new BabyAtNurseryMeListAdapter(mContext, mList, mActivityHandler, mUser,
                mImageLoader);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        // 如果下拉刷新，则加载第一页数据，加载更多则页数+1
                        if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            // A pull-down always asks for page 1 and resets the counter; it leaves
                            // isLoadMoreData unchanged.
                            initData(1);
                            mCurrentPage = 1;
                        } else {
                            // The append flag is set before the request because the handler reads
                            // it only when the response comes in.
                            mCurrentPage++;
                            isLoadMoreData = true;
                            initData(mCurrentPage);
                        }
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }
                });
        // BOTH enables pull-down and pull-up, the two cases that onRefresh tells apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置点击事件
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
                        // Tap positions run one ahead of mList indexes, so position 1 opens
                        // mList.get(0); that index is sent along so onActivityResult can replace
                        // the same entry.
                        intent.putExtra("nursery", (Serializable) mList.get(position - 1));
                        intent.putExtra("position", position - 1);
                        intent.putExtra("class", getClass().getName());
                        intent.putExtra("self", 1);
                        // Request code 10010 sends the result to the in-place replacement branch
                        // of onActivityResult.
                        startActivityForResult(intent, 10010);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10010) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("position")
                    && data.hasExtra("nursery")) {
                int postion = data.getIntExtra("position", -1);
                GrowthNursery nursery = (GrowthNursery) data
                        .getSerializableExtra("nursery");
                // Drops the result when position is missing (default -1) or lies outside
                // 0..size-1; otherwise the returned copy replaces the old entry.
                if (postion >= 0 && postion < mList.size()) {
                    mList.remove(postion);
                    mList.add(postion, nursery);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 10011) {
            if (resultCode == Activity.RESULT_OK) {
                mCurrentPage = 1;
                initData(mCurrentPage);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the entry at the index the nursery reports through getPositionInList and redraws;
     * an index outside 0..size-1 is ignored.
     */
    public void notifyDataSetChanged(GrowthNursery nursery) {
        int postion = nursery.getPositionInList();
        if (postion >= 0 && postion < mList.size()) {
            mList.remove(postion);
            mList.add(postion, nursery);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets paging and requests page 1; the handler then applies the response like a pull-down
     * result.
     */
    public void update() {
        mCurrentPage = 1;
        initData(mCurrentPage);
    }
}
