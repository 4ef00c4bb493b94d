/*
 * Lists one row per best-of-month entry, each showing a class name above a grid of that class's
 * users. getView reuses rows through the ViewHolder stored as the row's tag. On every bind it
 * rebuilds the user maps and sets a fresh AttendanceGridViewTeacherAdapter2, so a recycled row
 * never keeps the previous entry's users. The map keys UserId, UserName and ImageUrl match those
 * built by AttendanceExpandableListViewAdapter for the same grid adapter.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.AttendanceBestOfMonth;
import com.solderio.home.bean.AttendanceUser;
import com.solderio.home.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceListViewBestAdapter extends BaseAdapter {

    private Context mContext;
    private List<AttendanceBestOfMonth> list;

    public AttendanceListViewBestAdapter(Context context, List<AttendanceBestOfMonth> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the inflater does not apply the layout params that the XML root
            // would get from a parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attendance_best, null);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_attendance_class_name.setText(list.get(position).getClassName());
        List<AttendanceUser> userList = list.get(position).getUserList();
        List<Map<String, String>> userListMap = new ArrayList<Map<String, String>>();
        // An empty user list yields an empty map list and so an empty grid, with no fallback
        // message as in the expandable adapter.
        for (int i = 0; i < userList.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", "" + userList.get(i).getUserId());
            map.put("UserName", userList.get(i).getUserName());
            map.put("ImageUrl", userList.get(i).getImageUrl());
            userListMap.add(map);
        }
        viewHolder.gridview_attendance_best.setAdapter(new AttendanceGridViewTeacherAdapter2(mContext,userListMap));
        return convertView;
    }

    /**
     * Holds the row's two views, and its constructor hands the row to ButterKnife, which fills the
     * annotated fields by id.
     */
    static class ViewHolder {
        @InjectView(R.id.gridview_attendance_best)
        GridViewForScrollView gridview_attendance_best;
        @InjectView(R.id.tv_attendance_class_name)
        TextView tv_attendance_class_name;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
