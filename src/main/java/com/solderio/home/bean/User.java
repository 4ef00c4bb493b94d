package com.solderio.home.bean;

/**
 * 登录用户。ApiClient builds it from the login answer's "User" object (14-argument constructor plus
 * setters) and AppConfig keeps it (saved as "userInfo"). The avatar goes through Entity.setAvatarImg,
 * so a relative path gets IMAGE_HTTP_PREFIX and a blank one the default avatar.
 */
public class User extends Entity {

	private String userName;
	private String trueName;
	private int roleId;
	private int kindergartenId;
	private String kindergartenName;
	private String nickName;
	private String userPhone;
	private String sex;
	private String birthDay;
	private String accessToken;
	private int userId;
	private String parentName;
	private int orgType;
	private String loginName;
	private String roleName;
	private String className;
	private int classId;
	private String pwd;
	private boolean isNeedBind;
	private int crystalCount;
	private String userCenterKey;
	private String duty;
	private int subKindCount;
	private int subOrgCount;
	private String title;

	/** 列表中是否选中（找回密码、绑定时的账号列表） */
	public boolean flag;

	public User() {
	}

	public User(String userName, String trueName, int roleId, int kindergartenId, String avatarImg,
			String kindergartenName, String nickName, String userPhone, String sex, String birthDay,
			String accessToken, int userId, String parentName, int orgType) {
		this.userName = userName;
		this.trueName = trueName;
		this.roleId = roleId;
		this.kindergartenId = kindergartenId;
		setAvatarImg(avatarImg);
		this.kindergartenName = kindergartenName;
		this.nickName = nickName;
		this.userPhone = userPhone;
		this.sex = sex;
		this.birthDay = birthDay;
		this.accessToken = accessToken;
		this.userId = userId;
		this.parentName = parentName;
		this.orgType = orgType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getKindergartenId() {
		return kindergartenId;
	}

	public void setKindergartenId(int kindergartenId) {
		this.kindergartenId = kindergartenId;
	}

	public String getKindergartenName() {
		return kindergartenName;
	}

	public void setKindergartenName(String kindergartenName) {
		this.kindergartenName = kindergartenName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public int getOrgType() {
		return orgType;
	}

	public void setOrgType(int orgType) {
		this.orgType = orgType;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public boolean isIsNeedBind() {
		return isNeedBind;
	}

	public void setIsNeedBind(boolean isNeedBind) {
		this.isNeedBind = isNeedBind;
	}

	public int getCrystalCount() {
		return crystalCount;
	}

	public void setCrystalCount(int crystalCount) {
		this.crystalCount = crystalCount;
	}

	public String getUserCenterKey() {
		return userCenterKey;
	}

	public void setUserCenterKey(String userCenterKey) {
		this.userCenterKey = userCenterKey;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public int getSubKindCount() {
		return subKindCount;
	}

	public void setSubKindCount(int subKindCount) {
		this.subKindCount = subKindCount;
	}

	public int getSubOrgCount() {
		return subOrgCount;
	}

	public void setSubOrgCount(int subOrgCount) {
		this.subOrgCount = subOrgCount;
	}

	public String getTitle() {
		return title;
	}
}
