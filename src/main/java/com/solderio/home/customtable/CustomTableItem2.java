/*
 * Expandable row wrapping the deepest project item bean and an index, with CustomTableItem3
 * children. The adapter shows its index and its name with the target in brackets, and hides the
 * second title. Both its item type and its level are 2.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem2 extends AbstractExpandableItem<CustomTableItem3> implements MultiItemEntity {
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean;
    public int mPostion;
    public CustomTableItem2(GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean, int Postion){
        this.mBean=mBean;
        this.mPostion=Postion;
    }
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_2;
    }

    @Override
    public int getLevel() {
        return CustomTableAdapter.TYPE_LEVEL_2;
    }
}
