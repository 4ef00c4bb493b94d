package com.solderio.home.bean;

/**
 * One reply under an item. type tells the adapters how to draw it (a plain reply, a reply to
 * someone, ...), category which module it belongs to.
 */
public class Comment extends Entity {

    private int id;//评论id
    private int userId;//评论人id
    private String trueName;//评论人
    private String content;//内容
    private String addTime;//时间
    private int type;
    private int category;
    private String photoUrl;

    public Comment() {
    }

    public Comment(String addTime, String content, String trueName, int userId, int id) {
        this.addTime = addTime;
        this.content = content;
        this.trueName = trueName;
        this.userId = userId;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
