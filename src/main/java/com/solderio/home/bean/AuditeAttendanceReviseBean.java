/*
 * Holds one audit decision on a revise request: the request id, the auditor, an opinion, an
 * AuditStatus int and the ids of the users passed and refused.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class AuditeAttendanceReviseBean implements Serializable{

    private int ReviseId;
    /**
     * AuditerId starts at -1 rather than the int default 0, so an object whose auditor was never
     * set reads -1.
     */
    private int AuditerId = -1;
    private String AuditerName;
    private String AuditOpinion;
    /**
     * User ids are kept as strings. Both lists are null until set, and nothing here stops one id
     * from appearing in both.
     */
    private List<String> PassedUserIds;
    private List<String> RefusedUserIds;
    private int AuditStatus;

    public int getReviseId() {
        return ReviseId;
    }

    public void setReviseId(int ReviseId) {
        this.ReviseId = ReviseId;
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

    public List<String> getPassedUserIds() {
        return PassedUserIds;
    }

    public void setPassedUserIds(List<String> PassedUserIds) {
        this.PassedUserIds = PassedUserIds;
    }

    public List<String> getRefusedUserIds() {
        return RefusedUserIds;
    }

    public void setRefusedUserIds(List<String> RefusedUserIds) {
        this.RefusedUserIds = RefusedUserIds;
    }

}
