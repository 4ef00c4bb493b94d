/*
 * Lets the user pick one auditor from a tree of candidates fetched for a WorkRemind and returns
 * that choice to the caller. onCreate sets the layout, injects the views, builds the Handler and
 * then reads the intent, in that order, because decodeIntent may post to the handler and
 * initData's response callback sends messages to it. ApiClient.GetNextAuditor runs the request,
 * and its callback turns the JSON Status into a message. On success the handler builds a
 * SimpleTreeAdapter from the "Data" array. Tapping a leaf records its user id and name, and onOk
 * returns them as AuditorId and AuditorName with RESULT_OK.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.adapter.SimpleTreeAdapter;
import com.solderio.home.adapter.TreeListViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.TreeJsonResolve;
import com.solderio.home.bean.TreeNode;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentAuditorAddActivity extends Activity{
	private SimpleTreeAdapter<TreeNode> mAdapter;
	private DocumentAuditorAddActivity context;
	public ListView mList;
	public TextView tv_ok;
	public TextView tv_back;

	private ArrayList<Role> roles = new ArrayList<Role>();  //人员
	private ArrayList<Group> groups = new ArrayList<Group>();  //组
	private ArrayList<Duty> dutys = new ArrayList<Duty>();  //职责
	private String RoleName;
	private int GroupId;
	private boolean hasDuty;
	private boolean hasGroup;

	private AppContext mAppContext;
	
	private Handler handler;
	private WorkRemind mRemind;

	/**
	 * These hold the last tapped leaf's id and name and stay null until a leaf is tapped.
	 */
	private String userName;
	private String userId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_user);
		mAppContext = (AppContext)getApplicationContext();
		init();
		inithandler();
		decodeIntent();
	}
	
	private void init() {
		context = this;
		ButterKnife.inject(this);
		
	}
	
	private void inithandler(){
		handler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only the code that onSuccess sets for Status 200 is acted on; messages with the
				// other codes arrive here and pass through unhandled.
				if(msg.what == 0x10100000){
					try {
						JSONObject o = (JSONObject)msg.obj;
						Log.i("tag", o.toString());
						JSONArray array = o.optJSONArray("Data");
						// A response without a "Data" array leaves the list as it was.
						if (array==null)return;
						
						// Each success message builds a new adapter and sets it on mList,
						// replacing any earlier one.
						mAdapter=new SimpleTreeAdapter<TreeNode>(mList, context, 
								TreeJsonResolve.TreeForList(array),0);
						mList.setAdapter(mAdapter);
						mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
							@Override
							public void onClick(TreeNode node, int position) {
								// Only leaves take part in selection; tapping one clears every
								// node in TreeJsonResolve.mAllTreeNode first, so at most one node
								// stays selected.
								if(node.isLeaf()){
									// 单选：先清除所有节点的选中状态
									boolean isSelect = !node.isSelect;
									userId = node.userId;
									userName = node.getName();
									for (int i = 0; i < TreeJsonResolve.mAllTreeNode.size(); i++) {
										TreeJsonResolve.mAllTreeNode.get(i).isSelect=false;
									}									
									node.isSelect=isSelect;
									mAdapter.notifyDataSetChanged();
								}
							}
						});
						
					} catch (IllegalArgumentException e) {
						// These exceptions are only printed, and the list keeps whatever adapter
						// it had before.
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}

				}
			}
		};
	}
	
	private void decodeIntent() {
		Intent mIntent = getIntent();
		// The WorkRemind must arrive under the key "workRemin". A null value under that key does
		// nothing, while a missing key shows an error toast and closes the activity 500 ms later.
		if (mIntent.hasExtra("workRemin")) {
			mRemind = (WorkRemind) mIntent.getSerializableExtra("workRemin");
			if (mRemind!=null) {
				initData();
			}
		} else {
			ToastUtils.show("错误");
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}
	}
	
	private void initData() {
		ApiClient.GetNextAuditor(mAppContext, mRemind, handler, new JsonHttpResponseHandler(){
			
			// One Message is obtained when the callback object is created and is reused by
			// whichever callback fires.
			Message message = handler.obtainMessage();
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 0x10100001;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 0x10100001;
				handler.sendMessage(message);
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject arg2) {
				super.onSuccess(statusCode, headers, arg2);
				// Status 200 sends the whole response as the payload. Statuses 400, 401 and 402
				// share one code and 403 uses another, each carrying the "Messgae" string. Any
				// other status, or a missing Status, still sends the message with what left at 0.
				if (arg2.has("Status")&&arg2.optInt("Status")==200) {
					message.what = 0x10100000;
					message.obj = arg2;
				}else if(arg2.has("Status")&&arg2.optInt("Status")==400){
					message.what = 0x10100001;
					message.obj = arg2.optString("Messgae");
				}else if(arg2.has("Status")&&arg2.optInt("Status")==401){
					message.what = 0x10100001;
					message.obj = arg2.optString("Messgae");
				}else if(arg2.has("Status")&&arg2.optInt("Status")==402){
					message.what=0x10100001;
					message.obj=arg2.optString("Messgae");
				}else if(arg2.has("Status")&&arg2.optInt("Status")==403){
					message.what=0x10111110;
					message.obj=arg2.optString("Messgae");
				}
				handler.sendMessage(message);
			}
		});
	}
	
	public void onBack() {
		finish();
	}
	
	/**
	 * The result carries whatever the last leaf tap stored, even if that leaf was later
	 * deselected.
	 */
	public void onOk() {
		Intent intent = new Intent();
		intent.putExtra("AuditorId", userId);
		intent.putExtra("AuditorName", userName);
		setResult(RESULT_OK, intent);
		finish();
	}
	/**
	 * Role, Group, Duty and Audit are plain holders with getters and setters; being non-static
	 * inner classes, their instances need an enclosing activity.
	 */
	public class Role{
		String RoleName;
		List<Audit> auditors;
		public String getRoleName() {
			return RoleName;
		}
		public void setRoleName(String roleName) {
			RoleName = roleName;
		}
		public List<Audit> getAuditors() {
			return auditors;
		}
		public void setAuditors(List<Audit> auditors) {
			this.auditors = auditors;
		}
			
	}
	public class Group {

		int GroupId;
		String RoleName;
		List<Audit> auditors;
		public int getGroupId() {
			return GroupId;
		}
		public void setGroupId(int groupId) {
			GroupId = groupId;
		}
		public String getRoleName() {
			return RoleName;
		}
		public void setRoleName(String roleName) {
			RoleName = roleName;
		}
		public List<Audit> getAuditors() {
			return auditors;
		}
		public void setAuditors(List<Audit> auditors) {
			this.auditors = auditors;
		}
	

	}

	public class Duty{
		int GroupId;
		String RoleName;
		List<Audit> auditors;
		public int getGroupId() {
			return GroupId;
		}
		public void setGroupId(int groupId) {
			GroupId = groupId;
		}
		public String getRoleName() {
			return RoleName;
		}
		public void setRoleName(String roleName) {
			RoleName = roleName;
		}
		public List<Audit> getAuditors() {
			return auditors;
		}
		public void setAuditors(List<Audit> auditors) {
			this.auditors = auditors;
		}
				
	
	}
	public class Audit{
		int auditid;  //id
		String auditname;  //姓名
		public int getAuditid() {
			return auditid;
		}
		public void setAuditid(int auditid) {
			this.auditid = auditid;
		}
		public String getAuditname() {
			return auditname;
		}
		public void setAuditname(String auditname) {
			this.auditname = auditname;
		}
				
	}
}
