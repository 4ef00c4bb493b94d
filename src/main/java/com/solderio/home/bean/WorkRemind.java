/*
 * Data holder for one reminder or document entry, extending PraiseEntity. It has several
 * overlapping constructors that each fill a different subset of fields and leave the rest at their
 * defaults. Audit history is a list of WorkRemind objects, so the type nests inside itself. The
 * list getters create an empty list on first read when the field is null, so callers can add to
 * them directly. getAuditRemarks substitutes a fixed message for empty remarks. Several flags are
 * public fields as well as having accessors, so either path changes the same value.
 */
package com.solderio.home.bean;

import android.text.TextUtils;

import com.solderio.home.shengou.PreDefinedDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Constructors that do not call super() explicitly still get the same no-argument superclass call
 * implicitly.
 */
public class WorkRemind extends PraiseEntity {
    private String title;
    private String trueName;
    private String remindInfo;
    private String createTime;
    private int auditStatus;
    private int auditorId;
    private int moduleId;
    private int remindType;
    private int userId;
    private int isRead;
    private int remindId;
    private int unReadCount;
    // 审核信息
    private String auditName;
    private String auditTime;
    private String auditRemarks;
    private String senderName;
    private String contents;
    private int senderid;
    private int replyCount;

    /**
     * These four lists start as null. Their getters replace null with a new empty ArrayList, so a
     * getter never returns null. A setter can still store null, which the next getter call then
     * replaces.
     */
    private List<String> consultGroupList;
    private List<String> consultPeopleList;
    private List<WorkRemind> auditHistoryList;
    private List<AttachFile> fileList;
    /**
     * Documentid is set only by setDocumentid and by the 22-argument constructor; every other
     * constructor leaves it at 0.
     */
    private int Documentid;
    /**
     * Public boolean flags like this one can be read and written directly or through their is/set
     * accessors; both paths touch the same field.
     */
    public boolean IsAuditForReport;
    private int SharerId;
    private int DocummentReportId;
    private String DocumentTypeName;
    public String uid;
    private int DocumentTypeid;
    /**
     * The explicit false matches the default for a boolean field. Only the 22-argument constructor
     * and setPredefinedTableUsed change it.
     */
    public boolean PredefinedTableUsed=false;
   /**
    * Unlike the four lists above, this one starts as an empty list and its getter has no null
    * check. Passing null to setAllGroupNames therefore makes getAllGroupNames return null from
    * then on.
    */
   private List<String>AllGroupNames=new ArrayList<>();
    /**
     * This public field also has getmPreDefinedDataBean and setmPreDefinedDataBean accessors; it
     * stays null until assigned.
     */
    public PreDefinedDataBean mPreDefinedDataBean;
    public boolean IsAllowShare;
    public boolean IsShared;

    public boolean IsAuditor;

    /**
     * ExtendId is declared below these accessors. No constructor sets it, so it is null until
     * setExtendId is called.
     */
    public String getExtendId() {
        return ExtendId;
    }

    public void setExtendId(String extendId) {
        ExtendId = extendId;
    }

    private String ExtendId;

    public int getDocumentid() {
        return Documentid;
    }

    public void setDocumentid(int documentid) {
        Documentid = documentid;
    }

    /**
     * SharedDocumentId is set only by the 20- and 22-argument constructors or by its setter.
     */
    private int SharedDocumentId;
    private String KindergartenName;
    public boolean NoDiscarded;
    public boolean AllowSetCheckPersons;

    /**
     * This field stays null until setDocumentReplyList is called; its getter does not create a
     * default the way the list getters do.
     */
    private DocumentReplyList documentReplyList;

    /**
     * Every field keeps its default (null, 0 or false), apart from the initializers on
     * AllGroupNames and PredefinedTableUsed, which run for every constructor. A bean filled field
     * by field through setters starts from here.
     */
    public WorkRemind() {
    }

