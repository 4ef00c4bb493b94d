/*
 * Renders selectable activity entries for BaseQuickAdapter, each row with its name and a check
 * icon. convert styles a row from two flags on ActivityInfo. An entry that cannot be selected is
 * grayed out with the checked icon. A selectable entry is black, with its background and icon
 * following its selected state.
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

public class ColletionAdapter extends BaseQuickAdapter<ActivityInfo, BaseViewHolder> {
    public List<ActivityInfo> mData;

    /**
     * Inflates activity_selecter_item1 whatever layoutResId is passed, and it is the only
     * constructor that fills mData.
     */
    public ColletionAdapter(int layoutResId, List<ActivityInfo> data) {
        super(R.layout.activity_selecter_item1, data);
        mData = data;
    }

    public ColletionAdapter(List<ActivityInfo> data) {
        super(data);
    }

    public ColletionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo item) {
        final ImageView is_select_iv = helper.getView(R.id.is_select_iv);
        final TextView activity_name_tv = helper.getView(R.id.activity_name_tv);

        boolean isSelector = item.isSelector();
        if (item.getCanSelector()) {
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            if (isSelector) {
                activity_name_tv.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                is_select_iv.setImageResource(R.drawable.notice_checkon);
            } else {
                activity_name_tv.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.white));
                is_select_iv.setImageResource(R.drawable.notice_checkoff);
            }
        } else {
            // The background colour is not set on this path, so a recycled row keeps whatever an
            // earlier binding gave it.
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            is_select_iv.setImageResource(R.drawable.notice_checkon);
        }

        helper.setText(R.id.activity_name_tv, item.getActivetyName());
    }
}
