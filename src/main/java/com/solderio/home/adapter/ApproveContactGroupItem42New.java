/*
 * Entry row that wraps a ReceiverNewBeanToal2.ReceiverNewBeanItem1 under an
 * ApproveContactGroupItem4New header. It reports type and level 5, matching TYPE_LEVEL_42, so the
 * adapter draws it with the member layout and loads an avatar only for studentId entries.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem42New extends AbstractExpandableItem<ApproveContactGroupItem3> implements MultiItemEntity {
    public ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1;

    public ApproveContactGroupItem42New(ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1) {
        this.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
    }


    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public int getLevel() {
        return 5;
    }
}