    /**
     * Fills only the five audit fields: status, auditor id, auditor name, audit time and remarks.
     * Everything else, including title and lists, stays at its default.
     */
    public WorkRemind(int auditStatus, int auditorId, String auditName,
                      String auditTime, String auditRemarks) {
        super();
        this.auditStatus = auditStatus;
        this.auditorId = auditorId;
        this.auditName = auditName;
        this.auditTime = auditTime;
        this.auditRemarks = auditRemarks;
    }

    /**
     * Same as the audit form above, but it takes remindInfo instead of remarks. For example, an
     * object built this way has null auditRemarks, so getAuditRemarks returns the fallback
     * message.
     */
    public WorkRemind(String remindInfo, int auditStatus, int auditorId,
                      String auditName, String auditTime) {
        super();
        this.remindInfo = remindInfo;
        this.auditStatus = auditStatus;
        this.auditorId = auditorId;
        this.auditName = auditName;
        this.auditTime = auditTime;
    }

    /**
     * Note that auditorId comes before auditStatus here, the opposite of the two audit
     * constructors. Swapping these two int arguments still compiles, so argument order must be
     * checked by hand.
     */
    public WorkRemind(String title, String createTime, int auditorId,
                      int auditStatus, String senderName, String auditName,
                      String auditTime, String contents, int senderid, int replyCount) {
        super();
        this.title = title;
        this.createTime = createTime;
        this.auditorId = auditorId;
        this.auditStatus = auditStatus;
        this.senderName = senderName;
        this.auditName = auditName;
        this.auditTime = auditTime;
        this.contents = contents;
        this.senderid = senderid;
        this.replyCount = replyCount;
    }

    /**
     * Same ten fields as the constructor above, plus KindergartenName; it fills no share,
     * document-type or audit-flag fields.
     */
    public WorkRemind(String title, String createTime, int auditorId,
                      int auditStatus, String senderName, String auditName,
                      String auditTime, String contents, int senderid, int replyCount,
                      String KindergartenName) {
        super();
        this.title = title;
        this.createTime = createTime;
        this.auditorId = auditorId;
        this.auditStatus = auditStatus;
        this.senderName = senderName;
        this.auditName = auditName;
        this.auditTime = auditTime;
        this.contents = contents;
        this.senderid = senderid;
        this.replyCount = replyCount;
        this.KindergartenName = KindergartenName;
    }

    /**
     * Sets the share, document-type and report-audit fields, including SharerId and
     * DocummentReportId. It does not set Documentid, IsAuditor, PredefinedTableUsed or
     * NoDiscarded, which keep their defaults.
     */
    public WorkRemind(String title, String createTime, int auditorId, int auditStatus, String senderName, String auditName, String auditTime, String contents, int senderid, int replyCount, boolean isShared, String kindergartenName, int sharedDocumentId, boolean isAllowShare, int documentTypeid, String documentTypeName, boolean isAuditForReport, int sharerId, int docummentReportId, boolean allowSetCheckPersons) {
        this.title = title;
        this.createTime = createTime;
        this.auditorId = auditorId;
        this.auditStatus = auditStatus;
        this.senderName = senderName;
        this.auditName = auditName;
        this.auditTime = auditTime;
        this.contents = contents;
        this.senderid = senderid;
        this.replyCount = replyCount;
        this.IsShared = isShared;
        this.KindergartenName = kindergartenName;
        this.SharedDocumentId = sharedDocumentId;
        this.IsAllowShare = isAllowShare;
        this.DocumentTypeid = documentTypeid;
        this.DocumentTypeName = documentTypeName;
        this.IsAuditForReport = isAuditForReport;
        this.SharerId = sharerId;
        this.DocummentReportId = docummentReportId;
        this.AllowSetCheckPersons = allowSetCheckPersons;
    }

