/*
 * Identifies one user in attendance lists by UserId, UserName and ImageUrl; the id defaults to 0
 * and the strings to null until set.
 */
package com.solderio.home.bean;

public class AttendanceUser {

    private int UserId;
    private String UserName;
    private String ImageUrl;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
