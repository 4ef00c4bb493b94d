/*
 * Non-expandable row holding a child's id, name, avatar image, tag and selection flag, all set
 * once in the constructor, with item type 8.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomTableGroupItem8 implements MultiItemEntity {

    public String AvatarImg;
    public String chaildid;
    public String chaildname;
    public String IdTag;
    public boolean isSelecter;

    /**
     * The constructor's parameter order (id, name, avatar, tag, flag) differs from the order the
     * fields are declared in.
     */
    public CustomTableGroupItem8(String chaildid,String chaildname,String AvatarImg,String IdTag,boolean isSelecter){
        this.chaildid=chaildid;
        this.chaildname=chaildname;
        this.IdTag=IdTag;
        this.isSelecter=isSelecter;
        this.AvatarImg=AvatarImg;
    }
    @Override
    public int getItemType() {
        return CustomTableAdapter.TYPE_LEVEL_8;
    }


}
