/*
 * Header row that can expand to show ExplorationChapterTotalBody children through the library's
 * AbstractExpandableItem, paired with a difKey/difValue label.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

//标题head
public class ExplorationChapterTotalHeader  extends AbstractExpandableItem<ExplorationChapterTotalBody> implements MultiItemEntity {

    private int difKey;
    private String difValue;

    public int getDifKey() {
        return difKey;
    }

    public void setDifKey(int difKey) {
        this.difKey = difKey;
    }

    public String getDifValue() {
        return difValue;
    }

    public void setDifValue(String difValue) {
        this.difValue = difValue;
    }

    @Override
    public int getItemType() {
        // Type 0 picks the header layout, and it must differ from the body's 1.
        return 0;//说明：这里对应影响Head
    }

    @Override
    public int getLevel() {
        // Level 0 places this header at the top of the expandable hierarchy, so its body children
        // are inserted below it when it expands.
        return 0;
    }
}
