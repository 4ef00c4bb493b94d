/*
 * Groups sub-items under one GroupId for Gson parsing, and reuses SubItemsBean for both the
 * SubItems list and the EmptyData list.
 */
package com.solderio.home.shengou;

import com.solderio.home.bean.Base;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @描述 生构信息的生构项目数据bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubscribesBean extends Base{

    @SerializedName("GroupId")
    public String groupId;
    @SerializedName("SubItemExist")
    public Boolean subItemExist;
    @SerializedName("SubItems")
    public List<SubItemsBean> subItems;
    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("EmptyData")
    public List<SubItemsBean> emptyData;

}
