/*
 * Leaf option row under a level, wrapping its bean and an index. It is drawn as a checkable option
 * with item type 3's radio icons and reports type 4.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableItem4 implements MultiItemEntity {
    public GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean;
    public int mPostion;

    /**
     * Starts as an empty string, so reading it before setMtag never gives null.
     */
    public String mtag="";

    public CustomTableItem4(GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean, int Postion){
        this.mBean=mBean;
        this.mPostion=Postion;

    }
    public void setMtag(String mtag) {
        this.mtag = mtag;
    }
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_4;
    }


}
