/*
 * Shows a pull-to-refresh list of dynamic info items with a work-reminder header row above it,
 * loading both through ApiClient and applying the replies in one AppHandler. onAttach builds that
 * handler and takes the hosting MainActivity's handler, and this must happen before onCreateView
 * because the adapter and scroll listener use both. onResume then requests page 1 and the latest
 * reminder. Pulling from the start reloads page 1 and replaces the list, while pulling from the
 * end asks for the next page and appends it, with isLoadMoreData telling the handler which to do.
 * Tapping an item opens a detail screen chosen by its info type, and the reminder row opens the
 * system tips screen with a flag taken from the reminder reply.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtHomeDetailActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyTreasureActivityDetailActivity;
import com.solderio.home.activity.BbsDetailActivity;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.activity.PhotoCollectionDetail;
import com.solderio.home.activity.SystemTipsActivity;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.adapter.DynamicInfoAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.DynamicInfoList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.model.ShenPi_child;
import com.solderio.home.model.Shenpi_all;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainOneFragment extends BaseFragment implements OnClickListener {
	/**
	 * Assigned by the view injector from ids listView_info, rl_title, rl_title2 and rl_root, so
	 * these fields must stay visible to it.
	 */
	public PullToRefreshListView mPullRefreshListView;
	public RelativeLayout mTitleLayout,mTitleLayout2,mRootLayout;

	private DynamicInfoAdapter mAdapter;
	/**
	 * Set by the refresh listener when a request goes out, and read and cleared by the handler
	 * when the page arrives; false means the page replaces the list.
	 */
	protected boolean isLoadMoreData; //是否为加载更多
	protected DynamicInfoList mInfoList;
	/**
	 * Backing list shared with the adapter; the handler refills it in place, and item clicks index
	 * into it after subtracting the header rows.
	 */
	private List<DynamicInfo> mList;
	private ListView mListView;
	/**
	 * One-based page number; reset to 1 on resume and on a pull from the start, raised by one on a
	 * pull from the end.
	 */
	private int mCurrentPage;
	/**
	 * handler receives this fragment's API replies; mActivityHandler belongs to MainActivity,
	 * receives scroll notices and is handed to each adapter.
	 */
	private Handler handler,mActivityHandler;
	private DialogFragment progressDialog;
	private LinearLayout mHeaderLayout;//列表头部布局
	private LinearLayout mHeaderLayout2;//列表头部布局
	private WorkRemind mRemind;//工作提醒
	private TextView mTimeView,mTimeView2;//时间
	private TextView mContentView,mContentView2;//内容
	private TextView mRedView,mRedView2;//未读数
	private TextView mSubmitNameView,mSubmitNameView2;//提交人姓名
	private RelativeLayout rlSysytemLayout,rlSysytemLayout2;
	private ImageView point2,point;
	/**
	 * Passed to SystemTipsActivity; set from showAttendanceButton on a 200 reply, set to true on a
	 * 201 reply, and otherwise left at its last value.
	 */
	private boolean flag=false;
	private Context mContext;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext=activity;
		// The cast below means the fragment can only be attached to a MainActivity; any other host
		// throws ClassCastException.
		initHandler();
		mActivityHandler=((MainActivity)activity).getHandler();
	}

	/**
	 * Redraws the rows from the current mList without reloading; does nothing if called before the
	 * view has been created.
	 */
	public void adaptupdate(){
		if (mAdapter!=null) {
			mAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Every resume reloads the first page and the reminder, and paging starts again from it. The
	 * reload goes through the refresh or append path depending on isLoadMoreData at that moment.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mCurrentPage = 1;
		initData(mCurrentPage);
		initWorkRemind();
	}
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
	}
	/**
	 * Read only by the handler's case 2, which logs the TrueName of each child of each entry.
	 */
	private ArrayList<Shenpi_all>  alls;

	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mainone, container, false);
		// Injection must come before initPullToRefreshView and initHeader, because both use
		// mPullRefreshListView.
		ButterKnife.inject(this, view);
		// The handler dismisses this dialog at the start of every message it receives, whatever
		// kind of message it is.
		progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag, R.string.loading);
		// Created before initPullToRefreshView, since the first adapter is built on this list.
		mList = new ArrayList<>();
		mCurrentPage = 1;
		initPullToRefreshView();
		initHeader();
		// The second title bar starts hidden; tapping it jumps the list back to position 0, the
		// header row.
		mTitleLayout2.setVisibility(View.GONE);
		mTitleLayout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mPullRefreshListView.getRefreshableView().setSelection(0);
			}
		});
		return view;
	}
	
	
	private void initWorkRemind() {
		// A single Message is obtained when the callback is created; each path sets what and obj
		// on it and sends it. A 200 reply with Data yields a WorkRemind and 285212928, which the
		// handler shows in the header. A 403 reply yields 269553936, which has no case in the
		// switch and so reaches only AppHandler's own dispatch. Any other status, and every
		// failure, yields 285212929, which hides the reminder row.
		ApiClient.getNewestWorkRemind(mAppContext, handler, new JsonHttpResponseHandler() {
			Message message = handler.obtainMessage();
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 285212929;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				message.what = 285212929;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				message.what = 285212929;
				handler.sendMessage(message);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				
				String msg = response.optString("Message");
				// obj starts as the server's Message text and is replaced by a WorkRemind on a 200
				// or 201 reply.
				message.obj=msg;
				if(response.has("Status")&&response.optInt("Status")==200&&response.has("Data") ){

					JSONObject obj =response.optJSONObject("Data");
					// Defaults to false when the key is missing.
					flag=obj.optBoolean("showAttendanceButton",false);
					JSONObject obj2 = obj.optJSONObject("WorkRemind");
					// The unread count comes from Data itself rather than from its WorkRemind
					// object, and it drives the red badge in the header.
					int unReadCount = obj.optInt("UnReadCount");
					WorkRemind entity=new WorkRemind(obj2.optString("Title"), 
						obj2.optString("TrueName"),
						obj2.optString("RemindInfo"), 
						obj2.optString("CreateTime"), 
						obj2.optInt("AuditStatus"),
						obj2.optInt("AuditorId"), 
						obj2.optInt("ModuleId"), 
						obj2.optInt("RemindType"), 
						obj2.optInt("UserId"),
						obj2.optInt("IsRead"), 
						obj2.optInt("RemindId"), 
						unReadCount);
					
					
					message.obj=entity;
					message.what = 285212928;
				}else if(response.has("Status")&&response.optInt("Status")==201){
					//无数据
					
					WorkRemind entity = new WorkRemind();
					flag=true;
					entity.setRemindInfo("考勤");
					entity.setTrueName(msg);
					entity.setUnReadCount(0);
					message.obj = entity;
					message.what = 285212928;
				}else if(response.has("Status")&&response.optInt("Status")==403){
					message.what = 269553936;//请重新登录
				}else {
					message.what = 285212929;
				}
				
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * 加载指定页的动态信息
	 * @param page
	 */
	public void initData(int page) {
		// ApiClient posts the result to handler, whose switch handles list data (269484032), a
		// failure toast (269484033) and a no-more-data toast (285217025).
		ApiClient.GetDynamicInfoList(mAppContext, page, handler);
	}

	private void initHeader(){
		// Added as a non-selectable header, so it counts in getHeaderViewsCount, which the item
		// click subtracts from the clicked position.
		mHeaderLayout = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.one_header_layout, null);
		rlSysytemLayout=(RelativeLayout)mHeaderLayout.findViewById(R.id.rl_system);
		mTimeView = (TextView)mHeaderLayout.findViewById(R.id.tv_time);
		mContentView = (TextView)mHeaderLayout.findViewById(R.id.tv_content);
		mRedView = (TextView)mHeaderLayout.findViewById(R.id.tv_red);
		point = (ImageView)mHeaderLayout.findViewById(R.id.point_red);
		mSubmitNameView = (TextView)mHeaderLayout.findViewById(R.id.tv_sb);
		rlSysytemLayout.setOnClickListener(this);
		mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);
	}
	
	private void initHeader2(){
        Intent in=getActivity().getIntent();
        // Adds the second header only when the launching intent carries a message extra; it shows
        // that text with the current time and hides its badge and dot.
        if(in.hasExtra("message")){
		mHeaderLayout2 = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.two_header_layout, null);
		rlSysytemLayout2=(RelativeLayout)mHeaderLayout2.findViewById(R.id.rl_system2);
		mTimeView2 = (TextView)mHeaderLayout2.findViewById(R.id.tv_time2);
		mTimeView2.setText(StringUtilsExt.parseJsonDate3("("+System.currentTimeMillis()+"+"));
		mContentView2 = (TextView)mHeaderLayout2.findViewById(R.id.tv_content2);
		mContentView2.setText(in.getStringExtra("message")+"");
		mRedView2 = (TextView)mHeaderLayout2.findViewById(R.id.tv_red2);
		mRedView2.setVisibility(View.GONE);
		point2 = (ImageView)mHeaderLayout2.findViewById(R.id.point_red2);
		point2.setVisibility(View.GONE);
		mSubmitNameView2 = (TextView)mHeaderLayout2.findViewById(R.id.tv_sb2);
		rlSysytemLayout2.setOnClickListener(this);
		// Unlike the first header, this one is added with the default, selectable form.
		mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout2);
        }
	}
	
	/**
	 * A null reminder hides the row. Otherwise a non-empty CreateTime is formatted by
	 * parseJsonDate3, and a missing one falls back to today as yyyy-MM-dd. An unread count of 3
	 * shows the text 3 plus the red dot, while 0 hides both.
	 */
	protected void initWorkRemindView() {
		if (mRemind == null) {
			rlSysytemLayout.setVisibility(View.GONE);
		}else {
			rlSysytemLayout.setVisibility(View.VISIBLE);
			if (mRemind.getCreateTime()!=null&&! "".equals(mRemind.getCreateTime())) {
				mTimeView.setText(StringUtilsExt.parseJsonDate3(mRemind.getCreateTime()));	
			}else {
				mTimeView.setText(StringUtilsExt.getDate(new Date(), "yyyy-MM-dd"));
			}
			mContentView.setText(mRemind.getRemindInfo());
			mSubmitNameView.setText(mRemind.getTrueName());
			if (mRemind.getUnReadCount()>0) {
				mRedView.setText(mRemind.getUnReadCount()+"");
				mRedView.setVisibility(View.VISIBLE);
				point.setVisibility(View.VISIBLE);
				
			}else {
				mRedView.setVisibility(View.GONE);
				point.setVisibility(View.GONE);
			}
		}
	}

	private void initPullToRefreshView() {
		// BOTH enables pulling from the start and from the end; the listener tells the two apart
		// with getCurrentMode.
		mPullRefreshListView.setMode(Mode.BOTH);
		// First adapter; the handler replaces it each time a page arrives that replaces the list.
		mAdapter = new DynamicInfoAdapter(mContext, mList, mImageLoader, mActivityHandler);
		mPullRefreshListView.setAdapter(mAdapter);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					// Pull from the start goes back to page 1 in replace mode.
					mCurrentPage = 1;
					initData(1);
					isLoadMoreData = false;
				} else { 
					// 加载更多
					mCurrentPage += 1;
					isLoadMoreData = true;
					initData(mCurrentPage);
				}
				// The title bar is shown while loading; the handler hides it again once it ends
				// the refresh.
				mTitleLayout.setVisibility(View.VISIBLE);
				// The current date and time, abbreviated, becomes the loading layout's
				// last-updated label.
				String label = DateUtils.formatDateTime(
						mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
				// 更新显示的label
				refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

			} 
		});
		mListView = mPullRefreshListView.getRefreshableView();
		// Remembers the first visible position on each scroll. On each scroll-state change it
		// notifies the activity with 269549825, and it posts updateTime so that the update runs
		// after the current event.
		mListView.setOnScrollListener(new OnScrollListener() {
			private int currentFirstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 发送滚动消息
				mActivityHandler.sendEmptyMessage(269549825);
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateTime(currentFirstVisibleItem);
					}
				});
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				this.currentFirstVisibleItem = firstVisibleItem;
				// Both branches make the title bar visible.
				if(firstVisibleItem == 0){
					mTitleLayout.setVisibility(View.VISIBLE);
				}else{
					mTitleLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 更新TitleTime显示
	 * @param currentFirstVisibleItem
	 */
	private void updateTime(int currentFirstVisibleItem) {
		// Acts only while the remembered position is still on screen, and turns that position into
		// a child index. For example, remembered 12 with first visible 10 gives child 2. Only rows
		// whose tag is a BbsListAdapter.ViewHolder get their time text re-formatted, from the raw
		// value stored in the tag of tv_time.
		int firstVisibleItem = mListView.getFirstVisiblePosition();
		int lastVisibleItem = mListView.getLastVisiblePosition(); 
		if(currentFirstVisibleItem < firstVisibleItem || currentFirstVisibleItem > lastVisibleItem){
			return;
		}
		View view = mListView.getChildAt(currentFirstVisibleItem-firstVisibleItem);
		if(view.getTag() instanceof BbsListAdapter.ViewHolder){
			BbsListAdapter.ViewHolder holder = (BbsListAdapter.ViewHolder)view.getTag();
			String time = (String) holder.tv_time.getTag();
			holder.tv_time.setText(StringUtilsExt.parseJsonDate3(time));
		}
	}

	private void initHandler() {
		// Every message is handled in the same order: first the progress dialog is dismissed, then
		// the switch runs, then any running refresh is ended and the title bar hidden, and finally
		// the message is passed on to AppHandler.
		handler = new AppHandler(mContext){

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what){
                    case 2:
                    {
                        for (int i = 0; i < alls.size(); i++) {
                            ShenPi_child[] childs = alls.get(i).getChilds();

                            for (int j = 0; j < childs.length; j++) {

                                Log.v("child2", childs[j].getTrueName()+"");

                            }
                        }
                    }
                        break;
                    case 269484032:/*动态列表数据*/
                        // A page arriving turns the background white, which removes any
                        // empty-state image.
                        mRootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        if(msg.obj instanceof DynamicInfoList){
                            mInfoList = (DynamicInfoList) msg.obj;
                            // The flag is cleared here, so the next page replaces the list unless
                            // another pull from the end is started first.
                            if (isLoadMoreData){//加载更多
                                isLoadMoreData = false;
                                mList.addAll(mInfoList.getList());
                                mAdapter.notifyDataSetChanged();
                            }else{/*刷新*/
                                // The list is refilled in place and a new adapter is set on it;
                                // the click listener is attached only on this replace path.
                                mList.clear();
                                mList.addAll(mInfoList.getList());
                                mAdapter = new DynamicInfoAdapter(mContext, mList, mImageLoader, mActivityHandler);
                                mPullRefreshListView.setAdapter(mAdapter);
                                mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Clicked positions include header rows. With one header,
                                        // position 1 maps to index 0 of mList.
                                        DynamicInfo mInfo = mList.get(position-mListView.getHeaderViewsCount());
                                        Intent intent;
                                        switch (mInfo.getInfoType()) {
                                            // The info type picks the screen to open. Type 1
                                            // passes a Messagez carrying the source id and type 1;
                                            // type 3 goes through BigImgActivity.start; other
                                            // types open their own detail screen with the item;
                                            // unknown types do nothing.
                                            case 1://消息
                                                intent = new Intent(mContext, MessageDetailActivity.class);
                                                Messagez replyMsg=new Messagez();
                                                replyMsg.setMsgId(mInfo.getSourceId());
                                                replyMsg.setType(1);
                                                intent.putExtra("replyMsg", replyMsg);
                                                startActivity(intent);
                                                break;
                                            case 2://帖子
                                                intent = new Intent(mContext,BbsDetailActivity.class);
                                                intent.putExtra("DynamicInfo", mInfo);
                                                startActivity(intent);
                                                break;
                                            case 3://图片集合
                                                BigImgActivity.start(mContext, null, mInfo, -1, -1, "");
                                                break;
                                            case 4://宝宝相册
                                                intent = new Intent(mContext, PhotoCollectionDetail.class);
                                                intent.putExtra("DynamicInfo", mInfo);
                                                startActivity(intent);
                                                break;
                                            case 5://园中风采
                                                intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
                                                intent.putExtra("DynamicInfo", mInfo);
                                                startActivity(intent);
                                                break;
                                            case 6://家中生活
                                                intent = new Intent(mContext,BabyAtHomeDetailActivity.class);
                                                intent.putExtra("DynamicInfo", mInfo);
                                                startActivity(intent);
                                                break;
                                            case 7://宝宝活动
                                                intent = new Intent(mContext,BabyTreasureActivityDetailActivity.class);
                                                intent.putExtra("DynamicInfo", mInfo);
                                                startActivity(intent);
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                });
                            }
                        }
                        break;
                    case 269484033:
                        // The empty-state image appears only when the reminder row is hidden;
                        // otherwise the background stays white.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        if (rlSysytemLayout.getVisibility()==View.GONE) {
                            mRootLayout.setBackgroundResource(R.drawable.icon_no_msg);
                        }else {
                            mRootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        }
                        break;
                    case 285212929:
                        // Reached on any reminder failure or unexpected status, and hides the
                        // reminder row.
                        rlSysytemLayout.setVisibility(View.GONE);
                        break;
                    case 285217025:
                        // Uses the same background rule as the failure case.
                        ToastUtils.show(mContext, R.string.no_more_data);
                        if (rlSysytemLayout.getVisibility()==View.GONE) {
                            mRootLayout.setBackgroundResource(R.drawable.icon_no_msg);
                        }else {
                            mRootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        }
                        break;
                    case 285212928:
                        if(msg.obj instanceof WorkRemind){
                            // Stores the reminder and redraws the header row from it.
                            mRemind = (WorkRemind)msg.obj;
                            initWorkRemindView();
                        }
                        break;
                }
                // Runs for every message, including reminder replies, so any reply ends the pull
                // animation.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                    mTitleLayout.setVisibility(View.GONE);
                }
                super.dispatchMessage(msg);
            }
        };
	}

	@Override
	public void onClick(View v) {
		// Only the first header's row is handled here; the flag decides what SystemTipsActivity
		// receives.
		switch (v.getId()) {
			case R.id.rl_system://系统消息
				SystemTipsActivity.start(mContext,flag);
				break;
			}
	}

	@Override
	public void onDetach() {
		// Drops queued list-data messages before detaching, so they are not applied to the
		// fragment afterwards.
		handler.removeMessages(269484032);
		super.onDetach();
	}
}
