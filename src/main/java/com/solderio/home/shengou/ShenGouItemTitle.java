/*
 * Wraps one SubItemsBean as the multi-type list adapter row of view type 0, the lowest type among
 * this package's row classes.
 */
package com.solderio.home.shengou;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShenGouItemTitle implements MultiItemEntity {
    public SubItemsBean mSubItemsBean;

    public ShenGouItemTitle(SubItemsBean subItemsBean) {
        mSubItemsBean = subItemsBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
