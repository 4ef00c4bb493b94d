/*
 * Second-level entry of the expandable contact tree, with item type and level 1, wrapping a
 * SubGroupsBean and holding ContactGroupItem2 children. The overridden expand and sub-item methods
 * only call AbstractExpandableItem, so they behave exactly as the inherited ones.
 */
package com.solderio.home.contactgroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 年级级组
 */
public class ContactGroupItem1 extends AbstractExpandableItem<ContactGroupItem2>
        implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }

    public SubGroupsBean mBean;

    public ContactGroupItem1(SubGroupsBean bean) {
        mBean = bean;
    }

    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public List<ContactGroupItem2> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
