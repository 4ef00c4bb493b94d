/*
 * Row carrying only a tip string, reported as item type 2 to set it apart from the account rows.
 */
package com.solderio.home.account;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem2 implements MultiItemEntity {
    public String tip;

    public SubTitleItem2(String tip) {
        this.tip = tip;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
