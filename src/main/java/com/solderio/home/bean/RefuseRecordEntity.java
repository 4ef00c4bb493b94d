/*
 * Holds one record of a refused activity: the activity's id, name and earlier status, who refused
 * it, when and why, plus an IsJoin int. It extends Entity and implements Serializable, so a record
 * can be serialized as a whole. All fields are private and are read and written only through plain
 * accessors.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class RefuseRecordEntity extends Entity implements Serializable {

	private int RefuseActivityStatus;//拒绝前活动的状态值：0活动新建未发布、1活动已发布、2活动已停用、3录取名单已提交、4活动已删除

	/**
	 * IsJoin is an int, not a boolean, so any value, including ones other than 0 and 1, is kept
	 * exactly as given.
	 */
	private int IsJoin;
	private String RefuseAid;
	private String RefuseActivityName;
	private String RefuseUserName;
	/**
	 * RefuseTime is kept as raw text, so any date parsing or formatting falls to the caller.
	 */
	private String RefuseTime;
	private String RefuseReason;

	public int getRefuseActivityStatus() {
		return RefuseActivityStatus;
	}

	public void setRefuseActivityStatus(int refuseActivityStatus) {
		RefuseActivityStatus = refuseActivityStatus;
	}

	public int getIsJoin() {
		return IsJoin;
	}

	public void setIsJoin(int isJoin) {
		IsJoin = isJoin;
	}

	public String getRefuseAid() {
		return RefuseAid;
	}

	public void setRefuseAid(String refuseAid) {
		RefuseAid = refuseAid;
	}

	public String getRefuseActivityName() {
		return RefuseActivityName;
	}

	public void setRefuseActivityName(String refuseActivityName) {
		RefuseActivityName = refuseActivityName;
	}

	public String getRefuseUserName() {
		return RefuseUserName;
	}

	public void setRefuseUserName(String refuseUserName) {
		RefuseUserName = refuseUserName;
	}

	public String getRefuseTime() {
		return RefuseTime;
	}

	public void setRefuseTime(String refuseTime) {
		RefuseTime = refuseTime;
	}

	public String getRefuseReason() {
		return RefuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		RefuseReason = refuseReason;
	}

}
