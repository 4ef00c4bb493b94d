package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
import java.util.Map;

/**
 * The children of a class in the sign-in record details.
 */
public class SignRecordDetailsBody implements MultiItemEntity {

    private String conetnt;//文字说明
    private List<Map<String,String>> list;

    public String getConetnt() {
        return conetnt;
    }

    public void setConetnt(String conetnt) {
        this.conetnt = conetnt;
    }

    public List<Map<String,String>> getList() {
        return list;
    }

    public void setList(List<Map<String,String>> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
