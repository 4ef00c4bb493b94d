/*
 * Renders each habit task as a card with a sign-in button, a dotted date range, a status icon
 * beside the class name and up to two check-in rings. The button's text, visibility and
 * clickability depend on the task status, the draft flag and whether the viewer is staff, and taps
 * reach the adapter's child-click listener. Each ring is two stacked PieCharts: a full orange2
 * background ring under a foreground ring split into undone and done slices, with a done/all count
 * in its centre. The task type then decides whether the jia group, the yuan group or both stay
 * visible. convert reads draft and IsStaff on every bind, so changing them affects only rows bound
 * afterwards.
 */
package com.solderio.home.habit.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.habit.bean.HabitTaskListBean;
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

public class HabitTaskListAdapter extends BaseQuickAdapter<HabitTaskListBean.HabitTaskModelsBean, BaseViewHolder> {
    /**
     * When true, the sign-in button is hidden on every row and the draft icon replaces the status
     * icon.
     */
    private boolean draft = false;
    /**
     * Defaults to true, so rows follow the staff sign-in rules until setIsStaff(false) is called.
     */
    private boolean IsStaff = true;

    /**
     * Every row uses the item_habit_task_oneu layout; this is the only constructor.
     */
    public HabitTaskListAdapter(List<HabitTaskListBean.HabitTaskModelsBean> data) {
        super(R.layout.item_habit_task_oneu, data);
    }


    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setIsStaff(boolean IsStaff) {
        this.IsStaff = IsStaff;
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitTaskListBean.HabitTaskModelsBean item) {
        TextView tv_jia = helper.getView(R.id.tv_jia);
        TextView tv_yuan = helper.getView(R.id.tv_yuan);

        TextView tv_qd_text_yuan = helper.getView(R.id.tv_qd_text_yuan);

        FrameLayout fl_yuan = helper.getView(R.id.fl_yuan);
        FrameLayout fl_jia = helper.getView(R.id.fl_jia);
        LinearLayout ll_yuan = helper.getView(R.id.ll_yuan);

        //状态：1为执行中，2为结束
        if (item.getStatus() == 1 && !draft) {
            //判断是否是员工端
            if (IsStaff) {

                //是否允许打卡
                if (item.isAllowSignIn()) {
                    // Only reached for a running task (status 1) that isn't a draft. For staff, an
                    // allowed task not yet signed today gets a clickable 点击打卡 button wired as a
                    // child click. Once signed today it shows 今日已签到 with the other background and
                    // clickability off, and a task not allowed to sign hides the button.
                    if (!item.isAlreadySignInToday()) {
                        //今日未签到
                        tv_qd_text_yuan.setText("点击打卡");
                        tv_qd_text_yuan.setVisibility(View.VISIBLE);
                        tv_qd_text_yuan.setClickable(true);
                        tv_qd_text_yuan.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_jin_da_ka_bg));
                        helper.addOnClickListener(R.id.tv_qd_text_yuan);
                    } else {
                        //今日已签到
                        tv_qd_text_yuan.setText("今日已签到");
                        tv_qd_text_yuan.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_jin_yi_da_ka_bg));
                        tv_qd_text_yuan.setVisibility(View.VISIBLE);
                        tv_qd_text_yuan.setClickable(false);
                    }
                } else {
                    //不允许打卡
                    tv_qd_text_yuan.setVisibility(View.GONE);
                }

            } else {

                // For non-staff, today's sign-in state is ignored. The button shows whenever
                // signing is allowed and the task type is 1 or 2, the types that show the yuan
                // group, so a type 0 task never shows it here.
                if (item.isAllowSignIn() && (item.getTaskType() == 1 || item.getTaskType() == 2)) {

                    tv_qd_text_yuan.setText("点击打卡");
                    tv_qd_text_yuan.setVisibility(View.VISIBLE);
                    tv_qd_text_yuan.setClickable(true);
                    tv_qd_text_yuan.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_jin_da_ka_bg));
                    helper.addOnClickListener(R.id.tv_qd_text_yuan);
                } else {
                    //不允许打卡
                    tv_qd_text_yuan.setVisibility(View.GONE);
                }
            }
        } else {
            // Not running, or a draft: no sign-in button, whoever is viewing.
            tv_qd_text_yuan.setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_name, item.getTaskTitle());
        helper.setText(R.id.tv_class_name, item.getClassName());
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_class_name = helper.getView(R.id.tv_class_name);
        //开始时间，
        String startTime = item.getStartTime();
        // Dashes become dots so the range below can use a dash as its only separator; yyyy-MM-dd
        // turns into yyyy.MM.dd. A null time is left as is and shows as null in the joined text.
        if (startTime != null && startTime.length() > 0) {
            startTime = startTime.replace("-", ".");
        }
        //结束时间
        String endTime = item.getEndTime();
        if (endTime != null && endTime.length() > 0) {
            endTime = endTime.replace("-", ".");
        }

        tv_date.setText(startTime + "-" + endTime);
        // Draft overrides the status icon. Staff map status 0 to weikaishi, 1 to ing and anything
        // else to finished; the non-staff branch below uses the same mapping.
        if (IsStaff) {
            Resources resources = mContext.getResources();
            Drawable drawable;
            if (draft) {
                drawable = resources.getDrawable(R.drawable.exploration_draft);
            } else {
                if (item.getStatus() == 0) {
                    drawable = resources.getDrawable(R.drawable.weikaishi);
                } else if (item.getStatus() == 1) {
                    drawable = resources.getDrawable(R.drawable.ing);
                } else {
                    drawable = resources.getDrawable(R.drawable.finished);
                }
            }
            // The icon goes to the right end of the class name as its compound drawable, replacing
            // whatever a recycled row had there.
            tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Resources resources = mContext.getResources();
            Drawable drawable;
            if (draft) {
                drawable = resources.getDrawable(R.drawable.exploration_draft);
            } else {
                if (item.getStatus() == 0) {
                    drawable = resources.getDrawable(R.drawable.weikaishi);
                } else if (item.getStatus() == 1) {
                    drawable = resources.getDrawable(R.drawable.ing);
                } else {
                    drawable = resources.getDrawable(R.drawable.finished);
                }
            }
            tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        TextView tv_pc_center_text_jia = helper.getView(R.id.tv_pc_center_text_jia);
        // Cleared before append because append adds to the current text, and a recycled row would
        // otherwise keep the previous task's count in front.
        tv_pc_center_text_jia.setText("");
        // Done count in #F7805C, then a slash and the total in black: 3 done out of 10 reads 3/10.
        tv_pc_center_text_jia.append(Html.fromHtml(new StringBuffer()
                .append("<font color='#F7805C'>" + item.getDoneUserCount() + "</font>")
                .append("<font color='#000000'>/" + item.getAllUserCount() + "</font>").toString()));

        // Each ring pairs a full background chart with a data chart, both styled by the same init
        // method.
        PieChart bg_chart_jia = helper.getView(R.id.bg_chart_jia);
        //饼图
        initPieChartJia(bg_chart_jia);
        initBgPieChartData(bg_chart_jia);
        PieChart chart_jia = helper.getView(R.id.chart_jia);
        initPieChartJia(chart_jia);
        // Passes the undone count, all minus done. With 10 users and 3 done, unDoneCount is 7, and
        // the data method rebuilds the done slice as 10 - 7 = 3.
        initPieChartDataJia(chart_jia, item.getAllUserCount() - item.getDoneUserCount(), item.getAllUserCount());


        TextView tv_pc_center_text_yuan = helper.getView(R.id.tv_pc_center_text_yuan);
        tv_pc_center_text_yuan.setText("");
        // The yuan text uses the ForKind done count over the same total user count as the jia
        // text.
        tv_pc_center_text_yuan.append(Html.fromHtml(new StringBuffer()
                .append("<font color='#F7805C'>" + item.getDoneUserCountForKind() + "</font>")
                .append("<font color='#000000'>/" + item.getAllUserCount() + "</font>").toString()));

        PieChart bg_chart_yuan = helper.getView(R.id.bg_chart_yuan);
        //饼图
        initPieChartYuan(bg_chart_yuan);
        initBgPieChartData(bg_chart_yuan);
        PieChart chart_yuan = helper.getView(R.id.chart_yuan);
        initPieChartYuan(chart_yuan);
        // Same arithmetic as the jia ring with the ForKind done count: 10 users and 6 done give
        // slices of 4 and 6.
        initPieChartDataYuan(chart_yuan, item.getAllUserCount() - item.getDoneUserCountForKind(), item.getAllUserCount());
        //任务类型：0为加任务，1为圆任务，2为加+圆
        if (item.getTaskType() == 0) {
            // Type 0 keeps only the jia label, ring and count, type 1 only the yuan ones, and type
            // 2 all of them. Any other type leaves the visibility from the row's previous bind.
            tv_jia.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.GONE);
            fl_jia.setVisibility(View.VISIBLE);
            ll_yuan.setVisibility(View.GONE);
            tv_pc_center_text_jia.setVisibility(View.VISIBLE);
            tv_pc_center_text_yuan.setVisibility(View.GONE);

        } else if (item.getTaskType() == 1) {
            tv_jia.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.VISIBLE);
            ll_yuan.setVisibility(View.VISIBLE);
            fl_jia.setVisibility(View.GONE);
            tv_pc_center_text_jia.setVisibility(View.GONE);
            tv_pc_center_text_yuan.setVisibility(View.VISIBLE);

        } else if (item.getTaskType() == 2) {
            tv_jia.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            ll_yuan.setVisibility(View.VISIBLE);
            fl_jia.setVisibility(View.VISIBLE);
            tv_pc_center_text_jia.setVisibility(View.VISIBLE);
            tv_pc_center_text_yuan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles a ring without giving it data: touch off, no description, no slice labels, an empty
     * no-data text and a white hole. The hole covers 85 percent of the radius, leaving only a thin
     * band for the slices. Called for both the background and the data chart of the jia ring.
     */
    private void initPieChartJia(PieChart bg_chart) {

        bg_chart.setTouchEnabled(false);
        bg_chart.setUsePercentValues(false);

        bg_chart.getDescription().setText("");
        bg_chart.setDrawCenterText(true);
        bg_chart.setCenterText("");


        bg_chart.setHoleColor(Color.TRANSPARENT);

        bg_chart.setDrawHoleEnabled(true);
        bg_chart.setRotationAngle(0);
        bg_chart.setRotationEnabled(true);
        // This later call wins over the transparent hole colour set above, so the hole ends up
        // white.
        bg_chart.setHoleColor(Color.WHITE);

        //是否显示文字
        bg_chart.setDrawSliceText(false);
        bg_chart.setNoDataText("");

        bg_chart.setHoleRadius(85);


    }

    /**
     * Same settings as initPieChartJia, applied to the yuan pair of charts.
     */
    private void initPieChartYuan(PieChart bg_chart) {

        bg_chart.setTouchEnabled(false);
        bg_chart.setUsePercentValues(false);

        bg_chart.getDescription().setText("");
        bg_chart.setDrawCenterText(true);
        bg_chart.setCenterText("");


        bg_chart.setHoleColor(Color.TRANSPARENT);

        bg_chart.setDrawHoleEnabled(true);
        bg_chart.setRotationAngle(0);
        bg_chart.setRotationEnabled(true);
        bg_chart.setHoleColor(Color.WHITE);

        //是否显示文字
        bg_chart.setDrawSliceText(false);
        bg_chart.setNoDataText("");

        bg_chart.setHoleRadius(85);


    }

    private void initBgPieChartData(PieChart bg_chart) {

        List<PieEntry> mEntryList = new ArrayList<>();
        // A single slice, so any positive value fills the whole circle; this is the full orange2
        // band behind the data ring.
        mEntryList.add(new PieEntry(1, 0));

        PieDataSet pieDataSet = new PieDataSet(mEntryList, "");
        // The value text is transparent and the formatter below returns an empty string, so the
        // slice never shows a number.
        pieDataSet.setValueTextColor(Color.TRANSPARENT);

        pieDataSet.setValueTextColor(Color.TRANSPARENT);
        //间距
        pieDataSet.setSliceSpace(0f);


        List<Integer> mColors = new ArrayList<>();
        mColors.add(mContext.getResources().getColor(R.color.orange2));
        pieDataSet.setColors(mColors);
        PieData pieData = new PieData(pieDataSet);
        //去除后面的 %
        pieData.setValueFormatter(new PercentFormatter() {
            // Returns an empty string for every value, dropping the number along with the percent
            // sign.
            @Override
            public String getFormattedValue(float value) {


                return "";
            }
        });

        bg_chart.setData(pieData);
        // Clears any highlight left from an earlier bind before redrawing with the new data.
        bg_chart.highlightValues(null);
        bg_chart.invalidate();
        //隐藏图例
        Legend l = bg_chart.getLegend();
        l.setEnabled(false);


    }

    /**
     * Builds the two-slice data for a ring. The entry order must match the colour order below: the
     * first slice, unDoneCount, takes habit_un_qian_huan, and the second, the done count, takes
     * orange2.
     */
    private void initPieChartDataJia(PieChart chart, int unDoneCount, int allCount) {

        //获取要显示的数据并设置
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

    /**
     * PieEntry       //每个扇形的数据
     * Float          //数据值(占比)
     * String         //每个扇形数据对应的显示内容
     */
        entries.add(new PieEntry(unDoneCount, 0));
        // allCount - unDoneCount recovers the done count that the caller subtracted out.
        entries.add(new PieEntry(allCount - unDoneCount, 0));
        /**
         *  DataSet
         *  针对每个扇形的配置
         *
         *  Float radius        //数据集到中心点距离
         *  Float iconsOffset   //设置每个数据到数据的偏移
         *  Float valueLineWidth        //值指示线的宽度
         *  Float valueLinePart1Length  //第一个值的线条长度
         *  Float sliceSpace            //每个数据到数据的距离
         *  Float selectionShift        //点击数据缩放值
         *  Integer valueLineColor      //数值线条的颜色
         *  Boolean  xEntrySpace                    //实体加权之间的空间
         *  Typeface valueTypeface      //每个数值线问题
         *  Typeface entryLabelsTypeface     //加权条目值的输入类型
         *  Boolean valueLineVariableLength     //指定是否将突出的值线段作为x和y轴的函数
         *  List<Integer> colors                //实体数据加权
         */
        PieDataSet dataSet = new PieDataSet(entries, "");
        //数值文字透明
        dataSet.setValueTextColor(Color.TRANSPARENT);


        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setSliceSpace(0f);//ArcView距离

        List<Integer> colors = new ArrayList<>();

        colors.add(mContext.getResources().getColor(R.color.habit_un_qian_huan));
        colors.add(mContext.getResources().getColor(R.color.orange2));

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        //去除后面的 %
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {


                return "";
            }
        });

        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
        //隐藏图例
        Legend l = chart.getLegend();
        // After this, the 1500 ms X and Y animation starts on every bind, so a row scrolled back
        // into view sweeps its ring in again.
        l.setEnabled(false);

        //动画效果
        chart.animateXY(1500, 1500);
    }


    /**
     * Same as initPieChartDataJia, called with the ForKind counts for the yuan ring.
     */
    private void initPieChartDataYuan(PieChart chart, int unDoneCount, int allCount) {

        //获取要显示的数据并设置
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

    /**
     * PieEntry       //每个扇形的数据
     * Float          //数据值(占比)
     * String         //每个扇形数据对应的显示内容
     */
        entries.add(new PieEntry(unDoneCount, 0));
        entries.add(new PieEntry(allCount - unDoneCount, 0));
        /**
         *  DataSet
         *  针对每个扇形的配置
         *
         *  Float radius        //数据集到中心点距离
         *  Float iconsOffset   //设置每个数据到数据的偏移
         *  Float valueLineWidth        //值指示线的宽度
         *  Float valueLinePart1Length  //第一个值的线条长度
         *  Float sliceSpace            //每个数据到数据的距离
         *  Float selectionShift        //点击数据缩放值
         *  Integer valueLineColor      //数值线条的颜色
         *  Boolean  xEntrySpace                    //实体加权之间的空间
         *  Typeface valueTypeface      //每个数值线问题
         *  Typeface entryLabelsTypeface     //加权条目值的输入类型
         *  Boolean valueLineVariableLength     //指定是否将突出的值线段作为x和y轴的函数
         *  List<Integer> colors                //实体数据加权
         */
        PieDataSet dataSet = new PieDataSet(entries, "");
        //数值文字透明
        dataSet.setValueTextColor(Color.TRANSPARENT);


        // setSliceSpace(0) matches the 0f used in the jia version, so the slices touch with no
        // gap.
        dataSet.setSliceSpace(0);          //设置扇形之间的间隙

        List<Integer> colors = new ArrayList<>();

        colors.add(mContext.getResources().getColor(R.color.habit_un_qian_huan));
        colors.add(mContext.getResources().getColor(R.color.orange2));
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        //去除后面的 %
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {


                return "";
            }
        });

        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
        //隐藏图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        //动画效果
        chart.animateXY(1500, 1500);
    }

}
