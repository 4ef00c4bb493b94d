/*
 * Pairs a message string with a list of RecordIdWithNamesBean entries. The message starts as an
 * empty string rather than null, while the list has no initializer and stays null until set.
 */
package com.solderio.home.zicaiguanli;

import java.util.List;

public class SubBatchRejectBean {

    /**
     * RejectMessage : 拒绝 ！！！
     */

    private String RejectMessage = "";
    private List<RecordIdWithNamesBean> RecordIdWithNames;

    public String getRejectMessage() {
        return RejectMessage;
    }

    public void setRejectMessage(String rejectMessage) {
        RejectMessage = rejectMessage;
    }

    public List<RecordIdWithNamesBean> getRecordIdWithNames() {
        return RecordIdWithNames;
    }

    public void setRecordIdWithNames(List<RecordIdWithNamesBean> recordIdWithNames) {
        RecordIdWithNames = recordIdWithNames;
    }
}
