/*
 * Binds one student's sign-in row: name, signed-in status, consecutive and total sign-in counts.
 * The status text is orange for students not signed in, and row backgrounds alternate.
 */
package com.solderio.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.TaskStuCheckListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitSignListAdapter extends BaseQuickAdapter<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean,BaseViewHolder> {

    /**
     * Only the layout-and-data constructor sets this field; the other two constructors leave it
     * null.
     */
    public List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> mData;

    public HabitSignListAdapter(int layoutResId, List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitSignListAdapter(List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean> data) {
        super(data);
    }

    public HabitSignListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskStuCheckListBean.StuCheckMsgBean.StuCheckListBean item) {
        helper.setText(R.id.sign_name_tv, item.getTrueName());
        // Only a value of exactly 1 counts as signed in; any other value shows the not-signed
        // text.
        helper.setText(R.id.is_sign_tv, item.getNowChecked() == 1?"已签到":"未签到");
        // Counts are turned into strings first, because an int passed to setText would be taken as
        // a string resource id.
        helper.setText(R.id.continu_num_tv, "" + item.getContinueCheckNum());
        helper.setText(R.id.total_num_tv, "" + item.getAllCheckNum());

        TextView isSignTextView = helper.getView(R.id.is_sign_tv);
        isSignTextView.setTextColor(item.getNowChecked() == 1? AppContext.appContext.getResources().getColor(R.color.black) : AppContext.appContext.getResources().getColor(R.color.orange2));

        LinearLayout linearLayout = helper.getView(R.id.item_ll);
        // Striping follows the item's own index, not its adapter position: index 0 or 2 gets
        // habit_itemFFF and 1 gets habit_itemEEE, and -1 also gets habit_itemEEE since -1 % 2 is
        // -1.
        linearLayout.setBackgroundColor(item.getIndex() % 2 == 0? AppContext.appContext.getResources().getColor(R.color.habit_itemFFF) : AppContext.appContext.getResources().getColor(R.color.habit_itemEEE));
    }
}
