/*
 * Stores a flat set of text, id, count and flag values and a few nested beans on top of the
 * inherited PraiseEntity state. Apart from the image-list getter it has no logic. Each of the
 * three constructors fills a different subset of fields, and every other value arrives through its
 * own setter, so any field a caller never sets keeps its declared default. The only inherited
 * members used here are setCommentCount, setAvatarImg and the avatarImg field. Nothing in this
 * class keeps related fields consistent with each other.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

public class GrowthNursery extends PraiseEntity {
    /**
     * This is the only public field and it has no accessor, so callers read and write it directly.
     * It starts null, and nothing in this class creates it.
     */
    public List<AttachFile> list;
    private String ShowTitle;//标题
    /**
     * Starts at 0. Only setProjectId and the constructor taking finished, projectId and total
     * change it, so objects built with the other two constructors report 0.
     */
    private int ProjectId = 0;//自定义项目Id
    private List<String> imageUrlList;
    private int userId;
    private int classId;
    private boolean isShowTable;
    private String expressionInfo;
    private String weather;//天气
    private String mood;//心情
    private String moonRest;//睡眠
    private String meal;//饮食
    private String reward;//小星星美德奖励
    private String receiverName;//接收人名称
    private String tips;//小老师的话
    private String className;//班级名称
    private String growProjectName;
    /**
     * Only the constructor ending in finished, projectId and total fills this field and total. The
     * other constructors leave both at 0 until their setters run.
     */
    private int finished;//是否完成
    private int total;
    private String createTime;//time
    /**
     * Filled by the first and third constructors but not by the one taking finished and total, so
     * objects built that way report 0 until setId is called.
     */
    private int id;//Id
    private boolean IsNewType=false;//是否是新的统计类型
    private int replyCount;//评论数量
    private String shareUserName;//分享用户名称
    private String shareUserKindName;
    private int shareUserId;//分享用户id
    private List<AudioEntity> audioList;
    private int tagId;
    private String tagName;
    private int isPublic;
    private int positionInList;//位置
    private boolean NoMorePage=false;//是否是加载更多页面
    /**
     * This is the only int flag in the class that starts at 1 rather than 0, so an object that
     * never gets setIsShareParent returns 1 from getIsShareParent.
     */
    private int IsShareParent=1;//是否是分享给家长

    public boolean isNoMorePage() {
        return NoMorePage;
    }

    public void setNoMorePage(boolean noMorePage) {
        NoMorePage = noMorePage;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public BabyAtNurseryDetailBean getBabyAtNurseryDetailBean() {
        return babyAtNurseryDetailBean;
    }

    public void setBabyAtNurseryDetailBean(BabyAtNurseryDetailBean babyAtNurseryDetailBean) {
        this.babyAtNurseryDetailBean = babyAtNurseryDetailBean;
    }

    /**
     * Created fresh with each instance, so getBabyAtNurseryDetailBean returns a non-null bean
     * unless the setter was given null. Although the field is declared after the methods that use
     * it, its initializer still runs before any constructor body.
     */
    private BabyAtNurseryDetailBean babyAtNurseryDetailBean=new BabyAtNurseryDetailBean();//娃娃在园详情

    /**
     * The accessors drop the Is prefix (isOldData and setOldData), so JavaBeans introspection
     * calls this property oldData while field-based mapping sees IsOldData. The other Is-prefixed
     * flags here split the same way.
     */
    private boolean IsOldData=false;

    public boolean isOldData() {
        return IsOldData;
    }

    public void setOldData(boolean oldData) {
        IsOldData = oldData;
    }

    private int TopicId=0;

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    private boolean ForStaff=false;

    public boolean isForStaff() {
        return ForStaff;
    }

    public void setForStaff(boolean forStaff) {
        ForStaff = forStaff;
    }

    /**
     * Like babyAtNurseryDetailBean, this starts as a new DigitalTagBean, so getDigitalTag never
     * returns null unless setDigitalTag was passed null.
     */
    private DigitalTagBean DigitalTag=new DigitalTagBean();

    public DigitalTagBean getDigitalTag() {
        return DigitalTag;
    }

    public void setDigitalTag(DigitalTagBean digitalTag) {
        DigitalTag = digitalTag;
    }

    private boolean IsDigitalTraceSet=false;

    public boolean isDigitalTraceSet() {
        return IsDigitalTraceSet;
    }

    public void setDigitalTraceSet(boolean digitalTraceSet) {
        IsDigitalTraceSet = digitalTraceSet;
    }

    private int OriginType=0;

    public int getOriginType() {
        return OriginType;
    }

    public void setOriginType(int originType) {
        OriginType = originType;
    }

    /**
     * Unlike the two nested beans above, this one starts null, so callers must check it before
     * reading from it.
     */
    private CustomTableSaveBean customTableSaveBean;//自定义项目

    public CustomTableSaveBean getCustomTableSaveBean() {
        return customTableSaveBean;
    }

    public void setCustomTableSaveBean(CustomTableSaveBean customTableSaveBean) {
        this.customTableSaveBean = customTableSaveBean;
    }

    private boolean IsAllowAddBabykg=false;//是否允许添加知识对话


    public boolean isAllowAddBabykg() {
        return IsAllowAddBabykg;
    }

    public void setAllowAddBabykg(boolean allowAddBabykg) {
        IsAllowAddBabykg = allowAddBabykg;
    }

    public int getIsShareParent() {
        return IsShareParent;
    }

    public void setIsShareParent(int isShareParent) {
        IsShareParent = isShareParent;
    }

    /**
     * Leaves every field at its declared default: strings, lists and customTableSaveBean are null,
     * ints are 0 except IsShareParent, and the two nested beans are fresh instances.
     */
    public GrowthNursery() {

    }
    public String getShowTitle() {
        return ShowTitle;
    }

    public void setShowTitle(String showTitle) {
        ShowTitle = showTitle;
    }

    /**
     * The overloads differ only in parameter types. Four strings, an int, two strings and an int
     * select this one. Five strings then three ints select the next one. Five strings, an int and
     * two strings select the third. This one records the comment count and sets no avatar.
     */
    public GrowthNursery(String showTitle, String className, String createTime, String growProjectName, int id, String receiverName, String tips, int commentCount) {
        // No field in this class holds the comment count, so the count is handed to the inherited
        // setter.
        super.setCommentCount(commentCount);
        this.ShowTitle=showTitle;
        this.className=className;
        this.createTime=createTime;
        this.growProjectName=growProjectName;
        this.id=id;
        this.receiverName=receiverName;
        this.tips=tips;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    /**
     * Fills finished, ProjectId and total but not id, receiverName or tips, so those read 0 or
     * null afterwards.
     */
    public GrowthNursery(String showTitle, String avatar, String className, String createTime, String growProjectName, int finished, int projectId, int total) {
        // The avatar goes through the inherited setter. getAvatarImg later reads the inherited
        // avatarImg field directly.
        setAvatarImg(avatar);
        this.ShowTitle=showTitle;
        this.className=className;
        this.createTime=createTime;
        this.growProjectName=growProjectName;
        this.finished=finished;
        this.ProjectId=projectId;
        this.total=total;
    }

    /**
     * Sets the same fields as the first constructor, except that the avatar takes the place of the
     * comment count, which is left as the superclass starts it.
     */
    public GrowthNursery(String showTitle, String avatar, String className, String createTime, String growProjectName, int id, String receiverName, String tips) {
        setAvatarImg(avatar);
        this.ShowTitle=showTitle;
        this.className=className;
        this.createTime=createTime;
        this.growProjectName=growProjectName;
        this.id=id;
        this.receiverName=receiverName;
        this.tips=tips;
    }

    /**
     * Creates and stores an empty ArrayList on the first call that finds the field null, so
     * callers never get null and items they add stay in this object. For example,
     * getImageUrlList().add(url) on a fresh instance leaves a one-element list that the next call
     * returns. After setImageUrlList(null), the next call creates a new empty list.
     */
    public List<String> getImageUrlList() {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
        }
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here.
        this.imageUrlList = imageUrlList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isShowTable() {
        return isShowTable;
    }

    public void setShowTable(boolean showTable) {
        this.isShowTable = showTable;
    }


    public String getExpressionInfo() {
        return expressionInfo;
    }

    public void setExpressionInfo(String expressionInfo) {
        this.expressionInfo = expressionInfo;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMoonRest() {
        return moonRest;
    }

    public void setMoonRest(String moonRest) {
        this.moonRest = moonRest;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGrowProjectName() {
        return growProjectName;
    }

    public void setGrowProjectName(String growProjectName) {
        this.growProjectName = growProjectName;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Overrides the superclass getter to return the inherited avatarImg field as it is, with no
     * fallback when it is null.
     */
    @Override
    public String getAvatarImg() {
        return avatarImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The doubled Is comes from the field name IsNewType. Introspection therefore names this
     * property isNewType, unlike the other flags whose prefix is dropped.
     */
    public boolean isIsNewType() {
        return IsNewType;
    }

    public void setIsNewType(boolean isNewType) {
        IsNewType = isNewType;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    /**
     * Kept apart from the comment count that the first constructor passes to the superclass, and
     * nothing here keeps the two in step.
     */
    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(int shareUserId) {
        this.shareUserId = shareUserId;
    }


    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public List<AudioEntity> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioEntity> audioList) {
        this.audioList = audioList;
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

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getShareUserKindName() {
        return shareUserKindName;
    }

    public void setShareUserKindName(String shareUserKindName) {
        this.shareUserKindName = shareUserKindName;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private boolean isEvaluate;

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    /**
     * Independent of userId and shareUserId; nothing in this class copies one into another.
     */
    private int createUserId;

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    private int contentLine;//内容行数

    public int getContentLine() {
        return contentLine;
    }

    public void setContentLine(int contentLine) {
        this.contentLine = contentLine;
    }
}
