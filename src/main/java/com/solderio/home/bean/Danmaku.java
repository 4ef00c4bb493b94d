package com.solderio.home.bean;

/**
 * A post shown as a floating comment on the home page.
 */
public class Danmaku {

    private int postsId;
    private String tittle;
    private String message;

    public int getPostsId() {
        return postsId;
    }

    public void setPostsId(int postsId) {
        this.postsId = postsId;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
