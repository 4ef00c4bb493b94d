/*
 * Leaf contact row with an id, name, avatar URL and selection flag, and view type 2. The
 * constructor takes the avatar third, after the name, and sets the fields in a different order.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactItem2 implements MultiItemEntity {
    public String chaildid, chaildname,AvatarImg;
    public boolean isSelecter;

    public ApproveContactItem2(String chaildid, String chaildname,String AvatarImg, boolean isSelecter) {
        this.chaildid = chaildid;
        this.chaildname = chaildname;
        this.isSelecter = isSelecter;
        this.AvatarImg = AvatarImg;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
