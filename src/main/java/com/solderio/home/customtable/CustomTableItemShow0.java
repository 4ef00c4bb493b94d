/*
 * Row entity that wraps one top-depth evaluation project together with its sibling list, a shared
 * list of result rows, a position and a mode flag, and reports row type 10 to a multi-item
 * adapter.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomTableItemShow0 implements MultiItemEntity {

    /**
     * TODO 数据实体 成长评价表父项
     */
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean mBean;

    /**
     * TODO 是选中还是查看item
     */
    public int mType;

    /**
     * TODO 数据实体 等级列表
     */
    public List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mListBean;

    public ArrayList<MultiItemEntity> resCheck;
    /**
     * The default of 1 is replaced by the position that every construction passes in.
     */
    public int mPostion = 1;

    /**
     * TODO 构造方法初始化数据
     *
     * @param bean 数据实体 成长评价表父项
     * @param type 是选中还是查看item
     */
    public CustomTableItemShow0(GetBabyEvaluationByBidBean.DataBean.ProjectListBean bean,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> listBean,
                                ArrayList<MultiItemEntity> resCheck, int postion, int type) {
        mBean = bean;
        mListBean = listBean;
        this.mPostion = postion;
        this.mType = type;
        this.resCheck = resCheck;
    }

    /**
     * TODO item状态 成长评价表-父标题
     *
     * @return status
     */
    @Override
    public int getItemType() {
        // Fixed at 10; an adapter must pair 10 with a layout to draw this row.
        return 10;
    }
}
