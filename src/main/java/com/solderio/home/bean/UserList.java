package com.solderio.home.bean;

import java.util.List;

/**
 * A group of users (a class, the teachers, ...) as listed in the receiver choosers.
 */
public class UserList extends Entity {

    private List<User> userList;
    private String type;//分组类型

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
