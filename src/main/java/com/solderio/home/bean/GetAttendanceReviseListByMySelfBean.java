/*
 * Holds one page of revision summaries, with the ret and msg status pair and a TotalCount. Each
 * summary carries ids, the people counts, the audit status, display text and two permission flags,
 * all stored and returned directly. Unlike GetAttendanceRevisePageListBean, neither this class nor
 * its nested type implements Serializable, so instances cannot go through Java serialization.
 */
package com.solderio.home.bean;

import java.util.List;

public class GetAttendanceReviseListByMySelfBean {

    private int ret;
    private String msg;
    /**
     * Stored as given and kept apart from reviseList; nothing computes it from the list, so it
     * need not equal the list's size.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Spelled with a lower-case first letter, unlike the other fields, so anything that matches
     * fields by name must use reviseList; it starts as null.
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
     * Has the same fields as GetAttendanceRevisePageListBean.ReviseListBean but is a separate
     * type, so an instance of one cannot be assigned to the other and values must be copied field
     * by field.
     */
    public static class ReviseListBean {

        private int ReviseId;
        private int ReviseType;
        /**
         * ChoosePeopleCount, PassedPeopleCount and RefucedPeopleCount are independent ints;
         * nothing here checks that passed plus refused stays within the chosen count, so for
         * example 3 chosen with 2 passed and 2 refused is accepted.
         */
        private int ChoosePeopleCount;
        private int PassedPeopleCount;
        private int RefucedPeopleCount;
        private int AuditStatus;
        private String AddTime;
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
         * Named isIsAllowEdit and isIsAllowAudit, these getters give introspection the property
         * names isAllowEdit and isAllowAudit.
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
