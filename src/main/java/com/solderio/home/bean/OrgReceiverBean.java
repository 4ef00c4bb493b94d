/*
 * Holds a response of people and groups to choose from: a status code, and a DataBean holding role
 * groups with their users, appended groups, posts with users, virtual groups with users, and a
 * ShownamesBean of one string per list. Each list item carries its own isSelector flag, which
 * starts false and is changed through setSelector. No method here links a group's flag to its
 * members' flags. The organisation id lives in one static field. The getOrgId methods on the outer
 * bean and on most item classes all read that field, so whichever instance last called setOrgId
 * decides the value every one of them reports.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All nested classes also implement Serializable, so default Java serialization can write the
 * whole tree; the static orgId is left out of that form.
 */
public class OrgReceiverBean implements Serializable {

    /**
     * Status : 0
     * Data : {"shownames":{"postlist":"","users":"","appendUserList":""},"users":[{"RoleId":13,"Name":"我的老师","List":[{"Id":608590,"Name":"","AvatarImg":"","RoleId":13,"RoleName":""}]}],"appendUserList":[{"Id":101,"Name":"ZR班教师群组2","AvatarImg":"","PersonCount":2,"RoleName":"3","GroupName":"3"}]}
     */

    private int Status;
    /**
     * Null until setData is called, and the getter returns it as is, so callers must check for
     * null before walking the lists.
     */
    private DataBean Data;
    // 共享的机构id，所有子项的getOrgId()都返回它
    public  static  int orgId;
    /**
     * An instance method over the static field: every OrgReceiverBean returns the same number,
     * whichever object is asked.
     */
    public int getOrgId() {
        return orgId;
    }

    /**
     * Writes the class-wide field, not a per-object one, so one call changes what every outer bean
     * and every nested getOrgId reports. For example, setOrgId(5) on bean A makes the
     * AppendUserListBean items under bean B return 5. Because static fields skip serialization, a
     * deserialized copy reports the current process value rather than the one it had when written.
     */
    public void setOrgId(int orgId) {
        OrgReceiverBean.orgId = orgId;
    }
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
     * Groups the five lists of the response; each is null until its setter runs, and each getter
     * hands back the stored list itself.
     */
    public static class DataBean implements Serializable {
        /**
         * shownames : {"postlist":"","users":"","appendUserList":""}
         * users : [{"RoleId":13,"Name":"我的老师","List":[{"Id":608590,"Name":"","AvatarImg":"","RoleId":13,"RoleName":""}]}]
         * appendUserList : [{"Id":101,"Name":"ZR班教师群组2","AvatarImg":"","PersonCount":2,"RoleName":"3","GroupName":"3"}]
         */

        private ShownamesBean shownames;
        /**
         * UsersBean, PostlistBean and VirtuallistBean are declared on OrgReceiverBean rather than
         * inside DataBean; their simple names resolve here because nested classes share the
         * enclosing class's scope.
         */
        private List<UsersBean> users;
        private List<AppendUserListBean> appendUserList;
        private List<PostlistBean> postlist;
        private List<VirtuallistBean> virtuallist;

        public ShownamesBean getShownames() {
            return shownames;
        }

        public void setShownames(ShownamesBean shownames) {
            this.shownames = shownames;
        }

        public List<VirtuallistBean> getVirtuallist() {
            return virtuallist;
        }

