package com.solderio.home.customtable.scrollablepanel;

/**
 * A cell of the evaluation table: the text shown (guestName), whether it starts a run of
 * cells (begin) and its state.
 */
public class OrderInfo {

    public enum Status {
        BLANK
    }

    private String guestName;
    private boolean begin;
    private Status status = Status.BLANK;

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public boolean isBegin() {
        return begin;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
