/*
 * Adapter for a collapsible contact picker with four item types. Level-0 and CY rows share
 * approve_contact_item0; like level-1 rows, they show a title and open or close their children
 * with the base adapter's expand and collapse when tapped. Level-2 rows show a name, an avatar
 * loaded through Universal Image Loader, and a check icon that follows isSelecter. The adapter
 * never changes isSelecter itself: taps on the check icon and the row body are only registered as
 * child clicks for the listener the owner attaches.
 */
package com.solderio.home.adapter;

import android.view.View;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ApproveContactAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Item type values; TYPE_LEVEL_CY is a separate type that reuses the level-0 layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_CY = 3;

    public ApproveContactAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.approve_contact_item0);
        addItemType(TYPE_LEVEL_1, R.layout.approve_contact_item1);
        addItemType(TYPE_LEVEL_2, R.layout.approve_contact_item2);
        addItemType(TYPE_LEVEL_CY, R.layout.approve_contact_item0);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the holder's view type, which the base adapter takes from
        // item.getItemType(), so each cast below must match the item's declared type.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ApproveContactItem0 approveContactItem0 = (ApproveContactItem0) item;
                helper.setText(R.id.title_group_tv,approveContactItem0.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, since
                        // expanding or collapsing other groups shifts rows after binding.
                        int pos = helper.getAdapterPosition();
                        if (approveContactItem0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ApproveContactItem1 approveContactItem1 = (ApproveContactItem1) item;
                helper.setText(R.id.title_group_tv,approveContactItem1.groupname);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (approveContactItem1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final ApproveContactItem2 approveContactItem2 = (ApproveContactItem2) item;
                helper.setText(R.id.teacher_name_tv, approveContactItem2.chaildname);
                CircularImage head_portrait_iv = helper.getView(R.id.head_portrait_ci);
                // The avatar uses the app-wide display options at index 1 and goes into the
                // circular image view.
                ImageLoader.getInstance().displayImage(approveContactItem2.AvatarImg, head_portrait_iv, AppContext.appContext.getOptions(1));
                if (approveContactItem2.isSelecter) {
                    helper.setImageResource(R.id.is_select_iv, R.drawable.notice_checkon);
                } else {
                    helper.setImageResource(R.id.is_select_iv, R.drawable.notice_checkoff);
                }
                // Both ids are reported through the base adapter's item-child click callback; the
                // check icon changes only when this row is bound again.
                helper.addOnClickListener(R.id.is_select_iv);
                helper.addOnClickListener(R.id.approve_contact_item2_ll);
                break;
            case TYPE_LEVEL_CY:
                final ApproveContactItemCY approveContactItemCY = (ApproveContactItemCY) item;
                helper.setText(R.id.title_group_tv,approveContactItemCY.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same expand or collapse toggle as the level-0 rows, using this item's
                        // own isExpanded().
                        int pos =helper.getAdapterPosition();
                        if (approveContactItemCY.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

        }

    }
}
