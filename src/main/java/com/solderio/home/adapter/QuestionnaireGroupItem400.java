/*
 * Leaf row of view type 2 for one relation and one option within a sub-project, and the declared
 * child of both QuestionnaireGroupItem40 and QuestionnaireGroupItem42. It keeps the single
 * relation and option alongside the lists they belong to, plus an option-and-relation pair and its
 * list.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.OptionAndRelation;
import com.solderio.home.bean.OptionBean;
import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem400 implements MultiItemEntity {

    public List<AssessDetailBean.DataBean.RelationListBean> mRelationList4;
    public AssessDetailBean.DataBean.RelationListBean mRelationBean;
    public SubProjectListBean subProjectListBean;
    public List<OptionBean> mOptionList;
    public OptionBean mOptionBean;
    public List<OptionAndRelation> OptionAndRelationList;
    public OptionAndRelation mOptionAndRelation;

    public QuestionnaireGroupItem400(SubProjectListBean subProjectListBean, List<AssessDetailBean.DataBean.RelationListBean> relationList4,
                                     AssessDetailBean.DataBean.RelationListBean relationList, List<OptionBean> optionList,
                                     OptionBean optionBean, List<OptionAndRelation> optionAndRelationList, OptionAndRelation optionAndRelation) {
        // The parameter named relationList is a single relation bean and goes into mRelationBean,
        // while relationList4 is the list stored in mRelationList4. Every field is set as passed,
        // with no null checks.
        this.mRelationBean = relationList;
        this.mRelationList4 = relationList4;
        this.mOptionList = optionList;
        this.mOptionBean = optionBean;
        this.subProjectListBean = subProjectListBean;
        OptionAndRelationList = optionAndRelationList;
        mOptionAndRelation = optionAndRelation;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
