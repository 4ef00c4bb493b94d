/*
 * Holds one evaluation row as plain mutable state: a list of OptionBean entries beside a project
 * id, an option type, two names with a score each, a typed text, a score, an index, and a relation
 * id with a name. Each field is reached only through its own getter and setter, which copy the
 * value in or out with no checks, defaults or derived values. Unset ints therefore read as 0 and
 * unset references as null.
 */
package com.solderio.home.bean;

import java.util.List;

/**
 * 包含多个OptionBean
 */

public class OptionAndRelationManYi {

    private int OptionType;
    private int OneScore;
    private int TwoScore;
    private int ProjectId;
    /**
     * The setter and getter pass the list by reference, so a change made through either side shows
     * up in this object.
     */
    private List<OptionBean> OptionBeanList;
    private String OneName;//幼儿姓名
    private String TwoName;//同辈姓名
    private String mTextContent;//输入内容
    private int Index;
    private int AssessRelationId;//学生id
    private String TrueName;//学生名字
    private int mScore;//分数

    public int getOneScore() {
        return OneScore;
    }

    /**
     * The parameter is named pointOne, but the value lands in OneScore; setTwoScore does the same
     * for TwoScore.
     */
    public void setOneScore(int pointOne) {
        this.OneScore = pointOne;
    }

    public int getTwoScore() {
        return TwoScore;
    }

    public void setTwoScore(int pointTwo) {
        this.TwoScore = pointTwo;
    }

    public List<OptionBean> getOptionBeanList() {
        return OptionBeanList;
    }

    public void setOptionBeanList(List<OptionBean> optionBeanList) {
        OptionBeanList = optionBeanList;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getOneName() {
        return OneName;
    }

    public void setOneName(String oneName) {
        OneName = oneName;
    }

    public String getTwoName() {
        return TwoName;
    }

    public void setTwoName(String twoName) {
        TwoName = twoName;
    }

    public int getOptionType() {
        return OptionType;
    }

    public void setOptionType(int optionType) {
        OptionType = optionType;
    }

    public String getmTextContent() {
        return mTextContent;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getAssessRelationId() {
        return AssessRelationId;
    }

    public void setAssessRelationId(int assessRelationId) {
        AssessRelationId = assessRelationId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public void setmTextContent(String mTextContent) {
        this.mTextContent = mTextContent;
    }

    public int getmScore() {
        return mScore;
    }

    public void setmScore(int mScore) {
        this.mScore = mScore;
    }

}
