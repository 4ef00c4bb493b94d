/*
 * Shows one category of posts, chosen by the menu in the launching intent, as a pull-to-refresh
 * list that loads pages through ApiClient and lets the user search, open details, publish and
 * reply. Network results come back through two AppHandlers: handler fills or merges mList and
 * drives the adapter, the reply panel and toasts, while handler2 decides whether the publish pen
 * is shown. init must run after setContentView because it binds views, reads the menu and starts
 * the first load. The first page that arrives into an empty list creates the adapter and the
 * pull-to-refresh listeners. Detail screens are started for a result so that edits or deletions
 * made there update mList in place.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.NaughtyCircleListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaughtyCircleAna extends BaseFragmentActivity implements
		OnSendClickListener {

	/**
	 * Request code for detail screens; onActivityResult only acts on results that carry it.
	 */
	protected static final int NAUGHTY_DETAIL_RESULT = 10000;
	public PullToRefreshListView mListView;
	public TextView tv_title;
	public TextView tv_search;
	public EditText et_content;
	private NaughtyCircleMenu menu;
	private NaughtyCircleList mNaughtyCircleList;
	private List<NaughtyCircle> mList;
	private NaughtyCircleListAdapter mAdapter;
	private Context mContext;
	private AppContext mAppContext;
	private ListView actualListView;
	/**
	 * Category id taken from the menu; every page request is filtered by it.
	 */
	private int tagid;
	/**
	 * Set before a next-page request so handler appends the result instead of merging it at the
	 * top; handler clears it after one append.
	 */
	private boolean isLoadMoreData;
	/**
	 * Last requested page number: reset to 1 by search and incremented on each pull from the
	 * bottom.
	 */
	private int mCurrentPage;
	private String searchString = "";
	public RelativeLayout mReplyLayout;
	//快捷回复实体类
	private PraiseEntity mReplyBean;
	private Handler handler;
	private KJEmojiFragment emojiFragment;
	private DialogFragment progressDialog;
	/**
	 * Filled from handler2's reply; combined with the user's role it decides whether the pen is
	 * shown.
	 */
	private boolean IsAllowAddBabyShare = false;
	public ImageView iv_pen;
	private Handler handler2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_naughty_circle_ana);
		initHandler();
		init();
		// Registered after init so clickTextView can rely on mList and menu being set; it is
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent event) {
		// Events are delivered to every subscriber, so only those whose context has this
		// activity's class are handled; the event position indexes mList directly, unlike the list
		// item click, which subtracts one.
		if (event.getContext().getClass().equals(mContext.getClass())) {
			Intent intent = new Intent(mContext,
					NaughtyCircleAnaDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", mList.get(event.getPosition()));
			bundle.putString("title", menu.getName());
			bundle.putInt("position", event.getPosition());
			bundle.putString("class", getClass().getName());
			intent.putExtras(bundle);
			startActivityForResult(intent, NAUGHTY_DETAIL_RESULT);
		}
	}

	/**
	 * search
	 */
	private void search() {
		// Emptying mList first makes the next result take handler's empty-list branch, which
		// rebuilds the adapter instead of merging into old results.
		mList.clear();
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
		isLoadMoreData = false;
		mCurrentPage = 1;
		// The search text is not passed here; initData reads it from et_content.
		initData(1, tagid);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				tv_search.getWindowToken(), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Every message first dismisses the progress dialog and, after the switch, ends any
		// running pull refresh, so errors unblock the UI as well as successes.
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				NaughtyCircleAna.this.dismissDialog(progressDialog);
				switch (msg.what) {
				// A page result takes one of three paths: a next-page load appends, a refresh into
				// a non-empty list prepends only unseen ids, and an empty list is filled and gets
				// a new adapter.
				case 269484032:
					if (msg.obj instanceof NaughtyCircleList) {
						mNaughtyCircleList = (NaughtyCircleList) msg.obj;
						List<NaughtyCircle> mTempList = new ArrayList<NaughtyCircle>();
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mList.addAll(mNaughtyCircleList.getList());
						} else {
							if (mList.size() > 0) {
								// Refresh merge: only posts whose id is not already in mList are
								// kept. They keep server order in mTempList, so server order
								// [A, B] ends up as [A, B, old...].
								for (NaughtyCircle naughty : mNaughtyCircleList
										.getList()) {
									boolean add = true;
									for (NaughtyCircle temp : mList) {
										if (naughty.getId() == temp.getId())
											add = false;
									}
									if (add)
										mTempList.add(naughty);
								}
								if (mTempList.size() > 0)
									mList.addAll(0, mTempList);
								mAdapter.notifyDataSetChanged();
							} else {
								// This branch is the only place the adapter is created and
								// initPullRefreshView is called, so it runs on the first load and
								// after each search.
								mList.clear();
								mList.addAll(mNaughtyCircleList.getList());
								mAdapter = new NaughtyCircleListAdapter(
										NaughtyCircleAna.this.mContext, mList, mImageLoader, handler);
								mListView.setAdapter(mAdapter);
								initPullRefreshView();
							}
						}
					}
					break;
				case 269484033:
					// Concatenation turns obj into text, so a null obj shows as "null".
					String str = msg.obj + "";
					ToastUtils.show(NaughtyCircleAna.this.mContext, str);
					break;
				// 快捷回复前置工作
				case 269549824:
					// Keeps the reply target for replyBbs and opens the reply panel.
					mReplyBean = (PraiseEntity) msg.obj;
					toggleReplayLayout(false);
					break;
				case 269484048:
					ToastUtils.show(NaughtyCircleAna.this.mContext, "回复成功");
					// A successful reply redraws the rows and closes the panel, which also clears
					// mReplyBean.
					mAdapter.notifyDataSetChanged();
					toggleReplayLayout(true);
					break;
				case 285217025:
					ToastUtils.show(NaughtyCircleAna.this.mContext, R.string.no_more_data);
					break;
				case 269484049:
					ToastUtils.show(NaughtyCircleAna.this.mContext, "回复失败");
					break;
				default:
					break;
				}
				if (mListView.isRefreshing()) {
					mListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
		
		
		// Handles only the permission reply, but like handler it first dismisses progressDialog.
		handler2 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				NaughtyCircleAna.this.dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032:
					IsAllowAddBabyShare = (Boolean) msg.obj;
					// The pen is shown only when the user's role id is 16 and sharing is allowed;
					// otherwise it is removed from the layout.
					if (NaughtyCircleAna.this.mUser.getRoleId() == 16 && IsAllowAddBabyShare)
						iv_pen.setVisibility(View.VISIBLE);
					else
						iv_pen.setVisibility(View.GONE);
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	private void initPullRefreshView() {
		// 设置刷新监听
		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// A pull from the top reloads page 1 without changing mCurrentPage; a pull
						// from the bottom asks for the next page, for example page 3 after pages 1
						// and 2.
						if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							isLoadMoreData = false;
							initData(1, tagid);
						} else {
							mCurrentPage++;
							isLoadMoreData = true;
							initData(mCurrentPage, tagid);
						}

						// The label records when the request was started, not when its data
						// arrived.
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_ABBREV_ALL
										| DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
					}

				});

		// BOTH allows pulling from either end, and the listener above tells the two apart with
		// getCurrentMode.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);

		actualListView = mListView.getRefreshableView();

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(mContext,
						NaughtyCircleAnaDetailActivity.class);
				Bundle bundle = new Bundle();
				// pos is one ahead of mList, so pos 1 opens mList index 0, and that index is sent
				// back as "position".
				bundle.putSerializable("detail", mList.get(pos - 1));
				bundle.putString("title", menu.getName());
				bundle.putInt("position", pos - 1);
				bundle.putString("class", getClass().getName());
				intent.putExtras(bundle);
				startActivityForResult(intent, NAUGHTY_DETAIL_RESULT);
			}
		});

		actualListView
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// Any change of scroll state, including the start of a scroll, closes the
						// reply panel and drops the pending reply target.
						toggleReplayLayout(true);
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
					}
				});

	}

	/**
	 * 初始化数据
	 */
	private void init() {
		// Binding must come first because the lines below use tv_title, and initData reads
		// et_content.
		ButterKnife.inject(this);
		mContext = this;
		mAppContext = (AppContext) mContext.getApplicationContext();
		Intent intent = getIntent();
		// The launching intent must carry a NaughtyCircleMenu under "menu"; its name titles this
		// screen and the screens it opens, and its id becomes tagid.
		menu = (NaughtyCircleMenu) intent.getExtras().getSerializable("menu");
		tv_title.setText(menu.getName());
		mList = new ArrayList<NaughtyCircle>();
		isLoadMoreData = false;
		mCurrentPage = 1;
		tagid = menu.getId();
		initData(mCurrentPage, tagid);
		// The answer arrives on handler2 and decides whether the pen is visible.
		ApiClient.IsAllowAddBabyShare(mContext, handler2);
		//快捷回复
		emojiFragment = new KJEmojiFragment();
		// The emoji input fragment is placed inside the reply layout, so showing or hiding
		// mReplyLayout also shows or hides the input.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 获取网络数据
	 * 
	 * @param pageNum
	 * @param tagid
	 */

	private void initData(int pageNum, int tagid) {
		// Each request replaces progressDialog, and the handler's first step dismisses it.
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, "数据加载中");
		// The text is read when the request is made, so refreshes and next pages stay filtered by
		// whatever et_content holds at that moment.
		ApiClient.getNaughtyCircleHorizontalList(mAppContext, pageNum, tagid,
				et_content.getText() + "", handler);
	}

	public void publish(View v) {
		Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", menu.getName());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void search(View v) {
		search();
	}
	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

	/**
	 * 弹出隐藏回复布局
	 * 
	 * @param isShow
	 */
	protected void toggleReplayLayout(boolean isShow) {
		// 如果是收键盘，清除实体类
		if (isShow) {
			// isShow true means hide: the reply target is cleared, both keyboards are hidden and
			// the panel is removed.
			mReplyBean = null;
			if (emojiFragment != null)
				emojiFragment.hideAllKeyBoard();
			mReplyLayout.setVisibility(View.GONE);
		} else {
			// 如果回复布局是隐藏状态
			if (mReplyLayout.getVisibility() == View.GONE) {
				mReplyLayout.setVisibility(View.VISIBLE);
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				// 控件获取焦点的同时弹出软键盘不会生效，延时308毫秒再顶起
				final Timer timer = new Timer();
				// The task runs once on the Timer's own thread, then cancels the timer so that
				// thread ends.
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						InputMethodManager imm = (InputMethodManager) emojiFragment.mEt
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(emojiFragment.mEt, 0);
						timer.cancel();
					}
				}, 308);

			} 
			// 如果回复界面是可见状态
			else {
				mReplyBean = null;
				emojiFragment.hideAllKeyBoard();
				mReplyLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 发送输入的回复内容
	 * 
	 * @param msg
	 */
	public void replyBbs(String msg) {
		// A space is added before the blank check; StringUtils.isBlank treats whitespace-only text
		// as blank, so an empty entry is still rejected, and sent text keeps the trailing space.
		msg = msg + " ";
		if (StringUtils.isBlank(msg)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		if (mReplyBean == null) {
			ToastUtils.show(mContext, "回复失败");
		}
		// 站内信
		else if (mReplyBean instanceof DynamicInfo) {
			// A DynamicInfo target is answered as a message to its sender; any other PraiseEntity
			// gets a comment added to it.
			DynamicInfo dynamicInfo = (DynamicInfo) mReplyBean;
			Messagez msgz = new Messagez();
			msgz.setReplayMessageName(msg);
			msgz.setSendId(dynamicInfo.getSenderId());
			msgz.setSender(dynamicInfo.getSenderName());
			msgz.setMsgId(dynamicInfo.getSourceId());
			ApiClient.ReplayMessage(mContext, msgz, handler);
		} else {
			Comment comment = new Comment();
			comment.setUserId(mUser.getUserId());
			comment.setTrueName(mUser.getTrueName());
			comment.setContent(msg);
			comment.setType(1);
			// addTime wraps the current epoch millis and the "Z" zone offset in a /Date(...)/
			// string.
			SimpleDateFormat format = new SimpleDateFormat("Z");
			String dateStr = TimeUtils.getCurrentTimeInString(format);
			comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong()
					+ "+" + dateStr + ")/");

			ApiClient
					.AddComment(mAppContext, mReplyBean, comment, handler);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == NAUGHTY_DETAIL_RESULT) {
			// Result code 1001 removes the post at the returned position; the range check skips
			// indexes that no longer fit the list.
			if (resultCode == 1001) {
				if (data.hasExtra("position")) {
					int position = data.getIntExtra("position", -1);
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
					}
				}
			}
			else if (resultCode == RESULT_OK) {
				// RESULT_OK swaps the returned post into its old position, so list order is kept.
				if (data.hasExtra("position") && data.hasExtra("naughty")) {
					int position = data.getIntExtra("position", -1);
					NaughtyCircle naughty = (NaughtyCircle) data.getSerializableExtra("naughty");
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mList.add(position, naughty);						
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClickFlagButton() {

	}

	@Override
	public void onClickSendButton(Editable editable) {
		// The input is cleared whether or not replyBbs accepted the text.
		replyBbs(editable.toString());
		editable.clear();
	}

}
