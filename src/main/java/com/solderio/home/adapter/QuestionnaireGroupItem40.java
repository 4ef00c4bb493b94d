/*
 * Middle-level expandable row, view type 1 at level 1, that pairs one sub-project with its
 * relation list and sits under QuestionnaireGroupItem4. Its children are QuestionnaireGroupItem400
 * leaves, the same child type that QuestionnaireGroupItem42 uses one level higher.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem40 extends AbstractExpandableItem<QuestionnaireGroupItem400> implements MultiItemEntity {
    public SubProjectListBean mSubProjectListBean;
    public List<AssessDetailBean.DataBean.RelationListBean> mRelationList;

    public QuestionnaireGroupItem40(SubProjectListBean subProjectListBean, List<AssessDetailBean.DataBean.RelationListBean> relationList) {
        this.mSubProjectListBean = subProjectListBean;
        this.mRelationList = relationList;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
