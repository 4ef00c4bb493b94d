/*
 * Holds one named progress row for exploration-course content or activities, with a success count
 * pair, a complete count pair, a percent string and an int state. Accessors only store and return
 * values; nothing here is calculated.
 */
package com.solderio.home.bean;

/**
 * 探索课完成情况/内容和活动 数据对象
 */
public class ExplorationClassTotalDetails {
    private String name;//名称
    private int successNum;//完成个数
    private int successTotal;//总数
    private int completeNum;//完成个数
    private int completeTotal;//总数
    /**
     * Not derived from either count pair, so it can disagree with them if only a count is updated.
     */
    private String percent;//百分比
    /**
     * Accepts any int; no range is checked here.
     */
    private int state;//状态
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public int getSuccessTotal() {
        return successTotal;
    }

    public void setSuccessTotal(int successTotal) {
        this.successTotal = successTotal;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public int getCompleteTotal() {
        return completeTotal;
    }

    public void setCompleteTotal(int completeTotal) {
        this.completeTotal = completeTotal;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
