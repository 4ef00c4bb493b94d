/*
 * Lists forum posts page by page in a pull-to-refresh list and lets the user reply inline.
 * Requests go out through ApiClient with the handler built in initHandler. Every reply arrives in
 * its dispatchMessage, which fills or extends mList, shows toasts, toggles the reply panel and
 * ends any running refresh. Pulling from the top reloads page 1, pulling from the bottom appends
 * the next page, and results from BbsDetailActivity remove or replace one post in place. A reply
 * starts with a reply-button message that stores the target post, continues through the emoji
 * fragment's send button and ends in AddComment.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.BBSList;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BbsActivity extends BaseFragmentActivity implements
		OnSendClickListener{

	private Context mContext;
	public PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list shared with the adapter; the handler, the detail launches and the activity
	 * results all index into it.
	 */
	private List<Bbs> mList;
	private BbsListAdapter mAdapter;
	private BBSList mBbsList;
	private static Handler handler;
	private DialogFragment progressDialog;
	private ListView actualListView;
	/**
	 * Set by pubLish so that the next onResume, after the publish screen closes, reloads page 1.
	 */
	private boolean Refresh = false;
	private boolean isAllowAdd;
	public TextView mTitle;
	public TextView tv_caogao;
	/**
	 * True while a next-page request is outstanding; it tells the handler to append to the list
	 * rather than replace it.
	 */
	private boolean isLoadMoreData;
	private int bbsTypeId = 0; // 查询分类 0为默认
	public ImageView postView;
	private KJEmojiFragment emojiFragment;
	private Bbs mReplyBbs;// 回贴实体类

	/**
	 * Request code for BbsDetailActivity launches, checked again in onActivityResult.
	 */
	protected static final int BBS_DETAIL_RESULT = 12145;
	public RelativeLayout mReplyLayout;
	private int mCurrentPage;// 当前帖子页数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		// Views must be injected before initView, which touches postView and mTitle.
		ButterKnife.inject(this);
		mContext = this;
		// Registration lets clickTextView and updataMy receive events; onDestroy unregisters.
		EventBus.getDefault().register(this);// eventbus注册

		// The handler must exist before initData, which hands it to the request.
		initHandler();
		bbsTypeId = getIntent().getIntExtra("bbsTypeId", 0);
		initView();
		mList = new ArrayList<Bbs>();

		initPullRefreshView();
		mCurrentPage = 1;
		isLoadMoreData = false;

		// The dialog stays up until the first message reaches the handler, which dismisses it.
		progressDialog = DialogFragmentManager.showDialog(BbsActivity.this,
				DialogFragmentManager.progressDialogTag, R.string.loading);
		initData(1);

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent event) { // 事件接受者
		// Events raised by other screens also arrive here, so only those whose context has this
		// class open a detail; the event position is used directly as the mList index, with no
		// shift as in the list-click path.
		if (event.getContext().getClass().equals(mContext.getClass())) {
			Intent intent = new Intent(mContext, BbsDetailActivity.class);
			intent.putExtra("bbs", mList.get(event.getPosition()));
			intent.putExtra("position", event.getPosition());
			intent.putExtra("class", this.getClass().getName());
			startActivityForResult(intent, BBS_DETAIL_RESULT);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updataMy(MyEvent event) {
		// A MyEvent flagged for the forum closes this screen.
		if (event.getIsBbs())
			finish();
	};

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Returning from the publish screen reloads page 1.
		if (Refresh) {
			initData(1);
			Refresh = false;
		}
		// The detail screen leaves a static flag set; it is reset here before reloading, so each
		// close causes one reload.
		if (BbsDetailActivity.isClose) {
			BbsDetailActivity.isClose = false;
			initData(1);
		}
		if (MainActivity.turn2Me == true) {
			finish();
		}
		super.onResume();
	}

	private void initView() {
		// The isallowbbs preference decides whether posting is offered; when it is false the pen
		// icon keeps its space but is invisible and ignores clicks.
		isAllowAdd = PreferencesUtils.getBoolean(mContext,
				"isallowbbs");
		if (isAllowAdd) {
			postView.setVisibility(View.VISIBLE);

		} else {
			postView.setVisibility(View.INVISIBLE);
			postView.setClickable(false);
		}
		mTitle.setText(AppConfig.MENU_BBS);
		// The emoji fragment fills the reply container; toggleReplayLayout and this activity's
		// send callback both rely on it.
		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment).commit();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			public void dispatchMessage(Message msg) {
				// Every message, whatever its code, first dismisses the progress dialog.
				BbsActivity.this.dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032:// 集合
					mBbsList = (BBSList) msg.obj;
					// Next page: the new posts are appended to the existing list and the adapter
					// is refreshed.
					if (isLoadMoreData) {
						isLoadMoreData = false;
						mList.addAll(mBbsList.getBbsList());
						mAdapter.notifyDataSetChanged();
					} else {
						// First page: the list is cleared and refilled, and a new adapter that
						// also receives this handler is attached to the list view.
						mList.clear();
						if (mList.size() > 0) {
							mList.addAll(mBbsList.getBbsList());
							mAdapter.notifyDataSetChanged();
						} else {
							mList.addAll(mBbsList.getBbsList());
							mAdapter = new BbsListAdapter(mContext, mList,
									mImageLoader, handler, false);
							mPullRefreshListView.setAdapter(mAdapter);
						}
					}
					break;
				case 285217025:
					ToastUtils.show(mContext,
							com.solderio.home.R.string.no_more_data);
					break;
				case 269484033:
					ToastUtils.show(mContext, com.solderio.home.R.string.get_data_fail);
					break;
				case 269484048:// 回帖成功
					mAdapter.notifyDataSetChanged();
					toggleReplayLayout(true);
					// An IsPopup config value of 0 gives a plain toast; any other value requests a
					// lottery record through the same handler instead.
					if(ConfigUtil.getConfigFile().getInt("IsPopup", 0) == 0){
						ToastUtils.show(mContext, "回复成功");
					}else{
						ApiClient.addLotteryRecord(handler);
					}
					break;
				case 269484049:
					ToastUtils.show(mContext, "回复失败");
					break;
				case 20481:// 抽奖
					LotteryFragment.newInstance("回复成功").show(getFragmentManager(),"");
					break;
				case 269549824:// 回复按钮
					// The message's obj is the post to reply to; it is kept until the panel hides
					// again.
					mReplyBbs = (Bbs) msg.obj;
					toggleReplayLayout(false);
				default:
					break;
				}
				// Whatever the message, an active pull-to-refresh is ended so its spinner does not
				// stay on screen.
				if (mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}

		};
	}

	/***
	 * 下拉刷新加分页加载
	 */
	private void initPullRefreshView() {
		// BOTH allows pulling from the top and from the bottom; onRefresh tells them apart by the
		// current mode.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// An empty list always restarts at page 1, even after a pull from the
						// bottom.
						if (mList.size() == 0) {
							mCurrentPage = 1;
							initData(1);
							isLoadMoreData = false;
						} else if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							mCurrentPage = 1;
							initData(1);
							isLoadMoreData = false;
						} else {
							// Pulling from the bottom with posts shown asks for the next page, for
							// example page 2 after the first load, and marks the reply for
							// appending.
							mCurrentPage++;
							isLoadMoreData = true;
							initData(mCurrentPage);
						}
						// Update the LastUpdatedLabel
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
					}
				});
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mContext, BbsDetailActivity.class);
				// List positions run one ahead of mList here, so tapping position 1 opens mList
				// index 0, and that index is what goes out as position.
				intent.putExtra("bbs", mList.get(position - 1));
				intent.putExtra("position", position - 1);
				intent.putExtra("class", BbsActivity.this.getClass().getName());
				startActivityForResult(intent, BBS_DETAIL_RESULT);
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int cfirstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) { // 隐藏回复控件
				// Any change of scroll state hides the reply panel, which also drops the pending
				// reply target.
				toggleReplayLayout(true);
				BbsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BbsActivity.this.updateTime(cfirstVisibleItem);
					}
				});
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Only the latest first-visible index is remembered; updateTime reads it.
				cfirstVisibleItem = firstVisibleItem;
			}

		});

	}

	/**
	 * 得到网络数据
	 * 
	 * @param currentPage
	 */
	private void initData(int currentPage) {
		// bbsTypeId selects the category; the result arrives later in the handler, which uses
		// isLoadMoreData to decide whether to append or replace.
		ApiClient.GetBbsList(mAppContext, currentPage, bbsTypeId, handler);
	}

	public void toCaoGao(View view){
		Intent intent = new Intent(mContext, MyDraftListActivity.class);
		intent.putExtra("listToCao", true);
		startActivity(intent);
	}
	public void pubLish(View view){
		startActivity(new Intent(mContext, BbsPublishActivity.class));
		// Set after launching so that the next onResume reloads page 1.
		Refresh = true;
	}
	/***
	 * 回复帖子
	 */
	public void replyBbs(String sendContent) {
		sendContent = sendContent + " ";
		
		if (StringUtils.isBlank(sendContent)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		// A reply needs a target post, which only the reply-button message sets; without one the
		// send is refused.
		if (mReplyBbs == null) {
			ToastUtils.show(mContext, "回复失败");
			return;
		}
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(sendContent);
		comment.setType(1);
		SimpleDateFormat sdf = new SimpleDateFormat("Z");
		String sss = TimeUtils.getCurrentTimeInString(sdf);
		long currentTime = TimeUtils.getCurrentTimeInLong();
		// The time is sent as a /Date(...)/ string holding the current milliseconds and the local
		// zone offset text from the "Z" pattern.
		comment.setAddTime("/Date(" + currentTime + "+" + sss + ")/");
		// The outcome comes back to the handler; on success it refreshes the adapter and hides the
		// panel.
		ApiClient.AddComment(mAppContext, mReplyBbs, comment, handler);

	}

	/**
	 * true always hides the panel and forgets mReplyBbs. false acts as a toggle: it shows a hidden
	 * panel with focus and the keyboard, or hides a visible one the same way as true.
	 */
	protected void toggleReplayLayout(boolean isHidden) {
		if (isHidden) {// 隐藏
			mReplyBbs = null;
			if (emojiFragment != null) {
				emojiFragment.hideAllKeyBoard();
			}
			mReplyLayout.setVisibility(View.GONE);
		} else {// 显示
			if (mReplyLayout.getVisibility() == View.GONE) {
				mReplyLayout.setVisibility(View.VISIBLE);	
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				// The keyboard is requested 308 ms after focus, on the UI thread.
				emojiFragment.mEt.postDelayed(new Runnable() {
					public void run() {
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
					}
				}, 308);	
			} else {// 隐藏
				mReplyBbs = null;
				emojiFragment.hideAllKeyBoard();
				mReplyLayout.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == BBS_DETAIL_RESULT) {
			// Result 1001 removes the post at the returned position; an index outside 0 to size-1
			// is ignored.
			if (resultCode == 1001) {
				if (data.hasExtra("position")) {
					int position = data.getIntExtra("position", -1);
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mAdapter.notifyDataSetChanged();
					}
				}
			} else if (resultCode == RESULT_OK) {
				if (data.hasExtra("position") && data.hasExtra("bbs")) {
					int position = data.getIntExtra("position", -1);
					Bbs bbs = (Bbs) data.getSerializableExtra("bbs");
					// RESULT_OK swaps in the updated post at the same index; for example, with 5
					// posts and position 2, only the third entry changes.
					if (position >= 0 && position < mList.size()) {
						mList.remove(position);
						mList.add(position, bbs);
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 更新已经显示出来的listitem试图里的时间
	 * 
	 * @param cfirstVisibleItem
	 */
	private void updateTime(int cfirstVisibleItem) {
		int firstVisiblePosition = actualListView.getFirstVisiblePosition();
		int lastVisiblePosition = actualListView.getLastVisiblePosition();

		// 你要的view
		if (cfirstVisibleItem >= firstVisiblePosition
				&& cfirstVisibleItem <= lastVisiblePosition) {
			// Child views are numbered from the first visible row, so with rows 10 to 15 visible,
			// item 10 is child 0.
			View view = actualListView.getChildAt(cfirstVisibleItem
					- firstVisiblePosition);
			// 更新view的时间方法，这里根据你的布局文件做响应的修改
			if (view.getTag() instanceof BbsListAdapter.ViewHolder) {
				BbsListAdapter.ViewHolder holder = (BbsListAdapter.ViewHolder) view.getTag();
				// The raw time string is kept in the text view's tag and is formatted again
				// through parseJsonDate3 each time the scroll state changes.
				String time = (String) holder.tv_time.getTag();
				holder.tv_time.setText(StringUtilsExt.parseJsonDate3(time));
			}
		}

	}
	public void back() {
		finish();
	}
	@Override
	public void onClickSendButton(Editable resultTextEnitity) {
		// The editor text is cleared right after sending, whether or not replyBbs accepted it.
		replyBbs(resultTextEnitity.toString());
		resultTextEnitity.clear();
	}

	/**
	 * The flag button does nothing on this screen.
	 */
	@Override
	public void onClickFlagButton() {
	}
}
