/*
 * Represents one new-message notice: recipient and sender ids, send time, a source type flag,
 * source and parent content, an image address, and the sender's name and avatar. Its two address
 * setters turn relative paths into full URLs. The avatar setter also supplies a built-in default
 * picture when no address is given.
 */
package com.solderio.home.bean;

import com.solderio.home.R;

import cn.trinea.android.common.util.StringUtils;

/**
 * 最新消息提醒
 */
public class NaughtyCircleNewMsg extends Entity {

	/** 消息收件人编号 */
	private int UserId;
	/** 发件人编号 */
	private int SenderId;

	/** 发送时间 */
	private String SendTime;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public int getSenderId() {
		return SenderId;
	}

	public void setSenderId(int senderId) {
		SenderId = senderId;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public int getFlag() {
		return Flag;
	}

	public void setFlag(int flag) {
		Flag = flag;
	}

	public int getSourceId() {
		return SourceId;
	}

	public void setSourceId(int sourceId) {
		SourceId = sourceId;
	}

	public String getSourceContent() {
		return SourceContent;
	}

	public void setSourceContent(String sourceContent) {
		SourceContent = sourceContent;
	}

	public String getParentContent() {
		return ParentContent;
	}

	public void setParentContent(String parentContent) {
		ParentContent = parentContent;
	}

	public String getImgUrls() {
		return ImgUrls;
	}

	/**
	 * Blank input or the text "null" keeps the current ImgUrls. Any value starting with "http",
	 * which also covers https, is kept as given. Otherwise it is joined to URLs.IMAGE_HTTP_PREFIX,
	 * so "img/x.png" becomes the prefix plus "/img/x.png" and "/img/x.png" gets no extra slash.
	 */
	public void setImgUrls(String surl) {
		if (!StringUtils.isBlank(surl) && !"null".equals(surl)) {
			if (!surl.startsWith("http")) {
				if (!surl.startsWith("/")) {
					ImgUrls = URLs.IMAGE_HTTP_PREFIX + "/" + surl;
				} else {
					ImgUrls = URLs.IMAGE_HTTP_PREFIX + surl;
				}
			} else {
				ImgUrls = surl;
			}

		}
	}

	public String getSenderName() {
		return SenderName;
	}

	public void setSenderName(String senderName) {
		SenderName = senderName;
	}

	@Override
	public String getAvatarImg() {
		return AvatarImg;
	}

	@Override
	public void setAvatarImg(String surl) {
		if (!StringUtils.isBlank(surl) && !"null".equals(surl)) {
			if (!surl.startsWith("http://") && !surl.startsWith("https://")) {
				if (!surl.startsWith("/")) {
					AvatarImg = URLs.IMAGE_HTTP_PREFIX + "/" + surl;
				} else {
					AvatarImg = URLs.IMAGE_HTTP_PREFIX + surl;
				}
			} else {
				AvatarImg = surl;
			}

		} else {
			AvatarImg = "drawable://" + R.drawable.com_avatar_default;
		}
	}

	/** 消息来源类型 */
	private int Flag;
	/** 来源编号 */
	private int SourceId;

	/** 来源内容 */
	private String SourceContent;
	/** 父级内容 */
	private String ParentContent;
	/** 图片地址 */
	private String ImgUrls;
	/** 发送者名字 */
	private String SenderName;
	/** 发送者头像 */
	private String AvatarImg;

	@Override
	public String toString() {
		return "NaughtyCircleNewMsg [UserId=" + UserId + ", SenderId=" + SenderId + ", SendTime=" + SendTime + ", Flag="
				+ Flag + ", SourceId=" + SourceId + ", SourceContent=" + SourceContent + ", ParentContent="
				+ ParentContent + ", ImgUrls=" + ImgUrls + ", SenderName=" + SenderName + ", AvatarImg=" + AvatarImg
				+ "]";
	}

}
