/*
 * Plain holder for one answer option of a question. It stores the option's two point values, type,
 * text, checked and show-name flags and order, plus the answerer's id and name and the answerer's
 * own text and score. It extends nothing and implements no interface, so it carries no behavior of
 * its own.
 */
package com.solderio.home.bean;

/**
 *选项关联
 */
public class OptionAndRelation{
	/**id*/
	private int Oid;
	/**题目编号*/
	private int ProjectId;
	/**选项名称*/
	private String OptionName;
	/**分值一*/
	private int PointOne;
	/**分值二*/
	private int PointTwo;
	/**选项类型*/
	private int OptionType;
	/**填写内容*/
	private String TextContent;
	/**是否选中*/
	private boolean IsChecked;
	/**是否显示名字*/
	private boolean IsShowName;
	/**自己填写的内容*/
	private String mTextContent;
	/**得分*/
	private int mScore;
	/**顺序*/
	private int Index;
	/**关联id*/
	private int AssessRelationId;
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
	public String getTextContent() {
		return TextContent;
	}
	public void setTextContent(String textContent) {
		TextContent = textContent;
	}
	/**
	 * isChecked and setChecked, like isShowName and setShowName, drop the Is from the field names
	 * IsChecked and IsShowName. Bean tools that derive property names from accessors will
	 * therefore see checked and showName.
	 */
	public boolean isChecked() {
		return IsChecked;
	}
	public void setChecked(boolean isChecked) {
		IsChecked = isChecked;
	}
	public boolean isShowName() {
		return IsShowName;
	}
	public void setShowName(boolean isShowName) {
		IsShowName = isShowName;
	}
	/**
	 * TextContent and mTextContent are separate strings, and mScore is separate from PointOne and
	 * PointTwo. No method here derives one from another, so a score exists only if it is stored
	 * through setmScore.
	 */
	public String getmTextContent() {
		return mTextContent;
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
	public int getToUserId() {
		return ToUserId;
	}
	public void setToUserId(int toUserId) {
		ToUserId = toUserId;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	/**答卷人*/
	private int ToUserId;
	/**答卷人名字*/
	private String TrueName;
}
