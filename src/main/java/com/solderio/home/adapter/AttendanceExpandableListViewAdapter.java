/*
 * Feeds an ExpandableListView with one group per class entry in the list, where each group header
 * is a plain TextView showing the class name. Each group has exactly one child, built from that
 * class's user list. The child is either a centered fixed message when the list is empty, or a
 * five-column GridViewForScrollView whose AttendanceGridViewTeacherAdapter2 receives one string
 * map per user. Header and child views are created afresh on every call. The list is kept as
 * passed, not copied, so counts and views follow its contents at each call.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.AttendanceExpandableListView;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * One entry per group, and groupPosition indexes straight into it, so a position past its size
     * throws.
     */
    private List<AttendanceExpandableListView> list;

    public AttendanceExpandableListViewAdapter(Context context, List<AttendanceExpandableListView> list) {

        this.mContext = context;
        this.list = list;
    }

    /**
     * 获取一级标签总数
     */
    public int getGroupCount() {
        return list.size();
    }


    /**
     * 获取一级标签下二级标签的总数
     */
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because the whole user list of a class is drawn as a single
        // child view, whether empty or not.
        return 1;
    }

    /**
     * 获取一级标签内容
     */
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    /**
     * 获取二级标签内容
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the class's whole user list rather than one element, since the only
        // childPosition is 0.
        return list.get(groupPosition).getUserList();
    }

    /**
     * 获取一级标签的ID
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取二级标签的ID
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 组和子元素的ID是否稳定
     */
    public boolean hasStableIds() {
        // The ids are plain positions, so they stay stable only while the order of the list does
        // not change.
        return true;
    }

    /**
     * 对一级标签进行设置
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        // These paddings are raw pixel values, while the child's padding goes through
        // DensityUtils.dp2px.
        textView.setPadding(36, 5, 5, 5);
        textView.setTextSize(14);
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.expendable_bg));
        textView.setTextColor(mContext.getResources().getColor(R.color.login_divider));
        textView.setText(list.get(groupPosition).getClassName());
        return textView;
    }

    /**
     * 对二级标签进行设置
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int size=list.get(groupPosition).getUserList().size();
        // An empty user list gets one centered TextView with a fixed message instead of an empty
        // grid.
        if (size==0){
            TextView textView=new TextView(mContext);
            textView.setPadding(0, DensityUtils.dp2px(mContext,10), 0, DensityUtils.dp2px(mContext,10));
            textView.setText("此班无学生按时到校");
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }else {
            GridViewForScrollView gridView=new GridViewForScrollView(mContext);
            // Five users per grid row, so 12 users fill rows of 5, 5 and 2.
            gridView.setNumColumns(5);
            // This local list shadows the field, which is why the loop reaches the groups through
            // this.list.
            List<Map<String,String>> list=new ArrayList<>();
            for (int i=0;i<size;i++){
                Map<String,String> map=new HashMap<String,String>();
                map.put("UserName",this.list.get(groupPosition).getUserList().get(i).getUserName());
                map.put("ImageUrl",this.list.get(groupPosition).getUserList().get(i).getImageUrl());
                // UserId is stored as text by concatenating it with an empty string, so 42 becomes
                // "42".
                map.put("UserId",""+this.list.get(groupPosition).getUserList().get(i).getUserId());
                list.add(map);
            }
         gridView.setAdapter(new AttendanceGridViewTeacherAdapter2(mContext,list));
            return gridView;
        }
    }

    /**
     * 子节点是否可选
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {


        // Returning false keeps the single child row from being selected as a list item.
        return false;
    }


}
