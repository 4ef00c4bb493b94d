/*
 * Lists audit history records in a ListView, one row per WorkRemind. getView reuses rows through a
 * ViewHolder kept in the view tag, whose fields the ButterKnife injector fills. Each row gets the
 * auditor name, a formatted time and a status line. That line starts with an icon, then colored
 * status text, then the remarks.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.MyImageSpan;

import java.util.List;

public class HistoryAuditListAdapter extends BaseAdapter {
    private Context context;
    private List<WorkRemind> list;

    public HistoryAuditListAdapter(Context context, List<WorkRemind> list) {
        super();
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
        ViewHolder holder;
        // A row is inflated only when it is new; a recycled row keeps its holder in the tag, so
        // the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_history_audit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkRemind WorkRemind = list.get(position);
        // Only the row at position 0 gets the appended label.
        if (position == 0) {
            holder.tv_name.setText(WorkRemind.getAuditName() + "（最近审批人姓名）");
        } else {
            holder.tv_name.setText(WorkRemind.getAuditName());
        }
        holder.tv_time.setText(TimeUtils
                .parseJsonDate(WorkRemind.getAuditTime()));
        // Status 1, 2 and 3 each pick an icon and a text. Any other value leaves imageId at 0 and
        // tv_pass holding its earlier text.
        int imageId = 0;
        if (WorkRemind.getAuditStatus() == 1) {
            imageId = R.drawable.file_shenpi;
            holder.tv_pass.setText("审核中");
        } else if (WorkRemind.getAuditStatus() == 2) {
            imageId = R.drawable.file_audit_accept;
            holder.tv_pass.setText("审核通过");
        } else if (WorkRemind.getAuditStatus() == 3) {
            imageId = R.drawable.file_audit_reject;
            holder.tv_pass.setText("审核不通过");
        }

        // 首字符放状态图标，随后的状态文字着色
        SpannableString spanStr = new SpannableString(" "
                + holder.tv_pass.getText() + "  "
                + WorkRemind.getAuditRemarks());
        // The leading space is the placeholder that the icon replaces. With the three-character
        // status text 审核中, the color span covers indexes 1 to 3, leaving the two spaces and the
        // remarks uncolored.
        spanStr.setSpan(new MyImageSpan(context, imageId), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#f16905")),
                1, holder.tv_pass.getText().length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_pass.setText(spanStr);
        return convertView;
    }

    static class ViewHolder {
        @InjectView
        (R.id.tv_feedback01)
        TextView tv_name;
        @InjectView
        (R.id.tv_feedback03)
        TextView tv_time;
        @InjectView
        (R.id.tv_feedback02)
        TextView tv_content;
        @InjectView
        (R.id.tv_pass)
        TextView tv_pass;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
