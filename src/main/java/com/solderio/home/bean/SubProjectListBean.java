/*
 * Models one node of an assessment project tree: the node's ids, name and weight, its assessment
 * scores and options, and its child nodes. SubProjectList holds more of the same type, so the tree
 * can nest to any depth. Beside these fields the node carries working values such as mScore,
 * textContent, Isfinishiond and Index, and a set of score-range and option lists. The class has no
 * logic: lists are stored and returned by reference, so changes a caller makes to a returned list
 * show up in the bean.
 */
package com.solderio.home.bean;

import java.util.List;

public class SubProjectListBean {

    private int ProjectId;
    private String ProjectName;
    private int ParentProjectId;
    private int Weight;
    private int TemplateId;
    /**
     * IsChanged and IsDeleted each have two accessor pairs over one field, isChanged/setChanged
     * and isIsChanged/setIsChanged, and likewise for deleted, so a write through either pair shows
     * through the other.
     */
    private boolean IsChanged;
    private boolean IsDeleted;
    private int SecondProjectCount;
    private int ThirdProjectCount;
    private List<AssessScoreBean> AssessScoreList;
    private List<OptionBean> OptionList;
    /**
     * Same type as the enclosing class; null means the children were never set, which differs from
     * an empty list, and a walk over the tree must handle both.
     */
    private List<SubProjectListBean> SubProjectList;
    /**
     * An int that is 0 until set, so an unscored node and one scored 0 read the same.
     */
    private int mScore;


    private String textContent;
    private boolean Isfinishiond;
    private int Index;

    /**
     * maxScore, minScore and their name fields are held apart from HighestScore, LowestScore and
     * the option-name fields below. Nothing here copies one set into the other, so each must be
     * set on its own, and they may disagree, e.g. maxScore 5 while HighestScore is 10.
     */
    private int maxScore;
    private int minScore;
    private String minScoreName;
    private String maxScoreName;

    /**
     * Holds SubmitionAssessBean items, each with its own relation id, score, project id and text.
     */
    private List<SubmitionAssessBean> mScoreList;//满意度 - 提交


    private List<OptionAndRelation> mOptionAndRelationList;//1还且（选项多选）
    private List<OptionAndRelationManYi> mOptionAndRelationManYiList;//3满意度（选项是否满意）

    private String LowestOptionName;

    private String HighestOptionName;

    private int LowestScore;

    private int HighestScore;

    /**
     * An int rather than a boolean, and 0 until set; nothing here limits it to particular values.
     */
    private int IsSatisfaction;//IsSatisfaction是否满意的标志

    public int getIsSatisfaction() {
        return IsSatisfaction;
    }

    public void setIsSatisfaction(int isSatisfaction) {
        IsSatisfaction = isSatisfaction;
    }

    public int getLowestScore() {
        return LowestScore;
    }

    public void setLowestScore(int lowestScore) {
        LowestScore = lowestScore;
    }

    public int getHighestScore() {
        return HighestScore;
    }

    public void setHighestScore(int highestScore) {
        HighestScore = highestScore;
    }

    public String getLowestOptionName() {
        return LowestOptionName;
    }

    public void setLowestOptionName(String lowestOptionName) {
        LowestOptionName = lowestOptionName;
    }

    public String getHighestOptionName() {
        return HighestOptionName;
    }

    public void setHighestOptionName(String highestOptionName) {
        HighestOptionName = highestOptionName;
    }

    public List<OptionAndRelationManYi> getmOptionAndRelationManYiList() {
        return mOptionAndRelationManYiList;
    }

    public void setmOptionAndRelationManYiList(List<OptionAndRelationManYi> mOptionAndRelationManYiList) {
        this.mOptionAndRelationManYiList = mOptionAndRelationManYiList;
    }

    public List<OptionAndRelation> getmOptionAndRelationList() {
        return mOptionAndRelationList;
    }

    public void setmOptionAndRelationList(List<OptionAndRelation> mOptionAndRelationList) {
        this.mOptionAndRelationList = mOptionAndRelationList;
    }

    public List<SubmitionAssessBean> getmScoreList() {
        return mScoreList;
    }

    public void setmScoreList(List<SubmitionAssessBean> mScoreList) {
        this.mScoreList = mScoreList;
    }

    public String getMinScoreName() {
        return minScoreName;
    }

    public void setMinScoreName(String minScoreName) {
        this.minScoreName = minScoreName;
    }

    public String getMaxScoreName() {
        return maxScoreName;
    }

    public void setMaxScoreName(String maxScoreName) {
        this.maxScoreName = maxScoreName;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }


    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * The getter name follows the field as spelled; the value is false until set.
     */
    public boolean isIsfinishiond() {
        return Isfinishiond;
    }

    public void setIsfinishiond(boolean isfinishiond) {
        Isfinishiond = isfinishiond;
    }

    /**
     * Reads the same field as isIsChanged further down.
     */
    public boolean isChanged() {
        return IsChanged;
    }

    public void setChanged(boolean changed) {
        IsChanged = changed;
    }

    /**
     * Reads the same field as isIsDeleted further down.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getmScore() {
        return mScore;
    }

    public void setmScore(int mScore) {
        this.mScore = mScore;
    }

    public int getSecondProjectCount() {
        return SecondProjectCount;
    }

    public void setSecondProjectCount(int SecondProjectCount) {
        this.SecondProjectCount = SecondProjectCount;
    }

    public int getThirdProjectCount() {
        return ThirdProjectCount;
    }

    public void setThirdProjectCount(int ThirdProjectCount) {
        this.ThirdProjectCount = ThirdProjectCount;
    }

    public List<AssessScoreBean> getAssessScoreList() {
        return AssessScoreList;
    }

    public void setAssessScoreList(List<AssessScoreBean> AssessScoreList) {
        this.AssessScoreList = AssessScoreList;
    }


    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int ProjectId) {
        this.ProjectId = ProjectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public int getParentProjectId() {
        return ParentProjectId;
    }

    public void setParentProjectId(int ParentProjectId) {
        this.ParentProjectId = ParentProjectId;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }

    public int getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(int TemplateId) {
        this.TemplateId = TemplateId;
    }

    /**
     * Second accessor pair for IsChanged; setIsChanged and setChanged overwrite each other's
     * value.
     */
    public boolean isIsChanged() {
        return IsChanged;
    }

    public void setIsChanged(boolean IsChanged) {
        this.IsChanged = IsChanged;
    }

    /**
     * Second accessor pair for IsDeleted, sharing its state with isDeleted and setDeleted.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public List<SubProjectListBean> getSubProjectList() {
        return SubProjectList;
    }

    public void setSubProjectList(List<SubProjectListBean> SubProjectList) {
        this.SubProjectList = SubProjectList;
    }

    public List<OptionBean> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<OptionBean> OptionList) {
        this.OptionList = OptionList;
    }
}
