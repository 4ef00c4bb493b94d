/*
 * Lists audit records, one row each with the auditor's name, one of two fixed status labels, an
 * optional opinion line and the audit time. getView recycles rows through the ViewHolder tag and
 * sets all four texts on every bind, so a reused row keeps nothing from the record it showed
 * before.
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
import com.solderio.home.bean.GetAttendanceReviseInfo;

import java.util.List;

public class AttendanceRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GetAttendanceReviseInfo.AuditRecordListBean> list;

    public AttendanceRecordAdapter(Context context, List<GetAttendanceReviseInfo.AuditRecordListBean> list) {
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attendance_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns any value into text, so a null name shows as "null".
        viewHolder.tv_attendance_name.setText("" + list.get(position).getAuditerName());
        // Only status 1 gets the first label, and every other value, including 0, shows the
        // second.
        viewHolder.tv_attendanc_satus.setText(list.get(position).getAuditStatus() == 1 ? "审核通过" : "审核拒绝");
        // After concatenation a null opinion reads "null", so both null and empty opinions clear
        // the text. Clearing also wipes a recycled row's old opinion.
        if (("" + list.get(position).getAuditOpinion()).equals("null") || ("" + list.get(position).getAuditOpinion()).equals("")) {
            viewHolder.tv_attendanc_content.setText("");
        } else {
            viewHolder.tv_attendanc_content.setText("审核意见：" + list.get(position).getAuditOpinion());
        }
        // The "T" between date and time becomes two spaces, so "dateT10:15:30.5" turns into "date
        // 10:15:30" once the part from "." onward is cut below.
        String time = ("" + list.get(position).getAuditTime()).replace("T", "  ");
        int i = time.indexOf(".");
        // The test is i > 0, so with no "." (or one at index 0) the whole text is shown.
        if (i > 0) {
            time = time.substring(0, i);
            viewHolder.tv_attendanc_time.setText("" + time);
        } else {
            viewHolder.tv_attendanc_time.setText("" + time);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_attendance_name)
        TextView tv_attendance_name;
        @InjectView(R.id.tv_attendanc_satus)
        TextView tv_attendanc_satus;
        @InjectView(R.id.tv_attendanc_content)
        TextView tv_attendanc_content;
        @InjectView(R.id.tv_attendanc_time)
        TextView tv_attendanc_time;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
