/*
 * Shows the signed-in student's own attendance: counts, a percentage, and three lists for
 * non-holiday, night and holiday entries. ButterKnife fills the annotated fields. initView shows
 * the title, avatar and name from mUser and finds the three lists. initHandler builds the reply
 * handler, and initData shows a loading dialog and calls ApiClient.getMyQuestionResultList with
 * that handler. The handler parses the JSON reply into the count labels, the rate and one
 * AttendanceStudentAllQuestionsListAdapter per list, and shows an empty-state label beside any
 * empty list.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceStudentAllQuestionsListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学员个人出勤情况查询
 * 
 */
public class AttendanceMyQuestions extends BaseActivity {

    private Context mContext;
    /**
     * Loading dialog shown in initData. The handler dismisses it on every message it dispatches.
     */
    private DialogFragment progressDialog;
    /**
     * Raw reply text of the latest message. It is also what the toast shows for code 0x10100001.
     */
    private String message;

    /**
     * Views bound by ButterKnife.inject in onCreate. They are public so the view injector can
     * assign them, and they are null until inject runs.
     */
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.img_headpic)
    public CircularImage mHeaderView;
    @InjectView(R.id.tv_name)
    public TextView name;
    @InjectView(R.id.tv_chuqin)
    public TextView chuqin;
    @InjectView(R.id.tv_queqin)
    public TextView queqin;
    @InjectView(R.id.tv_chuqinlv)
    public TextView chuqinlv;
    @InjectView(R.id.tv_total)
    public TextView total;
    @InjectView(R.id.tv_holiday)
    public TextView holiday;

    /**
     * Each of these three labels is made visible only when its array in the reply has no elements,
     * and is hidden otherwise.
     */
    @InjectView(R.id.tv_attendance_no_action_day)
    public TextView noActionDay;

    @InjectView(R.id.tv_attendance_no_action_night)
    public TextView noActionNight;
    @InjectView(R.id.tv_attendance_no_action_holiday)
    public TextView noActionHoliday;

    /**
     * Found in initView rather than injected. Each list gets an adapter from the handler when a
     * reply is parsed.
     */
    private ListViewForScrollView lv1;
    private ListViewForScrollView lv2;
    private ListViewForScrollView lv3;
    /**
     * Built in initHandler and passed to the API call. It is the only path by which the reply
     * reaches the views.
     */
    private AppHandler handler;

    /**
     * Adds no extras. This screen needs none, since initData's request takes only the context and
     * the handler.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceMyQuestions.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_attendance_my);
        mContext = this;
        // inject must run before initView, which calls setText on the injected tv_title and name.
        // initHandler must run before initData, which hands the handler to ApiClient.
        ButterKnife.inject(this);
        initView();
        initHandler();
        initData();
    }

    @OnClick({ R.id.tv_back })
    public void back() {
        finish();
    }

    private void initData() {
        // The dialog is assigned before the request, so the handler, which dismisses
        // progressDialog on every message, has it to close.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.getMyQuestionResultList(mContext, handler);
    }

    private void initView() {
        tv_title.setText(AppConfig.MENU_ATTENDANCE);
        // Loads the avatar from mUser.getAvatarImg() into the circular header, with display
        // options from mAppContext.getOptions(1).
        mImageLoader.displayImage(mUser.getAvatarImg(), mHeaderView, mAppContext.getOptions(1));
        name.setText(mUser.getTrueName());
        lv1 = (ListViewForScrollView) findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) findViewById(R.id.lv_attendance_st2);
        lv3 = (ListViewForScrollView) findViewById(R.id.lv_attendance_st3);
        lv1.setFocusable(false);
        lv2.setFocusable(false);
        lv3.setFocusable(false);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
            };

            // Overridden instead of handleMessage, so the parsing runs for every message before
            // the inherited dispatch. The dialog is closed first, whatever the message code.
            public void dispatchMessage(Message msg) {
                AttendanceMyQuestions.this.dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                // For code 0x10100000, msg.obj is parsed as JSON. attendanceCount goes to chuqin
                // and absenceCount to queqin, each read with optInt, so a missing key shows 0.
                case 0x10100000:
                    try {
                        JSONObject json = new JSONObject(message);
                        chuqin.setText(json.optInt("attendanceCount") + "");
                        queqin.setText(json.optInt("absenceCount") + "");
                        // The rate counts only non-rest days: d = totalDay - restDay and d2 =
                        // attendanceCount. For totalDay 30, restDay 8 and attendanceCount 20, it
                        // shows round(20 / 22 * 100) = round(90.9) = "91%". When d is 0 or
                        // negative, the division is skipped and "0%" is shown.
                        double d = ((json.optInt("totalDay")) - (json.optInt("restDay")));
                        double d2 = (json.optInt("attendanceCount"));
                        chuqinlv.setText((d > 0 ? (int) (Math.round(d2 / d * 100)) : 0) + "%");
                        total.setText(json.optInt("totalDay") + "");
                        holiday.setText(json.optInt("restDay") + "");

                        // Each of the three arrays is read the same way. Its empty-state label is
                        // toggled by the array's length, and every element becomes an
                        // AttendanceQuestion with Id, Name, Count, ImageUrl and VType. Missing
                        // fields fall back to optInt's 0 and optString's empty string.
                        List<AttendanceQuestion> list1 = new ArrayList<AttendanceQuestion>();
                        JSONArray array1 = json.optJSONArray("noHolidayList");
                        if (array1.length() == 0) {
                            noActionDay.setVisibility(View.VISIBLE);
                        } else {
                            noActionDay.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < array1.length(); i++) {
                            AttendanceQuestion question = new AttendanceQuestion();
                            question.setId(array1.optJSONObject(i).optInt("Id"));
                            question.setName(array1.optJSONObject(i).optString("Name"));
                            question.setCount(array1.optJSONObject(i).optInt("Count"));
                            question.setImageUrl(array1.optJSONObject(i).optString("ImageUrl"));
                            question.setVType(array1.optJSONObject(i).optInt("VType"));
                            list1.add(question);
                        }

                        // nightList fills list2 and controls noActionNight.
                        List<AttendanceQuestion> list2 = new ArrayList<AttendanceQuestion>();
                        JSONArray array2 = json.optJSONArray("nightList");
                        if (array2.length() == 0) {
                            noActionNight.setVisibility(View.VISIBLE);
                        } else {
                            noActionNight.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < array2.length(); i++) {
                            AttendanceQuestion question = new AttendanceQuestion();
                            question.setId(array2.optJSONObject(i).optInt("Id"));
                            question.setName(array2.optJSONObject(i).optString("Name"));
                            question.setCount(array2.optJSONObject(i).optInt("Count"));
                            question.setImageUrl(array2.optJSONObject(i).optString("ImageUrl"));
                            question.setVType(array2.optJSONObject(i).optInt("VType"));
                            list2.add(question);
                        }

                        // holidayList fills list3 and controls noActionHoliday.
                        List<AttendanceQuestion> list3 = new ArrayList<AttendanceQuestion>();
                        JSONArray array3 = json.optJSONArray("holidayList");
                        if (array3.length() == 0) {
                            noActionHoliday.setVisibility(View.VISIBLE);
                        } else {
                            noActionHoliday.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < array3.length(); i++) {
                            AttendanceQuestion question = new AttendanceQuestion();
                            question.setId(array3.optJSONObject(i).optInt("Id"));
                            question.setName(array3.optJSONObject(i).optString("Name"));
                            question.setCount(array3.optJSONObject(i).optInt("Count"));
                            question.setImageUrl(array3.optJSONObject(i).optString("ImageUrl"));
                            question.setVType(array3.optJSONObject(i).optInt("VType"));
                            list3.add(question);
                        }

                        // Each adapter also gets a number from the reply: noHolidayNum, nightNum
                        // or holidayNum, read with optInt, so a missing key gives 0. list1, list2
                        // and list3 go to lv1, lv2 and lv3 in that order.
                        AttendanceStudentAllQuestionsListAdapter adapter1 = new AttendanceStudentAllQuestionsListAdapter(AttendanceMyQuestions.this.mContext, list1, json
                                .optInt("noHolidayNum"));
                        AttendanceStudentAllQuestionsListAdapter adapter2 = new AttendanceStudentAllQuestionsListAdapter(AttendanceMyQuestions.this.mContext, list2, json
                                .optInt("nightNum"));
                        AttendanceStudentAllQuestionsListAdapter adapter3 = new AttendanceStudentAllQuestionsListAdapter(AttendanceMyQuestions.this.mContext, list3, json
                                .optInt("holidayNum"));
                        lv1.setAdapter(adapter1);
                        lv2.setAdapter(adapter2);
                        lv3.setAdapter(adapter3);

                    } catch (JSONException e) {
                        // Only the JSONObject constructor here throws JSONException, so invalid
                        // JSON leaves every label and list unchanged and is just logged.
                        e.printStackTrace();
                    }
                    break;
                case 0x10100001:
                    // For code 0x10100001, the reply text is shown as a long toast. Because of the
                    // string concatenation, a null message shows as the text "null".
                    ToastUitl.showLong("" + message);
                    break;
                default:
                    break;
                }
                // Passes the message on after the views are updated, so AppHandler's inherited
                // dispatch still receives every message.
                super.dispatchMessage(msg);
            };
        };

    }
}
