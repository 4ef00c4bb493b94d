/*
 * Top-level expandable row, view type 0 at level 0, wrapping one sub-project bean; its children
 * are QuestionnaireGroupItem0Item0 rows, which sit one level deeper at level 1.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem0Item0Item0 extends AbstractExpandableItem<QuestionnaireGroupItem0Item0> implements MultiItemEntity {
    public SubProjectListBean mSubProjectListBean;

    @Override
    public int getItemType() {
        return 0;
    }

    public QuestionnaireGroupItem0Item0Item0(SubProjectListBean subProjectListBean) {
        this.mSubProjectListBean = subProjectListBean;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
