/*
 * Plain holder for one user's tooth-brushing entry: real name, user id, avatar URL, day count and
 * class name, each behind a getter and setter. No constructor is declared, so Java's default one
 * leaves the strings null and the numbers 0 until set.
 */
package com.solderio.home.bean;

public class BrushTeeth {

	private String TrueName;
	private int UserId;
	private String AvatarImg;
	private int Days;
	private String ClassName;

	/** 用户真实姓名 */
	public String getTrueName() {
		return TrueName;
	}
	/** 用户真实姓名 */
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	
	/** 用户UserId  */
	public int getUserId() {
		return UserId;
	}
	/** 用户UserId  */
	public void setUserId(int userId) {
		UserId = userId;
	}
	/** 用户头像URL  */
	public String getAvatarImg() {
		return AvatarImg;
	}
	/** 用户头像URL  */
	public void setAvatarImg(String avatarImg) {
		AvatarImg = avatarImg;
	}
	/** 用户连续刷牙天数  */
	public int getDays() {
		return Days;
	}
	/** 用户连续刷牙天数  */
	public void setDays(int days) {
		Days = days;
	}
	/** 用户所在班级名称  */
	public String getClassName() {
		return ClassName;
	}
	/** 用户所在班级名称  */
	public void setClassName(String className) {
		ClassName = className;
	}
	
	
	
}
