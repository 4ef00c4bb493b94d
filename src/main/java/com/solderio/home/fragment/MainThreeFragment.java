/*
 * Shows the feed screen. A header holds a banner or title image, a category strip, three tabs, a
 * message-count bar and an optional scrolling danmaku view, and below it sits a pull-to-refresh
 * list of NaughtyCircle posts. Requests go through ApiClient, and the answers come back as
 * Messages to three AppHandlers built in onAttach. mList is shared by the adapter, the tab clicks,
 * the list clicks and onActivityResult. isLoadMoreData and mCurrentPage tell the list reply
 * whether to append a page or replace the list. onAttach must run before onCreateView so the
 * handlers exist, and ButterKnife injection must come before initHeader, which adds the header to
 * mListView.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysListActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.NaughtyCircleAna;
import com.solderio.home.activity.NaughtyCircleAnaDetailActivity;
import com.solderio.home.activity.NaughtyCircleNewMsgListActivity;
import com.solderio.home.activity.NaughtyCirclePublishActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.adapter.HorizontalScrollViewAdapter;
import com.solderio.home.adapter.LocalImageHolderView;
import com.solderio.home.adapter.NaughtyCircleListAdapter;
import com.solderio.home.adapter.NetworkImageHolderView;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.Danmaku;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.MyHorizontalScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调皮圈
 */
public class MainThreeFragment extends BaseFragment implements MainActivity.OnMainListener {

	public static final String MAINTHREEFRAGMENT_NEW_MES = "MainThreeFragment_new_mes";
	/**
	 * Message code for the danmaku loop. updateDanmaku posts it, and the handler's DANMAKU case
	 * consumes it and posts the next one.
	 */
	private static final int DANMAKU = 4253;
	/**
	 * Request code for the detail screen; onActivityResult acts only on results carrying it.
	 */
	protected static final int NAUGHTY_CIRCLE_DETAIL_RESULT = 10001;
	/**
	 * Shown by initData and dismissed by the handlers on list replies, error codes, the permission
	 * reply and the banner reply.
	 */
	private DialogFragment progressDialog;
	// 列表数据
	private NaughtyCircleList mNaughtyCircleList;
	// 内容列表
	private List<NaughtyCircle> mList;
	private ListView actualListView;
	// 滚动栏记录变量
	public static HashMap<Integer, Boolean> isselected;
	// 分类标题和指示线
	private TextView[] arrTitle = null;
	private ImageView[] arr_lines = null;
	private LinearLayout layout_container;
	// 分类基本信息的集合
	private List<NaughtyCircleMenu> mMenuList;
	// Fragment 视图区域
	private View view;
	// Listview
	public PullToRefreshListView mListView;
	public RelativeLayout mTitleLayout;
	// adapter
	private NaughtyCircleListAdapter mAdapter;
	// 当前页头像
	public CircularImage mAvatarView;
	private Context mContext;

	private ImageView iv_publish;
	public ImageView iv_pen;

	// 当前页数
	private int mCurrentPage;
	// 是否加载更多数据
	private boolean isLoadMoreData;

	private View mHeaderLayout;
	private AppContext mAppContext;
	/**
	 * MainActivity's handler. It is passed to the list adapter and receives a code on each list
	 * scroll-state change.
	 */
	private Handler mActivityHandler;

	// 轮播图
	private ConvenientBanner convenientBanner;

	// 图片的url地址
	private List<Map<String, String>> topImagesData;

	// 中间滚动控件
	private MyHorizontalScrollView mHorizontalListView;


	private ImageView iv_choose3;
	// 通灵
	private TextView mTongLingView;
	// 标题栏背景
	private RelativeLayout rl_title_bg;

	// 当前选中的分类
	private int type = 0;

	// 是否允许发布宝贝分享
	private boolean IsAllowAddBabyShare = false;

	/**
	 * Last banner JSON array as text. handler3 rebuilds the banner pages only when a reply's array
	 * text differs from it.
	 */
	private String localTopImagesData = "";
	/**
	 * handler serves the menu, list, message-count, lottery-reply and danmaku codes; handler2
	 * serves the publish permission; handler3 serves the banner images.
	 */
	private Handler handler,handler2,handler3;

