/*
 * Row entity that pairs one entry of a custom list with a selected flag, both public and mutable,
 * and reports row type 17 to a multi-item adapter.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItemShow7 implements MultiItemEntity {

    public CustomListBean.DataBean mDataBean;
    public boolean isSelecter;

    public CustomTableItemShow7(CustomListBean.DataBean dataBean, boolean isSelecter) {
        mDataBean = dataBean;
        this.isSelecter = isSelecter;
    }

    @Override
    public int getItemType() {
        return 17;
    }
}
