/*
 * Shows a user's tooth-brushing record in one of three modes chosen with a radio group: a single
 * day with begin, end and duration, a week as a bar chart, or a month as a bar chart. Every fetch
 * goes through ApiClient.myBrushRecord with a start date, an end date and one of three handlers,
 * one per mode. Each handler parses the JSON array reply and refreshes the shared date label and
 * the views. The arrow clicks request the neighbouring period but only record a direction flag;
 * the handler applies that flag to theDay, theWeekDay or theMonthDay once the reply arrives, so
 * the stored period and the label move together. All modes share one progress dialog field, which
 * each request replaces and each handler dismisses.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrushTeethRecord extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {

    @InjectView(R.id.iv_left)
    public ImageView iv_left;
    @InjectView(R.id.iv_right)
    public ImageView iv_right;
    @InjectView(R.id.tv_date)
    public TextView tv_date;
    @InjectView(R.id.tv_no_date)
    public TextView tv_no_date;
    @InjectView(R.id.tv_beginTime)
    public TextView tv_beginTime;
    @InjectView(R.id.tv_endTime)
    public TextView tv_endTime;
    @InjectView(R.id.tv_takeTime)
    public TextView tv_takeTime;

    @InjectView(R.id.tv_no_brush_teeth)
    public TextView tv_no_brush_teeth;

    @InjectView(R.id.tv_brush_teeth_suggest)
    public TextView tv_brush_teeth_suggest;

    @InjectView(R.id.iv_brush_teeth_img)
    public ImageView iv_brush_teeth_img;

    @InjectView(R.id.x5_webview)
    public WebView x5_webview;

    /**
     * bChart1 holds the week chart and bChart2 the month chart. Their data sets and BarData
     * objects are rebuilt from scratch on every reply rather than updated.
     */
    private BarChart bChart1, bChart2;
    private ArrayList<IBarDataSet> barDataSets1, barDataSets2;
    private BarData mBarData1, mBarData2;

    private RadioGroup radioGroup;
    /**
     * Container of the single-day details. It is hidden when the day has no brushing time, and in
     * week and month modes.
     */
    private View day;
    /**
     * Replaced by each request and dismissed on every handler message, so only the most recent
     * dialog is referenced.
     */
    private DialogFragment progressDialog;
    private Context mContext;
    /**
     * handler1 takes day replies, handler2 week replies and handler3 month replies. All three are
     * built in initHandler before the first request is sent.
     */
    private Handler handler1, handler2, handler3;
    private String message;
    /**
     * Date string of the day in view, in the format StringUtilsExt.getToday returns. right
     * compares it with that value using equals, so both must stay in the same format.
     */
    private String theDay;
    /**
     * Whether the last day reply had a nonzero duration. onCheckedChanged uses it to restore
     * either the day details or the no-brushing text when returning to day mode.
     */
    private boolean isBrushTeeth = true;
    /**
     * Week and month data are fetched only the first time their mode is shown. These flags turn
     * false at that point and are never set back to true.
     */
    private boolean isFirstShowWeek = true;
    private boolean isFirstShowMonth = true;
    /**
     * Period offsets passed to the StringUtilsExt week and month helpers, where 0 is the period
     * first shown. Only the week and month handlers change them, by one per reply.
     */
    private int theWeekDay = 0, theMonthDay = 0;

    private int flag = 0; // 设置标志， -1表示向前， 1表示向后
    /**
     * Direction of the pending week or month request, read the same way as flag. Handlers do not
     * reset them, so each arrow click sets its flag before requesting. The first fetch of a mode
     * sees 0, because no arrow click for that mode can have run yet.
     */
    private int weekFlag = 0, monthFlag = 0;

    /**
     * Whether the last week or month reply had any nonzero day. They start true so that a mode
     * shown before its reply arrives does not show the no-record text.
     */
    private boolean hasWeekDate = true, hasMonthDate = true;

    /**
     * Order matters: ButterKnife.inject fills x5_webview and the other fields that initView uses,
     * and initHandler creates handler1 before the first request passes it in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_teeth_record);
        mContext = this;
        ButterKnife.inject(this);
        initView();
        initHandler();
        // initView registered the check listener, so this runs the day branch of onCheckedChanged,
        // which reads theDay; tv_date is set again just below.
        theDay = StringUtilsExt.getToday();
        radioGroup.check(R.id.rb_brush_teeth_record1);

        tv_date.setText(theDay + "  " + StringUtilsExt.getWeekOfDate2(theDay));

        progressDialog = DialogFragmentManager.showDialog(
                BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                R.string.loading);
        // The opening request covers one day, using theDay as both start and end date. flag is
        // still 0, so handler1 keeps theDay unchanged when this reply comes back.
        ApiClient.myBrushRecord(mContext, theDay, theDay, handler1);

    }

    /**
     * Looks up the charts, radio group and day container directly rather than through injection,
     * styles both empty charts and starts loading the web page. It must run before
     * radioGroup.check, which needs the listener and these views in place.
     */
    private void initView() {
        bChart1 = (BarChart) findViewById(R.id.chart1);
        bChart2 = (BarChart) findViewById(R.id.chart2);

        bChart1.setNoDataText("");
        bChart2.setNoDataText("");
        bChart1.setOnChartValueSelectedListener(this);
        bChart2.setOnChartValueSelectedListener(this);
        // A null BarData applies only the styling; the week and month handlers attach the data
        // later.
        showBarChart(bChart1, null);
        showBarChart(bChart2, null);

        radioGroup = (RadioGroup) findViewById(R.id.rg_brush_teeth_record);
        radioGroup.setOnCheckedChangeListener(this);

        day = (LinearLayout) findViewById(R.id.ll_brush_teeth_record_day);

        // The address is URLs.BRUSH_MORE with the token from ApiClient.getToken appended.
        x5_webview.loadUrl(URLs.BRUSH_MORE + ApiClient.getToken(AppContext.appContext));

        // Returning true from shouldOverrideUrlLoading stops the web view from following any link
        // itself. Each link is opened instead in ResourceShowActivity, with the URL and a title
        // passed as extras.
        x5_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Intent i = new Intent(mContext, ResourceShowActivity.class);
                i.putExtra("url", s);
                i.putExtra("title", "资源联盟");
                mContext.startActivity(i);
                return true;
            }
        });

    }


    /**
     * Applies the shared look of both charts and, when barData is not null, sets it as the chart
     * data. The handlers call this again on every reply, so the axis settings are reapplied and
     * the 1.5-second X animation replays each time new data is shown.
     */
    private void showBarChart(BarChart chart, BarData barData) {
        chart.getDescription().setEnabled(false);
        chart.getDescription().setText("");

        chart.setNoDataText("");
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(Color.WHITE);
        chart.setTouchEnabled(false); // 禁止触摸事件
        chart.setDragEnabled(false);// 是否可以拖拽
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);

        // The legend is switched off only when data is given, so the styling-only call from
        // initView leaves it at the library default.
        if (null != barData) {
            chart.setData(barData);
            chart.getLegend().setEnabled(false);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false); //设置X坐标上网格线
        xAxis.setTextColor(getResources().getColor(R.color.brush_teeth_bg));
        xAxis.setAxisLineColor(getResources().getColor(R.color.brush_teeth_bg));
        xAxis.setAxisLineWidth(2f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightY = chart.getAxisRight();
        rightY.setEnabled(false);

        YAxis leftY = chart.getAxisLeft();
        // The left axis is fixed from 1 to 6 regardless of the data, so every week and month share
        // one scale in minutes.
        leftY.setAxisMinValue(1f);
        leftY.setAxisMaxValue(6f);
        leftY.setLabelCount(6);
        leftY.setDrawTopYLabelEntry(true);

        // 只在1、3、5分钟处显示标签
        ValueFormatter yFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is first formatted as a whole number and then parsed back. A tick at
                // 3.0 becomes "3" and gets the three-minute label, while ticks at 2, 4 and 6 get
                // an empty label.
                DecimalFormat decimalFormat = new DecimalFormat("0");
                int yy = Integer.parseInt(decimalFormat.format(value));
                switch (yy) {
                    case 1:
                        return "1分钟";
                    case 3:
                        return "3分钟";
                    case 5:
                        return "5分钟";
                    default:
                        return "";
                }
            }
        };

        leftY.setDrawGridLines(false);

        // Three thin lines at 1, 3 and 5 mark the labelled values, which are also the bounds the
        // handlers use to pick bar colours.
        LimitLine ll1 = new LimitLine(1f);
        ll1.setLineWidth(1);
        ll1.setLineColor(getResources().getColor(R.color.brush_teeth_bg3));

        LimitLine ll3 = new LimitLine(3f);
        ll3.setLineWidth(1);
        ll3.setLineColor(getResources().getColor(R.color.brush_teeth_bg3));

        LimitLine ll5 = new LimitLine(5f);
        ll5.setLineWidth(1);
        ll5.setLineColor(getResources().getColor(R.color.brush_teeth_bg3));

        leftY.addLimitLine(ll1);
        leftY.addLimitLine(ll3);
        leftY.addLimitLine(ll5);

        leftY.setValueFormatter(yFormatter);
        leftY.setTextColor(getResources().getColor(R.color.brush_teeth_bg));
        leftY.setAxisLineColor(getResources().getColor(R.color.brush_teeth_bg));
        leftY.setAxisLineWidth(2f);

        chart.animateX(1500);

    }


    /**
     * Builds the three reply handlers. Each one overrides dispatchMessage so it can dismiss the
     * dialog and update the views before passing the message on; handleMessage only defers to
     * AppHandler.
     */
    private void initHandler() {
        handler1 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is dismissed for every message, before its code is examined.
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    // Only this code updates the day view. The other handled code just dismisses
                    // the dialog again, and any other code leaves the views as they were.
                    case 269484032:
                        try {
                            // theDay moves here rather than in the click, by the same offset the
                            // click requested. After left with flag -1, getDateStr(theDay, 1) is
                            // both the date that was asked for and the new theDay. With flag 0, as
                            // on the first load, theDay is kept.
                            if (flag == -1) {
                                theDay = StringUtilsExt.getDateStr(theDay, 1);
                            } else if (flag == 1) {
                                theDay = StringUtilsExt.getDateStr(theDay, -1);
                            }

                            tv_date.setText(theDay + "  " + StringUtilsExt.getWeekOfDate2(theDay));
                            JSONArray jsonArray = new JSONArray(message);
                            // An empty reply gets one empty object so that optJSONObject(0) is not
                            // null. Its BrushDuration then reads as 0, which takes the no-brushing
                            // branch.
                            if (jsonArray.length() == 0) {
                                jsonArray.put(new JSONObject());
                            }
                            // Only the first element is read. A duration of 0 hides the details
                            // and shows the no-brushing text, and isBrushTeeth keeps that choice
                            // for onCheckedChanged.
                            if (0 == jsonArray.optJSONObject(0).optInt("BrushDuration")) {
                                isBrushTeeth = false;
                                day.setVisibility(View.GONE);
                                tv_no_brush_teeth.setVisibility(View.VISIBLE);
                            } else {
                                isBrushTeeth = true;
                                day.setVisibility(View.VISIBLE);
                                tv_no_brush_teeth.setVisibility(View.GONE);
                                JSONObject jsonObject = jsonArray.optJSONObject(0);
                                tv_beginTime.setText(StringUtilsExt.parseJsonDate7(jsonObject.optString("BeginTime")));
                                tv_endTime.setText(StringUtilsExt.parseJsonDate7(jsonObject.optString("EndTime")));
                                // BrushDuration is in seconds, the same unit the chart handlers
                                // divide by 60, and second2HMS turns it into the display text.
                                tv_takeTime.setText(StringUtilsExt.second2HMS(jsonObject.optInt("BrushDuration")));
                            }
                            // The AnimalPic image is loaded in both branches, including for a day
                            // without brushing.
                            ImageLoader.getInstance().displayImage(jsonArray.optJSONObject(0).optString("AnimalPic"), iv_brush_teeth_img,  BrushTeethRecord.this.mAppContext.getOptions(0));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                }
                // super.dispatchMessage runs after the local work and hands the message to the
                // normal Handler dispatch, which reaches the handleMessage above.
                super.dispatchMessage(msg);
            }
        };

        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        try {
                            // theWeekDay changes by one only when the reply arrives, matching the
                            // offset the arrow requested: theWeekDay - 1 for left, theWeekDay + 1
                            // for right. For example, from 0, left asks for getMonday(-1) to
                            // getSunday(-1), and here theWeekDay becomes -1, so the label shows
                            // that same week.
                            if (weekFlag == -1) {
                                theWeekDay--;
                            } else if (weekFlag == 1) {
                                theWeekDay++;
                            }
                            tv_date.setText(StringUtilsExt.getMonday(theWeekDay) + "至" + StringUtilsExt.getSunday(theWeekDay));
                            JSONArray jsonArray = new JSONArray(message);
                            bChart1.getDescription().setText("");

                            barDataSets1 = new ArrayList<>();
                            // Bar i is labelled xVals[i], so the reply's entries are placed in
                            // order under the seven weekday labels, starting from the first.
                            String[] xVals = {"一", "二", "三", "四", "五", "六", "日"};
                            ArrayList<Integer> mColors = new ArrayList<>();
                            ArrayList<BarEntry> yVals1 = new ArrayList<>();
                            // Reset before the loop so that a week with only zero durations ends
                            // false and shows the no-record text.
                            hasWeekDate = false;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // BrushDuration seconds become minutes. The cast before the
                                // division keeps the fraction, so 150 gives 2.5 rather than 2.
                                float yVal = (float) jsonArray.optJSONObject(i).optInt("BrushDuration") / 60;
                                if (yVal != 0) {
                                    hasWeekDate = true;
                                }

                                // The colour bands are: up to 1 minute, above 1 up to 3, above 3
                                // up to 5, and above 5. A value of 2.5 falls in the second band,
                                // and a day with 0 falls in the first. mColors is filled in the
                                // same order as yVals1, so setColors gives each bar its own
                                // colour.
                                if (yVal <= 1) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_1min));
                                } else if (yVal > 1 && yVal <= 3) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_3min));
                                } else if (yVal > 3 && yVal <= 5) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_35min));
                                } else {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_5min));
                                }
                                yVals1.add(new BarEntry(i, yVal));
                            }
                            BarDataSet barDataSet = new BarDataSet(yVals1, "");
                            barDataSet.setColors(mColors);
                            barDataSet.setDrawValues(false);//不显示value值
                            bChart1.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
                            barDataSets1.add(barDataSet);
                            mBarData1 = new BarData(barDataSets1);

                            showBarChart(bChart1, mBarData1);

                            // The chart is filled before this check, so a week of zeros still
                            // holds data but stays hidden behind the no-record text. tv_no_date is
                            // shared with month mode.
                            if (!hasWeekDate) {
                                bChart1.setVisibility(View.GONE);
                                tv_no_date.setVisibility(View.VISIBLE);
                                tv_no_date.setText("本周没有刷牙记录");
                            } else {
                                bChart1.setVisibility(View.VISIBLE);
                                tv_no_date.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        try {
                            // Same deferred move as in week mode, using theMonthDay and the
                            // helpers for the month's first and last day.
                            if (monthFlag == -1) {
                                theMonthDay--;
                            } else if (monthFlag == 1) {
                                theMonthDay++;
                            }
                            tv_date.setText(StringUtilsExt.getMonthFirstDay(theMonthDay) + "至" + StringUtilsExt.getMonthLasttDay(theMonthDay));
                            final JSONArray jsonArray = new JSONArray(message);
                            bChart2.getDescription().setText("");

                            // Month labels are sized from the reply, so a reply of 30 entries gets
                            // labels 1 to 30. An empty reply gives no bars and leaves hasMonthDate
                            // false.
                            String[] xVals = new String[jsonArray.length()];

                            ArrayList<BarEntry> yVals1 = new ArrayList<>();
                            ArrayList<Integer> mColors = new ArrayList<>();
                            hasMonthDate = false;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                float yVal = (float) jsonArray.optJSONObject(i).optInt("BrushDuration") / 60;
                                if (yVal != 0) {
                                    hasMonthDate = true;
                                }
                                if (yVal <= 1) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_1min));
                                } else if (yVal > 1 && yVal <= 3) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_3min));
                                } else if (yVal > 3 && yVal <= 5) {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_35min));
                                } else {
                                    mColors.add(getResources().getColor(R.color.brush_teeth_5min));
                                }
                                // The label is the 1-based position of the entry in the reply, not
                                // a date read from the entry.
                                xVals[i] = "" + (i + 1);
                                yVals1.add(new BarEntry(i, yVal));
                            }
                            barDataSets2 = new ArrayList<>();
                            BarDataSet barDataSet = new BarDataSet(yVals1, "");
                            barDataSet.setColors(mColors);
                            barDataSet.setDrawValues(false);//不显示value值
                            bChart2.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
                            barDataSets2.add(barDataSet);
                            mBarData2 = new BarData(barDataSets2);

                            showBarChart(bChart2, mBarData2);

                            // As in week mode, the chart is hidden after being filled when no day
                            // had any brushing time.
                            if (!hasMonthDate) {
                                bChart2.setVisibility(View.GONE);
                                tv_no_date.setVisibility(View.VISIBLE);
                                tv_no_date.setText("本月没有刷牙记录");
                            } else {
                                bChart2.setVisibility(View.VISIBLE);
                                tv_no_date.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    @OnClick({R.id.tv_back})
    public void back() {
        finish();
    }

    /**
     * Steps to the previous period of the checked mode; the else branch covers month mode and any
     * other checked id. In each branch the flag is set before the request, because the handler
     * reads it when the reply arrives. The stored period is not changed here.
     */
    @OnClick({R.id.iv_left})
    public void left() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_brush_teeth_record1) {
            flag = -1;
            progressDialog = DialogFragmentManager.showDialog(
                    BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                    R.string.loading);
            // A one-day request: getDateStr(theDay, 1) is used for both ends, and handler1 adopts
            // that date once the reply arrives.
            ApiClient.myBrushRecord(mContext, StringUtilsExt.getDateStr(theDay, 1), StringUtilsExt.getDateStr(theDay, 1), handler1);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_brush_teeth_record2) {
            weekFlag = -1;
            progressDialog = DialogFragmentManager.showDialog(
                    BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                    R.string.loading);
            // Asks for the week before theWeekDay; handler2 decrements theWeekDay when the reply
            // arrives.
            ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonday(theWeekDay - 1), StringUtilsExt.getSunday(theWeekDay - 1), handler2);
        } else {
            monthFlag = -1;
            progressDialog = DialogFragmentManager.showDialog(
                    BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                    R.string.loading);
            ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonthFirstDay(theMonthDay - 1), StringUtilsExt.getMonthLasttDay(theMonthDay - 1), handler3);
        }
    }

    /**
     * Steps to the next period. Unlike left, each mode checks a bound first and shows a toast
     * instead of sending a request.
     */
    @OnClick({R.id.iv_right})
    public void right() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_brush_teeth_record1) {
            // The day is compared with today's string using equals, so right is refused only while
            // that exact value is shown. Otherwise the offset -1, the reverse of left's, is
            // requested.
            if (!theDay.equals(StringUtilsExt.getToday())) {
                flag = 1;
                progressDialog = DialogFragmentManager.showDialog(
                        BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                        R.string.loading);
                ApiClient.myBrushRecord(mContext, StringUtilsExt.getDateStr(theDay, -1), StringUtilsExt.getDateStr(theDay, -1), handler1);
            } else {
                ToastUtils.show(mContext,"已经是最后一天了");
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_brush_teeth_record2) {
            // The next week is refused when isMoreThanToday holds for its Monday; the week's later
            // days are not checked.
            if (StringUtilsExt.isMoreThanToday(StringUtilsExt.getMonday(theWeekDay + 1))) {
                ToastUtils.show(mContext,"已经是最后一周了");
            } else {
                weekFlag = 1;
                progressDialog = DialogFragmentManager.showDialog(
                        BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                        R.string.loading);
                ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonday(theWeekDay + 1), StringUtilsExt.getSunday(theWeekDay + 1), handler2);
            }
        } else {
            // The same rule applies to months, checked against the first day of the next month.
            if (StringUtilsExt.isMoreThanToday(StringUtilsExt.getMonthFirstDay(theMonthDay + 1))) {
                ToastUtils.show(mContext,"已经是最后一个月了");
            } else {
                monthFlag = 1;
                progressDialog = DialogFragmentManager.showDialog(
                        BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                        R.string.loading);
                ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonthFirstDay(theMonthDay + 1), StringUtilsExt.getMonthLasttDay(theMonthDay + 1), handler3);
            }
        }
    }


    /**
     * Runs on every radio change, including the check in onCreate. It switches which views are
     * visible and rewrites tv_date for the chosen mode from the stored period, so the label stays
     * correct when returning to a mode without a new request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_brush_teeth_record1:
                iv_left.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                iv_brush_teeth_img.setVisibility(View.VISIBLE);
                // Day mode never fetches here; it shows the outcome of the last day reply through
                // isBrushTeeth.
                if (isBrushTeeth) {
                    day.setVisibility(View.VISIBLE);
                    tv_no_brush_teeth.setVisibility(View.GONE);
                } else {
                    day.setVisibility(View.GONE);
                    tv_no_brush_teeth.setVisibility(View.VISIBLE);
                }

                bChart1.setVisibility(View.GONE);
                bChart2.setVisibility(View.GONE);
                tv_brush_teeth_suggest.setVisibility(View.GONE);
                tv_date.setText(theDay + "  " + StringUtilsExt.getWeekOfDate2(theDay));
                tv_no_date.setVisibility(View.GONE);
                break;

            case R.id.rb_brush_teeth_record2:
                // The first visit to week mode sends its request. Later visits reuse the chart and
                // the hasWeekDate value from the last reply.
                if (isFirstShowWeek) {
                    isFirstShowWeek = false;
                    progressDialog = DialogFragmentManager.showDialog(
                            BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                            R.string.loading);
                    ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonday(theWeekDay), StringUtilsExt.getSunday(theWeekDay), handler2);
                }

                iv_brush_teeth_img.setVisibility(View.GONE);
                day.setVisibility(View.GONE);
                tv_no_brush_teeth.setVisibility(View.GONE);
                // The chart is made visible first and hidden again below if the last reply had no
                // data. Before any reply hasWeekDate is still true, so the empty chart shows while
                // loading.
                bChart1.setVisibility(View.VISIBLE);
                bChart2.setVisibility(View.GONE);
                tv_brush_teeth_suggest.setVisibility(View.VISIBLE);
                tv_date.setText(StringUtilsExt.getMonday(theWeekDay) + "至" + StringUtilsExt.getSunday(theWeekDay));

                if (!hasWeekDate) {
                    bChart1.setVisibility(View.GONE);
                    tv_no_date.setVisibility(View.VISIBLE);
                    tv_no_date.setText("本周没有刷牙记录");
                } else {
                    tv_no_date.setVisibility(View.GONE);
                }
                break;

            case R.id.rb_brush_teeth_record3:
                // Month mode follows the same first-visit fetch and visibility rules as week mode,
                // using bChart2 and hasMonthDate.
                if (isFirstShowMonth) {
                    isFirstShowMonth = false;
                    progressDialog = DialogFragmentManager.showDialog(
                            BrushTeethRecord.this, DialogFragmentManager.progressDialogTag,
                            R.string.loading);
                    ApiClient.myBrushRecord(mContext, StringUtilsExt.getMonthFirstDay(theMonthDay), StringUtilsExt.getMonthLasttDay(theMonthDay), handler3);
                }

                iv_brush_teeth_img.setVisibility(View.GONE);
                day.setVisibility(View.GONE);
                tv_no_brush_teeth.setVisibility(View.GONE);
                bChart1.setVisibility(View.GONE);
                bChart2.setVisibility(View.VISIBLE);
                tv_brush_teeth_suggest.setVisibility(View.VISIBLE);
                tv_date.setText(StringUtilsExt.getMonthFirstDay(theMonthDay) + "至" + StringUtilsExt.getMonthLasttDay(theMonthDay));

                if (!hasMonthDate) {
                    bChart2.setVisibility(View.GONE);
                    tv_no_date.setVisibility(View.VISIBLE);
                    tv_no_date.setText("本月没有刷牙记录");
                } else {
                    tv_no_date.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Both charts send selections here, but neither callback acts on them.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
