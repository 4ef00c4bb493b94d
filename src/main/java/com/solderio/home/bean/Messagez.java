package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain holder for one message with its recipient id lists and publish results. Nothing here
 * validates or links fields. Each setter stores what it is given, and the list setters keep the
 * caller's own list, so later changes to that list show through here.
 */
public class Messagez extends Entity {

    private int msgId, sendId,KindergartenId;

    private int boxtype;
    private String messageName, title, postTime, sender, isShow, info, receiver,
            subNames, timing, replayMessageName;
    private String parentId;
    private int msgType, flag;
    private boolean isRead, isChanged, isDeleted, isDraft, IsSms, isUrgent,
            smsBtnStatus, pushBtnStatus, allSendBtnStatus;

    /**
     * These lists stay null until set. The yearId, userId, classId, dutyId and virtualId getters
     * create an empty list on first read. getRoleId, getTeacherClassId, getTeacherYearId and
     * getAllGroupNames have no such default and return null when unset.
     */
    private List<Integer> yearIdList, userIdList, classIdList, dutyIdList,
            virtualIdList, RoleId,TeacherClassId,TeacherYearId;
    private List<String> AllGroupNames;
    /**
     * These lists start empty rather than null, but their setters accept null, and after that the
     * getters return null. The getters return the stored list itself, so adding to it changes this
     * message.
     */
    private ArrayList<Integer> KindId = new ArrayList<>();
    private ArrayList<String> KindRoleIds = new ArrayList<>();
    private ArrayList<String> KindUserIds = new ArrayList<>();
    private ArrayList<String> OrgRoleIds = new ArrayList<>();
    private ArrayList<String> OrgDutyIds = new ArrayList<>();
    private ArrayList<String> OrgVirtualIdIds = new ArrayList<>();
    private ArrayList<String> OrgUserIds = new ArrayList<>();

    private int contentLine;

    // 发布结果
    private int type, receiveId, sendStatus, allSendCount, allSuccessCount,
            allFailCount, pushCount, pushSuccessCount, pushFailCount,
            smsSuccessCount, smsFailCount, smsUnknowCount, noPushCount,importFlag;
    /**
     * Unlike the id lists, these result lists have no default, and their getters return null until
     * set.
     */
    private List<Map<String, String>> noPushList, pushFailList, smsFailList,
            smsUnknowList, allFailList;

    private List<Comment> historyList;

    /** flag=1:main消息;flag=2,reply消息 */
    public static final int FLAG_MAIN = 1, FLAG_REPLY = 2;

    /**
     * Values for the type field, which getMessageType maps to box names. They are not values for
     * msgType or boxtype.
     */
    public static final int TYPE_RECEIVE = 1, TYPE_SEND = 2, TYPE_DERAFT = 3;

    public Messagez() {
        super();
    }

    /**
     * avatarImg has no field in this class; it is handed to the inherited setAvatarImg. Title,
     * postTime, sender, isShow, avatarImg and messageName are all Strings, so swapping two of them
     * still compiles: keep the order. Fields not passed keep their defaults: type and flag 0,
     * booleans false, lists null except the Kind and Org lists.
     */
    public Messagez(int msgId, String title, String postTime, String sender,
                    boolean isRead, String isShow, String avatarImg,
                    String messageName, int sendId) {
        super();
        this.msgId = msgId;
        this.title = title;
        this.postTime = postTime;
        this.sender = sender;
        this.isRead = isRead;
        this.isShow = isShow;
        this.messageName = messageName;
        this.sendId = sendId;
        setAvatarImg(avatarImg);
    }


    public ArrayList<Integer> getKindId() {
        return KindId;
    }

    public void setKindId(ArrayList<Integer> kindId) {
        KindId = kindId;
    }

    public ArrayList<String> getKindRoleIds() {
        return KindRoleIds;
    }

    public void setKindRoleIds(ArrayList<String> kindRoleIds) {
        KindRoleIds = kindRoleIds;
    }

    public ArrayList<String> getKindUserIds() {
        return KindUserIds;
    }

    public void setKindUserIds(ArrayList<String> kindUserIds) {
        KindUserIds = kindUserIds;
    }

    public ArrayList<String> getOrgRoleIds() {
        return OrgRoleIds;
    }

    public void setOrgRoleIds(ArrayList<String> orgRoleIds) {
        OrgRoleIds = orgRoleIds;
    }

    public ArrayList<String> getOrgDutyIds() {
        return OrgDutyIds;
    }

    public void setOrgDutyIds(ArrayList<String> orgDutyIds) {
        OrgDutyIds = orgDutyIds;
    }

