/*
 * Mutable record of one scoring choice: the project and its relation id, the chosen standard's
 * oid, its score and a selected flag. Only getters and setters are declared, so a new instance
 * starts with every number at 0 and the flag false until a caller fills it in.
 */
package com.solderio.home.bean;

public class CheckdBean  {

	/** 项目Id  */
	private int projectId;
	/** 选中的评分标准  */
	private int oid;
	/** 分数  */
	private int score;
	/** 是否选中  */
	private boolean Checkd;
	/** 项目关联id  */
	private int RelationId;
	
	public int getRelationId() {
		return RelationId;
	}

	public void setRelationId(int relationId) {
		RelationId = relationId;
	}

	/** 项目Id  */
	public int getProjectId() {
		return projectId;
	}
	/** 项目Id  */
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	/** 选中的评分标准  */
	public int getOid() {
		return oid;
	}
	/** 选中的评分标准  */
	public void setOid(int oid) {
		this.oid = oid;
	}
	/** 分数  */
	public int getScore() {
		return score;
	}
	/** 分数  */
	public void setScore(int score) {
		this.score = score;
	}
	/** 是否选中  */
	public boolean isCheckd() {
		return Checkd;
	}
	/** 是否选中  */
	public void setCheckd(boolean checkd) {
		Checkd = checkd;
	}
	
	
	
}
