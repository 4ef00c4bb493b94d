/*
 * Shows a list of new messages fetched from the server when the screen is created. onCreate builds
 * the handler, injects views and sets up state, reads the "count" extra, then starts the request.
 * The HTTP callbacks parse the JSON into a NaughtyCircleNewMsgList and post it to the handler
 * under a message code. The handler then fills the shared mList and attaches the adapter.
 * isLoadMoreData, set by the refresh listener, decides whether a result is appended to the list or
 * replaces it.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.NaughtyCircleNewMsgAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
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

public class NaughtyCircleNewMsgListActivity extends BaseActivity {
	private Context mContext;
	private AppContext mAppContext;
	private Handler handler;
	public PullToRefreshListView mListView;
	private DialogFragment progressDialog;
	private NaughtyCircleNewMsgList mNaughtyCircleNewMsgList;
	/**
	 * True when the next result should be appended to mList rather than replace it. The refresh
	 * listener sets it for any pull not from the start, and the handler clears it once it appends
	 * a page.
	 */
	private boolean isLoadMoreData;
	private List<NaughtyCircleNewMsg> mList;
	private NaughtyCircleNewMsgAdapter mAdapter;
	/**
	 * Stays 10 when the intent carries no "count" extra.
	 */
	private int count = 10;
	
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_naughty_circle_new_msg_list);
		// The handler must exist before initNewMsg posts to it. init must also run first, because
		// the success path reads mList and mListView.
		initHandler();
		init();
		this.count = this.getIntent().getIntExtra("count", 10);
		initNewMsg();
	}
	
	private void init(){
		ButterKnife.inject(this);
		mContext = this;
		mAppContext = (AppContext) mContext.getApplicationContext();
		isLoadMoreData = false;
		this.mList = new ArrayList<NaughtyCircleNewMsg>();
		// Pull-to-refresh starts disabled. initPullRefreshView installs a listener but sets the
		// mode back to DISABLED.
		this.mListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	
	public void back(View view) {
		finish();
	}
	
	@SuppressWarnings("static-access")
	private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
            	// Codes 4352 and 269484033 only dismiss the progress dialog. Code 269484032
            	// carries a parsed list in msg.obj and is ignored if obj has another type.
            	switch (msg.what) {
				case 4352:
					NaughtyCircleNewMsgListActivity.this.dismissDialog(progressDialog);
					break;
				case 269484033:
					NaughtyCircleNewMsgListActivity.this.dismissDialog(progressDialog);
					break;
				case 269484032:
					if(msg.obj instanceof NaughtyCircleNewMsgList){
						NaughtyCircleNewMsgListActivity.this.dismissDialog(progressDialog);
						mNaughtyCircleNewMsgList = (NaughtyCircleNewMsgList)msg.obj;
						// In append mode the new page is added to the list the adapter already
						// holds. Otherwise mList is emptied and refilled, and a new adapter and
						// refresh listener are installed.
						if(isLoadMoreData){
							isLoadMoreData = false;
							mList.addAll(mNaughtyCircleNewMsgList.getList());
						}else{
							mList.clear();
							mList.addAll(mNaughtyCircleNewMsgList.getList());
							mAdapter = new NaughtyCircleNewMsgAdapter(mContext, mList, mImageLoader);
		            		mListView.setAdapter(mAdapter);
		            		initPullRefreshView();
						}
					}
					break;
				default:
					break;
				}
            	// Runs after every message code, so a pending pull indicator is stopped on success
            	// and on error alike.
            	if(mListView.isRefreshing()){
					mListView.onRefreshComplete();
				}
                super.dispatchMessage(msg);
            }
        };
    }
	
	private void initPullRefreshView(){
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Any mode other than PULL_FROM_START, for example PULL_FROM_END, marks the next
				// result as a page to append.
				if(mListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START) isLoadMoreData = true;
				// Stamps the loading header with the current date and time, abbreviated, as its
				// last-updated label.
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);	
			}
		});
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	
	private void initNewMsg() {
	    ApiClient.getNewMsg(mAppContext, handler, new JsonHttpResponseHandler() {
    		// One Message is obtained when this response handler is created and is reused by
    		// whichever callback fires. Each path sets what, and only the success path sets obj.
    		Message  message = handler.obtainMessage();
    	    @Override
    	    public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
    	    	// A reply counts as success only when Status is present and equals 200 and Data is
    	    	// present. Anything else is sent with the same code that the failure callbacks
    	    	// use.
    	    	if(response.has("Status") && response.optInt("Status") == 200 && response.has("Data")){
    	    		NaughtyCircleNewMsgList mNew = new NaughtyCircleNewMsgList();
    	    		List<NaughtyCircleNewMsg> mNewList = new ArrayList<NaughtyCircleNewMsg>();
    	    		JSONObject Data = response.optJSONObject("Data");
    	    		JSONArray List = Data.optJSONArray("List");
    	    		// The null check sits in the loop condition, so a missing List array gives an
    	    		// empty list rather than an error. Absent item keys fall back to the opt*
    	    		// defaults.
    	    		for(int i=0;List != null && i<List.length();i++){
    	    			JSONObject item = List.optJSONObject(i);
    	    			NaughtyCircleNewMsg mItemnew = new NaughtyCircleNewMsg();
    	    			mItemnew.setUserId(item.optInt("UserId"));
    	    			mItemnew.setSenderId(item.optInt("SenderId"));
    	    			mItemnew.setFlag(item.optInt("Flag"));
    	    			mItemnew.setSourceId(item.optInt("SourceId"));
    	    			mItemnew.setSendTime(item.optString("SendTime"));
    	    			mItemnew.setSourceContent(item.optString("SourceContent"));
    	    			mItemnew.setParentContent(item.optString("ParentContent"));
    	    			mItemnew.setImgUrls(item.optString("ImgUrls"));
    	    			mItemnew.setSenderName(item.optString("SenderName"));
    	    			mItemnew.setAvatarImg(item.optString("AvatarImg"));
    	    			mNewList.add(mItemnew);
    	    		}
    	    		mNew.setList(mNewList);
    	    		// PageCount defaults to 0 when Data lacks it.
    	    		mNew.setPageCount(Data.optInt("PageCount"));
    	    		message.what = 269484032;
    	    		message.obj = mNew;
    	    		
    	    	}else{
    	    		message.what = 269484033;
    	    	}
    	    	handler.sendMessage(message);
    	        super.onSuccess(statusCode, headers, response);
    	    }
    	    @Override
		    public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
		    	// Each failure overload, whether the error body is a string, an array or an
		    	// object, sends the same code. That code only dismisses the dialog and stops the
		    	// refresh indicator.
		    	message.what = 269484033;
		    	handler.sendMessage(message);
		    	super.onFailure(statusCode, headers, responseString, throwable);
		    }
		    @Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
		    	message.what = 269484033;
		    	handler.sendMessage(message);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		    @Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
		    	message.what = 269484033;
		    	handler.sendMessage(message);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}
}
