/*
 * Header entity for one class in SubFaceNoImageAdapter: it carries the class's
 * ClassStudentListBean, a position and a flag, and through AbstractExpandableItem it can hold
 * SubNoImageTitleItem1 children, whose expanded state drives the header arrow. getItemType returns
 * 0 to match TYPE_LEVEL_0, and getLevel returns 2.
 */
package com.solderio.home.attendance;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubNoImageTitleItem0 extends AbstractExpandableItem<SubNoImageTitleItem1>  implements MultiItemEntity {

    public UnCollectFaceListBean.ClassStudentListBean mBean;
    public int mPostion;
    public boolean isexpll = false;


    public SubNoImageTitleItem0(UnCollectFaceListBean.ClassStudentListBean bean, int postion, boolean isexpll) {
        mBean = bean;
        mPostion = postion;
        this.isexpll = isexpll;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
