package com.solderio.home.bean;

import java.util.List;

/**
 * People of the subordinate kindergartens a message may go to, kindergarten by kindergarten.
 */
public class AppendSubKindUsersForMessageBean {

    private int Status;
    private String Message;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private ShownamesBean shownames;
        private List<KindUserListBean> kindUserList;
        private List<AppendUserListBean> appendUserList;

        public ShownamesBean getShownames() {
            return shownames;
        }

        public void setShownames(ShownamesBean shownames) {
            this.shownames = shownames;
        }

        public List<KindUserListBean> getKindUserList() {
            return kindUserList;
        }

        public void setKindUserList(List<KindUserListBean> kindUserList) {
            this.kindUserList = kindUserList;
        }

        public List<AppendUserListBean> getAppendUserList() {
            return appendUserList;
        }

        public void setAppendUserList(List<AppendUserListBean> appendUserList) {
            this.appendUserList = appendUserList;
        }

        /**
         * Titles of the groups.
         */
        public static class ShownamesBean {

            private String kindUserList;
            private String appendUserList;

            public String getKindUserList() {
                return kindUserList;
            }

            public void setKindUserList(String kindUserList) {
                this.kindUserList = kindUserList;
            }

            public String getAppendUserList() {
                return appendUserList;
            }

            public void setAppendUserList(String appendUserList) {
                this.appendUserList = appendUserList;
            }
        }

        /**
         * A kindergarten with its roles and people.
         */
        public static class KindUserListBean {

            private int KindergartenId;
            private String KindergartenName;
            private boolean isSelector;
            private List<UserRoleListBean> UserRoleList;

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int KindergartenId) {
                this.KindergartenId = KindergartenId;
            }

            public String getKindergartenName() {
                return KindergartenName;
            }

            public void setKindergartenName(String KindergartenName) {
                this.KindergartenName = KindergartenName;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public List<UserRoleListBean> getUserRoleList() {
                return UserRoleList;
            }

            public void setUserRoleList(List<UserRoleListBean> UserRoleList) {
                this.UserRoleList = UserRoleList;
            }

            /**
             * A role in the kindergarten.
             */
            public static class UserRoleListBean {

                private int RoleId;
                private String RoleName;
                private int KindergartenId;
                private boolean isSelector;
                private List<UserListBean> UserList;

                public int getRoleId() {
                    return RoleId;
                }

                public void setRoleId(int RoleId) {
                    this.RoleId = RoleId;
                }

                public String getRoleName() {
                    return RoleName;
                }

                public void setRoleName(String RoleName) {
                    this.RoleName = RoleName;
                }

                public int getKindergartenId() {
                    return KindergartenId;
                }

                public void setKindergartenId(int KindergartenId) {
                    this.KindergartenId = KindergartenId;
                }

                public boolean isSelector() {
                    return isSelector;
                }

                public void setSelector(boolean isSelector) {
                    this.isSelector = isSelector;
                }

                public List<UserListBean> getUserList() {
                    return UserList;
                }

                public void setUserList(List<UserListBean> UserList) {
                    this.UserList = UserList;
                }

                /**
                 * A person with the role.
                 */
                public static class UserListBean {

                    private int Id;
                    private String Name;
                    private String AvatarImg;
                    private boolean isSelector;
                    private int KindergartenId;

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

                    public boolean isSelector() {
                        return isSelector;
                    }

                    public void setSelector(boolean isSelector) {
                        this.isSelector = isSelector;
                    }

                    public int getKindergartenId() {
                        return KindergartenId;
                    }

                    public void setKindergartenId(int KindergartenId) {
                        this.KindergartenId = KindergartenId;
                    }
                }
            }
        }

        /**
         * A custom group.
         */
        public static class AppendUserListBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;
            private int KindergartenId;
            private int KindId;
            private String Type;
            private int PersonCount;
            private String RoleName;
            private String GroupName;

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

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public int getKindergartenId() {
                return KindergartenId;
            }

            public void setKindergartenId(int KindergartenId) {
                this.KindergartenId = KindergartenId;
            }

            public int getKindId() {
                return KindId;
            }

            public void setKindId(int KindId) {
                this.KindId = KindId;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getPersonCount() {
                return PersonCount;
            }

            public void setPersonCount(int PersonCount) {
                this.PersonCount = PersonCount;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public String getGroupName() {
                return GroupName;
            }

            public void setGroupName(String GroupName) {
                this.GroupName = GroupName;
            }
        }
    }
}
