/*
 * Renders an expandable list of class headers (ReceiveGroupItem0) with their students
 * (ReceiveGroupItem1) and keeps all checked state on those objects inside the shared list mData.
 * Clicking a header's select-all text or its checkbox toggles every student of that class and
 * unchecks every other class, so a selection never spans two classes. Clicking a student row flips
 * that student and then unchecks all students and headers under every other header. Each click
 * handler walks mData, changes the item objects in place, then calls notifyDataSetChanged so
 * convert redraws every row from the updated flags.
 */
package com.solderio.home.contactgroup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接收者，学生选择 adapter
 */
public class ChooseStudentReceiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values the entities return from getItemType; the constructor maps each one to its
     * row layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;
    /**
     * The constructor replaces this initial list with the same list object it passes to super, so
     * getData and the click handlers work on the list the adapter was built with.
     */
    public List<MultiItemEntity> mData = new ArrayList<>();

    public ChooseStudentReceiveAdapter(List<MultiItemEntity> data) {
        super(data);
        mData = data;
        addItemType(TYPE_HEADER, R.layout.item_receiver_header);
        addItemType(TYPE_DATA, R.layout.item_receiver_body);
    }

    /**
     * Returns this class's mData field rather than the base adapter's own reference.
     */
    @Override
    public List<MultiItemEntity> getData() {
        return mData;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Header rows are cast to ReceiveGroupItem0 and data rows to ReceiveGroupItem1; an item of
        // any other type binds nothing.
        switch (item.getItemType()) {
            case TYPE_HEADER:
                final ReceiveGroupItem0 header = (ReceiveGroupItem0) item;
                helper.setText(R.id.title_group_tv, header.getClassName());
                // The arrow shows whether the class is expanded and is redrawn on every bind.
                helper.setImageResource(R.id.expand_iv, header.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                //如果该班级的学生数量为空，则不显示展开的图标
                List<ReceiveGroupItem1> data = header.getSubItems();
                helper.setVisible(R.id.expand_iv, data != null && !data.isEmpty());
                helper.setChecked(R.id.cb_checked, header.isChecked());
                // For each header in mData, the clicked class (matched by class id) inverts its
                // own checked flag and copies the new value onto all its students, while every
                // other class has its students and header unchecked. Example: class A is checked
                // and the user taps select-all on class B, so B and all its students become
                // checked and A and all of A's students are cleared.
                helper.getView(R.id.is_select_all_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getItemType() == ChooseStudentReceiveAdapter.TYPE_HEADER) {
                                ReceiveGroupItem0 item0 = (ReceiveGroupItem0) mData.get(i);
                                List<ReceiveGroupItem1> subItems = item0.getSubItems();
                                //判断该点击的subItem是否是当前的Item，如果是则将本组所有元素进行全选
                                if (item0.getClassId() == header.getClassId()) {
                                    if (subItems != null && !subItems.isEmpty()) {
                                        // The header's old flag is read once, so all students get
                                        // the same inverted value whatever their own state was;
                                        // for example, an unchecked header with two of three
                                        // students checked makes all three checked.
                                        boolean isChecked = item0.isChecked();
                                        for (int j = 0; j < subItems.size(); j++) {
                                            ReceiveGroupItem1 item1 = subItems.get(j);
                                            item1.setChecked(!isChecked);
                                            subItems.set(j, item1);
                                        }
                                        item0.setChecked(!isChecked);
                                        item0.setSubItems(subItems);
                                    } else {
                                        // An empty class toggles nothing, but the other headers
                                        // are still cleared in their own iterations, so tapping an
                                        // empty class still unchecks any other selection.
                                        ToastUtils.show(mContext, "该班级暂无学生");
                                    }
                                }
                                //如果本次改变的元素不在本组，则全部重置为未选状态
                                else {
                                    if (subItems != null && !subItems.isEmpty()) {
                                        for (int j = 0; j < subItems.size(); j++) {
                                            ReceiveGroupItem1 item1 = item0.getSubItem(j);
                                            item1.setChecked(false);
                                        }
                                        item0.setChecked(false);
                                        item0.setSubItems(subItems);
                                    }
                                }
                                // Writes back the same object that was changed in place.
                                mData.set(i, item0);
                            }
                        }
                        // A full refresh is needed because rows of other classes may have been
                        // unchecked as well as this one.
                        notifyDataSetChanged();
                    }
                });

                // Same toggle as the select-all text; after the refresh the box is set from the
                // header's flag, not from the click's own toggle.
                helper.getView(R.id.cb_checked).setOnClickListener(v -> {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItemType() == ChooseStudentReceiveAdapter.TYPE_HEADER) {
                            ReceiveGroupItem0 item0 = (ReceiveGroupItem0) mData.get(i);
                            List<ReceiveGroupItem1> subItems = item0.getSubItems();
                            //判断该点击的subItem是否是当前的Item，如果是则将本组所有元素进行全选
                            if (item0.getClassId() == header.getClassId()) {
                                if (subItems != null && !subItems.isEmpty()) {
                                    boolean isChecked = item0.isChecked();
                                    for (int j = 0; j < subItems.size(); j++) {
                                        ReceiveGroupItem1 item1 = subItems.get(j);
                                        item1.setChecked(!isChecked);
                                        subItems.set(j, item1);
                                    }
                                    item0.setChecked(!isChecked);
                                    item0.setSubItems(subItems);
                                } else {
                                    ToastUtils.show(mContext, "该班级暂无学生");
                                }
                            }
                            //如果本次改变的元素不在本组，则全部重置为未选状态
                            else {
                                if (subItems != null && !subItems.isEmpty()) {
                                    for (int j = 0; j < subItems.size(); j++) {
                                        ReceiveGroupItem1 item1 = item0.getSubItem(j);
                                        item1.setChecked(false);
                                    }
                                    item0.setChecked(false);
                                    item0.setSubItems(subItems);
                                }
                            }
                            mData.set(i, item0);
                        }
                    }
                    notifyDataSetChanged();
                });
                // The position is read when the click happens, because expanding or collapsing
                // other rows moves this header.
                helper.getView(R.id.ll_expand).setOnClickListener(v -> {
                    if (header.isExpanded()) {
                        collapse(helper.getAdapterPosition());
                    } else {
                        expand(helper.getAdapterPosition());
                    }
                });
                break;
            case TYPE_DATA:
                ReceiveGroupItem1 subItem = (ReceiveGroupItem1) item;
                // Student avatar loaded through the shared ImageLoader with display options from
                // AppContext.
                ImageLoader.getInstance().displayImage(subItem.getImgUrl(), (CircularImage) helper.getView(R.id.img_headpic), AppContext.appContext.getOptions(1));
                helper.setText(R.id.tv_name, subItem.getName());
                CheckBox cb = (CheckBox) helper.getView(R.id.cb_checked);
                Drawable drawable_on = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
                drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                Drawable drawable_off = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkoff);
                drawable_off.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                // The check state is shown as the box's left compound drawable, chosen from
                // subItem.isChecked on each bind.
                if (subItem.isChecked()) {
                    cb.setCompoundDrawables(drawable_on, null, null, null);
                } else {
                    cb.setCompoundDrawables(drawable_off, null, null, null);
                }
                // First pass: every student under any header whose id equals the tapped one is
                // flipped; if it becomes unchecked its header is unchecked, and that header's
                // index is recorded. Checking a student never sets its header checked, even when
                // every student in the class is now checked. Second pass: all headers except the
                // recorded one have their students and themselves unchecked. Example: student 7 in
                // class A is checked and the user taps student 9 in class B, so 9 is checked, B's
                // index is recorded, and A plus student 7 are cleared.
                helper.itemView.setOnClickListener(v -> {
                    // Stays -1 if no student matches, and then the second pass clears every class.
                    int HeaderIndex = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItemType() == ChooseStudentReceiveAdapter.TYPE_HEADER) {
                            ReceiveGroupItem0 item0 = (ReceiveGroupItem0) mData.get(i);
                            List<ReceiveGroupItem1> subItems = item0.getSubItems();
                            if (subItems != null && !subItems.isEmpty()) {
                                for (int j = 0; j < subItems.size(); j++) {
                                    ReceiveGroupItem1 item1 = subItems.get(j);
                                    if (item1.getId() == subItem.getId()) {
                                        item1.setChecked(!item1.isChecked());
                                        if (!item1.isChecked()) {
                                            item0.setChecked(false);
                                        }
                                        // If the same id appears under several headers, the last
                                        // one wins and the earlier ones are cleared in the second
                                        // pass.
                                        HeaderIndex = i;
                                    }
                                    subItems.set(j, item1);
                                }
                                item0.setSubItems(subItems);
                            }
                        }
                    }

                    //实现单选
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItemType() == ChooseStudentReceiveAdapter.TYPE_HEADER) {
                            ReceiveGroupItem0 item0 = (ReceiveGroupItem0) mData.get(i);
                            List<ReceiveGroupItem1> subItems = item0.getSubItems();
                            // Headers with no students are skipped but still written back below.
                            if (subItems != null && !subItems.isEmpty() && i != HeaderIndex) {
                                for (int j = 0; j < subItems.size(); j++) {
                                    subItems.get(j).setChecked(false);
                                }
                                item0.setChecked(false);
                                item0.setSubItems(subItems);
                            }
                            mData.set(i, item0);
                        }
                    }
                    notifyDataSetChanged();
                });
                break;
        }

    }
}
