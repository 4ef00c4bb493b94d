/*
 * Lists students by name with an icon that marks whether each one is checked. The adapter keeps
 * its own reference to the list passed in, and setCheck writes a check value into every entry
 * whose user id matches. Each bind draws the item and then writes the item's own check value back
 * through setCheck.
 */
package com.solderio.home.habit.adapter;

import android.widget.ImageView;

import com.solderio.home.R;
import com.solderio.home.habit.bean.GetHabitTaskStuListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public class
StuListSigTaskAdapter extends BaseQuickAdapter<GetHabitTaskStuListBean.UserListBean, BaseViewHolder>{
    /**
     * Separate from the base adapter's data: it changes only through the constructor and setmData,
     * because the setNewData and replaceData overrides only delegate to super.
     */
    private List<GetHabitTaskStuListBean.UserListBean> mData;
    public StuListSigTaskAdapter(List<GetHabitTaskStuListBean.UserListBean> data) {
        super(R.layout.item_stu_on_task_sg, data);
        mData = data;
    }

    public List<GetHabitTaskStuListBean.UserListBean> getMData() {
        return mData;
    }

    public void setmData(List<GetHabitTaskStuListBean.UserListBean> mData) {
        this.mData = mData;
    }

    /**
     * Updates every entry with a matching userId, duplicates included; with userId 7 and isCheck
     * 1, each entry for user 7 gets 1. It does nothing for a null or empty list and does not
     * refresh the view.
     */
    public void setCheck(int userId,int isCheck){
                if (mData != null && mData.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        GetHabitTaskStuListBean.UserListBean item = mData.get(i);
                        if (item .getUserId() == userId) {
                            item.setNowIsCheck(isCheck);
                            mData.set(i, item);
                        }
                    }
                }
    }

    /**
     * This override and the three after it only delegate to the base adapter.
     */
    @Override
    public void setData(int index, GetHabitTaskStuListBean.UserListBean data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends GetHabitTaskStuListBean.UserListBean> data) {
        super.replaceData(data);
    }

    @Override
    public void setNewData(List<GetHabitTaskStuListBean.UserListBean> data) {
        super.setNewData(data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHabitTaskStuListBean.UserListBean item) {
        // Concatenating with an empty string turns a null name into the text "null".
        helper.setText(R.id.tv_name,""+item.getTrueName());
        ImageView iv_sign = helper.getView(R.id.iv_sign);
        // 1 shows the checked image; any other value shows the unchecked one.
        if (item.getNowIsCheck() == 1) {
            iv_sign.setImageResource(R.drawable.zhengchang);
        } else {
            iv_sign.setImageResource(R.drawable.danxuan);
        }

        // Writes the bound item's check value into every mData entry with the same user id, so
        // duplicates follow whichever of them was bound most recently.
        setCheck(item.getUserId(),item.getNowIsCheck());
    }
}
