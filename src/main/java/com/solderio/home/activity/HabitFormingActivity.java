/*
 * Shows two lists of attendance questions, one for day and one for night, with a radio group
 * choosing which list is visible. onCreate binds views, builds the handler and then sends the
 * request, because the request and the pull-to-refresh listener both hand habitHandler to
 * ApiClient. Each reply comes back through dispatchMessage, which closes the progress dialog, ends
 * any refresh, parses the JSON into two lists and installs fresh adapters. It also stores a
 * preference flag recording that the screen has been opened.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitFormingAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HabitFormingActivity extends BaseActivity {
    private Context mContext;
    private PullToRefreshScrollView scrollView;
    private ListViewForScrollView dayListView;
    private ListViewForScrollView nightListView;
    private RadioGroup habitGroup;
    private static AppHandler habitHandler;
    private String message;
    private DialogFragment progressDialog;

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HabitFormingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_forming);
        mContext = this;
        // Must follow setContentView so that tv_back exists when the click binding to back() is
        // made.
        ButterKnife.inject(this);
        // initView runs before initHandler because the handler reads the views, and initHandler
        // runs before initData so the request gets this handler rather than whatever the static
        // field held before.
        initView();
        initHandler();
        initData();
        SharedPreferences shared = getSharedPreferences("Options", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // The flag defaults to true, so false is written only on the first visit and later visits
        // skip the commit.
        if (shared.getBoolean("isFirstOpenHabitForming", true)) {
            editor.putBoolean("isFirstOpenHabitForming", false);
            editor.commit();
        }
    }


    private void initData() {
        // The dialog reference is kept so that dispatchMessage can close it when a reply arrives.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.getQuestionResultList(mContext, "0", "0", habitHandler);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    private void initView() {
        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
        // Refresh can only be started by pulling down from the top.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Refresh repeats the initial request but shows no dialog, because the pull
                // indicator shows progress and dispatchMessage ends it.
                ApiClient.getQuestionResultList(mContext, "0", "0", habitHandler);
                String label = DateUtils
                        .formatDateTime(mContext, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        habitGroup = (RadioGroup) findViewById(R.id.rg_habit);
        habitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id is read back from the group rather than from checkedId, and any id other
                // than the two buttons leaves visibility unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_day:
                        dayListView.setVisibility(View.VISIBLE);
                        nightListView.setVisibility(View.GONE);
                        break;
                    case R.id.rb_night:
                        dayListView.setVisibility(View.GONE);
                        nightListView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // These are assigned after the listener is registered, which works because the listener
        // touches them only when a check actually changes.
        dayListView = (ListViewForScrollView) findViewById(R.id.lv_day);
        nightListView = (ListViewForScrollView) findViewById(R.id.lv_night);
        // Non-focusable lists keep focus from moving out of the surrounding scroll view.
        dayListView.setFocusable(false);
        nightListView.setFocusable(false);
    }

    private void initHandler() {
        habitHandler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

            @Override
            public void dispatchMessage(Message msg) {
                // Every message, whatever its what code, closes the dialog and stops the refresh
                // indicator, so the screen does not stay in a loading state.
                dismissDialog(progressDialog);
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();
                }
                // obj is expected to be a String, and any other type throws ClassCastException
                // here.
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // Any checked id other than rb_day, including -1 for no selection, shows
                        // the night list.
                        switch (habitGroup.getCheckedRadioButtonId()) {
                            case R.id.rb_day:
                                dayListView.setVisibility(View.VISIBLE);
                                nightListView.setVisibility(View.GONE);
                                break;
                            default:
                                dayListView.setVisibility(View.GONE);
                                nightListView.setVisibility(View.VISIBLE);
                                break;
                        }
                        // A null or blank body leaves the current adapters as they are.
                        if (!StringUtils.isBlank(message)) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                AttendanceQuestion attendanceModel;
                                List<AttendanceQuestion> daylists = new ArrayList<AttendanceQuestion>();
                                // A missing or non-array dayList becomes an empty array, so the
                                // loop runs zero times and the day list gets an empty adapter.
                                JSONArray dayJsonArray = jsonObject.optJSONArray("dayList");
                                if (dayJsonArray == null) {
                                    dayJsonArray = new JSONArray();
                                }
                                int dayLength = dayJsonArray.length();
                                for (int i = 0; i < dayJsonArray.length(); i++) {
                                    attendanceModel = new AttendanceQuestion();
                                    // Missing fields take the opt defaults, so {"Name":"x"} yields
                                    // Id 0, Count 0, ImageUrl "" and VType 0.
                                    attendanceModel.setId(dayJsonArray.optJSONObject(i).optInt("Id"));
                                    attendanceModel.setName(dayJsonArray.optJSONObject(i).optString("Name"));
                                    attendanceModel.setCount(dayJsonArray.optJSONObject(i).optInt("Count"));
                                    attendanceModel.setImageUrl(dayJsonArray.optJSONObject(i).optString("ImageUrl"));
                                    attendanceModel.setVType(dayJsonArray.optJSONObject(i).optInt("VType"));
                                    daylists.add(attendanceModel);
                                }
                                List<AttendanceQuestion> nightlists = new ArrayList<AttendanceQuestion>();
                                // nightList is handled the same way as dayList, with a missing
                                // array giving an empty list.
                                JSONArray nigthJsonArray = jsonObject.optJSONArray("nightList");
                                if (nigthJsonArray == null) {
                                    nigthJsonArray = new JSONArray();
                                }
                                for (int i = 0; i < nigthJsonArray.length(); i++) {
                                    attendanceModel = new AttendanceQuestion();
                                    attendanceModel.setId(nigthJsonArray.optJSONObject(i).optInt("Id"));
                                    attendanceModel.setName(nigthJsonArray.optJSONObject(i).optString("Name"));
                                    attendanceModel.setCount(nigthJsonArray.optJSONObject(i).optInt("Count"));
                                    attendanceModel.setImageUrl(nigthJsonArray.optJSONObject(i).optString("ImageUrl"));
                                    attendanceModel.setVType(nigthJsonArray.optJSONObject(i).optInt("VType"));
                                    nightlists.add(attendanceModel);
                                }
                                // Both adapters are replaced on every reply, whichever list is
                                // visible.
                                dayListView.setAdapter(new HabitFormingAdapter(mContext, daylists));
                                nightListView.setAdapter(new HabitFormingAdapter(mContext, nightlists));

                            } catch (JSONException e) {
                                // Malformed JSON throws before either setAdapter call, so both
                                // lists keep their previous contents.
                                e.printStackTrace();
                            }
                        }
                        break;
                    // For this code only the closing steps run again, and the lists are left
                    // unchanged.
                    case 269484033:
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                }
                // After the UI updates, the message goes on to the default dispatch, which reaches
                // handleMessage and from there only AppHandler's handling.
                super.dispatchMessage(msg);
            }
        };
    }
}
