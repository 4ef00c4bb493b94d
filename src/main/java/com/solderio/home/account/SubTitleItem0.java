/*
 * Expandable row for a multi-type list adapter, wrapping one AccountBean and its position; its
 * expandable children are SubTitleItem1 rows.
 */
package com.solderio.home.account;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem0  extends AbstractExpandableItem<SubTitleItem1> implements MultiItemEntity{
    public AccountBean mBean;
    public int mPostion;

    public SubTitleItem0(AccountBean account, int position) {
        mBean = account;
        mPostion = position;
    }

    @Override
    public int getItemType() {
        // Type 0 sets this apart from SubTitleItem1's 1 and SubTitleItem2's 2.
        return 0;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
