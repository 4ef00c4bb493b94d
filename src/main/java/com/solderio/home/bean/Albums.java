/*
 * Models one photo album entry, with its owner, counts, cover images, photos, replies and a
 * digital tag, and turns a server JSON array into a list of such entries. getData is the main
 * entry point. It reads each JSON object into a fresh instance, turns photo paths into full URLs,
 * builds Comment replies and a DigitalTagBean, then moves albums with a positive display order to
 * the front. The constructor and setAlbumsData are other ways to fill the same fields. Praise
 * state is passed to the PraiseEntity parent through setPraised.
 */
package com.solderio.home.bean;

import com.solderio.home.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专辑列表
 */
public class Albums extends PraiseEntity implements Serializable {
    private int userId;
    private int Albumid; //专辑id
    private int PraiseCount; //赞数
    private String AvatarImg;
    private int CommentCount;
    private String AlbumName = ""; //专辑名称
    private String FrontcoverUrl; //封面地址
    private String Description; //专辑描述
    private int displayOrder; //置顶排序
    private String TrueName;
    private String fmFrontcoverUrl; //封面小图
    private String AddTime; //添加时间
    private int isFrontcoverUrl; //是否封面
    private int isUpload; //是否上传视频
    private List<String> imgList; // 相册里图片集合
    /**
     * Stays false unless setDigitalTraceSet is called; getData does not read it from JSON.
     */
    private boolean IsDigitalTraceSet;//是否在小岛已获得过数字印记
    /**
     * Starts non-null; getData replaces it with a freshly built tag for each album.
     */
    private DigitalTagBean DigitalTag = new DigitalTagBean();

    /**
     * Filled from the AlbumCategory key in getData. It is public, so other code can read or set it
     * directly as well as through the accessors.
     */
    public String typeId;//记录相册类型
    public String classArr;//选择分享的班级数组集合
    public int newAddCount;//新相片并未读数量
    /**
     * Set neither by getData nor by the constructor, so it stays 0 until setContentLine is called.
     */
    private int contentLine;//内容行数
    /**
     * Leaves every field at its default; getData relies on this and then fills the fields one by
     * one.
     */
    public Albums(){

    }
    /**
     * TuserId is stored in userId. Comment count, praise count, avatar and the praised flag go
     * through setters, and this class overrides those setters, so its own implementations store
     * the values.
     */
    public Albums(String name, String FrontcoverUrl, String Description, String TrueName, String fmFrontcoverUrl,
                  String AvatarImg, String AddTime, int isFrontcoverUrl, int isUpload, int Albumid, boolean IsPraise,
                  int CommentCount, int PraiseCount, int displayOrder, int TuserId) {
        this.userId = TuserId;
        this.setCommentCount(CommentCount);
        this.setPraiseCount(PraiseCount);
        this.displayOrder = displayOrder;
        this.AlbumName = name;
        this.FrontcoverUrl = FrontcoverUrl;
        this.Description = Description;
        this.TrueName = TrueName;
        this.fmFrontcoverUrl = fmFrontcoverUrl;
        this.AddTime = AddTime;
        this.isFrontcoverUrl = isFrontcoverUrl;
        this.isUpload = isUpload;
        this.Albumid = Albumid;
        this.setAvatarImg(AvatarImg);
        this.setPraised(IsPraise);
    }


