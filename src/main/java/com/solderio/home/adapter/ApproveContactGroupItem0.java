/*
 * Top-level group row for an older expandable contact list. It keeps a title, id, list tag and
 * selection flag passed in by the caller, holds ApproveContactGroupItem1 children, and reports
 * view type and level 0.
 */
package com.solderio.home.adapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApproveContactGroupItem0 extends AbstractExpandableItem<ApproveContactGroupItem1> implements MultiItemEntity {
    public String title, id,mListTag;
    public boolean isSelecter;

    public ApproveContactGroupItem0(String ult, String id, String mListTag, boolean isSelecter) {
        this.title = ult;
        this.id = id;
        this.mListTag = mListTag;
        this.isSelecter = isSelecter;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
