package com.solderio.home.shiguangguiji.bean;

import java.io.Serializable;

/**
 * One term's application: values from the response plus local selection flags. The flags
 * IsSelector, IsShowQiTa, IsCurrent and IsSet all start false.
 */
public class OrderXueQiBean implements Serializable {
    /**
     * ApplicationId : string  申请id
     * TraceId : string
     * TermName : string    学期名称
     * IsFree : true             开关
     * PayAmount : 0       支付金额
     * PaymentStatus : 0     订单状态
     */


    private String ApplicationId;
    private String TraceId;
    private String TermName;
    private boolean IsFree;
    /**
     * Held as a double, so amounts with cents keep their fraction.
     */
    private double PayAmount;
    private int PaymentStatus;

    //请求体
    private SubmitApplicationsBean.ParaBean ParaBeanItem =new SubmitApplicationsBean.ParaBean();
    /**
     * IsSelector : false
     */

    //是否是选中的状态 适配器用
    private boolean IsSelector =false;
    /**
     * IsShowQiTa : true      是否显示其他学期
     */

    private boolean IsShowQiTa =false;
    /**
     * IsCurrent : true  是否是当前学期
     */

    private boolean IsCurrent =false;

    /**
     * IsSet : true
     */

    private boolean IsSet =false;

    /**
     * Local flag only; nothing in this class reads it.
     */
    public boolean isSet() {
        return IsSet;
    }

    public void setSet(boolean set) {
        IsSet = set;
    }

    /**
     * This getter writes ApplicationId and TermName into the held ParaBean on every call. A bean
     * passed to setParaBeanItem gets those two fields replaced on the next read, and a null one
     * throws here.
     */
    public SubmitApplicationsBean.ParaBean getParaBeanItem() {
        ParaBeanItem.setApplicationId(ApplicationId);
        ParaBeanItem.setTermName(TermName);

        return ParaBeanItem;
    }

    public void setParaBeanItem(SubmitApplicationsBean.ParaBean ParaBeanItem) {
        this.ParaBeanItem = ParaBeanItem;
    }

    public boolean isShowQiTa() {
        return IsShowQiTa;
    }

    public void setShowQiTa(boolean showQiTa) {
        IsShowQiTa = showQiTa;
    }

    public boolean isCurrent() {
        return IsCurrent;
    }

    public void setCurrent(boolean current) {
        IsCurrent = current;
    }


    /**
     * Selection state for the list adapter; it is not part of the response.
     */
    public boolean isSelector() {


        return IsSelector;
    }

    public void setSelector(boolean selector) {


        IsSelector = selector;
    }


    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String ApplicationId) {
        this.ApplicationId = ApplicationId;
    }

    public String getTraceId() {
        return TraceId;
    }

    public void setTraceId(String TraceId) {
        this.TraceId = TraceId;
    }

    public String getTermName() {
        return TermName;
    }

    public void setTermName(String TermName) {
        this.TermName = TermName;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double PayAmount) {
        this.PayAmount = PayAmount;
    }


    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }
}
