/*
 * Shows one baby-treasure post in detail (content, attachments, media, praise avatars, replies,
 * awards and an attached evaluation table) and lets the viewer reply, praise, rate, recommend the
 * post to activities, withdraw it from an activity, edit it or delete it. onCreate binds the views
 * and builds four AppHandler instances. It then reads the launching intent, whose extras supply
 * the post id, activity id and list position, and initData asks the server for the post and for
 * the activity ids it has joined. The detail answer in handler replaces mTreasure and redraws the
 * views through setData. It also starts the praise-list request and the evaluation-table list
 * request, whose handler requests the chosen table's structure and flattens it into the rows the
 * table adapter shows. Leaving the screen posts a ClickEventBean and, when a list handed in a
 * treasure, returns the updated bean and its position as the result.
 */
package com.solderio.home.activity;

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
import android.widget.RadioGroup;
import android.widget.RatingBar;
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
import com.solderio.home.adapter.AwardListAdapter;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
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
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AwardEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DynamicInfo;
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
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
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
import com.solderio.home.view.MyWebViewInDetail;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnSendClickListener so the KJEmojiFragment placed in rl_reply can hand its typed text
 * to onClickSendButton. View.OnClickListener serves the reply count, both praise counters, the
 * share and cancel boxes and the rating submit button registered in initHeaderView.
 */
