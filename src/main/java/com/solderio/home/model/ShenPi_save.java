/*
 * Wraps one Shenpi_all value, which is null until setAll runs.
 */
package com.solderio.home.model;

public class ShenPi_save {

    private Shenpi_all all;

    public Shenpi_all getAll() {
        return all;
    }

    public void setAll(Shenpi_all all) {
        this.all = all;
    }
}
