/*
 * Mutable event made of independent boolean flags, each false until its setter turns it on. A
 * subscriber inspects the flags to decide what to refresh or close. Nothing makes the flags
 * exclusive, so one instance can carry several true values at once. Accessor naming is mixed:
 * isDraft, isBbs and isNursery use getIsX/setIsX, isUp has only getIsUp, and the rest use
 * isX/setX, so callers must use the exact method names.
 */
package com.solderio.home.bean.event;

public class MyEvent {

    /**
     * Has no setter, so it can only be set through the MyEvent(boolean) constructor and read with
     * getIsUp.
     */
    private boolean isUp = false;
    private boolean isDraft = false;
    private boolean isBbs = false;
    private boolean isNursery = false;
    private boolean isLeaveFinish = false;
    private boolean isShareFinish = false;
    private boolean isUpdataRevise = false;
    private boolean isUpdataBangDing = false;
    private boolean isUpdataTiWen = false;

    private boolean isUpdataTiWenOne = false;
    private boolean isCloseFace = false;
    private boolean isQingqiu = false;
    private boolean isShuaxinKaoQin = false;
    private boolean isShuaXinMainFragment = false;
    private boolean isShuaXinWebViewSys = false;
    private boolean isFinishBabyAtHomeDetailActivity = false;

    public boolean isBabyAtNurseryPulishActivityChangeNew() {
        return isBabyAtNurseryPulishActivityChangeNew;
    }

    public void setBabyAtNurseryPulishActivityChangeNew(boolean babyAtNurseryPulishActivityChangeNew) {
        isBabyAtNurseryPulishActivityChangeNew = babyAtNurseryPulishActivityChangeNew;
    }

    /**
     * Field initialisers run before any constructor body, so this field is false on a new instance
     * even though it is declared after its accessors.
     */
    private boolean isBabyAtNurseryPulishActivityChangeNew = false;



    public boolean isArtChangeNew() {
        return isArtChangeNew;
    }

    public void setArtChangeNew(boolean artChangeNew) {
        isArtChangeNew = artChangeNew;
    }

    private boolean isArtChangeNew = false;


    public boolean isFinishBabyAtHomeDetailActivity() {
        return isFinishBabyAtHomeDetailActivity;
    }

    public void setFinishBabyAtHomeDetailActivity(boolean finishBabyAtHomeDetailActivity) {
        isFinishBabyAtHomeDetailActivity = finishBabyAtHomeDetailActivity;
    }



    public boolean isShuaXinWebViewSys() {
        return isShuaXinWebViewSys;
    }

    public void setShuaXinWebViewSys(boolean shuaXinWebViewSys) {
        isShuaXinWebViewSys = shuaXinWebViewSys;
    }

    public boolean isShuaXinMainFragment() {
        return isShuaXinMainFragment;
    }

    public void setShuaXinMainFragment(boolean shuaXinMainFragment) {
        isShuaXinMainFragment = shuaXinMainFragment;
    }

    public boolean isShuaxinKaoQin() {
        return isShuaxinKaoQin;
    }

    public void setShuaxinKaoQin(boolean shuaxinKaoQin) {
        isShuaxinKaoQin = shuaxinKaoQin;
    }

    public boolean isQingqiu() {
        return isQingqiu;
    }

    public void setQingqiu(boolean isQingqiu) {
        this.isQingqiu = isQingqiu;
    }

    public boolean isCloseFace() {
        return isCloseFace;
    }

    public void setCloseFace(boolean isCloseFace) {
        this.isCloseFace = isCloseFace;
    }

    public boolean isUpdataTiWenOne() {
        return isUpdataTiWenOne;
    }

    public void setUpdataTiWenOne(boolean isUpdataTiWenOne) {
        this.isUpdataTiWenOne = isUpdataTiWenOne;
    }

    public boolean isUpdataTiWen() {
        return isUpdataTiWen;
    }

    public void setUpdataTiWen(boolean isUpdataTiWen) {
        this.isUpdataTiWen = isUpdataTiWen;
    }

    public boolean isUpdataBangDing() {
        return isUpdataBangDing;
    }

    public void setUpdataBangDing(boolean isUpdataBangDing) {
        this.isUpdataBangDing = isUpdataBangDing;
    }

    public boolean isUpdataRevise() {
        return isUpdataRevise;
    }


    /**
     * The parameter name differs from the field, but the value is stored in isUpdataRevise.
     */
    public void setUpdataRevise(boolean isRevise) {
        this.isUpdataRevise = isRevise;
    }

    public MyEvent() {
    }

    /**
     * This is the only way to set isUp; every other flag stays false until its own setter is
     * called.
     */
    public MyEvent(boolean isUp) {
        this.isUp = isUp;
    }

    public boolean getIsUp() {
        return isUp;
    }

    public boolean getIsDraft() {
        return isDraft;
    }

    public boolean getIsBbs() {
        return isBbs;
    }

    public boolean getIsNursery() {
        return isNursery;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsBbs(boolean isBbs) {
        this.isBbs = isBbs;
    }

    public void setIsNursery(boolean isNursery) {
        this.isNursery = isNursery;
    }

    public boolean isLeaveFinish() {
        return isLeaveFinish;
    }

    public void setLeaveFinish(boolean isFinish) {
        this.isLeaveFinish = isFinish;
    }

    /**
     * Exposed as isNuMeShareFinish/setNuMeShareFinish, so a search for accessors named after
     * isShareFinish finds nothing.
     */
    public boolean isNuMeShareFinish() {
        return isShareFinish;
    }

    public void setNuMeShareFinish(boolean isFinish) {
        this.isShareFinish = isFinish;
    }

    public boolean isChangeShouQuanZhuangTai() {
        return isChangeShouQuanZhuangTai;
    }

    public void setChangeShouQuanZhuangTai(boolean isChangeShouQuanZhuangTai) {
        this.isChangeShouQuanZhuangTai = isChangeShouQuanZhuangTai;
    }

    /**
     * Declared after its accessors, like isShuaXinHeader below; declaration order has no effect on
     * the false default.
     */
    private boolean isChangeShouQuanZhuangTai = false;


    public boolean isShuaXinHeader() {
        return isShuaXinHeader;
    }

    public void setShuaXinHeader(boolean ShuaXinHeader) {
        this.isShuaXinHeader = ShuaXinHeader;
    }

    private boolean isShuaXinHeader = false;

}
