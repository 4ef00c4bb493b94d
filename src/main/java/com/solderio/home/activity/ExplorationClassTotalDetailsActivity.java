/*
 * Shows one class's per-student task statistics, with a footer listing students who have not
 * joined. onCreate binds the views and builds the handler. It also sets the title from the
 * className extra and attaches an adapter to an empty list, then asks ApiClient for data using the
 * classId extra. The parse case reads two arrays from one JSON object. Each
 * ClassUserTaskStaticData element becomes a row whose "done/total" strings are split into numbers,
 * and the NotJoinStudents names become TextViews in a FlowLayout footer.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationClassTotalDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ExplorationClassTotalDetails;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationClassTotalDetailsActivity extends BaseActivity {
    private Context mContext;
    public TextView tv_title;
    public RecyclerView rv_details;
    private ExplorationClassTotalDetailsAdapter adapter;
    private List<ExplorationClassTotalDetails> list;
    /**
     * An instance field here, created by initHandler before initData passes it to ApiClient.
     */
    private AppHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_class_total_details);
        ButterKnife.inject(this);
        mContext = this;
        // initHandler must come before initData, which sends the handler, and initView must come
        // before the reply, which fills list and refreshes adapter.
        initHandler();
        initView();
        initData();
    }

    public void back(View view) {
        finish();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Falls back to the built-in title when the className extra is absent.
        tv_title.setText(bundle.getString("className", "班级统计详情"));
        list = new ArrayList<>();
        // The adapter shares list, so rows added by the handler appear after notifyDataSetChanged.
        adapter = new ExplorationClassTotalDetailsAdapter(list);
        rv_details.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_details.setLayoutManager(manager);
        rv_details.setHasFixedSize(true);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONObject root = new JSONObject(msg.obj.toString());
                            // The reply is a JSON object, and the rows come from its
                            // ClassUserTaskStaticData array.
                            JSONArray titleArray = root.optJSONArray("ClassUserTaskStaticData");
                            for (int i = 0; i < titleArray.length(); i++) {
                                JSONObject object = titleArray.optJSONObject(i);
                                ExplorationClassTotalDetails explorationClassTotalDetails = new ExplorationClassTotalDetails();
                                explorationClassTotalDetails.setName(object.optString("trueName"));
                                String fix = object.optString("fixNum");
                                // fixNum has the form "done/total", so "3/5" gives completeNum 3
                                // and completeTotal 5; successNum below is split the same way.
                                explorationClassTotalDetails.setCompleteNum(Integer.parseInt(fix.split("/")[0]));
                                explorationClassTotalDetails.setCompleteTotal(Integer.parseInt(fix.split("/")[1]));
                                String success = object.optString("successNum");
                                explorationClassTotalDetails.setSuccessNum(Integer.parseInt(success.split("/")[0]));
                                explorationClassTotalDetails.setSuccessTotal(Integer.parseInt(success.split("/")[1]));
                                // successRate is kept as text, not parsed into a number.
                                explorationClassTotalDetails.setPercent(object.optString("successRate"));
                                explorationClassTotalDetails.setState(object.optInt("doneStatus"));
                                list.add(explorationClassTotalDetails);
                            }
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_sign);
                            TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_sign);
                            emptyImg.setImageResource(R.drawable.bell);
                            emptyText.setText("当前无数据!");
                            // The adapter shows this view when list has no rows.
                            adapter.setEmptyView(emptyView);

                            // Students who have not joined come from NotJoinStudents, and each
                            // element's TrueName (capital T, unlike trueName above) is collected.
                            JSONArray uninstall = root.optJSONArray("NotJoinStudents");

                            List<String> names = new ArrayList<>();
                            for (int i = 0; i < uninstall.length(); i++) {
                                JSONObject object = uninstall.optJSONObject(i);
                                String name = object.optString("TrueName");
                                names.add(name);
                            }
                            // The footer is added only when at least one name exists, so an empty
                            // array leaves the list without a footer.
                            if (!names.isEmpty()) {
                                // A single params object with a 10dp right margin is reused for
                                // every name, spacing them apart horizontally.
                                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 10.0F), 0);
                                View footer = LayoutInflater.from(mContext).inflate(R.layout.item_exploration_class_total_details_footer, null);
                                FlowLayout fl_uninstall_people = (FlowLayout) footer.findViewById(R.id.fl_uninstall_people);
                                for (int i = 0; i < names.size(); i++) {
                                    TextView uninstallPeople = new TextView(mContext);
                                    uninstallPeople.setTextColor(Color.parseColor("#666666"));
                                    uninstallPeople.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    uninstallPeople.setText(names.get(i));
                                    fl_uninstall_people.addView(uninstallPeople, layoutParams);
                                }
                                adapter.addFooterView(footer);
                            }
                            // A single refresh, done after both the rows and any footer are in
                            // place.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        // Shows the text of msg.obj when present, and otherwise a fixed message
                        // saying no data was received.
                        ToastUtils.show(mContext, null == msg.obj ? "没取到数据,可能您的网络有点慢哦" : msg.obj + "");
                        break;
                    default:
                        break;
                }
                // The base dispatch still runs after the switch, for handled and unhandled codes
                // alike.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // classId is read as an int, unlike the string charterId used by the chapter screen.
        int intentData = bundle.getInt("classId");
        ApiClient.getClassUserTaskStaticData(handler, intentData);
    }
}
