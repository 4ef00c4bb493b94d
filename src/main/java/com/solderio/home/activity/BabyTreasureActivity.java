/*
 * Shows a paged, pull-to-refresh list of BabyTreasure entries and lets the user reply to one
 * through an embedded emoji input panel. Every network request goes through ApiClient with the
 * single handler built in initHandler. Its dispatchMessage updates mList and the adapter, toggles
 * the reply panel and ends any running refresh. Pull-down fetches page 1 and merges only newer,
 * unseen entries at the top, while pull-up fetches the next page and appends it. mList,
 * mCurrentPage, isLoadMoreData and mReplyBean are shared by the refresh callbacks, the handler,
 * the reply flow and onActivityResult, which patches entries edited or removed in
 * BabyTreasureDetailActivity.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BabyTreasureAdapter;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.BabyTresureList;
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

public class BabyTreasureActivity extends BaseFragmentActivity implements
        OnSendClickListener {
    private Context mContext;
    /**
     * Per instance, assigned by initHandler. Requests post to this screen's own handler.
     */
    private Handler handler;
    @InjectView(R.id.rl_reply)
    public RelativeLayout mReplyLayout;
    @InjectView(R.id.textView1)
    public TextView mTitleViewT;
    /**
     * Last page requested for appending. It starts at 1, is raised before each pull-up request and
     * is lowered again if that request fails.
     */
    private int mCurrentPage;
    private List<BabyTreasure> mList;
    private KJEmojiFragment emojiFragment;
    /**
     * Entry the next reply is addressed to. The handler sets it when the reply panel opens, and it
     * is cleared whenever the panel closes.
     */
    private BabyTreasure mReplyBean;
    /**
     * True while a pull-up request is pending, so the handler appends the result instead of
     * merging it at the top. It goes back to false as soon as a success or failure message
     * arrives.
     */
    private boolean isLoadMoreData;
    private BabyTresureList mTresureList;
    private BabyTreasureAdapter mAdapter;
    /**
     * Request code for BabyTreasureDetailActivity, matched in onActivityResult.
     */
    protected static final int TREASURE_DETAIL_RESULT = 10110;
    private DialogFragment progressDialog;
    @InjectView(R.id.listView)
    public PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    @InjectView(R.id.iv_pen)
    public ImageView iv_pen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_treasure);
        mContext = this;
        // Views must be injected before initHandler and initUI run, because initUI reads iv_pen,
        // mTitleViewT and the rl_reply container.
        ButterKnife.inject(this);
        initHandler();
        initUI();
        mCurrentPage = 1;
        mList = new ArrayList<BabyTreasure>();
        initPullRefreshView();
        // The handler dismisses this dialog on the first message of any kind. The first list
        // request itself is sent from onResume.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                R.string.loading);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    private void initUI() {
        // Only role ids 8, 9 and 16 see the pen icon that opens BabyTreasurePublishActivity. For
        // everyone else it is set to GONE, so it takes no space in the layout.
        if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 16) {
            iv_pen.setVisibility(View.VISIBLE);
        } else {
            iv_pen.setVisibility(View.GONE);
        }
        mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
        // The emoji input fragment is placed inside rl_reply, the panel that toggleReplayLayout
        // shows and hides.
        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_reply, emojiFragment).commit();
    }

    private void initPullRefreshView() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<android.widget.ListView> refreshView) {
                        // 进来的时候 head是显示的，foot是不显示的，上啦的时候head是不显示的，foot是显示的
                        if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            isLoadMoreData = false;
                            // 刷新第一页
                            initData(1);
                        } else {
                            // The page is advanced before the request, and a failure message rolls
                            // it back. For example, page 2 becomes 3 here and returns to 2 on
                            // failure.
                            mCurrentPage++;
                            isLoadMoreData = true;
                            initData(mCurrentPage);
                        }
                        // The label records when this refresh started, not when its data arrived.
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                    }
                });

        // BOTH enables pull-down and pull-up. onRefresh tells them apart with getCurrentMode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(mContext,
                        BabyTreasureDetailActivity.class);
                // The mList index is position minus one. Tapping position 3 opens mList.get(2) and
                // passes 2 back as "position", so onActivityResult can patch the same entry.
                intent.putExtra("treasure", mList.get(position - 1));
                intent.putExtra("position", position - 1);
                startActivityForResult(intent, TREASURE_DETAIL_RESULT);
            }
        });
        actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int currentFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state closes the reply panel and drops the pending reply
                // target.
                toggleReplayLayout(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refreshes the time text of the first visible row, using the index last
                        // recorded by onScroll.
                        updateTime(currentFirstVisibleItem);
                    }
                });
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Remembers the first visible row for onScrollStateChanged, which receives no
                // position of its own.
                currentFirstVisibleItem = firstVisibleItem;

            }
        });
    }

    private void initHandler() {
        // This handler is also handed to BabyTreasureAdapter, so the adapter shares the same
        // message flow.
        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                // Every message, success or failure, closes the loading dialog.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // List request succeeded. A payload that is not a BabyTresureList is ignored
                    // here, but it still ends the refresh below.
                    case 269484032:
                        if (msg.obj instanceof BabyTresureList) {
                            mTresureList = (BabyTresureList) msg.obj;
                            final List<BabyTreasure> newRecord = new ArrayList<BabyTreasure>();
                            // Pull-up result: the fetched page is appended to the end of mList.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mList.addAll(mTresureList.getList());
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Pull-down merge. An entry is added only if its id is absent from
                                // mList and its createTime is strictly newer than mList's first
                                // entry. For example, with the head at time 100, fetched ids 5
                                // (time 120), 3 (already listed) and 7 (time 90) prepend only id
                                // 5. Fields of entries already shown are not refreshed here.
                                if (mList.size() > 0) {
                                    long newestDate = StringUtilsExt
                                            .getTimeStamp(mList.get(0)
                                                    .getCreateTime());
                                    for (BabyTreasure newTreasure : mTresureList
                                            .getList()) {
                                        boolean isNew = true;
                                        for (BabyTreasure oldTreasure : mList) {
                                            if (newTreasure.getId() == oldTreasure
                                                    .getId()) {
                                                isNew = false;
                                            }
                                        }
                                        if (isNew) {
                                            long timestamp = StringUtilsExt
                                                    .getTimeStamp(newTreasure
                                                            .getCreateTime());
                                            if (timestamp > newestDate) {
                                                newRecord.add(newTreasure);
                                            }
                                        }
                                    }
                                    if (newRecord.size() > 0) {
                                        // New entries are prepended ahead of the current head, in
                                        // the order they were fetched.
                                        mList.addAll(0, newRecord);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // First load: the list becomes exactly the fetched page. This
                                    // is the only place the adapter is created, and later
                                    // notifyDataSetChanged calls rely on it.
                                    mList.clear();
                                    mList.addAll(mTresureList.getList());

                                    mAdapter = new BabyTreasureAdapter(
                                            mContext, mList, mImageLoader, handler);
                                    mPullRefreshListView.setAdapter(mAdapter);
                                }

                            }
                        }

                        break;
                    // List request failed. A pending pull-up is undone by stepping mCurrentPage
                    // back, so the next pull-up asks for the same page again.
                    case 269484033:
                        if (isLoadMoreData) {
                            isLoadMoreData = false;
                            mCurrentPage--;
                        }
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    // Reply accepted: the list is redrawn and the panel is closed, which also
                    // clears mReplyBean.
                    case 269484048:
                        ToastUtils.show(mContext, "回复成功");
                        mAdapter.notifyDataSetChanged();
                        toggleReplayLayout(true);
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    // msg.obj is cast to BabyTreasure. toggleReplayLayout(false) opens the panel
                    // if it is hidden. If the panel is already open, it closes it and clears the
                    // mReplyBean just set.
                    case 269549824:
                        // 处理回复消息
                        mReplyBean = (BabyTreasure) msg.obj;
                        toggleReplayLayout(false);
                        break;
                    default:
                        break;
                }
                // Runs after every message, so the pull indicator stops whether the request
                // succeeded, failed or the message was unrelated.
                if (mPullRefreshListView != null
                        && mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                super.dispatchMessage(msg);
            }
        };
    }

    public void initData(int page) {
        // The result arrives later on handler. It is treated as a refresh or first load unless
        // isLoadMoreData is set.
        ApiClient.GetBabyTresureList(mAppContext, page, handler);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 every time the screen comes back to the front, for example after
        // publishing. The handler then merges in any newer entries.
        initData(1);
        super.onResume();
    }

    @OnClick(R.id.iv_pen)
    public void post() {
        Intent intent = new Intent(mContext, BabyTreasurePublishActivity.class);
        startActivity(intent);
    }

    public void replyBbs(String content) {
        // Blank text is rejected before the target check. In both cases the method only shows a
        // toast and sends nothing.
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        if (mReplyBean == null) {
            ToastUtils.show(mContext, "回复失败");
            return;
        }
        Comment commentBean = new Comment();
        commentBean.setUserId(mUser.getUserId());
        commentBean.setTrueName(mUser.getTrueName());
        commentBean.setContent(content);
        // 设置评论类型
        commentBean.setType(5);
        // The "Z" pattern yields the zone offset, which is joined with the current epoch
        // milliseconds into a /Date(...)/ string for addTime.
        SimpleDateFormat format = new SimpleDateFormat("Z");
        String timezone = TimeUtils.getCurrentTimeInString(format);
        String strCurrentTime = "/Date("
                + TimeUtils.getCurrentTimeInLong() + "+" + timezone + ")/";
        commentBean.setAddTime(strCurrentTime);
        // The outcome comes back to handler as either the reply success message or the reply
        // failure message.
        ApiClient.AddComment(mAppContext, mReplyBean, commentBean,
                handler);
    }

    /**
     * isClose true always hides the panel and clears the target. With false, the method acts as a
     * toggle.
     */
    protected void toggleReplayLayout(boolean isClose) {
        if (isClose) {
            mReplyBean = null;
            // Keyboards are hidden before the panel is removed.
            emojiFragment.hideAllKeyBoard();
            mReplyLayout.setVisibility(View.GONE);
        } else {
            if (mReplyLayout.getVisibility() == View.GONE) {
                mReplyLayout.setVisibility(View.VISIBLE);
            } else {
                // 关闭
                mReplyBean = null;
                emojiFragment.hideAllKeyBoard();
                mReplyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TREASURE_DETAIL_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras are required. The returned entry replaces the one at its
                    // original index.
                    if (data.hasExtra("position") && data.hasExtra("treasure")) {
                        int position = data.getIntExtra("position", -1);
                        BabyTreasure treasure = (BabyTreasure) data
                                .getSerializableExtra("treasure");
                        // The bounds check rejects the -1 default and any index beyond a list that
                        // has since been reloaded or shortened.
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mList.add(position, treasure);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (resultCode == 1001) {
                    // 条目已删除
                    if (data.hasExtra("position")) {
                        // Removes the entry at the index BabyTreasureDetailActivity sent back,
                        // after the same bounds check.
                        int delPosition = data.getIntExtra("position", -1);
                        if (delPosition >= 0 && delPosition < mList.size()) {
                            mList.remove(delPosition);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateTime(int position) {
        // Visible range in list positions. position must fall inside it so that
        // getChildAt(position - first) returns a row; for example, first 4 and position 6 read
        // child 2.
        int first = actualListView.getFirstVisiblePosition();
        int last = actualListView.getLastVisiblePosition();

        if ((position < first) || (position > last)) {
            // Position is not visible, nothing to update
            return;
        }

        View listItem = actualListView.getChildAt(position - first);

        Object tag = listItem.getTag();

        // Only rows tagged with BbsListAdapter.ViewHolder are updated. The raw timestamp is kept
        // as the tag of tv_time and reformatted through parseJsonDate.
        if (tag instanceof BbsListAdapter.ViewHolder) {
            BbsListAdapter.ViewHolder viewHolder = (BbsListAdapter.ViewHolder) tag;

            String timestamp = (String) viewHolder.tv_time.getTag();

            viewHolder.tv_time.setText(StringUtilsExt.parseJsonDate(timestamp));
        }
    }

    @Override
    public void onClickSendButton(Editable s) {
        replyBbs(s.toString());
        // The input is cleared after every send, even when replyBbs rejects blank text or a
        // missing target.
        s.clear();
    }

    @Override
    public void onClickFlagButton() {

    }
}
