/*
 * Shows one leave request in detail and lets its owner cancel it before it starts. A caller uses
 * start to put the request's id, state, list position and the owning list fragment into static
 * fields, then launches the screen. onCreate binds views, sets up an empty image grid and asks the
 * server for the request. The response handler fills the image grid, the cancel button, the time
 * text, the auditor block and the audit history list. Confirming cancellation posts the id and
 * state, then repaints the screen as cancelled and tells the list fragment which row changed.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterLeave;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.TeacherLeaveListFragment;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTeacherContent extends BaseActivity{

	/**
	 * Overwritten by the Status field of the server's response; the codes are those listed on
	 * setAudituStatus.
	 */
	private int leaveType = 4;
	public static String ID = "";//当前点击这一条的id
	public static String STATE = "";//当前点击这一条的状态
	/**
	 * Position of the request in the calling list, passed back to
	 * TeacherLeaveListFragment.updateStatus after a successful cancel.
	 */
	public static int NUM = 0;
	/**
	 * Signed-in user's id as text; compared with the request's UserId to decide whether the cancel
	 * button may show.
	 */
	private String UserId;
	/**
	 * Static so the new activity can reach the fragment that launched it; it is only used when it
	 * is a TeacherLeaveListFragment.
	 */
	private static Fragment leaveList;

	public TextView name;
	public TextView time;
	public TextView mLeaveType;
	public TextView leavecause;

	public LinearLayout leave_type_one;
	public LinearLayout leave_type_two;

	public TextView back;
	public Button cancel_leave;
	//审核人是一个人
	public LinearLayout auditTypeOne;
	//审核人是多个人
	public LinearLayout auditTypeTwo;

	public TextView audituser;
	public TextView auditstatus;
	public View otherAudit;
	public TextView nowAuditStatus;
	public TextView nowUser;

	//审核详情
	public LinearLayout auditHistory;
	public  ListViewForScrollView historylist;
	public View view_leavepeople;

	//图片相关 start
	private Context mContext;
	public RelativeLayout rl_gridView_pic;
	public GridViewForScrollView gridView_pic;
	private ImageAdapterLeave mImageAdapter;
	/**
	 * Shared by the grid adapter and the full-size viewer; filled from the response's Pics array.
	 */
	private ArrayList<String> imgUriList;
	//图片相关 end

	private List<Map<String, String>> mAuditHistorydata = new ArrayList<Map<String, String>>();

	/**
	 * Auditor name from the response, kept so the auditor block can be redrawn after cancelling.
	 */
	private String AuditName;

	/**
	 * These statics are the only channel from caller to screen, since the Intent carries no
	 * extras. They must be set before the activity is created, and a later call overwrites them
	 * for any screen still open.
	 */
	public static void start(final Context context,Fragment leaveList ,String state , String id,int num) {//点击传一个id
		ID = id;
		STATE = state;
		NUM = num;
		LeaveTeacherContent.leaveList = leaveList;
		Intent intent = new Intent(context, LeaveTeacherContent.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_teacher_content);
		// Binding has to follow setContentView because the injector looks each view up in the
		// inflated layout; initView below relies on gridView_pic being bound.
		ButterKnife.inject(this);
		mContext = this;

		initView();
		initData();
		// Read by the response handler in initData when it decides whether the owner may cancel.
		UserId = mUser.getUserId() + "";
	}

	private void initView() {
		imgUriList = new ArrayList<String>();

		//图片初始化 start
		updataImageAdapter();
		//图片初始化 end
	}

	/**
	 * Creates a new adapter over imgUriList each time it runs: first with the empty list from
	 * initView, then again once the response has added URLs. The click listener opens the whole
	 * list in the big-image viewer at the tapped position.
	 */
	private void updataImageAdapter() {
		mImageAdapter = new ImageAdapterLeave(mContext, imgUriList,
				mImageLoader, false, true);
		gridView_pic.setAdapter(mImageAdapter);

		gridView_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long l) {
				Helper.SeeBigImg3(mContext, imgUriList, mImageLoader,
						position,null);
			}
		});
	}


	private void initData(){
		ApiClient.getLeaveContent(LeaveTeacherContent.this, ID,new JsonHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("response", response.toString());
				Debug.e("responseID",ID);
				// optInt yields 0 when Status is missing, which falls to the last branch and shows
				// the raw response.
				int resultCode = response.optInt("Status", 0);
				if (resultCode == 200) {
					JSONObject datas = response.optJSONObject("Data");
					StringUtils.filterJsonNull(datas);
					if(datas == null){
						Toast.makeText(LeaveTeacherContent.this,"打开出错,请重试!", Toast.LENGTH_LONG).show();
						finish();
						return;
					}
					//img start
					JSONArray pics = datas.optJSONArray("Pics");
					// The null check sits in the loop condition, so a response without Pics simply
					// adds no images.
					for (int i = 0; pics != null && i < pics.length(); i++) {
						try {
							String imgStr = String.valueOf(pics.get(i));
							if (!imgStr.startsWith("http")) {
								if (!imgStr.startsWith("/Upload")) {
									imgStr = ImageDownloader.Scheme.FILE.wrap(imgStr);
								} else {
									imgStr = URLs.IMAGE_HTTP_PREFIX + imgStr;
								}
							}
							imgUriList.add(imgStr);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

					// The picture area is hidden when no image was added, so an empty grid takes
					// no space.
					if (imgUriList != null && imgUriList.size() != 0) {
						rl_gridView_pic.setVisibility(View.VISIBLE);
					} else {
						rl_gridView_pic.setVisibility(View.GONE);
					}
					updataImageAdapter();
					mImageAdapter.notifyDataSetChanged();
					//img end

					leaveType = datas.optInt("Status");
					Date nowTime = new Date();
					// StartTime is parsed with the full date-and-seconds pattern; the comparison
					// below uses epoch milliseconds.
					Date StartTime = TimeUtils.parseDate(datas.optString("StartTime"),"yyyy-MM-dd HH:mm:ss");
					//只能取消未开始的
					if (UserId.equals(datas.optString("UserId")) && leaveType == 0 && nowTime.getTime() < StartTime.getTime()){
						// Reached only when the signed-in user owns the request, its status is 0
						// and its start is still in the future; e.g. status 0 with a start an hour
						// ago falls through to the hidden case.
						cancel_leave.setVisibility(View.VISIBLE);
						cancel_leave.setBackgroundResource(R.drawable.cancel_leave);
						cancel_leave.setText("取消");
						cancel_leave.setTextColor(Color.rgb(255, 255, 255));
					}else if (leaveType == 4){
						// Status 4 shows a greyed, disabled button, so a cancelled request reads
						// as cancelled to whoever views it.
						cancel_leave.setVisibility(View.VISIBLE);
						cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
						cancel_leave.setText("已取消");
						cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
						cancel_leave.setEnabled(false);
					}else{
						// Any other combination, including another user's request, hides the
						// button entirely.
						cancel_leave.setVisibility(View.GONE);
					}

					name.setText(datas.optString("TrueName"));
					// Days, Hours and Minutes default to 0 when absent, so the duration still
					// renders.
					time.setText(charMosaic(datas.optString("StartTime"), datas.optString("EndTime"),datas.optInt("Days") ,datas.optInt("Hours"),datas.optInt("Minutes")));
					mLeaveType.setText(datas.optString("AskforleaveName") + "");
					leavecause.setText(datas.optString("AskforleaveReason"));
					AuditName = datas.optString("AuditName");
					// The int status is turned into a string because setAuditorType and
					// setAudituStatus compare string codes.
					setAuditorType(leaveType+"",AuditName);

					//设置审核流程
					JSONArray AuditRecords = datas.optJSONArray("AuditRecords");
					// With no audit records, the history block keeps its layout visibility.
					if(AuditRecords != null && AuditRecords.length() != 0){
						auditHistory.setVisibility(View.VISIBLE);
						setAuditorHistory(AuditRecords);
					}
				}else if(resultCode == 403){
					// A 403 result sends the user to Login with flag 1001 and closes this screen.
					String errorMsg = getResources().getString(R.string.accesstoken_fail);
					ToastUtils.show(LeaveTeacherContent.this, errorMsg);
					Intent intent = new Intent(LeaveTeacherContent.this,Login.class);
					intent.putExtra("flag",1001);
					startActivity(intent);
					finish();
				}else{
					ToastUtils.show(response.toString());
				}
				
			}});
	}

	//返回
	public void onback(View v) {
		finish();
	}

	//取消
	public void onCancel(View v) {
		// Cancellation happens only through the positive button. The negative button has no
		// listener and just closes the dialog, and setCancelable(false) stops back presses or
		// outside taps from dismissing it.
		new AlertDialog.Builder(this)
				.setMessage("要取消请假吗？")
				.setCancelable(false)
				.setNegativeButton("取消",
						null)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								cancelLeave();
							}
						}).create().show();
	}

	/**
	 * 拼接起止时间
	 * @param first
	 * @param last
	 * @return
	 */
	private Spanned charMosaic(String first, String last,int Days,int Hours,int Minutes) {
		// Spaces are turned into &#160; so Html.fromHtml keeps the date and time together. Days=1,
		// Hours=2, Minutes=30 ends the text with "共1天2小时30分钟".
		StringBuffer sb = new StringBuffer();
		sb.append("<font color='#c5ad68'>").append(TimeUtils.parseJsonDate4(first).replace(" ", "&#160;")).append("</font> ");
		sb.append("至");
		sb.append("<font color='#c5ad68'>").append(TimeUtils.parseJsonDate4(last).replace(" ", "&#160;")).append("</font>");
		sb.append("共").append(Days).append("天").append(Hours).append("小时").append(Minutes).append("分钟");
		// fromHtml turns the font tags into colored spans, so both dates show in the accent color
		// around the separator.
		return Html.fromHtml(sb.toString());
	}

	/**
	 * 设置审核人类型 1人 多人
	 * @param leaveType
	 * @param Name
	 */
	private void setAuditorType(String leaveType,String Name){
		// Statuses 0 and 1 use the multi-auditor block and show the current auditor. Statuses 2
		// and 3 reveal the single-auditor block together with leave_type_one and otherAudit, and
		// status 4 shows only the single-auditor block. Any other code changes nothing, and views
		// are only ever made visible here, never hidden.
		if ("0".equals(leaveType)){
			auditTypeTwo.setVisibility(View.VISIBLE);
			nowUser.setText(Name);
			setAudituStatus(leaveType, nowAuditStatus);
		}else if ("1".equals(leaveType)){
			auditTypeTwo.setVisibility(View.VISIBLE);
			nowUser.setText(Name);
			setAudituStatus(leaveType, nowAuditStatus);
		}else if ("2".equals(leaveType)){
			leave_type_one.setVisibility(View.VISIBLE);
			otherAudit.setVisibility(View.VISIBLE);
			auditTypeOne.setVisibility(View.VISIBLE);
			audituser.setText(Name);
			setAudituStatus(leaveType, auditstatus);
		}else if ("3".equals(leaveType)){
			leave_type_one.setVisibility(View.VISIBLE);
			otherAudit.setVisibility(View.VISIBLE);
			auditTypeOne.setVisibility(View.VISIBLE);
			audituser.setText(Name);
			setAudituStatus(leaveType, auditstatus);
		}else if ("4".equals(leaveType)){
			auditTypeOne.setVisibility(View.VISIBLE);
			audituser.setText(Name);
			setAudituStatus(leaveType, auditstatus);
		}
	}

	/**
	 * 设置审核流程
	 * @param AuditRecords 流程集合
	 */
	private void setAuditorHistory(JSONArray AuditRecords){
		// Each record becomes a map with AuditName, a formatted AuditTime and AuditStatus; rows
		// are appended to mAuditHistorydata, not replaced.
		for (int i = 0; i < AuditRecords.length(); i++) {
			JSONObject datas = AuditRecords.optJSONObject(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("AuditName",datas.optString("AuditName"));
			map.put("AuditTime",TimeUtils.parseJsonDate4(datas.optString("AuditTime")));
			map.put("AuditStatus",datas.optString("AuditStatus"));
			mAuditHistorydata.add(map);
		}
		// A fresh adapter is set after the data is in place, so the list reads all rows at once.
		MyAdapter myAdapter = new MyAdapter();
		historylist.setAdapter(myAdapter);
	}

	/**
	 * 设置审核图标
	 * @param Status 0:未开始 1:进行中 2:通过 3:失败 4:取消
	 */
	private void setAudituStatus(String Status,TextView view){
		// Stays null for an unknown status, which leaves the view untouched.
		Drawable drawable = null;
		if("0".equals(Status)){
			drawable = ContextCompat.getDrawable(this, R.drawable.leave_started);
			view.setText("审核中");
			view.setTextColor(Color.rgb(155, 180, 17));
		}else if("1".equals(Status)){
			drawable = ContextCompat.getDrawable(this, R.drawable.leave_started);
			view.setText("审核中");
			view.setTextColor(Color.rgb(155, 180, 17));
		}else if("2".equals(Status)){
			drawable = ContextCompat.getDrawable(this, R.drawable.leave_ok);
			view.setText("审核通过");
			view.setTextColor(Color.rgb(241, 105, 5));
		}else if("3".equals(Status)){
			drawable = ContextCompat.getDrawable(this,R.drawable.file_audit_reject);
			// Status 3 sets its icon at full size here and then drops the reference, so the
			// half-size step at the end is skipped for it.
			drawable.setBounds(0, 0, drawable.getMinimumWidth() ,drawable.getMinimumHeight());
			view.setCompoundDrawables(drawable,null, null, null);
			drawable = null;
			view.setText("审核未通过");
			view.setTextColor(Color.rgb(241, 105, 5));
		}else if("4".equals(Status)){
			drawable = ContextCompat.getDrawable(this, R.drawable.leave_started);
			view.setText("未审核");
			view.setTextColor(Color.rgb(241, 105, 5));
		}
		if(drawable != null) {
			// Other icons are drawn at half their minimum size, e.g. a 48 by 48 drawable shows as
			// 24 by 24.
			drawable.setBounds(0, 0, drawable.getMinimumWidth()/2 , drawable.getMinimumHeight()/2);
			view.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * 取消请假
	 */
	private void cancelLeave(){
		// Sends the request's id together with the state given to start.
		ApiClient.postCancelLeave(LeaveTeacherContent.this, ID, STATE,new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				int resultCode = response.optInt("Status");
				if (resultCode == 200) {
					new AlertDialog.Builder(LeaveTeacherContent.this)
							.setPositiveButton("确定",null)
							.setTitle("提示")
							.setMessage("请假申请已取消！").show();
					// The button is disabled at once so it cannot send a second cancel.
					cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
					cancel_leave.setText("已取消");
					cancel_leave.setTextColor(Color.rgb(0, 0, 0));
					cancel_leave.setEnabled(false);

					//审核图标也要改
					setAuditorType("4",AuditName);
					// Tells the launching list which row to refresh, using the position handed to
					// start.
					if (leaveList != null && (leaveList instanceof TeacherLeaveListFragment)) {
						((TeacherLeaveListFragment) leaveList).updateStatus(NUM);
					}
				}else{
					// On failure the server's Message is shown and the button stays as it was.
					new AlertDialog.Builder(LeaveTeacherContent.this)
							.setTitle("提示")
							.setPositiveButton("确定",null).setMessage(response.opt("Message")+"").show();
				}
			}
		});
	}

	/**
	 * Lists the audit history rows built by setAuditorHistory.
	 */
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mAuditHistorydata.size();
		}

		@Override
		public Object getItem(int position) {
			return mAuditHistorydata.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so rows never share
			// state.
			convertView = View.inflate(LeaveTeacherContent.this,R.layout.audit_user_history_list_item, null);
			TextView auditname = (TextView) convertView.findViewById(R.id.auditname);
			TextView audittime = (TextView) convertView.findViewById(R.id.audittime);
			TextView auditresult = (TextView) convertView.findViewById(R.id.auditresult);
			Map<String, String> map =  mAuditHistorydata.get(position);
			auditname.setText(map.get("AuditName"));
			audittime.setText(map.get("AuditTime"));
			// The server reports each step as text: the pass text maps to status 2 and the reject
			// text to 3, and any other text leaves the result view as inflated.
			if ("审批通过".equals(map.get("AuditStatus"))){
				setAudituStatus("2",auditresult);
			}else if ("审批不通过".equals(map.get("AuditStatus"))){
				setAudituStatus("3",auditresult);
			}
			return convertView;
		}
	}
}
