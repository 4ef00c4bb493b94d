/*
 * Models a three-level list of people: a named group holds GroupListBean entries, and each of
 * those holds TeaUserBean entries with a user id, a name, an avatar URL and a selection flag.
 * Every list is null until its setter is called.
 */
package com.solderio.home.bean;

import java.util.List;

/**
 * 领导列表
 */
public class AuditLeaderListBean {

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
     * Static nested, so instances are created on their own; Name here is separate from the outer
     * groupName.
     */
    public static class GroupListBean {

        private String Name;
        private List<TeaUserBean> TeaUser;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<TeaUserBean> getTeaUser() {
            return TeaUser;
        }

        public void setTeaUser(List<TeaUserBean> TeaUser) {
            this.TeaUser = TeaUser;
        }

        public static class TeaUserBean {

            private int UserId;
            private String AvatarImg;
            private String Name;
            /**
             * isSelected starts false and changes only through setSelected, so the selection state
             * lives on each TeaUserBean object.
             */
            private boolean isSelected;

            public String getAvatarImg() {
                return AvatarImg;
            }

            public void setAvatarImg(String AvatarImg) {
                this.AvatarImg = AvatarImg;
            }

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

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
