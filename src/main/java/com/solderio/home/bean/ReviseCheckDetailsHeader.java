package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A class in the attendance revise details, with its counts; the body rows list the children.
 */
public class ReviseCheckDetailsHeader extends AbstractExpandableItem<ReviseCheckDetailsBody> implements MultiItemEntity {

    private int classId;
    private String className;
    private boolean checked;
    private int yingDaoCount;//应到
    private int yiRuYuanCount;//已入园
    private int weiRuYuanCount;//未入园

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getYingDaoCount() {
        return yingDaoCount;
    }

    public void setYingDaoCount(int yingDaoCount) {
        this.yingDaoCount = yingDaoCount;
    }

    public int getYiRuYuanCount() {
        return yiRuYuanCount;
    }

    public void setYiRuYuanCount(int yiRuYuanCount) {
        this.yiRuYuanCount = yiRuYuanCount;
    }

    public int getWeiRuYuanCount() {
        return weiRuYuanCount;
    }

    public void setWeiRuYuanCount(int weiRuYuanCount) {
        this.weiRuYuanCount = weiRuYuanCount;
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
