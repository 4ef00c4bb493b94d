/*
 * Shows a paged list of student leave requests, lets some users cancel a request that has not
 * started yet, and opens a detail screen for each row. initData fetches a page through
 * ApiClient.getStudentLeaveList and flattens each item into a string map appended to the shared
 * data list. MyAdapter draws rows from that same list. page advances only after a reply whose
 * Status is 200, and pulling at the bottom requests the next page. A cancel goes through a
 * confirmation dialog and ApiClient.postCancelLeave; on success updateStatus marks the row locally
 * with Status "4". The loading flag keeps at most one page request in flight.
 */
package com.solderio.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.LeaveStudentContent;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.tools.ScreenUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学生请假列表
 * 
 */
public class StudentLeaveListFragment extends BaseFragment {
	public PullToRefreshListView listView;
	public Button toTopBtn;
	private MyAdapter adapter;
	/**
	 * True only while the user drags with a finger; onScroll toggles the button only in that
	 * state.
	 */
	private boolean scrollFlag = false;
	/**
	 * Defaults to true; onCreateView replaces it with the isShowCancel argument whenever arguments
	 * are present.
	 */
	private boolean flag = true;
	private ListView mListView;
	private Context context,parcontext;
	private Handler mHandler;
	private List<Map<String, String>> data = new ArrayList<Map<String, String>>();
	/**
	 * Next page number to request, starting at 1.
	 */
	private int page = 1;
	private boolean loading = false;
	/**
	 * Scroll position recorded once by markPosition; the to-top button scrolls back here.
	 */
	private int index, top;
	/**
	 * While true, onCreateView loads at once. If it is false, lazyData loads instead and then sets
	 * it true, so the load happens once.
	 */
	public boolean first = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.student_leave_list_fragemt,
				container, false);
		context = getActivity();
		Bundle bu = this.getArguments();
		if (bu != null) {
			// Bundle.getBoolean returns false when the key is absent, which hides cancel buttons.
			flag = bu.getBoolean("isShowCancel");
		}
		listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		toTopBtn = (Button) view.findViewById(R.id.to_top_btn);
		mHandler = new AppHandler(context);
		initView();	
		if (first) {
			initData();
		}
		return view;
	}

	@Override
	protected void lazyData() {
		if (!first) {
			initData();
			first = true;
		}
	}
	private void initView() {
		adapter = new MyAdapter(data);
		// Only pulling at the bottom triggers a refresh, and that refresh appends the next page
		// instead of reloading.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setAdapter(adapter);
		toTopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListView.setSelectionFromTop(index, top);
				toTopBtn.setVisibility(View.GONE);
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// UI更新操作
				initData();
				// The refresh indicator closes after a fixed one-second delay, whether or not the
				// request has finished.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						listView.onRefreshComplete();
					}
				}, 1000L);
			}
		});
		mListView = listView.getRefreshableView();
		// Called only here, so index and top keep this starting position and the top button always
		// returns to it.
		markPosition(mListView);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int lastFirstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					scrollFlag = false;
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					scrollFlag = false;
					// When scrolling stops, the button hides only if the first visible row is the
					// recorded index and sits flush at the top.
					if (view.getFirstVisiblePosition() == index
							&& view.getChildAt(0).getTop() == 0) {
						toTopBtn.setVisibility(View.GONE);
					} else {
						toTopBtn.setVisibility(View.VISIBLE);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					scrollFlag = true;
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Acts only during a finger drag and when ScreenUtils reports the list bottom at
				// or beyond the screen height.
				if (scrollFlag
						&& ScreenUtils.getScreenViewBottomHeight(view) >= ScreenUtils
								.getScreenHeight(context)) {
					// Compares the first visible item with the one from the last qualifying event
					// to tell whether the user is moving down or up the list.
					if (firstVisibleItem > lastFirstVisibleItem) {
						// 上滑操作
						toTopBtn.setVisibility(View.VISIBLE);
					} else if (firstVisibleItem < lastFirstVisibleItem) {
						// 下滑操作
						toTopBtn.setVisibility(View.GONE);
					}
					lastFirstVisibleItem = firstVisibleItem;
				}
			}
		});
	}

	private void initData() {
		// A call made while a request is pending returns at once; onFinish clears the flag after
		// either success or failure.
		if (loading)
			return;
		loading = true;

		ApiClient.getStudentLeaveList(context,page, new JsonHttpResponseHandler(){
			@Override
			public void onFinish() {
				loading = false;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				ToastUtils.show("数据获取失败,请重试！");
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				// Anything other than HTTP 200 with a body shows the generic retry toast, and page
				// is not advanced.
				if (statusCode == 200&&null!=object) {					
					if(object.optInt("Status",0)==200){
						JSONObject obj=object.optJSONObject("Data");
						
						if(obj.has("list")){
						JSONArray jarr=obj.optJSONArray("list");
						
						// An empty page returns before page++ and notifyDataSetChanged, so the
						// next pull asks for the same page again.
						if (jarr == null || jarr.length() == 0) {
							Toast.makeText(getActivity(), "数据加载完成", 0).show();
							return;
						}
						for (int i = 0; i < jarr.length(); i++) {
							JSONObject jObj = jarr.optJSONObject(i);
	
							if (jObj != null) {
								// Each item is copied into a string map; optString yields an empty
								// string for missing keys, which later code relies on (for
								// example, an empty DateType).
								Map<String, String> map = new HashMap<String, String>();
								map.put("AskForLeaveId", jObj.optString("AskForLeaveId"));
								map.put("TrueName", jObj.optString("TrueName"));
								map.put("AvatarImg", jObj.optString("AvatarImg"));
								map.put("CreateTime", jObj.optString("CreateTime"));
								map.put("StartTime", jObj.optString("StartTime"));
								map.put("EndTime", jObj.optString("EndTime"));
								map.put("AskforleaveType", jObj.optString("AskforleaveType"));
								map.put("Status", jObj.optString("Status"));
								map.put("Days", jObj.optString("Days"));
								map.put("Hours", jObj.optString("Hours"));
								map.put("DateType", jObj.optString("DateType"));
								data.add(map);
							}
						}
						}
						else{
							// With no list key the user sees a "no data" toast, yet page still
							// advances below.
							ToastUtils.show(context, "学生列表暂无数据");
						}
						page++;
					}else if(object.optInt("Status",0)==201){						
						ToastUtils.show(context, "学生列表暂无数据");
					}
					// Redraws after every reply with HTTP 200 and a body, except the empty-page
					// case, which has already returned.
					adapter.notifyDataSetChanged();
				} else {
					ToastUtils.show("数据获取失败,请重试！");
				}
				
			}
		});
	}

	/**
	 * 时间包装
	 * 
	 * @param text 
	 * @param begintime
	 * @param endtime 
	 * @param leavetime 
	 * @param datetype
	 */
	private void charMosaic(TextView text, String begintime, String endtime, String leavetime, String datetype) {
		StringBuffer buff = new StringBuffer();
		// An empty DateType maps to case 0, the full begin-to-end range. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException. Values outside 0 to 6 add no dates, only
		// the day total.
		switch (datetype.isEmpty() ? 0 : Integer.parseInt(datetype)) {
		case 0:
			buff.append(TimeUtils.parseJsonDate4(begintime));
			buff.append(" 至\n");
			buff.append(TimeUtils.parseJsonDate4(endtime));
			break;
		case 1:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			buff.append(" 上午 ");
			break;
		case 2:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			buff.append(" 下午 ");
			
			break;
		case 3:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			// Case 3 compares the formatted dates. If begin and end fall on the same day with Days
			// "1", the text is "<date> 全天 共1天"; otherwise it shows a date range.
			if (TimeUtils.parseJsonDate2(begintime).equals(TimeUtils.parseJsonDate2(endtime))) {
				buff.append(" 全天 ");
			} else {
				buff.append("至\n");
				buff.append(TimeUtils.parseJsonDate2(endtime));
			}
			break;
		case 4:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			buff.append(" 全天");
			buff.append("至\n");
			buff.append(TimeUtils.parseJsonDate2(endtime));
			buff.append(" 上午 ");
			break;
		case 5:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			buff.append(" 下午");
			buff.append("至\n");
			buff.append(TimeUtils.parseJsonDate2(endtime));
			buff.append(" 全天 ");
			break;
		case 6:
			buff.append(TimeUtils.parseJsonDate2(begintime));
			buff.append(" 下午");
			buff.append("至\n");
			buff.append(TimeUtils.parseJsonDate2(endtime));
			buff.append(" 上午 ");
			break;
		}
		// Days is appended as given, so an empty value still prints the surrounding text.
		buff.append("共"+leavetime+"天");	
		text.setText(buff.toString());
	}

	/**
	 * 取消请假流程
	 * @param context 
	 * @param id 
	 * @param state 
	 * @param position 
	 */
	public void onCancelLeave(final Context context, final String id, final String state,final int position) {
		// The dialog context is kept in a field, and the dialog and the cancel request both use
		// it.
		parcontext=context;
		if("4".equals(state))//已取消
			return;
		new AlertDialog.Builder(parcontext)
				.setMessage("要取消请假吗？")
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// The request is sent only from the positive button; the negative
								// button has a null listener, so it just closes the dialog.
								ApiClient.postCancelLeave(parcontext, id, state, new JsonHttpResponseHandler(){
									@Override
									public void onSuccess(int statusCode,
											Header[] headers,
											JSONObject response) {
										if(response.optInt("Status")==200)
										{
											//成功
											new AlertDialog.Builder(context)
											.setPositiveButton("确定", null)
											.setTitle("提示").setMessage("请假申请已取消！").show();
											
											// Marks the row cancelled.
											// position is the row index captured when the row was
											// drawn.
											updateStatus(position);
										}else{
											// Any other Status shows the server's Message; if
											// Message is missing, string concatenation shows
											// "null".
											new AlertDialog.Builder(context)
											.setTitle("提示")
											.setPositiveButton("确定", null)
											.setMessage(response.opt("Message")+"").show();
										}
									}
								});
							}
							
						}).create()
				.show();

	}

	/**
	 * 改变已取消状态
	 */
	public void updateStatus(int position) {
		// Ignores positions outside the list. Because data only grows by appending here, a
		// position captured when the row was drawn still points at the same request.
		if (position < 0 || position >= data.size())
			return;
		// Updates the shared map in place and redraws, so the row's next getView takes the
		// cancelled branch.
		data.get(position).put("Status", "4");
		adapter.notifyDataSetChanged();
	}

	/**
	 * 滚动位置
	 * 
	 * @param mListView
	 */
	private void markPosition(ListView mListView) {
		index = mListView.getFirstVisiblePosition();
		View v = mListView.getChildAt(0);
		// With no laid-out child yet, top falls back to 0.
		top = (v == null) ? 0 : v.getTop();
	}

	class MyAdapter extends BaseAdapter {
		/**
		 * This is the same list object as the fragment's data, so rows appended in initData show
		 * after notifyDataSetChanged.
		 */
		private List<Map<String, String>> data;

		public MyAdapter(List<Map<String, String>> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates and caches the subviews only for a new row view; a recycled view reuses its
			// ViewHolder from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.leavestudentlist_ill_list_item, null);
				holder.mAvatarImg = (CircularImage) convertView.findViewById(R.id.img_headpic);
				holder.mTrueName = (TextView) convertView.findViewById(R.id.name);
				holder.mLeaveType = (TextView) convertView.findViewById(R.id.leaveType);

				holder.mCreateTime = (TextView) convertView.findViewById(R.id.mCreateTiem);
				holder.mTime = (TextView) convertView.findViewById(R.id.mTime);
				holder.cancel = (TextView) convertView.findViewById(R.id.cancel);
				holder.leavecontent = (LinearLayout) convertView.findViewById(R.id.leave_content);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (!flag) {
				holder.cancel.setVisibility(View.GONE);
			} 
			final Map<String, String> map = data.get(position);

			holder.mTrueName.setText(map.get("TrueName"));
			holder.mLeaveType.setText(map.get("AskforleaveType"));
			ImageLoader.getInstance().displayImage(map.get("AvatarImg"),holder.mAvatarImg,
					mAppContext.getOptions(1));
			
			holder.mCreateTime.setText(TimeUtils.parseJsonDate2(map.get("CreateTime")));
			charMosaic(holder.mTime, map.get("StartTime"), map.get("EndTime"),map.get("Days"), map.get("DateType"));

			final String id = map.get("AskForLeaveId");
			final String state = map.get("Status");
			final int position1 = position;
			Date date=new Date();		
			// StartTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and compared with the
			// current time to decide whether cancelling is still allowed.
			Date date2=TimeUtils.parseDate(map.get("StartTime"), "yyyy-MM-dd HH:mm:ss");
			// Role 16 sees three states: an active cancel button before the start time, no button
			// once the leave has begun, and a grey label once it is cancelled. Other roles see
			// only the grey label for cancelled rows and nothing otherwise.
			if(mUser.getRoleId()==16){
			if(!"4".equals(map.get("Status"))&&(date.getTime()<date2.getTime())){	//未取消，尚未到请假开始时间
				holder.cancel.setVisibility(View.VISIBLE);
				holder.cancel.setBackgroundResource(R.drawable.cancel_leave);
				holder.cancel.setText("取消");
				holder.cancel.setTextColor(Color.rgb(255, 255, 255));		
				
				holder.cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onCancelLeave(context, id, state, position1);

					}
				});
			}else if(!"4".equals(map.get("Status"))&&date.getTime()>=date2.getTime()){//未取消，已经到请假开始时间，不用显示												
				holder.cancel.setVisibility(View.GONE);
			}			
			else{
				//已取消
				holder.cancel.setVisibility(View.VISIBLE);
				holder.cancel.setBackgroundResource(R.drawable.cancel_leave_2);
				holder.cancel.setText("已取消");
				holder.cancel.setTextColor(Color.parseColor("#cdcdcd"));
				
				// The empty listener replaces any cancel listener left on a recycled view, so
				// tapping the grey label does nothing.
				holder.cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});				
			}
		}
			
			else{
				if("4".equals(map.get("Status"))){//已取消
				holder.cancel.setVisibility(View.VISIBLE);
				holder.cancel.setBackgroundResource(R.drawable.cancel_leave_2);
				holder.cancel.setText("已取消");
				holder.cancel.setTextColor(Color.parseColor("#cdcdcd"));
				
				holder.cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
				//未取消，不显示取消按钮
				else{
					holder.cancel.setVisibility(View.GONE);
				}
			}

			// Opens the detail screen with this fragment and the row's state, id and position.
			holder.leavecontent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					LeaveStudentContent.start(context, StudentLeaveListFragment.this, state, id,
							position);
				}
			});
			return convertView;
		}

	}

	/**
	 * Caches the subviews of one row view so recycled rows skip repeated findViewById calls.
	 */
	class ViewHolder {
		public CircularImage mAvatarImg;
		public TextView mTrueName;
		public TextView mLeaveType;
		public TextView mCreateTime;
		public TextView mTime;
		public TextView cancel;
		public LinearLayout leavecontent;
	}

}
