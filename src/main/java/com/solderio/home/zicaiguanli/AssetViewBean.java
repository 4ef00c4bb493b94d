/*
 * Holds one asset record as a tree of plain serializable data objects. The outer bean carries the
 * request, audit, return and status values for a record. The nested AssetBean carries the asset's
 * own catalogue data, with its photos, a VideoBean, a RuleBean and tag names, and StatusTextBean
 * carries a key-value pair. No method computes anything: each getter returns its field and each
 * setter overwrites it, so every value comes from whoever fills the object. Several names exist
 * both here and on AssetBean; the two copies are independent fields, and setting one never updates
 * the other.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the object can go through Java serialization. That succeeds only if
 * every object reachable from its fields is serializable too, which is why AssetBean,
 * StatusTextBean and the beans nested in AssetBean each implement the interface as well. A new
 * nested type added as a field needs the same. When Gson with default settings fills this class,
 * it matches JSON keys to these exact field names, capitals included, and writes fields directly
 * without calling the setters.
 */
public class AssetViewBean implements Serializable {
    /**
     * Null until set, so code reading getAsset().getAssetName() or similar must check for null
     * first. Its AssetName, AssetId, AssetCount, AssetIdCust, TypeName, StoragePlaces,
     * KindergartenName, KindergartenId and AssetManagerId are separate from the same-named fields
     * on this outer bean.
     */
    private AssetBean Asset;//资产详细信息，Id、图片、名称、描述等
    private int RecorderId;//申请者Id
    /**
     * An int field that was never set reads as 0, so a 0 here and in the other id fields cannot be
     * told apart from a missing value.
     */
    private int KindergartenId;
    /**
     * This date and MaxDate, MinDate, BackDate, AssetDate and the two appointment dates are kept
     * as raw strings with no parsing or format check. Any ordering, comparison or reformatting has
     * to be done by the code that reads them.
     */
    private String AuditDate;//申请日期
    private String MaxDate;
    private String MinDate;
    private String BackDate;
    private String StoreMan;
    private String AssetDate;
    private String TypeName;
    private String AuditorName;//审核人姓名
    private String RecorderName;
    private int AuditOk;//审核状态

    /**
     * Stored as ready-made text, not derived here from any of the date fields, so it can disagree
     * with them if only one side is updated.
     */
    private String LeftDaysText;
    private String StoragePlaces;//摆放位置
    private String PhotoUrl;
    private String AssetIdCust;//自定义编号
    private int Oldtype;
    private String Rmask;//操作意见
    private String AppointmentUseDate;//预借日期
    private String AppointmentReturnDate;//预计归还日期
    /**
     * Money amounts here and in AssetBean are doubles, so decimal values are held only
     * approximately. For example, adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3, which
     * matters if totals are compared for equality or shown unformatted.
     */
    private double AssetRent;
    private double AssetPrice;
    private String Description;//详情
    private int AssetTypeStatus;//资产状态
    /**
     * The default 0 of an unset int is one of the listed codes rather than -1. A bean whose
     * IsReader was never filled therefore looks like a real state instead of the "never" case.
     */
    private int IsReader;//-1:没有过借阅 0:未还 1:已过借阅
    private double AssetDeposit;
    private int AssetStatus ;//状态，0：未审核，1：待审核，2：审核透过，3：审核未透过
    private String ShowStatusRmask;//状态提示
    private int AssetCount;
    private int AuditId;
    private int AuditorId;
    private int AssetType;
    /**
     * Kept apart from AssetStatus and ShowStatusRmask; nothing in this class keeps the three
     * consistent with each other.
     */
    private int AssetShowStatus; //资产显示状态->0:正常显示，1：异常显示，待审核，2：异常显示，审核未通过
    private int AssetRecordsId;
    /**
     * This outer copy and AssetBean's AssetManagerId are independent, so code that branches on it
     * must read the one that was actually filled.
     */
    private int AssetManagerId;//可判断是从哪个模块调用的
    private int AssetId;
    private String AssetImgPath;
    /**
     * These three flags default to false when never set, so a missing value behaves like an
     * explicit false.
     */
    private boolean CanComment;
    private boolean CanCancel;
    /**
     * Its getter is named isIsExpired, not isExpired. A field-based mapper such as Gson still
     * reads and writes the key IsExpired whatever the accessor is called.
     */
    private boolean IsExpired;

