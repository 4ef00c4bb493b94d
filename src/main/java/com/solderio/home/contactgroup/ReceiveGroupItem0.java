package com.solderio.home.contactgroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Class row of the receiver picker (ChooseStudentReceiveAdapter.TYPE_HEADER): the class and, as
 * sub-items, its children (ReceiveGroupItem1). checked means the whole class is chosen.
 * The id getter returns an int, so callers compare ids by value with ==.
 */
public class ReceiveGroupItem0 extends AbstractExpandableItem<ReceiveGroupItem1> implements MultiItemEntity {

    private Integer classId;
    private String className;
    private boolean checked;

    public int getClassId() {
        return classId == null ? 0 : classId;
    }

    public void setClassId(Integer classId) {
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

    @Override
    public int getItemType() {
        return ChooseStudentReceiveAdapter.TYPE_HEADER;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
