/*
 * Shows a paged list of home growth entries with pull-down reload and pull-up paging, opens an
 * entry's details, and lets the user reply to an entry through an emoji input panel. Each request
 * goes through ApiClient with the activity's AppHandler. Every reply comes back as a Message whose
 * case appends to or replaces mList, rolls back the page number on failure, or opens and closes
 * the reply panel. EventBus events and detail-screen results feed back into the same list, and
 * post sets a flag so onResume reloads page 1.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solderio.home.adapter.GrowthHomeListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthHomeList;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyAtHomeActivity extends BaseFragmentActivity implements OnSendClickListener {
	
	
	/**
	 * One-based. A pull-down reload resets this to 1, while a pull-up
	 * increments it.
	 */
	private int mCurrentPage=1;
	private Context mContext;
	public PullToRefreshListView mPullRefreshListView;
	private ListView actualListView;
	/**
	 * Backing list handed to the adapter when the adapter is first created. Later loads change
	 * this same instance in place.
	 */
	private List<GrowthHome> mList;
	
	private DialogFragment progressDialog;
	private GrowthHomeListAdapter mAdapter;
	private GrowthHomeList mHomeList;
	
	/**
	 * Created by initHandler in onCreate.
	 */
	private AppHandler handler;
	
	/**
	 * Set when the handler receives a reply request and cleared whenever the reply panel closes.
	 * replyBbs refuses to send while it is null.
	 */
	protected GrowthHome mReplyBean;
	public RelativeLayout mReplyLayout;
	public TextView mTitle;
	public ImageView iv_pen;
	/**
	 * True only while a pull-up request is pending. The handler reads it to choose between
	 * appending and replacing, and to roll back mCurrentPage on failure.
	 */
	private boolean isLoadMoreData;
	/**
	 * Set by post and consumed in onResume to reload page 1 after returning from the publish
	 * screen.
	 */
	private boolean Refresh=false;
	/**
	 * mTheDay and Hid come from the launching intent and are sent with every list request.
	 */
	private String  mTheDay="";
	private String Hid="";
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_at_home);
		mContext = this;
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		Intent tint = getIntent();
		Bundle mBundle =tint.getExtras();
		if(mBundle!=null) {
			mTheDay = mBundle.getString("theDay", "");
		}
		if (tint!=null&&tint.hasExtra("Hid")) {
			Hid = tint.getStringExtra("Hid");
		}

		// handler must exist before initData hands it to the request, and mList must exist before
		// any result or click reads it.
		initHandler();
		initUI();
		mList = new ArrayList<>();
		initPullRefreshView();
		isLoadMoreData = false;
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
				R.string.loading);
		initData(mCurrentPage);
	}

	private void initCrach(){
		List<Integer> mIList=new ArrayList<Integer>();
		int item=mIList.get(5);
		Debug.e("integer",""+item);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView (TextViewClickEvent p){
		// Only events whose context has this activity's class open details. The position is used
		// as is, without the header offset that onItemClick subtracts.
		if (p.getContext().getClass().equals(mContext.getClass())) {
			Intent intent = new Intent(mContext, BabyAtHomeDetailActivity.class);
			intent.putExtra("fromBabyAtHomeActivity",true);
			intent.putExtra("position",p.getPosition());
			intent.putExtra("home", mList.get(p.getPosition()));
			startActivityForResult(intent, BABY_AT_HOME_DETAIL_RESULT);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishActivtiy(MyEvent p){
		// Reloads from page 1.
		if (p.isFinishBabyAtHomeDetailActivity()){
			Debug.e("finishActivtiy","执行刷新");
			mCurrentPage = 1;
			initData(mCurrentPage);
		}
	}

	@Override
	protected void onDestroy() {
		// Balances the register call in onCreate so the bus stops delivering events to a finished
		// activity.
		EventBus.getDefault().unregister(this);
        super.onDestroy();
	}

	private void initUI() {
		// The pen shows only when the user's role id is 16 and the stored isallowaddbabyathome
		// flag is true.
		if (mUser.getRoleId()==16&&PreferencesUtils.getBoolean(mContext, "isallowaddbabyathome",false)) {
			iv_pen.setVisibility(View.VISIBLE);
		}else{
			iv_pen.setVisibility(View.GONE);
		}
		mTitle.setText(AppConfig.MENU_BABYHOME);
		emojiFragment = new KJEmojiFragment();
		// The emoji input fragment lives inside rl_reply, the same layout that toggleReplayLayout
		// shows and hides.
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();		
	}

	private void initPullRefreshView() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				// Pull-down resets to page 1 and replaces the list, while pull-up asks for the
				// next page and appends. For example, from page 3 a pull-up requests page 4, and a
				// failure brings the counter back to 3.
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					mCurrentPage = 1;
					isLoadMoreData = false;
					initData(1);
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					initData(mCurrentPage);
				}

				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE
						|DateUtils.FORMAT_ABBREV_ALL);

				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
			}
		});
		// BOTH enables pulling from either end, which is what lets onRefresh see both modes.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(mContext, BabyAtHomeDetailActivity.class);
				intent.putExtra("fromBabyAtHomeActivity",true);
				// the pull-to-refresh header occupies position 0
				int i=position-1;
				intent.putExtra("position",i);
				intent.putExtra("home", (Serializable) mList.get(i));
				startActivityForResult(intent, BABY_AT_HOME_DETAIL_RESULT);
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Last first-visible position reported by onScroll, read later by
			// onScrollStateChanged.
			int firstVisibleItem;

			// Any change of scroll state closes the reply panel and refreshes the time text of the
			// row cached in firstVisibleItem.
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
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 269484032: // list loaded
					if (msg.obj instanceof GrowthHomeList) {
						mHomeList = (GrowthHomeList) msg.obj;
						// An empty page only shows a toast and processing continues, so a
						// pull-down that returns nothing still empties mList.
						if (mHomeList == null || mHomeList.getList().size() == 0) {
							 ToastUtils.show(mContext, R.string.no_data);
						}
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mList.addAll(mHomeList.getList());
						}
						else {
							// A reload always starts from an empty list. The adapter is created
							// once, on the first load, and is only notified after that.
							mList.clear();
							if (mAdapter != null) {
								mList.addAll(mHomeList.getList());
								mAdapter.notifyDataSetChanged();
							}
							else {
								mList.addAll(mHomeList.getList());
								mAdapter = new GrowthHomeListAdapter(mContext, mList, mImageLoader, handler);
								mPullRefreshListView.setAdapter(mAdapter);
								initPullRefreshView();
							}
						}

					}
					else {
						ToastUtils.show(mContext, R.string.no_data);
					}
					break;
				case 285217025: // no more data
					ToastUtils.show(mContext, R.string.no_more_data);
					if (isLoadMoreData) {
						isLoadMoreData = false;
						// Undoes the increment made by the pull-up, so the next pull-up asks for
						// the same page again.
						mCurrentPage--;
					}
					break;
				case 269484033: // loading failed
					
					ToastUtils.show(mContext, R.string.get_data_fail);
					if (isLoadMoreData) {
						isLoadMoreData = false;
						mCurrentPage--;
					}
					
					break;
				case 269549824: // reply requested for an item
					// The message carries the entry to reply to. toggleReplayLayout(false) opens
					// the panel only if it is hidden and otherwise closes it.
					mReplyBean = (GrowthHome) msg.obj;
					toggleReplayLayout(false);
					break;
				case 269484048: // reply sent
					ToastUtils.show(mContext, "回复成功");
					mAdapter.notifyDataSetChanged();
					toggleReplayLayout(true);
					break;
				case 269484049: // reply failed
					ToastUtils.show(mContext, "回复失败");
					break;
				default:
					break;
				}
				dismissDialog(progressDialog);
				if (mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
	}

	public void back() {
		finish();
	}
	
	public void initData(int pageIndex)
	{
		Debug.e("theDay",mTheDay);

		ApiClient.GetBabyHomeList(mAppContext, pageIndex, mTheDay,Hid,handler);
	}
	
	@Override
	protected void onResume() {
		// Reloads only after post has launched the publish screen, then clears the flag so later
		// resumes skip the request.
		if(Refresh){
			initData(1);
			Refresh=false;
		}
		super.onResume();
	}
	
	public void post() {
		BabyAtHomePubLishActivity.start(mContext,false);
		Refresh=true;
	}
	
	private KJEmojiFragment emojiFragment;
	public void replyBbs(String content) {
		content += " ";
		if (StringUtils.isBlank(content)) {
			ToastUtils.show(mContext, "回复不能为空");

			return;
		}
		if (mReplyBean == null) {
			ToastUtils.show(mContext, "回复失败");

			return;
		}
		Comment mComment = new Comment();
		mComment.setUserId(mUser.getUserId());
		mComment.setTrueName(mUser.getTrueName());
		mComment.setContent(content);
		mComment.setType(3);
		SimpleDateFormat df = new SimpleDateFormat("Z");
		String timezone=TimeUtils.getCurrentTimeInString(df);
		// AddTime uses the /Date(...)/ form, built from the current milliseconds and the zone
		// offset given by the Z pattern.
		mComment.setAddTime("/Date("+TimeUtils.getCurrentTimeInLong()+"+"+timezone+")/");
		// The handler reports the outcome through its reply sent or reply failed case.
		ApiClient.AddComment(mAppContext, mReplyBean, mComment,handler);
	}
	
	@Override
	public void onClickFlagButton() {

	}

	@Override
	public void onClickSendButton(Editable s) {
		replyBbs(s.toString());
		// The input is cleared after every send, even when replyBbs rejected it.
		s.clear();
	}

	/**
	 * close true always hides the panel and forgets mReplyBean. close false acts as a toggle: it
	 * opens a hidden panel with focus and keyboard, or closes a visible one the same way close
	 * true does.
	 */
	protected void toggleReplayLayout(boolean close) {
		if (close) {
			mReplyBean = null;
			if (emojiFragment != null) {
				emojiFragment.hideAllKeyBoard();
			}
			mReplyLayout.setVisibility(View.GONE);
		} else {

			if (mReplyLayout.getVisibility() == View.GONE) {

				mReplyLayout.setVisibility(View.VISIBLE);

				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();

				// The keyboard is requested 308 ms later from the timer's thread, after the panel
				// is shown and the field has taken focus. The timer cancels itself after that
				// single run.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
								.getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
						timer.cancel();
					}
				}, 308);
			} else {
				mReplyBean = null;
				emojiFragment.hideAllKeyBoard();
				mReplyLayout.setVisibility(View.GONE);
			}
		}
	}

	protected  static final int BABY_AT_HOME_DETAIL_RESULT = 11010;
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	switch (requestCode) {
    	case BABY_AT_HOME_DETAIL_RESULT:
    		// Result 1001 removes the entry at the returned position, and RESULT_OK replaces it
    		// with the returned entry. Positions outside mList, including the -1 default, are
    		// ignored.
    		if (resultCode == 1001) {
    			if (data.hasExtra("position")) {
    				int position = data.getIntExtra("position", -1);
    				if (position>=0&&position<mList.size()) {
    					mList.remove(position);
    					mAdapter.notifyDataSetChanged();
    				}
    			}
    		}
    		else if (resultCode == RESULT_OK) {
    			if (data.hasExtra("position")&&data.hasExtra("home")) {
    				int position = data.getIntExtra("position", -1);
    				GrowthHome growthHome = (GrowthHome) data.getSerializableExtra("home");
    				if (position>=0&&position<mList.size()) {
    					mList.remove(position);
    					mList.add(position, growthHome);
    					mAdapter.notifyDataSetChanged();
    				}
    			}
			}
    		break;

    	default:
    		break;
    	}
    	
    	super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateTime (int scrollPosition) {
    	int firstVisibleItem = actualListView.getFirstVisiblePosition();
    	int lastVisibleItem = actualListView.getLastVisiblePosition();
    	// Only rows on screen have a child view, and the child index counts from the first visible
    	// row. For example, position 7 with row 5 first visible gives child 2.
    	if (scrollPosition<firstVisibleItem || scrollPosition > lastVisibleItem) {
            return;
        }
		View view = actualListView.getChildAt(scrollPosition-firstVisibleItem);
		if (view.getTag() instanceof BbsListAdapter.ViewHolder) {
            BbsListAdapter.ViewHolder viewHolder = (BbsListAdapter.ViewHolder) view.getTag();
            // The raw date string is kept in the tag of tv_time and reformatted here.
            String lastActiveTime = (String) viewHolder.tv_time.getTag();
            viewHolder.tv_time.setText( StringUtilsExt.parseJsonDate3(lastActiveTime));
		}
		
    }
}
