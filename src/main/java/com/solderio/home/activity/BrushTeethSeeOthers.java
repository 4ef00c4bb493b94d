/*
 * Shows two server-fetched lists, a pie chart with counts and a web page inside one ScrollView.
 * onCreate shows a progress dialog and sends two requests whose replies reach handler1, which
 * fills the myClass list, and handler3, which fills the chart and counts. The myGarten list is
 * requested through handler2 only the first time the second radio tab is checked. Handlers parse
 * each reply, fill views and set flags, and onCheckedChanged later rebuilds the checked tab's
 * views from those same flags. A list taller than half the screen is capped at that height and
 * scrolls by itself.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BrushTeethSeeOthersAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.BrushTeeth;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens both to pie slice selection, with empty bodies, and to tab changes on the radio group.
 */
public class BrushTeethSeeOthers extends BaseActivity implements
        OnChartValueSelectedListener, RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private RadioGroup radioGroup;
    private PieChart mChart;
    private String[] mParties = new String[]{
            "1分内刷牙", "1-3分内刷牙", "3-5分内刷牙", "其他"
    };

    /**
     * Public so the generated ButterKnife injector can assign these views; they are null until
     * ButterKnife.inject runs in onCreate.
     */
    public ScrollView sv_brush_teeth;
    public WebView x5_webview;
    public TextView tv_count;
    public TextView tv_join_count;
    public LinearLayout ll_date;
    public LinearLayout ll_no_class;
    public LinearLayout ll_no_children;
    public LinearLayout ll_count;
    public ImageView iv_bottom;

    private ListView myClass;
    private ListView myGarten;
    /**
     * Holds whichever progress dialog was shown last; the tab handler replaces it when it opens a
     * second one.
     */
    private DialogFragment progressDialog;

    /**
     * Message what-code that handler1 treats as the case with no class: it sets noClass and shows
     * ll_no_class.
     */
    public static final int NOCLASS = 4253;
    /**
     * Last reply string; each handler overwrites it from msg.obj before parsing.
     */
    private String message;//服务器返回数据
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;

    /**
     * True until the second tab is first checked, so the myGarten list is fetched once and later
     * selections reuse the flags below.
     */
    private boolean isFirstShowMyGarten = true;
    /**
     * Whether the myClass list was capped at listHeight, which decides whether iv_bottom is shown
     * while that tab is active.
     */
    private boolean isShowBottomAtClass = false;
    private boolean isShowBottomAtGarten = false;
    /**
     * Set once the NOCLASS reply arrives; it then overrides hasClassDate when the first tab is
     * shown.
     */
    private boolean noClass = false;
    /**
     * Both start true so ll_date shows before any reply; each is set false only when the reply
     * holds an empty array.
     */
    private boolean hasClassDate = true;
    private boolean hasGartenDate = true;
    /**
     * Maximum height in pixels for either list, set to half the display height in onCreate.
     */
    private int listHeight;


    /**
     * Order matters: the layout is set before injection, mContext is set before the handlers that
     * receive it, the handlers exist before the requests that reply to them, and initView finds
     * the radio group before check() fires onCheckedChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_teeth_see_others);
        // For example, a display 1920 pixels tall gives 960.
        listHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
        mContext = this;
        ButterKnife.inject(this);
        initHandler();
        initView();
        // Checking the first tab runs onCheckedChanged, which applies the default flags: the
        // myClass list is visible, ll_date is shown and iv_bottom is hidden.
        radioGroup.check(R.id.rb_brush_teeth_record1);
        initPieChart();
        // This dialog is dismissed by any message handler3 receives, or by handler1's 269484033
        // case.
        progressDialog = DialogFragmentManager.showDialog(BrushTeethSeeOthers.this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // handler1 gets this reply; the same call with "2" as first argument, sent later, feeds
        // handler2.
        ApiClient.getMyClassOrSchoolBrushDayList(mContext, "1", "1", handler1);
        ApiClient.getMySchoolBrushTimeList(mContext, handler3);
    }

    /**
     * Finds the radio group and both lists, which the ButterKnife injector does not bind, then
     * starts the web page.
     */
    private void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.rg_brush_teeth_record);
        radioGroup.setOnCheckedChangeListener(this);
        myClass = (ListView) findViewById(R.id.lv_brush_teeth_see_others_my_class);
        myGarten = (ListView) findViewById(R.id.lv_brush_teeth_see_others_my_garten);
        initListViewSetting(myClass);
        initListViewSetting(myGarten);
        // The page address is URLs.BRUSH_MORE with the token from ApiClient appended directly.
        x5_webview.loadUrl(URLs.BRUSH_MORE + ApiClient.getToken(AppContext.appContext));
        x5_webview.setWebViewClient(new WebViewClient() {
            // Returning true keeps the WebView from navigating itself; every link the page follows
            // opens instead in ResourceShowActivity with that URL and a fixed title.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(mContext, ResourceShowActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "资源联盟");
                mContext.startActivity(intent);
                return true;
            }
        });
    }

    /**
     * A tapped row is marked selected, so its selected-state appearance shows.
     */
    private void initListViewSetting(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
            }
        });
    }

    /**
     * Set up once before any data arrives; setData later supplies the values.
     */
    private void initPieChart() {
        mChart = (PieChart) findViewById(R.id.chart1);
        // The chart converts slice values to shares of their total, so the formatter below
        // receives percentages, not raw counts.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setText("");
        mChart.setDrawCenterText(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setHoleColor(Color.WHITE);
        // Slice labels are hidden, so the percentage text and the legend are the only labels
        // shown.
        mChart.setDrawSliceText(false);
        // An empty no-data text keeps the chart blank until handler3 supplies data, and blank for
        // good if no data is ever set.
        mChart.setNoDataText("");
        mChart.setHoleRadius(55f);
    }


    /**
     * Builds one PieEntry per value in range, with its index as the entry data, and sets the
     * result on mChart.
     */
    private void setData(int count, List<Float> range) {
        List<PieEntry> entries = new ArrayList<>();
        // Entry order matches the color order below: the first value gets the first color, and so
        // on.
        for (int i = 0; i < range.size(); i++) {
            entries.add(new PieEntry(range.get(i), i));
        }
        count++;
        String[] parties = new String[count];
        for (int j = 0; j < count; j++) {
            parties[j] = mParties[j % mParties.length];
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.brush_teeth_1min));
        colors.add(getResources().getColor(R.color.brush_teeth_3min));
        colors.add(getResources().getColor(R.color.brush_teeth_35min));
        // PieDataSet applies these colors to slices in turn, so four values get one color each; a
        // fifth would reuse the first color.
        colors.add(getResources().getColor(R.color.brush_teeth_5min));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A zero share gets no text, so an empty slice leaves no stray "0 %" label on the
                // chart.
                if (value == 0f) {
                    return "";
                }
                return super.getFormattedValue(value);
            }
        });

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // The chart is redrawn only by invalidate below.
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //获取ListView适配器的总高度
    private int getTotalHeightofListView(ListView listView) {
        // Measures each row the adapter would create, unconstrained in both directions, and adds
        // the divider heights; with no adapter the height is 0.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {// mAdapter.getCount()返回数据项的数目
            // Passing null forces a new row view per item, so each item is measured from its own
            // view.
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),//
                    // 无约束，宽高设置为WRAP_CONTENT
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();// 累加每项Item的高
        }
        listView.getLayoutParams();
        // n rows have n-1 dividers between them; for example 3 rows of 40 pixels with a 2-pixel
        // divider give 120 + 4 = 124.
        totalHeight += listView.getDividerHeight() * (mAdapter.getCount() - 1);
        return totalHeight;
    }

    /**
     * Builds the three reply handlers. Each does its work in dispatchMessage and then passes the
     * message on to AppHandler's own dispatch, which also runs the handleMessage override.
     */
    private void initHandler() {
        //全部班级或者园所列表
        handler1 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // The reply is expected to be a String in msg.obj; in the 269484032 case, text
                // that is not a JSON array is caught below and leaves the views unchanged.
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONArray jsonArray = new JSONArray(message);
                            List<BrushTeeth> brushTeeths = new ArrayList<>();
                            // An empty array means nothing to list, so ll_no_children replaces
                            // ll_date in the else branch.
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BrushTeeth brushTeeth = new BrushTeeth();
                                    brushTeeth.setUserId(jsonArray.optJSONObject(i).optInt("UserId"));
                                    brushTeeth.setTrueName(jsonArray.optJSONObject(i).optString("TrueName"));
                                    brushTeeth.setAvatarImg(jsonArray.optJSONObject(i).optString("AvatarImg"));
                                    brushTeeth.setDays(jsonArray.optJSONObject(i).optInt("Days"));
                                    brushTeeth.setClassName(jsonArray.optJSONObject(i).optString("ClassName"));
                                    brushTeeths.add(brushTeeth);
                                }
                                // Each array element becomes one BrushTeeth built from its UserId,
                                // TrueName, AvatarImg, Days and ClassName fields; a missing key
                                // yields 0 or an empty string.
                                myClass.setAdapter(new BrushTeethSeeOthersAdapter(mContext, brushTeeths, 1));
                                int height = getTotalHeightofListView(myClass);
                                // With listHeight 960, content 600 pixels tall keeps the list at
                                // 600 with iv_bottom hidden, while content 1200 pixels tall caps
                                // the list at 960, shows iv_bottom and adds the touch listener.
                                if (listHeight > height) {
                                    myClass.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, height));
                                    isShowBottomAtClass = false;
                                } else {
                                    isShowBottomAtClass = true;
                                    myClass.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
                                    // While a finger is down on the capped list, the enclosing
                                    // ScrollView is told not to take the gesture, so the list can
                                    // scroll; ACTION_UP hands scrolling back to the ScrollView.
                                    myClass.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                                sv_brush_teeth.requestDisallowInterceptTouchEvent(false);
                                            } else {
                                                sv_brush_teeth.requestDisallowInterceptTouchEvent(true);
                                            }
                                            // Returning false lets the ListView still handle every
                                            // event itself.
                                            return false;
                                        }
                                    });
                                }
                                if (isShowBottomAtClass) {
                                    iv_bottom.setVisibility(View.VISIBLE);
                                } else {
                                    iv_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                //没有孩子
                                hasClassDate = false;
                                // hasClassDate is set first so that onCheckedChanged shows the
                                // same empty state after a tab switch.
                                ll_date.setVisibility(View.GONE);
                                ll_no_children.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // noClass is kept so onCheckedChanged can show ll_no_class again when the
                    // first tab is reselected.
                    case NOCLASS:
                        //没有班级
                        noClass = true;
                        ll_date.setVisibility(View.GONE);
                        ll_no_class.setVisibility(View.VISIBLE);
                        break;
                    // In this handler only this case closes the progress dialog; the 269484032 and
                    // NOCLASS cases leave it open.
                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        //全部班级或者园所列表
        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            // Closes the dialog opened by the tab switch as soon as any reply arrives.
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONArray jsonArray = new JSONArray(message);
                            List<BrushTeeth> brushTeeths = new ArrayList<>();
                            // Switches to the myGarten list as the reply is shown, because the tab
                            // handler left the myClass list visible while this request was
                            // pending.
                            myClass.setVisibility(View.GONE);
                            myGarten.setVisibility(View.VISIBLE);
                            if (jsonArray.length() != 0) {
                                // hasGartenDate is set again here so that a non-empty reply shows
                                // ll_date.
                                hasGartenDate = true;
                                ll_date.setVisibility(View.VISIBLE);
                                ll_no_children.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BrushTeeth brushTeeth = new BrushTeeth();
                                    brushTeeth.setUserId(jsonArray.optJSONObject(i).optInt("UserId"));
                                    brushTeeth.setTrueName(jsonArray.optJSONObject(i).optString("TrueName"));
                                    brushTeeth.setAvatarImg(jsonArray.optJSONObject(i).optString("AvatarImg"));
                                    brushTeeth.setDays(jsonArray.optJSONObject(i).optInt("Days"));
                                    brushTeeth.setClassName(jsonArray.optJSONObject(i).optString("ClassName"));
                                    brushTeeths.add(brushTeeth);
                                }
                                myGarten.setAdapter(new BrushTeethSeeOthersAdapter(mContext, brushTeeths, 2));
                                int height = getTotalHeightofListView(myGarten);
                                // Same sizing rule as the myClass list: content shorter than
                                // listHeight keeps its own height; otherwise the list is capped at
                                // listHeight and iv_bottom is shown.
                                if (listHeight > height) {
                                    isShowBottomAtGarten = false;
                                    myGarten.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, height));
                                } else {
                                    isShowBottomAtGarten = true;
                                    myGarten.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
                                    //各种滚动冲突
                                    myGarten.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                                sv_brush_teeth.requestDisallowInterceptTouchEvent(false);
                                            } else {
                                                sv_brush_teeth.requestDisallowInterceptTouchEvent(true);
                                            }
                                            return false;
                                        }
                                    });
                                }
                                if (isShowBottomAtGarten) {
                                    iv_bottom.setVisibility(View.VISIBLE);
                                } else {
                                    iv_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                //没有孩子
                                hasGartenDate = false;
                                ll_date.setVisibility(View.GONE);
                                ll_no_children.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If another tab is checked now, its views are restored from its flags.
                        if (radioGroup.getCheckedRadioButtonId() != R.id.rb_brush_teeth_record2) {
                            onCheckedChanged(radioGroup, radioGroup.getCheckedRadioButtonId());
                        }
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        //统计刷牙分布
        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // The dialog from onCreate is closed by any message this handler receives, not
                // only by the 269484033 case.
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            // A reply whose key "f" is 0 or missing hides the whole count and
                            // chart section.
                            if (jsonObject.optInt("f") == 0) {
                                //没有今日刷牙量啊
                                ll_count.setVisibility(View.GONE);
                            } else {
                                ll_count.setVisibility(View.VISIBLE);
                                // The values under keys "e" and "f" are shown as plain integers in
                                // the two text views.
                                tv_count.setText("" + jsonObject.optInt("e"));
                                tv_join_count.setText("" + jsonObject.optInt("f"));
                                List<Float> floats = new ArrayList<>();
                                floats.add((float) jsonObject.optInt("a"));
                                floats.add((float) jsonObject.optInt("b"));
                                floats.add((float) jsonObject.optInt("c"));
                                // The fourth slice is "d" minus the other three; for example a=5,
                                // b=10, c=3, d=20 gives slices 5, 10, 3 and 2, shown as 25 %, 50
                                // %, 15 % and 10 %.
                                floats.add((float) (jsonObject.optInt("d") - jsonObject.optInt("c") - jsonObject.optInt("b") - jsonObject.optInt("a")));
                                // Four values are passed, so four slices are drawn, one per color
                                // in setData.
                                setData(3, floats);
                                Legend l = mChart.getLegend();
                                l.setXEntrySpace(7f);
                                l.setYEntrySpace(5f);
                                // Animates the slices in along both axes over 1500 milliseconds
                                // each.
                                mChart.animateXY(1500, 1500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * Bound by the injector to a tap on tv_back.
     */
    public void back() {
        finish();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Rebuilds the visible views from the flags that the handlers have set, so switching tabs
        // needs no new request except on the first visit to the second tab.
        switch (checkedId) {
            case R.id.rb_brush_teeth_record1:
                myClass.setVisibility(View.VISIBLE);
                myGarten.setVisibility(View.GONE);
                if (isShowBottomAtClass) {
                    iv_bottom.setVisibility(View.VISIBLE);
                } else {
                    iv_bottom.setVisibility(View.GONE);
                }
                // noClass takes precedence: ll_no_class is shown and the hasClassDate check below
                // is skipped.
                if (noClass) {
                    ll_date.setVisibility(View.GONE);
                    ll_no_class.setVisibility(View.VISIBLE);
                    break;
                }
                ll_no_class.setVisibility(View.GONE);
                if (hasClassDate) {
                    ll_date.setVisibility(View.VISIBLE);
                    ll_no_children.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.GONE);
                    ll_no_children.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_brush_teeth_record2:
                ll_no_class.setVisibility(View.GONE);
                // On the first visit the myClass list stays visible until handler2's reply swaps
                // the lists; the flag is cleared before the request, so a failed reply is not
                // retried.
                if (isFirstShowMyGarten) {
                    isFirstShowMyGarten = false;
                    progressDialog = DialogFragmentManager.showDialog(BrushTeethSeeOthers.this, DialogFragmentManager.progressDialogTag, R.string.loading);
                    ApiClient.getMyClassOrSchoolBrushDayList(mContext, "2", "1", handler2);
                } else {
                    // Later visits reuse the fetched list and restore its iv_bottom, ll_date and
                    // ll_no_children state from the myGarten flags.
                    myClass.setVisibility(View.GONE);
                    myGarten.setVisibility(View.VISIBLE);
                    if (isShowBottomAtGarten) {
                        iv_bottom.setVisibility(View.VISIBLE);
                    } else {
                        iv_bottom.setVisibility(View.GONE);
                    }
                    if (hasGartenDate) {
                        ll_date.setVisibility(View.VISIBLE);
                        ll_no_children.setVisibility(View.GONE);
                    } else {
                        ll_date.setVisibility(View.GONE);
                        ll_no_children.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

}
