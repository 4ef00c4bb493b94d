/*
 * Holds one response envelope: a numeric status, two message strings and a single DataBean record,
 * with nested VideoBean, TempDataBean and PhotosBean objects hanging off that record. Every class
 * is a plain mutable holder: getters return the stored field and setters overwrite it, with no
 * validation or copying. Every type in the graph implements Serializable, so the whole object
 * tree, including its lists, can pass through Java serialization as long as the list instances
 * themselves are serializable. No class declares serialVersionUID, so the JVM derives one from the
 * class shape, and adding, removing or renaming a field stops bytes written by the earlier shape
 * from being read back.
 */
package com.solderio.home.zicaiguanli;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is only a marker here; with no custom writeObject or readObject, all four fields
 * are written by default, so the data field's type must also be serializable or writing throws
 * NotSerializableException, which DataBean satisfies by implementing the interface itself.
 */
public class AssetBean implements Serializable{

    /**
     * A single record, not a list; it stays null until setData is called, so callers must
     * null-check it before reading any nested value.
     */
    private DataBean data;
    /**
     * An unset status reads as 0, the int default, which cannot be told apart from an explicit 0.
     */
    private int ret;
    /**
     * The two message strings default to null and are independent; setting one leaves the other
     * unchanged.
     */
    private String msg;
    private String msg_en;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_en() {
        return msg_en;
    }

    public void setMsg_en(String msg_en) {
        this.msg_en = msg_en;
    }

    /**
     * Static nested, so it can be created and serialized without an AssetBean instance; its field
     * names begin with capital letters, and anything that reads fields by reflection sees exactly
     * those spellings, so renaming one changes that external name.
     */
    public static class DataBean implements Serializable{

        /**
         * Every int field here starts at 0 and every String field at null, so an absent value
         * shows up as 0 for counts and identifiers and as null for text.
         */
        private int Id;
        private String AssetName;
        private int AssetCount;
        /**
         * Price, Amount, Deposit, Rent and TopLimit are double, so arithmetic on them is binary
         * floating point: adding 0.1 and 0.2 gives 0.30000000000000004, and values should be
         * rounded before display or equality checks.
         */
        private double Price;
        private String KindergartenName;
        private String AssetImage;
        private String AssetIdCust;
        private String TypeName;
        private String AssetModel;
        private String StoragePlaces;
        private String TrueName;
        private String AssetBarCode;
        private String AssetDescription;
        /**
         * ApplyType, AssetShare, AssetLend, RentType, GoodsType, IsSend, IsDeductible and IsShow
         * are plain ints with no range check; any int is stored exactly as given, so code that
         * switches on them must handle values it does not expect.
         */
        private int ApplyType;
        private int AssetId;
        private int Praises;
        private int AssetManagerId;
        private int StockCount;
        private int AssetApplyId;
        private int BuyCount;
        private double Amount;
        private String CreateTime;
        private int MaxTimeNum;
        private int KindergartenId;
        private int AssetShare;
        private int AssetLend;
        private int AssetTypeId;
        private double Deposit;
        private double Rent;
        private int RentType;
        private String Description;
        private int KindId;
        private int CrystalCount;
        private int BrushVideoId;
        private int Crystal;
        private int GoodsType;
        private int IsSend;
        private int IsDeductible;
        private double TopLimit;
        private int IsShow;
        /**
         * Video and TempData are null until set; their getters return the very instance the setter
         * received, so changes made through the returned object alter this record.
         */
        private VideoBean Video;
        private String ImageCover;
        private TempDataBean TempData;
        /**
         * Both lists are stored by reference: the getters hand back the caller's own list, which
         * may be null, empty or hold duplicates, since nothing here checks or copies it.
         */
        private List<String> TagName;
        private List<PhotosBean> Photos;

        /**
         * Returns the nested TempDataBean, which has no fields, so whether it is present or null
         * is the only information it can carry.
         */
        public DataBean.TempDataBean getTempData() {
            return TempData;
        }

