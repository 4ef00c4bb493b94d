/*
 * Expandable top row wrapping a project bean and its display index, with CustomTableItem3 level
 * rows as children. The adapter shows its name, target and index, and its item type is 0 while
 * getLevel returns 2.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem0 extends AbstractExpandableItem<CustomTableItem3> implements MultiItemEntity {
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean mListBean;
    public int mPostion;

    public CustomTableItem0(GetBabyEvaluationByBidBean.DataBean.ProjectListBean mListBean,int mPostion){
        this.mListBean=mListBean;
        this.mPostion=mPostion;
    }

    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return CustomTableAdapter.TYPE_LEVEL_2;
    }
}
