/*
 * Shows a month calendar of the user's habit sign-ins, with summary counts, two pie charts and a
 * list of the records for one chosen day. On creation it binds views, builds the list, creates the
 * response handler, then requests the current month's checked-habit data; the same request repeats
 * whenever the calendar pages to another month. The handler fills the counts and charts, marks
 * each signed day on the calendar and, for today, loads that day's records into the shared mData
 * list that the adapter shows. Tapping a day restyles the old and new selection and, for role ids
 * 10 to 16, refills mData from the last loaded month; other users are sent to another screen
 * instead. The decorator inner classes each hold a date or a set of dates and paint matching
 * calendar cells.
 */
package com.solderio.home.habit;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtHomeActivity;
import com.solderio.home.activity.BabyAtHomeDetailActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.adapter.HabitDayNewAdapter;
import com.solderio.home.habit.bean.ByDayHabitsBean;
import com.solderio.home.habit.bean.HabitSignLogBean;
import com.solderio.home.habit.bean.MyCheckedHabitsBean;
import com.solderio.home.habit.calendarview.CalendarDay;
import com.solderio.home.habit.calendarview.DayViewDecorator;
import com.solderio.home.habit.calendarview.DayViewFacade;
import com.solderio.home.habit.calendarview.MaterialCalendarView;
import com.solderio.home.habit.calendarview.OnDateSelectedListener;
import com.solderio.home.habit.calendarview.OnMonthChangedListener;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * 理习惯日历
 */
public class MonthDetailNewActivity extends BaseActivity {
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    MaterialCalendarView calendarView;
    TextView habitDaysTv;
    TextView habitRecordTv;
    LinearLayout month_heard;
    RecyclerView recyclerview;
    TextView daySignTitle;
    TextView habit_days_can_tv;
    TextView habit_days_jia_yuan_tv;
    TextView habit_days_jia_yuan_tv_2;

    PieChart bg_chart_jia;
    PieChart chart_yuan;
    private HabitDayNewAdapter habitDayNewAdapter;

    private AppHandler GetInsistDaysCountHandler, GetMyHabitsSignLogHandler;
    private AppHandler GetMyHabitsSignLogNewHandler;
    private AppHandler GetMySignedHabitsByDayHandler;
    private Calendar calendar;

    /**
     * calendarDayClick is the last tapped day and calendarDayDefult is today; both use
     * CalendarDay's zero-based month.
     */
    private CalendarDay calendarDayClick, calendarDayDefult;
    private int daysCount;
    private DialogFragment progressDialog;

    /**
     * Every signed day parsed from responses. It is only ever appended to, so days from months
     * loaded earlier stay in it and still count as signed when a previous selection is restyled.
     */
    private ArrayList<CalendarDay> calendarDays = new ArrayList<>();
    /**
     * Selection history, seeded with today in iniData. Only the last two entries are read: the
     * newest is the current tap and the second-to-last is the day whose selected look must be
     * replaced.
     */
    private ArrayList<CalendarDay> oldCalendarClickDays = new ArrayList<>();
    /**
     * Heading shown above a non-empty day list; set for today in iniData and rebuilt for the
     * tapped day on each selection.
     */
    private String SignTitle = "";
    private String dayClick = "";
    private MonthDetailNewActivity mContext;
    private HabitSignLogBean habitSignLogBean;
    /**
     * The very list instance handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees current contents after a notify or rebind.
     */
    private List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> mData = new ArrayList<>();
    /**
     * Scratch reference to the habit list of the record being examined inside the loops.
     */
    private List<MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean> mHabitCheckMsgs;
    /**
     * Per-day records from the most recent response, replaced on each month load. The date
     * listener reads it, so a tap before any reply arrives finds it null and only shows the
     * prompt.
     */
    private List<MyCheckedHabitsBean.MyHabitCheckMsgsBean> myHabitCheckMsgs;