    /**
     * Unlike the 20-argument form, this sets Documentid, IsAuditor, PredefinedTableUsed and
     * NoDiscarded, but it leaves SharerId and DocummentReportId at 0. The parameters IsAuditor,
     * PredefinedTableUsed and NoDiscarded share their fields' names, hence the this. prefix on
     * those assignments.
     */
    public WorkRemind(String title, String createTime, int auditorId, int auditStatus, String senderName, String auditName, String auditTime, String contents, int senderid, int replyCount, boolean isShared, String kindergartenName, int sharedDocumentId, boolean isAllowShare, int documentTypeid, String documentTypeName, boolean isAuditForReport, boolean allowSetCheckPersons, int documentid,boolean IsAuditor,boolean PredefinedTableUsed,boolean NoDiscarded) {
        this.title = title;
        this.createTime = createTime;
        this.auditorId = auditorId;
        this.auditStatus = auditStatus;
        this.senderName = senderName;
        this.auditName = auditName;
        this.auditTime = auditTime;
        this.contents = contents;
        this.senderid = senderid;
        this.replyCount = replyCount;
        this.IsShared = isShared;
        this.KindergartenName = kindergartenName;
        this.SharedDocumentId = sharedDocumentId;
        this.IsAllowShare = isAllowShare;
        this.DocumentTypeid = documentTypeid;
        this.DocumentTypeName = documentTypeName;
        this.IsAuditForReport = isAuditForReport;
        this.AllowSetCheckPersons = allowSetCheckPersons;
        this.Documentid=documentid;
        this.IsAuditor=IsAuditor;
        this.PredefinedTableUsed=PredefinedTableUsed;
        this.NoDiscarded=NoDiscarded;
    }

    /**
     * Fills the reminder-list fields: title, name, info, time, status, auditor, module, type,
     * user, read state, id and unread count. These are the fields toString prints, apart from
     * infoId.
     */
    public WorkRemind(String title, String trueName, String remindInfo,
                      String createTime, int auditStatus, int auditorId, int moduleId,
                      int remindType, int userId, int isRead, int remindId,
                      int unReadCount) {
        super();
        this.title = title;
        this.trueName = trueName;
        this.remindInfo = remindInfo;
        this.createTime = createTime;
        this.auditStatus = auditStatus;
        this.auditorId = auditorId;
        this.moduleId = moduleId;
        this.remindType = remindType;
        this.userId = userId;
        this.isRead = isRead;
        this.remindId = remindId;
        this.unReadCount = unReadCount;
    }

    public PreDefinedDataBean getmPreDefinedDataBean() {
        return mPreDefinedDataBean;
    }

    public void setmPreDefinedDataBean(PreDefinedDataBean mPreDefinedDataBean) {
        this.mPreDefinedDataBean = mPreDefinedDataBean;
    }

    public boolean isAuditor() {
        return IsAuditor;
    }

    public void setAuditor(boolean auditor) {
        IsAuditor = auditor;
    }

    public boolean isPredefinedTableUsed() {
        return PredefinedTableUsed;
    }

    public void setPredefinedTableUsed(boolean predefinedTableUsed) {
        PredefinedTableUsed = predefinedTableUsed;
    }

    public List<String> getAllGroupNames() {
        return AllGroupNames;
    }

    public void setAllGroupNames(List<String> allGroupNames) {
        AllGroupNames = allGroupNames;
    }

    public boolean isAllowSetCheckPersons() {
        return AllowSetCheckPersons;
    }

    public void setAllowSetCheckPersons(boolean allowSetCheckPersons) {
        AllowSetCheckPersons = allowSetCheckPersons;
    }

    public int getSharerId() {
        return SharerId;
    }

    public void setSharerId(int sharerId) {
        SharerId = sharerId;
    }

    public String getKindergartenName() {
        return KindergartenName;
    }

    public void setKindergartenName(String kindergartenName) {
        KindergartenName = kindergartenName;
    }

    public String getDocumentTypeName() {
        return DocumentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        DocumentTypeName = documentTypeName;
    }

    public int getDocummentReportId() {
        return DocummentReportId;
    }

    public void setDocummentReportId(int docummentReportId) {
        DocummentReportId = docummentReportId;
    }

    public int getDocumentTypeid() {
        return DocumentTypeid;
    }

    public void setDocumentTypeid(int documentTypeid) {
        DocumentTypeid = documentTypeid;
    }

    public boolean isAuditForReport() {
        return IsAuditForReport;
    }

