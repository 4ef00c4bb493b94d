/*
 * Shows one activity's article list under a header with its cover, title, dates, status, latest
 * news item and search bar, and lets the user filter, page, open and publish articles. onCreate
 * reads the activity id from the intent, then initDataIsEvaluate sends two requests: the list
 * request, answered on handlerIsEvaluate, and the news request, answered on handler2.
 * handlerIsEvaluate picks the search bar and filter from the response; when getIsAssessor is 1 it
 * calls initData, otherwise it fills mList itself. Every later list load goes through initData and
 * lands on handler, which refreshes the header and appends to or replaces mList depending on
 * isLoadMoreData. mCurrentPage, isLoadMoreData, mStatus, mAidTitle and the two filter fields are
 * shared by all of these paths.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ActivitysListAdapter;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.ActivityNewsListBean;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.HtmlUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.MyWebView;
import com.solderio.home.view.RoundImageView;
import com.solderio.home.view.TextViewUpdataStatus;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitysListActivity extends BaseFragmentActivity implements OnSendClickListener,
		View.OnClickListener {
	/**
	 * Request codes for the screens opened for a result. onActivityResult reloads the list for
	 * ADD_TREASURE_RESULT and may remove a row for TREASURE_DETAIL_RESULT.
	 */
	protected static final int ADD_TREASURE_RESULT = 10111;
	protected static final int TREASURE_DETAIL_RESULT = 10110;
	private Context mContext;
	public TextView mTitleViewT;
	public TextView tv_back;
	public PullToRefreshListView mPullRefreshListView;
	private ListView actualListView;
	/**
	 * One-based page number sent to GetActiveArtList. Pull-down, search and publish reset it to 1,
	 * pull-up increments it, and handler decrements it again when a load-more request fails.
	 */
	private int mCurrentPage = 1;
	private DialogFragment progressDialog;
	private AppHandler handlerIsEvaluate;
	private AppHandler handler2;
	private View mHeardView;
	/**
	 * Backing list handed to mAdapter at construction, so changes made here appear after
	 * notifyDataSetChanged.
	 */
	private List<ActiveArtListBean.DataBean.ListBean> mList = new ArrayList<>();
	private ConvenientBanner mConvenientBanner;
	private List<Map<String, String>> topImagesData = new ArrayList<>();

	private View recent_actiivtys_rl;
	private LinearLayout ll_search;
	private View ll_search_person;
	private TextView tv_search;
	private TextView tv_search_person;
	private EditText et_content;
	private EditText et_content_person;
	private TextView tv_status1;
	private TextView tv_status2;
	private TextView tv_status2_person;
	/**
	 * Activity id sent with every request. It stays "0" until getIntentContent reads it from the
	 * intent extras or from a pushed message.
	 */
	private String mAid = "0";
	private String mAidTitle = "";
	/**
	 * Activity status as a string, updated from each list response. It is passed to
	 * Integer.parseInt for the status label, so it must stay numeric.
	 */
	private String mStatus = "1";
	/**
	 * Filter values sent to GetActiveArtList: -1 means all, and 1 or 0 are the two menu choices.
	 * evaluateType2 follows the award menu and evaluateType1 the review-status menu.
	 */
	private int evaluateType2 = -1;
	private int evaluateType1 = -1;
	public RoundImageView roundImage_item_ri;
	public TextView title_item_tv;
	public TextView time_item_tv;
	public TextView status_item_tv;
	private LinearLayout activity_news_ll;
	private TextView tv_news_title;
	private TextView tv_news_time;
	private MyWebView wv_news_content;
	private TextView tv_all;
	private ActivityNewsListBean mActivityNewsListBean;
	private ActivityNewsListBean.NewsListBean mNewsListBean = new ActivityNewsListBean.NewsListBean();
	/**
	 * Copied from getIsAssessor in each list response. A value of 1 shows the ll_search bar, and
	 * any other value shows the ll_search_person bar.
	 */
	private int isEvaluate = 0;
	private BabyTreasure mReplyBean;
	private WorkRemind mRemind;
	private int mRemindId;// 若是从通知跳转到该页面的,则记下消息中心列表中传来的消息id
	public RelativeLayout mReplyLayout;
	private KJEmojiFragment emojiFragment;
	private ActivitysListAdapter mAdapter;
	private ActiveArtListBean mActiveArtListBean = new ActiveArtListBean();
	/**
	 * True only between a pull-up request and its response. The response appends to mList when
	 * this is true and replaces mList when it is false, and a non-empty append clears it.
	 */
	private boolean isLoadMoreData;
	private ActiveArtListBean.DataBean mActiveArtData;
	private ActiveArtListBean.DataBean.ActiveModelBean mActiveModel;
	private String mNewSText = "";
	private int positionWorkRemind;
	public ImageView iv_pen;
	public TextView pen_tv_1;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activitys_list);
		mContext = this;
		// Order matters here: inject binds iv_pen and mPullRefreshListView, which initHeardView
		// and initPullRefreshView use. initHandler must run before initPullRefreshView, because
		// the adapter takes the handler when it is built. The header must exist before it
		// is added to the list.
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		getIntentContent();
		initHandler();
		initHeardView();
		initPullRefreshView();
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag,
				R.string.loading);
		mCurrentPage = 1;
		initDataIsEvaluate(mCurrentPage);
	}

	/**
	 * A receiverMessage extra takes precedence, and its JSON ExtendId overrides any Aid extra; a
	 * parse failure leaves mAid as it was. Without that extra, a WorkRemind together with a
	 * position supplies the id, the notice id and the list position.
	 */
	private void getIntentContent() {
		Intent intent = getIntent();
		if (intent.hasExtra("Aid")) {
			mAid = getIntent().getStringExtra("Aid");
		}
		if (intent.hasExtra("status")) {
			mStatus = getIntent().getStringExtra("status");
		}

		if (intent.hasExtra("receiverMessage")) {
			String receiverMessage = intent.getStringExtra("receiverMessage");
			JSONObject json;
			try {
				json = new JSONObject(receiverMessage);
				String ModuleId = json.getString("ModuleId");
				mAid = json.getString("ExtendId");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else if (intent.hasExtra("position") && intent.hasExtra("workRemin")) {
			mRemind = (WorkRemind) intent.getSerializableExtra("workRemin");
			positionWorkRemind = intent.getIntExtra("position", -1);
			mRemindId = mRemind.getInfoId();
			mRemind.getModuleId();
			mAid = mRemind.getExtendId();
		}
	}

	/**
	 * Inflates the list header with no parent and binds its views by findViewById, since
	 * ButterKnife binds only the activity's own layout. initPullRefreshView adds this header to
	 * the list later.
	 */
	private void initHeardView() {
		mHeardView = getLayoutInflater().inflate(R.layout.activity_activitys_list_heard, null);
		mConvenientBanner = (ConvenientBanner) mHeardView.findViewById(R.id.convenientBanner);
		roundImage_item_ri = (RoundImageView) mHeardView.findViewById(R.id.roundImage_item_ri);
		title_item_tv = (TextView) mHeardView.findViewById(R.id.title_item_tv);
		time_item_tv = (TextView) mHeardView.findViewById(R.id.time_item_tv);
		status_item_tv = (TextView) mHeardView.findViewById(R.id.status_item_tv);
		activity_news_ll = (LinearLayout) mHeardView.findViewById(R.id.activity_news_ll);
		tv_news_title = (TextView) mHeardView.findViewById(R.id.tv_news_title);
		tv_news_time = (TextView) mHeardView.findViewById(R.id.tv_news_time);
		tv_all = (TextView) mHeardView.findViewById(R.id.tv_all);
		wv_news_content = (MyWebView) mHeardView.findViewById(R.id.wv_news_content);
		WebSettings settings = wv_news_content.getSettings();
		settings.setDefaultFontSize(14);//android中设置WebView文字的字体大小,默认字体大小
		settings.setLoadWithOverviewMode(false);//是否以概览模式加载页面(false - 否)

		settings.setDefaultFixedFontSize(14);//设置WebView中的默认固定字体大小
		settings.setTextZoom(100);//WebView文本缩放的百分比,接受的值为 int 整型
		settings.setJavaScriptEnabled(false);//是否支持js(false - 不支持js)


		// Touching the news preview opens the full news screen with mNewsListBean. tv_all and the
		// activity_news_ll case in onClick open the same screen.
		wv_news_content.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
			@Override
			public void onTouchScreen() {
				Intent intent = new Intent(mContext, NewsOfActivitys.class);
				intent.putExtra("mNewsListBean",mNewsListBean);
				startActivity(intent);
			}

			@Override
			public void onReleaseScreen() {

			}
		});
		tv_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NewsOfActivitys.class);
				intent.putExtra("mNewsListBean",mNewsListBean);
				startActivity(intent);
			}
		});
		// The news block starts empty and hidden. handler2 shows it only when news exists and
		// mStatus is "5".
		tv_news_title.setText("");
		tv_news_time.setText("");
		activity_news_ll.setVisibility(View.GONE);

		// The pen button and its header label start visible. Each list response then keeps them
		// visible only when the activity status is 1.
		pen_tv_1 = (TextView) mHeardView.findViewById(R.id.pen_tv_1);
		pen_tv_1.setOnClickListener(this);
		pen_tv_1.setVisibility(View.VISIBLE);
		iv_pen.setVisibility(View.VISIBLE);
		recent_actiivtys_rl = mHeardView.findViewById(R.id.recent_actiivtys_rl);
		ll_search = (LinearLayout) mHeardView.findViewById(R.id.ll_search);
		ll_search_person = mHeardView.findViewById(R.id.ll_search_person);
		tv_status1 = (TextView) mHeardView.findViewById(R.id.tv_status1);
		tv_status1.setText("评审状态");
		tv_status2 = (TextView) mHeardView.findViewById(R.id.tv_status2);
		tv_status2_person = (TextView) mHeardView.findViewById(R.id.tv_status2_person);
		et_content = (EditText) mHeardView.findViewById(R.id.et_content);
		et_content_person = (EditText) mHeardView.findViewById(R.id.et_content_person);
		et_content.setText("");
		et_content_person.setText("");
		tv_search = (TextView) mHeardView.findViewById(R.id.tv_search);
		tv_search_person = (TextView) mHeardView.findViewById(R.id.tv_search_person);
		mConvenientBanner = (ConvenientBanner) mHeardView.findViewById(R.id.convenientBanner);

		tv_status1.setOnClickListener(this);
		tv_status2.setOnClickListener(this);
		tv_status2_person.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		roundImage_item_ri.setOnClickListener(this);
		tv_search_person.setOnClickListener(this);

		// The reviewer search bar is the default until handlerIsEvaluate reads isEvaluate and may
		// swap in ll_search_person.
		ll_search.setVisibility(View.VISIBLE);
		ll_search_person.setVisibility(View.GONE);
	}

	/**
	 * Shared click handler for the header views registered in initHeardView, and for
	 * activity_news_ll once handler2 enables it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_news_ll:
				Intent intent = new Intent(this, NewsOfActivitys.class);
				intent.putExtra("mNewsListBean",mNewsListBean);
				startActivity(intent);
				break;
			case R.id.pen_tv_1:
				// Role id 16 opens ActivitysPublishActivity and any other role opens
				// ArtPublishActivityNew. Both pass ADD_TREASURE_RESULT, so onActivityResult
				// reloads page 1 when that request code comes back. post() makes the same choice.
				if (mUser.getRoleId()==16) {
					ActivitysPublishActivity.start(mContext,mAid,mAidTitle,ADD_TREASURE_RESULT);
				}else{
					ArtPublishActivityNew.start(mContext,mAid,mAidTitle,ADD_TREASURE_RESULT);
				}
				break;
			case R.id.roundImage_item_ri:
				Intent intent1 = new Intent(mContext, IntroducedOfActivitys.class);
				intent1.putExtra("Aid", mAid);
				intent1.putExtra("status",""+ mStatus);
				intent1.putExtra("ActivetyModule","1");
				mContext.startActivity(intent1);
				break;
			case R.id.tv_status1:
				evaluate1(tv_status1);
				break;
			case R.id.tv_status2:
				evaluate2(tv_status2);
				break;
			case R.id.tv_status2_person:
				evaluate2(tv_status2_person);
				break;
			case R.id.tv_search:
				search();
				break;
			case R.id.tv_search_person:
				search();
				break;

		}
	}

	/**
	 * Shows the review-status menu anchored to v. Each choice sets evaluateType1 and the label,
	 * then search() clears the list and reloads page 1.
	 */
	public void evaluate1(View v) {
		PopupMenu popupMenu = new PopupMenu(mContext,v);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(R.menu.evaluate_pop_menu,popupMenu.getMenu());
		popupMenu.show();
		popupMenu.setOnMenuItemClickListener(item -> {
			switch (item.getItemId()) {
				case R.id.all:
					evaluateType1 = -1;
					tv_status1.setText("全部");
					search();
					break;
				case R.id.evaluated:
					evaluateType1 = 1;
					tv_status1.setText("已评");
					search();
					break;
				case R.id.unevaluated:
					evaluateType1 = 0;
					tv_status1.setText("未评");
					search();
					break;
				default:
					break;
			}
			return true;
		});
	}

	/**
	 * Follows the same pattern as evaluate1 but uses the award menu. It writes evaluateType2 and
	 * relabels only the view that was tapped, so tv_status2 and tv_status2_person can show
	 * different text.
	 */
	public void evaluate2(TextView tv) {
		PopupMenu popupMenu = new PopupMenu(mContext,tv);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(R.menu.evaluate_pop_menu2,popupMenu.getMenu());
		popupMenu.show();
		popupMenu.setOnMenuItemClickListener(item -> {
			switch (item.getItemId()) {
				case R.id.all:
					evaluateType2 = -1;
					tv.setText("全部");
					search();
					break;
				case R.id.evaluated:
					evaluateType2 = 1;
					tv.setText("已获奖");
					search();
					break;
				case R.id.unevaluated:
					evaluateType2 = 0;
					tv.setText("未获奖");
					search();
					break;
				default:
					break;
			}
			return true;
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent event) {
		// Only events whose context is this activity instance are handled. The position is used
		// as an mList index directly, with no header offset.
		if (event.getContext() == mContext) {
			// Opens the detail screen for a result, so onActivityResult can drop the row at the
			// position it returns.
			Intent intent = new Intent(mContext, ArtDetailActivity.class);
			intent.putExtra("artListBean", mList.get(event.getPosition()));
			intent.putExtra("position", event.getPosition());
			intent.putExtra("AidTitle", mAidTitle);
			intent.putExtra("fromClassName", "ActivitysListActivity");
			startActivityForResult(intent, TREASURE_DETAIL_RESULT);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate, so neither subscriber method is called after
		// this activity is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Reloads page 1 when an event from ArtDetailActivity or AudioPublishAdapter arrives. search2
	 * does this without showing a progress dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView2(ClickEventBean clickEventBean) {
		String className = clickEventBean.getmClassName();
		if (className.equals("ArtDetailActivity") || className.equals("AudioPublishAdapter")) {
			Debug.e("sss", "刷新执行");
			mCurrentPage = 1;
			search2();
		}
	}


	// 初始化下拉刷新列表
	private void initPullRefreshView() {

		// Pull-down reloads page 1 and replaces the list. Pull-up requests the next page and marks
		// its response to be appended. Example: with pages 1 and 2 loaded, a pull-up sends page 3
		// with isLoadMoreData true.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					mCurrentPage = 1;
					isLoadMoreData = false;
					initData(1);
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					initData(mCurrentPage);
				}
				// The label shows the current date and time with abbreviated fields. It is set
				// when the request starts, not when it finishes.
				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		// BOTH allows pulling from the start and from the end, so both branches of onRefresh can
		// run.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, ArtDetailActivity.class);
				// The list position is shifted down by 2 before mList is indexed, so position 2
				// opens mList index 0. The same shifted index goes out as "position" so that
				// onActivityResult removes the right row.
				intent.putExtra("artListBean", (Serializable) mList.get(position - 2));
				intent.putExtra("position", position - 2);
				intent.putExtra("AidTitle", mAidTitle);
				intent.putExtra("fromClassName", "ActivitysListActivity");
				startActivityForResult(intent, TREASURE_DETAIL_RESULT);

			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Holds the last first-visible position reported by onScroll. Each scroll-state change
			// hides the reply panel and refreshes the time text of that row.
			int cfirstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				toggleReplayLayout(true);
				runOnUiThread(new Runnable() {
					public void run() {
						updateTime(cfirstVisibleItem);
					}
				});

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
			                     int visibleItemCount, int totalItemCount) {
				cfirstVisibleItem = firstVisibleItem;
			}
		});

		// The adapter is built here with mList and handler, which is why initHandler has to run
		// first.
		mAdapter = new ActivitysListAdapter(mContext,mStatus,mList,mImageLoader,handler);
		// The header is added before setAdapter and marked not selectable, so item clicks on it
		// are not delivered to the listener above.
		mPullRefreshListView.getRefreshableView().addHeaderView(mHeardView, null, false);
		mPullRefreshListView.setAdapter(mAdapter);
	}

	/**
	 * Builds three AppHandlers. Each one dismisses progressDialog first, acts on msg.what, and
	 * then calls super.dispatchMessage, except where a case returns early.
	 */
	private void initHandler() {

		// Handles only the first list request, which initDataIsEvaluate sends.
		handlerIsEvaluate = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:
						if (msg.obj instanceof ActiveArtListBean) {
							mActiveArtListBean = (ActiveArtListBean) msg.obj;
							mActiveArtData = mActiveArtListBean.getData();
							mActiveModel = mActiveArtData.getActiveModel();
							isEvaluate = mActiveModel.getIsAssessor();
							mActiveModel.getIsJoin();
							String status = "" + mActiveModel.getStatus();
							mActiveModel.getAid();
							if (isEvaluate == 1) {
								ll_search.setVisibility(View.VISIBLE);
								ll_search_person.setVisibility(View.GONE);
								// For an assessor, statuses 0 to 3 preselect the unreviewed filter
								// (evaluateType1 = 0) and any other status shows all. initData
								// then requests the list again with that filter, and its response
								// arrives on handler.
								if (status.equals("0") || status.equals("1") || status.equals("2")
										|| status.equals("3")) {
									evaluateType1 = 0;
									tv_status1.setText("未评");
								} else {
									evaluateType1 = -1;
									tv_status1.setText("评审状态");
								}
								initData(mCurrentPage);
							} else {
								ll_search.setVisibility(View.GONE);
								ll_search_person.setVisibility(View.VISIBLE);
								// For a non-assessor, the page in this response is shown directly
								// and no second request is made. It uses the same
								// append-or-replace rule as handler.
								List<ActiveArtListBean.DataBean.ListBean> list = mActiveArtData.getList();
								if (list != null && !list.isEmpty() && list.size() > 0) {
									if (isLoadMoreData) {
										isLoadMoreData = false;
										mList.addAll(list);
									} else {
										mList.clear();
										mList.addAll(list);
									}
								} else {
									ToastUtils.show(mContext, "没有更多数据");
								}
								mAdapter.notifyDataSetChanged();
							}
							// The pen button is shown only while the activity status is 1.
							if (status.equals("1")) {
								iv_pen.setVisibility(View.VISIBLE);
								pen_tv_1.setVisibility(View.VISIBLE);
							} else {
								iv_pen.setVisibility(View.GONE);
								pen_tv_1.setVisibility(View.GONE);
							}
							topImagesData.clear();
							String imgUrl = mActiveModel.getCoverImgUrl();
							// Relative cover paths get URLs.IMAGE_HTTP_PREFIX prepended. Values
							// that already start with "http", including https, are used as they
							// are.
							if (!imgUrl.startsWith("http")) {
								imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
							}
							RequestOptions options = new RequestOptions()
									.placeholder(R.drawable.image_h_error)
									.error(R.drawable.image_h_error)
									.diskCacheStrategy(DiskCacheStrategy.NONE);
							Glide.with(mContext)
									.load(imgUrl)
									.apply(options)
									.into(roundImage_item_ri);
							// status_item_tv is set from mStatus before mStatus is overwritten
							// below. It therefore shows the status from the intent or from the
							// previous response, not from this one.
							new TextViewUpdataStatus().updataStatus(Integer.parseInt(mStatus), status_item_tv);
							title_item_tv.setText(mActiveModel.getActivetyName());
							String startTimeString = mActiveModel.getStartTime();
							// The dashes in the parseJsonDate2 output become slashes, and the
							// start and end are then joined with a dash.
							String startTime = StringUtilsExt.parseJsonDate2(startTimeString).replace("-", "/");
							String endTimeString = mActiveModel.getEedTime();
							String endTime = StringUtilsExt.parseJsonDate2(endTimeString).replace("-", "/");
							time_item_tv.setText("活动参与时间：" + startTime + "-" + endTime);
							// mStatus and mAidTitle are kept for later requests, for the detail
							// and publish screens, and for handler2's check for status "5".
							mStatus = "" + mActiveModel.getStatus();
							mAidTitle = mActiveModel.getActivetyName();

						}
						break;
					case 285217025:
						// On page 1 the list is emptied before the no-data toast; on later pages
						// the existing rows stay.
						if (mCurrentPage == 1) {
							mList.clear();
							mAdapter.notifyDataSetChanged();
						}
						ToastUtils.show(mContext, R.string.no_data);
						break;
					case 269484033:
						// A non-null message object is shown as a toast and the method returns
						// early. That skips the refresh-complete step and super.dispatchMessage
						// below.
						if (msg.obj != null) {
							ToastUtils.show(mContext, "" + msg.obj);
							return;
						}
						break;
				}
				// Stops the pull indicator for every outcome that did not return early.
				if (mPullRefreshListView != null && mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};



		// Receives every list request made through initData. It belongs to this instance, and
		// the adapter keeps the reference it was given at construction.
		handler = new AppHandler(mContext) {

			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:
						if (msg.obj instanceof ActiveArtListBean) {
							mActiveArtListBean = (ActiveArtListBean) msg.obj;
							mActiveArtData = mActiveArtListBean.getData();
							mActiveModel = mActiveArtData.getActiveModel();
							isEvaluate = mActiveModel.getIsAssessor();
							mActiveModel.getIsJoin();
							String status = "" + mActiveModel.getStatus();
							if (isEvaluate == 1) {
								ll_search.setVisibility(View.VISIBLE);
								ll_search_person.setVisibility(View.GONE);
							} else {
								ll_search.setVisibility(View.GONE);
								ll_search_person.setVisibility(View.VISIBLE);
							}
							// Unlike handlerIsEvaluate, this shows the pen only for page-1
							// responses while the status is 1; a response for a later page hides
							// it.
							if (mCurrentPage == 1 && status.equals("1")) {
								iv_pen.setVisibility(View.VISIBLE);
								pen_tv_1.setVisibility(View.VISIBLE);
							} else {
								iv_pen.setVisibility(View.GONE);
								pen_tv_1.setVisibility(View.GONE);
							}
							topImagesData.clear();
							String imgUrl = mActiveModel.getCoverImgUrl();
							if (!imgUrl.startsWith("http")) {
								imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
							}
							RequestOptions options = new RequestOptions()
									.placeholder(R.drawable.two_title_bg)
									.error(R.drawable.two_title_bg)
									.diskCacheStrategy(DiskCacheStrategy.NONE);
							Glide.with(mContext)
									.load(imgUrl)
									.apply(options)
									.into(roundImage_item_ri);
							new TextViewUpdataStatus().updataStatus(Integer.parseInt(mStatus), status_item_tv);
							title_item_tv.setText(mActiveModel.getActivetyName());
							String startTimeString = mActiveModel.getStartTime();
							String startTime = StringUtilsExt.parseJsonDate2(startTimeString).replace("-", "/");
							String endTimeString = mActiveModel.getEedTime();
							String endTime = StringUtilsExt.parseJsonDate2(endTimeString).replace("-", "/");
							time_item_tv.setText("活动参与时间：" + startTime + "-" + endTime);
							mStatus = "" + mActiveModel.getStatus();
							mAidTitle = mActiveModel.getActivetyName();

							// A non-empty page is appended after a pull-up and replaces mList
							// otherwise. An empty or null page leaves mList unchanged and only
							// shows a no-more-data toast.
							List<ActiveArtListBean.DataBean.ListBean> list = mActiveArtData.getList();
							if (list != null && !list.isEmpty() && list.size() > 0) {
								if (isLoadMoreData) {
									isLoadMoreData = false;
									mList.addAll(list);
								} else {
									mList.clear();
									mList.addAll(list);
								}
							} else {
								ToastUtils.show(mContext, "没有更多数据");
							}
							mAdapter.notifyDataSetChanged();
						}
						break;
					case 285217025:
						if (mCurrentPage == 1) {
							mList.clear();
							mAdapter.notifyDataSetChanged();
						}
						ToastUtils.show(mContext, R.string.no_data);
						break;
					case 269484033:
						// A failed pull-up moves mCurrentPage back, so the next pull-up asks for
						// the same page. Example: page 3 fails, mCurrentPage goes back to 2, and
						// the next pull-up requests 3 again.
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mCurrentPage--;
						}
						if (msg.obj != null) {
							ToastUtils.show(mContext, "" + msg.obj);
							if (mPullRefreshListView != null && mPullRefreshListView.isRefreshing()) {
								mPullRefreshListView.onRefreshComplete();
							}
							// Returning here skips super.dispatchMessage below.
							return;
						}
						break;
					case 269549824:
						// The BabyTreasure in the message becomes mReplyBean, and
						// toggleReplayLayout(false) then opens the reply panel.
						mReplyBean = (BabyTreasure) msg.obj;
						toggleReplayLayout(false);
						break;
					case 269484048:
						// 重新刷新该条评论
						ToastUtils.show(mContext, "回复成功");
						mAdapter.notifyDataSetChanged();
						toggleReplayLayout(true);
						break;
					case 269484049:// 回复失败
						ToastUtils.show(mContext, "回复失败");
						break;

				}
				if (mPullRefreshListView != null && mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};

		// Receives the news-list response from initDataIsEvaluate and fills the header's news
		// block from the first item.
		handler2 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:
						if (msg.obj instanceof ActivityNewsListBean) {
							mActivityNewsListBean = (ActivityNewsListBean) msg.obj;
							if (mActivityNewsListBean.getNewsList()!=null && mActivityNewsListBean.getNewsList().size()>0){
								// The block is shown and made clickable only when mStatus is "5".
								// The check uses whatever mStatus holds when this reply arrives.
								if(mStatus.equals("5")){
									activity_news_ll.setVisibility(View.VISIBLE);
									activity_news_ll.setOnClickListener(ActivitysListActivity.this);
								}
								mNewsListBean = mActivityNewsListBean.getNewsList().get(0);
								String time = mNewsListBean.getCreateTime();
								// Keeps everything before the first "T" of createTime. If there is
								// no "T", indexOf returns -1 and substring throws
								// StringIndexOutOfBoundsException.
								time = time.substring(0,time.indexOf("T"));
								tv_news_time.setText(""+time);
								tv_news_title.setText(mNewsListBean.getNewsTitle());
								mNewSText = mNewsListBean.getNewsContent();
								mNewSText = HtmlUtil.getTextFromHtml(mNewSText);
								if (mNewSText.contains("&nbsp;")){
									 mNewSText = mNewSText.replaceAll("&nbsp;","");
								}
								// The text is stripped of markup and &nbsp; first, then wrapped in
								// a gray font tag. JavaScript stays disabled in this WebView.
								mNewSText = "<font color=\"#888888\">" + mNewSText + "</font>";
								wv_news_content.loadDataWithBaseURL(null,
										mNewSText, "text/html", "utf-8", null);
							}else{
								// An empty or missing news list hides the block.
								activity_news_ll.setVisibility(View.GONE);
							}
						}
						break;
				}

				super.dispatchMessage(msg);
			}
		};

	}

	/**
	 * Posts a ClickEventBean tagged with this class name before finishing. clickTextView2 in this
	 * class ignores it, because it reacts only to ArtDetailActivity and AudioPublishAdapter.
	 */
	public void back() {
		ClickEventBean clickEventBean = new ClickEventBean(mContext, tv_back, "ActivitysListActivity");
		EventBus.getDefault().post(clickEventBean);
		finish();
	}

	/**
	 * Takes the search text from whichever search bar is visible. When the non-assessor bar is
	 * showing, evaluateType1 is forced to -1 so no review filter applies. Every result goes to
	 * handler.
	 */
	public void initData(int page) {
		if (ll_search.getVisibility() == View.GONE) {
			evaluateType1 = -1;
			ApiClient.GetActiveArtList(mAppContext, page, "" + et_content_person.getText(), mAid, evaluateType1, evaluateType2, handler);
		}else{
			ApiClient.GetActiveArtList(mAppContext, page, "" + et_content.getText(), mAid, evaluateType1, evaluateType2, handler);
		}
	}

	/**
	 * Sends the first list request, with the person search text and the current filters, to
	 * handlerIsEvaluate, and the news request for mAid to handler2. Both reuse progressDialog, so
	 * whichever reply comes first dismisses it.
	 */
	public void initDataIsEvaluate(int page) {
		ApiClient.GetActiveArtList(mAppContext, page, "" + et_content_person.getText(), mAid, evaluateType1, evaluateType2, handlerIsEvaluate);
		Map<String,String> map = new HashMap<>();
		map.put("id",mAid);
		ApiClient.GetGetActivityNewsList(mContext,handler2,map,"");
	}

	/**
	 * Shows a new progress dialog, empties the list at once, resets paging to page 1 and reloads,
	 * then hides the keyboard of the visible search field.
	 */
	private void search() {
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
				R.string.loading);
		mList.clear();
		mAdapter.notifyDataSetChanged();
		isLoadMoreData = false;
		mCurrentPage = 1;
		initData(1);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (ll_search.getVisibility() == View.GONE){
			imm.hideSoftInputFromWindow(et_content_person.getWindowToken(), 0);
		}else {
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
		}
	}

	/**
	 * Only empties the input; no reply request is made here.
	 */
	@Override
	public void onClickSendButton(Editable content) {
		content.clear();

	}

	@Override
	public void onClickFlagButton() {

	}

	/**
	 * Called from the injected iv_pen click. It makes the same role choice as the pen_tv_1 case in
	 * onClick.
	 */
	public void post() {
		if (mUser.getRoleId()==16) {
			ActivitysPublishActivity.start(mContext,mAid,mAidTitle,ADD_TREASURE_RESULT);
		}else{
			ArtPublishActivityNew.start(mContext,mAid,mAidTitle,ADD_TREASURE_RESULT);
		}
	}

	/**
	 * true always hides the panel, drops mReplyBean and hides the keyboards. false toggles: it
	 * opens the panel if hidden, and otherwise closes it the same way true does.
	 */
	protected void toggleReplayLayout(boolean state){
		if(state){
			mReplyBean = null;
			if(emojiFragment != null){
				emojiFragment.hideAllKeyBoard();
			}
			mReplyLayout.setVisibility(View.GONE);
		}else{
			if(mReplyLayout.getVisibility() == View.GONE){
				mReplyLayout.setVisibility(View.VISIBLE);
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				// The soft keyboard is requested 308 ms later on the main thread, after the panel
				// is visible and the field has focus.
				mReplyLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
					}
				}, 308);
			}else{
				mReplyBean = null;
				emojiFragment.hideAllKeyBoard();
				mReplyLayout.setVisibility(View.GONE);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// From the detail screen, result code 1001 removes the row at the returned position.
		// RESULT_OK removes it only when treasure is present and isRemove is true. Missing or
		// out-of-range positions change nothing; for example, position 4 with three rows is
		// ignored.
		switch (requestCode) {
			case TREASURE_DETAIL_RESULT:
				if (resultCode == 1001) {
					if (data.hasExtra("position")) {
						int bbsPos = data.getIntExtra("position", -1);
						if (bbsPos >= 0 && bbsPos < mList.size()) {
							mList.remove(bbsPos);
							mAdapter.notifyDataSetChanged();
						}
					}

				} else if (resultCode == RESULT_OK) {
					if (data.hasExtra("position") && data.hasExtra("treasure")) {
						int bbsPos = data.getIntExtra("position", -1);
						boolean isRemove = data.getBooleanExtra("isRemove", false);
						if (bbsPos >= 0 && bbsPos < mList.size()) {
							if (isRemove) {
								mList.remove(bbsPos);
								mAdapter.notifyDataSetChanged();
							}
						}
					}
				}
				break;
			case ADD_TREASURE_RESULT:
				// Any return with this request code reloads page 1 with the current search text
				// and filters.
				mCurrentPage = 1;
				initData(mCurrentPage);
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Does the same as search() but without the progress dialog; it is used for refreshes
	 * triggered through EventBus.
	 */
	private void search2() {
		mList.clear();
		mAdapter.notifyDataSetChanged();
		isLoadMoreData = false;
		mCurrentPage = 1;
		initData(1);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (ll_search.getVisibility() == View.GONE){
			imm.hideSoftInputFromWindow(et_content_person.getWindowToken(), 0);
		}else {
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
		}
	}

	/**
	 * Rewrites one visible row's time text from the raw time stored in its tv_time tag. Rows
	 * outside the visible range, and rows whose tag is not a BbsListAdapter.ViewHolder, are left
	 * alone.
	 */
	private void updateTime(int position) {
		int firstPoint = actualListView.getFirstVisiblePosition();
		int lastPoint = actualListView.getLastVisiblePosition();
		if(position < firstPoint || position > lastPoint){
			return;
		}
		// Child indexes count from the first visible row: position 5 with first visible 3 is child
		// 2.
		View view = actualListView.getChildAt(position - firstPoint);
		if(view.getTag() instanceof BbsListAdapter.ViewHolder){
			BbsListAdapter.ViewHolder holder = (BbsListAdapter.ViewHolder) view.getTag();
			String time = (String) holder.tv_time.getTag();
			holder.tv_time.setText(StringUtilsExt.parseJsonDate3(time));
		}
	}
}
