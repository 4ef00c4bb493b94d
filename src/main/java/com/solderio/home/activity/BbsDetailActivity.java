/*
 * Shows one forum post with its attachments, media, praise avatars and paged replies, and lets the
 * user praise, reply, delete and edit. onCreate binds the views, sets up pull-to-refresh and the
 * handler, and reads the post id from the intent. init then requests the detail. Every network
 * result arrives as a Message on the handler, which fills the screen through initData and chains
 * the praise-list and reply-page requests. mBbs is the post state that all these paths read and
 * replace, and mReplyCurretnIndex tracks the reply page. On back, encodeCallBackData copies counts
 * and replies into the caller's post and returns it.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.adapter.MyDraftDetailsAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyWebViewInDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BbsDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener, OnSendClickListener {
    private Context mContext;

    @InjectView(R.id.psv_bbs)
    public PullToRefreshScrollView mPullToRefreshScrollView;
    @InjectView(R.id.lv_replay)
    public ListViewForScrollView lv_replay;
    @InjectView(R.id.tv_change)
    public TextView tv_change;
    @InjectView(R.id.rl_reply)
    public RelativeLayout mInputLayout;
    @InjectView(R.id.textView1)
    public TextView mTitle;
    public CircularImage mAvatarView;
    public TextView mPosterView;
    public TextView mPostDateView;

    public TextView mTitleView;
    public RecyclerView mAttachFileView;
    public MyWebViewInDetail mContentView;
    public TextView mReplyView;

    private CircularImageAdapterNew mPraiseImageAdapter;
    public RecyclerView mPraiseView;
    public ImageView mDeleteView;
    public LinearLayout mPraiseLayout;
    public List<TextView> mPraiseViews;
    private List<PraiseBean> mPraiseList;

    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;

    private CommentInDetailAdapter mReplyAdapter;
    /**
     * Page number of the reply page last requested, starting at 1 in init. Each pull-up increments
     * it before loading, and a failed pull-up decrements it again.
     */
    private int mReplyCurretnIndex;
    /**
     * Post id sent with the detail and reply requests. It stays 0 when the intent has none of the
     * expected extras, and init then sends nothing.
     */
    private int mID = 0;
    /**
     * Copied from the loaded post in initData; change() opens the editor only when it is 1.
     */
    private int mOriginType = 0;
    private Bbs mBbs;

    private ListViewForScrollView lv_content;
    private ListViewForScrollView lv_audio;
    private ListViewForScrollView lv_video;

    private TextView tv1;
    private TextView tv2;
    private Drawable zanDrawable, noZanDrawable;

    private KJEmojiFragment emojiFragment;

    private Handler handler;
    /**
     * Position of the post in the caller's list, echoed back in result intents.
     */
    private int positonInList;
    /**
     * The post received from the caller. encodeCallBackData writes the current counts, praise
     * state and replies into it before returning it.
     */
    private Bbs mBbsInList;
    /**
     * Set only when the intent carries bbs, position and class extras. A non-null value means
     * results are returned to the caller.
     */
    private Class resultClass;
    /**
     * True while a reply page requested by pull-up is pending. The reply-page case uses it to
     * append to the existing adapter and then resets it.
     */
    private boolean isLoadMore;
    private DeletePopupWindow popupWindow;
    /**
     * Index in mBbs's reply list of the comment chosen by long press, read later by
     * DeleteClickListener.
     */
    private int mDeletePosition;
    private DeleteClickListener mDeleteClickListener;
    private boolean isAllowAdd;

    //为true时在onResume中关闭此页面
    public static boolean isClose = false;

    private DialogFragment progressDialog;

    /**
     * Writes the integer as text into each view given to ButterKnife.apply, so one call shows the
     * same praise count on both tv_zan and tv_zan2.
     */
    static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(View view, Integer integer, int index) {
            ((TextView) view).setText(integer+"");
        }
    };

    /**
     * The order of steps matters. Views and the pull-to-refresh are set up before the handler. The
     * intent is decoded so mID is known before init sends the first request. initView attaches the
     * emoji fragment that toggleReplayLayout relies on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infoforumdetail_new);
        ButterKnife.inject(this);
        mContext = this;

        isLoadMore = false;

        initHeaderView();
        initPullToRefreshView();
        initHandler();
        decodeIntent();
        initView();
        init();
        mPullToRefreshScrollView.setFocusable(true);
        mPullToRefreshScrollView.setFocusableInTouchMode(true);
        mPullToRefreshScrollView.requestFocus();
    }

    @Override
    protected void onResume() {
        // Either flag makes the screen finish as soon as it returns to the foreground. isClose is
        // static, so it applies to every instance, and it is not reset here.
        if (MainActivity.turn2Me) {
            finish();
        }

        if(isClose) {
            this.finish();
        }
        super.onResume();
    }

    /**
     * Loads the praised and not-praised icons that setZan switches between, and places a
     * KJEmojiFragment into rl_reply as the reply input area.
     */
    private void initView() {

        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);

        mTitle.setText(AppConfig.MENU_BBS);

        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    /**
     * Finds the header views by id and routes clicks on both praise labels and on the reply count
     * to onClick. tv1 and tv2 are collected in mPraiseViews so a single ButterKnife.apply updates
     * both counts.
     */
    private void initHeaderView() {
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);

        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));

        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // Praise avatars are laid out in a grid of eight columns.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));

        mPosterView = (TextView) findViewById(R.id.tv_publishPeople);
        mPostDateView = (TextView) findViewById(R.id.tv_time);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mReplyView = (TextView) findViewById(R.id.tv_replay);
        tv1 = (TextView) findViewById(R.id.tv_zan);
        tv2 = (TextView) findViewById(R.id.tv_zan2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        mReplyView.setOnClickListener(this);

        mPraiseViews = new ArrayList<TextView>();
        mPraiseViews.add(tv1);
        mPraiseViews.add(tv2);

        mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
        mDeleteView = (ImageView) findViewById(R.id.iv_del);

        mPraiseLayout = (LinearLayout) findViewById(R.id.praiseList_ll);
    }

    /**
     * Each instance keeps its own handler, so results reach the screen that asked. After any
     * message, a running pull-to-refresh is ended and the message is passed on to AppHandler.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only closes the progress dialog.
                    case 4352:
                        dismissDialog(progressDialog);
                        break;
                    case 269484032:
                        // The loaded post replaces mBbs and fills the header. The praise list and
                        // reply page mReplyCurretnIndex are then requested, both answering to this
                        // same handler.
                        if (msg.obj instanceof Bbs) {
                            mBbs = (Bbs) msg.obj;
                            initData(mBbs);
                            ApiClient.GetPraiseList(mAppContext, mBbs, 1, 2, handler);
                            loadReplyData(mReplyCurretnIndex);
                        }
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269484048:
                        // Reads the comment count and reply list from mBbs as they stand after the
                        // add request. With more than one reply the existing adapter is notified;
                        // otherwise a new adapter is set on the list.
                        mReplyView.setText(mBbs.getCommentCount() + "");
                        if (mReplyAdapter == null) {
                            mReplyAdapter = new CommentInDetailAdapter(mContext, mBbs.getReplyList());
                            lv_replay.setAdapter(mReplyAdapter);
                        } else {
                            if (mBbs.getReplyList().size() > 1) {
                                mReplyAdapter.notifyDataSetChanged();
                            } else {
                                mReplyAdapter = new CommentInDetailAdapter(mContext, mBbs.getReplyList());
                                lv_replay.setAdapter(mReplyAdapter);
                            }
                        }
                        toggleReplayLayout(true);
                        SharedPreferences sp = ConfigUtil.getConfigFile();
                        // With the config value IsPopup at 0 (also the default when it is unset),
                        // only a toast is shown; otherwise ApiClient.addLotteryRecord is called
                        // with this handler.
                        if (sp.getInt("IsPopup", 0) == 0) {
                            ToastUtils.show(mContext, "回复成功");
                        } else {
                            ApiClient.addLotteryRecord(handler);
                        }
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 20481:
                        LotteryFragment.newInstance("回复成功").show(getFragmentManager(), "");
                        break;
                    case 269484288:
                        HandlerBean bean = (HandlerBean) msg.obj;
                        String praiseResult = bean.getMsg();
                        mBbs = (Bbs) bean.getObject();
                        // The returned post replaces mBbs, and both labels show its praise count.
                        // setZan recolours them by isPraised. A blank server message falls back to
                        // a default toast text.
                        ButterKnife.apply(mPraiseViews, SETPRAISE, mBbs.getPraiseCount());
                        setZan(mBbs);
                        if(mBbs.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(praiseResult) ? "点赞成功" : praiseResult);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(praiseResult) ? "取消赞成功" : praiseResult);
                        }
                        refreshPraiseAdapter();
                        break;
                    case 269484289:
                        ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : "" + msg.obj);
                        break;
                    case 269549584:
                        // The count drops by one locally, and the adapter is notified of the reply
                        // list that was handed to DeleteComment.
                        mBbs.setCommentCount(mBbs.getCommentCount() - 1);
                        mReplyView.setText(mBbs.getCommentCount() + "");
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269484304:
                        // On success the screen shows a toast and closes. When opened from a list
                        // it first returns 1001 with the list position.
                        if (null != resultClass) {
                            Intent res = new Intent(mContext, resultClass);
                            res.putExtra("position", positonInList);
                            setResult(1001,res);
                        }
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        finish();
                        break;
                    case 269484305:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269488128:
                        // The praise list is read from mBbs rather than from msg.obj, and a new
                        // avatar adapter is built from it.
                        mPraiseList = mBbs.getPraiseList();
                        initPraiseList(mPraiseList);
                        break;
                    case 269549840:
                        // On a pull-up the page is appended to mBbs's replies and the adapter
                        // notified, creating the adapter if it is missing. For example, page 1
                        // holds 10 replies, a pull-up asks for page 2, and 10 more make 20 rows.
                        // Without a pull-up the page is appended and a fresh adapter is set.
                        if (msg.obj instanceof Bbs) {
                            List<Comment> replyList = ((Bbs) msg.obj).getReplyList();
                            // An empty page closes the dialog and breaks out of the switch. The
                            // refresh indicator is still ended after the switch. mReplyCurretnIndex
                            // is not rolled back, so the next pull asks for the following page.
                            if (replyList.size() <= 0) {
                                dismissDialog(progressDialog);
                                break;
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                if (mReplyAdapter == null) {//mReplyAdapter为null的时候，加载更多不会执行的
                                    mBbs.getReplyList().addAll(replyList);
                                    mReplyAdapter = new CommentInDetailAdapter(mContext, mBbs.getReplyList());
                                    lv_replay.setAdapter(mReplyAdapter);
                                } else {
                                    mBbs.getReplyList().addAll(replyList);
                                    mReplyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The non-pull-up path also appends, so anything already in
                                // mBbs.getReplyList() stays ahead of this page.
                                mBbs.getReplyList().addAll(replyList);
                                mReplyAdapter = new CommentInDetailAdapter(mContext, mBbs.getReplyList());
                                lv_replay.setAdapter(mReplyAdapter);
                            }
                        }
                        dismissDialog(progressDialog);
                        break;
                    case 269549841:
                        // A failed pull-up undoes its page increment, so the same page is asked
                        // for next time. A failed first load changes no state.
                        if (isLoadMore) {
                            isLoadMore = false;
                            mReplyCurretnIndex--;
                        }
                        dismissDialog(progressDialog);
                        break;
                    case 269488400:
                        // A blank path is reported as a failed download; otherwise the saved file
                        // is opened with openAttachFile.
                        String downloadPath = (String) msg.obj;
                        if (StringUtils.isBlank(downloadPath)) {
                            ToastUtils.show(mContext, "下载失败");
                            break;
                        }
                        ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                        mAppContext.openAttachFile(downloadPath);
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "文件存储失败");
                        break;
                }

                if (null != mPullToRefreshScrollView && mPullToRefreshScrollView.isRefreshing()) {
                    mPullToRefreshScrollView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Fills the header from a loaded post. The edit and delete controls are made visible only when
     * the post's userId equals the signed-in user's. The content goes either to the text/image
     * list or to the web view, and the reply label shows commentCount.
     */
    protected void initData(Bbs mBbs2) {
        this.mOriginType = mBbs2.getOriginType();
        if (mBbs2.getUserId() == mUser.getUserId()) {
            tv_change.setVisibility(View.VISIBLE);
        } else {
            tv_change.setVisibility(View.GONE);
        }
        mImageLoader.displayImage(mBbs2.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        if (mBbs2.getUserId() == mUser.getUserId()) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setOnClickListener(new OnDeleteClick());
        }

        setZan(mBbs2);

        mAttachFileList = mBbs2.getAttachFileList();
        mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
        mAttachFileView.setAdapter(mAttachViewAdapter);
        mAttachViewAdapter
                .setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Attachment click. An .mp4 file opens in PlayerActivity. Any other file
                        // opens from its local path when already downloaded; otherwise it is
                        // downloaded with the DUXIE permission and the result is sent to the
                        // handler.
                        AttachFile bbsDetailAttachFile = mAttachFileList.get(position);
                        String finalFile = bbsDetailAttachFile.getFilePath();
                        if(finalFile.endsWith(".mp4")) {
                            //说明是视频文件 需要跳转到播放页面
                            if(!finalFile.startsWith("http")) {
                                if(!finalFile.startsWith("/Upload")) {
                                    finalFile = ImageDownloader.Scheme.FILE.wrap(finalFile);
                                } else {
                                    finalFile = URLs.IMAGE_HTTP_PREFIX + finalFile;
                                }
                            }
                            ToastUitl.showLong("视频播放稍等");
                            Debug.e("视频播放地址：", finalFile);
                            Intent intent = new Intent(mContext, PlayerActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("videoUrl", finalFile);
                            bundle1.putString("videoName", "");
                            intent.putExtras(bundle1);
                            startActivity(intent);
                            return;
                        }

                        if(bbsDetailAttachFile.isDownload() ) {
                            mAppContext.openAttachFile(bbsDetailAttachFile.getLocalPath());
                            return;
                        }

                        FileDownloadManagerUtils.builder().setFragmentActivity(BbsDetailActivity.this)
                                .setTypeToCaoZuo(1)
                                .setDownloadFile(bbsDetailAttachFile.getFilePath(), bbsDetailAttachFile, handler)
                                .setPermission(PermissionUtils.DUXIE);
                    }
                });

        mPosterView.setText(mAppContext.formatStrng(R.string.poster_name,
                mBbs2.getPoster()));
        mPostDateView
                .setText(StringUtilsExt.parseJsonDate3(mBbs2.getPostDatetime()));
        mTitleView.setText(mBbs2.getTittle());
        new TextIsSelectableUtils(mTitleView, mContext);

        // A non-empty audio list is shown in lv_video through VideoAndAudioAdapter with this
        // handler. lv_audio is hidden in both branches.
        if (!mBbs2.getAudioList().isEmpty()) {
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.VISIBLE);
            lv_video.setAdapter(new VideoAndAudioAdapter(mContext, mBbs2.getAudioList(), handler));
        } else {
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
        }

        // New-type posts keep text and images in one message string, which TextAndImage splits
        // into list rows. Other posts pass the message to the web view.
        if (mBbs2.isIsNewType()) {
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
            List<TextAndImage> list = TextAndImage.String2TextAndImages(mBbs2.getMessage());
            MyDraftDetailsAdapter mAdapter = new MyDraftDetailsAdapter(mContext, list);
            lv_content.setAdapter(mAdapter);
        } else {
            lv_content.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setMyWebViewClient(mContext);
            mContentView.setContent(mBbs2.getMessage());
        }
        mReplyView.setText(mBbs2.getCommentCount() + "");
    }

    /**
     * Only pulling from the end is enabled, so the gesture always means loading the next reply
     * page.
     */
    private void initPullToRefreshView() {
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // An empty Bbs and an adapter over its reply list exist before any data arrives. The
        // handler cases and the long-press code can therefore use mBbs and mReplyAdapter even if
        // the detail request fails or mID is 0.
        mBbs = new Bbs();
        mReplyAdapter = new CommentInDetailAdapter(mContext, mBbs.getReplyList());
        lv_replay.setAdapter(mReplyAdapter);
        mDeleteClickListener = new DeleteClickListener();
        mPullToRefreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        // The page is incremented before the request, and isLoadMore tells the
                        // handler to append the result.
                        mReplyCurretnIndex++;
                        isLoadMore = true;
                        loadReplyData(mReplyCurretnIndex);
                    }
                });

        lv_replay.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only comments whose userId matches the current user open the delete popup. The
                // handler returns true in every case, so the long press is consumed.
                if (position >= 0) {
                    if (mReplyAdapter.getItem(position).getUserId() == BbsDetailActivity.this.mUser.getUserId()) {
                        mDeletePosition = position;
                        popupWindow = new DeletePopupWindow(BbsDetailActivity.this, mDeleteClickListener, view);
                    }
                }
                return true;
            }
        });
    }

    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Called from back() and onBackPressed. Only when opened from a list (resultClass set) does it
     * copy the comment count, praise state, praise count and reply list into the caller's post and
     * return it with its position as RESULT_OK. Otherwise no result is set here.
     */
    public void encodeCallBackData() {
        if (null != resultClass) {
            mBbsInList.setCommentCount(mBbs.getCommentCount());
            mBbsInList.setPraised(mBbs.isPraised());
            mBbsInList.setPraiseCount(mBbs.getPraiseCount());
            mBbsInList.setReplyList(mBbs.getReplyList());
            Intent mIntent = new Intent();
            mIntent.putExtra("position", positonInList);
            mIntent.putExtra("bbs", mBbsInList);
            setResult(RESULT_OK, mIntent);
        }
    }

    /**
     * Requests reply page index for post mID; the answer comes back to the handler.
     */
    private void loadReplyData(int index) {
        ApiClient.GetBbsReplyList(mAppContext, mID, index, handler);
    }

    /**
     * Refreshes the existing avatar adapter with mPraiseList. Before any avatar adapter exists, it
     * builds one from mBbs's praise list instead.
     */
    private void refreshPraiseAdapter() {
        if (mPraiseImageAdapter != null) {
            mPraiseImageAdapter.refresh(mPraiseList, true);
        } else {
            mPraiseList = mBbs.getPraiseList();
            initPraiseList(mPraiseList);
        }
    }

    /**
     * The count labels show the size of mBbs's praise list, not of the parameter. A new adapter is
     * created on each call, and tapping it opens PraiseDetailActivity with the whole post.
     */
    protected void initPraiseList(List<PraiseBean> mPraiseList) {

        ButterKnife.apply(mPraiseViews, SETPRAISE, mBbs.getPraiseList().size());
        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
        mPraiseView.setAdapter(mPraiseImageAdapter);

        mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("bean", mBbs);
                intent.putExtras(data);
                startActivity(intent);
            }
        });
    }

    /**
     * The extras are checked in order. bbs plus position plus class means the screen was opened
     * from a list and will return results. DynamicInfo gives the id from its sourceId. bbs alone
     * gives only the id. With none of them mID stays 0, and a class name that cannot be loaded
     * leaves resultClass null.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("bbs") && intent.hasExtra("position") && intent.hasExtra("class")) {
            positonInList = intent.getIntExtra("position", -1);
            mBbsInList = (Bbs) intent.getSerializableExtra("bbs");
            try {
                resultClass = Class.forName(intent.getStringExtra("class"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            mID = mBbsInList.getPostsId();
        } else if (intent.hasExtra("DynamicInfo")) {
            DynamicInfo info = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
            mID = info.getSourceId();
        } else if (intent.hasExtra("bbs")) {
            mBbsInList = (Bbs) intent.getSerializableExtra("bbs");
            mID = mBbsInList.getPostsId();
        }

    }

    public void addOrCanclePraise() {
        ApiClient.AddOrCanclePraise(mAppContext, mBbs, 2, handler);
    }

    /**
     * Starts loading: reply page 1, a progress dialog, then the detail request. When mID is 0 all
     * of this is skipped and the screen keeps its empty state.
     */
    private void init() {
        if (mID == 0) {
            return;
        }
        mReplyCurretnIndex = 1;
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.GetBbsDetail(mAppContext, mID, handler);
    }

    public void back() {
        encodeCallBackData();
        finish();
    }

    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    //发表回复
    public void postReply(String replyContent) {

        // Builds a Comment of type 1 for the current user and sends it for mBbs. The add time is
        // written as /Date(...)/ from the current millis and the offset that pattern Z gives.
        replyContent = replyContent + " ";
        if (StringUtils.isBlank(replyContent)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }

        Comment mComment = new Comment();
        mComment.setUserId(mUser.getUserId());
        mComment.setTrueName(mUser.getTrueName());
        mComment.setType(1);
        mComment.setContent(replyContent);

        SimpleDateFormat df = new SimpleDateFormat("Z");
        String timezone = TimeUtils.getCurrentTimeInString(df);
        mComment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + timezone + ")/");

        ApiClient.AddComment(mAppContext, mBbs, mComment, handler);
    }

    /**
     * 切换回复布局的可见或者不可见
     *
     * @param isReset 为true时直接隐藏回复布局
     */
    protected void toggleReplayLayout(boolean isReset) {
        //首先隐藏键盘
        //然后布局隐藏
        if (isReset) {
            // The reset path hides the input and moves focus to the reply list, so the text field
            // gives up focus.
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
            lv_replay.setFocusable(true);
            lv_replay.setFocusableInTouchMode(true);
            lv_replay.requestFocus();
            return;
        }

        // A hidden layout is shown and its text field focused, and the keyboard is requested on a
        // Timer thread after 308 ms. A visible layout is hidden together with the keyboards.
        if (mInputLayout.getVisibility() == View.GONE) {
            mInputLayout.setVisibility(View.VISIBLE);
            emojiFragment.mEt.setFocusable(true);
            emojiFragment.mEt.setFocusableInTouchMode(true);
            emojiFragment.mEt.requestFocus();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(emojiFragment.mEt, 0);
                }
            }, 308);
        } else {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only posts with origin type 1 open BbsChangeActivity with this post id. Other posts show a
     * notice dialog whose button only closes it.
     */
    public void change() {
        if (mOriginType == 1) {
            Intent intent = new Intent(mContext, BbsChangeActivity.class);
            intent.putExtra("fromBbsDetailActivity", true);
            intent.putExtra("mID", mID);
            startActivity(intent);
        } else {
            new MeAlertDialog(mContext).builder2()
                    .setTitle("温馨提示")
                    .setMessage("该帖子是电脑端添加的，请到电脑端进行修改！")
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show2();
        }
    }

    /**
     * The reply count toggles the input layout, and both praise labels send the same praise toggle
     * request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_replay:
                toggleReplyLayout();
                break;
            case R.id.tv_zan:
                addOrCanclePraise();
                break;
            case R.id.tv_zan2:
                addOrCanclePraise();
                break;
            default:
                break;
        }
    }

    /**
     * The back key also hands the updated post to the caller before the screen closes.
     */
    @Override
    public void onBackPressed() {
        encodeCallBackData();
        super.onBackPressed();
    }

    @Override
    public void onClickSendButton(Editable source) {
        postReply(source.toString());
        source.clear();
    }


    @Override
    public void onClickFlagButton() {

    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Deletes the comment that was long-pressed, passing the whole reply list along with
            // it, then closes the popup.
            if (v.getId() == R.id.tv_delete) {
                System.out.println("delete");
                ApiClient.DeleteComment(mAppContext, mBbs.getReplyList().get(mDeletePosition), mBbs.getReplyList(), handler);
                closePopupWindow();
            }
        }
    }

    /**
     * Both praise labels get the same icon and text colour from isPraised: the praised icon in
     * orange when true, the plain icon in grey otherwise.
     */
    private void setZan(Bbs bbs) {
        if (bbs.isPraised()) {
            tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }

        tv1.setTextColor(Color.parseColor(bbs.isPraised() ? "#FF7124" : "#666666"));
        tv2.setTextColor(Color.parseColor(bbs.isPraised() ? "#FF7124" : "#666666"));
    }


    ////////////////////////////////////////////////////////////////////////////////
    //删除
    ////////////////////////////////////////////////////////////////////////////////
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        /**
         * Clicking the delete icon opens a confirmation dialog that reports back to this listener.
         */
        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment dialog = new DSLVDeleteDialogFragment();
            dialog.setOnDiaLogClick(this);
            dialog.show(getFragmentManager(), "");
        }

        /**
         * Confirming sends DeletePost for the whole post with an empty list, and the handler's
         * delete result closes the screen.
         */
        @Override
        public void yes() {
            ArrayList list = new ArrayList<>();
            ApiClient.DeletePost(mAppContext, mBbs, list, handler);
        }

        @Override
        public void no() {
        }
    }
}
