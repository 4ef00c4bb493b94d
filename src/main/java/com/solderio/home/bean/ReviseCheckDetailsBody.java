/*
 * A single row for a multi-type adapter from BaseRecyclerViewAdapterHelper. It carries three
 * counts (YingDaoCount, YiRuYuanCount, WeiRuYuanCount), a label in conetnt, a Flag string and a
 * list of string maps. getItemType always returns 1, so every instance is placed under the
 * adapter's view type 1.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public class ReviseCheckDetailsBody implements MultiItemEntity {

    /**
     * Flag starts as an empty string and the counts start at 0, so a row that was never filled
     * shows empty and zero values rather than null.
     */
    private String Flag="";
    private int YingDaoCount=0;
    private int YiRuYuanCount=0;
    private int WeiRuYuanCount=0;
    private String conetnt;//已应到、已入园等文字
    /**
     * The keys inside each map are not fixed by this class, and list stays null until setList is
     * called.
     */
    private List<Map<String,String>> list;//应到

    public int getYingDaoCount() {
        return YingDaoCount;
    }

    public void setYingDaoCount(int yingDaoCount) {
        YingDaoCount = yingDaoCount;
    }

    public int getYiRuYuanCount() {
        return YiRuYuanCount;
    }

    public void setYiRuYuanCount(int yiRuYuanCount) {
        YiRuYuanCount = yiRuYuanCount;
    }

    public int getWeiRuYuanCount() {
        return WeiRuYuanCount;
    }

    public void setWeiRuYuanCount(int weiRuYuanCount) {
        WeiRuYuanCount = weiRuYuanCount;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getConetnt() {
        return conetnt;
    }

    public void setConetnt(String conetnt) {
        this.conetnt = conetnt;
    }

    public List<Map<String,String>> getList() {
        return list;
    }

    public void setList(List<Map<String,String>> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
