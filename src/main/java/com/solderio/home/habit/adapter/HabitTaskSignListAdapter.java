/*
 * Binds each habit task to a list row showing its title, class name, a dotted start–end date and a
 * status badge placed after the class name. The task type decides which of the two marker labels
 * appear and whether the sign-in icon can show. The status and the current check flag decide the
 * icon's visibility and image. The draft flag, set from outside, replaces the status badge for
 * every row on the next bind. The private pie chart helpers set up a thin donut chart and fill it
 * with either one full slice or two slices compared against each other.
 */
package com.solderio.home.habit.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.habit.bean.TaskHabitStuListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is one StuHabitTaskListBean from the list passed to the constructor; taps on the sign
 * icon reach the host through the base adapter's child-click listener.
 */
public class HabitTaskSignListAdapter extends BaseQuickAdapter<TaskHabitStuListBean.StuHabitTaskListBean, BaseViewHolder> {
    /**
     * When true, every bound row shows the draft badge instead of a status badge; rows already on
     * screen keep their old badge until they are bound again.
     */
    private boolean draft;

    public HabitTaskSignListAdapter(List<TaskHabitStuListBean.StuHabitTaskListBean> data) {
        super(R.layout.item_habit_task_sign_oneu,data);
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskHabitStuListBean.StuHabitTaskListBean item) {
        int taskType = item.getTaskType();
        // Registers the sign icon as a clickable child so the host's item-child-click callback
        // receives its taps, even when the icon is hidden.
        helper.addOnClickListener(R.id.habit_sign_iv);
        helper.setText(R.id.tv_name,item.getTaskTitle());
        helper.setText(R.id.tv_class_name,item.getClassName());
        TextView tv_jia = helper.getView(R.id.tv_jia);
        TextView tv_yuan = helper.getView(R.id.tv_yuan);

        int status = item.getStatus();
        ImageView habit_sign_iv = helper.getView(R.id.habit_sign_iv);

        //任务习惯：0进化任务，1考察任务，2并存任务
        if(taskType==0){//进化
            tv_jia.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.GONE);
            // The sign icon is shown only while the task is in progress (status 1).
            if(status == 1){//进行中才有
                habit_sign_iv.setVisibility(View.VISIBLE);
            }else {
                habit_sign_iv.setVisibility(View.GONE);

            }
            //当前是否签到：0没签到1已签到（根据当前这张图片）,
            int nowChecked = item.getNowChecked();
            // The image is chosen whether or not the icon is visible: 0 gives the unsigned picture
            // and any other value gives the signed one.
            if(nowChecked==0){
                habit_sign_iv.setImageResource(R.drawable.qiandao);
            }else {
                habit_sign_iv.setImageResource(R.drawable.yiqiandao);
            }
        } else if(taskType==1){//考察
            // Inspection tasks show only the second marker and keep the sign icon hidden.
            tv_jia.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.VISIBLE);


            //验收状态：0 不验收，1待验收，2，验收通过，3验收未通过
            int nowCheckedForKind = item.getNowCheckedForKind();
            if(nowCheckedForKind==0){
                habit_sign_iv.setVisibility(View.GONE);
            }else {
                habit_sign_iv.setVisibility(View.GONE);
            }
        }
        else if(taskType==2){//并存
            // Coexisting tasks show both markers and handle the sign icon the same way as
            // evolution tasks.
            tv_jia.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            if(status == 1){
                habit_sign_iv.setVisibility(View.VISIBLE);
            }else {
                habit_sign_iv.setVisibility(View.GONE);
            }
            //当前是否签到：0没签到1已签到（根据当前这张图片）,
            int nowChecked = item.getNowChecked();
            if(nowChecked==0){
                habit_sign_iv.setImageResource(R.drawable.qiandao);
            }else {
                habit_sign_iv.setImageResource(R.drawable.yiqiandao);

            }
        }



        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_class_name = helper.getView(R.id.tv_class_name);
        String startTime = item.getStartTime();
        // Every hyphen in a date becomes a dot, so the hyphen added between the two dates is the
        // only one left; "a-b" and "c-d" display as "a.b-c.d", and a null date prints as "null".
        if(startTime!=null && startTime.length()>0){
            startTime = startTime.replace("-",".");
        }
        String endTime = item.getEndTime();
        if(endTime!=null && endTime.length()>0){
            endTime = endTime.replace("-",".");
        }
        tv_date.setText(startTime+"-"+endTime);

        // The draft flag wins over status; otherwise 0 means not started, 1 means in progress and
        // any other value means finished, so icon is never null by the time it is set.
        Drawable icon = null;
        if(draft){
            icon = mContext.getResources().getDrawable(R.drawable.exploration_draft);
        }else {
            if (item.getStatus() == 0) {
                //未开始
                icon = mContext.getResources().getDrawable(R.drawable.weikaishi);
            } else if (item.getStatus() == 1) {
                //进行中
                icon = mContext.getResources().getDrawable(R.drawable.ing);
            } else {
                //已结束
                icon = mContext.getResources().getDrawable(R.drawable.finished);
            }
        }
        // The badge goes in the right-hand (end) slot of the class name text at its own intrinsic
        // size.
        tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null,icon, null);

    }

    /**
     * Sets up a non-interactive donut chart with no description, slice labels or no-data text. The
     * later white hole colour overrides the transparent one, and a hole radius of 85 percent
     * leaves only a thin ring.
     */
    private void initPieChart(PieChart pieChart){
        pieChart.setTouchEnabled(false);//设置是否可以触摸
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setText("");

        pieChart.setDrawCenterText(true);//饼状图中间可以添加文字
        pieChart.setCenterText("");//饼状图中间的文字
        pieChart.setHoleColor(Color.TRANSPARENT);//设置PieChart内部圆的颜色
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawSliceText(false);
        pieChart.setNoDataText("");
        // 设置 PieChart 内部圆的半径
        pieChart.setHoleRadius(85f);
    }


    /**
     * A single entry of 1 fills the whole ring in blue, which gives a plain background ring with
     * no labels and no legend.
     */
    private void initBgPieChartData(PieChart pieChart){
        List<String> listData = new ArrayList<>();
        listData.add("");
        /*添加数据*/
        ArrayList<PieEntry> xData = new ArrayList<>();
        xData.add(new PieEntry(1f, 0));
        PieDataSet dataSet = new PieDataSet(xData, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0f);//设置饼状间距

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);//设置饼状Item的颜色
        PieData data = new PieData(dataSet);

        // Every value formats to an empty string, so together with the transparent text colour no
        // numbers are drawn on the slices.
        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        pieChart.setData(data);//设置PieData
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.getLegend().setEnabled(false);
    }



    /**
     * Builds two slices: totalCount in orange2 and unCheckCount minus totalCount in blue. For
     * example, totalCount 3 and unCheckCount 10 give slices of 3 and 7, so orange covers 30
     * percent of the ring.
     */
    private void initPieChartData(PieChart pieChart,int totalCount,int unCheckCount){
        List<String> listData = new ArrayList<>();
        listData.add("");
        listData.add("");
        /*添加数据*/
        ArrayList<PieEntry> xData = new ArrayList<>();
        xData.add(new PieEntry(totalCount, 0));
        xData.add(new PieEntry(unCheckCount-totalCount, 0));
        PieDataSet dataSet = new PieDataSet(xData, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0f);//设置饼状间距

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);//设置饼状Item的颜色
        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        pieChart.setData(data);//设置PieData
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.getLegend().setEnabled(false);
        // Animates the ring in over 1500 ms on both axes.
        pieChart.animateXY(1500, 1500);
    }

}
