/*
 * Shows the kindergarten users of a project in a checkable list and returns the chosen ones to the
 * caller. onCreate builds the handler, binds the views and reads the intent. When an "id" extra
 * above zero is present, it asks the API for the user list. The JSON response becomes a message
 * for the handler, which stores the users and calls initUI to build the adapter and the select-all
 * box. complete() reads the adapter's selection map, which uses row indices as keys, and puts the
 * chosen users into the result intent.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.UserListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.User;
import com.solderio.home.bean.UserList;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyAtNurseryChooseReceiverActivity extends BaseActivity {

	/**
	 * Refers to this activity; the handler and the adapter use it as their context.
	 */
	private Context mContext;
	/**
	 * One per instance, created in onCreate and bound to this activity.
	 */
	private Handler handler;

	@InjectView(R.id.listView_chooseReceiver)
	public ListView mListView;

	@InjectView(R.id.tv_checkall)
	public CheckBox mSelectedAllView;

	@InjectView(R.id.textView1)
	public TextView mTitleViewT;

	private UserListAdapter mAdapter;

	/** 选中的keymap */
	private HashMap<Integer, Boolean> mSelectedMap;

	/** 新选中的userId */
	private ArrayList<Integer> mSelectedUserId;

	/** 上一步选中的userId */
	private ArrayList<Integer> mPreStepSelectedUserId;

	/**
	 * classId comes from the intent, defaults to 0, and is written at the front of every result
	 * string.
	 */
	private int mClassId;
	private int mProjectId;

	protected List<User> mUserList;

	protected List<String> mClassStrList;

	/**
	 * Message codes that the handler uses to keep the select-all box matching the rows.
	 */
	protected static final int ALLSELECTED = 1001;
	protected static final int NOTALLSELECTED = 1002;
	/**
	 * Set just before the handler unchecks the select-all box, so the listener can skip the one
	 * callback that follows.
	 */
	private boolean flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_at_nursery_choose_receiver);

		mContext = this;
		// The handler has to exist before decodeIndent runs, because the API request and its
		// response callback both use it.
		initHandler();
		ButterKnife.inject(this);

		mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);

		decodeIndent();
	}

	@SuppressWarnings("unchecked")
	private void decodeIndent() {
		Intent intent = getIntent();
		mSelectedUserId = new ArrayList<Integer>();
		mPreStepSelectedUserId = new ArrayList<Integer>();

		mClassId = intent.getIntExtra("classId", 0);
		// Without an "id" extra no request is made and initUI never runs, so the list stays empty
		// and complete() returns an empty list.
		if (!intent.hasExtra("id")) 
			return;

		mProjectId = intent.getIntExtra("id",0);
		if (intent.hasExtra("userId")) {
			mPreStepSelectedUserId = intent
					.getIntegerArrayListExtra("userId");
		}

		if (mProjectId > 0) {
			ApiClient.appendBabyKgUserList(mAppContext, mProjectId,handler, new JsonHttpResponseHandler() {
				// The response callback obtains one message when it is created, and whichever
				// callback fires fills that message in and sends it.
				Message message = handler.obtainMessage();
				
				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2,
						Throwable arg3) {
					message.what = 269484033;
					handler.sendMessage(message);

				}

				@Override
				public void onFailure(int arg0, Header[] arg1, Throwable arg2,
						JSONArray arg3) {
					message.what = 269484033;
					handler.sendMessage(message);
				}

				@Override
				public void onFailure(int arg0, Header[] arg1, Throwable arg2,
						JSONObject arg3) {
					message.what = 269484033;
					handler.sendMessage(message);

				}

				@Override
				public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
					
					// A user list is built only for Status 200 with a non-empty Data array; each
					// element yields a user from UserId and TrueName.
					if (arg2.has("Status") && arg2.optInt("Status") == 200
							&& arg2.has("Data")
							&& arg2.optJSONArray("Data").length() > 0) {
						JSONArray dataList = arg2.optJSONArray("Data");
						try {
							UserList userList = new UserList();
							List<User> users = new ArrayList<User>();
							for (int i = 0; i < dataList.length(); i++) {
								JSONObject object = dataList.getJSONObject(i);
								User user = new User();
								user.setUserId(object.optInt("UserId"));
								user.setTrueName(object.optString("TrueName"));
								users.add(user);
							}
							userList.setUserList(users);

							message.obj = userList;
							message.what = 269484032;
						} catch (JSONException e) {
							message.what = 269484033;
							e.printStackTrace();
						}

					} else if (arg2.has("Status")
							&& arg2.optInt("Status") == 403) {
						// Status 403 gets a code of its own, with the server text attached as obj;
						// any other response counts as a failure.
						message.what = 269553936;
						message.obj = arg2.optString("Messgae");
					} else {
						message.what = 269484033;
					}
					handler.sendMessage(message);

				}
			});
		}
		
	}

	/** 返回 */
	@OnClick(R.id.sender_close)
	public void back() {
		finish();
	}

	/** 完成 */
	@OnClick(R.id.tv_complete)
	public void complete() {

		Intent intent = getIntent();

		ArrayList<String> list = new ArrayList<String>();
		if (null != mSelectedMap && mSelectedMap.size() > 0) {
			for (int i = 0; i < mSelectedMap.size(); i++) {
				// The loop reads keys 0 to size-1, so it relies on the map having one entry per
				// row, keyed by position, in the same order as mUserList.
				if (mSelectedMap.get(i)) {
					User user = mUserList.get(i);
					// Example: classId 5 with user 12 gives "5ì12ì" followed by the true name.
					list.add(mClassId + "ì" + user.getUserId() + "ì"
							+ user.getTrueName());

					mSelectedUserId.add(user.getUserId());
				}
			}
		}

		intent.putStringArrayListExtra("strList", list);
		// The chosen user ids are stored under the key "classId" next to "strList".
		intent.putIntegerArrayListExtra("classId", mSelectedUserId);

		setResult(RESULT_OK, intent);
		finish();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// A UserList arriving under this code becomes mUserList, and the list is then
				// built from it.
				case 269484032:
					if (msg.obj instanceof UserList) {
						mUserList = ((UserList) msg.obj).getUserList();
						initUI();
					}
					break;
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);
					break;
				case ALLSELECTED:
					if (!mSelectedAllView.isChecked())
						mSelectedAllView.setChecked(true);
					break;
				case NOTALLSELECTED:
					// Unchecking the box here would fire its listener and clear every row, so flag
					// makes that one callback return early.
					if (mSelectedAllView.isChecked()) {
						flag = true;
						mSelectedAllView.setChecked(false);
					}
					break;
				}
				// Every message still goes on to AppHandler's own dispatch after the switch.
				super.dispatchMessage(msg);
			}
		};
	}

	@SuppressWarnings("unchecked")
	protected void initUI() {

		mAdapter = new UserListAdapter(mContext, mUserList, handler,
				mPreStepSelectedUserId);
		mListView.setAdapter(mAdapter);
		// The map belongs to the adapter, so the listener's changes and complete()'s reads both
		// see the rows' current state.
		mSelectedMap = (HashMap<Integer, Boolean>) mAdapter.getSelectedMap();

		mSelectedAllView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (flag) {
					flag = false;
					return;
				}

				// Every row index is set to true or false, and then the adapter is told to redraw.
				if (isChecked) {
					for (int i = 0; i < mSelectedMap.size(); i++) {
						mSelectedMap.put(i, true);
					}
				} else {
					for (int i = 0; i < mSelectedMap.size(); i++) {
						mSelectedMap.put(i, false);
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		});
	}

}