public class BabyTreasureActivityDetailActivity extends BaseFragmentActivity implements View.OnClickListener,
		OnSendClickListener {

	private Context mContext;
	public TextView tv_title;
	private TextView tv_from;
	public TextView mTimeView;
	public TextView mReplayCountView;
	private TextView mZanCountView;
	private TextView mZanCountView2;
	private RecyclerView mPraiseView;
	/**
	 * Its checked state follows the post's isAllowShare flag in setData. The recommend dialog's
	 * cancel button and one failure branch in handler flip it back, because tapping a CheckBox
	 * toggles it before onClick opens the dialog.
	 */
	public CheckBox mIsShareView;
	/**
	 * Starts hidden. setData shows it only for the author or roles 5, 6 and 7 when the screen was
	 * opened from ActivitysListActivity, then hides it again when there is no activity id or the
	 * status is not "1".
	 */
	private CheckBox mCancelView;
	public MyWebViewInDetail mContentView;
	public CircularImage mAvatarView;
	private ImageView mDeleteView;
	private LinearLayout mTableLayout;
	private CustomTableShowAdapter customTableAdapter;
	private ImageView mMoodView;
	private ImageView mWeatherView;
	private ImageView mRewardView;
	private TextView mMoonView;
	private TextView mMealInfoView;
	private TextView mExpressionInfoView;

	/**
	 * Left-hand icons for the two praise counters; setZan picks one of them from isPraised on
	 * every praise change.
	 */
	private Drawable zanDrawable;
	private Drawable noZanDrawable;
	private TextView mZanView;
	/**
	 * Index into mReplyList of the reply long-pressed by its own author. DeleteClickListener reads
	 * it when the popup's delete item is tapped.
	 */
	protected int mDeletePosition;

	/** 回复 **/
	private LinearLayout ll_average;
	private TextView tv_average;
	private ImageView iv_rating_cursor;
	private RadioGroup rg_rating;
	private LinearLayout ll_rating;
	private View rb_reply;

	/**
	 * The award and leader tabs start hidden in initHeaderView. setData hides the leader tab again
	 * and shows the award tab only when the post's isAward is 1.
	 */
	private View rb_award;
	private View rb_leader;
	private RatingBar rating_bar;
	private EditText et_rating_content;
	private CheckBox cb_anonymous;
	private TextView tv_pingfen;
	private TextView tv_pingyu;
	private TextView tv_submit;
	/**
	 * Shown only while the reply tab is selected; the award and leader tabs hide it.
	 */
	private TextView tv_bottom;
	private ListViewForScrollView lv_audio;
	private ListViewForScrollView lv_video;
	private ListViewForScrollView lv_content;
	public RecyclerView mAttachFileView;
	public RecyclerView questionnaire_pull;
	public ListViewForScrollView lv_refuse;
	/**
	 * Single list under the tab bar. The tab listener swaps its adapter between replies, awards
	 * and ratings rather than using three lists.
	 */
	public ListViewForScrollView mListView;
	/**
	 * Holds the emoji reply input; toggleReplayLayout shows and hides it.
	 */
	public RelativeLayout mInputLayout;
	private KJEmojiFragment emojiFragment;
	/**
	 * Pulling from the end loads the next reply page. The award and leader tabs set its mode to
	 * DISABLED, and the reply tab restores PULL_FROM_END.
	 */
	public PullToRefreshScrollView mPullToRefreshListView;
	/**
	 * Switched between "活动记录" and "详情" depending on whether mActivityId is empty, both in
	 * decodeIntent and in the artListBean branch.
	 */
	public TextView mTitleViewT;
	public TextView tv_back;
	public TextView tv_change;
	public TextView tv_item_status;
	private TextView tv_item_status_score;
	private ImageView item_j_iv;
	/**
	 * Reply page number sent with each detail request. It starts at 1 and only the pull-from-end
	 * listener raises it. Page 1 is the only page that redraws the whole post through setData;
	 * higher pages only append replies.
	 */
	private int mReplyCurretnIndex = 1;
	/**
	 * An empty string means the post is not tied to an activity. The intent branches turn null and
	 * the literal text "null" into empty, so later checks mostly test for empty.
	 */
	private String mActivityId = "";
	private List<AttachFile> mAttachFileList;
	private AttachFileViewAdapterNew mAttachViewAdapter;

	private RatingActivityAdapter mRatingAdapter;
	private AwardListAdapter awardListAdapter;
	private CommentInDetailAdapter mReplyAdapter;
	private RefuseRecordAdapter mRefuseRecordAdapter;

	/**
	 * Backs mReplyAdapter. Page 1 replaces its contents, later pages append to it, and a newly
	 * posted reply is inserted at index 0.
	 */
	private List<Comment> mReplyList = new ArrayList<Comment>();
	/**
	 * Replaced by the post's refuse records on every detail answer.
	 */
	private List<RefuseRecordEntity> mRefuseRecordList = new ArrayList<RefuseRecordEntity>();

	/**
	 * Set from the role-permission answer requested in allowBabykgShare; every failure callback
	 * leaves it false.
	 */
	private boolean isAllowBabyKgShare = false;

	/**
	 * Recomputed in several places: decodeIntent, the detail answer and setData, in that order. On
	 * page 1, setData's rule (author and status "1" or "0") decides last. On later pages the
	 * detail answer's rule stands, and there an awarded post is not editable.
	 */
	private boolean mCanChange = false;// 是否可以编辑

	/**
	 * A new instance is created on each long press of the user's own reply; closePopupWindow
	 * dismisses it after the delete request is sent.
	 */
	protected DeletePopupWindow popupWindow;
	/**
	 * Belongs to this screen instance, so each screen receives only its own responses.
	 */
	private AppHandler handler;
	/**
	 * Receives the list of evaluation tables, marks the one this post uses, and then requests that
	 * table's structure through mHandler4.
	 */
	private AppHandler mHandler3;
	/**
	 * Single listener shared by every reply delete popup; it deletes the reply at mDeletePosition.
	 */
	private DeleteClickListener mDeleteClickListener;
	/**
	 * Receives one evaluation table's structure and rebuilds res, the rows the table adapter
	 * shows.
	 */
	private AppHandler mHandler4;

	/**
	 * Set in initCursor to a third of the space left in half the screen after one cursor width.
	 * The tab animations use it as the base x position of the cursor.
	 */
	private int offset = 0;// 动画图片偏移量

	/**
	 * Cleared by every setData. The leader tab hides the average row while this list is empty.
	 */
	private List<Rating> mRatinglist = new ArrayList<Rating>();
	/**
	 * Replaced by the post's award list only when that list is non-empty, so an earlier non-empty
	 * list stays in place when a later answer carries none.
	 */
	private List<AwardEntity> awardEntityList = new ArrayList<AwardEntity>();
	/**
	 * Starts false; the leader tab shows the rating input row only when it is true.
	 */
	private boolean hasScorePermission = false;// 是否有评分权限
	/** 回复 **/
	private boolean isEvaluate = false;// 是否是编辑评价。 false：添加；true：修改。
	private int evaluateId;

	/**
	 * The post currently shown. It starts as an empty bean so the DynamicInfo branch can set its
	 * id before the server answers. Each detail answer replaces it whole, and praise, reply and
	 * delete calls all pass it.
	 */
	private BabyTreasure mTreasure = new BabyTreasure();
	/**
	 * Bean handed in by a list screen. encodeCallBackData copies the live comment, reply and
	 * praise state into it and returns it as the result.
	 */
	private BabyTreasure mTreasureInList;
	private CircularImageAdapterNew mPraiseImageAdapter;
	private List<PraiseBean> mPraiseList;

	/**
	 * Post status as text. The detail answer copies it into mTreasure and setData reads it back.
	 * The author may edit and delete only while it is "1" or "0", and the cancel box survives only
	 * for "1".
	 */
	private String mStatus = "0";

	private String mAidTitle = "";// 活动标题，用于编辑作品设置活动标题

	private ActivityInfo activityInfo = new ActivityInfo();
	/**
	 * Post id that keys every request made here. Most intent branches skip the first fetch when it
	 * is 0 or less; the DynamicInfo branch does not check it.
	 */
	private int mId;
	/**
	 * Name of the launching screen. "ActivitysPublishActivity" selects the Aid/id extras branch in
	 * decodeIntent. "ActivitysListActivity" keeps the status labels in setData and swaps the share
	 * box for the cancel box.
	 */
	private String mFromClassName = "";
	private WorkRemind mRemindInList;
	private int positionWorkRemind;// item在列表中的位置
	private ActiveArtListBean.DataBean.ListBean mArtListBean;
	/**
	 * Row index in the caller's list, returned with the result intents; intent branches that read
	 * a position default it to -1.
	 */
	private int positonInList;// 在列表中的位置
	private String mKindergartenName;
	private boolean isRemove = false;
	private AppHandler handlerJoinActivity;
	/**
	 * Ids of the activities this post has joined, filled by handlerJoinActivity when the answer
	 * carries a list.
	 */
	private List<String> activityIdList = new ArrayList<>();
	private CustomListBean customListBean;
	private List<CustomListBean.DataBean> customListBeanData;
	/**
	 * Copied from the post's CustomTableSaveBean in the detail answer. mHandler3 adds a table
	 * header row only when this id is non-zero, but it requests the detail for whatever value it
	 * holds.
	 */
	private int mBabyEvaluationid = 0;//根据为0判断是否有评测表
	/**
	 * Record kind from the post's CustomTableSaveBean, handed to customTableAdapter each time
	 * mHandler4 rebuilds the rows.
	 */
	private String mRecord = "";//判断属于系统表还是自定义表
	private String mBabyEvaluaTitle;//自定义表名称
	/**
	 * resList holds the header row of the chosen table. res is the list customTableAdapter shows;
	 * mHandler4 rebuilds it as resList followed by the table body each time it answers.
	 */
	private ArrayList<MultiItemEntity> resList = new ArrayList<>();
	private ArrayList<MultiItemEntity> res = new ArrayList<>();
	/**
	 * Passed to the table adapter with setmRecordMap after each rebuild.
	 */
	private RecordListBean recordListBean = new RecordListBean();
	/**
	 * Author id of the post, compared with the current user's id to decide who may edit. It stays
	 * 0 until a bean supplies it.
	 */
	private int muserId = 0;
	private int mOriginType = 0;


	/**
	 * Order matters here. initHandler must run before decodeIntent, because the fetch decodeIntent
	 * may start posts to handler and handlerJoinActivity. initHeaderView binds rg_rating, which
	 * the long-press listener in initPullToRefreshView reads.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_baby_treasure_activitys_detail);
		ButterKnife.inject(this);
		// Paired with the unregister in onDestroy. While registered, finishActivity receives
		// MyEvent posts on the main thread.
		EventBus.getDefault().register(this);
		mContext = this;

		initHandler();
		initHeaderView();
		initView();
		initPullToRefreshView();
		decodeIntent();
		// Every callback of this role check calls decodeIntent again. As a result, the intent is
		// read twice and the detail request can be sent a second time once the check answers.
		allowBabykgShare();
		initCopy();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Closes the screen when a MyEvent reports isArtChangeNew; other MyEvent posts are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishActivity(MyEvent myEvent) {
		if (myEvent.isArtChangeNew()) {
			finish();
		}
	}

	/**
	 * Wraps the meal, moon, expression and title views with TextIsSelectableUtils. The instances
	 * are not kept, so only their constructors run.
	 */
	private void initCopy() {
		TextIsSelectableUtils textIsSelectableUtils = new TextIsSelectableUtils(mMealInfoView, mContext);
		TextIsSelectableUtils textIsSelectableUtils2 = new TextIsSelectableUtils(mMoonView, mContext);
		TextIsSelectableUtils textIsSelectableUtils3 = new TextIsSelectableUtils(mExpressionInfoView, mContext);
		TextIsSelectableUtils textIsSelectableUtils4 = new TextIsSelectableUtils(mTitleViewT, mContext);
	}

	/**
	 * Creates the adapters for all three tabs up front so the tab listener only has to swap them.
	 * Starts with the reply adapter and wires reply paging and reply deletion.
	 */
	private void initPullToRefreshView() {
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		mRatingAdapter = new RatingActivityAdapter(mContext, mRatinglist);

		awardListAdapter = new AwardListAdapter(mContext, awardEntityList, false, this);

		mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
		mListView.setAdapter(mReplyAdapter);

		mRefuseRecordAdapter = new RefuseRecordAdapter(mContext, mRefuseRecordList);

		mDeleteClickListener = new DeleteClickListener();
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Each pull asks for the next reply page. The detail branch in handler appends
				// that page because the index is no longer 1.
				mReplyCurretnIndex++;
				initData(mReplyCurretnIndex);
			}

		});

		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Deletion is offered only on the reply tab and only for replies written by the
				// current user. Returning true consumes every long press, even when no popup
				// opens.
				if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply) {
					if (position >= 0 && mReplyAdapter.getItem(position).getUserId() == mUser.getUserId()) {
						mDeletePosition = position;
						popupWindow = new DeletePopupWindow(BabyTreasureActivityDetailActivity.this, mDeleteClickListener,
								view);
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
		mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_from = (TextView) findViewById(R.id.tv_from);
		mTimeView = (TextView) findViewById(R.id.tv_time);
		item_j_iv = (ImageView) findViewById(R.id.item_j_iv);
		// Award badge, hidden here until setData finds isAward equal to 1.
		item_j_iv.setVisibility(View.GONE);
		tv_item_status = (TextView) findViewById(R.id.tv_item_status);
		tv_item_status_score = (TextView) findViewById(R.id.tv_item_status_score);
		mReplayCountView = (TextView) findViewById(R.id.tv_replay);
		mReplayCountView.setOnClickListener(this);
		zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
		noZanDrawable = getResources().getDrawable(R.drawable.zan_no);
		mZanCountView = (TextView) findViewById(R.id.tv_zan);
		mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
		mZanCountView.setOnClickListener(this);
		mZanCountView2.setOnClickListener(this);
		mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
		// Praise avatars are laid out eight per row.
		mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));
		mIsShareView = (CheckBox) findViewById(R.id.cb_share);
		mIsShareView.setOnClickListener(this);
		mCancelView = (CheckBox) findViewById(R.id.cb_cancel);
		mCancelView.setVisibility(View.GONE);
		mCancelView.setOnClickListener(this);
		mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
		mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
		mDeleteView = (ImageView) findViewById(R.id.iv_del);
		//table
		mTableLayout = (LinearLayout) findViewById(R.id.table);

		mWeatherView = (ImageView) findViewById(R.id.iv_weather);
		mRewardView = (ImageView) findViewById(R.id.iv_reward);
		mMoodView = (ImageView) findViewById(R.id.iv_mood);
		mMoonView = (TextView) findViewById(R.id.tv_moon);
		mMealInfoView = (TextView) findViewById(R.id.tv_mealInfo);
		mExpressionInfoView = (TextView) findViewById(R.id.tv_expressionInfo);

		/** 回复 **/
		ll_average = (LinearLayout) findViewById(R.id.ll_average);
		ll_average.setVisibility(View.GONE);

		// initCursor needs iv_rating_cursor already bound, because it writes the starting matrix
		// to that view.
		iv_rating_cursor = (ImageView) findViewById(R.id.iv_rating_cursor);
		initCursor();
		rg_rating = (RadioGroup) findViewById(R.id.rg_rating);
		ll_rating = (LinearLayout) findViewById(R.id.ll_rating);

		rb_reply = findViewById(R.id.rb_reply);
		rb_leader = findViewById(R.id.rb_leader);
		rb_award = findViewById(R.id.rb_award);
		rb_leader.setVisibility(View.GONE);
		rb_award.setVisibility(View.GONE);

		tv_average = (TextView) findViewById(R.id.tv_average);
		// Selects the reply tab before the change listener below is attached, so start-up runs no
		// cursor animation.
		rb_reply.performClick();

		rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Animation animation = null;
				// Each tab sets paging mode, the list adapter, the visibility of the rating rows
				// and tv_bottom, and a cursor slide. For the reply tab, the slide depends on which
				// of the other tabs are visible.
				switch (checkedId) {
				case R.id.rb_reply:
					mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
					mListView.setAdapter(mReplyAdapter);
					ll_average.setVisibility(View.GONE);
					ll_rating.setVisibility(View.GONE);
					tv_bottom.setVisibility(View.VISIBLE);
					if (rb_leader.getVisibility() == View.GONE) {
						// Example with offset 60 and bmpW 360 and only the reply tab visible: the
						// cursor slides from 0 to -420 px.
						animation = new TranslateAnimation(0, -(offset + bmpW), 0, 0);
					} else if (rb_leader.getVisibility() == View.VISIBLE && rb_award.getVisibility() == View.GONE) {
						animation = new TranslateAnimation(offset, offset + bmpW, 0, 0);
					} else {
						animation = new TranslateAnimation(offset, offset + bmpW * 2, 0, 0);
					}
					break;
				case R.id.rb_award:
					mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
					mListView.setAdapter(awardListAdapter);
					ll_average.setVisibility(View.GONE);
					ll_rating.setVisibility(View.GONE);
					tv_bottom.setVisibility(View.GONE);
					animation = new TranslateAnimation(offset, offset + bmpW, 0, 0);
					break;
				case R.id.rb_leader:
					mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
					mListView.setAdapter(mRatingAdapter);
					// The average row appears only when ratings exist, and the rating input
					// appears only with score permission.
					ll_average.setVisibility(mRatinglist.isEmpty() ? View.GONE : View.VISIBLE);
					ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
					tv_bottom.setVisibility(View.GONE);
					animation = new TranslateAnimation(0, -(offset + bmpW), 0, 0);
					break;
				}

				// Every checked id reaching this line is one of the three tab ids handled above,
				// which is what keeps animation non-null.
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
						if (rg_rating.getCheckedRadioButtonId() == R.id.rb_leader) {
							matrix.postTranslate(offset, 0);
						} else if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply) {
							if (rb_leader.getVisibility() == View.GONE) {
								matrix.postTranslate(offset, 0);
							} else if (rb_leader.getVisibility() == View.VISIBLE && rb_award.getVisibility() == View.GONE) {
								// With bmpW 360 and offset 60, this puts the cursor at 2 × 360 −
								// 60 = 660 px.
								matrix.postTranslate(bmpW*2  - offset, 0);
							} else {
								matrix.postTranslate(offset+bmpW, 0);
							}
						} else if (rg_rating.getCheckedRadioButtonId() == R.id.rb_award) {
							if (rb_leader.getVisibility() == View.GONE) {
								matrix.postTranslate(bmpW*2 - offset, 0);
							} else {
								matrix.postTranslate(bmpW*2 - offset, 0);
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
		rating_bar = (RatingBar) findViewById(R.id.rating_bar);
		cb_anonymous = (CheckBox) findViewById(R.id.cb_anonymous);

		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);

		et_rating_content = (EditText) findViewById(R.id.et_rating_content);

		tv_bottom = (TextView) findViewById(R.id.tv_bottom);
	}

	private int bmpW;// 动画图片宽度
	/**
	 * Places the tab cursor at its starting x. bmpW is 120 dp in pixels, and offset is a third of
	 * what is left of half the screen width after one bmpW. Example: a 1080 px wide screen with
	 * bmpW 360 gives (540 − 360) / 3 = 60, using integer division. If half the screen is narrower
	 * than bmpW, the offset becomes negative.
	 */
	private void initCursor() {
		bmpW = DensityUtils.dp2px(mContext, 120);// 将dp转成px保证精度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		offset = (screenW / 2 - bmpW) / 3;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		iv_rating_cursor.setImageMatrix(matrix);
	}

	/**
	 * Acts only when a BabyTreasure came in the intent. It copies the comment count, replies and
	 * praise state from mTreasure into that bean and sets it, with positonInList, as the RESULT_OK
	 * data. Callers run it just before finish or super.onBackPressed so the result is set before
	 * the screen closes.
	 */
	public void encodeCallBackData() {
		if (mTreasureInList != null) {
			mTreasureInList.setCommentCount(mTreasure.getCommentCount());
			mTreasureInList.setReplyList(mTreasure.getReplyList());
			mTreasureInList.setPraised(mTreasure.isPraised());
			mTreasureInList.setPraiseCount(mTreasure.getPraiseCount());
			Intent intent = new Intent(mContext, BabyTreasureReadActivity.class);
			intent.putExtra("position", positonInList);
			intent.putExtra("treasure", mTreasureInList);
			setResult(RESULT_OK, intent);
		}
	}

	/**
	 * The branches are tried in order and only the first matching extras shape applies. Each sets
	 * mId and mActivityId and usually starts initData. After the branch, the MainFragment flag and
	 * then the author check run, so the author check finally decides mCanChange and the edit
	 * button here.
	 */
	private void decodeIntent() {
		Intent intent = getIntent();

		if (intent.hasExtra("fromClassName")) {
			mFromClassName = intent.getStringExtra("fromClassName");
		} else {
			mFromClassName = "";
		}
		if (mFromClassName.equals("ActivitysPublishActivity")) {
			if (intent.hasExtra("Aid")) {
				mActivityId = intent.getStringExtra("Aid");
			} else {
				mActivityId = "";
			}
			if (intent.hasExtra("id")) {
				mId = Integer.parseInt(intent.getStringExtra("id"));
			} else {
				mId = 0;
			}
			if (mId > 0) {
				initData(mReplyCurretnIndex);
			}
		} else if (intent.hasExtra("artListBean") && intent.hasExtra("position")) {
			positonInList = intent.getIntExtra("position", -1);
			mArtListBean = (ActiveArtListBean.DataBean.ListBean) intent.getSerializableExtra("artListBean");
			mId = mArtListBean.getBaId();
			mActivityId = mArtListBean.getmActiveModel().getAid();
			mStatus = mArtListBean.getmActiveModel().getStatus() + "";
			tv_item_status.setVisibility(View.GONE);
			tv_item_status_score.setVisibility(View.GONE);
			// Beans may carry null or the text "null" when there is no activity; both become empty
			// so later tests only need the empty case.
			if (mActivityId == null || mActivityId.equals("null") || mActivityId.equals("")) {
				mActivityId = "";
			}
			muserId = mArtListBean.getUserId();
			mKindergartenName = mArtListBean.getKindergartenName();
			if (mId > 0) {
				initData(mReplyCurretnIndex);
			}
			if (mActivityId != null && !mActivityId.equals("")) {
				mTitleViewT.setText("活动记录");
			} else {
				mTitleViewT.setText("详情");
			}
			mCanChange = false;
		} else if (intent.hasExtra("treasure") && intent.hasExtra("position")) {
			positonInList = intent.getIntExtra("position", -1);
			mTreasureInList = (BabyTreasure) intent.getSerializableExtra("treasure");
			muserId = mTreasureInList.getUserId();
			mId = mTreasureInList.getId();
			mActivityId = mTreasureInList.getActivityId();
			mStatus = mTreasureInList.getStatus();
			tv_item_status.setVisibility(View.GONE);
			tv_item_status_score.setVisibility(View.GONE);
			if (mActivityId == null || mActivityId.equals("null") || mActivityId.equals("")) {
				mActivityId = "";
			}
			mKindergartenName = mTreasureInList.getKindergartenName();
			if (mId > 0) {
				initData(mReplyCurretnIndex);
			}
		} else if (intent.hasExtra("DynamicInfo")) {
			DynamicInfo dynamicInfo = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
			mId = dynamicInfo.getSourceId();
			mTreasure.setId(mId);
			initData(mReplyCurretnIndex);
		} else if (intent.hasExtra("treasure")) {
			mTreasureInList = (BabyTreasure) intent.getSerializableExtra("treasure");
			mId = mTreasureInList.getId();
			if (mId > 0) {
				initData(mReplyCurretnIndex);
			}
		} else if (intent.hasExtra("receiverMessage")) {
			String receiverMessage = intent.getStringExtra("receiverMessage");
			try {
				JSONObject extras = new JSONObject(receiverMessage);
				String ModuleId = extras.getString("ModuleId");
				String InfoId = extras.getString("InfoId");
				mActivityId = extras.getString("ExtendId");
				mId = Integer.parseInt(InfoId);
				if (ModuleId.equals("17")) {
					mCanChange = true;
					tv_change.setVisibility(View.VISIBLE);
				}
				Debug.e("receiverMessage", receiverMessage);

				if (mId > 0) {
					initData(mReplyCurretnIndex);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (intent.hasExtra("position")&&intent.hasExtra("workRemin")) {
			mRemindInList = (WorkRemind) intent.getSerializableExtra("workRemin");
			positionWorkRemind = intent.getIntExtra("position", -1);

			mId = mRemindInList.getInfoId();
			int moduleId = mRemindInList.getModuleId();
			mActivityId = mRemindInList.getExtendId();
			if (positionWorkRemind >= 0 && mRemindInList != null) {
				initData(mReplyCurretnIndex);
			}
			if (moduleId == 14) {
				mCanChange = true;
			} else {
				mCanChange = false;
			}
		}
		// Only a launch from MainFragment reads mCanChange from the intent, and the author check
		// below still replaces it.
		if(intent.hasExtra("from")){
			String from = intent.getStringExtra("from");
			if(from.equals("MainFragment")){
				if(intent.hasExtra("mCanChange")){
					mCanChange = intent.getBooleanExtra("mCanChange",false);
				}
			}
		}

		// muserId is still 0 unless a branch copied the author from a bean. For launches that
		// carry only an id, the edit button stays hidden until the detail answer repeats this
		// check with the real author.
		if(mUser.getUserId() == muserId){
			//自己
			mCanChange = true;
			tv_change.setVisibility(View.VISIBLE);
		}else{
			//他人
			mCanChange = false;
			tv_change.setVisibility(View.GONE);
		}

		if (mActivityId != null && !mActivityId.equals("")) {
			mTitleViewT.setText("活动记录");
		} else {
			mTitleViewT.setText("详情");
		}
	}

	/**
	 * Binds the evaluation table list to customTableAdapter over res, which the table handlers
	 * fill later. Nested scrolling is off so the list moves with the outer scroll view. Also
	 * places the emoji reply fragment in rl_reply.
	 */
	private void initView() {
		customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
		questionnaire_pull.setNestedScrollingEnabled(false);
		questionnaire_pull.setAdapter(customTableAdapter);
		questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
		mTitleViewT.setText("活动记录");
		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
	}

	/**
	 * Requests one page of the post with its replies into handler. Alongside it, requests the
	 * activity ids this post has joined into handlerJoinActivity, keyed by BbsId with Module "1".
	 */
	private void initData(int currentPage) {
		ApiClient.GetBabyTreasureDetail(mAppContext, currentPage, mId, mActivityId, handler);
		HashMap<String, String> map = new HashMap<>();
		map.put("BbsId", String.valueOf(mId));
		map.put("Module", "1");
		ApiClient.GetActiveIdByBbs(mContext,handlerJoinActivity,map);
	}

	/**
	 * Asks for every evaluation table, with the access token appended to the query; the answer
	 * reaches mHandler3.
	 */
	private void initCustomTableList(){
		ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS  + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3,null,null,null);
	}

	/**
	 * Fetches the structure of the table with the given id; mHandler4 turns the answer into rows.
	 */
	private void initCustomTableDetail(int mBabyEvaluationid){
		ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONBYBID + mBabyEvaluationid  + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler4,null,null,null);
	}

	/**
	 * Queries role permission 1006. Only Status 200 together with Data true sets the flag; any
	 * other answer, and each of the three failure overloads, clears it. All four callbacks then
	 * run decodeIntent again.
	 */
	private void allowBabykgShare() {
		ApiClient.getRoleAllows(mAppContext, 1006, handler, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				isAllowBabyKgShare = false;
				decodeIntent();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				isAllowBabyKgShare = false;
				decodeIntent();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				isAllowBabyKgShare = false;
				decodeIntent();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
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

		});
	}

	/**
	 * Builds the four handlers. Each does its work in a dispatchMessage override and then calls
	 * the superclass, so AppHandler's own dispatch still runs after the branch.
	 */
	private void initHandler() {
		mHandler3 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					// Parses the table list and marks the entry whose id equals mBabyEvaluationid
					// as selected. That entry is wrapped as a CustomTableItemShow7 header in
					// resList, and its name becomes mBabyEvaluaTitle. When the id is 0, no header
					// is made, but the detail request below is still sent.
					case 269484032:
						Debug.e("mHandler3", msg.obj+"");
						//返回成功
						customListBean = JsonUtil.json2Bean(""+msg.obj, CustomListBean.class);
						customListBeanData = customListBean.getData();
						resList.clear();
						if (customTableAdapter != null) {
							customTableAdapter.notifyDataSetChanged();
						}
						if(customListBeanData.size()>0){
							if(mBabyEvaluationid != 0){

								for (int i = 0; i < customListBeanData.size(); i++) {
									CustomListBean.DataBean customListBeanDatum = customListBeanData.get(i);
									int babyEvaluationid = customListBeanDatum.getBabyEvaluationid();
									if (mBabyEvaluationid == babyEvaluationid){
										customListBeanDatum.setSelecter(true);
										mBabyEvaluaTitle = customListBeanDatum.getName();
										CustomTableItemShow7 customTableItemShow7 = new CustomTableItemShow7(customListBeanDatum,true);
										resList.add(customTableItemShow7);
									}
								}
							}
						}
						// res is appended to here without being cleared; mHandler4 clears it and
						// re-adds resList before building the table body.
						res.addAll(resList);
						if (customTableAdapter != null) {
							customTableAdapter.notifyDataSetChanged();
						}

						initCustomTableDetail(mBabyEvaluationid);
						break;
					case 269484033:
						ToastUitl.showLong(""+msg.obj);
						break;
					case 285217025:
						ToastUitl.showLong(""+msg.obj);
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
						Debug.e("mHandler4", msg.obj+"");

						// Starting from the header rows keeps the selected table's title above its
						// body on every rebuild.
						res.clear();
						if (customTableAdapter != null) {
							customTableAdapter.notifyDataSetChanged();
						}
						res.addAll(resList);

						//返回成功
						GetBabyEvaluationByBidBean getBabyEvaluationByBidBean = JsonUtil.json2Bean(""+msg.obj, GetBabyEvaluationByBidBean.class);
						GetBabyEvaluationByBidBean.DataBean customDetailDatabean = getBabyEvaluationByBidBean.getData();
						if(customDetailDatabean != null){
							List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> LevelList = customDetailDatabean.getLevelList();
							List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = customDetailDatabean.getProjectList();
							// 表的层级：1 只有项目，2 项目下有子项，3 子项下还有子项
							int menuType = 1;
							// menuType stays 1 only if no project has items. Any higher value
							// selects the mixed layout below, so whether it ends at 2 or 3 does
							// not change the rows built.
							int menuCount = projectList.size();
							for (int i = 0; i < menuCount; i++) {
								GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
								List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList = projectListBean.getItemList();
								if (itemList != null && itemList.size() > 0) {
									menuType = 2;
									int size = itemList.size();
									for (int j = 0; j < size; j++) {
										List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList1 = itemList.get(j).getItemList();
										if (itemList1 != null && itemList1.size() > 0) {
											menuType = 3;
										}
									}
								}
							}
							// Flat table: each project receives its own copy of the shared level
							// list, stamped with its evaluation id. All projects then go into one
							// CustomTableItemShow0 row with sort number 0.
							if(menuType == 1){
								//基本表
								for (int i = 0; i < menuCount; i++) {
									GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
									List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(LevelList, projectListBean);
									projectListBean.setLevelList(levelListBeans);
									projectList.set(i,projectListBean);
									projectList.get(i).setLevelList(levelListBeans);
								}
								Debug.e("CustomTableItemShow0执行",projectList.toString());
								CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList,null,0,1);
								res.add(customTableItemShow0);
							}else{

								// Mixed table. Projects with items become numbered
								// CustomTableItemShow0 headers followed by their item rows.
								// Projects without items are collected into
								// projectList_simpleTable and shown together after all of them.
								List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList_simpleTable = new ArrayList<>();

								int menuNum = 0;
								for (int i = 0; i < menuCount; i++) {
									GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
									List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList = projectListBean.getItemList();
									List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> ItemListBeanXsAdd = new ArrayList<>();
									if(itemList != null && itemList.size() > 0){
										//复杂表项目
										menuNum++;
										// menuNum counts the projects that have items, from 1, and
										// gives each one its display number.
										CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null,null,menuNum,2);
										res.add(customTableItemShow0);
										int size = itemList.size();
										int menuNum_item1 = 0;
										for (int j = 0; j < size; j++) {
											GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX0 = itemList.get(j);
											List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList1 = itemListBeanX0.getItemList();
											// An item with sub-items gets a numbered
											// CustomTableItemShow1 header and one
											// CustomTableItemShow2 row holding all its sub-items.
											// Only the first sub-item receives a level list.
											if (itemList1 != null && itemList1.size() > 0) {
												menuNum_item1++;
												CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemListBeanX0, null,null,menuNum_item1,3);
												res.add(customTableItemShow1);
												List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(LevelList, itemList1.get(0));
												itemList1.get(0).setLevelList(levelListBeans);
												CustomTableItemShow2 customTableItemShow2 = new CustomTableItemShow2(null, itemList1,null,0,3);
												res.add(customTableItemShow2);
											}else{
												// Items without sub-items are gathered and shown
												// after the complex ones as a single row.
												ItemListBeanXsAdd.add(itemListBeanX0);
											}
										}
										if(ItemListBeanXsAdd.size() > 0){
											for (int j = 0; j < ItemListBeanXsAdd.size(); j++) {
												GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = ItemListBeanXsAdd.get(j);
												List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(LevelList, itemListBeanX);
												itemListBeanX.setLevelList(levelListBeans);
												ItemListBeanXsAdd.set(j,itemListBeanX);
												ItemListBeanXsAdd.get(j).setLevelList(levelListBeans);
											}
											Debug.e("CustomTableItemShow1执行",projectList_simpleTable.toString());
											//如果有复杂的item  sortNo = menuNum_item1 + 1;
											if(menuNum_item1 > 0){
												// Numbering continues after the complex items: with
												// two complex items this row is numbered 3, and with
												// none it gets 0 below.
												CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, ItemListBeanXsAdd,null,menuNum_item1 + 1,2);
												res.add(customTableItemShow1);
											}else{
												//如果没有复杂的item  sortNo = 0;
												CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, ItemListBeanXsAdd,null,0,2);
												res.add(customTableItemShow1);
											}
										}
									}else{
										projectList_simpleTable.add(projectListBean);
									}
								}

								// Projects without items each receive their own level list copy
								// before being shown as one block.
								if(projectList_simpleTable.size() > 0){
									for (int i = 0; i < projectList_simpleTable.size(); i++) {
										GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList_simpleTable.get(i);
										List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(LevelList, projectListBean);
										projectListBean.setLevelList(levelListBeans);
										projectList_simpleTable.set(i,projectListBean);
										projectList_simpleTable.get(i).setLevelList(levelListBeans);
									}
									Debug.e("CustomTableItemShow0执行",projectList_simpleTable.toString());
									//如果有复杂的项目  sortNo = menuNum + 1;
									if(menuNum > 0){
										// With two complex projects, the simple block is numbered
										// 3; with none it is numbered 0, as in the flat layout.
										CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList_simpleTable,null,menuNum + 1,1);
										res.add(customTableItemShow0);
									}else{
										//如果没有复杂的项目
										CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList_simpleTable,null,0,1);
										res.add(customTableItemShow0);
									}
								}
							}
						}
						// The adapter is used here without the null checks above. It is created in
						// initView, which runs before any request is sent.
						customTableAdapter.setmRecordMap(recordListBean);
						customTableAdapter.setmRecord(mRecord);
						customTableAdapter.notifyDataSetChanged();
						break;
					case 269484033:
						ToastUitl.showLong(""+msg.obj);
						break;
					case 285217025:
						ToastUitl.showLong(""+msg.obj);
						break;
				}

				super.dispatchMessage(msg);
			}

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}
		};
		handlerJoinActivity = new AppHandler(mContext){
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					// Keeps the previous id list when the answer object or its list is null.
					case 269484032:
						//返回成功
						ActivityIdListBean activityIdListBean = (ActivityIdListBean) msg.obj;
						if(activityIdListBean != null && activityIdListBean.getActivityIdList() != null){
							activityIdList = activityIdListBean.getActivityIdList();
						}
						break;
				}
				super.dispatchMessage(msg);
			}
		};
		// Every message first ends a running pull-to-refresh, so both a finished page and an error
		// release the refresh indicator.
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}

				switch (msg.what) {
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);
					break;
				// A blank path means no file was saved; otherwise the saved attachment is opened
				// at once through AppContext.
				case 269488400:
					String url = (String) msg.obj;
					if (StringUtils.isBlank(url)) {
						ToastUtils.show(mContext, "下载失败");
					} else {
						ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
						mAppContext.openAttachFile(url);
					}
					break;
				case 269488401:
					ToastUtils.show(mContext, "下载失败");
					break;
				// Shows the message or a default failure text, then reverses the share box's
				// checked state.
				case 17825809:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "执行操作失败");
					if (mIsShareView.isChecked()) {
						mIsShareView.setChecked(false);
					} else {
						mIsShareView.setChecked(true);
					}
					break;
				case 285278481:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "推荐参加活动成功");
					break;
				// After a withdrawal, marks isRemove and posts the same ClickEventBean as back. It
				// then sets the list result and closes.
				case 285278465:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "取消帖子参与活动成功");
					isRemove = true;

					ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, "BabyTreasureActivityDetailActivity");
					EventBus.getDefault().post(clickEventBean);
					encodeCallBackData();
					finish();
					break;
				case 17829905:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "执行操作失败");
					break;
				// Takes the first entry of mTreasure's reply list as the new reply and puts it at
				// the top of the shown list. It also updates the count from mTreasure and
				// force-hides the input.
				case 269484048:
					ToastUtils.show(mContext, "回复成功");
					mReplayCountView.setText(mTreasure.getCommentCount() + "");
					if (mTreasure.getReplyList().size() > 0) {
						Comment Objects = mTreasure.getReplyList().get(0);
						mReplyList.add(0, Objects);
						mReplyAdapter.notifyDataSetChanged();
					}
					toggleReplayLayout(true);
					break;
				case 269484049:
					ToastUtils.show(mContext, "回复失败");
					break;
				case 269484305:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "删除失败");
					break;
				// Lowers the shown comment count by one. mReplyList was passed to DeleteComment,
				// and this branch only tells the adapter to redraw.
				case 269549584:
					mTreasure.setCommentCount(mTreasure.getCommentCount() - 1);
					mReplayCountView.setText(mTreasure.getCommentCount() + "");
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "删除成功");
					mReplyAdapter.notifyDataSetChanged();
					break;
				case 269549585:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "删除失败");
					break;
				// Returns result code 1001 with the list position and closes the screen.
				case 269484304:
					ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
							: "删除成功");
					Intent intent1 = new Intent(mContext, BabyTreasureReadActivity.class);
					intent1.putExtra("position", positonInList);
					setResult(1001, intent1);
					finish();
					break;
				// The avatar list comes from the answer's bean, but the counters, icon and toast
				// text come from mTreasure. The adapter is created on first use and then refreshed
				// with the new list.
				case 269484288:
					HandlerBean handlerBean = (HandlerBean) msg.obj;
					String message = handlerBean.getMsg();
					BabyTreasure bean = (BabyTreasure) handlerBean.getObject();
					bean.setPraiseCount(bean.getPraiseCount());
					mPraiseList = bean.getPraiseList();

					if (mPraiseImageAdapter == null) {
						mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
						mPraiseView.setAdapter(mPraiseImageAdapter);
						mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(mContext, PraiseDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("bean", mTreasure);
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}
					mPraiseImageAdapter.refresh(mPraiseList, true);

					mZanCountView.setText(mTreasure.getPraiseCount() + "");
					mZanCountView2.setText(mTreasure.getPraiseCount() + "");
					setZan(mTreasure);
					if (mTreasure.isPraised()) {
						ToastUtils.show(mContext, StringUtils.isBlank(message) ? "点赞成功" : message);
					} else {
						ToastUtils.show(mContext, StringUtils.isBlank(message) ? "取消赞成功" : message);
					}
					break;
				case 269484289:
					ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
					break;
				// Builds a fresh avatar adapter from mTreasure's praise list. Tapping any avatar
				// opens PraiseDetailActivity with the whole post.
				case 269488128:
					mPraiseList = mTreasure.getPraiseList();
					mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
					mPraiseView.setAdapter(mPraiseImageAdapter);
					mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext, PraiseDetailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("bean", mTreasure);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});
					break;
				// A BabyTreasure payload is the detail page. Any other payload in this branch only
				// shows a recommend or withdraw toast, picked by the share box's state.
				case 269484032:
					if (msg.obj instanceof BabyTreasure) {
						mTreasure = (BabyTreasure) msg.obj;
						// The server bean takes the activity id and status already known from the
						// intent, so setData and later requests see them.
						mTreasure.setActivityId(mActivityId);
						mTreasure.setStatus(mStatus);
						muserId = mTreasure.getUserId();

						if(mUser.getUserId() == muserId){
							mCanChange = true;
							tv_change.setVisibility(View.VISIBLE);
						}else{
							mCanChange = false;
							tv_change.setVisibility(View.GONE);
						}
						// An awarded post hides the edit button here, although setData may show it
						// again on page 1.
						if(mTreasure.getIsAward() == 1){
							mCanChange = false;
							tv_change.setVisibility(View.GONE);
						}

						List<Comment> list = mTreasure.getReplyList();
						mRefuseRecordList = mTreasure.getRefuseRecordList();
						// Page 1 redraws the post and replaces the replies; later pages only
						// append replies.
						if (mReplyCurretnIndex == 1) {
							setData(mTreasure);

							mReplyList.clear();
							mReplyList.addAll(list);
						} else {
							mReplyList.addAll(list);
						}

						mRefuseRecordAdapter = new RefuseRecordAdapter(mContext, mRefuseRecordList);

						mReplyAdapter.notifyDataSetChanged();
						mRefuseRecordAdapter.notifyDataSetChanged();
						// Asks for the first 10 praise users; the answer comes back to this same
						// handler.
						ApiClient.GetPraiseList(mAppContext, mTreasure, 1, 10, handler);

						// The detail bean must carry a CustomTableSaveBean. Its evaluation id and
						// record kind drive the table requests that follow.
						CustomTableSaveBean customTableSaveBean = mTreasure.getCustomTableSaveBean();
						mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
						mRecord = customTableSaveBean.getRecord();

						initCustomTableList();
					} else {
						if (mIsShareView.isChecked()) {
							ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
									: "推荐参加活动成功");
						} else {
							ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
									: "取消帖子参与活动成功");
						}
					}
					break;
					// Clears the rating inputs, shows the server text and re-requests the current
					// reply page.
					case 36865:
						rating_bar.setRating(0);
						et_rating_content.setText("");
						ToastUtils.show(mContext, "" + msg.obj);
						initData(mReplyCurretnIndex);
						break;
					case 36866:
						ToastUtils.show(mContext, "" + msg.obj);
						break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * Same steps as onBackPressed, but closes with finish instead of the superclass call.
	 */
	public void back() {
		ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, "BabyTreasureActivityDetailActivity");
		EventBus.getDefault().post(clickEventBean);

		encodeCallBackData();
		finish();
	}

	@Override
	public void onBackPressed() {
		ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, "BabyTreasureActivityDetailActivity");
		EventBus.getDefault().post(clickEventBean);


		encodeCallBackData();
		super.onBackPressed();
	}

	/**
	 * Redraws every part of the post from one detail bean, and is called only for reply page 1.
	 * Author controls, share and cancel boxes, attachments, media, content and the award tab are
	 * each decided here.
	 */
	public void setData(BabyTreasure treasure) {
		// Refuse records are bound to their list only when the viewer is the author.
		if (treasure.getUserId() == mUser.getUserId()) {
			lv_refuse.setAdapter(mRefuseRecordAdapter);
		}

		mOriginType = treasure.getOriginType();

		// The author may edit and delete only while the status is "1" or "0". Others also get the
		// delete listener, but the icon stays hidden.
		if (treasure.getUserId() == mUser.getUserId() && (mStatus.equals("1") || mStatus.equals("0"))) {

			// 活动编辑  人群：作者
			mCanChange = true;
			tv_change.setVisibility(View.VISIBLE);
			tv_change.setOnClickListener(new OnEditClick(treasure));
			mDeleteView.setOnClickListener(new OnDeleteClick());
			mDeleteView.setVisibility(View.VISIBLE);
			rb_reply.setVisibility(View.VISIBLE);
		} else {

			mDeleteView.setVisibility(View.GONE);
			mDeleteView.setOnClickListener(new OnDeleteClick());
			mCanChange = false;
			tv_change.setVisibility(View.GONE);
		}

		if (treasure.list != null) {

			mAttachFileList = treasure.list;
			mAttachViewAdapter = new AttachFileViewAdapterNew(mContext,mAttachFileList);
			mAttachFileView.setAdapter(mAttachViewAdapter);
			mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
				@Override
				public void onItemClick(View v, int position) {
					AttachFile attachFile = mAttachFileList.get(position);
					String filePath = attachFile.getFilePath();
					// Videos play through PlayerActivity. Paths starting with http are used as
					// they are, and paths starting with /Upload get IMAGE_HTTP_PREFIX in front.
					// Any other path is treated as a local file and wrapped with the file scheme.
					// For example, "/Upload/a.mp4" becomes IMAGE_HTTP_PREFIX + "/Upload/a.mp4".
					if (filePath.endsWith(".mp4")){
						if(!filePath.startsWith("http")){
							if(!filePath.startsWith("/Upload")){
								filePath = ImageDownloader.Scheme.FILE.wrap(filePath);
							}else{

								filePath = URLs.IMAGE_HTTP_PREFIX + filePath;
							}
						}
						ToastUitl.showLong("视频播放稍等");
						Debug.e("视频播放地址：",filePath);
						Intent intent = new Intent(mContext, PlayerActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("videoUrl", filePath);
						bundle.putString("videoName", "");
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						// Other files open from their local copy once downloaded. Otherwise they
						// are downloaded with read/write permission, and the result arrives at
						// handler.
						if(attachFile.isDownload()){
							mAppContext.openAttachFile(attachFile.getLocalPath());
						}else{
							//下载
							FileDownloadManagerUtils.builder().setFragmentActivity(BabyTreasureActivityDetailActivity.this)
									.setTypeToCaoZuo(1).
									setDownloadFile(attachFile.getFilePath(),attachFile,handler)
									.setPermission(PermissionUtils.DUXIE);
						}
					}
				}
			});
		} else {
			mAttachFileView.setVisibility(View.GONE);
		}

		ll_average.setVisibility(View.GONE);
		tv_average.setVisibility(View.GONE);
		mRatinglist.clear();
		// Outside ActivitysListActivity, the status and score labels stay hidden even though the
		// score text is set below.
		if (!mFromClassName.equals("ActivitysListActivity")) {
			tv_item_status.setVisibility(View.GONE);
			tv_item_status_score.setVisibility(View.GONE);
		}
		tv_title.setText(treasure.getTitle());
		tv_item_status_score.setText(treasure.getAvgEvaluateScore() + "");

		// A kindergarten name from the launching bean wins when it is set; otherwise the post's
		// own name is shown.
		if (mKindergartenName != null && !mKindergartenName.equals("null") && !mKindergartenName.equals("")) {
			tv_from.setText("来自  " + treasure.getTrueName() + "    " + mKindergartenName);
		} else {
			tv_from.setText("来自  " + treasure.getTrueName() + "    " + treasure.getKindergartenName());
		}
		mTimeView.setText(StringUtilsExt.parseJsonDate3(treasure.getCreateTime()));
		mReplayCountView.setText(treasure.getCommentCount() + "");
		mZanCountView.setText(treasure.getPraiseCount() + "");
		mZanCountView2.setText(treasure.getPraiseCount() + "");

		// The author and roles 5, 6 and 7 see a share or cancel control. From
		// ActivitysListActivity the cancel box replaces the share box; elsewhere only the three
		// roles see the share box. The box's checked state follows isAllowShare.
		if (mUser.getUserId() == treasure.getUserId() || mUser.getRoleId() == 5
				|| mUser.getRoleId() == 6
				|| mUser.getRoleId() == 7) {
			if (mFromClassName.equals("ActivitysListActivity")) {
				mIsShareView.setVisibility(View.GONE);
				mCancelView.setVisibility(View.VISIBLE);
			} else {
				if (mUser.getRoleId() == 5
						|| mUser.getRoleId() == 6
						|| mUser.getRoleId() == 7) {
					mIsShareView.setVisibility(View.VISIBLE);
				} else {
					mIsShareView.setVisibility(View.GONE);
				}
				mCancelView.setVisibility(View.GONE);
			}
			if (treasure.isAllowShare()) {
				mIsShareView.setChecked(true);
			} else {
				mIsShareView.setChecked(false);
			}
		} else {
			mIsShareView.setVisibility(View.GONE);
			mCancelView.setVisibility(View.GONE);
		}
		// The cancel box hides when mActivityId is null or "null", or when it and the post's own
		// activity id are both empty or "null".
		String Aid = treasure.getActivityId();
		if (mActivityId == null || mActivityId.equals("null")
				|| ((mActivityId.equals("null") || mActivityId.equals("")) && (Aid.equals("null") || Aid
						.equals("")))) {
			mActivityId = "";
			mCancelView.setVisibility(View.GONE);
		}

		// Takes the server status; only "1" leaves the cancel box visible.
		mStatus = treasure.getStatus();
		if (!mStatus.equals("1")) {
			mCancelView.setVisibility(View.GONE);
		}

		// The post's audio list is shown through the video list view, and the audio view stays
		// hidden.
		lv_audio.setVisibility(View.GONE);
		lv_video.setVisibility(View.VISIBLE);
		lv_video.setAdapter(new VideoAndAudioAdapter(mContext, treasure.getAudioList(), handler));

		lv_content.setVisibility(View.GONE);
		Debug.e("isNewType", treasure.isNewType()+"");
		// New-type content is parsed into text and image rows for lv_content. Older content is
		// shown as HTML in the web view.
		if (treasure.isNewType()) {
			List<TextAndImage> datas = TextAndImage.String2TextAndImages(treasure.getContent());
			lv_content.setAdapter(new MyDraftDetailsAdapter(mContext, datas));
			lv_content.setVisibility(View.VISIBLE);
			mContentView.setVisibility(View.GONE);
		} else {
			mContentView.setVisibility(View.VISIBLE);
			mContentView.setMyWebViewClient(mContext);
			mContentView.setContent(treasure.getContent() + "");
		}
		List<AwardEntity> list = treasure.getAwardList();
		if (list != null && list.size() > 0) {
			awardEntityList = list;
		}

		// The second argument tells the award adapter whether the viewer is the post's author.
		awardListAdapter.refresh(awardEntityList,mUser.getUserId() == treasure.getUserId());
		rb_leader.setVisibility(View.GONE);
		mListView.setAdapter(mReplyAdapter);
		if (treasure.getIsAward() == 1) {
			item_j_iv.setVisibility(View.VISIBLE);
			rb_award.setVisibility(View.VISIBLE);
		} else {
			item_j_iv.setVisibility(View.GONE);
			rb_award.setVisibility(View.GONE);
		}
	}

	public void closePopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Recommend dialog. Its recommend button sends the activity ids chosen in the dialog for this
	 * post. Its cancel button reverses the share box, because the click that opened the dialog has
	 * already toggled it.
	 */
	private void initSelectPop() {
		final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder();
		builder.setNegativeButton("推荐", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ArrayList<String> selectorAidList = builder.getSelectorAidList();
				ApiClient.RecommendBbsToActivity(AppContext.appContext,mId,0,selectorAidList,handler);
			}
		}).setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mIsShareView.isChecked()) {
					mIsShareView.setChecked(false);
				} else {
					mIsShareView.setChecked(true);
				}
			}
		}).setMessage("将文章推荐到以下活动").setTitle("推荐")
		.setPoint("注：该文章直接参选活动，请认真推荐").setMActivityId(mActivityId).setMBbsIdId(String.valueOf(mId)).setModuleId("1");
		builder.show();
	}

	/**
	 * Withdraw dialog for viewers who are not the author, with a reason field. Confirm sends the
	 * reason with the post and activity ids; cancel unchecks the box.
	 */
	private void initSelectPop2() {
		final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder2();
		builder.setNegativeButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String reason2 = builder.getSaveData2();
				ApiClient.RefuseShowInfoForActivity(AppContext.appContext, mId, 0, reason2, mActivityId, handler);
			}
		}).setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCancelView.setChecked(false);
			}
		}).setMessage("将文章取消参与活动 ，取消后，此帖子可在“" + AppConfig.MENU_BABYTREASURE + "”栏目查看").setTitle("取消参与活动")
				.setPoint("注：取消理由必须填写");
		builder.show();
	}

	/**
	 * Author's withdraw dialog. It sends the same request as initSelectPop2 but is built with
	 * builder3 and has no required-reason note.
	 */
	private void initCancelMe() {
		final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder3();
		builder.setNegativeButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String reason2 = builder.getSaveData2();
				ApiClient.RefuseShowInfoForActivity(AppContext.appContext, mId, 0, reason2, mActivityId, handler);
			}
		}).setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCancelView.setChecked(false);
			}
		}).setMessage("将文章取消参与活动，取消后，此帖子可在“" + AppConfig.MENU_BABYTREASURE + "”栏目查看").setTitle("取消参与活动");
		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_cancel:
			if (mUser.getUserId() == mTreasure.getUserId()) {
				initCancelMe();
			} else {
				initSelectPop2();
			}
			break;
		case R.id.tv_replay:
			toggleReplyLayout();
			break;
		case R.id.cb_share:
			initSelectPop();
			break;

		case R.id.tv_submit:
			// A zero rating blocks submission. The rating is cast to int, so half stars are
			// dropped: 3.5 is sent as 3.
			if (rating_bar.getRating() == 0) {
				ToastUtils.show(mContext, "请选择评分");
				return;
			}

			if (isEvaluate) {
				ApiClient.EditReviewTaskMsg(mAppContext,cb_anonymous.isChecked(),mActivityId,mId, et_rating_content.getText().toString().trim()
						,(int)rating_bar.getRating(),handler);
			} else {
				ApiClient.EditReviewTaskMsg(mAppContext,cb_anonymous.isChecked(),mActivityId,mId, et_rating_content.getText().toString().trim()
						,(int)rating_bar.getRating(),handler);
			}
			break;
		case R.id.tv_zan:
			// Both praise counters send the same add-or-cancel toggle for mTreasure.
			ApiClient.AddOrCanclePraise(mAppContext,mTreasure,10,handler);
			break;
		case R.id.tv_zan2:
			ApiClient.AddOrCanclePraise(mAppContext,mTreasure,10,handler);
			break;
		default:
			break;
		}
	}

	public void toggleReplyLayout() {
		toggleReplayLayout( false );
	}

	/**
	 * forceHide always hides the input. Otherwise the call toggles it. When showing, the keyboard
	 * request runs 308 ms later on a Timer thread, after focus has been requested.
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
								.getSystemService(Context.INPUT_METHOD_SERVICE);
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
	 * A space is appended before the blank check, so the content sent always ends with an extra
	 * space.
	 */
	public void postReply(String str) {
		str = str + " ";
		if (StringUtils.isBlank(str)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(str);
		comment.setType(5);
		// The add time is written as /Date(millis+zone)/, with the zone text from SimpleDateFormat
		// pattern Z.
		SimpleDateFormat formatter = new SimpleDateFormat("Z");
		String timezome = TimeUtils.getCurrentTimeInString(formatter);
		String addtime = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + timezome + ")/";
		comment.setAddTime(addtime);

		ApiClient.AddComment(mAppContext, mTreasure, comment, handler);
	}

	/**
	 * Clears the emoji input after handing its text to postReply, whether or not the reply passes
	 * the blank check.
	 */
	@Override
	public void onClickSendButton(Editable etString) {
		postReply(etString.toString());
		etString.clear();
	}

	@Override
	public void onClickFlagButton() {

	}

	/**
	 * A praised post shows the filled icon and orange counters; otherwise it shows the empty icon
	 * and grey counters.
	 */
	private void setZan(BabyTreasure treasure) {
		if (treasure.isPraised()) {
			mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
			mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);

		} else {
			mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
			mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
		}
		mZanCountView.setTextColor(Color.parseColor(treasure.isPraised() ? "#FF7124" : "#666666"));
		mZanCountView2.setTextColor(Color.parseColor(treasure.isPraised() ? "#FF7124" : "#666666"));

	}

	/**
	 * Only origin type 1 posts can be edited on the device. Role 16 users and old-type posts go to
	 * ActivitysPublishActivity, and new-type posts go to ArtPublishActivityNew; this screen then
	 * closes. Other origins get a notice dialog instead.
	 */
	private class OnEditClick implements View.OnClickListener {
		private BabyTreasure bean;

		public OnEditClick(BabyTreasure bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			if (mOriginType == 1) {
				if (mUser.getRoleId() == 16) {
					Intent intent = new Intent(BabyTreasureActivityDetailActivity.this, ActivitysPublishActivity.class);
					intent.putExtra("mBean", bean);
					intent.putExtra("AidTitle", mAidTitle);
					intent.putExtra("mCanChange", true);
					intent.putExtra("fromClassName", "BabyTreasureActivityDetailActivity");
					startActivity(intent);
				} else if (bean.isNewType()) {
					Intent intent = new Intent(BabyTreasureActivityDetailActivity.this, ArtPublishActivityNew.class);
					intent.putExtra("mBean", bean);
					intent.putExtra("AidTitle", mAidTitle);
					intent.putExtra("mCanChange", true);
					intent.putExtra("fromClassName", "BabyTreasureActivityDetailActivity");
					startActivity(intent);
				} else {
					Intent intent = new Intent(BabyTreasureActivityDetailActivity.this, ActivitysPublishActivity.class);
					intent.putExtra("mBean", bean);
					intent.putExtra("AidTitle", mAidTitle);
					intent.putExtra("mCanChange", true);
					intent.putExtra("fromClassName", "BabyTreasureActivityDetailActivity");
					startActivity(intent);
				}
				finish();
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
	}

	/**
	 * Confirms through DSLVDeleteDialogFragment. Yes deletes the post with an empty attachment
	 * list, and the answer arrives in handler; no does nothing.
	 */
	private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

		@Override
		public void onClick(View v) {
			DSLVDeleteDialogFragment dslvDeleteDialogFragment = new DSLVDeleteDialogFragment();
			dslvDeleteDialogFragment.setOnDiaLogClick(this);
			dslvDeleteDialogFragment.show(getFragmentManager(), "");
		}

		@Override
		public void yes() {
			List<AttachFile> list = new ArrayList<AttachFile>();
			ApiClient.DeletePost(mAppContext, mTreasure, list, handler);
		}

		@Override
		public void no() {

		}
	}

	/**
	 * Deletes the reply at mDeletePosition, passing the reply and the whole reply list, then
	 * closes the popup.
	 */
	private class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_delete) {
				System.out.println("delete");
				ApiClient.DeleteComment(mAppContext, mReplyList.get(mDeletePosition), mReplyList, handler);
				closePopupWindow();
			}
		}
	}


	/**
	 * Deep-copies the table's shared level list and each level's options, stamping every copy with
	 * this project's evaluation id as the ping id, so each project owns separate level objects.
	 * Example: 3 levels of 2 options each return 3 level copies and 6 option copies.
	 */
	private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelLists,GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean){
		List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> newLevelList = new ArrayList<>();
		for (int j = 0; j < levelLists.size(); j++) {
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelLists.get(j);
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
			levelListBean_new.setLevelName(levelListBean.getLevelName());
			levelListBean_new.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
			levelListBean_new.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
			levelListBean_new.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
			levelListBean_new.setIsChanged(levelListBean.isIsChanged());
			levelListBean_new.setIsDeleted(levelListBean.isIsDeleted());
			levelListBean_new.setParentid(levelListBean.getParentid());
			levelListBean_new.setSortNo(levelListBean.getSortNo());

			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = levelListBean.getList();
			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans_new = new ArrayList<>();

			for (int i = 0; i < listBeans.size(); i++) {
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeans.get(i);
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
				listBean_new.setLevelName(listBean.getLevelName());
				listBean_new.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
				listBean_new.setEvaluationLevelid(listBean.getEvaluationLevelid());
				listBean_new.setBabyEvaluationid(listBean.getBabyEvaluationid());
				listBean_new.setIsChanged(listBean.isIsChanged());
				listBean_new.setIsDeleted(listBean.isIsDeleted());
				listBean_new.setParentid(listBean.getParentid());
				listBean_new.setSortNo(listBean.getSortNo());
				listBeans_new.add(listBean_new);
			}
			levelListBean_new.setList(listBeans_new);

			newLevelList.add(levelListBean_new);
		}
		return newLevelList;
	}

	/**
	 * Same copy for a sub-item. It also writes the ping id onto the source option beans inside
	 * levelLists.
	 */
	private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelLists,GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean itemList1){
		List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> newLevelList = new ArrayList<>();
		for (int j = 0; j < levelLists.size(); j++) {
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelLists.get(j);
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
			levelListBean_new.setLevelName(levelListBean.getLevelName());
			levelListBean_new.setEvaluationLevelPingid(itemList1.getItemEvaluationid() + "");
			levelListBean_new.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
			levelListBean_new.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
			levelListBean_new.setIsChanged(levelListBean.isIsChanged());
			levelListBean_new.setIsDeleted(levelListBean.isIsDeleted());
			levelListBean_new.setParentid(levelListBean.getParentid());
			levelListBean_new.setSortNo(levelListBean.getSortNo());

			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = levelListBean.getList();
			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans_new = new ArrayList<>();

			for (int i = 0; i < listBeans.size(); i++) {
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeans.get(i);
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
				listBean.setEvaluationLevelPingid(itemList1.getItemEvaluationid() + "");
				listBean_new.setLevelName(listBean.getLevelName());
				listBean_new.setEvaluationLevelPingid(itemList1.getItemEvaluationid() + "");
				listBean_new.setEvaluationLevelid(listBean.getEvaluationLevelid());
				listBean_new.setBabyEvaluationid(listBean.getBabyEvaluationid());
				listBean_new.setIsChanged(listBean.isIsChanged());
				listBean_new.setIsDeleted(listBean.isIsDeleted());
				listBean_new.setParentid(listBean.getParentid());
				listBean_new.setSortNo(listBean.getSortNo());
				listBeans_new.add(listBean_new);
			}
			levelListBean_new.setList(listBeans_new);

			newLevelList.add(levelListBean_new);
		}
		return newLevelList;
	}


	/**
	 * Same copy for an item. It also stores the result on the item itself, so the caller's later
	 * setLevelList assigns the same list again.
	 */
	private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelLists,GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX){
		List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> newLevelList = new ArrayList<>();
		for (int j = 0; j < levelLists.size(); j++) {
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = levelLists.get(j);
			GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
			levelListBean_new.setLevelName(levelListBean.getLevelName());
			levelListBean_new.setEvaluationLevelPingid(itemListBeanX.getItemEvaluationid() + "");
			levelListBean_new.setEvaluationLevelid(levelListBean.getEvaluationLevelid());
			levelListBean_new.setBabyEvaluationid(levelListBean.getBabyEvaluationid());
			levelListBean_new.setIsChanged(levelListBean.isIsChanged());
			levelListBean_new.setIsDeleted(levelListBean.isIsDeleted());
			levelListBean_new.setParentid(levelListBean.getParentid());
			levelListBean_new.setSortNo(levelListBean.getSortNo());

			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = levelListBean.getList();
			List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans_new = new ArrayList<>();

			for (int i = 0; i < listBeans.size(); i++) {
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeans.get(i);
				GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean_new = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
				listBean_new.setLevelName(listBean.getLevelName());
				listBean_new.setEvaluationLevelPingid(itemListBeanX.getItemEvaluationid() + "");
				listBean_new.setEvaluationLevelid(listBean.getEvaluationLevelid());
				listBean_new.setBabyEvaluationid(listBean.getBabyEvaluationid());
				listBean_new.setIsChanged(listBean.isIsChanged());
				listBean_new.setIsDeleted(listBean.isIsDeleted());
				listBean_new.setParentid(listBean.getParentid());
				listBean_new.setSortNo(listBean.getSortNo());
				listBeans_new.add(listBean_new);
			}
			levelListBean_new.setList(listBeans_new);

			newLevelList.add(levelListBean_new);
		}
		itemListBeanX.setLevelList(newLevelList);
		return newLevelList;
	}
}
