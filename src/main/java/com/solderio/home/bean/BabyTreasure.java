package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A work of the "baby treasure" (art works and activity entries) module. Praise count, comment
 * count, praise and reply lists come from PraiseEntity. list holds the attachments, filled by the
 * detail call.
 */
public class BabyTreasure extends PraiseEntity implements Serializable {

    public List<AttachFile> list;
    private String content;//内容
    private String createTime;//发布时间
    private String trueName;//发布人
    private int id;//BaId
    private int userId;
    private String title;//标题
    private String activityId;//所属活动id
    private int pageCount;
    private String classNames;//接收班级
    private String kindergartenName;
    private String receiverList;//接收人
    private String status;//审核状态
    private int isAward;//是否获奖
    private int assessor;//评审人
    private boolean allowShare;
    private boolean allowEvaluate;
    private boolean evaluated;//是否已评价
    private boolean newType;
    private String avgEvaluateScore;
    private String evaluateAvgScore;
    private int originType;
    private boolean digitalTraceSet;
    private DigitalTagBean digitalTag = new DigitalTagBean();
    private CustomTableSaveBean customTableSaveBean;
    private List<String> imageList = new ArrayList<String>();
    private List<AudioEntity> audioList;
    private List<AwardEntity> awardList;
    private List<EvaluateEntity> evaluateList;
    private List<RefuseRecordEntity> refuseRecordList;

    public BabyTreasure() {
    }

    public BabyTreasure(String content, String createTime, String avatarImg, String trueName, int id, int commentCount, int userId, String title) {
        this.content = content;
        this.createTime = createTime;
        setAvatarImg(avatarImg);
        this.trueName = trueName;
        this.id = id;
        setCommentCount(commentCount);
        this.userId = userId;
        this.title = title;
    }

    public BabyTreasure(String content, String createTime, String avatarImg, String trueName, int id, int userId, String title) {
        this.content = content;
        this.createTime = createTime;
        setAvatarImg(avatarImg);
        this.trueName = trueName;
        this.id = id;
        this.userId = userId;
        this.title = title;
    }

    public BabyTreasure(String content, String createTime, String avatarImg, String trueName, int id, int commentCount, int userId, String title, String activityId, int pageCount) {
        this.content = content;
        this.createTime = createTime;
        setAvatarImg(avatarImg);
        this.trueName = trueName;
        this.id = id;
        setCommentCount(commentCount);
        this.userId = userId;
        this.title = title;
        this.activityId = activityId;
        this.pageCount = pageCount;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getKindergartenName() {
        return kindergartenName;
    }

    public void setKindergartenName(String kindergartenName) {
        this.kindergartenName = kindergartenName;
    }

    public String getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(String receiverList) {
        this.receiverList = receiverList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsAward() {
        return isAward;
    }

    public void setIsAward(int isAward) {
        this.isAward = isAward;
    }

    public int getAssessor() {
        return assessor;
    }

    public void setAssessor(int assessor) {
        this.assessor = assessor;
    }

    public boolean isAllowShare() {
        return allowShare;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public boolean isAllowEvaluate() {
        return allowEvaluate;
    }

    public void setAllowEvaluate(boolean allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean isNewType() {
        return newType;
    }

    public void setNewType(boolean newType) {
        this.newType = newType;
    }

    public String getAvgEvaluateScore() {
        return avgEvaluateScore;
    }

    public void setAvgEvaluateScore(String avgEvaluateScore) {
        this.avgEvaluateScore = avgEvaluateScore;
    }

    public String getEvaluateAvgScore() {
        return evaluateAvgScore;
    }

    public void setEvaluateAvgScore(String evaluateAvgScore) {
        this.evaluateAvgScore = evaluateAvgScore;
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

    public List<AwardEntity> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardEntity> awardList) {
        this.awardList = awardList;
    }

    public List<EvaluateEntity> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateEntity> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<RefuseRecordEntity> getRefuseRecordList() {
        return refuseRecordList;
    }

    public void setRefuseRecordList(List<RefuseRecordEntity> refuseRecordList) {
        this.refuseRecordList = refuseRecordList;
    }
}
