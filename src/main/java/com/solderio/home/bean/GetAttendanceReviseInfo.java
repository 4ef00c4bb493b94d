/*
 * Describes one attendance revision in detail, together with the ret and msg status pair. Besides
 * flat fields for the request, the audit state and the permission flags, it nests a list of
 * classes, each holding its chosen users, and a list of audit records. Accessors store and return
 * values directly, with no validation. SickInfo is the only field given a starting value, so its
 * getter returns a non-null object on a new instance.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID, Java derives one from the class's members, so adding,
 * removing or retyping any member here changes it and breaks the reading of earlier serialized
 * instances.
 */
public class GetAttendanceReviseInfo implements Serializable {


    private int ReviseId;
    private String AddTime;
    private String TrueName;
    private String ClassName;
    /**
     * CurrentAttendanceType and AttendanceType hold text, while AttendanceTypeId holds an int; the
     * class derives none of them from the others, so setting one leaves the rest unchanged.
     */
    private String CurrentAttendanceType;
    private String AttendanceType;
    private String ReviseReason;
    /**
     * AuditStatus and ReviseType are bare int codes; no constants or checks are defined here, so
     * any int is accepted.
     */
    private int AuditStatus;
    private int ReviseType;
    private int AuditerId;
    private String AuditerName;
    private boolean IsAllowAudit;
    private int AbsenceHour;
    private boolean IsAllowEdit;
    private boolean IsStudent;
    private String msg;
    /**
     * ret defaults to 0 and msg to null; nothing in this class reads them to decide whether the
     * other fields are filled.
     */
    private int ret;
    /**
     * Declared double, unlike the int AbsenceHour, so it can hold fractional amounts such as 0.5;
     * the two fields are set independently of each other.
     */
    private double AbsenceCount;

    public SickInfoBean getSickInfo() {
        return SickInfo;
    }

    public void setSickInfo(SickInfoBean sickInfo) {
        SickInfo = sickInfo;
    }

    /**
     * Initialized inline so that getSickInfo returns an object on a new instance; passing null to
     * setSickInfo removes that guarantee.
     */
    private SickInfoBean SickInfo=new SickInfoBean();

    public int getAttendanceTypeId() {
        return AttendanceTypeId;
    }

    public void setAttendanceTypeId(int attendanceTypeId) {
        AttendanceTypeId = attendanceTypeId;
    }

    private int AttendanceTypeId;
    /**
     * Both lists start as null, unlike SickInfo, so callers must check them before iterating.
     */
    private List<ChoosePeopleListBean> ChoosePeople;
    private List<AuditRecordListBean> AuditRecordList;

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
     * These counts are stored as given and are not recomputed from the IsAuditPassed flags in
     * ChoosePeople, so the two can disagree if only one side is updated.
     */
    private int PassedPeopleCount;
    private int RefucedPeopleCount;

    public int getReviseId() {
        return ReviseId;
    }

