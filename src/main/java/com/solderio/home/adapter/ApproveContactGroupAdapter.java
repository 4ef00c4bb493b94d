/*
 * Adapter for a multi-level contact picker with select-all icons at group level. Levels 0 and 4
 * share approve_contact_group_item0 and level 1 has its own layout. Each of these three levels
 * shows a title, an arrow chosen from isExpanded() and a select-all icon chosen from isSelecter,
 * and opens or closes its children with the base adapter's expand and collapse when the row is
 * tapped. Level-2 rows show a name, an avatar and a check icon; level-3 rows show the same without
 * an avatar. No code here changes selection: the icons and the select-all label are only
 * registered as child clicks, so isSelecter changes only through the owner's listener, and the
 * icons follow it on the next bind.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.List;

public class ApproveContactGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values; TYPE_LEVEL_4 is a separate type that reuses the level-0 layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    public ApproveContactGroupAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.approve_contact_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.approve_contact_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.approve_contact_group_item2);
        addItemType(TYPE_LEVEL_3, R.layout.approve_contact_group_item3);
        addItemType(TYPE_LEVEL_4, R.layout.approve_contact_group_item0);
    }

    /**
     * Registers the same five layouts as the other constructor and also keeps the
     * PullLoadMoreRecyclerView.
     */
    public ApproveContactGroupAdapter(List<MultiItemEntity> data, PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.approve_contact_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.approve_contact_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.approve_contact_group_item2);
        addItemType(TYPE_LEVEL_3, R.layout.approve_contact_group_item3);
        addItemType(TYPE_LEVEL_4, R.layout.approve_contact_group_item0);
        this.pullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    }

    /**
     * This override and the four after it pass straight through to the base adapter without
     * changing its behaviour.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ApproveContactGroupItem0 approveContactItem0 = (ApproveContactGroupItem0) item;
                // The "" + concatenation turns a null title into the text "null" instead of
                // passing null to setText; every label below uses the same pattern.
                helper.setText(R.id.title_group_tv, "" + approveContactItem0.title);
                // The arrow drawable is picked from isExpanded() at bind time.
                helper.setImageResource(R.id.expand_iv, approveContactItem0.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                boolean isselecter = approveContactItem0.isSelecter;
                ImageView is_select_iv = helper.getView(R.id.is_select_all_iv);
                if (isselecter){
                    is_select_iv.setImageResource(R.drawable.notice_checkon);
                }else {
                    is_select_iv.setImageResource(R.drawable.notice_checkoff);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because rows above this one can be
                        // added or removed after binding.
                        int pos = helper.getAdapterPosition();
                        if (approveContactItem0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }


                    }
                });
                // The select-all label and icon are reported through the item-child click
                // callback; setting isSelecter on the group and its members is left to that
                // listener.
                helper.addOnClickListener(R.id.is_select_all_tv);
                helper.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_1:
                final ApproveContactGroupItem1 approveContactItem1 = (ApproveContactGroupItem1) item;
                helper.setText(R.id.title_group_tv, "" + approveContactItem1.groupname);
                // Level 1 uses the bj_down and bj_right arrows instead of the level-0 pair.
                helper.setImageResource(R.id.expand_iv, approveContactItem1.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                boolean isselecter1 = approveContactItem1.isSelecter;
                boolean is1select = approveContactItem1.isSelecter;
                ImageView is_select_iv1 = helper.getView(R.id.is_select_all_iv);
                // The select-all icon shows notice_checkon when isSelecter is true and
                // notice_checkoff otherwise.
                if (is1select) {
                    is_select_iv1.setImageResource(R.drawable.notice_checkon);
                } else {
                    is_select_iv1.setImageResource(R.drawable.notice_checkoff);
                }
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
                helper.addOnClickListener(R.id.is_select_all_tv);
                helper.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_2:
                final ApproveContactGroupItem2 approveContactItem2 = (ApproveContactGroupItem2) item;
                helper.setText(R.id.teacher_name_tv, "" + approveContactItem2.chaildname);
                boolean is2select = approveContactItem2.isSelecter;
                CircularImage head_portrait_iv = helper.getView(R.id.head_portrait_ci);
                // The avatar uses the app-wide display options at index 1, as in the member rows
                // of the other contact adapter.
                ImageLoader.getInstance().displayImage(approveContactItem2.AvatarImg, head_portrait_iv, AppContext.appContext.getOptions(1));
                ImageView is_select_iv2 = helper.getView(R.id.is_select_iv);
                // notice_checkoff is shown when the member is not selected, notice_checkon when it
                // is.
                is_select_iv2.setImageResource(!is2select?  R.drawable.notice_checkoff : R.drawable.notice_checkon);

                // Both the row body and the check icon are child-click ids, so a tap on either
                // reaches the owner's listener with this position.
                helper.addOnClickListener(R.id.approve_contact_item2_ll);
                helper.addOnClickListener(R.id.is_select_iv);
                break;
            case TYPE_LEVEL_3:
                final ApproveContactGroupItem3 approveContactItem3 = (ApproveContactGroupItem3) item;
                // Level-3 member rows bind like level 2 but load no avatar.
                helper.setText(R.id.teacher_name_tv, "" + approveContactItem3.chaildname);
                if (approveContactItem3.isSelecter) {
                    helper.setImageResource(R.id.is_select_iv, R.drawable.notice_checkon);
                } else {
                    helper.setImageResource(R.id.is_select_iv, R.drawable.notice_checkoff);
                }
                helper.addOnClickListener(R.id.is_select_iv);
                helper.addOnClickListener(R.id.approve_contact_item2_ll);
                break;
            case TYPE_LEVEL_4:
                // Level 4 binds exactly like level 0, with the same arrows and select-all icon,
                // but casts to its own item class.
                final ApproveContactGroupItem4 approveContactItem4 = (ApproveContactGroupItem4) item;
                helper.setText(R.id.title_group_tv, "" + approveContactItem4.title);
                helper.setImageResource(R.id.expand_iv, approveContactItem4.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                boolean isselecter4 = approveContactItem4.isSelecter;
                ImageView is_select_iv4 = helper.getView(R.id.is_select_all_iv);
                if (isselecter4) {
                    is_select_iv4.setImageResource(R.drawable.notice_checkon);
                } else {
                    is_select_iv4.setImageResource(R.drawable.notice_checkoff);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (approveContactItem4.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }

                    }
                });
                helper.addOnClickListener(R.id.is_select_all_tv);
                helper.addOnClickListener(R.id.is_select_all_iv);
                break;

        }

    }
}
