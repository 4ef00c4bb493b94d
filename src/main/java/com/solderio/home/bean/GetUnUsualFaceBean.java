package com.solderio.home.bean;

import java.util.List;

/**
 * Children whose face photos are missing or refused, class by class.
 */
public class GetUnUsualFaceBean {

    private int ret;
    private String msg;
    private List<ClassListBean> ClassList;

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

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> ClassList) {
        this.ClassList = ClassList;
    }

    /**
     * A class with its children.
     */
    public static class ClassListBean {

        private int ClassId;
        private String ClassName;
        private int UnUsualCount;
        private int AuthorizeCount;
        private List<UserListBean> UserList;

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

        public int getUnUsualCount() {
            return UnUsualCount;
        }

        public void setUnUsualCount(int UnUsualCount) {
            this.UnUsualCount = UnUsualCount;
        }

        public int getAuthorizeCount() {
            return AuthorizeCount;
        }

        public void setAuthorizeCount(int AuthorizeCount) {
            this.AuthorizeCount = AuthorizeCount;
        }

        public List<UserListBean> getUserList() {
            return UserList;
        }

        public void setUserList(List<UserListBean> UserList) {
            this.UserList = UserList;
        }

        /**
         * A child whose face needs collecting.
         */
        public static class UserListBean {

            private int UserId;
            private String UserName;
            private String AvaterImgUrl;
            private int IsAuthorizeCollect;
            private String TeacherCollectRecord;
            private String AttendanceDesc;
            private int GuardianId;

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

            public String getAvaterImgUrl() {
                return AvaterImgUrl;
            }

            public void setAvaterImgUrl(String AvaterImgUrl) {
                this.AvaterImgUrl = AvaterImgUrl;
            }

            public int getIsAuthorizeCollect() {
                return IsAuthorizeCollect;
            }

            public void setIsAuthorizeCollect(int IsAuthorizeCollect) {
                this.IsAuthorizeCollect = IsAuthorizeCollect;
            }

            public String getTeacherCollectRecord() {
                return TeacherCollectRecord;
            }

            public void setTeacherCollectRecord(String TeacherCollectRecord) {
                this.TeacherCollectRecord = TeacherCollectRecord;
            }

            public String getAttendanceDesc() {
                return AttendanceDesc;
            }

            public void setAttendanceDesc(String AttendanceDesc) {
                this.AttendanceDesc = AttendanceDesc;
            }

            public int getGuardianId() {
                return GuardianId;
            }

            public void setGuardianId(int GuardianId) {
                this.GuardianId = GuardianId;
            }
        }
    }
}