    public ArrayList<String> getOrgVirtualIdIds() {
        return OrgVirtualIdIds;
    }

    public void setOrgVirtualIdIds(ArrayList<String> orgVirtualIdIds) {
        OrgVirtualIdIds = orgVirtualIdIds;
    }

    public ArrayList<String> getOrgUserIds() {
        return OrgUserIds;
    }

    public void setOrgUserIds(ArrayList<String> orgUserIds) {
        OrgUserIds = orgUserIds;
    }

    public List<Integer> getRoleId() {
        return RoleId;
    }

    public List<String> getAllGroupNames() {
        return AllGroupNames;
    }

    public void setAllGroupNames(List<String> allGroupNames) {
        AllGroupNames = allGroupNames;
    }

    public void setRoleId(List<Integer> roleId) {
        RoleId = roleId;
    }

    public List<Integer> getTeacherClassId() {
        return TeacherClassId;
    }

    public void setTeacherClassId(List<Integer> teacherClassId) {
        TeacherClassId = teacherClassId;
    }

    public List<Integer> getTeacherYearId() {
        return TeacherYearId;
    }

    public void setTeacherYearId(List<Integer> teacherYearId) {
        TeacherYearId = teacherYearId;
    }

    /**
     * Creates and stores an empty list on first read, so items added through the returned list
     * stay on this message. After setHistoryList(null), the next read creates a fresh empty list.
     */
    public List<Comment> getHistoryList() {
        if (null == historyList)
            historyList = new ArrayList<>();
        return historyList;
    }

    public void setHistoryList(List<Comment> historyList) {
        this.historyList = historyList;
    }

    /**
     * @return the contentLine
     */
    public int getContentLine() {
        return contentLine;
    }

    /**
     * @param contentLine the contentLine to set
     */
    public void setContentLine(int contentLine) {
        this.contentLine = contentLine;
    }

    /**
     * @return the yearIdList
     */
    public List<Integer> getYearIdList() {
        // Creates and keeps an empty list on first read, so this getter never returns null. The
        // userId, classId, dutyId and virtualId getters below follow the same rule. Setting null
        // only means a new empty list on the next read.
        if (null == yearIdList)
            yearIdList = new ArrayList<Integer>();
        return yearIdList;
    }

    /**
     * @param yearIdList the yearIdList to set
     */
    public void setYearIdList(List<Integer> yearIdList) {
        this.yearIdList = yearIdList;
    }

    /**
     * @return the userIdList
     */
    public List<Integer> getUserIdList() {
        if (null == userIdList)
            userIdList = new ArrayList<Integer>();
        return userIdList;
    }

