/*
 * Gson target for a category list response: a ret status code, messages in two languages, and data
 * entries that each pair an integer key with its text.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ComplaintCategoryBean {

    @SerializedName("ret")
    private Integer ret;
    @SerializedName("msg")
    private String msg;
    @SerializedName("msg_en")
    private String msgEn;
    @SerializedName("data")
    private List<DataDTO> data;


    @NoArgsConstructor
    @Data
    public static class DataDTO {

        /**
         * Key is an Integer, so an entry whose Key is missing keeps null rather than 0.
         */
        @SerializedName("Key")
        private Integer key;
        @SerializedName("Value")
        private String value;


    }
}
