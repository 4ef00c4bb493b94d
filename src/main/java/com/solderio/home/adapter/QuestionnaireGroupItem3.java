/*
 * Wraps one project bean as a flat multi-item row that reports view type 3, with no children or
 * nesting level.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem3 implements MultiItemEntity {
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    public QuestionnaireGroupItem3(AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
