/*
 * Shows one BabyTreasure post with its paged comment list, and lets the user reply, delete their
 * own comments or delete the post. onCreate builds the header, list and emoji input, then
 * decodeIntent takes the post id from the intent and requests page 1. Every ApiClient answer
 * arrives as a Message at the shared handler, which fills the header through initUI, appends later
 * pages, updates counts and shows toasts. mTreasure holds the loaded post, and its reply list
 * backs the adapter. On leaving, encodeCallBackData passes the updated post back to the caller as
 * the activity result.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示宝贝详情
 */
public class BabyTreasureDetailActivity extends BaseFragmentActivity implements View.OnClickListener, OnSendClickListener {

    /**
     * Static, so initHandler on any instance replaces it, and every ApiClient call in this class
     * reads the current value at call time.
     */
    private static Handler handler;
    private Context mContext;
    @InjectView(R.id.listView_replay)
    public PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private LinearLayout mHeaderLayout;
    @InjectView(R.id.textView1)
    public TextView mTitleViewT;
    public TextView mTureNameView;
    public TextView mTimeView;
    public TextView mTitleView;
    public TextView mReplyCountView;
    public WebView mContentView;
    protected GrowthHome mReplyBean;
    private BabyTreasure mTreasure, mTreasureInList;
    /**
     * Row of this post in the caller's list, echoed back in results; it stays 0 when the intent
     * carries only a treasure extra.
     */
    private int positonInList;
    private DialogFragment progressDialog;
    public ImageView mDelView;
    /**
     * Set by a refresh request and cleared when a non-empty page or a failure message arrives; the
     * handler uses it to tell an appended page from the first load.
     */
    protected boolean isLoadMore;
    public CircularImage mHeadPicView;
    /**
     * Page number sent to GetBabyTreasureDetail: 1 after decodeIntent, plus one per refresh, minus
     * one when a load-more fails.
     */
    private int mReplyCurretnIndex;
    private int mId;
    protected DeletePopupWindow popupWindow;
    private DeleteClickListener mDeleteClickListener;
    /**
     * Index into mTreasure's reply list of the comment the delete popup acts on; it is set by a
     * long-click.
     */
    protected int mDeletePosition;
    private CommentInDetailAdapter mReplyAdapter;
    @InjectView(R.id.rl_reply)
    public RelativeLayout mInputLayout;
    private String mParent;
    /**
     * Becomes true once the first detail page replaces mTreasure; it gates automatic paging and
     * the result set in encodeCallBackData.
     */
    private boolean mFirstPageLoaded;

