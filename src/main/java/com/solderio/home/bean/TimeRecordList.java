package com.solderio.home.bean;

import java.util.List;

/**
 * One page of TimeRecord items, cached under cacheKey. list stays null until set.
 */
public class TimeRecordList extends Entity {

    private List<TimeRecord> list;

    public List<TimeRecord> getList() {
        return list;
    }

    public void setList(List<TimeRecord> list) {
        this.list = list;
    }
}
