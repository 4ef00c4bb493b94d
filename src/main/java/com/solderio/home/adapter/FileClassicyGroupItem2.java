/*
 * Leaf row of item type 2 wrapping one second-level classification entry. It implements only
 * MultiItemEntity, so it has no children to expand.
 */
package com.solderio.home.adapter;

import com.solderio.home.bean.FileClassifyListBeanToal;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 没有下一级，所以没实现AbstractExpandableItem
 */

public class FileClassicyGroupItem2 implements MultiItemEntity {
    public FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 mFileClassifyListBeanItem2;


    public FileClassicyGroupItem2(FileClassifyListBeanToal.FileClassifyListBeanItem1.FileClassifyListBeanItem2 fileClassifyListBeanItem2) {
        this.mFileClassifyListBeanItem2 = fileClassifyListBeanItem2;
    }


    @Override
    public int getItemType() {
        return 2;
    }
}
