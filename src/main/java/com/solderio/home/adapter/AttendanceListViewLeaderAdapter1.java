/*
 * Lists one row per AttendanceLeader, showing the class name, two counts and a comma-separated
 * userNames string. That string is split into one TextView per name inside a FlowLayout. Rows are
 * recycled through a ViewHolder tag, and the FlowLayout is emptied before the new name views go
 * in. Each name is built as HTML font tags, so a parenthesized part can take a second color.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.FlowLayout;

import java.util.List;

public class AttendanceListViewLeaderAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<AttendanceLeader> list;

    public AttendanceListViewLeaderAdapter1(Context mContext, List<AttendanceLeader> list) {
        this.mContext = mContext;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attendance_leader_listview1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item_attendance_class_name.setText(list.get(position).getClassName());//班级
        viewHolder.tv_item_attendance_yingdao.setText(list.get(position).getYingDaoCount());//应到
        viewHolder.tv_item_attendance_queqin.setText(list.get(position).getQueQinCount());//缺勤
        String username = list.get(position).getUserNames();
        // Entries without "(" before ")" are shown whole, and an empty userNames still yields one
        // entry, "".
        String[] names = username.split(",");
        // Clearing first is required, since without it a recycled row would append these names
        // after the previous entry's.
        viewHolder.gridview_attendance_leader_st.removeAllViews();
        // One params object is shared by every name view added below. It gives left, top and
        // bottom margins from DensityUtils.dp2px (10, 5 and 5) and no right margin.
        ViewGroup.MarginLayoutParams lParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 5), 0, DensityUtils.dp2px(mContext, 5));
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // A fresh buffer and TextView are used per name, and the text is parsed once by
            // Html.fromHtml.
            StringBuffer stringBuffer = new StringBuffer();
            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#c5ad68"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int open = name.indexOf("(");
            if (open < 0 || name.indexOf(")") <= open) {
                stringBuffer.append("<font color='#c5ad68'> " + name + "</font>");
            } else {
                // The check above ensures the first ")" comes after "(", so these substrings
                // cannot throw. For "Tom(sick)", "Tom" takes #c5ad68 and "( sick)" takes #999999,
                // and any text after ")" is dropped.
                stringBuffer.append("<font color='#c5ad68'> " + name.substring(0, name.indexOf("(")) + "</font>");
                stringBuffer.append("<font color='#999999'>" + "( " + name.substring(name.indexOf("(") + 1, name.indexOf(")")) + ")" + "</font>");
            }
            // Every name but the last gets a trailing comma in the first color, so "A,B" gives two
            // views reading roughly "A," and "B".
            if (i == names.length - 1) {
                textView.setText(Html.fromHtml(stringBuffer.toString()));//缺勤人员
            } else {
                stringBuffer.append("<font color='#c5ad68'>" + "," + "</font>");
                textView.setText(Html.fromHtml(stringBuffer.toString()));//缺勤人员
            }
            viewHolder.gridview_attendance_leader_st.addView(textView, lParams);

        }
        return convertView;
    }

    /**
     * Holds the row's four views, which ButterKnife fills by id in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_item_attendance_class_name)
        TextView tv_item_attendance_class_name;
        @InjectView(R.id.tv_item_attendance_yingdao)
        TextView tv_item_attendance_yingdao;
        @InjectView(R.id.tv_item_attendance_queqin)
        TextView tv_item_attendance_queqin;
        @InjectView(R.id.gridview_attendance_leader_st)
        FlowLayout gridview_attendance_leader_st;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
