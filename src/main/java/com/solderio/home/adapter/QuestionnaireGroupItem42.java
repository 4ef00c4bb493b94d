/*
 * Top-level expandable row, view type 3 at level 0, pairing one sub-project with its relation
 * list. QuestionnaireGroupItem40 holds the same fields at level 1, but this row takes
 * QuestionnaireGroupItem400 leaves directly as children, with no middle level.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem42 extends AbstractExpandableItem<QuestionnaireGroupItem400> implements MultiItemEntity {
    public SubProjectListBean mSubProjectListBean;
    public List<AssessDetailBean.DataBean.RelationListBean> mRelationList;

    public QuestionnaireGroupItem42(SubProjectListBean subProjectListBean, List<AssessDetailBean.DataBean.RelationListBean> relationList) {
        this.mSubProjectListBean = subProjectListBean;
        this.mRelationList = relationList;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
