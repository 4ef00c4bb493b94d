package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A "baby at home" record a parent shares. Praise and reply data come from PraiseEntity; list
 * holds the attachments of the detail view.
 */
public class GrowthHome extends PraiseEntity implements Serializable {

    public List<AttachFile> list;
    private int age;//年龄
    private String content;//宝宝语录
    private String createTime;
    private String trueName;
    private int id;//BahId
    private int userId;
    private int parentId;
    private int weatherId;//天气
    private int babyShareId;
    private int kindergartenId;
    private int tagId;
    private String tagName;
    private int originType;
    private boolean digitalTraceSet;
    private DigitalTagBean digitalTag = new DigitalTagBean();
    private CustomTableSaveBean customTableSaveBean;
    private List<String> imageList = new ArrayList<String>();
    private List<AudioEntity> audioList;

    public GrowthHome() {
    }

    public GrowthHome(String content, String createTime, String avatarImg, String trueName, int babyShareId, int id, int kindergartenId, int commentCount, int userId) {
        this.content = content;
        this.createTime = createTime;
        setAvatarImg(avatarImg);
        this.trueName = trueName;
        this.babyShareId = babyShareId;
        this.id = id;
        this.kindergartenId = kindergartenId;
        setCommentCount(commentCount);
        this.userId = userId;
    }

    public GrowthHome(int age, String content, String createTime, String avatarImg, String trueName, int id, int userId, int parentId, int weatherId) {
        this.age = age;
        this.content = content;
        this.createTime = createTime;
        setAvatarImg(avatarImg);
        this.trueName = trueName;
        this.id = id;
        this.userId = userId;
        this.parentId = parentId;
        this.weatherId = weatherId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public int getBabyShareId() {
        return babyShareId;
    }

    public void setBabyShareId(int babyShareId) {
        this.babyShareId = babyShareId;
    }

    public int getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(int kindergartenId) {
        this.kindergartenId = kindergartenId;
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

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public boolean isDigitalTraceSet() {
        return digitalTraceSet;
    }

    public void setDigitalTraceSet(boolean digitalTraceSet) {
        this.digitalTraceSet = digitalTraceSet;
    }

    public DigitalTagBean getDigitalTag() {
        return digitalTag;
    }

    public void setDigitalTag(DigitalTagBean digitalTag) {
        this.digitalTag = digitalTag;
    }

    public CustomTableSaveBean getCustomTableSaveBean() {
        return customTableSaveBean;
    }

    public void setCustomTableSaveBean(CustomTableSaveBean customTableSaveBean) {
        this.customTableSaveBean = customTableSaveBean;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<AudioEntity> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioEntity> audioList) {
        this.audioList = audioList;
    }
}
