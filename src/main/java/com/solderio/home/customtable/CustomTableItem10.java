/*
 * Submit-button row whose isShow flag, fixed at construction, decides whether the button is
 * visible.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem10 implements MultiItemEntity {
    public boolean isShow;
    public CustomTableItem10(boolean isShow){
        this.isShow=isShow;
    }

    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_10;
    }
}
