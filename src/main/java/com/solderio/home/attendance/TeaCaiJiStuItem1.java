/*
 * Child row for one student in TeaCaiJiStuFaceAdapter: it holds the student bean and reports
 * TYPE_LEVEL_1, so the adapter draws the face, name, attendance and authorization from it.
 */
package com.solderio.home.attendance;

import com.solderio.home.bean.GetUnUsualFaceBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeaCaiJiStuItem1 implements MultiItemEntity {
    public GetUnUsualFaceBean.ClassListBean.UserListBean mBean;
    public int mPostion;
    public boolean isCheck = false;

    public TeaCaiJiStuItem1(GetUnUsualFaceBean.ClassListBean.UserListBean bean, int position, boolean isCheck) {
        mBean = bean;
        mPostion = position;
        this.isCheck = isCheck;

    }


    @Override
    public int getItemType() {
        return TeaCaiJiStuFaceAdapter.TYPE_LEVEL_1;
    }
}
