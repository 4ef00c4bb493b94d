/*
 * Drives a form for asking to change one day's attendance record, either for the signed-in user
 * (CBIndex 0) or for students picked from per-class lists (CBIndex 1). onCreateView injects the
 * views. initView then sets visibility from the user's role id and the cutType argument,
 * initHandler builds the response handlers, and initData fires four server requests whose handlers
 * fill the class list, the revise reason, the current status and the default target status.
 * Dialog, picker and activity results are written into the shared addAttendanceReviseBean, which
 * getSubmitDataMe completes and returns, with getSubmitData adding the chosen students per class.
 * getActivity() is cast to RevisedManagerActivity throughout, so any other host throws
 * ClassCastException.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.AppHandler2;
import com.solderio.home.R;
import com.solderio.home.activity.AuditLeaderUserRecyclerViewActivity;
import com.solderio.home.activity.LeaveStudentSelectedIlLnessNew;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.adapter.AntibioticAdapter;
import com.solderio.home.adapter.ReviseCheckDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AddAttendanceReviseBean;
import com.solderio.home.bean.AttendanceInfo;
import com.solderio.home.bean.AttendanceTypeListBean;
import com.solderio.home.bean.GetAttendanceListBean;
import com.solderio.home.bean.GetIllnessSymptomBean;
import com.solderio.home.bean.GetIllnessSymptomNewBean;
import com.solderio.home.bean.ReviseCheckDetailsBody;
import com.solderio.home.bean.ReviseCheckDetailsHeader;
import com.solderio.home.bean.ReviseReasonsBean;
import com.solderio.home.bean.SickInfoBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.AlertDialogReviseReasonTips;
import com.solderio.home.view.AlertDialogReviseStatusTips;
import com.solderio.home.view.CheckAlertDialog;
import com.solderio.home.view.DateTimePicker2;
import com.solderio.home.view.DropDownList;
import com.solderio.home.view.DropDownListNojian;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.KaoQinTypeSelectorDialog;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ReviseFirstTimeSelectorDialog;
import com.solderio.home.view.ReviseTimeSelectorDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mUser, read here for role id, user id and display names, is not declared in this class and comes
 * from BaseFragment.
 */
public class RevisedRequestFragment extends BaseFragment {
    @InjectView(R.id.audio_ll)
    public LinearLayout audio_ll;
    @InjectView(R.id.h_tv)
    public TextView h_tv;
    @InjectView(R.id.rb_my)
    public RadioButton rb_my;
    @InjectView(R.id.rb_other)
    public RadioButton rb_other;
    @InjectView(R.id.rg_record)
    public RadioGroup rg_record;
    @InjectView(R.id.time_apply_tv)
    public TextView time_apply_tv;
    @InjectView(R.id.rv_list_class)
    public RecyclerView rv_list_class;
    @InjectView(R.id.ll_me_name)
    public LinearLayout ll_me_name;
    @InjectView(R.id.ll_attendance_type)
    public LinearLayout ll_attendance_type;
    @InjectView(R.id.ll_class)
    public LinearLayout ll_class;
    @InjectView(R.id.chose_cause_ll)
    public LinearLayout chose_cause_ll;
    @InjectView(R.id.ll_attendance)
    public LinearLayout ll_attendance;
    @InjectView(R.id.ll_attendance_student)
    public LinearLayout ll_attendance_student;
    @InjectView(R.id.ll_status_after_apply)
    public LinearLayout ll_status_after_apply;
    /**
     * 申请人
     */
    @InjectView(R.id.name_apply_tv)
    public TextView name_apply_tv;
    /**
     * 班级
     */
    @InjectView(R.id.class_apply_tv)
    public TextView class_apply_tv;
    /**
     * 考勤状态
     */
    @InjectView(R.id.status_current_apply_tv)
    public TextView status_current_apply_tv;
    /**
     * 修改后的考勤状态
     */
    @InjectView(R.id.status_after_apply_tv)
    public TextView status_after_apply_tv;
    /**
     * 原因
     */
    @InjectView(R.id.cause_apply_tv)
    public TextView cause_apply_tv;
    /**
     * 审批人
     */
    @InjectView(R.id.people_apply_tv)
    public TextView people_apply_tv;
    @InjectView(R.id.time_after_apply_h_ev)
    public EditText time_after_apply_h_ev;
    @InjectView(R.id.time_after_apply_d_tv)
    public TextView time_after_apply_d_tv;
    /**
     * 时间段
     */
    @InjectView(R.id.time_selector_tv)
    public TextView time_selector_tv;
    @InjectView(R.id.stu_jibing_ll)
    public LinearLayout stu_jibing_ll;
    @InjectView(R.id.doctor_type)
    public RadioGroup mDoctorTypeGroup;
    @InjectView(R.id.antibiotic_type)
    public RadioGroup antibiotic_type;
    @InjectView(R.id.gv_antibiotic)
    public GridViewForScrollView gv_antibiotic;
    @InjectView(R.id.ill_date)
    public TextView ill_date;
    @InjectView(R.id.tv_sick_status_vlue)
    public TextView tv_sick_status_vlue;
    @InjectView(R.id.gv_illName)
    public GridViewForScrollView gv_illName;
    @InjectView(R.id.dl_illtype)
    public DropDownListNojian dl_illtype;
    @InjectView(R.id.ls_illType)
    public ListViewForScrollView ls_illType;
    @InjectView(R.id.view_illtype)
    public View view_illtype;
    @InjectView(R.id.dl_illName)
    public DropDownList dl_illName;
    @InjectView(R.id.et_ti_wen)
    public EditText et_ti_wen;
    @InjectView(R.id.et_other_ill)
    public EditText et_other_ill;
    /**
     * Package-private visibility is enough for these because the injector class is in the same
     * package.
     */
    @InjectView(R.id.tv_is_docter)
    TextView tv_is_docter;
    @InjectView(R.id.tv_is_antibiotic)
    TextView tv_is_antibiotic;
    @InjectView(R.id.tv_sick_date)
    TextView tv_sick_date;
    @InjectView(R.id.tv_sick_type)
    TextView tv_sick_type;
    @InjectView(R.id.tv_sick_name)
    TextView tv_sick_name;
    @InjectView(R.id.tv_sick_status)
    TextView tv_sick_status;
    /**
     * The dialogs are kept in fields so their confirm listeners can call getSaveData on them after
     * show() has returned.
     */
    private ReviseTimeSelectorDialog builder;
    private KaoQinTypeSelectorDialog builder2;
    /**
     * Request code used to launch the auditor picker in clickView. setResult only acts on results
     * carrying this code.
     */
    public static final int SELECT_USER = 2;
    private Context mContext;
    private DateTimePicker2 picker2;
    private ReviseCheckDetailsAdapter adapter;
    private CheckAlertDialog meAlertDialog2;
    private List<GetAttendanceListBean.AttendanceClassListBean> attendanceClassList;
    private AttendanceInfo attendanceInfo;
    private String SpUserId;
    private String SpUserName;
    private GetAttendanceListBean getAttendanceListBean;
    /**
     * Each handler below switches on msg.what, reads msg.obj as the response text, and always
     * passes the message on to super.dispatchMessage afterwards.
     */
    private AppHandler2 handlerGetAttendanceList;
    private AppHandler2 handlerGetAttendanceInfo;
    private AppHandler handlerGetReviseReasons;
    private AppHandler handlerGetAttendanceTypeList;
    private AppHandler handler3;
    /**
     * Symptoms returned by LeaveStudentSelectedIlLnessNew. The list is replaced on each OK result,
     * sent back out when the picker is reopened, and its illness ids are joined into the sick info
     * on submit.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean> selectorList = new ArrayList<>();
    private String mDoctorType = "1";//就诊 1  未就诊 0
    private GridAdapter2 adapter2;
    private GridAdapterIllName adapterIllName;
    /**
     * Reassigned to a new empty list on each non-empty symptom selection and handed to dl_illName
     * as its data.
     */
    private List<Map<String, String>> sonData;
    /**
     * Each entry has "id" (String), "name" (String) and "checked" (Boolean). getSubmitDataMe casts
     * "checked" to boolean, so it must never be null or a String.
     */
    private List<Map<String, Object>> antibioticList;//抗菌药
    private AntibioticAdapter antibioticAdapter;
    /**
     * Illness names gathered from every symptom selection, unique by illness id. Each selection
     * with entries clears it before gathering again.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> selectorListName = new ArrayList<>();
    private int dateType = 0;
    /**
     * Header entries for rv_list_class. This is the instance passed to the adapter's constructor,
     * so the list handler clears and refills it in place instead of replacing it.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * 0 means revising one's own record and 1 means revising other people's. initView, the
     * rg_record listener and the cutType modes set it, and the dialogs and getSubmitDataMe branch
     * on it.
     */
    private int CBIndex = 0;
    /**
     * Revise date in yyyy-MM-dd form. It is sent as InDate, appended to the attendance-info URL,
     * and copied into the bean.
     */
    private String cutDate = "";
    /**
     * Status id from the last confirmed addTypeStudent choice. It starts as "-1" and is kept when
     * a later confirm has nothing selected.
     */
    private String contentId = "-1";
    public AddAttendanceReviseBean addAttendanceReviseBean = new AddAttendanceReviseBean();
    /**
     * Stays 0 until handlerGetAttendanceInfo stores the server's id, which is also written into
     * the bean.
     */
    private int attendanceId = 0;
    /**
     * 选择的修订日期
     */
    private String dateTV1 = "";
    /**
     * Display text for time_apply_tv, built from the date plus a weekday suffix in setCutDate or
     * just the date in initView.
     */
    private String dateTV = "";
    private String mDaysName = "";
    /**
     * Days and hours are held as decimal strings because the bean takes them as strings. initView
     * seeds them with "1" and "0", and addTime overwrites them.
     */
    private String mDays = "0.0";
    private String mHours = "0.0";
    /**
     * 2 when no argument is given. Modes 0 and 1 force the "others" layout and change which
     * attendance sub-lists and default status are used.
     */
    private int mCutType = 2;
    /**
     * Sent as ClassId only in modes 0 and 1. It stays -1 unless setClassId runs before initData.
     */
    private int mClassId = -1;
    /**
     * Read from the host activity in initView. List rows whose userId equals it start checked, and
     * a non-empty value triggers an existing-record check after each list load.
     */
    private String userIdStudent = "";
    /**
     * Recomputed on every getSubmitDataMe call. It decides whether sick info is filled in.
     */
    private boolean stuBing = false;
    private String mLeaveTypeName;
    private String mLeaveTypeId;

