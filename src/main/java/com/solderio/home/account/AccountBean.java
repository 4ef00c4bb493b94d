/*
 * Holds one account's profile fields plus a list of AccountZiBean entries, and is Serializable so
 * an instance can be written out whole, nested list included. GetUserChangeBean carries a list of
 * these, and SubTitleItem0 wraps one together with its position for a list row.
 */
package com.solderio.home.account;

import java.io.Serializable;
import java.util.List;

public class AccountBean implements Serializable {
    private int UserId;
    private String RelationId;
    private String UserName;
    private String TrueName;
    private String RoleName;
    private String KindergartenName;
    private boolean IsAllowSelect;
    private boolean IsStudent;
    private String AvatarImg;
    /**
     * Read through both getRoleChangeList and getAccountZiBeanList; stays null until a setter or
     * deserializer fills it.
     */
    private List<AccountZiBean> RoleChangeList;
    private String VerificationTime;
    /**
     * The only lower-case field; isSelector/setSelector follow boolean bean naming, so the
     * property is named selector, and it starts false.
     */
    private boolean isSelector;

    public String getVerificationTime() {
        return VerificationTime;
    }

    public void setVerificationTime(String verificationTime) {
        VerificationTime = verificationTime;
    }

    public List<AccountZiBean> getRoleChangeList() {
        return RoleChangeList;
    }

    public void setRoleChangeList(List<AccountZiBean> roleChangeList) {
        RoleChangeList = roleChangeList;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getKindergartenName() {
        return KindergartenName;
    }

    public void setKindergartenName(String kindergartenName) {
        KindergartenName = kindergartenName;
    }

    /**
     * The accessor drops the Is prefix, so bean-style tools see a property named allowSelect while
     * the field stays IsAllowSelect; isStudent below does the same.
     */
    public boolean isAllowSelect() {
        return IsAllowSelect;
    }

    public void setAllowSelect(boolean allowSelect) {
        IsAllowSelect = allowSelect;
    }

    public boolean isStudent() {
        return IsStudent;
    }

    public void setStudent(boolean student) {
        IsStudent = student;
    }

    public String getAvatarImg() {
        return AvatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        AvatarImg = avatarImg;
    }

    /**
     * Alias for getRoleChangeList: it returns the same RoleChangeList reference, so changes made
     * through either getter are shared.
     */
    public List<AccountZiBean> getAccountZiBeanList() {
        return RoleChangeList;
    }

    public void setAccountZiBeanList(List<AccountZiBean> accountZiBeanList) {
    }
}
