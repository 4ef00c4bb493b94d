/*
 * Binds one row per class member with name, success and completion each as a count over total, a
 * percentage string and a status icon, tinting every other row by position.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.text.Html;

import com.solderio.home.R;
import com.solderio.home.bean.ExplorationClassTotalDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Title: ExplorationClassTotalDetailsAdapter
 * @Package com.solderio.home.adapter
 * @Description: 班级统计详情
 */
public class ExplorationClassTotalDetailsAdapter extends BaseQuickAdapter<ExplorationClassTotalDetails, BaseViewHolder> {

    public ExplorationClassTotalDetailsAdapter(List<ExplorationClassTotalDetails> data) {
        super(R.layout.item_exploration_class_total_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplorationClassTotalDetails item) {
        // Even adapter positions get #FFF4F1 and odd ones white; this is set on every bind because
        // holders are recycled.
        helper.itemView.setBackgroundColor(Color.parseColor(helper.getAdapterPosition() % 2 == 0 ? "#FFF4F1" : "#FFFFFF"));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_success, setText(item.getSuccessNum(), item.getSuccessTotal()));
        helper.setText(R.id.tv_complete, setText(item.getCompleteNum(), item.getCompleteTotal()));
        helper.setText(R.id.tv_percent, item.getPercent());
        // State 0 shows the uncomplete icon; any other value shows complete.
        helper.setImageResource(R.id.iv_status, item.getState() == 0 ? R.drawable.uncomplete : R.drawable.complete);
    }

    /**
     * Same count-over-total markup as the class list, but with a black count and a #B9B9B9 slash
     * and total.
     */
    private CharSequence setText(int num1, int num2) {
        return Html.fromHtml(new StringBuffer()
                .append("<font color='#000000'>"+num1+"</font>")
                .append("<font color='#B9B9B9'>/"+num2+"</font>")
                .toString());
    }
}
