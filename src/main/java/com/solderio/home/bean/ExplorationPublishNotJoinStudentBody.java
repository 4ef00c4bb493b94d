package com.solderio.home.bean;

/**
 * A student not yet taking part in an exploration task.
 */
public class ExplorationPublishNotJoinStudentBody {

    private String userId;
    private String trueName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
