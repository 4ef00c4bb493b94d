package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HorizontalScrollViewAdapter;
import com.solderio.home.adapter.NaughtyCircleListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.MyHorizontalScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.Serializable;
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
import org.json.JSONObject;

public class NaughtyCircleActivity extends BaseFragmentActivity implements
		OnSendClickListener {

	protected static final int NAUGHTY_CIRCLE_DETAIL_RESULT = 10001;

	private AppContext mAppContext;
	private Activity mContext;

	@InjectView(R.id.listView_info)
	public PullToRefreshListView mListView;
	@InjectView(R.id.rl_title)
	public RelativeLayout mTitleLayout;

	@InjectView(R.id.iv_pen)
	public ImageView iv_pen;
	private TextView mTongLingView;
	// 顶部headerView
	private View mHeaderLayout;
	// 头像
	public CircularImage mAvatarView;
	private Handler handler;
	// 头部菜单的数据
	private List<NaughtyCircleMenu> mMenuList;
	// 回复的淘气圈对象
	private NaughtyCircle mNaughtyCircle;
	// HorizontalScrollView
	private MyHorizontalScrollView mHorizontalListView;

	private Handler handler2;
	
	@InjectView(R.id.rl_reply)
	public RelativeLayout mInputLayout;
  
	private ImageView iv_choose3;
	// 提示布局的头像
	private CircularImage headpic_notice;
	// 提示布局的提示
	private TextView tv_notice;
	// 提示布局
	private RelativeLayout rl_count;
	// 提示条数
	private int count;

	// 加载进度
	private DialogFragment progressDialog;
	// 加载更多数据
	private boolean isLoadMoreData;
	// 淘气圈的数据
	private List<NaughtyCircle> mList;
	// 适配器
	private NaughtyCircleListAdapter mAdapter;
	private NaughtyCircleList mNaughtyCircleList;
	private ListView actualListView;
	// 默认type
	private int type = 0;
	// 当前页
	private int mCurrentPage; 
	private KJEmojiFragment emojiFragment;
	private TextView[] arrTitle = null; // 3个标题
	private ImageView[] arr_lines = null; // 3个标题线
	private LinearLayout layout_container;
	public static HashMap<Integer, Boolean> isselected; // 3个标题的状态
	private Handler mActivityHandler;

	private boolean IsAllowAddBabyShare = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_naughty_circle);
		ButterKnife.inject(this);
		mContext = this;
		EventBus.getDefault().register(this);
		mAppContext = (AppContext) mContext.getApplicationContext();
		initHandler();
		mList = new ArrayList<NaughtyCircle>();
		isLoadMoreData = false;
		mCurrentPage = 1;

		isselected = new HashMap<Integer, Boolean>();
		initHeader();
		// 键盘
		emojiFragment = new KJEmojiFragment();
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment).commit();
		initHeaderData();
		this.initData(1, 0);
		ApiClient.IsAllowAddBabyShare(mContext, handler2);

	}

	// 监听三个listView点击进入详情
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent clickEvent) {
		if (clickEvent.getContext().getClass().equals(mContext.getClass())) {
			Intent intent = new Intent(mContext,
					NaughtyCircleAnaDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", mList.get(clickEvent.getPosition()));
			bundle.putInt("position", clickEvent.getPosition());
			bundle.putString("class", getClass().getName());
			intent.putExtras(bundle);
			startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView,
				mAppContext.getOptions(1));
		initNewMsgCount();
		mImageLoader.displayImage(mUser.getAvatarImg(), headpic_notice,
				mAppContext.getOptions(1));
		// 角色16可显示发表按钮
		if (mUser.getRoleId() == 16) {
			iv_pen.setVisibility(View.VISIBLE);
			mTongLingView.setVisibility(View.VISIBLE);
			iv_choose3.setVisibility(View.VISIBLE);
		} else {
			iv_pen.setVisibility(View.GONE);
			mTongLingView.setVisibility(View.GONE);
			iv_choose3.setVisibility(View.GONE);
		}
		if (IsAllowAddBabyShare == true) {
			iv_pen.setVisibility(View.VISIBLE);
		}else{
			iv_pen.setVisibility(View.GONE);
		}
	}

	/**
	 * Handler
	 */
	private void initHandler() {
		handler = new AppHandler(mContext) {
			@SuppressWarnings("unchecked")
			public void dispatchMessage(android.os.Message msg) {
				switch (msg.what) {
				case 4352:
					dismissDialog(progressDialog);
					break;
				case 269549568:
					if (msg.obj instanceof List) {
						// 菜单列表
						mMenuList = (List<NaughtyCircleMenu>) msg.obj;
						HorizontalScrollViewAdapter mAdapter = new HorizontalScrollViewAdapter(
								mContext, mMenuList, mImageLoader);
						mHorizontalListView.initDatas(mAdapter);
						mHorizontalListView
								.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
									@Override
									public void onClick(View view, int position) {
										NaughtyCircleMenu menu = mMenuList
												.get(position);
										Intent intent = new Intent(mContext,
												NaughtyCircleAna.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("menu", menu);
										intent.putExtras(bundle);
										startActivity(intent);

									}
								});
					}
					break;
				case 269553665:
					break;
				case 269484032:
					if (msg.obj instanceof NaughtyCircleList) {
						dismissDialog(progressDialog);
						mNaughtyCircleList = (NaughtyCircleList) msg.obj;
						List<NaughtyCircle> datas = new ArrayList<NaughtyCircle>();
						if (isLoadMoreData) {
							isLoadMoreData = false;
							datas = mNaughtyCircleList.getList();
							mList.addAll(datas);
							mAdapter.notifyDataSetChanged();
						} else {
							if (mList.size() > 0) {
								mList.clear();
								mList.addAll(mNaughtyCircleList.getList());
								mAdapter.notifyDataSetChanged();
							} else {
								mList.clear();
								mList.addAll(mNaughtyCircleList.getList());

								mAdapter = new NaughtyCircleListAdapter(
										mContext, mList, mImageLoader,
										mActivityHandler);
								mListView.setAdapter(mAdapter);
								initPullRefreshView();
							}
						}
					} else if (msg.obj instanceof Integer) {
						// 实现消息推送提示功能
						count = (Integer) msg.obj;
						if (count != 0) {
							rl_count.setVisibility(View.VISIBLE);
							tv_notice.setText("您收到" + count + "条信息");
						} else {
							rl_count.setVisibility(View.GONE);
						}
					}

					break;
				case 269484033:
					dismissDialog(progressDialog);
					break;
				}
				if (mListView.isRefreshing()) {
					mListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
		// ============================================
		handler2 = new AppHandler(mContext) {
			public void dispatchMessage(android.os.Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032:
					IsAllowAddBabyShare = (Boolean) msg.obj;
					if (IsAllowAddBabyShare == true) {
						iv_pen.setVisibility(View.VISIBLE);
					} else {
						iv_pen.setVisibility(View.GONE);
					}
					break;
				}
				super.dispatchMessage(msg);
			};
		};

		// =====================================
		mActivityHandler = new AppHandler(mContext) {
			public void dispatchMessage(android.os.Message msg) {
				switch (msg.what) {
				case 269484048:
					ToastUtils.show(mContext, "回复成功");
					mAdapter.notifyDataSetChanged();
					toggleReplayLayout(true);
					break;
				case 269484049:
					ToastUtils.show(mContext, "回复失败");
					break;
				case 269549824:
					// 点击回复
					mNaughtyCircle = (NaughtyCircle) msg.obj;
					toggleReplayLayout(false);
					break;
				case 269549825:
					// 滚动时隐藏回复
					toggleReplayLayout(true);
					break;
				}
				super.dispatchMessage(msg);
			};
		}; 

	}

	/**
	 * 初始化头部布局
	 */
	@SuppressWarnings("deprecation")
	private void initHeader() {
		mHeaderLayout = LayoutInflater.from(mContext).inflate(
				R.layout.three_header_layout, null);
		mTongLingView = (TextView) mHeaderLayout.findViewById(R.id.tv_draft);
		iv_choose3 = (ImageView) mHeaderLayout.findViewById(R.id.iv_choose3);
		mHorizontalListView = (MyHorizontalScrollView) mHeaderLayout
				.findViewById(R.id.horizontalListView);
		mAvatarView = (CircularImage) mHeaderLayout
				.findViewById(R.id.img_headpic);

		mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView,
				mAppContext.getOptions(1));

		// 消息提示布局
		tv_notice = (TextView) mHeaderLayout.findViewById(R.id.tv_notice);
		rl_count = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_count);
		headpic_notice = (CircularImage) mHeaderLayout
				.findViewById(R.id.headpic_notice);
		initTab();
		mListView.getRefreshableView().addHeaderView(this.mHeaderLayout, null,
				false);
		rl_count.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转进入淘气圈消息列表
				Intent intent = new Intent(mContext,
						NaughtyCircleNewMsgListActivity.class);
				intent.putExtra("count", count);
				startActivity(intent);
			}
		});
	}

	/**
	 * 设置pullToRefreshListView
	 */
	private void initPullRefreshView() {
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					isLoadMoreData = false;
					mCurrentPage = 1;
					ApiClient.getNaughtyCircleList(mAppContext, 1, type,
							handler);
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					ApiClient.getNaughtyCircleList(mAppContext, mCurrentPage,
							type, handler);
				}

				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mContext,
						NaughtyCircleAnaDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("detail", (Serializable) mList.get(position
						- 2));
				bundle.putInt("position", position - 2);
				bundle.putString("class", getClass().getName());
				intent.putExtras(bundle);
				startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mActivityHandler.sendEmptyMessage(269549825);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/**
	 * 获取淘气圈的菜单
	 */
	private void initHeaderData() {
		ApiClient.GetNaughtyCircleMenuList(mAppContext, handler);
	}

	/**
	 * 初始化淘气圈的数据
	 */
	private void initData(int index, int type) {
		progressDialog = DialogFragmentManager
				.showDialog(mContext, DialogFragmentManager.progressDialogTag,
						"数据加载中");
		ApiClient.getNaughtyCircleList(mAppContext, index, type, handler);
	}

	/**
	 * 实现消息推送提示功能
	 */
	private void initNewMsgCount() {
		ApiClient.getNewMsgCount(mAppContext, handler,
				new JsonHttpResponseHandler() {
					Message message = handler.obtainMessage();

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
						super.onFailure(statusCode, headers, responseString,
								throwable);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							int data = response.optInt("Data");
							message.what = 269484032;
							message.obj = data;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
						super.onSuccess(statusCode, headers, response);
					}
				});
	}

	// 头部返回
	public void back() {
		finish();
	}

	/**
	 * 跳转到发表
	 */
	public void publish(View view) {
		Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("title", "淘气圈");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 适配器更新
	 */
	public void adaptupdate() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
			Toast toast = Toast.makeText(mContext, "03", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	// 刷新
	public void refresh() {

	}

	/**
	 * 标题的切换
	 */
	private void initTab() {
		arr_lines = new ImageView[3];
		LinearLayout layout = (LinearLayout) mHeaderLayout
				.findViewById(R.id.layout_indicateline);
		layout_container = (LinearLayout) mHeaderLayout
				.findViewById(R.id.layout_container);

		arrTitle = new TextView[3];
		for (int i = 0; i < arrTitle.length; i++) {
			ImageView view = (ImageView) layout.getChildAt(i);
			isselected.put(i, false);
			arr_lines[i] = view;
			arr_lines[i].setTag(Integer.valueOf(i));
			arrTitle[i] = (TextView) layout_container.getChildAt(i);
			arrTitle[i].setTag(Integer.valueOf(i));
			if (!isselected.get(i)) {
				arr_lines[i].setBackgroundColor(getResources().getColor(
						R.color.white));
				arrTitle[i].setEnabled(true);
				arrTitle[i].setTextColor(getResources()
						.getColor(R.color.black));
			}
			arrTitle[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					type = (Integer) v.getTag();
					if (!isselected.get(type).booleanValue()) {
						for (int i = 0; i < arrTitle.length; i++) {
							isselected.put(i, false);
							arr_lines[i].setBackgroundColor(getResources()
									.getColor(R.color.white));
							arrTitle[i].setEnabled(true);
							arrTitle[i].setTextColor(getResources().getColor(
									R.color.black));
						}
						isselected.put(type, true);
						arrTitle[type].setEnabled(false);
						arrTitle[type].setTextColor(getResources().getColor(
								R.color.Naughty_tab_tv));
						arr_lines[type].setBackgroundColor(getResources()
								.getColor(R.color.Naughty_tab_tv));
					}
					mList.clear();
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}
					isLoadMoreData = false;
					mCurrentPage = 1;
					initData(1, type);
				}
			});
		}
		arr_lines[0].setBackgroundColor(getResources().getColor(
				R.color.Naughty_tab_tv));

		isselected.put(0, true);
		arrTitle[0].setEnabled(false);
		arrTitle[0].setTextColor(getResources().getColor(
				R.color.Naughty_tab_tv));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case NAUGHTY_CIRCLE_DETAIL_RESULT:
			if (resultCode == 1001) {
				if (data.hasExtra("position")) {
					int position = data.getIntExtra("position", -1);
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
					}
				}
			} else if (resultCode == RESULT_OK) {
				if (data.hasExtra("position") && data.hasExtra("naughty")) {
					int position = data.getIntExtra("position", -1);
					NaughtyCircle naughtyCircle = (NaughtyCircle) data
							.getSerializableExtra("naughty");
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mList.add(position, naughtyCircle);
						mAdapter.notifyDataSetChanged();
					}
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 切换输入面板display
	 * 
	 * @param isShowEmoji
	 *            是否为隐藏表情功能键盘输入状态
	 */
	protected void toggleReplayLayout(boolean isShowEmoji) {
		if (isShowEmoji) {
			emojiFragment.hideAllKeyBoard();
			mInputLayout.setVisibility(View.GONE);
		} else if (mInputLayout.getVisibility() == View.GONE) {
			mInputLayout.setVisibility(View.VISIBLE);
			emojiFragment.mEt.setFocusable(true);
			emojiFragment.mEt.setFocusableInTouchMode(true);
			emojiFragment.mEt.requestFocus();
			// 显示键盘
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(emojiFragment.mEt, 0);
					timer.cancel();
				}
			}, 308);
		} else {
			emojiFragment.hideAllKeyBoard();
			mInputLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交回复
	 */
	public void postReply(String content) {

		content = content + " ";
		if (StringUtils.isBlank(content)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		Comment pinglun = new Comment();
		pinglun.setUserId(mUser.getUserId());
		pinglun.setTrueName(mUser.getTrueName());
		pinglun.setContent(content);
		pinglun.setType(10);
		SimpleDateFormat sdf = new SimpleDateFormat("Z");
		String time = TimeUtils.getCurrentTimeInString(sdf);

		pinglun.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"
				+ time + ")/");
		ApiClient.AddComment(mAppContext, mNaughtyCircle, pinglun, mActivityHandler);
	}

	/**
	 * onClickSendButton
	 */
	@Override
	public void onClickSendButton(Editable text) {
		// 提交发表
		postReply(text.toString());
		// 提交完毕后清空text
		text.clear();
	}

	@Override
	public void onClickFlagButton() {
	}
}
