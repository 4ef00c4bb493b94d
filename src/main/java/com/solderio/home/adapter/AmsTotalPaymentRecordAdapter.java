/*
 * Binds each AmsTotalPaymentRecord to a row showing the user's name, class name, buy count,
 * payment time and platform.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.solderio.home.bean.AmsTotalPaymentRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmsTotalPaymentRecordAdapter extends BaseQuickAdapter<AmsTotalPaymentRecord, BaseViewHolder> {
    public AmsTotalPaymentRecordAdapter(List<AmsTotalPaymentRecord> data) {
        super(R.layout.item_ams_total_payment_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmsTotalPaymentRecord item) {
        helper.setText(R.id.tv_user_name,item.getTrueName());
        helper.setText(R.id.tv_class_name,item.getClassName());
        // The count is turned into a String so the CharSequence setText overload is used, not the
        // one that treats an int as a string resource id.
        helper.setText(R.id.tv_crystal_num, "" + item.getBuyNum());
        helper.setText(R.id.tv_time,item.getPayTime());
        helper.setText(R.id.tv_source,item.getPlatform());
    }
}
