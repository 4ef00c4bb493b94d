package com.solderio.home.bean;

import java.util.List;

/**
 * A week of cookbook days with the week's start and end.
 */
public class CuisineList extends Entity {

    private List<Cuisine> list;//一周七天
    private String startTime;//周开始
    private String endTime;//周结束

    public List<Cuisine> getList() {
        return list;
    }

    public void setList(List<Cuisine> list) {
        this.list = list;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
