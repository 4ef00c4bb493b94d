/*
 * Holds one attendance revision request as mutable, serializable state that callers fill in step
 * by step through plain getters and setters, with no validation or derived values. Several fields
 * start at sentinel defaults rather than zero or null, so code reading the bean can tell an
 * untouched field from a chosen one. SickInfo starts as an empty bean, while ChoosePeople, the
 * strings and the names stay null until set.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class AddAttendanceReviseBean implements Serializable {
    /**
     * Zero until set; nothing in this class assigns it apart from its setter.
     */
    private int AttendanceId;
    private int AttendanceType = -1;// 默认传缺勤
    private String AbsenceCount;
    private String AbsenceHour;
    private String ReviseReason;
    private int AuditerId = -1;// 默认不达到提交申请界面
    private String AuditerName;
    private int ReviseType = 0;//默认单个学生
    private String AttendanceDate;
    /**
     * Null until setChoosePeople is called, and the getter hands back the stored reference, so a
     * caller adding to the returned list changes this bean's list.
     */
    private List<String> ChoosePeople;//补签学生集合
    private boolean isToNext = false;//选择审核人
    /**
     * Kept beside SickInfo rather than derived from it: SickInfo is never null by default, so this
     * flag, not a null check, records whether sick leave details were found.
     */
    private boolean isHasSickInfo = false;//是否找到病假信息
    private SickInfoBean SickInfo = new SickInfoBean();//病假单

    /**
     * The boolean accessors use the is/set pair form, so the properties are exposed as hasSickInfo
     * and toNext, without the field's extra is prefix.
     */
    public boolean isHasSickInfo() {
        return isHasSickInfo;
    }

    public void setHasSickInfo(boolean hasSickInfo) {
        isHasSickInfo = hasSickInfo;
    }

    public SickInfoBean getSickInfo() {
        return SickInfo;
    }

    public void setSickInfo(SickInfoBean sickInfo) {
        SickInfo = sickInfo;
    }

    public boolean isToNext() {
        return isToNext;
    }

    public void setToNext(boolean toNext) {
        isToNext = toNext;
    }

    public int getAttendanceId() {
        return AttendanceId;
    }

    public void setAttendanceId(int attendanceId) {
        AttendanceId = attendanceId;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(int attendanceType) {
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

    public int getAuditerId() {
        return AuditerId;
    }

    public void setAuditerId(int auditerId) {
        AuditerId = auditerId;
    }

    public String getAuditerName() {
        return AuditerName;
    }

    public void setAuditerName(String auditerName) {
        AuditerName = auditerName;
    }

    public int getReviseType() {
        return ReviseType;
    }

    public void setReviseType(int reviseType) {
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
