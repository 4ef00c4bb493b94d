/*
 * Backs an expandable list of user groups: each group string heads a list of User children, and
 * each child row shows a user name with a check icon. Alongside the data, the adapter keeps
 * selection maps keyed by group index and child index. These maps are rebuilt whenever the data is
 * set and are handed out by reference, so callers can mark entries. getChildView reads them to
 * choose between the checked and unchecked icon. refresh replaces both lists, discards every
 * selection and redraws.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.User;

import java.util.HashMap;
import java.util.List;

public class ReceiverExpandableListAdapter extends BaseExpandableListAdapter{

	private Context context = null;
	private List<String> groupData = null;
	private List<List<User>> childData = null;
	/**
	 * Maps each group index to whether that group is selected; initDate fills it with false for
	 * every group.
	 */
	private HashMap<Integer, Boolean> groupSelected;
	/**
	 * Holds one child-index-to-selected map per group. The maps start empty, so a child with no
	 * entry counts as unselected.
	 */
	private HashMap<Integer, HashMap<Integer, Boolean>> childSelected;
	
	public ReceiverExpandableListAdapter(Context context, List<String> groupData, List<List<User>> childData){
		this.context = context;
		this.groupData = groupData;
		this.childData = childData;
		initDate();
	}

	// resets the selection state of every group and its children
	private void initDate() {
		groupSelected = new HashMap<Integer, Boolean>();
		childSelected = new HashMap<Integer, HashMap<Integer, Boolean>>();
		for(int i = 0; i < groupData.size(); i++) {
			groupSelected.put(Integer.valueOf(i), false);
		}
		// Creating a map for every group index is what lets getChildView call get(groupPosition)
		// without a null check.
		for(int i = 0; i < groupData.size(); i++){
			HashMap<Integer, Boolean> hashMap1 = new HashMap<Integer, Boolean>();
			childSelected.put(i, hashMap1);
		}
	}

	/**
	 * Selections are keyed by position and could point at different users in the new data, so they
	 * are cleared rather than carried over.
	 */
	public void refresh(List<String> groupData1, List<List<User>> childData1) {
		groupData = groupData1;
	    childData = childData1;
		initDate();
		this.notifyDataSetChanged();
	}

	@Override
	public User getChild(int groupPosition, int childPosition) {
		return childData.get(groupPosition).get(childPosition);
	}

	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// An empty childData returns 0 for any group instead of indexing into it. Otherwise,
		// childData must have a list at groupPosition.
		return childData.size() == 0 ? 0 : childData.get(groupPosition).size();
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	

	@Override
	public String getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new group row is inflated on every call and convertView is ignored, so group rows are
		// never recycled.
		View view = LayoutInflater.from(context).inflate(R.layout.item_group_main, parent, false);
		TextView tv_group = (TextView)view.findViewById(R.id.tv_group);
		ImageView imageView_item_group = (ImageView)view.findViewById(R.id.img_group);
			tv_group.setText(getGroup(groupPosition));
			// The icon follows the expanded flag, so it updates each time the list redraws a group
			// after it expands or collapses.
			if(isExpanded){//ture is Expanded or false is not isExpanded
				imageView_item_group.setImageResource(R.drawable.addsender_one_jian);
			} else {
				imageView_item_group.setImageResource(R.drawable.addsender_one);
			}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public static class ChildViewHolder {
		@InjectView(R.id.tv_child)
		public TextView text_item_group;
		@InjectView(R.id.img_child)
		public ImageView imageView_item_group;

		public ChildViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		if(null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_child_main, parent,false);
			holder = new ChildViewHolder(convertView);
			//把holder存储在convertView中
			convertView.setTag(holder);
		}else{
			//把holder从convertView中取出
			holder = (ChildViewHolder)convertView.getTag();
		}
		holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
		// A child with no entry reads as null and shows unchecked; the group's own map must exist,
		// which initDate ensures for each index below groupData.size().
		if(childSelected.get(groupPosition).get(childPosition)!=null && childSelected.get(groupPosition).get(childPosition)) {
			holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
		}else {
			holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
		}
		holder.text_item_group.setText(getChild(groupPosition,childPosition).getUserName());
		return convertView;
	}
	
	/**
	 * Returns the live map, so the caller's edits are the ones getChildView sees.
	 */
	public HashMap<Integer, Boolean> getGroupSelected() {
		   return groupSelected;
		}
	public void setGroupSelected(HashMap<Integer, Boolean> groupSelected) {
	}
	/**
	 * Returns the live nested map; to check a child, put true under its child index in the map for
	 * its group.
	 */
	public HashMap<Integer, HashMap<Integer, Boolean>> getChildSelected() {
		  return childSelected;
	}
	public void setChildSelected(HashMap<Integer, HashMap<Integer, Boolean>> Selected) {
	}
}
