package com.solderio.home.bean;

import java.io.Serializable;

/**
 * One photo of an album. filePath holds the file name cut from photoUrl (used when saving it),
 * localPath and download are set once it has been saved on the device.
 */
public class Photo extends PraiseEntity implements Serializable {

    private String photoDescription;//描述
    private String photoName;
    private String photoUrl;//原图
    private String fmPhotoUrl;//缩略图
    private int photoid;
    private int sourceid;
    private int rotate;
    private int albumId;
    private boolean collection;//是否已收藏
    private String filePath;
    private String localPath;
    private boolean download;
    private String message;

    public Photo() {
    }

    public Photo(String photoDescription, String photoName, String photoUrl, String fmPhotoUrl, int praiseCount,
                 int photoid, int sourceid, int commentCount, int rotate, boolean praised) {
        this.photoDescription = photoDescription;
        this.photoName = photoName;
        this.photoUrl = photoUrl;
        this.fmPhotoUrl = fmPhotoUrl;
        this.photoid = photoid;
        this.sourceid = sourceid;
        this.rotate = rotate;
        setPraiseCount(praiseCount);
        setCommentCount(commentCount);
        setPraised(praised);
    }

    public String getPhotoDescription() {
        return photoDescription;
    }

    public void setPhotoDescription(String photoDescription) {
        this.photoDescription = photoDescription;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFmPhotoUrl() {
        return fmPhotoUrl;
    }

    public void setFmPhotoUrl(String fmPhotoUrl) {
        this.fmPhotoUrl = fmPhotoUrl;
    }

    public int getPhotoid() {
        return photoid;
    }

    public void setPhotoid(int photoid) {
        this.photoid = photoid;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
