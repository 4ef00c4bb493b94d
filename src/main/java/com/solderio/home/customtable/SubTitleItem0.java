/*
 * Header item of type 0 carrying a subtitle data bean whose category is displayed, an index and a
 * check flag. It can hold SubTitleItem1 children for expansion and reports level 2.
 */
package com.solderio.home.customtable;

import com.solderio.home.bean.GetSubTitleListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem0 extends AbstractExpandableItem<SubTitleItem1> implements MultiItemEntity {

    public GetSubTitleListBean.DataBean mBean;
    public int mPostion;
    public boolean isCheck;

    public SubTitleItem0(GetSubTitleListBean.DataBean bean, int postion, boolean check) {
        this.mBean = bean;
        this.mPostion = postion;
        this.isCheck = check;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
