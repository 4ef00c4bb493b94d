/*
 * Binds one row per class: its name, then for completion and for success a coloured count over
 * total plus the item's ready-made percentage string.
 */
package com.solderio.home.adapter;

import android.text.Html;

import com.solderio.home.R;
import com.solderio.home.bean.ExplorationClassTotal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Title: ExplorationClassTotalAdapter
 * @Package com.solderio.home.adapter
 * @Description: 班级统计
 */
public class ExplorationClassTotalAdapter extends BaseQuickAdapter<ExplorationClassTotal, BaseViewHolder> {

    public ExplorationClassTotalAdapter(List<ExplorationClassTotal> data) {
        super(R.layout.item_exploration_class_total, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplorationClassTotal item) {
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.setText(R.id.tv_complete, setText(item.getCompleteNum(), item.getCompleteTotal()));
        helper.setText(R.id.tv_complete_percent, item.getCompletePercent());
        helper.setText(R.id.tv_success, setText(item.getSuccessNum(), item.getSuccessTotal()));
        helper.setText(R.id.tv_success_percent, item.getSuccessPercent());
    }

    /**
     * Builds HTML with the count in #F7805C and the slash and total in black; for example, 12 and
     * 30 give a coloured 12 followed by a black /30, which Html.fromHtml turns into styled text.
     */
    private CharSequence setText(int num1, int num2) {
        return Html.fromHtml(new StringBuffer()
                .append("<font color='#F7805C'>"+num1+"</font>")
                .append("<font color='#000000'>/"+num2+"</font>")
                .toString());
    }
}
