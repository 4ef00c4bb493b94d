/*
 * Renders a detail list in five row types: a title row, and four kinds of content row that share
 * one layout and differ only in which of its four child containers is shown. convert casts each
 * entity to the class that matches its view type and fills that container. The editable row writes
 * accepted input back into its SubItemsBean and reports it through OnEditTextChangedListener,
 * which must be set with setOnEditTextChangedListener before any such row is edited. The
 * two-button row only registers child clicks, so nothing in this class changes a value when those
 * buttons are tapped.
 */
package com.solderio.home.shengou;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

public class ShenGouMXAdapter extends
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what each entity's getItemType returns, because the base adapter
     * picks both the layout and the convert branch by that number.
     */
    public static final int TYPE_LEVEL_0 = 0;//头
    public static final int TYPE_LEVEL_1 = 1;//两个内容 key1:value1，key2:value2，一个分段
    public static final int TYPE_LEVEL_2 = 2;//一个内容 key:value 一个分段
    public static final int TYPE_LEVEL_3 = 3;//输入框样式 key:【value】
    public static final int TYPE_LEVEL_4 = 4;//下边有一个button的样式


    /**
     * These overrides only delegate to the base adapter and add no behaviour of their own.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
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
     * Type 0 has its own title layout, while types 1 to 4 share one content layout that holds
     * containers for all four row styles, so each convert branch shows its own container and hides
     * the other three.
     */
    public ShenGouMXAdapter(List<MultiItemEntity> data) {
        super(data);


        addItemType(TYPE_LEVEL_0, R.layout.shengou_item_type_title);
        addItemType(TYPE_LEVEL_1, R.layout.shengou_item_type_content);
        addItemType(TYPE_LEVEL_2, R.layout.shengou_item_type_content);
        addItemType(TYPE_LEVEL_3, R.layout.shengou_item_type_content);
        addItemType(TYPE_LEVEL_4, R.layout.shengou_item_type_content);


    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // Each branch casts the item to the class tied to its view type, so an entity whose class
        // does not match its type fails with ClassCastException here.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ShenGouItemTitle mShenGouItemTitle = (ShenGouItemTitle) item;
                // Appending "" turns any value into text for setText, and a null becomes the
                // literal text "null" rather than an error.
                holder.setText(R.id.shengou_item_tv, mShenGouItemTitle.mSubItemsBean.relatedValue + "");
                break;
            case TYPE_LEVEL_1:
                final ShenGouContentHas2Item mShenGouContentHas2Item = (ShenGouContentHas2Item) item;
                holder.setVisible(R.id.ll_2_son, true);
                holder.setVisible(R.id.ll_1_son, false);
                holder.setVisible(R.id.ll_1_son_has_et, false);
                holder.setVisible(R.id.ll_2_son_button, false);
                holder.setText(R.id.tv_1_key, mShenGouContentHas2Item.mSubItemsBean1.text + ":");
                holder.setText(R.id.tv_1_value, mShenGouContentHas2Item.mSubItemsBean1.value + "");
                holder.setText(R.id.tv_2_key, mShenGouContentHas2Item.mSubItemsBean2.text + ":");
                holder.setText(R.id.tv_2_value, mShenGouContentHas2Item.mSubItemsBean2.value + "");
                break;
            case TYPE_LEVEL_2:
                final ShenGouContentHas1Item mShenGouContentHas1Item = (ShenGouContentHas1Item) item;
                holder.setText(R.id.tv_3_key, mShenGouContentHas1Item.mSubItemsBean1.text + ":");
                holder.setText(R.id.tv_3_value, mShenGouContentHas1Item.mSubItemsBean1.value + "");
                holder.setVisible(R.id.ll_2_son, false);
                holder.setVisible(R.id.ll_1_son, true);
                holder.setVisible(R.id.ll_1_son_has_et, false);
                holder.setVisible(R.id.ll_2_son_button, false);
                break;
            case TYPE_LEVEL_3:
                final ShenGouContentHas1ItemCanEdit mShenGouContentHas1ItemCanEdit = (ShenGouContentHas1ItemCanEdit) item;
                holder.setText(R.id.tv_4_key, mShenGouContentHas1ItemCanEdit.mSubItemsBean1.text + ":");
                holder.setVisible(R.id.ll_2_son, false);
                holder.setVisible(R.id.ll_1_son, false);
                holder.setVisible(R.id.ll_1_son_has_et, true);
                holder.setVisible(R.id.ll_2_son_button, false);


                // A recycled holder still carries the watcher of its previous item in the tag;
                // removing it before setText keeps this item's value from being written into the
                // earlier item's bean and reported under the old row.
                final EditText mEditText = holder.getView(R.id.tv_4_value);
                if (mEditText.getTag() instanceof TextWatcher) {
                    mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
                }
                // The new watcher is attached only after the text is set, so binding a row never
                // triggers the listener.
                mEditText.setText(mShenGouContentHas1ItemCanEdit.mSubItemsBean1.value + "");

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Text of exactly "0" only shows the tip and keeps the old stored value;
                        // any other text, including an empty field, hides the tip, is stored and
                        // reported. For example, typing 5 then 0 stores "5" and then "50", and
                        // deleting the 5 to leave "0" keeps "50".
                        if(s.toString().equals("0")){
                            holder.setVisible(R.id.tv_4_tip, true);
                        }else{
                            holder.setVisible(R.id.tv_4_tip, false);


                            mShenGouContentHas1ItemCanEdit.mSubItemsBean1.value = s.toString();
                            // The position is the holder's adapter position at edit time, not at
                            // bind time, and the listener field is used without a null check.
                            mOnEditTextChangedListener.changedText(mShenGouContentHas1ItemCanEdit.mSubItemsBean1, holder.getAdapterPosition());
                        }


                    }
                };
                mEditText.addTextChangedListener(textWatcher);
                // Kept in the tag so that the next bind of this EditText can detach it first.
                mEditText.setTag(textWatcher);
                break;
            case TYPE_LEVEL_4:
                final ShenGouContentHas1Item2Button mShenGouContentHas1Item2Button = (ShenGouContentHas1Item2Button) item;

                holder.setVisible(R.id.ll_2_son, false);
                holder.setVisible(R.id.ll_1_son, false);
                holder.setVisible(R.id.ll_1_son_has_et, false);
                holder.setVisible(R.id.ll_2_son_button, true);

                // These register the two buttons with the base adapter's item-child click
                // handling; no value is changed here when they are tapped.
                holder.addOnClickListener(R.id.tv_5_no);
                holder.addOnClickListener(R.id.tv_5_yes);
                // Rows that are not for an auditor show only their text, and auditor rows show the
                // two option buttons instead.
                if (!mShenGouContentHas1Item2Button.mSubItemsBean1.IsAuditor) {
                    holder.setVisible(R.id.tv_5_key, true);
                    holder.setVisible(R.id.tv_5_no, false);
                    holder.setVisible(R.id.tv_5_yes, false);
                    holder.setText(R.id.tv_5_key, mShenGouContentHas1Item2Button.mSubItemsBean1.text + "");
                } else {

                    holder.setVisible(R.id.tv_5_key, false);
                    holder.setVisible(R.id.tv_5_no, true);
                    holder.setVisible(R.id.tv_5_yes, true);


                    // options must hold at least two entries: entry 0 labels the yes button and
                    // entry 1 labels the no button.
                    List<SubItemsBean.OptionsBean> mlist = mShenGouContentHas1Item2Button.mSubItemsBean1.options;
                    holder.setText(R.id.tv_5_no, mlist.get(1).text + "");
                    holder.setText(R.id.tv_5_yes, mlist.get(0).text + "");

                    TextView tv_5_no = holder.getView(R.id.tv_5_no);
                    TextView tv_5_yes = holder.getView(R.id.tv_5_yes);


                    // value is compared with option 0's value, so value must be non-null. A match
                    // highlights yes and greys no, and any other value highlights no.
                    if (mShenGouContentHas1Item2Button.mSubItemsBean1.value.equals(mlist.get(0).value)) {//同意
                        tv_5_no.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_et_bg));
                        tv_5_no.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_898));

                        tv_5_yes.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_yes));
                        tv_5_yes.setTextColor(AppContext.appContext.getResources().getColor(R.color.shengou_item_yes));

                    } else {//不同意
                        tv_5_yes.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_et_bg));
                        tv_5_yes.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_898));

                        tv_5_no.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_yes));
                        tv_5_no.setTextColor(AppContext.appContext.getResources().getColor(R.color.shengou_item_yes));

                    }


                }


                break;
        }
    }


    /**
     * Set through setOnEditTextChangedListener and called from the editable row's watcher on every
     * accepted edit.
     */
    public OnEditTextChangedListener mOnEditTextChangedListener;

    public interface OnEditTextChangedListener {
        void changedText(SubItemsBean mSubItemsBean, int position);
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener mOnEditTextChangedListener) {
        this.mOnEditTextChangedListener = mOnEditTextChangedListener;
    }

}
