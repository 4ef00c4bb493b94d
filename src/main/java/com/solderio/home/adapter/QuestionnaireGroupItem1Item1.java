/*
 * Leaf row of view type 1 and the declared child of QuestionnaireGroupItem1Item10. It holds either
 * an option with its relation, or an option-and-relation pair with its list.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.OptionAndRelation;
import com.solderio.home.bean.OptionBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem1Item1 implements MultiItemEntity {

    public OptionBean optionListBean;
    public AssessDetailBean.DataBean.RelationListBean mRelationListBean;
    public OptionAndRelation mOptionAndRelation;
    public List<OptionAndRelation> optionAndRelations;

    /**
     * Each constructor fills only its own pair of fields and leaves the other two null, so code
     * reading this row must check which form it was built with.
     */
    public QuestionnaireGroupItem1Item1(OptionBean optionListBean, AssessDetailBean.DataBean.RelationListBean relationListBean) {
        this.optionListBean = optionListBean;
        this.mRelationListBean = relationListBean;
    }

    public QuestionnaireGroupItem1Item1(OptionAndRelation optionAndRelation, List<OptionAndRelation> optionAndRelations) {
        this.mOptionAndRelation = optionAndRelation;
        this.optionAndRelations = optionAndRelations;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
