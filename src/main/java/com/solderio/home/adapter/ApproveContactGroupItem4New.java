/*
 * Top-level group row that wraps a ReceiverNewBeanToal2, with ApproveContactGroupItem42New
 * children. It reports type and level 4, so ApproveContactGroupAdapterNew binds it with the same
 * header layout as type 0.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem4New extends AbstractExpandableItem<ApproveContactGroupItem42New> implements MultiItemEntity {
    public ReceiverNewBeanToal2 mReceiverNewBeanItem;

    public ApproveContactGroupItem4New(ReceiverNewBeanToal2 mReceiverNewBeanItem) {
        this.mReceiverNewBeanItem = mReceiverNewBeanItem;
    }


    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 4;
    }
}
