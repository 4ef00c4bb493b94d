package com.solderio.home.bean;

import java.util.List;

/**
 * State of the kindergarten's face devices.
 */
public class GetDeviceStatusBean {

    private int ret;
    private String msg;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A face device.
     */
    public static class DataBean {

        private String DeviceName;//设备名称
        private String Status;//设备状态

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
