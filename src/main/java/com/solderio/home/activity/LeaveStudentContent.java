/*
 * Shows one leave request in detail, lets the user cancel it, and opens an edit screen for it.
 * start stores the request id, state, list position and source fragment in static fields before
 * launching. onCreate, onChange and cancelLeave read those fields back, so start must be called
 * first, and the latest call wins. onCreate binds the views, hides the change button for roles
 * other than 16, then fires two requests: one fills leaveTypeData, the other fills the screen and
 * decides how cancel_leave looks. After a successful cancel, the button is greyed and disabled,
 * and the source list fragment is told to update the entry at NUM.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.StudentLeaveListFragment;
import com.solderio.home.fragment.TeacherLeaveListFragment;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveStudentContent extends BaseActivity {

	@InjectView(R.id.name)
	public TextView name;
	@InjectView(R.id.time)
	public TextView time;
	@InjectView(R.id.leave_type)
	public TextView mLeaveType;
	@InjectView(R.id.leavecause)
	public TextView leavecause;
	@InjectView(R.id.leave_type_one)
	public LinearLayout leave_type_one;
	@InjectView(R.id.leave_type_two)
	public LinearLayout leave_type_two;
	@InjectView(R.id.tv_back)
	public TextView back;

	@InjectView(R.id.tv_jiuyi)
	public TextView tv_jiuyi;

	@InjectView(R.id.ll_antibiotic)
	public LinearLayout ll_antibiotic;

	@InjectView(R.id.tv_antibiotic)
	public TextView tv_antibiotic;

	@InjectView(R.id.tv_shijian)
	public TextView tv_shijian;

	@InjectView(R.id.tv_fenglie)
	public TextView tv_fenglie;

	@InjectView(R.id.tv_mingcheng)
	public TextView tv_mingcheng;

	@InjectView(R.id.tv_zhengzhuang)
	public TextView tv_zhengzhuang;
	@InjectView(R.id.tv_other)
	public TextView tv_other;
	@InjectView(R.id.tv_ti_wen)
	public TextView tv_ti_wen;

	@InjectView(R.id.cancel_leave)//取消请假按钮
	public TextView cancel_leave;

	@InjectView(R.id.leave_tianxie_tv)
	public TextView leave_tianxie_tv;
	@InjectView(R.id.tv_change)
	public TextView tv_change;

	/**
	 * Static so that start can hand values to the new instance without Intent extras; every open
	 * instance sees the same values.
	 */
	public static String ID = "";
	public static String STATE = "";
	public static int NUM ;
	private Context mContext;

	/**
	 * Call this instead of starting the activity with a plain Intent, because onCreate reads the
	 * request id, state and position only from these statics.
	 */
	public static void start(Context context,Fragment fragment,String state, String id, int num) {
		ID = id;
		NUM = num;
		STATE = state;
		leaveList = fragment;
		context.startActivity(new Intent(context, LeaveStudentContent.class));
	}

	private int leaveType = 4; //4 表示已取消
	private Map<String, String> leaveTypeData = new HashMap<>();
	/**
	 * Held statically so cancelLeave can reach the list that opened this screen and update it; it
	 * may be null, which cancelLeave checks.
	 */
	private static Fragment leaveList;
	private String AskforleaveType;
	private int SendType = 0;
	private String SendName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_content);
		mContext = this;
		ButterKnife.inject(this);
		if(mUser.getRoleId() != 16){
			tv_change.setVisibility(View.GONE);
		}
		initType();
		initData();

	}

	/**
	 * Maps each ContentId to its Value from the leave-type list. Status is compared through
	 * optString, so both a numeric 200 and the text "200" pass.
	 */
	private void initType() {
		ApiClient.getLeaveType(this, new RequestParams(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				JSONArray jsonArray = response.optJSONArray("Data");
				if ("200".equals(response.optString("Status"))) {
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							JSONObject jsonObject = (JSONObject) jsonArray.get(i);
							leaveTypeData.put(jsonObject.optString("ContentId"), jsonObject.optString("Value"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}
			}
		});
	}

	/**
	 * Loads the detail for ID. A Status of 200 fills the screen, 403 sends the user to Login and
	 * closes this screen, and any other status leaves the views as the layout set them.
	 */
	private void initData() {

		ApiClient.getLeaveContent(this, ID, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.optInt("Status", 0) == 200) {
					JSONObject jo = response.optJSONObject("Data");
					StringUtils.filterJsonNull(jo);

					if(null == jo){
						ToastUitl.showShort("数据出错");
						return;
					}

					// If Data has no Status, leaveType keeps its default of 4, so after the toast
					// the screen is drawn as an already cancelled request.
					if(jo != null && jo.has("Status")){
						leaveType = jo.optInt("Status");
					}else{
						ToastUitl.showShort("类型出错");
					}

					Date nowTime = new Date();


					//获取开始时间
					Date beginTime = TimeUtils.parseDate(jo.optString("StartTime"),"yyyy-MM-dd HH:mm:ss");

					// Role 16 can cancel a request that has not started. Example: with StartTime
					// an hour ahead and leaveType 1, the white "取消" button shows; an hour after
					// the start, the same request hides it; leaveType 4 always shows the disabled
					// grey "已取消". When now equals the start to the millisecond, no branch matches
					// and the button keeps its layout state.
					if(mUser.getRoleId() == 16){
						//未取消且尚未开始的请假可以显示取消
						if(leaveType != 4&&(nowTime.getTime() < beginTime.getTime())){
							cancel_leave.setVisibility(View.VISIBLE);
							cancel_leave.setBackgroundResource(R.drawable.cancel_leave);
							cancel_leave.setText("取消");
							cancel_leave.setTextColor(Color.rgb(255, 255, 255));
						}else if(leaveType != 4&&(nowTime.getTime() > beginTime.getTime())){
							cancel_leave.setVisibility(View.GONE);
						}else if(leaveType == 4) {
							cancel_leave.setVisibility(View.VISIBLE);
							cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
							cancel_leave.setText("已取消");
							cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
							cancel_leave.setEnabled(false);
						}
					}else{
						// Other roles never get a usable cancel button; they only see the disabled
						// "已取消" marker on a cancelled request.
						if(leaveType == 4) {
							cancel_leave.setVisibility(View.VISIBLE);
							cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
							cancel_leave.setText("已取消");
							cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
							cancel_leave.setEnabled(false);
						}else{
							cancel_leave.setVisibility(View.GONE);
						}
					}


					name.setText(jo.optString("TrueName"));
					// DateType picks the wording of the time span in charMosaic, and Days is
					// appended as the total.
					time.setText(charMosaic(jo.optString("StartTime"),jo.optString("EndTime"),jo.optString("Days"),jo.optString("DateType")));
					AskforleaveType = jo.optString("AskforleaveType");

					SendType = jo.optInt("SendType");

					SendName = jo.optString("SendName");

					leave_tianxie_tv.setText(SendName+"");


					mLeaveType.setText(jo.optString("AskforleaveName"));
					// AskforleaveType "69" shows the second block, filled from Hospitalize,
					// IsUseAntibiotic, SickTime, IllnessType, IllnessName, Symptom and Temp, and
					// hides the first block. Any other type hides the second block and shows only
					// the reason in leavecause.
					if ("69".equals(jo.optString("AskforleaveType"))) {
						leave_type_two.setVisibility(View.VISIBLE);
						// Only the text "1" shows "是"; a missing value or any other content shows
						// "否".
						tv_jiuyi.setText("1".equals(jo.optString("Hospitalize")) ? "是" : "否");

						//判断是否使用抗生素
						ll_antibiotic.setVisibility(View.VISIBLE);
						// An IsUseAntibiotic of 1 shows the AntibioticIds text itself. Any other
						// value, including a missing key read as 0, shows "否".
						if(jo.optInt("IsUseAntibiotic")==1){
							tv_antibiotic.setText(jo.optString("AntibioticIds"));
						}else{
							tv_antibiotic.setText("否");
						}

						tv_shijian.setText(TimeUtils.parseJsonDate4(jo.optString("SickTime")));
						tv_fenglie.setText(jo.optString("IllnessType"));
						tv_mingcheng.setText(jo.optString("IllnessName"));
						tv_zhengzhuang.setText(jo.optString("Symptom"));
						tv_other.setText(jo.optString("IllnessNotes","无"));

						leave_type_one.setVisibility(View.GONE);

						tv_other.setText(jo.optString("AskforleaveReason"));
						tv_ti_wen.setText(jo.optString("Temp"));
					} else {
						leave_type_two.setVisibility(View.GONE);
						leavecause.setText(jo.optString("AskforleaveReason"));
					}
				}else if(response.optInt("Status", 0) == 403){
					String strTips = LeaveStudentContent.this.mContext.getResources().getString(R.string.accesstoken_fail);
					ToastUtils.show(LeaveStudentContent.this.mContext, strTips);
					//跳转到登录页面
					Intent it = new Intent(LeaveStudentContent.this.mContext, Login.class);
					it.putExtra("flag", 1001);
					LeaveStudentContent.this.mContext.startActivity(it);
					if(LeaveStudentContent.this.mContext instanceof Activity){
						((Activity) LeaveStudentContent.this.mContext).finish();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
			}

		});
	}
	@OnClick(R.id.tv_back)
	public void onback(View view) {
		finish();
	}
	@OnClick(R.id.tv_change)
	public void onChange(View view) {
		LeaveStudentContentChange.start(mContext,leaveList, STATE , ID,NUM);
	}
	@OnClick(R.id.cancel_leave)
	public void onCancel(View view){
		new AlertDialog.Builder(this)
				.setMessage("要取消请假吗？")
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelLeave();
					}
				})
				.create()
				.show();
	}

	/**
	 * Builds the time text from DateType. An empty value counts as 0, a non-numeric value makes
	 * Integer.parseInt throw, and a number outside 0 to 6 adds nothing before the total. For
	 * example, dateType "9" with days "2" returns only "共2天", while "3" with start and end on the
	 * same date gives the start date, " 全天 " and then "共2天".
	 */
	private String charMosaic(String startTime, String endTime, String days,String dateType) {
		StringBuffer sb = new StringBuffer();
		switch (dateType.isEmpty()?0:Integer.parseInt(dateType)) {
			case 0:
				sb.append(TimeUtils.parseJsonDate4(startTime));
				sb.append(" 至\n");
				sb.append(TimeUtils.parseJsonDate4(endTime));
				break;
			case 1:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				sb.append(" 上午 ");
				break;
			case 2:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				sb.append(" 下午 ");
				break;
			case 3:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				// Compares the formatted dates rather than the raw strings, so different times on
				// one day still count as a single full day.
				if(TimeUtils.parseJsonDate2(startTime).equals(TimeUtils.parseJsonDate2(endTime))){
					sb.append(" 全天 ");
				}else{
					sb.append("至\n");
					sb.append(TimeUtils.parseJsonDate2(endTime));
				}
				break;
			case 4:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				sb.append(" 全天");
				sb.append("至\n");
				sb.append(TimeUtils.parseJsonDate2(endTime));
				sb.append(" 上午 ");
				break;
			case 5:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				sb.append(" 下午");
				sb.append("至\n");
				sb.append(TimeUtils.parseJsonDate2(endTime));
				sb.append(" 全天 ");
				break;
			case 6:
				sb.append(TimeUtils.parseJsonDate2(startTime));
				sb.append(" 下午");
				sb.append("至\n");
				sb.append(TimeUtils.parseJsonDate2(endTime));
				sb.append(" 上午 ");
				break;
			default:
				break;
		}
		// days is inserted as given, so an empty Days gives "共天".
		return sb.append("共" + days + "天").toString();
	}

	//取消请假
	private void cancelLeave() {
		// Sends ID and STATE to the cancel endpoint. On Status 200, the button takes the same
		// disabled grey look that initData uses for leaveType 4, without reloading the detail;
		// leaveType itself is not changed.
		ApiClient.postCancelLeave(mContext, LeaveStudentContent.ID, LeaveStudentContent.STATE,new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.optInt("Status") == 200) {
					new AlertDialog.Builder(mContext)
							.setPositiveButton("确定", null)
							.setTitle("提示")
							.setMessage("请假申请已取消！")
							.show();
					cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
					cancel_leave.setText("已取消");
					cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
					cancel_leave.setEnabled(false);
					//修改fragment中数据
					if(leaveList != null && leaveList instanceof StudentLeaveListFragment){
						((StudentLeaveListFragment) leaveList).updateStatus(LeaveStudentContent.NUM);
					}else if(leaveList != null&& leaveList instanceof TeacherLeaveListFragment){
						((TeacherLeaveListFragment) leaveList).updateStatus(LeaveStudentContent.NUM);
					}
				} else {
					// Any other status shows the server's Message; if there is no Message key,
					// string concatenation shows the text "null".
					new AlertDialog.Builder(mContext)
							.setTitle("提示")
							.setPositiveButton("确定", null)
							.setMessage(""+response.opt("Message"))
							.show();
				}
			}
		});
	}
}
