/*
 * Leaf contact entry holding an id, name, avatar URL and selection flag. It implements only
 * MultiItemEntity, so it has no children and no level, and it reports view type 3.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem3 implements MultiItemEntity {
    public String chaildid, chaildname,AvatarImg;
    public boolean isSelecter;

    public ApproveContactGroupItem3(String chaildid, String chaildname,String AvatarImg, boolean isSelecter) {
        this.chaildid = chaildid;
        this.chaildname = chaildname;
        this.isSelecter = isSelecter;
        this.AvatarImg = AvatarImg;
    }

    @Override
    public int getItemType() {
        return 3;
    }

}
