/*
 * Expandable group row with an id, a name and a child count given by the caller. The count is
 * stored as passed and is not worked out from the ApproveContactItem2 children. It reports type
 * and level 1.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactItem1 extends AbstractExpandableItem<ApproveContactItem2> implements MultiItemEntity {
    public int chaildcount;
    public String groupid, groupname;

    public ApproveContactItem1(String Id, String groupname, int chaildcount) {
        this.groupid = Id;
        this.groupname = groupname;
        this.chaildcount = chaildcount;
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
