/*
 * Binds a flat list of MultiItemEntity rows to RecyclerView rows, picking a layout and a binding
 * branch from each row's item type. The constructor registers one layout per supported type and
 * keeps the list it was given. getItemViewType and getItemCount read that same list, and convert
 * casts each item to the class matching the holder's type and fills the views. Expandable rows
 * (CustomTableItem0, 1 and 2 over CustomTableItem3, which is itself over CustomTableItem4) come
 * from the library's AbstractExpandableItem. Option and submit views register child clicks, so
 * taps reach whatever child-click listener the owner sets.
 */
package com.solderio.home.customtable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomTableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These constants serve as view types for the adapter and as the values the item classes
     * return from getLevel.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    public static final int TYPE_LEVEL_5 = 5;
    public static final int TYPE_LEVEL_6 = 6;

    public static final int TYPE_LEVEL_7 = 7;
    public static final int TYPE_LEVEL_8 = 8;
    public static final int TYPE_LEVEL_10 = 10;
    public static final int TYPE_LEVEL_11 = 11;

    /**
     * Row source for the view-type and count overrides; the constructor replaces this initial
     * empty list with the caller's list.
     */
    private List<MultiItemEntity> resZero=new ArrayList<>();

    /**
     * Only the types registered here (0, 1, 2, 3, 4, 7, 10, 11) have a layout to inflate.
     */
    public CustomTableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.custom_table_item0);
        addItemType(TYPE_LEVEL_1, R.layout.custom_table_item1);
        addItemType(TYPE_LEVEL_2, R.layout.custom_table_item2);

        addItemType(TYPE_LEVEL_3, R.layout.custom_table_item3);
        addItemType(TYPE_LEVEL_4, R.layout.custom_table_item4);

        addItemType(TYPE_LEVEL_7, R.layout.custom_table_item7);

        addItemType(TYPE_LEVEL_10, R.layout.custom_table_item10);
        addItemType(TYPE_LEVEL_11, R.layout.custom_table_item11);

        // Keeps the caller's list reference, so rows the caller adds or removes in that list
        // change the count and types reported below.
        resZero = data;
    }

    /**
     * Reads the type straight from the stored row at this index, with no offset for header or
     * footer rows.
     */
    @Override
    public int getItemViewType(int position) {
        return resZero.get(position).getItemType();

    }

    /**
     * The count is exactly the number of stored rows.
     */
    @Override
    public int getItemCount() {
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Each case casts to the class whose getItemType returns that constant, so a row's class and
     * its reported type must agree or the cast fails.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                CustomTableItem0 item0 = (CustomTableItem0) item;
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean mListBean = item0.mListBean;
                // The title is first set to the bare item name and then rewritten below once the
                // target is checked.
                holder.setText(R.id.t_item0_title, "" + mListBean.getItemName());
                holder.setText(R.id.t_item0_index, "" + item0.mPostion);
                String target1 = "" + mListBean.getTarget();
                // Concatenating with "" turns a null target into the text "null", so both the null
                // and the empty case fall back to the bare name. For example, name A with target 3
                // shows A(3), and a null target shows just A.
                if (target1.equals("") || target1.equals("null")) {
                    holder.setText(R.id.t_item0_title, "" + mListBean.getItemName());
                } else {
                    holder.setText(R.id.t_item0_title, mListBean.getItemName() + "(" + mListBean.getTarget() + ")");
                }
                break;
            case TYPE_LEVEL_1:
                CustomTableItem1 item1 = (CustomTableItem1) item;
                // Same title rule as level 0, but filling the item_title_tv and item_index_tv
                // views of the level-1 layout.
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mListBean1 = item1.mListBean;
                holder.setText(R.id.item_title_tv, "" + mListBean1.getItemName());
                holder.setText(R.id.item_index_tv, "" + item1.mPostion);
                String target2 = "" + mListBean1.getTarget();
                if (target2.equals("") || target2.equals("null")) {
                    holder.setText(R.id.item_title_tv, "" + mListBean1.getItemName());
                } else {
                    holder.setText(R.id.item_title_tv, mListBean1.getItemName() + "(" + mListBean1.getTarget() + ")");
                }
                break;
            case TYPE_LEVEL_2:
                CustomTableItem2 item2 = (CustomTableItem2) item;
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean2 = item2.mBean;
                holder.setText(R.id.item_index_tv, "" + item2.mPostion);
                // The second title view is always hidden for level-2 rows, and only the main title
                // gets the name and target text.
                holder.setVisible(R.id.item_title2_tv, false);
                String target3 = "" + mBean2.getTarget();
                if (target3.equals("") || target3.equals("null")) {
                    holder.setText(R.id.item_title_tv, "" + mBean2.getItemName());
                } else {
                    holder.setText(R.id.item_title_tv, mBean2.getItemName() + "(" + mBean2.getTarget() + ")");
                }
                break;
            case TYPE_LEVEL_3:
                CustomTableItem3 item3 = (CustomTableItem3) item;
                GetBabyEvaluationByBidBean.DataBean.LevelListBean mBean3 = item3.mBean;
                holder.setText(R.id.item_title_tv, "" + mBean3.getLevelName());
                // The level name goes into both the header title and the option text, and the
                // visibility check below decides which of the two is shown.
                holder.setText(R.id.item_option_tv, "" + mBean3.getLevelName());

                LinearLayout ll_biaoti = holder.getView(R.id.biaoti_ll);
                LinearLayout item_option_ll = holder.getView(R.id.item_option_ll);
                // A level with sub items shows the biaoti_ll header and hides its own option row.
                // A level with no sub items, or a null list, shows the option row so it can be
                // picked directly.
                if (item3.getSubItems() != null && item3.getSubItems().size() > 0) {
                    ll_biaoti.setVisibility(View.VISIBLE);
                    item_option_ll.setVisibility(View.GONE);
                } else {
                    ll_biaoti.setVisibility(View.GONE);
                    item_option_ll.setVisibility(View.VISIBLE);
                }

                // Both radio drawables are loaded from resources for every bind: danxuan_a marks a
                // checked row and danxuan_b an unchecked one.
                Drawable drawable_a = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
                Drawable drawable_b = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);
                // setCompoundDrawables draws each drawable at its current bounds, so without these
                // calls the icons would be drawn at zero size.
                drawable_b.setBounds(0, 0, drawable_b.getMinimumWidth(), drawable_b.getMinimumHeight());//设置边界
                drawable_a.setBounds(0, 0, drawable_a.getMinimumWidth(), drawable_a.getMinimumHeight());//设置边界
                Debug.e("item4", "" + item3.mBean.isChecked());
                TextView item_option_tv = holder.getView(R.id.item_option_tv);
                // The checked value is compared as text. If it prints as neither true nor false,
                // for example a null Boolean, neither branch runs and the icon is left as it was.
                if ("true".equals("" + mBean3.isChecked())) {
                    item_option_tv.setCompoundDrawables(drawable_b, null, null, null);
                } else if ("false".equals("" + mBean3.isChecked())) {
                    item_option_tv.setCompoundDrawables(drawable_a, null, null, null);
                }

                // Taps on the option row go to the child-click listener, which must find the bean
                // and flip its checked state itself, since nothing here changes it.
                holder.addOnClickListener(R.id.item_option_ll);
                break;
            case TYPE_LEVEL_4:
                CustomTableItem4 item4 = (CustomTableItem4) item;
                // Option rows under a level use the same drawables, bounds and checked-text test
                // as the leaf case of level 3.
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean4 = item4.mBean;
                holder.setText(R.id.item_option_tv, "" + mBean4.getLevelName());
                Drawable drawable_a4 = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
                Drawable drawable_b4 = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);
                drawable_b4.setBounds(0, 0, drawable_b4.getMinimumWidth(), drawable_b4.getMinimumHeight());//设置边界
                drawable_a4.setBounds(0, 0, drawable_a4.getMinimumWidth(), drawable_a4.getMinimumHeight());//设置边界
                Debug.e("item4", "" + item4.mBean.isChecked());
                TextView item_option_tv4 = holder.getView(R.id.item_option_tv);
                if ("true".equals("" + mBean4.isChecked())) {
                    item_option_tv4.setCompoundDrawables(drawable_b4, null, null, null);
                } else if ("false".equals("" + mBean4.isChecked())) {
                    item_option_tv4.setCompoundDrawables(drawable_a4, null, null, null);
                }
                holder.addOnClickListener(R.id.item_option_ll);
                break;
            case TYPE_LEVEL_7:
                CustomTableItem7 item7 = (CustomTableItem7) item;
                CustomListBean.DataBean mDataBean7 = item7.mDataBean;
                // The selection flag is read from the row wrapper, not from the bean's own
                // isSelecter field.
                boolean isSelecter7 = item7.isSelecter;
                RelativeLayout rl_selected7 = holder.getView(R.id.rl_selected);
                TextView item_title_no_tv = holder.getView(R.id.item_title_no_tv);
                // Both name views get the same text, so switching between selected and unselected
                // only changes visibility.
                item_title_no_tv.setText("" + mDataBean7.getName());
                holder.setText(R.id.item_title_yes_tv, "" + mDataBean7.getName());
                // A selected row shows the rl_selected block and hides the plain title, and an
                // unselected row does the reverse.
                if (isSelecter7) {
                    rl_selected7.setVisibility(View.VISIBLE);
                    item_title_no_tv.setVisibility(View.GONE);
                } else {
                    rl_selected7.setVisibility(View.GONE);
                    item_title_no_tv.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_LEVEL_10:
                CustomTableItem10 item10 = (CustomTableItem10) item;
                boolean isShow = item10.isShow;
                TextView submission_tv = holder.getView(R.id.submission_tv);
                // The submission button is shown or hidden from the flag the row was built with.
                if (isShow) {
                    submission_tv.setVisibility(View.VISIBLE);
                } else {
                    submission_tv.setVisibility(View.GONE);
                }
                // The click listener is registered even while the button is hidden, but a view set
                // to GONE takes no taps.
                holder.addOnClickListener(R.id.submission_tv);
                break;
            // Placeholder rows have no data to bind.
            case TYPE_LEVEL_11:
                //无数据
                break;
        }
    }
}
