/*
 * Gson-mapped event carrying a module id, a delete id and two refresh flags, all with fixed
 * defaults; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.solderio.home.bean.event;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventBabyAtNursery {
    @SerializedName("EventModluId")
    public int EventModluId = 1;
    @SerializedName("EventDeleteId")
    public int EventDeleteId = 0;


    //刷新分享可见人汇总
    @SerializedName("UpdataShareSelectedViewers")
    public boolean updataShareSelectedViewers = false;
    //刷新兴趣考勤


    @SerializedName("UpdataTeaHabitQianDao")
    public boolean updataTeaHabitQianDao = false;

}
