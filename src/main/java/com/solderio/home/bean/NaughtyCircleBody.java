/*
 * Carries the details of one shared entry as received: child age and birthday, author, class and
 * kindergarten ids, weather, quotation text, draft, read, changed and deleted flags, origin and
 * source type, and a jump link. It extends Entity and overrides the avatar accessors so that an
 * avatar path becomes a full address when it is set. Every other accessor stores or returns its
 * field as given.
 */
package com.solderio.home.bean;

import cn.trinea.android.common.util.StringUtils;

/**
 * 宝宝圈消息体
 */
public class NaughtyCircleBody extends Entity {
	
	/** 回复数 */
	private int Replies;
	/** 生日 */
	private String BirthDay;
	/** 年龄 */
	private int Age;
	/** 宝宝编号 */
	private int BahId ;
	/** 头像地址 */
	private String AvatarImg ;
	/**
	 * OriginType, JumpUrl and FromType are declared at the bottom of the class and are left out of
	 * toString.
	 */
	public int getOriginType() {
		return OriginType;
	}
	public void setOriginType(int originType) {
		OriginType = originType;
	}
	public String getJumpUrl() {
		return JumpUrl;
	}
	public void setJumpUrl(String jumpUrl) {
		JumpUrl = jumpUrl;
	}
	public int getFromType() {
		return FromType;
	}
	public void setFromType(int fromType) {
		FromType = fromType;
	}


	/** 分享编号 */
	private int BabyShareId;
	
	
	
	public int getBabyShareId() {
		return BabyShareId;
	}
	public void setBabyShareId(int babyShareId) {
		BabyShareId = babyShareId;
	}
	public boolean isIsChanged() {
		return IsChanged;
	}
	public void setIsChanged(boolean isChanged) {
		IsChanged = isChanged;
	}
	public boolean isIsDeleted() {
		return IsDeleted;
	}
	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}

	/** 是否已删除 */
	private boolean IsDeleted;
	/** 用户号 */
	private int UserId ;
	/** 真实名字 */
	private String TrueName ;
	/** 班级编号 */
	private int ClassId;
	/** 幼儿园编号 */
	private int KindergartenId;
	/** 家长编号 */
	private int Parent;
	/** 天气 */
	private int Weather;
	/** 宝宝语录 */
	private String BabyQuotations;
	/** 草稿 */
	private boolean IsDraft;
	/** 已阅读 */
	private boolean IsRead;
	/** 創建時間 */
	private String CreateTime;
	/** 是否更改 */
	private boolean IsChanged;
	/**
	 * Returns whatever setAvatarImg last stored, or null if it never accepted a value.
	 */
	@Override
	public String getAvatarImg() {
		return AvatarImg;
	}
	@Override
	public void setAvatarImg(String surl) {
		if(!StringUtils.isBlank(surl) && !"null".equals(surl)){
			if (!surl.startsWith("http://") && !surl.startsWith("https://")){
				if (!surl.startsWith("/")) {
					AvatarImg = URLs.IMAGE_HTTP_PREFIX + "/" + surl;
				} else {
					AvatarImg = URLs.IMAGE_HTTP_PREFIX + surl;
				}
			}else{
				AvatarImg = surl;
			}
			
		}
	}
	public int getReplies() {
		return Replies;
	}
	public void setReplies(int replies) {
		Replies = replies;
	}
	public String getBirthDay() {
		return BirthDay;
	}
	public void setBirthDay(String birthDay) {
		BirthDay = birthDay;
	}
	public int getAge() {
		return Age;
	}
	public void setAge(int age) {
		Age = age;
	}
	public int getBahId() {
		return BahId;
	}
	public void setBahId(int bahId) {
		BahId = bahId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	public int getClassId() {
		return ClassId;
	}
	public void setClassId(int classId) {
		ClassId = classId;
	}
	
	public int getKindergartenId() {
		return KindergartenId;
	}
	public void setKindergartenId(int kindergartenId) {
		KindergartenId = kindergartenId;
	}
	public int getParent() {
		return Parent;
	}
	public void setParent(int parent) {
		Parent = parent;
	}
	public int getWeather() {
		return Weather;
	}
	public void setWeather(int weather) {
		Weather = weather;
	}
	public String getBabyQuotations() {
		return BabyQuotations;
	}
	public void setBabyQuotations(String babyQuotations) {
		BabyQuotations = babyQuotations;
	}
	public boolean isIsDraft() {
		return IsDraft;
	}
	public void setIsDraft(boolean isDraft) {
		IsDraft = isDraft;
	}
	public boolean isIsRead() {
		return IsRead;
	}
	public void setIsRead(boolean isRead) {
		IsRead = isRead;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	/**
	 * The summary includes BabyShareId and the flags but not OriginType, JumpUrl or FromType.
	 */
	@Override
	public String toString() {
		return "NaughtyCircleBody [Replies=" + Replies + ", BirthDay="
				+ BirthDay + ", Age=" + Age + ", BahId=" + BahId
				+ ", AvatarImg=" + AvatarImg + ", UserId=" + UserId
				+ ", TrueName=" + TrueName + ", ClassId=" + ClassId
				+ ", KindergartenId=" + KindergartenId + ", Parent=" + Parent
				+ ", Weather=" + Weather + ", BabyQuotations=" + BabyQuotations
				+ ", IsDraft=" + IsDraft + ", IsRead=" + IsRead
				+ ", CreateTime=" + CreateTime + ", BabyShareId=" + BabyShareId
				+ ", IsChanged=" + IsChanged + ", IsDeleted=" + IsDeleted + "]";
	}
	/** 来源类型 */
	private int OriginType;
	/** 跳转Url */
	private String JumpUrl;
	/** 类型 */
	private int FromType;
}
