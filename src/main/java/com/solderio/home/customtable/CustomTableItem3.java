/*
 * Expandable row for one evaluation level bean, with CustomTableItem4 options as children. The
 * adapter shows a header when it has children and a checkable option otherwise. Its item type is 3
 * and getLevel returns 0.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem3 extends AbstractExpandableItem<CustomTableItem4> implements MultiItemEntity {
    public GetBabyEvaluationByBidBean.DataBean.LevelListBean mBean;
    public int mPostion;
    /**
     * The tag stays null until setMtag is called, unlike CustomTableItem4, which starts with an
     * empty string.
     */
    public String mtag;

    public CustomTableItem3(GetBabyEvaluationByBidBean.DataBean.LevelListBean mBean, int Postion){
        this.mBean=mBean;
        this.mPostion=Postion;

    }
    public void setMtag(String mtag) {
        this.mtag = mtag;
    }
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_3;
    }

    @Override
    public int getLevel() {
        return CustomTableAdapter.TYPE_LEVEL_0;
    }
}
