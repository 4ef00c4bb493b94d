/*
 * Holds the body of a complaint submission, which Gson writes with capitalized JSON keys: a
 * category number, the complaint text and a list of attached file entries. Lombok generates the
 * accessors, equals and hashCode.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 投诉提交结构
 */
@Data
public class ComplaintAddBean {

    @SerializedName("Category")
    private Integer category;
    @SerializedName("ContentText")
    private String contentText;
    /**
     * Starts as an empty list, so a complaint with no attachments still has a Files array instead
     * of a null field.
     */
    @SerializedName("Files")
    private List<FilesDTO> files = new ArrayList<>();

    @NoArgsConstructor
    @Data
    public static class FilesDTO {

        /**
         * These defaults mean an attachment whose fields were never set still carries every key,
         * with 0, 1 or empty strings.
         */
        @SerializedName("FileSize")
        private Integer fileSize = 0;
        @SerializedName("FileType")
        private Integer fileType = 1;
        @SerializedName("FilePath")
        private String filePath = "";
        @SerializedName("FileName")
        private String fileName = "";
        @SerializedName("FileId")
        private String fileId = "";
    }
}
