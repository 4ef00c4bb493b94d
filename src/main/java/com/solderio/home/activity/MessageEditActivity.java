/*
 * Lets the user select messages from one tab and delete them on the server. The list and tab
 * number arrive in the intent from MessageActivity. Selection state lives in the adapter's
 * position-to-Boolean map, which row clicks and select-all both update. delete hands the list and
 * that map to ApiClient under a progress dialog. On the success message the handler removes the
 * selected messages and stores the result in mMessageList, which complete or back returns to the
 * caller.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.MessageEditAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.fragment.SimpleProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageEditActivity extends BaseActivity {

	public ListView listView;

	public CheckedTextView tv_checkall;

	private DialogFragment dialogFragment;

	private Handler handler;

	private Context mContext;

	private List<Messagez> mList;
	private MessageList mMessageList;

	private MessageEditAdapter adapter;

	private int index;

	/**
	 * Message ids removed by successful deletes, used to filter mList.
	 */
	private List<Integer> mDeleteItemIds;

	private HashMap<Integer,Boolean> map; 
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_notice_edit);
		mContext = this;
		// Injection must come before initData, which sets up listView.
		initHandler();
		ButterKnife.inject(this);
		decodeIntent();
		initData();
		dialogFragment = SimpleProgressDialog.getInstance();
		mDeleteItemIds = new ArrayList<Integer>();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {

				switch (msg.what) {
				case 269484032: // delete succeeded
					dialogFragment.dismiss();
					// Selected positions become message ids before anything is removed, because
					// removing by position would shift the later indexes.
					for (Map.Entry<Integer, Boolean> entry : adapter
							.getIsSelected().entrySet()) {
						if (entry.getValue()) {
							mDeleteItemIds.add(mList.get(entry.getKey())
									.getMsgId());
						}
					}
					for (Iterator<Messagez> iterator = mList.iterator(); iterator
							.hasNext();) {
						Messagez messagez = iterator.next();
						if (mDeleteItemIds.contains(messagez.getMsgId())) {
							iterator.remove();
						}
					}
					mMessageList.setMsgList(mList);
					adapter.refresh(mList);
					ToastUtils.show(mContext, "删除成功");
					break;
				case 269484033: // delete failed
					dialogFragment.dismiss();
					// A non-blank error text carried by the message replaces the default toast
					// text.
					String errormsg = (String) msg.obj;
					ToastUtils.show(mContext, StringUtils.isBlank(errormsg) ? "删除失败" : errormsg);
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	private void decodeIntent() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		index = intent.getIntExtra("index", 0);
		// Without a messageList extra, mList stays null and initData, checkAll and delete all
		// return early.
		if (bundle.containsKey("messageList")) {
			mMessageList = (MessageList) bundle.get("messageList");
			mList = mMessageList.getMsgList();
		}
	}

	private void initData() {
		if (mMessageList == null || mList == null)
			return;
		adapter = new MessageEditAdapter(mContext, mList, mImageLoader);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id
					) {
				// The row's ViewHolder comes from its tag, so its checkbox can be flipped
				// immediately without rebinding.
				MessageEditAdapter.ViewHolder holder = (MessageEditAdapter.ViewHolder) view.getTag();
				map = adapter.getIsSelected();
					if (map.get(position)) {
						adapter.getIsSelected().put(position, false);
						holder.img_check.setChecked(false);
					} else {
						adapter.getIsSelected().put(position, true);
						holder.img_check.setChecked(true);
					}
					
					// Selected rows add one and unselected rows subtract one, so count equals
					// mList.size() only when every row is selected; for example, 3 rows with 2
					// selected give 1.
					int count = 0;
					for (int i = 0; i < mList.size(); ++i)
						if (adapter.getIsSelected().get(i))
							count++;
						else 
							count--;
					
					if (count == mList.size()) {
						tv_checkall.setChecked(true);
					}else {
						tv_checkall.setChecked(false);
					}
			}
		}
		);

	}

	/**
	 * Follows the select-all box's current state: checked clears every position and unchecked
	 * selects them all. The adapter then redraws the rows.
	 */
	public void checkAll(View view) {

		if (mList == null || adapter == null)
			return;

		if (tv_checkall.isChecked()) {

			tv_checkall.setChecked(false);

			for (int i = 0; i < mList.size(); i++) {

				adapter.getIsSelected().put(i, false);

			}

		} else {

			tv_checkall.setChecked(true);

			for (int i = 0; i < mList.size(); i++) {

				adapter.getIsSelected().put(i, true);

			}

		}

		dataChanged();
	}

	public void cancel(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Returns RESULT_OK with the list as it now stands, including any deletions; cancel returns no
	 * data.
	 */
	public void complete(View view) {
		sendDeleteList();
		finish();
	}

	public void delete(View view) {
		if (mList == null || adapter == null)
			return;
		dialogFragment.show(getFragmentManager(), "");
		// When the request does not start (false), the dialog closes at once; otherwise the
		// handler closes it on success or failure.
		if (!ApiClient.DeleteMessage(mAppContext, mList, adapter.getIsSelected(), handler)) {
			dialogFragment.dismiss();
		}
	}

	private void dataChanged() {
		adapter.notifyDataSetChanged();
	}

	private void sendDeleteList() {
		// The tab number from decodeIntent goes back so MessageActivity knows which tab's list to
		// replace.
		Intent mIntent = new Intent(mContext, MessageActivity.class);
		mIntent.putExtra("messageList", mMessageList);
		mIntent.putExtra("index", index);
		setResult(RESULT_OK, mIntent);
	}

	@Override
	public void onBackPressed() {
		// Pressing back also returns RESULT_OK, so deletions made here reach MessageActivity just
		// as with complete.
		sendDeleteList();
		super.onBackPressed();
	}

}
