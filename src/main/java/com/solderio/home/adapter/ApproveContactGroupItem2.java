/*
 * Member row of the older contact list, holding an id, name, avatar URL, id tag and selection
 * flag, with view type and level 2.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem2 extends AbstractExpandableItem<ApproveContactGroupItem3> implements MultiItemEntity {
    public String chaildid, chaildname, IdTag,AvatarImg;
    public boolean isSelecter;

    /**
     * The arguments come in the order id, name, avatar, tag, which differs from the field order,
     * so callers must pass the avatar third.
     */
    public ApproveContactGroupItem2(String chaildid, String chaildname,String AvatarImg, String IdTag, boolean isSelecter) {
        this.chaildid = chaildid;
        this.chaildname = chaildname;
        this.IdTag = IdTag;
        this.isSelecter = isSelecter;
        this.AvatarImg = AvatarImg;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
