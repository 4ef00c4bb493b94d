/*
 * Pairs two SubItemsBean entries in one multi-type list adapter row of view type 1; the
 * constructor stores both as given, so either may be null.
 */
package com.solderio.home.shengou;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShenGouContentHas2Item implements MultiItemEntity {
    public SubItemsBean mSubItemsBean1;
    public SubItemsBean mSubItemsBean2;

    public ShenGouContentHas2Item(SubItemsBean subItemsBean1, SubItemsBean subItemsBean2) {
        mSubItemsBean1 = subItemsBean1;
        mSubItemsBean2 = subItemsBean2;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
