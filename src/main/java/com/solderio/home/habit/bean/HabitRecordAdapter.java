/*
 * Fills each sign-in record row with a date formatted by TimeUtils.parseJsonDate6, the prize and
 * the remark.
 */
package com.solderio.home.habit.bean;

import com.solderio.home.R;
import com.solderio.home.tools.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitRecordAdapter extends BaseQuickAdapter<HabitRecordsBean.DataBean.ListBean, BaseViewHolder> {
    public List<HabitRecordsBean.DataBean.ListBean> mData;

    public HabitRecordAdapter(int layoutResId, List<HabitRecordsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitRecordAdapter(List<HabitRecordsBean.DataBean.ListBean> data) {
        super(data);
    }

    public HabitRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitRecordsBean.DataBean.ListBean item) {

        // SignTime is passed raw, so its format must be one this TimeUtils helper accepts.
        helper.setText(R.id.record_data_tv, TimeUtils.parseJsonDate6(item.getSignTime()));
        // Appending "" turns a null Prize or Remark into the text "null" rather than throwing;
        // non-null strings pass through unchanged.
        helper.setText(R.id.record_shuijing_tv, item.getPrize()+"");
        helper.setText(R.id.record_habits_tv, item.getRemark()+"");

    }
}
