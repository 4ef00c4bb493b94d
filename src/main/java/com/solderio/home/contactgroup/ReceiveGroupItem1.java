package com.solderio.home.contactgroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of the receiver picker (ChooseStudentReceiveAdapter.TYPE_DATA): one child with picture,
 * and whether it is chosen. The id getter returns an int, so callers compare ids by value with ==.
 */
public class ReceiveGroupItem1 implements MultiItemEntity {

    private Integer id;
    private String name;
    private String imgUrl;
    private boolean checked;

    public int getId() {
        return id == null ? 0 : id;
    }

    public void setId(Integer id) {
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
        return ChooseStudentReceiveAdapter.TYPE_DATA;
    }
}
