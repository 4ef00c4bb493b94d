/*
 * Request body that tijiao posts. It carries UserId parsed from the intent extra, CheckDate built
 * from the chosen date plus the current time, and the joined row strings.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class UpdateTempCheckData2 implements Serializable {
    /**
     * DataList entries: "userId,checkTime,temp,isNormal"
     */

    private int UserId;
    private String CheckDate;
    /**
     * Rows that have an AttendanceType are never added to this list.
     */
    private List<String> DataList;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }

    public List<String> getDataList() {
        return DataList;
    }

    public void setDataList(List<String> DataList) {
        this.DataList = DataList;
    }
}