    /**
     * @param userIdList the userIdList to set
     */
    public void setUserIdList(List<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    /**
     * @return the classIdList
     */
    public List<Integer> getClassIdList() {
        if (null == classIdList)
            classIdList = new ArrayList<Integer>();
        return classIdList;
    }

    /**
     * @param classIdList the classIdList to set
     */
    public void setClassIdList(List<Integer> classIdList) {
        this.classIdList = classIdList;
    }

    /**
     * @return the dutyIdList
     */
    public List<Integer> getDutyIdList() {
        if (null == dutyIdList)
            dutyIdList = new ArrayList<Integer>();
        return dutyIdList;
    }

    /**
     * @param dutyIdList the dutyIdList to set
     */
    public void setDutyIdList(List<Integer> dutyIdList) {
        this.dutyIdList = dutyIdList;
    }

    /**
     * @return the virtualIdList
     */
    public List<Integer> getVirtualIdList() {
        if (null == virtualIdList)
            virtualIdList = new ArrayList<Integer>();
        return virtualIdList;
    }

    /**
     * @param virtualIdList the virtualIdList to set
     */
    public void setVirtualIdList(List<Integer> virtualIdList) {
        this.virtualIdList = virtualIdList;
    }

    /**
     * @return the display name of the message box for the type
     */
    public String getMessageType() {
        // Switches on type only, not on msgType or boxtype. Values other than 1, 2 and 3 give an
        // empty string, never null; this includes the default 0 from either constructor. Example:
        // type 2 gives "已发送".
        String messageType = "";
        switch (this.type) {
            case TYPE_RECEIVE:
                messageType = "已接收";
                break;
            case TYPE_SEND:
                messageType = "已发送";
                break;
            case TYPE_DERAFT:
                messageType = "草稿箱";
                break;
            default:
                break;
        }
        return messageType;
    }

    /**
     * @return the type ;1：接收。2：发送
     */
    public int getType() {
        // The javadoc lists 1 and 2, but getMessageType also handles 3 (TYPE_DERAFT).
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the sendId
     */
    public int getSendId() {
        return sendId;
    }

    /**
     * @return the replayMessageName
     */
    public String getReplayMessageName() {
        return replayMessageName;
    }

    /**
     * @param replayMessageName the replayMessageName to set
     */
    public void setReplayMessageName(String replayMessageName) {
        this.replayMessageName = replayMessageName;
    }
    /**
     * @param sendId the sendId to set
     */
    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    /**
     * @return the avatarImg
     */
    @Override
    public String getAvatarImg() {
        // Returns avatarImg inherited from Entity, the value the constructor passes to
        // setAvatarImg.
        return avatarImg;
    }

    /**
     * @return the messageName
     */
    public String getMessageName() {
        return messageName;
    }

    /**
     * @param messageName the messageName to set
     */
    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    /**
     * @return the msgId
     */
    public int getMsgId() {
        return msgId;
    }

    /**
     * @param msgId the msgId to set
     */
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the postTime
     */
    public String getPostTime() {
        return postTime;
    }

    /**
     * @param postTime the postTime to set
     */
    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    /**
     * @return the sender
     */
    public String getSender() {
        return sender;
    }

    /**
     * @param sender the sender to set
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * @return the isShow
     */
    public String getIsShow() {
        return isShow;
    }

    /**
     * @param isShow the isShow to set
     */
    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * @return the isRead
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * @param isRead the isRead to set
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * @return the boxtype
     */
    public int getBoxtype() {
        return boxtype;
    }

    /**
     * @param boxtype the boxtype to set
     */
    public void setBoxtype(int boxtype) {
        this.boxtype = boxtype;
    }

    /**
     * @return the info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @return the receiver
     */
    public String getReceiver() {
        return receiver;
    }

    /**
     * @param receiver the receiver to set
     */
    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * @return the subNames
     */
    public String getSubNames() {
        return subNames;
    }

    /**
     * @param subNames the subNames to set
     */
    public void setSubNames(String subNames) {
        this.subNames = subNames;
    }

    /**
     * @return the timing
     */
    public String getTiming() {
        return timing;
    }

    /**
     * @param timing the timing to set
     */
    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * @return the flag
     */
    public int getFlag() {
        // FLAG_MAIN and FLAG_REPLY name the flag values, but any int is stored unchecked.
        return flag;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @return the msgType
     */
    public int getMsgType() {
        return msgType;
    }

    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * @return the parentId
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * @param parentId the parentId to set
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * @return the receiveId
     */
    public int getReceiveId() {
        return receiveId;
    }

    /**
     * @param receiveId the receiveId to set
     */
    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * @return the kindergartenId
     */
    public int getKindergartenId() {
        return KindergartenId;
    }

    /**
     * @param kindergartenId the KindergartenId to set
     */
    public void setKindergartenId(int kindergartenId) {
        this.KindergartenId = kindergartenId;
    }

    /**
     * @return the isChanged
     */
    public boolean isChanged() {
        return isChanged;
    }

    /**
     * @param isChanged the isChanged to set
     */
    public void setChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    /**
     * @return the isDeleted
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * @param isDeleted the isDeleted to set
     */
    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * @return the isDraft
     */
    public boolean isDraft() {
        return isDraft;
    }

    /**
     * @param isDraft the isDraft to set
     */
    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * @return the isSms
     */
    public boolean isSms() {
        return IsSms;
    }

    /**
     * @param isSms the isSms to set
     */
    public void setSms(boolean isSms) {
        this.IsSms = isSms;
    }


    /**
     * @return the isUrgent
     */
    public boolean isUrgent() {
        return isUrgent;
    }

    /**
     * @param isUrgent the isUrgent to set
     */
    public void setUrgent(boolean isUrgent) {
        this.isUrgent = isUrgent;
    }

    /**
     * @return the importFlag
     */
    public int getImportFlag() {
        return importFlag;
    }

    /**
     * @param importFlag the importFlag to set
     */
    public void setImportFlag(int importFlag) {
        this.importFlag = importFlag;
    }

    /**
     * @return the sendStatus
     */
    public int getSendStatus() {
        return sendStatus;
    }

    /**
     * @param sendStatus the sendStatus to set
     */
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * @return the allSendCount
     */
    public int getAllSendCount() {
        // No relation among the counts is computed or checked here, such as successes plus
        // failures equalling the total. Each count is stored as set.
        return allSendCount;
    }

    /**
     * @param allSendCount the allSendCount to set
     */
    public void setAllSendCount(int allSendCount) {
        this.allSendCount = allSendCount;
    }

    /**
     * @return the allSuccessCount
     */
    public int getAllSuccessCount() {
        return allSuccessCount;
    }

    /**
     * @param allSuccessCount the allSuccessCount to set
     */
    public void setAllSuccessCount(int allSuccessCount) {
        this.allSuccessCount = allSuccessCount;
    }

    /**
     * @return the allFailCount
     */
    public int getAllFailCount() {
        return allFailCount;
    }

    /**
     * @param allFailCount the allFailCount to set
     */
    public void setAllFailCount(int allFailCount) {
        this.allFailCount = allFailCount;
    }

    public int getPushCount() {
        return pushCount;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public int getPushSuccessCount() {
        return pushSuccessCount;
    }

    public void setPushSuccessCount(int pushSuccessCount) {
        this.pushSuccessCount = pushSuccessCount;
    }

    public int getPushFailCount() {
        return pushFailCount;
    }

    public void setPushFailCount(int pushFailCount) {
        this.pushFailCount = pushFailCount;
    }

    public int getSmsSuccessCount() {
        return smsSuccessCount;
    }

    public void setSmsSuccessCount(int smsSuccessCount) {
        this.smsSuccessCount = smsSuccessCount;
    }

    public int getSmsFailCount() {
        return smsFailCount;
    }

    public void setSmsFailCount(int smsFailCount) {
        this.smsFailCount = smsFailCount;
    }

    public int getSmsUnknowCount() {
        return smsUnknowCount;
    }

    public void setSmsUnknowCount(int smsUnknowCount) {
        this.smsUnknowCount = smsUnknowCount;
    }

    public int getNoPushCount() {
        return noPushCount;
    }

    public void setNoPushCount(int noPushCount) {
        this.noPushCount = noPushCount;
    }

    /**
     * @return the smsBtnStatus
     */
    public boolean isSmsBtnStatus() {
        return smsBtnStatus;
    }

    /**
     * @param smsBtnStatus the smsBtnStatus to set
     */
    public void setSmsBtnStatus(boolean smsBtnStatus) {
        this.smsBtnStatus = smsBtnStatus;
    }

    /**
     * @return the pushBtnStatus
     */
    public boolean isPushBtnStatus() {
        return pushBtnStatus;
    }

    /**
     * @param pushBtnStatus the pushBtnStatus to set
     */
    public void setPushBtnStatus(boolean pushBtnStatus) {
        this.pushBtnStatus = pushBtnStatus;
    }

    /**
     * @return the allSendBtnStatus
     */
    public boolean isAllSendBtnStatus() {
        return allSendBtnStatus;
    }

    /**
     * @param allSendBtnStatus the allSendBtnStatus to set
     */
    public void setAllSendBtnStatus(boolean allSendBtnStatus) {
        this.allSendBtnStatus = allSendBtnStatus;
    }

    /**
     * @return the noPushList
     */
    public List<Map<String, String>> getNoPushList() {
        return noPushList;
    }

    /**
     * @param noPushList the noPushList to set
     */
    public void setNoPushList(List<Map<String, String>> noPushList) {
        this.noPushList = noPushList;
    }

    /**
     * @return the pushFailList
     */
    public List<Map<String, String>> getPushFailList() {
        return pushFailList;
    }

    /**
     * @param pushFailList the pushFailList to set
     */
    public void setPushFailList(List<Map<String, String>> pushFailList) {
        this.pushFailList = pushFailList;
    }

    /**
     * @return the smsFailList
     */
    public List<Map<String, String>> getSmsFailList() {
        return smsFailList;
    }

    /**
     * @param smsFailList the smsFailList to set
     */
    public void setSmsFailList(List<Map<String, String>> smsFailList) {
        this.smsFailList = smsFailList;
    }

    /**
     * @return the smsUnknowList
     */
    public List<Map<String, String>> getSmsUnknowList() {
        return smsUnknowList;
    }

    /**
     * @param smsUnknowList the smsUnknowList to set
     */
    public void setSmsUnknowList(List<Map<String, String>> smsUnknowList) {
        this.smsUnknowList = smsUnknowList;
    }

    /**
     * @return the allFailList
     */
    public List<Map<String, String>> getAllFailList() {
        return allFailList;
    }

    /**
     * @param allFailList the allFailList to set
     */
    public void setAllFailList(List<Map<String, String>> allFailList) {
        this.allFailList = allFailList;
    }

}
