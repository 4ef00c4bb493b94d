package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Totals row at the top of the leader's statistics.
 */
public class AmsTotalLeaderHeader implements MultiItemEntity {

    private int totalNum;//总数
    private int buyNum;//已购买
    private int joinedNum;//已加入

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
