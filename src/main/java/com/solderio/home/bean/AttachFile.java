package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An attachment of a notice, file or record. filePath is the server address; localPath and
 * download are filled once the file has been saved on the device. When Gson reads a reply's file
 * list the server keys (FileName, FilePath ...) fill the fields.
 */
public class AttachFile implements Serializable {

    @SerializedName("FileType")
    private int fileType;//文件类型
    @SerializedName("UploadTime")
    private String uploadTime;//上传时间
    @SerializedName("TrueName")
    private String trueName;//上传人
    @SerializedName("FileName")
    private String fileName;//文件名
    @SerializedName("FilePath")
    private String filePath;//服务器地址
    private String localPath;//本地路径
    private boolean download;//是否已下载

    public AttachFile() {
    }

    public AttachFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public AttachFile(int fileType, String uploadTime, String trueName, String filePath) {
        this.fileType = fileType;
        this.uploadTime = uploadTime;
        this.trueName = trueName;
        this.filePath = filePath;
        this.fileName = nameOf(filePath);
    }

    /**
     * The last path segment, e.g. "a/b/c.doc" gives "c.doc".
     */
    private static String nameOf(String path) {
        if (path == null) {
            return null;
        }
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return i >= 0 ? path.substring(i + 1) : path;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
