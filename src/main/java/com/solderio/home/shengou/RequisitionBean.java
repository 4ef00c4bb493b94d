/*
 * Describes one requisition field as Gson maps it from JSON: its identity, current and primitive
 * value, label, and flags for requirement, per-role visibility, layout and formatting; equality
 * also compares the Base state.
 */
package com.solderio.home.shengou;

import com.solderio.home.bean.Base;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequisitionBean extends Base {
    @SerializedName("Type")
    public Integer type;
    @SerializedName("UniqueId")
    public String uniqueId;
    @SerializedName("CusColumnId")
    public Integer cusColumnId;
    @SerializedName("Value")
    public String value;
    @SerializedName("PrimitiveValue")
    public String primitiveValue;
    @SerializedName("Text")
    public String text;
    @SerializedName("Description")
    public String description;
    /**
     * Boolean flags are boxed and are null when the key is absent, so unboxing them without a
     * check throws.
     */
    @SerializedName("IsRequired")
    public Boolean isRequired;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: a map for an object, a list for an
     * array, a Double for any number, or null.
     */
    @SerializedName("Tips")
    public Object tips;
    @SerializedName("ReadOnly")
    public Boolean readOnly;
    @SerializedName("ForUser")
    public Boolean forUser;
    @SerializedName("ForOperator")
    public Boolean forOperator;
    @SerializedName("ForAuditor")
    public Boolean forAuditor;
    @SerializedName("SingleLineTaken")
    public Boolean singleLineTaken;
    @SerializedName("Display")
    public Boolean display;
    @SerializedName("SubItems")
    public Object subItems;
    @SerializedName("SubItemExist")
    public Boolean subItemExist;
    @SerializedName("Html")
    public Object html;
    @SerializedName("IsDecimal")
    public Boolean isDecimal;
    @SerializedName("Format")
    public String format;
    @SerializedName("UseDefault")
    public Boolean useDefault;
    @SerializedName("AllowHtml")
    public Boolean allowHtml;
}