	/**
	 * 滚动弹幕
	 */
	private List<Danmaku> danmakuList = new ArrayList<Danmaku>();
	/**
	 * 滚动弹幕
	 */
	private DanmakuView mDanmakuView;
	// 是否显示弹幕
	private boolean showDanmaku;
	// 滚动弹幕轮回
	private int danmakuPosition;
	// 弹幕解析器
	private BaseDanmakuParser parser;
	// 弹幕上下文
	private DanmakuContext mDanmakuContext;
	// 第一次show 弹幕
	private boolean isFirstShowDanmaku = true;

	/**
	 * 消息的数量
	 */
	private TextView tv_notice;
	private RelativeLayout rl_count;
	private CircularImage headpic_notice;

	/**
	 * Latest unread count from initNewMsgCount, passed on to the new-message list when rl_count is
	 * tapped.
	 */
	private int count;

	/**
	 * The handlers are built here, before onCreateView sends requests that reply to them. The cast
	 * means the fragment can only attach to a MainActivity; any other host throws
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
		mAppContext = (AppContext) mContext.getApplicationContext();
		initHandler();
		// 获取Activity的handler
		mActivityHandler = ((MainActivity) activity).getHandler();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new ArrayList<NaughtyCircle>();
		isLoadMoreData = false;
		mCurrentPage = 1;

		// This parser yields an empty collection, so nothing is loaded up front. Every danmaku
		// comes from the server list and is added one at a time by the DANMAKU loop.
		parser = new BaseDanmakuParser() {
			@Override
			protected IDanmakus parse() {
				return new Danmakus();
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 调皮圈
		view = inflater.inflate(R.layout.fragment_mainthree, container, false);
		// Must come before initHeader, which adds the header to the injected mListView.
		ButterKnife.inject(this, view);
		// 注册事件订阅者
		EventBus.getDefault().register(this);

		// A fresh map is made each time the view is built, and initTab fills entries 0 to 2 right
		// after.
		isselected = new HashMap<Integer, Boolean>();
		// 初始化头信息
		initHeader();

		initHeaderData();
		// 初始化列表数据
		initData(1, 0);

		// 判断当前用户是否有发布权限
		ApiClient.IsAllowAddBabyShare(mContext, handler2);


		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Danmaku is set up only for MenuStyle 1. With any other style mDanmakuView is never
		// prepared, so the isPrepared checks in onResume, onPause and refresh skip it.
		if (ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 1) {
			initDanmaku();
		}
	}

	/**
	 * 接收到被点击的textview后的回调方法
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) // ThreadMode 设置为主线程
	public void clickTextView(TextViewClickEvent event) {
		// Acts only on events whose context has the same class as this fragment's host, and only
		// for module "taoqiquan". The event position indexes mList directly, unlike the list
		// click, which subtracts two rows.
		boolean isTure = event.getContext().getClass().equals(mContext.getClass());
		Debug.e("equals", isTure + "");
		if (isTure) {
			if (event.getModuName().equals("taoqiquan")) {
				Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("detail", mList.get(event.getPosition()));
				bundle.putInt("position", event.getPosition());
				bundle.putString("class", this.getClass().getName());
				intent.putExtras(bundle);
				startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
			}
		}

	}

	@Override
	public void onDestroyView() {
		// Pairs with register in onCreateView. EventBus throws if the same subscriber registers
		// twice, so a rebuilt view would fail without this.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The banner turns every 5000 ms while the fragment is resumed; onPause stops it.
		convenientBanner.startTurning(5000);
		mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));

		// The reply reaches handler as an Integer and updates rl_count.
		initNewMsgCount();
		mImageLoader.displayImage(mUser.getAvatarImg(), headpic_notice, mAppContext.getOptions(1));

		// Role 16 shows the publish controls and the two extra entries. The IsAllowAddBabyShare
		// check below then sets iv_publish and iv_pen again, so for those two views only the
		// permission decides.
		if (mUser.getRoleId() == 16) {
			iv_publish.setVisibility(View.VISIBLE);
			iv_pen.setVisibility(View.VISIBLE);
			mTongLingView.setVisibility(View.VISIBLE);
			iv_choose3.setVisibility(View.VISIBLE);
		} else {
			iv_publish.setVisibility(View.GONE);
			iv_pen.setVisibility(View.GONE);
			mTongLingView.setVisibility(View.GONE);
			iv_choose3.setVisibility(View.GONE);
		}

		if (IsAllowAddBabyShare) {
			iv_publish.setVisibility(View.VISIBLE);
			iv_pen.setVisibility(View.VISIBLE);
		} else {
			iv_publish.setVisibility(View.GONE);
			iv_pen.setVisibility(View.GONE);
		}

		// 如果是从发布页面回来，刷新当前数据
		SharedPreferences sp = getActivity().getSharedPreferences("Options", Context.MODE_PRIVATE);
		// The flag is cleared as it is read, so the extra refresh after publishing happens once.
		if (sp.getBoolean("isShareToNaughtyCircle", false)) {
			sp.edit().putBoolean("isShareToNaughtyCircle", false).commit();
			// 刷新调皮圈
			ApiClient.getNaughtyCircleList(mAppContext, 1, type, handler);
		}
		// 弹幕
		if (danmakuList != null && !danmakuList.isEmpty() && mDanmakuView != null && mDanmakuView.isPrepared()) {
			// Restarts the loop. Any pending DANMAKU message is dropped first so two chains never
			// run at once, then the next item is posted and the list is fetched again.
			showDanmaku = true;
			mDanmakuView.resume();
			handler.removeMessages(DANMAKU);
			updateDanmaku();
			ApiClient.getBarrageList(2,handler);
		}
		// 刷新调皮圈
		mCurrentPage = 1;
		// Every resume reloads page 1 of the current tab. Because isLoadMoreData is false, the
		// reply replaces mList.
		isLoadMoreData = false;
		ApiClient.getNaughtyCircleList(mAppContext, 1, type, handler);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing showDanmaku makes the next DANMAKU message add nothing and post no follow-up,
		// which ends the loop until onResume.
		convenientBanner.stopTurning();
		// 弹幕
		if (mDanmakuView != null && mDanmakuView.isPrepared()) {
			mDanmakuView.pause();
			showDanmaku = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared before release, so a DANMAKU message still queued skips the view, which is set
		// to null just below.
		showDanmaku = false;
		if (mDanmakuView != null) {
			mDanmakuView.release();
			mDanmakuView = null;
		}
	}

	private void initHandler() {
		// One handler serves several requests, told apart by msg.what. Code 269484032 carries
		// either a NaughtyCircleList or an Integer count, and the type of obj picks the branch.
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// 调皮圈分类菜单
				case 269549568:
					if (msg.obj instanceof List<?>) {
						// The menu list is kept so the strip's click can look up the tapped
						// position and open NaughtyCircleAna with that menu.
						mMenuList = (List<NaughtyCircleMenu>) msg.obj;
						HorizontalScrollViewAdapter mAdapter = new HorizontalScrollViewAdapter(mContext, mMenuList,
								mImageLoader);
						mHorizontalListView.initDatas(mAdapter);

						mHorizontalListView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
							@Override
							public void onClick(View view, int pos) {
								NaughtyCircleMenu menu = mMenuList.get(pos);
								Intent intent = new Intent(mContext, NaughtyCircleAna.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("menu", menu);
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});

					}
					break;
				// 调皮圈列表信息 - 主表，或新消息数量
				case 269484032:
					if (msg.obj instanceof NaughtyCircleList) {
						dismissDialog(progressDialog);
						mNaughtyCircleList = (NaughtyCircleList) msg.obj;
						List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
						// A pull-up sets isLoadMoreData, and its page is appended. Any other reply
						// replaces mList. If mList is empty when a reply arrives (the first load,
						// or after a tab tap cleared it), a new adapter is set and the pull
						// listeners are attached again; otherwise the existing adapter is only
						// notified.
						if (isLoadMoreData) {
							// 加载更多数据
							isLoadMoreData = false;
							mList.addAll(mNaughtyCircleList.getList());
							mAdapter.notifyDataSetChanged();
						} else {
							// 刷新数据
							if (mList.size() > 0) {
								mList.clear();
								mList.addAll(mNaughtyCircleList.getList());
								mAdapter.notifyDataSetChanged();
							} else {
								mList.clear();
								mList.addAll(mNaughtyCircleList.getList());
								mAdapter = new NaughtyCircleListAdapter(mContext, mList, mImageLoader, mActivityHandler);
								mListView.setAdapter(mAdapter);
								initPullRefreshView();
							}
						}
					} else if (msg.obj instanceof Integer){
						// Zero hides rl_count; any other value shows it with the count, so 3 gives
						// "您收到3条信息".
						count = (Integer)msg.obj;
						if ((Integer)msg.obj != 0){
							rl_count.setVisibility(View.VISIBLE);
							tv_notice.setText("您收到"+count+"条信息");
						}else {
							rl_count.setVisibility(View.GONE);
						}
					}
					break;
				case 20481:
					// Fetches the danmaku list again and shows a LotteryFragment with the text
					// "回复成功".
					ApiClient.getBarrageList(2,handler);
					LotteryFragment.newInstance("回复成功").show(getActivity().getFragmentManager(),"");
					break;
				case 20482:

					break;
				//	取消加载对话框
				case 269484033:
					// Error code: only the loading dialog is dismissed.
					dismissDialog(progressDialog);

					break;
				case 4352:
					dismissDialog(progressDialog);

					break;
				case DANMAKU:
					// Each message adds the text from updateDanmaku as a right-to-left scrolling
					// item at the view's current time, then advances and wraps the position. With
					// three items the position runs 0, 1, 2, 0, and so on. Nothing is posted again
					// while showDanmaku is false.
					if (showDanmaku) {
						BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
						danmaku.text = "" + msg.obj;
						danmaku.padding = 5;
						danmaku.textSize = DensityUtils.sp2px(mContext, 15);
						danmaku.textColor = Color.WHITE;
						danmaku.duration.setFactor(3.0f);
						danmaku.setTime(mDanmakuView.getCurrentTime());
						mDanmakuView.addDanmaku(danmaku);
						int length = danmakuList.size();
						if (danmakuPosition == length - 1) {
							danmakuPosition = 0;
						} else {
							danmakuPosition++;
						}
						updateDanmaku();
					}

					break;
				// 弹幕列表
				case 4101:
					try {
						JSONArray jsonArray = new JSONArray(msg.obj.toString());
						// An empty array changes nothing, so any running loop keeps the old list.
						// The first non-empty list starts the view; later ones clear the old items
						// and the screen before refilling. The position is reset to 0 and any
						// pending DANMAKU message is removed, so only one chain runs.
						if (jsonArray.length() != 0) {
							if (isFirstShowDanmaku) {
								isFirstShowDanmaku = false;
								mDanmakuView.start();
							}else{
								danmakuList.clear();
								mDanmakuView.clearDanmakusOnScreen();
							}
								for (int i = 0; i < jsonArray.length(); i++) {
									Danmaku danmaku = new Danmaku();
									danmaku.setPostsId(jsonArray.optJSONObject(i).optInt("PostsId"));
									danmaku.setTittle(jsonArray.optJSONObject(i).optString("Tittle"));
									danmaku.setMessage(jsonArray.optJSONObject(i).optString("Message"));
									danmakuList.add(danmaku);
								}
							danmakuPosition = 0;
							handler.removeMessages(DANMAKU);
							updateDanmaku();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

				}
				// Runs after every message code, so a pull refresh ends even on errors or
				// unrelated replies.
				if (mListView.isRefreshing()) {
					mListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
		handler2 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what){
					case 269484032:
						// The value is kept as well as applied, because onResume applies it again
						// to iv_publish and iv_pen.
						IsAllowAddBabyShare= (Boolean) msg.obj;
						if (IsAllowAddBabyShare){
							// 允许发布宝贝分享
							iv_publish.setVisibility(View.VISIBLE);
							iv_pen.setVisibility(View.VISIBLE);
						} else {
							iv_publish.setVisibility(View.GONE);
							iv_pen.setVisibility(View.GONE);
						}
						break;
				}

				super.dispatchMessage(msg);
			}
		};
		handler3 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
					case 269484032:
						// Marks that a banner reply has arrived, which lets refresh() fetch the
						// images again later.
						flag =true;
						try {
							JSONObject ImgUrlListJson = new JSONObject(msg.obj.toString());
							JSONArray ImgUrlListJsonArray = ImgUrlListJson.optJSONArray("TaoQ");
							if (ImgUrlListJsonArray!=null&&ImgUrlListJsonArray.length()!=0){
								// An unchanged array skips the rebuild, so repeated refreshes do
								// not reset the banner.
								if (!localTopImagesData.equals(ImgUrlListJsonArray.toString())) {
									localTopImagesData = ImgUrlListJsonArray.toString();
									topImagesData.clear();

									if (convenientBanner != null){
										convenientBanner.notifyDataSetChanged();
										Debug.e("notifyDataSetChanged","执行1");
									}
									for (int i = 0; i < ImgUrlListJsonArray.length(); i++) {
										HashMap<String,String> map = new HashMap<String, String>();
										map.put("imageUrl", ImgUrlListJsonArray.optJSONObject(i).optString("ImgUrl"));
										map.put("url", ImgUrlListJsonArray.optJSONObject(i).optString("JumpUrl"));
										map.put("type", ImgUrlListJsonArray.optJSONObject(i).optString("type"));
										map.put("Aid", ImgUrlListJsonArray.optJSONObject(i).optString("Aid"));
										map.put("Status", ImgUrlListJsonArray.optJSONObject(i).optString("Status"));
										topImagesData.add(map);
									}

									// Pages here turn every 2000 ms; onResume later restarts
									// turning at 5000 ms.
									convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
										@Override
										public NetworkImageHolderView createHolder() {
											return new NetworkImageHolderView();
										}
									},topImagesData).setPointViewVisible(true).startTurning(2000).setPageIndicator(new int[]{R.drawable.hui, R.drawable.lan}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

									if (convenientBanner != null){
										Debug.e("notifyDataSetChanged","执行2");
										convenientBanner.notifyDataSetChanged();
									}

									// A single image disables looping; two or more images loop.
									if (topImagesData.size()==1){
										convenientBanner.setCanLoop(false);
									}else {
										convenientBanner.setCanLoop(true);
									}

									convenientBanner.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(int i) {
											// Type "0" opens the url in ResourceShowActivity. Type
											// "1" opens ActivitysListActivity with Aid and Status.
											// Any other type falls back to the url. An empty url
											// opens nothing.
											if (topImagesData.get(i).get("type").equals("0")){
												if (!topImagesData.get(i).get("url").isEmpty()) {
													Intent intent = new Intent(mContext, ResourceShowActivity.class);
													intent.putExtra("url", topImagesData.get(i).get("url"));
													mContext.startActivity(intent);
												}
											}else {
												if (!topImagesData.get(i).get("type").isEmpty()
														&& topImagesData.get(i).get("type").equals("1")){
													Intent intent = new Intent(mContext, ActivitysListActivity.class);
													intent.putExtra("Aid",topImagesData.get(i).get("Aid"));
													intent.putExtra("status",topImagesData.get(i).get("Status"));
													mContext.startActivity(intent);
												}else {
													if (!topImagesData.get(i).get("url").isEmpty()) {
														Intent intent = new Intent(mContext, ResourceShowActivity.class);
														intent.putExtra("url", topImagesData.get(i).get("url"));
														mContext.startActivity(intent);
													}
												}
											}

										}
									});

								}
							}else {
								// A missing or empty "TaoQ" array shows a single local image with
								// looping off.
								List<Integer> data = new ArrayList<>();
								data.add(R.drawable.naughty_bg);
								convenientBanner.setCanLoop(false);
								convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
									@Override
									public LocalImageHolderView createHolder() {
										return new LocalImageHolderView();
									}
								},data);
							}


						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
				}

				super.dispatchMessage(msg);
			}
		};
	}

	private void initHeader() {
		// The header views are found here rather than through ButterKnife, because the header is a
		// separate inflated layout.
		mHeaderLayout = LayoutInflater.from(mContext).inflate(R.layout.three_header_layout, null);
		rl_title_bg = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_title_bg);
		iv_publish = (ImageView) mHeaderLayout.findViewById(R.id.iv_publish);
		mTongLingView = (TextView) mHeaderLayout.findViewById(R.id.tv_draft);
		iv_choose3 = (ImageView) mHeaderLayout.findViewById(R.id.iv_choose3);
		mHorizontalListView = (MyHorizontalScrollView) mHeaderLayout.findViewById(R.id.horizontalListView);
		mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.img_headpic);
		mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));

		topImagesData= new ArrayList<Map<String, String>>();
		convenientBanner= (ConvenientBanner) mHeaderLayout.findViewById(R.id.convenientBanner);
		//滚动弹幕
		mDanmakuView = (DanmakuView) mHeaderLayout.findViewById(R.id.three_danmaku);

		tv_notice = (TextView) mHeaderLayout.findViewById(R.id.tv_notice);

		rl_count = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_count);

		headpic_notice = (CircularImage) mHeaderLayout.findViewById(R.id.headpic_notice);
		initTab();
		// Passing false for selectable keeps the header from firing item clicks. It is one of the
		// rows the list click skips with position - 2.
		mListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);

		rl_count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NaughtyCircleNewMsgListActivity.class);
				intent.putExtra("count",count);
				startActivity(intent);
			}
		});


		// MenuStyle 0 shows the banner and requests its images. Any other style shows the title
		// image and wires its click and the publish icon instead.
		if (ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0) {
			rl_title_bg.setVisibility(View.GONE);
			convenientBanner.setVisibility(View.VISIBLE);
			ApiClient.getTaoImgs(mAppContext,handler3);
		}else {
			rl_title_bg.setVisibility(View.VISIBLE);
			convenientBanner.setVisibility(View.GONE);
			rl_title_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Does nothing until the menu reply has filled mMenuList. Then it opens the
					// first menu whose id is NAUGHTY_CIRCLE_TYPE_YEAR.
					if (mMenuList == null) {
						return;
					}
					for(NaughtyCircleMenu menu : mMenuList) {
						if(menu.getId() == URLs.NAUGHTY_CIRCLE_TYPE_YEAR) {
							Intent intent = new Intent(mContext, NaughtyCircleAna.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("menu", menu);
							intent.putExtras(bundle);
							startActivity(intent);
							break;
						}
					}
				}
			});
			iv_publish.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("title", "淘气圈");
					bundle.putInt("selectedId", URLs.NAUGHTY_CIRCLE_TYPE_YEAR);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});


		}
	}

	/**
	 * The prepared() callback starts the flow: it sets showDanmaku and requests the list, and the
	 * reply with code 4101 starts the view and the loop. At most 10 items show at once, and true
	 * is passed for right-to-left scrolling and bottom-fixed items to preventOverlapping.
	 */
	private void initDanmaku() {
		// 弹幕
		mDanmakuView.enableDanmakuDrawingCache(true);
		mDanmakuView.setCallback(new DrawHandler.Callback() {
			@Override
			public void prepared() {
				//开始显示弹幕
				showDanmaku = true;
				ApiClient.getBarrageList(2,handler);

			}

			@Override
			public void updateTimer(DanmakuTimer timer){
			}
			@Override
			public void danmakuShown(BaseDanmaku danmaku) {
			}
			@Override
			public void drawingFinished() {
			}

		});

		mDanmakuContext = DanmakuContext.create();
		mDanmakuContext.setScrollSpeedFactor(3);
		mDanmakuContext.maximumNumsInScreen = 10;
		HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
		overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
		overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);
		mDanmakuContext.preventOverlapping(overlappingEnablePair);
		mDanmakuView.prepare(parser, mDanmakuContext);
	}

	/**
	 * Precondition: danmakuList is non-empty and danmakuPosition lies inside it, which every
	 * caller ensures by checking or refilling the list first. The delay is random, from 0 to 999
	 * ms.
	 */
	private void updateDanmaku() {
		//发送下一条弹幕
		Message msg = new Message();
		msg.what = DANMAKU;
		msg.obj = danmakuList.get(danmakuPosition).getMessage();
		//发送随机时间
		Random random = new Random();
		int ms = random.nextInt(1000);
		handler.sendMessageDelayed(msg, ms);
	}

	// 在ListView中加载表格数据
	private void initPullRefreshView() {
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pulling from the top resets to page 1 so the reply replaces the list, and also
				// calls refresh(). Pulling from the bottom increments mCurrentPage and sets
				// isLoadMoreData so the reply appends; after two pull-ups, page 3 is requested.
				if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					mCurrentPage = 1;
					isLoadMoreData = false;
					ApiClient.getNaughtyCircleList(mAppContext, 1, type, handler);
					refresh();
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					ApiClient.getNaughtyCircleList(mAppContext, mCurrentPage, type, handler);
				}
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 更新说明
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		// 设置更新模式
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mListView.getRefreshableView();
		// 设置ListView项目的点击监听器
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
				Bundle bundle = new Bundle();
				// The list rows include two rows above the first item, one of which is
				// mHeaderLayout, so position 2 maps to mList index 0.
				bundle.putSerializable("detail", mList.get(position - 2));
				bundle.putInt("position", position - 2);
				bundle.putString("class", this.getClass().getName());
				intent.putExtras(bundle);
				startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 发给MainActivity
				mActivityHandler.sendEmptyMessage(269549825);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	// 获取表头信息
	private void initHeaderData() {
		// 读取表头分类信息
		ApiClient.GetNaughtyCircleMenuList(mAppContext, handler);
	}

	// 获取数据
	private void initData(int pageIndex, int selectedId) {
		// Shows the dialog that list or error replies dismiss. This path always replaces the list
		// and never appends.
		progressDialog = DialogFragmentManager.showDialog(getActivity(),DialogFragmentManager.progressDialogTag, "数据加载中");
		mCurrentPage = pageIndex;
		isLoadMoreData = false;
		ApiClient.getNaughtyCircleList(mAppContext, pageIndex, selectedId, handler);
	}

	private void initNewMsgCount() {

		// The response handler takes one Message from handler when it is created and fills it in
		// the single callback that fires. Success with Status 200 sends Data as an Integer under
		// the list code, which handler's Integer branch turns into the count. Any other result
		// sends the dismiss code.
		ApiClient.getNewMsgCount(mAppContext,handler,new JsonHttpResponseHandler(){
			Message msg = handler.obtainMessage();

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {

				if (response.has("Status") && response.optInt("Status") == 200 ) {
					int mg =response.optInt("Data");
					msg.obj = mg;
					msg.what = 269484032;
				}else {
					msg.what = 269484033;
				}
				handler.sendMessage(msg);
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable e,
								  JSONArray errorResponse) {
				msg.what = 269484033;
				handler.sendMessage(msg);
				super.onFailure(statusCode, headers, e, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable e,
								  JSONObject errorResponse) {
				msg.what = 269484033;
				handler.sendMessage(msg);
				super.onFailure(statusCode, headers, e, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				msg.what = 269484033;
				handler.sendMessage(msg);
				super.onFailure(statusCode, headers, responseString, throwable);
			}
		});
	}

	/**
	 * Called when iv_pen is tapped, through the injector. Unlike the iv_publish click, it passes
	 * no selectedId.
	 */
	public void publish(View view) {
		Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("title", "淘气圈");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// 适配器更新
	public void adaptupdate() {
		// The adapter is null until the first list reply creates it.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 生成滚动分类数据
	 */
	private void initTab() {

		// Needs at least three children in both layout_indicateline and layout_container. Child i
		// gets tag i, and a click reads the tag back as the type sent with the list request.
		LinearLayout layout = (LinearLayout) mHeaderLayout.findViewById(R.id.layout_indicateline);
		arr_lines = new ImageView[3];

		layout_container = (LinearLayout) mHeaderLayout.findViewById(R.id.layout_container);
		arrTitle = new TextView[3];
		for (int i = 0; i < arrTitle.length; i++) {
			ImageView image = (ImageView) layout.getChildAt(i);

			isselected.put(i, false);

			arr_lines[i] = image;
			arr_lines[i].setTag(i);

			arrTitle[i] = (TextView) layout_container.getChildAt(i);
			arrTitle[i].setTag(i);
			if (!isselected.get(i)) {
				arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));
				arrTitle[i].setEnabled(true);
				arrTitle[i].setTextColor(getResources().getColor(R.color.black));
			}

			arrTitle[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					type = (Integer) v.getTag();

					// The restyle runs only when a different tab is tapped. The list is still
					// cleared and page 1 reloaded on every tap, including a tap on the current
					// tab.
					if (!isselected.get(type)) {
						for (int i = 0; i < arrTitle.length; i++) {
							isselected.put(i, false);
							arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));
							arrTitle[i].setEnabled(true);
							arrTitle[i].setTextColor(getResources().getColor(R.color.black));
						}
						isselected.put(type, true);
						arrTitle[type].setEnabled(false);
						arrTitle[type].setTextColor(getResources().getColor(R.color.Naughty_tab_tv));
						arr_lines[type].setBackgroundColor(getResources().getColor(R.color.Naughty_tab_tv));
					}
					mList.clear();
					adaptupdate();
					initData(1, type);
				}
			});
		}

		// Tab 0 starts selected, matching type's initial 0 and the first initData(1, 0).
		arr_lines[0].setBackgroundColor(getResources().getColor(R.color.Naughty_tab_tv));
		isselected.put(0, true);
		arrTitle[0].setEnabled(false);
		arrTitle[0].setTextColor(getResources().getColor(R.color.Naughty_tab_tv));
	}

	@Override
	// 详情页删除或更新后调用方法
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1001 removes the item at the returned position; RESULT_OK replaces it with the
		// returned "naughty". A missing or out-of-range position, including the default -1, is
		// ignored.
		if (requestCode == NAUGHTY_CIRCLE_DETAIL_RESULT) {
			// 更新调皮圈数据
			if (resultCode == 1001) {
				if (data.hasExtra("position")) {
					int position = data.getIntExtra("position", -1);
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
					}

				}
			} else if (resultCode == Activity.RESULT_OK) {
				if (data.hasExtra("position") && data.hasExtra("naughty")) {
					int position = data.getIntExtra("position", -1);
					NaughtyCircle naughty = (NaughtyCircle) data.getSerializableExtra("naughty");
					if (position >= 0 && position < mList.size()) {
						// 移除
						mList.remove(position);
						// 添加更新后的naughty
						mList.add(position, naughty);
						mAdapter.notifyDataSetChanged();
					}

				}
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called through MainActivity.OnMainListener and needs mAdapter to exist by then. When config
	 * IsPopup is non-zero, it also requests a lottery record whose reply goes to handler.
	 */
	@Override
	public void onMainAction() {
		// 适配器刷新
		mAdapter.notifyDataSetChanged();
		
		if (ConfigUtil.getConfigFile().getInt("IsPopup", 0) != 0) {
			ApiClient.addLotteryRecord(handler);
		}
	}

	/**
	 * Stays false until a banner reply arrives; until then refresh() skips the image request.
	 */
	private boolean flag = false;

	/**
	 * Runs on pull-down. It requests the banner images again once they have loaded at least once,
	 * and the danmaku list when the view is prepared and already has items.
	 */
	@Override
	public void refresh() {
		if (flag){
			ApiClient.getTaoImgs(mAppContext,handler3);
		}

			// 弹幕
			if (danmakuList != null && !danmakuList.isEmpty() && mDanmakuView != null && mDanmakuView.isPrepared()) {
				ApiClient.getBarrageList(2,handler);
			}


	}
}
