/*
 * Holds one table's predefined data as Gson maps it from JSON keys: table and operator identity,
 * buyer tips, and lists of RequisitionBean and SubscribesBean entries.
 */
package com.solderio.home.shengou;

import com.solderio.home.bean.Base;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PreDefinedDataBean extends Base {
    @SerializedName("TableId")
    public Integer tableId;
    @SerializedName("OperatorId")
    public Integer OperatorId = 0;
    @SerializedName("OperatorName")
    public String OperatorName = "";
    @SerializedName("TableName")
    public String tableName;
    @SerializedName("TipsForBuyer")
    public String TipsForBuyer;
    @SerializedName("IsRequisition")
    public Boolean isRequisition;
    @SerializedName("Requisition")
    public List<RequisitionBean> requisition;
    @SerializedName("Subscribes")
    public List<SubscribesBean> subscribes;
    @SerializedName("SubscribesExist")
    public Boolean subscribesExist;
}
