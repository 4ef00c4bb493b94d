/*
 * Mutable holder for one cart row that mixes record values (cart, asset, user and manager ids,
 * counts, time strings) with per-row state such as selection, index, availability and a total day
 * count. Nothing in the class computes or links these values; each getter returns the field as
 * last set, so callers keep MinDate and MyMinDate, MaxReturnDate and MyMaxReturnDate, and IsCheck
 * and IsCanSelector consistent themselves. Fields are declared in two blocks separated by
 * accessors, which Java allows because no initializer depends on another field.
 */
package com.solderio.home.zicaiguanli;

public class AssetCartListBean {
    /**
     * 记录最小日期~
     */
    private String MyMinDate;
    /**
     * 记录最大日期~
     */
    private String MyMaxReturnDate;
    /**
     * 全部天数~
     */
    private int TotalDays;
    /**
     * 是否为无法借用资产~
     */
    private boolean NotAvailable = false;
    /**
     * 是否能选择~
     */
    private boolean IsCanSelector = true;
    /**
     * 下标~
     */
    private int Index;
    /**
     * 是否选择~
     */
    private boolean IsCheck = false;
    /**
     * 最高时间~
     */
    private int MaxTimeNum;
    /**
     * 最小日期~
     */
    private String MinDate;
    /**
     * 最大日期~
     */
    private String MaxReturnDate;
    /**
     * CartId, AssetId, UserId and UseCount are plain ints that read as 0 when unset; UseCount is
     * not checked against AvailableCount here, so any limit has to be enforced by the caller.
     */
    private int CartId;
    private int AssetId;
    private int UserId;
    private int UseCount;
    private int AssetManagerId; //管理员的个人用户Id~

    /**
     * All date fields are plain strings, so any ordering or day arithmetic, TotalDays included,
     * needs parsing elsewhere; comparing them as strings orders them correctly only when both use
     * the same fixed-width format.
     */
    public String getMyMinDate() {
        return MyMinDate;
    }

    public void setMyMinDate(String myMinDate) {
        MyMinDate = myMinDate;
    }

    public String getMyMaxReturnDate() {
        return MyMaxReturnDate;
    }

    public void setMyMaxReturnDate(String myMaxReturnDate) {
        MyMaxReturnDate = myMaxReturnDate;
    }

    public int getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(int totalDays) {
        TotalDays = totalDays;
    }

    /**
     * NotAvailable starts false and IsCanSelector starts true, so a freshly created row counts as
     * available and selectable until a setter changes it.
     */
    public boolean isNotAvailable() {
        return NotAvailable;
    }

    public void setNotAvailable(boolean notAvailable) {
        NotAvailable = notAvailable;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * The accessor pairs isCheck/setCheck and isCanSelector/setCanSelector make introspection see
     * properties named check and canSelector rather than the field names IsCheck and
     * IsCanSelector.
     */
    public boolean isCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public boolean isCanSelector() {
        return IsCanSelector;
    }

    public void setCanSelector(boolean canSelector) {
        IsCanSelector = canSelector;
    }

    /**
     * Ordinary instance fields despite sitting after the first accessors; the three time strings
     * stay null until set and are stored without any format check.
     */
    private String AddTime;
    private String BorrowTime;
    private String AppointmentReturnTime;
    private String AssetName;
    private String AssetImage;
    private int AssetNewType;
    private int AvailableCount; //可用剩余数量~
    /**
     * Defaults to false; its getter isIsDeleted gives the introspected property name isDeleted.
     */
    private boolean IsDeleted;

    public int getCartId() {
        return CartId;
    }

    public void setCartId(int CartId) {
        this.CartId = CartId;
    }

    public int getAssetId() {
        return AssetId;
    }

    public void setAssetId(int AssetId) {
        this.AssetId = AssetId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int UseCount) {
        this.UseCount = UseCount;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getBorrowTime() {
        return BorrowTime;
    }

    public void setBorrowTime(String BorrowTime) {
        this.BorrowTime = BorrowTime;
    }

    public String getAppointmentReturnTime() {
        return AppointmentReturnTime;
    }

    public void setAppointmentReturnTime(String AppointmentReturnTime) {
        this.AppointmentReturnTime = AppointmentReturnTime;
    }

    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String AssetName) {
        this.AssetName = AssetName;
    }

    public String getAssetImage() {
        return AssetImage;
    }

    public void setAssetImage(String AssetImage) {
        this.AssetImage = AssetImage;
    }

    public int getAssetNewType() {
        return AssetNewType;
    }

    public void setAssetNewType(int AssetNewType) {
        this.AssetNewType = AssetNewType;
    }

    public int getAvailableCount() {
        return AvailableCount;
    }

    public void setAvailableCount(int AvailableCount) {
        this.AvailableCount = AvailableCount;
    }

    public int getMaxTimeNum() {
        return MaxTimeNum;
    }

    public void setMaxTimeNum(int maxTimeNum) {
        MaxTimeNum = maxTimeNum;
    }

    public String getMinDate() {
        return MinDate;
    }

    public void setMinDate(String minDate) {
        MinDate = minDate;
    }

    public String getMaxReturnDate() {
        return MaxReturnDate;
    }

    public void setMaxReturnDate(String maxReturnDate) {
        MaxReturnDate = maxReturnDate;
    }
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public int getAssetManagerId() {
        return AssetManagerId;
    }

    public void setAssetManagerId(int assetManagerId) {
        AssetManagerId = assetManagerId;
    }
}
