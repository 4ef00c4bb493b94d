package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top row of the sign-in record details: who sent it and when.
 */
public class SignRecordDetailsTop implements MultiItemEntity {

    private String senderName;//发送人
    private String sendTime;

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

    @Override
    public int getItemType() {
        return 0;
    }
}
