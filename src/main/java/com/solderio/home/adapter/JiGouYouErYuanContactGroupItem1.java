/*
 * Level 1 role node of the contact tree. It expands into level 2 user nodes, reports the level 1
 * type for layout selection, and reports depth 1 for expand and collapse.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class JiGouYouErYuanContactGroupItem1 extends AbstractExpandableItem<JiGouYouErYuanContactGroupItem2> implements MultiItemEntity {

    /**
     * The adapter reads this bean's user list only to show or hide the arrow; the child nodes come
     * from the base class sub-item list, not from the bean.
     */
    public AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean mBean;

    public JiGouYouErYuanContactGroupItem1(AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean mBean) {
        this.mBean = mBean;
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
    public List<JiGouYouErYuanContactGroupItem2> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getItemType() {
        return JiGouYouErYuanContactGroupAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
