/*
 * Shows student names as a run of text cells, with a full-width comma after every name but the
 * last. convert compares the holder's adapter position with the last index of mData, so for three
 * names A, B and C the cells read "A，", "B，" and "C". getItemId returns the position, so ids shift
 * when the list changes.
 */
package com.solderio.home.attendance;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentRvFlowAdapter extends BaseQuickAdapter<AttendanceBean.DataBean.StudentItemBean, BaseViewHolder> {


    public StudentRvFlowAdapter(int layoutResId, List<AttendanceBean.DataBean.StudentItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean.DataBean.StudentItemBean item) {

        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setText(R.id.tv_content, item.getTrueName() + "");
        } else {
            helper.setText(R.id.tv_content, item.getTrueName() + "，");
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
