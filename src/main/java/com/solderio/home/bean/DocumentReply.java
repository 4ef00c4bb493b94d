/*
 * Holds one reply record on top of PraiseEntity: ids tying it to its parent and author, the
 * content text, image paths, attachments and a content line count. Its only logic is in
 * setAvatarImg, which turns a relative avatar path into a full URL under URLs.IMAGE_HTTP_PREFIX
 * and ignores blank input. toString joins most fields into one string.
 */
package com.solderio.home.bean;

import cn.trinea.android.common.util.StringUtils;

import java.util.List;

public class DocumentReply extends PraiseEntity {
    private int ReplyMessageId;// 回复内容ID
    private int MessageType;
    private int Parent;// 父节点id
    private int Userid;
    private String MessageContent;

    private String UserName;
    private String ReplyTime;
    private String AvatarImg;

    /**
     * Both lists stay null until their setters are called.
     */
    private List<String> mImgUrlPaths;

    private List<AttachFile> mAttachFile;
    private int contentLine;// 内容行数

    public int getReplyMessageId() {
        return ReplyMessageId;
    }

    public void setReplyMessageId(int replyMessageId) {
        this.ReplyMessageId = replyMessageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        this.MessageType = messageType;
    }

    public int getParent() {
        return Parent;
    }

    public void setParent(int parent) {
        this.Parent = parent;
    }

    public int getUserid() {
        return Userid;
    }

    public void setUserid(int userid) {
        this.Userid = userid;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        this.MessageContent = messageContent;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        this.ReplyTime = replyTime;
    }

    @Override
    public String getAvatarImg() {
        return AvatarImg;
    }

    /**
     * Overrides PraiseEntity's avatar setter so the value is normalized before it is stored.
     */
    @Override
    public void setAvatarImg(String avatarImg) {

        // Blank input or the literal text null returns early, so a previously stored avatar is
        // kept rather than cleared.
        if(StringUtils.isBlank(avatarImg) || "null".equals(avatarImg)) {
            return;
        }

        if(!avatarImg.startsWith("http://") && !avatarImg.startsWith("https://"))
        {
            // Adds the missing slash: avatars/a.png becomes IMAGE_HTTP_PREFIX + "/avatars/a.png",
            // while /avatars/a.png is appended to the prefix as it is.
            if (!avatarImg.startsWith("/"))
            {
                avatarImg = URLs.IMAGE_HTTP_PREFIX + "/" + avatarImg;
            }
            else
            {
                avatarImg = URLs.IMAGE_HTTP_PREFIX
                        + avatarImg;
            }
            this.AvatarImg = avatarImg;
        }
        else
        {
            this.AvatarImg = avatarImg;
        }

    }

    public List<String> getmImgUrlPaths() {
        return mImgUrlPaths;
    }

    public void setmImgUrlPaths(List<String> mImgUrlPaths) {
        this.mImgUrlPaths = mImgUrlPaths;
    }

    public List<AttachFile> getmAttachFile() {
        return mAttachFile;
    }

    public void setmAttachFile(List<AttachFile> mAttachFile) {
        this.mAttachFile = mAttachFile;
    }

    public int getContentLine() {
        return contentLine;
    }

    public void setContentLine(int contentLine) {
        this.contentLine = contentLine;
    }

    /**
     * contentLine and any fields inherited from PraiseEntity are not part of this string.
     */
    @Override
    public String toString() {
        return "DocumentReply [ReplyMessageId=" + ReplyMessageId
                + ", MessageType=" + MessageType + ", Parent=" + Parent
                + ", Userid=" + Userid + ", MessageContent=" + MessageContent
                + ", UserName=" + UserName + ", ReplyTime=" + ReplyTime
                + ", AvatarImg=" + AvatarImg
                + ", mImgUrlPaths=" + mImgUrlPaths
                + ", mAttachFile=" + mAttachFile
                + "]";
    }


}
