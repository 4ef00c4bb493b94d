/*
 * Level 0 node of the contact tree, wrapping either a kindergarten or an appended user, with level
 * 1 role nodes as its expandable children. getItemType selects the level 0 layout, and getLevel
 * tells the expandable adapter its depth.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class JiGouYouErYuanContactGroupItem0 extends AbstractExpandableItem<JiGouYouErYuanContactGroupItem1> implements
        MultiItemEntity {

    public AppendSubKindUsersForMessageBean.DataBean.KindUserListBean mBean;
    /**
     * Only one of mBean and mBean2 is set, depending on which constructor was used; the adapter
     * checks mBean for null to tell them apart.
     */
    public AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean mBean2;

    public JiGouYouErYuanContactGroupItem0(AppendSubKindUsersForMessageBean.DataBean.KindUserListBean mBean) {
        this.mBean = mBean;
    }

    public JiGouYouErYuanContactGroupItem0(AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean mBean2) {
        this.mBean2 = mBean2;
    }


    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public List<JiGouYouErYuanContactGroupItem1> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getItemType() {
        return JiGouYouErYuanContactGroupAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
