/*
 * Detail row under a class header: it holds the same class bean and reports TYPE_LEVEL_1, so
 * SubStudentRuLiAdapter draws that class's student name lists from it.
 */
package com.solderio.home.attendance;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubTitleItem1 implements MultiItemEntity {
    public AttendanceBean.DataBean.StudentsBean.ClassListBean mBean;
    public int mPostion;
    public boolean isCheck = false;

    public SubTitleItem1(AttendanceBean.DataBean.StudentsBean.ClassListBean bean, int position, boolean isCheck) {
        mBean = bean;
        mPostion = position;
        this.isCheck = isCheck;

    }


    @Override
    public int getItemType() {
        return SubStudentRuLiAdapter.TYPE_LEVEL_1;
    }
}
