package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
import java.util.Map;

/**
 * Cards and records of one key experience.
 */
public class KernelExperienceBody implements MultiItemEntity {

    private List<Map<String,Object>> cardList;
    private List<Map<String,Object>> recordList;

    public List<Map<String,Object>> getCardList() {
        return cardList;
    }

    public void setCardList(List<Map<String,Object>> cardList) {
        this.cardList = cardList;
    }

    public List<Map<String,Object>> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Map<String,Object>> recordList) {
        this.recordList = recordList;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
