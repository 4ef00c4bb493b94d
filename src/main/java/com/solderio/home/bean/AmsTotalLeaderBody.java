/*
 * Wraps a list of AmsIsland items as one row for a multi-type adapter. getItemType always returns
 * 1, the same type that AmsTotalTeacherBody returns.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 领导 主任统计数据
 */
public class AmsTotalLeaderBody implements MultiItemEntity {

    private List<AmsIsland> list;//小岛集合

    public List<AmsIsland> getList() {
        return list;
    }

    public void setList(List<AmsIsland> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
