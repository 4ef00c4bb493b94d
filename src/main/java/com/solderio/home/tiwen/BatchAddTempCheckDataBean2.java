/*
 * Serializable holder for one list of strings, null until setDataList stores a reference.
 */
package com.solderio.home.tiwen;

import java.io.Serializable;
import java.util.List;

public class BatchAddTempCheckDataBean2 implements Serializable {

    private List<String> DataList;

    public List<String> getDataList() {
        return DataList;
    }

    public void setDataList(List<String> dataList) {
        DataList = dataList;
    }
}
