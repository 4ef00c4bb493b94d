package com.solderio.home.bean;

import java.util.List;

/**
 * One page of GrowthNursery items, cached under cacheKey. list stays null until set.
 */
public class GrowthNurseryList extends Entity {

    private List<GrowthNursery> list;

    public List<GrowthNursery> getList() {
        return list;
    }

    public void setList(List<GrowthNursery> list) {
        this.list = list;
    }
}
