/*
 * Shows the replies attached to one system tip, loads them page by page from the server and lets
 * the user post a new reply. Loading starts from the intent's bean extra. Every server result
 * comes back as a Message to one handler, which dismisses the progress dialog, fills or extends
 * mList, shows toasts, reloads page one after a successful reply and ends any running
 * pull-to-refresh. mCurrentPage, mList, parentid and mDocumentReply are shared by the refresh
 * listener, the handler and the reply code.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.DocumentReplyAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.DocumentReplyList;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SystemTipsReply extends BaseFragmentActivity implements OnSendClickListener {

	private DialogFragment progressDialog;
	/**
	 * Info id of the WorkRemind passed in the intent; it selects which replies are loaded and is
	 * set as the id of each new reply. It stays 0 when the intent has no bean extra.
	 */
	private int parentid;
	private Context mContext;
	private AppContext mAppContext;
	private List<DocumentReply> mList = new ArrayList<DocumentReply>();
	private DocumentReplyAdapter mAdapter;
	private int mCurrentPage = 1;
	public PullToRefreshListView mListView;
	@SuppressWarnings("unused")
	private ListView actualListView;
	public RelativeLayout mReplyLayout;
	private Handler handler;
	/**
	 * Reply passed to AddComment alongside each new comment: the first item of the most recent
	 * non-empty load, or a fresh one with type 6 when a load returned nothing.
	 */
	private DocumentReply mDocumentReply = new DocumentReply();
	private KJEmojiFragment emojiFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_tips_reply);
		// The handler has to exist before decodeIntent starts a request, and init must bind the
		// views, set mAppContext and install the adapter first, since the handler and initData
		// both use them.
		initHandler();
		init();
		decodeIntent();
		initReplyCustom();
	}
	
	private void initReplyCustom() {
		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment).commit();
		// This flips whatever visibility the container starts with, so the reply area's initial
		// state depends on the layout.
		toggleReplayLayout();
	}
	
	protected void toggleReplayLayout() {
		if (mReplyLayout.getVisibility() == View.GONE) {
			mReplyLayout.setVisibility(View.VISIBLE);
		} else {
			emojiFragment.hideAllKeyBoard();
			mReplyLayout.setVisibility(View.GONE);
		}
	}

	private void decodeIntent() {
		Intent intent = getIntent();
		// Without a bean extra nothing is requested, no dialog is shown and the list stays empty.
		if (intent.hasExtra("bean")) {
			WorkRemind workRemind = (WorkRemind) intent
					.getSerializableExtra("bean");
			parentid = workRemind.getInfoId();
			progressDialog = DialogFragmentManager.showDialog(this,
					DialogFragmentManager.progressDialogTag, "数据加载中");
			initData(mCurrentPage, parentid);
		}
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				// This runs for every message, including unknown codes, so any answer from the
				// server ends the loading dialog.
				SystemTipsReply.this.dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032: // reply list loaded
					if (msg.obj instanceof DocumentReplyList) {
						DocumentReplyList bbsSearchResults = (DocumentReplyList) msg.obj;
						if (bbsSearchResults != null
								&& bbsSearchResults.getList().size() > 0) {
							mDocumentReply = bbsSearchResults.getList().get(0);
							// Page 1 replaces the list and any later page appends to it. For
							// example, after a pull from the end raises mCurrentPage to 2, the
							// second page's replies are added below the first page's.
							if (mCurrentPage == 1) {
								mList.clear();
								mList.addAll(bbsSearchResults.getList());
							} else {
								mList.addAll(bbsSearchResults.getList());
							}
							mAdapter.notifyDataSetChanged();
						} else {
							mDocumentReply = new DocumentReply();
							mDocumentReply.setType(6);
						}
					}
					// The result is marked OK whenever a list-load message arrives, whether or not
					// it carried replies.
					setResult(RESULT_OK);
					break;
				case 269484033: // nothing received
					if (msg.obj instanceof String) {
						ToastUtils.show((String) msg.obj);
					}
					break;
				case 269484048: // reply sent
					String success = (String) msg.obj;
					ToastUtils
							.show(StringUtils.isBlank(success) ? "回复成功" : success);
					mCurrentPage = 1;
					initData(mCurrentPage, parentid);
					break;
				case 269484049: // reply failed
					String failure = (String) msg.obj;
					ToastUtils
							.show(StringUtils.isBlank(failure) ? "回复失败" : failure);
					break;
				default:
					break;
				}
				// The refresh indicator is stopped whichever message arrived.
				if (mListView.isRefreshing()) {
					mListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
	}

	private void initPullRefreshView() {
		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull from the top reloads page 1. A pull from the bottom advances
						// mCurrentPage before requesting, so the handler appends the results
						// instead of replacing the list.
						if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							mCurrentPage = 1;
							initData(1, parentid);
						} else {
							mCurrentPage++;
							initData(mCurrentPage, parentid);
						}
						String nowTime = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								nowTime);
					}
				});

		// BOTH enables pulling from either end, which the listener above tells apart by
		// getCurrentMode.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new DocumentReplyAdapter(mContext, mList,
				SystemTipsReply.this.mImageLoader, this);
		mListView.setAdapter(mAdapter);
	}

	public void init() {
		ButterKnife.inject(this);
		mContext = this;
		mAppContext = (AppContext) mContext.getApplicationContext();
		initPullRefreshView();
	}

	private void initData(int page, int extensionId) {
		ApiClient.getSystemTipsReplyList(mAppContext, page, extensionId,
				handler);
	}

	public void back(View view) {
		finish();
	}

	@Override
	public void onClickSendButton(Editable text) {
		if (text != null) {
			// Appending an empty string turns the Editable into a String copy before the input
			// field is cleared.
			replyBbs(text + "");
			text.clear();
		}
	}

	public void replyBbs(String sendContent){
		sendContent += " ";
		if (StringUtils.isBlank(sendContent)) {
			ToastUtils.show(mContext, "回复不能为空");
		} else {
			Comment reply = new Comment();
			reply.setUserId(mUser.getUserId());
			reply.setTrueName(mUser.getTrueName());
			reply.setContent(sendContent);
			reply.setType(6);
			reply.setId(parentid);
			SimpleDateFormat format = new SimpleDateFormat("Z");
			String zoneString = TimeUtils.getCurrentTimeInString(format);
			long time = TimeUtils.getCurrentTimeInLong();
			// The add time is written as the text /Date( followed by the current time in
			// milliseconds, a plus sign and the zone string formatted with pattern Z, then )/.
			reply.setAddTime("/Date(" + time + "+" + zoneString + ")/");
			// The comment is sent together with mDocumentReply. The handler answers success by
			// reloading page 1 and failure with a toast.
			ApiClient.AddComment(mAppContext, mDocumentReply, reply, handler);
		}
	}

	@Override
	public void onClickFlagButton() {
		
	}
}
