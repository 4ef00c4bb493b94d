/*
 * Selectable list row wrapping a CustomListBean entry. Its isSelecter flag, not the bean's own,
 * decides which title block the adapter shows.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem7 implements MultiItemEntity {
    public CustomListBean.DataBean mDataBean;
    public boolean isSelecter;

    public CustomTableItem7(CustomListBean.DataBean mDataBean,boolean isSelecter){
        this.mDataBean=mDataBean;
        this.isSelecter=isSelecter;

    }

    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_7;
    }
}
