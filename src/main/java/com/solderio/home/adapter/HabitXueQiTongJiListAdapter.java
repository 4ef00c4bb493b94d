/*
 * Binds one row of semester statistics per entry, showing a name and two horizontal progress bars
 * for the home and school counts on a scale shared by all rows. The scale mMaxValue comes from
 * upDataMaxData, which runs in the constructor and again in setNewData before the list is
 * replaced. getBiaoDu turns that scale into four tick labels for a caller to place. The adapter
 * type given at construction picks which name field each row shows. setData holds a separate
 * horizontal bar chart setup that reads the list kept in mData.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.HabitTaskXueQiTongJiListBean;
import com.solderio.home.bean.SemesterStatisticDataBean;
import com.solderio.home.view.ProgressBarHorizontal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class HabitXueQiTongJiListAdapter extends BaseQuickAdapter<SemesterStatisticDataBean.DataBean.JoinPersonDataBean, BaseViewHolder> {

    /**
     * Values of adapterType: 0 shows the habit category name, 1 the class name and 2 the true
     * name.
     */
    public static int ADAPTERTYPE_HABIT = 0;
    public static int ADAPTERTYPE_CLASS = 1;
    public static int ADAPTERTYPE_STUDENT = 2;

    /**
     * Shared top of the scale, a multiple of 30 once computed; the constructor replaces the
     * initial 60.
     */
    private int mMaxValue = 60;
    private int mAdapterType = 0;

    /**
     * Set from the constructor list; setNewData does not replace it, and only setData reads it.
     */
    private List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> mData = new ArrayList<>();

    public HabitXueQiTongJiListAdapter(List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> data, int adapterType) {
        super(R.layout.item_habit_task_xqtj, data);
        mData = data;
        this.mAdapterType = adapterType;
        upDataMaxData(data);
    }


    // 取家、园两项中的最大值，向上取整到 30 的倍数
    private void upDataMaxData(List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> newVal) {
        // Takes the largest home or school count over all entries; a null or empty list leaves max
        // at 0, giving a scale of 30.
        int max = 0;

        if (newVal != null && newVal.size() > 0) {
            max = 0;
            for (int i = 0; i < newVal.size(); i++) {
                SemesterStatisticDataBean.DataBean.JoinPersonDataBean dataBean = newVal.get(i);

                int h = dataBean.getHabitInHomeNum();
                int s = dataBean.getHabitInSchoolNum();
                if (max <= h) {
                    max = h;
                }
                if (max <= s) {
                    max = s;
                }
            }
        }
        // Integer division moves even an exact multiple up to the next one: max 45 gives 60, max
        // 60 gives 90, and max 0 gives 30.
        mMaxValue = (max / 30+1) * 30;
    }

    @Override
    public void setNewData(List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> data) {
        // The scale is recomputed before super, so rows bound after the refresh use the scale of
        // the new list.
        upDataMaxData(data);
        super.setNewData(data);
    }

    /**
     * Tick labels at thirds of the scale: with mMaxValue 60, indexes 0 to 3 give 0, 20, 40 and 60;
     * any other index gives 0.
     */
    public String getBiaoDu(int index) {
        int result = 0;
        if (index == 0) {
            result = 0;
        } else if (index == 1) {
            result = mMaxValue / 3;
        } else if (index == 2) {
            result = mMaxValue * 2 / 3;
        } else if (index == 3) {
            result = mMaxValue;
        }


        return result + "";
    }

    @Override
    protected void convert(BaseViewHolder helper, SemesterStatisticDataBean.DataBean.JoinPersonDataBean item) {

        // An adapterType outside 0 to 2 sets no name and leaves whatever the view last held.
        // Appending "" turns a null name into the text null.
        if (mAdapterType == ADAPTERTYPE_HABIT) {
            helper.setText(R.id.tv_name, item.getHabitCategoryName()+"");
        } else if (mAdapterType == ADAPTERTYPE_CLASS) {
            helper.setText(R.id.tv_name,item.getClassName()+"");
        } else if (mAdapterType == ADAPTERTYPE_STUDENT) {
            helper.setText(R.id.tv_name, item.getTrueName()+"");
        }

        ProgressBarHorizontal pbhJia = helper.getView(R.id.pbh_jia);
        ProgressBarHorizontal pbhYuan = helper.getView(R.id.pbh_yuan);
        RelativeLayout rl2 = helper.getView(R.id.rl2);
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        LinearLayout ll1 = helper.getView(R.id.ll_bg_biaoxian1);
        LinearLayout ll2 = helper.getView(R.id.ll_bg_biaoxian2);
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);
        TextView text3 = helper.getView(R.id.text3);
        TextView text4 = helper.getView(R.id.text4);

        // The bar maximum is one third beyond the scale: 60 / 3 * 4 = 80, so a value equal to
        // mMaxValue fills three quarters of the bar. The division by 3 is exact because mMaxValue
        // is a multiple of 30.
        pbhJia.setMaxProgress(mMaxValue / 3 * 4);
        pbhYuan.setMaxProgress(mMaxValue / 3 * 4);

        // These sections are hidden on every bind, so recycled rows never show them.
        llBottom.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);


        int jiaValue = item.getHabitInHomeNum();
        int yuanValue = item.getHabitInSchoolNum();

        pbhJia.setProgress(jiaValue);
        pbhYuan.setProgress(yuanValue);


        // A bonus of 1 or 2 is passed on as the draw type; any other value, including 0, uses type
        // 0.
        if(item.getBonusAtHome()==1){
            pbhJia.setDrawType(1);
        }else if(item.getBonusAtHome()==2){
            pbhJia.setDrawType(2);
        }else{
            pbhJia.setDrawType(0);
        }
        if(item.getBonusInSchool()==1){
            pbhYuan.setDrawType(1);
        }else if(item.getBonusInSchool()==2){
            pbhYuan.setDrawType(2);
        }else{
            pbhYuan.setDrawType(0);
        }
    }


    /**
     * Styles a horizontal bar chart with both value axes fixed to 0..100, no touch, no legend and
     * a 2500 ms vertical animation. It then loads two bars chosen by type: 0 uses the
     * CanYuPeoCount pair, 1 the CanYuCiCount pair and 2 the CanYuPingJunCount pair. Any other type
     * leaves the entry list empty.
     */
    private void setData(BaseViewHolder helper, HorizontalBarChart lineChart, HabitTaskXueQiTongJiListBean.HabitTaskModelsBean item, int type) {


        int adapterPosition = helper.getAdapterPosition();


        lineChart.setDrawValueAboveBar(true);
        lineChart.getDescription().setEnabled(false);


        lineChart.setDrawGridBackground(false);

        lineChart.setTouchEnabled(false);

        lineChart.setMaxVisibleValueCount(10);
        lineChart.setDrawGridBackground(false);
        lineChart.setFitBars(false);
        lineChart.animateY(2500);

        lineChart.setAutoScaleMinMaxEnabled(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        // 设置X轴刻度的最小间隔
        xAxis.setGranularity(15f);
        //隐藏X轴文字
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setEnabled(false);
        xAxis.setSpaceMin(20);


        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setAxisMaximum(100);


        yAxisLeft.setEnabled(false);
        yAxisLeft.setDrawLimitLinesBehindData(true);

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setAxisMaximum(100f);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(true);

        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawLabels(true);
        yAxisRight.setDrawLimitLinesBehindData(true);

        // Both branches disable the right axis; only the label color differs, black for the last
        // position in mData and transparent for all others.
        if (adapterPosition == mData.size() - 1) {
            yAxisRight.setEnabled(false);

            yAxisRight.setDrawZeroLine(false);
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setDrawGridLines(false);
            yAxisRight.setTextColor(Color.BLACK);

        } else {
            yAxisRight.setEnabled(false);

            yAxisRight.setDrawZeroLine(false);
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setDrawGridLines(false);
            yAxisRight.setTextColor(Color.TRANSPARENT);

        }
        Legend l = lineChart.getLegend();
        l.setEnabled(false);


        // The entries at x 0 and x 110 have value 0 and pad the sides, while the data pair sits at
        // x 30 and x 80.
        ArrayList<BarEntry> values = new ArrayList<>();
        if (type == 0) {
            values.add(new BarEntry(0, 0));
            values.add(new BarEntry(30, item.getCanYuPeoCountJia()));
            values.add(new BarEntry(80, item.getCanYuPeoCountYuan()));
            values.add(new BarEntry(110, 0));
        } else if (type == 1) {
            values.add(new BarEntry(0, 0));
            values.add(new BarEntry(30, item.getCanYuCiCountJia()));
            values.add(new BarEntry(80, item.getCanYuCiCountYuan()));
            values.add(new BarEntry(110, 0));
        } else if (type == 2) {
            values.add(new BarEntry(0, 0));
            values.add(new BarEntry(30, item.getCanYuPingJunCountJia()));
            values.add(new BarEntry(80, item.getCanYuPingJunCountYuan()));
            values.add(new BarEntry(110, 0));
        }

        int colors[] = new int[4];

        List<Integer> toplableColors = new ArrayList<>();


        toplableColors.add(AppContext.appContext.getResources().getColor(R.color.transparent));
        toplableColors.add(AppContext.appContext.getResources().getColor(R.color.transparent));
        toplableColors.add(AppContext.appContext.getResources().getColor(R.color.jin_da_ka_bj));
        toplableColors.add(AppContext.appContext.getResources().getColor(R.color.transparent));
        toplableColors.add(AppContext.appContext.getResources().getColor(R.color.orange));


        // Colors match the entries by index, so the two padding bars are transparent and the data
        // bars get jin_da_ka_bj and orange.
        colors[0] = AppContext.appContext.getResources().getColor(R.color.transparent);
        colors[1] = AppContext.appContext.getResources().getColor(R.color.jin_da_ka_bj);
        colors[2] = AppContext.appContext.getResources().getColor(R.color.orange);
        colors[3] = AppContext.appContext.getResources().getColor(R.color.transparent);
        BarDataSet set = new BarDataSet(values, "习惯");
        set.setColors(colors);

        set.setVisible(true);
        set.setValueTextSize(15);
        set.setValueTextColors(toplableColors);
        // Defers to the default formatting, so labels show the plain number.
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        set.setValues(values);

        set.setDrawValues(true);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        // Bar width is in x units, so each data bar is 30 wide around x 30 and x 80.
        data.setBarWidth(30f);
        lineChart.setData(data);


        lineChart.setMinimumHeight(200);
        lineChart.invalidate();

    }
}
