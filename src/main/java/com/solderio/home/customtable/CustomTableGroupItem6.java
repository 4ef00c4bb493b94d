/*
 * Expandable group row whose children are CustomTableItem7 entries, built with a group name. Its
 * expansion and child accessors just delegate to the library base, and both its item type and its
 * level are 6.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CustomTableGroupItem6 extends AbstractExpandableItem<CustomTableItem7> implements MultiItemEntity {
    public String groupname;
    public CustomTableGroupItem6(String groupname){
        this.groupname=groupname;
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
    public List<CustomTableItem7> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_6;
    }

    @Override
    public int getLevel() {
        return CustomTableAdapter.TYPE_LEVEL_6;
    }
}
