/*
 * Expandable row of view type 1 at level 1 that wraps a whole project bean rather than a
 * sub-project; like QuestionnaireGroupItem0Item0, it takes QuestionnaireGroupItem0Item1 rows as
 * its children.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem0Item0chushi extends AbstractExpandableItem<QuestionnaireGroupItem0Item1> implements MultiItemEntity {
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    @Override
    public int getItemType() {
        return 1;
    }

    public QuestionnaireGroupItem0Item0chushi(AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
