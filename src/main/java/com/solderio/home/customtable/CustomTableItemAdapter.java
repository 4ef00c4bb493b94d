/*
 * Binds a flat list of MultiItemEntity rows for a RecyclerView and draws two kinds of row: a title
 * row from a CustomTableItem3 and a selectable option row from a CustomTableItem4. The constructor
 * gives the list to the base multi-item adapter and pairs type 3 and type 4 with their layouts.
 * The base adapter then calls convert for each visible row. Option rows show a checked or
 * unchecked icon from the option's checked flag, and they report taps on their container through
 * the adapter's child-click listener. The evaluation item passed to the constructor is only
 * stored, and the level list is only stored and handed back by getLevelList.
 */
package com.solderio.home.customtable;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

public class CustomTableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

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
     * Of the nine level constants, only 3 and 4 are paired with a layout in the constructor.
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
     * TODO 数据实体 成长评价表子项子项子项
     */
    public GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean;

    /**
     * TODO 等级列表
     */
    public List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mlevelList;

    /**
     * TODO 构造器：初始化数据、注册视图
     *
     * @param data 数据源
     */
    public CustomTableItemAdapter(List<MultiItemEntity> data,
                                  GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean,
                                  List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mlevelList) {
        // The base adapter keeps this list and reads each row's type from its entity.
        super(data);
        // A row is drawn with a layout only if its entity's getItemType returns a type registered
        // here.
        addItemType(TYPE_LEVEL_3, R.layout.custom_table_item3);
        addItemType(TYPE_LEVEL_4, R.layout.custom_table_item4);

        this.mBean = mBean;
        // This keeps the list passed to the constructor.
        this.mData = data;
        this.mlevelList = mlevelList;
    }

    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter accounts for headers and the empty view, then takes the view type from
        // the entity. convert then casts by this type, so the type an entity reports must match
        // its class.
        return super.getItemViewType(position);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    /**
     * 获取等级列表
     *
     * @return 等级列表
     */
    public List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelList() {
        // Returns the same list object the constructor received, not a copy.
        return mlevelList;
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
        // This is the type the base adapter took from the entity, so it chooses both the layout
        // and the cast below.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_3:
                final CustomTableItem3 customTableItem = (CustomTableItem3) item;
                // The empty-string prefix turns a null level name into the text "null" instead of
                // throwing.
                helper.setText(R.id.item_title_tv, "" + customTableItem.mBean.getLevelName());
                break;
            case TYPE_LEVEL_4:


                final CustomTableItem4 customTableItem2 = (CustomTableItem4) item;
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean = customTableItem2.mBean;


                helper.setText(R.id.item_option_tv, "" + mBean.getLevelName());

                // danxuan_b is the unchecked icon and danxuan_a is the checked one, as the branch
                // below picks them.
                Drawable drawableBefore = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
                Drawable drawableAfter = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);

                // setCompoundDrawables draws with the bounds a drawable already has, so each icon
                // is first sized to its minimum width and height; with empty bounds it would not
                // show.
                drawableAfter.setBounds(0, 0, drawableAfter.getMinimumWidth(), drawableAfter.getMinimumHeight());
                drawableBefore.setBounds(0, 0, drawableBefore.getMinimumWidth(), drawableBefore.getMinimumHeight());

                TextView textView = ((TextView) helper.getView(R.id.item_option_tv));
                // isChecked returns a primitive boolean, so the string is always "true" or "false"
                // and exactly one branch sets the left icon, which keeps a recycled row from
                // showing the previous row's icon.
                if ("true".equals("" + mBean.isChecked())) {
                    textView.setCompoundDrawables(drawableAfter, null, null, null);
                } else if ("false".equals("" + mBean.isChecked())) {
                    textView.setCompoundDrawables(drawableBefore, null, null, null);
                }


                LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.item_option_ll);
                // Registers the container so that a tap on it is reported to the adapter's
                // item-child click listener with this row's position.
                helper.addOnClickListener(R.id.item_option_ll);


                break;
        }
    }
}
