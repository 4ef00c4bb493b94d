/*
 * Expandable row that holds only a title over ApproveContactItem2 children. It reports type and
 * level 3, which keeps it apart from the type 1 groups that hold the same child class.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactItemCY extends AbstractExpandableItem<ApproveContactItem2> implements MultiItemEntity {
    public String title;

    public ApproveContactItemCY(String title) {
        this.title = title;
    }


    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
