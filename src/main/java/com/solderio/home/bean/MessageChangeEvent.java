/*
 * Event object carrying one public boolean flag set by its constructor.
 */
package com.solderio.home.bean;

public class MessageChangeEvent {

    public boolean upData = false;

    public MessageChangeEvent(boolean upData) {
        this.upData = upData;
    }


}
