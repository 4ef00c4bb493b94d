/*
 * Shows the detail of one post entered in an activity and lets reviewers score it, praise it,
 * recommend it to activities or withdraw it. decodeIntent reads the post id and activity id from
 * one of four launch shapes and calls initData, which sends two requests. Their replies come back
 * through AppHandler instances keyed on msg.what. The main handler fills the screen through
 * setData and then chains the praise-list request and the scale-list request. mHandler3 chains the
 * scale-detail request, and mHandler4 flattens that detail into the shared res list shown by
 * CustomTableShowAdapter. Fields such as mStatus, mRatinglist, res and mReplyCurretnIndex are
 * shared across these callbacks, so onCreate must build the handlers and views before decodeIntent
 * fires the first load.
 */
package com.solderio.home.activity;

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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.AwardListAdapter;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.MyDraftDetailsAdapter;
import com.solderio.home.adapter.RatingActivityAdapter;
import com.solderio.home.adapter.RefuseRecordAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AwardEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.EvaluateEntity;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.Rating;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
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
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.ActivitysAlertDialog;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyPopSeekBar2;
import com.solderio.home.view.MyWebViewInDetail;
import com.solderio.home.view.TextViewUpdataStatus;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, adapters and request state live on the activity itself, and every request result is
 * handled on the handler objects built in initHandler. Tab switching between review records and
 * awards reuses one list view, mListView, by swapping its adapter.
 */
