/*
 * Child row for a multi-type list from the chad adapter library, holding a mode name and a list of
 * string maps as its items.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/*
 * 说明：body
 * */
public class ExplorationChapterTotalBody implements MultiItemEntity {
    private String modeName;
    private List<Map<String,String>> modeItem;

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public List<Map<String, String>> getModeItem() {
        return modeItem;
    }

    public void setModeItem(List<Map<String, String>> modeItem) {
        this.modeItem = modeItem;
    }

    @Override
    public int getItemType() {
        // Type 1 picks the body layout, and the header's 0 picks the header layout, so the two
        // values must stay different.
        return 1;//说明：这里对应影响body
    }
}
