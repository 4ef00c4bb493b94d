/*
 * Fills one row per student in a check-in list, reading the counters chosen by the task type fixed
 * at construction. Type 0 uses the plain check fields and type 1 the ForKind fields. Type 2 writes
 * both sets into two column groups, the second into the _yuan views. Every branch labels today's
 * state as signed or unsigned, colours that label black or orange2, and stripes the row by the
 * item's own index rather than by adapter position.
 */
package com.solderio.home.habit.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.TaskStuCheckListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitSignListAdapter extends BaseQuickAdapter<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean, BaseViewHolder> {
    /**
     * Set only by the first constructor; the list-only and layout-only constructors leave it null.
     */
    public List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean> mData;
    //习惯任务类型：0为加任务，1为圆任务，2为加+圆
    public int mTaskType;

    /**
     * Each constructor takes the task type and nothing in the class changes it afterwards, so one
     * adapter shows the same set of counters for every row for its whole life.
     */
    public HabitSignListAdapter(int layoutResId, List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean> data, int taskType) {
        super(layoutResId, data);
        mData = data;
        mTaskType = taskType;
    }

    public HabitSignListAdapter(List<TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean> data, int taskType) {
        super(data);
        mTaskType = taskType;
    }

    public HabitSignListAdapter(int layoutResId, int taskType) {
        super(layoutResId);
        mTaskType = taskType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskStuCheckListBean.StuCheckMsgBean.StuCheckListAndForKindBean item) {
        // A task type outside 0 to 2 matches no branch, so a recycled row keeps the texts and
        // colours of whatever it showed before.
        if (mTaskType == 0) {
            helper.setText(R.id.sign_name_tv, item.getTrueName());
            helper.setText(R.id.is_sign_tv, item.getNowChecked() == 1 ? "已签到" : "未签到");
            // Counts are joined with an empty string to become text; passed as a bare int, setText
            // would take the number as a string resource id.
            helper.setText(R.id.continu_num_tv, item.getContinueCheckNum() + "");
            helper.setText(R.id.total_num_tv, item.getAllCheckNum() + "");
            ((TextView) helper.getView(R.id.is_sign_tv)).setTextColor(item.getNowChecked() == 1 ? AppContext.appContext.getResources().getColor(R.color.black) : AppContext.appContext.getResources().getColor(R.color.orange2));

            // 每隔一行一个底色
            LinearLayout ll = helper.getView(R.id.item_ll);
            // An even index gets habit_itemFFF and an odd one habit_itemEEE. A negative odd index
            // such as -1 leaves remainder -1, which isn't 0, so it takes the odd colour too.
            if (item.getIndex() % 2 == 0) {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemFFF));
            } else {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemEEE));
            }
        } else if (mTaskType == 1) {
            helper.setText(R.id.sign_name_tv, item.getTrueName());
            // Same views as type 0, but every value comes from the ForKind counters.
            helper.setText(R.id.is_sign_tv, item.getNowCheckedForKind() == 1 ? "已签到" : "未签到");
            helper.setText(R.id.continu_num_tv, item.getContinueCheckNumForKind() + "");
            helper.setText(R.id.total_num_tv, item.getAllCheckNumForKind() + "");
            ((TextView) helper.getView(R.id.is_sign_tv)).setTextColor(item.getNowCheckedForKind() == 1 ? AppContext.appContext.getResources().getColor(R.color.black) : AppContext.appContext.getResources().getColor(R.color.orange2));

            // 每隔一行一个底色
            LinearLayout ll = helper.getView(R.id.item_ll);
            if (item.getIndex() % 2 == 0) {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemFFF));
            } else {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemEEE));
            }
        } else if (mTaskType == 2) {
            helper.setText(R.id.sign_name_tv, item.getTrueName());
            helper.setText(R.id.is_sign_tv, item.getNowChecked() == 1 ? "已签到" : "未签到");
            helper.setText(R.id.continu_num_tv, item.getContinueCheckNum() + "");
            helper.setText(R.id.total_num_tv, item.getAllCheckNum() + "");
            // Type 2 repeats the type 0 fields above and adds the ForKind counters into the _yuan
            // views, each label coloured by its own flag.
            helper.setText(R.id.is_sign_tv_yuan, item.getNowCheckedForKind() == 1 ? "已签到" : "未签到");
            helper.setText(R.id.continu_num_tv_yuan, item.getContinueCheckNumForKind() + "");
            helper.setText(R.id.total_num_tv_yuan, item.getAllCheckNumForKind() + "");
            ((TextView) helper.getView(R.id.is_sign_tv)).setTextColor(item.getNowChecked() == 1 ? AppContext.appContext.getResources().getColor(R.color.black) : AppContext.appContext.getResources().getColor(R.color.orange2));
            ((TextView) helper.getView(R.id.is_sign_tv_yuan)).setTextColor(item.getNowCheckedForKind() == 1 ? AppContext.appContext.getResources().getColor(R.color.black) : AppContext.appContext.getResources().getColor(R.color.orange2));

            // 每隔一行一个底色
            LinearLayout ll = helper.getView(R.id.item_ll);
            if (item.getIndex() % 2 == 0) {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemFFF));
            } else {
                ll.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.habit_itemEEE));
            }
        }
    }
}
