/*
 * Binds Exploration records into item_exploration rows through BaseQuickAdapter. Each row shows
 * name, class, a date with a status icon, a coloured done/all count and two pie charts. The draft
 * flag set by setDraft is read on every convert and overrides the per-item status icon for all
 * rows; visible rows only change after a refresh. bg_chart gets one full blue slice, and chart is
 * split into done and remaining slices, both with the same ring styling from initPieChart.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.Exploration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class ExplorationAdapter extends BaseQuickAdapter<Exploration, BaseViewHolder> {
    private boolean draft;

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public ExplorationAdapter(List<Exploration> data) {
        super(R.layout.item_exploration, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Exploration item) {
        helper.setText(R.id.tv_name, item.getCharterName());
        helper.setText(R.id.tv_class_name, item.getClassName());
        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setText(item.getDoneDate());
        // Draft rows always show the draft icon. Otherwise doneStatus 0 shows the in-progress icon
        // and any other value shows the finished icon.
        if (draft) {
            tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.exploration_draft),
                    null);
        } else {
            if (item.getDoneStatus() == 0) {
            //已开始,未完结
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ing),
                        null);
            } else {
            //已完结
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.finished),
                        null);
            }
        }

        TextView tvCenterText = helper.getView(R.id.tv_pc_center_text);
        // The text is cleared before appending because the row may be recycled. For done 3 and all
        // 10 the result is "3/10", with the 3 in #F7805C and "/10" in black.
        tvCenterText.setText("");
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#F7805C'>" + item.getDoneNum() + "</font>");
        sb.append("<font color='#000000'>/" + item.getAllNum() + "</font>");
        tvCenterText.append(Html.fromHtml(sb.toString())); //设置到控件上。

        PieChart bgChart = helper.getView(R.id.bg_chart);
        initPieChart(bgChart);
        initBgPieChartData(bgChart);

        PieChart chart = helper.getView(R.id.chart);
        initPieChart(chart);
        initPieChartData(chart, item.getDoneNum(), item.getAllNum());

    }

    /**
     * Touch is off, slice labels are off, and no-data text is empty so an empty chart draws
     * nothing. The later setHoleColor(WHITE) replaces the earlier transparent value, so the hole
     * ends up white at 85 percent of the radius.
     */
    private void initPieChart(PieChart chart) {
        chart.setTouchEnabled(false);
        chart.setUsePercentValues(false);
        chart.getDescription().setText(""); // Hide the description
        chart.setDrawCenterText(true); //饼状图中间可以添加文字
        chart.setCenterText(""); //饼状图中间的文字
        chart.setHoleColor(Color.TRANSPARENT);  //饼状图中间的圆的颜色
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(0); // 初始旋转角度
        chart.setRotationEnabled(true); // 可以手动旋转
        chart.setHoleColor(Color.WHITE);  //饼状图中间的圆的颜色
        chart.setDrawSliceText(false);
        chart.setNoDataText("");
        chart.setHoleRadius(85f); //饼状图中间的圆的半径大小
    }

    private void initBgPieChartData(PieChart chart) {
        List<String> charts = new ArrayList<>();
        charts.add("");

        ArrayList<PieEntry> yValues = new ArrayList<>();//PieEntry代表每一块饼状图
        // A single entry of value 1 fills the whole circle, giving a full blue ring behind the
        // progress chart.
        PieEntry pieEntry = new PieEntry(1, 0);
        yValues.add(pieEntry);

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setValueTextColor(Color.TRANSPARENT); //设置饼状图上数字的颜色
        pieDataSet.setSliceSpace(0f); //设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(mContext.getResources().getColor(R.color.blue));
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        // The formatter returns "" and the value text is transparent, so no numbers appear on the
        // slices.
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
        Legend l = chart.getLegend();  //比例图
        l.setEnabled(false);  //不显示比例图
    }

    private void initPieChartData(PieChart chart, int progress, int all) {
        List<String> charts = new ArrayList<>();
        charts.add("");
        charts.add("");

        ArrayList<PieEntry> yValues = new ArrayList<>();// PieEntry代表每一块饼状图
        // Slices follow entry order and take the colours in the same order. For example, progress
        // 3 and all 10 give a 3-unit orange slice and a 7-unit blue slice, which is 30% orange.
        yValues.add(new PieEntry(progress, 0));
        yValues.add(new PieEntry(all - progress, 0));
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setValueTextColor(Color.TRANSPARENT); //设置饼状图上数字的颜色
        pieDataSet.setSliceSpace(0f);

        ArrayList<Integer> colors = new ArrayList<>();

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
        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
        Legend l = chart.getLegend();  //比例图
        l.setEnabled(false); //不显示比例图
        // The 1500 ms animation restarts every time a row is bound.
        chart.animateXY(1500, 1500);
    }
}
