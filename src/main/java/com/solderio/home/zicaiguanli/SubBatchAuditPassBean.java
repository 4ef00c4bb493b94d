/*
 * Wraps one list of RecordIdWithNamesBean entries, which stays null until setRecordIdWithNames is
 * called.
 */
package com.solderio.home.zicaiguanli;

import java.util.List;

public class SubBatchAuditPassBean {

    private List<RecordIdWithNamesBean> RecordIdWithNames;

    public List<RecordIdWithNamesBean> getRecordIdWithNames() {
        return RecordIdWithNames;
    }

    public void setRecordIdWithNames(List<RecordIdWithNamesBean> recordIdWithNames) {
        RecordIdWithNames = recordIdWithNames;
    }
}
