/*
 * Models the start-image response: a Status, a list of image addresses in Data, and an untyped
 * Other that is read back as an int.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

public class StartUpImageBean implements Serializable {

    /**
     * Status : 1
     * Other :
     * Data : 启动图地址列表
     */

    private int Status;
    private Object Other;
    private List<String> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    // Other 可能为任意类型，解析失败时返回 0
    public int getOther() {
        int other = 0;
        try {
            // Concatenating with "" turns null into "null", which fails to parse, so the method
            // returns 0. A Double 3.7 becomes "3.7", which parses and is then truncated to 3, and
            // an Integer 12 gives 12.
            other = (int) Double.parseDouble(Other + "");
        } catch (Exception e) {
        }
        return other;
    }

    public void setOther(Object Other) {
        this.Other = Other;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