    /**
     * Returns an empty list, never null, when json is null. Entries that are not JSON objects are
     * skipped without error, so the result can be shorter than the input array.
     */
    public static List<Albums> getData(JSONArray json) {
        List<Albums> lst = new ArrayList<Albums>();
        List<Albums> recommendlst = new ArrayList<Albums>();
        if (json == null) {
            return lst;
        }
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.optJSONObject(i);
            if (jsonObject != null) {
                Albums albums = new Albums();

                // The opt calls never throw on a missing key: a missing int reads as 0 and a
                // missing string as the empty string. Keys must match exactly, as with Albumid and
                // Isupload.
                albums.userId=jsonObject.optInt("UserId");

                albums.setCommentCount(jsonObject.optInt("CommentCount"));
                albums.setPraiseCount(jsonObject.optInt("PraiseCount"));

                albums.displayOrder = jsonObject.optInt("DisplayOrder");
                albums.AlbumName = jsonObject.optString("AlbumName");
                albums.FrontcoverUrl = jsonObject.optString("FrontcoverUrl");
                albums.Description = jsonObject.optString("Description");
                albums.TrueName = jsonObject.optString("TrueName");
                albums.fmFrontcoverUrl = jsonObject.optString("FMFrontcoverUrl");
                albums.AddTime = jsonObject.optString("AddTime");
                albums.isFrontcoverUrl = jsonObject.optInt("IsFrontcoverUrl");
                albums.isUpload = jsonObject.optInt("Isupload");
                albums.Albumid = jsonObject.optInt("Albumid");
                albums.typeId = jsonObject.optString("AlbumCategory");
                albums.setAvatarImg(jsonObject.optString("AvatarImg"));
                albums.setPraised(jsonObject.optBoolean("IsPraised"));
                albums.classArr = jsonObject.optString("AlbumsClasslist");
                albums.newAddCount = jsonObject.optInt("NewAddCount",0);

                DigitalTagBean tagBean = new DigitalTagBean();//数字印记
                // NewId and Id both take the DigitalTraceTagId value. Prefixing an empty string
                // makes each value a String, and an absent key gives the empty string.
                tagBean.setNewId("" + jsonObject.optString("DigitalTraceTagId"));
                tagBean.setName("" + jsonObject.optString("ColumnName"));
                tagBean.setId("" + jsonObject.optString("DigitalTraceTagId"));
                tagBean.setRelationId("" + jsonObject.optString("RelationId"));
                albums.setDigitalTag(tagBean);

                List<String> pictureList = new ArrayList<String>();
                JSONArray array = jsonObject.optJSONArray("PhotoUrls");
                for (int j = 0; array != null && j < array.length(); j++) {
                    String temp = array.optString(j);
                    if (!StringUtils.isBlank(temp)) {
                        if (!temp.startsWith("http://") && !temp.startsWith("https://")) {
                            temp = URLs.IMAGE_HTTP_PREFIX + temp;
                        }
                        pictureList.add(temp);
                    }
                }
                albums.setImgList(pictureList);
                JSONArray replyArray = jsonObject.optJSONArray("ReplyList");
                List<Comment> comments = new ArrayList<Comment>();
                // Each reply becomes a Comment tagged with type 2. A missing ReplyList still gives
                // an empty list rather than null.
                for (int k = 0; replyArray != null && k < replyArray.length(); k++) {
                    JSONObject replyObject = replyArray.optJSONObject(k);
                    if (replyObject != null) {
                        Comment comment = new Comment(replyObject.optString("AddTime"), replyObject.optString("Comment"), replyObject.optString("TrueName"), replyObject.optInt("Userid"), replyObject.optInt("Commentid"));
                        comment.setType(2);
                        comments.add(comment);
                    }
                }
                albums.setReplyList(comments);
                // A DisplayOrder above 0 marks the album as pinned. Zero or negative values,
                // including a missing key, send it to the normal list.
                if (albums.getDisplayOrder() > 0) {
                    recommendlst.add(albums);
                } else {
                    lst.add(albums);
                }

            }
        }
        // 置顶的相册排在最前
        lst.addAll(0, recommendlst);

        // Both groups keep the order they had in the JSON, and pinned albums are not sorted by
        // their DisplayOrder value: orders 0, 3, 0, 1 come out as the 3 album, the 1 album, then
        // the two 0 albums.
        return lst;

    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getClassArr() {
        return classArr;
    }

    public void setClassArr(String classArr) {
        this.classArr = classArr;
    }

    public int getNewAddCount() {
        return newAddCount;
    }

