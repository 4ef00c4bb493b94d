/*
 * Holds one menu permission: a const id, a name, a use flag starting at 1 and a jump address.
 * Unlike Menu, setting the name here writes no shared state.
 */
package com.solderio.home.bean;

public class MenuPermission extends Entity {

    private int constId;
    private String menuName;

    /*
     * 菜单使用标志1-使用
     */
    private int useFlag = 1;

    public int getConstId() {
        return constId;
    }

    public void setConstId(int constId) {
        this.constId = constId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(int useFlag) {
        this.useFlag = useFlag;
    }

    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
