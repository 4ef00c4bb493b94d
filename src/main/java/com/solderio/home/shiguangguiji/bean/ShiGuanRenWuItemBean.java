/*
 * Serializable bean for one task item: id, name, link, unique key, completion and reminder flags,
 * a reminder frequency and text, a tip string and a child list of the same type, so items can nest
 * into a tree. Each field is reached only through a plain getter and setter with no checks. Type
 * starts at 1, Tips starts with preset text and ListZ starts as an empty list; every other field
 * keeps the Java default until set.
 */
package com.solderio.home.shiguangguiji.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShiGuanRenWuItemBean implements Serializable {
    /**
     * Defaults to 1 when no setter call or deserialized value replaces it; the class gives the
     * number no other meaning.
     */
    private int  Type=1;
    private String Id;
    private String Name;
    private String LinkToTask;
    private String UniqueKey;
    private boolean IsCompleted;
    private boolean IsRemindMet;
    private int RemindFrequencyToTask;
    private String RemindText;
    /**
     * Preset prompt text kept until setTips is called; setTips(null) stores null and does not
     * restore this text.
     */
    private String Tips="本学期开放申请“我的幼儿数字轨迹”的时间为：2021-7.1——2021.7.15.为了让孩子的幼儿数字轨迹更丰富，请您尽可能的多记录下孩子的日常点滴哟！";

    /**
     * Starts empty so getListZ on a fresh instance never returns null, but setListZ keeps the
     * given reference as is, so a null or caller-shared list can be stored.
     */
    private List<ShiGuanRenWuItemBean> ListZ=new ArrayList();

    public String getUniqueKey() {
        return UniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public boolean isRemindMet() {
        return IsRemindMet;
    }

    public void setRemindMet(boolean remindMet) {
        IsRemindMet = remindMet;
    }

    public int getRemindFrequencyToTask() {
        return RemindFrequencyToTask;
    }

    public void setRemindFrequencyToTask(int remindFrequencyToTask) {
        RemindFrequencyToTask = remindFrequencyToTask;
    }

    public String getRemindText() {
        return RemindText;
    }

    public void setRemindText(String remindText) {
        RemindText = remindText;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public List<ShiGuanRenWuItemBean> getListZ() {
        return ListZ;
    }

    public void setListZ(List<ShiGuanRenWuItemBean> listZ) {
        ListZ = listZ;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLinkToTask() {
        return LinkToTask;
    }

    public void setLinkToTask(String linkToTask) {
        LinkToTask = linkToTask;
    }
}