    private ByDayHabitsBean byDayHabitsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habit_single_calendar_oneu);
        // Must follow setContentView and come before any view field is used, because it fills
        // those fields from the inflated layout.
        ButterKnife.inject(this);
        // initPullRecycler builds its layout manager from mContext, so this assignment has to come
        // first.
        this.mContext = this;
        titlebarNameTv.setText("习惯签到日志");
        titlebarRightIv.setVisibility(View.GONE);
        // The loading dialog stays until the handler receives its first message, which dismisses
        // it whether the load succeeded or failed.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        initPullRecycler();
        // initHandler has to run before iniData, because iniData passes
        // GetMyHabitsSignLogNewHandler to the first request and would otherwise pass null.
        initHandler();
        iniData();

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {


                Debug.e("mUser.getRoleId()", mUser.getRoleId() + "");
                // The day is read through the Date getters, whose year counts from 1900 and month
                // from 0, hence the +1900 and +1, leaving month in 1 to 12.
                Date datea = date.getDate();
                int year = datea.getYear() + 1900;
                int month = datea.getMonth() + 1;
                int day = datea.getDate();
                // dayClick is not zero-padded; for example month 3 and day 7 give year-3-7. It is
                // only passed on to BabyAtHomeActivity.
                dayClick = year + "-" + month + "-" + day;

                // CalendarDay takes a zero-based month, so month - 1 rebuilds the tapped day for
                // equality checks against calendarDays and the history.
                calendarDayClick = new CalendarDay(year, month - 1, day);
                oldCalendarClickDays.add(calendarDayClick);
                int size = oldCalendarClickDays.size();
                // With two or more entries the second-to-last is the previous selection. If it is
                // a signed day it is repainted with OneDayDecorator, the same bold white look as
                // EventDecorator; otherwise OneDayDecorator3 gives it the habit_background_cell2
                // background in place of the selected one.
                if (size >= 2) {

                    if (calendarDays.contains(oldCalendarClickDays.get(oldCalendarClickDays.size() - 2))) {
                        calendarView.addDecorators(new OneDayDecorator(oldCalendarClickDays.get(oldCalendarClickDays.size() - 2)));
                    } else if (!calendarDays.contains(oldCalendarClickDays.get(oldCalendarClickDays.size() - 2))) {
                        calendarView.addDecorators(new OneDayDecorator3(oldCalendarClickDays.get(oldCalendarClickDays.size() - 2)));
                    }
                }
                // The tapped day gets the selected look. Decorators are added on every tap and
                // none are removed here, so the calendar's decorator list grows with each
                // selection.
                widget.addDecorators(new OneDayDecorator2(calendarDayClick));

                // Role ids 10 through 16 see the day's own records. The `|` operator evaluates
                // every comparison but gives the same result as `||`. Any other role goes to the
                // else branch and leaves this screen.
                if (mUser.getRoleId() == 16 | mUser.getRoleId() == 10 | mUser.getRoleId() == 11 |
                        mUser.getRoleId() == 12 | mUser.getRoleId() == 13 | mUser.getRoleId() == 14 | mUser.getRoleId() == 15) {
                    SignTitle = year + "年" + month + "月" + day + "日完成签到";
                    RequestJsonKing.GetMyHabitsSignLogParams(year + "/" + month + "/" + day);
                    Debug.e("GETMYSIGNEDHABITSBYDAY", year + "/" + month + "/" + day);

                    // The list is emptied and the prompt shown first, so a day with no matching
                    // record, or a match whose habit list is empty, keeps this empty state.
                    daySignTitle.setText("快去完成习惯吧！");
                    mData.clear();
                    habitDayNewAdapter.notifyDataSetChanged();
                    if (myHabitCheckMsgs != null && myHabitCheckMsgs.size() > 0) {
                        for (int i = 0; i < myHabitCheckMsgs.size(); i++) {

                            MyCheckedHabitsBean.MyHabitCheckMsgsBean myHabitCheckMsgsBean = myHabitCheckMsgs.get(i);
                            String checkDate = myHabitCheckMsgsBean.getCheckDate();

                            // The part of checkDate before T is compared with the tapped day built
                            // as year-MM-dd; for example month 3 and day 7 become 03 and 07. The
                            // loop does not stop at a match, so a later record with the same date
                            // part would clear and refill mData again.
                            if (checkDate != null && !checkDate.equals("")) {
                                String[] split = checkDate.split("T");
                                mHabitCheckMsgs = myHabitCheckMsgsBean.getHabitCheckMsgs();
                                Debug.e("GETMYSIGNEDHABITSBYDAY", split[0] + "        " + year + "-" + month + "-" + day + "       " + (mHabitCheckMsgs == null ? 0 : mHabitCheckMsgs.size()));
                                String m = month + "";
                                String d = day + "";
                                if (month < 10) {
                                    m = "0" + month;
                                }
                                if (day < 10) {
                                    d = "0" + day;
                                }
                                String format = year + "-" + m + "-" + d;
                                if (split[0].equals(format)) {
                                    if (mHabitCheckMsgs != null && mHabitCheckMsgs.size() > 0) {
                                        mData.clear();
                                        mData.addAll(mHabitCheckMsgs);
                                        habitDayNewAdapter.notifyDataSetChanged();
                                        // A match with habits makes the list visible and switches
                                        // the heading from the prompt style to black text with
                                        // SignTitle.
                                        recyclerview.setVisibility(View.VISIBLE);
                                        daySignTitle.setTextColor(Color.BLACK);
                                        if (mData != null && mData.size() > 0) {
                                            daySignTitle.setText(SignTitle);
                                        } else {
                                            daySignTitle.setText("快去完成习惯吧！");
                                        }
                                        recyclerview.setAdapter(habitDayNewAdapter);
                                    } else {
                                        daySignTitle.setText("快去完成习惯吧！");
                                    }
                                }
                            }
                        }
                    } else {
                        daySignTitle.setText("快去完成习惯吧！");
                    }
                } else {
                    // When menu permission entry 6 has a use flag of 0, its jump URL opens in
                    // ResourceShowActivity; otherwise BabyAtHomeActivity opens with the tapped day
                    // under the key theDay.
                    MenuPermission menuPermission = ConfigUtil.getMenuPermission(6);
                    if (menuPermission.getUseFlag() == 0) {

                        ResourceShowActivity.start(mContext,menuPermission.getJumpUrl(),"",false);

                    } else {
                        Intent intent = new Intent(MonthDetailNewActivity.this, BabyAtHomeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("theDay", dayClick);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The paged-to month arrives as a CalendarDay with a zero-based month, so +1 gives
                // 1 to 12. The request asks for that month from its first day without padding; for
                // example month index 2 becomes year-3-01.
                int year = date.getYear();
                int month = date.getMonth() + 1;
                int day = date.getDay();
                Debug.e("onMonthChanged", year + "    " + month + "     " + day);
                RequestJsonKing.GetMyHabitsSignLogParams(year + "/" + month + "/" + day);
                // The same handler is passed as for the initial load, so paging refreshes the
                // counts and charts, replaces myHabitCheckMsgs and appends that month's signed
                // days to calendarDays.
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETMYCHECKEDHABITS, GetMyHabitsSignLogNewHandler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetMyCheckedHabitsUriParams(year + "-" + month + "-01"), null);
            }
        });
    }

    //初始化recyclerview
    private void initPullRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
    }

    private void iniData() {

        // The adapter is built on mData itself. Later code changes that list and notifies or
        // rebinds the adapter instead of creating a new list.
        habitDayNewAdapter = new HabitDayNewAdapter(R.layout.item_day_habit_oneu, mData);
        // A child click opens the record's detail screen by its bbsId. The size check skips a
        // position that no longer exists after mData was cleared.
        habitDayNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUitl.showShort("去往签到详情");
                if (mData.size() > position) {
                    String bbsId = mData.get(position).getBbsId() + "";
                    Intent intent = new Intent(mContext, BabyAtHomeDetailActivity.class);
                    intent.putExtra("TaskBabyId", bbsId);
                    startActivity(intent);
                }
            }
        });

        // Today's date seeds the title, the default selection and the first request. month is
        // shifted to 1 to 12 for text and back to zero-based for CalendarDay.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SignTitle = year + "年" + month + "月" + day + "日完成签到";
        calendarDayDefult = new CalendarDay(year, month - 1, day);
        // Seeding the history with today lets the first tap treat today as the previous selection
        // and restyle it.
        oldCalendarClickDays.add(calendarDayDefult);
        calendarView.addDecorators(new OneDayDecorator2(calendarDayDefult));
        RequestJsonKing.GetMyHabitsSignLogParams(year + "/" + month + "/" + day);
        // The first month request is keyed on the first day of the current month, built the same
        // way as in onMonthChanged.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETMYCHECKEDHABITS, GetMyHabitsSignLogNewHandler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetMyCheckedHabitsUriParams(year + "-" + month + "-01"), null);
        // Role ids 10 to 16 get the record list. Other users get no list and a hint in the
        // day_sign_tip color instead, matching the redirect they receive in the date listener.
        if (mUser.getRoleId() == 16 | mUser.getRoleId() == 10 | mUser.getRoleId() == 11 |
                mUser.getRoleId() == 12 | mUser.getRoleId() == 13 | mUser.getRoleId() == 14 | mUser.getRoleId() == 15) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
            daySignTitle.setTextColor(getResources().getColor(R.color.day_sign_tip));
            daySignTitle.setText("提示：\n点击日期可查看当天幼儿分享的宝宝在家");
        }

    }

    /**
     * Gives pieChart one slice of value 1 in the blue color, so the chart fills a whole circle
     * whatever the counts are. Value text is transparent, the formatter returns empty labels and
     * the legend is hidden.
     */
    private void initBgPieChartData(PieChart pieChart) {

        List<String> xValues = new ArrayList<>();
        xValues.add("");
        List<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(1, 0));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setValueTextColor(Color.TRANSPARENT);//设置内容颜色

        pieDataSet.setSliceSpace(0f);// 设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();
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
        pieChart.getLegend().setEnabled(false);//不显示示例

    }

    /**
     * Shared setup for both charts, applied before their data is set: touch is off, the
     * description and no-data text are empty, and hole and transparent-circle radii of 0 let the
     * slices fill the whole circle.
     */
    private void initPieChart(PieChart pieChart) {

        pieChart.setTouchEnabled(false);
        pieChart.setUsePercentValues(false);  //是否显示百分比
        pieChart.getDescription().setText("");
        pieChart.setDrawCenterText(true); //饼状图中间可以添加文字
        pieChart.setCenterText("");
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(0);  //初始旋转角度
        pieChart.setRotationEnabled(true);  //可以手动旋转
        pieChart.setHoleColor(Color.WHITE);   //中间圆圈颜色
        pieChart.setDrawSliceText(false);  //饼块上不显示文本
        pieChart.setNoDataText("");
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);
    }


    /**
     * @param Y        园内签到次数
     * @param intervel 签到总次数
     */
    private void initPieChartDataJia(int Y, int intervel) {

        // Builds two slices: Y, then intervel - Y, coloured jin_da_ka_bj and orange in that order.
        // With getSignTotalCountForKind 4 and getSignTotalCount 6 the handler passes 4 and 10,
        // giving slices 4 and 6. It always draws on chart_yuan rather than on a chart passed in.
        List<String> xValues = new ArrayList<>();
        xValues.add("");
        xValues.add("");
        List<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(Y, 0));
        yValues.add(new PieEntry(intervel - Y, 0));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setValueTextColor(Color.TRANSPARENT);//设置内容颜色

        pieDataSet.setSliceSpace(0f);// 设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();


        colors.add(mContext.getResources().getColor(R.color.jin_da_ka_bj));
        colors.add(mContext.getResources().getColor(R.color.orange));


        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);

        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        chart_yuan.setData(pieData);
        chart_yuan.highlightValues(null);

        chart_yuan.invalidate();
        chart_yuan.getLegend().setEnabled(false);//不显示示例

        // Both axes animate over 1500 ms on each load, so every month change replays the
        // animation.
        chart_yuan.animateXY(1500, 1500);//设置动画
    }


    /**
     * 初始化所有handler
     */
    private void initHandler() {
        // Processes the checked-habits reply for a month: the success code updates counts, charts,
        // calendar marks and today's list, and the failure code shows a toast.
        GetMyHabitsSignLogNewHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                // Runs for any message, so the first reply of either kind removes the loading
                // dialog.
                if (progressDialog != null) {
                    dismissDialog(progressDialog);
                }
                switch (msg.what) {
                    case 269484032:// 数据下载成功
                        Debug.e("GetMyHabitsSignLogNewHandler", msg.obj + "");
                        // msg.obj is read as a JSON string and mapped onto MyCheckedHabitsBean;
                        // everything below is filled straight from that bean.
                        MyCheckedHabitsBean bean = JsonUtil.json2Bean((String) msg.obj, MyCheckedHabitsBean.class);
                        myHabitCheckMsgs = bean.getMyHabitCheckMsgs();
                        Debug.e("getTotalDayCount", bean.getSignTotalCount() + "");

                        habitDaysTv.setText(bean.getSignHabitCount() + "");

                        // For example getSignTotalCount 6 and getSignTotalCountForKind 4 give 10
                        // here, and the next text reads 园4次，家6次.
                        int y = bean.getSignTotalCount() + bean.getSignTotalCountForKind();//园内与家里签到总次数
                        habit_days_jia_yuan_tv.setText(y + "");
                        habit_days_jia_yuan_tv_2.setText("园" + bean.getSignTotalCountForKind() + "次，家" + bean.getSignTotalCount() + "次");
                        habit_days_can_tv.setText(bean.getJoindHabitCount() + "");

                        // Each chart is configured by initPieChart before its data is set:
                        // bg_chart_jia gets the single full slice and chart_yuan the two-slice
                        // split.
                        initPieChart(bg_chart_jia);
                        initBgPieChartData(bg_chart_jia);

                        initPieChart(chart_yuan);
                        initPieChartDataJia(bean.getSignTotalCountForKind(), y);
                        if (myHabitCheckMsgs != null && myHabitCheckMsgs.size() > 0) {
                            for (int i = 0; i < myHabitCheckMsgs.size(); i++) {

                                MyCheckedHabitsBean.MyHabitCheckMsgsBean myHabitCheckMsgsBean = myHabitCheckMsgs.get(i);
                                String checkDate = myHabitCheckMsgsBean.getCheckDate();
                                if (checkDate != null && !checkDate.equals("")) {
                                    String[] split = checkDate.split("T");
                                    // Today's date in the same yyyy-MM-dd form as the part of
                                    // checkDate before T, so the two strings can be compared
                                    // directly.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String format1 = sdf.format(Calendar.getInstance().getTime());
                                    // The date part is split on - and each piece parsed, so each
                                    // must be numeric. The month is reduced by one for
                                    // CalendarDay; for example the piece 03 becomes 2.
                                    final String[] parm = split[0].split("-");
                                    Debug.e("GetMyHabitsSignLogNewHandler", parm[0] + "   " + parm[1] + "   " + parm[2]);
                                    final int year1 = Integer.parseInt(parm[0]);
                                    final int month1 = Integer.parseInt(parm[1]) - 1;
                                    final int day1 = Integer.parseInt(parm[2]);
                                    calendarDays.add(new CalendarDay(year1, month1, day1));
                                    mHabitCheckMsgs = myHabitCheckMsgsBean.getHabitCheckMsgs();

                                    // A new EventDecorator receives a copy of calendarDays on
                                    // every pass through the loop, and OneDayDecorator2 for today
                                    // is added again after it.
                                    calendarView.addDecorators(
                                            new EventDecorator(Color.WHITE, calendarDays), new OneDayDecorator2(calendarDayDefult));
                                    // On load only today's record fills the list; records for
                                    // other days are shown when that day is tapped.
                                    if (split[0].equals(format1)) {
                                        if (mHabitCheckMsgs != null && mHabitCheckMsgs.size() > 0) {
                                            mData.clear();
                                            mData.addAll(mHabitCheckMsgs);
                                            recyclerview.setVisibility(View.VISIBLE);
                                            daySignTitle.setTextColor(Color.BLACK);
                                            if (mData != null && mData.size() > 0) {
                                                daySignTitle.setText(SignTitle);

                                            } else {
                                                daySignTitle.setText("快去完成习惯吧！");
                                            }
                                            recyclerview.setAdapter(habitDayNewAdapter);

                                        }
                                    }

                                }
                            }

                        }

                        break;
                    case 269484033:// 数据加载失败
                        // On failure the toast shows msg.obj's text, or a slow-network message
                        // when msg.obj is null.
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
            }
        };


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marks every day in its set with bold white text on habit_background_cell. The constructor
     * copies the collection into a HashSet, so days added to calendarDays later need a new
     * decorator.
     */
    public class EventDecorator implements DayViewDecorator {

        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.habit_background_cell));//选中的背景样式
        }
    }

    /**
     * Paints Saturdays and Sundays with a ColorDrawable of habit_bule. shouldDecorate reuses one
     * Calendar, copying each day into it before reading the weekday.
     */
    public class HighlightWeekendsDecorator implements DayViewDecorator {

        private final Calendar calendar = Calendar.getInstance();
        private final int color = MonthDetailNewActivity.this.getResources().getColor(R.color.habit_bule);
        private final Drawable highlightDrawable = new ColorDrawable(color);

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            day.copyTo(calendar);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(highlightDrawable);
        }

    }

    /**
     * Matches a single day and only swaps its background to habit_background_cell2; it is used for
     * a previous selection that has no sign-in. A null date matches nothing, and the no-argument
     * form uses today.
     */
    public class OneDayDecorator3 implements DayViewDecorator {

        private CalendarDay date;

        public OneDayDecorator3() {
            date = CalendarDay.today();
        }

        public OneDayDecorator3(CalendarDay date) {
            this.date = date;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return date != null && day.equals(date);
        }

        @Override
        public void decorate(DayViewFacade view) {

            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.habit_background_cell2));//选中的背景样式
        }

        /**
         * We're changing the internals, so make sure to invalidate the decorators afterwards.
         */
        public void setDate(Date date) {
            this.date = CalendarDay.from(date);
        }
    }

    /**
     * Selected-day look, black text on habit_background_cell, used for the default day and for
     * each tapped day. A null date matches nothing.
     */
    public class OneDayDecorator2 implements DayViewDecorator {

        private CalendarDay date;

        public OneDayDecorator2() {
            date = CalendarDay.today();
        }

        public OneDayDecorator2(CalendarDay date) {
            this.date = date;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return date != null && day.equals(date);
        }

        @Override
        public void decorate(DayViewFacade view) {

            view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.habit_background_cell));//选中的背景样式
        }

        /**
         * We're changing the internals, so make sure to invalidate the decorators afterwards.
         */
        public void setDate(Date date) {
            this.date = CalendarDay.from(date);
        }
    }

    /**
     * Gives one day the same bold white text on habit_background_cell as EventDecorator; it is
     * used to restore a previous selection that is a signed day.
     */
    public class OneDayDecorator implements DayViewDecorator {

        private CalendarDay date;

        public OneDayDecorator() {
            date = CalendarDay.today();
        }

        public OneDayDecorator(CalendarDay date) {
            this.date = date;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return date != null && day.equals(date);
        }

        @Override
        public void decorate(DayViewFacade view) {

            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.habit_background_cell));//选中的背景样式
        }

        /**
         * We're changing the internals, so make sure to invalidate the decorators afterwards.
         */
        public void setDate(Date date) {
            this.date = CalendarDay.from(date);
        }
    }

    /**
     * Receives the clicks bound by the view injector. titlebar_left_tv closes the screen and
     * habit_record_tv opens HabitRecordActivity; other ids, including titlebar_right_tv, match no
     * case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.habit_record_tv:
                startActivity(new Intent(this, HabitRecordActivity.class));
                break;
        }
    }
}
