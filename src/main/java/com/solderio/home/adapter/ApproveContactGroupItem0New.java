/*
 * Top-level group row that wraps a ReceiverNewBeanToal for ApproveContactGroupAdapterNew, which
 * reads the bean's name and selection flag. Its children are ApproveContactGroupItem1New rows, and
 * it reports view type and level 0.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.ReceiverNewBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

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

    //按绑定的数据查找第二级子项
    public ApproveContactGroupItem1New findSubItem(ReceiverNewBeanToal.ReceiverNewBeanItem1 item1) {
        // Scans the children from index 0 until getSubItem returns null, so a row with no children
        // returns null at once. Beans are compared by reference, so an equal but distinct
        // ReceiverNewBeanItem1 object is not found.
        for (int k = 0; getSubItem(k) != null; k++) {
            if (getSubItem(k).mReceiverNewBeanItem1 == item1) {
                return getSubItem(k);
            }
        }
        return null;
    }
}
