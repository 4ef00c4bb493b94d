/*
 * Wraps one SubItemsBean as a multi-type list adapter row reporting view type 4, the highest among
 * this package's row classes.
 */
package com.solderio.home.shengou;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShenGouContentHas1Item2Button implements MultiItemEntity {
    public SubItemsBean mSubItemsBean1;

    public ShenGouContentHas1Item2Button(SubItemsBean subItemsBean1) {
        mSubItemsBean1 = subItemsBean1;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
