/*
 * Loads one shared post by id and fills a detail screen with it: author, text or HTML body,
 * attachments, an optional daily table, praise avatars and a paged comment list. The viewer can
 * reply, praise, toggle sharing, delete the post, and submit or edit a score. Requests go out
 * through ApiClient and ApiClientNew and come back as Messages on three AppHandler instances.
 * handler takes the post, comments, praise, sharing, deletes and scores; mHandler3 takes the
 * evaluation list; mHandler4 takes one evaluation's detail. Loading chains: the post's arrival
 * requests the evaluation list, whose arrival requests the detail, which rebuilds the res rows
 * shown by customTableAdapter. On back, the live counts are copied onto the caller's post and
 * returned to the calling screen.
 */
package com.solderio.home.activity;

import android.app.Activity;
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
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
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

import com.solderio.home.AppConfig;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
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
 * Activity behind the detail screen. It is also the click listener for the share boxes, count
 * labels and submit button, and the send listener of the emoji input fragment, whose send button
 * routes text into postReply.
 */
public class BabyAtNurseryShareDetailActivity extends BaseFragmentActivity implements OnClickListener, OnSendClickListener {
    /**
     * Each instance of this screen creates its own handler in initHandler.
     * Requests made by this screen carry that handler.
     */
    private AppHandler handler;
    /**
     * Latest copy of the post from the server. It is replaced when page 1 arrives and is read by
     * the praise, reply, share and delete requests. It starts empty so the DynamicInfo entry path
     * can set only its id before loading.
     */
    protected GrowthNursery mNursery = new GrowthNursery();
    protected DeletePopupWindow popupWindow;
    /**
     * Index into mReplyList, saved on long-press and read by DeleteClickListener when the delete
     * popup is confirmed.
     */
    protected int mDeletePosition;
    public TextView tv_change;
    public TextView tv_title;
    private Context mContext;
    private Drawable zanDrawable;
    private Drawable noZanDrawable;
    private CommentInDetailAdapter mReplyAdapter;
    public TextView mUserNameView;
    public TextView mTitleViewT;
    public TextView mTimeView;
    public TextView mClassView;
    private DeleteClickListener mDeleteClickListener;
    public CircularImage mAvatarView;
    private ListViewForScrollView lv_audio, lv_video, lv_content;
    private LinearLayout mPraiseLayout;
    private RecyclerView mPraiseView;
    private CircularImageAdapterNew mPraiseImageAdapter;
    private List<PraiseBean> mPraiseList;
    private ImageView mDeleteView;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;
    public RecyclerView mAttachFileView;
    private LinearLayout mTableLayout;
    private ImageView mWeatherView;
    private ImageView mMoodView;
    private ImageView mRewardView;
    private TextView mMoonView;
    private TextView mMealInfoView;
    private TextView mExpressionInfoView;
    private TextView tv_class_name_tou;
    private TextView tv_student_name_tou;
    public RecyclerView questionnaire_pull;
    public TextView mFromView;
    public TextView mZanCountView, mReplayCountView;
    private TextView mZanCountView2;
    private AppHandler mHandler3;
    private AppHandler mHandler4;
    private CheckBox mIsShareToStudentView;
    public WebView mContentView;
    /**
     * Page number of the comment list, starting at 1. Pull-from-end increments it; the load
     * handler replaces mReplyList on page 1 and appends on any later page.
     */
    private int mReplyCurretnIndex = 1;
    public RelativeLayout mInputLayout;
    public ListViewForScrollView mListView;
    public PullToRefreshScrollView mPullToRefreshListView;
    public CheckBox mIsShareView;
    /**
     * Row index the caller passed in, echoed back in the result Intent so the caller can match the
     * updated post to that row.
     */
    private int positonInList;
    /**
     * Post object handed over by the caller. encodeCallBackData writes the live counts, reply list
     * and praise state onto it before returning it. It stays null on the DynamicInfo path.
     */
    private GrowthNursery mNurseryInList;
    private int mId;
    /**
     * Target class of the result Intent, resolved from the "class" extra. While it is null, no
     * result is set on back and a post delete does not finish the screen.
     */
    private Class<?> resultClass;
    private List<Comment> mReplyList = new ArrayList<>();
    private RadioGroup rg_rating;
    private RadioButton rb_leader;
    private LinearLayout ll_rating, ll_average;
    private TextView tv_average;
    private ImageView iv_rating_cursor;
    /**
     * Left margin in pixels that centers the tab cursor inside one half of the screen width;
     * computed in initCursor.
     */
    private int offset = 0;
    private RatingBar rating_bar;
    private CheckBox cb_anonymous;
    private EditText et_rating_content;
    private TextView tv_pingfen, tv_pingyu, tv_bottom;
    private TextView tv_student_name;
    private DialogFragment progressDialog;

    /**
     * Decides whether the score form and the tab bar are offered. decodeIntent sets it from the
     * user's role id and whether the post is public; it stays false on the DynamicInfo path.
     */
    private boolean hasScorePermission;

    /**
     * Width in pixels of the tab cursor image: 120 dp converted for this screen's density.
     */
    private int bmpW;
    /**
     * Set when the score list contains an entry by the current user; submit then edits evaluateId
     * instead of adding a new score.
     */
    private boolean isEvaluate = false;
    private int evaluateId;
    private RatingAdapter ratingAdapter;
    private List<Rating> list;
    private TextView tv_submit;

    private KJEmojiFragment emojiFragment;

    /**
     * Evaluation id read from the post's saved table. mHandler3 marks the matching list entry and
     * mHandler4 loads its detail; zero matches no entry.
     */
    private int mBabyEvaluationid = 0;
    private CustomTableShowAdapter customTableAdapter;
    /**
     * Saved answers string from the post, passed to customTableAdapter on each rebuild.
     */
    private String mRecord = "";
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private String mBabyEvaluaTitle;
    /**
     * Holds the selected evaluation row built in mHandler3; it is copied to the top of res each
     * time mHandler4 rebuilds the rows.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * Rows shown by customTableAdapter. mHandler4 clears it and refills it with the selected row
     * followed by the project, item and level rows.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private RecordListBean recordListBean = new RecordListBean();
    // OriginType
    private double mOriginType = 0;


    /**
     * Order matters here: handlers are built before decodeIntent issues requests that carry them,
     * initHeaderView binds mContentView before initView configures it, and initCopy runs after the
     * text views are bound. For role id 28 the score tab is checked at the end, so the list starts
     * on the score adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_share_detail);
        ButterKnife.inject(this);
        mContext = this;

        EventBus.getDefault().register(this);
        initHandler();
        initHeaderView();
        initView();

        initPullToRefreshView();

        decodeIntent();
        initCopy();
        if (mUser.getRoleId() == 28) {
            rg_rating.check(R.id.rb_leader);
            rb_leader.performClick();
        }
    }

    /**
     * Unregisters from EventBus so no event reaches this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every MyEvent posted while the screen is registered, and closes
     * the screen only when the event carries the flag checked below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent event) {
        if (event.isBabyAtNurseryPulishActivityChangeNew()) {
            finish();
        }
    }


    /**
     * Origin type 1 opens BabyAtNurseryPulishActivity with the post id and this class's simple
     * name. Any other value shows an alert whose only button just closes it.
     */
    public void toChange() {
        if (mOriginType == 1) {
            Intent intent1 = new Intent(this, BabyAtNurseryPulishActivity.class);
            intent1.putExtra("mID", mId);
            intent1.putExtra("className", "BabyAtNurseryShareDetailActivity");
            startActivity(intent1);
        } else {
            new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage("该帖子是电脑端添加的，请到电脑端进行修改！")
                    .setNegativeButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
        }
    }

