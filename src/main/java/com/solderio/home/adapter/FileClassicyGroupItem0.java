/*
 * Top-level node (level 0, item type 0) of an expandable file-classification tree. It wraps the
 * whole classification bean, and its children are FileClassicyGroupItem1 nodes.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.FileClassifyListBeanToal;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileClassicyGroupItem0   extends AbstractExpandableItem<FileClassicyGroupItem1>
        implements MultiItemEntity {
    public FileClassifyListBeanToal mFileClassifyListBeanToal;
    public FileClassicyGroupItem0(FileClassifyListBeanToal mFileClassifyListBeanToal) {
        this.mFileClassifyListBeanToal = mFileClassifyListBeanToal;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
