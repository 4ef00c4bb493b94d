/*
 * Binds a three-level expandable list of file categories into a RecyclerView using
 * BaseRecyclerViewAdapterHelper's multi-item adapter. Each row's item type selects a layout,
 * registered in the constructor, and a branch in convert. Each branch casts the item to its group
 * wrapper, shows the name from the wrapped bean, and draws a checked or unchecked icon from the
 * bean's selected flag. Level 0 and level 1 rows that have children expand or collapse themselves
 * when the arrow or title is tapped. Other taps are passed to the adapter's child-click listener.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.FileClassifyListBeanToal;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

/**
 * 档案分类adapter
 */
public class FileClassifyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The item's getItemType value must equal one of these three values, because it chooses both
     * the row layout and the convert branch. Level 0 beans hold level 1 lists, and level 1 beans
     * hold level 2 lists.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public FileClassifyAdapter(List<MultiItemEntity> data) {
        super(data);
        // All three layouts must contain title_group_tv and is_select_all_iv, since convert looks
        // up those ids for every level. Levels 0 and 1 also need expand_iv and transparent_tv.
        addItemType(TYPE_LEVEL_0, R.layout.file_classify_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.file_classify_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.file_classify_group_item2);

    }


    /**
     * These overrides only pass through to the base adapter and add no behaviour of their own.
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
    public void setNewData(List<MultiItemEntity> newData) {
        super.setNewData(newData);
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    /**
     * Runs on every bind of a recycled holder, so each branch sets the text, images and listeners
     * again rather than relying on what the view showed before.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        ImageView selectIvAll;
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast relies on every type-0 item being a FileClassicyGroupItem0; any other
                // class here throws ClassCastException.
                final FileClassicyGroupItem0 groupItem0 = (FileClassicyGroupItem0) item;
                FileClassifyListBeanToal mFileClassifyListBeanToal = groupItem0.mFileClassifyListBeanToal;
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                holder.setText(R.id.title_group_tv, "" + mFileClassifyListBeanToal.getItemName());
                //选中 或 没选中
                ImageView selectIv = holder.getView(R.id.is_select_all_iv);
                TextView titleTv = holder.getView(R.id.title_group_tv);
                List<FileClassifyListBeanToal.FileClassifyListBeanItem1> receiverNewBeanItem1List = mFileClassifyListBeanToal.getReceiverNewBeanItem1List();
                final ImageView expandIv = holder.getView(R.id.expand_iv);
                selectIvAll = holder.getView(R.id.is_select_all_iv);
                // The arrow is shown and wired only when the group has at least one child. A null
                // or empty list hides it with INVISIBLE, which keeps its space so the titles stay
                // aligned.
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    expandIv.setVisibility(View.VISIBLE);
                    expandIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not bind time, so it stays
                            // correct after rows above it were expanded or collapsed.
                            int pos = holder.getAdapterPosition();
                            // isExpanded reflects the current state, so one tap toggles it. For
                            // example, expanding a group at position 2 that holds three sub-items
                            // inserts them at positions 3 to 5 and shifts the later rows down.
                            if (groupItem0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                    // The title repeats the arrow's toggle, so tapping the name acts the same as
                    // tapping the arrow.
                    titleTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = holder.getAdapterPosition();
                            if (groupItem0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                } else {
                    expandIv.setVisibility(View.INVISIBLE);
                    // A group with no children does not toggle itself. Instead, a tap on its title
                    // is reported to the adapter's child-click listener.
                    holder.addOnClickListener(R.id.title_group_tv);
                }
                // The arrow image follows the current expansion state: down when expanded, right
                // when collapsed.
                holder.setImageResource(R.id.expand_iv, groupItem0.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                // When the bean is selected, the icon is forced visible and shows the checked
                // image. Otherwise only the image is swapped to the unchecked one.
                if (mFileClassifyListBeanToal.isItemIsSelector()) {
                    selectIvAll.setVisibility(View.VISIBLE);
                    selectIvAll.setImageResource(R.drawable.notice_checkon);
                } else {
                    selectIvAll.setImageResource(R.drawable.notice_checkoff);
                }
                // On levels 0 and 1, taps on transparent_tv always go to the child-click listener,
                // whether or not the row has children.
                holder.addOnClickListener(R.id.transparent_tv);
                break;
            case TYPE_LEVEL_1:
                final FileClassicyGroupItem1 groupItem1 = (FileClassicyGroupItem1) item;
                FileClassifyListBeanToal.FileClassifyListBeanItem1 mFileClassifyListBeanItem1 = groupItem1.mFileClassifyListBeanItem1;
                holder.setText(R.id.title_group_tv, "" + mFileClassifyListBeanItem1.getItemName());
                holder.setImageResource(R.id.expand_iv, groupItem1.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                final ImageView expandIv1 = holder.getView(R.id.expand_iv);
                TextView titleTv1 = holder.getView(R.id.title_group_tv);
                List<FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2> receiverNewBeanItem2List = mFileClassifyListBeanItem1.getReceiverNewBeanItem2List();

                // The arrow is made visible first and then hidden below if there are no
                // grandchildren, so the else branch decides the final visibility.
                expandIv1.setVisibility(View.VISIBLE);
                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                    expandIv1.setVisibility(View.VISIBLE);
                    expandIv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = holder.getAdapterPosition();
                            if (groupItem1.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                    titleTv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = holder.getAdapterPosition();
                            if (groupItem1.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                } else {
                    expandIv1.setVisibility(View.INVISIBLE);
                    holder.addOnClickListener(R.id.title_group_tv);
                }
                //选中 或 没选中
                boolean itemIsSelector1 = mFileClassifyListBeanItem1.isItemIsSelector();
                // The same selection rule as level 0 applies: the selected state forces the icon
                // visible, and the unselected state only changes its image.
                ImageView selectIv1 = holder.getView(R.id.is_select_all_iv);
                if (itemIsSelector1) {
                    selectIv1.setVisibility(View.VISIBLE);
                    selectIv1.setImageResource(R.drawable.notice_checkon);
                } else {
                    selectIv1.setImageResource(R.drawable.notice_checkoff);
                }
                holder.addOnClickListener(R.id.transparent_tv);
                break;
            // Leaf rows have no arrow and never expand. Their bean's flag alone decides which
            // checkbox image is shown.
            case TYPE_LEVEL_2:
                FileClassicyGroupItem2 groupItem2 = (FileClassicyGroupItem2) item;
                FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 mFileClassifyListBeanItem2 = groupItem2.mFileClassifyListBeanItem2;
                holder.setText(R.id.title_group_tv, "" + mFileClassifyListBeanItem2.getItemName());
                //选中 或 没选中
                boolean itemIsSelector2 = mFileClassifyListBeanItem2.isItemIsSelector();
                ImageView selectIv2 = holder.getView(R.id.is_select_all_iv);
                if (itemIsSelector2) {
                    selectIv2.setVisibility(View.VISIBLE);
                    selectIv2.setImageResource(R.drawable.notice_checkon);
                } else {
                    // Unlike the upper levels, the icon is made visible in both branches, so every
                    // leaf shows a checkbox.
                    selectIv2.setVisibility(View.VISIBLE);
                    selectIv2.setImageResource(R.drawable.notice_checkoff);
                }
                // Taps on both the checkbox and the title go to the child-click listener. This
                // adapter never changes the flag itself, so the listener has to change it and
                // refresh the row.
                holder.addOnClickListener(R.id.is_select_all_iv);
                holder.addOnClickListener(R.id.title_group_tv);
                break;
        }
    }

}
