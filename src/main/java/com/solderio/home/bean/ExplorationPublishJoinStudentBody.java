/*
 * Represents one joined student with class details, a checked flag for selection and a stored
 * position, and can flatten its identifying fields into one string.
 */
package com.solderio.home.bean;

public class ExplorationPublishJoinStudentBody {
    private int classId;//班级主键
    private String className;//班级名称
    private String userId; //学生主键
    private String jyptTrueName;//学习汇台 学生真实名称
    private String jyptUserId;// 学习汇台  学生主键
    private boolean checked;//是否选中
    /**
     * Stays 0 until setPositon is called; the class never updates it itself.
     */
    private int positon;//当前选中条目位置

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJyptTrueName() {
        return jyptTrueName;
    }

    public void setJyptTrueName(String jyptTrueName) {
        this.jyptTrueName = jyptTrueName;
    }

    public String getJyptUserId() {
        return jyptUserId;
    }

    public void setJyptUserId(String jyptUserId) {
        this.jyptUserId = jyptUserId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public String getData() {
        // Joins userId, jyptUserId, jyptTrueName, classId and className with '|' in that order:
        // userId "u1", jyptUserId "j9", jyptTrueName "N", classId 3, className "A" give
        // "u1|j9|N|3|A". Null fields print as "null", and a '|' inside a value is not escaped, so
        // a split may return more than five parts.
        return userId + "|" + jyptUserId + "|" + jyptTrueName + "|" + classId + "|" + className;

    }
}
