/*
 * Holds a counted list of records as plain data: a has-record flag, a total count and ListBean
 * items, each of which may nest an AssetBean (with VideoBean, RuleBean and PhotosBean parts) and a
 * StatusTextBean. No method computes or checks anything. Getters return fields as stored and
 * setters overwrite them, so ranges and consistency between fields rest wholly on the caller.
 * Every type here implements Serializable, so the graph can pass through Java serialization if the
 * List objects set into it are serializable too. No class declares a serialVersionUID, so the
 * runtime derives one from class structure, and any field change breaks loading previously
 * serialized bytes.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a record flag, a total count and the items. This outer class, ListBean and the types
 * nested in it implement Serializable.
 */
public class MyMaterialListBean implements Serializable {

    /**
     * Primitive, so it reads false until setHasRecord runs. Nothing ties it to TotalCount or List;
     * it can stay false while List holds three items.
     */
    private boolean HasRecord;
    /**
     * Kept apart from the list size: TotalCount may be 40 while List holds 10 items, or 0 while
     * List is null. Nothing here reconciles them.
     */
    private int TotalCount;
    /**
     * The field shares its name with the java.util.List type. Java keeps type and variable names
     * in separate namespaces, so the declaration compiles, and inside methods a bare List means
     * this field.
     */
    private List<ListBean> List;

    public boolean isHasRecord() {
        return HasRecord;
    }

