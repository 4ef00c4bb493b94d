/*
 * Holds two data beans and two selection lists, each list paired with its own count. Gson maps the
 * fields to the JSON keys given, and Lombok adds accessors, equals, hashCode and toString.
 */
package com.solderio.home.contactgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ContactSelectorTeacherAndStu implements Serializable {
    @SerializedName("Staffs")
    public ContactGroupKindergarten.DataBean Staffs = new ContactGroupKindergarten.DataBean();
    @SerializedName("Students")
    public ContactGroupStuBean.DataBean Students = new ContactGroupStuBean.DataBean();
    @SerializedName("SelectorPeople")
    public List<String> selectorPeople = new ArrayList<>();
    /**
     * The count is a separate field, so nothing here keeps it equal to selectorPeople's size; the
     * Stu list and count below work the same way.
     */
    @SerializedName("SelectorPeopleNum")
    public Integer selectorPeopleNum = 0;
    @SerializedName("SelectorPeopleStu")
    public List<String> selectorPeopleStu = new ArrayList<>();
    @SerializedName("SelectorPeopleNumStu")
    public Integer selectorPeopleNumStu = 0;

}
