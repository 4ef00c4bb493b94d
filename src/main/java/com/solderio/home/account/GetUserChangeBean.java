/*
 * Wraps a response envelope whose keys match the shape noted below: a status code, a message, a
 * count and a list of AccountBean records; unlike the account beans, it is not Serializable.
 */
package com.solderio.home.account;

import java.util.List;

public class GetUserChangeBean  {
    //"Status":1,"Message":"","Num":1,"Data":
    private int Status;
    private String Message;
    /**
     * Num is stored separately, so nothing here ties it to the size of Data.
     */
    private int Num;
    private List<AccountBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public List<AccountBean> getData() {
        return Data;
    }

    public void setData(List<AccountBean> data) {
        Data = data;
    }
}
