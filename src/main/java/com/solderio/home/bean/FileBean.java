/*
 * Describes one file; Gson maps each field to its capitalized JSON key and Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FileBean implements Serializable{
    @SerializedName("FileSize")
    public Integer fileSize;     //文件大小
    @SerializedName("FileType")
    public Integer fileType;     //文件类型
    @SerializedName("FilePath")
    public String filePath;      //文件路径
    @SerializedName("FileName")
    public String fileName;      //文件名称
    /**
     * Starts as "0" rather than null when no id is set.
     */
    @SerializedName("FileId")
    public String fileId = "0";   //文件Id
    @SerializedName("FileTimeNum")
    public Integer fileTimeNum;  //视频文件长度
}
