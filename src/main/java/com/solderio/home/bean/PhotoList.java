package com.solderio.home.bean;

import java.util.List;

/**
 * One page of Photo items, cached under cacheKey. list stays null until set.
 */
public class PhotoList extends Entity {

    private List<Photo> list;

    public List<Photo> getList() {
        return list;
    }

    public void setList(List<Photo> list) {
        this.list = list;
    }
}
