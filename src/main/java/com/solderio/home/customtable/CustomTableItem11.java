/*
 * Row with no data, reporting type 11, which the adapter binds as an empty placeholder.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem11 implements MultiItemEntity {
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_11;
    }
}
