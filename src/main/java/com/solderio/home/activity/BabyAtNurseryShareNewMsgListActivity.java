/*
 * Shows a list of new share messages fetched from the server. onCreate builds the message handler
 * first, then binds views and sets up empty state, then starts the request. The JSON response is
 * parsed in the callback into a NaughtyCircleNewMsgList and posted to the handler. The handler
 * either replaces or appends to the shared mList, and builds a new adapter when it replaces.
 * Clearing, item taps and the handler all change mList and then notify the adapter, which was
 * built over that same list object.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BabyAtNurseryShareNewMsgAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.NaughtyCircleNewMsg;
import com.solderio.home.bean.NaughtyCircleNewMsgList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class BabyAtNurseryShareNewMsgListActivity extends BaseActivity {

	/**
	 * Assigned by the generated view injector when init calls ButterKnife.inject, and null before
	 * that.
	 */
	public PullToRefreshListView mListView;
	public TextView clear;
	private BabyAtNurseryShareNewMsgAdapter mAdapter;
	private Context mContext;
	private AppContext mAppContext;

	private NaughtyCircleNewMsgList mNaughtyCircleNewMsgList;

	private List<NaughtyCircleNewMsg> mList;

	private DialogFragment progressDialog;
	/**
	 * When true, the next loaded page is appended to mList instead of replacing it, and the
	 * handler resets it after one append.
	 */
	private boolean isLoadMoreData;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_naughty_circle_new_msg_list);

		// The handler must exist before initNewMsg runs, because the request callbacks post their
		// results to it.
		initHandler();
		init();

		initNewMsg();
	}

	private void init() {
		ButterKnife.inject(this);
		mContext = this;
		mAppContext = (AppContext) mContext.getApplicationContext();

		isLoadMoreData = false;
		mList = new ArrayList<NaughtyCircleNewMsg>();
		// Pull gestures start switched off, and initPullRefreshView sets the same mode again after
		// wiring its listeners.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	public void back(View view) {// 返回按钮
		finish();
	}

	/**
	 * Empties the list the adapter displays. mAdapter is null until the first successful load, so
	 * the notify call is skipped before then.
	 */
	public void clear() {
		mList.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				// 269484032: list loaded; 269484033 and 4352: request failed
				switch (msg.what) {
				case 269484032:
					if (msg.obj instanceof NaughtyCircleNewMsgList) {
						BabyAtNurseryShareNewMsgListActivity.this.dismissDialog(progressDialog);
						mNaughtyCircleNewMsgList = (NaughtyCircleNewMsgList) msg.obj;

						// Appending keeps the current adapter, which was built over mList.
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mList.addAll(mNaughtyCircleNewMsgList.getList());

						} else {
							// A fresh load clears mList in place rather than replacing it, so the
							// same list object is kept, then a new adapter is built over it and
							// the listeners are wired.
							mList.clear();
							mList.addAll(mNaughtyCircleNewMsgList.getList());
							mAdapter = new BabyAtNurseryShareNewMsgAdapter(
									BabyAtNurseryShareNewMsgListActivity.this.mContext, mList, mImageLoader);
							mListView.setAdapter(mAdapter);
							initPullRefreshView();
						}

					}
					break;
				case 269484033:
					BabyAtNurseryShareNewMsgListActivity.this.dismissDialog(progressDialog);
					break;
				case 4352:
					BabyAtNurseryShareNewMsgListActivity.this.dismissDialog(progressDialog);
					break;
				default:
					break;
				}

				// Every message, success or failure, ends a pull-to-refresh in progress so the
				// loading header closes.
				if (mListView.isRefreshing()) {
					mListView.onRefreshComplete();

				}

				super.dispatchMessage(msg);
			}
		};
	}

	private void initPullRefreshView() {
		// Set a listener to be invoked when the list should be refreshed.
		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

				
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Only a pull from the start counts as a reload, and any other mode marks
						// the next result as a page to append.
						if (mListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
							isLoadMoreData = true;
						}
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
					}
				});

		ListView actualListView = mListView.getRefreshableView();
		actualListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 点击后跳转到详情界面
						Intent intent = new Intent(mContext,
								BabyAtNurseryDetailTotalActivity.class);
						GrowthNursery nursery = new GrowthNursery();

						// The code treats position as offset by one leading row, so position - 1
						// indexes mList; a tap on position 1 opens mList.get(0).
						nursery.setId(mList.get(position - 1).getSourceId());

						intent.putExtra("nursery", nursery);

						// The tapped message is removed from the list before the detail screen
						// opens, so it is gone when the user comes back.
						mList.remove(position - 1);
						mAdapter.notifyDataSetChanged();
						startActivity(intent);

					}

				});
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);

	}

	private void initNewMsg() {
		ApiClient.getShareNewMsg(mAppContext, handler,
				new JsonHttpResponseHandler() {
					// One Message is obtained when this response handler is created, and it is
					// filled in by whichever callback runs.
					Message message = handler.obtainMessage();

					@Override
					public void onFailure(int i, Header[] headers,
							String response, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
						super.onFailure(i, headers, response, throwable);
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
						Log.e("ssssssssss", response.toString());
						// Only a body with Status 200 and a Data field is parsed, and anything
						// else is sent as the failure code.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {

							NaughtyCircleNewMsgList naughtyCircleNewMsgList = new NaughtyCircleNewMsgList();
							List<NaughtyCircleNewMsg> naughtyCircleNewMsgs = new ArrayList<NaughtyCircleNewMsg>();

							JSONObject jobj = response
									.optJSONObject("Data");
							JSONArray jarr = jobj.optJSONArray("List");
							for (int i = 0; i < jarr.length(); i++) {
								JSONObject object = jarr.optJSONObject(i);
								NaughtyCircleNewMsg msg = new NaughtyCircleNewMsg();
								msg.setUserId(object.optInt("UserId"));
								msg.setSenderId(object.optInt("SenderId"));
								msg.setFlag(object.optInt("Flag"));
								msg.setSourceId(object.optInt("SourceId"));
								msg.setSendTime(object
										.optString("SendTime"));
								msg.setSourceContent(object
										.optString("SourceContent"));
								msg.setParentContent(object
										.optString("ParentContent"));
								String imgs = object
										.optString("ImgUrls");
								// Only the first of the semicolon-separated image URLs is kept;
								// for "a.jpg;b.jpg" the message stores "a.jpg".
								String[] s = imgs.split(";");
								msg.setImgUrls(s[0]);
								msg.setSenderName(object
										.optString("SenderName"));
								msg.setAvatarImg(object
										.optString("AvatarImg"));
								naughtyCircleNewMsgs.add(msg);
							}

							naughtyCircleNewMsgList
									.setList(naughtyCircleNewMsgs);
							naughtyCircleNewMsgList.setPageCount(jobj
									.optInt("PageCount"));

							message.what = 269484032;
							message.obj = naughtyCircleNewMsgList;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
						super.onSuccess(statusCode, headers, response);
					}

				});
	}

}
