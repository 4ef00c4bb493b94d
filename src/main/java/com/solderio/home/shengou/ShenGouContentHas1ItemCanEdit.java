/*
 * Wraps one SubItemsBean as a multi-type list adapter row of view type 3, which keeps it apart
 * from rows of types 0, 1, 2 and 4.
 */
package com.solderio.home.shengou;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShenGouContentHas1ItemCanEdit implements MultiItemEntity {
    public SubItemsBean mSubItemsBean1;

    public ShenGouContentHas1ItemCanEdit(SubItemsBean subItemsBean1) {
        mSubItemsBean1 = subItemsBean1;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
