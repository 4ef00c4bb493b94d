/*
 * Third-level entry, with item type and level 2, wrapping a single UserListBean; it can hold
 * ApproveContactGroupItem3 children.
 */
package com.solderio.home.contactgroup;

import com.solderio.home.adapter.ApproveContactGroupItem3;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 教职工
 */
public class ContactGroupItem2 extends
        AbstractExpandableItem<ApproveContactGroupItem3> implements
        MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }

    public UserListBean mBean;

    public ContactGroupItem2(UserListBean bean) {
        mBean = bean;
    }

    @Override
    public int getLevel() {
        return 2;
    }

}
