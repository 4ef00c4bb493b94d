/*
 * Member row that wraps a ReceiverNewBeanItem2 from a ReceiverNewBeanToal subgroup and sits under
 * ApproveContactGroupItem1New. ApproveContactGroupAdapterNew draws its name, avatar and check icon
 * in the type 2 branch. It reports type and level 2.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem2New extends AbstractExpandableItem<ApproveContactGroupItem3> implements MultiItemEntity {
    public ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2;

    public ApproveContactGroupItem2New(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2) {
        this.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