    /**
     * The parameter shadows the field, so this. is required. A bare HasRecord = HasRecord would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setHasRecord(boolean HasRecord) {
        this.HasRecord = HasRecord;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * Same shadowing as in setHasRecord. Without this. the field would keep its old value, which
     * is 0 on a new instance.
     */
    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Returns the stored reference itself, so a caller adding or removing items changes this
     * object's list. It is null until setList has been called.
     */
    public List<ListBean> getList() {
        return List;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through
     * getList. The this. prefix is needed because the parameter named List hides the field.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One record in the list. It mixes record-level data (audit codes, dates, state flags, fees)
     * with a nested AssetBean. Several fields, such as AssetId, AssetName, TypeName,
     * KindergartenName, AssetIdCust, StoragePlaces and AssetManagerId, also exist on AssetBean;
     * the two copies are independent fields and nothing here keeps them equal.
     */
    public static class ListBean implements Serializable {
        /**
         * The only field in ListBean with an initializer, though false is also the default. It is
         * not transient, so Java serialization saves it and restores the saved value instead of
         * rerunning the initializer.
         */
        private boolean isCheck = false;

        /**
         * Independent of Asset.AssetId; setting one does not change the other.
         */
        private int AssetId;
        private int AssetRecordsId;
        private int AssetCount;
        private String AssetName;
        private String AssetImgPath;
        private String StoreMan;
        private String Description;
        private int UserId;
        private String Truename;
        /**
         * Dates in this class are stored as plain strings and never parsed here, so their format
         * is whatever the setter received.
         */
        private String AssetDate;
        private String LeftDaysText;
        private int AssetType;
        private String TypeName;
        private String KindergartenName;
        private int AuditId;
        private String AssetIdCust;
        private int Oldtype;
        /**
         * A double, whereas AssetBean keeps its Price as an int. The two are separate fields with
         * no conversion between them.
         */
        private double AssetPrice;
        private int ManagerStep;
        /**
         * MaxDate and MinDate are both free strings. Nothing compares them, so MinDate is not
         * checked to come before MaxDate.
         */
        private String MaxDate;
        private String MinDate;
        private int AssetManagerId;
        /**
         * CanComment and CanCancel are primitives, so both read false until their setters run.
         */
        private boolean CanComment;
        private boolean CanCancel;

        /**
         * A method may share the field's name because Java keeps methods and fields apart. Under
         * JavaBeans naming this pair forms a boolean property called check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Writes the isCheck field. Unlike the outer setters, it needs no this. because the
         * parameter is named check.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getMinDate() {
            return MinDate;
        }

        public void setMinDate(String minDate) {
            MinDate = minDate;
        }

        public String getMaxDate() {
            return MaxDate;
        }

        public void setMaxDate(String maxDate) {
            MaxDate = maxDate;
        }

        public boolean isCanComment() {
            return CanComment;
        }

        public void setCanComment(boolean canComment) {
            CanComment = canComment;
        }

        public int getAssetType() {
            return AssetType;
        }

        public void setAssetType(int assetType) {
            AssetType = assetType;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            KindergartenName = kindergartenName;
        }

        public int getAuditId() {
            return AuditId;
        }

        public void setAuditId(int auditId) {
            AuditId = auditId;
        }

        public String getAssetIdCust() {
            return AssetIdCust;
        }

        public void setAssetIdCust(String assetIdCust) {
            AssetIdCust = assetIdCust;
        }

        /**
         * These fields sit between methods. Java does not care where a field is declared in the
         * class body, so the accessors further down reach them the same way.
         */
        private String AppointmentUseDate;//预约领取日期
        private String AppointmentReturnDate;//预约交回日期
        /**
         * A plain int that reads 0 until setRecipientsState runs, so 0 cannot be told apart from a
         * value never set.
         */
        private int RecipientsState;//操作成功的TIME ID

        /**
         * Stored as any int. The codes named on the field are not enforced, so a value such as 2
         * is kept as given.
         */
        private int AssetTypeStatus;//资产分类1特殊,0普通
        /**
         * Also a plain int with no check. It reads 0 until set, which matches one of the listed
         * codes, so an unset value looks the same as that code.
         */
        private int IsReader;//1:借，0:买 扫二维码的时候有
        private int AssetShowStatus;

        public String getAssetName() {
            return AssetName;
        }

        public void setAssetName(String assetName) {
            AssetName = assetName;
        }

        public int getOldtype() {
            return Oldtype;
        }

        public void setOldtype(int oldtype) {
            Oldtype = oldtype;
        }

        public String getAssetImgPath() {
            return AssetImgPath;
        }

        public void setAssetImgPath(String assetImgPath) {
            AssetImgPath = assetImgPath;
        }

        public double getAssetPrice() {
            return AssetPrice;
        }

        public void setAssetPrice(double assetPrice) {
            AssetPrice = assetPrice;
        }

        public String getStoreMan() {
            return StoreMan;
        }

        public void setStoreMan(String storeMan) {
            StoreMan = storeMan;
        }

        public int getAssetRecordsId() {
            return AssetRecordsId;
        }

        public void setAssetRecordsId(int assetRecordsId) {
            AssetRecordsId = assetRecordsId;
        }

        public int getAssetId() {
            return AssetId;
        }

        public void setAssetId(int assetId) {
            AssetId = assetId;
        }

        /**
         * A second KindergartenId lives on AssetBean; the two are set separately.
         */
        private int KindergartenId;

        public int getKindergartenId() {
            return KindergartenId;
        }

        public void setKindergartenId(int kindergartenId) {
            KindergartenId = kindergartenId;
        }

        /**
         * 资产使用状态，0为正常，1为异常异常
         */
        private int AssetStatus;

        /**
         * Returns the stored code unchanged. Because the field is a primitive int, a record never
         * given a status reads 0, the same as the first listed code.
         */
        public int getAssetStatus() {
            return AssetStatus;
        }

        /**
         * Accepts any int. Only the two codes in the field's note are named, but a value such as 5
         * is stored as given.
         */
        public void setAssetStatus(int assetStatus) {
            AssetStatus = assetStatus;
        }

        /**
         * 归还情况（用于扫码交回数量状态）
         * 0是未归还 1是已归还 2是异常归还
         */
        private int BackStatus;

        /**
         * Returns the stored return-status code; it reads 0 until setBackStatus runs.
         */
        public int getBackStatus() {
            return BackStatus;
        }

        public void setBackStatus(int backStatus) {
            BackStatus = backStatus;
        }

        /**
         * AssetCount here is separate from Asset.AssetCount and Asset.Amount; each holds only what
         * its own setter received.
         */
        public int getAssetCount() {
            return AssetCount;
        }

        public void setAssetCount(int assetCount) {
            AssetCount = assetCount;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getTruename() {
            return Truename;
        }

        public void setTruename(String truename) {
            Truename = truename;
        }

        public String getAssetDate() {
            return AssetDate;
        }

        public void setAssetDate(String assetDate) {
            AssetDate = assetDate;
        }

        /**
         * 审核状态(根据服务端审核和领用通过情况，分别标志)，审核，领用，驳回，预约（移动端用来显示预约的）
         * 1同意，2待处理，3拒绝，4预约中
         */
        private int AuditOk;
        //申请人编号（有可能是当前用户）
        private int RecorderId;
        //申请人呢姓名（有可能是当前用户自己）
        private String RecorderName;
        //审批人编号
        private int AuditorId;
        //审批人姓名
        private String AuditorName;
        //审批日期
        private String AuditDate;
        //归还日期
        private String BackDate;

        //是否已经删除了(用于标志资产使用记录列级，是否已经删除，这个不是彻底删除数据，而是打标记假删除)
        private int DeleteState;

        /**
         * Returns the stored code. A record never given one reads 0, which is outside the codes
         * listed on the field, so any mapping of these codes meets 0 as a case of its own.
         */
        public int getAuditOk() {
            return AuditOk;
        }

        public void setAuditOk(int auditOk) {
            AuditOk = auditOk;
        }

        /**
         * RecorderId is a field apart from UserId. The class does not compare them or check either
         * against any user.
         */
        public int getRecorderId() {
            return RecorderId;
        }

        public void setRecorderId(int recorderId) {
            RecorderId = recorderId;
        }

        public String getRecorderName() {
            return RecorderName;
        }

        public void setRecorderName(String recorderName) {
            RecorderName = recorderName;
        }

        /**
         * AuditorId and AuditorName are set independently, so a name may be present while the id
         * is 0, or the reverse.
         */
        public int getAuditorId() {
            return AuditorId;
        }

        public void setAuditorId(int auditorId) {
            AuditorId = auditorId;
        }

        public String getAuditorName() {
            return AuditorName;
        }

        public void setAuditorName(String auditorName) {
            AuditorName = auditorName;
        }

        /**
         * AuditDate and BackDate are unparsed strings, null until set.
         */
        public String getAuditDate() {
            return AuditDate;
        }

        public void setAuditDate(String auditDate) {
            AuditDate = auditDate;
        }

        public String getBackDate() {
            return BackDate;
        }

        public void setBackDate(String backDate) {
            BackDate = backDate;
        }

        /**
         * Returns the soft-delete marker as stored. Nothing in these classes filters marked
         * records, so getList returns them along with the rest.
         */
        public int getDeleteState() {
            return DeleteState;
        }

        public void setDeleteState(int deleteState) {
            DeleteState = deleteState;
        }

        /**
         * 押金
         */
        private double AssetDeposit;
        /**
         * 租金
         */
        private double AssetRent;
        /**
         * 出租方式(带单位，如/月)
         */
        private int AssetRentType;

        /**
         * AssetDeposit, AssetRent and the Asset's own Deposit and Rent are four separate doubles;
         * none is derived from another.
         */
        public double getAssetDeposit() {
            return AssetDeposit;
        }

        public void setAssetDeposit(double assetDeposit) {
            AssetDeposit = assetDeposit;
        }

        /**
         * Returns the stored rent; it reads 0.0 until setAssetRent runs.
         */
        public double getAssetRent() {
            return AssetRent;
        }

        public void setAssetRent(double assetRent) {
            AssetRent = assetRent;
        }

        /**
         * Returns the stored rent-type code, which is 0 until set.
         */
        public int getAssetRentType() {
            return AssetRentType;
        }

        public void setAssetRentType(int assetRentType) {
            AssetRentType = assetRentType;
        }

        /**
         * 备注
         */
        private String Rmask;

        /**
         * The field keeps the spelling Rmask, so its accessors are getRmask and setRmask and the
         * bean property is rmask.
         */
        public String getRmask() {
            return Rmask;
        }

        public void setRmask(String rmask) {
            Rmask = rmask;
        }

        /**
         * Both appointment dates are free strings; nothing checks that the return date follows the
         * use date.
         */
        public String getAppointmentUseDate() {
            return AppointmentUseDate;
        }

        public void setAppointmentUseDate(String appointmentUseDate) {
            AppointmentUseDate = appointmentUseDate;
        }

        public String getAppointmentReturnDate() {
            return AppointmentReturnDate;
        }

        public void setAppointmentReturnDate(String appointmentReturnDate) {
            AppointmentReturnDate = appointmentReturnDate;
        }

        public int getRecipientsState() {
            return RecipientsState;
        }

        public void setRecipientsState(int recipientsState) {
            RecipientsState = recipientsState;
        }

        public int getAssetTypeStatus() {
            return AssetTypeStatus;
        }

        public void setAssetTypeStatus(int assetTypeStatus) {
            AssetTypeStatus = assetTypeStatus;
        }

        public int getIsReader() {
            return IsReader;
        }

        public void setIsReader(int isReader) {
            IsReader = isReader;
        }

        /**
         * AssetShowStatus and ShowStatusRmask are stored separately; setting one leaves the other
         * as it was.
         */
        public int getAssetShowStatus() {
            return AssetShowStatus;
        }

        public void setAssetShowStatus(int assetShowStatus) {
            AssetShowStatus = assetShowStatus;
        }

        /**
         * Reads a field declared just below. Declaration order inside the class body does not
         * matter for methods.
         */
        public String getShowStatusRmask() {
            return ShowStatusRmask;
        }

        public void setShowStatusRmask(String showStatusRmask) {
            ShowStatusRmask = showStatusRmask;
        }

        private String ShowStatusRmask;//资产展示状态备注

        private String Logs;//时间轴

        /**
         * Logs is one String rather than a list, so any timeline entries are kept together in that
         * single string; this class does not split them.
         */
        public String getLogs() {
            return Logs;
        }

        public void setLogs(String logs) {
            Logs = logs;
        }

        /**
         * Null until setAsset runs, so a chained call such as getAsset().getAssetName() throws
         * NullPointerException on a record without an asset.
         */
        private AssetBean Asset;

        public AssetBean getAsset() {
            return Asset;
        }

        /**
         * Stores the given AssetBean by reference, so later changes made through either holder are
         * seen by both.
         */
        public void setAsset(AssetBean asset) {
            Asset = asset;
        }

        /**
         * AssetTypeDescription is separate from TypeName; neither is derived from AssetType.
         */
        private String AssetTypeDescription;//资产类型描述

        public String getAssetTypeDescription() {
            return AssetTypeDescription;
        }

        public void setAssetTypeDescription(String assetTypeDescription) {
            AssetTypeDescription = assetTypeDescription;
        }

        /**
         * PhotoUrl here is one string, while AssetBean keeps a Photos list; the two are not
         * linked.
         */
        private String PhotoUrl;

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        /**
         * Mirrors AssetBean.StoragePlaces by name only; each copy keeps its own value.
         */
        private String StoragePlaces;//资产存放地点

        public String getStoragePlaces() {
            return StoragePlaces;
        }

        public void setStoragePlaces(String storagePlaces) {
            StoragePlaces = storagePlaces;
        }

        /**
         * A Key/Value pair object rather than a string. It is null until set, so reading
         * getStatusText().getValue() needs a null check first.
         */
        private StatusTextBean StatusText;//资产当前状态

        public StatusTextBean getStatusText() {
            return StatusText;
        }

        public void setStatusText(StatusTextBean statusText) {
            StatusText = statusText;
        }

        /**
         * A ready-made text. This class does not compute remaining days from AssetDate, MinDate or
         * MaxDate.
         */
        public String getLeftDaysText() {
            return LeftDaysText;
        }

        public void setLeftDaysText(String leftDaysText) {
            LeftDaysText = leftDaysText;
        }

        /**
         * Another field duplicated on AssetBean; the two ids are independent.
         */
        public int getAssetManagerId() {
            return AssetManagerId;
        }

        public void setAssetManagerId(int assetManagerId) {
            AssetManagerId = assetManagerId;
        }

        /**
         * An int step value. Nothing here limits its range or ties it to AuditOk.
         */
        public int getManagerStep() {
            return ManagerStep;
        }

        public void setManagerStep(int managerStep) {
            ManagerStep = managerStep;
        }

        /**
         * Reads false until setCanCancel runs, so an unset record reports false here.
         */
        public boolean isCanCancel() {
            return CanCancel;
        }

        public void setCanCancel(boolean canCancel) {
            CanCancel = canCancel;
        }

        /**
         * The asset nested in a ListBean, with stock counts, pricing, media and descriptive
         * fields. It also nests a VideoBean, a RuleBean and a list of PhotosBean, each set
         * separately and null until set.
         */
        public static class AssetBean implements Serializable {

            private int Amount;
            private int AssetId;
            private String AssetName;
            private String AssetImage;
            private int Praises;
            private int AssetManagerId;
            private int IsSend;
            private int KindergartenId;
            private int GoodsType;
            private int AssetTypeId;
            /**
             * BuyCount, CanBorrowCount, CanRentCount, CanSaleCount, CanUseCount and StockCount are
             * separate ints. No sum or upper bound links them; for example, CanUseCount 5 with
             * StockCount 2 is accepted.
             */
            private int BuyCount;
            private int CanBorrowCount;
            private int CanRentCount;
            private int CanSaleCount;
            private int CanUseCount;
            private String TypeName;
            private String KindergartenName;
            /**
             * Deposit, Rent and TopLimit are doubles, while Price, Crystal and CrystalCount are
             * ints. Values are kept in these types exactly as set.
             */
            private double Deposit;
            private double Rent;
            private int RentType;
            private int IsDeductible;
            private double TopLimit;
            private int CrystalCount;
            private int BrushVideoId;
            private int Crystal;
            private int Price;
            private int StockCount;
            private String CreateTime;
            private int MaxTimeNum;
            private String AssetIdCust;
            private String AssetDescription;
            private VideoBean Video;
            private int AssetShare;
            private int AssetNewType;
            /**
             * Primitive boolean, false until setFromOther runs.
             */
            private boolean FromOther;
            private int IsGoods;
            private String ImageCover;
            private RuleBean Rule;
            private String StoragePlaces;
            private String TrueName;
            /**
             * Photos and TagName are lists held by reference and null until set.
             */
            private List<PhotosBean> Photos;
            private List<String> TagName;
            private int AssetLend;
            private int AssetCount;
            private String AssetBarCode;
            private int ApplyType;
            private int AssetApplyId;
            private int IsShow;

            public String getAssetName() {
                return AssetName;
            }

            public void setAssetName(String assetName) {
                AssetName = assetName;
            }

            /**
             * AssetCount and Amount are distinct ints with no relation enforced here.
             */
            public int getAssetCount() {
                return AssetCount;
            }

            public void setAssetCount(int assetCount) {
                AssetCount = assetCount;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int price) {
                Price = price;
            }

            public String getKindergartenName() {
                return KindergartenName;
            }

            public void setKindergartenName(String kindergartenName) {
                KindergartenName = kindergartenName;
            }

            public String getAssetImage() {
                return AssetImage;
            }

            public void setAssetImage(String assetImage) {
                AssetImage = assetImage;
            }

            public String getAssetIdCust() {
                return AssetIdCust;
            }

            public void setAssetIdCust(String assetIdCust) {
                AssetIdCust = assetIdCust;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getStoragePlaces() {
                return StoragePlaces;
            }

            public void setStoragePlaces(String storagePlaces) {
                StoragePlaces = storagePlaces;
            }

            public String getTrueName() {
                return TrueName;
            }

            public void setTrueName(String trueName) {
                TrueName = trueName;
            }

            public String getAssetBarCode() {
                return AssetBarCode;
            }

            public void setAssetBarCode(String assetBarCode) {
                AssetBarCode = assetBarCode;
            }

            public String getAssetDescription() {
                return AssetDescription;
            }

            public void setAssetDescription(String assetDescription) {
                AssetDescription = assetDescription;
            }

            public int getApplyType() {
                return ApplyType;
            }

            public void setApplyType(int applyType) {
                ApplyType = applyType;
            }

            public int getAssetId() {
                return AssetId;
            }

            public void setAssetId(int assetId) {
                AssetId = assetId;
            }

            public int getPraises() {
                return Praises;
            }

            public void setPraises(int praises) {
                Praises = praises;
            }

            public int getAssetManagerId() {
                return AssetManagerId;
            }

            public void setAssetManagerId(int assetManagerId) {
                AssetManagerId = assetManagerId;
            }

            public int getStockCount() {
                return StockCount;
            }

            public void setStockCount(int stockCount) {
                StockCount = stockCount;
            }

            public int getAssetApplyId() {
                return AssetApplyId;
            }

            public void setAssetApplyId(int assetApplyId) {
                AssetApplyId = assetApplyId;
            }

            public int getBuyCount() {
                return BuyCount;
            }

            public void setBuyCount(int buyCount) {
                BuyCount = buyCount;
            }

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int amount) {
                Amount = amount;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getMaxTimeNum() {
                return MaxTimeNum;
            }

            public void setMaxTimeNum(int maxTimeNum) {
                MaxTimeNum = maxTimeNum;
            }

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int kindergartenId) {
                KindergartenId = kindergartenId;
            }

            public int getAssetShare() {
                return AssetShare;
            }

            public void setAssetShare(int assetShare) {
                AssetShare = assetShare;
            }

            public int getAssetLend() {
                return AssetLend;
            }

            public void setAssetLend(int assetLend) {
                AssetLend = assetLend;
            }

            public int getAssetTypeId() {
                return AssetTypeId;
            }

            public void setAssetTypeId(int assetTypeId) {
                AssetTypeId = assetTypeId;
            }

            public double getDeposit() {
                return Deposit;
            }

            public void setDeposit(double deposit) {
                Deposit = deposit;
            }

            public double getRent() {
                return Rent;
            }

            public void setRent(double rent) {
                Rent = rent;
            }

            public int getRentType() {
                return RentType;
            }

            public void setRentType(int rentType) {
                RentType = rentType;
            }

            public int getCrystalCount() {
                return CrystalCount;
            }

            public void setCrystalCount(int crystalCount) {
                CrystalCount = crystalCount;
            }

            public int getBrushVideoId() {
                return BrushVideoId;
            }

            public void setBrushVideoId(int brushVideoId) {
                BrushVideoId = brushVideoId;
            }

            public int getCrystal() {
                return Crystal;
            }

            public void setCrystal(int crystal) {
                Crystal = crystal;
            }

            public int getGoodsType() {
                return GoodsType;
            }

            public void setGoodsType(int goodsType) {
                GoodsType = goodsType;
            }

            public int getIsSend() {
                return IsSend;
            }

            public void setIsSend(int isSend) {
                IsSend = isSend;
            }

            public int getIsDeductible() {
                return IsDeductible;
            }

            public void setIsDeductible(int isDeductible) {
                IsDeductible = isDeductible;
            }

            public double getTopLimit() {
                return TopLimit;
            }

            public void setTopLimit(double topLimit) {
                TopLimit = topLimit;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int isShow) {
                IsShow = isShow;
            }

            /**
             * Returns the nested video or null. A non-null result is the same object that was
             * passed to setVideo, so changes to it are shared.
             */
            public VideoBean getVideo() {
                return Video;
            }

            public void setVideo(VideoBean video) {
                Video = video;
            }

            public String getImageCover() {
                return ImageCover;
            }

            public void setImageCover(String imageCover) {
                ImageCover = imageCover;
            }

            public int getCanBorrowCount() {
                return CanBorrowCount;
            }

            public void setCanBorrowCount(int canBorrowCount) {
                CanBorrowCount = canBorrowCount;
            }

            public int getCanUseCount() {
                return CanUseCount;
            }

            public void setCanUseCount(int canUseCount) {
                CanUseCount = canUseCount;
            }

            public int getCanRentCount() {
                return CanRentCount;
            }

            public void setCanRentCount(int canRentCount) {
                CanRentCount = canRentCount;
            }

            public int getCanSaleCount() {
                return CanSaleCount;
            }

            public void setCanSaleCount(int canSaleCount) {
                CanSaleCount = canSaleCount;
            }

            public int getIsGoods() {
                return IsGoods;
            }

            public void setIsGoods(int isGoods) {
                IsGoods = isGoods;
            }

            public boolean isFromOther() {
                return FromOther;
            }

            public void setFromOther(boolean fromOther) {
                FromOther = fromOther;
            }

            public int getAssetNewType() {
                return AssetNewType;
            }

            public void setAssetNewType(int assetNewType) {
                AssetNewType = assetNewType;
            }

            /**
             * The rule is a small Title/Description holder, null until set.
             */
            public RuleBean getRule() {
                return Rule;
            }

            public void setRule(RuleBean rule) {
                Rule = rule;
            }

            /**
             * Returns the stored list itself, so editing it edits this asset's tags.
             */
            public List<String> getTagName() {
                return TagName;
            }

            public void setTagName(List<String> tagName) {
                TagName = tagName;
            }

            public List<PhotosBean> getPhotos() {
                return Photos;
            }

            /**
             * Keeps the caller's list. An empty list and null are both possible and stay distinct.
             */
            public void setPhotos(List<PhotosBean> photos) {
                Photos = photos;
            }

            /**
             * Describes one video attached to an asset: names and paths, counters, flags and ids,
             * all plain fields with no logic.
             */
            public static class VideoBean implements Serializable {

                private String VideoName;
                private String Cover;
                private String ViPath;
                private boolean IsChanged;
                private int ShowLevel;
                private int RecordId;
                private String Notes;
                private int BelongLassi;
                private int CrystalNum;
                private int OnceCrystalNum;
                private String AddTime;
                private boolean IsDeleted;
                private int Id;
                private int VideoType;
                private int AssetApplyId;
                /**
                 * Lowercase, unlike its neighbours. Its setter therefore needs this. to reach it,
                 * since the parameter has the same name.
                 */
                private int rownum;
                private int PayCount;

                public int getAssetApplyId() {
                    return AssetApplyId;
                }

                public void setAssetApplyId(int assetApplyId) {
                    AssetApplyId = assetApplyId;
                }

                public int getRownum() {
                    return rownum;
                }

                /**
                 * this. is required here because the parameter shares the field's name; without it
                 * the assignment would do nothing.
                 */
                public void setRownum(int rownum) {
                    this.rownum = rownum;
                }

                public int getPayCount() {
                    return PayCount;
                }

                public void setPayCount(int payCount) {
                    PayCount = payCount;
                }

                public int getId() {
                    return Id;
                }

                public void setId(int id) {
                    Id = id;
                }

                public String getVideoName() {
                    return VideoName;
                }

                public void setVideoName(String videoName) {
                    VideoName = videoName;
                }

                public String getViPath() {
                    return ViPath;
                }

                public void setViPath(String viPath) {
                    ViPath = viPath;
                }

                public String getCover() {
                    return Cover;
                }

                public void setCover(String cover) {
                    Cover = cover;
                }

                public String getNotes() {
                    return Notes;
                }

                public void setNotes(String notes) {
                    Notes = notes;
                }

                public int getCrystalNum() {
                    return CrystalNum;
                }

                public void setCrystalNum(int crystalNum) {
                    CrystalNum = crystalNum;
                }

                public int getBelongLassi() {
                    return BelongLassi;
                }

                public void setBelongLassi(int belongLassi) {
                    BelongLassi = belongLassi;
                }

                public int getShowLevel() {
                    return ShowLevel;
                }

                public void setShowLevel(int showLevel) {
                    ShowLevel = showLevel;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public int getOnceCrystalNum() {
                    return OnceCrystalNum;
                }

                public void setOnceCrystalNum(int onceCrystalNum) {
                    OnceCrystalNum = onceCrystalNum;
                }

                /**
                 * Named isIsChanged so that, under JavaBeans rules, the boolean property is
                 * isChanged; the field itself is IsChanged.
                 */
                public boolean isIsChanged() {
                    return IsChanged;
                }

                public void setIsChanged(boolean isChanged) {
                    IsChanged = isChanged;
                }

                /**
                 * Same pattern as isIsChanged: the property comes out as isDeleted while the field
                 * is IsDeleted.
                 */
                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean isDeleted) {
                    IsDeleted = isDeleted;
                }

                /**
                 * RecordId, Id and AssetApplyId are separate ints; none is checked against the
                 * enclosing AssetBean's ids.
                 */
                public int getRecordId() {
                    return RecordId;
                }

                public void setRecordId(int recordId) {
                    RecordId = recordId;
                }

                public int getVideoType() {
                    return VideoType;
                }

                public void setVideoType(int videoType) {
                    VideoType = videoType;
                }
            }

            /**
             * A title and description pair; both strings are null until set.
             */
            public static class RuleBean implements Serializable {

                private String Title;
                private String Description;

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String description) {
                    Description = description;
                }
            }

            /**
             * One photo entry. IsFrontCover is an int, and nothing across the Photos list limits
             * it to a single cover, so zero or several entries may carry the same flag value.
             */
            public static class PhotosBean implements Serializable {

                private String PhotoName;
                private String PhotoUrl;
                private int IsFrontCover;

                public String getPhotoName() {
                    return PhotoName;
                }

                public void setPhotoName(String photoName) {
                    PhotoName = photoName;
                }

                public String getPhotoUrl() {
                    return PhotoUrl;
                }

                public void setPhotoUrl(String photoUrl) {
                    PhotoUrl = photoUrl;
                }

                public int getIsFrontCover() {
                    return IsFrontCover;
                }

                public void setIsFrontCover(int isFrontCover) {
                    IsFrontCover = isFrontCover;
                }
            }
        }

        /**
         * A key and value string pair held by ListBean.StatusText. The class does not map one to
         * the other.
         */
        public static class StatusTextBean implements Serializable {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String key) {
                Key = key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }
        }
    }
}
