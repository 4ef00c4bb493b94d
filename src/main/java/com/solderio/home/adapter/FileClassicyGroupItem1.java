/*
 * Second-level node (level 1, item type 1) wrapping one first-level classification entry, with
 * FileClassicyGroupItem2 leaves as children. Its isExpanded, setExpanded and getSubItems overrides
 * only delegate to AbstractExpandableItem, which holds the expansion state and children.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.FileClassifyListBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FileClassicyGroupItem1 extends AbstractExpandableItem<FileClassicyGroupItem2>
        implements MultiItemEntity {

    public FileClassifyListBeanToal.FileClassifyListBeanItem1 mFileClassifyListBeanItem1;


    public FileClassicyGroupItem1(FileClassifyListBeanToal.FileClassifyListBeanItem1 mFileClassifyListBeanItem1) {
        this.mFileClassifyListBeanItem1 = mFileClassifyListBeanItem1;
    }

    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public List<FileClassicyGroupItem2> getSubItems() {
        return super.getSubItems();
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
