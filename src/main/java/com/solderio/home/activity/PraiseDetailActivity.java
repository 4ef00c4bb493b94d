/*
 * Shows who praised an item. The screen reads a serialized entity from the launch extras, shows
 * that entity's praise count and praise list, then loads further pages of five when the user
 * scrolls to the last row. onCreate sets the context, builds the handler, injects the views and
 * then decodes the intent, which sets up the list and adapter. Page requests go through ApiClient
 * with the handler, and its messages either refresh the adapter or show a no-more-data toast.
 * mCurrentPageIndex holds the last page asked for.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.PraiseListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.PraiseEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞详情
 *
 */
public class PraiseDetailActivity extends BaseActivity {
    public PullToRefreshListView mPullRefreshListView;
    public TextView mNumView;

    private PraiseListAdapter mAdapter;
    private Handler handler;
    private Context mContext;
    private PraiseEntity bean;
    private List<PraiseBean> praiseList = new ArrayList<PraiseBean>();
    protected int mCurrentPageIndex;
    private int mID;
    private int mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        mContext = this;
        // Uses mContext, so it must run after mContext is set.
        initHandler();
        // Must come before decodeIntent, which writes to mNumView and mPullRefreshListView.
        ButterKnife.inject(this);
        decodeIntent();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // 269484032: page loaded, 269484033: no more data
                switch (msg.what) {
                    case 269484032:
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.no_more_data);
                        break;
                }
                // Runs for every message, whether or not it matched a case, so the indicator
                // turned on when a page is requested is cleared whatever the result.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // Passes the message on to AppHandler after the local cases have run.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Requests page currentIndex with a page size of 5; the result arrives later as a message to
     * handler.
     */
    public void initData(int currentIndex) {

        ApiClient.GetPraiseList(mAppContext, this.bean, currentIndex, 5, handler);

    }

    private void initPullToRefresh() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mAdapter = new PraiseListAdapter(mContext, praiseList, mImageLoader);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Skips loading while the first row is still visible, so a list short enough to
                // show its last row without scrolling does not fetch a page as soon as it opens.
                if (mPullRefreshListView.getRefreshableView().getFirstVisiblePosition() != 0) {
                    mPullRefreshListView.setRefreshing(true);
                    // The entity's own list counts as page 1, so the first scroll to the bottom
                    // asks for page 2, the next for page 3.
                    mCurrentPageIndex++;
                    initData(mCurrentPageIndex);
                }
            }
        });
    }

    private void decodeIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without a "bean" extra, no entity, list, adapter or count text is set up.
        if (bundle.containsKey("bean")) {
            this.bean = (PraiseEntity) bundle.getSerializable("bean");

            mType = this.bean.getType();

            // mID is taken from whichever concrete type the entity has; if none of these types
            // match, it keeps its default of 0.
            if (bean instanceof Bbs) {
                mID = ((Bbs) bean).getPostsId();
            } else if (bean instanceof Photo) {
                mID = ((Photo) bean).getPhotoid();
            } else if (bean instanceof Cuisine) {
                mID = ((Cuisine) bean).getId();
            } else if (bean instanceof NaughtyCircle) {
                mID = ((NaughtyCircle) bean).getId();
            } else if (bean instanceof BabyTreasure) {
                mID = ((BabyTreasure) bean).getId();
            } else if (bean instanceof ActiveArtViewBean.DataBean) {
                mID = ((ActiveArtViewBean.DataBean) bean).getModel().getId();
            } else if (bean instanceof GrowthHome) {
                mID = ((GrowthHome) bean).getId();
            }

            mCurrentPageIndex = 1;
            // Must run before initPullToRefresh so the adapter built there wraps the entity's own
            // list rather than the empty list from the field initializer.
            praiseList = this.bean.getPraiseList();
            // For example, a count of 12 shows as "12人觉得很赞".
            mNumView.setText(bean.getPraiseCount() + "人觉得很赞");
            initPullToRefresh();
        }
    }

    public void back() {
        finish();
    }


}
