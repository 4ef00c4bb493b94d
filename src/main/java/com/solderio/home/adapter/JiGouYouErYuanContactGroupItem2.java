/*
 * Leaf user node of the contact tree: it is not expandable and reports the level 2 type, so the
 * adapter binds it with the avatar layout.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 机构幼儿园通讯录分组
 */
public class JiGouYouErYuanContactGroupItem2 implements MultiItemEntity{

    public AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean mBean;

    public JiGouYouErYuanContactGroupItem2(AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean mBean) {
        this.mBean = mBean;
    }

    @Override
    public int getItemType() {
        return JiGouYouErYuanContactGroupAdapter.TYPE_LEVEL_2;
    }
}
