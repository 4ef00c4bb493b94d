/*
 * Pairs one HabitListBean.DataBean with an int position, so a single object carries both the habit
 * and where it sits.
 */
package com.solderio.home.habit.bean;

public class HabitEventDele {

    private HabitListBean.DataBean mDataBean;
    /**
     * 0 until setPosition is called.
     */
    private int position = 0;

    public HabitListBean.DataBean getmDataBean() {
        return mDataBean;
    }

    public void setmDataBean(HabitListBean.DataBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
