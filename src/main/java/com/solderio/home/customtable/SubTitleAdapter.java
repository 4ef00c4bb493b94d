/*
 * Binds a flat list of SubTitleItem0 headers (type 0) and SubTitleItem1 rows (type 1) to one
 * shared layout, showing the ll_1 section for headers and the ll_2 section for rows. View type and
 * count are read straight from the list given to the constructor, which is also handed to the base
 * adapter. A row shows either its selected layout or its plain title according to its isCheck
 * flag, and its ll_2 area is registered as a child click target.
 */
package com.solderio.home.customtable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SubTitleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private List<MultiItemEntity> resZero = new ArrayList<>();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public SubTitleAdapter(List<MultiItemEntity> resZero) {
        super(resZero);
        // Both types inflate the same layout, and convert tells them apart only by which of ll_1
        // and ll_2 it makes visible.
        addItemType(TYPE_LEVEL_0, R.layout.sub_title_item0);
        addItemType(TYPE_LEVEL_1, R.layout.sub_title_item0);
        this.resZero = resZero;
    }

    @Override
    public int getItemViewType(int position) {
        return resZero.get(position).getItemType();
    }


    @Override
    public int getItemCount() {
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                SubTitleItem0 subTitleItem0 = (SubTitleItem0) item;
                holder.setText(R.id.item_title_tv, "" + subTitleItem0.mBean.getCategory());
                holder.setText(R.id.item_index_tv, "" + subTitleItem0.mPostion);
                LinearLayout item0_ll1 = holder.getView(R.id.ll_1);
                LinearLayout item0_ll2 = holder.getView(R.id.ll_2);
                // Both sections are set on every bind because a recycled holder keeps whatever
                // visibility the previous item left.
                item0_ll1.setVisibility(View.VISIBLE);
                item0_ll2.setVisibility(View.GONE);
                break;
            case TYPE_LEVEL_1:
                SubTitleItem1 subTitleItem1 = (SubTitleItem1) item;
                holder.setText(R.id.item_title_no_tv, "" + subTitleItem1.mTitle);
                holder.setText(R.id.item_title_yes_tv, "" + subTitleItem1.mTitle);
                // The selected layout and the plain title view swap visibility by isCheck. A
                // boolean prints only as "true" or "false", so one branch always runs.
                RelativeLayout item1_rl = holder.getView(R.id.rl_selected);
                TextView item1_tvNo = holder.getView(R.id.item_title_no_tv);
                LinearLayout item1_ll1_1 = holder.getView(R.id.ll_1);
                LinearLayout item1_ll2_1 = holder.getView(R.id.ll_2);
                item1_ll1_1.setVisibility(View.GONE);
                item1_ll2_1.setVisibility(View.VISIBLE);
                //根据参数设置是否被选择
                if ("true".equals("" + subTitleItem1.isCheck)) {
                    item1_rl.setVisibility(View.VISIBLE);
                    item1_tvNo.setVisibility(View.GONE);
                } else if ("false".equals("" + subTitleItem1.isCheck)) {
                    item1_rl.setVisibility(View.GONE);
                    item1_tvNo.setVisibility(View.VISIBLE);
                }
                // Only type-1 rows register ll_2, so headers never report child clicks through the
                // base adapter.
                holder.addOnClickListener(R.id.ll_2);
                break;
        }
    }
}
