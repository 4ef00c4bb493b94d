/*
 * Lists map entries as rows showing name, card name and answer count, with every other row tinted
 * by adapter position.
 */
package com.solderio.home.adapter;

import android.graphics.Color;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * @Title: ExplorationFailListAdapter
 * @Package com.solderio.home.adapter
 * @Description: 未通关
 */
public class ExplorationFailListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public ExplorationFailListAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_exploration_fail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.itemView.setBackgroundColor(Color.parseColor(helper.getAdapterPosition() % 2 == 0 ? "#FFF4F1" : "#FFFFFF"));
        helper.setText(R.id.tv_name, item.get("trueName").toString());
        helper.setText(R.id.tv_card, item.get("cardName").toString());
        // Concatenating with an empty string turns any answerNum value into text, while the two
        // toString calls above need non-null values.
        helper.setText(R.id.tv_num, item.get("answerNum") + "");
    }
}
