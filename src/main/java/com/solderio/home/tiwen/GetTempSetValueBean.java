package com.solderio.home.tiwen;

/**
 * The normal temperature range set for the kindergarten.
 */
public class GetTempSetValueBean {

    private int ret;
    private String msg;
    private double MaxTemp;//体温上限
    private double MinTemp;//体温下限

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

    public double getMaxTemp() {
        return MaxTemp;
    }

    public void setMaxTemp(double MaxTemp) {
        this.MaxTemp = MaxTemp;
    }

    public double getMinTemp() {
        return MinTemp;
    }

    public void setMinTemp(double MinTemp) {
        this.MinTemp = MinTemp;
    }
}
