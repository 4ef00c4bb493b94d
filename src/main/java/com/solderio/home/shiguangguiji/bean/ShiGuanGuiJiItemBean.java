package com.solderio.home.shiguangguiji.bean;

import java.io.Serializable;

/**
 * One payment record. It is Serializable so it can travel in an Intent extra or Bundle. Field
 * names follow the sample keys.
 */
public class ShiGuanGuiJiItemBean implements Serializable {

    /**
     * IsFree : true
     * AvatarImg : string
     * RecordId : string
     * TraceId : string
     * UserId : 0
     * UserTrueName : string
     * ClassId : 0
     * ClassName : string
     * RecordName : string
     * CreateTime : string
     * PayNumber : string
     * PayTime : string
     * Payment : 0
     * PaymentStatus : 0
     * PaymentStatusText : string
     * AgentId : 0
     * AgentName : string
     * IsDelegated : true
     * KindergartenId : 0
     */

    private boolean IsFree;  //是否免费
    private String AvatarImg;  //图像
    private String RecordId;
    private String TraceId;
    private int UserId;
    private String UserTrueName;
    private int ClassId;
    private String ClassName;
    private String RecordName;  //名字
    /**
     * CreateTime and PayTime are kept as the strings received. No date parsing happens here.
     */
    private String CreateTime;
    private String PayNumber;
    private String PayTime;
    /**
     * Payment is a double, so fractional amounts are kept.
     */
    private double Payment;
    /**
     * Numeric status. PaymentStatusText carries its display text separately.
     */
    private int PaymentStatus;
    private String PaymentStatusText;
    private int AgentId;
    private String AgentName;
    /**
     * IsDelegated pairs with AgentId and AgentName, which name who acted.
     */
    private boolean IsDelegated;
    private int KindergartenId;

    /**
     * This getter is isFree, while the IsDelegated getter below is isIsDelegated. Callers must use
     * the names as they stand.
     */
    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public String getAvatarImg() {
        return AvatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        AvatarImg = avatarImg;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getTraceId() {
        return TraceId;
    }

    public void setTraceId(String traceId) {
        TraceId = traceId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserTrueName() {
        return UserTrueName;
    }

    public void setUserTrueName(String userTrueName) {
        UserTrueName = userTrueName;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getRecordName() {
        return RecordName;
    }

    public void setRecordName(String recordName) {
        RecordName = recordName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPayNumber() {
        return PayNumber;
    }

    public void setPayNumber(String payNumber) {
        PayNumber = payNumber;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public double getPayment() {
        return Payment;
    }

    public void setPayment(double payment) {
        Payment = payment;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getPaymentStatusText() {
        return PaymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        PaymentStatusText = paymentStatusText;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int agentId) {
        AgentId = agentId;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public boolean isIsDelegated() {
        return IsDelegated;
    }

    public void setIsDelegated(boolean IsDelegated) {
        this.IsDelegated = IsDelegated;
    }

    public int getKindergartenId() {
        return KindergartenId;
    }

    public void setKindergartenId(int KindergartenId) {
        this.KindergartenId = KindergartenId;
    }
}
