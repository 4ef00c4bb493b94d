/*
 * Second-level group row for the older contact list. It holds ApproveContactGroupItem2 children
 * plus an id, name, id tag and selection flag set by the caller, and it reports view type and
 * level 1.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ApproveContactGroupItem1 extends AbstractExpandableItem<ApproveContactGroupItem2> implements MultiItemEntity {
    public String Id, groupname, IdTag;
    public boolean isSelecter;

    public ApproveContactGroupItem1(String Id, String groupname, String IdTag, boolean isSelecter) {
        this.Id = Id;
        this.IdTag = IdTag;
        this.groupname = groupname;
        this.isSelecter = isSelecter;
    }

    /**
     * The expansion and child-list overrides only call AbstractExpandableItem, so the expansion
     * state and the children are stored exactly as the base class stores them.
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
    public List<ApproveContactGroupItem2> getSubItems() {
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
