package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A class in the teacher's statistics; its rows are the sub-items.
 */
public class AmsTotalTeacherHeader extends AbstractExpandableItem<AmsTotalTeacherBody> implements MultiItemEntity {

    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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
