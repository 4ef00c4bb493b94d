package com.solderio.home.bean;

import java.io.Serializable;

/**
 * A picture in the picture chooser; ranking is its place among the chosen ones (-1 when not chosen).
 */
public class ImageBean implements Serializable {

    private String imageUrl;
    private boolean select;
    private int ranking;//选中顺序

    public ImageBean() {
    }

    public ImageBean(String imageUrl, boolean select, int ranking) {
        this.imageUrl = imageUrl;
        this.select = select;
        this.ranking = ranking;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
