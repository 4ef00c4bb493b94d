/*
 * Models a subgroup inside a GroupsBean, carrying its users in userList and a second list of the
 * same type, oldUserList; both lists start empty rather than null.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SubGroupsBean implements Serializable {
    @SerializedName("GroupId")
    public Integer groupId;
    @SerializedName("GroupName")
    public String groupName;
    @SerializedName("UserList")
    public List<UserListBean> userList = new ArrayList<>();
    @SerializedName("OldUserList")
    public List<UserListBean> oldUserList = new ArrayList<>();
    /**
     * memberCount has no default, so it stays null until set, and nothing here ties it to
     * userList's size.
     */
    @SerializedName("MemberCount")
    public Integer memberCount;
    @SerializedName("IsSelected")
    public boolean isSelected = false;
    @SerializedName("IsHasSelector")
    public boolean isHasSelector = false;
    /**
     * Despite the capitalized field name, Lombok still generates getParentId and setParentId.
     */
    @SerializedName("ParentId")
    public Integer ParentId;
    @SerializedName("Id")
    public Integer id;
    @SerializedName("Name")
    public String name;
}
