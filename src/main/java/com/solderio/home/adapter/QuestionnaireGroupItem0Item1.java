/*
 * Leaf row of view type 2 that carries the option list for one relation within one project. It is
 * the declared child type of QuestionnaireGroupItem0Item0, QuestionnaireGroupItem0Item0chushi and
 * QuestionnaireGroupItem1Item2.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.OptionBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem0Item1 implements MultiItemEntity {

    public List<OptionBean> optionList;
    public AssessDetailBean.DataBean.RelationListBean mRelationListBean;
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean;

    /**
     * The third parameter is a whole relation bean, and it is stored as mRelationListBean.
     */
    public QuestionnaireGroupItem0Item1(AssessDetailBean.DataBean.ProjectListBean projectListBean,
                                        List<OptionBean> optionList, AssessDetailBean.DataBean.RelationListBean assessRelationId) {
        this.optionList = optionList;
        this.mRelationListBean = assessRelationId;
        this.mProjectListBean = projectListBean;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
