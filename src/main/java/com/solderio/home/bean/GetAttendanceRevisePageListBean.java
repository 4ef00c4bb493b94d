/*
 * Holds a list of revision summaries with the ret and msg status pair, but no total count. The
 * outer class and its nested summary type are Serializable, and each accessor reads or writes one
 * field with no checks or copies, so the list returned by getReviseList is the stored list itself.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID, Java computes one from the class structure, so changing
 * fields or methods here invalidates earlier serialized instances.
 */
public class GetAttendanceRevisePageListBean implements Serializable{

    private int ret;
    private String msg;
    /**
     * Null until setReviseList is called; an empty result and an unset one are told apart only by
     * an empty list versus null.
     */
    private List<ReviseListBean> reviseList;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReviseListBean> getReviseList() {
        return reviseList;
    }

    public void setReviseList(List<ReviseListBean> reviseList) {
        this.reviseList = reviseList;
    }

    /**
     * Has the same fields as GetAttendanceReviseListByMySelfBean.ReviseListBean, but this type
     * implements Serializable and the two are not interchangeable.
     */
    public static class ReviseListBean implements Serializable {

        private int ReviseId;
        private int ReviseType;
        private int ChoosePeopleCount;
        private int PassedPeopleCount;
        /**
         * The three people counts are independent; for example 5 chosen, 3 passed and 1 refused is
         * stored as is, with no remainder derived.
         */
        private int RefucedPeopleCount;
        private int AuditStatus;
        private String AddTime;
        /**
         * AttendanceInfo, ClassName, TrueName and AvatarUrl are text stored as received; UserId
         * and TrueName are set separately, so nothing ties a name to an id.
         */
        private String AttendanceInfo;
        private String ClassName;
        private String TrueName;
        private int UserId;
        private boolean IsAllowEdit;
        private boolean IsAllowAudit;
        private String AvatarUrl;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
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

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getAttendanceInfo() {
            return AttendanceInfo;
        }

        public void setAttendanceInfo(String attendanceInfo) {
            AttendanceInfo = attendanceInfo;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public int getReviseId() {
            return ReviseId;
        }

        public void setReviseId(int reviseId) {
            ReviseId = reviseId;
        }

        public int getReviseType() {
            return ReviseType;
        }

        public void setReviseType(int reviseType) {
            ReviseType = reviseType;
        }

        public int getChoosePeopleCount() {
            return ChoosePeopleCount;
        }

        public void setChoosePeopleCount(int choosePeopleCount) {
            ChoosePeopleCount = choosePeopleCount;
        }

        public int getPassedPeopleCount() {
            return PassedPeopleCount;
        }

        public void setPassedPeopleCount(int passedPeopleCount) {
            PassedPeopleCount = passedPeopleCount;
        }

        public int getRefucedPeopleCount() {
            return RefucedPeopleCount;
        }

        public void setRefucedPeopleCount(int refucedPeopleCount) {
            RefucedPeopleCount = refucedPeopleCount;
        }

        /**
         * Named isIsAllowEdit and isIsAllowAudit, so introspection sees the properties isAllowEdit
         * and isAllowAudit, the same names the setters use.
         */
        public boolean isIsAllowEdit() {
            return IsAllowEdit;
        }

        public void setIsAllowEdit(boolean isAllowEdit) {
            IsAllowEdit = isAllowEdit;
        }

        public boolean isIsAllowAudit() {
            return IsAllowAudit;
        }

        public void setIsAllowAudit(boolean isAllowAudit) {
            IsAllowAudit = isAllowAudit;
        }
    }
}
