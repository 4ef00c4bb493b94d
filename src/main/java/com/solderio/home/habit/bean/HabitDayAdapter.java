/*
 * Turns each ByDayHabitsBean.DataBean into a single text label joining its HabitTime and name.
 */
package com.solderio.home.habit.bean;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitDayAdapter extends BaseQuickAdapter<ByDayHabitsBean.DataBean, BaseViewHolder> {
    public List<ByDayHabitsBean.DataBean> mData;

    public HabitDayAdapter(int layoutResId, List<ByDayHabitsBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitDayAdapter(List<ByDayHabitsBean.DataBean> data) {
        super(data);
    }

    public HabitDayAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmData(List<ByDayHabitsBean.DataBean> mData) {
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, ByDayHabitsBean.DataBean item) {

        // A null or empty HabitTime yields just the name; otherwise the time, a fixed run of
        // spaces and the name are joined, so "07:30" and "Read" give "07:30", the spaces, then
        // "Read".
        if (item.getHabitTime() == null || item.getHabitTime().equals("")) {
            helper.setText(R.id.habit_time_habitname_tv, item.getHname());
        } else {
            helper.setText(R.id.habit_time_habitname_tv, item.getHabitTime() + "       " + item.getHname());
        }
    }
}
