/*
 * Holds one payment record as plain fields: when it was paid, the class, the platform, how many
 * were bought, and the buyer's id and name.
 */
package com.solderio.home.bean;

public class AmsTotalPaymentRecord {


    /**
     * payTime
     * className
     * platform
     * buyNum
     * userId
     * trueName
     */
    private String PayTime;
    private String ClassName;
    private String Platform;
    /**
     * BuyNum is the only numeric field. UserId and PayTime are kept as Strings, so comparing ids
     * or dates needs parsing first.
     */
    private int BuyNum;//int
    private String UserId;
    private String TrueName;

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public int getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(int buyNum) {
        BuyNum = buyNum;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }
}