    /**
     * Makes the header and table text views selectable for copying. The views must already be
     * bound, which is why onCreate calls this after initHeaderView.
     */
    private void initCopy() {
        new TextIsSelectableUtils(mFromView, mContext);
        new TextIsSelectableUtils(mUserNameView, mContext);
        new TextIsSelectableUtils(mClassView, mContext);
        new TextIsSelectableUtils(mMealInfoView, mContext);
        new TextIsSelectableUtils(mMoonView, mContext);
        new TextIsSelectableUtils(mExpressionInfoView, mContext);
        new TextIsSelectableUtils(mTitleViewT, mContext);
    }

    /**
     * Starts the list in reply mode: pull-from-end only, with the reply adapter attached. A pull
     * loads the next comment page through initData.
     */
    private void initPullToRefreshView() {
        mPullToRefreshListView.setMode(Mode.PULL_FROM_END);
        mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
        mListView.setAdapter(mReplyAdapter);
        mDeleteClickListener = new DeleteClickListener();

        mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mReplyCurretnIndex++;
                initData(mReplyCurretnIndex);
            }
        });
        mListView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Deletion is offered only on the reply tab, for a non-negative position, and only
                // for comments written by the current user. The long press is consumed in every
                // case, so no item click follows.
                if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply
                        && position >= 0
                        && mReplyAdapter.getItem(position).getUserId() == mUser.getUserId()) {
                    mDeletePosition = position;
                    popupWindow = new DeletePopupWindow(BabyAtNurseryShareDetailActivity.this, mDeleteClickListener, view);
                }
                return true;
            }
        });

    }

    /**
     * Binds the header views, wires their listeners, and sets up the two-tab switch between
     * comments and scores.
     */
    private void initHeaderView() {
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);
        mAttachFileView = (RecyclerView)
                findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));

        mUserNameView = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mTimeView = (TextView) findViewById(R.id.tv_time);
        mClassView = (TextView) findViewById(R.id.tv_class_name);
        tv_class_name_tou = (TextView) findViewById(R.id.tv_class_name_tou);

        tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        tv_student_name_tou = (TextView) findViewById(R.id.tv_student_name_tou);

        mIsShareView = (CheckBox) findViewById(R.id.cb_share);
        mIsShareToStudentView = (CheckBox) findViewById(R.id.cb_share_to_student);
        mIsShareView.setOnClickListener(this);
        mIsShareToStudentView.setOnClickListener(this);
        mFromView = (TextView) findViewById(R.id.tv_from);

        mReplayCountView = (TextView) findViewById(R.id.tv_replay);
        mZanCountView = (TextView) findViewById(R.id.tv_zan);
        mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
        mReplayCountView.setOnClickListener(this);
        mZanCountView.setOnClickListener(this);
        mZanCountView2.setOnClickListener(this);

        mPraiseLayout = (LinearLayout) findViewById(R.id.praiseList_ll);
        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // Eight praise avatars per grid row.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));// 设置列数

        mContentView = (WebView) findViewById(R.id.tv_content);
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
        initCursor();
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);
        tv_average = (TextView) findViewById(R.id.tv_average);
        list = new ArrayList<>();
        ratingAdapter = new RatingAdapter(mContext, list);
        // Switching tabs swaps the list adapter, the pull mode and the bottom controls. The reply
        // tab allows pulling to load more comments. The score tab disables paging, shows the
        // average only if scores exist, and shows the form only with hasScorePermission. Every
        // checked id must be one of these two cases, because the animation is used without a null
        // check afterwards.
        rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Animation animation = null;
                switch (checkedId) {
                    case R.id.rb_reply:
                        mPullToRefreshListView.setMode(Mode.PULL_FROM_END);
                        mListView.setAdapter(mReplyAdapter);
                        ll_average.setVisibility(View.GONE);
                        ll_rating.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        // The translation is relative to the cursor's current image matrix, so
                        // from the score position a shift of offset*2+bmpW brings it back to
                        // offset. With a 1080 px screen and bmpW 360, offset is 90 and the shift
                        // is -540, landing at 90.
                        animation = new TranslateAnimation(0, -(offset * 2 + bmpW), 0, 0);
                        break;
                    case R.id.rb_leader:
                        mPullToRefreshListView.setMode(Mode.DISABLED);
                        mListView.setAdapter(ratingAdapter);
                        ll_average.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        animation = new TranslateAnimation(offset, offset * 2 + bmpW, 0, 0);
                        break;
                }
                // The animation does not keep its end state, so the listener below moves the image
                // matrix to the final position when it ends. Without it the cursor would jump
                // back.
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Matrix matrix = new Matrix();
                        // Final cursor x is offset for the reply tab and offset*3+bmpW for the
                        // score tab. With offset 90 and bmpW 360 these are 90 and 630; 630 is 540
                        // (half of 1080) plus 90.
                        matrix.postTranslate(rg_rating.getCheckedRadioButtonId() == R.id.rb_reply ? offset : offset * 3 + bmpW,
                                0);
                        iv_rating_cursor.setImageMatrix(matrix);// 设置游标位置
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

    /**
     * Sets bmpW and offset from the screen width and places the cursor under the first tab before
     * any tab change runs.
     */
    private void initCursor() {
        bmpW = DensityUtils.dp2px(mContext, 120);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率

        // Centers the cursor in the left half: a 1080 px screen with bmpW 360 gives (540 - 360) /
        // 2 = 90. If bmpW exceeds half the width, the result is negative.
        offset = (dm.widthPixels / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);// 设置动画初始位置
        iv_rating_cursor.setImageMatrix(matrix);
    }

    /**
     * Copies the live comment count, reply list and praise state onto the caller's post and sets
     * it as RESULT_OK with the original position. Does nothing without a resolved resultClass, so
     * the DynamicInfo path returns no result.
     */
    public void encodeCallBackData() {
        if (resultClass != null) {
            mNurseryInList.setCommentCount(mNursery.getCommentCount());
            mNurseryInList.setReplyCount(mNursery.getCommentCount());
            mNurseryInList.setReplyList(mReplyList);
            mNurseryInList.setPraised(mNursery.isPraised());
            mNurseryInList.setPraiseCount(mNursery.getPraiseCount());
            Intent intent = new Intent(mContext, resultClass);
            intent.putExtra("position", positonInList);
            intent.putExtra("nursery", mNurseryInList);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Three entry forms are checked in this order: a post with position and caller class (full
     * result support), a DynamicInfo carrying only a source id, and a bare post. The first and
     * third also compute hasScorePermission, paint the praise icon from the passed post and load
     * scores. In those two forms no request is made when the post id is not positive.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("nursery") && (intent.hasExtra("position") && (intent.hasExtra("class")))) {
            positonInList = intent.getIntExtra("position", -1);
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            if (mNurseryInList.getIsPublic() == 1) {//公开分享
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                // && binds tighter than ||, so role id 8 counts only when the stored "classIds"
                // preference is non-empty. Role ids 5, 6, 7 and 28 count unconditionally.
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7
                        || mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty()
                        || mUser.getRoleId() == 28;
            }
            setZan(mNurseryInList);
            try {
                // An unknown class name is only logged; resultClass stays null, and the screen
                // then sets no result on back.
                resultClass = Class.forName(intent.getStringExtra("class"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            mId = mNurseryInList.getId();
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        } else if (intent.hasExtra("DynamicInfo")) {
            // Only the id is known here, so only the post loads. The score list is not requested
            // and hasScorePermission keeps its default false.
            DynamicInfo dynamic = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
            mId = dynamic.getSourceId();
            mNursery.setId(mId);
            progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
            initData(mReplyCurretnIndex);
        } else if (intent.hasExtra("nursery")) {
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            if (mNurseryInList.getIsPublic() == 1) {//公开分享
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7
                        || mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty()
                        || mUser.getRoleId() == 28;
            }
            setZan(mNurseryInList);
            mId = mNurseryInList.getId();
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        }
    }

    /**
     * Prepares the evaluation row list, the praise icons, the WebView font settings and the emoji
     * reply fragment placed in rl_reply. It relies on mContentView having been bound by
     * initHeaderView.
     */
    private void initView() {
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));

        // Both praise icons are loaded once and reused by setZan for every praised or unpraised
        // state.
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);

        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY + "分享");

        mContentView.getSettings().setDefaultFontSize(15);
        mContentView.getSettings().setLoadWithOverviewMode(false);


        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_reply, emojiFragment)
                .commit();
    }

    /**
     * Requests one comment page of post mId. The answer arrives on handler and is merged into
     * mReplyList by page number.
     */
    private void initData(int pageIndex) {
        ApiClient.GetBabyKgDetail(mAppContext, pageIndex, mId, 0, handler);
    }

    /**
     * Requests the first page of scores for mId; handler parses the JSON answer in its 32769 case.
     * Also called again after a successful score submit, to refresh the list and the user's own
     * entry.
     */
    private void initRatingData() {
        ApiClient.GetEvaluateList(mAppContext, 1, mId, handler);
    }


    private void initHandler() {
        mHandler3 = new AppHandler(mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The evaluation list arrived as JSON. resList is rebuilt from it and appended
                    // to res, then the detail of mBabyEvaluationid is requested. mHandler4
                    // therefore runs after this and rebuilds res from scratch.
                    case 269484032:
                        Debug.e("mHandler3", msg.obj + "");
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        resList.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        //测评id不为0，需要获取获取到的列表中的记录进行选中操作
                        if (customListBeanData.size() > 0) {
                            // With id 0 no entry is selected and resList stays empty. If several
                            // entries share the id, each is marked and added as its own row, and
                            // mBabyEvaluaTitle keeps the last name.
                            if (mBabyEvaluationid != 0) {
                                for (int index = 0; index < customListBeanData.size(); ++index) {
                                    CustomListBean.DataBean choiceTemp = customListBeanData.get(index);
                                    int babyEvaluationid = choiceTemp.getBabyEvaluationid();
                                    if (mBabyEvaluationid == babyEvaluationid) {
                                        choiceTemp.setSelecter(true);
                                        // 设置对应的名字，用于之后回显数据
                                        mBabyEvaluaTitle = choiceTemp.getName();
                                        // The selected evaluation becomes a row of its own, shown
                                        // above the project rows that mHandler4 builds later.
                                        CustomTableItemShow7 customTableItemShow7 = new CustomTableItemShow7(choiceTemp, true);
                                        resList.add(customTableItemShow7);
                                    }
                                }
                            }
                        }
                        //将年龄段测评添加到recylerView中并调用Notify更新
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }

                        // The detail is requested even when no entry matched, using
                        // mBabyEvaluationid as it stands.
                        initCustomTableDetail(mBabyEvaluationid);

                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Turns one evaluation's detail into table rows; it runs after mHandler3 has filled
        // resList.
        mHandler4 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The detail JSON arrived. res is emptied, the selected evaluation row from
                    // resList goes first, and the project tree is flattened into rows below it.
                    // With no data block, only the record and map are refreshed over the selected
                    // row.
                    case 269484032:
                        Debug.e("mHandler4", msg.obj + "");
                        //追加测评的更新
                        res.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        //将选择的月龄段Item添加到recyclerView中
                        res.addAll(resList);
                        // 追加项目，level数据
                        GetBabyEvaluationByBidBean getBabyEvaluationByBidBean = JsonUtil.json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class);
                        GetBabyEvaluationByBidBean.DataBean data = getBabyEvaluationByBidBean.getData();

                        if (data == null) {
                            customTableAdapter.setmRecordMap(recordListBean);
                            customTableAdapter.setmRecord(mRecord);
                            customTableAdapter.notifyDataSetChanged();
                            break;
                        }
                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> list = data.getLevelList();
                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> tempList = data.getProjectList();
                        // Measures nesting depth over all projects: it stays 1 when no project has
                        // items and rises when any does. Only whether it stays 1 is used below, so
                        // a later project lowering it from 3 to 2 has no effect.
                        int hierarchy = 1;
                        int projectSize = tempList.size();
                        for (int projectIndex = 0; projectIndex < projectSize; ++projectIndex) {
                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectTemp = tempList.get(projectIndex);
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListX = projectTemp.getItemList();
                            if (itemListX != null && itemListX.size() > 0) {
                                hierarchy = 2;
                                for (int i = 0; i < itemListX.size(); i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX x = itemListX.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListXXX = x.getItemList();
                                    if (itemListXXX != null && itemListXXX.size() > 0) {
                                        hierarchy = 3;
                                    }
                                }
                            }
                        }
                        //一级关系
                        if (hierarchy == 1) {
                            // Flat case: each project gets its own copy of the levels stamped with
                            // its id. All projects then go into a single CustomTableItemShow0 row
                            // with number 0 and type 1.
                            for (int projectIndex = 0; projectIndex < projectSize; ++projectIndex) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectTemp = tempList.get(projectIndex);
                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> list1 = getLevelListBeans(list, projectTemp);
                                projectTemp.setLevelList(list1);
                                tempList.set(projectIndex, projectTemp);
                                //用于数据回显
                                tempList.get(0).setLevelList(list1);
                            }
                            // After the loop above, element 0 holds the level list built for the
                            // last project, since every pass writes its own list there.
                            Debug.e("CustomTableItemShow0执行", tempList.toString());
                            CustomTableItemShow0 level_ItemSHow = new CustomTableItemShow0(null, tempList, null, 0, 1);
                            res.add(level_ItemSHow);
                        } else {
                            //遍历Item
                            int projectNum = 0;
                            // Nested case: projects with items are numbered from 1 in the order
                            // met and emit their rows at once. Projects without items are gathered
                            // in dataNoItem and emitted together as one row after all projects.
                            // Example: A (a1 with sub-items, a2 without) and B (no items) yield
                            // Show0(A,1), Show1(a1,1), Show2(a1's sub-items), Show1([a2],2),
                            // Show0([B],2).
                            ArrayList<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> dataNoItem = new ArrayList<>();
                            for (int projectIndex = 0; projectIndex < projectSize; ++projectIndex) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectTemp = tempList.get(projectIndex);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListX = projectTemp.getItemList();
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemNoItem = new ArrayList();
                                if (itemListX != null && itemListX.size() > 0) {
                                    projectNum++;
                                    //有二级关系  一级简历放入
                                    CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectTemp, null, null, projectNum, 2);

                                    // Header row for the project. Its number is its position among
                                    // projects that have items, not among all projects.
                                    res.add(customTableItemShow0);
                                    //取出项目  看里面是否的有有二级关系
                                    int ScoreHierXListNum = 0;
                                    for (int i = 0; i < itemListX.size(); i++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX x = itemListX.get(i);
                                        //有二级关系
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListXXX = x.getItemList();
                                        // An item with sub-items gets a numbered header row, then
                                        // one CustomTableItemShow2 row holding all its sub-items.
                                        // The level list is attached only to the first sub-item
                                        // and is built from that sub-item's id.
                                        if (itemListXXX != null && itemListXXX.size() > 0) {
                                            ScoreHierXListNum++;
                                            CustomTableItemShow1 item1_Item = new CustomTableItemShow1(x, null, null, ScoreHierXListNum, 3);
                                            res.add(item1_Item);
                                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans1 = getLevelListBeans(list, itemListXXX.get(0));
                                            //二级关系放入
                                            itemListXXX.get(0).setLevelList(levelListBeans1);

                                            CustomTableItemShow2 item2_Item = new CustomTableItemShow2(null, itemListXXX, null, 0, 3);
                                            res.add(item2_Item);
                                        } else {
                                            //一级关系放入
                                            itemNoItem.add(x);
                                        }
                                    }
                                    // Items without sub-items share one row placed after the
                                    // numbered ones. Its number continues the count (count + 1),
                                    // or is 0 when no item of this project had sub-items.
                                    if (itemNoItem.size() > 0) {
                                        for (int i = 0; i < itemNoItem.size(); i++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX x = itemNoItem.get(i);
                                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans1 = getLevelListBeans(list, x);
                                            //将筛选出的一级关系放入
                                            x.setLevelList(levelListBeans1);
                                            itemNoItem.set(i, x);
                                            //用于数据回显
                                            itemNoItem.get(0).setLevelList(levelListBeans1);
                                        }
                                        Debug.e("CustomTableItemShow1执行", dataNoItem.toString());
                                        if (ScoreHierXListNum > 0) {
                                            CustomTableItemShow1 score2HierItem1 = new CustomTableItemShow1(null, itemNoItem, null, ScoreHierXListNum + 1, 2);
                                            res.add(score2HierItem1);
                                        } else {
                                            CustomTableItemShow1 score2HierItem1 = new CustomTableItemShow1(null, itemNoItem, null, 0, 2);
                                            res.add(score2HierItem1);
                                        }
                                    }
                                } else {
                                    dataNoItem.add(projectTemp);
                                }
                            }
                            if (dataNoItem.size() > 0) {
                                for (int i = 0; i < dataNoItem.size(); i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = dataNoItem.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans1 = getLevelListBeans(list, projectListBean);
                                    projectListBean.setLevelList(levelListBeans1);
                                    dataNoItem.set(i, projectListBean);
                                    //用于数据回显
                                    dataNoItem.get(0).setLevelList(levelListBeans1);
                                }
                                Debug.e("CustomTableItemShow0执行", dataNoItem.toString());
                                // The leftover projects without items continue the project
                                // numbering at projectNum + 1, or get 0 when no project had items.
                                if (projectNum > 0) {
                                    CustomTableItemShow0 score2HierItem0 = new CustomTableItemShow0(null, dataNoItem, null, projectNum + 1, 1);
                                    res.add(score2HierItem0);
                                } else {
                                    CustomTableItemShow0 score2HierItem0 = new CustomTableItemShow0(null, dataNoItem, null, 0, 1);
                                    res.add(score2HierItem0);
                                }
                            }
                        }

                        // The adapter gets the shared record map and the saved answers string
                        // before redrawing, so the rows can show previously chosen levels.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // local handler
        handler = new AppHandler(mContext) {
            // Every message on this handler first closes the progress dialog and ends a running
            // pull refresh. Both states therefore clear on success, failure or a download result;
            // then the message code picks the branch.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                switch (msg.what) {
                    // Download result: a non-blank file name is treated as saved and opened at
                    // once. A blank one is reported as a failure, like the separate failure code
                    // below.
                    case 269488400:
                        String fileName = (String) msg.obj;
                        if (StringUtils.isBlank(fileName)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(fileName);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    // This code is shared. A GrowthNursery payload is a post page; any other
                    // payload is the answer to a share toggle and is read as a String message.
                    case 269484032:
                        if (msg.obj instanceof GrowthNursery) {
                            // GET SUCCESS
                            GrowthNursery nursery = (GrowthNursery) msg.obj;
                            List<Comment> replys = nursery.getReplyList();
                            // Page 1 replaces the whole post and redraws the header. Later pages
                            // only append their replies, so header data stays as first loaded.
                            if (mReplyCurretnIndex == 1) {
                                mNursery = nursery;
                                setData(mNursery);

                                mReplyList.clear();
                                mReplyList.addAll(replys);
                            } else {
                                mReplyList.addAll(replys);
                            }
                            // Every page, first or later, refreshes the evaluation id and saved
                            // answers and restarts the evaluation list request, which in turn
                            // rebuilds the table rows.
                            CustomTableSaveBean customTableSaveBean = nursery.getCustomTableSaveBean();
                            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                            mRecord = customTableSaveBean.getRecord();
                            initCustomTableList();
                            mReplyAdapter.notifyDataSetChanged();
                            // Praise avatars are requested once per page load; the answer is
                            // handled in the 269488128 case.
                            ApiClient.GetPraiseList(mAppContext, mNursery, 1, 8, handler);
                        } else {
                            // Only mIsShareView is consulted, so the answer to the share-to-parent
                            // box also takes the branch chosen by mIsShareView's state. The
                            // unchecked branch closes the screen after setting the result.
                            if (mIsShareView.isChecked()) {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "分享成功" : (String) msg.obj);
                                setResult(Activity.RESULT_OK, getIntent().putExtra("update", true));
                            } else {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消分享成功" : (String) msg.obj);
                                setResult(Activity.RESULT_OK, getIntent().putExtra("update", true));
                                finish();
                            }


                        }
                        break;
                    case 269549841:
                        dismissDialog(progressDialog);
                        break;
                    case 269549584:// 删除回复成功
                        // The count is lowered locally rather than reloaded; the visible list is
                        // only redrawn here.
                        mNursery.setCommentCount(mNursery.getCommentCount() - 1);
                        mReplayCountView.setText(mNursery.getCommentCount() + "");
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();

                        break;
                    case 269549585:// 删除回复失败
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269484288:// 点赞成功 取消赞
                        // The payload carries the server message and a post with the new praise
                        // count, list and state. The adapter is created on first use and only
                        // refreshed afterwards, so its click listener is attached once.
                        HandlerBean twoObject = (HandlerBean) msg.obj;
                        String tip = twoObject.getMsg();
                        GrowthNursery number = (GrowthNursery) twoObject.getObject();

                        int count = number.getPraiseCount();
                        mNursery.setPraiseCount(count);
                        mPraiseList = number.getPraiseList();
                        if (mPraiseImageAdapter == null) {
                            mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                            mPraiseView.setAdapter(mPraiseImageAdapter);
                            mPraiseImageAdapter
                                    .setOnClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View arg0) {
                                            Intent intent = new Intent(mContext, PraiseDetailActivity.class);

                                            Bundle data = new Bundle();

                                            data.putSerializable("bean",
                                                    mNursery);
                                            intent.putExtras(data);
                                            BabyAtNurseryShareDetailActivity.this
                                                    .startActivity(intent);
                                        }
                                    });
                        }
                        mPraiseImageAdapter.refresh(mPraiseList, true);
                        mZanCountView.setText(mNursery.getPraiseCount() + "");
                        mZanCountView2.setText(mNursery.getPraiseCount() + "");

                        // Uses the returned post's praise state to swap the icon and text color of
                        // both counters.
                        setZan(number);


                        // The default text follows number.isPraised(): false picks the cancel
                        // message.
                        if (number.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(tip) ? "点赞成功" : tip);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(tip) ? "取消赞成功" : tip);
                        }

                        break;
                    case 269484289:// 点取消赞赞失败
                        ToastUtils.show(mContext,
                                msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
                    case 269484304:// 删除成功
                        // Result code 1001 carries only the row position back to the caller.
                        // Without resultClass the success is silent and the screen stays open.
                        if (resultClass != null) {
                            Intent intent = new Intent(mContext, resultClass);
                            intent.putExtra("position", positonInList);
                            setResult(1001, intent);
                            ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                            finish();
                        }

                        break;
                    case 269484305:// 删除失败
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269484033:// 获取幼儿成长园地详情失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269484048:// 回复成功
                        ToastUtils.show(mContext, "回复成功");
                        mReplayCountView.setText(mNursery.getCommentCount() + "");
                        // Count and new reply are read from mNursery, not msg.obj. mNursery's
                        // first reply is inserted at the top of the visible list, then the input
                        // is force-hidden.
                        if (mNursery.getReplyList().size() > 0) {
                            Comment comm = mNursery.getReplyList().get(0);
                            mReplyList.add(0, comm);
                            mReplyAdapter.notifyDataSetChanged();
                        }
                        toggleReplayLayout(true);
                        break;
                    case 269484049:// 回复失败
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 269488128:
                        // Rebuilds the avatar adapter from mNursery's praise list, replacing any
                        // adapter made by an earlier praise toggle.
                        mPraiseList = mNursery.getPraiseList();
                        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                        mPraiseView.setAdapter(mPraiseImageAdapter);
                        mPraiseImageAdapter.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                Bundle data = new Bundle();
                                data.putSerializable("bean", mNursery);
                                intent.putExtras(data);
                                BabyAtNurseryShareDetailActivity.this.startActivity(intent);
                            }
                        });
                        break;

                    case 32769:// 获取评分列表
                        try {
                            Debug.e("GET_RATING_SUCCESS", msg.obj.toString());
                            // Expects the keys "Data" (an array of scores) and "Num" (the
                            // average). A missing "Data" array leaves dataArray null.
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray dataArray = jsonObject.optJSONArray("Data");
                            // DecimalFormat "#.00" keeps two decimals and drops a leading zero:
                            // 4.5 gives "4.50" and 0.333 gives ".33".
                            tv_average.setText((new DecimalFormat("#.00")).format(jsonObject.optDouble("Num")) + "分");
                            tv_average.setVisibility(dataArray.length() == 0 ? View.GONE : View.VISIBLE);
                            // The average row is visible only when the score tab is active and at
                            // least one score exists.
                            ll_average.setVisibility(rg_rating.getCheckedRadioButtonId() == R.id.rb_leader && dataArray.length() != 0 ? View.VISIBLE : View.GONE);
                            list.clear();
                            for (int i = 0; i < dataArray.length(); i++) {
                                Rating rating = new Rating();
                                rating.setChanged(dataArray.optJSONObject(i).optBoolean("IsChanged"));
                                rating.setDeleted(dataArray.optJSONObject(i).optBoolean("IsDeleted"));
                                rating.setEvaluateContent(dataArray.optJSONObject(i).optString("EvaluateContent"));
                                rating.setEvaluateid(dataArray.optJSONObject(i).optInt("Evaluateid"));
                                rating.setEvaluateType(dataArray.optJSONObject(i).optInt("EvaluateType"));
                                rating.setParentId(dataArray.optJSONObject(i).optInt("ParentId"));
                                rating.setRoleType(dataArray.optJSONObject(i).optInt("RoleType"));
                                rating.setScore(dataArray.optJSONObject(i).optInt("Score"));
                                rating.setUserid(dataArray.optJSONObject(i).optInt("Userid"));
                                rating.setUserName(dataArray.optJSONObject(i).optString("UserName"));
                                rating.setIsAnonymous(dataArray.optJSONObject(i).optInt("IsAnonymous"));
                                list.add(rating);
                                // The current user's own score switches the form to edit mode and
                                // prefills the stars, text and anonymous flag. isEvaluate is only
                                // ever set to true here.
                                if (rating.getUserid() == mUser.getUserId()) {//如果当前用户有评分 则是评分修改
                                    isEvaluate = true;
                                    evaluateId = rating.getEvaluateid();
                                    rating_bar.setRating(rating.getScore());
                                    et_rating_content.setText(rating.getEvaluateContent());
                                    cb_anonymous.setChecked(rating.getIsAnonymous() == 1);
                                }
                            }
                            // The form labels follow the mode chosen while scanning the list.
                            tv_pingfen.setText(isEvaluate ? "修改评分：" : "评分");
                            tv_pingyu.setText(isEvaluate ? "修改评语：" : "评语");
                            ratingAdapter.notifyDataSetChanged();
                            // The tab bar and cursor show when the user may score or any score
                            // exists; otherwise the whole score section is hidden.
                            rg_rating.setVisibility(hasScorePermission || !list.isEmpty() ? View.VISIBLE : View.GONE);
                            iv_rating_cursor.setVisibility(hasScorePermission || !list.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 36865:// 评分成功
                        // After a successful submit, the form is cleared and the list reloaded,
                        // which re-enters edit mode through the user's new entry.
                        rating_bar.setRating(0);
                        et_rating_content.setText("");
                        ToastUtils.show(mContext, msg.obj + "");
                        initRatingData();
                        break;
                    case 36866:// 评分失败
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }

                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Paints both praise counters from the given post's praised flag: filled icon and orange text
     * when praised, plain icon and grey text otherwise.
     */
    private void setZan(GrowthNursery mHasPraiseGrowthLog) {
        if (mHasPraiseGrowthLog.isPraised()) {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mZanCountView.setTextColor(Color.parseColor(mHasPraiseGrowthLog.isPraised() ? "#FF7124" : "#666666"));
        mZanCountView2.setTextColor(Color.parseColor(mHasPraiseGrowthLog.isPraised() ? "#FF7124" : "#666666"));
    }

    /**
     * Exit path that sets the result first; finishing before encodeCallBackData would return no
     * updated counts.
     */
    public void back() {
        encodeCallBackData();
        finish();
    }

    /**
     * System back also sets the result before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        encodeCallBackData();
        super.onBackPressed();
    }


    /**
     * Redraws the header and body from a freshly loaded post; in this class it is called only when
     * page 1 arrives. Visibility and permission choices depend on whether the current user wrote
     * the post and on the user's role id.
     */
    protected void setData(GrowthNursery nursery) {
        mOriginType = nursery.getOriginType();

        if (nursery.getUserId() == mUser.getUserId()) {
            tv_change.setVisibility(View.VISIBLE);
        } else {
            tv_change.setVisibility(View.GONE);
        }

        // The delete icon gets a click listener only for the author or role ids 4 to 7; for anyone
        // else none is set here.
        if (nursery.getUserId() == mUser.getUserId() || mUser.getRoleId() == 4 || mUser.getRoleId() == 5
                || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) {
            mDeleteView.setOnClickListener(new OnDeleteClick());
        }
        // A null attachment list hides the attachment view. A present one gets a fresh adapter
        // with the click handling below.
        if (nursery.list != null) {
            mAttachFileList = nursery.list;
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);

            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AttachFile attach = mAttachFileList.get(position);
                    // 判断视频，准备播放视频
                    String path = attach.getFilePath();
                    if (path.endsWith(".mp4")) {
                        if (!path.startsWith("http")) {
                            if (!path.startsWith("/Upload")) {
                                path = ImageDownloader.Scheme.FILE.wrap(path);
                            } else {
                                path = URLs.IMAGE_HTTP_PREFIX + path;
                            }
                        }
                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：", path);
                        Intent intent = new Intent(mContext, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", path);
                        bundle.putString("videoName", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Other files open from the local copy if already downloaded. Otherwise a
                        // download starts, and its result goes to handler, whose download case
                        // opens the saved file.
                        if (attach.isDownload()) {
                            mAppContext.openAttachFile(attach.getLocalPath());
                        } else {
                            FileDownloadManagerUtils.builder()
                                    .setFragmentActivity(BabyAtNurseryShareDetailActivity.this)
                                    .setTypeToCaoZuo(1)
                                    .setDownloadFile(attach.getFilePath(), attach, handler)
                                    .setPermission(PermissionUtils.DUXIE);
                        }
                    }
                }
            });
        } else {
            mAttachFileView.setVisibility(View.GONE);
        }
        // The table block shows weather, mood and reward images plus three text fields only when
        // the post says so; otherwise the whole block is hidden.
        if (nursery.isShowTable()) {
            mTableLayout.setVisibility(View.VISIBLE);
            mImageLoader.displayImage(nursery.getWeather(), mWeatherView, mAppContext.getOptions(0));
            mImageLoader.displayImage(nursery.getMood(), mMoodView, mAppContext.getOptions(0));
            mImageLoader.displayImage(nursery.getReward(), mRewardView, mAppContext.getOptions(0));
            mMoonView.setText(nursery.getMoonRest());
            mMealInfoView.setText(nursery.getMeal());
            mExpressionInfoView.setText(nursery.getExpressionInfo());
        } else {
            mTableLayout.setVisibility(View.GONE);
        }

        mImageLoader.displayImage(nursery.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));

        tv_title.setText(nursery.getGrowProjectName());
        // The share user name is wrapped in a colored font tag, the show title is appended, and
        // the result is rendered through Html.fromHtml.
        String title_name = "<font color=\'#c5ad68\'>" + nursery.getShareUserName() + "</font>" + nursery.getShowTitle();
        mUserNameView.setText(Html.fromHtml(title_name));
        mTimeView.setText(StringUtilsExt.parseJsonDate3(nursery.getCreateTime()));
        // A blank class name hides the class row and the share-to-parent box; the later
        // author/role block can make that box visible again.
        if (StringUtils.isBlank(nursery.getClassName())) {
            mClassView.setVisibility(View.GONE);
            tv_class_name_tou.setVisibility(View.GONE);
            mIsShareToStudentView.setVisibility(View.GONE);
        } else {
            mClassView.setVisibility(View.VISIBLE);
            tv_class_name_tou.setVisibility(View.VISIBLE);
            mClassView.setText(nursery.getClassName());
        }
        if (StringUtils.isBlank(nursery.getReceiverName())) {
            tv_student_name.setVisibility(View.GONE);
            tv_student_name_tou.setVisibility(View.GONE);
        } else {
            tv_student_name.setVisibility(View.VISIBLE);
            tv_student_name_tou.setVisibility(View.VISIBLE);
            tv_student_name.setText(nursery.getReceiverName());
        }
        // The share-to-teacher box needs both of these: the author or role 5 to 7, and the
        // "isallowbabykgshare" preference. It starts checked when the post has a positive share
        // user id. Otherwise the from label is shown with getShareUserKindName.
        if ((mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 ||
                mUser.getRoleId() == 7) && PreferencesUtils.getBoolean(mContext, "isallowbabykgshare", false)) {
            mIsShareView.setVisibility(View.VISIBLE);
            mFromView.setVisibility(View.GONE);
            mIsShareView.setText("同时分享给老师");
            if (nursery.getShareUserId() > 0) {
                mIsShareView.setChecked(true);

            } else {
                mIsShareView.setChecked(false);
            }
        } else {
            mIsShareView.setVisibility(View.GONE);
            mIsShareView.setText("");
            mFromView.setText("来自" + nursery.getShareUserKindName());
            mFromView.setVisibility(View.VISIBLE);
        }

        if (mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) {
            // "" + null gives "null", so only a null class name hides the box here. This runs
            // after the blank check above and decides the final visibility for these users.
            if (("" + nursery.getClassName()).equals("null")) {
                // 不显示
                mIsShareToStudentView.setVisibility(View.GONE);
            } else {
                mIsShareToStudentView.setVisibility(View.VISIBLE);
            }
            if (nursery.getIsShareParent() == 0) { // 0 是 已分享  1 未分享
                mIsShareToStudentView.setChecked(true);
            } else {
                mIsShareToStudentView.setChecked(false);
            }
        } else {
            mIsShareToStudentView.setVisibility(View.GONE);
        }

        mReplayCountView.setText(nursery.getCommentCount() + "");
        mZanCountView.setText(nursery.getPraiseCount() + "");
        mZanCountView2.setText(nursery.getPraiseCount() + "");
        // 这里判断是不是新的数据排版
        if (nursery.isIsNewType()) {
            // New-format posts render through list views: lv_video gets the audio list adapter,
            // and lv_content gets text and image blocks parsed from the tips string. Older posts
            // load the same tips string as HTML into the WebView and hide the lists.
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);

            lv_video.setVisibility(View.VISIBLE);
            lv_video.setAdapter(new VideoAndAudioAdapter(mContext, nursery.getAudioList(), handler)); // 适配音频 视频 图片
            List<TextAndImage> arr_textAndImage = TextAndImage.String2TextAndImages(nursery.getTips());
            lv_content.setAdapter(new MyDraftDetailsAdapter(mContext, arr_textAndImage));

        } else {
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
            lv_content.setVisibility(View.GONE);

            mContentView.setVisibility(View.VISIBLE);
            mContentView.loadDataWithBaseURL(null, nursery.getTips(), "text/html", "utf-8", null);
            new TextIsSelectableUtils(mContentView, mContext, nursery.getTips());
        }
    }

    /**
     * Dismisses the delete popup only if one exists and is showing, so it can be called when none
     * was created.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Share boxes show a progress dialog and send the new state; the answer is handled in the
     * non-GrowthNursery branch of the post-load code. Both praise labels send the same toggle
     * request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_share:
                progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                if (mIsShareView.isChecked()){
                    ApiClient.setBabyKgShareInfo(mAppContext,mNursery.getId(),1,handler);
                }else {
                    ApiClient.setBabyKgShareInfo(mAppContext,mNursery.getId(),0,handler);
                }
                break;
            case R.id.cb_share_to_student:  // 分享给家长的接口
                progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                // The share-to-parent flag is inverted: checked sends 0 and unchecked sends 1,
                // matching the rule that 0 means shared, which setData uses.
                if (mIsShareToStudentView.isChecked()) {
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 0, handler);
                } else {
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 1, handler);
                }
                break;
            case R.id.tv_replay:
                toggleReplyLayout();
                break;
            case R.id.tv_zan:
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            case R.id.tv_zan2:
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            case R.id.tv_submit:
                // A rating of 0 is rejected before any request. The star value is cast to int, so
                // 3.5 stars is sent as 3.
                if (rating_bar.getRating() == 0) {
                    ToastUtils.show(mContext, "请选择评分");
                    return;
                }
                progressDialog = DialogFragmentManager.showDialog(BabyAtNurseryShareDetailActivity.this, DialogFragmentManager.progressDialogTag, R.string.post);
                // isEvaluate, set while parsing the score list, chooses between editing the user's
                // existing entry and adding a new one for mId.
                if (isEvaluate) {//修改评分
                    ApiClient.EditEvaluate(mAppContext, cb_anonymous.isChecked(), evaluateId, et_rating_content.getText().toString().trim(), (int) rating_bar.getRating(), handler);
                } else {//新增评分
                    ApiClient.AddEvaluate(mAppContext, cb_anonymous.isChecked(), 1, mId, et_rating_content.getText().toString().trim(), (int) rating_bar.getRating(), handler);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Toggles the reply input without forcing it closed.
     */
    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    /**
     * forceHide closes the keyboard and the input unconditionally; otherwise the input toggles.
     * Opening focuses the emoji fragment's EditText and asks for the soft keyboard 308 ms later
     * from a Timer thread.
     */
    protected void toggleReplayLayout(boolean forceHide) {
        if (forceHide) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
            return;
        }
        if (mInputLayout.getVisibility() == View.GONE) {
            mInputLayout.setVisibility(View.VISIBLE);
            emojiFragment.mEt.setFocusable(true);
            emojiFragment.mEt.setFocusableInTouchMode(true);
            emojiFragment.mEt.requestFocus();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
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
     * Builds a comment with the current user, the given text and the current time, and posts it.
     * The answer arrives as the reply success or failure code.
     */
    public void postReply(String content) {
        // A space is appended before the blank check, and the text sent to the server keeps that
        // trailing space.
        content = content + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        Comment comm = new Comment();
        comm.setUserId(mUser.getUserId());
        comm.setTrueName(mUser.getTrueName());
        comm.setContent(content);
        comm.setType(11);
        // The time is sent as "/Date(" + current milliseconds + "+" + the zone text from pattern Z
        // + ")/".
        String zone = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("Z"));
        comm.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + zone + ")/");

        ApiClient.AddComment(mAppContext, mNursery, comm, handler);
    }

    @Override
    public void onClickFlagButton() {

    }

    /**
     * Posts the typed text and clears the field at once, before the server answers.
     */
    @Override
    public void onClickSendButton(Editable editable) {
        postReply(editable.toString());
        editable.clear();
    }


    /**
     * Handles the delete popup. It reads mDeletePosition saved by the long-press listener, so it
     * must run only after a long press on the reply tab.
     */
    private class DeleteClickListener implements OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    System.out.println("delete");
                    ApiClient.DeleteComment(mAppContext, mReplyList.get(mDeletePosition), mReplyList, handler);
                    closePopupWindow();
                    break;
            }
        }
    }


    /**
     * Delete-icon handler: shows a confirmation dialog, and on yes asks the server to delete the
     * post with an empty batch list. The result returns on handler.
     */
    private class OnDeleteClick implements OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment dialog = new DSLVDeleteDialogFragment();
            dialog.setOnDiaLogClick(this);
            dialog.show(BabyAtNurseryShareDetailActivity.this.getFragmentManager(), "");
        }

        @Override
        public void yes() {
            List<String> batch = new ArrayList<String>();
            ApiClient.DeletePost(mAppContext, mNursery, batch, handler);
        }

        @Override
        public void no() {
        }
    }

    /**
     * 获取测评列表
     */
    private void initCustomTableList() {
        // Fetches the evaluation list with the stored access token appended; the answer goes to
        // mHandler3.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS +
                "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3,
                null, null, null);
    }

    /**
     * Fetches one evaluation's detail by id; the answer goes to mHandler4, which rebuilds the
     * rows.
     */
    private void initCustomTableDetail(int id) {
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONBYBID +
                id + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler4,
                null, null, null);
    }


    // 一级关系处理
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> list, GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean) {
        // Clones the template level list for one project. Every level and every nested entry is a
        // new object carrying the project's ItemEvaluationid as a string, so projects do not share
        // level objects. With three template levels and project id 42, three levels come back,
        // each with ping id "42".
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanTemp = list.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanTemp.getLevelName());
            levelListBean.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
            //list configId
            levelListBean.setEvaluationLevelid(levelListBeanTemp.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanTemp.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanTemp.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanTemp.isIsDeleted());
            levelListBean.setParentid(levelListBeanTemp.getParentid());
            levelListBean.setSortNo(levelListBeanTemp.getSortNo());
            //list 用于存储评级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBean = levelListBeanTemp.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBeanTemp = new ArrayList<>();
            // Each nested entry is copied field by field; this overload leaves the template
            // entries unchanged.
            for (int j = 0; j < listListBean.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listTemp = listListBean.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean ListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                ListBean.setLevelName(listTemp.getLevelName());
                ListBean.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
                ListBean.setEvaluationLevelid(listTemp.getEvaluationLevelid());
                //list configId
                ListBean.setBabyEvaluationid(listTemp.getBabyEvaluationid());
                ListBean.setIsChanged(listTemp.isIsChanged());
                ListBean.setIsDeleted(listTemp.isIsDeleted());
                ListBean.setParentid(listTemp.getParentid());
                ListBean.setSortNo(listTemp.getSortNo());
                listListBeanTemp.add(ListBean);
            }
            levelListBean.setList(listListBeanTemp);
            levelListBeans.add(levelListBean);
        }
        return levelListBeans;
    }

    /**
     * The same clone for a sub-item, with one difference: the template's nested entries also get
     * their ping id overwritten with this sub-item's id.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> list, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean projectListBean) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanTemp = list.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanTemp.getLevelName());
            levelListBean.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
            //list configId
            levelListBean.setEvaluationLevelid(levelListBeanTemp.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanTemp.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanTemp.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanTemp.isIsDeleted());
            levelListBean.setParentid(levelListBeanTemp.getParentid());
            levelListBean.setSortNo(levelListBeanTemp.getSortNo());
            //list 用于存储评级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBean = levelListBeanTemp.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBeanTemp = new ArrayList<>();
            for (int j = 0; j < listListBean.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listTemp = listListBean.get(j);
                //前后都加
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean ListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                // This writes into the shared template, so after several calls the template's
                // nested entries carry the id of the sub-item processed last.
                listTemp.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
                ListBean.setLevelName(listTemp.getLevelName());
                ListBean.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
                ListBean.setEvaluationLevelid(listTemp.getEvaluationLevelid());
                //list configId
                ListBean.setBabyEvaluationid(listTemp.getBabyEvaluationid());
                ListBean.setIsChanged(listTemp.isIsChanged());
                ListBean.setIsDeleted(listTemp.isIsDeleted());
                ListBean.setParentid(listTemp.getParentid());
                ListBean.setSortNo(listTemp.getSortNo());
                listListBeanTemp.add(ListBean);
            }
            levelListBean.setList(listListBeanTemp);
            levelListBeans.add(levelListBean);
        }
        return levelListBeans;
    }

    /**
     * The same clone for an item, stamping the item's ItemEvaluationid on each new level and
     * nested entry.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> list, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanTemp = list.get(i);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanTemp.getLevelName());
            levelListBean.setEvaluationLevelPingid(itemListBeanX.getItemEvaluationid() + "");
            //list configId
            levelListBean.setEvaluationLevelid(levelListBeanTemp.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanTemp.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanTemp.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanTemp.isIsDeleted());
            levelListBean.setParentid(levelListBeanTemp.getParentid());
            levelListBean.setSortNo(levelListBeanTemp.getSortNo());
            //list 用于存储评级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBean = levelListBeanTemp.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listListBeanTemp = new ArrayList<>();
            for (int j = 0; j < listListBean.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listTemp = listListBean.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean ListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                ListBean.setLevelName(listTemp.getLevelName());
                ListBean.setEvaluationLevelPingid(itemListBeanX.getItemEvaluationid() + "");
                ListBean.setEvaluationLevelid(listTemp.getEvaluationLevelid());
                //list configId
                ListBean.setBabyEvaluationid(listTemp.getBabyEvaluationid());
                ListBean.setIsChanged(listTemp.isIsChanged());
                ListBean.setIsDeleted(listTemp.isIsDeleted());
                ListBean.setParentid(listTemp.getParentid());
                ListBean.setSortNo(listTemp.getSortNo());
                listListBeanTemp.add(ListBean);
            }
            levelListBean.setList(listListBeanTemp);
            levelListBeans.add(levelListBean);
        }
        // The item holds the freshly built list even if the caller ignores the return value;
        // callers that call setLevelList afterwards set the same list again.
        itemListBeanX.setLevelList(levelListBeans);
        return levelListBeans;
    }
}
