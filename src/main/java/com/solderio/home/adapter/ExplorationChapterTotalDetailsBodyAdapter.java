/*
 * Binds one card in a chapter body's horizontal list from an untyped map. ModeItem must hold at
 * least three entries with KeyName and KeyValue: the first fills the ring's centre text, and the
 * second and third fill two labelled values and size the foreground pie. When ErrorUserData is not
 * empty, the centre text opens a dialog fragment that lists those entries. Two stacked PieCharts
 * share one setup: the background chart is one full slice, and the foreground chart splits the
 * ring by the second and third values.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.fragment.ExplorationFailListFragment;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExplorationChapterTotalDetailsBodyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public ExplorationChapterTotalDetailsBodyAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_exploration_chapter_total_details_body_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // ModeItem needs at least three entries, since indexes 0, 1 and 2 are read below.
        final List<Map<String, Object>> list = (List<Map<String, Object>>) item.get("ModeItem");
        TextView tvPcCenterText = helper.getView(R.id.tv_pc_center_text);
        // Cleared first because the view is recycled and the spans below are appended, not set.
        tvPcCenterText.setText("");
        // First line: the first entry's value in orange2, 14sp and bold, followed by a newline so
        // the name sits beneath it.
        SpannableString s1 = new SpannableString(list.get(0).get("KeyValue").toString() + "\n");
        s1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // sp2px gives pixels, and the false flag tells AbsoluteSizeSpan the size is in pixels, not
        // dip.
        s1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 14), false), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new StyleSpan(Typeface.BOLD), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPcCenterText.append(s1);
        SpannableString s2 = new SpannableString(list.get(0).get("KeyName").toString());
        s2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.contentTextColor)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPcCenterText.append(s2);
        final List<Map<String, Object>> errorList = (List<Map<String, Object>>) item.get("ErrorUserData");
        // Only a non-empty error list adds the extra clickable line; otherwise the listener is
        // cleared so a recycled view keeps no listener from an earlier item.
        if (!errorList.isEmpty()) {
            SpannableString s3 = new SpannableString("\n更多");
            s3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s3.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPcCenterText.append(s3);
            tvPcCenterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExplorationFailListFragment explorationFailListFragment = ExplorationFailListFragment.newInstance();
                    explorationFailListFragment.setErrorList(errorList);
                    // mContext must be an Activity for this cast; the fragment is shown through
                    // the platform FragmentManager with an empty tag.
                    explorationFailListFragment.show(((Activity) mContext).getFragmentManager(), "");
                }
            });
        } else {
            tvPcCenterText.setOnClickListener(null);
        }
        helper.setText(R.id.tv_key_name_1, list.get(1).get("KeyName").toString() + ":");
        helper.setText(R.id.tv_key_value_1, list.get(1).get("KeyValue").toString());
        helper.setText(R.id.tv_key_name_2, list.get(2).get("KeyName").toString() + ":");
        helper.setText(R.id.tv_key_value_2, list.get(2).get("KeyValue").toString());
        PieChart bgPieChart = helper.getView(R.id.bg_chart);
        initPieChart(bgPieChart);
        initBgPieChartData(bgPieChart);
        PieChart pieChart = helper.getView(R.id.chart);
        initPieChart(pieChart);
        // Both KeyValue strings must parse as integers, or parseInt throws NumberFormatException.
        initPieChartData(pieChart, Integer.parseInt(list.get(1).get("KeyValue").toString()), Integer.parseInt(list.get(2).get("KeyValue").toString()));
    }

    /**
     * Shared chart setup: touch off, and no description, slice labels or empty-data text. The hole
     * is set to 90 percent of the radius, so only a thin ring shows, and the later setHoleColor
     * call replaces the transparent one.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setTouchEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setText("");
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText("");
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHoleColor(0xfffff1ed);
        pieChart.setDrawSliceText(false);
        pieChart.setNoDataText("");
        pieChart.setHoleRadius(90);
    }


    /**
     * Background ring: a single entry of value 1, so it fills the whole circle in blue behind the
     * foreground chart.
     */
    private void initBgPieChartData(PieChart bgPieChart) {
        List<String> tips = new ArrayList<>();
        tips.add("");
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(1, 0));
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // The formatter returns an empty string, so no value text is drawn, on top of the
        // transparent text colour.
        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        bgPieChart.setData(data);
        bgPieChart.highlightValues(null);
        bgPieChart.invalidate();
        bgPieChart.getLegend().setEnabled(false);
    }

    /**
     * Foreground ring with two slices: value1 in orange2 and the remainder value2 - value1 in
     * blue. For example, 3 and 10 give slices of 3 and 7, so orange covers 30 percent.
     */
    private void initPieChartData(PieChart chart, int value1, int value2) {
        List<String> tips = new ArrayList<>();
        tips.add("");
        tips.add("");
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(value1, 0));
        pieEntries.add(new PieEntry(value2 - value1, 0));
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart.setData(data);
        chart.highlightValues(null);
        chart.invalidate();
        chart.getLegend().setEnabled(false);
        // Animates the ring over 1500 ms on both axes each time the card is bound.
        chart.animateXY(1500, 1500);
    }
}
