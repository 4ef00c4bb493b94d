/*
 * Drives a two-level RecyclerView list in which the user picks recipients. Class headers hold
 * their students as child rows, and the selection is kept inside one class at a time. Both click
 * handlers walk every header in mData and change the checked flags on the header and child objects
 * in place. They then call notifyDataSetChanged, so convert redraws each visible row from those
 * flags. A header's checkbox selects or clears its whole class, a student row toggles one student,
 * and either action clears every other class that has students.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HabitChooseLSReceiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;

    /**
     * The constructor replaces this empty list with the caller's list, which is also handed to
     * super, so getData and both click handlers read and write the caller's list.
     */
    public List<MultiItemEntity> mData = new ArrayList<>();
    public HabitChooseLSReceiveAdapter(List<MultiItemEntity> data) {
        super(data);
        this.mData = data;
        // Registers one layout per item type; every item must report TYPE_HEADER or TYPE_DATA, and
        // convert casts it to the header or body class on that basis.
        addItemType(TYPE_HEADER, R.layout.item_baby_treasure_choose_ls_receiver_header);
        addItemType(TYPE_DATA, R.layout.item_baby_treasure_choose_ls_receiver_body);
    }

    @Override
    public List<MultiItemEntity> getData() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()){
            case TYPE_HEADER:
                BabyTreasureChooseLSReceiveHeader  header = (BabyTreasureChooseLSReceiveHeader) item;
                holder.setText(R.id.tv_class_name, header.getClassName());
                // The arrow points down while the class is expanded and right while collapsed, and
                // it is hidden for a class with no students since there is nothing to expand.
                holder.setImageResource(R.id.iv_flag, header.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                holder.setVisible(R.id.iv_flag, header.getSubItems() != null && !header.getSubItems().isEmpty());
                holder.setChecked(R.id.cb_checked, header.isChecked());
                // The tapped class flips between all selected and all cleared, using its header
                // flag as the current state, and every other class with students is cleared.
                // Example: A is checked with 3 students and B is unchecked with 2 students
                // checked; tapping B checks B and its 2 students and clears A and its 3.
                holder.getView(R.id.cb_checked).setOnClickListener((v)->{
                    for (int i = 0; i < mData.size(); i++) {
                        if(mData.get(i).getItemType() == TYPE_HEADER){
                            BabyTreasureChooseLSReceiveHeader  header1 = (BabyTreasureChooseLSReceiveHeader)mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> subItems = header1.getSubItems();

                            // The tapped header is found by class id rather than by object
                            // identity.
                            if(header1.getClassId() == header.getClassId()){
                                // An empty class cannot be selected: only a toast saying the class
                                // has no students is shown, while the loop still clears the other
                                // classes.
                                if(subItems == null || subItems.isEmpty()){
                                    ToastUtils.show(mContext, "该班级暂无学生");
                                }else {
                                    boolean checked = header1.isChecked();
                                    for (int j = 0; j < subItems.size(); j++) {
                                        BabyTreasureChooseLSReceiveBody subItem = subItems.get(j);
                                        subItem.setChecked(!checked);
                                        subItems.set(j, subItem);
                                    }

                                    header1.setChecked(!checked);
                                    header1.setSubItems(subItems);
                                }
                            }else {
                                if(subItems != null && !subItems.isEmpty()){
                                    for (int j = 0; j < subItems.size(); j++) {
                                        BabyTreasureChooseLSReceiveBody subItem = header1.getSubItem(j);
                                        subItem.setChecked(false);
                                    }
                                    header1.setChecked(false);
                                    header1.setSubItems(subItems);
                                }
                            }

                            mData.set(i, header1);
                        }

                    }
                    // Rebinds all rows, which also resets the tapped CheckBox to the header's
                    // stored flag, for example back to unchecked for an empty class.
                    notifyDataSetChanged();
                });

                // Reads getAdapterPosition at click time instead of capturing a position at bind
                // time, because expanding or collapsing other classes shifts rows after this one
                // was bound.
                holder.getView(R.id.ll_expand).setOnClickListener((v -> {
                    if (header.isExpanded()) {
                        collapse(holder.getAdapterPosition());
                    } else {
                        expand(holder.getAdapterPosition());
                    }
                }));
                break;

            case TYPE_DATA:
                BabyTreasureChooseLSReceiveBody body = (BabyTreasureChooseLSReceiveBody) item;
                ImageLoader.getInstance().displayImage(body.getImgUrl(), (CircularImage)holder.getView(R.id.img_headpic), AppContext.appContext.getOptions(1));
                holder.setText(R.id.tv_name, body.getName());
                CheckBox  checkBox = holder.getView(R.id.cb_checked);

                // setCompoundDrawables draws with whatever bounds are already set, so both icons
                // get explicit bounds, both taken from the checked icon's minimum size.
                Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
                drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable1 = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkoff);
                drawable1.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                if(body.isChecked())
                    checkBox.setCompoundDrawables(drawable, null, null, null);
                else
                    checkBox.setCompoundDrawables(drawable1, null, null, null);

                // Every child with the same id is toggled, and unchecking it also clears its class
                // header flag; checking a child never sets the header. selectPosition records the
                // list index of the header holding the last match.
                holder.itemView.setOnClickListener((v)->{
                    int selectPosition = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if(mData.get(i).getItemType() == TYPE_HEADER){
                            BabyTreasureChooseLSReceiveHeader  header1 = (BabyTreasureChooseLSReceiveHeader)mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> subItems = header1.getSubItems();
                            if(subItems == null || subItems.isEmpty())
                                continue;
                            for (int j = 0; j < subItems.size(); j++) {
                                BabyTreasureChooseLSReceiveBody subItem = subItems.get(j);
                                if(subItem.getId() == body.getId()){
                                    subItem.setChecked(!subItem.isChecked());
                                    if(!subItem.isChecked())
                                        header1.setChecked(false);
                                    selectPosition = i;
                                }
                                subItems.set(j, subItem);
                            }
                            header1.setSubItems(subItems);
                        }
                    }

                    // only one class may hold selected children at a time
                    for (int i = 0; i < mData.size(); i++) {
                        if(mData.get(i).getItemType() == TYPE_HEADER){
                            BabyTreasureChooseLSReceiveHeader  header1 = (BabyTreasureChooseLSReceiveHeader)mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> subItems = header1.getSubItems();
                            // Every class except the one at selectPosition is cleared. If no child
                            // matched, selectPosition stays -1 and all classes are cleared; if the
                            // match sits under the header at index 4, the headers at indexes 0 and
                            // 7 lose all their selections.
                            if(subItems != null && !subItems.isEmpty() && i != selectPosition){
                                for (int j = 0; j < subItems.size(); j++) {
                                    BabyTreasureChooseLSReceiveBody subItem = subItems.get(j);

                                    subItem.setChecked(false);
                                }

                                header1.setChecked(false);
                                header1.setSubItems(subItems);
                            }
                            mData.set(i, header1);
                        }
                    }

                    notifyDataSetChanged();

                });
                break;
            default:

                break;
        }
    }
}
