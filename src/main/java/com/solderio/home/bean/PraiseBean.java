package com.solderio.home.bean;

import java.io.Serializable;

/**
 * One person who praised an item: who, when, and which item of which module.
 */
public class PraiseBean implements Serializable {

    private String addTime;//点赞时间
    private String trueName;//点赞人
    private String avatarImg;//头像
    private int userId;
    private int sourceId;//被赞内容id
    private int moduleId;//模块id

    public PraiseBean() {
    }

    public PraiseBean(String addTime, String trueName, String avatarImg, int userId, int sourceId, int moduleId) {
        this.addTime = addTime;
        this.trueName = trueName;
        this.avatarImg = avatarImg;
        this.userId = userId;
        this.sourceId = sourceId;
        this.moduleId = moduleId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
