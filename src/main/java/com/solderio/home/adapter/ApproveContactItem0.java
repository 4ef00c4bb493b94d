package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top level of the approver picker (ApproveContactAdapter): a section title whose sub-items are the
 * ApproveContactItem1 groups under it.
 */
public class ApproveContactItem0 extends AbstractExpandableItem<ApproveContactItem1> implements MultiItemEntity {
    public String title;

    public ApproveContactItem0(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return ApproveContactAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