    public void setCutDay(int cutDay) {
        this.cutDay = cutDay;
    }

    private int cutDay;

    public void setClassId(int classId) {
        mClassId = classId;
    }
    /**
     * Returns the cutDate string in yyyy-MM-dd form, not the cutDay int.
     */
    public String getCutDay() {
        return cutDate;
    }
    /**
     * Null or empty input falls back to today's yyyy-MM-dd in the field. dateTV is built from the
     * argument as passed, with getWeekOfDate2's suffix, or from the bare argument if that call
     * throws. The text view is only updated once injected, so a call made before onCreateView
     * primes cutDate and dateTV for initView to display.
     */
    public void setCutDate(String cutDate) {
        this.cutDate = cutDate;
        String mDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (cutDate==null||cutDate.equals("")){
            this.cutDate = "" + mDate;
        }
        try {
            dateTV = cutDate + StringUtilsExt.getWeekOfDate2(cutDate);
        } catch (Exception e) {
            dateTV = cutDate;
        }
        if (time_apply_tv!=null){
            time_apply_tv.setText("" + dateTV);
        }
    }

    /**
     * The type is stored under "cutType" and read back in initView: 0 and 1 select the
     * student-only modes, and any other value behaves as 2.
     */
    public static RevisedRequestFragment newInstance(int type) {
        RevisedRequestFragment fragment = new RevisedRequestFragment();
        Bundle args = new Bundle();
        args.putInt("cutType",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revised_request, container, false);
        // Injection must come before initView because initView touches the views right away.
        // mContext must also be set first, since the adapters built in initView use it.
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initView();
        // The handlers must exist before initData, because initData's requests deliver their
        // responses to them.
        initHandler();
        initData();
        return view;
    }

