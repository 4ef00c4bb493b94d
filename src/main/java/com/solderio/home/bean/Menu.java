/*
 * Describes one menu entry by id, display name, default name, jump address, type and unread count.
 * Setting the name also copies it into a static AppConfig field chosen by the menu id. Each Menu
 * therefore writes shared global state, and the last entry built or renamed with a given id sets
 * the name seen everywhere.
 */
package com.solderio.home.bean;

import com.solderio.home.AppConfig;

public class Menu extends Entity {

    private int menuId;
    private String menuName;

    /*
     * 菜单使用标志1-使用
     */
    private int useFlag;

    private String defaultMenuName;

    /**
     * type: 通知公告 信息论坛 照片集锦 家长记录 老师记录 营养膳食 宝宝珍藏 资源展示 思维游戏 习惯共育 扫一扫 今日考勤 共同记录 体温监测
     */
    public static enum TYPE {
        /**
         * Each constant carries a label that setName can change; since enum constants are shared,
         * a change shows everywhere that constant is used.
         */
        NOTICE("通知公告"), BBS("信息论坛"), PHOTO("照片集锦"), BABYHOME("家长记录"), BABYNURSERY("老师记录"), COOK("营养膳食"), BABYTREASURE("宝宝珍藏"), RESOURCESSHOW("资源展示"), PATERNITY_EXPLORATION("思维游戏"), HABIT("习惯共育"), SCAN("扫一扫"), ATTENDANCE(
                "今日考勤"), GONGTONGJILU("共同记录"), TIWEN("体温监测");

        private String name;

        TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private String jumpUrl;
    /**
     * A plain int, not a TYPE constant; the ids in setMenuName don't follow TYPE's order either,
     * e.g. id 4 maps to the cook entry while COOK is the sixth constant.
     */
    private int type;


    /**
     * menuId must be assigned before setMenuName runs, because its switch reads menuId; the direct
     * assignment of menuName is then repeated by that call.
     */
    public Menu(int menuId, String menuName, String defaultMenuName) {
        super();
        this.menuId = menuId;
		this.menuName = menuName;
        this.defaultMenuName = defaultMenuName;

        setMenuName(menuName);
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;

        // Ids 1 to 11 and 16 map to AppConfig fields, and any other id only updates this object.
        // For example, menuId 4 with name "Meals" sets AppConfig.MENU_COOK to "Meals".
        switch (menuId) {
            case 1:
                AppConfig.MENU_NOTICE = menuName;
                break;
            case 2:
                AppConfig.MENU_BBS = menuName;
                break;
            case 3:
                AppConfig.MENU_PHOTO = menuName;
                break;
            case 4:
                AppConfig.MENU_COOK = menuName;
                break;
            case 5:
                AppConfig.MENU_BABYNURSERY = menuName;
                break;
            case 6:
                AppConfig.MENU_BABYHOME = menuName;
                break;
            case 7:
                AppConfig.MENU_BABYTREASURE = menuName;
                break;
            case 8:
                AppConfig.MENU_RESOURCESSHOW = menuName;
                break;
            case 9:
                AppConfig.MENU_PATERNITY_EXPLORATION = menuName;
                break;
            case 10:
                AppConfig.MENU_HABIT = menuName;
                break;
            case 11:
                AppConfig.MENU_ATTENDANCE = menuName;
                break;
            case 16:
                AppConfig.MENU_TIWEN = menuName;

        }
    }

    /**
     * Starts at 0 and is changed only through setmNewMessage.
     */
    private int mNewMessage = 0;

    public int getmNewMessage() {
        return mNewMessage;
    }

    public void setmNewMessage(int mNewMessage) {
        this.mNewMessage = mNewMessage;
    }

    public int getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(int useFlag) {
        this.useFlag = useFlag;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
