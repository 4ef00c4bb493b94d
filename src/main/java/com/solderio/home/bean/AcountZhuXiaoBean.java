/*
 * Gson-read response holding an Integer ret, msg and msg_en strings, and a DataBean whose
 * capitalized JSON keys map to camel-case fields through @SerializedName; Lombok @Data generates
 * the accessors.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class AcountZhuXiaoBean implements Serializable {

    public DataBean data;
    /**
     * Boxed Integer, so a ret that is never set reads as null, not 0.
     */
    public Integer ret;
    public String msg;
    public String msg_en;

    @Data
    public static class DataBean implements Serializable {
        @SerializedName("Available")
        public Boolean available;
        @SerializedName("Message")
        public String message;
        @SerializedName("Agreement")
        public String agreement;
        @SerializedName("AgreementUserPart")
        public String agreementUserPart;
    }
}
