/*
 * Shows a paged list of photo albums, five per request, fetched through ApiClient. Each result
 * comes back as a Handler message whose what code selects the action. Pulling from the top reloads
 * page 1; pulling from the bottom appends the next page. An album chosen by the adapter becomes
 * the reply target, the emoji input box opens, and its send button posts a comment to that album.
 * Returning from the publish screen reloads the first page after one second, and the detail screen
 * can hand back an edited album that replaces its row.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.adapter.PhotoCollectionAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AlbumsList;
import com.solderio.home.bean.Comment;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PhotoCollection extends BaseFragmentActivity implements OnSendClickListener {
    public PullToRefreshListView mPullRefreshListView;
    public RelativeLayout mReplyLayout;
    public TextView mTitleView;
    public ImageView mPostView;
    private ListView actualListView;
    private Context mContext;
    /**
     * Holds the most recent successful response; only its list is copied into mAlbumsList.
     */
    private AlbumsList mList;
    private PhotoCollectionAdapter mAdapter;
    /**
     * The adapter's backing list. It is changed in place, so notifyDataSetChanged shows the
     * current contents.
     */
    private List<Albums> mAlbumsList;
    /**
     * The album a reply goes to. Null means no target; it is set by message 269549824 and cleared
     * whenever the reply box is hidden.
     */
    private Albums mReplyAlbums;
    private KJEmojiFragment emojiFragment;

    private int mCurrentPage = 1;
    /**
     * Set after the publish screen is opened and consumed by onResume.
     */
    public boolean Refresh = false;

    private DialogFragment progressDialog;
    private Handler handler;

    /**
     * Tells the next success message whether to append the page (true) or replace the whole list
     * (false).
     */
    private boolean isLoadMoreData;

    public static final int ALBUMS_DETAIL_RESULT = 1020;

    private boolean isAllowAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photocollection);
        mContext = this;
        // The handler is created before any request is made, because every ApiClient call here
        // reports back through it.
        initHandler();
        ButterKnife.inject(this);
        initView();
        mAlbumsList = new ArrayList<Albums>();
        isLoadMoreData = false;
        // 初始化进度条
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                R.string.loading);
        dismissDialog(progressDialog);
        // The first page is requested here; the adapter is created only when that response
        // arrives.
        initData(mCurrentPage);
    }

    private void initView(){
        mTitleView.setText(AppConfig.MENU_PHOTO);
        // A false or missing "isallowalbums" preference hides the post button.
        isAllowAdd = PreferencesUtils.getBoolean(mContext, "isallowalbums");
        if(isAllowAdd){
            mPostView.setVisibility(View.VISIBLE);
        }else{
            mPostView.setVisibility(View.GONE);
        }
        // The emoji input fragment fills the reply container, which toggleReplayLayout shows and
        // hides.
        emojiFragment = new KJEmojiFragment();
        // 获取支持包里的FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        // 开始事务
        FragmentTransaction tr = fm.beginTransaction();
        // 替换Fragment
        tr.replace(R.id.rl_reply, emojiFragment);
        // 提交事务
        tr.commit();
    }

    public void back() {
        this.finish();
    }

    private void initHandler() {

        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {

                // Every incoming message dismisses the progress dialog and, further down, ends any
                // running pull animation.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        // On the first successful load the adapter is created and only then are
                        // the pull listeners installed. Load-more can therefore run only after
                        // mAdapter exists.
                        if (msg.obj instanceof AlbumsList) {
                            mList = (AlbumsList) msg.obj;
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mAlbumsList.addAll(mList.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAlbumsList.clear();
                                if(mAdapter != null){
                                    mAlbumsList.addAll(mList.getList());
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    mAlbumsList.addAll(mList.getList());
                                    mAdapter = new PhotoCollectionAdapter(mContext, mAlbumsList, mImageLoader, handler);
                                    mPullRefreshListView.setAdapter(mAdapter);
                                    initPullRefreshView();
                                }
                            }

                        }
                        break;
                    // 没有更多数据
                    case 285217025:
                        // mCurrentPage keeps the value it was raised to by the load-more pull.
                        ToastUtils.show(mContext, R.string.no_more_data);
                        break;

                    // A successful reply redraws the list and hides the box, which also clears the
                    // reply target.
                    case 269484048:
                        ToastUtils.show(mContext, "回复成功");
                        mAdapter.notifyDataSetChanged();
                        toggleReplayLayout(true);
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 269549824:
                        // The adapter sends this message with the tapped album;
                        // toggleReplayLayout(false) opens the box, or closes it if it is already
                        // open.
                        mReplyAlbums = (Albums) msg.obj;
                        toggleReplayLayout(false);
                        break;
                    // 获取数据失败
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }

                // Runs for every message, so a failed or empty response also stops the refresh
                // indicator.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        // The delayed reload asks for page 1 without resetting mCurrentPage or isLoadMoreData. The
        // response replaces the list only when isLoadMoreData is false.
        if (Refresh) {
            // 延迟1s后第一页数据重新请求
            mPullRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData(1);
                }
            }, 1000);
            // Reset once the request is scheduled, so the reload happens once per opened publish screen.
            Refresh = false;
        }
        super.onResume();
    }

    private void initPullRefreshView() {

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // 下拉刷新
                if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    // A pull from the top resets to page 1 and replaces the list.
                    mCurrentPage = 1;
                    isLoadMoreData = false;
                    initData(mCurrentPage);
                } else {
                    // 上拉加载更多
                    mCurrentPage++;
                    // Example: with page 1 shown, a pull from the bottom requests page 2 and
                    // appends its up to five albums.
                    isLoadMoreData = true;
                    initData(mCurrentPage);
                }
                // The label shows the current date and time in abbreviated form as the last update
                // time.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

        });

        // BOTH enables header and footer pulls; getCurrentMode above tells them apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = mPullRefreshListView.getRefreshableView();

        actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state closes the reply box and refreshes the time text of
                // the first visible row.
                toggleReplayLayout(true);
                // Scroll callbacks already arrive on the UI thread, so runOnUiThread runs the
                // update at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateTime(firstVisibleItem);

                    }
                });
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the latest first visible position for use when the scroll state changes.
                this.firstVisibleItem = firstVisibleItem;
            }
        });
    }

    protected void initData(int currentPage) {
        // Requests the given page with a page size of 5; the result arrives as a handler message.
        ApiClient.GetAlbumsList(mAppContext, currentPage, 5, handler);
    }

    public void pubLish(View v) {
        // Roles 8 and 9 need a non-empty "classIds" preference before they can publish; other
        // roles go straight to the publish screen.
        if ((mUser.getRoleId() == 8) || (mUser.getRoleId() == 9)) {//老师
            if (PreferencesUtils.getString(mContext, "classIds").isEmpty()) {
                ToastUtils.show(mContext, R.string.no_class);
            } else {
                startActivity(new Intent(mContext, PublishPhotoActivity.class));
                // Set only when the publish screen is actually started, so onResume reloads page 1
                // on return.
                Refresh = true;
            }
        } else {
            startActivity(new Intent(mContext, PublishPhotoActivity.class));
            Refresh = true;
        }
    }

    public void replyAlbums(String content) {
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        comment.setType(2);
        // Builds a date string of the form "/Date(<millis>+<zone>)/" from the current time in
        // milliseconds and the offset formatted with pattern "Z".
        SimpleDateFormat formatter = new SimpleDateFormat("Z");
        String timeZone = TimeUtils.getCurrentTimeInString(formatter);
        String currentTime = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + timeZone + ")/";
        comment.setAddTime(currentTime);
        // Relies on mReplyAlbums being non-null, which onClickSendButton checks before calling
        // here.
        ApiClient.AddComment(mAppContext, mReplyAlbums, comment, handler);
    }

    /**
     * 显示/隐藏回复输入框
     */
    protected void toggleReplayLayout(boolean isShow) {

        if (isShow) {
            // Hiding the box also drops the reply target, so a later send without choosing an
            // album again fails the null check.
            mReplyAlbums = null;
            if (null != emojiFragment)
                emojiFragment.hideAllKeyBoard();
            mReplyLayout.setVisibility(View.GONE);
        } else {
            // If the box is hidden, it is shown, the input is focused, and the keyboard is
            // requested 308 ms later through the input view. If it is already visible, the call hides
            // it instead.
            if (mReplyLayout.getVisibility() == View.GONE) {
                mReplyLayout.setVisibility(View.VISIBLE);
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                emojiFragment.mEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext()
                                .getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                    }
                }, 308);
            } else {
                mReplyAlbums = null;
                emojiFragment.hideAllKeyBoard();
                mReplyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新时间
     */
    private void updateTime(int position) {
        int first = actualListView.getFirstVisiblePosition();
        int end = actualListView.getLastVisiblePosition();
        // A row is updated only while it is on screen. Example: with first = 3 and position = 5,
        // child 2 of the list view is used.
        if (position >= first && position <= end) {
            View convertView = actualListView.getChildAt(position - first);
            // Only rows whose tag is a BbsListAdapter.ViewHolder are updated; tv_time's own tag
            // holds the raw date string that gets reformatted.
            if (convertView.getTag() instanceof BbsListAdapter.ViewHolder) {
                BbsListAdapter.ViewHolder holder = (BbsListAdapter.ViewHolder) convertView
                        .getTag();
                String data = (String) holder.tv_time.getTag();
                holder.tv_time.setText(StringUtilsExt.parseJsonDate3(data));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen returns the row position and the album to replace it with. A position
        // outside the list is ignored.
        if (requestCode == ALBUMS_DETAIL_RESULT && resultCode == RESULT_OK) {
            if (data.hasExtra("position") && data.hasExtra("albums")) {

                int position = data.getIntExtra("position", -1);
                Albums albums = (Albums) data.getSerializableExtra("albums");
                if (position >= 0 && position < mAlbumsList.size()) {
                    mAlbumsList.remove(position);
                    mAlbumsList.add(position, albums);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickSendButton(Editable editable) {
        String replyText = editable.toString();

        // Input is checked in this order: blank text, more than 600 characters, no reply target.
        // Each failure shows a toast and sends nothing.
        if (StringUtils.isBlank(replyText)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        if (replyText.length() > 600) {
            ToastUtils.show(mContext, "回复内容不能大于600字");
            return;
        }
        if (null == mReplyAlbums) {
            ToastUtils.show(mContext, "回复失败");
            return;
        }
        replyAlbums(editable.toString());
        // The input is cleared right after sending; the box itself is hidden only when the success
        // message arrives.
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {

    }
}
