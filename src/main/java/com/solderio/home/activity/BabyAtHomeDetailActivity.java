/*
 * Shows one home-growth post in detail: content, media, attachments, praise avatars, a paged reply
 * list with an emoji input box, and a growth evaluation table. onCreate binds views and builds
 * three AppHandlers, then decodeIntent takes the post id from the intent and requests page 1. The
 * detail handler fills the UI and replies, then asks for praises. initUI starts a chain in which
 * mHandler3 loads the evaluation list and mHandler4 builds table rows into res. Reply, praise,
 * delete and download requests report to the same handler, and leaving through back writes changes
 * to the result.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableItemShow0;
import com.solderio.home.customtable.CustomTableItemShow1;
import com.solderio.home.customtable.CustomTableItemShow2;
import com.solderio.home.customtable.CustomTableItemShow7;
import com.solderio.home.customtable.CustomTableShowAdapter;
import com.solderio.home.customtable.GetBabyEvaluationByBidBean;
import com.solderio.home.customtable.RecordListBean;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyWebViewInDetail;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyAtHomeDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener, OnSendClickListener {
    /**
     * Static, so it holds the AppHandler built by the most recent initHandler call. Every
     * ApiClient request and the VideoAndAudioAdapter here are given this value, and all their
     * replies arrive in its dispatchMessage.
     */
    private static Handler handler;
    public String regulaStr="(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";

    /**
     * Public so the view injector can assign it. The same goes for mListView, mTitle,
     * mInputLayout, questionnaire_pull and tv_change, which must be set before initView and
     * initPullToRefreshView run.
     */
    public PullToRefreshScrollView PullToRefreshScrollView;
    public CircularImage mAvatarView;
    public ImageView mDelView;
    public TextView mTureNameView;
    public TextView mTimeView;
    public TextView mReplyCountView;
    public MyWebViewInDetail mContentView;
    public ListViewForScrollView mListView;
    public TextView mZanCountView;
    public TextView mTitle;
    public RelativeLayout mInputLayout;
    public RecyclerView questionnaire_pull;
    private CommentInDetailAdapter mReplyAdapter;
    protected GrowthHome mReplyBean;

    /**
     * 当前点击删除的回复位置
     */
    protected int mDeletePosition;
    private RecyclerView mAttachFileView;
    private ListViewForScrollView lv_video, lv_audio;
    protected DeletePopupWindow popupWindow;
    private RecyclerView mPraiseView;
    private CircularImageAdapterNew mPraiseImageAdapter;
    private List<PraiseBean> mPraiseList;
    private TextView mZanCountView2;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;
    public ImageView mWeatherView;
    private Context mContext;
    private AppHandler mHandler3;
    private AppHandler mHandler4;
    private CustomListBean customListBean;
    /**
     * Evaluation list from the last mHandler3 reply; it is scanned for the entry whose id equals
     * mBabyEvaluationid.
     */
    private List<CustomListBean.DataBean> customListBeanData = null;
    private CustomTableShowAdapter customTableAdapter;
    /**
     * Evaluation id taken from the post's CustomTableSaveBean in initUI. With 0 no entry is marked
     * selected, but the detail request is still sent with that id.
     */
    private int mBabyEvaluationid = 0;
    private String mBabyEvaluaTitle;
    /**
     * Record string from the post, handed to the table adapter after each mHandler4 reply. It
     * starts empty, so the adapter built in initView receives an empty string.
     */
    private String mRecord = "";
    /**
     * Header rows built by mHandler3, here the selected evaluation's name row; mHandler4 copies
     * them to the front of res before adding table rows.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * The list the table adapter displays. It is cleared and rebuilt on each mHandler4 reply and
     * always starts with the contents of resList.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private RecordListBean recordListBean = new RecordListBean();
    public TextView tv_tag;
    private boolean isLoadMore;
    private KJEmojiFragment emojiFragment;
    public TextView tv_change;
    /**
     * toChange opens the editor only when this is 1; it is set from the loaded post in initUI.
     */
    private int mOriginType =0;//文章来源类型，1为手机端添加

    /**
     * The call order matters. inject must fill the view fields before initPullToRefreshView and
     * initView use them, and initHandler must create handler before decodeIntent passes it to
     * requests. initHeaderView must load the drawables and count views that setZan uses inside
     * decodeIntent, and initPullToRefreshView creates the mHome that decodeIntent writes the id
     * into.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_home_detail);
        mContext = this;
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so finishActivtiy receives MyEvent posts
        // only while the activity exists.
        EventBus.getDefault().register(this);
        isLoadMore = false;
        initHandler();
        initHeaderView();
        initPullToRefreshView();//初始化回复pull
        initView();//初始化成长表pull
        decodeIntent();
        initCopy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted MyEvent. The activity finishes only when the event's
     * flag for this screen is set, and no result data is written back on that path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivtiy(MyEvent messageEvent) {
        if (messageEvent.isFinishBabyAtHomeDetailActivity())
            this.finish();
    }

    /**
     * Sets up the evaluation table list and places a KJEmojiFragment in the rl_reply container,
     * which is the input layout that toggleReplayLayout shows and hides.
     */
    private void initView() {
        //初始化自定义成长表adapter
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        // With nested scrolling off, the RecyclerView does not scroll by itself and moves with the
        // outer pull-to-refresh scroll view.
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        mTitle.setText(AppConfig.MENU_BABYHOME);

        // emojiFragment must exist before toggleReplayLayout runs, since that method calls into it
        // and into its edit box mEt.
        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_reply, emojiFragment)
                .commit();
    }
    private DeleteClickListener mDeleteClickListener;

    /**
     * 初始化视图和事件
     */
    private void initPullToRefreshView() {
        // mHome is created before any data arrives, so decodeIntent can set its id and the click
        // handlers have a non-null post to send.
        mHome = new GrowthHome();

        // Only a pull up from the bottom refreshes. Each pull requests page mReplyCurretnIndex,
        // which the detail handler advances after a non-empty page, so the pull acts as load-more.
        PullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // This adapter wraps mReplyList; initReplyList later swaps in a new adapter over the same
        // list when page 1 arrives.
        mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);

        mListView.setAdapter(mReplyAdapter);

        mDeleteClickListener = new DeleteClickListener();

        PullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(mReplyCurretnIndex);
            }
        });

        // Only replies whose user id matches the current user open the delete popup. The position
        // is saved in mDeletePosition because DeleteClickListener reads it when delete is pressed.
        // The listener returns true in every case, so a long press on another user's reply is also
        // consumed.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

                // 只有自己的回复才弹出删除
                if (position >= 0
                        && mReplyList.get(position).getUserId() == mUser
                        .getUserId()) {
                    mDeletePosition = position;
                    popupWindow = new DeletePopupWindow(
                            BabyAtHomeDetailActivity.this,
                            mDeleteClickListener, view);
                }

                return true;
            }
        });
    }

    //初始化头部视图
    private void initHeaderView() {
        // These header views are looked up by id rather than injected. The reply count and both
        // praise counters send their clicks to this activity's onClick.
        mTureNameView = (TextView) findViewById(R.id.tv_publishPeople);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        mReplyCountView = (TextView) findViewById(R.id.tv_replay);
        mWeatherView = (ImageView) findViewById(R.id.iv_weather);
        mReplyCountView.setOnClickListener(this);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
        mDelView = (ImageView) findViewById(R.id.iv_del);
        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Both drawables are loaded once here and setZan switches between them, so this must run
        // before any setZan call.
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);
        mZanCountView = (TextView) findViewById(R.id.tv_zan);
        mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
        mZanCountView.setOnClickListener(this);
        mZanCountView2.setOnClickListener(this);
        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // Praise avatars are laid out in a grid of 8 columns.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));
    }

    private Drawable zanDrawable;
    private Drawable noZanDrawable;

    /**
     * 加载数据
     */
    private void decodeIntent() {
        // Resets the reply page to 1, shows the loading dialog and takes the post id from the
        // first matching extra, in this order: home with position, DynamicInfo, home alone,
        // TaskBabyId. If none is present, no request is made and the dialog closes at once.
        // Otherwise the detail handler closes it on its first message.
        Intent intent = getIntent();
        intent.getExtras();
        mReplyCurretnIndex = 1;
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // Only this branch records positonInList and fills the audio/video list before the detail
        // arrives. In the other branches positonInList keeps its default 0.
        if (intent.hasExtra("home") && intent.hasExtra("position")) {
            positonInList = intent.getIntExtra("position", -1);
            mGrowthHomeInList = (GrowthHome) intent.getSerializableExtra("home");
            mId = mGrowthHomeInList.getId();
            // Paints the praise state from the caller's copy of the post before the server copy
            // replaces it.
            setZan(mGrowthHomeInList);
            mHome.setId(mId);

            //设置视频和本地语音
            lv_video.setVisibility(View.VISIBLE);
            lv_video.setAdapter(new VideoAndAudioAdapter(mContext, mGrowthHomeInList.getAudioList(), handler));//设置音频
            initData(mReplyCurretnIndex);
        } else if (intent.hasExtra("DynamicInfo")) {

            DynamicInfo dynamicInfo = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
            mId = dynamicInfo.getSourceId();
            mHome.setId(mId);

            initData(mReplyCurretnIndex);

        } else if (intent.hasExtra("home")) {

            // mGrowthHomeInList is set in both home branches, and that is what later lets
            // encodeCallBackData return the updated post.
            mGrowthHomeInList = (GrowthHome) intent.getSerializableExtra("home");
            setZan(mGrowthHomeInList);
            mId = mGrowthHomeInList.getId();
            mHome.setId(mId);

            initData(mReplyCurretnIndex);
        }
        else if (intent.hasExtra("TaskBabyId")) {
            // The extra is read as a string and parsed, so a non-numeric value throws
            // NumberFormatException.
            mId = Integer.parseInt(intent.getStringExtra("TaskBabyId"));

            initData(mReplyCurretnIndex);

        } else
            dismissDialog(progressDialog);
    }

    /**
     * Index of the post in the caller's list, sent back under "position" in both result intents.
     */
    private int positonInList;
    /**
     * Caller's copy of the post. It is null when the screen opens from DynamicInfo or TaskBabyId,
     * and then no RESULT_OK data is returned.
     */
    private GrowthHome mGrowthHomeInList;
    /**
     * The post as last loaded from the server. It is replaced on each successful detail reply and
     * is used by every reply, praise and delete request.
     */
    private GrowthHome mHome;
    /**
     * Post id sent with each detail request.
     */
    private int mId;
    /**
     * 回复列表
     */
    private List<Comment> mReplyList = new ArrayList<Comment>();
    /**
     * 当前回复页
     */
    protected int mReplyCurretnIndex;
    /**
     * Loading dialog from decodeIntent; the detail handler dismisses it on any message it
     * receives.
     */
    private DialogFragment progressDialog;

    /**
     * 初始化 成长表评估 handler
     */
    private void initHandler() {
        //  成长表名称
        mHandler3 = new AppHandler(mContext) {
            // mHandler3 handles the reply to initCustomTableList. Each handler here overrides
            // dispatchMessage rather than handleMessage and calls super at the end, so its switch
            // runs first and AppHandler still sees every message afterwards.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // msg.obj is parsed as JSON into CustomListBean. resList is cleared first so a
                    // repeated reply does not stack header rows.
                    case 269484032: {
                        Debug.e("mHandler3", msg.obj + "");
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();

                        resList.clear();

                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }

                        // Only an entry whose id equals mBabyEvaluationid is marked selected and
                        // becomes a CustomTableItemShow7 header. With id 0 no header is added, and
                        // duplicate matching ids would each add one.
                        if (customListBeanData.size() > 0) {
                            if (mBabyEvaluationid != 0) {
                                for (int i = 0; i < customListBeanData.size(); i++) {
                                    CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                    int babyEvaluationid = dataBean.getBabyEvaluationid();

                                    if (mBabyEvaluationid == babyEvaluationid) {
                                        dataBean.setSelecter(true);
                                        mBabyEvaluaTitle = dataBean.getName();

                                        CustomTableItemShow7 customTableItemShow7 = new CustomTableItemShow7(dataBean, true);
                                        resList.add(customTableItemShow7);

                                    }
                                }
                            }
                        }

                        // res is appended to here, not cleared. mHandler4 clears it and re-adds
                        // resList, so the header rows end up once at the front.
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }

                        // The detail request is chained from here, so mHandler4 runs after resList
                        // is built; it is sent even when no entry matched.
                        initCustomTableDetail(mBabyEvaluationid);

                    }
                    break;

                    // The two other codes show msg.obj as a long toast.
                    case 269484033:
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        //  成长表内容
        mHandler4 = new AppHandler(mContext) {
            // mHandler4 turns the selected evaluation into the table rows shown under the header.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {

                        Debug.e("mHandler4", msg.obj + "");

                        // res is rebuilt from scratch: it is cleared, the header rows from resList
                        // are put back, and the table rows are appended below them.
                        res.clear();

                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }

                        res.addAll(resList);

                        GetBabyEvaluationByBidBean babyEvaluationByBidBean = JsonUtil.json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class);
                        GetBabyEvaluationByBidBean.DataBean data = babyEvaluationByBidBean.getData();
                        if (data != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList = data.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = data.getProjectList();
                            // level rises to 2 when any project has items and to 3 when any item
                            // has sub-items. It never drops back, so one deep project sends the
                            // whole table through the else branch.
                            int size = projectList.size();

                            //  level 1  只有类目 无项目与指标
                            //  level 2  类目和项目
                            //  level 3  类目 项目 和 指标
                            int level = 1;
                            for (int i = 0; i < size; i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList = projectListBean.getItemList();

                                if (itemList != null && itemList.size() > 0) {
                                    level = 2;

                                    for (int j = 0; j < itemList.size(); j++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemList.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList2 =
                                                itemListBeanX.getItemList();
                                        if (itemList2 != null && itemList2.size() > 0) {
                                            level = 3;

                                        }
                                    }

                                }
                            }
                            // With no items anywhere, each project gets its own copy of the level
                            // list, and all projects go into one CustomTableItemShow0 row numbered
                            // 0 with type 1.
                            if (level == 1) {
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, projectListBean);
                                    projectListBean.setLevelList(levelListBeans);
                                    projectList.set(i, projectListBean);
                                    projectList.get(i).setLevelList(levelListBeans);
                                }
                                Debug.e("CustomTableItemShow0执行", projectList.toString());
                                CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList, null, 0, 1);
                                res.add(customTableItemShow0);
                            } else {

                                // Projects that have items are numbered by a, and each adds a
                                // CustomTableItemShow0 row; within a project, b numbers the items
                                // that have sub-items. Example: with projects A (no items) and B
                                // (item x with sub-items, item y without), A is set aside. B gives
                                // a Show0 row numbered 1, x gives a Show1 numbered 1 plus a Show2
                                // of its sub-items, and y is grouped into one Show1 numbered b+1 =
                                // 2. Finally A goes into a Show0 numbered a+1 = 2.
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectListBeans = new ArrayList<>();
                                int a = 0;
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList =
                                            projectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXes = new ArrayList<>();
                                    if (itemList != null && itemList.size() > 0) {
                                        a++;
                                        int b = 0;
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null, null, a, 2);
                                        res.add(customTableItemShow0);

                                        for (int j = 0; j < itemList.size(); j++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemList.get(j);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList2 =
                                                    itemListBeanX.getItemList();
                                            if (itemList2 != null && itemList2.size() > 0) {
                                                b++;
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemListBeanX, null, null, b, 3);
                                                res.add(customTableItemShow1);

                                                // Only the first sub-item gets the level list copied
                                                // here, and the whole itemList2 is then passed as
                                                // one CustomTableItemShow2 row.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans =
                                                        getLevelListBeans(levelList, itemList2.get(0));

                                                itemList2.get(0).setLevelList(levelListBeans);

                                                CustomTableItemShow2 customTableItemShow2 = new CustomTableItemShow2(null, itemList2, null, 0, 3);
                                                res.add(customTableItemShow2);

                                            } else {
                                                // Items without sub-items are collected and shown
                                                // together after this project's other rows.
                                                itemListBeanXes.add(itemListBeanX);
                                            }

                                        }

                                        if (itemListBeanXes.size() > 0) {
                                            for (int j = 0; j < itemListBeanXes.size(); j++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemListBeanXes.get(j);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList,
                                                        itemListBeanX);
                                                itemListBeanX.setLevelList(levelListBeans);

                                                itemListBeanXes.set(j, itemListBeanX);

                                                itemListBeanXes.get(j).setLevelList(levelListBeans);
                                            }
                                            Debug.e("CustomTableItemShow1执行", projectListBeans.toString());

                                            // The group's number continues after the b numbered
                                            // items, or is 0 when there were none.
                                            if (b > 0) {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, itemListBeanXes, null, b +
                                                        1, 2);
                                                res.add(customTableItemShow1);
                                            } else {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, itemListBeanXes, null, 0,
                                                        2);
                                                res.add(customTableItemShow1);
                                            }
                                        }

                                    } else {
                                        // Projects without items are collected and shown as one
                                        // row after all numbered projects.
                                        projectListBeans.add(projectListBean);
                                    }

                                }

                                if (projectListBeans.size() > 0) {
                                    for (int j = 0; j < projectListBeans.size(); j++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectListBeans.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList,
                                                projectListBean);
                                        projectListBean.setLevelList(levelListBeans);

                                        projectListBeans.set(j, projectListBean);

                                        projectListBeans.get(j).setLevelList(levelListBeans);
                                    }
                                    Debug.e("CustomTableItemShow0执行", projectListBeans.toString());

                                    // Numbered a+1 when numbered projects came before it,
                                    // otherwise 0.
                                    if (a > 0) {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListBeans, null, a + 1,
                                                1);
                                        res.add(customTableItemShow0);
                                    } else {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListBeans, null, 0, 1);
                                        res.add(customTableItemShow0);
                                    }
                                }
                            }

                        }

                        // The adapter receives the record bean and mRecord, then redraws once with
                        // the rebuilt res.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();

                    }
                    break;

                    case 269484033:
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        // The detail handler. For every message it first closes the loading dialog and ends any
        // running pull-to-refresh, so both are reset whatever the outcome.
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {

                if (progressDialog != null)
                    dismissDialog(progressDialog);

                if (PullToRefreshScrollView != null
                        && PullToRefreshScrollView.isRefreshing()) {
                    PullToRefreshScrollView.onRefreshComplete();
                }

                switch (msg.what) {
                    // Page 1 builds the UI and replaces mReplyList, while later pages append to
                    // it. The index moves on only after a non-empty page, so pulling again after
                    // an empty page asks for the same page. Each success also requests the praise
                    // list.
                    case 269484032: // 详情加载成功

                        if (msg.obj instanceof GrowthHome) {
                            mHome = (GrowthHome) msg.obj;
                            List<Comment> commentList = mHome.getReplyList();

                            if (mReplyCurretnIndex == 1) {
                                initUI(mHome);
                                // 把数据放到回复数组中
                                mReplyList.clear();
                                mReplyList.addAll(commentList);
                            } else {
                                mReplyList.addAll(commentList);
                            }

                            if (commentList.size() != 0) {
                                mReplyCurretnIndex++;
                            }

                            mReplyAdapter.notifyDataSetChanged();

                            // 获取点赞列表
                            ApiClient.GetPraiseList(mAppContext, mHome, 1, 9, handler);
                        }

                        break;
                    case 269484033: // 详情加载失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;

                    // The new count and the comment are taken from mHome. The first comment in its
                    // reply list is put at the top of mReplyList, and the input box is then
                    // hidden.
                    case 269484048: // 回复成功
                        ToastUtils.show(mContext, "回复成功");
                        mReplyCountView.setText(mHome.getCommentCount() + "");

                        if (mHome.getReplyList().size() > 0) {
                            Comment comment = mHome.getReplyList().get(0);
                            mReplyList.add(0, comment);
                            mReplyAdapter.notifyDataSetChanged();

                        }
                        toggleReplayLayout(true);
                        break;
                    case 269484049: // 回复失败

                        ToastUtils.show(mContext, "回复失败");

                        break;
                    // The count is decremented locally rather than reloaded, and the toast shows
                    // msg.obj when it is not blank.
                    case 269549584: // 删除回复成功
                        mHome.setCommentCount(mHome.getCommentCount() - 1);
                        mReplyCountView.setText(mHome.getCommentCount() + "");
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                        : (String) msg.obj);

                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585: // 删除回复失败
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);

                        break;
                    // When the screen was opened from BabyAtHomeActivity, result code 1001 with
                    // the list position is set before finish. back() is not used here, so
                    // encodeCallBackData does not overwrite that result.
                    case 269484304: // 删除帖子成功

                        if (getIntent().getBooleanExtra("fromBabyAtHomeActivity", false)) {
                            Intent intent = new Intent(mContext,
                                    BabyAtHomeActivity.class);
                            intent.putExtra("position", positonInList);
                            BabyAtHomeDetailActivity.this.setResult(1001,
                                    intent);
                        }

                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                        : (String) msg.obj);
                        finish();

                        break;
                    case 269484305: // 删除帖子失败
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);

                        break;
                    // The HandlerBean carries the server text and the post, and its praise list
                    // feeds the avatar adapter, which is created once and refreshed afterwards.
                    // Counts, icon and toast wording come from mHome's praised flag at this point,
                    // and a blank server text falls back to the default wording.
                    case 269484288: { // 点赞/取消赞成功
                        HandlerBean bean = (HandlerBean) msg.obj;
                        String json = bean.getMsg();
                        GrowthHome homeTemp = (GrowthHome) bean.getObject();
                        homeTemp.setPraiseCount(homeTemp.getPraiseCount());
                        mPraiseList = homeTemp.getPraiseList();

                        if (mPraiseImageAdapter == null) {
                            mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);

                            mPraiseView.setAdapter(mPraiseImageAdapter);

                            mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", mHome);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }

                        mPraiseImageAdapter.refresh(mPraiseList, true);
                        mZanCountView.setText(mHome.getPraiseCount() + "");
                        mZanCountView2.setText(mHome.getPraiseCount() + "");
                        setZan(mHome);
                        if (mHome.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(json) ? "点赞成功" : json);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(json) ? "取消赞成功" : json);
                        }
                    }
                    break;
                    case 269484289: // 点赞失败
                        ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;

                    // Unlike the toggle case, a new adapter is built every time from mHome's
                    // praise list. Tapping an avatar opens PraiseDetailActivity with mHome.
                    case 269488128: { // 点赞列表加载成功
                        mPraiseList = mHome.getPraiseList();

                        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);

                        mPraiseView.setAdapter(mPraiseImageAdapter);

                        mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", mHome);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        setZan(mHome);
                    }
                    break;

                    // A blank path is reported as a failure. The break leaves the switch, so
                    // super.dispatchMessage still runs.
                    case 269488400: { // 附件下载成功

                        String localPath = (String) msg.obj;

                        if (StringUtils.isBlank(localPath)) {
                            ToastUtils.show(mContext, "下载失败");
                            break;
                        }

                        ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");

                        mAppContext.openAttachFile(localPath);

                    }
                    break;
                    case 269488401: // 附件下载失败
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    case 269549841:
                        dismissDialog(progressDialog);
                        break;
                }

                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 退出当前activity时，返回给homeList的数据修改
     */
    public void encodeCallBackData() {
        // Acts only when the caller passed a post. The comment count, reply list, praised flag and
        // praise count are copied from the loaded state and returned with RESULT_OK and the list
        // position. Both back() and onBackPressed call this before finishing.
        if (mGrowthHomeInList != null) {
            mGrowthHomeInList.setCommentCount(mHome.getCommentCount());
            mGrowthHomeInList.setReplyList(mReplyList);
            mGrowthHomeInList.setPraised(mHome.isPraised());
            mGrowthHomeInList.setPraiseCount(mHome.getPraiseCount());

            Intent intent = new Intent(mContext, BabyAtHomeActivity.class);
            intent.putExtra("position", positonInList);
            intent.putExtra("home", mGrowthHomeInList);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Fills the header and body from the loaded post and starts the evaluation table requests. The
     * detail handler runs it only for page 1.
     */
    protected void initUI(GrowthHome home) {
        mOriginType = home.getOriginType();
        // The edit entry is shown only to the post's author.
        if (home.getUserId() == mUser.getUserId()) {
            tv_change.setVisibility(View.VISIBLE);
        }else{
            tv_change.setVisibility(View.GONE);
        }
        CustomTableSaveBean customTable = home.getCustomTableSaveBean();

        // These two values must be set before initCustomTableList, because mHandler3 and mHandler4
        // read them when their replies arrive.
        mBabyEvaluationid = customTable.getBabyEvaluationid();
        mRecord = customTable.getRecord();

        initCustomTableList();//初始化成长表

        mImageLoader.displayImage(home.getAvatarImg(), mAvatarView,
                mAppContext.getOptions(1));
        mTureNameView.setText(mResources.getString(
                R.string.poster_name_age, home.getTrueName(),
                home.getAge() + ""));
        // Ids 1 and 2 set mParent; other ids leave it empty.
        if (home.getParentId() == 1) {
            mParent = "爸爸";
        } else if (home.getParentId() == 2) {
            mParent = "妈妈";
        } else {
            mParent = "";
        }
        mTimeView.setText(home.getTrueName()
                + mParent
                + "发布于"
                + StringUtilsExt.parseJsonDate3(home
                .getCreateTime()));
        mWeatherView.setImageResource(getWeatherResId(home.getWeatherId()));
        // The tag row is hidden when the tag is empty, but its text is set in both cases.
        tv_tag.setVisibility((home.getTagName().isEmpty()) ? View.GONE : View.VISIBLE);
        tv_tag.setText("#" + home.getTagName());
        //设置视频和本地语音
        lv_video.setVisibility(View.VISIBLE);
        // The audio/video list is rebuilt from the loaded post, replacing any list decodeIntent
        // set from the caller's copy.
        lv_video.setAdapter(new VideoAndAudioAdapter(mContext, home.getAudioList(), handler));

        mReplyCountView.setText(home.getCommentCount() + "");
        mZanCountView.setText(home.getPraiseCount() + "");
        mZanCountView2.setText(home.getPraiseCount() + "");
        mContentView.setMyWebViewClient(mContext);
        mContentView.setContent(home.getContent());
        // The delete icon gets its handler only on the author's post. The request is sent with an
        // empty image-id list and reports to the detail handler.
        if (home.getUserId() == mUser.getUserId()) {
            mDelView.setVisibility(View.VISIBLE);
            mDelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<Integer> imgIds = new ArrayList<Integer>();
                    ApiClient.DeletePost(mAppContext, mHome, imgIds, handler);
                }
            });
        }
        // A null attachment list hides the view. Otherwise the adapter wraps home.list directly,
        // and clicks index into that same list.
        if (home.list != null) {
            mAttachFileList = home.list;

            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);//这里设置适配器

            mAttachFileView.setAdapter(mAttachViewAdapter);

            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    String cacheStr;
                    AttachFile attachFile = mAttachFileList.get(position);
                    String filePath = attachFile.getFilePath();

                    if (filePath.endsWith(".mp4")) {//是视频
                        if (!filePath.startsWith("http")) {
                            if (!filePath.startsWith("/Upload")) {
                                cacheStr = ImageDownloader.Scheme.FILE.wrap(filePath);
                            } else {
                                cacheStr = URLs.IMAGE_HTTP_PREFIX + filePath;
                            }
                        } else {
                            cacheStr = filePath;
                        }

                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：",cacheStr);
                        Intent intent = new Intent(mContext, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", cacheStr);
                        bundle.putString("videoName", "");
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        // Other files open from their local path once downloaded. Otherwise a
                        // download starts with the detail handler as target, and its download
                        // cases open the file or report failure.
                        if (attachFile.isDownload()) {
                            mAppContext.openAttachFile(attachFile.getLocalPath());

                        } else {
                            FileDownloadManagerUtils.builder()
                                    .setFragmentActivity(BabyAtHomeDetailActivity.this)
                                    .setTypeToCaoZuo(1)
                                    .setDownloadFile(attachFile.getFilePath(), attachFile, handler)
                                    .setPermission(PermissionUtils.DUXIE);
                        }
                    }
                }
            });
        } else {
            mAttachFileView.setVisibility(View.GONE);
        }

        new TextIsSelectableUtils(tv_tag, mContext);
        new TextIsSelectableUtils(mTitle, mContext);
        new TextIsSelectableUtils(mTureNameView, mContext);

        initReplyList();
    }

    /**
     * Every page load goes through here with the current mId, and the reply comes back to the
     * detail handler.
     */
    private void initData(int currentIndex) {
        ApiClient.GetGrowthAtHomeDetail(mAppContext, currentIndex, mId, handler);
    }

    private String mParent;


    /**
     * Bound to tv_back by the view injector. Like onBackPressed, it writes the result before
     * finishing.
     */
    public void back() {
        encodeCallBackData();
        finish();
    }

    /**
     * Bound to tv_change. A post of origin type 1 opens BabyAtHomePubLishActivity with mHome. Any
     * other type shows a dialog whose only button just closes it.
     */
    public void toChange() {
        if (mOriginType==1){
            Intent intent = new Intent(this, BabyAtHomePubLishActivity.class);
            intent.putExtra("homeBean", mHome);
            startActivity(intent);
        }else {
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

    @Override
    public void onBackPressed() {
        encodeCallBackData();
        super.onBackPressed();
    }

    /**
     * 提交回复内容
     *
     * @param content
     */
    public void postReply(String content) {
        // A space is appended before the blank check, and the text with the space is what gets
        // sent.
        content = content + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }

        // The comment carries the current user and type 3. Its time string is "/Date(" + current
        // milliseconds + "+" + the zone text from pattern Z + ")/".
        Comment comment = new Comment();// 发表回复
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        comment.setType(3);

        SimpleDateFormat df = new SimpleDateFormat("Z");
        String timeZone = TimeUtils.getCurrentTimeInString(df);
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"
                + timeZone + ")/");
        ApiClient.AddComment(mAppContext, mHome, comment, handler);
    }

    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    /**
     * When isHide is true, or the input box is already visible, the keyboard and the box are
     * hidden. Otherwise the box is shown, its edit text is focused, and the soft keyboard is
     * requested 308 ms later from a Timer task.
     */
    protected void toggleReplayLayout(boolean isHide) {
        if (isHide) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else if (mInputLayout.getVisibility() == View.GONE) {
            mInputLayout.setVisibility(View.VISIBLE);
            emojiFragment.mEt.setFocusable(true);
            emojiFragment.mEt.setFocusableInTouchMode(true);
            emojiFragment.mEt.requestFocus();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(emojiFragment.mEt, 0);
                }
            }, 308);
        } else {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from initUI, which runs only while the page index is 1, so in the shown flow a
     * new adapter is always built over mReplyList.
     */
    protected void initReplyList() {
        if (mReplyCurretnIndex == 1) {
            mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
            mListView.setAdapter(mReplyAdapter);
        } else {
            mReplyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Dismisses the delete popup only if it exists and is showing, so calling it with no popup
     * does nothing.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Handles clicks inside the delete popup. tv_delete deletes the reply at mDeletePosition, the
     * position saved by the long-click handler, passes mReplyList along and then closes the popup.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tv_delete:
                    ApiClient.DeleteComment(mAppContext,
                            mReplyList.get(mDeletePosition), mReplyList, handler);
                    BabyAtHomeDetailActivity.this.closePopupWindow();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The reply count toggles the input box. Both praise counters send the same praise-toggle
     * request, and its result arrives in the detail handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_replay: // 小回复
                toggleReplyLayout();
                break;
            case R.id.tv_zan:
                ApiClient.AddOrCanclePraise(mAppContext, mHome, 9, handler);
                break;
            case R.id.tv_zan2:
                ApiClient.AddOrCanclePraise(mAppContext, mHome, 9, handler);
                break;
        }
    }

    @Override
    public void onClickFlagButton() {


    }

    @Override
    public void onClickSendButton(Editable text) {
        // The editor is cleared right after the request is issued, before any result comes back.
        postReply(text.toString());
        text.clear();
    }

    /**
     * Both praise counters always show the same state: the zan_pr icon with #FF7124 text when
     * praised, and zan_no with #666666 otherwise.
     */
    private void setZan(GrowthHome home) {
        if (home.isPraised()) {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mZanCountView.setTextColor(Color.parseColor(!home.isPraised() ? "#666666" : "#FF7124"));
        mZanCountView2.setTextColor(Color.parseColor(!home.isPraised() ? "#666666" : "#FF7124"));
    }

    /**
     * Makes a fresh copy of every level and its sub-list, stamping each copy's
     * EvaluationLevelPingid with the project's item evaluation id as text, so each project gets
     * its own level objects. Example: id 12 puts "12" on every copied level and sub-level. An
     * empty levelList gives an empty list.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemListBean) {

        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanX = new ArrayList<>();
        for (int j = 0; j < levelList.size(); j++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(j);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean2.setLevelName(levelListBean.getLevelName());

            levelListBean2.setEvaluationLevelPingid(itemListBean.getItemEvaluationid() + "");
            levelListBean2.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean2.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean2.setIsChanged(levelListBean.isIsChanged());
            levelListBean2.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean2.setParentid(levelListBean.getParentid());
            levelListBean2.setSortNo(levelListBean.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(i);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean2.setLevelName(listBean.getLevelName());

                listBean2.setEvaluationLevelPingid(itemListBean.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());

                list2.add(listBean2);
            }
            levelListBean2.setList(list2);
            levelListBeanX.add(levelListBean2);
        }
        return levelListBeanX;
    }

    /**
     * The same copy for an item. This overload also stores the copies on the item itself before
     * returning them.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX
                                                                                              itemListBeanX2) {

        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanX = new ArrayList<>();
        for (int j = 0; j < levelList.size(); j++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(j);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean2.setLevelName(levelListBean.getLevelName());

            levelListBean2.setEvaluationLevelPingid(itemListBeanX2.getItemEvaluationid() + "");
            levelListBean2.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean2.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean2.setIsChanged(levelListBean.isIsChanged());
            levelListBean2.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean2.setParentid(levelListBean.getParentid());
            levelListBean2.setSortNo(levelListBean.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(i);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean2.setLevelName(listBean.getLevelName());

                listBean2.setEvaluationLevelPingid(itemListBeanX2.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());

                list2.add(listBean2);
            }
            levelListBean2.setList(list2);
            levelListBeanX.add(levelListBean2);
        }

        itemListBeanX2.setLevelList(levelListBeanX);
        return levelListBeanX;
    }

    /**
     * The same level copy for a sub-item of an item.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean
                                                                                              itemListBean) {

        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanX = new ArrayList<>();
        for (int j = 0; j < levelList.size(); j++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(j);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean2.setLevelName(levelListBean.getLevelName());

            levelListBean2.setEvaluationLevelPingid(itemListBean.getItemEvaluationid() + "");
            levelListBean2.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean2.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean2.setIsChanged(levelListBean.isIsChanged());
            levelListBean2.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean2.setParentid(levelListBean.getParentid());
            levelListBean2.setSortNo(levelListBean.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(i);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean.setEvaluationLevelPingid(itemListBean.getItemEvaluationid() + "");
                listBean2.setLevelName(listBean.getLevelName());

                listBean2.setEvaluationLevelPingid(itemListBean.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());

                list2.add(listBean2);
            }
            levelListBean2.setList(list2);
            levelListBeanX.add(levelListBean2);
        }
        return levelListBeanX;
    }

    //初始化成长表
    private void initCustomTableList() {
        // Requests the evaluation list with the stored access token appended, and the reply goes
        // to mHandler3.
        String babyEvaluaTionUrl = URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, babyEvaluaTionUrl, mHandler3, null, null, null);
    }

    //获取成长表的内容 并且回显
    private void initCustomTableDetail(int mBabyEvaluationid) {
        // The evaluation id is placed straight after GETBABYEVALUATIONBYBID and followed by the
        // token, so id 5 puts 5 right after that prefix. The reply goes to mHandler4.
        String getBabyEvaluationByBid = URLs.GETBABYEVALUATIONBYBID + mBabyEvaluationid + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, getBabyEvaluationByBid, mHandler4, null, null, null);
    }

    /**
     * Any state outside 1 to 3, for example 0 or 4, keeps the initial home_sunshine value.
     */
    private int getWeatherResId(int state) {
        // 天气状态,1:晴, 2:阴, 3:雨，其他按晴处理
        int rs = R.drawable.home_sunshine;

        switch (state) {
            case 1:
                rs = R.drawable.home_sunshine;
                break;
            case 2:
                rs = R.drawable.home_cloudy;
                break;
            case 3:
                rs = R.drawable.home_rain;
                break;
        }
        return rs;
    }

    private void initCopy() {

    }

}
