/*
 * Shows a questionnaire section whose rows all use one layout with nothing bound from the item, so
 * each row displays the layout's own content.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

public class QuestionnaireDetailItem2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The only view type registered, so every item must report this type.
     */
    public final static int TYPE_LEVEL_0 = 0;

    public QuestionnaireDetailItem2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item1_item2);
    }

    /**
     * These data and delegate overrides only forward to BaseMultiItemQuickAdapter and keep its
     * behavior unchanged.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    protected void convert(BaseViewHolder helper,MultiItemEntity item) {
        // Nothing from the item is set on the row, so every row of this type looks the same
        // wherever it sits in the list.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
            }
            break;
        }
    }
}
