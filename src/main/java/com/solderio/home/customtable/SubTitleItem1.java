/*
 * Leaf row of type 1 holding a title, a position and a check flag. The adapter shows its selected
 * layout when the flag is true.
 */
package com.solderio.home.customtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem1 implements MultiItemEntity {

    public String mTitle;
    public int mPostion;
    public boolean isCheck;

    public SubTitleItem1(String title, int postion, boolean check) {
        this.mTitle = title;
        this.mPostion = postion;
        this.isCheck = check;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
