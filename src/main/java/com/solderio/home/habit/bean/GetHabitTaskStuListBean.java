/*
 * Carries a result code, a message and a list of users, each with an id, a name and an integer
 * check flag.
 */
package com.solderio.home.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and UserListBean implement Serializable because serializing this object also
 * serializes each element of UserList; the list object stored there must itself be serializable
 * for that to succeed.
 */
public class GetHabitTaskStuListBean implements Serializable {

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

    public static class UserListBean implements Serializable {

        private int UserId;
        private String TrueName;
        /**
         * Stored as an int rather than a boolean, and 0 until set.
         */
        private int NowIsCheck;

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

        public int getNowIsCheck() {
            return NowIsCheck;
        }

        public void setNowIsCheck(int NowIsCheck) {
            this.NowIsCheck = NowIsCheck;
        }
    }
}
