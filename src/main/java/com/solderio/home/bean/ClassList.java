package com.solderio.home.bean;

import java.util.List;

/**
 * One page of Classz items, cached under cacheKey. list stays null until set.
 */
public class ClassList extends Entity {

    private List<Classz> list;

    public List<Classz> getList() {
        return list;
    }

    public void setList(List<Classz> list) {
        this.list = list;
    }
}
