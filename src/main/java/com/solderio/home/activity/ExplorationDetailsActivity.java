/*
 * Shows one task's details for one class, using the "taskId" and "classId" extras the activity was
 * started with. onCreate binds the views, builds a handler and empty list-backed adapters, and
 * then asks ApiClient for the task detail, passing the handler. The handler's success branch
 * parses the JSON reply. It fills the labels, draws a full background ring plus a
 * done-versus-remaining pie, and appends into the card list and the two student lists that the
 * adapters already hold. A radio group swaps the student adapter between the done and not-done
 * lists, and tapping a card opens it in a large-image screen.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationDetailsCardAdapter;
import com.solderio.home.adapter.ExplorationDetailsStudentAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationDetailsActivity extends BaseActivity {
    public TextView tv_comment;
    public TextView tv_pc_center_text;
    public PieChart bg_chart;
    public PieChart chart;
    public TextView tv_kernel_experience;
    public TextView tv_class_name;
    public TextView tv_date;
    public TextView tv_card;
    public RecyclerView rv_cards;
    public RecyclerView rv_students;
    public TextView tv_list_name;
    public RadioGroup rg_exploration;

    private Context mContext;
    private AppHandler handler;
    /**
     * Backs cardAdapter and is also sent whole to the large-image screen. It is only ever appended
     * to in place, so the adapter and the click handler always see the same list.
     */
    private List<Map<String, String>> cardList;
    private ExplorationDetailsCardAdapter cardAdapter;
    /**
     * Both student lists are created empty in initView and filled by the success handler. Only one
     * at a time is handed to studentAdapter.
     */
    private List<Map<String, String>> doneStudentList;
    private List<Map<String, String>> notDoneStudentList;
    private ExplorationDetailsStudentAdapter studentAdapter;

    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_details);
        ButterKnife.inject(this);
        mContext = this;
        // Order matters: inject first so every view field is non-null, then the handler, then
        // initView so the lists and adapters exist. initData runs last because the reply writes
        // into those lists and views.
        initHandler();
        initView();
        initData();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Forwards the same taskId and classId extras this activity received to the comment screen.
     */
    public void comment(View view) {
        Intent intent = new Intent(mContext, ExplorationCommentActivity.class);
        intent.putExtra("taskId", getIntent().getExtras().getString("taskId"));
        intent.putExtra("classId", getIntent().getExtras().getInt("classId"));
        startActivity(intent);
    }

    /**
     * Toggles the horizontal card strip. Collapsed shows arrow_r and expanded shows arrow_b on the
     * right of tv_card.
     */
    public void card(View view) {
        if (rv_cards.getVisibility() == View.VISIBLE) {
            rv_cards.setVisibility(View.GONE);
            tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_r), null);
        } else {
            rv_cards.setVisibility(View.VISIBLE);
            tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_b), null);
        }
    }

    private void initView() {
        // 探索卡片
        cardList = new ArrayList<>();
        cardAdapter = new ExplorationDetailsCardAdapter(cardList);
        rv_cards.setAdapter(cardAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cards.setHasFixedSize(true);
        rv_cards.setLayoutManager(layoutManager);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ExplorationBigImgActivity.class);
                intent.putExtra("position", position);
                // The cast holds because cardList is always the ArrayList of HashMaps created just
                // above, and both types are Serializable. The receiver gets the tapped index plus
                // every card.
                intent.putExtra("list", (Serializable) cardList);
                startActivity(intent);
            }
        });
        // 学生完成列表
        doneStudentList = new ArrayList<>();
        notDoneStudentList = new ArrayList<>();
        // The adapter starts on doneStudentList. Until the radio group changes, the done students
        // are what the grid displays.
        studentAdapter = new ExplorationDetailsStudentAdapter(doneStudentList);
        rv_students.setAdapter(studentAdapter);
        rv_students.setHasFixedSize(true);
        rv_students.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        // 已完成/未完成的切换
        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                // setNewData rebinds the adapter to the other list object itself, so later
                // in-place additions to whichever list is current still show after a notify. Ids
                // other than the two buttons are ignored.
                switch (radioButtonId) {
                    case R.id.rb_ing:
                        tv_list_name.setText("未完成学生列表");
                        studentAdapter.setNewData(notDoneStudentList);
                        break;
                    case R.id.rb_finish:
                        tv_list_name.setText("已完成学生列表");
                        studentAdapter.setNewData(doneStudentList);
                        break;
                }
            }
        });
        initPieChart();
    }

    private void initHandler() {
        // Replies from ApiClient.getTaskDetail arrive here as Messages. Success carries the JSON
        // text in msg.obj and failure only triggers a toast.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        try {
                            // Only this constructor can throw here, because every later read uses
                            // opt* accessors. Malformed text skips the whole fill-in, leaving
                            // labels, lists and charts untouched.
                            JSONObject json = new JSONObject(msg.obj.toString());
                            initBgPieChartData();
                            // The comment entry is shown only when the current user's id equals
                            // fixUserId. optInt yields 0 when the key is missing.
                            tv_comment.setVisibility(mUser.getUserId() == json.optInt("fixUserId") ? View.VISIBLE : View.GONE);
                            initPieChartData(json.optInt("doneNum"), json.optInt("allNum"));
                            tv_kernel_experience.setText(json.optString("keyName"));
                            tv_class_name.setText(json.optString("className"));
                            tv_date.setText(json.optString("doneDate"));
                            // 状态为0时显示进行中,否则显示已完成
                            Drawable img = getResources().getDrawable(json.optInt("doneStatus") == 0 ? R.drawable.ing : R.drawable.finished);
                            tv_date.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                            // 题卡列表
                            JSONArray cardArray = json.optJSONArray("taskCards");
                            String cardNames = "布置题卡:";
                            // The null check in the loop condition makes a missing taskCards array
                            // behave like an empty one, so no cards are added.
                            for (int i = 0; cardArray != null && i < cardArray.length(); i++) {
                                Map<String, String> cardMap = new HashMap<>();
                                cardMap.put("cardId", cardArray.optJSONObject(i).optInt("cardId") + "");
                                cardMap.put("cardName", cardArray.optJSONObject(i).optString("cardName"));
                                cardMap.put("cardImg", cardArray.optJSONObject(i).optString("cardImg"));
                                cardMap.put("cardBgImg", cardArray.optJSONObject(i).optString("cardBgImg"));
                                cardList.add(cardMap);
                                // The first name is appended bare and each later one is prefixed
                                // with "、". Cards named A and B give "布置题卡:A、B".
                                cardNames += (i == 0) ? cardArray.optJSONObject(i).optString("cardName")
                                        : "、" + cardArray.optJSONObject(i).optString("cardName");
                            }
                            tv_card.setText(cardNames);
                            // Needed because cards were added straight into the adapter's backing
                            // list rather than through the adapter.
                            cardAdapter.notifyDataSetChanged();
                            // 已完成列表
                            JSONArray doneStuArray = json.optJSONArray("taskDoneStus");
                            for (int i = 0; doneStuArray != null && i < doneStuArray.length(); i++) {
                                Map<String, String> doneMap = new HashMap<>();
                                doneMap.put("avatar", doneStuArray.optJSONObject(i).optString("avatar"));
                                doneMap.put("name", doneStuArray.optJSONObject(i).optString("jyptTrueName"));
                                // answerNum is stored as a string since every row map is
                                // String-to-String, for example 7 becomes "7".
                                doneMap.put("count", doneStuArray.optJSONObject(i).optInt("answerNum") + "");
                                doneMap.put("percent", doneStuArray.optJSONObject(i).optString("successRate"));
                                doneStudentList.add(doneMap);
                            }
                            // 未完成列表
                            JSONArray notDoneStuArray = json.optJSONArray("taskNotDoneStus");
                            for (int i = 0; notDoneStuArray != null && i < notDoneStuArray.length(); i++) {
                                Map<String, String> notDoneMap = new HashMap<>();
                                notDoneMap.put("avatar", notDoneStuArray.optJSONObject(i).optString("avatar"));
                                notDoneMap.put("name", notDoneStuArray.optJSONObject(i).optString("jyptTrueName"));
                                // Not-done rows store the literal "gone" where done rows carry an
                                // answer count and success rate. The same adapter renders both
                                // kinds of row.
                                notDoneMap.put("count", "gone");
                                notDoneMap.put("percent", "gone");
                                notDoneStudentList.add(notDoneMap);
                            }
                            // One notify covers both lists, because the adapter is bound to only
                            // one of them and that one was filled in place.
                            studentAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // 请求失败
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Passing the message on to the base dispatch keeps the normal handleMessage path
                // running after the codes above are handled.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initData() {
        ApiClient.getTaskDetail(getIntent().getExtras().getString("taskId"), getIntent().getExtras().getInt("classId"), handler);
    }

    /**
     * Builds the centre label and the foreground pie from two counts. With done=12 and all=30 the
     * text reads "12" in orange2, then "/30" in black with a line break, then "完成人数" in orange2.
     * The slices are 12 (orange2) and 18 (blue).
     */
    private void initPieChartData(int done, int all) {
        SpannableString s = new SpannableString(done + "");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2));
        s.setSpan(foregroundColorSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The false flag makes AbsoluteSizeSpan treat its size as pixels, hence the sp value is
        // converted through DensityUtils first.
        s.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text.append(s);
        SpannableString s1 = new SpannableString("/" + all + "\n");
        s1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 11), false), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text.append(s1);
        SpannableString s2 = new SpannableString("完成人数");
        s2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pc_center_text.append(s2);

        ArrayList<PieEntry> y1 = new ArrayList<>();
        // Entry order fixes slice order: done first, remaining second. It must line up with the
        // colour list built below.
        y1.add(new PieEntry(done, Integer.valueOf(0)));
        y1.add(new PieEntry((all - done), Integer.valueOf(0)));

        PieDataSet dataSet = new PieDataSet(y1, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);//设置隐藏百分比
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // First colour paints the done slice and second paints the remainder, matching the entry
        // order above.
        colors.add(mContext.getResources().getColor(R.color.orange2));
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter() {//设置百分比的显示
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart.setData(data);
        chart.highlightValues(null);
        chart.invalidate();
        chart.getLegend().setEnabled(false);
        // Animates the pie in over 1500 ms on both axes after the data is set and invalidated.
        chart.animateXY(1500, 1500);
    }

    /**
     * Gives both charts the same look: no touch, no description or centre text, no slice labels
     * and a white hole. An empty no-data text keeps them blank until the reply arrives.
     */
    private void initPieChart() {
        chart.setTouchEnabled(false);
        chart.setUsePercentValues(false);
        chart.getDescription().setText("");
        chart.setDrawCenterText(false);
        chart.setCenterText("");
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(0);//设置起始位置
        chart.setRotationEnabled(true);//设置比例图是否可以手动旋转
        chart.setHoleColor(Color.WHITE);
        chart.setDrawSliceText(false);
        chart.setNoDataText("");
        // MPAndroidChart takes the hole radius as a percentage of the pie radius, so 85 leaves a
        // thin ring.
        chart.setHoleRadius(85);

        bg_chart.setTouchEnabled(false);
        bg_chart.setUsePercentValues(false);
        bg_chart.getDescription().setText("");
        bg_chart.setDrawCenterText(false);
        bg_chart.setCenterText("");
        bg_chart.setDrawHoleEnabled(true);
        bg_chart.setRotationAngle(0);//设置起始位置
        bg_chart.setRotationEnabled(true);//设置比例图是否可以手动旋转
        bg_chart.setHoleColor(Color.WHITE);
        bg_chart.setDrawSliceText(false);
        bg_chart.setNoDataText("");
        bg_chart.setHoleRadius(85);
    }

    /**
     * Gives bg_chart a single slice of value 1. Because it is the only slice it fills the whole
     * ring in blue, whatever the done and total counts are. Values are hidden both by transparent
     * text and by a formatter that returns an empty string.
     */
    private void initBgPieChartData() {
        ArrayList<PieEntry> y1 = new ArrayList<>();
        y1.add(new PieEntry(1, Integer.valueOf(0)));

        PieDataSet dataSet = new PieDataSet(y1, "");
        dataSet.setValueTextColor(Color.TRANSPARENT);//设置隐藏百分比
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(mContext.getResources().getColor(R.color.blue));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter() {//设置百分比的显示
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        bg_chart.setData(data);
        bg_chart.highlightValues(null);
        bg_chart.invalidate();
        bg_chart.getLegend().setEnabled(false);
    }
}
