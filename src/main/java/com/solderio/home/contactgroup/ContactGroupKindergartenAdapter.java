/*
 * Binds a three-level expandable contact tree of groups (ContactGroupItem0), sub-groups
 * (ContactGroupItem1) and people (ContactGroupItem2), each mapped to its own layout. Tapping a row
 * on either group level expands or collapses it. The selection icons are drawn from the isSelected
 * flags of the wrapped beans, but this adapter never changes those flags; it registers child views
 * for the base adapter's child-click callback, and whoever handles that callback must update the
 * flags and refresh. The data and delegate overrides only call the base class.
 */
package com.solderio.home.contactgroup;

import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.List;

/**
 *年级组适配器
 */
public class ContactGroupKindergartenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{
    /**
     * Must equal the getItemType values of ContactGroupItem0, 1 and 2, since the constructor picks
     * each layout by these numbers.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public ContactGroupKindergartenAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.contact_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.contact_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.contact_group_item2);
    }

    /**
     * Pass-through overrides with no added behaviour.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> data) {
        super.replaceData(data);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity s) {

        // Switches on the holder's view type, which comes from the item types registered in the
        // constructor.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ContactGroupItem0 item0 = (ContactGroupItem0) s;
                 GroupsBean group0 = item0.mBean;
                // Concatenating with an empty string shows a null groupName as the text null.
                holder.setText(R.id.title_group_tv, ""+ group0.groupName);
                // The top level uses a different pair of arrow drawables from the sub-group level.
                holder.setImageResource(R.id.expand_iv, item0.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                ImageView selectIv0 = (ImageView) holder.getView(R.id.is_select_all_iv);
                if (group0.isSelected) {
                    selectIv0.setImageResource(R.drawable.notice_checkon);
                } else {
                    selectIv0.setImageResource(R.drawable.notice_checkoff);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, because expanding rows
                        // above this one moves it.
                        int pos = holder.getAdapterPosition();
                        if (item0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                // The select-all text and icon are only registered for the child-click callback;
                // toggling group0.isSelected and redrawing happen in that callback, not here.
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_1:
                final ContactGroupItem1 item1 = (ContactGroupItem1) s;
                SubGroupsBean mBean1 = item1.mBean;
                holder.setText(R.id.title_group_tv, ""+ mBean1.groupName);
                holder.setImageResource(R.id.expand_iv, item1.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                ImageView selectIv1 = (ImageView) holder.getView(R.id.is_select_all_iv);
                if (mBean1.isSelected) {
                    selectIv1.setImageResource(R.drawable.notice_checkon);
                } else {
                    selectIv1.setImageResource(R.drawable.notice_checkoff);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (item1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                // As at the top level, select-all clicks go to the child-click callback, which is
                // expected to update mBean1.isSelected.
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_2:
                ContactGroupItem2 item = (ContactGroupItem2) s;
                UserListBean listBean = item.mBean;
                holder.setText(R.id.teacher_name_tv, ""+ listBean.name);
                CircularImage img = (CircularImage) holder.getView(R.id.head_portrait_ci);
                // The avatar is loaded asynchronously into the circular view with the shared
                // display options from AppContext.
                ImageLoader.getInstance().displayImage(listBean.avatar, img, AppContext.appContext.getOptions(1));
                ImageView selectIv = (ImageView) holder.getView(R.id.is_select_iv);
                if (listBean.isSelected) {
                    selectIv.setImageResource(R.drawable.notice_checkon);
                } else {
                    selectIv.setImageResource(R.drawable.notice_checkoff);
                }
                // Both the whole person row and its check icon report as child clicks, so the
                // handler decides how each one changes listBean.isSelected.
                holder.addOnClickListener(R.id.approve_contact_item2_ll);
                holder.addOnClickListener(R.id.is_select_iv);
                break;
        }
    }
}
