/*
 * Shows a paged list of replies for an album passed in the launching intent. onCreate binds views,
 * builds the response handler and then runs decodeIntent, which empties the album's reply list,
 * attaches an adapter over that same list and requests the first page behind a progress dialog.
 * Scrolling to the last item requests the next page. ApiClient answers through the handler, which
 * dismisses the dialog, refreshes the list or shows a no-more-data toast, corrects the page index
 * and ends the refresh indicator.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ReplyMoreAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.fragment.DialogFragmentManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReplyMoreActivity extends BaseActivity {
    private Context mContext;

    public PullToRefreshListView mPullToRefreshListView;
    private Albums mAlbums;
    /**
     * Per instance; each onCreate sets it to a handler tied to this screen.
     */
    private Handler handler;
    private DialogFragment progressDialog;
    private ReplyMoreAdapter mAdapter;
    private int mCurrentPageIndex;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_more);
        mContext = this;
        ButterKnife.inject(this);
        // Must run before decodeIntent, which passes handler to the first request.
        initHandler();
        // Pages start at 1. The index is raised before each request and is lowered again on failure
        // or "no more data".
        mCurrentPageIndex = 1;
        decodeIntent();
    }

    private void initPullToRefresh() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        // The adapter wraps the album's own reply list object, so entries added to that list
        // appear after notifyDataSetChanged.
        mAdapter = new ReplyMoreAdapter(mContext, mAlbums.getReplyList(), mImageLoader);
        mPullToRefreshListView.setAdapter(mAdapter);


        // Loads the next page when the last item becomes visible.
        mPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // While a refresh is in progress no further page is requested, so this listener
                // has at most one request in flight.
                if (mPullToRefreshListView.isRefreshing()) {
                    return;
                }
                mPullToRefreshListView.setRefreshing(true);
                mCurrentPageIndex++;
                initData(mCurrentPageIndex);
            }
        });

        mListView = mPullToRefreshListView.getRefreshableView();

    }


    private void decodeIntent() {
        // Only the albums branch sets a pull mode again; without that extra the list stays
        // disabled and nothing is requested.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final Intent intent = getIntent();
        if (intent.hasExtra("albums")) {
            mAlbums = (Albums) intent.getSerializableExtra("albums");
            // The list that came with the intent is emptied, so only pages fetched here are shown.
            mAlbums.getReplyList().clear();
            initPullToRefresh();
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            initData(mCurrentPageIndex);
        }
    }

    private void initData(int pageIndex) {
        ApiClient.GetAlbumWithPhotosComments(mAppContext, mAlbums, pageIndex, handler);
    }

    public void back(){
        this.finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                // Undoes the increment made before the request so the same page is asked for
                // again: page 3 requested, code 269484033 returned, index back to 2, next scroll
                // asks for 3.
                if (msg.what != 269484032) {
                    mCurrentPageIndex--;
                }
                switch (msg.what) {
                    case 269484032:
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.no_more_data);
                        break;
                }
                // Ends the indicator turned on by the last-item listener, which lets the next page
                // request through.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // AppHandler's own dispatch still sees every message after the local handling.
                super.dispatchMessage(msg);
            }
        };
    }

}
