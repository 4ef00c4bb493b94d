/*
 * Child row under a SubTitleItem0, wrapping one AccountZiBean and a position, and reporting item
 * type 1.
 */
package com.solderio.home.account;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem1  implements MultiItemEntity{
    public AccountZiBean mBean;
    public int mPostion;
    public SubTitleItem1(AccountZiBean account,int postion) {
        mBean = account;
        mPostion = postion;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
