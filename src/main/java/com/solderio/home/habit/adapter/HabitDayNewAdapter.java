/*
 * Binds each habit check-in record to a list row. When the record has an add time, its clock part
 * goes in front of the habit name. The habit type and the two now-checked flags decide which of
 * tv_yuan, tv_jia and the sign-list button are visible. The button is registered as a child-click
 * view, so taps reach the adapter's child-click listener.
 */
package com.solderio.home.habit.adapter;

import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.habit.bean.MyCheckedHabitsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitDayNewAdapter extends BaseQuickAdapter<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean, BaseViewHolder> {

    /**
     * Filled only by the first constructor and setmData; convert takes its item from the
     * parameter, never from this field.
     */
    public List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> mData;

    // 习惯打卡
    public HabitDayNewAdapter(int layoutResId, List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> data) {
        super(layoutResId, data);
        mData = data;

    }

    public HabitDayNewAdapter(List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> data) {
        super(data);
    }

    public HabitDayNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmData(List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> mData) {
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean item) {

        //格式：yyyy-MM-ddTHH:mm:ss.SSS，取T与.之间的时间部分
        String checkTime ="";

        //是否有时间不为空
        if (item.getAddTime()!=null&&item.getAddTime().length()>0){
            // For an add time of the form yyyy-MM-ddT08:30:15.000, startIndex lands just past the
            // T and lastIndex on the dot, so checkTime becomes 08:30:15. A value with no dot gives
            // lastIndex -1, and substring throws.
            String v = item.getAddTime();
            int startIndex = v.indexOf("T") + 1;
            int lastIndex = v.indexOf(".");
            String timeR = v.substring(startIndex, lastIndex);
            checkTime = timeR;
        }


        // A null or empty add time shows the bare habit name; otherwise the extracted time and a
        // run of spaces go before it.
        boolean b = item.getAddTime() == null;
        if (b||item.getAddTime().equals("")){

            helper.setText(R.id.habit_time_habitname_tv, item.getHabitName());
        }else{

            helper.setText(R.id.habit_time_habitname_tv, checkTime + "       " + item.getHabitName());
        }
        helper.addOnClickListener(R.id.habit_to_sign_list_tv);
        int habitType = item.getHabitType();
        TextView tv_yuan = helper.getView(R.id.tv_yuan);
        TextView tv_jia = helper.getView(R.id.tv_jia);
        TextView signTv = (TextView) helper.getView(R.id.habit_to_sign_list_tv);
        // Type 0 shows tv_jia and the button, and type 1 shows only tv_yuan. A type outside 0 to 2
        // leaves all three views as the recycled row last had them.
        if (habitType == 0) {
            tv_yuan.setVisibility(View.GONE);
            tv_jia.setVisibility(View.VISIBLE);
            signTv.setVisibility(View.VISIBLE);
        } else if (habitType == 1) {
            tv_yuan.setVisibility(View.VISIBLE);
            tv_jia.setVisibility(View.GONE);
            signTv.setVisibility(View.GONE);
        } else if (habitType == 2) {
            // For type 2, both flags at 1 show everything and nowChecked alone shows tv_jia and
            // the button. Every other mix, including nowCheckedForKind alone, shows only tv_yuan.
            if (item.getNowChecked() == 1 && item.getNowCheckedForKind() == 1) {
                tv_yuan.setVisibility(View.VISIBLE);
                tv_jia.setVisibility(View.VISIBLE);
                signTv.setVisibility(View.VISIBLE);
            } else if (item.getNowChecked() == 1) {
                tv_yuan.setVisibility(View.GONE);
                tv_jia.setVisibility(View.VISIBLE);
                signTv.setVisibility(View.VISIBLE);
            } else {
                tv_yuan.setVisibility(View.VISIBLE);
                tv_jia.setVisibility(View.GONE);
                signTv.setVisibility(View.GONE);
            }
        }
    }
}