    public void setNewAddCount(int newAddCount) {
        this.newAddCount = newAddCount;
    }

    public int getAlbumId() {
        return Albumid;
    }

    public void setAlbumId(int albumId) {
        this.Albumid = albumId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String managerName) {
        this.TrueName = managerName;
    }

    /**
     * These overrides read and write this class's AvatarImg field, so calls made through either
     * this type or PraiseEntity use that field.
     */
    @Override
    public String getAvatarImg() {
        return AvatarImg;
    }

    @Override
    public void setAvatarImg(String avatarImg) {
        AvatarImg = avatarImg;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String httpAlbumName) {
        this.AlbumName = httpAlbumName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String albumDesc) {
        this.Description = albumDesc;
    }

    public String getFrontcoverUrl() {
        return FrontcoverUrl;
    }

    public void setFrontcoverUrl(String albumCover) {
        this.FrontcoverUrl = albumCover;
    }

    /**
     * The praise and comment counts likewise live in this class's own fields, reached through the
     * overridden accessors.
     */
    @Override
    public int getPraiseCount() {
        return PraiseCount;
    }

    @Override
    public void setPraiseCount(int PraiseCout) {
        PraiseCount = PraiseCout;
    }

    @Override
    public int getCommentCount() {
        return CommentCount;
    }

    public boolean isDigitalTraceSet() {
        return IsDigitalTraceSet;
    }

    public void setDigitalTraceSet(boolean digitalTraceSet) {
        IsDigitalTraceSet = digitalTraceSet;
    }

    public DigitalTagBean getDigitalTag() {
        return DigitalTag;
    }

    public void setDigitalTag(DigitalTagBean digitalTag) {
        DigitalTag = digitalTag;
    }

    @Override
    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    /**
     * @param type 1:网络获取数据转换数据
     *             设置Albums【相册信息】数据
     */
    public void setAlbumsData(Object obj, int type) {
        // Only type 1 is handled; it casts obj to GetAlbumsBean, so an obj of another class throws
        // ClassCastException. Any other type leaves the album unchanged. Photos, replies and
        // display order are not copied.
        if (type == 1) { //网络获取数据
            GetAlbumsBean albumBean = (GetAlbumsBean) obj;
            this.setAddTime(albumBean.getAddTime());
            this.setAlbumId(albumBean.getAlbumid());
            this.setAlbumName(albumBean.getAlbumName());
            this.setTrueName(albumBean.getTrueName());
            this.setAvatarImg(albumBean.getAvatarImg());
            this.setDescription(albumBean.getDescription());
            this.setFrontcoverUrl(albumBean.getFrontcoverUrl());
            this.setCommentCount(albumBean.getCommentCount());
            this.setPraiseCount(albumBean.getPraiseCount());
        }
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getFmFrontcoverUrl() {
        return fmFrontcoverUrl;
    }

    public void setFmFrontcoverUrl(String fmAlumCover) {
        this.fmFrontcoverUrl = fmAlumCover;
    }

    public int getIsFrontcoverUrl() {
        return isFrontcoverUrl;
    }

    public void setIsFrontcoverUrl(int isAlumCover) {
        this.isFrontcoverUrl = isAlumCover;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isVideo) {
        this.isUpload = isVideo;
    }

    /**
     * Pure pass-throughs to PraiseEntity that add nothing beyond the parent's behaviour.
     */
    @Override
    public boolean isPraised() {
        return super.isPraised();
    }

    @Override
    public void setPraised(boolean isPraise) {
        super.setPraised(isPraise);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int createUserId) {
        this.userId = createUserId;
    }

    public List<String> getImgList() {
        // Lazily creates an empty list so callers never get null. The new list is stored, so items
        // added to the returned list persist.
        if (imgList == null) {
            imgList = new ArrayList<String>();
        }
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getContentLine() {
        return contentLine;
    }

    public void setContentLine(int contentLine) {
        this.contentLine = contentLine;
    }

}
