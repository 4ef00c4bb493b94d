package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A student under a class in the receiver chooser.
 */
public class BabyTreasureChooseLSReceiveBody implements MultiItemEntity {

    private int id;//学生id
    private String name;
    private String imgUrl;//头像
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
