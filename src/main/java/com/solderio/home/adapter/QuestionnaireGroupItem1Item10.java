/*
 * Top-level expandable row, view type 0 at level 0, that holds one relation together with the
 * options offered for it; its children are QuestionnaireGroupItem1Item1 rows.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.OptionBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionnaireGroupItem1Item10 extends AbstractExpandableItem<QuestionnaireGroupItem1Item1> implements MultiItemEntity {

    public List<OptionBean> optionListBean;
    public AssessDetailBean.DataBean.RelationListBean mRelationListBean;

    public QuestionnaireGroupItem1Item10(List<OptionBean> optionListBean, AssessDetailBean.DataBean.RelationListBean relationListBean) {
        this.optionListBean = optionListBean;
        this.mRelationListBean = relationListBean;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as an outermost row, so it is not nested under another expandable item.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
