/*
 * Binds ActivityInfo entries to rows that each show a name and a check icon, using the
 * revise_reason_selecter_item layout. Each row's look comes from the item's can-select and
 * selected flags, and the adapter only reads them; changing the flags and refreshing the list
 * happen elsewhere.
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

public class AlertReviseReasonAdapter extends BaseQuickAdapter<ActivityInfo, BaseViewHolder> {

    /**
     * Only the two-argument constructor sets this field; with the other constructors it stays
     * null.
     */
    public List<ActivityInfo> mData;


    public AlertReviseReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AlertReviseReasonAdapter(List<ActivityInfo> data) {
        super(data);
    }

    public AlertReviseReasonAdapter(int layoutResId, List<ActivityInfo> data) {
        // Rows always use revise_reason_selecter_item, whatever layoutResId is passed.
        super(R.layout.revise_reason_selecter_item, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityInfo item) {
        ImageView is_select_iv = holder.getView(R.id.is_select_iv);
        TextView activity_name_tv = holder.getView(R.id.activity_name_tv);
        boolean isSelect = item.isSelector();
        boolean canSelect = item.getCanSelector();
        // A row that cannot be selected gets gray_999 text and the checked icon regardless of
        // isSelector. Only selectable rows switch between checkon and checkoff by their own state.
        if (canSelect) {
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            if (isSelect) {
                is_select_iv.setImageResource(R.drawable.notice_checkon);
            } else {
                is_select_iv.setImageResource(R.drawable.notice_checkoff);
            }
        } else {
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            is_select_iv.setImageResource(R.drawable.notice_checkon);
        }

        holder.setText(R.id.activity_name_tv, item.getActivetyName());
    }
}
