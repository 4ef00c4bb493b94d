/*
 * Shows a grouped list in which header rows collapse and expand the body rows beneath them, using
 * BaseMultiItemQuickAdapter's expand and collapse. Headers are made to span the full row through
 * FullSpanUtil. Each body row shows a module name and a horizontal nested RecyclerView of
 * key/value cells built by ExplorationChapterTotalBodyAdapter. Tapping any cell opens
 * ExplorationChapterTotalDetailsActivity with the charter id taken from the module name.
 */
package com.solderio.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderio.home.R;
import com.solderio.home.activity.ExplorationChapterTotalDetailsActivity;
import com.solderio.home.bean.ExplorationChapterTotalBody;
import com.solderio.home.bean.ExplorationChapterTotalHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class ExplorationChapterTotalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what the item entities return from getItemType. The expand loop in
     * convert compares against a literal 0, which is TYPE_HEADER.
     */
    public static final int TYPE_HEADER = 0;    //头部header
    public static final int TYPE_DATA = 1;      //内容data

    public ExplorationChapterTotalAdapter(List<MultiItemEntity> dataList) {
        super(dataList);
        addItemType(TYPE_HEADER, R.layout.item_exploration_total_header);
        addItemType(TYPE_DATA, R.layout.item_exploration_total_body);
    }


    // header 占满整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    // header 占满整行
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MultiItemEntity multiItemEntity) {
        final BaseViewHolder holder = baseViewHolder;
        switch (multiItemEntity.getItemType()) {
            case TYPE_HEADER:
                final ExplorationChapterTotalHeader header = (ExplorationChapterTotalHeader) multiItemEntity;
                holder.setText(R.id.tv_class_name, header.getDifValue());
                // Colour and arrow are set from isExpanded on every bind because the holder may be
                // recycled from a header in the other state.
                if (header.isExpanded()) {
                    holder.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                    holder.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    holder.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                    holder.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // earlier headers expanding or collapsing shift rows.
                        int pos = holder.getAdapterPosition();
                        if (header.isExpanded()) {
                            holder.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                            holder.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            collapse(pos);
                        } else {
                            holder.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                            holder.setImageResource(R.id.iv_flag, R.drawable.arrow_b);

                            //首先将所有header收起
                            for (int i = 0; i < getData().size(); i++) {
                                collapse(i);
                            }

                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i).getItemType() == 0) {
                                    ExplorationChapterTotalHeader tempHeader = (ExplorationChapterTotalHeader) getData().get(i);
                                    if (header.getDifKey() == tempHeader.getDifKey()) {
                                        expand(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case TYPE_DATA:
                final ExplorationChapterTotalBody content = (ExplorationChapterTotalBody) multiItemEntity;
                // modeName is expected as "id,name": index 1 is shown and index 0 is sent as
                // charterId. A value without a comma throws ArrayIndexOutOfBoundsException. A name
                // with exactly one '&' gets a line break after it, so "Art&Music" becomes
                // "Art&\nMusic"; any other name is shown unchanged.
                String showModeName = content.getModeName().split(",")[1];
                if (showModeName.split("&").length == 2) {
                    holder.setText(R.id.tv_module_name, showModeName.split("&")[0] + "&\n" + showModeName.split("&")[1]);
                } else
                    holder.setText(R.id.tv_module_name, content.getModeName().split(",")[1]);

                RecyclerView rvList = holder.getView(R.id.rv_list);
                // A new adapter and layout manager are created on every bind. The click ignores
                // the position, so every cell opens the same charter.
                ExplorationChapterTotalBodyAdapter adapter = new ExplorationChapterTotalBodyAdapter(content.getModeItem());
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvList.setAdapter(adapter);
                rvList.setLayoutManager(layoutManager);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ExplorationChapterTotalDetailsActivity.class);
                        intent.putExtra("charterId", content.getModeName().split(",")[0]);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
