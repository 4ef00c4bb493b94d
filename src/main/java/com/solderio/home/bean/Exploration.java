package com.solderio.home.bean;

import java.io.Serializable;

/**
 * An exploration task of a class and how far it is done.
 */
public class Exploration implements Serializable {

    private String taskId;
    private String charterName;//章节
    private int classId;
    private String className;
    private String doneDate;
    private int doneStatus;
    private int doneNum;
    private int allNum;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCharterName() {
        return charterName;
    }

    public void setCharterName(String charterName) {
        this.charterName = charterName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public void setDoneStatus(int doneStatus) {
        this.doneStatus = doneStatus;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }
}
