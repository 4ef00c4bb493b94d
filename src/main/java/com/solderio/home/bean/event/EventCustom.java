/*
 * Mutable event sent on greenrobot's default EventBus, holding a module id, a numeric id and four
 * refresh flags that all start false. Setters that return this can be chained, as in new
 * EventCustom().setModluId(2).setUpdataTimeTasks(true).eventPost(). The void setters
 * (setUpdataAssestList, setUpdataAssestCar, setUpdataAssestTime, setId) must be called as separate
 * statements before eventPost.
 */
package com.solderio.home.bean.event;

import org.greenrobot.eventbus.EventBus;

public class EventCustom {

    private int EventModluId = 1;
    private int Id = 0;
    public boolean isUpdataAssestList() {
        return updataAssestList;
    }

    /**
     * Sets the flag and the id together, so it overwrites any id given earlier through setId.
     */
    public void setUpdataAssestList(boolean updataAssestList,int id) {
        this.updataAssestList = updataAssestList;
        this.Id = id;

    }

    private boolean updataAssestList = false;

    public boolean isUpdataTimeTasks() {
        return updataTimeTasks;
    }

    public EventCustom setUpdataTimeTasks(boolean updataTimeTasks) {
        this.updataTimeTasks = updataTimeTasks;
        return this;
    }

    private boolean updataTimeTasks = false;


    private boolean updataMyAssest = false;


    public boolean isUpdataAssestCar() {
        return updataAssestCar;
    }

    public void setUpdataAssestCar(boolean updataAssestCar) {
        this.updataAssestCar = updataAssestCar;
    }

    private boolean updataAssestCar = false;


    public boolean isUpdataAssestTime() {
        return updataAssestTime;
    }

    public void setUpdataAssestTime(boolean updataAssestTime) {
        this.updataAssestTime = updataAssestTime;
    }

    private boolean updataAssestTime = false;


    public boolean isUpdataMyAssest() {
        return updataMyAssest;
    }

    public EventCustom setUpdataMyAssest(boolean updataMyAssest) {
        this.updataMyAssest = updataMyAssest;
        return this;
    }

    public int getEventModluId() {
        return EventModluId;
    }

    public EventCustom setModluId(int modluId) {
        this.EventModluId = modluId;
        return this;
    }

    public EventCustom() {

    }

    /**
     * Returns this same instance rather than a new object, so it only serves as the start of a
     * chain.
     */
    public EventCustom Builder() {
        return this;
    }

    /**
     * Posts this event on the default EventBus.
     * @return this event
     */
    public EventCustom eventPost() {
        // Subscribers receive this exact instance, so field changes made after posting are visible
        // to any subscriber that keeps a reference to it.
        EventBus.getDefault().post(this);
        return this;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }
}
