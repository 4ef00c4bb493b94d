/*
 * Expandable row wrapping a project sub-item bean and an index, with CustomTableItem3 children.
 * The adapter shows it like level 0 in the level-1 layout, with item type 1 and level 2.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem1 extends AbstractExpandableItem<CustomTableItem3> implements MultiItemEntity {
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mListBean;
    public int mPostion;

    public CustomTableItem1(GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mListBean,int mPostion){
        this.mListBean=mListBean;
        this.mPostion=mPostion;

    }
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return CustomTableAdapter.TYPE_LEVEL_2;
    }
}