        public void setVirtuallist(List<VirtuallistBean> virtuallist) {
            this.virtuallist = virtuallist;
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

        public List<AppendUserListBean> getAppendUserList() {
            return appendUserList;
        }

        public void setAppendUserList(List<AppendUserListBean> appendUserList) {
            this.appendUserList = appendUserList;
        }

        /**
         * Holds one String per list of DataBean, virtuallist included, and has no getOrgId of its
         * own.
         */
        public static class ShownamesBean implements Serializable {
            /**
             * postlist :
             * users :
             * appendUserList :
             */

            private String virtuallist;
            private String postlist;
            private String users;
            private String appendUserList;

            public String getVirtuallist() {
                return virtuallist;
            }

            public void setVirtuallist(String virtuallist) {
                this.virtuallist = virtuallist;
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

            public String getAppendUserList() {
                return appendUserList;
            }

            public void setAppendUserList(String appendUserList) {
                this.appendUserList = appendUserList;
            }
        }

        /**
         * One appended group with a member count; unlike the other item classes, it has no nested
         * user list.
         */
        public static class AppendUserListBean implements Serializable {
            /**
             * Id : 101
             * Name : ZR班教师群组2
             * AvatarImg :
             * PersonCount : 2
             * RoleName : 3
             * GroupName : 3
             */

            private int Id;
            private String Name;
            private String AvatarImg;
            private int PersonCount;
            private String RoleName;
            private String GroupName;
            /**
             * Not among the payload keys in the sample above; starts false and changes only
             * through setSelector.
             */
            private boolean isSelector = false;

            /**
             * Reads the outer class's static orgId, so every group reports the same id no matter
             * which response it came from.
             */
            public int getOrgId() {
                return orgId;
            }
            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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

            public int getId() {
                return Id;
            }

            /**
             * Writes Id even though it is named setUserId. There is no setId here, so this is the
             * only way to change Id on an existing object.
             */
            public void setUserId(int Id) {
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
     * One role group: a role id, a display name, and the users listed under it in List.
     */
    public static class UsersBean implements Serializable {
        /**
         * RoleId : 13
         * Name : 我的老师
         * List : [{"Id":608590,"Name":"","AvatarImg":"","RoleId":13,"RoleName":""}]
         */

        private int RoleId;
        private String Name;
        /**
         * A field may share the name of java.util.List because Java keeps type and variable names
         * apart; in type positions such as List<ListBean>, the name still means the interface.
         */
        private List<ListBean> List;
        public int getOrgId() {
            return orgId;
        }
        /**
         * A group-level flag, separate from each ListBean's own isSelector. Setting one does not
         * touch the others, so selecting a whole group's members means walking List and setting
         * each item.
         */
        private boolean isSelector = false;

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }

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

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * A single user under a role group; it is the one item class without getOrgId.
         */
        public static class ListBean implements Serializable {
            /**
             * Id : 608590
             * Name :
             * AvatarImg :
             * RoleId : 13
             * RoleName :
             */

            private int Id;
            private String Name;
            /**
             * Starts as a non-null String, unlike Name and RoleName, so reading it before
             * setAvatarImg never gives null. A later setAvatarImg(null) can still make it null.
             */
            private String AvatarImg = "";
            private int RoleId;
            private String RoleName;
            private boolean isSelector = false;

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
            }

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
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
     * A virtual group with an id, a name and its users. Its ListBean is VirtuallistBean.ListBean,
     * a different type from UsersBean.ListBean despite the same simple name.
     */
    public static class VirtuallistBean implements Serializable {
        /**
         * Name : ZR班教师群2
         * List : [{"UserId":1629,"TrueName":"","AvatarImg":""}]
         */

        private String Name;
        private int Id;

        /**
         * Inside this class, the simple name ListBean resolves to the nested class below, not to
         * the one in UsersBean.
         */
        private List<ListBean> List;
        private boolean isSelector = false;

        public int getOrgId() {
            return orgId;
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

        public void setId(int id) {
            this.Id = id;
        }
        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * A user of a virtual group, keyed by UserId rather than Id, with its own selection flag
         * and the shared orgId.
         */
        public static class ListBean implements Serializable {
            /**
             * UserId : 1629
             * TrueName :
             * AvatarImg :
             */

            private int UserId;
            private String TrueName;
            private String AvatarImg;
            private boolean isSelector = false;

            public int getOrgId() {
                return orgId;
            }
            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
            }
        }
    }

    /**
     * A post with an id, a name, and the users holding it, listed as ListBeanX items.
     */
    public static class PostlistBean implements Serializable {
        /**
         * Id : 26
         * Name : 主班教师
         * List : [{"UserId":1629,"TrueName":"","AvatarImg":""}]
         */

        private int Id;
        private String Name;
        /**
         * ListBeanX has the same fields as VirtuallistBean.ListBean but is a separate type, so
         * items of one list cannot be placed in the other.
         */
        private List<ListBeanX> List;
        private boolean isSelector = false;

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }

        public int getOrgId() {
            return orgId;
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

        public List<ListBeanX> getList() {
            return List;
        }

        public void setList(List<ListBeanX> List) {
            this.List = List;
        }

        /**
         * A user holding the post. getOrgId again reads the class-wide orgId, so it does not
         * identify which response the item came from.
         */
        public static class ListBeanX implements Serializable {
            /**
             * UserId : 1629
             * TrueName :
             * AvatarImg :
             */

            private int UserId;
            private String TrueName;
            private String AvatarImg;
            /**
             * Independent of the flag on the PostlistBean that holds this item.
             */
            private boolean isSelector = false;

            public int getOrgId() {
                return orgId;
            }
            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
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

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
            }
        }
    }
}
