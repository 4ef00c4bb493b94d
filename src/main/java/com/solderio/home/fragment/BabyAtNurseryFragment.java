/*
 * Shows a paged, pull-to-refresh list of GrowthNursery entries fetched through
 * ApiClient.GetGrowthAtNurseryList, with each response handled by a Handler built in initHandler.
 * onCreateView injects the views and reads the context and the canAddRecord flag. It then builds
 * the handler and the adapter, requests page 1, and only after that registers for EventBus events.
 * The refresh listener sets mCurrentPage and isLoadMoreData before each request, and the handler
 * reads them to append or replace rows in mList. Tapping a row opens one of two activities, and
 * any activity result also asks the host activity to update its share fragment.
 */
package com.solderio.home.fragment;

import android.app.Activity;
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

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyAtNurseryListActivity;
import com.solderio.home.adapter.NurseryAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 托儿所广场
 */

public class BabyAtNurseryFragment extends BaseFragment {

    public PullToRefreshListView mPullRefreshListView;

    private ListView actualListView;
    private NurseryAdapter mAdapter;
    private Context mContext;
    private GrowthNurseryList mNurseryList;
    private List<GrowthNursery> mList;
    /**
     * Set true by a pull-up and false by a pull-down before their requests; the handler clears it
     * after appending.
     */
    private boolean isLoadMoreData;
    /**
     * Last page requested, starting at 1; a pull-up raises it before requesting.
     */
    private int mCurrentPage;
    private Handler handler;
    /**
     * Read from the arguments in onCreateView and passed to NurseryAdapter; it is false when the
     * key is absent.
     */
    private boolean canAddRecord;
    /**
     * Host captured in onAttach; onActivityResult casts it to BabyAtNurseryActivity, so only that
     * host works there.
     */
    private Activity mainActivity;

    /**
     * Stores canAddRecord in the argument bundle. onCreateView reads getArguments() without a null
     * check, so the fragment must be created through this factory.
     */
    public static BabyAtNurseryFragment newInstance(boolean canAddRecord) {
        BabyAtNurseryFragment fragment = new BabyAtNurseryFragment();
        Bundle args = new Bundle();
        args.putBoolean("canAddRecord", canAddRecord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity acts) {
        super.onAttach(acts);
        mainActivity = acts;
    }

    public BabyAtNurseryFragment() {
        mList = new ArrayList<GrowthNursery>();
        mCurrentPage = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_baby_at_nursery,
                container, false);
        ButterKnife.inject(this, mView);
        // mContext must be set before initHandler and initPullRefreshView, which pass it to
        // AppHandler and NurseryAdapter.
        mContext = getActivity();
        Bundle args = getArguments();
        canAddRecord = args.getBoolean("canAddRecord", false);
        initHandler();
        initPullRefreshView();
        initData(mCurrentPage);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MyEvent event) {
        // A publish change resets paging and requests page 1, which the handler then uses to
        // replace the rows.
        if (event.isBabyAtNurseryPulishActivityChangeNew()) {
            mCurrentPage = 1;
            initData(mCurrentPage);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the Handler that receives list and reply responses; every case falls through to
     * stopping any running refresh and then to AppHandler's own dispatch.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 获取托儿所成功
                        // A payload of any other type changes no rows, but the refresh indicator
                        // is still stopped below.
                        if (msg.obj instanceof GrowthNurseryList) {
                            mNurseryList = (GrowthNurseryList) msg.obj;
                            // A pull-up appends the new page; an empty page adds nothing and shows
                            // a toast.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mList.addAll(mNurseryList.getList());
                                if (mNurseryList.getList().isEmpty()) {
                                    ToastUtils
                                            .show(mContext, "没有更多数据");
                                }
                            } else {
                                // A pull-down or first load replaces every row; the existing
                                // adapter is only notified, not rebuilt.
                                mList.clear();
                                mList.addAll(mNurseryList.getList());
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Reply results only show a toast; the list is not reloaded.
                    case 269484048:// 评论成功
                        ToastUtils.show(mContext, "回复成功");
                        break;
                    case 269484049:// 评论失败
                        ToastUtils.show(mContext, "回复失败");
                        break;
                }
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }

        };
    }

    /**
     * Requests one page, with null as the third argument and this fragment's handler as the
     * callback, so the handler must already exist.
     */
    private void initData(int currentPage) {
        ApiClient.GetGrowthAtNurseryList(mAppContext, currentPage, null,
                handler);
    }

    /**
     * Builds the adapter with the canAddRecord flag, installs the direction-aware refresh
     * listener, enables both pull directions and sets the item-tap handler.
     */
    private void initPullRefreshView() {

        mAdapter = new NurseryAdapter(mContext, mList, mImageLoader, getActivity().getResources(), canAddRecord);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        // 如果下拉刷新，则加载第一页数据，加载更多则页数+1
                        if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            // Clearing the flag here stops an unfinished pull-up's flag from
                            // making the fresh page 1 be appended.
                            isLoadMoreData = false;
                            initData(1);
                            mCurrentPage = 1;
                        } else {
                            // For example, from page 2 this asks for page 3 with append mode set.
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
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置点击事件
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Tap positions run one ahead of mList, so position 1 is mList.get(0). A
                        // staff entry opens the detail screen only when its topic id is positive;
                        // otherwise only a toast appears. Other entries open the list screen. Both
                        // paths use request code 10011, so a RESULT_OK return reloads page 1.
                        if (mList.get(position - 1).isForStaff()) {
                            if (mList.get(position - 1).getTopicId() > 0) {
                                Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
                                intent.putExtra("position", position - 1);
                                intent.putExtra("nursery", (Serializable) mList.get(position - 1));
                                startActivityForResult(intent, 10011);
                            } else {
                                ToastUitl.showShort("数据有误，请联系核查");
                            }
                        } else {
                            Intent intent = new Intent(mContext,
                                    BabyAtNurseryListActivity.class);
                            intent.putExtra("position", position - 1);
                            intent.putExtra("nursery",
                                    (Serializable) mList.get(position - 1));
                            startActivityForResult(intent, 10011);
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, before the request code is checked.
        if (mainActivity != null) {
            ((BabyAtNurseryActivity) mainActivity).updateShareFragment();
        }
        if (requestCode == 10010) {
            if (resultCode == Activity.RESULT_OK && data != null
                    && data.hasExtra("position") && data.hasExtra("nursery")) {
                int postion = data.getIntExtra("position", -1);
                GrowthNursery nursery = (GrowthNursery) data
                        .getSerializableExtra("nursery");
                // Drops the result when position is missing (default -1) or lies outside
                // 0..size-1.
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
     * Resets paging and requests page 1 through the shared handler.
     */
    public void update() {
        mCurrentPage = 1;
        initData(mCurrentPage);
    }
}
