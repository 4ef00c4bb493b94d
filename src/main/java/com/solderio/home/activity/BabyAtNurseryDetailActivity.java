/*
 * Shows one GrowthNursery post with its replies, ratings, attachments and an optional evaluation
 * table, and lets the viewer reply, rate, share, edit or delete it. onCreate asks the server
 * whether sharing is allowed and reads the launch intent only in that reply, so the post is loaded
 * after the share flag is set. Post, reply, rating, share and delete requests all report to
 * handler, which updates lists and views by message code. A loaded post's table id starts a chain:
 * mHandler3 picks the matching table header, then mHandler4 turns that table's nested projects
 * into adapter rows.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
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
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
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
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the share boxes, reply count and submit button registered in
 * initHeaderView. It implements OnSendClickListener so the emoji fragment's send button posts a
 * reply.
 */
public class BabyAtNurseryDetailActivity extends BaseFragmentActivity
        implements View.OnClickListener, OnSendClickListener {

    /**
     * Every API call on this screen reports here, and initHandler sets it on each create.
     */
    private AppHandler handler;

    /**
     * Injected by the view injector. Pulling from its end loads the next reply page, and handler
     * ends its refresh state on every message it receives.
     */
    public PullToRefreshScrollView mPullToRefreshListView;

    public RelativeLayout mInputLayout;

    /**
     * Index into mReplyList saved by the long-click handler and read later when the popup's delete
     * item is tapped.
     */
    protected int mDeletePosition;

    /**
     * Page of replies to request. Page 1's result replaces the post and the reply list, while any
     * higher page only appends replies.
     */
    private int mReplyCurretnIndex = 1;

    /**
     * 外面点击进来的当前帖子的ID
     */
    private int mId;

    /**
     * Header text views found in initHeaderView, except mTitleViewT, which comes from the view
     * injector.
     */
    public TextView mUserNameView, mTitleViewT, mClassView,
            mTimeView, mReplayCountView;

    /**
     * Shows the post tips as web content, but only for posts that are not of the new type.
     */
    public MyWebViewInDetail mContentView;

    /**
     * Attachment list, laid out by FullyLinearLayoutManager and given an adapter in setData only
     * when the post has an attachment list.
     */
    public RecyclerView mAttachFileView;

    /**
     * One shared list under the two tabs. The rating group's listener swaps its adapter between
     * mReplyAdapter and ratingAdapter.
     */
    public ListViewForScrollView mListView;

    /**
     * Delete popup for a reply, created on each qualifying long press and dismissed by
     * closePopupWindow.
     */
    protected DeletePopupWindow popupWindow;


    private EditText et_rating_content;

    /**
     * 是否允许分享
     */
    private boolean isAllowBabyKgShare = false;

    /**
     * Current server copy of the post. Only a page-1 result replaces it. Its id and comment count
     * drive the share, reply and delete calls.
     */
    protected GrowthNursery mNursery = new GrowthNursery();
    /**
     * Post object passed in by the launching list. encodeCallBackData writes the current comment
     * count and replies into it before returning it to the caller.
     */
    private GrowthNursery mNurseryInList;


    /**
     * Replies shown by mReplyAdapter. The adapter holds this same list object, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private List<Comment> mReplyList = new ArrayList<>();

    private ImageView iv_rating_cursor;

    /**
     * Ratings shown by ratingAdapter. The rating list response rebuilds it in place.
     */
    private List<Rating> list;

    private ListViewForScrollView lv_audio;

    private ListViewForScrollView lv_video;

    private ListViewForScrollView lv_content;

    private RadioGroup rg_rating;

    private LinearLayout ll_rating;

    private TextView tv_pingyu;

    private CheckBox cb_anonymous;

    private TextView tv_pingfen;

    private RatingBar rating_bar;

    private TextView tv_average;

    private LinearLayout ll_average;

    /**
     * Set in decodeIntent from the role id and the post's public flag. It decides whether the
     * rating input area shows on the rating tab.
     */
    private boolean hasScorePermission;

    private RatingAdapter ratingAdapter;
    private AttachFileViewAdapterNew mAttachViewAdapter;

    /**
     * Left margin of the tab cursor in pixels, computed in initCursor and reused by the tab slide
     * animations.
     */
    private int offset = 0;

    /**
     * Cursor image width in pixels: 120 dp converted by DensityUtils.dp2px.
     */
    private int bmpW;

    /**
     * Becomes true once the rating list contains an entry by the current user. Submit then edits
     * that entry (evaluateId) instead of adding a new one. Nothing here sets it back to false.
     */
    private boolean isEvaluate = false;

    private TextView tv_submit;

    /**
     * Id of the current user's own rating, taken from the rating list and sent with EditEvaluate.
     */
    private int evaluateId;

    public CircularImage mAvatarView;

    private TextView mMoonView;

    private TextView mMealInfoView;

    private TextView mExpressionInfoView;

    private ImageView mWeatherView, mRewardView, mMoodView;

    public TextView tv_tag;

    public TextView tv_title;
    /**
     * Table id from the post's CustomTableSaveBean. While it is 0, mHandler3 adds no header row.
     */
    private int mBabyEvaluationid = 0;

    /**
     * Saved record string from the same bean. It is handed to customTableAdapter so the table can
     * show stored answers.
     */
    private String mRecord = "";

    private CommentInDetailAdapter mReplyAdapter;

    /**
     * Header rows for the chosen table. They are kept apart from res so that mHandler4 can rebuild
     * res with them on top.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * Rows backing customTableAdapter. mHandler3 appends resList to it, and mHandler4 clears and
     * rebuilds it.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    public RecyclerView questionnaire_pull;
    private CustomTableShowAdapter customTableAdapter;

    private TextView tv_bottom;
    /**
     * Passed to the table adapter as its record map in mHandler4. Here it is only ever the empty
     * bean created on this line.
     */
    private RecordListBean recordListBean = new RecordListBean();
    private String mBabyEvaluaTitle;

    /**
     * Read from the post in setData. Only the value 1 lets toChange open the in-app editor.
     */
    private int mOriginType = 0;

    private CustomListBean customListBean;

    private List<CustomListBean.DataBean> customListBeanData;

    private Context mContext;
    public TextView tv_change;
    public CheckBox mIsShareView;
    private CheckBox mIsShareToStudentView;
    private DeleteClickListener mDeleteClickListener;

    /**
     * Last loading dialog shown. handler dismisses it on the first message it receives after the
     * dialog appears.
     */
    private DialogFragment progressDialog;

    private LinearLayout mTableLayout;

    private ImageView mDeleteView;

    /**
     * 用来承载键盘的fragment
     */
    private KJEmojiFragment emojiFragment;
    /**
     * mHandler3 receives the list of tables and mHandler4 receives the chosen table's detail. Both
     * are built in initHandler.
     */
    private AppHandler mHandler3, mHandler4;


    /**
     * Caller activity class from the intent extra "class". It stays null unless the first intent
     * branch names a loadable class, and while null no result is sent back.
     */
    private Class<?> resultClass;
    /**
     * Attachments of the current post, read by position when an attachment row is tapped.
     */
    private List<AttachFile> mAttachFileList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_detail);
        // Injection must come first, because the following steps use the injected list views,
        // title view, tv_change and questionnaire_pull.
        ButterKnife.inject(this);
        // Registration is paired with the unregister call in onDestroy. It lets finishActivity
        // receive MyEvent posts.
        EventBus.getDefault().register(this);
        mContext = this;
        // The handlers are built before any request is made, because each request is handed one of
        // them.
        initHandler();
        initHeaderView();
        initView();
        initPullToRefreshView();
        // Starts the permission request. Its callbacks call decodeIntent, which loads the post, so
        // onCreate never requests the post directly.
        allowBabykgShare();
        initCopy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It closes this screen only when the event's flag is set and
     * ignores other MyEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent event) {
        if (event.isBabyAtNurseryPulishActivityChangeNew()) {
            finish();
        }
    }

    /**
     * Wraps each header text view in a TextIsSelectableUtils helper so its text can be selected.
     * The helpers are not kept in any field.
     */
    private void initCopy() {
        new TextIsSelectableUtils(tv_tag, mContext);
        new TextIsSelectableUtils(mUserNameView, mContext);
        new TextIsSelectableUtils(mClassView, mContext);
        new TextIsSelectableUtils(mMealInfoView, mContext);
        new TextIsSelectableUtils(mMoonView, mContext);
        new TextIsSelectableUtils(mExpressionInfoView, mContext);
        new TextIsSelectableUtils(mTitleViewT, mContext);
    }

    private void initPullToRefreshView() {
        // PULL_FROM_END means pulling at the bottom triggers onRefresh, which asks for the next
        // reply page.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
        mListView.setAdapter(mReplyAdapter);
        mDeleteClickListener = new DeleteClickListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is advanced before it is requested. Because the index is now above 1,
                // handler appends that page to mReplyList instead of replacing the list.
                mReplyCurretnIndex++;
                initData(mReplyCurretnIndex);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
                                           long id) {
                // Deletion is offered only on the reply tab and only for the current user's own
                // comment. True is returned in every case, so the long press is always consumed.
                if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply && position >= 0 &&
                        mReplyAdapter.getItem(position).getUserId() == mUser.getUserId()) {
                    mDeletePosition = position;
                    popupWindow = new DeletePopupWindow(BabyAtNurseryDetailActivity.this,
                            mDeleteClickListener, view);
                }
                return true;
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void initHeaderView() {
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);
        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mUserNameView = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        mClassView = (TextView) findViewById(R.id.tv_class);
        mReplayCountView = (TextView) findViewById(R.id.tv_replay);
        mReplayCountView.setOnClickListener(this);
        mIsShareView = (CheckBox) findViewById(R.id.cb_share);
        mIsShareToStudentView = (CheckBox) findViewById(R.id.cb_share_to_student);
        mIsShareView.setOnClickListener(this);
        mIsShareToStudentView.setOnClickListener(this);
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

        ll_average = (LinearLayout) findViewById(R.id.ll_average);
        iv_rating_cursor = (ImageView) findViewById(R.id.iv_rating_cursor);
        // initCursor needs iv_rating_cursor, so it runs right after that view is found.
        initCursor();
        rg_rating = (RadioGroup) findViewById(R.id.rg_rating);
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);

        tv_average = (TextView) findViewById(R.id.tv_average);
        list = new ArrayList<>();
        ratingAdapter = new RatingAdapter(mContext, list);

        // Switches the shared mListView between replies and ratings and slides the cursor under
        // the checked tab.
        rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int value) {
                Animation animation = null;
                switch (value) {
                    case R.id.rb_reply:
                        // Reply tab: loading more on pull is turned back on, the rating summary
                        // and rating input hide, and tv_bottom shows again.
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        mListView.setAdapter(mReplyAdapter);
                        ll_average.setVisibility(View.GONE);
                        ll_rating.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        // Example: with offset 90 and bmpW 360, the cursor slides from 0 to -(90 *
                        // 2 + 360) = -540 px.
                        animation = new TranslateAnimation(0, -(offset * 2 + bmpW), 0, 0);
                        break;
                    case R.id.rb_leader:
                        // Ratings come in a single request, so paging is disabled. The average row
                        // shows only when ratings exist, and the input area shows only with
                        // hasScorePermission.
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setAdapter(ratingAdapter);
                        ll_average.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_rating.setVisibility(!hasScorePermission ? View.GONE : View.VISIBLE);
                        tv_bottom.setVisibility(View.GONE);
                        // Example: with offset 90 and bmpW 360, the slide runs from 90 to 540 px.
                        animation = new TranslateAnimation(offset, offset * 2 + bmpW, 0, 0);
                        break;
                    default:
                        break;
                }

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
                        // After the slide, the image matrix is set to the tab's resting place:
                        // offset for replies, offset * 3 + bmpW for ratings. That is 90 or 630 px
                        // in the example above.
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(
                                rg_rating.getCheckedRadioButtonId() == R.id.rb_reply ? offset
                                        : offset * 3 + bmpW, 0);
                        iv_rating_cursor.setImageMatrix(matrix);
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
        // The submit tap is routed to onClick, which checks the rating and chooses between adding
        // and editing.
        tv_submit.setOnClickListener(this);
        et_rating_content = (EditText) findViewById(R.id.et_rating_content);
        // tv_bottom is only found here, but the tab listener above shows and hides it.
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
    }

    private void initCursor() {
        bmpW = DensityUtils.dp2px(mContext, 120);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // The cursor is centred in the left half of the screen. Example: a 1080 px wide screen at
        // density 3 gives bmpW 360 and offset (540 - 360) / 2 = 90.
        offset = ((screenW / 2 - bmpW) / 2);
        Matrix matrix = new Matrix();
        // The cursor is moved through its image matrix, not by changing the view's position.
        matrix.postTranslate(offset, 0);
        iv_rating_cursor.setImageMatrix(matrix);
    }

    /**
     * Sends RESULT_OK with the list position and the updated list copy, but only when a caller
     * class is known. back() and onBackPressed both call it right before closing.
     */
    public void encodeCallBackData() {
        if (resultClass != null) {
            mNurseryInList.setCommentCount(mNursery.getCommentCount());
            mNurseryInList.setReplyList(mReplyList);
            Intent result = new Intent(mContext, resultClass);
            result.putExtra("position", positonInList);
            result.putExtra("nursery", mNurseryInList);
            setResult(RESULT_OK, result);
        }
    }

    /**
     * Row index in the caller's list, -1 when the extra is missing. It is echoed in both result
     * intents.
     */
    private int positonInList;

    /**
     * Accepts three launch forms, checked in this order: a post with position and caller class, a
     * DynamicInfo, or a post alone. Only the first sets up a result for the caller. The
     * DynamicInfo branch skips the rating request and leaves hasScorePermission false.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("nursery") && intent.hasExtra("position") && intent.hasExtra("class")) {
            positonInList = intent.getIntExtra("position", -1);
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            try {
                // A class name that cannot be loaded only logs the exception. resultClass then
                // stays null and no result is returned.
                resultClass = Class.forName(intent.getStringExtra("class"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // For a public post, only role 28 may rate.
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                // && binds tighter than ||, so roles 5, 6, 7 and 28 qualify outright, while role 8
                // also needs a non-empty classIds preference.
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty() || mUser.getRoleId() == 28;
            }

            mId = mNurseryInList.getId();
            // An id of 0 or below loads nothing. Otherwise a loading dialog shows until handler's
            // first message dismisses it.
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        } else if (intent.hasExtra("DynamicInfo")) {
            DynamicInfo mDynamicInfo = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
            // Here the post id comes from the event's source id and is stored on mNursery before
            // the load.
            mId = mDynamicInfo.getSourceId();
            mNursery.setId(mId);
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            initData(mReplyCurretnIndex);
        } else if (intent.hasExtra("nursery")) {
            // Same permission rule as the first branch, but no caller class is read, so leaving
            // the screen returns nothing to the caller.
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty() || mUser.getRoleId() == 28;
            }
            mId = mNurseryInList.getId();
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        }
    }

    private void initView() {
        // The table adapter receives res and the mRecord value held at this point. Later records
        // are pushed in with setmRecord in mHandler4.
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        // Nested scrolling is off so the table moves with the outer pull-to-refresh scroll view
        // rather than scrolling on its own.
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        emojiFragment = new KJEmojiFragment();
        // The emoji keyboard fragment fills the reply layout rl_reply. toggleReplayLayout shows
        // and hides that layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    private void initData(int pageIndex) {
        // Requests one page of the post with its replies. The success result reaches handler as a
        // GrowthNursery object.
        ApiClient.GetBabyKgDetail(mAppContext, pageIndex, mId, 0, handler);
    }

    private void initRatingData() {
        // Requests page 1 of this post's rating list. handler parses the reply in its 32769 case.
        ApiClient.GetEvaluateList(mAppContext, 1, mId, handler);

    }


    /**
     * 判断当前教师是否拥有分享宝贝成长园地功能
     */
    private void allowBabykgShare() {
        // Each of the four callbacks ends by calling decodeIntent, whether the request succeeded
        // or failed, so loading the post always waits for this answer.
        ApiClient.getRoleAllows(mAppContext, 1008, handler, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Sharing is allowed only when Status is 200 and Data is true. Any other value,
                // including a missing field, leaves the flag false.
                if (response.has("Status") && response.optInt("Status") == 200) {
                    if (response.has("Data") && response.optBoolean("Data", false)) {
                        isAllowBabyKgShare = true;
                    } else {
                        isAllowBabyKgShare = false;
                    }
                } else {
                    isAllowBabyKgShare = false;
                }
                decodeIntent();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error) {
                isAllowBabyKgShare = false;
                decodeIntent();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                isAllowBabyKgShare = false;
                decodeIntent();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                isAllowBabyKgShare = false;
                decodeIntent();
            }
        });
    }

    private void initHandler() {
        // Receives the list of tables. It keeps the entry whose id equals mBabyEvaluationid, marks
        // it selected, stores its name and adds one header row, then asks for that table's detail.
        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: // 读取成功
                        Debug.e("mHandler3", "" + msg.obj);
                        customListBean = JsonUtil.json2Bean(String.valueOf(msg.obj), CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // resList is cleared so a repeated load does not stack header rows. res
                        // itself is only appended to here.
                        resList.clear();
                        if (customTableAdapter != null)
                            customTableAdapter.notifyDataSetChanged();
                        // With no saved table id (0) or an empty list, no header row is made, but
                        // the detail request below still runs with that id.
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == babyEvaluationid) {
                                    //如果有，我们显示在表格上面
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    CustomTableItemShow7 row7data = new CustomTableItemShow7(dataBean, true);
                                    resList.add(row7data);
                                }
                            }
                        }
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // The detail request is chained here so that mHandler4 finds resList
                        // already filled.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;
                    // Error texts arrive in msg.obj and are shown as a long toast without change.
                    case 269484033: // 网络错误
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025: // 登录错误
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                // super.dispatchMessage still runs after the switch, so AppHandler's own
                // handleMessage path sees every message.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };


        // Receives one table's detail and rebuilds res: first the header rows from resList, then
        // table rows whose kind depends on how deeply the projects nest.
        mHandler4 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032: // 读取成功
                        Debug.e("mHandler4", "" + msg.obj);
                        // res is cleared and refilled from resList, so only one set of header rows
                        // stays above the table.
                        res.clear();
                        if (customTableAdapter != null)
                            customTableAdapter.notifyDataSetChanged();
                        res.addAll(resList);
                        GetBabyEvaluationByBidBean getBabyEvaluationByBidBean = JsonUtil.json2Bean(String.valueOf(msg.obj), GetBabyEvaluationByBidBean.class);
                        GetBabyEvaluationByBidBean.DataBean data = getBabyEvaluationByBidBean.getData();
                        if (data != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelList = data.getLevelList();
                            //先走第一层遍历，判断有几层分类
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mProjectList = data.getProjectList();
                            // Counts nesting: it starts at 1 and adds 1 for each project with
                            // second-level items and 1 for each second-level item with third-level
                            // items. Example: project A with no items and project B with two
                            // items, one of them with sub-items, give 1 + 1 + 1 = 3.
                            int tpyeLayoutSize = 1;
                            int projectListSize = mProjectList.size();
                            for (int i = 0; i < projectListSize; i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBea = mProjectList.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXES = projectListBea.getItemList();
                                if (itemListBeanXES != null && itemListBeanXES.size() > 0) {
                                    tpyeLayoutSize++;
                                    for (int j = 0; j < itemListBeanXES.size(); j++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemListBeanXES.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList = itemListBeanX.getItemList();
                                        if (itemList != null && itemList.size() > 0) {
                                            tpyeLayoutSize++;
                                        }
                                    }
                                }
                            }
                            // A count of 1 means no project has items, so every project goes into
                            // one flat table row of type 1.
                            if (tpyeLayoutSize == 1) {
                                //这里是我们的第一个表格的界面
                                for (int i = 0; i < projectListSize; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean ProjectListBean = mProjectList.get(i);
                                    // Each project gets its own copy of the level list, stamped
                                    // with that project's item evaluation id.
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(mLevelList, ProjectListBean);
                                    ProjectListBean.setLevelList(levelListBeans);
                                    mProjectList.set(i, ProjectListBean);
                                    mProjectList.get(i).setLevelList(levelListBeans);
                                }

                                Debug.e("CustomTableItemShow0执行", mProjectList.toString());
                                // The flat table is a single CustomTableItemShow0 row holding the
                                // whole project list, with index 0 and type 1.
                                CustomTableItemShow0 ProjectListBean0 = new CustomTableItemShow0(null, mProjectList, null, 0, 1);
                                res.add(ProjectListBean0);

                            } else {
                                //我们的其他两个表格
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mProjectList0 = new ArrayList<>();
                                // mProjectList0 gathers projects without items. tempCount numbers
                                // the projects that do have items, starting at 1.
                                int tempCount = 0;
                                for (int j = 0; j < projectListSize; j++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean ProjectListBean = mProjectList.get(j);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList = ProjectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> item1List = new ArrayList<>();

                                    if (itemList != null && itemList.size() > 0) {
                                        //有大的二级分类，我们肯定第一次返回的是我们的第二个表格
                                        int layout1Count = 0;
                                        // Each project with items first adds its own header row,
                                        // numbered by tempCount, with type 2.
                                        tempCount++;
                                        CustomTableItemShow0 ProjectListBean0 = new CustomTableItemShow0(ProjectListBean, null, null, tempCount, 2);
                                        res.add(ProjectListBean0);
                                        for (int k = 0; k < itemList.size(); k++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX ItemListBeanA = itemList.get(k);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListA = ItemListBeanA.getItemList();
                                            if (itemListA != null && itemListA.size() > 0) {
                                                //我还是判断有三级分类的item，如果有三级分类，那么它在第三个列表
                                                //否则在第二个列表的view里面
                                                layout1Count++;
                                                // A second-level item with sub-items gets a type-3
                                                // header numbered by layout1Count, followed by one
                                                // CustomTableItemShow2 row that holds all its
                                                // sub-items.
                                                CustomTableItemShow1 ItemListBeanA0 = new CustomTableItemShow1(ItemListBeanA, null, null, layout1Count, 3);
                                                res.add(ItemListBeanA0);
                                                // Only the first sub-item gets a level list here,
                                                // while the Show2 row receives the whole sub-item
                                                // list.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(mLevelList, itemListA.get(0));
                                                itemListA.get(0).setLevelList(levelListBeans);

                                                CustomTableItemShow2 ItemListBeanAT = new CustomTableItemShow2(null, itemListA, null, 0, 3);
                                                res.add(ItemListBeanAT);
                                            } else {
                                                // Items without sub-items are held back and shown
                                                // together in one row after the sub-item groups.
                                                item1List.add(ItemListBeanA);
                                            }
                                        }

                                        //如果第二个列表有内容，我们就要直接把内容添加进去，这里是我们第二个表格的界面
                                        if (item1List.size() > 0) {
                                            for (int K = 0; K < item1List.size(); K++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX ItemListBeanB = item1List.get(K);
                                                // This overload also stores the copy on the item
                                                // itself before returning it.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(mLevelList, ItemListBeanB);
                                                ItemListBeanB.setLevelList(levelListBeans);
                                                item1List.set(K, ItemListBeanB);
                                                item1List.get(K).setLevelList(levelListBeans);
                                            }
                                            Debug.e("CustomTableItemShow1执行", mProjectList0.toString());
                                            // The grouped row's index follows the numbered groups.
                                            // With two sub-item groups it is 3, and with none it
                                            // is 0.
                                            if (layout1Count > 0) {
                                                CustomTableItemShow1 ItemListBeanB = new CustomTableItemShow1(null, item1List, null, layout1Count + 1, 2);
                                                res.add(ItemListBeanB);
                                            } else {
                                                CustomTableItemShow1 ItemListBeanB = new CustomTableItemShow1(null, item1List, null, 0, 2);
                                                res.add(ItemListBeanB);
                                            }
                                        }
                                    } else {
                                        mProjectList0.add(ProjectListBean);
                                    }
                                }
                                //没有二级分类的项目放在一起显示
                                if (mProjectList0.size() > 0) {
                                    for (int j = 0; j < mProjectList0.size(); j++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean ProjectListBean = mProjectList0.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(mLevelList, ProjectListBean);
                                        ProjectListBean.setLevelList(levelListBeans);
                                        mProjectList0.set(j, ProjectListBean);
                                        mProjectList0.get(j).setLevelList(levelListBeans);
                                    }

                                    Debug.e("CustomTableItemShow0执行", mProjectList0.toString());
                                    // When projects with items came first, this row continues
                                    // their numbering at tempCount + 1; two such projects give
                                    // index 3. Otherwise the index is 0.
                                    if (tempCount > 0) {
                                        CustomTableItemShow0 ProjectListBean0 = new CustomTableItemShow0(null, mProjectList0, null, 1 + tempCount, 1);
                                        res.add(ProjectListBean0);

                                    } else {

                                        CustomTableItemShow0 ProjectListBean0 = new CustomTableItemShow0(null, mProjectList0, null, 0, 1);
                                        res.add(ProjectListBean0);
                                    }

                                }
                            }
                        }
                        // The record map and saved record are pushed to the adapter after the rows
                        // are built, and then a single refresh redraws the table.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;
                    case 269484033: // 网络错误
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025: // 登录错误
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


        // Handles every request made with handler. Before switching on the code, it dismisses any
        // loading dialog and ends a running pull-to-refresh, so both end whatever the outcome.
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                if (progressDialog != null)
                    dismissDialog(progressDialog);

                if (mPullToRefreshListView != null
                        && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                switch (msg.what) {
                    case 269484032: // 读取成功
                        // A GrowthNursery object means a post page. Any other success payload is
                        // treated as the text reply to a share change.
                        if (msg.obj instanceof GrowthNursery) {

                            GrowthNursery growthNursery = (GrowthNursery) msg.obj;
                            List<Comment> replyList = growthNursery.getReplyList();

                            // Page 1 replaces the post and the reply list and redraws the header
                            // through setData. Later pages only append replies.
                            if (mReplyCurretnIndex == 1) {
                                mNursery = growthNursery;
                                setData(mNursery);
                                mReplyList.clear();
                                mReplyList.addAll(replyList);
                            } else {
                                mReplyList.addAll(replyList);
                            }
                            mReplyAdapter.notifyDataSetChanged();


                            // Every post result, later pages included, reads the saved table id
                            // and record again and restarts the table chain through mHandler3.
                            CustomTableSaveBean CustomTableSaveBean = growthNursery.getCustomTableSaveBean();
                            mBabyEvaluationid = CustomTableSaveBean.getBabyEvaluationid();
                            mRecord = CustomTableSaveBean.getRecord();
                            initCustomTableList();

                        } else {

                            // 有可能是该成长园地的设置信息
                            if (mIsShareView.isChecked()) {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "分享成功" : (String) msg.obj);
                            } else {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消分享成功" : (String) msg.obj);
                            }

                        }
                        break;
                    case 269484033: // 网络错误
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269484304: // 删除帖子成功
                        // The result code 1001 and the list position go back only when a caller
                        // class is known. The toast and closing happen in every case.
                        if (resultClass != null) {
                            Intent result = new Intent(mContext, resultClass);
                            result.putExtra("position", positonInList);
                            setResult(1001, result);
                        }
                        ToastUtils.show(mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                        : (String) msg.obj);
                        // The screen closes after a deletion even when no caller class is known.
                        finish();
                        break;
                    case 269484305: // 删除帖子失败
                        ToastUtils.show(mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);
                        break;
                    case 269488400: // 下载完成
                        // The download helper reports a local path. A blank path counts as a
                        // failure, while a present one is opened at once through mAppContext.
                        String localPath = (String) msg.obj;
                        if (StringUtils.isBlank(localPath)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(localPath);
                        }
                        break;
                    case 269488401: // 下载失败
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    case 269484048: // 回复成功
                        ToastUtils.show(mContext, "回复成功");
                        // Shows mNursery's comment count and puts the first entry of mNursery's
                        // reply list at the top of the shown replies. The input is then hidden.
                        mReplayCountView.setText(mNursery.getCommentCount() + "");
                        if (mNursery.getReplyList().size() > 0) {
                            Comment comment = mNursery.getReplyList().get(0);
                            mReplyList.add(0, comment);
                            mReplyAdapter.notifyDataSetChanged();
                        }
                        // Passing true always hides both the keyboard and the input area.
                        toggleReplayLayout(true);
                        break;
                    case 269484049: // 回复失败
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 269549584: // 删除回复成功
                        // The count is lowered by one locally rather than reloaded. The adapter is
                        // refreshed over mReplyList, the list that was handed to DeleteComment.
                        mNursery.setCommentCount(mNursery.getCommentCount() - 1);
                        mReplayCountView.setText(mNursery.getCommentCount() + "");
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585: // 删除回复失败
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                : (String) msg.obj);
                        break;
                    case 32769: // 评分列表
                        try {
                            // Num is the average score and Data holds the entries. The pattern
                            // "#.00" keeps two decimals with no forced leading zero: 4.5 gives
                            // "4.50分" and 0.5 gives ".50分".
                            JSONObject response = new JSONObject(msg.obj.toString());
                            JSONArray array = response.optJSONArray("Data");
                            tv_average.setText(new DecimalFormat("#.00")
                                    .format(response.optDouble("Num")) + "分");

                            tv_average.setVisibility(array.length() == 0 ? View.GONE
                                    : View.VISIBLE);
                            // The average row shows only when the rating tab is checked and at
                            // least one rating exists, the same rule the tab listener uses.
                            ll_average
                                    .setVisibility(rg_rating.getCheckedRadioButtonId() == R.id.rb_leader
                                            && array.length() != 0 ? View.VISIBLE
                                            : View.GONE);
                            // The list is rebuilt in place because ratingAdapter holds this same
                            // list object.
                            list.clear();
                            for (int i = 0; i < array.length(); i++) {
                                Rating rating = new Rating();
                                rating.setChanged(array.optJSONObject(i)
                                        .optBoolean("IsChanged"));
                                rating.setDeleted(array.optJSONObject(i)
                                        .optBoolean("IsDeleted"));
                                rating.setEvaluateContent(array.optJSONObject(i).optString(
                                        "EvaluateContent"));
                                rating.setEvaluateid(array.optJSONObject(i).optInt(
                                        "Evaluateid"));
                                rating.setEvaluateType(array.optJSONObject(i)
                                        .optInt("EvaluateType"));
                                rating.setParentId(array.optJSONObject(i).optInt("ParentId"));
                                rating.setRoleType(array.optJSONObject(i).optInt("RoleType"));
                                rating.setScore(array.optJSONObject(i).optInt("Score"));
                                rating.setUserid(array.optJSONObject(i).optInt("Userid"));
                                rating.setUserName(array.optJSONObject(i).optString("UserName"));
                                rating.setIsAnonymous(array.optJSONObject(i).optInt("IsAnonymous"));
                                list.add(rating);
                                // The current user's own rating switches the form to edit mode and
                                // fills it with that rating's score, text and anonymity.
                                if (rating.getUserid() == mUser.getUserId()) {
                                    isEvaluate = true;
                                    evaluateId = rating.getEvaluateid();
                                    rating_bar.setRating(rating.getScore());
                                    et_rating_content.setText(rating.getEvaluateContent());
                                    cb_anonymous.setChecked(rating.getIsAnonymous() == 1);
                                }
                            }
                            // The labels follow edit mode, so after a user's first rating they
                            // read as prompts to change it.
                            tv_pingfen.setText(isEvaluate ? "修改评分：" : "评分");
                            tv_pingyu.setText(isEvaluate ? "修改评语：" : "评语");
                            ratingAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A reply that is not a JSON object only logs, and the previously
                            // shown ratings stay in place.
                            e.printStackTrace();
                        }
                        break;
                    case 36865: // 提交评分成功
                        // After a successful submit, the form is cleared and the list reloaded.
                        // That reload sets edit mode again once the user's rating is present.
                        rating_bar.setRating(0);
                        et_rating_content.setText("");
                        ToastUtils.show(mContext, msg.obj + "");
                        initRatingData();
                        break;
                    case 36866: // 提交评分失败
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * 这里是我们把我们拿过来的数据，进行重组排列的方法
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean mProjectListB) {
        // Builds a fresh copy of every level and of each level's sub-entries, stamping each copy's
        // EvaluationLevelPingid with the project's ItemEvaluationid as text. Example: with three
        // levels and id 12, three new levels come back, each with ping id "12". Because each call
        // makes new objects, two projects never share a level instance.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> List = new ArrayList<>();
        for (int l = 0; l < mLevelList.size(); l++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanA = mLevelList.get(l);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanA.getLevelName());
            levelListBean.setEvaluationLevelPingid(mProjectListB.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBeanA.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanA.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanA.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanA.isIsDeleted());
            levelListBean.setParentid(levelListBeanA.getParentid());
            levelListBean.setSortNo(levelListBeanA.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBeanA.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listList = new ArrayList<>();
            for (int m = 0; m < list.size(); m++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanA = list.get(m);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean.setLevelName(listBeanA.getLevelName());
                listBean.setEvaluationLevelPingid(mProjectListB.getItemEvaluationid() + "");
                listBean.setEvaluationLevelid(listBeanA.getEvaluationLevelid());
                listBean.setBabyEvaluationid(listBeanA.getBabyEvaluationid());
                listBean.setIsChanged(listBeanA.isIsChanged());
                listBean.setIsDeleted(listBeanA.isIsDeleted());
                listBean.setParentid(listBeanA.getParentid());
                listBean.setSortNo(listBeanA.getSortNo());
                listList.add(listBean);
            }
            levelListBean.setList(listList);
            List.add(levelListBean);

        }
        return List;
    }

    /**
     * 这里是我们把我们拿过来的数据，进行重组排列的方法
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mItemListBeanX) {
        // Same copy as the project overload, for a second-level item. The only difference is that
        // it also stores the result on the item through setLevelList before returning it.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> List = new ArrayList<>();
        for (int l = 0; l < mLevelList.size(); l++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanA = mLevelList.get(l);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanA.getLevelName());
            levelListBean.setEvaluationLevelPingid(mItemListBeanX.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBeanA.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanA.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanA.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanA.isIsDeleted());
            levelListBean.setParentid(levelListBeanA.getParentid());
            levelListBean.setSortNo(levelListBeanA.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBeanA.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listList = new ArrayList<>();
            for (int m = 0; m < list.size(); m++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanA = list.get(m);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean.setLevelName(listBeanA.getLevelName());
                listBean.setEvaluationLevelPingid(mItemListBeanX.getItemEvaluationid() + "");

                listBean.setEvaluationLevelid(listBeanA.getEvaluationLevelid());
                listBean.setBabyEvaluationid(listBeanA.getBabyEvaluationid());
                listBean.setIsChanged(listBeanA.isIsChanged());
                listBean.setIsDeleted(listBeanA.isIsDeleted());
                listBean.setParentid(listBeanA.getParentid());
                listBean.setSortNo(listBeanA.getSortNo());
                listList.add(listBean);
            }
            levelListBean.setList(listList);
            List.add(levelListBean);
        }
        mItemListBeanX.setLevelList(List);
        return List;
    }

    /**
     * 这里是我们把我们拿过来的数据，进行重组排列的方法,现在一般都是我们最底层的列表
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mItemListBeanXa) {
        // Same copy for a third-level item. It also writes the item's id into each source
        // sub-entry of mLevelList, so those shared entries carry the id of the most recent item
        // passed in.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> List = new ArrayList<>();
        for (int l = 0; l < mLevelList.size(); l++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanA = mLevelList.get(l);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBeanA.getLevelName());
            levelListBean.setEvaluationLevelPingid(mItemListBeanXa.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBeanA.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBeanA.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBeanA.isIsChanged());
            levelListBean.setIsDeleted(levelListBeanA.isIsDeleted());
            levelListBean.setParentid(levelListBeanA.getParentid());
            levelListBean.setSortNo(levelListBeanA.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBeanA.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listList = new ArrayList<>();
            for (int m = 0; m < list.size(); m++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanA = list.get(m);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanA.setEvaluationLevelPingid(mItemListBeanXa.getItemEvaluationid() + "");
                listBean.setLevelName(listBeanA.getLevelName());
                listBean.setEvaluationLevelPingid(mItemListBeanXa.getItemEvaluationid() + "");//设置跟子集关联
                listBean.setEvaluationLevelid(listBeanA.getEvaluationLevelid());
                listBean.setBabyEvaluationid(listBeanA.getBabyEvaluationid());
                listBean.setIsChanged(listBeanA.isIsChanged());
                listBean.setIsDeleted(listBeanA.isIsDeleted());
                listBean.setParentid(listBeanA.getParentid());
                listBean.setSortNo(listBeanA.getSortNo());
                listList.add(listBean);
            }

            levelListBean.setList(listList);
            List.add(levelListBean);

        }

        return List;
    }

    /**
     * Bound by the view injector to the tv_back view. Like onBackPressed, it prepares the caller
     * result before closing.
     */
    public void back() {
        encodeCallBackData();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        encodeCallBackData();
        super.onBackPressed();
    }

    /* 编辑 */
    public void toChange() {
        // Only posts with origin type 1 open the in-app editor, which receives the post id and
        // this class name. Any other origin only shows a notice dialog.
        if (mOriginType == 1) {
            Intent intent = new Intent(this, BabyAtNurseryPulishActivity.class);
            intent.putExtra("mID", mId);
            intent.putExtra("className", "BabyAtNurseryDetailActivity");
            startActivity(intent);
        } else {
            new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage("该帖子是电脑端添加的，请到电脑端进行修改！").setNegativeButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show2();
        }
    }

    /**
     * Fills the whole header from a page-1 post: edit and delete controls, attachments, the
     * optional daily table, the author line, the share boxes, and either the block content lists
     * or the web content.
     */
    protected void setData(GrowthNursery nursery) {

        mOriginType = nursery.getOriginType();

        // Only the author of the post sees the edit button.
        if (nursery.getUserId() == mUser.getUserId()) {
            tv_change.setVisibility(View.VISIBLE);
        } else {
            tv_change.setVisibility(View.GONE);
        }

        // The delete icon is shown and wired only for the author. For other users its visibility
        // stays as the layout set it.
        if (nursery.getUserId() == mUser.getUserId()) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setOnClickListener(new OnDeleteClick());
        }
        // A null attachment list hides the attachment view. A present list, even an empty one,
        // gets a new adapter.
        if (nursery.list != null) {
            mAttachFileList = nursery.list;
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);
            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AttachFile attachFile = mAttachFileList.get(position);
                    String url = attachFile.getFilePath();
                    if (url.endsWith(".mp4")) {
                        if (!url.startsWith("http")) {
                            if (url.startsWith("/Upload")) {
                                url = URLs.IMAGE_HTTP_PREFIX + url;
                            } else {
                                url = ImageDownloader.Scheme.FILE.wrap(url);
                            }
                        }
                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：", url);
                        Intent intent = new Intent(mContext, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", url);
                        bundle.putString("videoName", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Other files open from their local path when already downloaded.
                        // Otherwise a download starts, and its result returns to handler as a
                        // download message.
                        if (attachFile.isDownload()) {
                            mAppContext.openAttachFile(attachFile.getLocalPath());
                        } else {
                            FileDownloadManagerUtils.builder()
                                    .setFragmentActivity(BabyAtNurseryDetailActivity.this)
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

        // The weather, mood and reward images and the rest, meal and expression texts show only
        // when the post has its table flag set.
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

        // tv_tag hides when the tag name is empty, but its text is set to "#" plus the name in
        // both cases.
        tv_tag.setVisibility(nursery.getTagName().isEmpty() ? View.GONE : View.VISIBLE);
        tv_tag.setText("#" + nursery.getTagName());
        mImageLoader.displayImage(nursery.getAvatarImg(), mAvatarView,
                mAppContext.getOptions(1));
        tv_title.setText(nursery.getGrowProjectName());
        // The project title shows only for public posts, that is, when IsPublic is not 0.
        tv_title.setVisibility(nursery.getIsPublic() == 0 ? View.GONE : View.VISIBLE);

        // Html.fromHtml colours the author name, and the show title follows it.
        String html = "<font color='#c5ad68'>" + nursery.getUserName() + "</font>"
                + nursery.getShowTitle();
        mUserNameView.setText(Html.fromHtml(html));
        mTimeView.setText(StringUtilsExt.parseJsonDate3(nursery.getCreateTime()));
        mClassView.setText(nursery.getClassName());
        mReplayCountView.setText(nursery.getCommentCount() + "");

        // The share box needs both the server permission from allowBabykgShare and either
        // authorship or role 5, 6 or 7. It shows checked when the post has a share user id above
        // 0.
        if ((mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) && isAllowBabyKgShare) {
            mIsShareView.setVisibility(View.VISIBLE);
            if (nursery.getShareUserId() > 0) {
                mIsShareView.setChecked(true);
            } else {
                mIsShareView.setChecked(false);
            }
        } else {
            mIsShareView.setVisibility(View.GONE);
        }
        // The share-to-parent box needs only authorship or role 5, 6 or 7. IsShareParent 0 shows
        // checked and any other value unchecked; onClick uses the same mapping when it sends the
        // change.
        if ((mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7)) {
            mIsShareToStudentView.setVisibility(View.VISIBLE);
            if (nursery.getIsShareParent() == 0) {
                //此帖面对家长是否显示为可分享
                mIsShareToStudentView.setChecked(true);
            } else {
                mIsShareToStudentView.setChecked(false);
            }
        } else {
            mIsShareToStudentView.setVisibility(View.GONE);
        }

        // New-type posts show text and images in lv_content and any audio entries in lv_video.
        // lv_audio ends hidden in both sub-cases, and the web view is hidden.
        if (nursery.isIsNewType()) {
            lv_audio.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);

            lv_video.setVisibility(View.VISIBLE);
            if (!nursery.getAudioList().isEmpty()) {
                lv_audio.setVisibility(View.GONE);
                lv_video.setVisibility(View.VISIBLE);
                lv_video.setAdapter(new VideoAndAudioAdapter(mContext, nursery.getAudioList(),
                        handler));
            } else {
                lv_audio.setVisibility(View.GONE);
                lv_video.setVisibility(View.GONE);
            }
            // Tips are parsed into text and image rows for MyDraftDetailsAdapter.
            List<TextAndImage> textAndImages = TextAndImage.String2TextAndImages(nursery.getTips());
            lv_content.setAdapter(new MyDraftDetailsAdapter(mContext, textAndImages));
        } else {
            // Older posts show tips as web content and always list the audio entries in lv_video,
            // even when there are none.
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.VISIBLE);
            lv_video.setAdapter(new VideoAndAudioAdapter(mContext, nursery.getAudioList(),
                    handler));
            lv_content.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setMyWebViewClient(mContext);
            mContentView.setContent(nursery.getTips() + "");
        }

    }

    /**
     * 关闭弹出式菜单
     */
    public void closePopupWindow() {
        // Does nothing when no popup was created or it is no longer showing.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_share:
                // Both share toggles show a loading dialog that handler dismisses when the reply
                // arrives. The checkbox has already flipped, so isChecked gives the new state.
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                if (mIsShareView.isChecked()) {
                    // 1 turns sharing on and 0 turns it off.
                    ApiClient.setBabyKgShareInfo(mAppContext, mNursery.getId(), 1, handler);
                } else {
                    ApiClient.setBabyKgShareInfo(mAppContext, mNursery.getId(), 0, handler);
                }
                break;
            case R.id.cb_share_to_student:
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                if (mIsShareToStudentView.isChecked()) {
                    // Parent sharing uses the opposite values: checked sends 0 and unchecked sends
                    // 1, matching how setData reads IsShareParent.
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 0, handler);
                } else {
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 1, handler);
                }
                break;
            case R.id.tv_replay:
                // A tap on the reply count shows the input when hidden and hides it when shown.
                toggleReplyLayout();
                break;
            case R.id.tv_submit:
                // A rating of 0 means no score was chosen, so no request is sent.
                if (rating_bar.getRating() == 0) {
                    ToastUtils.show(mContext, "请选择评分");
                    return;
                }
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
                if (isEvaluate) {
                    // The cast to int drops any fraction, so a 3.5 rating is sent as 3. Editing
                    // uses the saved evaluateId, while adding sends type 1 and the post id.
                    ApiClient.EditEvaluate(mAppContext, cb_anonymous.isChecked(), evaluateId,
                            et_rating_content.getText().toString().trim(), (int) rating_bar.getRating(), handler);
                } else {
                    ApiClient.AddEvaluate(mAppContext, cb_anonymous.isChecked(), 1, mId,
                            et_rating_content.getText().toString().trim(), (int) rating_bar.getRating(), handler);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Required by OnSendClickListener. The flag button does nothing on this screen.
     */
    @Override
    public void onClickFlagButton() {

    }

    @Override
    public void onClickSendButton(Editable editable) {
        // The editor is cleared right after the request starts, whether or not the reply later
        // succeeds.
        postReply(editable.toString());
        editable.clear();// 清空内容
    }

    /* 删除 */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        @Override
        public void onClick(View view) {
            DSLVDeleteDialogFragment f = new DSLVDeleteDialogFragment();
            f.setOnDiaLogClick(this);
            f.show(getFragmentManager(), "");
        }

        @Override
        public void yes() {
            // DeletePost is given an empty list along with the post.
            ArrayList list = new ArrayList<>();
            ApiClient.DeletePost(mAppContext, mNursery, list, handler);
        }

        @Override
        public void no() {
        }
    }

    public void toggleReplyLayout() {
        // Passing false means toggle the input rather than force it hidden.
        toggleReplayLayout(false);

    }

    /**
     * true always hides the keyboard and the input. false shows the input when it is hidden,
     * focusing the editor and asking for the soft keyboard 308 ms later on a Timer thread; when
     * the input is already shown, it hides it.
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
            java.util.Timer timer = new java.util.Timer();
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(emojiFragment.mEt, 0);
                }
            }, 308);
        } else {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        }
    }

    public void postReply(final String s) {
        // A space is appended before the blank check. isBlank still rejects input that was empty
        // or only spaces, and any accepted reply is sent with a trailing space.
        final String message = s + ' ';

        if (StringUtils.isBlank(message)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(message);
        comment.setType(4);// 宝贝成长园地
        // format TimeZone
        SimpleDateFormat sdf = new SimpleDateFormat("Z");
        // The add time wraps the current milliseconds and the zone text from the Z pattern in a
        // /Date(...)/ string.
        String formatTimeZone = TimeUtils.getCurrentTimeInString(sdf);
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + formatTimeZone
                + ")/");
        // The comment is sent together with mNursery. handler reports success by inserting the
        // newest reply and hiding the input.
        ApiClient.AddComment(mAppContext, mNursery, comment, handler);
    }


    /**
     * Listener given to each DeletePopupWindow. Its delete item sends the comment at
     * mDeletePosition together with mReplyList, then closes the popup.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    System.out.println("delete");
                    ApiClient.DeleteComment(mAppContext,
                            mReplyList.get(mDeletePosition), mReplyList, handler);
                    closePopupWindow();
                    break;
            }
        }
    }

    /**
     * 客户表格功能
     */
    private void initCustomTableList() {
        // Requests the list of tables with the access token appended, and mHandler3 receives the
        // reply.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS
                + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);
    }

    private void initCustomTableDetail(int mBabyEvaluationid) {
        // The table id goes directly after the GETBABYEVALUATIONBYBID prefix and the token follows
        // it. mHandler4 receives the reply.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONBYBID + mBabyEvaluationid
                + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler4, null, null, null);
    }

}
