/*
 * Expandable row of view type 1 at nesting level 1 that wraps one sub-project bean; its children,
 * QuestionnaireGroupItem0Item1 rows, are held in the sub-item list that AbstractExpandableItem
 * provides.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem0Item0 extends AbstractExpandableItem<QuestionnaireGroupItem0Item1> implements MultiItemEntity {
    public SubProjectListBean mSubProjectListBean;

    @Override
    public int getItemType() {
        return 1;
    }

    public QuestionnaireGroupItem0Item0(SubProjectListBean subProjectListBean) {
        this.mSubProjectListBean = subProjectListBean;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
