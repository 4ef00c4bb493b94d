/*
 * Names-row entity for SubFaceNoImageAdapter: it carries a class bean whose user list the row
 * shows, plus a position and a check flag. getItemType returns 1 to match TYPE_LEVEL_1, which
 * convert relies on for its cast.
 */
package com.solderio.home.attendance;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubNoImageTitleItem1 implements MultiItemEntity {

    public UnCollectFaceListBean.ClassStudentListBean mBean;
    public int mPostion;
    public boolean isCheck;

    public SubNoImageTitleItem1(UnCollectFaceListBean.ClassStudentListBean bean, int postion, boolean isCheck) {
        mBean = bean;
        mPostion = postion;
        this.isCheck = isCheck;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
