/*
 * Holds one shared post in a feed: sharer and kindergarten details, timestamps kept as strings,
 * praise and reply counts, image and audio lists, tags, an optional jump link and source, a nested
 * NaughtyCircleBody and a DigitalTagBean. It extends PraiseEntity and adds Serializable. Java
 * serialization therefore writes the whole graph of non-transient fields, including the body, the
 * lists and the CustomTableSaveBean, and each object they hold must itself be serializable when
 * written. Every accessor reads or writes one field directly. The only behavior beyond that is the
 * defaults set where fields are declared and the summary built by toString.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NaughtyCircle extends PraiseEntity implements Serializable {

	private String BirthDay;

	/**
	 * Public and without accessors, so callers read and assign it directly; it starts as null and
	 * nothing in this class fills it.
	 */
	public List<AttachFile> list;
	/** 幼儿园名称 */
	private String KindergartenName;
	/** 创建时间 */
	private String CreateTime;
	/** 分享者编号 */
	private int SharerId;
	/** 分享者名字 */
	private String SharerName;
	/** 最近一次回复时间 */
	private String LastReplyTime;
	/** 是否标识已更改 */
	private boolean IsChanged;
	/** 是否标识已删除 */
	private boolean IsDeleted;
	/** 精彩瞬间分类编号 */
	private int DocType;
	/** 是否赞 */
	private int IsLaud;
	/** 赞次数 */
	private int LaudFrequency;
	/** 是否已分析 */
	private boolean IsDigitalTraceSet;
	/** 点赞者列表 */
	private String LaudatorList;
	/** 分享类型 */
	private int ShareType;
	/** 跳转链接 */
	private String JumpUrl;
	/** 图片列表 */
	private List<String> ImgUrls;
	/** 精彩瞬间 */
	private NaughtyCircleBody naughtyCircleBody;
	/** 音频列表 */
	private List<AudioEntity> audioList;
	/** 标签编号列表 */
	private List<Integer> tagIds=new ArrayList<Integer>();  
	/**
	 * Both tag lists start empty rather than null, so getTagIds and getTagNames return a usable
	 * list until a setter stores null. The setters keep the caller's list reference instead of
	 * copying it, so later changes the caller makes to that list show through here.
	 */
	private List<String> tagNames=new ArrayList<String>();
	/**
	 * DigitalTag is created eagerly where it is declared below, so this getter returns a non-null
	 * bean unless setDigitalTag was given null.
	 */
	public DigitalTagBean getDigitalTag() {
			return DigitalTag;
	}
	public void setDigitalTag(DigitalTagBean digitalTag) {
			DigitalTag = digitalTag;
	}
	/** 标签分析  */
	private DigitalTagBean DigitalTag  = new DigitalTagBean();
	
	public boolean isDigitalTraceSet() {
		return IsDigitalTraceSet;
	}
	public void setDigitalTraceSet(boolean isDigitalTraceSet) {
		IsDigitalTraceSet = isDigitalTraceSet;
	}
	
	public List<Integer> getTagIds() {
		return tagIds;
	}
	public void setTagIds(List<Integer> tagIds) {
		this.tagIds = tagIds;
	}
	public List<String> getTagNames() {
		return tagNames;
	}
	public void setTagNames(List<String> tagNames) {
		this.tagNames = tagNames;
	}
	/** 自定义表单 */
	private CustomTableSaveBean customTableSaveBean;
	/** 菜单标题 */
	private String menuTitle="";
	/** 菜单编号 */
	private int menuId=0;
	
	/**
	 * menuTitle starts as empty text and menuId as 0, so getMenuTitle returns a non-null string
	 * unless null was set.
	 */
	public String getMenuTitle() {
		return menuTitle;
	}
	public void setMenuTitle(String menuTitle) {
		this.menuTitle = menuTitle;
	}
	public int getMenuId() {
		return menuId;
	}
	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}
	/**
	 * parentId is initialized to 2, not 0, so an instance whose parent was never set reports 2.
	 */
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	/** 父级编号 */
	private int parentId=2;

	
	public CustomTableSaveBean getCustomTableSaveBean() {
		return customTableSaveBean;
	}
	public void setCustomTableSaveBean(CustomTableSaveBean customTableSaveBean) {
		this.customTableSaveBean = customTableSaveBean;
	}
	/**
	 * FromType, FromContent and FromImgUrl are declared further down with no initial value, so
	 * they read 0 and null until set.
	 */
	public int getFromType() {
		return FromType;
	}
	public void setFromType(int fromType) {
		FromType = fromType;
	}
	public String getJumpUrl() {
		return JumpUrl;
	}
	public void setJumpUrl(String jumpUrl) {
		JumpUrl = jumpUrl;
	}
	public String getFromContent() {
		return FromContent;
	}
	public void setFromContent(String fromContent) {
		FromContent = fromContent;
	}
	public String getFromImgUrl() {
		return FromImgUrl;
	}
	public void setFromImgUrl(String fromImgUrl) {
		FromImgUrl = fromImgUrl;
	}
	/** 来源类型 */
	private int FromType;
	/** 来源内容 */
	private String FromContent;
	/** 来源图片 */
	private String FromImgUrl;
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	/** 编号 */
	private int Id;
	
	public NaughtyCircleBody getNaughtyCircleBody() {
		return naughtyCircleBody;
	}
	public void setNaughtyCircleBody(NaughtyCircleBody naughtyCircleBody) {
		this.naughtyCircleBody = naughtyCircleBody;
	}
	public String getSharerName() {
		return SharerName;
	}
	public void setSharerName(String sharerName) {
		SharerName = sharerName;
	}
	public String getKindergartenName() {
		return KindergartenName;
	}
	public void setKindergartenName(String kindergartenName) {
		KindergartenName = kindergartenName;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	
	public String getBirthDay() {
		return BirthDay;
	}
	public void setBirthDay(String birthDay) {
		BirthDay = birthDay;
	}
	public int getSharerId() {
		return SharerId;
	}
	public void setSharerId(int sharerId) {
		SharerId = sharerId;
	}
	public List<String> getImgUrls() {
		return ImgUrls;
	}
	public void setImgUrls(List<String> imgUrls) {
		ImgUrls = imgUrls;
	}
	public int getLaudFrequency() {
		return LaudFrequency;
	}
	public void setLaudFrequency(int laudFrequency) {
		LaudFrequency = laudFrequency;
	}
	public int getDiscussFrequency() {
		return DiscussFrequency;
	}
	public void setDiscussFrequency(int discussFrequency) {
		DiscussFrequency = discussFrequency;
	}
	public int getDocId() {
		return DocId;
	}
	public void setDocId(int docId) {
		DocId = docId;
	}
	public int getDocType() {
		return DocType;
	}
	public void setDocType(int docType) {
		DocType = docType;
	}
	public int getKindergartenId() {
		return KindergartenId;
	}
	public void setKindergartenId(int kindergartenId) {
		KindergartenId = kindergartenId;
	}
	public String getLaudatorList() {
		return LaudatorList;
	}
	public void setLaudatorList(String laudatorList) {
		LaudatorList = laudatorList;
	}
	
	public String getLastReplyTime() {
		return LastReplyTime;
	}
	public void setLastReplyTime(String lastReplyTime) {
		LastReplyTime = lastReplyTime;
	}
	/** 评论次数 */
	private int DiscussFrequency;
	/** 文档编号 */
	private int DocId;
	/** 幼儿园编号 */
	private int KindergartenId;
	public int getShareType() {
		return ShareType;
	}
	public void setShareType(int shareType) {
		ShareType = shareType;
	}
	public boolean isIsChanged() {
		return IsChanged;
	}
	public void setIsChanged(boolean isChanged) {
		IsChanged = isChanged;
	}
	public boolean isIsDeleted() {
		return IsDeleted;
	}
	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	/**
	 * IsLaud is an int, unlike the boolean IsChanged and IsDeleted flags. Its accessors pass the
	 * number through unchanged, so its range is whatever callers store.
	 */
	public int getIsLaud() {
		return IsLaud;
	}
	public void setIsLaud(int isLaud) {
		IsLaud = isLaud;
	}
	public List<AudioEntity> getAudioList() {
		return audioList;
	}
	public void setAudioList(List<AudioEntity> audioList) {
		this.audioList = audioList;
	}
	
	/**
	 * A single tagId and tagName are kept alongside the tagIds and tagNames lists; the two forms
	 * are independent and no method here keeps them in step.
	 */
	private int tagId;
	private String tagName;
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
	/**
	 * Builds a one-line summary from a fixed set of fields, from ImgUrls through IsDeleted. The
	 * attachment list, tags, audio, menu, source, jump link, DigitalTag and IsLaud values are not
	 * included, so a new field appears here only if it is appended to this chain.
	 * naughtyCircleBody is printed through its own toString, and any null field prints as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "NaughtyCircle [ImgUrls=" + ImgUrls + ", Id=" + Id + ", DocId=" + DocId
				+ ", DocType=" + DocType + ", LaudFrequency=" + LaudFrequency
				+ ", DiscussFrequency=" + DiscussFrequency + ", SharerId="
				+ SharerId + ", SharerName=" + SharerName + ", KindergartenId="
				+ KindergartenId + ", KindergartenName=" + KindergartenName
				+ ", CreateTime=" + CreateTime + ", BirthDay=" + BirthDay
				+ ", LaudatorList=" + LaudatorList + ", naughtyCircleBody="
				+ naughtyCircleBody + ", LastReplyTime=" + LastReplyTime
				+ ", ShareType=" + ShareType + ", IsChanged=" + IsChanged
				+ ", IsDeleted=" + IsDeleted +  "]";
	}
	
}
