/*
 * Lets the user choose message receivers in six expandable sections (year, class, virtual group,
 * post, admin, student) and hands the chosen user ids back to the calling activity. onCreate binds
 * the views, init builds the four single-group sections and their listeners, and decodeIntent
 * loads the caller's earlier selections. An API request then fills every section through the
 * handler. Each section keeps its state twice: the adapter's childSelected map (group, row,
 * checked) drives the check icons, while the matching id list is what Complete returns. Row 0 of a
 * group acts as select-all, and an all-staff switch can tick every admin row.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ReceiverExpandableListAdapter;
import com.solderio.home.adapter.ReceiverExpandableListAdapter.ChildViewHolder;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.MessageUsers;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.ExpandableListViewForScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 消息添加接收者.<BR>
 */
public class ReceiverAddActivity extends BaseActivity{
	
	/**
	 * 一个班级的id
	 */
	private ArrayList<Integer> mClassIdList;
	/**
	 * 年级id列表
	 */
	private ArrayList<Integer> mYearIdList;
	/**
	 * 职务id列表
	 */
	private ArrayList<Integer> mPostIdList;
	/**
	 * 虚拟组id列表
	 */
	private ArrayList<Integer> mVirtualIdList;
	/**
	 * 管理员id列表
	 */
	private ArrayList<Integer> mAdminIdList;
	/**
	 * 学生id列表
	 */
	private ArrayList<Integer> mStudentIdList;
	/**
	 * 年级选项
	 */
	@InjectView(R.id.el_year)
	public ExpandableListViewForScroll mYearGroupView;
	/**
	 * 班级选项
	 */
	@InjectView(R.id.el_class)
	public ExpandableListViewForScroll mClassGroupView;
	/**
	 * 虚拟组选项
	 */
	@InjectView(R.id.el_virtual)
	public ExpandableListViewForScroll mVirtualGroupView;
	/**
	 * 职务选项
	 */
	@InjectView(R.id.el_post)
	public ExpandableListViewForScroll mPostGroupView;
	/**
	 * 管理员选项
	 */
	@InjectView(R.id.el_admin)
	public ExpandableListViewForScroll mAdminGroupView;
	/**
	 * 学生选项
	 */
	@InjectView(R.id.el_stu)
	public ExpandableListViewForScroll mStuGroupView;
	/**
	 * 选择按钮
	 */
	@InjectView(R.id.img_indicator)
	public ImageView mAdminIndicator;
	
	/**
	 * 全员
	 */
	@InjectView(R.id.iv_adminall)
	public ImageView mAdminAll;
	/**
	 * 全园教职工
	 */
	@InjectView(R.id.tv_adminall)
	public TextView mAdminAllTv;
	/**
	 * Title of the admin section; init sets its text at runtime.
	 */
	@InjectView(R.id.tv_admin)
	public TextView mAdminView;
	/**
	 * 全园教职工
	 */
	@InjectView(R.id.rl_seven)
	public RelativeLayout mAdminSelectedAllLayout;
	
