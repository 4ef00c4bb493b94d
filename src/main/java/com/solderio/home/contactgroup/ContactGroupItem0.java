/*
 * Top-level entry of the expandable contact tree, with item type and level 0, wrapping a
 * GroupsBean that has ContactGroupItem1 children beneath it.
 */
package com.solderio.home.contactgroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 年级组
 */
public class ContactGroupItem0 extends AbstractExpandableItem<ContactGroupItem1>
        implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    public GroupsBean mBean;

    public ContactGroupItem0(GroupsBean bean) {
        mBean = bean;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
