/*
 * Shows one growth-record post in full: content, attachments, a praise avatar grid, paged replies,
 * a rating tab and an evaluation template table. From here the user can reply, praise, share, rate
 * or delete. Requests go through ApiClient and ApiClientNew and answer on three AppHandler
 * objects: handler takes the post, replies, praises, ratings, sharing and downloads; mHandler3
 * takes the template list; mHandler4 takes the template detail. Loading is chained: decodeIntent
 * fetches the post, and its success runs setData, asks for praises and the template list, and that
 * list's success asks for the detail that fills res. On leaving, encodeCallBackData writes counts
 * back into the caller's list item.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.adapter.MyDraftDetailsAdapter;
import com.solderio.home.adapter.RatingAdapter;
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
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.Rating;
import com.solderio.home.bean.TextAndImage;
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
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.DensityUtils;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the share boxes, praise, reply-count and submit views, and as
 * the send listener for the emoji input fragment placed in the reply layout.
 */
public class BabyAtNurseryMeDetailActivity extends BaseFragmentActivity implements View.OnClickListener, OnSendClickListener {
    /**
     * Id of the post shown; set in decodeIntent and used by the detail, rating, add-evaluation and
     * edit requests. In the nursery intent paths, requests are only sent when it is above 0.
     */
    private int mId;
    /**
     * Receives the answers of every ApiClient call made here, told apart by msg.what.
     */
    private AppHandler handler;
    /**
     * Receives only the template list request sent by initCustomTableList.
     */
    private AppHandler mHandler3;
    /**
     * Receives only the template detail request sent by initCustomTableDetail.
     */
    private AppHandler mHandler4;
    public PullToRefreshScrollView mPullToRefreshListView; // listview
    public RelativeLayout mInputLayout; // 回复布局
    public TextView mTitleViewT; // 标题
    public CheckBox mIsShareView; //  分享
    private CheckBox mIsShareToStudentView; //  分享给学生
    public TextView tv_title;
    private LinearLayout mTableLayout;

    private ImageView mWeatherView;
    private ImageView mRewardView;
    private ImageView mMoodView;
    private TextView mMoonView;
    private TextView mMealInfoView;
    private TextView mExpressionInfoView;

    public TextView mFromView; // 来自 ...
    public TextView mUserNameView; //  用户名
    public TextView mClassView; //  班级名
    public TextView mTimeView; // 发表时间
    public MyWebViewInDetail mContentView; //  内容
    public CircularImage mAvatarView; //  头像
    public RecyclerView mAttachFileView; // 附件
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;

    public TextView mZanCountView; // 赞数量
    public TextView mReplayCountView; // 回复数量

    private TextView mZanCountView2; // 赞数量2
    private List<PraiseBean> mPraiseList;

    private ImageView mDeleteView;// 删除
    private RecyclerView mPraiseView; // 赞列表
    private CircularImageAdapterNew mPraiseImageAdapter;

    public RecyclerView questionnaire_pull;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private CustomTableShowAdapter customTableAdapter;
    public TextView postView;

    private LinearLayout mPraiseLayout; // 点赞布局

    public ListViewForScrollView mListView;// 回复listview
    /**
     * Shared with mReplyAdapter and changed in place, so notifyDataSetChanged is enough for the
     * list to show new pages. The same list is handed to DeleteComment and copied into the
     * caller's item by encodeCallBackData.
     */
    private List<Comment> mReplyList = new ArrayList<>(); // 回复列表
    private CommentInDetailAdapter mReplyAdapter; // 回复适配器
    /**
     * Page number of replies; starts at 1, and pulling up raises it before each request. The
     * handler replaces the post and replies only while it is 1 and appends on any later page.
     */
    private int mReplyCurretnIndex = 1; // 当前要刷新的下标

    /**
     * Replaced by the detail object when page 1 arrives; in the DynamicInfo path only its id is
     * set before that.
     */
    protected GrowthNursery mNursery = new GrowthNursery(); // 当前的成长树
    private ListViewForScrollView lv_audio;
    private ListViewForScrollView lv_video;
    private ListViewForScrollView lv_content;
    private Context mContext;

