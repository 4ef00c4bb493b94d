package com.solderio.home.bean;

import java.util.List;

/**
 * One page of GrowthHome items, cached under cacheKey. list stays null until set.
 */
public class GrowthHomeList extends Entity {

    private List<GrowthHome> list;

    public List<GrowthHome> getList() {
        return list;
    }

    public void setList(List<GrowthHome> list) {
        this.list = list;
    }
}
