/*
 * Carries one class's summary for a teacher as a row for a multi-type adapter: the total, joined
 * and bought counts plus a list of AmsIsland items.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 老师统计数据
 */
public class AmsTotalTeacherBody implements MultiItemEntity {

    private int classId;
    private int totalNum;//int
    private int joinedNum;//int
    private int buyNum;//int
    private List<AmsIsland> list;//小岛集合

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public List<AmsIsland> getList() {
        return list;
    }

    public void setList(List<AmsIsland> list) {
        this.list = list;
    }

    /**
     * Always 1, the same value AmsTotalLeaderBody returns, so an adapter that picks layouts by
     * item type gives both the same layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
