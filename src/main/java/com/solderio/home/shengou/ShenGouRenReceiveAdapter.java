/*
 * Shows people grouped under role headers as an expandable list, in which tapping a person toggles
 * them and unchecks everyone else. Header rows open and close their group through the base
 * adapter's expand and collapse. A tap on a body row rewrites the checked flags in the sub-item
 * lists of every header in mData and then redraws the whole list. ShenGouRenActivity reads the
 * result by scanning getData, which returns the list passed to the constructor.
 */
package com.solderio.home.shengou;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 人员
 */

public class ShenGouRenReceiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_HEADER = 0; //header
    public static final int TYPE_DATA = 1;//data
    /**
     * Holds the constructor's list; getData returns this field, and the click handler below scans
     * it.
     */
    public List<MultiItemEntity> mData = new ArrayList<>();

    public ShenGouRenReceiveAdapter(List<MultiItemEntity> data) {
        super(data);
        this.mData = data;
        addItemType(TYPE_HEADER, R.layout.item_baby_treasure_choose_ls_receiver_header2);
        addItemType(TYPE_DATA, R.layout.item_baby_treasure_choose_ls_receiver_body);


    }

    @Override
    public List<MultiItemEntity> getData() {
        return mData;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity entity) {
        // The branch is chosen by the entity's own type rather than the holder's view type.
        int itemViewType = entity.getItemType();
        switch (itemViewType) {
            case TYPE_HEADER:
                final BabyTreasureChooseLSReceiveHeader item = (BabyTreasureChooseLSReceiveHeader) entity;
                holder.setText(R.id.tv_class_name, item.getClassName());
                holder.setImageResource(R.id.iv_flag, item.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);
                // The arrow is hidden for a role with no people, so such a header shows no expand
                // hint.
                holder.setVisible(R.id.iv_flag, item.getSubItems() == null || item.getSubItems().isEmpty() ? false : true);
                // The holder's current adapter position is read on each click, so the position
                // stays correct after rows above have been inserted or removed by expand or
                // collapse.
                holder.getView(R.id.ll_expand).setOnClickListener(v -> {
                    if (item.isExpanded()) {
                        collapse(holder.getAdapterPosition());
                    } else {
                        expand(holder.getAdapterPosition());
                    }
                });


                break;
            case TYPE_DATA:

                final BabyTreasureChooseLSReceiveBody mBabyTreasureChooseLSReceiveBody = (BabyTreasureChooseLSReceiveBody) entity;
                ImageLoader.getInstance().displayImage(mBabyTreasureChooseLSReceiveBody.getImgUrl(), (CircularImage) holder.getView(R.id.img_headpic),
                        AppContext.appContext.getOptions(1));
                holder.setText(R.id.tv_name, mBabyTreasureChooseLSReceiveBody.getName());
                CheckBox cb_checked = (CheckBox) holder.getView(R.id.cb_checked);
                // setCompoundDrawables draws nothing unless bounds are set. checkOff is sized with
                // checkOn's minimum width and height so that both states occupy the same box.
                Drawable checkOn = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
                checkOn.setBounds(0, 0, checkOn.getMinimumWidth(), checkOn.getMinimumHeight());
                Drawable checkOff = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkoff);
                checkOff.setBounds(0, 0, checkOn.getMinimumWidth(), checkOn.getMinimumHeight());

                if (mBabyTreasureChooseLSReceiveBody.isChecked()) {
                    // 设置CheckBox选中状态时的图片
                    cb_checked.setCompoundDrawables(checkOn, null, null, null);
                } else {
                    cb_checked.setCompoundDrawables(checkOff, null, null, null);
                }

                // The first pass toggles every body whose id matches the tapped one, unchecks all
                // other bodies, and records the index of the last header that held a match. The
                // second pass unchecks all bodies under every other header. For example, if user 7
                // appears under headers at indexes 0 and 3, both copies toggle, position becomes
                // 3, and the copy under header 0 is cleared again. Tapping a checked person
                // therefore leaves nobody checked.
                holder.itemView.setOnClickListener(v -> {
                    int position = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItemType() == TYPE_HEADER) {
                            BabyTreasureChooseLSReceiveHeader mBabyTreasureChooseLSReceiveHeader = (BabyTreasureChooseLSReceiveHeader) mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> subItems = mBabyTreasureChooseLSReceiveHeader.getSubItems();
                            if (subItems != null && !subItems.isEmpty()) {

                                for (int j = 0; j < subItems.size(); j++) {
                                    BabyTreasureChooseLSReceiveBody mBabyTreasureChooseLSReceiveBody1 = subItems.get(j);

                                    if (mBabyTreasureChooseLSReceiveBody1.getId() == mBabyTreasureChooseLSReceiveBody.getId()) {
                                        mBabyTreasureChooseLSReceiveBody1.setChecked(!mBabyTreasureChooseLSReceiveBody1.isChecked());
                                        position = i;
                                    } else {
                                        mBabyTreasureChooseLSReceiveBody1.setChecked(false);

                                    }
                                    subItems.set(j, mBabyTreasureChooseLSReceiveBody1);
                                }
                                mBabyTreasureChooseLSReceiveHeader.setSubItems(subItems);


                            }


                        }
                    }

                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItemType() == TYPE_HEADER) {
                            BabyTreasureChooseLSReceiveHeader mBabyTreasureChooseLSReceiveHeader = (BabyTreasureChooseLSReceiveHeader) mData.get(i);
                            List<BabyTreasureChooseLSReceiveBody> subItems = mBabyTreasureChooseLSReceiveHeader.getSubItems();
                            if (subItems != null && !subItems.isEmpty()) {
                                if (i != position) {
                                    for (int j = 0; j < subItems.size(); j++) {
                                        BabyTreasureChooseLSReceiveBody mBabyTreasureChooseLSReceiveBody1 = subItems.get(j);
                                        if (i != position) {
                                            mBabyTreasureChooseLSReceiveBody1.setChecked(false);
                                        }
                                    }
                                    mBabyTreasureChooseLSReceiveHeader.setSubItems(subItems);
                                }

                            }

                            mData.set(i,mBabyTreasureChooseLSReceiveHeader);
                        }
                    }

                    // Flags may have changed in rows anywhere in the list, so the whole list is
                    // redrawn rather than a single row.
                    notifyDataSetChanged();

                });

                break;
        }
    }

}
