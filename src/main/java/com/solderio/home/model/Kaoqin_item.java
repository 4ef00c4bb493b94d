/*
 * Holds one entry: a bind id, a number and a flag for whether a record exists. The constructor
 * sets all three, and setters can replace each one later.
 */
package com.solderio.home.model;

public class Kaoqin_item {
    private String BindAttendanceId;
    private String Number;
    private boolean IsExistRecord;

    public Kaoqin_item(String bindAttendanceId, String number, boolean isExistRecord) {
        BindAttendanceId = bindAttendanceId;
        Number = number;
        IsExistRecord = isExistRecord;
    }

    public String getBindAttendanceId() {
        return BindAttendanceId;
    }

    public void setBindAttendanceId(String bindAttendanceId) {
        BindAttendanceId = bindAttendanceId;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    /**
     * The getter name adds an is-prefix to the field name IsExistRecord, so code that looks up the
     * property by name must use isIsExistRecord.
     */
    public boolean isIsExistRecord() {
        return IsExistRecord;
    }

    public void setIsExistRecord(boolean isExistRecord) {
        IsExistRecord = isExistRecord;
    }
}
