/*
 * Shows a child's attendance and daily conduct questions for one day, chosen by a day offset, and
 * lets the user answer and submit them. Each load is a chain of requests. initData asks for the
 * day's attendance and the response goes to handler1. For flags 200 and 300, handler1 asks whether
 * answers already exist (handler2), which then loads either the saved results into handler3 or
 * blank questions into handler4. Submitting goes to handler5, which reloads through handler3 or
 * handler4. The fields index and flag are shared by all these handlers: left and right only
 * request a neighbouring offset and set flag, and index moves once the chain ends.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceGridViewTeacherAdapter2;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.adapter.AttendanceStudentQuestionsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.IsExistReviseRecordBean;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.TipsDialogFragment;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceStudentActivity extends BaseActivity {

    // header
    public TextView tv_title;
    /**
     * These are public, like tv_title, because the generated injector assigns them directly and
     * clears them in reset.
     */
    public TextView to_apply;
    public ImageView iv_tips;

    /**
     * role holds the attendance content; when handler1 receives flag 500, noRole is shown in its
     * place.
     */
    private LinearLayout role;
    private ImageView  noRole,doing,holiday,isDelay,allQuestions;
    private TextView theData,namelist,nobody,isHoliday;
    private LinearLayout layoutDoing;
    private GridViewForScrollView gridView;
    private ListViewForScrollView lv1,lv2;
    private PullToRefreshScrollView scrollView;
    private Button submit;
    private ReviseExplainTextBean reviseExplainTextBean;
    private IsExistReviseRecordBean isExistReviseRecordBean;
    private Context mContext;
    private DialogFragment progressDialog;
    private RadioGroup rGroup;
    /**
     * index is the day offset sent with every request. 0 is the starting day; left asks for index
     * + 1, and right asks for index - 1 but is refused at 0. flag records a step whose responses
     * are still pending: -1 after left, 1 after right, 0 otherwise. Handlers move index by minus
     * flag when they finish. Example: index 2, left sets flag -1, requests go out for 3, and
     * handler3 then sets index to 3 and flag to 0.
     */
    private int index=0,flag=0;
    /**
     * Set from the last handler1 response via StringUtilsExt.parseJsonDate2. It is the date sent
     * with isAddTodayQuestion and addTodayQuestion, so submit relies on a prior attendance load.
     */
    private String today;
    /**
     * Body of the last message seen by any handler, cast from msg.obj; all handlers overwrite it.
     */
    private String message;
    private AppHandler handler1,handler2,handler3,handler4,handler5;
    private AppHandler handlerTips,handlerExistRevise;
    private AttendanceStudentQuestionsAdapter dayAdapter, nightAdapter;
    /**
     * Raw theDay of the last attendance response, empty until the first one arrives; it is passed
     * to the revision screens.
     */
    private String AttendanceDate = "";

    /**
     * Static launcher; the activity needs no extras because it always starts at offset 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceStudentActivity.class);
        context.startActivity(intent);
    }

    public void back() {
        this.finish();
    }

    /**
     * Opens the revision screen with the current offset, a fixed 0 and the raw day. Before the
     * first attendance response AttendanceDate is still empty.
     */
    public void setTo_apply() {
        RevisedManagerActivity.start(mContext,index,0,AttendanceDate);
    }

    /**
     * Requests the explanation text with the auth token parameters; handlerTips shows it in a
     * dialog.
     */
    public void setTo_showTips() {
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips,ApiClientNew.setAuthTokenParams(),null,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_student);
        mContext = this;
        // inject must follow setContentView because it searches the inflated layout, and must
        // precede initView, which writes to tv_title. initHandler runs before initData because the
        // request takes handler1 at call time; in the other order it would get null.
        ButterKnife.inject(this);
        initView();
        initHandler();
        initData(index);
    }

    /**
     * The parameter shadows the field: the request is for the given offset while the field index
     * stays unchanged until a handler ends the chain. The dialog is kept in progressDialog so
     * whichever handler ends the chain can dismiss it.
     */
    private void initData(int index) {
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                R.string.loading);
        ApiClient.attendance(mContext,index+"", URLs.GET_MY_ATTENDANCE_OF_DAY,handler1);
    }

    /**
     * Acts only when ButtonClickUtils.isFastClick() returns true. It requests the next higher
     * offset and marks the pending step with flag -1; there is no upper limit here.
     */
    public void left(){
        if (ButtonClickUtils.isFastClick()) {
            flag = -1;
            initData(index + 1);
        }
    }

    /**
     * Role id 16 opens the student leave screen; role 5 and every other role open the teacher one.
     */
    public void toLeave(){
        if(mUser.getRoleId()==16){

            LeaveStudent.start(mContext);
        }else if(mUser.getRoleId()==5){

            LeaveTeacher.start(mContext);
        }else{

            LeaveTeacher.start(mContext);
        }
    }

    /**
     * Offset 0 is the lower bound: at 0 only a toast appears and nothing is requested. Example: at
     * index 1, flag becomes 1 and offset 0 is requested.
     */
    public void right() {
        if (ButtonClickUtils.isFastClick()) {
            if(index>0) {
                flag = 1;
                initData(index-1);
            }
            else ToastUtils.show(mContext, "已经是最后一天了");
        }
    }

    public void my() {
        startActivity(new Intent(mContext, AttendanceMyQuestions.class));
    }

    private void initView(){

        // tv_title was already bound by ButterKnife.inject in onCreate, so it can be used before
        // any findViewById.
        tv_title.setText(AppConfig.MENU_ATTENDANCE);

        role = (LinearLayout) findViewById(R.id.ll_attendance_role);
        noRole = (ImageView) findViewById(R.id.iv_attendance_no_role);

        theData = (TextView) findViewById(R.id.tv_date);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull resets flag to 0, so the reload is for the current index and the handlers leave
        // index as it is. It shows no progress dialog; the handlers end the refresh with
        // onRefreshComplete. The label records the time of the pull, not of the response.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                flag = 0;
                ApiClient.attendance(mContext, index+"", URLs.GET_MY_ATTENDANCE_OF_DAY,handler1);
                String label = DateUtils.formatDateTime(mContext,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // Stays hidden until handler1 receives a non-blank attendance body.
        scrollView.setVisibility(View.GONE);

        namelist = (TextView) findViewById(R.id.tv_attendance_namelist);
        nobody = (TextView) findViewById(R.id.tv_attendance_nobody);
        doing = (ImageView) findViewById(R.id.iv_attendance_doing);
        holiday = (ImageView) findViewById(R.id.iv_attendance_holiday);
        layoutDoing = (LinearLayout) findViewById(R.id.ll_attendance_student_doing);
        isDelay = (ImageView) findViewById(R.id.iv_attendance_is_delay);
        isHoliday = (TextView) findViewById(R.id.tv_attendance_is_holiday);

        gridView = (GridViewForScrollView) findViewById(R.id.gridview_attendance_student);
        gridView.setFocusable(false);

        rGroup = (RadioGroup) findViewById(R.id.rg_attendance2);
        // The listener reads lv1 and lv2 only when it fires; they are assigned just below, before
        // the user can change a check. Ids other than the two buttons fall to default and change
        // nothing.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance_leader_st1: {
                        lv1.setVisibility(View.VISIBLE);
                        lv2.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.rb_attendance_leader_st2: {
                        lv1.setVisibility(View.GONE);
                        lv2.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {

                    }
                }
            }
        });

        lv1 = (ListViewForScrollView) findViewById(R.id.lv_attendance_st1);
        lv2 = (ListViewForScrollView) findViewById(R.id.lv_attendance_st2);
        lv1.setFocusable(false);
        lv2.setFocusable(false);

        submit = (Button) findViewById(R.id.btn_attendance_submit);
        // The submit button is the only path that sends answers; handler4 is the only code here
        // that makes it visible.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both adapters must report isSelectAll. They are created in handler4, so a click
                // before any handler4 response has no adapter to ask. The night answers are
                // appended to the list returned by dayAdapter.getList(), and the combined list
                // goes out with today to handler5. The dialog opened here is dismissed by handler3
                // or handler4 after handler5 reloads.
                if (dayAdapter.isSelectAll() && nightAdapter.isSelectAll()) {
                    progressDialog = DialogFragmentManager.showDialog(AttendanceStudentActivity.this, DialogFragmentManager.progressDialogTag,
                            R.string.loading);
                    List<AttendanceQuestion> list = dayAdapter.getList();
                    list.addAll(nightAdapter.getList());
                    ApiClient.addTodayQuestion(mContext, list, today, handler5);
                } else {
                    ToastUtils.show(mContext, "请选完孩子白天、晚上的表现情况");
                }


            }
        });

        allQuestions = (ImageView) findViewById(R.id.iv_attendance_all_questions);
        // Opens the list of all questions; handler3 shows this icon and handler4 hides it.
        allQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AttendanceAllQuestions.class);
                startActivity(intent);
            }
        });
    }

    /**
     * After a failed request for another day: the header already shows the requested day, so index
     * follows it and the previous day's questions are no longer offered for submit.
     */
    private void followRequestedDay() {
        // flag 0 means the failed load was for the current index (first load, pull or submit), so
        // index stays. Example: index 2, right sets flag 1, and when the request for 1 fails,
        // index becomes 1.
        if (flag != 0) {
            if (flag == -1) {
                index++;
            } else if (flag == 1) {
                index--;
            }
            flag = 0;
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * Every handler overrides dispatchMessage: it copies msg.obj into message, branches on
     * msg.what and then calls super.dispatchMessage, while handleMessage only delegates to super.
     * The 269484032 branches parse the body. In handlers one to four the 269484033 branch closes
     * the dialog and the refresh indicator.
     */
    private void initHandler(){
        handlerExistRevise = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // When isIsExist is true, the alert text is shown and the existing
                        // revision opens by reviseId: the details screen for role 16, the update
                        // screen for any other role. Otherwise a new revision starts with the same
                        // arguments as setTo_apply.
                        isExistReviseRecordBean = JsonUtil.json2Bean(msg.obj + "", IsExistReviseRecordBean.class);
                        String alertInfo = isExistReviseRecordBean.getAlertInfo();
                        if(isExistReviseRecordBean.isIsExist()){
                            ToastUitl.showLong(alertInfo+"");
                            if(mUser.getRoleId() == 16){
                                ReviseDetailsActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            }else {
                                ReviseUpdateActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                            }
                        }else {
                            RevisedManagerActivity.start(mContext, index, 0, AttendanceDate + "");
                        }

                        break;
                }

                super.dispatchMessage(msg);
            }
        };

        handlerTips = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // The explain text is shown in a new TipsDialogFragment with an empty tag;
                        // other message codes show nothing.
                        reviseExplainTextBean = JsonUtil.json2Bean(msg.obj + "", ReviseExplainTextBean.class);
                        String explain = reviseExplainTextBean.getExplain();
                        TipsDialogFragment dialog = new TipsDialogFragment();
                        dialog.setTipsDialogFragment(explain);
                        dialog.show(getFragmentManager(), "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // handler1 receives the day's attendance. Flags 200 and 300 continue to handler2, while
        // 400 and 500 end the chain here.
        handler1 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032: {
                        // A blank body leaves the scroll view hidden and sends no further request.
                        if (!StringUtils.isBlank(message)) {
                            scrollView.setVisibility(View.VISIBLE);
                            JSONObject object = null;
                            try {
                                object = new JSONObject(message);

                                // AttendanceDate keeps theDay as received and today holds its
                                // parsed form. The header shows today plus the weekday from
                                // StringUtilsExt.getWeekOfDate. optString yields an empty string
                                // when theDay is missing.
                                AttendanceDate = object.optString("theDay")+"";
                                today = StringUtilsExt.parseJsonDate2(object.optString("theDay"));
                                theData.setText(today + "  " + StringUtilsExt.getWeekOfDate(object.optString("theDay")));

                                // optInt gives 0 when flag is missing; 0 and any value without a
                                // case fall to default, which changes no view and sends no
                                // follow-up request.
                                int f = object.optInt("flag");
                                switch (f) {
                                    // 正常
                                    case 200: {
                                        role.setVisibility(View.VISIBLE);
                                        noRole.setVisibility(View.GONE);
                                        namelist.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.VISIBLE);
                                        doing.setVisibility(View.GONE);
                                        holiday.setVisibility(View.GONE);
                                        isDelay.setVisibility(View.VISIBLE);
                                        isHoliday.setVisibility(View.GONE);
                                        // 如果孩子准时到校就及时签到否则就晚来
                                        if (object.optString("msg").equals("今天按时到校")) {
                                            // Only this exact msg text selects the jtasdy
                                            // drawable; any other text, including an empty one,
                                            // selects jtcdl.
                                            isDelay.setBackgroundResource(R.drawable.jtasdy);
                                        } else {
                                            isDelay.setBackgroundResource(R.drawable.jtcdl);
                                        }

                                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                                        JSONArray array = object.optJSONArray("classList");
                                        // Only the first entry of classList is read.
                                        JSONArray array1 = array.optJSONObject(0).optJSONArray("UserList");
                                        for (int i = 0; i < array1.length(); i++) {
                                            Map<String, String> map = new HashMap<String, String>();
                                            map.put("UserName", array1.optJSONObject(i).optString("UserName"));
                                            map.put("ImageUrl", array1.optJSONObject(i).optString("ImageUrl"));
                                            // The id is stored as text; a missing UserId becomes
                                            // "0".
                                            map.put("UserId", array1.optJSONObject(i).optInt("UserId") + "");
                                            list.add(map);
                                        }
                                        // The nobody label marks an empty list; the grid adapter
                                        // is set either way.
                                        if (list.isEmpty()) {
                                            nobody.setVisibility(View.VISIBLE);
                                        } else {
                                            nobody.setVisibility(View.GONE);
                                        }
                                        gridView.setAdapter(new AttendanceGridViewTeacherAdapter2(mContext, list));
                                        // The chain continues in handler2 for the parsed day; the
                                        // progress dialog stays open until handler3 or handler4.
                                        ApiClient.isAddTodayQuestion(mContext, today, handler2);
                                        break;
                                    }
                                    // 请假
                                    case 300: {
                                        // This case hides the name list and grid and shows the
                                        // holiday image and label. It still goes through handler2,
                                        // so the day's questions or results load below.
                                        role.setVisibility(View.VISIBLE);
                                        noRole.setVisibility(View.GONE);
                                        namelist.setVisibility(View.GONE);
                                        gridView.setVisibility(View.GONE);
                                        nobody.setVisibility(View.GONE);
                                        doing.setVisibility(View.GONE);
                                        holiday.setVisibility(View.VISIBLE);
                                        isDelay.setVisibility(View.GONE);
                                        isHoliday.setVisibility(View.VISIBLE);
                                        isHoliday.setText("今天我做了");
                                        ApiClient.isAddTodayQuestion(mContext, today, handler2);
                                        break;
                                    }
                                    // 没有权限
                                    case 500: {
                                        // This case ends the chain: it closes the dialog and
                                        // refresh, shows noRole in place of role, applies the
                                        // pending step to index and clears flag. Example: index 0,
                                        // left sets flag -1, and a 500 response makes index 1.
                                        dismissDialog(progressDialog);
                                        if (scrollView.isRefreshing()) {
                                            scrollView.onRefreshComplete();
                                        }
                                        role.setVisibility(View.GONE);
                                        noRole.setVisibility(View.VISIBLE);
                                        if (flag == -1) {
                                            index++;
                                        } else if (flag == 1) {
                                            index--;
                                        }
                                        flag = 0;
                                        break;
                                    }
                                    // 上课中
                                    case 400: {
                                        // This case also ends the chain without question requests.
                                        // It shows the doing image, hides layoutDoing and moves
                                        // index to the requested day as case 500 does.
                                        role.setVisibility(View.VISIBLE);
                                        noRole.setVisibility(View.GONE);
                                        namelist.setVisibility(View.GONE);
                                        gridView.setVisibility(View.GONE);
                                        nobody.setVisibility(View.GONE);
                                        doing.setVisibility(View.VISIBLE);
                                        holiday.setVisibility(View.GONE);
                                        layoutDoing.setVisibility(View.GONE);
                                        dismissDialog(progressDialog);
                                        if (scrollView.isRefreshing()) {
                                            scrollView.onRefreshComplete();
                                        }
                                        if (flag == -1) {
                                            index++;
                                        } else if (flag == 1) {
                                            index--;
                                        }
                                        break;
                                    }
                                    default:
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    // index and flag are left as they were, and the header still shows the
                    // previous day.
                    case 269484033: {
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    }
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // 判断自己的孩子是否添加了今日校园表现
        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032: {

                        if (!StringUtils.isBlank(message)) {
                            JSONObject object;
                            try {
                                object = new JSONObject(message);
                                // dayResult true loads the saved results through handler3; false
                                // loads blank questions through handler4. index has not moved yet,
                                // so the offset is index minus flag: index 2 with flag -1 requests
                                // "3", and with flag 1 it requests "1".
                                boolean b = object.optBoolean("dayResult");
                                if (b) {
                                     // 已添加
                                    if (flag == -1) {
                                        ApiClient.getQuestionResultList(mContext,(index+1)+"","0", handler3);
                                    } else if (flag == 1) {
                                        ApiClient.getQuestionResultList(mContext,(index-1)+"","0", handler3);
                                    } else {
                                        ApiClient.getQuestionResultList(mContext,index+"","0", handler3);
                                    }
                                } else {
                                    // 未添加的
                                    if (flag == -1) {
                                        ApiClient.getQuestionList(mContext, (index+1)+"", handler4);
                                    } else if (flag == 1) {
                                        ApiClient.getQuestionList(mContext, (index - 1)+"", handler4);
                                    } else {
                                        ApiClient.getQuestionList(mContext, index+"", handler4);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    // The chain stops here without changing index or flag.
                    case 269484033: {
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
       // 获取表现结果
        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Dialog and refresh are closed for every message before branching, whatever its
                // code.
                dismissDialog(progressDialog);
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();

                }
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        // The label and the list chosen by the checked radio button are shown even
                        // when the body is blank.
                        isHoliday.setVisibility(View.VISIBLE);
                        isHoliday.setText("本园选择结果为:");

                        if (rGroup.getCheckedRadioButtonId() == R.id.rb_attendance_leader_st1) {
                            lv1.setVisibility(View.VISIBLE);
                            lv2.setVisibility(View.GONE);
                        } else {
                            lv1.setVisibility(View.GONE);
                            lv2.setVisibility(View.VISIBLE);
                        }

                        // In results mode the submit button is hidden and the all-questions icon
                        // is shown. Both dayList and nightList items are copied into
                        // AttendanceQuestion beans, and an empty dayList hides layoutDoing.
                        if (!StringUtils.isBlank(message)) {
                            submit.setVisibility(View.GONE);
                            allQuestions.setVisibility(View.VISIBLE);
                            JSONObject object = null;
                            try {
                                object = new JSONObject(message);

                                List<AttendanceQuestion> list = new ArrayList<AttendanceQuestion>();
                                JSONArray array = object.optJSONArray("dayList");
                                if(array.length()==0)
                                {
                                    layoutDoing.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    AttendanceQuestion bean = new AttendanceQuestion();
                                    bean.setId(array.optJSONObject(i).optInt("Id"));
                                    bean.setName(array.optJSONObject(i).optString("Name"));
                                    bean.setCount(array.optJSONObject(i).optInt("Count"));
                                    bean.setImageUrl(array.optJSONObject(i).optString("ImageUrl"));
                                    // 已经选择的项
                                    bean.setVType(array.optJSONObject(i).optInt("VType"));
                                    list.add(bean);
                                }
                                List<AttendanceQuestion> list2 = new ArrayList<AttendanceQuestion>();
                                JSONArray array2 = object.optJSONArray("nightList");
                                for (int i = 0; i < array2.length(); i++) {
                                    AttendanceQuestion bean = new AttendanceQuestion();
                                    bean.setId(array2.optJSONObject(i).optInt("Id"));
                                    bean.setName(array2.optJSONObject(i).optString("Name"));
                                    bean.setCount(array2.optJSONObject(i).optInt("Count"));
                                    bean.setImageUrl(array2.optJSONObject(i).optString("ImageUrl"));
                                    // 已经选择的项
                                    bean.setVType(array2.optJSONObject(i).optInt("VType"));
                                    list2.add(bean);
                                }

                                // dayNum and nightNum go to the read-only result adapters; optInt
                                // gives 0 when either is absent.
                                lv1.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list, object.optInt("dayNum")));
                                lv2.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list2, object.optInt("nightNum")));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // index moves by the pending step even for a blank body, and flag is
                        // cleared. After this, index is the offset of the day on screen.
                        if (flag == -1) {
                            index++;
                        } else if (flag == 1) {
                            index--;
                        }
                        flag = 0;

                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        // On failure index still follows the requested day, and submit is hidden
                        // by followRequestedDay.
                        followRequestedDay();
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // 获取校园表现的题目
        handler4 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                // As in handler3, dialog and refresh are closed for every message first.
                dismissDialog(progressDialog);
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();

                }
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        if (rGroup.getCheckedRadioButtonId() == R.id.rb_attendance_leader_st1) {
                            lv1.setVisibility(View.VISIBLE);
                            lv2.setVisibility(View.GONE);
                        } else {
                            lv1.setVisibility(View.GONE);
                            lv2.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isBlank(message)) {
                            submit.setVisibility(View.VISIBLE);
                            allQuestions.setVisibility(View.GONE);
                            JSONObject object = null;
                            try {
                                object = new JSONObject(message);

                                List<AttendanceQuestion> list = new ArrayList<AttendanceQuestion>();
                                JSONArray array = object.optJSONArray("dayList");
                                if(array.length()==0)
                                {
                                    layoutDoing.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    AttendanceQuestion bean = new AttendanceQuestion();
                                    bean.setId(array.optJSONObject(i).optInt("Id"));
                                    bean.setName(array.optJSONObject(i).optString("Name"));
                                    bean.setCount(array.optJSONObject(i).optInt("Count"));
                                    bean.setImageUrl(array.optJSONObject(i).optString("ImageUrl"));
                                    bean.setVType(array.optJSONObject(i).optInt("VType"));
                                    list.add(bean);
                                }
                                List<AttendanceQuestion> list2 = new ArrayList<AttendanceQuestion>();
                                JSONArray array2 = object.optJSONArray("nightList");
                                for (int i = 0; i < array2.length(); i++) {
                                    AttendanceQuestion bean = new AttendanceQuestion();
                                    bean.setId(array2.optJSONObject(i).optInt("Id"));
                                    bean.setName(array2.optJSONObject(i).optString("Name"));
                                    bean.setCount(array2.optJSONObject(i).optInt("Count"));
                                    bean.setImageUrl(array2.optJSONObject(i).optString("ImageUrl"));
                                    bean.setVType(array2.optJSONObject(i).optInt("VType"));
                                    list2.add(bean);
                                }

                                // The adapters are kept in fields because the submit button reads
                                // isSelectAll and getList from them. Each later handler4 response
                                // replaces them with fresh ones.
                                dayAdapter = new AttendanceStudentQuestionsAdapter(mContext, list);
                                nightAdapter = new AttendanceStudentQuestionsAdapter(mContext, list2);

                                lv1.setAdapter(dayAdapter);
                                lv2.setAdapter(nightAdapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Same index update as in handler3: the pending step is applied even for a
                        // blank body.
                        if (flag == -1) {
                            index++;
                        } else if (flag == 1) {
                            index--;
                        }
                        flag = 0;

                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        if (scrollView.isRefreshing()) {
                            scrollView.onRefreshComplete();
                        }
                        followRequestedDay();
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // 添加孩子的校园表现
        handler5 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        if (!StringUtils.isBlank(message)) {
                            // After a submit, a non-blank body reloads the day as results through
                            // handler3. flag is normally 0 by then, so index stays.
                            ApiClient.getQuestionResultList(mContext, index+"", "0", handler3);
                        }
                        break;
                    case 269484033: {
                        // A failed submit reloads blank questions through handler4, which builds
                        // new adapters and closes the dialog opened by the submit button.
                        ApiClient.getQuestionList(mContext, index+"", handler4);
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
    }
}
