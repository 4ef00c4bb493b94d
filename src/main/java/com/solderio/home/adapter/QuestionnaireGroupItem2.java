/*
 * Wraps one ReceiverNewBeanToal as a flat multi-item row of view type 2, with no children or
 * nesting level.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionnaireGroupItem2 implements MultiItemEntity {
    public ReceiverNewBeanToal mReceiverNewBeanToal;

    public QuestionnaireGroupItem2(ReceiverNewBeanToal receiverNewBeanToal) {
        this.mReceiverNewBeanToal = receiverNewBeanToal;
    }

    @Override
    public int getItemType() {
        return 2;

    }
}
