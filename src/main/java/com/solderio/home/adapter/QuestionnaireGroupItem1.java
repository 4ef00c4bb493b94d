/*
 * Wraps one project bean as a flat multi-item row that reports view type 1, with no children or
 * nesting level of its own.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem1 implements MultiItemEntity {
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    public QuestionnaireGroupItem1(AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
