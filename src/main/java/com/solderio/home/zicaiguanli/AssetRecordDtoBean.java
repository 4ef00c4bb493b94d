/*
 * Plain mutable holder for one asset request: a description, an asset id, a count, two appointment
 * date strings and a kindergarten id, with getters returning exactly what the setters stored.
 */
package com.solderio.home.zicaiguanli;

public class AssetRecordDtoBean {

    private String Description;
    private int AssetId;
    private int AssetCount;
    /**
     * The two date strings start as empty strings rather than null, so their getters return a
     * non-null value unless a setter passes null; AssetCount is not checked and may be zero or
     * negative.
     */
    private String AppointmentUseDate="";
    private String AppointmentReturnDate="";
    private int KindergartenId;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getAssetId() {
        return AssetId;
    }

    public void setAssetId(int AssetId) {
        this.AssetId = AssetId;
    }

    public int getAssetCount() {
        return AssetCount;
    }

    public void setAssetCount(int AssetCount) {
        this.AssetCount = AssetCount;
    }

    public String getAppointmentUseDate() {
        return AppointmentUseDate;
    }

    public void setAppointmentUseDate(String AppointmentUseDate) {
        this.AppointmentUseDate = AppointmentUseDate;
    }

    public String getAppointmentReturnDate() {
        return AppointmentReturnDate;
    }

    public void setAppointmentReturnDate(String AppointmentReturnDate) {
        this.AppointmentReturnDate = AppointmentReturnDate;
    }

    public int getKindergartenId() {
        return KindergartenId;
    }

    public void setKindergartenId(int KindergartenId) {
        this.KindergartenId = KindergartenId;
    }
}
