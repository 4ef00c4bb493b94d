/*
 * Wraps one SubItemsBean as a multi-type list adapter row reporting view type 2, which no other
 * row class in this package uses.
 */
package com.solderio.home.shengou;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShenGouContentHas1Item implements MultiItemEntity {
    public SubItemsBean mSubItemsBean1;

    public ShenGouContentHas1Item(SubItemsBean subItemsBean1) {
        mSubItemsBean1 = subItemsBean1;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
