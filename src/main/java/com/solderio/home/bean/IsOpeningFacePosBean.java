package com.solderio.home.bean;

/**
 * Whether face collection is open for the user (only pick-up card users have it).
 */
public class IsOpeningFacePosBean {

    private int ret;
    private String msg;
    private boolean IsOpeningFacePos;//是否开通人脸（接送卡用户）

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIsOpeningFacePos() {
        return IsOpeningFacePos;
    }

    public void setIsOpeningFacePos(boolean IsOpeningFacePos) {
        this.IsOpeningFacePos = IsOpeningFacePos;
    }
}
