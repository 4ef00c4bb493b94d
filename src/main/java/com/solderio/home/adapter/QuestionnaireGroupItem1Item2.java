/*
 * Top-level expandable row, view type 0 at level 0, that wraps one ReceiverNewBeanToal. Its
 * declared children are QuestionnaireGroupItem0Item1 option rows; the constructor takes none of
 * them, so they are added through the sub-item list that AbstractExpandableItem provides.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem1Item2 extends AbstractExpandableItem<QuestionnaireGroupItem0Item1> implements MultiItemEntity {
    public ReceiverNewBeanToal mReceiverNewBeanToal;

    public QuestionnaireGroupItem1Item2(ReceiverNewBeanToal receiverNewBeanToal) {
        this.mReceiverNewBeanToal = receiverNewBeanToal;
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
