/*
 * Wraps one project bean as a flat multi-item row that reports view type 4, which selects
 * whichever layout the owning adapter registered for that type.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem04 implements MultiItemEntity {
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    public QuestionnaireGroupItem04(AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