    public void setAuditForReport(boolean auditForReport) {
        IsAuditForReport = auditForReport;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isShared() {
        return IsShared;
    }

    public void setShared(boolean shared) {
        IsShared = shared;
    }

    public int getSharedDocumentId() {
        return SharedDocumentId;
    }

    public void setSharedDocumentId(int sharedDocumentId) {
        SharedDocumentId = sharedDocumentId;
    }

    public boolean isAllowShare() {
        return IsAllowShare;
    }

    public void setAllowShare(boolean allowShare) {
        IsAllowShare = allowShare;
    }

    public boolean isNoDiscarded() {
        return NoDiscarded;
    }

    public void setNoDiscarded(boolean noDiscarded) {
        NoDiscarded = noDiscarded;
    }

    public DocumentReplyList getDocumentReplyList() {
        return documentReplyList;
    }

    public void setDocumentReplyList(DocumentReplyList documentReplyList) {
        this.documentReplyList = documentReplyList;
    }

    /**
     * Returns a fixed placeholder message when the remarks are null or empty, since
     * TextUtils.isEmpty covers both cases. Whitespace-only remarks are not empty and are returned
     * as stored. Callers can tell the placeholder apart from entered text only by comparing
     * strings.
     */
    public String getAuditRemarks() {

        if (TextUtils.isEmpty(auditRemarks))
            return "无具体审核意见";
        return auditRemarks;
    }

    public void setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
    }

    /**
     * Creates and keeps an empty list on first read when the field is null, so later calls return
     * that same list and additions to it persist.
     */
    public List<String> getConsultGroupList() {
        if (consultGroupList == null) {
            consultGroupList = new ArrayList<String>();
        }
        return consultGroupList;
    }

    public void setConsultGroupList(List<String> consultGroupList) {
        this.consultGroupList = consultGroupList;
    }

    public List<String> getConsultPeopleList() {
        if (consultPeopleList == null) {
            consultPeopleList = new ArrayList<String>();
        }
        return consultPeopleList;
    }

    public void setConsultPeopleList(List<String> consultPeopleList) {
        this.consultPeopleList = consultPeopleList;
    }

    /**
     * Each element is itself a WorkRemind, so history entries offer the same accessors, including
     * this lazy getter.
     */
    public List<WorkRemind> getAuditHistoryList() {
        if (auditHistoryList == null) {
            auditHistoryList = new ArrayList<WorkRemind>();
        }
        return auditHistoryList;
    }

    public void setAuditHistoryList(List<WorkRemind> auditHistoryList) {
        this.auditHistoryList = auditHistoryList;
    }

    /**
     * Same lazy creation as the other list getters: a null field is replaced with a stored empty
     * list, never returned.
     */
    public List<AttachFile> getFileList() {
        if (fileList == null)
            fileList = new ArrayList<AttachFile>();
        return fileList;
    }

    public void setFileList(List<AttachFile> fileList) {
        this.fileList = fileList;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getSenderid() {
        return senderid;
    }

    public void setSenderid(int senderid) {
        this.senderid = senderid;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(String remindInfo) {
        this.remindInfo = remindInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * isRead is an int rather than a boolean; this class gives no meaning to its values.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getRemindId() {
        return remindId;
    }

    public void setRemindId(int remindId) {
        this.remindId = remindId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * No constructor sets infoId or roleId; they change only through their setters. infoId appears
     * in toString, while roleId does not.
     */
    private int infoId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    private int roleId;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * Prints the reminder-list fields and infoId only. Audit, document, share and list fields are
     * left out, so two objects that differ only in those print the same text.
     */
    @Override
    public String toString() {
        return "WorkRemind [title=" + title + ", trueName=" + trueName
                + ", remindInfo=" + remindInfo + ", createTime=" + createTime
                + ", auditStatus=" + auditStatus + ", auditorId=" + auditorId
                + ", moduleId=" + moduleId + ", remindType=" + remindType
                + ", userId=" + userId + ", isRead=" + isRead + ", remindId="
                + remindId + ", unReadCount=" + unReadCount + ", infoId="
                + infoId + "]";
    }

}
