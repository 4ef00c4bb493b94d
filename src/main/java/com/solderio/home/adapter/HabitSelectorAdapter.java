/*
 * Shows each ActivityInfo as a name beside a check icon in a selection list. A selectable item
 * shows the checked icon and highlight color when selected, and the unchecked icon with black text
 * otherwise. An item that cannot be selected shows the checked icon with gray text whatever
 * isSelector returns.
 */
package com.solderio.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ActivityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitSelectorAdapter extends BaseQuickAdapter<ActivityInfo,BaseViewHolder> {

    /**
     * Only the layout-and-data constructor sets this field; the other two constructors leave it
     * null.
     */
    public List<ActivityInfo> mData;

    public HabitSelectorAdapter(int layoutResId, List<ActivityInfo> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitSelectorAdapter(List<ActivityInfo> data) {
        super(data);
    }

    public HabitSelectorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo item) {
        ImageView isSelectIv = helper.getView(R.id.is_select_iv);
        TextView nameTv = helper.getView(R.id.activity_name_tv);

        boolean isSelect = item.isSelector();
        if(item.getCanSelector()) {
            nameTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            if (isSelect) {
                nameTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.habit_selector_l_b));
                isSelectIv.setImageResource(R.drawable.notice_checkon);
            } else {
                nameTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                isSelectIv.setImageResource(R.drawable.notice_checkoff);
            }
        }else {
            nameTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            isSelectIv.setImageResource(R.drawable.notice_checkon);
        }

        helper.setText(R.id.activity_name_tv, item.getActivetyName());

    }
}