@SuppressWarnings("deprecation")
public class ArtDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Only pulling from the end is enabled. Each pull increments mReplyCurretnIndex and reloads,
     * and the main handler ends the refresh when any reply arrives.
     */
    public PullToRefreshScrollView mPullToRefreshListView;
    // 加载框
    private DialogFragment progressDialog;
    // 显示内容
    public TextView mTitleViewT;
    public TextView mTimeView;
    // 动态ID
    private int mId;
    public MyWebViewInDetail mContentView;
    // 上传的附件
    public RecyclerView mAttachFileView;
    /**
     * Replaced by the server's file list in setData. Attachment taps index into this list by
     * adapter position.
     */
    private List<AttachFile> mAttachFileList = new ArrayList<>();
    private AttachFileViewAdapterNew mAttachViewAdapter;
    // 作者头像

    public CircularImage mAvatarView;
    // 评审记录列表

    public ListViewForScrollView mListView;

    // 点赞列表
    private RecyclerView mPraiseView;
    private TextView mZanView;
    private TextView mZanCountView;
    private TextView mZanCountView2;
    /**
     * Praise avatars, taken either from the praise-toggle reply or from mActiveArtBean.
     */
    private List<PraiseBean> mPraiseList;
    private CircularImageAdapterNew mPraiseImageAdapter;

    private TextView mMoonView;
    private TextView mMealInfoView;
    private TextView mExpressionInfoView;
    // 是否能变
    private boolean mCanChange = false;
    private Context mContext;

    public TextView tv_title;
    private TextView tv_from;
    public TextView tv_item_status;
    private TextView tv_item_status_score;
    public TextView mReplayCountView;
    public TextView tv_back;
    public TextView tv_change;
    // 删除按钮
    private ImageView mDeleteView;
    // 是否进行过活动转发
    public CheckBox mIsShareView;
    private CheckBox mCancelView;
    private LinearLayout mTableLayout;// 量表

    // 天气 心情
    private ImageView mWeatherView;
    private ImageView mRewardView;
    private ImageView mMoodView;
    /**
     * Belongs to this screen instance, so each screen receives only its own responses.
     */
    private AppHandler handler;
    /**
     * Adapter for the award tab. setData gives it a fresh one-element list on every page-1 load.
     */
    private AwardListAdapter awardListAdapter;

    private boolean isAllowBabyKgShare = false;

    private RadioGroup rg_rating;
    private RadioButton rb_leader;
    private RadioButton rb_award;
    private ImageView iv_rating_cursor;
    private EditText et_rating_content;
    private TextView tv_submit;
    private LinearLayout ll_rating;
    private TextView tv_pingfjl;
    private TextView tv_bottom;
    private LinearLayout ll_average;
    private TextView tv_pingfen;
    private TextView tv_average;
    private TextView tv_pingyu;
    private LinearLayout average_ll;
    private RatingBar rating_bar;
    private EditText rating_bar_et;
    public MyPopSeekBar2 myPopSeekBar;
    public TextView seek_text;
    private CheckBox cb_anonymous;
    public RecyclerView questionnaire_pull;
    /**
     * Scale titles from the list reply. Only the entry whose id equals mBabyEvaluationid is shown.
     */
    private List<CustomListBean.DataBean> customListBeanData;
    /**
     * Built once in initView over the res list object. Later code mutates res in place and
     * notifies this adapter rather than creating a new one.
     */
    private CustomTableShowAdapter customTableAdapter;
    /**
     * Review-record adapter over mRatinglist. setData clears and refills that same list, so the
     * adapter is never rebuilt.
     */
    private RatingActivityAdapter mRatingAdapter;
    private List<Rating> mRatinglist = new ArrayList<>();
    private List<AwardEntity> awardEntityList = new ArrayList<>();
    /**
     * True only when the status is "3" and the user is an assessor. The leader-tab listener uses
     * it to show or hide the scoring form ll_rating.
     */
    private boolean hasScorePermission = false;
    /**
     * Set in setData once the current user's own review is found. It switches the form labels to
     * their "modify" wording and keeps the default rating reset from running.
     */
    private boolean isEvaluate = false;
    public ListViewForScrollView lv_refuse;
    /**
     * Activity status as a string, compared against "1" to "5". It is first taken from the list
     * bean in the intent and then overwritten from the server in setData, which is the value later
     * checks rely on.
     */
    private String mStatus = "0";
    private String mAidTitle = "";
    private ActivityInfo activityInfo = new ActivityInfo();
    private String mFromClassName = "";
    /**
     * Activity ids that the post already belongs to. A reply with a null list leaves the previous
     * value in place.
     */
    private List<String> activityIdList = new ArrayList<>();
    /**
     * Becomes true after a successful withdrawal, so encodeCallBackData tells the list screen to
     * drop the row.
     */
    private boolean isRemove = false;
    private int evaluateId;
    /**
     * Cursor width in pixels (120dp), set in initCursor. Together with offset it defines the
     * cursor positions used by the tab animation.
     */
    private int bmpW;

    // Handler
    private AppHandler mHandler3;
    private AppHandler mHandler4;
    private AppHandler handlerJoinActivity;
    // 滑动偏移距离
    private int offset = 0;
    public RelativeLayout mInputLayout;
    private KJEmojiFragment emojiFragment;
    /**
     * Row index in the calling list. It is echoed back in the result intents so the caller can
     * update or remove that row.
     */
    private int positonInList;
    private ActiveArtListBean.DataBean.ListBean mArtListBean = new ActiveArtListBean.DataBean.ListBean();
    private WorkRemind mRemindInList;
    private int positionWorkRemind;
    /**
     * Latest post data from the server. Praise, delete, withdraw and the praise-detail screen all
     * read it, so it must be set by a page-1 load before those actions make sense.
     */
    private ActiveArtViewBean.DataBean mActiveArtBean = new ActiveArtViewBean.DataBean();
    // 当前页码
    private int mReplyCurretnIndex = 1;
    /**
     * Activity id. It is normalised to "" whenever it arrives as null or as the text "null", and
     * an empty value hides the withdraw checkbox in setData.
     */
    private String mActivityId = "";
    private String mKindergartenName = "";
    private RefuseRecordAdapter mRefuseRecordAdapter;
    private DeleteReviewTaskClick2 mDeleteReviewTaskClick2;
    protected int mDeletePosition;
    protected DeletePopupWindow popupWindow;
    private List<RefuseRecordEntity> mRefuseRecordList = new ArrayList<>();
    private Drawable zanDrawable;
    private Drawable noZanDrawable;

    /**
     * Source module. initData maps "21" to Module "2" and everything else to "1". A push with
     * ModuleId "17" enables editing, and a reminder with module 17 sets this to "21".
     */
    private String receiverModuleId = "20";
    /**
     * Tid of the review chosen by long-press. DeleteReviewTaskClick2 reads it when the popup's
     * delete entry is tapped.
     */
    private String mDeleteTid = "";
    /**
     * Origin of the post. OnEditClick opens the mobile editor only when this is 1.
     */
    private int mOriginType = 0;
    /**
     * Backing list of the scale adapter. mHandler3 appends the title row to it, and mHandler4
     * clears it and rebuilds it starting with resList.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Scale id taken from the first Level entry of the post, or 0 when there is none. With 0 the
     * title list adds no header row.
     */
    private int mBabyEvaluationid = 0;
    private String mBabyEvaluaTitle;
    private String mRecord = "";
    /**
     * Header rows (the selected scale title) kept apart so that mHandler4 can put them back at the
     * top after clearing res.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    private CustomListBean customListBean;
    /**
     * Passed to the scale adapter through setmRecordMap each time the detail list is rebuilt.
     */
    private RecordListBean recordListBean = new RecordListBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_detail);
        // ButterKnife.inject runs first, so any annotated view fields are bound before initView
        // and initHeaderView read them.
        ButterKnife.inject(this);
        // The subscription lets finishActivity close this screen when another screen posts a
        // MyEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mContext = this;

        // Handlers are built first because decodeIntent may call initData at once, and initData
        // passes handler and handlerJoinActivity to the requests. Header views come before
        // decodeIntent because decodeIntent hides tv_item_status.
        initHandler();
        initHeaderView();
        initView();
        initPullToRefreshView();
        decodeIntent();
        initCopy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent myEvent) {
        // Only events whose art-change flag is set close this screen; all other MyEvents are
        // ignored.
        if (myEvent.isArtChangeNew()) {
            finish();
        }
    }

    private void initCopy() {
        // Wraps the info, mood, expression and title views with TextIsSelectableUtils. The helper
        // instances are not stored anywhere.
        new TextIsSelectableUtils(mMealInfoView, mContext);
        new TextIsSelectableUtils(mMoonView, mContext);
        new TextIsSelectableUtils(mExpressionInfoView, mContext);
        new TextIsSelectableUtils(mTitleViewT, mContext);
    }

    private void initPullToRefreshView() {
        // PULL_FROM_END turns a pull at the bottom into a next-page load. The tab listener later
        // sets DISABLED when a tab is selected.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mRatingAdapter = new RatingActivityAdapter(mContext, mRatinglist);
        awardListAdapter = new AwardListAdapter(mContext, awardEntityList, false, this);

        mListView.setAdapter(mRatingAdapter);
        mDeleteReviewTaskClick2 = new DeleteReviewTaskClick2();
        // Long-press on a review row offers deletion only while the status is "1" or "2", and only
        // for the user's own review. Otherwise it shows a toast explaining why.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {

                // Guards against positions past the end of mRatinglist, such as header rows or a
                // list cleared in status "3". Returning true consumes the long-press either way.
                if (mRatinglist != null && mRatinglist.size() > 0 && mRatinglist.size() > position) {
                    if (mStatus.equals("1") || mStatus.equals("2")) {
                        if (mRatinglist.get(position).getUserid() == mUser.getUserId()) {
                            // The tid is stored before the popup opens because
                            // DeleteReviewTaskClick2 reads mDeleteTid, not the row, when delete is
                            // tapped.
                            mDeleteTid = mRatinglist.get(position).getTid();
                            popupWindow = new DeletePopupWindow(ArtDetailActivity.this, mDeleteReviewTaskClick2, view);
                        } else {
                            ToastUitl.showShort("您没有删除此评审意见的权限");
                        }
                    } else {
                        ToastUitl.showShort("在此时间段内无法删除评审意见");
                    }
                }
                return true;
            }
        });
        // 拒绝记录
        mRefuseRecordAdapter = new RefuseRecordAdapter(mContext, mRefuseRecordList);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page number is incremented before the request. Because setData runs only for
                // page 1, later pages refresh the praise list and scale data but do not redraw the
                // post.
                mReplyCurretnIndex++;
                initData(mReplyCurretnIndex);
            }
        });
    }

    /**
     * Binds the views this class looks up itself and sets their starting visibility. setData later
     * changes most of these states from the server data.
     */
    private void initHeaderView() {
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);
        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_from = (TextView) findViewById(R.id.tv_from);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        // 状态
        item_j_iv = (ImageView) findViewById(R.id.item_j_iv);
        item_j_iv.setVisibility(View.GONE);
        tv_item_status = (TextView) findViewById(R.id.tv_item_status);
        tv_item_status_score = (TextView) findViewById(R.id.tv_item_status_score);
        // 底部的点赞和评论
        mReplayCountView = (TextView) findViewById(R.id.tv_replay);
        mReplayCountView.setOnClickListener(this);
        //点赞图片
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);

        mZanCountView = (TextView) findViewById(R.id.tv_zan);
        mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
        mZanCountView.setOnClickListener(this);
        mZanCountView2.setOnClickListener(this);
        // 点赞列表
        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // Praise avatars are laid out in rows of eight.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));
        // 推荐
        mIsShareView = (CheckBox) findViewById(R.id.cb_share);
        mIsShareView.setOnClickListener(this);
        // 取消对应活动
        mCancelView = (CheckBox) findViewById(R.id.cb_cancel);
        // The withdraw checkbox stays hidden until setData decides, from role, launch source and
        // status, whether to show it.
        mCancelView.setVisibility(View.GONE);
        mCancelView.setOnClickListener(this);
        // 动态内容
        mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
        // 头像
        mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
        // 删除按钮
        mDeleteView = (ImageView) findViewById(R.id.iv_del);
        // 量表
        mTableLayout = (LinearLayout) findViewById(R.id.table);
        // 天气 心情
        mWeatherView = (ImageView) findViewById(R.id.iv_weather);
        mRewardView = (ImageView) findViewById(R.id.iv_reward);
        mMoodView = (ImageView) findViewById(R.id.iv_mood);
        mMoonView = (TextView) findViewById(R.id.tv_moon);
        mMealInfoView = (TextView) findViewById(R.id.tv_mealInfo);
        mExpressionInfoView = (TextView) findViewById(R.id.tv_expressionInfo);


        ll_average = (LinearLayout) findViewById(R.id.ll_average);
        ll_average.setVisibility(View.GONE);
        iv_rating_cursor = (ImageView) findViewById(R.id.iv_rating_cursor);
        // Must run after iv_rating_cursor is bound; it positions the cursor under the first tab.
        initCursor();

        rg_rating = (RadioGroup) findViewById(R.id.rg_rating);
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);
        tv_pingfjl = (TextView) findViewById(R.id.tv_pingfjl);

        rb_leader = (RadioButton) findViewById(R.id.rb_leader);
        rb_award = (RadioButton) findViewById(R.id.rb_award);
        rb_reply = findViewById(R.id.rb_reply);
        // rb_reply is hidden from the start, so in practice only the leader and award tabs reach
        // the listener below.
        rb_reply.setVisibility(View.GONE);
        rb_leader.setVisibility(View.VISIBLE);
        rb_award.setVisibility(View.GONE);

        tv_average = (TextView) findViewById(R.id.tv_average);
        average_ll = (LinearLayout) findViewById(R.id.average_ll);
        // Switching tabs swaps mListView's adapter between review records and awards, turns off
        // pull paging, toggles the average and rating form, and slides the cursor.
        rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                TranslateAnimation animation = null;
                switch (checkedId) {
                    case R.id.rb_award:
                        // The award tab shows a single award list, so paging and the review
                        // long-press are both switched off.
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setAdapter(awardListAdapter);
                        ll_average.setVisibility(View.GONE);
                        ll_rating.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        // Slides the cursor from offset to offset + bmpW. Example: 60 to 420 with
                        // the numbers from initCursor.
                        animation = new TranslateAnimation(offset, offset + bmpW, 0, 0);
                        mListView.setOnItemLongClickListener(null);
                        break;
                    case R.id.rb_leader:
                        if (mStatus.equals("1") || mStatus.equals("2")) {
                            rb_leader.setText("评审记录：");
                        } else {
                            rb_leader.setText("评审记录：");
                        }
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setAdapter(mRatingAdapter);
                        // The average row appears only when at least one review is loaded. The
                        // rating form appears only with score permission.
                        ll_average.setVisibility(!mRatinglist.isEmpty() ? View.VISIBLE : View.GONE);
                        ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        animation = new TranslateAnimation(0, -(offset + bmpW), 0, 0);

                        // The listener is installed again here because selecting the award tab
                        // removed it. The rules match the listener set up in
                        // initPullToRefreshView.
                        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                                // Ignores presses past the end of the list and still consumes the
                                // event.
                                if (mRatinglist == null || mRatinglist.size() <= 0 || mRatinglist.size() <= i) {
                                    return true;
                                }
                                if (mRatinglist != null && mRatinglist.size() > 0 && mRatinglist.size() > i) {
                                    if (mStatus.equals("1") || mStatus.equals("2")) {
                                        if (mRatinglist.get(i).getUserid() == mUser.getUserId()) {
                                            mDeleteTid = mRatinglist.get(i).getTid();
                                            popupWindow = new DeletePopupWindow(ArtDetailActivity.this, mDeleteReviewTaskClick2, view);
                                        } else {
                                            ToastUitl.showShort("您没有删除此评审意见的权限");
                                        }
                                    } else {
                                        ToastUitl.showShort("在此时间段内无法删除评审意见");
                                    }
                                }

                                return true;
                            }
                        });
                        break;
                }
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation arg0) {
                    }

                    public void onAnimationRepeat(Animation arg0) {
                    }

                    // 滑动结束后将游标图片的位置移动至其停留时的位置
                    public void onAnimationEnd(Animation arg0) {
                        Matrix matrix = new Matrix();
                        if (rg_rating.getCheckedRadioButtonId() == R.id.rb_leader) {
                            matrix.postTranslate(offset, 0);
                        } else if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply) {
                            if (rb_leader.getVisibility() == View.GONE) {
                                matrix.postTranslate(offset, 0);
                            } else if (rb_leader.getVisibility() == View.VISIBLE
                                    && rb_award.getVisibility() == View.GONE) {
                                matrix.postTranslate((bmpW) * 2 - offset, 0);
                            } else {
                                matrix.postTranslate(offset + bmpW, 0);
                            }
                        } else if (rg_rating.getCheckedRadioButtonId() == R.id.rb_award) {
                            if (rb_leader.getVisibility() == View.GONE) {
                                matrix.postTranslate(offset, 0);
                            } else {
                                matrix.postTranslate((bmpW) * 2 - offset, 0);
                            }
                        }
                        iv_rating_cursor.setImageMatrix(matrix);
                    }
                });
                iv_rating_cursor.startAnimation(animation);
            }

        });

        tv_pingfen = (TextView) findViewById(R.id.tv_pingfen);
        tv_pingyu = (TextView) findViewById(R.id.tv_pingyu);
        rating_bar_et = (EditText) findViewById(R.id.rating_bar_et);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
        cb_anonymous = (CheckBox) findViewById(R.id.cb_anonymous);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_rating_content = (EditText) findViewById(R.id.et_rating_content);
        et_rating_content.setText("");
        // tv_bottom is bound after the tab listener is registered. That works because the listener
        // only reads it when a tab changes, which happens after this method returns.
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
    }

    /**
     * Computes the cursor width and left margin from the screen width and places the cursor under
     * the first tab. Example: a 1080px screen at density 3 gives bmpW = 360 and offset = (1080 / 2
     * − 360) / 3 = 60.
     */
    private void initCursor() {
        bmpW = DensityUtils.dp2px(mContext, 120);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Integer division truncates. For instance, a 720px screen at density 2 gives (360 − 240)
        // / 3 = 40.
        offset = (screenW / 2 - bmpW * 1) / 3;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        iv_rating_cursor.setImageMatrix(matrix);
    }

    /**
     * Sets a result only when the screen was opened from the art list, that is when both
     * artListBean and position are present. The result carries the row position and whether the
     * post was withdrawn.
     */
    public void encodeCallBackData() {
        if (getIntent().hasExtra("artListBean") && getIntent().hasExtra("position")) {
            Intent intent = new Intent(mContext, ActivitysListActivity.class);
            intent.putExtra("position", positonInList);
            intent.putExtra("isRemove", isRemove);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Checks four launch shapes in order and uses the first that matches: a list bean with
     * position, a push JSON string, a work reminder with position, or a return from the publish
     * screen. Each match fills mId and mActivityId and starts the first load with the loading
     * dialog.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("fromClassName")) {
            mFromClassName = intent.getStringExtra("fromClassName");
        } else {
            mFromClassName = "";
        }
        if (intent.hasExtra("artListBean") && intent.hasExtra("position")) {
            // The position defaults to −1 when the extra has the wrong type. It is only echoed
            // back to the caller.
            positonInList = intent.getIntExtra("position", -1);
            mArtListBean = (ActiveArtListBean.DataBean.ListBean) intent.getSerializableExtra("artListBean");
            mId = mArtListBean.getBaId();
            mActivityId = mArtListBean.getmActiveModel().getAid();
            // Provisional status from the list bean. setData replaces it with the server value.
            mStatus = mArtListBean.getmActiveModel().getStatus() + "";
            tv_item_status.setVisibility(View.GONE);
            tv_item_status_score.setVisibility(View.GONE);

            // Normalises a missing activity id to "", the same rule setData applies again later.
            if (mActivityId == null || mActivityId.equals("null") || mActivityId.equals("")) {
                mActivityId = "";
            }
            mKindergartenName = mArtListBean.getKindergartenName();
            mCanChange = false;
            // The load and dialog only start for a positive post id, so an id of 0 leaves the
            // screen empty.
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                        DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
            }
        } else if (intent.hasExtra("receiverMessage")) {
            // The push payload must hold ModuleId, InfoId and ExtendId. A missing key throws
            // JSONException, which is only printed, so nothing is loaded.
            String artReceiverMessage = intent.getStringExtra("receiverMessage");
            try {
                JSONObject jsonObject = new JSONObject(artReceiverMessage);
                receiverModuleId = jsonObject.getString("ModuleId");
                String mActivityId_Current = jsonObject.getString("InfoId");
                mActivityId = jsonObject.getString("ExtendId");
                mId = Integer.parseInt(mActivityId_Current);
                Debug.e("receiverMessage", artReceiverMessage);
                // A module of "17" makes the post editable and shows the edit button. Any other
                // module hides it.
                if (receiverModuleId.equals("17")) {
                    mCanChange = true;
                    tv_change.setVisibility(View.VISIBLE);
                } else {
                    mCanChange = false;
                    tv_change.setVisibility(View.GONE);
                }
                if (mId > 0) {
                    progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                            DialogFragmentManager.progressDialogTag, R.string.loading);
                    initData(mReplyCurretnIndex);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (intent.hasExtra("position") && intent.hasExtra("workRemin")) {
            // The reminder supplies the post id (InfoId), the module and the activity id
            // (ExtendId).
            mRemindInList = (WorkRemind) intent.getSerializableExtra("workRemin");
            positionWorkRemind = intent.getIntExtra("position", -1);
            mId = mRemindInList.getInfoId();
            int type = mRemindInList.getModuleId();
            mActivityId = mRemindInList.getExtendId();
            // Reminder module 14 allows editing, and module 17 switches receiverModuleId to "21".
            // Both are set before initData is called.
            if (type == 14) {
                mCanChange = true;
            } else {
                mCanChange = false;
            }
            if (type == 17) {
                receiverModuleId = "21";
            } else {
                receiverModuleId = "20";
            }
            // This path checks the position and the reminder rather than mId, so it loads even
            // when InfoId is not positive.
            if (positionWorkRemind >= 0) {
                if (mRemindInList != null) {
                    progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                            DialogFragmentManager.progressDialogTag, R.string.loading);
                    initData(mReplyCurretnIndex);
                }
            }
        } else if (intent.hasExtra("fromClassName") && mFromClassName.equals("ActivitysPublishActivity")) {
            if (intent.hasExtra("Aid")) {
                mActivityId = intent.getStringExtra("Aid");
            } else {
                mActivityId = "";
            }
            // The id extra is a string and is parsed to int.
            if (intent.hasExtra("id"))
                mId = Integer.parseInt(intent.getStringExtra("id"));
            else {
                mId = 0;
            }
            if (mId > 0) {
                progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                        DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
            }
        }
    }

    /**
     * 获取量表的所有标题
     */
    private void initCustomTableList() {
        // Requests the list of all scale titles. The reply goes to mHandler3, which then requests
        // the detail for mBabyEvaluationid.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);
    }

    /**
     * 获取量表的对应详情
     *
     * @param babyEvaluationid 量表ID
     */
    private void initCustomTableDetail(int babyEvaluationid) {
        // Requests one scale's detail by appending the id directly to the URL. The reply goes to
        // mHandler4, which rebuilds res.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONBYBID + babyEvaluationid + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler4, null, null, null);
    }

    private ImageView item_j_iv;
    private ListViewForScrollView lv_audio;
    private ListViewForScrollView lv_video;
    private ListViewForScrollView lv_content;
    private View rb_reply;

    /**
     * Sets the title, attaches the scale adapter, adds the emoji reply fragment and wires the
     * score seek bar's floating label. mTitleViewT, questionnaire_pull, myPopSeekBar and seek_text
     * are not assigned by this class, so they must already be bound when it runs.
     */
    private void initView() {
        mTitleViewT.setText("活动记录");
        // The adapter keeps the res list it is given, which is why the handlers change res in
        // place and call notifyDataSetChanged.
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        // 设置子 RecyclerView.Adapter
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));

        emojiFragment = new KJEmojiFragment();
        // The emoji fragment owns the reply field mEt that toggleReplayLayout focuses and hides.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();

        myPopSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the label; setProgress calls from setData do not
                // show it.
                if (fromUser) { //是否是用户touch
                    seek_text.setVisibility(View.VISIBLE);
                    //显示seek的值
                    seek_text.setText(String.valueOf(progress));
                    float text_w = seek_text.getWidth();
                    float left = seekBar.getLeft();
                    // abs guards the division against a negative max. A max of 0 would make the
                    // step infinite.
                    float max = Math.abs(seekBar.getMax());
                    int screen_X = dip2px(ArtDetailActivity.this, 15);

                    float width = seekBar.getWidth();
                    float preValue = screen_X;
                    // Centres the label over the thumb. The track is inset by 15dp on each side.
                    // Example at density 3: left 40, label 30px, inset 45px, width 900, max 100,
                    // progress 50 gives 40 − 15 + 45 + (810 / 100) × 50 = 475.
                    float pos = left - text_w / 2 + preValue + (width - preValue * 2) / max * progress;
                    //发生改变时textSeek的位置
                    seek_text.setX(pos);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    // px = dp * (dpi / 160)
    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /* 加载详情及参与的活动 */
    private void initData(int page) {
        ApiClient.GetActiveArtView(mAppContext, page, mId, mActivityId, handler);
        HashMap<String, String> activityIdMap = new HashMap<>();
        activityIdMap.put("BbsId", String.valueOf(mId));
        if (receiverModuleId.equals("20")) {
            activityIdMap.put("Module", "1");
        } else if (receiverModuleId.equals("21")) {
            activityIdMap.put("Module", "2");
        } else {
            activityIdMap.put("Module", "1");
        }
        ApiClient.GetActiveIdByBbs(mContext, handlerJoinActivity, activityIdMap);
    }

    /**
     * Builds four handlers, one per request family. Each overrides dispatchMessage, switches on
     * msg.what, and then calls the superclass so AppHandler's own handling still runs.
     */
    private void initHandler() {
        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Keeps only the scale whose id equals mBabyEvaluationid: it marks that scale
                    // selected, stores its name and wraps it in a CustomTableItemShow7 header. The
                    // list is not cleared here; mHandler4 clears it.
                    case 269484032://获取量表表列
                        Debug.e("mHandler3", "" + msg.obj);
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // resList holds only the current title row, so it is emptied before the
                        // match.
                        resList.clear();
                        if (customTableAdapter != null)
                            customTableAdapter.notifyDataSetChanged();
                        // With no scale on the post (id 0), no header is added, but the detail
                        // request below is still sent with id 0.
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int fcBId = dataBean.getBabyEvaluationid();

                                if (mBabyEvaluationid == fcBId) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    CustomTableItemShow7 itemData = new CustomTableItemShow7(dataBean, true);
                                    resList.add(itemData);
                                }
                            }
                        }
                        res.addAll(resList);
                        if (customTableAdapter != null)
                            customTableAdapter.notifyDataSetChanged();
                        // Always chained, so the detail reply arrives after this header has been
                        // stored in resList.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                    case 285217025:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        /* 获取量表详情 */
        mHandler4 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://获取量表详情
                        Debug.e("mHandler4", "" + msg.obj);
                        // res is cleared and refilled with the header rows first, so the title row
                        // stays on top and earlier detail rows are not duplicated.
                        res.clear();
                        if (customTableAdapter != null)
                            customTableAdapter.notifyDataSetChanged();
                        res.addAll(resList);
                        GetBabyEvaluationByBidBean.DataBean data = JsonUtil.json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class).getData();
                        if (data != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList = data.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = data.getProjectList();

                            // Finds the depth of the scale: 1 when no project has items, 2 when
                            // some project has items, 3 when any item has sub-items. Example:
                            // project A has item a1 with sub-items and project B has none, so the
                            // depth is 3.
                            int dedaoSize = projectList.size();
                            int dayijiSize = 1;
                            for (int j = 0; j < dedaoSize; j++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(j);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> dedaoItemList = projectListBean.getItemList();
                                if (dedaoItemList != null && dedaoItemList.size() > 0) {
                                    dayijiSize = 2;
                                    for (int k = 0; k < dedaoItemList.size(); k++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = dedaoItemList.get(k);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList = itemListBeanX.getItemList();
                                        if (itemList != null && itemList.size() > 0) {
                                            dayijiSize = 3;
                                        }
                                    }
                                }
                            }

                            // Flat scale: one CustomTableItemShow0 holds every project, each with
                            // its own copy of the level list, number 0 and type 1.
                            if (dayijiSize == 1) {
                                for (int m = 0; m < dedaoSize; m++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemBean = projectList.get(m);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, itemBean);
                                    itemBean.setLevelList(levelListBeans);
                                    projectList.set(m, itemBean);
                                    projectList.get(m).setLevelList(levelListBeans);
                                }

                                Debug.e("CustomTableItemShow0执行", projectList.toString());
                                CustomTableItemShow0 itemData = new CustomTableItemShow0(null, projectList, null, 0, 1);
                                res.add(itemData);
                            } else {
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectDedaoNoItemList = new ArrayList<>();

                                int number0 = 0;
                                for (int i1 = 0; i1 < dedaoSize; i1++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i1);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> dedaoItemList = projectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> dayijiNoItemList = new ArrayList<>();
                                    if (dedaoItemList != null && dedaoItemList.size() > 0) {
                                        number0++;
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null, null, number0, 2);
                                        res.add(customTableItemShow0);//得到项目评分
                                        int number1 = 0;
                                        for (int i2 = 0; i2 < dedaoItemList.size(); i2++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = dedaoItemList.get(i2);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList = itemListBeanX.getItemList();
                                            if (itemList != null && itemList.size() > 0) {

                                                number1++;
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemListBeanX, null, null, number1, 3);
                                                res.add(customTableItemShow1);//得到项目评分

                                                int number2 = 0;
                                                // Only the first sub-item gets a level list, and the
                                                // Show2 row carries number 0.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList1 = getLevelListBeans(levelList, itemList.get(0));
                                                itemList.get(0).setLevelList(levelList1);
                                                CustomTableItemShow2 customTableItemShow2 = new CustomTableItemShow2(null, itemList, null, number2, 3);//得到第一的等级
                                                res.add(customTableItemShow2);//得到项目评分

                                            } else {
                                                dayijiNoItemList.add(itemListBeanX);
                                            }
                                        }
                                        // Example: A has a1 with sub-items and a2 without. a1
                                        // makes number1 = 1, so the group holding a2 is numbered
                                        // 2. If no item had sub-items it would be numbered 0.
                                        if (dayijiNoItemList.size() > 0) {


                                            for (int m1 = 0; m1 < dayijiNoItemList.size(); m1++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = dayijiNoItemList.get(m1);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, itemListBeanX);
                                                itemListBeanX.setLevelList(levelListBeans);
                                                dayijiNoItemList.set(m1, itemListBeanX);
                                                dayijiNoItemList.get(m1).setLevelList(levelListBeans);
                                            }
                                            Debug.e("CustomTableItemShow1执行", projectDedaoNoItemList.toString());

                                            if (number1 > 0) {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, dayijiNoItemList, null, number1 + 1, 2);
                                                res.add(customTableItemShow1);//得到项目评分
                                            } else {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, dayijiNoItemList, null, 0, 2);
                                                res.add(customTableItemShow1);//得到项目评分
                                            }

                                        }
                                    } else {
                                        projectDedaoNoItemList.add(projectListBean);
                                    }
                                }


                                // Example: after project A (number0 = 1), a project B without
                                // items ends up in a final Show0 numbered 2. When no project had
                                // items, the group is numbered 0.
                                if (projectDedaoNoItemList.size() > 0) {
                                    for (int l = 0; l < projectDedaoNoItemList.size(); l++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemBean = projectDedaoNoItemList.get(l);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, itemBean);
                                        itemBean.setLevelList(levelListBeans);
                                        projectDedaoNoItemList.set(l, itemBean);
                                        projectDedaoNoItemList.get(l).setLevelList(levelListBeans);
                                    }
                                    Debug.e("CustomTableItemShow0执行", projectDedaoNoItemList.toString());

                                    if (number0 > 0) {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectDedaoNoItemList, null, number0 + 1, 1);
                                        res.add(customTableItemShow0);//得到项目评分
                                    } else {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectDedaoNoItemList, null, 0, 1);
                                        res.add(customTableItemShow0);//得到项目评分
                                    }

                                }


                            }
                        }
                        // Record data is handed to the adapter after the rows are built, and one
                        // notify redraws the whole list.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                    case 285217025:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        handlerJoinActivity = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The payload is cast straight to ActivityIdListBean. A null bean or list
                        // keeps the earlier activityIdList.
                        ActivityIdListBean activityIdListBean = (ActivityIdListBean) msg.obj;
                        if (activityIdListBean != null && activityIdListBean.getActivityIdList() != null) {
                            activityIdList = activityIdListBean.getActivityIdList();
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Any message, success or error, closes the loading dialog and ends a pending pull
                // refresh.
                dismissDialog(progressDialog);
                if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                int resultCode = msg.what;
                switch (resultCode) {
                    // 评审意见提交成功
                    case 36865:
                        // In status "1" or "2" only the text is cleared. In other statuses the
                        // rating bar is also reset to 1 and the seek bar to 0. Then page 1 is
                        // reloaded so setData shows the new review.
                        if (mStatus.equals("1") || mStatus.equals("2")) {
                            et_rating_content.setText("");
                        } else {
                            rating_bar.setRating(1);
                            myPopSeekBar.setProgress(0);
                            et_rating_content.setText("");
                        }
                        ToastUtils.show(mContext, msg.obj + "");
                        mReplyCurretnIndex = 1;
                        initData(mReplyCurretnIndex);
                        break;
                    case 36866:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    // The share checkbox has already toggled on tap, so a failed recommend flips
                    // it back.
                    case 17825809: {
                        ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj : "执行操作失败");
                        if (mIsShareView.isChecked()) {
                            mIsShareView.setChecked(false);
                        } else {
                            mIsShareView.setChecked(true);
                        }
                        break;
                    }
                    case 17829905: {
                        ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj : "执行操作失败");
                        break;
                    }
                    case 269484032:
                        // The same code also carries recommend and withdraw replies, so the
                        // payload type decides the branch. A detail bean refreshes the screen
                        // state and chains the praise list and scale requests.
                        if (msg.obj instanceof ActiveArtViewBean) {
                            ActiveArtViewBean refreshBean = (ActiveArtViewBean) msg.obj;
                            mActiveArtBean = refreshBean.getData();
                            mRefuseRecordList = mActiveArtBean.getRefuseRecordList();
                            // The refuse-record adapter is rebuilt before setData so that setData
                            // attaches the fresh list for the creator.
                            mRefuseRecordAdapter = new RefuseRecordAdapter(mContext, mRefuseRecordList);
                            mRefuseRecordAdapter.notifyDataSetChanged();
                            // Only page 1 redraws the post. Later pages keep the views as they are
                            // but still refresh praise and scale data below.
                            if (mReplyCurretnIndex == 1) {
                                setData(mActiveArtBean);
                            }
                            ApiClient.GetPraiseList(mAppContext, mActiveArtBean, 1, 10, handler);
                            // Only the first Level entry chooses the scale. Without levels the id
                            // is 0 and no header row is shown.
                            if (mActiveArtBean.getLevel() != null && mActiveArtBean.getLevel().size() > 0) {
                                mBabyEvaluationid = mActiveArtBean.getLevel().get(0).getBabyEvaluationid();
                            } else {
                                mBabyEvaluationid = 0;
                            }
                            mRecord = mActiveArtBean.getRecord();

                            initCustomTableList();

                        } else {
                            if (mIsShareView.isChecked()) {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "推荐参加活动成功" : (String) msg.obj);
                            } else {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消帖子参与活动成功" : (String) msg.obj);
                            }
                        }

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    case 269484288:
                        // The praise-toggle reply carries a message and a data bean. The avatars
                        // come from that bean, while the counts and icon are read from
                        // mActiveArtBean, the object passed to AddOrCanclePraise.
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String msgArr = handlerBean.getMsg();

                        // 获取并且显示点赞的列表数据
                        ActiveArtViewBean.DataBean mActiveArtViewBean = (ActiveArtViewBean.DataBean) handlerBean.getObject();
                        mActiveArtViewBean.setPraiseCount(mActiveArtViewBean.getPraiseCount());
                        mPraiseList = mActiveArtViewBean.getPraiseList();
                        // The praise adapter and its click-through to PraiseDetailActivity are
                        // created once. Later replies only refresh the list.
                        if (mPraiseImageAdapter == null) {
                            mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                            mPraiseView.setAdapter(mPraiseImageAdapter);
                            mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent mIntent = new Intent(mContext, PraiseDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", mActiveArtBean);
                                    mIntent.putExtras(bundle);
                                    startActivity(mIntent);
                                }
                            });
                        }
                        mPraiseImageAdapter.refresh(mPraiseList, true);

                        mZanCountView.setText(mActiveArtBean.getPraiseCount() + "");
                        mZanCountView2.setText(mActiveArtBean.getPraiseCount() + "");
                        setZan(mActiveArtBean);
                        // The toast text follows the praised state after the toggle, unless the
                        // server sent its own message.
                        if (mActiveArtBean.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(msgArr) ? "点赞成功" : msgArr);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(msgArr) ? "取消赞成功" : msgArr);
                        }
                        break;
                    case 269484289:
                        if (msg.obj == null)
                            ToastUtils.show(mContext, "点赞失败");
                        else
                            ToastUtils.show(mContext, (String) msg.obj);
                        break;
                    case 269484304:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        // After a post is deleted, the caller gets result code 1001 with the row
                        // position, and the screen closes.
                        Intent intent = new Intent(mContext, ActivitysListActivity.class);
                        intent.putExtra("position", positonInList);
                        setResult(1001, intent);
                        finish();
                        break;
                    case 269484305:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269488128: {
                        // Rebuilds the praise avatar adapter from mActiveArtBean, replacing any
                        // existing one.
                        mPraiseList = mActiveArtBean.getPraiseList();
                        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
                        mPraiseView.setAdapter(mPraiseImageAdapter);
                        mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent mIntent = new Intent(mContext, PraiseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", mActiveArtBean);
                                mIntent.putExtras(bundle);
                                startActivity(mIntent);
                            }
                        });
                        break;
                    }
                    case 269488400:
                        // A blank path counts as a failed download. Otherwise the saved file is
                        // opened right away.
                        String filePath = (String) msg.obj;
                        if (StringUtils.isBlank(filePath)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(filePath);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    case 269549584:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        break;
                    case 269549585:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269549841:
                        dismissDialog(progressDialog);
                        break;
                    // 取消参与活动成功
                    case 285278465:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消帖子参与活动成功" : (String) msg.obj);
                        // Marks the post as removed so encodeCallBackData reports it. It then
                        // posts the same click event and result as back() before closing.
                        isRemove = true;
                        ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, mClassName);
                        EventBus.getDefault().post(clickEventBean);
                        encodeCallBackData();
                        finish();
                        break;
                    case 285278481:
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "推荐参加活动成功" : (String) msg.obj);
                        break;
                    case 319815953:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    case 319881489:
                        ToastUtils.show(mContext, msg.obj + "");
                        // Reloads page 1 so the view reflects the change.
                        mReplyCurretnIndex = 1;
                        initData(mReplyCurretnIndex);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Sent in the ClickEventBean on exit and passed to the edit screens as className.
     */
    public String mClassName = "ArtDetailActivity";

    /**
     * Exits the same way as the system back key: it posts the click event, sets the list result if
     * needed and finishes.
     */
    public void back() {
        ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, mClassName);
        EventBus.getDefault().post(clickEventBean);
        encodeCallBackData();
        finish();
    }

    /* 系统back退出 */
    @Override
    public void onBackPressed() {
        ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, mClassName);
        EventBus.getDefault().post(clickEventBean);
        encodeCallBackData();
        super.onBackPressed();
    }

    /**
     * Applies one page-1 detail reply to the whole screen: edit and delete rights, attachments,
     * review records and the user's own score, status chips by role, source line, share and
     * withdraw visibility, body content, awards and tab setup. It relies on mUser, and on
     * mRatingAdapter, awardListAdapter and tv_change already being set.
     */
    public void setData(final ActiveArtViewBean.DataBean refreshBean) {
        ActiveArtViewBean.DataBean.ModelBean mModel = refreshBean.getModel();
        mOriginType = mModel.getOriginType();
        // The server status replaces the value from the intent. Every later status check in this
        // class uses it.
        mStatus = "" + refreshBean.getActiveStatus();

        // An awarded post can no longer be edited, whatever decodeIntent decided.
        if (refreshBean.getIsAward() == 1) {
            mCanChange = false;
            tv_change.setVisibility(View.GONE);
        }

        // 创建者可查看拒绝记录
        if (mModel.getCreateUserId() == mUser.getUserId()) {
            // Attaches the refuse-record adapter that the main handler rebuilt just before this
            // call.
            lv_refuse.setAdapter(mRefuseRecordAdapter);
        }
        // 创建者在状态1时可编辑、删除
        if (mModel.getCreateUserId() == mUser.getUserId() && mStatus.equals("1")) {
            tv_change.setVisibility(View.VISIBLE);
            mCanChange = true;
            tv_change.setOnClickListener(new OnEditClick(refreshBean));
            mDeleteView.setOnClickListener(new OnDeleteClick());
            if (mStatus.equals("1")) {
                mDeleteView.setVisibility(View.VISIBLE);
            } else {
                mDeleteView.setVisibility(View.GONE);
            }
        } else {
            mDeleteView.setVisibility(View.GONE);
            // A delete listener is attached even in the hidden case, so the button works if it is
            // shown later.
            mDeleteView.setOnClickListener(new OnDeleteClick());
            tv_change.setVisibility(View.GONE);
            mCanChange = false;
        }
        setZan(refreshBean);
        // 附件显示信息
        if (refreshBean.getFiles() != null) {
            mAttachFileList = refreshBean.getFiles();
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);
            // 点击附件：视频直接播放，其他已下载的打开，未下载的先下载
            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Videos (.mp4) play in PlayerActivity. Other files open directly if already
                    // downloaded, or are downloaded first.
                    final AttachFile savedAttach = mAttachFileList.get(position);
                    String path = savedAttach.getFilePath();
                    if (path.endsWith(".mp4")) {
                        // The video URL is resolved by prefix. An http path is used as is, a path
                        // starting with /Upload gets IMAGE_HTTP_PREFIX in front, and anything else
                        // is treated as a local file and wrapped in the file scheme.
                        String url = null;
                        if (path.startsWith("http")) {
                            url = path;
                        } else if (path.startsWith("/Upload")) {
                            url = URLs.IMAGE_HTTP_PREFIX + path;
                        } else {
                            url = ImageDownloader.Scheme.FILE.wrap(path);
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
                        if (savedAttach.isDownload()) {
                            // 说明已经下载到本地,直接打开.
                            mAppContext.openAttachFile(savedAttach.getLocalPath());
                        } else {
                            // The download reports back to handler; its download branches show a
                            // toast and open the saved file.
                            FileDownloadManagerUtils.builder().
                                    setFragmentActivity(ArtDetailActivity.this)
                                    .setTypeToCaoZuo(1)
                                    .setDownloadFile(savedAttach.getFilePath(), savedAttach, handler)
                                    .setPermission(PermissionUtils.DUXIE);
                        }
                    }
                }
            });
        } else {
            mAttachFileView.setVisibility(View.GONE);
        }

        /* 评审情况 */
        List<EvaluateEntity> mEvaluateList = refreshBean.getEvaluateList();
        tv_average.setText(refreshBean.getAvgEvaluateScore() + "");
        // The average score block appears only in statuses "3" to "5", and the number itself only
        // when reviews exist.
        if (mStatus.equals("3") || mStatus.equals("4") || mStatus.equals("5")) {
            average_ll.setVisibility(View.VISIBLE);
            tv_average.setVisibility(mEvaluateList != null && mEvaluateList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            average_ll.setVisibility(View.GONE);
            tv_average.setVisibility(View.GONE);
        }
        // The average row follows the tab state: it needs the leader tab both checked and visible,
        // plus at least one review.
        ll_average.setVisibility(rg_rating.getCheckedRadioButtonId() == R.id.rb_leader && rb_leader.getVisibility() == View.VISIBLE
                && mEvaluateList != null && mEvaluateList.size() > 0 ? View.VISIBLE : View.GONE);
        // The list is cleared and notified before it is refilled, so reviews from an earlier load
        // do not remain.
        mRatinglist.clear();
        mRatingAdapter.notifyDataSetChanged();
        if (mEvaluateList != null && mEvaluateList.size() > 0) {
            for (int i = 0; i < mEvaluateList.size(); i++) {
                EvaluateEntity mEvaluateEntity = mEvaluateList.get(i);
                Rating mRating = new Rating();
                mRating.setEvaluateContent(mEvaluateEntity.getRemark());
                mRating.setTid(mEvaluateEntity.getTid());
                mRating.setScore(mEvaluateEntity.getScore());
                mRating.setUserid(mEvaluateEntity.getUserId());
                mRating.setUserName(mEvaluateEntity.getTrueName());
                mRating.setCreateTime(mEvaluateEntity.getCreateTime());
                // The server flags shown names, so IsShowName 0 becomes anonymous 1, and any other
                // value becomes 0.
                mRating.setIsAnonymous(mEvaluateEntity.getIsShowName()==0?1:0);
                mRatinglist.add(mRating);
                // 当前用户自己的评审
                if (mRating.getUserid() == mUser.getUserId()) {
                    // The user's own score fills the rating bar, the text field and the seek bar.
                    // Their old comment and anonymous flag are filled in only in status "3" when
                    // the score is at least 1.
                    isEvaluate = true;
                    evaluateId = mRating.getEvaluateid();
                    rating_bar.setRating((float) mRating.getScore());
                    rating_bar_et.setText(mRating.getScore() + "");
                    myPopSeekBar.setProgress(mRating.getScore());
                    if (mStatus.equals("1") || mStatus.equals("2")) {
                        et_rating_content.setText("");
                    } else if (mStatus.equals("3") && mRating.getScore() >= 1) {
                        et_rating_content.setText(mRating.getEvaluateContent());
                        cb_anonymous.setChecked(mRating.getIsAnonymous() == 1);
                    }
                }
            }
        }
        // Without a review from this user, a rating below 1 is raised to 1 and the seek bar reset
        // to 0, so the form never starts empty.
        if (!isEvaluate) {
            if (rating_bar.getRating() < 1) {
                rating_bar.setRating(1);
                rating_bar_et.setText("1");

                myPopSeekBar.setProgress(0);
            }
        }
        tv_pingfen.setText(isEvaluate ? "修改评分：" : "评分");
        tv_submit.setText("提交");
        tv_pingyu.setText(isEvaluate ? "修改评审意见：" : "评审意见");
        mRatingAdapter.notifyDataSetChanged();

        // The status chips stay hidden unless the screen came from the activity list. The block
        // below may show them again for statuses "3" to "5".
        if (!mFromClassName.equals("ActivitysListActivity")) {
            tv_item_status.setVisibility(View.GONE);
            tv_item_status_score.setVisibility(View.GONE);
        }
        tv_title.setText(refreshBean.getModel().getTitle());
        String status = "" + refreshBean.getActiveStatus();
        if (!(status.equals("3") || status.equals("4") || status.equals("5"))) {
            tv_item_status.setVisibility(View.GONE);
            tv_item_status_score.setVisibility(View.GONE);
        }else{
            tv_item_status.setVisibility(View.VISIBLE);
            tv_item_status_score.setVisibility(View.VISIBLE);
        }
        // 获取活动的角色
        refreshBean.setIsAdmin(refreshBean.getIsAdmin());

        int isAdmin = refreshBean.getIsAdmin();
        int isReward = refreshBean.getIsAward();
        int isAssr = refreshBean.getIsAssessor();
        int isEva = refreshBean.getIsEvaluated();
        // The chip text comes from TextViewUpdataStatus for the numeric status. Assessor branches
        // below overwrite it with 11 or 12 depending on whether they have already reviewed.
        new TextViewUpdataStatus().updataStatus(Integer.parseInt(status), tv_item_status);

        // In status "1" or "2" the anonymous box is cleared, the chips and badge are hidden, and
        // the score label is hidden for every role.
        if ((status.equals("1") || status.equals("2"))) {
            cb_anonymous.setChecked(false);
            tv_item_status.setVisibility(View.GONE);
            tv_item_status_score.setVisibility(View.GONE);
            item_j_iv.setVisibility(View.GONE);
            mRatingAdapter.notifyDataSetChanged();
            tv_pingfjl.setText("评审记录：");
            if (isAdmin == 1) {
                tv_pingfen.setText("评分");
                tv_submit.setText("提交");
                tv_pingyu.setText("评审意见");
                tv_pingfen.setVisibility(View.GONE);
            } else if (isAssr == 1) {
                tv_pingfen.setText("评分");
                tv_submit.setText("提交");
                tv_pingyu.setText("评审意见");
                tv_pingfen.setVisibility(View.GONE);
            } else {
                tv_pingfen.setText("评分");
                tv_submit.setText("提交");
                tv_pingyu.setText("评审意见");
                tv_pingfen.setVisibility(View.GONE);
            }
        } else if (status.equals("3")) {
            cb_anonymous.setChecked(true);
            if (isAdmin == 1) {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.VISIBLE);
                item_j_iv.setVisibility(View.GONE);

            } else if (isAssr == 1) {
                if (isEva == 1) {
                    new TextViewUpdataStatus().updataStatus(11, tv_item_status);
                    item_j_iv.setVisibility(View.GONE);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, tv_item_status);
                    item_j_iv.setVisibility(View.GONE);
                }
            } else {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.GONE);
                item_j_iv.setVisibility(View.GONE);
                mRatinglist.clear();
                mRatingAdapter.notifyDataSetChanged();
            }
        } else if (status.equals("4")) {
            cb_anonymous.setChecked(true);
            if (isAdmin == 1) {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.VISIBLE);
                item_j_iv.setVisibility(View.GONE);

            } else if (isAssr == 1) {
                if (isEva == 1) {
                    new TextViewUpdataStatus().updataStatus(11, tv_item_status);
                    item_j_iv.setVisibility(View.GONE);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, tv_item_status);
                    item_j_iv.setVisibility(View.GONE);
                }
            } else {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.VISIBLE);
                item_j_iv.setVisibility(View.GONE);
            }
        } else if (status.equals("5")) {
            if (isAdmin == 1) {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.VISIBLE);
            } else if (isAssr == 1) {
                if (isEva == 1) {
                    new TextViewUpdataStatus().updataStatus(11, tv_item_status);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, tv_item_status);
                }
            } else {
                tv_item_status.setVisibility(View.GONE);
                tv_item_status_score.setVisibility(View.VISIBLE);
            }
            if (isReward == 1) {
                item_j_iv.setVisibility(View.VISIBLE);
            } else {
                item_j_iv.setVisibility(View.GONE);
            }
        }

        tv_item_status_score.setText("" + refreshBean.getAvgEvaluateScore());
        // The kindergarten name from the intent wins. Otherwise the server value is used unless it
        // stringifies to "null", in which case only the creator's name is shown.
        if (mKindergartenName == null || mKindergartenName.equals("null") || mKindergartenName.equals("")) {
            if ("null".equals(refreshBean.getKindergartenName() + "")) {
                tv_from.setText("来自  " + refreshBean.getModel().getCreateTrueName() + "    ");
            } else {
                tv_from.setText("来自  " + refreshBean.getModel().getCreateTrueName() + "    " + refreshBean.getKindergartenName());
            }
        } else {
            tv_from.setText("来自  " + refreshBean.getModel().getCreateTrueName() + "    " + mKindergartenName);
        }
        mTimeView.setText(StringUtilsExt.parseTime(refreshBean.getModel().getCreateTime()));

        mReplayCountView.setText(refreshBean.getCommentCount() + "");
        mZanCountView.setText(refreshBean.getPraiseCount() + "");
        mZanCountView2.setText(refreshBean.getPraiseCount() + "");
        // 创建者本人或角色5、6、7可见推荐/取消参与
        if (mUser.getUserId() == refreshBean.getModel().getCreateUserId()
                || mUser.getRoleId() == 5|| mUser.getRoleId() == 6|| mUser.getRoleId() == 7) {
            if (mFromClassName.equals("ActivitysListActivity") || mFromClassName.equals("ActivitysPublishActivity")) {
                mIsShareView.setVisibility(View.GONE);
                mCancelView.setVisibility(View.VISIBLE);
            } else {
                if (mUser.getRoleId() == 5|| mUser.getRoleId() == 6|| mUser.getRoleId() == 7){
                    mIsShareView.setVisibility(View.VISIBLE);
                }else {
                    mIsShareView.setVisibility(View.GONE);
                }
                mCancelView.setVisibility(View.GONE);
            }
        } else {
            mIsShareView.setVisibility(View.GONE);
            mCancelView.setVisibility(View.GONE);
        }
        // A missing activity id hides the withdraw box, since there is no activity to leave.
        if (mActivityId == null || mActivityId.equals("null") || mActivityId.equals("null") || mActivityId.equals("")) {
            mActivityId = "";
            mCancelView.setVisibility(View.GONE);
        }

        // 非状态1时隐藏取消参与
        mStatus = "" + refreshBean.getActiveStatus();
        if (!mStatus.equals("1")) {
            mCancelView.setVisibility(View.GONE);
        }
        // 加载音频 列表
        lv_audio.setVisibility(View.GONE);
        lv_video.setVisibility(View.VISIBLE);
        VideoAndAudioAdapter audioAdapter = new VideoAndAudioAdapter(mContext, refreshBean.getAudioUrlPaths(), handler);
        lv_video.setAdapter(audioAdapter);
        lv_content.setVisibility(View.GONE);
        // 正文
        if (refreshBean.getModel().getIsNewType()) {
            List<TextAndImage> mTextAndImageList = TextAndImage.String2TextAndImages(refreshBean.getModel().getContent());
            MyDraftDetailsAdapter mTextAdapter = new MyDraftDetailsAdapter(mContext, mTextAndImageList);
            lv_content.setAdapter(mTextAdapter);
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setMyWebViewClient(mContext);
            mContentView.setContent(refreshBean.getModel().getContent() + "");
        }
        // The award list is always replaced by a one-element list holding the post's award model,
        // so the size check always passes.
        List<AwardEntity> awardEntityListCopy = new ArrayList<>();
        awardEntityListCopy.add(refreshBean.getAwardModel());
        if (awardEntityListCopy.size() > 0) {
            awardEntityList = awardEntityListCopy;
        }
        // The second argument is true for the creator or an activity admin.
        awardListAdapter.refresh(awardEntityList, mUser.getUserId() == refreshBean.getModel().getCreateUserId() || isAdmin == 1);
        if (mStatus.equals("3") && refreshBean.getIsAssessor() == 1) {
            hasScorePermission = true;
        } else {
            hasScorePermission = false;
        }


        // performClick checks the leader tab, and the group listener runs when this changes the
        // selection. The lines after it then set the label and hide the score widgets, so in
        // status "1" or "2" assessors can write only comments.
        if (mStatus.equals("1") || mStatus.equals("2")) {
            if (refreshBean.getIsAssessor() == 1) {
                ll_rating.setVisibility(View.VISIBLE);
            }
            rb_leader.setVisibility(View.VISIBLE);
            rb_leader.performClick();
            rb_leader.setText("评审记录");
            tv_pingfen.setVisibility(View.GONE);
            rating_bar.setVisibility(View.GONE);
            rating_bar_et.setVisibility(View.GONE);
            myPopSeekBar.setVisibility(View.GONE);
            tv_pingyu.setText("评审意见");
        } else if (mStatus.equals("3")) {
            // In status "3" only assessors and admins get the leader tab selected. The rating form
            // follows hasScorePermission.
            if (refreshBean.getIsAssessor() == 1 || refreshBean.getIsAdmin() == 1) {
                rb_leader.setVisibility(View.VISIBLE);
                rb_leader.performClick();
            }
            ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
        } else {
            // Statuses "4" and "5" show the records read-only. Any status outside "1" to "5" hides
            // the leader tab, the cursor and the form.
            if (mStatus.equals("4") || mStatus.equals("5")) {
                hasScorePermission = false;
                rb_leader.setVisibility(View.VISIBLE);
                rb_leader.performClick();
                ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
            } else {
                rb_leader.setVisibility(View.GONE);
                iv_rating_cursor.setVisibility(View.GONE);
                ll_rating.setVisibility(View.GONE);
            }
        }

        // The award badge and the award tab both follow isAward.
        if (refreshBean.getIsAward() == 1) {
            item_j_iv.setVisibility(View.VISIBLE);
            rb_award.setVisibility(View.VISIBLE);
        } else {
            item_j_iv.setVisibility(View.GONE);
            rb_award.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the review-delete popup if it is still open.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Recommend dialog. It is prefilled with the current activity and post ids, and the confirm
     * button sends the selected activity ids for this post.
     */
    private void initSelectPop() {
        final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder();
        builder.setNegativeButton("推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selector = builder.getSelectorAidList();
                // The reply reaches handler, which shows a toast based on the checkbox state or
                // reverts the checkbox on failure.
                ApiClient.RecommendBbsToActivity(AppContext.appContext, mId, 0, selector, handler);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox toggled on tap, so cancelling the dialog flips it back.
                if (mIsShareView.isChecked()) {
                    mIsShareView.setChecked(false);
                } else {
                    mIsShareView.setChecked(true);
                }
            }
        }).setMessage("将文章推荐到以下活动").setTitle("推荐")
                .setPoint("注：该文章直接参选活动，请认真推荐")
                .setMActivityId(mActivityId).setMBbsIdId(String.valueOf(mId)).setModuleId("1");
        builder.show();
    }

    /**
     * Withdraw dialog for non-creators. The typed reason is sent with the post and activity id,
     * and the reply is handled by handler.
     */
    private void initSelectPop2() {
        final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder2();
        builder.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancelReason = builder.getSaveData2();
                ApiClient.RefuseShowInfoForActivity(AppContext.appContext, mId, 0, cancelReason, mActivityId, handler);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling unchecks the withdraw box, which was checked by the tap that opened
                // the dialog.
                mCancelView.setChecked(false);
            }
        }).setMessage("将文章取消参与活动，取消后，此帖子可在“" + AppConfig.MENU_BABYTREASURE + "”栏目查看")
                .setTitle("取消参与活动")
                .setPoint("注：取消理由必须填写");
        builder.show();
    }

    /**
     * Withdraw dialog for the creator. It sends the same request but is built with builder3 and
     * shows no note line.
     */
    private void initCancelMe() {
        final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder3();
        builder.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancelReason = builder.getSaveData2();
                ApiClient.RefuseShowInfoForActivity(AppContext.appContext, mId, 0, cancelReason, mActivityId, handler);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelView.setChecked(false);
            }
        }).setMessage("将文章取消参与活动，取消后，此帖子可在“" + AppConfig.MENU_BABYTREASURE + "”栏目查看")
                .setTitle("取消参与活动");
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_replay: // 回复
            {
                toggleReplyLayout();
                break;
            }

            case R.id.tv_zan:// 点赞
                // Both praise views send the same toggle request for mActiveArtBean.
                ApiClient.AddOrCanclePraise(mAppContext, mActiveArtBean, 10, handler);
                break;
            case R.id.tv_zan2:// 点赞
                ApiClient.AddOrCanclePraise(mAppContext, mActiveArtBean, 10, handler);
                break;
            case R.id.cb_share:
                initSelectPop();
                break;
            case R.id.cb_cancel:
                // The creator withdrawing their own post gets initCancelMe; any other user gets
                // initSelectPop2.
                if (mUser.getUserId() == mActiveArtBean.getModel().getCreateUserId()) {
                    initCancelMe();
                } else {
                    initSelectPop2();
                }
                break;

            case R.id.tv_submit: {
                // In status "1" or "2" a non-blank comment is required, and the score is sent as
                // −1. Other statuses send the seek bar progress as the score.
                if (mStatus.equals("1") || mStatus.equals("2")) {
                    if (et_rating_content.getText().toString().trim().equals("")) {
                        ToastUtils.show(mContext, "请填写评审意见");
                        return;
                    }
                    progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                            DialogFragmentManager.progressDialogTag, R.string.post);
                    ApiClient.EditReviewTaskMsg(mAppContext,  cb_anonymous.isChecked() ,  mActivityId, mId, et_rating_content.getText().toString().trim(), -1, handler);
                } else {
                    progressDialog = DialogFragmentManager.showDialog(ArtDetailActivity.this,
                            DialogFragmentManager.progressDialogTag, R.string.post);
                    if (isEvaluate) {
                        ApiClient.EditReviewTaskMsg(mAppContext, cb_anonymous.isChecked(), mActivityId, mId,  et_rating_content.getText().toString().trim(), myPopSeekBar.getProgress(), handler);
                    } else {
                        ApiClient.EditReviewTaskMsg(mAppContext, cb_anonymous.isChecked(), mActivityId, mId,  et_rating_content.getText().toString().trim(), myPopSeekBar.getProgress(), handler);
                    }
                }
                break;
            }
        }
    }

    /**
     * A tap on the reply count opens the reply panel or closes it.
     */
    public void toggleReplyLayout() {
        toggleReplayLayout(false);
    }

    /* 键盘显示或隐藏 */
    protected void toggleReplayLayout(boolean mIsAppbarExpanded) {
        if (mIsAppbarExpanded) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else {
            // 如果不可见
            if (mInputLayout.getVisibility() == View.GONE) {
                mInputLayout.setVisibility(View.VISIBLE);
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                // The keyboard is requested 308 ms (388 − 80) after the panel is made visible and
                // the field focused.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                    }
                }, 388 - 80);

            } else {
                emojiFragment.hideAllKeyBoard();
                mInputLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Gives one project its own copy of every level and sub-level, each stamped with the project's
     * ItemEvaluationid as EvaluationLevelPingid. Example: three levels with two sub-entries each
     * and id 57 give three new levels and six new sub-entries, all with Pingid "57".
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean itemBean) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanList = new ArrayList<>();
        for (int i11 = 0; i11 < levelList.size(); i11++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i11);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean1.setLevelName(levelListBean.getLevelName());
            levelListBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
            levelListBean1.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean1.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean1.setIsChanged(levelListBean.isIsChanged());
            levelListBean1.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean1.setParentid(levelListBean.getParentid());
            levelListBean1.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean1.setLevelName(listBean.getLevelName());
                listBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
                listBean1.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean1.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean1.setIsChanged(listBean.isIsChanged());
                listBean1.setIsDeleted(listBean.isIsDeleted());
                listBean1.setParentid(listBean.getParentid());
                listBean1.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean1);
            }
            levelListBean1.setList(listBeanList);
            levelListBeanList.add(levelListBean1);
        }
        return levelListBeanList;
    }


    /**
     * The praised state chooses both the icon and the text colour (orange versus grey) for the two
     * praise views.
     */
    private void setZan(ActiveArtViewBean.DataBean refreshBean) {
        if (refreshBean.isPraised()) {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mZanCountView.setTextColor(Color.parseColor(refreshBean.isPraised() ? "#FF7124" : "#666666"));
        mZanCountView2.setTextColor(Color.parseColor(refreshBean.isPraised() ? "#FF7124" : "#666666"));
    }

    /**
     * Same copy for a sub-item. This overload also writes the Pingid onto the source sub-entries
     * that the copies are taken from.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean itemBean) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanList = new ArrayList<>();
        for (int i11 = 0; i11 < levelList.size(); i11++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i11);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean1.setLevelName(levelListBean.getLevelName());
            levelListBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
            levelListBean1.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean1.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean1.setIsChanged(levelListBean.isIsChanged());
            levelListBean1.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean1.setParentid(levelListBean.getParentid());
            levelListBean1.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
                listBean1.setLevelName(listBean.getLevelName());
                listBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
                listBean1.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean1.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean1.setIsChanged(listBean.isIsChanged());
                listBean1.setIsDeleted(listBean.isIsDeleted());
                listBean1.setParentid(listBean.getParentid());
                listBean1.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean1);
            }
            levelListBean1.setList(listBeanList);
            levelListBeanList.add(levelListBean1);
        }
        return levelListBeanList;
    }

    /**
     * Same copy for an item. It also stores the result on the item before returning it, so callers
     * receive a list the item already holds.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemBean) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanList = new ArrayList<>();
        for (int i11 = 0; i11 < levelList.size(); i11++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelList.get(i11);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean1.setLevelName(levelListBean.getLevelName());
            levelListBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
            levelListBean1.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
            levelListBean1.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
            levelListBean1.setIsChanged(levelListBean.isIsChanged());
            levelListBean1.setIsDeleted(levelListBean.isIsDeleted());
            levelListBean1.setParentid(levelListBean.getParentid());
            levelListBean1.setSortNo(levelListBean.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean1.setLevelName(listBean.getLevelName());
                listBean1.setEvaluationLevelPingid("" + itemBean.getItemEvaluationid());
                listBean1.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean1.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean1.setIsChanged(listBean.isIsChanged());
                listBean1.setIsDeleted(listBean.isIsDeleted());
                listBean1.setParentid(listBean.getParentid());
                listBean1.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean1);
            }
            levelListBean1.setList(listBeanList);
            levelListBeanList.add(levelListBean1);
        }
        itemBean.setLevelList(levelListBeanList);
        return levelListBeanList;
    }

    /**
     * Edit handler built in setData with that load's bean. It opens an editor only for posts with
     * OriginType 1, and otherwise shows a dialog.
     */
    private class OnEditClick implements View.OnClickListener {
        private ActiveArtViewBean.DataBean bean;

        public OnEditClick(ActiveArtViewBean.DataBean dataBean) {
            this.bean = dataBean;
        }

        @Override
        public void onClick(View v) {
            if (mOriginType == 1) {

                // Role 16 always goes to ActivitysPublishActivity. Other roles use
                // ArtPublishActivityNew for new-type content and ActivitysPublishActivity
                // otherwise. Every editor gets the same extras.
                if (mUser.getRoleId() == 16) {
                    Intent intent = new Intent(ArtDetailActivity.this, ActivitysPublishActivity.class);
                    intent.putExtra("mArtBean", bean);
                    intent.putExtra("Aid", mActivityId);
                    intent.putExtra("AidTitle", mAidTitle);
                    intent.putExtra("className", mClassName);
                    intent.putExtra("mCanChange", mCanChange);
                    startActivity(intent);
                } else {
                    if (bean.getModel().getIsNewType()) {
                        Intent intent = new Intent(ArtDetailActivity.this, ArtPublishActivityNew.class);
                        intent.putExtra("mArtBean", bean);
                        intent.putExtra("Aid", mActivityId);
                        intent.putExtra("AidTitle", mAidTitle);
                        intent.putExtra("className", mClassName);
                        intent.putExtra("mCanChange", mCanChange);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ArtDetailActivity.this, ActivitysPublishActivity.class);
                        intent.putExtra("mArtBean", bean);
                        intent.putExtra("Aid", mActivityId);
                        intent.putExtra("AidTitle", mAidTitle);
                        intent.putExtra("className", mClassName);
                        intent.putExtra("mCanChange", mCanChange);
                        startActivity(intent);
                    }
                }
                // This screen closes once an editor is opened. The editor can later post a MyEvent
                // that reaches finishActivity.
                finish();
            } else {
                new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage("该帖子是电脑端添加的，请到电脑端进行修改！")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show2();
            }
        }
    }

    /* 删除帖子 */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment ft = new DSLVDeleteDialogFragment();
            ft.setOnDiaLogClick(this);
            ft.show(getFragmentManager(), "");
        }

        @Override
        public void yes() {
            ArrayList<String> mPathList = new ArrayList<>();
            ApiClient.DeletePost(mAppContext, mActiveArtBean, mPathList, handler);
        }

        @Override
        public void no() {
        }
    }

    /* 删除评审意见 */
    private class DeleteReviewTaskClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        private DeleteReviewTaskClick(String mTid) {
            this.mTid = mTid;
            onClick(null);
        }

        private String mTid = "";

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment ft = new DSLVDeleteDialogFragment();
            ft.setOnDiaLogClick(this);
            ft.show(getFragmentManager(), "");
            Debug.e("onItemLongClick", "DSLVDeleteDialogFragment执行");
        }

        @Override
        public void yes() {
            ApiClient.DeleteReviewTask(mAppContext, mTid, handler);
        }

        @Override
        public void no() {
        }
    }

    /* 长按弹窗中删除评审意见 */
    private class DeleteReviewTaskClick2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                ApiClient.DeleteReviewTask(mAppContext, mDeleteTid, handler);
                closePopupWindow();
            }
        }
    }

}
