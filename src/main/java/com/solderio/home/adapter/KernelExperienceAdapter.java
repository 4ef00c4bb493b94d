/*
 * Renders a two-level expandable list in which header rows open and close the body row beneath
 * them, and each body row holds a vertical list of records and a horizontal strip of selectable
 * cards. Tapping a closed header collapses the open sections, finds that header again by keyId and
 * expands it. Tapping a card flips its "checked" flag in the card map and clears the flags of
 * every other header's first body row, then redraws the list. The card maps are shared between
 * this adapter's data and the nested card adapters, so changes made here show in both.
 */
package com.solderio.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.KernelExperienceBody;
import com.solderio.home.bean.KernelExperienceHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/**
 * 内核体验卡
 */

public class KernelExperienceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * header类型
     */
    public static final int TYPE_HEADER = 0;
    /**
     * 二级类型
     */
    public static final int TYPE_DATA = 1;


    /**
     * Each item must report TYPE_HEADER or TYPE_DATA from getItemType. Headers must be
     * KernelExperienceHeader and data rows KernelExperienceBody, because convert casts on these
     * types.
     */
    public KernelExperienceAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_kernel_experience_header);
        addItemType(TYPE_DATA, R.layout.item_kernel_experience_body);

    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType){
            case TYPE_HEADER:
                 final KernelExperienceHeader header = (KernelExperienceHeader) item;

                 helper.setText(R.id.tv_name, header.getKeyName());
                 // The arrow is set from the header's current state on every bind, so a reused
                 // view shows arrow_b when expanded and arrow_r when collapsed.
                 if(header.isExpanded()){
                    helper.setImageResource(R.id.iv_flag,R.drawable.arrow_b);
                 }else {
                     helper.setImageResource(R.id.iv_flag,R.drawable.arrow_r);
                 }
                 helper.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // The position is read at click time, not at bind time, because expanding
                         // or collapsing other sections shifts the rows.
                         int pos = helper.getAdapterPosition();
                         if (header.isExpanded()) {
                             helper.setImageResource(R.id.iv_flag,R.drawable.arrow_r);
                             collapse(pos);
                         } else {
                             helper.setImageResource(R.id.iv_flag,R.drawable.arrow_b);
                             // The header is looked up again by keyId after the collapses, since
                             // removing body rows above it moves its index. Example: A at 0 with
                             // its body open at 1 and B at 2; collapsing A moves B to 1, and the
                             // search expands index 1.
                             for (int i = 0; i < getData().size(); i++) {
                                 collapse(i);
                             }
                             for (int i = 0; i < getData().size(); i++) {
                                 if (getData().get(i).getItemType() == TYPE_HEADER) {
                                     KernelExperienceHeader header1 = (KernelExperienceHeader) getData().get(i);
                                     if (header.getKeyId() == header1.getKeyId()) {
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
                KernelExperienceBody body = (KernelExperienceBody) item;
                // Both nested adapters are rebuilt on each bind from the body's lists, so a redraw
                // always shows the current maps.
                RecyclerView mRecyclerView1 = (RecyclerView) helper.getView(R.id.rv_record);

                KernelExplorationRecordAdapter mRecordAdapter = new KernelExplorationRecordAdapter(body.getRecordList());
                mRecyclerView1.setAdapter(mRecordAdapter);
                FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(mContext);
                mRecyclerView1.setHasFixedSize(true);
                mRecyclerView1.setLayoutManager(manager1);


                // Cards scroll horizontally, while the record list above uses
                // FullyLinearLayoutManager.
                RecyclerView cardRecyclerView = (RecyclerView) helper.getView(R.id.rv_image);
                KernelExplorationCardAdapter cardAdapter = new KernelExplorationCardAdapter(body.getCardList());
                cardRecyclerView.setAdapter(cardAdapter);
                LinearLayoutManager cardManager = new LinearLayoutManager(mContext);
                cardManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                cardRecyclerView.setHasFixedSize(true);
                cardRecyclerView.setLayoutManager(cardManager);

                //添加响应
                cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The card is changed in place through the body at the holder's current
                        // position. The "checked" value must be a non-null Boolean, or unboxing
                        // fails.
                        Boolean cheched = (Boolean) ((KernelExperienceBody) getData().get(helper.getAdapterPosition())).getCardList().get(position).get("checked");
                        ((KernelExperienceBody) getData().get(helper.getAdapterPosition())).getCardList().get(position).put("checked",!cheched);
                        //全选处理
                        int keyId = ((KernelExperienceHeader)getData().get(helper.getAdapterPosition()-1)).getKeyId();

                        // keyId comes from the row just above the body, so each body must sit
                        // directly under its header. Only the first sub-item of each other header
                        // is cleared, which limits checks to one section, and the tapped section's
                        // other cards keep their state.
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).getItemType() == TYPE_HEADER) {
                                KernelExperienceHeader item = (KernelExperienceHeader) getData().get(i);
                                if (item.getKeyId() != keyId) {//非当前点击记录进行全不选处理
                                    for (int j=0;j<((KernelExperienceHeader) getData().get(i)).getSubItem(0).getCardList().size();j++) {
                                        ((KernelExperienceHeader) getData().get(i)).getSubItem(0).getCardList().get(j).put("checked",false);
                                    }
                                }
                            }
                        }
                        // A full refresh rebinds the body rows, which recreates the card adapters
                        // so they show the new flags.
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }
}
