package com.solderio.home.customtable.regridview;

/**
 * A cell of the flat evaluation grid. type 0 is a plain cell (column head or level text);
 * types 1 to 3 are row heads of a project, item or sub-item, shown with their row number
 * (index).
 */
public class RvGridViewBean {
    private String name;
    private int index;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
