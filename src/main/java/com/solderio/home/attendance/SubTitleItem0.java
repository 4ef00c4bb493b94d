/*
 * Header row for one class in SubStudentRuLiAdapter: it carries the class bean and reports
 * TYPE_LEVEL_0 so the adapter draws the summary line. As an expandable item at level 2, it holds
 * SubTitleItem1 rows as children.
 */
package com.solderio.home.attendance;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem0 extends AbstractExpandableItem<SubTitleItem1> implements MultiItemEntity {
    public AttendanceBean.DataBean.StudentsBean.ClassListBean mBean;
    public int mPostion;
    public boolean isexpll = false;

    public SubTitleItem0(AttendanceBean.DataBean.StudentsBean.ClassListBean bean, int position, boolean isexpll) {
        mBean = bean;
        mPostion = position;
        this.isexpll = isexpll;
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public int getItemType() {
        return SubStudentRuLiAdapter.TYPE_LEVEL_0;
    }
}
