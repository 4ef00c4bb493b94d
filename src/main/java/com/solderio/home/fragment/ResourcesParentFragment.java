package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.NaughtyCircleAnaDetailActivity;
import com.solderio.home.adapter.NaughtyCircleListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * "家长圈" page of ResourcesMainFragment, beside ResourcesTeacherFragment: the parents' posts of the
 * naughty circle (all categories), with pull-down refresh and pull-up paging. A tap opens the post.
 * Shares the teacher page's layout.
 */
public class ResourcesParentFragment extends BaseFragment {

    protected static final int NAUGHTY_CIRCLE_DETAIL_RESULT = 10002;
    /** Category 0: all posts. */
    private static final int TYPE_ALL = 0;

    private Context mContext;
    private Handler handler;
    private Handler mActivityHandler;
    private PullToRefreshListView mListView;
    private ImageView iv_empty;
    private NaughtyCircleListAdapter mAdapter;
    private final List<NaughtyCircle> mList = new ArrayList<NaughtyCircle>();
    private int mCurrentPage = 1;
    private boolean isLoadMoreData = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        if (activity instanceof MainActivity) {
            mActivityHandler = ((MainActivity) activity).getHandler();
        }
        initHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources_teacher, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.listView_info);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        mAdapter = new NaughtyCircleListAdapter(mContext, mList, mImageLoader, mActivityHandler);
        mListView.setAdapter(mAdapter);
        initPullRefreshView();
        loadPage(1);
        return view;
    }

    private void loadPage(int page) {
        ApiClient.getNaughtyCircleList(mAppContext, page, TYPE_ALL, handler);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032:
                        if (msg.obj instanceof NaughtyCircleList) {
                            List<NaughtyCircle> page = ((NaughtyCircleList) msg.obj).getList();
                            if (!isLoadMoreData) {
                                mList.clear();
                            }
                            isLoadMoreData = false;
                            if (page != null) {
                                mList.addAll(page);
                            }
                            mAdapter.notifyDataSetChanged();
                            iv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        break;
                    case 269484033:
                        if (isLoadMoreData) {
                            // The page that failed can be asked for again.
                            isLoadMoreData = false;
                            mCurrentPage = Math.max(1, mCurrentPage - 1);
                        }
                        iv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        break;
                }
                if (mListView != null && mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initPullRefreshView() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    mCurrentPage = 1;
                    loadPage(1);
                } else {
                    mCurrentPage += 1;
                    isLoadMoreData = true;
                    loadPage(mCurrentPage);
                }
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        ListView actualListView = mListView.getRefreshableView();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - mListView.getRefreshableView().getHeaderViewsCount();
                if (index < 0 || index >= mList.size()) {
                    return;
                }
                Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail", mList.get(index));
                bundle.putInt("position", index);
                bundle.putString("class", getClass().getName());
                intent.putExtras(bundle);
                startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NAUGHTY_CIRCLE_DETAIL_RESULT) {
            // A post may have been liked, answered or deleted there.
            mCurrentPage = 1;
            loadPage(1);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        mCurrentPage = 1;
        loadPage(1);
    }
}
