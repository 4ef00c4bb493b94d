/*
 * Models one posted item for display: text, poster, dates, counts, attachments and image
 * addresses. It extends PraiseEntity, which keeps the avatar, comment count, praise count and
 * praised flag. Constructors reach that inherited data only through the inherited setters, while
 * the overrides here just call super. Four constructors fill different subsets of fields, and
 * every field a constructor skips keeps its Java default of 0, null or false. The two list getters
 * create an empty list on first use, so callers can add to them without a null check.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

public class MainItemInfo extends PraiseEntity {

    private int displayOrder;//序号
    private String message;//内容
    private String postDatetime;//发布日期
    private String poster;//发布者
    private int postsId;//信息id
    private String tittle;//标题
    private int views;//浏览人数
    private List<AttachFile> attachFileList;//附件列表

    /**
     * Starts false; only the second long constructor and setRead change it.
     */
    private boolean isRead = false;//是否已读

    private int furomId;//论坛id
    private String fileHmtl;//html内容
    private int userId;//发布者的用户id
    private List<String> imgUrlList;//图片地址


    private int infoType;//信息类型


    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    /**
     * Passes straight through to PraiseEntity; the praised flag and count live there, not in this
     * class.
     */
    @Override
    public boolean isPraised() {
        return super.isPraised();
    }

    @Override
    public void setPraised(boolean praised) {
        super.setPraised(praised);
    }

    public int getFuromId() {
        return furomId;
    }

    public void setFuromId(int furomId) {
        this.furomId = furomId;
    }

    public String getFileHmtl() {
        return fileHmtl;
    }

    public void setFileHmtl(String fileHmtl) {
        this.fileHmtl = fileHmtl;
    }

    /**
     * Leaves every field at its default, for code that fills the item through setters.
     */
    public MainItemInfo() {
    }

    /**
     * Creates and keeps an empty list when none is set, so the result is never null and additions
     * persist.
     */
    public List<String> getImgUrlList() {
        if (imgUrlList == null) {
            imgUrlList = new ArrayList<String>();
        }
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    @Override
    public int getPraiseCount() {
        return super.getPraiseCount();
    }

    @Override
    public void setPraiseCount(int praiseCount) {
        super.setPraiseCount(praiseCount);
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The parameter is spelled useId but is stored in userId.
     */
    public void setUserId(int useId) {
        this.userId = useId;
    }

    /**
     * Reads the inherited avatarImg field directly instead of calling super.
     */
    @Override
    public String getAvatarImg() {
        return avatarImg;
    }

    /**
     * Fills display order, views and the praise data, but leaves infoType at 0 and isRead false.
     */
    public MainItemInfo(String
                                avatarImg, int displayOrder, String message, String postDatetime, String
                                poster, int postsId, int commentCount, String tittle, int views, int userId,
                        int praiseCount, boolean isPraised) {
        super();

        setAvatarImg(avatarImg);
        this.displayOrder = displayOrder;
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        setCommentCount(commentCount);
        this.tittle = tittle;
        this.views = views;
        this.userId = userId;
        setPraiseCount(praiseCount);
        setPraised(isPraised);
    }

    /**
     * Like the constructor above but without views, which stays 0; it also takes infoType and
     * isRead, and sets the avatar last.
     */
    public MainItemInfo(String
                                avatarImg, int displayOrder, String message, String postDatetime, String
                                poster, int postsId, int commentCount, String tittle, int userId,
                        int praiseCount, boolean isPraised, boolean isRead, int infoType) {
        super();

        this.displayOrder = displayOrder;
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        setCommentCount(commentCount);
        this.tittle = tittle;
        this.infoType = infoType;
        this.userId = userId;
        setPraiseCount(praiseCount);
        setPraised(isPraised);

        setAvatarImg(avatarImg);
        this.isRead = isRead;
    }

    /**
     * Minimal form: counts, title, views and praise data are never passed in, so they keep their
     * defaults.
     */
    public MainItemInfo(String avatarImg, String message, String postDatetime, String poster, int postsId,
                        int userId) {
        super();
        setAvatarImg(avatarImg);
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        this.userId = userId;
    }

    /**
     * Sets forum id, HTML content and the praised flag, but never calls setPraiseCount and leaves
     * views and infoType at 0.
     */
    public MainItemInfo(String avatarImg, String message, String postDatetime, String poster, int postsId,
                        String tittle, int furomId, int userId, String fileHmtl, int commentCount, boolean
                                isPraised) {
        super();
        setAvatarImg(avatarImg);
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        this.tittle = tittle;
        this.furomId = furomId;
        this.userId = userId;
        setCommentCount(commentCount);
        this.fileHmtl = fileHmtl;
        setPraised(isPraised);
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPostDatetime() {
        return postDatetime;
    }

    public void setPostDatetime(String postDatetime) {
        this.postDatetime = postDatetime;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getPostsId() {
        return postsId;
    }

    public void setPostsId(int postsId) {
        this.postsId = postsId;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Same lazy creation as getImgUrlList: an empty list is made and stored on first call.
     */
    public List<AttachFile> getAttachFileList() {
        if (attachFileList == null) {
            attachFileList = new ArrayList<AttachFile>();
        }
        return attachFileList;
    }

    public void setAttachFileList(List<AttachFile> attachFileList) {
        this.attachFileList = attachFileList;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
