/*
 * Event object carrying one public boolean, into, set in the constructor.
 */
package com.solderio.home.bean;

public class ScanClickEvent {

    public boolean into;

    public ScanClickEvent(boolean into) {
        this.into = into;
    }
}
