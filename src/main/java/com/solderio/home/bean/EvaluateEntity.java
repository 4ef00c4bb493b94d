/*
 * Holds one evaluation entry: user id, Tid, IsShowName, name, creation time as text, score and
 * remark. Getters and setters copy values with no checks, and the Entity parent adds the cache key
 * and avatar handling.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class EvaluateEntity extends Entity implements Serializable {
	/**
	 * The fields are capitalized, so anything that maps by field name sees these exact spellings,
	 * while the accessors use the usual getX/setX names.
	 */
	private int UserId;
	private String Tid;
	private int IsShowName;
	private String TrueName;
	private String CreateTime;
	private int Score;
	private String Remark;
	
	public String getTid() {
		return Tid;
	}
	public void setTid(String tid) {
		Tid = tid;
	}
	/**
	 * IsShowName is an int, not a boolean, so callers compare numbers rather than test a flag.
	 */
	public int getIsShowName() {
		return IsShowName;
	}
	public void setIsShowName(int isShowName) {
		IsShowName = isShowName;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public int getScore() {
		return Score;
	}
	public void setScore(int score) {
		Score = score;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}

	
}
