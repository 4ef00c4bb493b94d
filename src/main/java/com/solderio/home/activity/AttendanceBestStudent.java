/*
 * Shows the best students of one month, grouped by class. onCreate builds the views and a reply
 * handler, shows a loading dialog, and calls ApiClient.getBestOfMonth with the month from the
 * launching intent and that handler. The handler's dispatchMessage closes the dialog and turns the
 * JSON reply into AttendanceBestOfMonth entries, each holding its own AttendanceUser list. It puts
 * the reply's "Message" text in the month label and hands the entries to an
 * AttendanceListViewBestAdapter.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceListViewBestAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceBestOfMonth;
import com.solderio.home.bean.AttendanceUser;
import com.solderio.home.fragment.DialogFragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最佳小学员
 * 
 */
public class AttendanceBestStudent extends BaseActivity {

	private Context mContext;
	/**
	 * Loading dialog shown in onCreate. The handler dismisses it on every message it dispatches.
	 */
	private DialogFragment progressDialog;
	/**
	 * Raw reply text of the latest message, cast from msg.obj to a String.
	 */
	private String message;
	private Handler handler;

	private TextView month;
	private ListView listView;

	/**
	 * Adds no extras to the intent, so on this path the "month" extra read in onCreate is absent.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, AttendanceBestStudent.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_attendance_best);
		mContext = this;
		ButterKnife.inject(this);
		initView();
		// initHandler must run before the request, because the handler goes to ApiClient and is
		// the only receiver of the reply. progressDialog is assigned before the call, so the
		// handler has a dialog to close.
		initHandler();
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getBestOfMonth(mContext, getIntent().getStringExtra("month"), handler);
	}

	@OnClick({ R.id.tv_back })
	public void back() {
		finish();
	}

	private void initView() {
		month = (TextView) findViewById(R.id.tv_attendance_month);
		listView = (ListView) findViewById(R.id.lv_attendance_best);
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
			};

			// Overridden instead of handleMessage, so this code runs for every message before the
			// inherited dispatch. The dialog is closed first, whatever the message code.
			public void dispatchMessage(Message msg) {
				AttendanceBestStudent.this.dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				// For code 0x10100000, msg.obj is parsed as a JSON object, and its top-level
				// "Message" string becomes the month label.
				case 0x10100000:
					try {
						JSONObject json = new JSONObject(message);
						month.setText(json.optString("Message"));
						List<AttendanceBestOfMonth> batchs = new ArrayList<AttendanceBestOfMonth>();
						JSONArray array = json.optJSONArray("Data");
						// Each element of "Data" becomes one class entry. For example,
						// [{ClassName:"A", UserList:[{UserId:1},{UserId:2}]}] yields one entry
						// named A with two users. Missing fields fall back to optInt's 0 and
						// optString's empty string.
						for (int i = 0; i < array.length(); i++) {
							AttendanceBestOfMonth batch = new AttendanceBestOfMonth();
							batch.setClassName(array.optJSONObject(i).optString("ClassName"));
							List<AttendanceUser> listUser = new ArrayList<AttendanceUser>();
							JSONArray arrayUser = array.optJSONObject(i).optJSONArray("UserList");
							for (int j = 0; j < arrayUser.length(); j++) {
								AttendanceUser user = new AttendanceUser();
								user.setUserId(arrayUser.optJSONObject(j).optInt("UserId"));
								user.setUserName(arrayUser.optJSONObject(j).optString("UserName"));
								user.setImageUrl(arrayUser.optJSONObject(j).optString("ImageUrl"));
								listUser.add(user);
							}
							batch.setUserList(listUser);
							batchs.add(batch);
						}
						AttendanceListViewBestAdapter adapter = new AttendanceListViewBestAdapter(AttendanceBestStudent.this.mContext, batchs);
						listView.setAdapter(adapter);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 0x10100001:
					AttendanceBestStudent.this.dismissDialog(progressDialog);
					break;
				default:
					break;
				}
				// Passes the message on after the views are updated, so AppHandler's inherited
				// dispatch still receives every message.
				super.dispatchMessage(msg);
			};
		};

	}
}
