/*
 * Serializable holder for one attendance revision: the record and revision ids, the attendance and
 * revise types, the absence in days and hours, the reason, the approver, the date, sick-leave
 * details and the chosen people. Every value is a string except SickInfo and ChoosePeople. Fields
 * use upper camel case names and have plain getters and setters.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateAttendanceRevise implements Serializable {

    private String AttendanceId;//考勤的Id

    private String ReviseId;//修改Id，

    private String AttendanceType;//考勤的类型

    /**
     * Day and hour amounts are kept as strings, and this class does no numeric parsing or range
     * checks on them.
     */
    private String  AbsenceCount;//几天事假，按天请假

    private String AbsenceHour;//多少个小时

    private String ReviseReason;//为什么要修改，为什么要调休

    private String AuditerId;//修改审核人的Id

    private String AuditerName;//修改审核人的Name

    private String ReviseType;//调休的类型

    /**
     * The date is a plain string, and no format is enforced here.
     */
    private String AttendanceDate;

    /**
     * SickInfo starts as an empty SickInfoBean, so getSickInfo returns non-null unless setSickInfo
     * is given null.
     */
    private SickInfoBean SickInfo  = new SickInfoBean();

    /**
     * ChoosePeople starts null and stays null until setChoosePeople is called.
     */
    private List<String> ChoosePeople;
    
    
    public SickInfoBean getSickInfo() {
        return SickInfo;
    }

    public void setSickInfo(SickInfoBean sickInfo) {
        SickInfo = sickInfo;
    }

    public String getAttendanceId() {
        return AttendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        AttendanceId = attendanceId;
    }

    public String getReviseId() {
        return ReviseId;
    }

    public void setReviseId(String reviseId) {
        ReviseId = reviseId;
    }

    public String getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        AttendanceType = attendanceType;
    }

    public String getAbsenceCount() {
        return AbsenceCount;
    }

    public void setAbsenceCount(String absenceCount) {
        AbsenceCount = absenceCount;
    }

    public String getAbsenceHour() {
        return AbsenceHour;
    }

    public void setAbsenceHour(String absenceHour) {
        AbsenceHour = absenceHour;
    }

    public String getReviseReason() {
        return ReviseReason;
    }

    public void setReviseReason(String reviseReason) {
        ReviseReason = reviseReason;
    }

    public String getAuditerId() {
        return AuditerId;
    }

    public void setAuditerId(String auditerId) {
        AuditerId = auditerId;
    }

    public String getAuditerName() {
        return AuditerName;
    }

    public void setAuditerName(String auditerName) {
        AuditerName = auditerName;
    }

    public String getReviseType() {
        return ReviseType;
    }

    public void setReviseType(String reviseType) {
        ReviseType = reviseType;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public List<String> getChoosePeople() {
        return ChoosePeople;
    }

    public void setChoosePeople(List<String> choosePeople) {
        ChoosePeople = choosePeople;
    }

    
}
