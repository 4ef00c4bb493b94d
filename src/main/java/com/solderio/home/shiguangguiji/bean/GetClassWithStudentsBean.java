package com.solderio.home.shiguangguiji.bean;

import java.util.List;

/**
 * Classes with their students.
 */
public class GetClassWithStudentsBean {

    private int ret;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int Id;//班级id
            private String Name;//班级名
            private List<UserListBean> UserList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }

            public static class UserListBean {

                private int Id;
                private String Name;
                private String AvatarImg;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getAvatarImg() {
                    return AvatarImg;
                }

                public void setAvatarImg(String AvatarImg) {
                    this.AvatarImg = AvatarImg;
                }
            }
        }
    }
}
