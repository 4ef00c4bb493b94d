package com.solderio.home.bean;

import java.util.List;

/**
 * Receivers a teacher or leader may send to: Data holds one list per kind of group (classes,
 * grades, posts, roles, virtual groups, custom groups, approvers) and shownames the title of each.
 * isSelector is not in the reply; the chooser keeps its state there.
 */
public class ReceiverNewBean {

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

    /**
     * A tab of the chooser, built on the device from the show names.
     */
    public static class ToalBean {

        private String listName;//分类标题
        private String mObject;//标题对应的id
        private boolean isSelector;

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public String getmObject() {
            return mObject;
        }

        public void setmObject(String mObject) {
            this.mObject = mObject;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean isSelector) {
            this.isSelector = isSelector;
        }
    }

    /**
     * A grade with its classes, grouped on the device from the class list.
     */
    public static class ClassYearlistBean {

        private int GradeId;
        private String GradeName;
        private boolean isSelector;
        private List<ClassesList> ClasessList;

        public int getGradeId() {
            return GradeId;
        }

        public void setGradeId(int GradeId) {
            this.GradeId = GradeId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean isSelector) {
            this.isSelector = isSelector;
        }

        public List<ClassesList> getClasessList() {
            return ClasessList;
        }

        public void setClasessList(List<ClassesList> ClasessList) {
            this.ClasessList = ClasessList;
        }

        /**
         * A class of a grade.
         */
        public static class ClassesList {

