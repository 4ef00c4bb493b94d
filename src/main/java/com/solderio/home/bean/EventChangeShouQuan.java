/*
 * Carries one boolean, false until set, and its setter drops the "is" prefix in JavaBean style.
 */
package com.solderio.home.bean;

public class EventChangeShouQuan {
    private boolean isChangeShouQuanZhuangTai=false;

    public boolean isChangeShouQuanZhuangTai() {
        return isChangeShouQuanZhuangTai;
    }

    public void setChangeShouQuanZhuangTai(boolean changeShouQuanZhuangTai) {
        isChangeShouQuanZhuangTai = changeShouQuanZhuangTai;
    }
}
