/*
 * Serializable Gson model for a digital trace tag, mapping capitalized JSON keys onto public
 * fields; Lombok @Data adds accessors, equals and hashCode.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class DigitalTagBean implements Serializable {

    @SerializedName("DigitalTraceTagId")
    public String digitalTraceTagId;
    @SerializedName("CurrentDigitalTraceTagId")
    public String CurrentDigitalTraceTagId;
    @SerializedName("ColumnName")
    public String ColumnName;
    /**
     * These fields default to empty strings or false, so they stay non-null when no value is set,
     * unlike the three fields above.
     */
    @SerializedName("RelationId")
    public String RelationId = "";
    @SerializedName("Id")
    public String Id = "";
    @SerializedName("Name")
    public String Name = "";
    @SerializedName("NewId")
    public String NewId = "";
    @SerializedName("IsDigitalTraceSet")
    public boolean IsDigitalTraceSet = false;


}
