/*
 * Binds a flat list of class headers, showing each class name and its checked flag in a checkbox.
 * No click handling is attached here, so a change to the checked state must be made on the item
 * and the row bound again to appear.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BabyTreasureChooseNJZZReceiveAdapter extends BaseQuickAdapter<BabyTreasureChooseLSReceiveHeader, BaseViewHolder> {
    public BabyTreasureChooseNJZZReceiveAdapter(List<BabyTreasureChooseLSReceiveHeader> data) {
        super(R.layout.item_baby_treasure_choose_njzz_receiver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyTreasureChooseLSReceiveHeader item) {
        // This reads the same flag that the expandable adapter toggles, so the same header objects
        // show the same state in both lists.
        helper.setChecked(R.id.cb_checked,item.isChecked());
        helper.setText(R.id.tv_class_name,item.getClassName());
    }
}
