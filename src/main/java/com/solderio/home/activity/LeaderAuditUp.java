/*
 * Shows one leave request to a user who may audit it, and posts that user's decision. onCreate
 * binds views and reads the request id and list position from the launching intent. initData then
 * fetches the request and fills in the name, time range, reason, type, audit history and pictures;
 * unless the request is pending and assigned to the current user, it hides the decision row and
 * shows a status label. setPass, the next-audit radio group and the picker result set status,
 * userId and userName, which send turns into request parameters. On a successful post the activity
 * returns RESULT_OK with the position and an IsAuditToOrg flag, then finishes.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterLeave;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderAuditUp extends BaseActivity {

	/**
	 * Request code for the auditor picker; onActivityResult acts only on results carrying this
	 * code.
	 */
	public static final int SELECT_USER = 3;
	/**
	 * Intent extra key for the leave request id, shared by start and initParams.
	 */
	public static String ID = "id";
	public TextView name, time, mLeaveType, leavecause, back, audituser,
			audit_user, auditstatus, tv_audit_user, tv_audit_status;
	public Button send, on_pass, off_pass;
	public View line, view_leave_type_one;
	public LinearLayout auditTypeOne, auditTypeTwo, auditHistory,
			leave_type_two, leave_type_one, ll_status_one, ll_status_two,
			auditTypeOne1, auditTypeOne2;
	public ListView historylist;
	public RadioGroup nextaudit;
	public TextView leave_audit_next_tv;
	private String id;
	private int leaveType = 4;
	/**
	 * Next auditor chosen in the picker; both stay empty until onActivityResult fills them, and
	 * send checks userId before forwarding.
	 */
	private String userId = "", userName = "";
	/**
	 * Decision to send: "2" for pass, "3" for reject. It starts at "2", matching the pass choice
	 * when setPass is never called.
	 */
	private String status = "2";
	/**
	 * One map per audit record holding AuditName, AuditTime and AuditStatus; MyAdapter reads its
	 * rows from here.
	 */
	private List<Map<String, String>> mAuditHistorydata = new ArrayList<Map<String, String>>();

	public RelativeLayout rl_gridView_pic;
	public GridViewForScrollView gridView_pic;
	private Context mContext;
	private ImageAdapterLeave mImageAdapter;
	/**
	 * List position handed back in the result so the caller can find the row; -1 when the
	 * launching intent had none, as with start.
	 */
	private int mPosition;

	/**
	 * Picture URIs shown in gridView_pic and passed to the big image viewer; filled by initData.
	 */
	private ArrayList<String> imgUriList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leader_audit_up_content);
		// Injection must come before initView, which sets an adapter on the injected gridView_pic.
		ButterKnife.inject(this);
		mContext = this;
		initView();
		// initParams must run before initData because the request uses id.
		initParams();
		init();
		initData();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		imgUriList = new ArrayList<String>();
		updataImageAdapter();
	}

	private void updataImageAdapter() {
		// Builds a fresh adapter over imgUriList on each call, which is why it runs again once the
		// pictures have been loaded.
		mImageAdapter = new ImageAdapterLeave(mContext, imgUriList, mImageLoader, false, true);
		gridView_pic.setAdapter(mImageAdapter);
		gridView_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap passes the whole list and the tapped index to Helper.SeeBigImg3.
				Helper.SeeBigImg3(mContext, imgUriList, mImageLoader, position, null);
			}
		});
	}

	private void initParams() {
		id = getIntent().getStringExtra(ID);
		// -1 marks a missing position extra.
		mPosition = getIntent().getIntExtra("position", -1);
	}

	private void init() {

		nextaudit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Both choices reveal auditTypeTwo and the divider line; send reads later which
				// one is checked.
				switch (checkedId) {
				case R.id.yes:
					auditTypeTwo.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
					break;
				case R.id.no:
					auditTypeTwo.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});
	}

	private void initData() {

		ApiClient.getLeaveContent(this, id, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				JSONObject data = response.optJSONObject("Data");
				StringUtils.filterJsonNull(data);
				// Without a Data object there is nothing to show, so the activity toasts a retry
				// message and closes.
				if (data == null) {
					Toast.makeText(LeaderAuditUp.this, "打开出错,请重试!", Toast.LENGTH_LONG).show();
					finish();
					return;
				}
				// Only Status 200 fills the screen and 403 sends the user to login; any other
				// status leaves the views as laid out.
				if (response.optInt("Status") == 200) {
					name.setText(data.optString("TrueName"));
					time.setText(charMosaic(data.optString("StartTime"), data.optString("EndTime"), data.optInt("Days"),
							data.optInt("Hours"), data.optInt("Minutes")));
					leavecause.setText(data.optString("AskforleaveReason"));
					audituser.setText(data.optString("AuditName"));
					JSONArray historyData = data.optJSONArray("AuditRecords");
					// The type code is kept as the view's tag while its display name becomes the
					// text.
					mLeaveType.setTag(data.optString("AskforleaveType"));
					mLeaveType.setText("" + data.optString("AskforleaveName"));
					tv_audit_user.setText(data.optString("AuditName"));
					// Prefixing an empty string turns the numeric user id into a string for
					// comparison with AuditId.
					String UID = "" + mAppContext.getUser_2().getUserId();
					// The decision controls stay when Status is a substring of "01", such as "0"
					// or "1", and the current user is the assigned auditor. Otherwise
					// leave_type_one and its divider are hidden before setAudituStatus, which
					// shows them again for Status 2, 3 or 4.
					if ("01".contains(data.optString("Status")) && UID.equals(data.optString("AuditId"))) {
						ll_status_one.setVisibility(View.VISIBLE);
						ll_status_two.setVisibility(View.GONE);
					} else {
						ll_status_one.setVisibility(View.VISIBLE);
						ll_status_two.setVisibility(View.GONE);
						leave_type_one.setVisibility(View.GONE);
						view_leave_type_one.setVisibility(View.GONE);
						setAudituStatus(data.optString("Status"), tv_audit_status);
					}
					// An absent or empty AuditRecords array hides the history section.
					if (historyData != null && historyData.length() > 0) {
						setAuditorHistory(historyData);
					} else {
						auditHistory.setVisibility(View.GONE);
					}

					JSONArray jsonArray = data.optJSONArray("Pics");
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
						try {
							String s = String.valueOf(jsonArray.get(i));
							if (!s.startsWith("http")) {
								if (!s.startsWith("/Upload")) {
									s = ImageDownloader.Scheme.FILE.wrap(s);
								} else {
									s = URLs.IMAGE_HTTP_PREFIX + s;
								}
							}
							imgUriList.add(s);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The picture panel is shown only if at least one URI was added.
					if (imgUriList == null || imgUriList.size() == 0) {
						rl_gridView_pic.setVisibility(View.GONE);
					} else {
						rl_gridView_pic.setVisibility(View.VISIBLE);
					}
					updataImageAdapter();
					mImageAdapter.notifyDataSetChanged();
				} else if (response.optInt("Status") == 403) {
					// For a rejected token, the screen shows the message, opens Login with flag
					// 1001 and closes itself.
					String errorMsg = LeaderAuditUp.this.mContext.getResources().getString(R.string.accesstoken_fail);
					ToastUtils.show(LeaderAuditUp.this.mContext, errorMsg);
					Intent i = new Intent(LeaderAuditUp.this.mContext, Login.class);
					i.putExtra("flag", 1001);
					LeaderAuditUp.this.mContext.startActivity(i);

					if ((LeaderAuditUp.this.mContext instanceof Activity)) {
						((Activity) LeaderAuditUp.this.mContext).finish();
					}
				}
			}

		});

	}

	/**
	 * Puts only the id in the intent, so the position sent back with the result is -1.
	 */
	public static void start(Context context, String id) {
		Intent intent = new Intent(context, LeaderAuditUp.class);
		intent.putExtra(ID, id);
		context.startActivity(intent);
	}

	/**
	 * Opens the auditor picker; the choice comes back through onActivityResult under SELECT_USER.
	 */
	public void addAuditUser() {
		AuditLeaderUserRecyclerViewActivity.forResultStart(this, SELECT_USER);
	}

	/**
	 * Highlights the tapped button and greys the other, then records status "2" for pass or "3"
	 * for reject. It shows the next-audit section leave_type_two only on pass; any other button id
	 * changes nothing.
	 */
	public void setPass(Button btton) {
		switch (btton.getId()) {
		case R.id.on_pass:
			on_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
					R.drawable.cancel_leave));
			off_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
					R.drawable.cancel_leave_2));
			on_pass.setTextColor(Color.parseColor("#ffffff"));
			off_pass.setTextColor(Color.parseColor("#666666"));
			status = "2";
			leave_type_two.setVisibility(View.VISIBLE);
			break;
		case R.id.off_pass:
			off_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
					R.drawable.cancel_leave));
			on_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
					R.drawable.cancel_leave_2));
			on_pass.setTextColor(Color.parseColor("#666666"));
			off_pass.setTextColor(Color.parseColor("#ffffff"));
			status = "3";
			leave_type_two.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code leaves the previous choice in place.
		if (requestCode == SELECT_USER && resultCode == RESULT_OK) {
			userId = data.getStringExtra("userId");
			userName = data.getStringExtra("userName");
			audit_user.setText(userName);
		}
	}

	public void onback(View view) {
		finish();
	}

	/**
	 * A pass with the yes radio checked forwards the request to the chosen auditor as status 4
	 * with nextaudit 1. Every other combination posts status as it stands with nextaudit 0; for
	 * example, off_pass followed by send posts status 3 and nextaudit 0.
	 */
	public void send(View view) {
		RequestParams params = new RequestParams();
		params.put("askForLeaveId", id);
		String msg = "";
		if ("2".equals(status) && nextaudit.getCheckedRadioButtonId() == R.id.yes) {
			// An auditor is required only while audit_user is visible; an empty userId then stops
			// the send with a toast.
			if (audit_user.getVisibility() == View.VISIBLE && "".equals(userId)) {
				ToastUtils.show("审核人不能为空");
				return;
			}
			params.put("status", "4");
			params.put("nextaudit", "1");
			// The id and name travel in one parameter, joined by a fixed separator character.
			params.put("selectresultpro", userId + "ì" + userName);
			msg = "，你已送审给" + userName + "审核";
		} else {
			params.put("status", status);
			params.put("nextaudit", "0");
		}
		{
			ApiClient.auditResult(this, params, new JsonHttpResponseHandler() {

				// Both failure callbacks show the same retry toast and keep the activity open.
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString,
						Throwable throwable) {
					Toast.makeText(LeaderAuditUp.this, "送审失败,请重试", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable,
						JSONObject errorResponse) {
					Toast.makeText(LeaderAuditUp.this, "送审失败,请重试", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					response.toString();
					// This local status holds the server's reply code and shadows the decision
					// field.
					String status = response.optString("Status");
					if (status != null && "200".equals(status)) {
						Toast.makeText(LeaderAuditUp.this, "送审完成", Toast.LENGTH_SHORT).show();
						// Returns the launching intent with position and IsAuditToOrg added, so
						// the caller can update that row.
						Intent intent = getIntent();
						intent.putExtra("position", mPosition);
						intent.putExtra("IsAuditToOrg", "true");
						setResult(RESULT_OK, intent);
						finish();
					} else {
						Toast.makeText(LeaderAuditUp.this, "送审失败,请重试", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	/**
	 * Builds HTML from the formatted start and end times, joined by 至 in a gold font, followed by
	 * the totals as 共 days 天 hours 小时 minutes 分钟. Spaces become &#160; so each date-time stays on
	 * one line. For days 1, hour 2, min 30, the text ends with 共1天2小时30分钟.
	 */
	private Spanned charMosaic(String startTime, String endTime, int days, int hour, int min) {
		StringBuffer sb = new StringBuffer();
		sb.append("<font color='#c5ad68'>");
		sb.append(TimeUtils.parseJsonDate4(startTime).replace(" ", "&#160;"));
		sb.append("至");
		sb.append(TimeUtils.parseJsonDate4(endTime).replace(" ", "&#160;"));
		sb.append("</font>");
		sb.append("共").append(days).append("天").append(hour).append("小时").append(min).append("分钟");
		return Html.fromHtml(sb.toString());
	}

	private void setAuditorHistory(JSONArray array) {

		// Records are appended to mAuditHistorydata with AuditTime formatted first, and a new
		// MyAdapter is then set so the list reads the whole collection.
		for (int i = 0; i < array.length(); i++) {
			JSONObject data = array.optJSONObject(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("AuditName", data.optString("AuditName"));
			map.put("AuditTime", TimeUtils.parseJsonDate4((data.optString("AuditTime"))));
			map.put("AuditStatus", data.optString("AuditStatus"));
			mAuditHistorydata.add(map);
		}

		historylist.setAdapter(new MyAdapter());

	}

	/**
	 * Status 0 and 1 put an in-progress label and a half-size icon on the passed textView through
	 * the drawable checked at the end. Status 2, 3 and 4 write to auditstatus instead, show
	 * leave_type_one again, show auditTypeOne1 and hide auditTypeOne2. Any other value changes
	 * nothing.
	 */
	private void setAudituStatus(String status, TextView textView) {
		Drawable drawable = null;
		if ("0".equals(status)) {
			drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_starting);
			textView.setText("审核中");
			textView.setTextColor(Color.rgb(155, 180, 17));
		} else if ("1".equals(status)) {
			drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_starting);
			textView.setText("审核中");
			textView.setTextColor(Color.rgb(155, 180, 17));
		} else if ("2".equals(status)) {
			// finished states show their icon on auditstatus only, not on textView
			Drawable statusDrawable = ContextCompat.getDrawable(mContext, R.drawable.leave_ok);
			auditstatus.setText("审核通过");
			leave_type_one.setVisibility(View.VISIBLE);
			view_leave_type_one.setVisibility(View.VISIBLE);
			auditstatus.setTextColor(Color.rgb(241, 105, 5));
			auditTypeOne1.setVisibility(View.VISIBLE);
			statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth() / 2, statusDrawable.getMinimumHeight() / 2);
			auditstatus.setCompoundDrawables(statusDrawable, null, null, null);
			auditTypeOne2.setVisibility(View.GONE);
		} else if ("3".equals(status)) {
			Drawable statusDrawable = ContextCompat.getDrawable(mContext, R.drawable.file_audit_reject);
			auditstatus.setText("审核未通过");
			leave_type_one.setVisibility(View.VISIBLE);
			view_leave_type_one.setVisibility(View.VISIBLE);
			auditstatus.setTextColor(Color.rgb(241, 105, 5));
			auditTypeOne1.setVisibility(View.VISIBLE);
			// The reject icon is drawn at its full minimum size, while the other states halve
			// theirs.
			statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
			auditstatus.setCompoundDrawables(statusDrawable, null, null, null);
			auditTypeOne2.setVisibility(View.GONE);
		} else if ("4".equals(status)) {
			Drawable statusDrawable = ContextCompat.getDrawable(mContext, R.drawable.leave_started);
			auditstatus.setText("未审核");
			leave_type_one.setVisibility(View.VISIBLE);
			view_leave_type_one.setVisibility(View.VISIBLE);
			auditTypeOne1.setVisibility(View.VISIBLE);
			statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth() / 2, statusDrawable.getMinimumHeight() / 2);
			auditstatus.setCompoundDrawables(statusDrawable, null, null, null);
			auditTypeOne2.setVisibility(View.GONE);
		}
		// A drawable is set here only for status 0 or 1.
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
			textView.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * Serves mAuditHistorydata as list rows; each row's position doubles as its item id.
	 */
	class MyAdapter extends BaseAdapter {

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
			// Each call inflates a new row view and fills it from the map at that position.
			View view = View.inflate(LeaderAuditUp.this, R.layout.audit_user_history_list_item, null);
			TextView _audutName = (TextView) view.findViewById(R.id.auditname);
			TextView _auditTime = (TextView) view.findViewById(R.id.audittime);
			TextView _auditResult = (TextView) view.findViewById(R.id.auditresult);
			Map<String, String> map = mAuditHistorydata.get(position);
			_audutName.setText(map.get("AuditName"));
			_auditTime.setText(map.get("AuditTime"));

			Drawable drawable = null;
			// Only these two server wordings get a result label and icon, and any other
			// AuditStatus leaves the result text as the layout has it. The pass icon is halved and
			// the reject icon keeps its full size.
			if ("审批通过".equals(map.get("AuditStatus"))) {
				drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_ok);
				_auditResult.setText("审核通过");
				_auditResult.setTextColor(Color.rgb(241, 105, 5));
				drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
			} else if ("审批不通过".equals(map.get("AuditStatus"))) {
				drawable = ContextCompat.getDrawable(mContext, R.drawable.file_audit_reject);
				_auditResult.setText("审核不通过");
				_auditResult.setTextColor(Color.rgb(241, 105, 5));
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			}
			if (drawable != null) {
				_auditResult.setCompoundDrawables(drawable, null, null, null);
			}
			return view;
		}
	}

}
