package com.solderio.home.bean;

import java.util.List;

/**
 * One page of work reminders, cached under cacheKey, with the server message of the call.
 */
public class WorkRemidList extends Entity {

    private List<WorkRemind> list;
    private String message;//服务器提示

    public List<WorkRemind> getList() {
        return list;
    }

    public void setList(List<WorkRemind> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