    /**
     * Chooses the layout in two passes: first by role id and CBIndex, then mCutType 0 or 1
     * overrides that into the "others" layout. The common steps at the end run in every case.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments!=null) {
            mCutType = arguments.getInt("cutType", 2);
        }
        // The host activity supplies the preselected student id. An empty string means no row
        // starts checked.
        userIdStudent = ((RevisedManagerActivity) getActivity()).getUserIdStudent();
        // Role 16 sees only the own-record fields. No TextWatcher is attached in this branch, so
        // hour edits never trigger the workday comparison.
        if (mUser.getRoleId() == 16) {
            ll_attendance_type.setVisibility(View.GONE);
            ll_attendance_student.setVisibility(View.GONE);
            audio_ll.setVisibility(View.GONE);
            time_after_apply_h_ev.setVisibility(View.GONE);
            h_tv.setVisibility(View.GONE);
            ((RevisedManagerActivity) getActivity()).initIsExistReviseRecordData(cutDate,userIdStudent);
        } else {
            // These four role ids get both radio choices and start in "others" mode. All other
            // roles see only rb_my, start in own mode and ask the activity whether a revise record
            // already exists for cutDate.
            if (mUser.getRoleId()==8||mUser.getRoleId()==9||mUser.getRoleId()==10||mUser.getRoleId()==12){
                rb_other.setVisibility(View.VISIBLE);
                rb_my.setVisibility(View.VISIBLE);
                CBIndex = 1;
            }else {
                rb_other.setVisibility(View.GONE);
                rb_my.setVisibility(View.VISIBLE);
                CBIndex = 0;
                ((RevisedManagerActivity) getActivity()).initIsExistReviseRecordData(cutDate,userIdStudent);
            }
            if (CBIndex == 0) {
                ll_attendance_type.setVisibility(View.VISIBLE);
                ll_attendance_student.setVisibility(View.GONE);
                ll_class.setVisibility(View.GONE);
                ll_attendance.setVisibility(View.VISIBLE);
                audio_ll.setVisibility(View.VISIBLE);
                time_after_apply_h_ev.setVisibility(View.VISIBLE);
                h_tv.setVisibility(View.VISIBLE);
                rb_my.setChecked(true);
                rb_other.setChecked(false);
            } else {
                ll_attendance_type.setVisibility(View.VISIBLE);
                ll_attendance_student.setVisibility(View.VISIBLE);
                audio_ll.setVisibility(View.GONE);
                ll_class.setVisibility(View.GONE);
                ll_attendance.setVisibility(View.GONE);
                time_after_apply_h_ev.setVisibility(View.GONE);
                h_tv.setVisibility(View.GONE);
                rb_my.setChecked(false);
                rb_other.setChecked(true);
                ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
            }
            // Debounces typing in the hour field: each edit stamps lastTime and posts the text
            // 1000 ms later, and mHandler only acts on a message if no newer edit came in between.
            time_after_apply_h_ev.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Debug.e("afterTextChanged", s.toString());
                    lastTime = System.currentTimeMillis();
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = REQUESTDATA;
                    //发送handler
                    mHandler.sendMessageDelayed(message, 1000);
                }
            });
        }
        // Modes 0 and 1 lay out the form the same way. They also tell the activity to use CBIndex
        // 1 and preset 1 day, 0 hours. Setting "0" in the hour field fires the watcher when it is
        // attached, but mHandler skips "0".
        if (mCutType == 0) {
            ll_attendance_type.setVisibility(View.GONE);
            ll_class.setVisibility(View.GONE);
            ll_attendance.setVisibility(View.GONE);
            ll_attendance_student.setVisibility(View.VISIBLE);
            audio_ll.setVisibility(View.GONE);
            time_after_apply_h_ev.setVisibility(View.GONE);
            rb_my.setChecked(false);
            rb_other.setChecked(true);
            CBIndex = 1;
            h_tv.setVisibility(View.GONE);
            mDays = "1";
            mHours = "0";
            time_after_apply_d_tv.setText(mDays);
            time_after_apply_h_ev.setText(mHours);
            ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
            ((RevisedManagerActivity) getActivity()).setCBIndex(1);
        } else if (mCutType == 1) {
            ll_attendance_type.setVisibility(View.GONE);
            ll_class.setVisibility(View.GONE);
            ll_attendance.setVisibility(View.GONE);
            ll_attendance_student.setVisibility(View.VISIBLE);
            audio_ll.setVisibility(View.GONE);
            rb_my.setChecked(false);
            rb_other.setChecked(true);
            CBIndex = 1;
            time_after_apply_h_ev.setVisibility(View.GONE);
            h_tv.setVisibility(View.GONE);
            mDays = "1";
            mHours = "0";
            time_after_apply_d_tv.setText(mDays);
            time_after_apply_h_ev.setText(mHours);
            ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
            ((RevisedManagerActivity) getActivity()).setCBIndex(1);
        }else {
            mDays = "1";
            mHours = "0";
            time_after_apply_d_tv.setText(mDays);
            time_after_apply_h_ev.setText(mHours);
            ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
        }
        // Only fills the date when neither setCutDate nor an earlier call has set it. In that case
        // dateTV is the plain date with no weekday suffix.
        String mDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (cutDate==null||cutDate.equals("")){
            dateTV = "" + mDate;
            cutDate = mDate;
        }
        time_apply_tv.setText(dateTV);
        name_apply_tv.setText("" + mUser.getTrueName());
        class_apply_tv.setText("" + mUser.getClassName());

        // Placeholder shown until handlerGetAttendanceInfo writes the real current status.
        status_current_apply_tv.setText("无记录");

        // Seeds the payload with the date and attendanceId 0. The attendance-info response later
        // replaces the id.
        addAttendanceReviseBean.setAttendanceDate(cutDate);
        addAttendanceReviseBean.setAttendanceId(attendanceId);
        rg_record.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both cases set CBIndex and the visibilities again and re-check the pair of
                // buttons. The own-record case also hides the sick-info panel.
                switch (checkedId) {
                    // Switching to own mode checks for an existing revise record under the
                    // signed-in user's id instead of userIdStudent.
                    case R.id.rb_my:
                        CBIndex = 0;
                        ll_attendance_type.setVisibility(View.VISIBLE);
                        ll_attendance_student.setVisibility(View.GONE);
                        ll_class.setVisibility(View.GONE);
                        stu_jibing_ll.setVisibility(View.GONE);
                        ll_attendance.setVisibility(View.VISIBLE);
                        audio_ll.setVisibility(View.VISIBLE);
                        rb_my.setChecked(true);
                        rb_other.setChecked(false);
                        time_after_apply_h_ev.setVisibility(View.VISIBLE);
                        h_tv.setVisibility(View.VISIBLE);
                        ((RevisedManagerActivity) getActivity()).setCBIndex(0);
                        ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
                        ((RevisedManagerActivity) getActivity()).initIsExistReviseRecordData(cutDate, "" + mUser.getUserId());
                        break;
                    // Switching to "others" reloads everything through initData. Because the
                    // reason and type responses overwrite the bean, this also resets the cause and
                    // target status to server defaults.
                    case R.id.rb_other:
                        CBIndex = 1;
                        ll_attendance_type.setVisibility(View.VISIBLE);
                        ll_attendance_student.setVisibility(View.VISIBLE);
                        audio_ll.setVisibility(View.GONE);
                        ll_class.setVisibility(View.GONE);
                        ll_attendance.setVisibility(View.GONE);
                        rb_my.setChecked(false);
                        rb_other.setChecked(true);
                        time_after_apply_h_ev.setVisibility(View.GONE);
                        h_tv.setVisibility(View.GONE);
                        ((RevisedManagerActivity) getActivity()).setCBIndex(1);
                        ((RevisedManagerActivity) getActivity()).setTv_updateGone(View.VISIBLE);
                        setClickable(true);
                        initData();
                        break;
                }
            }
        });
        // A fresh list is created here and handed to the adapter, so the list field and the
        // adapter data stay the same object for the handler to mutate.
        list = new ArrayList<>();
        adapter = new ReviseCheckDetailsAdapter(list, false);
        rv_list_class.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_list_class.setLayoutManager(manager);
        // Nested scrolling is turned off so the list scrolls with the enclosing scroll container
        // instead of on its own.
        rv_list_class.setNestedScrollingEnabled(false);
        initStuBingJia();
    }

    /**
     * Sets up the sick-info panel: the visit and antibiotic radio groups, the illness-name grid,
     * the antibiotic grid filled from the server, and the illness-type drop-down.
     */
    private void initStuBingJia() {
        mDoctorTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mDoctorType keeps its default "1" until the group reports a change, and
                // getSubmitDataMe parses it as an int.
                switch (checkedId) {
                    case R.id.isDoctor:
                        mDoctorType = "1";
                        break;
                    case R.id.noDoctor:
                        mDoctorType = "0";
                        break;
                    default:
                        break;
                }
            }
        });
        // The antibiotic grid is visible only while isAntibiotic is checked. getSubmitDataMe reads
        // the same radio state to decide whether to send antibiotic names.
        antibiotic_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.isAntibiotic) {
                gv_antibiotic.setVisibility(View.VISIBLE);
            } else {
                gv_antibiotic.setVisibility(View.GONE);
            }
        });
        adapter2 = new GridAdapter2();
        adapterIllName = new GridAdapterIllName();
        gv_illName.setAdapter(adapterIllName);
        antibioticList = new ArrayList<>();
        antibioticAdapter = new AntibioticAdapter(mContext, antibioticList);
        gv_antibiotic.setAdapter(antibioticAdapter);

        // Each label's first character is tinted. The texts must be non-empty or setSpan throws.
        setMasterItem(tv_is_docter);
        setMasterItem(tv_is_antibiotic);
        setMasterItem(tv_sick_date);
        setMasterItem(tv_sick_type);
        setMasterItem(tv_sick_name);
        setMasterItem(tv_sick_status);
        // The list is only filled when the HTTP status and the body's "Status" are both 200. For
        // example, an element with Id 4 becomes the map {id:"4", name:..., checked:false}.
        ApiClient.getAntibioticList(mContext, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (statusCode == 200) {
                    if (response.has("Status") && response.optInt("Status") == 200) {
                        JSONArray mDataArray = response.optJSONArray("Data");
                        for (int i = 0; i < mDataArray.length(); i++) {
                            JSONObject obj = mDataArray.optJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", "" + obj.optInt("Id"));
                            map.put("name", obj.optString("Name"));
                            map.put("checked", false);
                            antibioticList.add(map);
                        }
                        antibioticAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The drop-down is given the list and overlay views it shows its entries in. Its
        // item-click callback is left empty, so picking a type triggers nothing in this class.
        dl_illtype.initView(ls_illType, view_illtype);
        dl_illtype.mItemClick = new DropDownListNojian.ItemClick() {
            @Override
            public void onClick(String title, String id) {
            }
        };
    }
    /**
     * Wraps the label text in a builder and colors only index 0 to 1. EXCLUSIVE_INCLUSIVE makes
     * text inserted at the span's end take the color too.
     */
    public void setMasterItem(TextView tv) {
        // 长度为1
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText());
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#c5ad68")),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }
    /**
     * Builds the five response handlers. They must be created before any request that names them
     * is sent.
     */
    private void initHandler() {
        handlerGetReviseReasons = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Only the reason at index 2 is kept. With fewer than three reasons, both
                        // the text and the bean get an empty string.
                        ReviseReasonsBean handlerData = JsonUtil.json2Bean(msg.obj.toString(), ReviseReasonsBean.class);
                        List<String> reviseReasons = handlerData.getReviseReasons();
                        String mReason = "";
                        if (reviseReasons != null && reviseReasons.size() > 0) {
                            for (int i = 0; i < reviseReasons.size(); i++) {
                                if (i == 2) {
                                    mReason = reviseReasons.get(i);
                                }
                            }
                        }
                        cause_apply_tv.setText("" + mReason);
                        addAttendanceReviseBean.setReviseReason("" + mReason);
                        break;
                    case 269484033:
                        // Any other outcome is shown as a toast with msg.obj appended.
                        ToastUitl.showShort("请选择纠错原因" + msg.obj);
                        break;

                }
                super.dispatchMessage(msg);
            }
        };
        handlerGetAttendanceTypeList = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("handlerAttendanceTypeListBean", "" + msg.obj);
                        // Scans every entry and keeps the value for content ids 66 and 65. If an
                        // id appears more than once, the last one wins, and a missing id leaves an
                        // empty string.
                        AttendanceTypeListBean handlerData = JsonUtil.json2Bean(msg.obj.toString(), AttendanceTypeListBean.class);
                        List<AttendanceTypeListBean.ContentListBean> contentList = handlerData.getContentList();
                        String mLeaveCurrentType = "";
                        String mLeaveType = "";
                        if (contentList != null && contentList.size() > 0) {
                            for (int i = 0; i < contentList.size(); i++) {
                                AttendanceTypeListBean.ContentListBean bean = contentList.get(i);
                                if (bean.getContentId() == 66) {
                                    mLeaveCurrentType = "" + bean.getValue();
                                } else if (bean.getContentId() == 65) {
                                    mLeaveType = "" + bean.getValue();
                                }
                            }
                        }
                        // Mode 0 uses the value and type for id 65. Modes 1 and 2 use id 66. This
                        // response overwrites any status already chosen in a dialog.
                        if (mCutType == 0) {
                            status_after_apply_tv.setText("" + mLeaveType);
                            addAttendanceReviseBean.setAttendanceType(65);
                        } else if (mCutType == 1) {
                            status_after_apply_tv.setText("" + mLeaveCurrentType);
                            addAttendanceReviseBean.setAttendanceType(66);
                        } else {
                            status_after_apply_tv.setText("" + mLeaveCurrentType);
                            addAttendanceReviseBean.setAttendanceType(66);
                        }
                        break;
                    case 269484033:
                        ToastUitl.showShort("考勤状态：" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Receives the workday comparison for the typed hours. The first code needs no action. The
        // other clears the hour field, resets mHours to "0" and shows the server's message; the
        // resulting empty-text watcher event is skipped by mHandler.
        handler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        break;
                    case 269484033:
                        time_after_apply_h_ev.setText("");
                        mHours = "0";
                        meAlertDialog2 = new CheckAlertDialog(mContext);
                        meAlertDialog2.builder2().setTitle("提示").setMessage("" + msg.obj).setPositiveButton("重新修改", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show2();
                        break;

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerGetAttendanceInfo = new AppHandler2(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Parses the record, then copies its attendanceId and the current cutDate
                        // into the bean so a submit targets this record.
                        attendanceInfo = JsonUtil.json2Bean(msg.obj.toString(), AttendanceInfo.class);
                        Debug.e("attendanceInfo", "" + msg.obj.toString());
                        String askforleaveName = attendanceInfo.getAskforleaveName();
                        attendanceInfo.getAttendanceDate();
                        String className = attendanceInfo.getClassName();
                        String trueName = attendanceInfo.getTrueName();
                        attendanceId = attendanceInfo.getAttendanceId();
                        addAttendanceReviseBean.setAttendanceId(attendanceId);
                        addAttendanceReviseBean.setAttendanceDate(cutDate);
                        name_apply_tv.setText("" + trueName);
                        class_apply_tv.setText("" + className);
                        // The status is rendered as HTML, with the status name in black and the
                        // hint in grey. A null status is turned into the text "null" by the string
                        // concatenation.
                        if (("" + askforleaveName).equals("出勤")) {
                            StringBuffer sb = new StringBuffer().append("<font color='#000000'>" + "出勤" + "</font>").append("<font color='#bfbfbf'>" + "(当前为出勤，可申请修改为“缺勤”）" + "</font>");
                            status_current_apply_tv.setText(Html.fromHtml(sb.toString()));
                        } else if (("" + askforleaveName).equals("缺勤")) {
                            StringBuffer sb = new StringBuffer().append("<font color='#000000'>" + "缺勤" + "</font>").append("<font color='#bfbfbf'>" + "(当前为缺勤，可申请修改为“出勤”）" + "</font>");
                            status_current_apply_tv.setText(Html.fromHtml(sb.toString()));
                        } else {
                            StringBuffer sb = new StringBuffer().append("<font color='#000000'>" + askforleaveName + "</font>").append("<font color='#bfbfbf'>" + "(当前为缺勤，可申请修改为“出勤”）" + "</font>");
                            status_current_apply_tv.setText(Html.fromHtml(sb.toString()));
                        }
                        break;
                    case 269484033:
                        break;

                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handlerGetAttendanceList = new AppHandler2(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("handlerGetAttendanceList", msg.obj.toString());
                        LogUtils.saveFile("handlerGetAttendanceList.txt", msg.obj.toString());
                        // Clearing before parsing means an empty class list in the response leaves
                        // the recycler empty instead of showing stale rows.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getAttendanceListBean = JsonUtil.json2Bean(msg.obj.toString(), GetAttendanceListBean.class);
                        attendanceClassList = getAttendanceListBean.getAttendanceClassList();
                        if (attendanceClassList != null && attendanceClassList.size() > 0) {
                            for (int i = 0; i < attendanceClassList.size(); i++) {
                                GetAttendanceListBean.AttendanceClassListBean bean = attendanceClassList.get(i);
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceList = bean.getAttendanceList();
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceList = bean.getAbsenceList();
                                // One header per class carries the class id and the three counts.
                                // Two bodies, flagged AttendanceList and AbsenceList, repeat the
                                // same counts.
                                ReviseCheckDetailsHeader mHeader = new ReviseCheckDetailsHeader();
                                mHeader.setClassId(bean.getClassId());
                                mHeader.setClassName(bean.getClassName());
                                mHeader.setChecked(false);
                                mHeader.setWeiRuYuanCount(bean.getWeiRuYuanCount());
                                mHeader.setYingDaoCount(bean.getYingDaoCount());
                                mHeader.setYiRuYuanCount(bean.getYiRuYuanCount());
                                ReviseCheckDetailsBody mBodyAttendance = new ReviseCheckDetailsBody();
                                ReviseCheckDetailsBody mBodyAbsence = new ReviseCheckDetailsBody();
                                mBodyAttendance.setFlag("AttendanceList");
                                mBodyAbsence.setFlag("AbsenceList");
                                mBodyAttendance.setConetnt("");
                                mBodyAbsence.setConetnt("");
                                mBodyAttendance.setWeiRuYuanCount(bean.getWeiRuYuanCount());
                                mBodyAttendance.setYingDaoCount(bean.getYingDaoCount());
                                mBodyAttendance.setYiRuYuanCount(bean.getYiRuYuanCount());
                                mBodyAbsence.setWeiRuYuanCount(bean.getWeiRuYuanCount());
                                mBodyAbsence.setYingDaoCount(bean.getYingDaoCount());
                                mBodyAbsence.setYiRuYuanCount(bean.getYiRuYuanCount());
                                List<Map<String, String>> listMe = new ArrayList<Map<String, String>>();
                                List<Map<String, String>> listCheckMe = new ArrayList<Map<String, String>>();
                                if (attendanceList != null && attendanceList.size() > 0) {
                                    for (int i1 = 0; i1 < attendanceList.size(); i1++) {
                                        // Every row value is a String: "checked" is "true" only
                                        // for userIdStudent and is read back with
                                        // Boolean.parseBoolean in getSubmitData, and
                                        // "iscanchecked" is the text form of isExistReviseRecord.
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("userName", "" + attendanceList.get(i1).getTrueName());
                                        map.put("userId", "" + attendanceList.get(i1).getUserId());
                                        if (userIdStudent.equals("" + attendanceList.get(i1).getUserId())) {
                                            map.put("checked", "true");
                                        } else {
                                            map.put("checked", "false");
                                        }
                                        map.put("iscanchecked", "" + attendanceList.get(i1).isExistReviseRecord());
                                        map.put("flag", "AttendanceList");
                                        listMe.add(map);
                                    }
                                }
                                if (absenceList != null && absenceList.size() > 0) {
                                    for (int i2 = 0; i2 < absenceList.size(); i2++) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("userName", "" + absenceList.get(i2).getTrueName());
                                        map.put("userId", "" + absenceList.get(i2).getUserId());
                                        map.put("iscanchecked", "" + absenceList.get(i2).isExistReviseRecord());
                                        if (userIdStudent.equals("" + absenceList.get(i2).getUserId())) {
                                            map.put("checked", "true");
                                        } else {
                                            map.put("checked", "false");
                                        }
                                        map.put("flag", "AbsenceList");
                                        listCheckMe.add(map);
                                    }
                                }
                                mBodyAttendance.setList(listMe);
                                mBodyAbsence.setList(listCheckMe);
                                // The order of the sub-items matters: getSubmitData reads
                                // getSubItem(0) and getSubItem(1). Mode 2 adds the absence body
                                // first, mode 0 adds only the attendance body and mode 1 only the
                                // absence body.
                                if (mCutType == 2) {
                                    rb_other.setVisibility(View.VISIBLE);
                                    rb_my.setVisibility(View.VISIBLE);
                                    mHeader.addSubItem(mBodyAbsence);
                                    mHeader.addSubItem(mBodyAttendance);
                                } else if (mCutType == 0) {
                                    mHeader.addSubItem(mBodyAttendance);
                                } else if (mCutType == 1) {
                                    mHeader.addSubItem(mBodyAbsence);
                                }
                                list.add(mHeader);
                            }
                            // The first class is expanded only when at least one class arrived.
                            adapter.notifyDataSetChanged();
                            //展开第一个大纲
                            adapter.expand(0);
                        }
                        // With a preset student, the activity re-checks whether that student
                        // already has a revise record once the rows are built.
                        if (!userIdStudent.equals("")) {
                            ((RevisedManagerActivity) getActivity()).initIsExistReviseRecordData(cutDate,userIdStudent);
                        }
                        break;
                    case 269484033:
                        break;

                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
    /**
     * Sends four independent requests whose handlers may run in any order. Only the list request
     * varies by mode. Calling it again, as the "others" switch and the date dialog do, refreshes
     * all four sections and overwrites the bean's date-dependent fields.
     */
    public void initData() {
        // Modes 0 and 1 send identical parameters. ClassId is -1 unless setClassId was called.
        if (mCutType == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("InDate", cutDate);
            params.put("ClassId", mClassId + "");
            ApiClientNew.okHttpGetBuild5(mContext, URLs.GETNEWATTENDANCELIST, handlerGetAttendanceList, ApiClientNew.setAuthTokenParams(), params, null);
        } else if (mCutType == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("InDate", cutDate);
            params.put("ClassId", mClassId + "");
            ApiClientNew.okHttpGetBuild5(mContext, URLs.GETNEWATTENDANCELIST, handlerGetAttendanceList, ApiClientNew.setAuthTokenParams(), params, null);
        } else {
            // Mode 2 omits ClassId and sends only InDate.
            Map<String, String> params = new HashMap<String, String>();
            params.put("InDate", cutDate);
            ApiClientNew.okHttpGetBuild5(mContext, URLs.GETNEWATTENDANCELIST, handlerGetAttendanceList, ApiClientNew.setAuthTokenParams(), params, null);
        }
        //获取修订原因
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEREASONTEXT, handlerGetReviseReasons, ApiClientNew.setAuthTokenParams(), null, null);
        //获取考勤记录详情
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEINFO + cutDate, handlerGetAttendanceInfo, ApiClientNew.setAuthTokenParams(), null, null);
        //获取考勤类型列表
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCETYPELIST + "1", handlerGetAttendanceTypeList, ApiClientNew.setAuthTokenParams(), null, null);
    }

    /**
     * 如果是团队修订数据提交
     *
     * @return 提交结果
     */
    public List<String> getSubmitData() {
        // Builds one "classId|userId,userId" string per class that has at least one checked row.
        // For example, class 7 with rows 101 and 205 checked gives "7|101,205", and a class with
        // nothing checked adds nothing. The result is empty when no row anywhere is checked.
        List<String> listMe = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity entity = adapter.getData().get(i);
            if (entity.getItemType() == 0) {
                //列表头部
                ReviseCheckDetailsHeader item = (ReviseCheckDetailsHeader) adapter.getData().get(i);
                // The class id and separator are set up front but only added to the result if some
                // user ids follow.
                String strId = item.getClassId() + "|";
                // The first two sub-items are read in their stored order, which depends on
                // mCutType. Each is scanned only when non-null.
                ReviseCheckDetailsBody subItem = item.getSubItem(0);
                ReviseCheckDetailsBody subItem2 = item.getSubItem(1);
                List<String> list = new ArrayList<>();
                if (subItem != null) {
                    for (int j = 0; j < subItem.getList().size(); j++) {
                        String checked = subItem.getList().get(j).get("checked");
                        boolean isChecked = Boolean.parseBoolean(checked);
                        if (isChecked) {
                            list.add(subItem.getList().get(j).get("userId"));
                        }
                    }
                }
                if (subItem2 != null) {
                    for (int j = 0; j < subItem2.getList().size(); j++) {
                        String checked2 = subItem2.getList().get(j).get("checked");
                        boolean isChecked2 = Boolean.parseBoolean(checked2);
                        if (isChecked2) {
                            list.add(subItem2.getList().get(j).get("userId"));
                        }
                    }
                }
                if (!list.isEmpty()) {
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (i2 == 0) {
                            strId += list.get(i2);
                        } else {
                            strId += "," + list.get(i2);
                        }
                    }
                    listMe.add(strId);
                }
            }
        }
        Debug.e("listMe", listMe.toString());
        return listMe;
    }

    /**
     * Sets the four dialog-opening controls to the same clickability at once.
     */
    public void setClickable(boolean clickable) {
        ll_status_after_apply.setClickable(clickable);
        time_after_apply_d_tv.setClickable(clickable);
        chose_cause_ll.setClickable(clickable);
        audio_ll.setClickable(clickable);
    }
    /**
     * data
     *
     * @return 提交结果
     */
    public AddAttendanceReviseBean getSubmitDataMe() {
        // Rereads the hour field on every submit, so typed hours take priority over any mHours
        // value set by the dialogs.
        mHours = String.valueOf(time_after_apply_h_ev.getText());
        addAttendanceReviseBean.setAbsenceCount(mDays);
        addAttendanceReviseBean.setAbsenceHour(mHours);
        addAttendanceReviseBean.setAttendanceDate(cutDate);
        // Role 16 always submits revise type 0. It includes sick info only when the chosen
        // attendance type is 69.
        if (mUser.getRoleId() == 16) {
            addAttendanceReviseBean.setReviseType(0);
            if (addAttendanceReviseBean.getAttendanceType() == 69) {
                stuBing = true;
            } else {
                stuBing = false;
            }
        } else {
            // Own mode never sends sick info. "Others" mode sends revise type 1 with the checked
            // students from getSubmitData, and sends sick info for type 69.
            if (CBIndex == 0) {
                addAttendanceReviseBean.setReviseType(0);
                stuBing = false;
            } else {
                addAttendanceReviseBean.setReviseType(1);
                addAttendanceReviseBean.setChoosePeople(getSubmitData());
                if (addAttendanceReviseBean.getAttendanceType() == 69) {
                    stuBing = true;
                } else {
                    stuBing = false;
                }
            }
        }
        if (stuBing) {
            addAttendanceReviseBean.setHasSickInfo(true);
            // sickInfo is read again from the bean before filling, so the values go into whatever
            // object the bean currently holds.
            sickInfo = addAttendanceReviseBean.getSickInfo();
            if (antibiotic_type.getCheckedRadioButtonId() == R.id.isAntibiotic) {
                // Collects the names, not the ids, of checked antibiotics, each followed by "ì".
                // For example, checked "A" and "B" give "AìBì" with the trailing separator kept.
                String ids = "";
                for (int i = 0; i < antibioticList.size(); i++) {
                    boolean isCheck = (boolean) antibioticList.get(i).get("checked");
                    if (isCheck == true) {
                        ids = ids + antibioticList.get(i).get("name") + "ì";
                    }
                }
                sickInfo.setAntibioticIds(ids);
                sickInfo.setIsUseAntibiotic(1);
            } else {
                sickInfo.setIsUseAntibiotic(0);
            }
            sickInfo.setSickTime(ill_date.getText() + "");
            // Both drop-down ids must hold integer text at submit time, or Integer.parseInt throws
            // NumberFormatException.
            sickInfo.setIllnessTypeId(Integer.parseInt(dl_illtype.id));
            sickInfo.setIllnessNameId(Integer.parseInt(dl_illName.id));
            String parrent = "";
            // Joins the chosen symptoms' illness ids with "ì" and drops the final separator. For
            // example, ids 3 and 7 give "3ì7ì", which becomes "3ì7", and an empty selection stays
            // "".
            for (int i = 0; i < selectorList.size(); i++) {
                String id = selectorList.get(i).getIllnessId() + "";
                parrent += id + "ì";
            }
            if (parrent.length() > 1) {
                parrent = parrent.substring(0, parrent.length() - 1);
            }
            sickInfo.setSymptomId(parrent);
            sickInfo.setHospitalize(Integer.parseInt(mDoctorType));
            // Temperature is set only when the field is non-empty. Non-numeric text makes
            // Double.parseDouble throw.
            if (!"".equals(et_ti_wen.getText() + "")) {
                sickInfo.setTemp(Double.parseDouble(et_ti_wen.getText() + ""));
            }
            sickInfo.setIllnessNotes(et_other_ill.getText() + "");
        }
        return addAttendanceReviseBean;
    }
    /**
     * 考勤状态选择Dialog
     */
    public void addType() {
        // Own-mode status picker. On confirm, the selection's aid must be integer text because it
        // is parsed into the attendance type.
        builder2 = new KaoQinTypeSelectorDialog(mContext).builder();
        builder2.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo bean = builder2.getSaveData();
                mLeaveTypeName = bean.getActivetyName();
                mLeaveTypeId = bean.getAid();
                status_after_apply_tv.setText("" + mLeaveTypeName);
                addAttendanceReviseBean.setAttendanceType(Integer.parseInt(mLeaveTypeId));
            }
        });
        builder2.setTitle("请选择考勤状态");
        builder2.show();
    }
    /**
     * Sends the current selection so the picker can show it. Request code 0x111 is used, but
     * onActivityResult does not check it.
     */
    public void onToSelector(View view) {
        Intent intent = new Intent(mContext, LeaveStudentSelectedIlLnessNew.class);
        intent.putExtra("selector", (Serializable) selectorList);
        startActivityForResult(intent, 0x111);
    }
    public void clickView(View v) {
        // Every view bound with a click listener in the injector arrives here and is routed by its
        // id.
        switch (v.getId()) {
            case R.id.audio_ll:
                AuditLeaderUserRecyclerViewActivity.forResultStart(mContext, SELECT_USER);
                break;
            // Two builder() calls are made, and the second result is the one configured and shown.
            // Confirm takes only the first selected reason and writes it to both the label and the
            // bean.
            case R.id.chose_cause_ll: {
                AlertDialogReviseReasonTips reasonTips = new AlertDialogReviseReasonTips(mContext);
                reasonTips.builder();
                final AlertDialogReviseReasonTips finalBuilder = reasonTips.builder();
                finalBuilder.setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> selectorList = finalBuilder.getSelectorTextList();
                        String mInfo = "";
                        if (selectorList != null && selectorList.size() > 0) {
                            mInfo = selectorList.get(0);
                        }
                        cause_apply_tv.setText("" + mInfo);
                        addAttendanceReviseBean.setReviseReason("" + mInfo);
                    }
                }).setAlertDialogType("builder");
                finalBuilder.setTitle("修订原因");
                finalBuilder.show();
            }
            break;
            case R.id.ll_status_after_apply:
                // Role 16 and "others" mode use the student status dialog, which can open the
                // sick-info panel. Own mode uses the simpler addType dialog.
                if (mUser.getRoleId() == 16) {
                    addTypeStudent();
                } else {
                    if (CBIndex == 0) {
                        //自己
                        addType();
                    } else {
                        setClickable(true);
                        addTypeStudent();
                    }
                }
                break;
            case R.id.time_after_apply_d_tv:
                // mHours is reset before the dialog opens, so cancelling leaves it at "0".
                mHours = "0";
                addTime();
                break;
            case R.id.ill_date:
                // Inside this case the id is always ill_date, so the test is false and dateType
                // stays as it was.
                if (v.getId() != R.id.ill_date) {
                    dateType = 0;
                }
                showDatePicker(v);
                break;
            // Both date views open the revise-date dialog after re-enabling the dialog controls.
            case R.id.time_apply_tv:
            case R.id.time_selector_tv:
                setClickable(true);
                //选择修订 时间
                addTimeFirst();
                break;
            case R.id.iv_sick_selector:
            case R.id.tv_sick_status_vlue:
                onToSelector(v);
                break;
        }
    }
    private void addTypeStudent() {
        // setRequest(true) is passed for every caller. Confirm takes only the first selection.
        // Status id "69" shows the sick-info panel and any other id hides it.
        final AlertDialogReviseStatusTips finalstatusBuilder = new AlertDialogReviseStatusTips(mContext).builder();
        finalstatusBuilder.setRequest(true);
        finalstatusBuilder.setNegativeButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ActivityInfo> selectorList = finalstatusBuilder.getSelectorTextList();
                String mInfo = "";
                if (selectorList != null && selectorList.size() > 0) {
                    mInfo = selectorList.get(0).getActivetyName();
                    contentId = selectorList.get(0).getAid();
                }
                if (contentId.equals("69")) {
                    stu_jibing_ll.setVisibility(View.VISIBLE);
                } else {
                    stu_jibing_ll.setVisibility(View.GONE);
                }
                status_after_apply_tv.setText("" + mInfo);
                // contentId must be integer text. With nothing ever selected, it is still "-1" and
                // the bean gets -1.
                addAttendanceReviseBean.setAttendanceType(Integer.parseInt(contentId));
            }
        }).setAlertDialogType("builder");
        finalstatusBuilder.setTitle("请选择考勤状态");
        finalstatusBuilder.show();
    }
    /**
     * Handles only SELECT_USER results with RESULT_OK. The "userId" extra must be integer text, or
     * Integer.parseInt throws.
     */
    public void setResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case SELECT_USER:
                if (resultCode == Activity.RESULT_OK) {
                    SpUserId = intent.getStringExtra("userId");
                    SpUserName = intent.getStringExtra("userName");
                    people_apply_tv.setText(SpUserName);
                    addAttendanceReviseBean.setAuditerId(Integer.parseInt(SpUserId));
                    addAttendanceReviseBean.setAuditerName(SpUserName);
                }
                break;
        }
    }
    /**
     * 时间选择Dialog
     */
    public void addTime() {
        // The request flag is true for role 16 and for "others" mode, and false for own mode.
        builder = new ReviseTimeSelectorDialog(mContext).builder();
        if (mUser.getRoleId() == 16) {
            builder.setRequest(true);
        } else {
            if (CBIndex == 0) {
                builder.setRequest(false);
            } else {
                builder.setRequest(true);
            }
        }
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo bean = builder.getSaveData();
                mDaysName = bean.getActivetyName();
                // Aid "2" means half a day (mDays "0.5"), "1" means one day, and any other aid
                // gives 0 days with the hour field shown.
                if (bean.getAid().equals("2")) {
                    //半天
                    mDays = "0.5";
                    time_after_apply_h_ev.setVisibility(View.GONE);
                    h_tv.setVisibility(View.GONE);
                    mHours = "0";
                } else if (bean.getAid().equals("1")) {
                    //一天
                    time_after_apply_h_ev.setVisibility(View.GONE);
                    h_tv.setVisibility(View.GONE);
                    mDays = "1";
                    mHours = "0";
                } else {
                    mDays = "0";
                    time_after_apply_h_ev.setVisibility(View.VISIBLE);
                    h_tv.setVisibility(View.VISIBLE);
                }
                // mHours is always replaced by the selection's description after the branch, so
                // the "0" set above does not last. Writing it into the hour field fires the
                // watcher, which may start the workday comparison.
                mHours = bean.getDescription();
                // The day label is the selection name with every "天" removed.
                String daysText = mDaysName.replace("天", "");
                time_after_apply_d_tv.setText(daysText);
                time_after_apply_h_ev.setText(mHours);
            }
        });
        builder.setTitle("选择修订考勤时间");
        builder.show();
    }
    /**
     * 时间选择Dialog
     */
    public void addTimeFirst() {
        // Lets the user pick the revise date. The same role and mode rule as addTime sets the
        // request flag.
        final ReviseFirstTimeSelectorDialog builder1 = new ReviseFirstTimeSelectorDialog(mContext).builder();
        if (mUser.getRoleId() == 16) {
            builder1.setRequest(true);
        } else {
            if (CBIndex == 0) {
                builder1.setRequest(false);
            } else {
                builder1.setRequest(true);
            }
        }

        builder1.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo bean = builder1.getSaveData();
                dateTV1 = bean.getActivetyName();
                // A name in the form Y年M月D日 becomes Y-M-D, with no zero padding added, and
                // replaces cutDate. An empty name keeps the old cutDate, but the label is still
                // cleared and the data reloaded.
                if (!dateTV1.equals("")) {
                    String date = dateTV1.replace("年", "-").replace("月", "-").replace("日", "");
                    //修订时间
                    cutDate = date;
                }
                time_apply_tv.setText(dateTV1);
                // Reloads all four sections for the new date, which resets the server-supplied
                // reason and status in the bean.
                initData();
                // In own mode the activity re-checks for an existing record on the new date,
                // passing an empty user id.
                if (CBIndex == 0) {
                    ((RevisedManagerActivity) getActivity()).initIsExistReviseRecordData(cutDate,"");
                }
            }
        });
        builder1.setTitle("请选择需要修订的考勤时间");
        builder1.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result with data is treated as a symptom selection, whatever the request code. An
        // empty selection replaces selectorList but leaves the labels and the illness-name grid as
        // they were.
        if (resultCode==Activity.RESULT_OK) {
            if (data!=null){
                selectorList = (List<GetIllnessSymptomNewBean.DataBean.ListBean>) data.getSerializableExtra("selector");
                String selectorListJson = selectorList.toString();
                String mSelector = "";
                Debug.e("selectorList", "" + selectorListJson);
                List<Map<String, String>> sonDataList = new ArrayList<>();
                if (selectorList.size() > 0) {
                    // The names are rebuilt from scratch on each selection through addIll.
                    selectorListName.clear();
                    for (int i = 0; i < selectorList.size(); i++) {
                        GetIllnessSymptomNewBean.DataBean.ListBean dataBean = selectorList.get(i);
                        // Each title is followed by a comma, so titles "a" and "b" display as
                        // "a,b,".
                        mSelector += dataBean.getIllnessTitle() + ",";
                        addIll(dataBean);
                    }
                    Debug.e("接收选择症状为", mSelector);
                    tv_sick_status_vlue.setText(mSelector);
                    // The illness-name drop-down is emptied and given a new, always empty data
                    // list before refresh.
                    dl_illName.clean();//删除所有数据之后
                    sonData = sonDataList;
                    dl_illName.mData = sonData;
                    dl_illName.refresh();
                    // The grid adapter is pointed at the same selectorListName instance, so later
                    // addIll calls change its data directly.
                    adapterIllName.dataListIllName = selectorListName;
                    adapterIllName.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 添加发病种类
     *
     * @param dataBean
     */
    private void addIll(GetIllnessSymptomNewBean.DataBean.ListBean dataBean) {
        List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> simpleIllnessList = dataBean.getSimpleIllnessList();
        boolean isContent = false;
        if (simpleIllnessList != null && simpleIllnessList.size() > 0) {
            for (int i = 0; i < simpleIllnessList.size(); i++) {
                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean listBean = simpleIllnessList.get(i);
                isContent = false;
                for (int j = 0; j < selectorListName.size(); j++) {
                    int illnessId = selectorListName.get(j).getIllnessId();
                    if (illnessId == listBean.getIllnessId()) {
                        isContent = true;
                    }
                }
                if (!isContent) {
                    selectorListName.add(listBean);
                }
            }
        }
    }
    /**
     * 时间选择滚轮
     *
     * @param textView
     */
    private void showDatePicker(View textView) {
        // The picker is built once and reused. Its lastDate is set to the epoch only at creation.
        if (picker2 == null) {
            picker2 = new DateTimePicker2(mContext);
            picker2.lastDate = new Date(0);
        }
        // The callback is replaced on every call, so the chosen time always goes to the view
        // passed in last. The text shows timeString1 and the view's tag keeps time1.
        picker2.mObtainTime = (time1, timeString1) -> {
            ((TextView) textView).setText(timeString1);
            textView.setTag(time1);
        };
        picker2.show(textView.getRootView());
    }
    /**
     * Checkbox grid over symptom DataBeans. Ticking or unticking a box writes the state back into
     * its bean, and ticking also shows a toast with the title.
     */
    class GridAdapter2 extends BaseAdapter {
        public List<GetIllnessSymptomBean.DataBean> dataList3 = new ArrayList<>();

        @Override
        public int getCount() {
            return dataList3.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList3.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // A row is inflated only when none is recycled. The holder is stored in the row's tag
            // so a reused row skips the lookups.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_sick_status, null);
                holder = new ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            holder.radio.setVisibility(View.GONE);
            holder.check.setVisibility(View.VISIBLE);
            GetIllnessSymptomBean.DataBean dataBean = dataList3.get(position);
            holder.check.setText(dataBean.getIllnessTitle());
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        dataBean.setCheck(true);
                        ToastUitl.showLong("选择疾病症状为：" + dataBean.getIllnessTitle());
                    } else {
                        dataBean.setCheck(false);
                    }
                }
            });
            return convertView;
        }

    }
    /**
     * Single-choice checkbox grid over the gathered illness names. Its data list is swapped for
     * selectorListName after each symptom selection.
     */
    class GridAdapterIllName extends BaseAdapter {
        public List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> dataListIllName = new ArrayList<>();

        @Override
        public int getCount() {
            return dataListIllName.size();
        }

        @Override
        public Object getItem(int position) {
            return dataListIllName.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_sick_status, null);
                holder = new ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            holder.radio.setVisibility(View.GONE);
            holder.check.setVisibility(View.VISIBLE);
            GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean dataBean = dataListIllName.get(position);
            holder.check.setText(dataBean.getIllnessTitle());
            // The old listener is removed before setChecked, so binding a recycled row to a new
            // item does not fire the previous item's listener.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(dataBean.isSelector());
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Ticking one illness selects it for submission: dl_illName.id gets its
                        // id, and the type drop-down gets its parent type's title and id.
                        dataBean.setSelector(true);
                        //默认联动
                        dl_illName.id = dataBean.getIllnessId() + "";
                        if (selectorListName.size() > 0) {
                            for (int i = 0; i < selectorListName.size(); i++) {
                                if (dl_illName.id.equals(dataBean.getIllnessId() + "")) {
                                    dl_illtype.editText.setText(dataBean.getParentIllnessType().getIllnessTitle());
                                    dl_illtype.id = dataBean.getParentIllnessType().getIllnessId() + "";
                                }
                            }
                        }
                        // Clears the flag on every other entry and redraws, so at most one illness
                        // stays ticked.
                        for (int i = 0; i < dataListIllName.size(); i++) {
                            GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean bean =
                                    dataListIllName.get(i);
                            if (!("" + bean.getIllnessId()).equals("" + dataBean.getIllnessId())) {
                                bean.setSelector(false);
                            }
                        }
                        adapterIllName.notifyDataSetChanged();
                    } else {
                        // Unticking only clears this entry's flag. dl_illName.id keeps the last
                        // selected id.
                        dataBean.setSelector(false);
                    }
                }
            });

            return convertView;
        }

    }
    /**
     * Static holder for one grid row. Its constructor injects radio and check through the
     * ViewHolder2 injector, and both adapters hide the radio and show the check.
     */
    static class ViewHolder2 {
        @InjectView(R.id.rb_radio)
        public RadioButton radio;
        @InjectView(R.id.cb_check)
        public CheckBox check;

        public ViewHolder2(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Field initializers run in textual order, so addAttendanceReviseBean, declared above, already
     * exists here. getSubmitDataMe reads the sick info from the bean again before each use.
     */
    private SickInfoBean sickInfo = addAttendanceReviseBean.getSickInfo();

    /**
     * 处理延时操作
     */
    long lastTime = 0;
    /**
     * lastTime is stamped by the hour watcher on each edit, and currentTime is read when a delayed
     * message is handled.
     */
    long currentTime = 0;
    //请求数据
    private final int REQUESTDATA = 1;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String content2 = (String) msg.obj;
                    // Only a message posted 1000 ms or more after the latest edit passes. For
                    // example, typing "2" at t=0 and "23" at t=400 gives a first check at t=1000
                    // of 1000−400=600, which is skipped, and a second at t=1400 of 1000, which
                    // sends "23".
                    if ((currentTime - lastTime) >= 1000) {
                        //大于1秒 执行提交
                        Debug.e("REQUESTDATA", content2.toString());
                        // Empty text and "0" are not sent. Any other text is appended to the
                        // workday comparison URL, and handler3 receives the answer.
                        if (content2.length() > 0 && (!content2.toString().equals("") && !content2.toString().equals("0"))) {
                            ApiClientNew.okHttpGetBuild3(AppContext.appContext, URLs.COMPAREWORKDAY
                                    + content2.toString(), handler3, ApiClientNew.setAuthTokenParams(), null, null);
                        }
                    }
                    break;
            }
        }
    };
}
