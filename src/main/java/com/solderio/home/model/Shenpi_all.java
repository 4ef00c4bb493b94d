/*
 * Groups one ShenPi_parent with an array of ShenPi_child entries. The two-argument constructor
 * takes the children first and the parent second.
 */
package com.solderio.home.model;

public class Shenpi_all {
    private ShenPi_parent parent;

    private ShenPi_child[] childs;

    public Shenpi_all(ShenPi_child[] childs, ShenPi_parent parent) {
        this.parent = parent;
        this.childs = childs;
    }

    public ShenPi_child[] getChilds() {
        return childs;
    }

    public void setChilds(ShenPi_child[] childs) {
        this.childs = childs;
    }

    /**
     * Leaves parent and childs null until their setters run.
     */
    public Shenpi_all() {
        super();
    }

    public ShenPi_parent getParent() {
        return parent;
    }

    public void setParent(ShenPi_parent parent) {
        this.parent = parent;
    }
}
