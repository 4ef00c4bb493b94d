package com.solderio.home.bean;

import java.util.List;

/**
 * One page of DynamicInfo items, cached under cacheKey. list stays null until set.
 */
public class DynamicInfoList extends Entity {

    private List<DynamicInfo> list;

    public List<DynamicInfo> getList() {
        return list;
    }

    public void setList(List<DynamicInfo> list) {
        this.list = list;
    }
}
