/*
 * Renders an expandable contact picker list whose rows come in five view types, each with its own
 * layout and binding branch. Types 0, 1 and 2 are ReceiverNewBeanToal groups, their subgroups and
 * their members, and types 4 and 5 are ReceiverNewBeanToal2 groups and their entries. The
 * constructor registers the layouts. convert then reads each row's view type, casts the item to
 * the matching wrapper class, and draws the name, arrow, avatar and check icon from the wrapped
 * bean. Tapping a header row expands or collapses it. Selection taps are only passed on as child
 * clicks, because the adapter reads the beans' selection flags but never writes them.
 */
package com.solderio.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.List;

/**
 * The data is one flat list of rows. The base class's expand and collapse insert or remove a row's
 * children directly after that row, so the click handlers read positions at click time.
 */
public class ApproveContactGroupAdapterNew extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each value must equal the getItemType of the wrapper class that convert casts to for it, for
     * example 5 for ApproveContactGroupItem42New under TYPE_LEVEL_42. If they differ, the cast
     * throws ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_4 = 4;
    public static final int TYPE_LEVEL_42 = 5;
    /**
     * Types 4 and 5 reuse the layouts of types 0 and 2, so their branches in convert look up the
     * same view ids.
     */
    public ApproveContactGroupAdapterNew(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.approve_contact_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.approve_contact_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.approve_contact_group_item2);
        addItemType(TYPE_LEVEL_4, R.layout.approve_contact_group_item0);
        addItemType(TYPE_LEVEL_42, R.layout.approve_contact_group_item2);
    }

    /**
     * This override and the ones after it only call the base class, so data replacement and type
     * delegation work as they do in BaseMultiItemQuickAdapter.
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
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, so each branch can safely cast
        // item to its own wrapper class. Each branch sets both states of every icon, because a
        // recycled view would otherwise keep another row's image.
        switch (holder.getItemViewType()) {
            case 0:
                final ApproveContactGroupItem0New approveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem0New.mReceiverNewBeanToal;
                // Appending an empty string makes a null name show as the text null.
                holder.setText(R.id.title_group_tv, mReceiverNewBeanToal.getItemName() + "");
                holder.setImageResource(R.id.expand_iv, approveContactGroupItem0New.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                ImageView is_select_all_iv = holder.getView(R.id.is_select_all_iv);
                if (itemIsSelector) {
                    is_select_all_iv.setImageResource(R.drawable.notice_checkon);
                } else {
                    is_select_all_iv.setImageResource(R.drawable.notice_checkoff);
                }
                // The listener is replaced on each bind so it acts on this row's item. A collapsed
                // header expands and an expanded one collapses, using the position read at click
                // time, because earlier toggles shift the rows below.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (approveContactGroupItem0New.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                // Taps on the select-all text and icon go to the adapter's child-click listener;
                // this method never changes the selection flag.
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_1:
                final ApproveContactGroupItem1New approveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1New.mReceiverNewBeanItem1;
                holder.setText(R.id.title_group_tv, mReceiverNewBeanItem1.getItemName() + "");
                // Subgroups use a different pair of arrow images from the top-level headers.
                holder.setImageResource(R.id.expand_iv, approveContactGroupItem1New.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                ImageView expand_iv = holder.getView(R.id.expand_iv);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = approveContactGroupItem1New.mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                // A null or empty member list hides the arrow, so a subgroup with zero members
                // shows no arrow. Both branches set the visibility, so a recycled view never keeps
                // another row's state.
                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                    expand_iv.setVisibility(View.VISIBLE);
                } else {
                    expand_iv.setVisibility(View.GONE);
                }
                boolean itemIsSelector1 = mReceiverNewBeanItem1.isItemIsSelector();
                ImageView is_select_all_iv1 = holder.getView(R.id.is_select_all_iv);
                if (itemIsSelector1) {
                    is_select_all_iv1.setImageResource(R.drawable.notice_checkon);
                } else {
                    is_select_all_iv1.setImageResource(R.drawable.notice_checkoff);
                }
                // This is the same toggle as on header rows, and it is attached even when the
                // arrow is hidden.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (approveContactGroupItem1New.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_2:
                ApproveContactGroupItem2New approveContactGroupItem2New = (ApproveContactGroupItem2New) item;
                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = approveContactGroupItem2New.mReceiverNewBeanItem2;
                holder.setText(R.id.teacher_name_tv, mReceiverNewBeanItem2.getItemName() + "");
                boolean itemIsSelector2 = mReceiverNewBeanItem2.isItemIsSelector();
                CircularImage head_portrait_ci1 = holder.getView(R.id.head_portrait_ci);
                // Universal Image Loader loads the avatar URL into the circular view, using the
                // display options from AppContext.getOptions(1).
                ImageLoader.getInstance().displayImage(mReceiverNewBeanItem2.getAvatarImg(), head_portrait_ci1, AppContext.appContext.getOptions(1));
                ImageView is_select_iv1 = holder.getView(R.id.is_select_iv);
                is_select_iv1.setImageResource(itemIsSelector2 ? R.drawable.notice_checkon : R.drawable.notice_checkoff);
                // Member rows get no expand listener; the whole row layout and the check icon are
                // reported as child clicks.
                holder.addOnClickListener(R.id.approve_contact_item2_ll);
                holder.addOnClickListener(R.id.is_select_iv);
                break;
            case TYPE_LEVEL_4:
                // Binds the same way as type 0, but over a ReceiverNewBeanToal2 group whose
                // children are type 5 rows.
                final ApproveContactGroupItem4New approveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                ReceiverNewBeanToal2 mReceiverNewBeanItem = approveContactGroupItem4New.mReceiverNewBeanItem;
                holder.setText(R.id.title_group_tv, mReceiverNewBeanItem.getItemName() + "");
                holder.setImageResource(R.id.expand_iv, approveContactGroupItem4New.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                boolean itemIsSelector3 = mReceiverNewBeanItem.isItemIsSelector();
                ImageView is_select_all_iv3 = holder.getView(R.id.is_select_all_iv);
                if (itemIsSelector3) {
                    is_select_all_iv3.setImageResource(R.drawable.notice_checkon);
                } else {
                    is_select_all_iv3.setImageResource(R.drawable.notice_checkoff);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (approveContactGroupItem4New.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            case TYPE_LEVEL_42:
                ApproveContactGroupItem42New approveContactGroupItem42New = (ApproveContactGroupItem42New) item;
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem12 = approveContactGroupItem42New.mReceiverNewBeanItem1;
                holder.setText(R.id.teacher_name_tv, mReceiverNewBeanItem12.getItemName() + "");
                boolean itemIsSelector4 = mReceiverNewBeanItem12.isItemIsSelector();
                CircularImage head_portrait_ci4 = holder.getView(R.id.head_portrait_ci);
                // Only entries tagged studentId have their avatar loaded from getAvatarImg. Any
                // other tag, including null since TextUtils.equals accepts null, shows the bjlogo
                // drawable, which also replaces any image left in a recycled view.
                if (TextUtils.equals("studentId", mReceiverNewBeanItem12.getItemIDTag())) {
                    ImageLoader.getInstance().displayImage(mReceiverNewBeanItem12.getAvatarImg(), head_portrait_ci4, AppContext.appContext.getOptions(1));
                } else {
                    head_portrait_ci4.setImageResource(R.drawable.bjlogo);
                }
                ImageView is_select_iv4 = holder.getView(R.id.is_select_iv);
                is_select_iv4.setImageResource(itemIsSelector4 ? R.drawable.notice_checkon : R.drawable.notice_checkoff);
                // Child clicks use the same ids as on type 2 rows, so a child-click handler sees
                // both kinds of member row under those ids.
                holder.addOnClickListener(R.id.approve_contact_item2_ll);
                holder.addOnClickListener(R.id.is_select_iv);
                break;
        }
    }
}
