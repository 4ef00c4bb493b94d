/*
 * Shows one attendance-revision request, identified by the ReviseId extra, and lets the user edit,
 * delete or confirm it. onCreate binds the views, reads the id, registers on EventBus, builds two
 * AppHandlers and issues a GET. The main handler parses the reply into GetAttendanceReviseInfo and
 * spreads it over text fields, a sick-info panel, an audit-record list and an expandable per-class
 * roster. Delete replies go to a separate handler, which on code 269484032 posts a MyEvent with
 * updataRevise set and finishes. Any such event, or RESULT_OK from the edit screen, reloads the
 * details.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceRecordAdapter;
import com.solderio.home.adapter.ReviseCheckDetailsAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AuditeAttendanceReviseBean;
import com.solderio.home.bean.GetAttendanceListBean;
import com.solderio.home.bean.GetAttendanceReviseInfo;
import com.solderio.home.bean.ReviseCheckDetailsBody;
import com.solderio.home.bean.ReviseCheckDetailsHeader;
import com.solderio.home.bean.SickInfoBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.ListViewForScrollView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviseDetailsActivity extends BaseActivity {
    private Context mContext;
    @InjectView(R.id.casue_lv)
    public ListViewForScrollView casue_lv;
    @InjectView(R.id.time_apply_tv)
    public TextView time_apply_tv;
    @InjectView(R.id.name_apply_tv)
    public TextView name_apply_tv;
    @InjectView(R.id.status_current_apply_tv)
    public TextView status_current_apply_tv;
    @InjectView(R.id.status_after_apply_tv)
    public TextView status_after_apply_tv;
    @InjectView(R.id.time_after_apply_tv)
    public TextView time_after_apply_tv;
    @InjectView(R.id.cause_apply_tv)
    public TextView cause_apply_tv;
    @InjectView(R.id.status_tv)
    public TextView status_tv;
    //操作
    @InjectView(R.id.tv_change)
    public TextView tv_change;
    @InjectView(R.id.tv_delete)
    public TextView tv_delete;
    @InjectView(R.id.tv_yes)
    public TextView tv_yes;
    @InjectView(R.id.changge_ll)
    public LinearLayout changge_ll;

    @InjectView(R.id.ll_attendance)
    public LinearLayout ll_attendance;
    @InjectView(R.id.shenhe_audio_tv)
    public TextView shenhe_audio_tv;



    @InjectView(R.id.ll_attendance_student)
    public LinearLayout ll_attendance_student;
    private ReviseCheckDetailsAdapter adapterCheck;
    @InjectView(R.id.rv_list_class)
    public RecyclerView rv_list_class;

    private AttendanceRecordAdapter adapter;
    /**
     * Backs adapter for casue_lv. A load replaces this list wholesale rather than appending to it.
     */
    private List<GetAttendanceReviseInfo.AuditRecordListBean> list = new ArrayList<>();

    private String time = "";


    /**
     * Request code passed to startActivityForResult in change; onActivityResult reloads only when
     * the returning code matches it.
     */
    private int CHANGR_COLDE = 0x1111112;

    @InjectView(R.id.stu_jibing_ll)
    public LinearLayout stu_jibing_ll;
    @InjectView(R.id.tv_jiuyi)
    public TextView tv_jiuyi;
    @InjectView(R.id.ll_antibiotic)
    public LinearLayout ll_antibiotic;
    @InjectView(R.id.tv_antibiotic)
    public TextView tv_antibiotic;
    @InjectView(R.id.tv_shijian)
    public TextView tv_shijian;
    @InjectView(R.id.tv_fenglie)
    public TextView tv_fenglie;
    @InjectView(R.id.tv_mingcheng)
    public TextView tv_mingcheng;
    @InjectView(R.id.tv_zhengzhuang)
    public TextView tv_zhengzhuang;
    @InjectView(R.id.tv_other)
    public TextView tv_other;
    @InjectView(R.id.tv_ti_wen)
    public TextView tv_ti_wen;
    /**
     * Header items for adapterCheck, which is constructed with this list; each load that has
     * chosen people clears it and refills it.
     */
    private List<MultiItemEntity> mlistItem = new ArrayList<>();
    /**
     * String forms of the absence count and hours from the last load, shown in
     * time_after_apply_tv; both start as "0".
     */
    private String mDays = "0";
    private String mHours = "0";

    /**
     * Stays 0 when the launching intent has no "ReviseId" extra. It is appended to the details and
     * delete URLs and sent in confirm.
     */
    private int ReviseId;
    /**
     * Captured in initView before any status tint, so status 0 can restore the layout's original
     * color after an earlier load tinted status_tv.
     */
    private ColorStateList statusDefaultColors;
    /**
     * Launch helper; the id travels under the "ReviseId" key that onCreate reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ReviseDetailsActivity.class);
        intent.putExtra("ReviseId", id);
        context.startActivity(intent);
    }

    /**
     * Order matters here. setContentView must precede inject so the ids resolve, initView needs
     * the injected views, and initHandler must run before initData because the request is handed
     * the handler field, which would otherwise still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_details_te);
        auditeAttendanceReviseBean = new AuditeAttendanceReviseBean();
        mContext = this;
        ButterKnife.inject(this);
        // Without the extra, ReviseId keeps its default 0 and the request is built with that id.
        if(getIntent().hasExtra("ReviseId")){
            ReviseId = getIntent().getExtras().getInt("ReviseId");
        }

        // Paired with the unregister in onDestroy, so the destroyed activity stops receiving
        // MyEvent posts.
        EventBus.getDefault().register(this);
        initView();
        initHandler();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because initData ends up updating views through the handler.
     * Events without the updataRevise flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(MyEvent event) {
        if (event.isUpdataRevise()) {
          initData();
        }
    }

    /**
     * Each value is turned into text by concatenating it with "", so an object getter returning
     * null is sent as the text "null". The reply goes to handler, the same one that parses
     * details: code 4097 toasts msg.obj, returns 12290 and finishes; code 4098 only toasts.
     */
    @OnClick(R.id.tv_yes)
    public void confirm(){
        HashMap<String,String> par = new HashMap<>();
        par.put("ReviseId",""+ReviseId);
        par.put("AuditerId",""+auditeAttendanceReviseBean.getAuditerId());
        par.put("AuditerName",""+auditeAttendanceReviseBean.getAuditerName());
        par.put("AuditOpinion",""+auditeAttendanceReviseBean.getAuditOpinion());
        par.put("AuditStatus",""+auditeAttendanceReviseBean.getAuditStatus());
        par.put("PassedUserIds",""+auditeAttendanceReviseBean.getPassedUserIds());
        par.put("RefusedUserIds",""+auditeAttendanceReviseBean.getRefusedUserIds());
        ApiClientNew.okHttpPostBuild3(mContext, URLs.AUDITEATTENDANCEREVISE, handler, ApiClientNew.setAuthTokenParams(), par);
    }

    /**
     * Returns result code 12290 to the caller, then finishes. Of the two setResult calls, the
     * intent from the second is the one delivered.
     */
    @OnClick(R.id.tv_back)
    public void back(){
        setResult(12290, new Intent(mContext, ReviseListActivity.class));
        setResult(12290, new Intent(mContext, RevisedManagerActivity.class));
        finish();
    }

    /**
     * Opens ReviseUpdateActivity for the same ReviseId. Its result returns through
     * onActivityResult under CHANGR_COLDE.
     */
    @OnClick(R.id.tv_change)
    public void change(){
        Intent intent = new Intent(mContext,ReviseUpdateActivity.class);
        intent.putExtra("ReviseId",ReviseId);
        startActivityForResult(intent, CHANGR_COLDE);
    }
    /**
     * The id goes in the URL path with no body. The reply goes to handlerDel, so delete codes
     * never reach the details-parsing switch.
     */
    @OnClick(R.id.tv_delete)
    public void delete() {
        ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEATTENDANCEREVISE + ReviseId, handlerDel, ApiClientNew.setAuthTokenParams(), null, null);
    }
    /**
     * Installs empty adapters before any data arrives. The student roster stays hidden until a
     * load finds chosen people, and the RecyclerView needs its layout manager before it can show
     * items.
     */
    private void initView() {
        list = new ArrayList<>();
        adapter = new AttendanceRecordAdapter(mContext, list);
        casue_lv.setAdapter(adapter);
        statusDefaultColors = status_tv.getTextColors();
        ll_attendance_student.setVisibility(View.GONE);
        adapterCheck = new ReviseCheckDetailsAdapter(mlistItem, false, false, false);
        rv_list_class.setAdapter(adapterCheck);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_list_class.setLayoutManager(linearLayoutManager);
    }

    //删除
    private AppHandler handlerDel;

    /**
     * Both handlers override dispatchMessage, act on msg.what, then call super so the normal
     * dispatch to handleMessage still happens.
     */
    private void initHandler() {
        handlerDel = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The toast reads "delete succeeded".
                        ToastUitl.showShort("删除成功");
                        Intent intent = new Intent(mContext, ReviseListActivity.class);
                        setResult(12290, intent);
                        Intent intentM = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(12290, intentM);
                        // The event reaches every registered subscriber, including this activity's
                        // own clickTextView, since unregistering only happens in onDestroy.
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataRevise(true);
                        EventBus.getDefault().post(myEvent);
                        finish();

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }

            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
            }
        };
        // Each instance has its own handler, so a response lands on the instance that made the
        // request.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    // Shows the generic failure string and leaves all views as they were.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269484032:
                        // msg.obj carries the response body. The parsed object is kept in a field
                        // that later loads overwrite.
                        getAttendanceReviseInfo = JsonUtil.json2Bean("" + msg.obj, GetAttendanceReviseInfo.class);
                        Debug.e("getAttendanceReviseInfo", msg.obj.toString());
                        List<GetAttendanceReviseInfo.AuditRecordListBean> auditRecordList = getAttendanceReviseInfo.getAuditRecordList();
                        // Only a non-empty record list replaces the adapter; a null or empty list
                        // leaves the previous records on screen.
                        if (auditRecordList != null && auditRecordList.size() > 0) {
                            list = auditRecordList;
                            adapter = new AttendanceRecordAdapter(mContext, list);
                            casue_lv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }


                        // The sick panel needs attendance type 69 plus either role id 16 or a
                        // student revision. For example, role 16 with type 69 shows it, while a
                        // student revision with any other type hides it.
                        if ((mUser.getRoleId() == 16 || getAttendanceReviseInfo.isIsStudent()) && getAttendanceReviseInfo.getAttendanceTypeId() == 69) {
                            stu_jibing_ll.setVisibility(View.VISIBLE);
                            SickInfoBean sickInfo = getAttendanceReviseInfo.getSickInfo();
                            // A Hospitalize value of 1 shows "是" (yes); any other value shows "否"
                            // (no).
                            tv_jiuyi.setText(sickInfo.getHospitalize() == 1 ? "是" : "否");
                            ll_antibiotic.setVisibility(View.VISIBLE);
                            // Antibiotic ids are shown only when IsUseAntibiotic is 1; otherwise
                            // the text is "否".
                            if (sickInfo.getIsUseAntibiotic() == 1) {
                                tv_antibiotic.setText(sickInfo.getAntibioticIds());
                            } else {
                                tv_antibiotic.setText("否");
                            }
                            tv_shijian.setText(TimeUtils.getYMDHmshasT(sickInfo.getSickTime()));
                            tv_fenglie.setText(sickInfo.getIllnessType());
                            tv_mingcheng.setText(sickInfo.getIllnessName());
                            tv_zhengzhuang.setText(sickInfo.getSymptomNames());
                            // Null notes display as "无" (none).
                            tv_other.setText(sickInfo.getIllnessNotes() == null?"无":sickInfo.getIllnessNotes());
                            // The "" + turns the value into text; passing a number straight to
                            // setText would be taken as a string resource id.
                            tv_ti_wen.setText(""+sickInfo.getTemp());
                        }else {
                            stu_jibing_ll.setVisibility(View.GONE);
                        }


                        String apTime = getAttendanceReviseInfo.getAddTime();
                        time_apply_tv.setText("" + apTime);

                        name_apply_tv.setText("" + getAttendanceReviseInfo.getTrueName());
                        status_current_apply_tv.setText("" + getAttendanceReviseInfo.getCurrentAttendanceType());
                        status_after_apply_tv.setText("" + getAttendanceReviseInfo.getAttendanceType());
                        // Stored as strings so the branch below can join them into display text.
                        mDays = String.valueOf(getAttendanceReviseInfo.getAbsenceCount());
                        mHours = String.valueOf(getAttendanceReviseInfo.getAbsenceHour());

                        // Students and role 16 see days only, e.g. "2 天". Others see days and
                        // hours: AbsenceCount 2 and AbsenceHour 3 give "2 天3 小时", with no space
                        // before the hours.
                        if (getAttendanceReviseInfo.isIsStudent() || mUser.getRoleId() == 16) {
                            time_after_apply_tv.setText(mDays + " 天");
                        }else{
                            time_after_apply_tv.setText(mDays + " 天" + mHours + " 小时");

                        }

                        cause_apply_tv.setText("" + getAttendanceReviseInfo.getReviseReason());
                        int auditStatus = getAttendanceReviseInfo.getAuditStatus();
                        // Status 0 shows pending, restores the default color and shows the action
                        // row. Status 1 shows in-review in yellow, 2 approved in green, and 3
                        // rejected in red. Any other value keeps the previous text and color.
                        if (auditStatus == 0) {
                            status_tv.setText("待审核");
                            status_tv.setTextColor(statusDefaultColors);
                            changge_ll.setVisibility(View.VISIBLE);
                        } else if (auditStatus == 1) {
                            status_tv.setText("审核中");
                            status_tv.setTextColor(mContext.getResources().getColor(R.color.yellow_c5));

                        } else if (auditStatus == 2) {
                            status_tv.setText("审核通过");
                            status_tv.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if (auditStatus == 3) {
                            status_tv.setText("审核拒绝");
                            status_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                        }
                        // Concatenating with "" makes a null name compare equal to "null", so a
                        // missing auditor and the literal text "null" both hide the view.
                        if (("" + getAttendanceReviseInfo.getAuditerName()).equals("null")) {
                            shenhe_audio_tv.setVisibility(View.GONE);

                        } else {
                            shenhe_audio_tv.setText("" + getAttendanceReviseInfo.getAuditerName());
                        }
                        // This runs after the status branch, so it sets changge_ll's final
                        // visibility even when status 0 made it visible.
                        if (getAttendanceReviseInfo.isIsAllowEdit()) {
                            changge_ll.setVisibility(View.VISIBLE);

                        } else {
                            changge_ll.setVisibility(View.GONE);
                        }
                        List<GetAttendanceReviseInfo.ChoosePeopleListBean> choosePeopleList = getAttendanceReviseInfo.getChoosePeople();

                        // Exactly one of the two panels is shown: the roster when chosen people
                        // exist, the plain attendance block otherwise.
                        if (choosePeopleList != null && choosePeopleList.size() > 0) {
                            ll_attendance_student.setVisibility(View.VISIBLE);
                            ll_attendance.setVisibility(View.GONE);

                        } else {
                            ll_attendance_student.setVisibility(View.GONE);
                            ll_attendance.setVisibility(View.VISIBLE);

                        }

                        // True for statuses 2 and 3 only. It is copied into every roster row as
                        // the "IsAudit" string.
                        boolean isIsaudit = false;

                        if (auditStatus > 1) {
                            isIsaudit = true;
                        }


                        // This local shadows the field list; it holds per-class beans built here,
                        // while the field keeps the audit records.
                        List<GetAttendanceListBean.AttendanceClassListBean> list = new ArrayList<>();
                        if (choosePeopleList != null && choosePeopleList.size() > 0) {
                            ll_attendance_student.setVisibility(View.VISIBLE);
                            //全部考勤的班级
                            for (int i = 0; i < choosePeopleList.size(); i++) {
                                // Each user goes into the absent or present list and also into its
                                // T or N sublist by IsAuditPassed. For example, A absent and
                                // passed, B absent and not passed, and C present and passed give
                                // absenceList [A, B], absenceListT [A], absenceListN [B],
                                // attendanceList [C], attendanceListT [C] and attendanceListN [].
                                GetAttendanceReviseInfo.ChoosePeopleListBean choosePeopleListBean = choosePeopleList.get(i);
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceList = new ArrayList<>();
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceList = new ArrayList<>();
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListT = new ArrayList<>();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListT = new ArrayList<>();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListN = new ArrayList<>();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListN = new ArrayList<>();

                                GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = new GetAttendanceListBean.AttendanceClassListBean();
                                attendanceClassListBean.setClassId(choosePeopleListBean.getClassId());
                                attendanceClassListBean.setClassName(choosePeopleListBean.getClassName());
                                List<GetAttendanceReviseInfo.ChoosePeopleListBean.UserListBean> userList =  choosePeopleListBean.getUserList();
                                if (userList != null && userList.size() > 0) {
                                    for (int k = 0; k < userList.size(); k++) {
                                        // The same bean object is added to two lists, the full one
                                        // and its T or N sublist.
                                        GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean attendanceListBean = new GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean();
                                        attendanceListBean.setClassId(choosePeopleListBean.getClassId());
                                        attendanceListBean.setTrueName("" + userList.get(k).getTrueName());
                                        attendanceListBean.setUserId(userList.get(k).getUserId());
                                        attendanceListBean.setAuditPassed(userList.get(k).isAuditPassed());
                                        if (userList.get(k).isAbsence()) {
                                            absenceList.add(attendanceListBean);
                                            if (userList.get(k).isAuditPassed()) {
                                                absenceListT.add(attendanceListBean);
                                            } else {
                                                absenceListN.add(attendanceListBean);
                                            }

                                        } else {
                                            attendanceList.add(attendanceListBean);
                                            if (userList.get(k).isAuditPassed()) {
                                                attendanceListT.add(attendanceListBean);
                                            } else {
                                                attendanceListN.add(attendanceListBean);

                                            }
                                        }
                                    }

                                }
                                attendanceClassListBean.setAttendanceList(attendanceList);
                                attendanceClassListBean.setAttendanceListT(attendanceListT);
                                attendanceClassListBean.setAttendanceListN(attendanceListN);
                                attendanceClassListBean.setAbsenceList(absenceList);
                                attendanceClassListBean.setAbsenceListT(absenceListT);
                                attendanceClassListBean.setAbsenceListN(absenceListN);
                                list.add(attendanceClassListBean);
                            }

                            // The second pass turns each class bean into a header with two bodies.
                            // Only attendanceList and absenceList feed the child maps; the T and N
                            // lists are stored but not read here.
                            mlistItem.clear();
                            for (int i = 0; i < list.size(); i++) {
                                GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = list.get(i);
                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceList = list.get(i).getAttendanceList();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListT = list.get(i).getAttendanceListT();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListN = list.get(i).getAttendanceListN();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceList = list.get(i).getAbsenceList();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListT = list.get(i).getAbsenceListT();

                                List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListN = list.get(i).getAbsenceListN();
                                ReviseCheckDetailsHeader reviseCheckDetailsHeader = new ReviseCheckDetailsHeader();
                                reviseCheckDetailsHeader.setClassId(attendanceClassListBean.getClassId());
                                reviseCheckDetailsHeader.setClassName(attendanceClassListBean.getClassName());
                                reviseCheckDetailsHeader.setChecked(false);
                                // bodyout carries present users flagged "AttendanceList", and body
                                // carries absent users flagged "AbsenceList".
                                ReviseCheckDetailsBody reviseCheckDetailsBodyout = new ReviseCheckDetailsBody();

                                ReviseCheckDetailsBody reviseCheckDetailsBody = new ReviseCheckDetailsBody();
                                reviseCheckDetailsBodyout.setFlag("AttendanceList");
                                reviseCheckDetailsBody.setFlag("AbsenceList");
                                reviseCheckDetailsBodyout.setConetnt("");
                                reviseCheckDetailsBody.setConetnt("");
                                // Every row is a map of strings: booleans become "true" or
                                // "false", "checked" is always "true", and "iscanchecked" is
                                // always "false".
                                List<Map<String, String>> childAttendance = new ArrayList<>();
                                if (attendanceList != null && attendanceList.size() > 0) {
                                    for (int k = 0; k < attendanceList.size(); k++) {
                                        Map<String, String> children = new HashMap<>();
                                        children.put("userName", "" + attendanceList.get(k).getTrueName());
                                        children.put("userId", "" + attendanceList.get(k).getUserId());
                                        children.put("IsAuditPassed", "" + attendanceList.get(k).isAuditPassed());
                                        children.put("IsAudit", "" + isIsaudit);
                                        children.put("checked", "true");
                                        children.put("iscanchecked", "false");
                                        children.put("flag", "AttendanceList");

                                        children.put("flag2", "AttendanceList");
                                        children.put("flag3", "AttendanceList");
                                        childAttendance.add(children);
                                    }
                                }
                                List<Map<String, String>> childAbsenceList = new ArrayList<>();
                                if (absenceList != null && absenceList.size() > 0) {
                                    for (int k = 0; k < absenceList.size(); k++) {
                                        Map<String, String> children = new HashMap<>();
                                        children.put("userName", "" + absenceList.get(k).getTrueName());
                                        children.put("userId", "" + absenceList.get(k).getUserId());
                                        children.put("iscanchecked", "false");
                                        children.put("IsAuditPassed", "" + absenceList.get(k).isAuditPassed());
                                        children.put("IsAudit", "" + isIsaudit);
                                        children.put("checked", "true");
                                        children.put("flag", "AbsenceList");
                                        children.put("flag2", "AbsenceList");

                                        children.put("flag3", "AbsenceList");
                                        childAbsenceList.add(children);
                                    }
                                }
                                reviseCheckDetailsBodyout.setList(childAttendance);
                                reviseCheckDetailsBody.setList(childAbsenceList);

                                // Sub-items are added absent first, then present.
                                reviseCheckDetailsHeader.addSubItem(reviseCheckDetailsBody);
                                reviseCheckDetailsHeader.addSubItem(reviseCheckDetailsBodyout);

                                // mlistItem was cleared above, so it holds only this load's
                                // headers.
                                mlistItem.add(reviseCheckDetailsHeader);

                            }

                            // expand the first header item
                            for (int i = 0; i < adapterCheck.getData().size(); i++) {
                                if (adapterCheck.getData().get(i).getItemType() == 0) {
                                    adapterCheck.expand(i);
                                    break;

                                }
                            }
                            Debug.e("考勤数量", "" + mlistItem.size());
                            adapterCheck.notifyDataSetChanged();
                            adapterCheck.expand(0);

                        } else {
                            // With no chosen people, the roster is hidden and mlistItem keeps its
                            // previous contents, since it is cleared only in the branch above.
                            ll_attendance_student.setVisibility(View.GONE);

                        }


                        break;
                    // Toasts the message text, returns 12290 with this activity's own launching
                    // intent, and closes.
                    case 4097:
                        ToastUtils.show(mContext, "" + msg.obj);
                        setResult(12290, getIntent());
                        finish();
                        break;
                    // Shows the message text and leaves the screen open.
                    case 4098:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * ReviseId is appended to the URL path, and the auth parameters come from setAuthTokenParams.
     */
    private void initData() {


        // The same request is made from onActivityResult; both route the reply to this
        // instance's handler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEINFO + ReviseId, handler, ApiClientNew.setAuthTokenParams(), null, null);
    }

    /**
     * Null until the first successful reply; each later load replaces it.
     */
    private GetAttendanceReviseInfo getAttendanceReviseInfo;
    /**
     * Created empty in onCreate, before any click can reach confirm, which reads its getters.
     */
    private AuditeAttendanceReviseBean auditeAttendanceReviseBean;

    private AppHandler handler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit screen triggers a reload; any other result leaves the
        // displayed details unchanged.
        if (requestCode == CHANGR_COLDE && resultCode == RESULT_OK) {

            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEINFO + ReviseId, handler, ApiClientNew.setAuthTokenParams(), null, null);
        }
    }



}
