/*
 * Holds one asset record: its names, counts, prices, flags, cart and reservation state, an
 * optional video and rule, and a list of photos. Every field is reached only through a getter and
 * setter pair that stores or returns the value as given. No pair checks ranges, converts values or
 * updates any other field. The outer class and the nested video and photo classes implement
 * Serializable, so a whole record, nested objects included, can be written and read as one object
 * graph. A few fields start with non-default values, so a freshly built instance is not all zeros,
 * nulls and false.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore changes it, and older serialized instances can no longer
 * be read back.
 */
public class RecommendedListBean implements Serializable {

    private int AssetNewType; //资产新类型
    private String AssetName;
    private int AssetCount;
    /**
     * Price is an int while Deposit, Rent and TopLimit are doubles, so a fractional price cannot
     * be held in this field.
     */
    private int Price;
    private String KindergartenName;
    private String AssetImage;
    private String AssetIdCust;
    private String TypeName;
    private String StoragePlaces;
    private String TrueName;
    private String AssetBarCode;
    private String AssetDescription;
    private int ApplyType;
    /**
     * Starts at -1 instead of the int default 0, so an instance whose id was never assigned
     * reports -1 from getAssetId.
     */
    private int AssetId=-1;
    private int Praises;
    private int AssetManagerId;
    private int StockCount;
    private int AssetApplyId;
    private int BuyCount;
    private int Amount;
    private String CreateTime;
    private int MaxTimeNum;
    private int KindergartenId;
    private int AssetShare;
    private int AssetLend;
    private int AssetTypeId;
    /**
     * Deposit and Rent are doubles, so sums built from them carry binary floating-point rounding,
     * such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double Deposit;
    private double Rent;
    private int RentType;
    private String Description;
    private int CrystalCount;
    private int BrushVideoId;
    private int Crystal;
    private int GoodsType;
    private int IsSend;
    private int IsDeductible;
    private double TopLimit;
    private int IsShow;
    /**
     * Video and Rule stay null until a setter assigns them, so callers reading nested values must
     * check for null first.
     */
    private VideoBean Video;
    private RuleBean Rule;
    private String ImageCover;
    /**
     * Photos stays null until set; an empty list and a missing list are different states here.
     */
    private List<PhotosBean> Photos;
    private int CanBorrowCount;//可借用数量
    private int CanUseCount;//可领用数量
    private int CanRentCount;//可租用数量
    private int CanSaleCount;//可售数量
    private int IsGoods;//是否商品
    private boolean FromOther;//是否是别人的资产
    /**
     * Unlike the date and tip strings below, TagName has no initializer and starts as null.
     */
    private List<String> TagName; //标签
    /**
     * MinDate, MaxReturnDate and TipsForBorrow start as empty strings, not null, though their
     * setters still accept and store null.
     */
    private String MinDate="";//预约操作最小日期
    private String MaxReturnDate="";//预约归还最大日期
    private String TipsForBorrow="";//借用提示
    /**
     * ExistInCart, NoRecord and NoCart all default to true, while FromOther defaults to false, so
     * a new instance does not start with every flag cleared.
     */
    private boolean ExistInCart=true;//购物车中是否存在
    private boolean NoRecord=true;//申请记录
    private boolean NoCart=true;//购物车
    /**
     * The explicit 0 matches the int default and keeps the cart count at zero until set.
     */
    private int ItemCountInCart=0;//购物车数量

    /**
     * Boolean fields use the is prefix for their getters, while int flags such as IsShow and
     * IsGoods use get.
     */
    public boolean isNoRecord() {
        return NoRecord;
    }

    public void setNoRecord(boolean noRecord) {
        NoRecord = noRecord;
    }

    public boolean isNoCart() {
        return NoCart;
    }

    public void setNoCart(boolean noCart) {
        NoCart = noCart;
    }

    public boolean isExistInCart() {
        return ExistInCart;
    }

    public void setExistInCart(boolean existInCart) {
        ExistInCart = existInCart;
    }

    public int getItemCountInCart() {
        return ItemCountInCart;
    }

    public void setItemCountInCart(int itemCountInCart) {
        ItemCountInCart = itemCountInCart;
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

    public String getTipsForBorrow() {
        return TipsForBorrow;
    }

    public void setTipsForBorrow(String tipsForBorrow) {
        TipsForBorrow = tipsForBorrow;
    }

    public int getAssetNewType() {
        return AssetNewType;
    }

    public void setAssetNewType(int assetNewType) {
        AssetNewType = assetNewType;
    }

    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String assetName) {
        AssetName = assetName;
    }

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

    /**
     * Returns -1 when no id has been assigned, because of the field initializer above.
     */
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    /**
     * IsShow is an int, not a boolean, so any int value is stored and returned unchanged.
     */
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

    public RuleBean getRule() {
        return Rule;
    }

    public void setRule(RuleBean rule) {
        Rule = rule;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this bean.
     */
    public List<String> getTagName() {
        return TagName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through this bean.
     */
    public void setTagName(List<String> tagName) {
        TagName = tagName;
    }

    public List<PhotosBean> getPhotos() {
        return Photos;
    }

    /**
     * Keeps the given list by reference, the same as setTagName, so the caller and this bean share
     * one list.
     */
    public void setPhotos(List<PhotosBean> photos) {
        Photos = photos;
    }

    /**
     * Must be Serializable because the outer class holds it in a non-transient field. Otherwise
     * serializing a record whose Video is non-null would throw NotSerializableException.
     */
    public static class VideoBean implements Serializable {

        private int Id;
        private String VideoName;
        private String ViPath;
        private String Cover;
        private String Notes;
        private int CrystalNum;
        private int BelongLassi;
        private int ShowLevel;
        private String AddTime;
        private int OnceCrystalNum;
        private boolean IsChanged;
        private boolean IsDeleted;
        private int RecordId;
        private int VideoType;
        /**
         * Only this field is lowercase, so its setter below needs this. to reach it.
         */
        private int rownum;
        private int PayCount;
        /**
         * This AssetApplyId is separate from the outer record's AssetApplyId; setting one never
         * changes the other.
         */
        private int AssetApplyId;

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
            // The parameter has the same name as the field, so without this. the line would assign
            // the parameter to itself and leave the field unchanged.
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
         * The field name already starts with Is, so the boolean getter prefix produces
         * isIsChanged. isIsDeleted below follows the same pattern.
         */
        public boolean isIsChanged() {
            return IsChanged;
        }

        public void setIsChanged(boolean isChanged) {
            IsChanged = isChanged;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            IsDeleted = isDeleted;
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
    }

    /**
     * Serializable for the same reason as VideoBean: each element of the outer Photos list is
     * written out along with the record.
     */
    public static class PhotosBean implements Serializable {

        private String PhotoName;
        private String PhotoUrl;
        /**
         * Stored as an int, not a boolean, and no value is checked, so any int passes through
         * unchanged.
         */
        private int IsFrontCover;//是否封面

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
