/*
 * Header row for one class in TeaCaiJiStuFaceAdapter: it holds the class bean and reports
 * TYPE_LEVEL_0 so the adapter draws the class name and counts. As an expandable item at level 2,
 * it holds TeaCaiJiStuItem1 children.
 */
package com.solderio.home.attendance;

import com.solderio.home.bean.GetUnUsualFaceBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeaCaiJiStuTitleItem0 extends AbstractExpandableItem<TeaCaiJiStuItem1> implements MultiItemEntity {
    public GetUnUsualFaceBean.ClassListBean mBean;
    public int mPostion;
    public boolean isexpll = false;

    public TeaCaiJiStuTitleItem0(GetUnUsualFaceBean.ClassListBean bean, int position, boolean isexpll) {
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
        return TeaCaiJiStuFaceAdapter.TYPE_LEVEL_0;
    }
}
