/*
 * Holds one user entry in the SubGroupsBean lists, with id, name, avatar fields and selection
 * flags bound to JSON keys.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserListBean implements Serializable {
    @SerializedName("Id")
    public Integer id;
    @SerializedName("Name")
    public String name;
    /**
     * Both avatar strings start empty instead of null, while id, dutyId and ParentId are boxed
     * Integers that stay null when unset.
     */
    @SerializedName("Avatar")
    public String avatar = "";
    @SerializedName("DutyId")
    public Integer dutyId;
    @SerializedName("IsSelected")
    public boolean isSelected = false;
    @SerializedName("IsHasSelector")
    public boolean isHasSelector = false;
    @SerializedName("ParentId")
    public Integer ParentId;
    @SerializedName("AvatarImg")
    public String avatarImg = "";
}
