package com.solderio.home.bean;

import java.util.List;

/**
 * Users not yet bound to the account.
 */
public class GetUnRelationListBean {

    private int ret;
    private String msg;
    private boolean IsAlertInfo;//是否需要提示
    private String AlertInfo;//提示内容
    private List<UserListBean> UserList;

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

    public boolean isAlertInfo() {
        return IsAlertInfo;
    }

    public void setIsAlertInfo(boolean IsAlertInfo) {
        this.IsAlertInfo = IsAlertInfo;
    }

    public String getAlertInfo() {
        return AlertInfo;
    }

    public void setAlertInfo(String AlertInfo) {
        this.AlertInfo = AlertInfo;
    }

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    /**
     * A user that may be bound.
     */
    public static class UserListBean {

        private int UserId;
        private String TrueName;
        private String UserName;
        private String KindergartenName;
        private int RelationShipId;
        private boolean IsStudent;
        private boolean IsAllowSelect;//是否可选
        public boolean flag;//是否选中（界面状态）

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String KindergartenName) {
            this.KindergartenName = KindergartenName;
        }

        public int getRelationShipId() {
            return RelationShipId;
        }

        public void setRelationShipId(int RelationShipId) {
            this.RelationShipId = RelationShipId;
        }

        public boolean isIsStudent() {
            return IsStudent;
        }

        public void setIsStudent(boolean IsStudent) {
            this.IsStudent = IsStudent;
        }

        public boolean isIsAllowSelect() {
            return IsAllowSelect;
        }

        public void setIsAllowSelect(boolean IsAllowSelect) {
            this.IsAllowSelect = IsAllowSelect;
        }
    }
}
