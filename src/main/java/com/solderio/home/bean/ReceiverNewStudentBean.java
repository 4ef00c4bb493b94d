/*
 * Models a response made of an int Status and a DataBean payload that lists possible recipients in
 * four groups. yzlist and glylist hold flat entries, and classuserlist holds classes that each
 * carry their own UserList. appendUserList holds extra users with role and group names. DicBean
 * carries one string for each group under the same four names, parallel to the lists. Every entry
 * type has an isSelector flag that starts false and is toggled through setSelector, and
 * ToalStudentBean is a separate title-and-id pair with its own selection flag that no other type
 * in this file refers to.
 */
package com.solderio.home.bean;

import java.util.List;

public class ReceiverNewStudentBean {

    /**
     * Status is an int, so a response that never sets it reads 0.
     */
    private int Status;
    /**
     * Null until setData is called, so callers must check it before reading any of the lists.
     */
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Plain holder for an item title and its id. The id in mObject is a String, so a numeric id
     * must be parsed by whoever needs it as a number.
     */
    public static class ToalStudentBean {

        private String listName;//item项的标题
        private String mObject;//item项的标题名称对应的id
        private boolean isSelector;

        public String getmObject() {
            return mObject;
        }

        public void setmObject(String mObject) {
            this.mObject = mObject;
        }


        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        /**
         * The getter is isSelector() and the setter is setSelector(), so under JavaBeans naming
         * the property is called selector, not isSelector.
         */
        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }
    }

    public static class DataBean {

        /**
         * dic holds one string per list name. The sample shows "1" for yzlist and classuserlist
         * and "0" for the others, and because the values are Strings, any check against them must
         * be a string comparison.
         */
        private DicBean dic;
        /**
         * Each of the four lists is null until its setter runs, so an absent group and an empty
         * one differ only as null versus an empty list.
         */
        private List<YzlistBean> yzlist;
        private List<GlylistBean> glylist;
        private List<ClassuserlistBean> classuserlist;
        private List<AppendUserListBean> appendUserList;

        public DicBean getDic() {
            return dic;
        }

        public void setDic(DicBean dic) {
            this.dic = dic;
        }

        public List<YzlistBean> getYzlist() {
            return yzlist;
        }

        public void setYzlist(List<YzlistBean> yzlist) {
            this.yzlist = yzlist;
        }

        public List<GlylistBean> getGlylist() {
            return glylist;
        }

        public void setGlylist(List<GlylistBean> glylist) {
            this.glylist = glylist;
        }

        public List<ClassuserlistBean> getClassuserlist() {
            return classuserlist;
        }

        public void setClassuserlist(List<ClassuserlistBean> classuserlist) {
            this.classuserlist = classuserlist;
        }

        public List<AppendUserListBean> getAppendUserList() {
            return appendUserList;
        }

        public void setAppendUserList(List<AppendUserListBean> appendUserList) {
            this.appendUserList = appendUserList;
        }

        /**
         * Four String flags named after the four lists in DataBean. Because they are Strings, a
         * test such as yzlist being "1" must use equals, not ==.
         */
        public static class DicBean {
            /**
             * yzlist : 1
             * glylist : 0
             * classuserlist : 1
             * appendUserList : 0
             */

            private String yzlist;
            private String glylist;
            private String classuserlist;
            private String appendUserList;

            public String getYzlist() {
                return yzlist;
            }

            public void setYzlist(String yzlist) {
                this.yzlist = yzlist;
            }

            public String getGlylist() {
                return glylist;
            }

            public void setGlylist(String glylist) {
                this.glylist = glylist;
            }

            public String getClassuserlist() {
                return classuserlist;
            }

            public void setClassuserlist(String classuserlist) {
                this.classuserlist = classuserlist;
            }

            public String getAppendUserList() {
                return appendUserList;
            }

            public void setAppendUserList(String appendUserList) {
                this.appendUserList = appendUserList;
            }
        }

        /**
         * Flat entry with Id, Name, avatar and a selection flag. GlylistBean has the same fields
         * and accessors, but the two are distinct types, so a list of one cannot be passed where a
         * list of the other is expected.
         */
        public static class YzlistBean {
            /**
             * Id : 20020200
             * Name : 家长
             * isSelector : false
             * AvatarImg :
             */

            private int Id;
            private String Name;
            private boolean isSelector;
            private String AvatarImg;

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String avatarImg) {
                AvatarImg = avatarImg;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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
        }

        /**
         * Same shape as YzlistBean, kept as its own type for the glylist group.
         */
        public static class GlylistBean {
            /**
             * Id : 20020200
             * Name : 家长
             * isSelector : false
             * AvatarImg :
             */

            private int Id;
            private String Name;
            private boolean isSelector;
            private String AvatarImg;

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String avatarImg) {
                AvatarImg = avatarImg;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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
        }

        /**
         * A class group whose UserList holds its members. Selecting the group and selecting its
         * members are separate flags, and nothing in this class keeps them in step.
         */
        public static class ClassuserlistBean {
            /**
             * Id : 7120200302042655
             * Name : 1班
             * isSelector : false
             * UserList : []
             */

            private int Id;
            private String Name;
            private boolean isSelector;
            /**
             * Null until set, and the sample shows it can arrive as an empty list, so loops over
             * the members must handle both cases.
             */
            private List<UserListBean> UserList;

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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

            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }

            /**
             * Member of a class group, with the same Id, Name, AvatarImg and selection flag as the
             * flat entries.
             */
            public static class UserListBean {
                private boolean isSelector;

                private int Id;
                private String Name;
                private String AvatarImg;

                public boolean isSelector() {
                    return isSelector;
                }

                public void setSelector(boolean selector) {
                    isSelector = selector;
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

                public String getAvatarImg() {
                    return AvatarImg;
                }

                public void setAvatarImg(String AvatarImg) {
                    this.AvatarImg = AvatarImg;
                }
            }
        }

        /**
         * Extra user entry carrying RoleName and GroupName, as in the sample. It also has Name and
         * PersonCount, which the sample does not show, so those two stay null and 0 unless their
         * setters run.
         */
        public static class AppendUserListBean {
            /**
             * Id : 10120091
             * isSelector : false
             * RoleName : 老师
             * GroupName : 1班
             * AvatarImg :
             */

            private int Id;
            private String Name;
            private boolean isSelector;
            private String RoleName;
            private String GroupName;
            private String AvatarImg;
            /**
             * PersonCount is the only count field among the entry types in DataBean.
             */
            private int PersonCount;

            public int getPersonCount() {
                return PersonCount;
            }

            public void setPersonCount(int personCount) {
                PersonCount = personCount;
            }

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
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
