/*
 * Lists refusal records as rows that state which activity was left, who left it, why and when.
 * getView inflates item_refuse_detail only when no recycled view is given and keeps a ViewHolder
 * in the view's tag. Each call then rewrites all four text views from the record at that position,
 * so recycled rows show no stale text.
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
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.tools.StringUtilsExt;

import java.util.List;

public class RefuseRecordAdapter extends BaseAdapter {
    private Context context;
    private List<RefuseRecordEntity> list;
    public RefuseRecordAdapter(Context context, List<RefuseRecordEntity> list) {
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
        // The position doubles as the id, matching the index getItem uses.
        return position;
    }
    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        ViewHolder holder = null;
        // A null v means nothing can be recycled, so a new row is inflated and its holder is
        // stored as the tag for later reuse.
        if(v ==null){
            v = LayoutInflater.from(context).inflate(R.layout.item_refuse_detail, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder = (ViewHolder)v.getTag();
        }
        holder.tv_refuse_activity_name.setText("已取消参加：《"+list.get(position).getRefuseActivityName()+"》 活动");
        holder.tv_refuse_name.setText("取消人："+list.get(position).getRefuseUserName());
        // Prefixing "" turns a null reason into "null", so a single test catches null, the text
        // "null" and the empty string, all of which show the no-reason label.
        if(("" + list.get(position).getRefuseReason()).equals("null") || ("" + list.get(position).getRefuseReason()).equals("")){
            holder.tv_refuse_content.setText("取消原因：无" );
        }else{
            holder.tv_refuse_content.setText("取消原因："+list.get(position).getRefuseReason()); //review取消原因
        }

        // The "" prefix turns the result of StringUtilsExt.parseJsonDate3 into a string even if it
        // is null.
        holder.tv_refuse_time.setText("" + StringUtilsExt.parseJsonDate3(list.get(position).getRefuseTime()));
        return v;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_refuse_activity_name)
        TextView tv_refuse_activity_name;
        @InjectView(R.id.tv_refuse_content)
        TextView tv_refuse_content;
        @InjectView(R.id.tv_refuse_name)
        TextView tv_refuse_name;
        @InjectView(R.id.tv_refuse_time)
        TextView tv_refuse_time;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
