/*
 * Serializable holder for a list reply: a Status code, an Other int and a list of DataBean
 * records. Each record is a set of strings for two image URLs, a tap time and two names. Fields
 * are stored as given, with no checks.
 */
package com.solderio.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetStudentTapInfoListBean implements Serializable {

    private int Status;
    private int Other;

    public int getOther() {
        return Other;
    }

    public void setOther(int other) {
        Other = other;
    }

    /**
     * Data is null until set, and setData keeps the caller's list itself rather than a copy.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean is static, so records can be built without an outer instance.
     */
    public static class DataBean {

        private String FaceImgUrl;
        private String BigFaceImgUrl;
        /**
         * TapTime is kept as a String, so this class does no date parsing or ordering.
         */
        private String TapTime;
        private String ShipName;
        private String TrueName;

        public String getFaceImgUrl() {
            return FaceImgUrl;
        }

        public void setFaceImgUrl(String FaceImgUrl) {
            this.FaceImgUrl = FaceImgUrl;
        }

        public String getBigFaceImgUrl() {
            return BigFaceImgUrl;
        }

        public void setBigFaceImgUrl(String BigFaceImgUrl) {
            this.BigFaceImgUrl = BigFaceImgUrl;
        }

        public String getTapTime() {
            return TapTime;
        }

        public void setTapTime(String TapTime) {
            this.TapTime = TapTime;
        }

        public String getShipName() {
            return ShipName;
        }

        public void setShipName(String ShipName) {
            this.ShipName = ShipName;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }
    }
}
