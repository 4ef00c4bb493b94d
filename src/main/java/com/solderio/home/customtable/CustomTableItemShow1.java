/*
 * Expandable row entity that wraps one second-depth evaluation item together with its sibling
 * list, a shared list of result rows, a position and a mode flag; it reports row type 11 and can
 * hold CustomTableItem3 children through its expandable base class.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomTableItemShow1 extends AbstractExpandableItem<CustomTableItem3> implements MultiItemEntity {

    /**
     * TODO 数据实体 成长评价表子项
     */
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mBean;

    /**
     * TODO 数据实体 等级列表
     */
    public List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> mListBean;

    /**
     * TODO 是选中还是查看item
     */
    public int mType;


    public ArrayList<MultiItemEntity> resCheck;
    /**
     * The default of 1 is always replaced by the constructor's position.
     */
    public int mPostion = 1;

    public CustomTableItemShow1(GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX bean,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> listBean,
                                ArrayList<MultiItemEntity> resCheck, int postion, int type) {
        mBean = bean;
        mListBean = listBean;
        this.resCheck = resCheck;
        this.mPostion = postion;
        this.mType = type;
    }

    /**
     * TODO item状态 成长评价表-子标题
     *
     * @return status
     */
    @Override
    public int getItemType() {
        return 11;
    }

    @Override
    public int getLevel() {
        // Reports depth 2 to the library's expand and collapse handling, the same depth
        // CustomTableItemShow2 reports.
        return 2;
    }

}