    public void setReviseId(int ReviseId) {
        this.ReviseId = ReviseId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCurrentAttendanceType() {
        return CurrentAttendanceType;
    }

    public void setCurrentAttendanceType(String CurrentAttendanceType) {
        this.CurrentAttendanceType = CurrentAttendanceType;
    }

    public String getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(String AttendanceType) {
        this.AttendanceType = AttendanceType;
    }

    public String getReviseReason() {
        return ReviseReason;
    }

    public void setReviseReason(String ReviseReason) {
        this.ReviseReason = ReviseReason;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getAuditerId() {
        return AuditerId;
    }

    public void setAuditerId(int AuditerId) {
        this.AuditerId = AuditerId;
    }

    public String getAuditerName() {
        return AuditerName;
    }

    public void setAuditerName(String AuditerName) {
        this.AuditerName = AuditerName;
    }
    public int getReviseType() {
        return ReviseType;
    }

    public void setReviseType(int ReviseType) {
        this.ReviseType = ReviseType;
    }
    /**
     * Named isIsAllowEdit, so JavaBeans introspection reports the property as isAllowEdit; the
     * same holds for isIsAllowAudit and isIsStudent below.
     */
    public boolean isIsAllowEdit() {
        return IsAllowEdit;
    }

    public void setIsAllowEdit(boolean IsAllowEdit) {
        this.IsAllowEdit = IsAllowEdit;
    }

    public boolean isIsAllowAudit() {
        return IsAllowAudit;
    }

    public void setIsAllowAudit(boolean IsAllowAudit) {
        this.IsAllowAudit = IsAllowAudit;
    }
    public boolean isIsStudent() {
        return IsStudent;
    }

    public void setIsStudent(boolean IsStudent) {
        this.IsStudent = IsStudent;
    }
    public double getAbsenceCount() {
        return AbsenceCount;
    }

    public void setAbsenceCount(double AbsenceCount) {
        this.AbsenceCount = AbsenceCount;
    }
    public int getAbsenceHour() {
        return AbsenceHour;
    }

    public void setAbsenceHour(int AbsenceHour) {
        this.AbsenceHour = AbsenceHour;
    }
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
    public List<ChoosePeopleListBean> getChoosePeople() {
        return ChoosePeople;
    }

    public void setChoosePeople(List<ChoosePeopleListBean> ChoosePeople) {
        this.ChoosePeople = ChoosePeople;
    }

    public List<AuditRecordListBean> getAuditRecordList() {
        return AuditRecordList;
    }

    public void setAuditRecordList(List<AuditRecordListBean> AuditRecordList) {
        this.AuditRecordList = AuditRecordList;
    }

    /**
     * Each entry pairs one class id and name with its own UserList, which starts as null.
     */
    public static class ChoosePeopleListBean implements Serializable {

        private int ClassId;
        private String ClassName;
        private List<UserListBean> UserList;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public List<UserListBean> getUserList() {
            return UserList;
        }

        public void setUserList(List<UserListBean> UserList) {
            this.UserList = UserList;
        }

        /**
         * The accessor pairs isAuditPassed/setAuditPassed and isAbsence/setAbsence give
         * introspection the property names auditPassed and absence, while the fields are
         * IsAuditPassed and IsAbsence.
         */
        public static class UserListBean implements Serializable {

            private int UserId;
            private String TrueName;
            private boolean IsAuditPassed;
            private boolean IsAbsence;

            public boolean isAuditPassed() {
                return IsAuditPassed;
            }

            public void setAuditPassed(boolean auditPassed) {
                IsAuditPassed = auditPassed;
            }

            public boolean isAbsence() {
                return IsAbsence;
            }

            public void setAbsence(boolean absence) {
                IsAbsence = absence;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String TrueName) {
                this.TrueName = TrueName;
            }
        }
    }

    /**
     * Holds one audit step; AuditStatus is an int code like the outer field, and AuditTime is kept
     * as text rather than as a parsed date.
     */
    public static class AuditRecordListBean implements Serializable {

        private String AuditerName;
        private int AuditStatus;
        private String AuditTime;
        private String AuditOpinion;
        /**
         * Passed and refused users are each held as a single string, not a list; this class
         * neither splits nor parses them, so any format is left to the caller.
         */
        private String PassedUsers;
        private String RefusedUsers;

        public String getAuditerName() {
            return AuditerName;
        }

        public void setAuditerName(String AuditerName) {
            this.AuditerName = AuditerName;
        }

        public String getAuditOpinion() {
            return AuditOpinion;
        }

        public void setAuditOpinion(String AuditOpinion) {
            this.AuditOpinion = AuditOpinion;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getPassedUsers() {
            return PassedUsers;
        }

        public void setPassedUsers(String PassedUsers) {
            this.PassedUsers = PassedUsers;
        }

        public String getRefusedUsers() {
            return RefusedUsers;
        }

        public void setRefusedUsers(String RefusedUsers) {
            this.RefusedUsers = RefusedUsers;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }
    }
}
