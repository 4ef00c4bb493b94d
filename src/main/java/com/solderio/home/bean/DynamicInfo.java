package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the home page's news feed: something posted in one of the modules (infoType),
 * with its sender and the id of the item it points at (sourceId).
 */
public class DynamicInfo extends PraiseEntity implements Serializable {

    private String sourceContent;//内容
    private String senderName;
    private String sendTime;
    private int senderId;
    private int sourceId;//内容id
    private int userId;
    private int infoType;//动态类型（模块）
    private int flag;
    private int infoId;
    private String parentContent;
    private List<String> imgUrlList = new ArrayList<String>();

    public DynamicInfo() {
    }

    public DynamicInfo(String sourceContent, String senderName, String sendTime, int senderId, int sourceId, int userId, int infoType, int flag, int infoId) {
        this.sourceContent = sourceContent;
        this.senderName = senderName;
        this.sendTime = sendTime;
        this.senderId = senderId;
        this.sourceId = sourceId;
        this.userId = userId;
        this.infoType = infoType;
        this.flag = flag;
        this.infoId = infoId;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getParentContent() {
        return parentContent;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