        public void setTempData(DataBean.TempDataBean tempData) {
            TempData = tempData;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAssetName() {
            return AssetName;
        }

        public void setAssetName(String AssetName) {
            this.AssetName = AssetName;
        }

        public int getAssetCount() {
            return AssetCount;
        }

        public void setAssetCount(int AssetCount) {
            this.AssetCount = AssetCount;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String KindergartenName) {
            this.KindergartenName = KindergartenName;
        }

        public String getAssetImage() {
            return AssetImage;
        }

        public void setAssetImage(String AssetImage) {
            this.AssetImage = AssetImage;
        }

        public String getAssetIdCust() {
            return AssetIdCust;
        }

        public void setAssetIdCust(String AssetIdCust) {
            this.AssetIdCust = AssetIdCust;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getAssetModel() {
            return AssetModel;
        }

        public void setAssetModel(String AssetModel) {
            this.AssetModel = AssetModel;
        }

        public String getStoragePlaces() {
            return StoragePlaces;
        }

        public void setStoragePlaces(String StoragePlaces) {
            this.StoragePlaces = StoragePlaces;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getAssetBarCode() {
            return AssetBarCode;
        }

        public void setAssetBarCode(String AssetBarCode) {
            this.AssetBarCode = AssetBarCode;
        }

        public String getAssetDescription() {
            return AssetDescription;
        }

        public void setAssetDescription(String AssetDescription) {
            this.AssetDescription = AssetDescription;
        }

        public int getApplyType() {
            return ApplyType;
        }

        public void setApplyType(int ApplyType) {
            this.ApplyType = ApplyType;
        }

        public int getAssetId() {
            return AssetId;
        }

        public void setAssetId(int AssetId) {
            this.AssetId = AssetId;
        }

        public int getPraises() {
            return Praises;
        }

        public void setPraises(int Praises) {
            this.Praises = Praises;
        }

        public int getAssetManagerId() {
            return AssetManagerId;
        }

        public void setAssetManagerId(int AssetManagerId) {
            this.AssetManagerId = AssetManagerId;
        }

        public int getStockCount() {
            return StockCount;
        }

        public void setStockCount(int StockCount) {
            this.StockCount = StockCount;
        }

        public int getAssetApplyId() {
            return AssetApplyId;
        }

        public void setAssetApplyId(int AssetApplyId) {
            this.AssetApplyId = AssetApplyId;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getMaxTimeNum() {
            return MaxTimeNum;
        }

        public void setMaxTimeNum(int MaxTimeNum) {
            this.MaxTimeNum = MaxTimeNum;
        }

        public int getKindergartenId() {
            return KindergartenId;
        }

        public void setKindergartenId(int KindergartenId) {
            this.KindergartenId = KindergartenId;
        }

        public int getAssetShare() {
            return AssetShare;
        }

        public void setAssetShare(int AssetShare) {
            this.AssetShare = AssetShare;
        }

        public int getAssetLend() {
            return AssetLend;
        }

        public void setAssetLend(int AssetLend) {
            this.AssetLend = AssetLend;
        }

        public int getAssetTypeId() {
            return AssetTypeId;
        }

        public void setAssetTypeId(int AssetTypeId) {
            this.AssetTypeId = AssetTypeId;
        }

        public double getDeposit() {
            return Deposit;
        }

        public void setDeposit(double Deposit) {
            this.Deposit = Deposit;
        }

        public double getRent() {
            return Rent;
        }

        public void setRent(double Rent) {
            this.Rent = Rent;
        }

        public int getRentType() {
            return RentType;
        }

        public void setRentType(int RentType) {
            this.RentType = RentType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getKindId() {
            return KindId;
        }

        public void setKindId(int KindId) {
            this.KindId = KindId;
        }

        public int getCrystalCount() {
            return CrystalCount;
        }

        public void setCrystalCount(int CrystalCount) {
            this.CrystalCount = CrystalCount;
        }

        public int getBrushVideoId() {
            return BrushVideoId;
        }

        public void setBrushVideoId(int BrushVideoId) {
            this.BrushVideoId = BrushVideoId;
        }

        public int getCrystal() {
            return Crystal;
        }

        public void setCrystal(int Crystal) {
            this.Crystal = Crystal;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public int getIsSend() {
            return IsSend;
        }

        public void setIsSend(int IsSend) {
            this.IsSend = IsSend;
        }

        public int getIsDeductible() {
            return IsDeductible;
        }

        public void setIsDeductible(int IsDeductible) {
            this.IsDeductible = IsDeductible;
        }

        public double getTopLimit() {
            return TopLimit;
        }

        public void setTopLimit(double TopLimit) {
            this.TopLimit = TopLimit;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public VideoBean getVideo() {
            return Video;
        }

        public void setVideo(VideoBean Video) {
            this.Video = Video;
        }

        public String getImageCover() {
            return ImageCover;
        }

        public void setImageCover(String ImageCover) {
            this.ImageCover = ImageCover;
        }

        public List<String> getTagName() {
            return TagName;
        }

        public void setTagName(List<String> TagName) {
            this.TagName = TagName;
        }

        public List<PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBean> Photos) {
            this.Photos = Photos;
        }

        /**
         * The setters of this class use lowercase parameter names and assign the capitalized
         * fields without this., which works because Java identifiers are case-sensitive and the
         * parameter therefore does not shadow the field.
         */
        public static class VideoBean implements Serializable{

            private int Id;
            private String VideoName;
            private String ViPath;
            private String Cover;
            private String Notes;
            private int CrystalNum;
            private int BelongLassi;
            private int ShowLevel;
            private int PayCount;
            private String AddTime;
            private int OnceCrystalNum;
            /**
             * Both booleans default to false; JavaBeans introspection derives the property names
             * isChanged and isDeleted from the getters isIsChanged and isIsDeleted, not the field
             * names.
             */
            private boolean IsChanged;
            private boolean IsDeleted;
            private int RecordId;
            private int VideoType;
            /**
             * The only lowercase field here; its setter needs this. because the parameter has
             * exactly the same name and would otherwise shadow the field.
             */
            private int rownum;
            /**
             * DataBean also has its own AssetApplyId field; the two are not linked, so setting one
             * leaves the other unchanged.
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
         * Has no fields or methods, so Java serialization writes only its class descriptor and a
         * TempData value round-trips as an empty object or as null.
         */
        public static class TempDataBean implements Serializable{
        }

        /**
         * One entry of DataBean's Photos list; IsFrontCover is an int rather than a boolean, so
         * any value is stored as given and an unset one reads as 0.
         */
        public static class PhotosBean implements Serializable{

            private String PhotoName;
            private String PhotoUrl;
            private int IsFrontCover;

            public String getPhotoName() {
                return PhotoName;
            }

            public void setPhotoName(String PhotoName) {
                this.PhotoName = PhotoName;
            }

            public String getPhotoUrl() {
                return PhotoUrl;
            }

            public void setPhotoUrl(String PhotoUrl) {
                this.PhotoUrl = PhotoUrl;
            }

            public int getIsFrontCover() {
                return IsFrontCover;
            }

            public void setIsFrontCover(int IsFrontCover) {
                this.IsFrontCover = IsFrontCover;
            }
        }
    }
}
