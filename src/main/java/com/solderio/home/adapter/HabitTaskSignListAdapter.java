/*
 * Binds habit task rows from which a sign-in is made. Each row shows a title, a class name, a
 * dotted date range and a status icon, plus a sign-in image. The image is registered as a child
 * click target, so taps reach the adapter's item child click listener. The image is shown only for
 * tasks with status 1.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.TaskHabitStuListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HabitTaskSignListAdapter extends BaseQuickAdapter<TaskHabitStuListBean.StuHabitTaskListBean,BaseViewHolder> {
    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    /**
     * When true, the draft icon replaces the status icon on every row.
     */
    private boolean draft;

    public HabitTaskSignListAdapter(List<TaskHabitStuListBean.StuHabitTaskListBean> data) {
        super(R.layout.item_habit_task_sign,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskHabitStuListBean.StuHabitTaskListBean item) {
        helper.addOnClickListener(R.id.habit_sign_iv);
        helper.setText(R.id.tv_name,item.getTaskTitle());
        helper.setText(R.id.tv_class_name,item.getClassName());
        TextView tvTime = helper.getView(R.id.tv_date);
        TextView tvClassName = helper.getView(R.id.tv_class_name);


        // Every dash becomes a dot; a null time is kept and shows as null in the joined text.
        String startTime = item.getStartTime();
        if(startTime!=null){
            if(startTime.length()>0){
                startTime = startTime.replace("-","." );
            }
        }
        String endTime = item.getEndTime();
        if(endTime!=null){
            if(endTime.length()>0){
                endTime = endTime.replace("-","." );
            }
        }
        tvTime.setText(startTime+"-"+endTime);
        // 状态：0 未开始，1 进行中，其他为已结束
        tvClassName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(draft?R.drawable.exploration_draft:item.getStatus()==0?R.drawable.weikaishi:item.getStatus()==1?R.drawable.ing:R.drawable.finished), null);

        int status = item.getStatus();
        ImageView habitSignIv = helper.getView(R.id.habit_sign_iv);
        // 只有进行中的任务可以签到
        if(status==1){
            habitSignIv.setVisibility(View.VISIBLE);
        }else{
            habitSignIv.setVisibility(View.GONE);
        }

        // The image is chosen even when hidden: nowChecked 0 selects qiandao, and any other value
        // selects yiqiandao.
        if (item.getNowChecked() == 0) {
            habitSignIv.setImageResource(R.drawable.qiandao);
        } else {
            habitSignIv.setImageResource(R.drawable.yiqiandao);

        }

    }

}
