package com.solderio.home.bean;

import java.util.List;

/**
 * Users bound to the account.
 */
public class GetUserRelationListBean {

    private int ret;
    private String msg;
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

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    /**
     * A bound user.
     */
    public static class UserListBean {

        private int RelationId;
        private int UserId;
        private String UserName;
        private String TrueName;
        private String AvatarImg;
        private String KindergartenName;
        private boolean IsStudent;

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getAvatarImg() {
            return AvatarImg;
        }

        public void setAvatarImg(String AvatarImg) {
            this.AvatarImg = AvatarImg;
        }

        public String getKindergartenName() {
            return KindergartenName;
        }

        public void setKindergartenName(String KindergartenName) {
            this.KindergartenName = KindergartenName;
        }

        public boolean isIsStudent() {
            return IsStudent;
        }

        public void setIsStudent(boolean IsStudent) {
            this.IsStudent = IsStudent;
        }
    }
}