    /**
     * Index of the post in the calling list; sent back with every result so the caller can update
     * that row.
     */
    private int positonInList;
    /**
     * Copy of the post passed in by the caller; it receives the updated counts in
     * encodeCallBackData, and its isPublic and praised state are read before the detail loads.
     */
    private GrowthNursery mNurseryInList;
    /**
     * Class named by the "class" extra; it stays null unless the intent has nursery, position and
     * class, and then no result is set on back or on post deletion.
     */
    private Class<?> resultClass;
    private RadioGroup rg_rating;
    private RadioButton rb_leader;
    private LinearLayout ll_average;
    /**
     * Width of the tab cursor image in pixels, from 120dp.
     */
    private int bmpW;
    /**
     * Left margin that centres the cursor inside half the screen width; see initCursor.
     */
    private int offset = 0;
    private LinearLayout ll_rating;
    private TextView tv_pingfen;
    private TextView tv_pingyu;
    private RatingBar rating_bar;
    private EditText et_rating_content;
    /**
     * Set once the rating list contains the current user's entry; it switches submit from
     * AddEvaluate to EditEvaluate and is never reset.
     */
    private boolean isEvaluate = false;
    private CheckBox cb_anonymous;
    private TextView tv_submit;
    /**
     * Evaluateid of the current user's own rating, used by EditEvaluate.
     */
    private int evaluateId;
    /**
     * Ratings shown by ratingAdapter; cleared and refilled in place on each rating response.
     */
    private List<Rating> list;
    private RatingAdapter ratingAdapter;
    private Drawable noZanDrawable;
    /**
     * Stays 0 until a page-1 detail arrives; while 0 the template list handler adds no header row.
     */
    private int mBabyEvaluationid = 0;// 在幼教成长树中保存或更新发送的评价模板ID
    private String mBabyEvaluaTitle; //  评价模板标题
    /**
     * Record string from the post's saved template data, passed to the table adapter with each
     * rebuild.
     */
    private String mRecord = "";
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();// 自定义模板的两个数据列表按照父子级json对象顺序添加
    /**
     * res is what customTableAdapter displays; mHandler4 rebuilds it as the header rows of resList
     * followed by the table rows.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();// 自定义模板的两个数据列表按照父子级json对象顺序添加
    private RecordListBean recordListBean = new RecordListBean();// 自定义模板的记录列表
    /**
     * Copied from the post in setData; only the value 1 lets toChange open the publish screen, and
     * before the detail loads it is 0.
     */
    private double mOriginType = 0;
    private ImageView iv_rating_cursor;
    private TextView tv_average;
    private TextView tv_bottom;
    private Drawable zanDrawable;
    /**
     * Decides whether the rating input block is shown and whether the tab bar stays visible with
     * no ratings; set in decodeIntent from the role id, and false in the DynamicInfo path.
     */
    private boolean hasScorePermission;
    /**
     * Last progress dialog shown; handler dismisses it on every message it receives, whatever the
     * outcome.
     */
    private DialogFragment progressDialog;
    private KJEmojiFragment emojiFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the ButterKnife fields must exist before the init methods use them,
        // the handlers before decodeIntent sends requests, and initView must load the praise
        // drawables before decodeIntent calls setZan.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_me_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = this;
        initHandler();
        initHeaderView();
        initView();
        initPullToRefreshView();
        decodeIntent();
        initCopy();
        // Users with role id 28 start on the rating tab instead of the replies tab; checking the
        // button runs the tab listener, which swaps the adapter and moves the cursor.
        if (mUser.getRoleId() == 28) {
            rg_rating.check(R.id.rb_leader);
            rb_leader.performClick();
        }
    }

    private void initCustomTableList() {
        // The template list request carries the access token as a query parameter, and its answer
        // goes to mHandler3.
        String urlS = URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, urlS, mHandler3, null, null, null);
    }

    private void initCustomTableDetail(int babyEvaluationid) {
        // The template id is appended straight after the URL prefix, followed by the token; the
        // answer goes to mHandler4. It is also called with id 0 when the post has no template.
        String urlD = URLs.GETBABYEVALUATIONBYBID + babyEvaluationid + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, urlD, mHandler4, null, null, null);
    }

    private void initCopy() {
        // Each header text view is handed to TextIsSelectableUtils with the context; the helper
        // objects are not kept in fields.
        new TextIsSelectableUtils(mFromView, mContext);
        new TextIsSelectableUtils(mUserNameView, mContext);
        new TextIsSelectableUtils(mClassView, mContext);
        new TextIsSelectableUtils(mMealInfoView, mContext);
        new TextIsSelectableUtils(mMoonView, mContext);
        new TextIsSelectableUtils(mExpressionInfoView, mContext);
        new TextIsSelectableUtils(mTitleViewT, mContext);
    }

    /**
     * Runs on the main thread through EventBus, which is registered in onCreate and unregistered
     * in onDestroy. It closes this screen when the event says the publish screen changed the post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent myEvent) {
        if (myEvent.isBabyAtNurseryPulishActivityChangeNew()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initPullToRefreshView() {
        // Replies load more by pulling up from the end; the rating tab switches this to DISABLED
        // and the replies tab restores it.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
        mListView.setAdapter(mReplyAdapter);
        // The listener must exist before the long-press handler below can pass it to a
        // DeletePopupWindow.
        mDeleteClickListener = new DeleteClickListener();
        // 上拉加载更多回复
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page number is stored before the request, so the handler sees a value
                // above 1 and appends instead of replacing.
                mReplyCurretnIndex++;
                initData(mReplyCurretnIndex);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A delete popup only opens on the replies tab and only for the user's own
                // comment. The position is kept in mDeletePosition for DeleteClickListener, and
                // returning true consumes every long press, even ignored ones.
                if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply) {
                    if (position >= 0) {
                        Comment comment = mReplyAdapter.getItem(position);
                        if (comment.getUserId() == mUser.getUserId()) {
                            mDeletePosition = position;
                            popupWindow = new DeletePopupWindow(BabyAtNurseryMeDetailActivity.this, mDeleteClickListener, view);
                        }
                    }
                }
                return true;
            }
        });
    }

    private void initHeaderView() {
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);
        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        // The Fully* layout managers are used for lists nested inside the scrolling page.
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mUserNameView = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        mClassView = (TextView) findViewById(R.id.tv_class);
        mClassView.setVisibility(View.GONE);
        mIsShareView = (CheckBox) findViewById(R.id.cb_share);

        mIsShareToStudentView = (CheckBox) findViewById(R.id.cb_share_to_student);
        mIsShareView.setOnClickListener(this);
        mIsShareToStudentView.setOnClickListener(this);


        // The share-to-student box gets a listener but is always hidden here.
        mIsShareToStudentView.setVisibility(View.GONE);
        mFromView = (TextView) findViewById(R.id.tv_from);

        mReplayCountView = (TextView) findViewById(R.id.tv_replay);
        mZanCountView = (TextView) findViewById(R.id.tv_zan);
        mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
        mReplayCountView.setOnClickListener(this);
        mZanCountView.setOnClickListener(this);
        mZanCountView2.setOnClickListener(this);

        mPraiseLayout = (LinearLayout) findViewById(R.id.praiseList_ll);
        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // The praise avatars are laid out in a grid of 8 columns.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));
        mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
        mDeleteView = (ImageView) findViewById(R.id.iv_del);
        mTableLayout = (LinearLayout) findViewById(R.id.table);
        mWeatherView = (ImageView) findViewById(R.id.iv_weather);
        mRewardView = (ImageView) findViewById(R.id.iv_reward);
        mMoodView = (ImageView) findViewById(R.id.iv_mood);
        mMoonView = (TextView) findViewById(R.id.tv_moon);
        mMealInfoView = (TextView) findViewById(R.id.tv_mealInfo);
        mExpressionInfoView = (TextView) findViewById(R.id.tv_expressionInfo);
        rg_rating = (RadioGroup) findViewById(R.id.rg_rating);
        rb_leader = (RadioButton) findViewById(R.id.rb_leader);
        ll_average = (LinearLayout) findViewById(R.id.ll_average);
        iv_rating_cursor = (ImageView) findViewById(R.id.iv_rating_cursor);
        // Must run after iv_rating_cursor is found, because it sets that view's image matrix.
        initCursor();
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);
        tv_average = (TextView) findViewById(R.id.tv_average);
        list = new ArrayList<>();
        ratingAdapter = new RatingAdapter(mContext, list);
        // Switching tabs swaps the single mListView between ratingAdapter and mReplyAdapter. It
        // also toggles the average and rating-input blocks and the bottom text, then slides the
        // cursor under the chosen tab.
        rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Animation animation = null;
                switch (checkedId) {
                    case R.id.rb_leader:
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setAdapter(ratingAdapter);
                        // The average line shows on the rating tab only when at least one rating
                        // exists, and the rating input only with hasScorePermission.
                        ll_average.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        animation = new TranslateAnimation(offset, offset * 2 + bmpW, 0, 0);
                        break;
                    case R.id.rb_reply:
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        mListView.setAdapter(mReplyAdapter);
                        ll_average.setVisibility(View.GONE);
                        ll_rating.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        animation = new TranslateAnimation(0, -(offset * 2 + bmpW), 0, 0);
                        break;
                }

                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the 300 ms slide, the image matrix is set to the final spot so the
                        // cursor stays there: offset for replies, offset*3+bmpW for rating. With
                        // offset 90 and bmpW 360, that is 90 or 630, exactly one half-screen of
                        // 540 apart.
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(rg_rating.getCheckedRadioButtonId() == R.id.rb_reply ?
                                offset : offset * 3 + bmpW, 0);
                        iv_rating_cursor.setImageMatrix(matrix);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                iv_rating_cursor.startAnimation(animation);
            }
        });
        tv_pingfen = (TextView) findViewById(R.id.tv_pingfen);
        tv_pingyu = (TextView) findViewById(R.id.tv_pingyu);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
        cb_anonymous = (CheckBox) findViewById(R.id.cb_anonymous);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_rating_content = (EditText) findViewById(R.id.et_rating_content);
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
    }

    private void initCursor() {
        // Worked example: at density 3, bmpW = 360 px; a 1080 px screen gives a half of 540, so
        // offset = (540 - 360) / 2 = 90. The cursor starts centred under the left (replies) half.
        bmpW = DensityUtils.dp2px(mContext, 120);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels / 2;
        offset = (screenW - bmpW) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        iv_rating_cursor.setImageMatrix(matrix);
    }

    public void encodeCallBackData() {
        // Only runs when the caller passed a valid class name. Both comment and reply counts take
        // the detail's comment count, and the whole reply list plus praise state go back with the
        // position under "me". It sets RESULT_OK but does not finish; back and onBackPressed do
        // that.
        if (resultClass != null) {
            mNurseryInList.setCommentCount(mNursery.getCommentCount());
            mNurseryInList.setReplyCount(mNursery.getCommentCount());
            mNurseryInList.setReplyList(mReplyList);
            mNurseryInList.setPraised(mNursery.isPraised());
            mNurseryInList.setPraiseCount(mNursery.getPraiseCount());
            Intent mIntent = new Intent(mContext, resultClass);
            mIntent.putExtra("position", positonInList);
            mIntent.putExtra("me", mNurseryInList);
            setResult(RESULT_OK, mIntent);
        }
    }

    private void decodeIntent() {
        Intent intent = getIntent();
        // Three intent shapes are accepted: nursery with position and class (can return a result),
        // DynamicInfo (only an id), or nursery alone (no result class).
        if (intent.hasExtra("nursery") && intent.hasExtra("position") && intent.hasExtra("class")) {
            positonInList = intent.getIntExtra("position", -1);
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            // Public posts allow scoring only for role id 28; other posts allow roles 5, 6, 7 and
            // 28, and role 8 only when a non-empty "classIds" preference is stored.
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 ||
                        (mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty()) ||
                        mUser.getRoleId() == 28;
            }
            // The praise icon is drawn from the passed-in item right away, before the detail
            // request answers.
            setZan(mNurseryInList);
            try {
                // If the class cannot be loaded, resultClass stays null and the trace is only
                // printed.
                resultClass = Class.forName(intent.getStringExtra("class"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            mId = mNurseryInList.getId();
            // With no positive id nothing is requested, and the progress dialog is never shown.
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        } else if (intent.hasExtra("DynamicInfo")) {
            DynamicInfo dynamicInfo = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
            mId = dynamicInfo.getSourceId();
            mNursery.setId(mId);
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            initData(mReplyCurretnIndex);
        } else if (intent.hasExtra("nursery")) {
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 ||
                        (mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty()) ||
                        mUser.getRoleId() == 28;
            }
            setZan(mNurseryInList);
            mId = mNurseryInList.getId();
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        }
    }

    private void initView() {
        postView.setVisibility(View.VISIBLE);
        // The adapter is built over res with the still-empty mRecord; mHandler4 passes the real
        // record later through setmRecord.
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        // Turned off so the table scrolls with the surrounding scroll view instead of on its own.
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);
        mTitleViewT.setText("详情");
        emojiFragment = new KJEmojiFragment();
        // The emoji fragment fills the rl_reply container, which is mInputLayout;
        // toggleReplayLayout relies on its mEt editor and hideAllKeyBoard.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    private void initData(int replyCurrentIndex) {
        // Requests one page of the post's detail and replies; the answer comes to handler as a
        // GrowthNursery.
        ApiClient.GetBabyKgDetail(mAppContext, replyCurrentIndex, mId, 1, handler);
    }

    private void initRatingData() {
        // Requests the ratings of post mId; handler receives the JSON text under message 32769 and
        // rebuilds list from it.
        ApiClient.GetEvaluateList(mAppContext, 1, mId, handler);
    }

    /**
     * Position of the reply chosen by long-press; read by DeleteClickListener to pick the comment
     * to delete.
     */
    protected int mDeletePosition;
    private DeleteClickListener mDeleteClickListener;
    protected DeletePopupWindow popupWindow; // 删除列表项弹出的窗口

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler3 = new AppHandler(mContext) {
            // The work is done in dispatchMessage before calling super; handleMessage below only
            // forwards to super.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // 获取评价模板列表成功
                        Debug.e("mHandler3", msg.obj + "");
                        // msg.obj is turned into text and parsed as the template list JSON.
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // resList holds only the header row for the template in use, so it is
                        // emptied before it is rebuilt.
                        resList.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // A header is built only when the post has a template id; the matching
                        // entry is marked selected and its name kept. No match or id 0 leaves
                        // resList empty.
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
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
                        // res is not cleared here; mHandler4 clears it and copies resList again
                        // when the detail arrives.
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // The detail is always requested next, even with id 0, so the table is
                        // rebuilt after each list answer.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        mHandler4 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // 获取评价模板详情成功
                        Debug.e("mHandler4", msg.obj + "");
                        // The table is rebuilt from scratch: res is cleared, then the header rows
                        // from resList are added first so they sit above the table rows.
                        res.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        res.addAll(resList);
                        GetBabyEvaluationByBidBean bidBean = JsonUtil.json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class);
                        GetBabyEvaluationByBidBean.DataBean dataBean = bidBean.getData();
                        if (dataBean != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList = dataBean.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = dataBean.getProjectList();
                            // 父父父父父父父父
                            int size = projectList.size();
                            // mark is 1 when no project has child items, 2 when some do, and 3
                            // when a child has its own items. A later project can lower 3 back to
                            // 2, but only whether mark stays 1 is used below.
                            int mark = 1;
                            for (int i = 0; i < projectList.size(); i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListX = projectListBean.getItemList();
                                if (itemListX != null && itemListX.size() > 0) {
                                    // 子父父父父父父
                                    mark = 2;
                                    for (int j = 0; j < itemListX.size(); j++) {
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList = itemListX.get(j).getItemList();
                                        if (itemList != null && itemList.size() > 0) {
                                            // 子子父父父父个型
                                            mark = 3;
                                        }
                                    }
                                }
                            }
                            // Running number of projects that have children; it numbers their
                            // header rows and decides the number of the trailing flat block.
                            int count = 0;
                            // 父父父父父父父父的情况
                            if (mark == 1) {
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemListBean = projectList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeen = getLevelListBeans(levelList, itemListBean);
                                    itemListBean.setLevelList(listBeen);
                                    projectList.set(i, itemListBean);
                                    // Each project keeps the level list built for its own id.
                                    projectList.get(i).setLevelList(listBeen);
                                }
                                Debug.e("CustomTableItemShow0执行", projectList.toString());
                                CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList, null, count, 1);
                                res.add(customTableItemShow0);
                            } else {
                                // 先处理父父父
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectListX = new ArrayList<>();
                                for (int i = 0; i < projectList.size(); i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListX = projectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> listBeen = new ArrayList<>();
                                    // 父子子子子子子子子类型
                                    if (itemListX != null && itemListX.size() > 0) {
                                        // A project with children gets a numbered header row of
                                        // type 2, then rows for its children.
                                        count = count + 1;
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null, null, count, 2);
                                        res.add(customTableItemShow0);
                                        // Numbers only the children that have their own items; the
                                        // leaf children are numbered after them.
                                        int sunCount = 0;
                                        for (int j = 0; j < itemListX.size(); j++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemListX.get(j);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListBeen = itemListBeanX.getItemList();
                                            // 子子子子子子子类型
                                            if (itemListBeen != null && itemListBeen.size() > 0) {
                                                sunCount = sunCount + 1;
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemListBeanX, null, null, sunCount, 3);
                                                res.add(customTableItemShow1);
                                                // Levels are copied for the first grandchild only,
                                                // then all grandchildren of this child go into one
                                                // CustomTableItemShow2 row.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeens = getLevelListBeans(levelList, itemListBeen.get(0));
                                                itemListBeen.get(0).setLevelList(listBeens);
                                                CustomTableItemShow2 customTableItemShow2 = new CustomTableItemShow2(null, itemListBeen, null, 0, 3);
                                                res.add(customTableItemShow2);
                                            } else {
                                                // 父子子子子子类型
                                                listBeen.add(itemListBeanX);
                                            }
                                        }
                                        // 处理没有下级的子项
                                        if (listBeen.size() > 0) {
                                            for (int j = 0; j < listBeen.size(); j++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeans = listBeen.get(j);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeens = getLevelListBeans(levelList, itemListBeans);
                                                itemListBeans.setLevelList(listBeens);
                                                listBeen.set(j, itemListBeans);
                                                // Each leaf item keeps the levels copied for its
                                                // own id.
                                                listBeen.get(j).setLevelList(listBeens);
                                            }
                                            Debug.e("CustomTableItemShow1执行", projectListX.toString());
                                            if (sunCount > 0) {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, listBeen, null, sunCount + 1, 2);
                                                res.add(customTableItemShow1);
                                            } else {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, listBeen, null, 0, 2);
                                                res.add(customTableItemShow1);
                                            }
                                        }

                                    } else {
                                        // 父子父父父父父类型
                                        projectListX.add(projectListBean);
                                    }

                                }
                                // 处理父父父模板
                                if (projectListX.size() > 0) {
                                    for (int i = 0; i < projectListX.size(); i++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemListBeanX = projectListX.get(i);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeen = getLevelListBeans(levelList, itemListBeanX);
                                        itemListBeanX.setLevelList(listBeen);
                                        projectListX.set(i, itemListBeanX);
                                        projectListX.get(i).setLevelList(listBeen);
                                    }
                                    Debug.e("CustomTableItemShow0执行", projectListX.toString());
                                    if (count > 0) {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListX, null, count + 1, 1);
                                        res.add(customTableItemShow0);
                                    } else {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListX, null, 0, 1);
                                        res.add(customTableItemShow0);
                                    }
                                }
                            }
                        }
                        // The adapter gets recordListBean and the record string from the post
                        // before refreshing, so saved answers can be shown against the rebuilt
                        // rows.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }
        };

        // 处理数据
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message, success or failure, first closes the progress dialog and ends a
                // running pull-to-refresh, so neither stays on screen after an answer.
                dismissDialog(progressDialog);
                if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                switch (msg.what) {
                    case 269549841:
                        dismissDialog(progressDialog);
                        break;
                    case 269484032:
                        // The same message code carries either the post detail (a GrowthNursery)
                        // or the answer to a share change, so the type of msg.obj decides the
                        // branch.
                        if (msg.obj instanceof GrowthNursery) {
                            // 详情
                            GrowthNursery growthNursery = (GrowthNursery) msg.obj;
                            List<Comment> commentList = growthNursery.getReplyList();
                            // Page 1 replaces the post, redraws the header and replaces the
                            // replies; later pages only append their replies.
                            if (mReplyCurretnIndex == 1) {
                                mNursery = growthNursery;
                                setData(mNursery);
                                mReplyList.clear();
                                mReplyList.addAll(commentList);
                            } else {
                                mReplyList.addAll(commentList);
                            }
                            mReplyAdapter.notifyDataSetChanged();
                            // Every detail answer, including later pages, asks for the praise list
                            // and the template list again.
                            ApiClient.GetPraiseList(mAppContext, mNursery, 1, 8, handler);
                            CustomTableSaveBean customTableSaveBean = growthNursery.getCustomTableSaveBean();
                            // The template id and record come from the post's saved data and feed
                            // the mHandler3 to mHandler4 chain started by initCustomTableList.
                            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                            mRecord = customTableSaveBean.getRecord();
                            initCustomTableList();
                        } else {
                            // 分享
                            MyEvent myEvent = new MyEvent();
                            myEvent.setNuMeShareFinish(true);
                            EventBus.getDefault().post(myEvent);
                            // The checkbox has already toggled when the share request was sent, so
                            // its state says whether this answer is for sharing or unsharing.
                            // Unsharing also finishes the screen with "update" set.
                            if (mIsShareView.isChecked()) {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "分享成功" : (String) msg.obj);
                                setResult(RESULT_OK, getIntent().putExtra("update", true));
                            } else {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消分享成功" : (String) msg.obj);
                                setResult(RESULT_OK, getIntent().putExtra("update", true));
                                finish();
                            }

                        }
                        break;
                    case 269549585:
                        // 删除回复失败
                        String string = "删除失败";
                        ToastUtils.show(BabyAtNurseryMeDetailActivity.this.mContext, StringUtils.isBlank("" + msg.obj) ? string : "" + msg.obj);
                        break;

                    case 269484049:
                        ToastUtils.show(BabyAtNurseryMeDetailActivity.this.mContext, "回复失败");
                        break;

                    case 269484033:
                        ToastUtils.show(BabyAtNurseryMeDetailActivity.this.mContext, R.string.get_data_fail);
                        break;
                case 269484304:
                    // 删除帖子成功
                    if (resultClass != null) {
                        Intent mIntent = new Intent(mContext, resultClass);
                        mIntent.putExtra("position", positonInList);
                        setResult(1001, mIntent);
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        finish();
                    }
                    break;
                    case 269549584:
                        // 删除回复成功
                        mNursery.setCommentCount(mNursery.getCommentCount()-1);
                        mReplayCountView.setText("" + mNursery.getCommentCount());
                        ToastUtils.show(BabyAtNurseryMeDetailActivity.this.mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                case 269484305:
                    // 删除帖子失败
                    ToastUtils.show(BabyAtNurseryMeDetailActivity.this.mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                    break;
                case 269484048:
                    // 回复成功
                    mReplayCountView.setText("" + mNursery.getCommentCount());
                    ToastUtils.show(mContext, "回复成功");
                    if (mNursery.getReplyList().size() > 0) {
                        Comment comment = mNursery.getReplyList().get(0);
                        mReplyList.add(0, comment);
                        mReplyAdapter.notifyDataSetChanged();
                    }
                    toggleReplayLayout(true);
                    break;
                case 269484288:
                    // 点赞/取消赞成功
                    HandlerBean bean = (HandlerBean) msg.obj;
                    String str = bean.getMsg();
                    GrowthNursery nursery = (GrowthNursery) bean.getObject();
                    int praiseCount = nursery.getPraiseCount();
                    mNursery.setPraiseCount(praiseCount);
                    mPraiseList = nursery.getPraiseList();
                    // The avatar adapter is made on the first praise change if the praise list has
                    // not arrived yet, and later answers just refresh it.
                    if (mPraiseImageAdapter == null) {
                        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                        mPraiseView.setAdapter(mPraiseImageAdapter);
                        mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", mNursery);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                    mPraiseImageAdapter.refresh(mPraiseList, true);
                    mZanCountView.setText("" + mNursery.getPraiseCount());
                    mZanCountView2.setText("" + mNursery.getPraiseCount());
                    setZan(nursery);
                    if (nursery.isPraised()) {
                        ToastUtils.show(mContext, StringUtils.isBlank(str) ? "点赞成功" : str);
                    } else {
                        ToastUtils.show(mContext, StringUtils.isBlank(str) ? "取消赞成功" : str);
                    }
                    break;
                case 269484289:
                    ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
                    break;
                case 269488128:
                    // 点赞列表
                    mPraiseList = mNursery.getPraiseList();
                    mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                    mPraiseView.setAdapter(mPraiseImageAdapter);
                    mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", mNursery);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    break;
                case 32769:
                    // 获取成绩
                    try {
                        Debug.e("GET_RATING_SUCCESS", msg.obj + "");
                        // The JSON holds a "Data" array of ratings and an average "Num". With
                        // "#.00", an average of 4.5 shows as "4.50分" and 0 as ".00分".
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        JSONArray data = jsonObject.optJSONArray("Data");
                        tv_average.setText(new DecimalFormat("#.00").format(jsonObject.optDouble("Num")) + "分");
                        tv_average.setVisibility(data.length() == 0 ? View.GONE : View.VISIBLE);
                        ll_average.setVisibility(rg_rating.getCheckedRadioButtonId() == R.id.rb_leader &&
                                data.length() != 0 ? View.VISIBLE : View.GONE);
                        list.clear();
                        for (int i = 0; i < data.length(); i++) {
                            Rating rating = new Rating();
                            rating.setChanged(data.optJSONObject(i).optBoolean("IsChanged"));
                            rating.setDeleted(data.optJSONObject(i).optBoolean("IsDeleted"));
                            rating.setEvaluateContent(data.optJSONObject(i).optString("EvaluateContent"));
                            rating.setEvaluateid(data.optJSONObject(i).optInt("Evaluateid"));
                            rating.setEvaluateType(data.optJSONObject(i).optInt("EvaluateType"));
                            rating.setParentId(data.optJSONObject(i).optInt("ParentId"));
                            rating.setRoleType(data.optJSONObject(i).optInt("RoleType"));
                            rating.setScore(data.optJSONObject(i).optInt("Score"));
                            rating.setUserid(data.optJSONObject(i).optInt("Userid"));
                            rating.setUserName(data.optJSONObject(i).optString("UserName"));
                            rating.setIsAnonymous(data.optJSONObject(i).optInt("IsAnonymous"));
                            list.add(rating);
                            // Finding the current user's own rating switches the form to edit mode
                            // and fills it with that score, text and anonymous flag.
                            if (rating.getUserid() == mUser.getUserId()) {
                                isEvaluate = true;
                                evaluateId = rating.getEvaluateid();
                                rating_bar.setRating(rating.getScore());
                                et_rating_content.setText(rating.getEvaluateContent());
                                cb_anonymous.setChecked(rating.getIsAnonymous() == 1);
                            }
                        }
                        tv_pingfen.setText(isEvaluate ? "修改评分：" : "评分");
                        tv_pingyu.setText(isEvaluate ? "修改评语：" : "评语");
                        ratingAdapter.notifyDataSetChanged();
                        // The tab bar and cursor stay visible for users allowed to score; for
                        // others they show only when at least one rating exists.
                        rg_rating.setVisibility(hasScorePermission ? View.VISIBLE :
                                list.isEmpty() ? View.GONE : View.VISIBLE);
                        iv_rating_cursor.setVisibility(hasScorePermission ? View.VISIBLE :
                                list.isEmpty() ? View.GONE : View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 36866:
                    ToastUtils.show(mContext, msg.obj + "");
                    break;
                case 36865:
                    // 添加评价
                    rating_bar.setRating(0);
                    et_rating_content.setText("");
                    ToastUtils.show(mContext, msg.obj + "");
                    initRatingData();
                    break;
                    case 269488400:
                        // 附件下载完成
                        String mFileName = (String) msg.obj;
                        // A blank file name is shown as a failed download; otherwise the saved
                        // file is opened.
                        if (StringUtils.isBlank(mFileName)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(mFileName);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Both praise views always get the same look: a filled icon with orange text when praised, an
     * empty icon with grey text otherwise. The drawables must already be loaded by initView.
     */
    private void setZan(GrowthNursery growthNursery) {
        if (growthNursery.isPraised()) {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mZanCountView.setTextColor(Color.parseColor(growthNursery.isPraised() ? "#FF7124" : "#666666"));
        mZanCountView2.setTextColor(Color.parseColor(growthNursery.isPraised() ? "#FF7124" : "#666666"));
    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the delete view in the popup acts; it sends the reply at mDeletePosition along
            // with the whole list, and the outcome arrives on handler.
            if (v.getId() == R.id.tv_delete) {
                System.out.println("delete");
                ApiClient.DeleteComment(mAppContext, mReplyList.get(mDeletePosition), mReplyList,
                        handler);
                closePopupWindow();
            }

        }
    }

    /**
     * Bound to tv_back; the result is set before finishing, because a result set after finish
     * would not reach the caller.
     */
    public void back() {
        encodeCallBackData();
        finish();
    }

    public void toChange() {
        // Only posts with origin type 1 open the publish screen with this id; others show a notice
        // that the post must be edited on a computer.
        if (mOriginType==1) {
            Intent mIntent = new Intent(this, BabyAtNurseryPulishActivity.class);
            mIntent.putExtra("mID", mId);
            mIntent.putExtra("className", "BabyAtNurseryMeDetailActivity");
            startActivity(mIntent);
        }else{
            // 温馨提示， 这段代码是电脑端发布的
            new MeAlertDialog(mContext).builder2().setTitle("温馨提示")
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
        // encodeCallBackData must run before super, since super finishes the activity.
        encodeCallBackData();
        super.onBackPressed();
    }

    protected void setData(GrowthNursery growthNursery) {
        mOriginType=growthNursery.getOriginType();
        // The delete icon only gets a listener for the author or role ids 4 to 7; for others
        // tapping it does nothing.
        if (growthNursery.getUserId() == mUser.getUserId() || mUser.getRoleId() == 4 || mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                || mUser.getRoleId() == 7) mDeleteView.setOnClickListener(new OnDeleteClick());

        // A null attachment list hides the attachment view; a non-null one, even empty, gets a new
        // adapter.
        if (growthNursery.list != null) {
            mAttachFileList = growthNursery.list;
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);
            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AttachFile file = mAttachFileList.get(position);
                    String filePath = file.getFilePath();
                    // For .mp4 files, http URLs are played as given, paths starting with "/Upload"
                    // get the server prefix, and any other path is wrapped with the file scheme.
                    // Example: "/Upload/a.mp4" becomes IMAGE_HTTP_PREFIX + "/Upload/a.mp4".
                    if (filePath.endsWith(".mp4")) {
                        if (!filePath.startsWith("http")) {
                            if (!filePath.startsWith("/Upload")) {
                                filePath = ImageDownloader.Scheme.FILE.wrap(filePath);
                            } else {
                                filePath = URLs.IMAGE_HTTP_PREFIX + filePath;
                            }
                        }
                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：", filePath);
                        Intent intent = new Intent(mContext, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", filePath);
                        bundle.putString("videoName", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Other files open from their local path once downloaded; otherwise a
                        // download is started with handler passed in so the outcome can be
                        // reported there.
                        if (file.isDownload()) {
                            mAppContext.openAttachFile(file.getLocalPath());
                        } else {
                            FileDownloadManagerUtils
                                    .builder()
                                    .setFragmentActivity(BabyAtNurseryMeDetailActivity.this)
                                    .setTypeToCaoZuo(1)
                                    .setDownloadFile(file.getFilePath(), file, handler)
                                    .setPermission(PermissionUtils.DUXIE);


                        }
                    }


                }
            });

        } else {
            mAttachFileView.setVisibility(View.GONE);
        }

        // The weather, mood, reward and daily-info block shows only when the post asks for its
        // table.
        if (growthNursery.isShowTable()) {
            mTableLayout.setVisibility(View.VISIBLE);
            mImageLoader.displayImage(growthNursery.getWeather(), mWeatherView, mAppContext.getOptions(0));
            mImageLoader.displayImage(growthNursery.getMood(), mMoodView, mAppContext.getOptions(0));
            mImageLoader.displayImage(growthNursery.getReward(), mRewardView, mAppContext.getOptions(0));
            mMoonView.setText(growthNursery.getMoonRest());
            mMealInfoView.setText(growthNursery.getMeal());
            mExpressionInfoView.setText(growthNursery.getExpressionInfo());
        } else {
            mTableLayout.setVisibility(View.GONE);
        }

        mImageLoader.displayImage(growthNursery.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        tv_title.setText(growthNursery.getGrowProjectName());
        String title = "<font color='#c5ad68'>" + growthNursery.getShareUserName() + "</font>" + growthNursery.getShowTitle();
        mUserNameView.setText("发布人：" + growthNursery.getShareUserName());
        mTimeView.setText(StringUtilsExt.parseJsonDate3(growthNursery.getCreateTime()));
        mClassView.setText(growthNursery.getClassName());
        // The share box appears only for the author or role ids 5, 6 and 7, and only when the
        // "isallowbabykgshare" preference is true. It starts checked when the post has a share
        // user id above 0; in every other case the "from" text shows instead.
        if (mUser.getUserId() == growthNursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                || mUser.getRoleId() == 7) {
            if (PreferencesUtils.getBoolean(mContext, "isallowbabykgshare", false)) {
                mIsShareView.setVisibility(View.VISIBLE);
                mFromView.setVisibility(View.GONE);
                mIsShareView.setText("同时分享给老师");
                if (growthNursery.getShareUserId() > 0)
                    mIsShareView.setChecked(true);
                else {
                    mIsShareView.setChecked(false);
                }
            } else {
                mIsShareView.setVisibility(View.GONE);
                mIsShareView.setText("");
                mFromView.setText("来自" + growthNursery.getShareUserKindName());
                mFromView.setVisibility(View.VISIBLE);
            }
        } else {
            mIsShareView.setVisibility(View.GONE);
            mIsShareView.setText("");
            mFromView.setText("来自" + growthNursery.getShareUserKindName());
            mFromView.setVisibility(View.VISIBLE);
        }

        mReplayCountView.setText("" + growthNursery.getCommentCount());
        mZanCountView.setText("" + growthNursery.getPraiseCount());
        mZanCountView2.setText("" + growthNursery.getPraiseCount());

        // New-type posts parse their tips into text and image parts for lv_content and show the
        // audio list in lv_video. Older posts render the tips in the web view.
        if (growthNursery.isIsNewType()) {
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
            VideoAndAudioAdapter videoAndAudioAdapter;
            lv_video.setVisibility(View.VISIBLE);
            videoAndAudioAdapter = new VideoAndAudioAdapter(mContext, growthNursery.getAudioList(), handler);
            lv_video.setAdapter(videoAndAudioAdapter);
            List<TextAndImage> textAndImageList = TextAndImage.String2TextAndImages(growthNursery.getTips());
            MyDraftDetailsAdapter myDraftDetailsAdapter = new MyDraftDetailsAdapter(mContext, textAndImageList);
            lv_content.setAdapter(myDraftDetailsAdapter);
        } else {
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
            lv_content.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setMyWebViewClient(mContext);
            mContentView.setContent(growthNursery.getTips() + "");
        }
    }

    /**
     * 关闭删除弹窗
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // 提交评分
                if (rating_bar.getRating() == 0) {
                    ToastUtils.show(mContext, "请选择评分");
                    return;
                }
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
                // isEvaluate decides between editing the user's existing rating by evaluateId and
                // adding a new one for post mId.
                if (isEvaluate) {
                    // 修改
                    ApiClient.EditEvaluate(mAppContext, cb_anonymous.isChecked(), evaluateId, et_rating_content.getText().toString().trim(),
                            (int) rating_bar.getRating(), handler);
                } else {
                    // 添加
                    ApiClient.AddEvaluate(mAppContext, cb_anonymous.isChecked(), 1, mId, et_rating_content.getText().toString().trim(),
                            (int) rating_bar.getRating(), handler);
                }
                break;
            case R.id.cb_share:
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                // The checkbox has already toggled when onClick runs, so a checked box sends 1 to
                // share and an unchecked box sends 0.
                if (mIsShareView.isChecked()) {
                    ApiClient.setBabyKgShareInfo(mAppContext,mNursery.getId(), 1, handler);

                } else {
                    ApiClient.setBabyKgShareInfo(mAppContext,mNursery.getId(), 0, handler);

                }

                break;

            case R.id.cb_share_to_student:
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                if (mIsShareToStudentView.isChecked()) {
                    // 取消分享给学生
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 0, handler);
                } else {
                    // 分享给学生
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 1, handler);
                }
                break;
            case R.id.tv_replay:
                toggleReplyLayout();
                break;
            case R.id.tv_zan:
                // Both praise views send the same toggle request, and the answer updates both
                // counts.
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            case R.id.tv_zan2:
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            default:
                break;
        }
    }

    /**
     * 显示和隐藏回复框切换
     */
    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    /**
     * forceHide always hides the input and keyboard. Otherwise the call toggles: when showing, it
     * focuses the editor and asks for the soft keyboard on a Timer thread 308 ms later.
     */
    protected void toggleReplayLayout(boolean forceHide) {
        if (forceHide) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else {
            if (mInputLayout.getVisibility() == View.GONE) {
                mInputLayout.setVisibility(View.VISIBLE);
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext()
                                .getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                    }
                }, 308);
            } else {
                emojiFragment.hideAllKeyBoard();
                mInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发表回复
     *
     * @param content 回复内容
     */
    public void postReply(String content) {
        // A space is appended to the text before the blank check and is sent with the reply.
        content = content + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        Comment replyComment = new Comment();
        replyComment.setUserId(mUser.getUserId());
        replyComment.setTrueName(mUser.getTrueName());
        replyComment.setContent(content);
        // Replies are sent as type 11 with the user's id and name. The time is written as "/Date("
        // + current millis + "+" + zone offset from pattern "Z" + ")/".
        replyComment.setType(11);
        String time = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("Z"));
        time = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + time + ")/";
        replyComment.setAddTime(time);
        ApiClient.AddComment(mAppContext, mNursery, replyComment, handler);
    }

    @Override
    public void onClickSendButton(Editable editable) {
        // The editor is cleared right after sending, whether or not the request later succeeds.
        postReply(editable.toString());
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {
    }


    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        @Override
        public void onClick(View v) {
            // Opens a confirm dialog. Only yes() sends DeletePost, with an empty list, and handler
            // then reacts to the delete success or failure.
            DSLVDeleteDialogFragment dialogFragment = new DSLVDeleteDialogFragment();
            dialogFragment.setOnDiaLogClick(this);
            dialogFragment.show(getFragmentManager(), "");
        }

        @Override
        public void yes() {
            ArrayList list = new ArrayList();
            ApiClient.DeletePost(mAppContext, mNursery, list, handler);
        }

        @Override
        public void no() {

        }

    }

    // 父父父父
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean) {
        // Returns new copies of every level and its sub-levels, each stamped with the project's
        // item evaluation id as a string. The shared template levels are never changed. Example:
        // levels [A, B] and item id 12 give two new levels whose ping id is "12".
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanX = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanX.setLevelName(levelListBean.getLevelName());
            levelListBeanX.setEvaluationLevelPingid("" + projectListBean.getItemEvaluationid());
            levelListBeanX.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBeanX.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBeanX.setIsChanged(levelListBean.isIsChanged());
            levelListBeanX.setIsDeleted(levelListBean.isIsDeleted());
            levelListBeanX.setParentid(levelListBean.getParentid());
            levelListBeanX.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeens1 = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans1 = new ArrayList<>();
            for (int j = 0; j < listBeens1.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemList = listBeens1.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemLists = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                levelItemLists.setLevelName(levelItemList.getLevelName());
                levelItemLists.setEvaluationLevelPingid("" + projectListBean.getItemEvaluationid());
                levelItemLists.setEvaluationLevelid(levelItemList.getEvaluationLevelid());
                levelItemLists.setBabyEvaluationid(levelItemList.getBabyEvaluationid());
                levelItemLists.setIsChanged(levelItemList.isIsChanged());
                levelItemLists.setIsDeleted(levelItemList.isIsDeleted());
                levelItemLists.setParentid(levelItemList.getParentid());
                levelItemLists.setSortNo(levelItemList.getSortNo());
                listBeans1.add(levelItemLists);
            }
            levelListBeanX.setList(listBeans1);
            listBeans.add(levelListBeanX);
        }
        return listBeans;
    }

    // 子子子子
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean itemList) {
        // Same copy as the project overload but keyed by a grandchild's item id; unlike the other
        // two overloads it also writes that id into each source sub-level.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanX = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanX.setLevelName(levelListBean.getLevelName());
            levelListBeanX.setEvaluationLevelPingid("" + itemList.getItemEvaluationid());
            levelListBeanX.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBeanX.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBeanX.setIsChanged(levelListBean.isIsChanged());
            levelListBeanX.setIsDeleted(levelListBean.isIsDeleted());
            levelListBeanX.setParentid(levelListBean.getParentid());
            levelListBeanX.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeens1 = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans1 = new ArrayList<>();
            for (int j = 0; j < listBeens1.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemList = listBeens1.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemLists = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                levelItemList.setEvaluationLevelPingid("" + itemList.getItemEvaluationid());
                levelItemLists.setLevelName(levelItemList.getLevelName());
                levelItemLists.setEvaluationLevelPingid("" + itemList.getItemEvaluationid());
                levelItemLists.setEvaluationLevelid(levelItemList.getEvaluationLevelid());
                levelItemLists.setBabyEvaluationid(levelItemList.getBabyEvaluationid());
                levelItemLists.setIsChanged(levelItemList.isIsChanged());
                levelItemLists.setIsDeleted(levelItemList.isIsDeleted());
                levelItemLists.setParentid(levelItemList.getParentid());
                levelItemLists.setSortNo(levelItemList.getSortNo());
                listBeans1.add(levelItemLists);
            }
            levelListBeanX.setList(listBeans1);
            listBeans.add(levelListBeanX);
        }
        return listBeans;
    }

    // 子项，结果同时写回该子项
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX projectListBeanX) {
        // Same copy keyed by a child item's id. The result is also stored on that item before
        // being returned, so the caller's own setLevelList calls repeat it.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanX = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanX.setLevelName(levelListBean.getLevelName());
            levelListBeanX.setEvaluationLevelPingid("" + projectListBeanX.getItemEvaluationid());
            levelListBeanX.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBeanX.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBeanX.setIsChanged(levelListBean.isIsChanged());
            levelListBeanX.setIsDeleted(levelListBean.isIsDeleted());
            levelListBeanX.setParentid(levelListBean.getParentid());
            levelListBeanX.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeens1 = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans1 = new ArrayList<>();
            for (int j = 0; j < listBeens1.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemList = listBeens1.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelItemLists = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                levelItemLists.setLevelName(levelItemList.getLevelName());
                levelItemLists.setEvaluationLevelPingid("" + projectListBeanX.getItemEvaluationid());
                levelItemLists.setEvaluationLevelid(levelItemList.getEvaluationLevelid());
                levelItemLists.setBabyEvaluationid(levelItemList.getBabyEvaluationid());
                levelItemLists.setIsChanged(levelItemList.isIsChanged());
                levelItemLists.setIsDeleted(levelItemList.isIsDeleted());
                levelItemLists.setParentid(levelItemList.getParentid());
                levelItemLists.setSortNo(levelItemList.getSortNo());
                listBeans1.add(levelItemLists);
            }
            levelListBeanX.setList(listBeans1);
            listBeans.add(levelListBeanX);
        }
        projectListBeanX.setLevelList(listBeans);
        return listBeans;
    }
}
