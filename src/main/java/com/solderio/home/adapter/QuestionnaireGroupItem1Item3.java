/*
 * Row data for QuestionnaireDetailItem3Adapter: view type 0 matches that adapter's TYPE_LEVEL_0.
 * The adapter reads mRelationListBean to pick the row's saved text, and mRelationListBeanList to
 * spread each edit across every relation.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem1Item3 implements MultiItemEntity {

    public AssessDetailBean.DataBean.RelationListBean mRelationListBean;
    public List<AssessDetailBean.DataBean.RelationListBean> mRelationListBeanList;
    public int ProjectId;

    @Override
    public int getItemType() {
        return 0;
    }

    public QuestionnaireGroupItem1Item3(int ProjectId, AssessDetailBean.DataBean.RelationListBean relationListBean, List<AssessDetailBean.DataBean.RelationListBean> relationListBeanList) {
        this.ProjectId = ProjectId;
        this.mRelationListBean = relationListBean;
        this.mRelationListBeanList = relationListBeanList;
    }

}
