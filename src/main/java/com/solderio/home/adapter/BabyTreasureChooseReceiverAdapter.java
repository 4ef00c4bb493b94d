/*
 * Backs an ExpandableListView that has string group titles and, for each group, a list of users.
 * Group rows show an expanded or collapsed icon; child rows show a checked or unchecked icon.
 * Child selection is kept in childSelected, which maps a group index to a map from child index to
 * Boolean. The adapter only reads this map when drawing, and callers read or replace it through
 * the getter and setter. refresh swaps in new data and starts selection over with empty maps.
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

import com.solderio.home.R;
import com.solderio.home.bean.User;

import java.util.HashMap;
import java.util.List;

public class BabyTreasureChooseReceiverAdapter extends BaseExpandableListAdapter {

    private Context context=null;
    private List<String> groupData=null;
    private List<List<User>> childData=null;
    /**
     * Each group index starts as false.
     */
    private HashMap<Integer, Boolean> groupSelected;
    /**
     * Outer key is the group index, inner key the child index. A missing inner entry counts as
     * unchecked.
     */
    private HashMap<Integer, HashMap<Integer, Boolean>> childSelected;

    public BabyTreasureChooseReceiverAdapter(Context context,
                                             List<String> groupData, List<List<User>> childData) {
        super();
        this.context = context;
        this.groupData = groupData;
        this.childData = childData;
        //对组和子列表列表状态初始化
        initDate();
    }

    /**
     * Builds one entry per group index from 0 to groupData.size() - 1. Child maps start empty, so
     * no child is checked.
     */
    private void initDate(){
        groupSelected = new HashMap<Integer, Boolean>();
        childSelected = new HashMap<Integer, HashMap<Integer, Boolean>>();
        for (int i = 0; i < groupData.size(); i++) {
            groupSelected.put(i, false);
        }
        for (int i = 0; i < groupData.size(); i++) {
            childSelected.put(i, new HashMap<Integer, Boolean>());
        }
    }


    /**
     * Replaces both maps, so any map a caller got earlier from a getter no longer affects what is
     * drawn, and earlier selections are dropped.
     */
    public void refresh(List<String> groupData, List<List<User>> childData){
        this.groupData = groupData;
        this.childData = childData;
        initDate();
        notifyDataSetChanged();
    }


    @Override
    public User getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which hasStableIds reports as stable.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty childData gives 0 for every group. Otherwise childData needs a list at every
        // group index, or get throws IndexOutOfBoundsException.
        return childData.size() == 0 ? 0 : childData.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // convertView is ignored, so each group row is inflated fresh on every call.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure_group, parent, false);
		//设置显示标记
        TextView text_item_group = (TextView) convertView.findViewById(R.id.tv_group);
        ImageView imageView_item_group = (ImageView) convertView.findViewById(R.id.img_group);
        text_item_group.setText(getGroup(groupPosition));
        // The icon follows the expanded flag that the list passes in, not any stored state.
        if(isExpanded){
            imageView_item_group.setImageResource(R.drawable.receiver_jian);
        }else{
            imageView_item_group.setImageResource(R.drawable.receiver_add);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Child rows reuse convertView, keeping the holder in the view's tag so the lookups run
        // only once per inflated row.
        if ( convertView == null ) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_main, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
        //根据选中状态显示勾选图标
        if(childSelected.get(groupPosition).get(childPosition) != null
                && childSelected.get(groupPosition).get(childPosition)){
            holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkon);
        }else{
            holder.imageView_item_group.setImageResource(R.drawable.notice_sender_checkoff);
        }
        holder.text_item_group.setText(getChild(groupPosition, childPosition).getUserName());
        return convertView;
    }

    public void setGroupSelected(HashMap<Integer, Boolean> groupSelected) {
    }

    public HashMap<Integer, Boolean> getGroupSelected() {
        return groupSelected;
    }

    public HashMap<Integer, HashMap<Integer, Boolean>> getChildSelected() {
        return childSelected;
    }

    public void setChildSelected(
            HashMap<Integer, HashMap<Integer, Boolean>> childSelected) {
        // This does not call notifyDataSetChanged, so visible rows change only when they are next
        // drawn.
        this.childSelected = childSelected;
    }



    public static class ChildViewHolder{

        public TextView text_item_group;
        public ImageView imageView_item_group;

        public ChildViewHolder(View view){
            // Fills text_item_group and imageView_item_group from the row through the matching
            // view injector.
            ButterKnife.inject(this, view);
        }

    }

}
