package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
import java.util.Map;

/**
 * The rows under a chapter key in the exploration totals.
 */
public class ExplorationChapterTotalDetailsBody implements MultiItemEntity {

    private List<Map<String,Object>> list;

    public List<Map<String,Object>> getList() {
        return list;
    }

    public void setList(List<Map<String,Object>> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
