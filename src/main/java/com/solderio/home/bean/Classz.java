package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A class (id and name), passed between screens as an extra. userList holds the class's users
 * when a chooser has loaded them.
 */
public class Classz implements Serializable {

    private int classId;
    private String className;
    private int isPublic;//是否公开
    private List userList;//班级成员

    public Classz() {
    }

    public Classz(int classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public List getUserList() {
        return userList;
    }

    public void setUserList(List userList) {
        this.userList = userList;
    }
}