	/**
	 * Containers of the year, class, virtual, post and admin sections. init hides some of them by
	 * role id before any data arrives.
	 */
	@InjectView(R.id.ll_class)
	public LinearLayout mClassLLView;
	@InjectView(R.id.ll_virtual)
	public LinearLayout mVirtualLLView;
	@InjectView(R.id.ll_post)
	public LinearLayout mPostLLView;
	@InjectView(R.id.ll_admin)
	public LinearLayout mAdminLLView;
	@InjectView(R.id.ll_year)
	public LinearLayout mYearLLView;
	/**
	 * Receives the reply to the API request started in onCreate. It is created by initHandler,
	 * which runs before the request is issued.
	 */
	private Handler handler;
	private Context mContext;
	/**
	 * Loading dialog opened in onCreate and closed by the handler when any reply arrives.
	 */
	private DialogFragment progressDialog;
	private MessageUsers mUsers;
	private List<User> mYearList;
	private List<User> mClassList;
	private List<User> mVirtualList;
	private List<User> mPostList;
	/**
	 * Both maps start as empty LinkedHashMaps in init, and the handler replaces them with the maps
	 * from the reply. Each key becomes a group title and each value becomes that group's rows.
	 */
	private Map<String,List<User>> mAdminMap;
	private Map<String,List<User>> mStudentMap;
	/**
	 * Group titles per section key. year, class, virtual and post get one fixed title in init;
	 * admin and student get one title per map key when the reply arrives. The adapters are built
	 * over these same lists.
	 */
	private Map<String,ArrayList<String>> groupData;
	/**
	 * Rows per group for each section: index i holds the users shown under group title i of the
	 * same section.
	 */
	private ArrayList<List<User>> childYearData;
	private ArrayList<List<User>> childClassData;
	private ArrayList<List<User>> childVirtualData;
	private ArrayList<List<User>> childPostData;
	private ArrayList<List<User>> childAdminData;
	private ArrayList<List<User>> childStudentData;
	private ReceiverExpandableListAdapter mYearAdapter;
	private ReceiverExpandableListAdapter mClassAdapter;
	private ReceiverExpandableListAdapter mVirtualAdapter;
	private ReceiverExpandableListAdapter mPostAdapter;
	private ReceiverExpandableListAdapter mAdminAdapter;
	private ReceiverExpandableListAdapter mStudentAdapter;
	/**
	 * Cached references to each adapter's selection map, re-read from getChildSelected at the
	 * start of every handler. mAdminChildSelected stays null until an admin group is expanded or
	 * clicked, and encodeSelectedStrList tests for that.
	 */
	private HashMap<Integer, HashMap<Integer, Boolean>> mYearChildSelected;
	private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
	private HashMap<Integer, HashMap<Integer, Boolean>> mVirtualChildSelected;
	private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;
	private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
	private HashMap<Integer, HashMap<Integer, Boolean>> mStudentChildSelected;
	/**
	 * isAdminAll is true while the all-staff switch is ticked, or when the caller passed
	 * isAllPeople. isCancleAdminAll becomes true when the switch is unticked, and it makes later
	 * admin group expansions clear their rows.
	 */
	private boolean isAdminAll,isCancleAdminAll;
	/**
	 * Taken from the caller's getUserStr extra; when it is true, Complete also returns
	 * userStrList.
	 */
	private boolean getUserStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sender);	
		// Views must be bound before init and the handler write to the injected fields.
		ButterKnife.inject(this);
		mContext = this;
		// The handler is built before the request so the reply has a receiver. init runs before
		// both, creating the adapters and child lists that the handler fills.
		initHandler();
		init();
		decodeIntent();
		progressDialog = DialogFragmentManager.showDialog(this, 
				DialogFragmentManager.progressDialogTag, R.string.loading);
		// Selections passed in by the caller only show once this reply has filled the sections and
		// a group is expanded.
		ApiClient.AppendUserForMessage(mAppContext, handler,0);
	}

	private void decodeIntent(){
		mYearIdList = new ArrayList<Integer>();
		mClassIdList = new ArrayList<Integer>();
		mPostIdList = new ArrayList<Integer>();
		mVirtualIdList = new ArrayList<Integer>();
		mAdminIdList = new ArrayList<Integer>();
		mStudentIdList = new ArrayList<Integer>();
		
		Intent intent = getIntent();
		// Each id list is replaced by the caller's extra of the same key. The click handlers then
		// edit these lists in place, and Complete returns them as they stand, so reopening the
		// screen with them restores the earlier choice.
		mClassIdList = intent.getIntegerArrayListExtra("classId");
		mYearIdList = intent.getIntegerArrayListExtra("yearId");
		mPostIdList = intent.getIntegerArrayListExtra("postId");
		mAdminIdList = intent.getIntegerArrayListExtra("adminId");
		mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");
		mStudentIdList = intent.getIntegerArrayListExtra("studentId");
		getUserStr = intent.getBooleanExtra("getUserStr", false);
		// isAllPeople seeds isAdminAll, so admin groups expanded later, and Complete, treat every
		// admin row as chosen.
		isAdminAll = intent.getBooleanExtra("isAllPeople", false);

	}
	
	@OnClick(R.id.sender_close)
	public void back(){
		// Finishing without setResult returns no ids to the caller.
		finish();
	}
	
	/**
	 * 初始Handler 已获取消息相关用户数据,如班级，职务等.<BR>
	 */
	private void initHandler(){
		// dispatchMessage is overridden so that this code sees every message before AppHandler's
		// own handling runs in super.
		handler = new AppHandler(mContext){
			@Override
			public void dispatchMessage(Message msg) {
				switch(msg.what) {
				case 269484032:
					// A MessageUsers payload fills all six sections; any other obj is ignored, but
					// the dialog is still closed below.
					if(msg.obj instanceof MessageUsers) {
						mUsers = (MessageUsers) msg.obj;
						mYearList = mUsers.getYearList();
						// The year, class, virtual and post lists are appended to the child lists
						// created in init, while admin and student build new adapters from their
						// maps.
						initYearData(mYearList);
						mClassList =  mUsers.getClassList();
						initClassData(mClassList);
						mVirtualList = mUsers.getVirtualList();
						initVirtualData(mVirtualList);
						mPostList = mUsers.getPostList();
						initPostData(mPostList);
						mAdminMap = mUsers.getUsersMap();
						initAdminData(mAdminMap);
						mStudentMap = mUsers.getClassUsersMap();
						initStudentClass(mStudentMap);
					}
					break;
				case 269484033:
					// Failure reply: only a toast is shown, and the sections stay empty.
					ToastUtils.show(ReceiverAddActivity.this.mContext, R.string.get_data_fail);
					break;
				}
				// Runs for every what value, so the loading dialog closes on success, on failure
				// or on any other message.
				ReceiverAddActivity.this.dismissDialog(progressDialog);
				super.dispatchMessage(msg);
			}
		};
	}
	
	@SuppressLint("UseValueOf") 
	protected void initStudentClass(Map<String, List<User>> userMap) {
		// Groups follow the map's entry iteration order: entry i gives group title i and rows i. A
		// second call replaces the student adapter and both lists.
		ArrayList<String> group = new ArrayList<String>();
		childStudentData = new ArrayList<List<User>>();
		Set<Entry<String, List<User>>> set = userMap.entrySet();
		for(Entry<String, List<User>> entry : set) {
			group.add(entry.getKey());
			childStudentData.add(entry.getValue());
		}
		groupData.put("student", group);
		mStudentAdapter = new ReceiverExpandableListAdapter(this, groupData.get("student"), childStudentData);
		
		mStuGroupView.setGroupIndicator(null);// 去除箭头
		mStuGroupView.setDivider(mResources.getDrawable(R.color.black));
		mStuGroupView.setAdapter(mStudentAdapter);
		
		mStuGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// Expanding a group ticks each row whose user id is in mStudentIdList, and it only
				// sets true. Example: ids [12] and rows with ids [3, 12, 30] tick row 1 only.
				mStudentChildSelected = mStudentAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mStudentChildSelected.get(groupPosition);
				for (int i = 0; i < childStudentData.get(groupPosition).size(); i++) {
					if (mStudentIdList.contains(childStudentData
							.get(groupPosition).get(i).getUserId())) {
						map.put(i, true);
					}
				}

				mStudentAdapter.notifyDataSetChanged();
			}
		});
		mStuGroupView.setOnChildClickListener( new OnChildClickListener() {

			// Toggles one row and keeps mStudentIdList in step. A ticked row 0 unticks every row
			// and removes the ids of rows 1..n-1, while another ticked row unticks itself and row
			// 0 and removes its own id. An unticked row 0 ticks every row and adds the ids of rows
			// 1..n-1 once each, while another row ticks only itself, so row 0 stays unticked even
			// when all the others are ticked. Example: rows [all, 5, 7]: ticking 5 then 7 gives
			// [5, 7]; ticking row 0 ticks all; unticking 7 gives [5] and unticks row 0.
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				ToastUtils.show(ReceiverAddActivity.this.mContext, childStudentData
						.get(groupPosition).get(childPosition).getUserName());
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				mStudentChildSelected = mStudentAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mStudentChildSelected
						.get(groupPosition);
				// A missing map entry counts as unticked.
				if (map.get(childPosition) != null && map.get(childPosition)) {
					//如果之前选中过选中
					if (childPosition == 0) {
						for (int i = 0; i < childStudentData.get(groupPosition).size(); i++) {
							map.put(i, false);
							if (i > 0) {
								// Boxing with new Integer makes List.remove match by value;
								// passing an int would remove by index instead.
								mStudentIdList.remove(new Integer(
										mStudentAdapter.getChild(groupPosition,
												i).getUserId()));
							}
						}
					} else {
						map.put(0, false);
						mStudentIdList.remove(new Integer(mStudentAdapter
								.getChild(groupPosition, childPosition)
								.getUserId()));
						map.put(childPosition, false);
					}
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childStudentData.get(groupPosition).size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mStudentAdapter.getChild(
										groupPosition, i).getUserId();
								if (!mStudentIdList.contains(ID)) {
									mStudentIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mStudentAdapter.getChild(groupPosition,
								childPosition).getUserId();

						if (!mStudentIdList.contains(ID)) {
							mStudentIdList.add(ID);
						}
					}
				}
				
				// The clicked row's icon is set at once from its new state, then
				// notifyDataSetChanged redraws the other rows changed above.
				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mStudentAdapter.notifyDataSetChanged();
				// Returning false reports the click as not consumed.
				return false;
			}
		});
	}

	@OnClick(R.id.tv_complete)
	public void Complete() {
		// The intent only carries the result extras to setResult; it is never started.
		Intent intent = new Intent(mContext,SendMessageActivity.class);
		Bundle bundle = new Bundle();
		// The same list objects edited by the click handlers go into the bundle.
		bundle.putIntegerArrayList("classId", mClassIdList);
		bundle.putIntegerArrayList("postId", mPostIdList);
		bundle.putIntegerArrayList("virtualId", mVirtualIdList);
		// With all staff selected, the user ids of rows 1..n-1 of every admin group that are not
		// in the list yet are appended before the list is returned.
		if (isAdminAll) {
			for (int i = 0; i < childAdminData.size(); i++) {
				List<User> list = childAdminData.get(i);
				for (int j = 1; j < list.size(); j++) {
					Integer ID = list.get(j).getUserId();
					if (!mAdminIdList.contains(ID)) {
						mAdminIdList.add(ID);
					}
				}
			}
			bundle.putIntegerArrayList("adminId", mAdminIdList);

		} else {
			bundle.putIntegerArrayList("adminId", mAdminIdList);
		}
		bundle.putIntegerArrayList("yearId", mYearIdList);
		bundle.putIntegerArrayList("studentId", mStudentIdList);
		// userStrList is built from the admin selection map, not from mAdminIdList.
		if (getUserStr) {
			ArrayList<String> userStrList = encodeSelectedStrList();
			bundle.putStringArrayList("userStrList", userStrList);
		}
		intent.putExtras(bundle);
		// RESULT_OK followed by finish delivers the bundle to the caller's onActivityResult.
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@SuppressLint("UseValueOf")
	protected void initAdminData(Map<String,List<User>> usersMap) {
		// Entry i of the map becomes admin group i. The all-staff switch in init, Complete and
		// encodeSelectedStrList all index childAdminData by these group positions.
		ArrayList<String> group = new ArrayList<String>();
		childAdminData = new ArrayList<List<User>>();
		Set<Entry<String, List<User>>> set = usersMap.entrySet();
		for(Entry<String,List<User>> entry : set) {
			group.add(entry.getKey());
			childAdminData.add(entry.getValue());
		}
		groupData.put("admin", group);
		mAdminAdapter = new ReceiverExpandableListAdapter(this, groupData.get("admin"), childAdminData);
		
		mAdminGroupView.setGroupIndicator(null);// 去除箭头
		mAdminGroupView.setAdapter(mAdminAdapter);
		
		mAdminGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Rows whose ids are in mAdminIdList are ticked first, then the all-staff flags
				// override them. isAdminAll ticks every row and adds the ids of rows 1..n-1, and
				// isCancleAdminAll unticks every row and removes those ids. The switch itself
				// changes only the maps, so its effect on mAdminIdList arrives group by group as
				// groups are expanded, and in Complete for isAdminAll.
				mAdminChildSelected = mAdminAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mAdminChildSelected
						.get(groupPosition);
				for (int i = 0; i < childAdminData.get(groupPosition).size(); i++) {
					if (mAdminIdList
							.contains(childAdminData.get(groupPosition).get(i)
									.getUserId())) {
						map.put(i, true);
					}
				}
				if (isAdminAll) {
					for (int i = 0; i < childAdminData.get(groupPosition)
							.size(); i++) {
						map.put(i, true);
						if (i > 0) {
							Integer ID = mAdminAdapter.getChild(groupPosition, i)
									.getUserId();
							if (!mAdminIdList.contains(ID)) {
								mAdminIdList.add(ID);
							}
						}
					}
				}else if(isCancleAdminAll){
					for (int i = 0; i < childAdminData.get(groupPosition)
							.size(); i++) {
						map.put(i, false);
						if (i > 0) {
							mAdminIdList.remove(new Integer(
									mAdminAdapter
											.getChild(groupPosition, i).getUserId()));
						}
					}
				}
				mAdminAdapter.notifyDataSetChanged();
			}
		});
		mAdminGroupView.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Same tick and untick rules as the student list, applied to mAdminIdList. Ticking
				// every row by hand does not set isAdminAll.
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				mAdminChildSelected = mAdminAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mAdminChildSelected
						.get(groupPosition);
				if (map.get(childPosition) != null && map.get(childPosition)) {

					if (childPosition == 0) {
						for (int i = 0; i < childAdminData.get(groupPosition)
								.size(); i++) {
							map.put(i, false);
							if (i > 0) {
								mAdminIdList
										.remove(new Integer(
												mAdminAdapter
														.getChild(groupPosition, i)
														.getUserId()));
							}
						}
					} else {
						map.put(0, false);
						mAdminIdList
								.remove(new Integer(mAdminAdapter.getChild(
										groupPosition, childPosition).getUserId()));
						map.put(childPosition, false);
					}
					// Runs after either untick branch, so unticking a single staff row is enough
					// to clear the all-staff flag and its icon. isCancleAdminAll is left as it
					// was.
					isAdminAll = false;
					toggleAdminAll(isAdminAll);
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childAdminData.get(groupPosition)
								.size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mAdminAdapter
										.getChild(groupPosition, i).getUserId();
								if (!mAdminIdList.contains(ID)) {
									mAdminIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mAdminAdapter.getChild(groupPosition,
								childPosition).getUserId();
						if (!mAdminIdList.contains(ID)) {
							mAdminIdList.add(ID);
						}
					}
				}

				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mAdminAdapter.notifyDataSetChanged();
				return false;
			}
		});
	}

	protected void initPostData(List<User> list) {
		// The four fixed sections hold one group. Each call appends the reply's list as that
		// group's rows, then refreshes the adapter with the title list from init.
		childPostData.add(list);
		mPostAdapter.refresh(groupData.get("post"), childPostData);
	}

	protected void initVirtualData(List<User> list) {
		childVirtualData.add(list);
		mVirtualAdapter.refresh(groupData.get("virtual"), childVirtualData);
	}

	protected void initClassData(List<User> list) {
		childClassData.add(list);
		mClassAdapter.refresh(groupData.get("class"), childClassData);
	}

	protected void initYearData(List<User> list) {
		childYearData.add(list);
		mYearAdapter.refresh(groupData.get("year"), childYearData);
	}
	
	
	
	@SuppressWarnings("unchecked")
	private void init(){
		// Both all-staff flags start false; decodeIntent may then set isAdminAll from the Intent.
		isAdminAll = false;
		isCancleAdminAll = false;
		mAdminSelectedAllLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The all-staff switch flips isAdminAll and rewrites the admin adapter's selection
				// map without touching mAdminIdList. The group count comes from the admin titles
				// stored by initAdminData, so it depends on the reply having arrived.
				if (isAdminAll) {
					isAdminAll = false;
					isCancleAdminAll = true;
					toggleAdminAll(isAdminAll);
					HashMap<Integer, HashMap<Integer, Boolean>> childSelected = mAdminAdapter.getChildSelected();
					childSelected.clear();
					for (int i = 0; i < groupData.get("admin").size(); i++) {
						// Each group gets a fresh empty map because the expand and click handlers
						// read and write the group's map without creating one. Empty maps show
						// every row as unticked.
						childSelected.put(i, new HashMap<Integer, Boolean>());
					}
					mAdminAdapter.notifyDataSetChanged();
				} else {
					//TODO  全园教职工的选择状态和管理员数据的关联
					isCancleAdminAll = false;
					isAdminAll = true;
					toggleAdminAll(isAdminAll);
					HashMap<Integer, HashMap<Integer, Boolean>> childSelected = mAdminAdapter.getChildSelected();
					childSelected.clear();
					for (int i = 0; i < groupData.get("admin").size(); i++) {
						int size = childAdminData.get(i).size();
						HashMap<Integer, Boolean> childMap = new HashMap<Integer, Boolean>();
						for (int j = 0; j < size; j++) {
							// Every row of every group is set to true, row 0 included.
							childMap.put(j, true);
						}
						childSelected.put(i, childMap);
					}
					mAdminAdapter.notifyDataSetChanged();
				}
				
			}
		});
		ArrayList<String> group = new ArrayList<String>();
		groupData = new HashMap<String, ArrayList<String>>();
		group.add("全园年级");
		// Each key gets a clone because the shared group list is cleared and reused for the next
		// title. clone returns Object, hence the cast and the unchecked suppression.
		groupData.put("year", (ArrayList<String>) group.clone());
		group.clear();
		group.add("全园班级");
		groupData.put("class", (ArrayList<String>) group.clone());
		group.clear();
		group.add("全园虚拟组");
		groupData.put("virtual", (ArrayList<String>) group.clone());
		group.clear();
		group.add("全园职务");
		groupData.put("post", (ArrayList<String>) group.clone());
		group.clear();
		mAdminView.setText("全园教职工");
		
		// 按角色隐藏不可选的接收群体
		switch (mRoleId) {
		case 11:
		case 13:
		case 14:
		case 15:
			mYearLLView.setVisibility(View.GONE);
			mClassLLView.setVisibility(View.GONE);
			break;
		case 16:
			mYearLLView.setVisibility(View.GONE);
			mClassLLView.setVisibility(View.GONE);
			mVirtualLLView.setVisibility(View.GONE);
			mAdminLLView.setVisibility(View.GONE);
			mPostLLView.setVisibility(View.GONE);
			break;
		case 8:
		case 9:
			mYearLLView.setVisibility(View.GONE);
			mClassLLView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		childYearData = new ArrayList<List<User>>();
		// The adapter starts with empty rows; initYearData fills childYearData and calls refresh
		// once the reply arrives.
		mYearAdapter = new ReceiverExpandableListAdapter(this,groupData.get("year"),childYearData);
		mYearGroupView.setAdapter(mYearAdapter);
		mYearGroupView.setGroupIndicator(null);// 去除箭头
		mYearGroupView.setOnChildClickListener(new OnChildClickListener(){

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				ToastUtils.show(mContext, childYearData.get(0).get(childPosition).getUserName());
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				mYearChildSelected = mYearAdapter.getChildSelected();
				HashMap<Integer, Boolean> map =mYearChildSelected.get(groupPosition);
				// Same select-all toggle rules as the student list, applied to mYearIdList.
				if (map.get(childPosition) != null && map.get(childPosition)) {

					if (childPosition == 0) {
						for (int i = 0; i < childYearData.get(groupPosition).size(); i++) {
							map.put(i, false);
							if (i > 0) {
								mYearIdList.remove(new Integer(mYearAdapter.getChild(groupPosition, i).getUserId()));
							}
						}
					} else {
						mYearIdList.remove(new Integer(mYearAdapter.getChild(groupPosition, childPosition).getUserId()));
						map.put(0, false);
						map.put(childPosition, false);
					}
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childYearData.get(groupPosition).size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mYearAdapter.getChild(groupPosition, i).getUserId();
								if (!mYearIdList.contains(ID)) {
									mYearIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mYearAdapter.getChild(groupPosition, childPosition).getUserId();
						
						if (!mYearIdList.contains(ID)) {
							mYearIdList.add(ID);
						}
					}
				}
				
				
				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mYearAdapter.notifyDataSetChanged();
				return false;
			}
	    });
		
		mYearGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Re-ticks rows whose ids are in mYearIdList, so a selection passed in by the
				// caller shows when the group opens.
				mYearChildSelected = mYearAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mYearChildSelected.get(groupPosition);
				for (int i = 0; i < childYearData.get(groupPosition).size(); i++) {
					if (mYearIdList.contains(childYearData
							.get(groupPosition).get(i).getUserId())) {
						map.put(i, true);
					}
				}

				mYearAdapter.notifyDataSetChanged();
			}
		});
		
		childClassData = new ArrayList<List<User>>();
		// Class section, wired like the year section but using mClassIdList.
		mClassAdapter = new ReceiverExpandableListAdapter(this,groupData.get("class"),childClassData);
		mClassGroupView.setGroupIndicator(null);// 去除箭头
		mClassGroupView.setAdapter(mClassAdapter);
		mClassGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				mClassChildSelected = mClassAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mClassChildSelected.get(groupPosition);
				for (int i = 0; i < childClassData.get(groupPosition).size(); i++) {
					if (mClassIdList.contains(childClassData
							.get(groupPosition).get(i).getUserId())) {
						map.put(i, true);
					}
				}

				mClassAdapter.notifyDataSetChanged();
			}
		});
		mClassGroupView.setOnChildClickListener( new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				ToastUtils.show(mContext, childClassData
						.get(0).get(childPosition).getUserName());
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				//if true child item is selected
				mClassChildSelected = mClassAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mClassChildSelected
						.get(groupPosition);
				// Same toggle rules, applied to mClassIdList.
				if (map.get(childPosition) != null && map.get(childPosition)) {
					if (childPosition == 0) {
						for (int i = 0; i < childClassData.get(groupPosition).size(); i++) {
							map.put(i, false);
							if (i > 0) {
								mClassIdList.remove(new Integer(
										mClassAdapter.getChild(groupPosition,
												i).getUserId()));
							}
						}
					} else {
						map.put(0, false);
						mClassIdList.remove(new Integer(mClassAdapter
								.getChild(groupPosition, childPosition)
								.getUserId()));
						map.put(childPosition, false);
					}
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childClassData.get(groupPosition).size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mClassAdapter.getChild(
										groupPosition, i).getUserId();
								if (!mClassIdList.contains(ID)) {
									mClassIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mClassAdapter.getChild(groupPosition,
								childPosition).getUserId();

						if (!mClassIdList.contains(ID)) {
							mClassIdList.add(ID);
						}
					}
				}
				
				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mClassAdapter.notifyDataSetChanged();
				return false;
			}
		});
		
		childVirtualData = new ArrayList<List<User>>();
		// Virtual group section, wired like year and class but using mVirtualIdList.
		mVirtualAdapter = new ReceiverExpandableListAdapter(this,groupData.get("virtual"),childVirtualData);
		mVirtualGroupView.setGroupIndicator(null);//去掉默认indicator
		mVirtualGroupView.setAdapter(mVirtualAdapter);
		mVirtualGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				mVirtualChildSelected = mVirtualAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mVirtualChildSelected
						.get(groupPosition);
				for (int i = 0; i < childVirtualData.get(groupPosition).size(); i++) {
					if (mVirtualIdList
							.contains(childVirtualData.get(groupPosition).get(i)
									.getUserId())) {
						map.put(i, true);
					}
				}

				mVirtualAdapter.notifyDataSetChanged();
			}
		});
		mVirtualGroupView.setOnChildClickListener( new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				ToastUtils.show(mContext, childVirtualData
						.get(0).get(childPosition).getUserName());
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				mVirtualChildSelected = mVirtualAdapter
						.getChildSelected();
				HashMap<Integer, Boolean> map = mVirtualChildSelected
						.get(groupPosition);
				if (map.get(childPosition) != null && map.get(childPosition)) {
					if (childPosition == 0) {
						for (int i = 0; i < childVirtualData.get(groupPosition).size(); i++) {
							map.put(i, false);
							if (i > 0) {
								mVirtualIdList.remove(new Integer(
										mVirtualAdapter.getChild(groupPosition,
												i).getUserId()));
							}
						}
					} else {
						map.put(0, false);
						mVirtualIdList.remove(new Integer(mVirtualAdapter
								.getChild(groupPosition, childPosition)
								.getUserId()));
						map.put(childPosition, false);
					}
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childVirtualData.get(groupPosition).size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mVirtualAdapter.getChild(
										groupPosition, i).getUserId();
								if (!mVirtualIdList.contains(ID)) {
									mVirtualIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mVirtualAdapter.getChild(groupPosition,
								childPosition).getUserId();

						if (!mVirtualIdList.contains(ID)) {
							mVirtualIdList.add(ID);
						}
					}
				}
				
				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mVirtualAdapter.notifyDataSetChanged();
				return false;
			}
		});
		
		childPostData = new ArrayList<List<User>>();
		// Post section, wired the same way but using mPostIdList.
		mPostAdapter = new ReceiverExpandableListAdapter(this,groupData.get("post"),childPostData);
		mPostGroupView.setGroupIndicator(null);//去掉默认indicator
		mPostGroupView.setAdapter(mPostAdapter);
		mPostGroupView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				mPostChildSelected = mPostAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mPostChildSelected
						.get(groupPosition);
				for (int i = 0; i < childPostData.get(groupPosition).size(); i++) {
					if (mPostIdList
							.contains(childPostData.get(groupPosition).get(i)
									.getUserId())) {
						map.put(i, true);
					}
				}

				mPostAdapter.notifyDataSetChanged();
			}
		});
		mPostGroupView.setOnChildClickListener( new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				ToastUtils.show(mContext, childPostData
						.get(0).get(childPosition).getUserName());
				ChildViewHolder holder = (ChildViewHolder) v.getTag();
				
				mPostChildSelected = mPostAdapter.getChildSelected();
				HashMap<Integer, Boolean> map = mPostChildSelected
						.get(groupPosition);
				if (map.get(childPosition) != null && map.get(childPosition)) {

					if (childPosition == 0) {
						for (int i = 0; i < childPostData.get(groupPosition).size(); i++) {
							map.put(i, false);
							if (i > 0) {
								mPostIdList
										.remove(new Integer(
												mPostAdapter
														.getChild(groupPosition, i)
														.getUserId()));
							}
						}
					} else {
						map.put(0, false);
						mPostIdList
								.remove(new Integer(mPostAdapter.getChild(
										groupPosition, childPosition).getUserId()));
						map.put(childPosition, false);
					}
				} else {
					if (childPosition == 0) {
						for (int i = 0; i < childPostData.get(groupPosition).size(); i++) {
							map.put(i, true);
							if (i > 0) {
								Integer ID = mPostAdapter
										.getChild(groupPosition, i).getUserId();
								if (!mPostIdList.contains(ID)) {
									mPostIdList.add(ID);
								}
							}
						}
					} else {
						map.put(childPosition, true);
						Integer ID = mPostAdapter.getChild(groupPosition,
								childPosition).getUserId();

						if (!mPostIdList.contains(ID)) {
							mPostIdList.add(ID);
						}
					}
				}
				
				if (!map.get(childPosition)) {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
				} else {
					holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
				}
				mPostAdapter.notifyDataSetChanged();
				return false;
			}
		});

		// Placeholders until the handler replaces both with the maps from the reply.
		mAdminMap = new LinkedHashMap<String, List<User>>();
		mStudentMap = new LinkedHashMap<String, List<User>>();
	}
	
	/**
	 * 通知信接收个人选择管理员组 .<BR>
	 */
	@OnClick(R.id.rl_five)
	public void toggleAdminGroup(){
		// The admin list and the all-staff row are shown or hidden together, with the state read
		// from mAdminGroupView alone. The indicator icon changes to match.
		if (mAdminGroupView.getVisibility() == View.VISIBLE) {
			mAdminGroupView.setVisibility(View.GONE);
			mAdminAll.setVisibility(View.GONE);
			mAdminAllTv.setVisibility(View.GONE);
			mAdminSelectedAllLayout.setVisibility(View.GONE);
			mAdminIndicator.setImageResource(R.drawable.addsender_one);
		} else {
			mAdminGroupView.setVisibility(View.VISIBLE);
			mAdminAll.setVisibility(View.VISIBLE);
			mAdminAllTv.setVisibility(View.VISIBLE);
			mAdminSelectedAllLayout.setVisibility(View.VISIBLE);
			mAdminIndicator.setImageResource(R.drawable.addsender_one_jian);
			mAdminMap.size();
		}
	}
	
	/**
	 * 通知信接收群体选择全部员工 .<BR>
	 */
	public void toggleAdminAll(boolean isSelected){
		// Changes only the icon; callers set isAdminAll and the selection maps themselves.
		if (isSelected) {
			mAdminAll.setImageResource(R.drawable.notice_sender_checkon);
		} else {
			mAdminAll.setImageResource(R.drawable.notice_sender_checkoff);
		}
	}
	
	/**
	 * 已选管理员列表, 每项格式为 userId|userName .<BR>
	 */
	public ArrayList<String> encodeSelectedStrList(){
		// Returns one entry per ticked admin row in the form userId|userName, built from the
		// adapter's selection map.
		ArrayList<String> list = new ArrayList<String>();
		// When no admin group has been expanded or clicked, the adapter's map is taken and rows
		// whose ids are in mAdminIdList are ticked, so ids passed in by the caller still appear in
		// the result.
		if (mAdminChildSelected == null) {
			//Init the mAdminChildSelected and the childAdminData
			mAdminChildSelected = mAdminAdapter.getChildSelected();
			for (int i = 0; i < childAdminData.size(); i++) {
				HashMap<Integer, Boolean> map = mAdminChildSelected.get(i);
				for (int j = 0; j < childAdminData.get(i).size(); j++) {
					if (mAdminIdList.contains(childAdminData.get(i).get(j).getUserId())) {
						map.put(j, true);
					}
				}
			}
		}
		// Walks every group and every row with a true entry, in HashMap key order. A ticked row 0
		// is included as well, unlike in the id lists. Example: a group 0 map of {1: true, 2:
		// false}, where row 1 is user 5 named A, gives "5|A".
		Set<Integer> keySet = mAdminChildSelected.keySet();
		Iterator<Integer> iterator = keySet.iterator();
		while(iterator.hasNext()){
			Integer key = iterator.next();
			HashMap<Integer, Boolean> map = mAdminChildSelected.get(key);
			Set<Integer> mapKey = map.keySet();
			Iterator<Integer> mapIterator = mapKey.iterator();
			while(mapIterator.hasNext()){
				Integer keyy = mapIterator.next();
				if (map.get(keyy) != null && map.get(keyy)) {
					User user = childAdminData.get(key).get(keyy);
					list.add(user.getUserId()+"|"+user.getUserName());
				}
			}
			for (int i = 0; i < map.size(); i++) {
				
			}
		}
		return list;
	}
}
