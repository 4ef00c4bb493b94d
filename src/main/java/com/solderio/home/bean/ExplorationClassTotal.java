/*
 * Carries one class's exploration-course summary: how many content items and activities are
 * finished against their totals, plus each ratio as a ready-made string. Every member is a plain
 * getter or setter, so no value here is derived from another.
 */
package com.solderio.home.bean;

/**
 * 探索课 总数据对象
 */
public class ExplorationClassTotal {
    private int classId;//班级Id
    private String className;//班级名称
    private int completeNum;//内容完成总数
    private int completeTotal;//内容总数
    /**
     * Stored as given and never computed from completeNum and completeTotal, so changing a count
     * leaves this text stale until it is set again.
     */
    private String completePercent;//内容完成比率
    private int successNum;//活动完成总数
    private int successTotal;//活动总数
    /**
     * Likewise independent of successNum and successTotal; the caller keeps the two in step.
     */
    private String successPercent;//活动完成比率

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public String getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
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

    public String getSuccessPercent() {
        return successPercent;
    }

    public void setSuccessPercent(String successPercent) {
        this.successPercent = successPercent;
    }
}