            private int Id;
            private String Name;
            private boolean isSelector;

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

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }
        }
    }

    /**
     * The groups a sender may send to.
     */
    public static class DataBean {

        private ShownamesBean shownames;
        private List<AppendUserListBean> appendUserList;
        private ApproverBean approver;
        private List<ClasslistBean> classlist;
        private List<ClassUserlistBean> classuserlist;
        private List<PostlistBean> postlist;
        private List<UsersBean> users;
        private List<VirtuallistBean> virtuallist;
        private List<YearlistBean> yearlist;

        public ShownamesBean getShownames() {
            return shownames;
        }

        public void setShownames(ShownamesBean shownames) {
            this.shownames = shownames;
        }

        public List<AppendUserListBean> getAppendUserList() {
            return appendUserList;
        }

        public void setAppendUserList(List<AppendUserListBean> appendUserList) {
            this.appendUserList = appendUserList;
        }

        public ApproverBean getApprover() {
            return approver;
        }

        public void setApprover(ApproverBean approver) {
            this.approver = approver;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
        }

        public List<ClassUserlistBean> getClassuserlist() {
            return classuserlist;
        }

        public void setClassuserlist(List<ClassUserlistBean> classuserlist) {
            this.classuserlist = classuserlist;
        }

        public List<PostlistBean> getPostlist() {
            return postlist;
        }

        public void setPostlist(List<PostlistBean> postlist) {
            this.postlist = postlist;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public List<VirtuallistBean> getVirtuallist() {
            return virtuallist;
        }

        public void setVirtuallist(List<VirtuallistBean> virtuallist) {
            this.virtuallist = virtuallist;
        }

        public List<YearlistBean> getYearlist() {
            return yearlist;
        }

        public void setYearlist(List<YearlistBean> yearlist) {
            this.yearlist = yearlist;
        }

        /**
         * The title of each group; an empty title means the group is not offered.
         */
        public static class ShownamesBean {

            private String appendUserList;
            private String approver;
            private String classlist;
            private String classuserlist;
            private String postlist;
            private String users;
            private String virtuallist;
            private String yearlist;

            public String getAppendUserList() {
                return appendUserList;
            }

            public void setAppendUserList(String appendUserList) {
                this.appendUserList = appendUserList;
            }

            public String getApprover() {
                return approver;
            }

            public void setApprover(String approver) {
                this.approver = approver;
            }

            public String getClasslist() {
                return classlist;
            }

            public void setClasslist(String classlist) {
                this.classlist = classlist;
            }

            public String getClassuserlist() {
                return classuserlist;
            }

            public void setClassuserlist(String classuserlist) {
                this.classuserlist = classuserlist;
            }

            public String getPostlist() {
                return postlist;
            }

            public void setPostlist(String postlist) {
                this.postlist = postlist;
            }

            public String getUsers() {
                return users;
            }

            public void setUsers(String users) {
                this.users = users;
            }

            public String getVirtuallist() {
                return virtuallist;
            }

            public void setVirtuallist(String virtuallist) {
                this.virtuallist = virtuallist;
            }

            public String getYearlist() {
                return yearlist;
            }

            public void setYearlist(String yearlist) {
                this.yearlist = yearlist;
            }
        }

        /**
         * A custom group of people.
         */
        public static class AppendUserListBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;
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

        /**
         * The approver groups.
         */
        public static class ApproverBean {

            private String groupName;
            private List<GroupListBean> groupList;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<GroupListBean> getGroupList() {
                return groupList;
            }

            public void setGroupList(List<GroupListBean> groupList) {
                this.groupList = groupList;
            }

            /**
             * An approver group.
             */
            public static class GroupListBean {

                private int GroupId;
                private String Name;
                private boolean isSelector;
                private List<TeaUserBean> TeaUser;

                public int getGroupId() {
                    return GroupId;
                }

                public void setGroupId(int GroupId) {
                    this.GroupId = GroupId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public boolean isSelector() {
                    return isSelector;
                }

                public void setSelector(boolean isSelector) {
                    this.isSelector = isSelector;
                }

                public List<TeaUserBean> getTeaUser() {
                    return TeaUser;
                }

                public void setTeaUser(List<TeaUserBean> TeaUser) {
                    this.TeaUser = TeaUser;
                }

                /**
                 * A member of an approver group.
                 */
                public static class TeaUserBean {

                    private int UserId;
                    private String Name;
                    private String AvatarImg;
                    private boolean isSelector;

                    public int getUserId() {
                        return UserId;
                    }

                    public void setUserId(int UserId) {
                        this.UserId = UserId;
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
                }
            }
        }

        /**
         * A class with its people.
         */
        public static class ClasslistBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;
            private int UserNum;
            private int GradeId;
            private String GradeName;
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

            public int getUserNum() {
                return UserNum;
            }

            public void setUserNum(int UserNum) {
                this.UserNum = UserNum;
            }

            public int getGradeId() {
                return GradeId;
            }

            public void setGradeId(int GradeId) {
                this.GradeId = GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }
        }

        /**
         * A person of a class or grade.
         */
        public static class UserListBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;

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
        }

        /**
         * A class with its members.
         */
        public static class ClassUserlistBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;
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

            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }

            /**
             * A member of a class.
             */
            public static class UserListBean {

                private int UserId;
                private int Id;
                private String Name;
                private String TrueName;
                private String AvatarImg;
                private boolean isSelector;

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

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

                public boolean isSelector() {
                    return isSelector;
                }

                public void setSelector(boolean isSelector) {
                    this.isSelector = isSelector;
                }
            }
        }

        /**
         * A post (job) with the people holding it.
         */
        public static class PostlistBean {

            private int Id;
            private String Name;
            private boolean isSelector;
            private List<ListBeanX> List;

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

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public List<ListBeanX> getList() {
                return List;
            }

            public void setList(List<ListBeanX> List) {
                this.List = List;
            }

            /**
             * A person holding the post.
             */
            public static class ListBeanX {

                private int Id;
                private String Name;
                private String AvatarImg;
                private boolean isSelector;
                private int UserId;
                private String TrueName;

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

        /**
         * A role with its people.
         */
        public static class UsersBean {

            private int RoleId;
            private String Name;
            private boolean isSelector;
            private List<ListBeanXX> List;

            public int getRoleId() {
                return RoleId;
            }

            public void setRoleId(int RoleId) {
                this.RoleId = RoleId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public List<ListBeanXX> getList() {
                return List;
            }

            public void setList(List<ListBeanXX> List) {
                this.List = List;
            }

            /**
             * A person in the role.
             */
            public static class ListBeanXX {

                private int Id;
                private String Name;
                private String AvatarImg;
                private boolean isSelector;
                private int RoleId;
                private String RoleName;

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
            }
        }

        /**
         * A virtual group with its members.
         */
        public static class VirtuallistBean {

            private int Id;
            private String Name;
            private boolean isSelector;
            private List<ListBean> List;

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

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean isSelector) {
                this.isSelector = isSelector;
            }

            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }

            /**
             * A member of the virtual group.
             */
            public static class ListBean {

                private int Id;
                private String Name;
                private String AvatarImg;
                private boolean isSelector;
                private int UserId;
                private String TrueName;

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

        /**
         * A grade with its people.
         */
        public static class YearlistBean {

            private int Id;
            private String Name;
            private String AvatarImg;
            private boolean isSelector;
            private int UserNum;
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

            public int getUserNum() {
                return UserNum;
            }

            public void setUserNum(int UserNum) {
                this.UserNum = UserNum;
            }

            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }
        }
    }
}