    /**
     * Null until set; only the key and value strings inside it are carried, with no link to the
     * int status codes in this bean.
     */
    private StatusTextBean StatusText;
    /**
     * The stages in the comment are a convention only. Any int can be stored, and nothing here
     * checks the order in which the value moves from one stage to the next.
     */
    private int RecipientsState;//0：提醒（可发送提醒），1：检查（可检查确认），2：确认审核（可审核领用申请或取消），3：确认领用（可领取资产，账单将生成）
    private int DeleteState;
    /**
     * Held as one string; this bean does no splitting into separate entries.
     */
    private String Logs;//申请日志
    private int ManagerStep;//审批属步骤，0：未审批第一步
    /**
     * The listed codes start at 1, so the default 0 matches none of them and is what an unset
     * value reads as.
     */
    private int BackStatus;//领用状态，选单注解：1：未归还，2：已归还，3：损坏，4：毁坏，5：丢失

    /**
     * The accessors from here on only read or overwrite their field, with no validation, copying
     * or conversion; a setter given null stores null.
     */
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

    /**
     * Declared after its accessors, which changes nothing in Java. This value is separate from
     * AssetBean's KindergartenName.
     */
    private String KindergartenName;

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
     * Returns only the outer AssetName. The nested asset's name comes from
     * getAsset().getAssetName(), and the two may hold different text.
     */
    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String assetName) {
        AssetName = assetName;
    }

    private String AssetName;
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

    public int getKindergartenId() {
        return KindergartenId;
    }

    public void setKindergartenId(int kindergartenId) {
        KindergartenId = kindergartenId;
    }

    public int getAssetStatus() {
        return AssetStatus;
    }

    public void setAssetStatus(int assetStatus) {
        AssetStatus = assetStatus;
    }

    public int getBackStatus() {
        return BackStatus;
    }

    public void setBackStatus(int backStatus) {
        BackStatus = backStatus;
    }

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

    /**
     * A separate field from RecorderId; nothing here keeps the two equal.
     */
    private int UserId;//申请人id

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

    /**
     * Spelled Truename here but TrueName inside AssetBean. A mapper that matches exact field names
     * treats these as two different JSON keys.
     */
    private String Truename;

    public String getAssetDate() {
        return AssetDate;
    }

    public void setAssetDate(String assetDate) {
        AssetDate = assetDate;
    }

    public int getAuditOk() {
        return AuditOk;
    }

    public void setAuditOk(int auditOk) {
        AuditOk = auditOk;
    }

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

    public int getDeleteState() {
        return DeleteState;
    }

    public void setDeleteState(int deleteState) {
        DeleteState = deleteState;
    }

    public double getAssetDeposit() {
        return AssetDeposit;
    }

    public void setAssetDeposit(double assetDeposit) {
        AssetDeposit = assetDeposit;
    }

    public double getAssetRent() {
        return AssetRent;
    }

    public void setAssetRent(double assetRent) {
        AssetRent = assetRent;
    }

    public int getAssetRentType() {
        return AssetRentType;
    }

    public void setAssetRentType(int assetRentType) {
        AssetRentType = assetRentType;
    }

    /**
     * Independent of AssetBean's RentType, just as AssetRent and AssetDeposit are independent of
     * its Rent and Deposit.
     */
    private int AssetRentType;

    public String getRmask() {
        return Rmask;
    }

    public void setRmask(String rmask) {
        Rmask = rmask;
    }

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

    public int getAssetShowStatus() {
        return AssetShowStatus;
    }

    public void setAssetShowStatus(int assetShowStatus) {
        AssetShowStatus = assetShowStatus;
    }

    public String getShowStatusRmask() {
        return ShowStatusRmask;
    }

    public void setShowStatusRmask(String showStatusRmask) {
        ShowStatusRmask = showStatusRmask;
    }

    public String getLogs() {
        return Logs;
    }

    public void setLogs(String logs) {
        Logs = logs;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this bean.
     */
    public AssetBean getAsset() {
        return Asset;
    }

    public void setAsset(AssetBean asset) {
        Asset = asset;
    }

    public String getAssetTypeDescription() {
        return AssetTypeDescription;
    }

    public void setAssetTypeDescription(String assetTypeDescription) {
        AssetTypeDescription = assetTypeDescription;
    }

    private String AssetTypeDescription;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getStoragePlaces() {
        return StoragePlaces;
    }

    public void setStoragePlaces(String storagePlaces) {
        StoragePlaces = storagePlaces;
    }

    public StatusTextBean getStatusText() {
        return StatusText;
    }

    public void setStatusText(StatusTextBean statusText) {
        StatusText = statusText;
    }

    public String getLeftDaysText() {
        return LeftDaysText;
    }

    public void setLeftDaysText(String leftDaysText) {
        LeftDaysText = leftDaysText;
    }

    public int getAssetManagerId() {
        return AssetManagerId;
    }

    public void setAssetManagerId(int assetManagerId) {
        AssetManagerId = assetManagerId;
    }
    public int getManagerStep() {
        return ManagerStep;
    }

    public void setManagerStep(int managerStep) {
        ManagerStep = managerStep;
    }
    public boolean isCanCancel() {
        return CanCancel;
    }

    public void setCanCancel(boolean canCancel) {
        CanCancel = canCancel;
    }
    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean isExpired) {
        IsExpired = isExpired;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing AssetViewBean and can be
     * built, parsed or serialized on its own. It groups the asset's identity, name, description,
     * counts, price figures, photos, video, rule and tag names. Like the outer bean, it only
     * stores and returns values.
     */
    public static class AssetBean implements Serializable {
        private int AssetManagerId;

        /**
         * Null until set. With Gson, a JSON array becomes a list here and an absent key leaves the
         * field null, so check for null before iterating.
         */
        private List<PhotosBean> Photos;

        public String getAssetName() {
            return AssetName;
        }

        public void setAssetName(String assetName) {
            AssetName = assetName;
        }

        private String AssetName;

        public int getAssetCount() {
            return AssetCount;
        }

        public void setAssetCount(int assetCount) {
            AssetCount = assetCount;
        }

        private int AssetCount;

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String trueName) {
            TrueName = trueName;
        }

        private String TrueName;

        public String getAssetBarCode() {
            return AssetBarCode;
        }

        public void setAssetBarCode(String assetBarCode) {
            AssetBarCode = assetBarCode;
        }

        private String AssetBarCode;

        public String getAssetDescription() {
            return AssetDescription;
        }

        public void setAssetDescription(String assetDescription) {
            AssetDescription = assetDescription;
        }

        private String AssetDescription;

        public int getApplyType() {
            return ApplyType;
        }

        public void setApplyType(int applyType) {
            ApplyType = applyType;
        }

        private int ApplyType;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        private double Price;

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            KindergartenName = kindergartenName;
        }

        private String KindergartenName;

        public String getAssetImage() {
            return AssetImage;
        }

        public void setAssetImage(String assetImage) {
            AssetImage = assetImage;
        }

        private String AssetImage  ;

        public String getAssetIdCust() {
            return AssetIdCust;
        }

        public void setAssetIdCust(String assetIdCust) {
            AssetIdCust = assetIdCust;
        }

        private String AssetIdCust;
        private int AssetId;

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

        private int Praises;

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

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        private double Amount;
        private int MaxTimeNum;
        private int KindergartenId;
        private int AssetShare;
        private int AssetLend;
        private String ImageCover;
        private int AssetTypeId;
        private int BrushVideoId;
        private int GoodsType;
        private double  TopLimit;
        /**
         * A single nested object that stays null when the data carries none.
         */
        private VideoBean  Video;
        private int CrystalCount ;

        private  double  Deposit ;
        private  double Rent;
        private int RentType;

        /**
         * Its accessors appear earlier in the class. StockCount, BuyCount and the availability
         * counts further down are independent ints, with no check that one stays within another or
         * above zero.
         */
        private int  StockCount;
        private int  AssetApplyId;
        private int  BuyCount;
        private  String  CreateTime ;
        /**
         * IsSend, IsShow, IsGoods and IsDeductible are int flags rather than booleans, so any int
         * is accepted, not just 0 and 1.
         */
        private int    IsSend ;
        private int  IsShow ;

        private int Crystal;

        private int  AssetNewType ;

        private int  IsGoods ;
        private RuleBean  Rule ;
        /**
         * A list of plain strings; like Photos, it is null unless set.
         */
        private List<String>TagName ;
        /**
         * Defaults to false when never set.
         */
        private boolean  FromOther;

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

        public RuleBean getRule() {
            return Rule;
        }

        public void setRule(RuleBean rule) {
            Rule = rule;
        }

        /**
         * Returns the list itself, not a copy, so adding to or clearing the result changes this
         * bean's tags.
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

        public void setPhotos(List<PhotosBean> photos) {
            Photos = photos;
        }



        private int IsDeductible;
        /**
         * CanUseCount, CanSaleCount, CanBorrowCount and CanRentCount are stored as given; nothing
         * derives them from StockCount or relates them to each other.
         */
        private int CanUseCount;
        private int CanSaleCount;
        private int CanBorrowCount;
        private int CanRentCount;

        public int getAssetApplyId() {
            return AssetApplyId;
        }

        public void setAssetApplyId(int assetApplyId) {
            AssetApplyId = assetApplyId;
        }

        /**
         * Separate from the outer bean's TypeName; the two may differ.
         */
        private String  TypeName ;
        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        private String StoragePlaces;

        public String getStoragePlaces() {
            return StoragePlaces;
        }

        public void setStoragePlaces(String storagePlaces) {
            StoragePlaces = storagePlaces;
        }


        /**
         * Static nested, serializable holder for the asset's video data: ids, name, path, cover,
         * notes, several int settings and the IsChanged and IsDeleted flags. All of these are
         * plain fields behind getters and setters.
         */
        public static class VideoBean implements Serializable {
            /**
             * Same name as AssetBean's AssetApplyId, but a separate field on this object.
             */
            private int AssetApplyId;
            /**
             * The only lower-case field name in these beans. A mapper matching exact field names
             * expects the JSON key rownum, so renaming it to the capitalised style would stop it
             * being filled.
             */
            private int rownum;
            private int PayCount;

            private int  RecordId ;

            public int getAssetApplyId() {
                return AssetApplyId;
            }

            public void setAssetApplyId(int assetApplyId) {
                AssetApplyId = assetApplyId;
            }

            public int getRownum() {
                return rownum;
            }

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

            public boolean isIsChanged() {
                return IsChanged;
            }

            public void setIsChanged(boolean changed) {
                IsChanged = changed;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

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

            /**
             * Declared after its accessors getId and setId. It is a distinct field from RecordId
             * and AssetApplyId.
             */
            private int Id;

            private String VideoName ;

            private String ViPath ;

            private String Cover ;
            private String Notes ;

            private int CrystalNum ;

            private int BelongLassi ;

            private int ShowLevel ;

            private String AddTime ;

            private int OnceCrystalNum ;

            private boolean IsChanged ;

            private boolean IsDeleted ;

            private int VideoType ;

        }
        /**
         * One photo entry with a name, a URL and an int front-cover mark. Nothing here limits how
         * many entries in a Photos list carry that mark.
         */
        public static class PhotosBean implements Serializable {
            private String PhotoName;

            private String PhotoUrl;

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

            /**
             * An int rather than a boolean, so any value is stored unchanged.
             */
            private int IsFrontCover;
        }
        /**
         * A title and description pair. Its Description is unrelated to the outer bean's
         * Description field.
         */
        public static class RuleBean implements Serializable {
            private String Title;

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

            private String Description;
        }
    }


    /**
     * A pair of strings, both null until set. It is shared by reference through getStatusText, so
     * edits to the returned object change this bean.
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
