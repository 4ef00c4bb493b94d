/*
 * Binds habit task rows for a quick-adapter list. Each row shows a title, a class name, a dotted
 * date range, a status icon and a done/all count drawn over two stacked donut charts. convert
 * fills the text views first. It then runs initPieChart on both charts before loading their data:
 * a full single-slice ring behind, and a two-slice ring in front. The draft flag, set by setDraft,
 * is shared by every row and replaces each row's status icon, so rows already bound keep their old
 * icon until they are bound again.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.HabitTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class HabitTaskListAdapter extends BaseQuickAdapter<HabitTaskListBean.HabitTaskModelsBean,BaseViewHolder> {
    /**
     * Only convert reads this value, so it takes effect on each row's next binding.
     */
    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    /**
     * When true, every row shows the draft icon whatever its status.
     */
    private boolean draft;
    public HabitTaskListAdapter(List<HabitTaskListBean.HabitTaskModelsBean> data) {
        super(R.layout.item_habit_task,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HabitTaskListBean.HabitTaskModelsBean item) {
        helper.setText(R.id.tv_name,item.getTaskTitle());
        helper.setText(R.id.tv_class_name,item.getClassName());
        TextView tvTime = helper.getView(R.id.tv_date);
        TextView tvClassName = helper.getView(R.id.tv_class_name);


        // Every dash becomes a dot, so a string a-b-c turns into a.b.c. A null time is kept, and
        // string concatenation shows it as the word null.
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
        // The joining dash is added after the replacement, so it is the only dash left in the
        // text.
        tvTime.setText(startTime+"-"+endTime);

        // 状态：0 未开始，1 进行中，其他为已结束
        tvClassName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(draft?R.drawable.exploration_draft:item.getStatus()==0?R.drawable.weikaishi:item.getStatus()==1?R.drawable.ing: R.drawable.finished), null);
        TextView tvPcnter = helper.getView(R.id.tv_pc_center_text);
        // Clearing first matters because append follows; without it a recycled view would keep the
        // previous row's count.
        tvPcnter.setText("");
        // Builds done/all with the done count in #F7805C and the slash and total in black; 4 done
        // of 10 shows 4 in color and /10 in black.
        tvPcnter.append(Html.fromHtml(new StringBuffer().append("<font color='#F7805C'>" + item.getDoneUserCount() + "</font>").append("<font color='#000000'>" + "/" + item.getAllUserCount() + "</font>").toString()));


        // The background chart is a full ring, and the rate chart is drawn over it with the same
        // hole size.
        PieChart bgChart = helper.getView(R.id.bg_chart);
        initPieChart(bgChart);
        initBgPieChartData(bgChart);

        PieChart rateChart = helper.getView(R.id.chart);
        initPieChart(rateChart);
        // Passes the not-yet-done count as the first slice, so with 10 users and 4 done the slices
        // are 6 and 4.
        initPieChartData(rateChart,item.getAllUserCount()-item.getDoneUserCount(),item.getAllUserCount());


    }
/**
 * Shared styling for both charts: no touch, an empty description, no slice text and an empty
 * no-data text. The hole is 85 percent of the radius, so only a thin ring shows. The later white
 * hole color overrides the earlier transparent one.
 */
private void initPieChart(PieChart pieChart) {
    pieChart.setTouchEnabled(false);
    // 设置是否使用百分比
    pieChart.setUsePercentValues(false);

    //不显示描述
    pieChart.getDescription().setText("");
    // 设置空心区域字体
    pieChart.setDrawCenterText(true);
    pieChart.setCenterText("");//设置中间文字
    // 空心颜色先设为透明
    pieChart.setHoleColor(Color.TRANSPARENT);
    //设置是否绘制空心圆（空心：指图表是空心的（实际是显示成了甜甜圈的样子），就是把中间的部分去掉，就显示成甜甜圈的样子了）
    pieChart.setDrawHoleEnabled(true);
    // 设置默认偏移角度
    pieChart.setRotationAngle(0);
    // 设置为可以旋转（默认为true）
    pieChart.setRotationEnabled(true);
    //设置空心颜色
    pieChart.setHoleColor(Color.WHITE);
    //设置饼图是否显示字块字符串（类比：百分比，支出，收入）
    pieChart.setDrawSliceText(false);
    //绘制没有数据显示的文字
    pieChart.setNoDataText("");
    pieChart.setHoleRadius(85);

}
    /**
     * Draws one slice of value 1 in blue, so this ring is always full and does not depend on the
     * row data.
     */
    private void initBgPieChartData(PieChart pieChart) {
        ArrayList<String> xValues;
        List<PieEntry> yValues;
        xValues = new ArrayList<>();
        xValues.add("");
        yValues = new ArrayList<>();
        yValues.add(new PieEntry(1, 0));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setValueTextColor(Color.TRANSPARENT);
        List<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.blue));
        pieDataSet.setColors(colors);
        pieDataSet.setLabel("");
        PieData pieData = new PieData(pieDataSet);
        // Returns an empty string for every value, so no slice label appears; the transparent
        // value text already hides it as well.
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Colors apply in entry order, so the first entry gets orange2 and the second blue. With
     * maxCount 10 and mindleCount 6, the ring is 60 percent orange2 and 40 percent blue over the
     * blue background.
     */
    private void initPieChartData(PieChart pieChart, int mindleCount, int maxCount) {
        List<PieEntry> yValues;
        yValues = new ArrayList<>();
        yValues.add(new PieEntry(mindleCount, 0));
        yValues.add(new PieEntry(maxCount-mindleCount, 0));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setValueTextColor(Color.TRANSPARENT);
        pieDataSet.setSliceSpace(0f);
        List<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.blue));
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.getLegend().setEnabled(false);
        // Runs on every bind, so the ring animates each time a row is bound again.
        pieChart.animateXY(1500,1500);
    }

}
