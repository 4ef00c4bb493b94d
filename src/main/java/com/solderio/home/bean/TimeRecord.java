package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the time line: something posted in one of the modules (columnType) with the id of
 * the item (cloumnId). The to... methods build the item the module's detail screen opens.
 */
public class TimeRecord implements Serializable {

    private String createTime;
    private String moduleTitle;//模块名
    private String summary;//摘要
    private int columnType;//模块类型
    private int cloumnId;//内容id
    private String title;
    private int isAward;
    private List<String> imageList;
    private List<AudioEntity> audioList;

    public TimeRecord() {
    }

    public TimeRecord(String createTime, String moduleTitle, String summary, int columnType, int cloumnId, String title) {
        this.createTime = createTime;
        this.moduleTitle = moduleTitle;
        this.summary = summary;
        this.columnType = columnType;
        this.cloumnId = cloumnId;
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public int getCloumnId() {
        return cloumnId;
    }

    public void setCloumnId(int cloumnId) {
        this.cloumnId = cloumnId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsAward() {
        return isAward;
    }

    public void setIsAward(int isAward) {
        this.isAward = isAward;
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

    /**
     * The record this entry points at, as the growth-record detail screen expects it.
     */
    public GrowthNursery toNursery() {
        GrowthNursery nursery = new GrowthNursery();
        nursery.setId(cloumnId);
        nursery.setShowTitle(title);
        nursery.setCreateTime(createTime);
        nursery.setImageUrlList(imageList);
        nursery.setAudioList(audioList);
        return nursery;
    }

    public GrowthHome toHome() {
        GrowthHome home = new GrowthHome();
        home.setId(cloumnId);
        home.setContent(summary);
        home.setCreateTime(createTime);
        home.setImageList(imageList);
        home.setAudioList(audioList);
        return home;
    }

    public BabyTreasure toTreasure() {
        BabyTreasure treasure = new BabyTreasure();
        treasure.setId(cloumnId);
        treasure.setTitle(title);
        treasure.setContent(summary);
        treasure.setCreateTime(createTime);
        treasure.setImageList(imageList);
        treasure.setAudioList(audioList);
        treasure.setIsAward(isAward);
        return treasure;
    }

    public Albums toAlbums() {
        Albums albums = new Albums();
        albums.setAlbumId(cloumnId);
        albums.setAlbumName(title);
        albums.setAddTime(createTime);
        return albums;
    }

    public Bbs toBbs() {
        Bbs bbs = new Bbs();
        bbs.setPostsId(cloumnId);
        bbs.setTittle(title);
        bbs.setMessage(summary);
        bbs.setPostDatetime(createTime);
        bbs.setAudioList(audioList);
        return bbs;
    }
}
