/*
 * Describes a top-level group whose subGroups list holds SubGroupsBean entries; the list starts
 * empty rather than null, and the fields use Gson's JSON key names.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class GroupsBean implements Serializable {
    @SerializedName("GroupName")
    public String groupName;
    @SerializedName("Type")
    public Integer type;
    @SerializedName("SubGroups")
    public List<SubGroupsBean> subGroups = new ArrayList<>();
    @SerializedName("MemberCount")
    public Integer memberCount;
    /**
     * Lombok names the accessors for these boolean fields isSelected() and setSelected(), and
     * isHasSelector() and setHasSelector().
     */
    @SerializedName("IsSelected")
    public boolean isSelected = false;
    @SerializedName("IsHasSelector")
    public boolean isHasSelector = false;
}
