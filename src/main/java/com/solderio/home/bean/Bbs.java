/*
 * Data holder for one forum post: message, title, poster, post time, counters, attachments, audio,
 * image URLs, class and tag ids and several display flags. Avatar, comment count, praise count and
 * praised state go through accessors inherited from PraiseEntity, which the constructors call
 * instead of writing fields here. Each constructor fills a different subset of fields and leaves
 * the rest at Java defaults or at the initialisers declared below. The attachment and image-URL
 * list getters create empty lists on first read, so callers can add to them without a null check.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bbs extends PraiseEntity {

    private String message;
    private String postDatetime;
    private String poster;
    private int postsId;
    private String tittle;
    private int views;
    private int userId;

    private int displayOrder;
    private String fileHmtl;
    private int furomId;
    private List<AttachFile> attachFileList;//附件
    private List<AudioEntity> audioList;//音频
    /**
     * Defaults to true, so a post counts as read unless setRead or one of the two constructors
     * that take isRead says otherwise.
     */
    private boolean isRead = true;//帖子是否阅读

    private int infoType;
    private boolean IsNewType = false;//是否最新

    /**
     * Unlike attachFileList and imgUrlList, ClassIdArray and audioList have no lazy default, so
     * their getters return null until a setter runs.
     */
    private List<ClassIdBean> ClassIdArray;//班级
    private int PostTypeId;//帖子类型

    private int MaxInfoId;
    private int tagId;
    private String tagName;
    private String ImgUrls;

    /**
     * When no list is set, creates and stores an empty ArrayList, so the returned list is the live
     * field and additions through it persist on this object.
     */
    public List<String> getImgUrlList() {
        if (imgUrlList == null) imgUrlList = new ArrayList<>();
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    private List<String> imgUrlList;
    /**
     * IsShowBt starts true, OriginType 0 and IsDigitalTraceSet false; no constructor sets these or
     * IsNewType, so only their setters change them.
     */
    private boolean IsShowBt = true;
    private int OriginType = 0;
    private int Infoid;
    private int InfoStatus;
    private boolean IsDigitalTraceSet = false;

    /**
     * Starts as a fresh DigitalTagBean rather than null, so getDigitalTag returns an object unless
     * setDigitalTag is later given null.
     */
    private DigitalTagBean DigitalTag = new DigitalTagBean();

    public DigitalTagBean getDigitalTag() {
        return DigitalTag;
    }

    public void setDigitalTag(DigitalTagBean digitalTag) {
        DigitalTag = digitalTag;
    }

    public boolean isDigitalTraceSet() {
        return IsDigitalTraceSet;
    }

    public void setDigitalTraceSet(boolean digitalTraceSet) {
        IsDigitalTraceSet = digitalTraceSet;
    }

    public int getMaxInfoId() {
        return MaxInfoId;
    }

    public void setMaxInfoId(int maxInfoId) {
        MaxInfoId = maxInfoId;
    }

    public int getPostTypeId() {
        return PostTypeId;
    }

    public void setPostTypeId(int postTypeId) {
        PostTypeId = postTypeId;
    }

    public List<ClassIdBean> getClassIdArray() {
        return ClassIdArray;
    }

    public void setClassIdArray(List<ClassIdBean> classIdArray) {
        ClassIdArray = classIdArray;
    }

    public int getOriginType() {
        return OriginType;
    }

    public void setOriginType(int originType) {
        OriginType = originType;
    }

    public boolean isShowBt() {
        return IsShowBt;
    }

    public void setShowBt(boolean showBt) {
        IsShowBt = showBt;
    }

    public int getInfoStatus() {
        return InfoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        InfoStatus = infoStatus;
    }

    /**
     * Reads the single ImgUrls string despite the method name; it has no link to imgUrlList or
     * getImgUrlPaths.
     */
    public String getFaceMaxImgUrls() {
        return ImgUrls;
    }

    public void setFaceMaxImgUrls(String imgUrls) {
        ImgUrls = imgUrls;
    }

    /**
     * Static nested holder for one class id, the element type of ClassIdArray; being static it
     * needs no enclosing Bbs instance.
     */
    public static class ClassIdBean implements Serializable {
        private int ClassId;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }
    }

    public int getInfoid() {
        return Infoid;
    }

    public void setInfoid(int infoid) {
        Infoid = infoid;
    }

    /**
     * Despite the plural name, returns only the first entry of imgUrlList, or an empty string when
     * the list is null or empty; for example ["a.jpg","b.jpg"] yields "a.jpg". It reads the field
     * directly, so unlike getImgUrlList it never creates the list.
     */
    public String getImgUrlPaths() {
        if (imgUrlList == null || imgUrlList.size() == 0) return "";
        String urls = "";
        urls += imgUrlList.get(0);
        return urls;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    /**
     * These praise overrides, and the praise-count pair further down, only delegate to the
     * superclass and keep its behaviour unchanged.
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
     * Twelve-argument constructor and the only one that sets views; infoType stays 0 and isRead
     * keeps its true default.
     */
    public Bbs(String avatarImg, int displayOrder, String message, String postDatetime,
               String poster, int postsId, int commentCount, String tittle, int views, int userId, int
                       praiseCount, boolean praised) {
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
        setPraised(praised);
    }

    public Bbs(){
        super();
    }


    /**
     * Sets isRead and infoType but not views, furomId or fileHmtl. It has no explicit super(), yet
     * Java still runs the superclass no-argument constructor first, so the result matches the
     * fourteen-argument form.
     */
    public Bbs(String avatarImg, int displayOrder, String message, String postDatetime,
               String poster, int postsId, int commentCount, String tittle, int userId, int praiseCount, boolean praised, boolean isRead, int infoType) {
        this.displayOrder = displayOrder;
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        setCommentCount(commentCount);
        this.tittle = tittle;
        this.infoType = infoType;
        this.userId = userId;
        this.isRead = isRead;
        setPraiseCount(praiseCount);
        setPraised(praised);
        setAvatarImg(avatarImg);

    }

    /**
     * Fills the same fields as the thirteen-argument constructor, including isRead and infoType.
     */
    public Bbs(String avatarImg, int displayOrder, String message, String postDatetime,
               String poster, int postsId, int commentCount, String tittle, int userId,
               int praiseCount, boolean praised, boolean isRead, int infoType, String praiseList) {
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
        this.isRead = isRead;
        setPraiseCount(praiseCount);
        setPraised(praised);
        setAvatarImg(avatarImg);
    }

    /**
     * The only constructor that sets furomId and fileHmtl; displayOrder, views and praise count
     * stay at their defaults.
     */
    public Bbs(String avatarImg, String message, String postDatetime, String poster,
               int postsId, String tittle, int furomId, int userId, String fileHmtl, int commentCount, boolean praised) {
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
        setPraised(praised);
    }

    /**
     * Sets just avatar, message, time, poster, post id and user id; all counters and flags keep
     * their defaults.
     */
    public Bbs(String avatarImg, String message, String postDatetime, String poster,
               int postsId, int userId) {
        super();
        setAvatarImg(avatarImg);
        this.message = message;
        this.postDatetime = postDatetime;
        this.poster = poster;
        this.postsId = postsId;
        this.userId = userId;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the avatarImg field inherited from a superclass directly instead of calling the
     * superclass getter.
     */
    @Override
    public String getAvatarImg() {
        return avatarImg;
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
     * Same lazy creation as getImgUrlList: a null list is replaced by an empty ArrayList that
     * stays stored in the field.
     */
    public List<AttachFile> getAttachFileList() {
        if (attachFileList == null) attachFileList = new ArrayList<>();
        return attachFileList;
    }

    public void setAttachFileList(List<AttachFile> attachFileList) {
        this.attachFileList = attachFileList;
    }

    /**
     * The accessors are named isRead/setRead, so JavaBeans-style readers see this flag as a
     * property called read.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isIsNewType() {
        return IsNewType;
    }

    public void setIsNewType(boolean isNewType) {
        IsNewType = isNewType;
    }

    public List<AudioEntity> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioEntity> audioList) {
        this.audioList = audioList;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
