/*
 * Holds a user id and a true name. The constructor sets both, setters can replace them, and
 * neither value is checked for null or empty.
 */
package com.solderio.home.model;

public class ShenPi_child {

    private String UserId;
    private String TrueName;

    public ShenPi_child(String userId, String trueName) {
        UserId = userId;
        TrueName = trueName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }
}
