/*
 * Holds the same profile fields as AccountBean except the nested list, being the element type of
 * AccountBean's RoleChangeList, and is Serializable so it can travel inside its serialized parent.
 * SubTitleItem1 wraps one for display as a child row.
 */
package com.solderio.home.account;

import java.io.Serializable;

public class AccountZiBean implements Serializable {
    /**
     * A primitive int, so an unset value reads 0 rather than null, unlike the String fields.
     */
    private int UserId;
    private String RelationId;
    private String UserName;
    private String TrueName;
    private String RoleName;
    private String KindergartenName;
    /**
     * The getters for this and IsStudent drop the Is prefix, giving bean properties named
     * allowSelect and student.
     */
    private boolean IsAllowSelect;
    private boolean IsStudent;
    private String AvatarImg;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String VerificationTime;
    /**
     * The only lower-case field; isSelector/setSelector map it to a property named selector, and
     * it starts false.
     */
    private boolean isSelector;

    public String getVerificationTime() {
        return VerificationTime;
    }

    public void setVerificationTime(String verificationTime) {
        VerificationTime = verificationTime;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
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

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getKindergartenName() {
        return KindergartenName;
    }

    public void setKindergartenName(String kindergartenName) {
        KindergartenName = kindergartenName;
    }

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

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
