/*
 * Wraps one project bean as a flat multi-item row; returning view type 0 is what selects its
 * layout in a BaseMultiItemQuickAdapter.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem0 implements MultiItemEntity {
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    public QuestionnaireGroupItem0(AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
