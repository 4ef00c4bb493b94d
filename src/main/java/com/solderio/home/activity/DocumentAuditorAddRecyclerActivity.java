/*
 * Lets the user pick one approver for a work reminder from an expandable, grouped list and returns
 * that choice to the calling activity. Two top tabs (kindergarten, genus) and three segment tabs
 * choose which group list feeds the list. Each tap updates mCurrentBtn or mCurrentItem, restyles
 * the tabs, then rebuilds a fresh ApproveContactAdapter through updataAdapter or updataAdapter1.
 * Tapping a person row stores its id and name, and onOk sends them back. The launching intent must
 * carry a "workRemin" extra, or the screen closes itself.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactAdapter;
import com.solderio.home.adapter.ApproveContactItem0;
import com.solderio.home.adapter.ApproveContactItem1;
import com.solderio.home.adapter.ApproveContactItem2;
import com.solderio.home.adapter.ApproveContactItemCY;
import com.solderio.home.adapter.SimpleTreeAdapter;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AuditLeaderListBean;
import com.solderio.home.bean.TreeNode;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述:工作提醒审批人选择
 */
public class DocumentAuditorAddRecyclerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

	private AppContext mAppContext;
	@InjectView(R.id.tv_ok)
	public TextView tv_ok;
	@InjectView(R.id.tv_back)
	public TextView tv_back;
	@InjectView(R.id.audit_but_ll)
	public LinearLayout audit_but_ll;
	@InjectView(R.id.audit_kindergarten_tv)
	public TextView audit_kindergarten_tv;
	@InjectView(R.id.audit_upper_genus_tv)
	public TextView audit_upper_genus_tv;
	@InjectView(R.id.audit_item1_tv)
	public TextView audit_item1_tv;
	@InjectView(R.id.audit_item2_tv)
	public TextView audit_item2_tv;
	@InjectView(R.id.audit_item3_tv)
	public TextView audit_item3_tv;
	@InjectView(R.id.et_search)
	public EditText et_search;
	@InjectView(R.id.approval_people_pull)
	public PullLoadMoreRecyclerView approval_people_pull;

	private DocumentAuditorAddRecyclerActivity context;

	private WorkRemind mRemind;
	private String userName,userId;

	private Handler handler;
	private SimpleTreeAdapter<TreeNode> mAdapter;
	/**
	 * Top-level entries of the current list: the common section first, then the segment section.
	 * Each rebuild assigns a new list and hands it to a new adapter.
	 */
	private ArrayList<MultiItemEntity> res;
	private ApproveContactAdapter approveContactGroupAdapter;
	private ApproveContactItem0 approveContactItem0;
	private ApproveContactItem1 approveContactItem1;
	private AuditLeaderListBean auditLeaderListBean;
	/**
	 * Group list read by the last rebuild; updataAdapter1 changes it only on segment 0, so after a
	 * toast on segments 1 or 2 it still points at the earlier list.
	 */
	private List<AuditLeaderListBean.GroupListBean> mCurrentGroupList;//当前数据
	/**
	 * One group list per segment tab for the kindergarten view, indexed by mCurrentItem 0, 1 and
	 * 2; groupListS below is the single list the genus view uses for segment 0.
	 */
	private List<AuditLeaderListBean.GroupListBean> groupList1 = new ArrayList<>(),groupList2 = new ArrayList<>(),groupList3 = new ArrayList<>();
	private List<AuditLeaderListBean.GroupListBean> groupListS = new ArrayList<>();
	/**
	 * Selected segment tab, 0 to 2, set by the three item handlers and reset to 0 by genus.
	 */
	private int mCurrentItem = 0;
	/**
	 * 0 while the kindergarten tab is active and 2 after genus; the item handlers rebuild through
	 * updataAdapter only when it is 0 and through updataAdapter1 for any other value.
	 */
	private int mCurrentBtn = 0;
	/**
	 * People of the "常用审批人" group. A rebuild replaces this list only when, on segment 0, it meets
	 * that group with at least one person. Otherwise the list keeps its previous content, so the
	 * common section on segments 1 and 2 shows whatever segment 0 last captured.
	 */
	private List<AuditLeaderListBean.GroupListBean.TeaUserBean> teaUserCY = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_user);
		mAppContext = (AppContext) getApplicationContext();

		mConfig.getUser().getOrgType();
		// init must run first because it fills the view fields, and inithandler must run before
		// decodeIntent because the error path there posts to handler.
		init();
		inithandler();
		decodeIntent();
	}


	private void init() {
		context = this;
		// Must run after setContentView, since the injector looks every id up in this activity's
		// content view and throws if one is missing.
		ButterKnife.inject(this);

	}
	private void inithandler() {
		// Handles messages on the main thread. For the one code it checks, msg.obj must be a
		// JSONObject; the JSON is logged, and initRecyclerData runs only when it has a "Data"
		// array. Other codes are ignored.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

					case 269484032:
						JSONObject jsonObject = (JSONObject) msg.obj;
						Log.i("tag", jsonObject.toString());
						if (jsonObject.optJSONArray("Data") != null) {
							initRecyclerData(jsonObject);
						}else return;
						break;
				}
			}

		};
	}

	/**
	 * Each segment handler records its index and rebuilds the list for the active top tab. It then
	 * marks its own button with white text and the "_on" drawable, while the other two buttons get
	 * black text and plain drawables.
	 */
	public void item1Click() {
		mCurrentItem = 0;
		if (mCurrentBtn == 0) updataAdapter();
		else updataAdapter1();
		audit_item1_tv.setTextColor(Color.WHITE);
		audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));
		audit_item2_tv.setTextColor(Color.BLACK);
		audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
		audit_item3_tv.setTextColor(Color.BLACK);
		audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));
	}

	public void item2Click() {
		mCurrentItem = 1;
		if (mCurrentBtn == 0) updataAdapter();
		else updataAdapter1();
		audit_item1_tv.setTextColor(Color.BLACK);
		audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
		audit_item2_tv.setTextColor(Color.WHITE);
		audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center_on));
		audit_item3_tv.setTextColor(Color.BLACK);
		audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));
	}

	public void item3Click() {
		mCurrentItem = 2;
		if (mCurrentBtn == 0) updataAdapter();
		else updataAdapter1();
		audit_item1_tv.setTextColor(Color.BLACK);
		audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
		audit_item2_tv.setTextColor(Color.BLACK);
		audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
		audit_item3_tv.setTextColor(Color.WHITE);
		audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on));
	}

	/**
	 * Switches to the kindergarten view but keeps mCurrentItem, so the list shows the segment last
	 * chosen; the segment buttons keep their current styling.
	 */
	public void kindergarten() {
		mCurrentBtn = 0;
		updataAdapter();
		audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
		audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
		audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
		audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
	}

	/**
	 * Switches to the genus view and resets to segment 0 before rebuilding, because updataAdapter1
	 * builds rows only for segment 0. It then restyles both the segment buttons and the top tabs
	 * to match.
	 */
	public void genus() {
		mCurrentBtn = 2;
		mCurrentItem = 0;
		updataAdapter1();
		audit_item1_tv.setTextColor(Color.WHITE);
		audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));
		audit_item2_tv.setTextColor(Color.BLACK);
		audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
		audit_item3_tv.setTextColor(Color.BLACK);
		audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));
		audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.white));
		audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.login_divider));
		audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
		audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.white));

	}
	/**
	 * Only re-registers this activity as child-click listener on the current adapter; the JSON is
	 * not read further, and a rebuild must already have created approveContactGroupAdapter.
	 */
	private void initRecyclerData(JSONObject jsonObject) {
		approveContactGroupAdapter.setOnItemChildClickListener(this);
	}
	private void setZeroData(List<AuditLeaderListBean.GroupListBean> groupList) {
		for (int i = 0; i < groupList.size(); i++) {
			AuditLeaderListBean.GroupListBean groupListBean = groupList.get(i);
			if (groupListBean.getTeaUser().size() > 0) {
				for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
					AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
					teaUserBean.setSelected(false);
				}
			}
		}
	}
	/**
	 * Rebuilds the list for the kindergarten view from groupList1, groupList2 or groupList3.
	 * Example on segment 0: group A has 2 people, "常用审批人" has 3 and group B has none. This gives
	 * res = [common section with 3 person rows, segment section holding A with its 2 rows]. B is
	 * skipped because it is empty, yet every group header is still built with the total group
	 * count 3.
	 */
	private void updataAdapter() {
		if (mCurrentItem == 0) {
			mCurrentGroupList = groupList1;
			// The segment section header takes the current label of the matching button, so a
			// relabelled tab relabels the section.
			approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
		} else if (mCurrentItem == 1) {
			mCurrentGroupList = groupList2;
			approveContactItem0 = new ApproveContactItem0(audit_item2_tv.getText() + "");
		}else if (mCurrentItem == 2) {
			mCurrentGroupList = groupList3;
			approveContactItem0 = new ApproveContactItem0(audit_item3_tv.getText() + "");
		}
		res = new ArrayList<>();
		ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("常用审批人");
		for (int i = 0; i < mCurrentGroupList.size(); i++) {
			AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
			approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "",mCurrentGroupList.size());
			if (groupListBean.getTeaUser().size() > 0) {
				// The name match applies only on segment 0; on segments 1 and 2 a group with this
				// name is listed like any other group.
				if (mCurrentItem==0&&TextUtils.equals(groupListBean.getName(),"常用审批人")){
					teaUserCY = groupListBean.getTeaUser();

				}else {
					for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
						AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
						ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
								teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
						approveContactItem1.addSubItem(approveContactItem2);
					}
					approveContactItem0.addSubItem(approveContactItem1);
				}


			}
		}
		// Person rows copy the selected flag from each bean, so the rebuilt list reflects whatever
		// selection state the beans hold.
		if (teaUserCY.size()>0){
			for (int j = 0; j < teaUserCY.size(); j++) {
				AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(j);
				ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
						teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
				approveContactItemCY.addSubItem(approveContactItem2);
			}
		}

		// The common section is added first and is present even with no people in it; the segment
		// section always follows it.
		res.add(approveContactItemCY);
		res.add(approveContactItem0);
		// A new adapter is made on every rebuild, so the child-click listener must be registered
		// again. expandAll runs after setAdapter so that all sections open at once.
		approveContactGroupAdapter = new ApproveContactAdapter(res);
		approveContactGroupAdapter.setOnItemChildClickListener(this);
		approval_people_pull.setAdapter(approveContactGroupAdapter);
		approveContactGroupAdapter.expandAll();
		approval_people_pull.setLinearLayout();
		// Both pull callbacks end the indicator at once; pulling never refreshes or loads further
		// data.
		approval_people_pull.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			//下拉刷新
			@Override
			public void onRefresh() {
				approval_people_pull.setPullLoadMoreCompleted();
			}

			@Override
			public void onLoadMore() {
				approval_people_pull.setPullLoadMoreCompleted();
			}
		});
	}
	/**
	 * Rebuilds the list for the genus view. Segment 0 uses groupListS and groups its people
	 * exactly as updataAdapter does. Segments 1 and 2 only show a toast with the tab's text, then
	 * install an adapter over the empty res, so the list shows no rows.
	 */
	private void updataAdapter1() {
		res = new ArrayList<>();
		if (mCurrentItem == 0) {
			mCurrentGroupList = groupListS;
			approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
			ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("常用审批人");
			for (int i = 0; i < mCurrentGroupList.size(); i++) {
				AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
				approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "",mCurrentGroupList.size());
				if (groupListBean.getTeaUser().size() > 0) {
					if (mCurrentItem==0&&TextUtils.equals(groupListBean.getName(),"常用审批人")){
						teaUserCY = groupListBean.getTeaUser();

					}else {
						for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
							AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
							ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
									teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
							approveContactItem1.addSubItem(approveContactItem2);
						}
						approveContactItem0.addSubItem(approveContactItem1);
					}
				}
			}
			if (teaUserCY.size()>0){
				for (int j = 0; j < teaUserCY.size(); j++) {
					AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(j);
					ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
							teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
					approveContactItemCY.addSubItem(approveContactItem2);
				}
			}
			res.add(approveContactItemCY);
			res.add(approveContactItem0);
		} else if (mCurrentItem == 1) {
			ToastUtils.show("当前暂未设置"+audit_item2_tv.getText());
		}else if (mCurrentItem == 2) {
			ToastUtils.show("当前暂未设置"+audit_item3_tv.getText());
		}
		approveContactGroupAdapter = new ApproveContactAdapter(res);
		approveContactGroupAdapter.setOnItemChildClickListener(this);
		approval_people_pull.setAdapter(approveContactGroupAdapter);
		approveContactGroupAdapter.expandAll();
		approval_people_pull.setLinearLayout();
		approval_people_pull.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			//下拉刷新
			@Override
			public void onRefresh() {
				approval_people_pull.setPullLoadMoreCompleted();
			}

			@Override
			public void onLoadMore() {
				approval_people_pull.setPullLoadMoreCompleted();
			}
		});
	}

	private ArrayList<MultiItemEntity> updataData(String userId, boolean isSelected) {
		res.clear();
		approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
		ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("常用审批人");
		for (int i = 0; i < mCurrentGroupList.size(); i++) {
			AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
			approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "",mCurrentGroupList.size());
			if (groupListBean.getTeaUser().size() > 0) {

				if (mCurrentItem==0&&TextUtils.equals(groupListBean.getName(),"常用审批人")){
					teaUserCY = groupListBean.getTeaUser();

				}else {
					for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
						AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
						ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
								teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
						approveContactItem1.addSubItem(approveContactItem2);
					}
					approveContactItem0.addSubItem(approveContactItem1);
				}
			}
		}
		if (teaUserCY.size()>0){
			for (int j = 0; j < teaUserCY.size(); j++) {
				AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(j);
				ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "",
						teaUserBean.getName() + "",teaUserBean.getAvatarImg()+"",teaUserBean.isSelected());
				approveContactItemCY.addSubItem(approveContactItem2);
			}
		}
		res.add(approveContactItemCY);
		res.add(approveContactItem0);
		return res;
	}


	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// A tap on a person row makes that person the approver that onOk returns.
		if (adapter.getItem(position) instanceof ApproveContactItem2) {
			ApproveContactItem2 person = (ApproveContactItem2) adapter.getItem(position);
			userId = person.chaildid;
			userName = person.chaildname;
		}
	}


	/**
	 * 初始化数据
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		// If the extra is present but deserializes to null, nothing happens and the screen stays
		// open. Without the extra a toast is shown, and finish runs 500 ms later on the main
		// thread through handler.
		if (intent.hasExtra("workRemin")) {
			mRemind = (WorkRemind) intent.getSerializableExtra("workRemin");
			if (mRemind != null) {
				initData();
			}
		} else {
			ToastUtils.show("错误");
			handler.postDelayed(new Runnable() {//延迟关闭
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}
	}

	/**
	 * Finishes without setResult, so the caller receives RESULT_CANCELED and no approver.
	 */
	public void onBack() {
		finish();
	}
	/**
	 * Returns the approver to the caller under AuditorId and AuditorName with RESULT_OK. Both
	 * are null until a person row has been tapped.
	 */
	public void onOk(){
			Intent intent = new Intent();
			intent.putExtra("AuditorId", userId);
			intent.putExtra("AuditorName", userName);
			setResult(Activity.RESULT_OK, intent);
			finish();
	}

	private void initData() {

	}

}
