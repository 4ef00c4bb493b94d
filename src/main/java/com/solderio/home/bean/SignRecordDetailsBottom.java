package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Bottom row of the sign-in record details: the audit result.
 */
public class SignRecordDetailsBottom implements MultiItemEntity {

    private String auditorName;//审核人
    private String auditTime;
    private int successNum;
    private int failNum;
    private String remark;

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
