/*
 * Binds AmsIsland.Item entries to rows that each show the item's name beside a horizontal nested
 * list of that item's key/value maps, drawn by AmsTotalDescDescAdapter. Every bind builds a new
 * inner adapter and layout manager for the recycled row.
 */
package com.solderio.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solderio.home.R;
import com.solderio.home.bean.AmsIsland;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmsTotalDescAdapter extends BaseQuickAdapter<AmsIsland.Item, BaseViewHolder> {
    public AmsTotalDescAdapter(List<AmsIsland.Item> data) {
        super(R.layout.item_ams_total_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmsIsland.Item item) {
        int length = item.getItemName().length();
        // A name longer than three characters breaks after the third, so "ABCDE" shows as "ABC"
        // above "DE".
        if (length > 3){
            helper.setText(R.id.tv_level_name, item.getItemName().substring(0, 3) + "\n" + item.getItemName().substring(3, length));
        }else {
            helper.setText(R.id.tv_level_name, item.getItemName());
        }

        RecyclerView rvDesc = helper.getView(R.id.rv_desc);
        // The inner list is rebuilt on every bind so a recycled row never shows the previous
        // item's maps.
        AmsTotalDescDescAdapter amsTotalDescDescAdapter = new AmsTotalDescDescAdapter(item.getList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDesc.setAdapter(amsTotalDescDescAdapter);
        rvDesc.setLayoutManager(linearLayoutManager);
    }
}
