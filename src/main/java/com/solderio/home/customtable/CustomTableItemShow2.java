/*
 * Expandable row entity that wraps one innermost evaluation item together with its sibling list, a
 * shared list of result rows, a position and a mode flag; it reports row type 12 and can hold
 * CustomTableItem3 children through its expandable base class.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomTableItemShow2 extends AbstractExpandableItem<CustomTableItem3> implements MultiItemEntity {

    /**
     * TODO 数据实体 成长评价表子项子项
     */
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean;

    /**
     * TODO 数据实体 等级列表
     */
    public List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> mListBean;
    /**
     * TODO 是选中还是查看item
     */
    public int mType;

    public ArrayList<MultiItemEntity> resCheck;
    /**
     * Unlike the two outer row classes, this field has no default; it always holds the position
     * passed in.
     */
    public int mPostion;

    /**
     * TODO 构造方法初始化数据
     *
     * @param bean 数据实体 成长评价表子项子项
     * @param type 是选中还是查看item
     */
    public CustomTableItemShow2(GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean bean,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> listBean,
                                ArrayList<MultiItemEntity> resCheck, int postion, int type) {
        mBean = bean;
        mListBean = listBean;
        this.resCheck = resCheck;
        this.mPostion = postion;
        this.mType = type;
    }

    /**
     * TODO item状态 成长评价表-子标题-子标题
     *
     * @return status
     */
    @Override
    public int getItemType() {
        // 12 sets this row apart from types 10 and 11 of the outer depths.
        return 12;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
