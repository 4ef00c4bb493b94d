/*
 * Lists shared records page by page in a pull-to-refresh list, under a header that holds a search
 * box, two filter menus and an activity banner. onCreate wires injected views, handlers, header
 * and adapter, then shows a progress dialog and loads page 1 through initData. ApiClient answers
 * by posting to one of three AppHandlers: handler fills mList (which the adapter reads),
 * comActivityHandler builds the banner, and joinedHandler routes a banner tap to an intro or list
 * screen. mCurrentPage and isLoadMoreData are shared between the refresh listener and handler, so
 * a failed or empty load-more can undo its page step. EventBus events, activity results and the
 * reply bar (emoji fragment plus replyBbs) also act on mList.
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

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BabyTreasureAdapter;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.adapter.LocalImageHolderView;
import com.solderio.home.adapter.NetworkLayoutHolderView;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.BabyTresureList;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.IsFirstActivity;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyTreasureReadActivity extends BaseFragmentActivity implements OnSendClickListener,View.OnClickListener{

	/**
	 * Request code for the publish screens started by post(); any result with it reloads page 1.
	 */
	protected static final int ADD_TREASURE_RESULT = 10111;
	/**
	 * Request code for the detail screen; its result removes or replaces one row in mList.
	 */
	protected static final int TREASURE_DETAIL_RESULT = 10110;
	private BabyTresureList mTresureList;
	private ListView actualListView;

	public TextView mTitleViewT;
	public PullToRefreshListView mPullRefreshListView;
	public RelativeLayout mReplyLayout;
	public ImageView iv_pen;
	private LinearLayout ll_search;
	private TextView tv_status1;
	private TextView tv_status2;
	private TextView tv_search;
	private EditText et_content;
	private Context mContext;
	private BabyTreasureAdapter mAdapter;
	/**
	 * 1-based. A pull from the footer increments it, and a failed or empty load-more undoes that;
	 * header pull, search, the reload events and returning from publish reset it to 1.
	 */
	private int mCurrentPage = 1;
	/**
	 * Set only by a footer pull; tells handler to append rather than replace, and lets error
	 * branches undo the page increment before clearing it.
	 */
	private boolean isLoadMoreData;
	/**
	 * Same list instance is handed to BabyTreasureAdapter, so every change here must be followed
	 * by notifyDataSetChanged.
	 */
	private List<BabyTreasure> mList = new ArrayList<BabyTreasure>();
	/**
	 * Record a reply is aimed at; set by the handler branch whose obj is a BabyTreasure and
	 * cleared whenever the reply bar hides.
	 */
	private BabyTreasure mReplyBean;
	private Handler handler;
	private View mHeardView;
	private RelativeLayout recent_actiivtys_rl;
	private AppHandler comActivityHandler;
	private ConvenientBanner mConvenientBanner;
	/**
	 * Banner pages, one map per activity whose ActivetyModule is "1", with keys imageUrl, url,
	 * title_item, StartTime, EndTime, Aid, ActivetyModule and Status.
	 */
	private List<Map<String, String>> topImagesData = new ArrayList<Map<String, String>>();
	/**
	 * Last banner JSON seen; an identical response skips rebuilding the banner.
	 */
	private String localTopImagesData = "";
	private KJEmojiFragment emojiFragment;
	private DialogFragment progressDialog;
	private String et_contentString;
	/**
	 * Filter values sent to GetArtList: -1 for all, 0 or 1 for the two menu choices.
	 */
	private int evaluateType1 = -1;
	private int evaluateType2 = -1;
	private AppHandler joinedHandler;
	/**
	 * Aid of the last tapped banner item; also the SharedPreferences key for its first-visit flag.
	 */
	private String mAid = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must exist before inject, handler must exist before the
		// adapter is built, and the header must be inflated before initPullRefreshView adds it and
		// initData reads its search box.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_treasure_read);
		mContext = this;
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		initHandler();
		initUI();
		initHeardView();
		initPullRefreshView();
		// Shown before the first load; the handlers dismiss it on their next message.
		progressDialog=DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag,R.string.loading);
		initData(mCurrentPage);
	}

	/**
	 * Inflates the list header and keeps its views in fields; the header is attached to the list
	 * later in initPullRefreshView.
	 */
	private void initHeardView() {
//		初始化headerview
		mHeardView=getLayoutInflater().inflate(R.layout.activity_baby_treasure_read_heard, null);
		recent_actiivtys_rl = (RelativeLayout) mHeardView.findViewById(R.id.recent_actiivtys_rl);
		ll_search = (LinearLayout) mHeardView.findViewById(R.id.ll_search);
		tv_status1 = (TextView) mHeardView.findViewById(R.id.tv_status1);
		tv_status2 = (TextView) mHeardView.findViewById(R.id.tv_status2);
		et_content = (EditText) mHeardView.findViewById(R.id.et_content);
		et_content.setText("");
		tv_search= (TextView) mHeardView.findViewById(R.id.tv_search);
		mConvenientBanner = (ConvenientBanner) mHeardView.findViewById(R.id.convenientBanner);

		tv_status1.setOnClickListener(this);
		tv_status2.setOnClickListener(this);
		tv_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_status1:
				evaluate1(tv_status1);
				break;
			case R.id.tv_status2:
				evaluate2(tv_status2);
				break;
			case R.id.tv_search:
				search();
				break;

		}
	}

	/**
	 * Pops up the first filter menu; each choice stores -1, 0 or 1 in evaluateType1, relabels the
	 * button and reruns search.
	 */
	public void evaluate1(View view) {
		PopupMenu popup_menu = new PopupMenu(mContext, view);
		MenuInflater menuInflater = popup_menu.getMenuInflater();
		menuInflater.inflate(R.menu.evaluate_pop_menu, popup_menu.getMenu());
		popup_menu.show();
		popup_menu.setOnMenuItemClickListener((item) -> {
			switch (item.getItemId()) {
				case R.id.all:
					evaluateType1=-1;
					tv_status1.setText("全部");
					search();
					break;
				case R.id.unevaluated:
					evaluateType1=0;
					tv_status1.setText("未评");
					search();
					break;
				case R.id.evaluated:
					evaluateType1=1;
					tv_status1.setText("已评");
					search();
					break;
			}
			return true;
		});
	}
	/**
	 * Same as evaluate1 but for the second filter, evaluateType2, with its own menu and labels.
	 */
	public void evaluate2(View view) {
		PopupMenu popup_menu = new PopupMenu(mContext, view);
		MenuInflater menuInflater = popup_menu.getMenuInflater();
		menuInflater.inflate(R.menu.evaluate_pop_menu2, popup_menu.getMenu());
		popup_menu.show();
		popup_menu.setOnMenuItemClickListener((item) -> {
			switch (item.getItemId()) {
				case R.id.all:
					evaluateType2=-1;
					tv_status2.setText("全部");
					search();
					break;
				case R.id.unevaluated:
					evaluateType2=0;
					tv_status2.setText("未获奖");
					search();
					break;
				case R.id.evaluated:
					evaluateType2=1;
					tv_status2.setText("已获奖");
					search();
					break;
			}
			return true;
		});
	}

	/**
	 * Clears the list at once so old rows vanish, reloads page 1 with the current keyword and
	 * filters, and hides the keyboard.
	 */
	private void search() {
		progressDialog=DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag,R.string.loading);
		mList.clear();
		mAdapter.notifyDataSetChanged();
		initData(1);
		mCurrentPage = 1;
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_content.getWindowToken() , 0);
	}

	@Override
	protected void onDestroy() {
		// Balances the register call in onCreate so the bus stops delivering to a finished
		// activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent textViewClickEvent) {
		// Only events posted from an instance of this same class are handled; the position indexes
		// mList directly, with no header offset.
		if (textViewClickEvent.getContext().getClass().equals(mContext.getClass())) {
			Intent mIntent = new Intent(mContext,
					BabyTreasureActivityDetailActivity.class);
			mIntent.putExtra("treasure", (mList.get(textViewClickEvent.getPosition())));
			mIntent.putExtra("position", textViewClickEvent.getPosition());
			mIntent.putExtra("mFromClassName", "BabyTreasureReadActivity");
			startActivityForResult(mIntent, TREASURE_DETAIL_RESULT);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView2(ClickEventBean clickEventBean) {
		// Reload from page 1 when the event names ActivitysListActivity.
		if (clickEventBean.getmClassName().equals("ActivitysListActivity")) {
			mCurrentPage = 1;
			isLoadMoreData = false;
			mList.clear();
			mAdapter.notifyDataSetChanged();
			initData(1);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishActivity(MyEvent myEvent) {
		// Same full reload as clickTextView2, triggered by a MyEvent flagged isArtChangeNew.
		if (myEvent.isArtChangeNew()) {
			mCurrentPage = 1;
			isLoadMoreData = false;
			mList.clear();
			mAdapter.notifyDataSetChanged();
			initData(1);
		}
	}

	private void initUI() {
		// iv_pen and mTitleViewT are set by ButterKnife.inject, so this must run after it.
		iv_pen.setVisibility(View.VISIBLE);
		mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
		emojiFragment = new KJEmojiFragment();
		// The emoji input fragment lives inside the reply bar container, which stays hidden until
		// a reply is started.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment).commit();
	}

	private void initPullRefreshView() {
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A header pull resets to page 1 and replaces the list; a footer pull
						// advances one page and appends.
						if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							mCurrentPage = 1;
							isLoadMoreData = false;
							initData(mCurrentPage);
						} else {
							mCurrentPage++;
							isLoadMoreData = true;
							initData(mCurrentPage);
						}
						// 设置最后更新时间
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
					}
				});
		// BOTH enables pulling from the header and from the footer.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent mIntent = new Intent(mContext,
						BabyTreasureActivityDetailActivity.class);
				// ListView positions count header rows, so subtracting 2 maps a row to its mList
				// index; the first data row at position 2 opens mList.get(0).
				mIntent.putExtra("treasure",
						mList.get(position - 2));
				mIntent.putExtra("position", position - 2);
				mIntent.putExtra("AidTitle","共同记录");
				mIntent.putExtra("mFromClassName", "BabyTreasureReadActivity");
				startActivityForResult(mIntent, TREASURE_DETAIL_RESULT);
			}
		});

		// Any scroll-state change closes the reply bar and refreshes the time label of the row
		// that was first visible at the last onScroll.
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int firstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				toggleReplayLayout(true);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateTime(firstVisibleItem);
					}
				});
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				this.firstVisibleItem = firstVisibleItem;
			}
		});

		mAdapter = new BabyTreasureAdapter(mContext, mList, mImageLoader,handler);
		// Added as non-selectable so taps on the header give no item click.
		mPullRefreshListView.getRefreshableView().addHeaderView(mHeardView, null, false);
		mPullRefreshListView.setAdapter(mAdapter);
	}

	private void initHandler() {
		// Every message dismisses the progress dialog and, unless a branch returns early, ends any
		// running pull-to-refresh.
		handler= new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:
						if (msg.obj instanceof BabyTresureList) {
							mTresureList = (BabyTresureList) msg.obj;
							if (isLoadMoreData) {
								isLoadMoreData = false;
								// On load-more the new page is appended; an empty page steps
								// mCurrentPage back so the next footer pull asks for the same page
								// again.
								mList.addAll(mTresureList.getList());
								if(mTresureList.getList().isEmpty()){
									mCurrentPage--;
									ToastUtils.show(mContext,
											"没有更多数据");
								}
							} else {
								// A non-load-more result replaces the whole list.
								mList.clear();
								mList.addAll(mTresureList.getList());
							}
							mAdapter.notifyDataSetChanged();
						}
						break;
					case 269484033:
						// A failed load-more undoes its page increment, e.g. page 3 back to 2.
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mCurrentPage--;
						}
						if (msg.obj != null) {
							ToastUtils.show(mContext, msg.obj + "");
							if (mPullRefreshListView != null
									&& mPullRefreshListView.isRefreshing()) {
								mPullRefreshListView.onRefreshComplete();
							}
							// Early return skips the shared refresh completion below and
							// super.dispatchMessage, hence the refresh completion just above.
							return;
						}
						ToastUtils.show(mContext, R.string.get_data_fail);
						break;
					case 285217025:
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mCurrentPage--;
						}
						ToastUtils.show(mContext, R.string.no_data);
						break;
					case 269484049:
						ToastUtils.show(mContext, "回复失败");
						break;
					case 269484048:
						ToastUtils.show(mContext, "回复成功");

						mAdapter.notifyDataSetChanged();
						toggleReplayLayout(true);
						break;
					// A BabyTreasure obj chooses the reply target and opens the reply bar.
					case 269549824:
						mReplyBean = (BabyTreasure) msg.obj;
						toggleReplayLayout(false);
						break;
				}

				if (mPullRefreshListView != null
						&& mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
		// Handles the join-state lookup from a banner tap and starts the next screen.
		joinedHandler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:

						IsFirstActivity isFirstActivity = (IsFirstActivity) msg.obj;
						boolean isfirst = isFirstActivity.isIsfirst();
						String aid = isFirstActivity.getAid();
						String status = isFirstActivity.getStatus();
						// Status "0" always opens the intro screen. Status "1" opens it only when
						// mAid is set, its stored flag is still true (the default) and isfirst is
						// set, then clears the flag so later taps go to the list. Any other case
						// opens ActivitysListActivity.
						if (status.equals("0")) {
							Intent intent = new Intent(mContext, IntroducedOfActivitys.class);
							intent.putExtra("Aid", ""+aid);
							intent.putExtra("status", ""+status);
							intent.putExtra("from", "BabyTreasureReadActivity");
							intent.putExtra("ActivetyModule", "1");
							mContext.startActivity(intent);
						} else if (status.equals("1")) {
							if (!mAid.equals("")) {
								boolean b = SharedPreferencesUtil.getBoolean(mAppContext, mAid, true);
								if (b && isfirst) {
									Intent intent = new Intent(mContext, IntroducedOfActivitys.class);
									intent.putExtra("Aid", ""+aid);
									intent.putExtra("status", ""+status);
									intent.putExtra("ActivetyModule", "1");
									mContext.startActivity(intent);
									SharedPreferencesUtil.saveBoolean(mAppContext, mAid, false);
								}else {
									Intent intent = new Intent(mContext, ActivitysListActivity.class);
									intent.putExtra("Aid", ""+aid);
									intent.putExtra("status", ""+status);
									mContext.startActivity(intent);
								}
							}else {
								Intent intent = new Intent(mContext, ActivitysListActivity.class);
								intent.putExtra("Aid", ""+aid);
								intent.putExtra("status", ""+status);
								mContext.startActivity(intent);
							}
						} else {
							Intent intent = new Intent(mContext, ActivitysListActivity.class);
							intent.putExtra("Aid", ""+aid);
							intent.putExtra("status", ""+status);
							mContext.startActivity(intent);
						}
						break;
					case 269484033:
						if (msg.obj != null) {
							ToastUtils.show(mContext, msg.obj + "");
							return;
						}
						ToastUtils.show(mContext, R.string.get_data_fail);
						break;
				}

				super.dispatchMessage(msg);
			}
		};
		// Builds the banner from the ActivityList JSON array; an empty or missing array, or a
		// failed request, hides the banner section.
		comActivityHandler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					case 269484032:
						try {
							JSONObject json = new JSONObject(msg.obj.toString());
							JSONArray activityList = json.optJSONArray("ActivityList");
							if (activityList != null && activityList.length() != 0) {
								recent_actiivtys_rl.setVisibility(View.VISIBLE);
								// Rebuilds only when the array text differs from the last one,
								// which avoids restarting the banner on every page 1 load.
								if (!localTopImagesData.equals(activityList.toString())) {
									localTopImagesData = activityList.toString();
									topImagesData.clear();
									if (mConvenientBanner != null) {
										mConvenientBanner.notifyDataSetChanged();
										Debug.e("notifyDataSetChanged","执行1");
									}
									for (int i=0; i<activityList.length(); i++) {
										if (activityList.optJSONObject(i).optString("ActivetyModule").equals("1")) {
											Map<String, String> map = new HashMap<String, String>();
											// URLs starting with http are kept, ones starting with
											// /Upload get URLs.IMAGE_HTTP_PREFIX put in front,
											// anything else is kept unchanged; "/Upload/a.jpg"
											// becomes IMAGE_HTTP_PREFIX + "/Upload/a.jpg".
											map.put("imageUrl", activityList.optJSONObject(i).optString("CoverImgUrl").startsWith("http") ? activityList.optJSONObject(i).optString("CoverImgUrl") : activityList.optJSONObject(i).optString("CoverImgUrl").startsWith("/Upload") ? URLs.IMAGE_HTTP_PREFIX + activityList.optJSONObject(i).optString("CoverImgUrl") : activityList.optJSONObject(i).optString("CoverImgUrl"));
											map.put("url", activityList.optJSONObject(i).optString("JumpUrl"));
											map.put("title_item", activityList.optJSONObject(i).optString("ActivetyName"));
											map.put("StartTime", activityList.optJSONObject(i).optString("StartTime"));
											map.put("EndTime", activityList.optJSONObject(i).optString("EedTime"));
											map.put("Aid", activityList.optJSONObject(i).optString("Aid"));
											map.put("ActivetyModule", "" + activityList.optJSONObject(i).optString("ActivetyModule"));
											map.put("Status", "" + activityList.optJSONObject(i).optInt("Status"));
											topImagesData.add(map);
										}
									}

									mConvenientBanner.setPages(
											new CBViewHolderCreator<NetworkLayoutHolderView>() {
												@Override
												public NetworkLayoutHolderView createHolder() {
													return new NetworkLayoutHolderView();
												}
											}, topImagesData)
											.setPointViewVisible(true)//设置指示器是否可见
											.startTurning(2000)
											.setPageIndicator(new int[]{R.drawable.hui, R.drawable.lan})
											.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
									if (mConvenientBanner != null) {
										mConvenientBanner.notifyDataSetChanged();
										Debug.e("notifyDataSetChanged","执行2");
									}
									// A single page is not looped; two or more pages loop.
									if (topImagesData.size() == 1) {
										mConvenientBanner.setCanLoop(false);
									}else {
										mConvenientBanner.setCanLoop(true);
									}
									mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(int position) {
											// The tapped item's Aid, status and module feed the
											// join lookup, whose answer goes to joinedHandler.
											Map<String, String> stringMap = topImagesData.get(position);
											mAid = stringMap.get("Aid");
											String status = stringMap.get("Status");
											String module = stringMap.get("ActivetyModule");
											Debug.e("Aid",mAid);
											ApiClient.GetIsJoinedActivity(mContext, joinedHandler , mAid,module,status,module);
										}
									});
								}
							}else {
								recent_actiivtys_rl.setVisibility(View.GONE);
								// Detaching and re-attaching the header and setting the adapter
								// again makes the list lay out the header with its banner section
								// hidden.
								mPullRefreshListView.getRefreshableView().removeHeaderView(mHeardView);
								mPullRefreshListView.getRefreshableView().addHeaderView(mHeardView, null, false);
								mPullRefreshListView.setAdapter(mAdapter);

								// Local list shadows the field mList and only holds the
								// placeholder image for the banner.
								List<Integer> mList = new ArrayList<>();
								mList.add(R.drawable.image_h_error);
								mConvenientBanner.setCanLoop(false);
								mConvenientBanner.setPages(
										new CBViewHolderCreator<LocalImageHolderView>() {
											@Override
											public LocalImageHolderView createHolder() {
												return new LocalImageHolderView();
											}
										}, mList);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case 269484033:
						recent_actiivtys_rl.setVisibility(View.GONE);
						mPullRefreshListView.getRefreshableView().removeHeaderView(mHeardView);
						mPullRefreshListView.getRefreshableView().addHeaderView(mHeardView, null, false);
						mPullRefreshListView.setAdapter(mAdapter);
						break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	public void back() {
		this.finish();
	}

	/**
	 * Reads the search box on every load, so paging keeps the current keyword. A page 1 load also
	 * refetches the banner data.
	 */
	public void initData(int mCurrentPageInt){
		String et_contentString = String.valueOf(et_content.getText());
		if (et_contentString == null) {
			this.et_contentString = "";
		}else {
			this.et_contentString = et_contentString;
		}
		ApiClient.GetArtList(mAppContext, mCurrentPageInt, this.et_contentString,"",evaluateType1,evaluateType2,0, handler);
		if (mCurrentPageInt == 1) {
			ApiClient.GetComActivityList(mAppContext, comActivityHandler);
		}
	}

	public void post() {
		// Role id 16 opens ActivitysPublishActivity, any other role ArtPublishActivityNew; both
		// pass ADD_TREASURE_RESULT.
		if (mUser.getRoleId() == 16) {
			ActivitysPublishActivity.start(mContext, "", "共同记录", ADD_TREASURE_RESULT);

		}else {

			ArtPublishActivityNew.start(mContext, "", "共同记录", ADD_TREASURE_RESULT);
		}
	}

	/**
	 * Builds a Comment of type 5 from the current user and sends it for mReplyBean; the result
	 * arrives at handler as a success or failure toast.
	 */
	public void replyBbs(final String content) {
		String newContent = content + " ";
		// Text that is empty or only whitespace stays blank after the appended space and is
		// rejected.
		if (StringUtils.isBlank(newContent)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		// mReplyBean is null unless a reply was opened by the handler and not closed since.
		if (mReplyBean == null) {
			ToastUtils.show(mContext, "回复失败");
			return;
		}
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(newContent);
		comment.setType(5);
		final String timeZone = TimeUtils
				.getCurrentTimeInString(new SimpleDateFormat("Z"));
		comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"
				+ timeZone + ")/");
		ApiClient.AddComment(mAppContext, mReplyBean, comment, handler);
	}

	/**
	 * forceHide true always closes the bar and drops the reply target; false toggles, opening it
	 * with focus on the input or closing it if already open.
	 */
	protected void toggleReplayLayout(boolean forceHide) {
		if (forceHide == true) {
			mReplyBean = null;
			if (emojiFragment != null) {
				emojiFragment.hideAllKeyBoard();
			}
			mReplyLayout.setVisibility(View.GONE);
		} else {
			if (mReplyLayout.getVisibility() == View.GONE) {// show reply
				mReplyLayout.setVisibility(View.VISIBLE);
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				// The keyboard is requested from a Timer after 308 ms, after the bar has been made
				// visible and focused.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
					}
				}, 308);
			} else {
				mReplyBean = null;
				emojiFragment.hideAllKeyBoard();
				mReplyLayout.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public void onClickSendButton(Editable text) {
		// Clears the input after the reply is sent, whatever its outcome.
		replyBbs(text.toString());
		text.clear();
	}

	@Override
	public void onClickFlagButton() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case TREASURE_DETAIL_RESULT:
				// Result code 1001 removes the row at the returned position; RESULT_OK replaces it
				// with the returned treasure. Out-of-range positions are ignored.
				if (resultCode == 1001) {
					if (data.hasExtra("position")) {
						int position = data.getIntExtra("position", -1);
						if (position >= 0 && position < mList.size()) {
							mList.remove(position);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else if (resultCode == RESULT_OK) {
					if (data.hasExtra("position") && data.hasExtra("treasure")) {
						int position = data.getIntExtra("position", -1);
						BabyTreasure t = (BabyTreasure) data
								.getSerializableExtra("treasure");
						if (position >= 0 && position < mList.size()) {
							mList.remove(position);
							mList.add(position, t);
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			// Reloads page 1 for this request code without checking resultCode.
			case ADD_TREASURE_RESULT: {
				mCurrentPage=1;
				initData(mCurrentPage);
				break;
			}
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

//	更新listView
	private void updateTime(int firstVisibleItem) {
		// Converts the adapter position to a child index by subtracting the first visible
		// position, e.g. item 5 with first visible 5 gives child 0; positions off screen are
		// skipped.
		int firstVisiblePosition = actualListView.getFirstVisiblePosition();
		int lastVisiblePosition = actualListView.getLastVisiblePosition();
        /* 判断position是否在当前屏幕 */
		if (firstVisibleItem >= firstVisiblePosition && firstVisibleItem <= lastVisiblePosition) {
			// 得到指定该Position对应的View
			View view = actualListView.getChildAt(firstVisibleItem - firstVisiblePosition);
			Object tag = view.getTag();
			// Only rows whose tag is a BbsListAdapter.ViewHolder get their time text reformatted
			// from the raw date kept in tv_time's tag.
			if (tag instanceof BbsListAdapter.ViewHolder) {
				BbsListAdapter.ViewHolder holder = (BbsListAdapter.ViewHolder) tag;
				String mCurrentDate = (String) holder.tv_time.getTag();
				holder.tv_time.setText(StringUtilsExt.parseJsonDate3(mCurrentDate));
			}
		}
	}
}
