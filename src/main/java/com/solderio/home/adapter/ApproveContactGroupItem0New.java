package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level group wrapping a ReceiverNewBeanToal. Its type and level of 0 pick the group layout
 * and the first convert() case.
 */
public class ApproveContactGroupItem0New extends AbstractExpandableItem<ApproveContactGroupItem1New> implements MultiItemEntity {
    public ReceiverNewBeanToal mReceiverNewBeanToal;

    public ApproveContactGroupItem0New(ReceiverNewBeanToal mReceiverNewBeanToal) {
        this.mReceiverNewBeanToal = mReceiverNewBeanToal;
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
