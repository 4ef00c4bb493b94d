package com.solderio.home.bean;

import java.util.List;

/**
 * One page of BabyTreasure items, cached under cacheKey. list stays null until set.
 */
public class BabyTresureList extends Entity {

    private List<BabyTreasure> list;

    public List<BabyTreasure> getList() {
        return list;
    }

    public void setList(List<BabyTreasure> list) {
        this.list = list;
    }
}
