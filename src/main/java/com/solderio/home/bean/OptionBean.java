/*
 * Holds one option as mutable state: its ids and name, texts and points, three Define strings, the
 * entered text and score, flags for deleted, changed, checked and name display, and a linked
 * relation item. Getters and setters copy values straight through with no checks. The checked and
 * show-name flags start false, and other unset fields take Java defaults. The changed and deleted
 * flags each have two accessor pairs, and both pairs read and write the same field.
 */
package com.solderio.home.bean;

/**
 * 标准
 */
public class OptionBean {

    private int ProjectId;
    private int Oid;//标准id
    private String OptionName;//标准名称
    private String TextContent;//填空或文本框中内容
    private int PointOne;
    private int PointTwo;
    private String Define1;
    private String Define2;
    private String Define3;
    private int OptionType;
    private String mTextContent;//输入的内容
    private int mScore;
    private boolean IsDeleted;//是否删除
    private boolean IsChanged;//是否有变化
    /**
     * Starts false, so a new option reads as unchecked until setChecked(true) runs.
     */
    private boolean IsChecked = false;//是否选择
    private int Index;
    private boolean IsShowName = false;//是否显示名称
    private String ProjectName;
    /**
     * Stored by reference as given; nothing here builds or copies it, so it stays null until
     * setmRelationListBean runs.
     */
    private AssessDetailBean.DataBean.RelationListBean mRelationListBean;

    public AssessDetailBean.DataBean.RelationListBean getmRelationListBean() {
        return mRelationListBean;
    }

    public void setmRelationListBean(AssessDetailBean.DataBean.RelationListBean mRelationListBean) {
        this.mRelationListBean = mRelationListBean;
    }

    public boolean isShowName() {
        return IsShowName;
    }

    public void setShowName(boolean showName) {
        IsShowName = showName;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public String getmTextContent() {
        return mTextContent;
    }

    public void setmTextContent(String mTextContent) {
        this.mTextContent = mTextContent;
    }

    /**
     * isChanged/setChanged and isIsChanged/setIsChanged both touch IsChanged, so a value set
     * through one pair is what the other returns. isDeleted and isIsDeleted pair up on IsDeleted
     * the same way.
     */
    public boolean isChanged() {
        return IsChanged;
    }

    public void setChanged(boolean changed) {
        IsChanged = changed;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public int getmScore() {
        return mScore;
    }

    public void setmScore(int mScore) {
        this.mScore = mScore;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        this.ProjectName = projectName;
    }

    public int getOid() {
        return Oid;
    }

    public void setOid(int oid) {
        Oid = oid;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getOptionName() {
        return OptionName;
    }

    public void setOptionName(String optionName) {
        OptionName = optionName;
    }

    public int getPointOne() {
        return PointOne;
    }

    public void setPointOne(int pointOne) {
        PointOne = pointOne;
    }

    public int getPointTwo() {
        return PointTwo;
    }

    public void setPointTwo(int pointTwo) {
        PointTwo = pointTwo;
    }

    public int getOptionType() {
        return OptionType;
    }

    public void setOptionType(int optionType) {
        OptionType = optionType;
    }

    public String getDefine3() {
        return Define3;
    }

    public void setDefine3(String define3) {
        Define3 = define3;
    }

    public String getDefine2() {
        return Define2;
    }

    public void setDefine2(String define2) {
        Define2 = define2;
    }

    public String getDefine1() {
        return Define1;
    }

    public void setDefine1(String define1) {
        Define1 = define1;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String textContent) {
        TextContent = textContent;
    }

    /**
     * Reads IsChanged, the same field as isChanged(), so callers using either name see one value.
     */
    public boolean isIsChanged() {
        return IsChanged;
    }

    public void setIsChanged(boolean changed) {
        IsChanged = changed;
    }

    /**
     * Reads IsDeleted, which is shared with isDeleted(); setIsDeleted and setDeleted both
     * overwrite it, and the last call wins.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean deleted) {
        IsDeleted = deleted;
    }
}
