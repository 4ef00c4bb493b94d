/*
 * Second-level row that wraps a ReceiverNewBeanToal.ReceiverNewBeanItem1.
 * ApproveContactGroupAdapterNew shows its name and selection flag, and hides the expand arrow when
 * the bean's member list is null or empty. Its children are ApproveContactGroupItem2New rows, and
 * it reports type and level 1.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ApproveContactGroupItem1New extends AbstractExpandableItem<ApproveContactGroupItem2New> implements MultiItemEntity {
    public ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1;

    public ApproveContactGroupItem1New(ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1) {
        this.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
    }

    /**
     * These overrides only pass through to the base class and change no behaviour.
     */
    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public List<ApproveContactGroupItem2New> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