    private KJEmojiFragment emojiFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_treasure_detail);
        mContext = this;
        // Must run before the init methods below, since they use mPullToRefreshListView,
        // mTitleViewT and mInputLayout.
        ButterKnife.inject(this);
        initHandler();
        // Builds the header before initPullToRefreshView sets the adapter, and before initView
        // configures mContentView, which lives in the header.
        initHeaderView();
        initPullToRefreshView();
        initView();
        // Runs last because it needs the handler and the placeholder mTreasure, and it starts the
        // first network load.
        decodeIntent();
    }

    private void initView() {
        mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
        mContentView.getSettings().setDefaultFontSize(15);
        mContentView.setWebViewClient(UIHelper.getWebViewClient());
        // The post body is HTML shown in this WebView, laid out as a single column at a 15-point
        // default font size.
        mContentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mContentView.getSettings().setLoadWithOverviewMode(true);
        emojiFragment = new KJEmojiFragment();
        // The emoji input fragment fills the rl_reply container, which toggleReplayLayout shows
        // and hides.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();

    }

    // 初始化下拉刷新控件
    private void initPullToRefreshView() {
        // Placeholder post whose reply list backs the adapter until the first page arrives; the
        // handler then replaces it.
        mTreasure = new BabyTreasure();
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The later setMode call is the one that applies; loading more is driven by setRefreshing
        // from the last-item listener.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mReplyAdapter = new CommentInDetailAdapter(mContext, mTreasure.getReplyList());
        mPullToRefreshListView.setAdapter(mReplyAdapter);
        mDeleteClickListener = new DeleteClickListener();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // The page is advanced before fetching, and a failure message steps it back. For
                // example, page 1 is loaded, a refresh requests 2, it fails, and the index returns
                // to 1.
                mReplyCurretnIndex++;
                isLoadMore = true;
                initData(mReplyCurretnIndex);
            }
        });
        mPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // setRefreshing(true) fires onRefresh, so reaching the last row loads the next
                // page automatically once the first page has arrived.
                if (!mFirstPageLoaded) {
                    return;
                }
                mPullToRefreshListView.setRefreshing(true);
            }
        });

        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // skip the pull-to-refresh header and the detail header
                int index = position - 2;
                // Only the current user's own comments open the delete popup; the long-click is
                // consumed either way by returning true.
                if (mReplyAdapter.getItem(index).getUserId() == mUser.getUserId()) {
                    mDeletePosition = index;
                    popupWindow = new DeletePopupWindow(BabyTreasureDetailActivity.this, mDeleteClickListener, view);
                }
                return true;
            }
        });
    }

    private void initHeaderView() {
        mHeaderLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.babytreasure_header_layout, null);
        mTureNameView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);
        mTimeView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
        mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
        mReplyCountView = (TextView) mHeaderLayout.findViewById(R.id.tv_replay);
        mReplyCountView.setOnClickListener(this);
        mContentView = (WebView) mHeaderLayout.findViewById(R.id.tv_content);
        mHeadPicView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
        mDelView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);
        // Added as non-selectable, so the header takes a list position ahead of the replies.
        mPullToRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);

    }

    private void decodeIntent() {
        Intent i = getIntent();
        i.getExtras();
        mReplyCurretnIndex = 1;
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                R.string.loading);
        // Three entry forms are accepted: treasure plus position (from a list row), a DynamicInfo
        // whose source id names the post, or treasure alone. With none of them the dialog closes
        // and nothing loads.
        if (i.hasExtra("treasure") && i.hasExtra("position")) {
            positonInList = i.getIntExtra("position", -1);
            mTreasureInList = (BabyTreasure) i.getSerializableExtra("treasure");
            mId = mTreasureInList.getId();
            initData(mReplyCurretnIndex);
        } else if (i.hasExtra("DynamicInfo")) {
            DynamicInfo dy = (DynamicInfo) i.getSerializableExtra("DynamicInfo");
            mId = dy.getSourceId();
            // In this branch mTreasureInList stays null, so encodeCallBackData sets no result for
            // this entry form.
            mTreasure.setId(mId);
            initData(mReplyCurretnIndex);

        } else if (i.hasExtra("treasure")) {
            mTreasureInList = (BabyTreasure) i.getSerializableExtra("treasure");
            mId = mTreasureInList.getId();
            initData(mReplyCurretnIndex);
        } else {
            dismissDialog(progressDialog);
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message closes the loading dialog, including those from comment and delete
                // calls.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:// 获取详情成功
                        if (msg.obj instanceof BabyTreasure) {
                            // isLoadMore separates an appended page from the first load of the
                            // post.
                            if (isLoadMore) {
                                // A load-more page has its comments appended to the existing reply
                                // list; an empty page leaves the list as it is.
                                List<Comment> newList = ((BabyTreasure) msg.obj).getReplyList();
                                if (newList.size() > 0) {
                                    if (isLoadMore) {
                                        isLoadMore = false;
                                        if (mReplyAdapter != null) {
                                            mTreasure.getReplyList().addAll(newList);
                                            mReplyAdapter.notifyDataSetChanged();
                                        } else {
                                            mTreasure.getReplyList().addAll(newList);
                                            mReplyAdapter = new CommentInDetailAdapter(mContext,
                                                    mTreasure.getReplyList());
                                            mPullToRefreshListView.setAdapter(mReplyAdapter);
                                        }
                                    } else {
                                        mTreasure.getReplyList().addAll(newList);
                                        mReplyAdapter = new CommentInDetailAdapter(mContext, mTreasure.getReplyList());
                                        mPullToRefreshListView.setAdapter(mReplyAdapter);
                                    }
                                }
                            } else {
                                // First load: the whole post replaces the placeholder, so initUI
                                // has to rebuild the adapter on the new reply list.
                                mTreasure = (BabyTreasure) msg.obj;
                                mFirstPageLoaded = true;
                                initUI(mTreasure);
                            }

                        }
                        break;
                    case 269484033:
                        // A failed load-more returns the page index to the last page that
                        // succeeded, so the next refresh retries the same page.
                        if (isLoadMore) {
                            isLoadMore = false;
                            mReplyCurretnIndex--;
                        }
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269549584:
                        // After a comment delete, the shown count drops by one and the list is
                        // redrawn; the toast uses the message object's text when it is not blank.
                        mTreasure.setCommentCount(mTreasure.getCommentCount() - 1);
                        mReplyCountView.setText(mTreasure.getCommentCount() + "");
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269484048:
                        ToastUtils.show(mContext, "回复成功");
                        // The count text is read from mTreasure as it stands. A list of one reply
                        // or none gets a new adapter, a longer list is only notified, and the
                        // input then closes.
                        mReplyCountView.setText(mTreasure.getCommentCount() + "");
                        if (mReplyAdapter == null) {
                            mReplyAdapter = new CommentInDetailAdapter(mContext, mTreasure.getReplyList());
                            mPullToRefreshListView.setAdapter(mReplyAdapter);
                        } else if (mTreasure.getReplyList().size() > 1) {
                            mReplyAdapter.notifyDataSetChanged();
                        } else {
                            mReplyAdapter = new CommentInDetailAdapter(mContext, mTreasure.getReplyList());
                            mPullToRefreshListView.setAdapter(mReplyAdapter);
                        }
                        toggleReplayLayout(true);
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 269484305:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269484304:
                        // Returns only the list position, under result code 1001, and closes the
                        // screen after the toast.
                        Intent intent = new Intent(mContext, BabyTreasureActivity.class);
                        intent.putExtra("position", positonInList);
                        setResult(1001, intent);

                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        finish();
                        break;
                    default:

                        break;
                }
                // Ends any pull or last-item refresh spinner, whatever the message was.
                if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Passes the message on to AppHandler's own handling after the screen-specific
                // work.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Applies only when opened with a "treasure" extra and the detail has loaded. The list's copy
     * receives the current comment count and replies under RESULT_OK.
     */
    public void encodeCallBackData() {
        if (mTreasureInList != null && mFirstPageLoaded) {
            mTreasureInList.setCommentCount(mTreasure.getCommentCount());
            mTreasureInList.setReplyList(mTreasure.getReplyList());
            Intent intent = new Intent(mContext, BabyTreasureActivity.class);
            intent.putExtra("position", positonInList);
            intent.putExtra("treasure", mTreasureInList);
            setResult(RESULT_OK, intent);
        }
    }

    protected void initUI(BabyTreasure mdata) {
        mImageLoader.displayImage(mdata.getAvatarImg(), mHeadPicView, mAppContext.getOptions(1));
        mTureNameView.setText(mdata.getTrueName());
        mTitleView.setText(mdata.getTitle());
        // The label reads "发布于" followed by the creation time parsed by parseJsonDate.
        mTimeView.setText("发布于" + StringUtilsExt.parseJsonDate(mdata.getCreateTime()));
        mReplyCountView.setText("" + mdata.getCommentCount());
        // Loads the post's HTML string with no base URL, so only the markup itself is shown.
        mContentView.loadDataWithBaseURL(null, mdata.getContent(), "text/html", "utf-8", null);
        // The delete icon is wired only when the post's author is the current user.
        if (mdata.getUserId() == mUser.getUserId()) {
            mDelView.setVisibility(View.VISIBLE);
            mDelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<BabyTreasure> list = new ArrayList<BabyTreasure>();
                    // DeletePost receives a fresh empty list, and its outcome comes back through
                    // the handler.
                    ApiClient.DeletePost(mAppContext, mTreasure, list, handler);
                }
            });
        }
        // The adapter is rebuilt here because mTreasure now holds a new reply list object.
        initReplyList();
    }

    @SuppressWarnings("unused")
    private int getWeatherResId(int weather) {
        int weatherResId;
        // Codes 1, 2 and 3 map to sunshine, cloudy and rain; any other code, such as 0 or 4, falls
        // back to home_sunshine.
        switch (weather) {
            case 1:
                weatherResId = R.drawable.home_sunshine;
                break;
            case 2:
                weatherResId = R.drawable.home_cloudy;
                break;
            case 3:
                weatherResId = R.drawable.home_rain;
                break;
            default:
                weatherResId = R.drawable.home_sunshine;
                break;
        }
        return weatherResId;
    }

    private void initData(int pageIndex) {
        // Sends the post id and page number to ApiClient with a null argument and the shared
        // handler, which receives the result as a Message.
        ApiClient.GetBabyTreasureDetail(mAppContext, pageIndex, mId, null, handler);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        // The result is set before finish, so the caller receives the updated count and replies.
        encodeCallBackData();
        finish();
    }

    @Override
    public void onBackPressed() {
        encodeCallBackData();
        super.onBackPressed();
    }

    public void postReply(String body) {
        // A blank body only shows a toast, and no request is made.
        if (StringUtils.isBlank(body)) {
            ToastUtils.show(mContext, "回复不能为空");
        } else {
            Comment reply = new Comment();
            reply.setUserId(mUser.getUserId());
            reply.setTrueName(mUser.getTrueName());
            reply.setContent(body);
            reply.setType(5);
            // The zone offset is formatted with the SimpleDateFormat pattern "Z" and placed after
            // the current epoch milliseconds inside "/Date(...)/".
            String timeZone = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("Z"));
            reply.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + timeZone + ")/");
            // Sends the reply with the current post; the success branch of the handler then reads
            // mTreasure's count and reply list.
            ApiClient.AddComment(mAppContext, mTreasure, reply, handler);
        }
    }

    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    protected void toggleReplayLayout(boolean isForce) {
        // A forced call always hides the input and its keyboards. Otherwise the input toggles, and
        // keyboards are hidden only when it closes.
        if (isForce) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else {
            if (mInputLayout.getVisibility() == View.GONE) {
                mInputLayout.setVisibility(View.VISIBLE);
            } else {
                emojiFragment.hideAllKeyBoard();
                mInputLayout.setVisibility(View.GONE);
            }
        }
    }

    protected void initReplyList() {

        // Binds a new adapter to mTreasure's current reply list, replacing the one built on the
        // placeholder.
        mReplyAdapter = new CommentInDetailAdapter(mContext, mTreasure.getReplyList());
        mPullToRefreshListView.setAdapter(mReplyAdapter);

    }

    public void closePopupWindow() {
        // popupWindow is null until a long-click on one of the user's own comments creates it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_replay:
                toggleReplyLayout();
                break;

            default:
                break;
        }
    }

    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // Deletes the comment picked by the last long-click, passing the reply list
                    // along with it; the result reaches the handler.
                    ApiClient.DeleteComment(mAppContext, mTreasure.getReplyList().get(mDeletePosition),
                            mTreasure.getReplyList(), handler);
                    closePopupWindow();
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onClickSendButton(Editable editable) {
        postReply(editable.toString());
        // The field is cleared even when postReply rejects blank text.
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {
    }

}
