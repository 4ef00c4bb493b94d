/*
 * Shows chapter statistics as a list of sections that open and close: header rows control the body
 * rows beneath them, and each body row holds its own horizontal list of chart cards. Headers and
 * bodies are both MultiItemEntity values. The item type picks the layout registered in the
 * constructor and the branch taken in convert. TYPE_HEADER is passed to FullSpanUtil in both
 * attach hooks, so header rows get full span in grid-style layouts. Opening a header first
 * collapses every position, then finds that header again by key id and expands it there.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderio.home.R;
import com.solderio.home.bean.ExplorationChapterTotalDetailsBody;
import com.solderio.home.bean.ExplorationChapterTotalDetailsHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * @Title: ExplorationChapterTotalDetailsAdapter
 * @Package com.solderio.home.adapter
 * @Description: 章节统计详情
 */
public class ExplorationChapterTotalDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys passed to addItemType and FullSpanUtil; each item's getItemType must return
     * one of these, or convert binds nothing for it.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_DATA = 1;

    /**
     * The list is held by the base adapter, and expand and collapse add and remove body items in
     * it, so positions shift as sections open and close.
     */
    public ExplorationChapterTotalDetailsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_exploration_chapter_total_details_header);
        addItemType(TYPE_DATA, R.layout.item_exploration_chapter_total_details_body);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HEADER:
                final ExplorationChapterTotalDetailsHeader header = (ExplorationChapterTotalDetailsHeader) item;
                helper.setText(R.id.tv_name, header.getKeyName());
                // Colour and arrow are set on every bind because holders are recycled: an expanded
                // header gets black text and the arrow_b icon, a collapsed one #444444 text and
                // arrow_r.
                if (header.isExpanded()) {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#444444"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because opening or
                        // closing other sections moves this header.
                        int pos = helper.getAdapterPosition();
                        // An open header is restyled as collapsed and collapsed at its current
                        // position.
                        if (header.isExpanded()) {
                            helper.setTextColor(R.id.tv_name, Color.parseColor("#444444"));
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            collapse(pos);
                        } else {
                            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                            // Collapse every position first; afterwards the clicked header's index
                            // may have changed, which is why it is searched for again below.
                            for (int i = 0; i < getData().size(); i++) {
                                collapse(i);
                            }
                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i).getItemType() == TYPE_HEADER) {
                                    ExplorationChapterTotalDetailsHeader h = (ExplorationChapterTotalDetailsHeader) getData().get(i);
                                    // Headers are matched by key id rather than by old position,
                                    // e.g. a header at position 5 moves to 2 once an open section
                                    // of three body rows above it is collapsed.
                                    if (header.getKeyId() == h.getKeyId()) {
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
                final ExplorationChapterTotalDetailsBody text = (ExplorationChapterTotalDetailsBody) item;
                // Each body row gets a fresh nested adapter over the body's list on every bind,
                // laid out horizontally by a new LinearLayoutManager.
                RecyclerView recyclerView = helper.getView(R.id.rv_details);
                ExplorationChapterTotalDetailsBodyAdapter adapter = new ExplorationChapterTotalDetailsBodyAdapter(text.getList());
                recyclerView.setAdapter(adapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                break;
        }
    }
}
