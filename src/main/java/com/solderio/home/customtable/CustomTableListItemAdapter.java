/*
 * Binds a flat list of rows for a RecyclerView, where each type-7 row is a CustomTableItem7
 * showing one list entry's name. The constructor gives the list to the base multi-item adapter and
 * pairs type 7 with its layout, and the base adapter then calls convert for each visible row. The
 * layout holds the name twice, once inside a selected container and once as plain text, and the
 * entity's selected flag decides which of the two is visible.
 */
package com.solderio.home.customtable;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

public class CustomTableListItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * TODO 一级
     */
    public static final int TYPE_LEVEL_0 = 0;

    /**
     * TODO 二级
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * TODO 三级
     */
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Only TYPE_LEVEL_7 is paired with a layout in this adapter.
     */
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    public static final int TYPE_LEVEL_5 = 5;
    public static final int TYPE_LEVEL_6 = 6;
    public static final int TYPE_LEVEL_7 = 7;
    public static final int TYPE_LEVEL_8 = 8;

    /**
     * TODO 适配器数据源
     */
    public List<MultiItemEntity> mData;


    /**
     * TODO 构造器：初始化数据、注册视图
     *
     * @param data 数据源
     */
    public CustomTableListItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Rows whose entity returns 7 from getItemType are drawn with custom_table_item7.
        addItemType(TYPE_LEVEL_7, R.layout.custom_table_item7);
        this.mData = data;
    }

    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter maps the position past headers and empty views to the current data.
        return super.getItemViewType(position);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> data) {
        super.replaceData(data);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    /**
     * TODO 返回数据源中数据项数量
     *
     * @return 数据项数量
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any other view type falls through the switch, and its row is left as inflated.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_7:
                CustomTableItem7 customTableItem5 = (CustomTableItem7) item;
                CustomListBean.DataBean mDataBean = customTableItem5.mDataBean;
                boolean selecter = customTableItem5.isSelecter;
                // Both name views are filled on every bind, so switching visibility alone moves a
                // row between its selected look and its plain look.
                final RelativeLayout relativeLayout = helper.getView(R.id.rl_selected);
                final TextView textText = helper.getView(R.id.item_title_no_tv);
                // The empty-string prefix shows a null name as "null" rather than throwing.
                textText.setText("" + mDataBean.getName());
                helper.setText(R.id.item_title_yes_tv, "" + mDataBean.getName());
                // Each branch sets both views because holders are recycled: a row that was
                // selected before must have its container hidden again.
                if (selecter) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    textText.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    textText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
