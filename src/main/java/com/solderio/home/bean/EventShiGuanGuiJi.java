/*
 * Carries the isOrderDaiShenQing flag, which stays false until the setter changes it.
 */
package com.solderio.home.bean;

public class EventShiGuanGuiJi {

    private boolean isOrderDaiShenQing=false;

    public boolean isOrderDaiShenQing() {
        return isOrderDaiShenQing;
    }

    public void setOrderDaiShenQing(boolean orderDaiShenQing) {
        isOrderDaiShenQing = orderDaiShenQing;
    }
}
