package com.solderio.home.bean;

/**
 * What a face photo must meet, and the agreement texts.
 */
public class GetUserFaceStandardInfoBean {

    private int ret;
    private String msg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Limits and texts of face collection.
     */
    public static class DataBean {

        private String AgreementName;
        private String AgreementSuffix;
        private int BrightnessNumber;//亮度标准值
        private double ExposureNumber;//曝光标准值
        private String ClickTip;
        private String ErrorInfo;

        public String getAgreementName() {
            return AgreementName;
        }

        public void setAgreementName(String AgreementName) {
            this.AgreementName = AgreementName;
        }

        public String getAgreementSuffix() {
            return AgreementSuffix;
        }

        public void setAgreementSuffix(String AgreementSuffix) {
            this.AgreementSuffix = AgreementSuffix;
        }

        public int getBrightnessNumber() {
            return BrightnessNumber;
        }

        public void setBrightnessNumber(int BrightnessNumber) {
            this.BrightnessNumber = BrightnessNumber;
        }

        public double getExposureNumber() {
            return ExposureNumber;
        }

        public void setExposureNumber(double ExposureNumber) {
            this.ExposureNumber = ExposureNumber;
        }

        public String getClickTip() {
            return ClickTip;
        }

        public void setClickTip(String ClickTip) {
            this.ClickTip = ClickTip;
        }

        public String getErrorInfo() {
            return ErrorInfo;
        }

        public void setErrorInfo(String ErrorInfo) {
            this.ErrorInfo = ErrorInfo;
        }
    }
}
