/*
 * Holds one sub-item of a project entry as Gson parses it. Each field is bound to a capitalised
 * JSON key through @SerializedName. Lombok's @Data adds accessors, equals, hashCode and toString,
 * and callSuper makes equality also compare the fields inherited from Base. Boxed types mean that
 * a key missing from the JSON leaves its field null rather than false or zero.
 */
package com.solderio.home.shengou;

import com.solderio.home.bean.Base;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @描述 生构信息的生构项目子数据bean
 */
@SuppressWarnings("ALL")
@Data
@EqualsAndHashCode(callSuper = true)
public class SubItemsBean extends Base {

    @SerializedName("GroupId")
    public String groupId;
    @SerializedName("RelatedValue")
    public String relatedValue;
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
    @SerializedName("IsRequired")
    public Boolean isRequired;
    @SerializedName("Tips")
    public String tips;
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
    /**
     * Declared as Object, so Gson fills it with a generic structure such as a map, list, string or
     * Double, and callers must check its runtime type before use.
     */
    @SerializedName("SubItems")
    public Object subItems;
    @SerializedName("SubItemExist")
    public Boolean subItemExist;
    /**
     * Also untyped, so the same runtime type check applies here.
     */
    @SerializedName("Html")
    public Object html;
    @SerializedName("IsDecimal")
    public Boolean isDecimal;
    @SerializedName("AllowHtml")
    public Boolean allowHtml;
    /**
     * The JSON key comes from the annotation, so this capitalised Java name only changes the names
     * of the generated accessors.
     */
    @SerializedName("IsAuditor")
    public Boolean IsAuditor;

    /**
     * List< OptionsBean>就是单选组
     */
    @SerializedName("Options")
    public List<OptionsBean> options;

    /**
     * One choice within the Options list, where isSelected marks the chosen entry.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class OptionsBean extends Base{

        @SerializedName("Value")
        public String value;
        @SerializedName("Text")
        public String text;
        @SerializedName("IsSelected")
        public Boolean isSelected;
        @SerializedName("ExtraData")
        public Object extraData;

    }

}
