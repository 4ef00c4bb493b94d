/*
 * Holds a response with counts of students and teachers, a status code and message, students
 * grouped by class, and a flat teacher list; both groups use the same user type of id and name.
 * Each property has a plain getter and setter, and only the per-class user list guards against
 * null.
 */
package com.solderio.home.attendance;

import java.util.ArrayList;
import java.util.List;

public class UnCollectFaceListBean {

    private int StudentCount;
    private int TeacherCount;
    /**
     * ret and msg carry a status code and text alongside the data; nothing here interprets their
     * values.
     */
    private int ret;
    private String msg;
    private List<ClassStudentListBean> ClassStudentList;// 班级孩子
    private List<UserListBean> TeacherList;// 老师

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public int getTeacherCount() {
        return TeacherCount;
    }

    public void setTeacherCount(int TeacherCount) {
        this.TeacherCount = TeacherCount;
    }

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

    public List<ClassStudentListBean> getClassStudentList() {
        return ClassStudentList;
    }

    public void setClassStudentList(List<ClassStudentListBean> ClassStudentList) {
        this.ClassStudentList = ClassStudentList;
    }

    public List<UserListBean> getTeacherList() {
        return TeacherList;
    }

    public void setTeacherList(List<UserListBean> TeacherList) {
        this.TeacherList = TeacherList;
    }

    public static class ClassStudentListBean {

        private int ClassId;
        private String ClassName;
        /**
         * Starts empty, but the setter may still store null.
         */
        private List<UserListBean> UserList = new ArrayList<>();

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        /**
         * A null list returns a new empty list on each call, so callers can iterate without a null
         * check, but items added to that returned list are not kept.
         */
        public List<UserListBean> getUserList() {
            return UserList == null ? new ArrayList<UserListBean>() : UserList;
        }

        public void setUserList(List<UserListBean> UserList) {
            this.UserList = UserList;
        }

    }

    public static class UserListBean {

        private int UserId;
        private String TrueName;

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

    }
}
