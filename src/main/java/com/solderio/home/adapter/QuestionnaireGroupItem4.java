/*
 * Top-level expandable row, view type 0 at level 0, wrapping one sub-project bean; its children
 * are QuestionnaireGroupItem40 rows at level 1, which in turn hold QuestionnaireGroupItem400
 * leaves.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.SubProjectListBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem4 extends AbstractExpandableItem<QuestionnaireGroupItem40> implements MultiItemEntity {
    public SubProjectListBean mSubProjectListBean;

    public QuestionnaireGroupItem4(SubProjectListBean subProjectListBean) {
        this.mSubProjectListBean = subProjectListBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
