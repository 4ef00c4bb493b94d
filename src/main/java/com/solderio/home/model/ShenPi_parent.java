/*
 * Holds a single string for a parent entry, which Shenpi_all pairs with an array of children.
 */
package com.solderio.home.model;

public class ShenPi_parent {
    private String zhiweiString;

    public ShenPi_parent(String zhiweiString) {
        this.zhiweiString = zhiweiString;
    }

    public String getZhiweiString() {
        return zhiweiString;
    }

    public void setZhiweiString(String zhiweiString) {
        this.zhiweiString = zhiweiString;
    }
}
