/*
 * Shows one tab of a paged message list, picked by tabIndex, and loads pages through
 * ApiClient.GetMessageByType. Results come back as messages on the fragment's own handler. The
 * success branch fills mMsgList, tells the host activity through MessageListInitCallBack, and
 * refreshes the adapter. The failure branch rolls the page counter back. Pull-down, pull-up,
 * EventBus events and refresh() all set mCurrentPage before calling initData. The handler's
 * replace-or-append choice reads that shared counter, so it must be set before each request. Row
 * clicks open a detail or draft screen, and the results of those screens update the same shared
 * list.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.MessageActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.activity.SendMessageActivity;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.adapter.MessageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.EventBusSerchConstant;
import com.solderio.home.bean.MessageChangeEvent;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListFragment extends BaseFragment{

	/**
	 * The tab number from the "tabindex" argument. It is sent to the API as the message type and
	 * chooses what a click opens.
	 */
	private int tabIndex = 0;
	private Context mContext;
	public PullToRefreshListView mPullRefreshListView;
	private ListView actualListView;
	private MessageList mList;
	private MessageAdapter mAdapter;
	/**
	 * The page that was last requested. Page 1 means replace the list, and a higher page means
	 * append to it.
	 */
	private int mCurrentPage = 1;
	/**
	 * Created in onCreate and handed to MessageAdapter, so changes made here show after
	 * notifyDataSetChanged.
	 */
	private List<Messagez> mMsgList;
	/**
	 * Set only when the host is a MessageActivity, so every use checks it for null.
	 */
	private Handler mActivityHandler;
	/**
	 * Paired with tabIndex in onCreateView. Only the tab whose index is startPage + 1 loads data
	 * when its view is created.
	 */
	private int startPage;
	private MessageListInitCallBack initCallBack;
	private Handler handler;
	private List<Messagez> mDeleteList;
	public static final int READ_MESSAGE_REQUEST = 1101;
	/**
	 * Search text sent with every page request, so paging and refreshes stay filtered by the last
	 * search.
	 */
	private String serchString = "";
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement MessageListInitCallBack, because each successful load reports
		// back through it. Any other activity makes attach fail straight away.
		if (activity instanceof MessageListInitCallBack) {
			initCallBack = (MessageListInitCallBack) activity;
		} else {
			throw new IllegalStateException("Activity必须实现MessageListInitCallBack接口");
		}
		mContext = activity;
		if (activity instanceof MessageActivity) {
			mActivityHandler = ((MessageActivity) activity).getHandler();
		}
		// Built here rather than in onCreate because AppHandler needs mContext, which was set just
		// above.
		initHandler();
	}
	

	private void initHandler() {
		handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                // Only these two codes change state. Any other message still stops the refresh
                // spinner and goes on to AppHandler.
                switch (msg.what) {
                    case 269484032:
                        // The success branch expects msg.obj to hold a MessageList.
                        mList = (MessageList) msg.obj;
                        List<Messagez> list = mList.getMsgList();
                        // Page 1 replaces the list contents and later pages append to it. The page
                        // number is the one the last load request set.
                        if(mCurrentPage > 1){
                            mMsgList.addAll(list);
                        }else{
                            mMsgList.clear();
                            mMsgList.addAll(list);
                        }
                        initCallBack.onInitSucceed(tabIndex, mMsgList);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        // A failed page 3 load sets the counter back to 2, so the next pull-up
                        // asks for page 3 again. Page 1 is never decremented.
                        if (mCurrentPage > 1) {
                            mCurrentPage -= 1;
                        }
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Runs after either outcome, so the pull indicator stops whether the load
                // succeeded or failed.
                if (mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                super.dispatchMessage(msg);
            }
        };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			tabIndex = args.getInt("tabindex");
			startPage = args.getInt("startPage");
		}
		this.mMsgList = new ArrayList<>();
		serchString = "";
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent event) {
		// Only events posted from an activity of the same class as the host are handled. The
		// module name and the tab number together then pick the screen to open.
		if (event.getContext().getClass().equals(mContext.getClass())) {
			if(mActivityHandler!=null){
				mActivityHandler.sendEmptyMessage(269549825);
			}
			//跳转草稿
			if ("gonggaocaogao".equals(event.getModuName()) && tabIndex == 3) {
				Intent intentSend = new Intent(mContext, SendMessageActivity.class);
				intentSend.putExtra("message", mMsgList.get(event.getPosition()));
				startActivityForResult(intentSend, 1000);
			} else if ("gonggaojieshou".equals(event.getModuName()) && tabIndex == 1) {
				//公告接收详情
				mMsgList.get(event.getPosition()).setRead(true);
				Intent intent = new Intent(mContext, MessageDetailActivity.class);
				Bundle bundle = new Bundle();
				MessageList list = new MessageList();
				list.setMsgList(mMsgList);
				bundle.putSerializable("messageList", list);
				intent.putExtras(bundle);
				intent.putExtra("position",event.getPosition());
				intent.putExtra("type",tabIndex);
				startActivityForResult(intent,READ_MESSAGE_REQUEST);
			} else if ("gonggaofasong".equals(event.getModuName()) && tabIndex == 2) {
				//公告发送详情
				mMsgList.get(event.getPosition()).setRead(true);
				Intent intent = new Intent(mContext, MessageDetailActivity.class);
				Bundle bundle = new Bundle();
				MessageList list = new MessageList();
				list.setMsgList(mMsgList);
				bundle.putSerializable("messageList", list);
				intent.putExtras(bundle);
				intent.putExtra("position",event.getPosition());
				intent.putExtra("type",tabIndex);
				startActivityForResult(intent,READ_MESSAGE_REQUEST);
			}

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(MessageChangeEvent event) {
		// Reloads from page 1 only when the event asks for it, and otherwise ignores it.
		if(event.upData){
			mCurrentPage = 1;
			initData(tabIndex,1);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(EventBusSerchConstant event) {
		// A new search drops the shown rows at once and reloads page 1 with the new text.
		serchString = "" + event.getInput();
		mMsgList.clear();
		mAdapter.notifyDataSetChanged();
		mCurrentPage = 1;
		initData(tabIndex,1);
	}

	@Override
	public void onDestroyView() {
		// Registration happens in onCreateView, so it is undone here, where the view goes away.
		// This stops events reaching a fragment without a list.
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dummy, container, false);
		// mPullRefreshListView is only set after this injection, so initPullRefreshView must come
		// after it.
		ButterKnife.inject(this, view);
		
		initPullRefreshView();
		// For example, with startPage 0 only tab 1 loads here. Other tabs wait for refresh() or an
		// event.
		if (tabIndex == startPage +1) {
			initData(tabIndex,1);
		}
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		return view;
	}

	private void initPullRefreshView() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pulling from the top restarts at page 1. Pulling from the bottom asks for the
				// next page, which the handler appends.
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					mCurrentPage = 1;
					initData(tabIndex, mCurrentPage);
				} else {
					mCurrentPage += 1;
					initData(tabIndex, mCurrentPage);
				}
				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		// BOTH turns on pull-down refresh and pull-up paging, which are the two branches of
		// onRefresh.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				
			}
		});
		actualListView = mPullRefreshListView.getRefreshableView();
		// The adapter gets mMsgList, mActivityHandler and tabIndex, and mImageLoader is passed on
		// from BaseFragment.
		mAdapter = new MessageAdapter(mContext, mMsgList,
                mImageLoader,mActivityHandler,tabIndex);
		mPullRefreshListView.setAdapter(mAdapter);
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(mActivityHandler!=null){
					mActivityHandler.sendEmptyMessage(269549825);
				}
				if(tabIndex == 3){
					Intent intent = new Intent(mContext,SendMessageActivity.class);
					// Subtracting one maps the list row back to an index in mMsgList. Row 1 opens
					// mMsgList.get(0).
					intent.putExtra("message", mMsgList.get(position-1));
					startActivityForResult(intent, 1000);
				}else{
					mMsgList.get(position-1).setRead(true);//阅读后置为true
					Intent intent = new Intent(mContext,MessageDetailActivity.class);
					Bundle bundle = new Bundle();
					MessageList list = new MessageList();
					list.setMsgList(mMsgList);
					bundle.putSerializable("messageList", list);
					intent.putExtras(bundle);
					intent.putExtra("position",position-1);
					intent.putExtra("type",tabIndex);
					startActivityForResult(intent, READ_MESSAGE_REQUEST);
				}
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			// Caches the latest first visible position from onScroll, so onScrollStateChanged can
			// use it.
			int firstVisibleItem;
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(mActivityHandler!=null){
					mActivityHandler.sendEmptyMessage(269549825);
				}
				// Posted instead of run directly, so the refresh of the time text happens after
				// the current scroll callback returns.
				handler.post(new Runnable() {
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
	}
	
	/**
	 * Replaces the list reference and hands it to the adapter. A null argument, or a call before
	 * onCreate, leaves everything as it was.
	 */
	public void refreshData(List<Messagez> list){
		if(mMsgList == null)return;
		if(list == null)return;
		// After this the handler's later loads clear and append to the new list, not to the one
		// the fragment created.
		this.mMsgList = list;
		mAdapter.refresh(this.mMsgList);
	}
	/**
	 * Removes every message whose id matches any given id. For example, ids {5, 9} drop all rows
	 * with msgId 5 or 9. With no ids it only redraws.
	 */
	public void refreshData(int ...resId){
		if(mMsgList == null)return;
		if(mAdapter == null)return;
		for (int i = 0; resId != null && i < resId.length; i++){
			int id = resId[i];
			Iterator iterator = mMsgList.iterator();
			while (iterator.hasNext()){
				if(((Messagez)iterator.next()).getMsgId() == id){
					iterator.remove();
				}
			}

		}
		mAdapter.notifyDataSetChanged();
	}
	

	@Override
	public void refresh() {
		// Does nothing until mAppContext from BaseFragment is set. Otherwise it reloads from page
		// 1.
		if (mAppContext != null) {
			mCurrentPage = 1;
			initData(tabIndex,1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The detail screen may have changed read flags in the shared list, so a redraw picks them
		// up.
		if (requestCode == READ_MESSAGE_REQUEST) {
			mAdapter.notifyDataSetChanged();
		}
		// a saved or sent draft is removed from the draft list
		if (resultCode == Activity.RESULT_OK && requestCode == 1000
				&& data.hasExtra("isDraft") && data.hasExtra("id")) {
			boolean isDraft = data.getBooleanExtra("isDraft", false);
			int id = data.getIntExtra("id", -1);
			if (isDraft && id >= 0) {
				refreshData(new int[]{id});
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Waits four seconds off the main thread and then stops the refresh indicator. onPostExecute
	 * does not use the returned strings.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
			}
			return new String[] { "aa", "bb" };
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Call onRefreshComplete when the list has been refreshed.
			mPullRefreshListView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}
	
	/**
	 * Every load goes through here. The result comes back asynchronously on the handler, which
	 * reads mCurrentPage at that point.
	 */
	private void initData(int type, int pageIndex) {
		ApiClient.GetMessageByType(mAppContext, type, pageIndex,serchString, handler);
	}
	
	/**
	 * Implemented by the host activity. It receives the tab number and the whole list after each
	 * successful load.
	 */
	public interface MessageListInitCallBack {
		public void onInitSucceed(int type, List<Messagez> list);
	}

	/**
	 * 刷新列表项时间
	 * @param firstVisibleItem
	 */
	private void updateTime(int firstVisibleItem) {
		// Turns the adapter position into a child index. Only positions on screen are touched,
		// because the children cover start to end only.
		int start = actualListView.getFirstVisiblePosition();
		int end = actualListView.getLastVisiblePosition();
		if (firstVisibleItem >= start && firstVisibleItem <= end) {
			View view = actualListView.getChildAt(firstVisibleItem
					- start);
			Object obj = view.getTag();
			// Rows whose holder is a BbsListAdapter.ViewHolder are reformatted from the raw date
			// kept in tv_time's tag. Other holders are left alone.
			if(obj instanceof BbsListAdapter.ViewHolder){
				BbsListAdapter.ViewHolder _holder = (BbsListAdapter.ViewHolder) view.getTag();
				String date = (String) _holder.tv_time.getTag();
				_holder.tv_time.setText(StringUtilsExt.parseJsonDate3(date));
			}

		}
	}

	@Override
	public void onDetach(){
		// Drops any queued success result, so it is not applied after the fragment has left its
		// activity.
		handler.removeMessages(269484032);
		super.onDetach();
	}


	/**
	 * Always returns an empty string, whatever search text is set.
	 */
	public String getsString() {
		return "";
	}
}
