/*
 * Top-level type 4 group row of the older list, with a title, id, list tag and selection flag. It
 * holds ApproveContactGroupItem2 members directly, with no middle level, and reports type and
 * level 4.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem4 extends AbstractExpandableItem<ApproveContactGroupItem2> implements MultiItemEntity {
    public String title, id,mListTag;
    public boolean isSelecter;

    public ApproveContactGroupItem4(String ult, String id, String mListTag, boolean isSelecter) {
        this.title = ult;
        this.id = id;
        this.mListTag = mListTag;
        this.isSelecter = isSelecter;
    }


    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 4;
    }
}
