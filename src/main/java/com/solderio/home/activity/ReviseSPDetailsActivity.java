package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补缺勤考勤修改审批修改审批弹出对话框查看详情 界面
 */
public class ReviseSPDetailsActivity extends BaseActivity {

    private Context mContext;

    private AppHandler handler;
    private AppHandler handlerCommit;
    private AppHandler handlerDel;

    @InjectView(R.id.casue_lv)
    public ListViewForScrollView casue_lv;
    @InjectView(R.id.old_cause_ll)
    public LinearLayout old_cause_ll;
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
    @InjectView(R.id.tv_change)
    public TextView tv_change;
    @InjectView(R.id.tv_delete)
    public TextView tv_delete;

    @InjectView(R.id.ll_et_content)
    public LinearLayout ll_et_content;

    @InjectView(R.id.ll_attendance)
    public LinearLayout ll_attendance;


    @InjectView(R.id.changge_ll)
    public LinearLayout changge_ll;

    @InjectView(R.id.shenhe_audio_tv)
    public TextView shenhe_audio_tv;

    @InjectView(R.id.people_apply_tv)
    public TextView people_apply_tv;

    private AttendanceRecordAdapter adapter;
    private List<GetAttendanceReviseInfo.AuditRecordListBean> list = new ArrayList<GetAttendanceReviseInfo.AuditRecordListBean>();

    //审批人
    @InjectView(R.id.ll_attendance_student)
    public LinearLayout ll_attendance_student;
    @InjectView(R.id.shenpi_ll_te)
    public LinearLayout shenpi_ll_te;
    @InjectView(R.id.to_up_ll)
    public LinearLayout to_up_ll;    //继续上报的Linearlayout;
    @InjectView(R.id.audio_ll)
    public LinearLayout audio_ll;   //审批人Linearlayout;


    @InjectView(R.id.sp_rg_status)
    public RadioGroup sp_rg_status;
    @InjectView(R.id.yes_sp)
    public RadioButton yes_sp;
    @InjectView(R.id.et_content)
    public EditText et_content;
    @InjectView(R.id.no_sp)
    public RadioButton no_sp;

    @InjectView(R.id.nextaudit)
    public RadioGroup nextaudit;
    @InjectView(R.id.yes)
    public RadioButton yes;
    @InjectView(R.id.no)
    public RadioButton no;

    @InjectView(R.id.sp_rg_status_stu)
    public RadioGroup sp_rg_status_stu;
    @InjectView(R.id.yes_sp_stu)
    public RadioButton yes_sp_stu;
    @InjectView(R.id.no_sp_stu)
    public RadioButton no_sp_stu;
    @InjectView(R.id.send)
    public Button send;

    @InjectView(R.id.rv_list_class)
    public RecyclerView rv_list_class;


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


    private ReviseCheckDetailsAdapter adapterCheck;
    private List<MultiItemEntity> mlistItem = new ArrayList<>();

    public static final int SELECT_USER = 0x0002;//选择审核人

    /**
     * Id of the revise shown here. It is set from the intent and used in every request URL.
     */
    private int ReviseId;
    private List<String> pasIdlist = new ArrayList<>();
    private List<String> refusIdlist = new ArrayList<>();
    private AuditeAttendanceReviseBean auditeAttendanceReviseBean = new AuditeAttendanceReviseBean();

    private String time = "";
    private boolean hasStudent = false;
    /**
     * Audit status sent on submit: 1 after choosing approve and 2 after choosing refuse. The
     * initial approve check in initView replaces the starting 2.
     */
    private int mAuditStatus = 2;

    private String SpUserName = "";
    private String SpUserId;


    /**
     * Only ReviseId is put in the intent, so a screen started this way keeps hasStudent false
     * until the loaded data sets the layout.
     */
    public static void start(Context context, int ReviseId) {
        Intent intent = new Intent(context, ReviseSPDetailsActivity.class);
        intent.putExtra("ReviseId", ReviseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_details_sp);
        auditeAttendanceReviseBean = new AuditeAttendanceReviseBean();
        mContext = this;
        // Views must be bound after setContentView and before initView touches them. initInent
        // runs before initView because initView reads hasStudent, and initHandler runs before
        // initData because the request reports to handler.
        ButterKnife.inject(this);
        initInent();
        initView();
        initHandler();
        initData();
    }


    private void initInent() {
        Intent intent = getIntent();
        // A missing ReviseId leaves it at 0, which is still used in the request URL.
        if (intent != null && intent.hasExtra("ReviseId")) {
            ReviseId = intent.getExtras().getInt("ReviseId");
        }
        if (intent != null && intent.hasExtra("hasStudent")) {
            hasStudent = intent.getExtras().getBoolean("hasStudent");
        }
    }


    /**
     * Day and hour counts shown in time_after_apply_tv; they stay "0" until the details load.
     */
    private String mDays = "0";
    private String mHours = "0";

    /**
     * 点击事件
     *
     * @param v
     */
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.audio_ll://选择审批人;
                // The chosen auditor comes back through onActivityResult under SELECT_USER.
                AuditLeaderUserRecyclerViewActivity.forResultStart(mContext, SELECT_USER);
                break;
        }
    }


    /**
     * Sends the audit result for this revise. AuditerId, AuditerName, AuditOpinion and AuditStatus
     * come from the bean, which the radio groups and the auditor picker fill in before this runs.
     * Every value is sent as a string, and a null one becomes the text "null".
     */
    public void confirm() {
        auditeAttendanceReviseBean.setPassedUserIds(getSubmitData(true));
        auditeAttendanceReviseBean.setRefusedUserIds(getSubmitData(false));
        auditeAttendanceReviseBean.setAuditOpinion(et_content.getText().toString());
        //创建参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("ReviseId", "" + ReviseId);
        params.put("AuditerId", auditeAttendanceReviseBean.getAuditerId() + "");
        params.put("AuditerName", auditeAttendanceReviseBean.getAuditerName() + "");
        params.put("AuditOpinion", auditeAttendanceReviseBean.getAuditOpinion() + "");
        params.put("AuditStatus", auditeAttendanceReviseBean.getAuditStatus() + "");
        JSONObject jsonObject = new JSONObject();
        // 遍历params的key数组
        for (String key : params.keySet()) {
            try {
                jsonObject.put(key, params.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //创建参数
        List<String> pas = auditeAttendanceReviseBean.getPassedUserIds();
        List<String> refuse = auditeAttendanceReviseBean.getRefusedUserIds();

        // The id arrays are added only when non-empty. getSubmitData returns one entry per header,
        // so they are missing only when no class header was loaded.
        if (pas != null && pas.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < pas.size(); i++) {
                    jsonArray.put(i, "" + pas.get(i));
                }
                jsonObject.put("PassedUserIds", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (refuse != null && refuse.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < refuse.size(); i++) {
                    jsonArray.put(i, "" + refuse.get(i));
                }
                jsonObject.put("RefusedUserIds", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Focus is taken off both status groups here; only the 269484033 branch of handlerCommit
        // gives it back.
        sp_rg_status.setFocusable(false);
        sp_rg_status_stu.setFocusable(false);
        // Continuing to another auditor needs one picked first; an auditer id of -1 counts as none
        // chosen.
        if(nextaudit.getCheckedRadioButtonId() == R.id.yes && auditeAttendanceReviseBean.getAuditerId() == -1){
            ToastUitl.showLong("继续送审请选择审核人");
            return;
        }
        // Disabled before the request so a second tap cannot post the audit again while it is in
        // flight.
        send.setClickable(false);
        Debug.e("AuditeAttendanceRevise:", jsonObject + "");
        // The reply arrives on handlerCommit.
        ApiClientNew.okHttpPostObjectBuild3(mContext, URLs.AUDITEATTENDANCEREVISE, handlerCommit, ApiClientNew.setAuthTokenParams(), null, jsonObject);
    }

    /**
     * Only the last setResult before finish reaches the caller, so it receives 12290 with the
     * RevisedManagerActivity intent.
     */
    public void back() {
        Intent intent_back = new Intent(mContext, ReviseListActivity.class);
        setResult(12290, intent_back);
        setResult(12290, new Intent(mContext, RevisedManagerActivity.class));
        this.finish();
    }


    /**
     * Opens the edit screen for the same ReviseId; this screen stays open underneath.
     */
    public void change() {
        ReviseUpdateActivity.start(mContext, ReviseId);
    }

    /**
     * ReviseId is appended to the delete URL; the result comes back on handlerDel.
     */
    public void delete() {
        ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEATTENDANCEREVISE + ReviseId, handlerDel, ApiClientNew.setAuthTokenParams(), null, null);
    }


    /**
     * Sets the layout before data arrives: the teacher audit block or the student radio group
     * according to hasStudent, with the edit row and the student list hidden. Each listener is
     * attached before its group's first check so that the check also runs it.
     */
    private void initView() {

        changge_ll.setVisibility(View.GONE);
        ll_attendance_student.setVisibility(View.GONE);
        if (hasStudent) {
            sp_rg_status_stu.setVisibility(View.VISIBLE);
            shenpi_ll_te.setVisibility(View.GONE);
        } else {
            sp_rg_status_stu.setVisibility(View.GONE);
            shenpi_ll_te.setVisibility(View.VISIBLE);
        }


        nextaudit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.no:
                        no.setChecked(true);
                        yes.setChecked(false);
                        audio_ll.setVisibility(View.GONE);
                        break;
                    case R.id.yes:
                        yes.setChecked(true);
                        no.setChecked(false);
                        audio_ll.setVisibility(View.VISIBLE);
                        people_apply_tv.setText("请选择 ");
                        break;
                }
            }
        });
        // Starts with no next auditor, which also hides audio_ll.
        nextaudit.check(R.id.no);

        sp_rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.no_sp:
                        no_sp.setChecked(true);
                        yes_sp.setChecked(false);
                        yes_sp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_audit_item_bg1));
                        no_sp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow1));
                        yes_sp.setTextColor(mContext.getResources().getColor(R.color.yellow_c5));
                        no_sp.setTextColor(mContext.getResources().getColor(R.color.white));
                        mAuditStatus = 2;
                        auditeAttendanceReviseBean.setAuditStatus(mAuditStatus);
                        to_up_ll.setVisibility(View.GONE);
                        // A refusal resets the next-auditor choice to no, so the auditor check in
                        // confirm does not block it.
                        nextaudit.check(R.id.no);
                        break;
                    case R.id.yes_sp:
                        yes_sp.setChecked(true);
                        no_sp.setChecked(false);
                        yes_sp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow1));
                        no_sp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_audit_item_bg1));
                        yes_sp.setTextColor(mContext.getResources().getColor(R.color.white));
                        no_sp.setTextColor(mContext.getResources().getColor(R.color.yellow_c5));
                        mAuditStatus = 1;
                        auditeAttendanceReviseBean.setAuditStatus(mAuditStatus);
                        to_up_ll.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        // Defaults to approval: mAuditStatus becomes 1 and the next-auditor row shows.
        sp_rg_status.check(R.id.yes_sp);

        // In the student group, picking either option submits at once through confirm. This group
        // is never checked in code, so nothing is sent until the user taps it.
        sp_rg_status_stu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.no_sp_stu:
                        no_sp_stu.setChecked(true);
                        yes_sp_stu.setChecked(false);

                        mAuditStatus = 2;
                        auditeAttendanceReviseBean.setAuditStatus(mAuditStatus);
                        to_up_ll.setVisibility(View.GONE);
                        nextaudit.check(R.id.no);
                        confirm();
                        break;
                    case R.id.yes_sp_stu:
                        yes_sp_stu.setChecked(true);
                        no_sp_stu.setChecked(false);
                        mAuditStatus = 1;
                        auditeAttendanceReviseBean.setAuditStatus(mAuditStatus);
                        confirm();
                        break;
                }
            }
        });

        list = new ArrayList<>();
        adapter = new AttendanceRecordAdapter(mContext, list);
        casue_lv.setAdapter(adapter);

        // Built over mlistItem, which the load handler fills with one header per class.
        adapterCheck = new ReviseCheckDetailsAdapter(mlistItem, false, true, false);
        rv_list_class.setAdapter(adapterCheck);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_list_class.setLayoutManager(manager);
    }


    private void initHandler() {
        // Handles the submit reply. The 269484032 branch hides both audit controls, posts a
        // MyEvent with updataRevise set so listening screens reload, and closes. Of its two
        // setResult calls only the later one, 12290, reaches the caller.
        handlerCommit = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        shenpi_ll_te.setVisibility(View.GONE);
                        sp_rg_status_stu.setVisibility(View.GONE);
                        ToastUitl.showShort("审批成功");
                        Intent intent_revise_manager = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(RESULT_OK, intent_revise_manager);
                        Intent intent_back = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(12290, intent_back);
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataRevise(true);
                        EventBus.getDefault().post(myEvent);
                        ReviseSPDetailsActivity.this.finish();
                        break;
                    case 269484033:
                        sp_rg_status.setFocusable(true);
                        sp_rg_status_stu.setFocusable(true);
                        send.setClickable(true);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Runs after the local switch, so AppHandler still sees every message.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        // Handles the delete reply. It closes with 12290 and posts the same MyEvent refresh as a
        // submit.
        handlerDel = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ToastUitl.showShort("删除成功");
                        Intent intent_revise_manager = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(12290, intent_revise_manager);
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataRevise(true);
                        EventBus.getDefault().post(myEvent);
                        ReviseSPDetailsActivity.this.finish();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Handles the detail load and fills the whole screen from GetAttendanceReviseInfo.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // msg.obj is turned into text before parsing, so a null payload becomes
                        // "null".
                        GetAttendanceReviseInfo getAttendanceReviseInfo = JsonUtil.json2Bean(msg.obj + "", GetAttendanceReviseInfo.class);

                        // Unparseable data returns here without calling super.dispatchMessage,
                        // unlike the break that ends the other cases.
                        if (getAttendanceReviseInfo == null) {
                            ToastUitl.showLong("数据格式有误");
                            return;
                        }

                        // The sickness panel shows for role 16 or a student record, and only when
                        // the attendance type is 69, which the comment marks as illness. Inside it
                        // the antibiotic row is always visible and shows the antibiotic ids only
                        // when the flag is 1.
                        if ((mUser.getRoleId() == 16 || getAttendanceReviseInfo.isIsStudent()) && getAttendanceReviseInfo.getAttendanceTypeId() == 69) { // 疾病
                            stu_jibing_ll.setVisibility(View.VISIBLE);
                            SickInfoBean sickInfoBean = getAttendanceReviseInfo.getSickInfo();
                            tv_jiuyi.setText(sickInfoBean.getHospitalize() == 1 ? "是" : "否");
                            ll_antibiotic.setVisibility(View.VISIBLE);
                            if (sickInfoBean.getIsUseAntibiotic() == 1) {
                                tv_antibiotic.setText(sickInfoBean.getAntibioticIds());
                            } else {
                                tv_antibiotic.setText("否");
                            }
                            tv_shijian.setText(TimeUtils.getYMDHmshasT(sickInfoBean.getSickTime()));
                            tv_fenglie.setText(sickInfoBean.getIllnessType());
                            tv_mingcheng.setText(sickInfoBean.getIllnessName());
                            tv_zhengzhuang.setText(sickInfoBean.getSymptomNames());
                            // Null notes show as 无.
                            tv_other.setText(sickInfoBean.getIllnessNotes() == null ? "无" : sickInfoBean.getIllnessNotes());
                            tv_ti_wen.setText(sickInfoBean.getTemp() + "");
                        } else {
                            stu_jibing_ll.setVisibility(View.GONE);
                        }
                        if (getAttendanceReviseInfo.getAuditRecordList() != null) {
                            List<GetAttendanceReviseInfo.AuditRecordListBean> getAuditRecordList = getAttendanceReviseInfo.getAuditRecordList();
                            // The record list and its panel are replaced only when records exist;
                            // otherwise old_cause_ll keeps its layout visibility.
                            if (getAuditRecordList != null && getAuditRecordList.size() > 0) {
                                old_cause_ll.setVisibility(View.VISIBLE);
                                list = getAuditRecordList;
                                adapter = new AttendanceRecordAdapter(mContext, list);
                                casue_lv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        String t = getAttendanceReviseInfo.getAddTime();
                        time_apply_tv.setText(t + "");
                        name_apply_tv.setText(getAttendanceReviseInfo.getTrueName() + "");
                        status_current_apply_tv.setText(getAttendanceReviseInfo.getCurrentAttendanceType() + "");
                        status_after_apply_tv.setText(getAttendanceReviseInfo.getAttendanceType() + "");

                        mDays = String.valueOf(getAttendanceReviseInfo.getAbsenceCount());
                        mHours = String.valueOf(getAttendanceReviseInfo.getAbsenceHour());
                        cause_apply_tv.setText(getAttendanceReviseInfo.getReviseReason() + "");
                        auditeAttendanceReviseBean.setAuditOpinion("");
                        auditeAttendanceReviseBean.setReviseId(ReviseId);
                        // Re-syncs the bean with the current radio choice, which is 1 by now from
                        // the default approval check.
                        auditeAttendanceReviseBean.setAuditStatus(mAuditStatus);

                        int auditStatus = getAttendanceReviseInfo.getAuditStatus();
                        // Statuses 0 to 3 map to pending, in progress, passed and refused. Any
                        // other value leaves status_tv as laid out.
                        if (auditStatus == 0) {
                            status_tv.setText("待审核");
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

                        boolean isAudit = false;
                        // Statuses 2 and 3, passed and refused, count as finished; each user row
                        // carries this as IsAudit.
                        if (auditStatus > 1) {
                            isAudit = true;
                        }

                        // getAuditerName() + "" turns null into "null", so both a missing name and
                        // that literal text show blank.
                        if ("null".equals(getAttendanceReviseInfo.getAuditerName() + "")) {
                            shenhe_audio_tv.setText("");
                        } else {
                            shenhe_audio_tv.setText(getAttendanceReviseInfo.getAuditerName() + "");
                        }

                        boolean isAllowAudit = getAttendanceReviseInfo.isIsAllowAudit();
                        boolean isAllowEdit = getAttendanceReviseInfo.isIsAllowEdit();
                        // isAllowEdit alone decides whether the changge_ll row shows.
                        if (isAllowEdit) {
                            changge_ll.setVisibility(View.VISIBLE);
                        } else {
                            changge_ll.setVisibility(View.GONE);
                        }
                        // Student records show days only; others show days and hours, e.g. 2 and 3
                        // become "2 天3 小时". In both cases the audit controls and the opinion box
                        // show only when isAllowAudit is set and the status is below 2.
                        if (getAttendanceReviseInfo.isIsStudent()) {
                            //学生
                            time_after_apply_tv.setText(mDays + " 天");
                            shenpi_ll_te.setVisibility(View.GONE);
                            ll_attendance_student.setVisibility(View.VISIBLE);
                            if (isAllowAudit && auditStatus < 2) {
                                sp_rg_status_stu.setVisibility(View.VISIBLE);
                                ll_et_content.setVisibility(View.VISIBLE);
                                adapterCheck = new ReviseCheckDetailsAdapter(mlistItem, false, true, false);
                                rv_list_class.setAdapter(adapterCheck);
                                adapterCheck.notifyDataSetChanged();
                            } else {
                                sp_rg_status_stu.setVisibility(View.GONE);
                                ll_et_content.setVisibility(View.GONE);
                            }
                        } else {
                            time_after_apply_tv.setText(mDays + " 天" + mHours + " 小时");
                            shenpi_ll_te.setVisibility(View.VISIBLE);
                            ll_attendance_student.setVisibility(View.GONE);
                            if (isAllowAudit && auditStatus < 2) {
                                shenpi_ll_te.setVisibility(View.VISIBLE);
                                ll_et_content.setVisibility(View.VISIBLE);
                            } else {
                                shenpi_ll_te.setVisibility(View.GONE);
                                ll_et_content.setVisibility(View.GONE);
                            }
                        }


                        List<GetAttendanceListBean.AttendanceClassListBean> attendanceClassList = new ArrayList<>();
                        List<GetAttendanceReviseInfo.ChoosePeopleListBean> choosePeopleListBeen = getAttendanceReviseInfo.getChoosePeople();
                        // Without ChoosePeople the ll_attendance block shows, the student list
                        // hides, and break ends this case before any class list is built.
                        if (choosePeopleListBeen != null && choosePeopleListBeen.size() > 0) {
                            ll_attendance.setVisibility(View.GONE);
                        } else {
                            ll_attendance.setVisibility(View.VISIBLE);
                            ll_attendance_student.setVisibility(View.GONE);
                            break;
                        }

                        // Builds one class bean per ChoosePeople entry; a class with no users
                        // still gets empty lists and a header.
                        for (int i = 0; i < choosePeopleListBeen.size(); i++) {
                            GetAttendanceReviseInfo.ChoosePeopleListBean choosePeopleListBean = choosePeopleListBeen.get(i);
                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListBeen = new ArrayList<>();
                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListBeen = new ArrayList<>();
                            GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = new GetAttendanceListBean.AttendanceClassListBean();
                            attendanceClassListBean.setClassId(choosePeopleListBean.getClassId());
                            attendanceClassListBean.setClassName(choosePeopleListBean.getClassName());
                            List<GetAttendanceReviseInfo.ChoosePeopleListBean.UserListBean> userListBeen = choosePeopleListBean.getUserList();
                            if (userListBeen != null && userListBeen.size() > 0) {
                                for (int j = 0; j < userListBeen.size(); j++) {
                                    GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean attendanceListBean = new GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean();
                                    attendanceListBean.setClassId(choosePeopleListBean.getClassId());
                                    attendanceListBean.setTrueName(userListBeen.get(j).getTrueName() + "");
                                    attendanceListBean.setUserId(userListBeen.get(j).getUserId());
                                    // Users are split into the absence and attendance lists by
                                    // isAbsence.
                                    if (userListBeen.get(j).isAbsence()) {
                                        absenceListBeen.add(attendanceListBean);
                                    } else {
                                        attendanceListBeen.add(attendanceListBean);
                                    }
                                }
                            }
                            attendanceClassListBean.setAttendanceList(attendanceListBeen);
                            attendanceClassListBean.setAbsenceList(absenceListBeen);
                            attendanceClassList.add(attendanceClassListBean);
                        }

                        for (int i = 0; i < attendanceClassList.size(); i++) {
                            GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = attendanceClassList.get(i);
                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceListBean = attendanceClassList.get(i).getAttendanceList();
                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceListBean = attendanceClassList.get(i).getAbsenceList();
                            ReviseCheckDetailsHeader header = new ReviseCheckDetailsHeader();
                            header.setClassId(attendanceClassListBean.getClassId());
                            header.setClassName(attendanceClassListBean.getClassName());
                            header.setChecked(false);
                            ReviseCheckDetailsBody body = new ReviseCheckDetailsBody();
                            ReviseCheckDetailsBody body2 = new ReviseCheckDetailsBody();
                            body.setFlag("AttendanceList");
                            body2.setFlag("AbsenceList");
                            body.setConetnt("");
                            body2.setConetnt("");

                            // Each user row is a map of strings that getSubmitData reads back.
                            // Every row starts with checked "true" and iscanchecked "false", so
                            // unless the map changes later it lands on the passed side.
                            List<Map<String, String>> listMap = new ArrayList<>();
                            if (attendanceListBean != null && attendanceListBean.size() > 0) {
                                for (int j = 0; j < attendanceListBean.size(); j++) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userName", attendanceListBean.get(j).getTrueName() + "");
                                    map.put("userId", attendanceListBean.get(j).getUserId() + "");
                                    map.put("IsAuditPassed", attendanceListBean.get(j).isAuditPassed() + "");
                                    map.put("IsAudit", isAudit + "");
                                    map.put("checked", "true");
                                    map.put("iscanchecked", "false");
                                    map.put("flag", "AttendanceList");
                                    listMap.add(map);
                                }
                            }
                            List<Map<String, String>> listMap2 = new ArrayList<>();
                            if (absenceListBean != null && absenceListBean.size() > 0) {
                                for (int j = 0; j < absenceListBean.size(); j++) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userName", absenceListBean.get(j).getTrueName() + "");
                                    map.put("userId", absenceListBean.get(j).getUserId() + "");
                                    map.put("IsAuditPassed", absenceListBean.get(j).isAuditPassed() + "");
                                    map.put("IsAudit", isAudit + "");
                                    map.put("iscanchecked", "false");
                                    map.put("checked", "true");
                                    map.put("flag", "AbsenceList");
                                    listMap2.add(map);
                                }
                            }
                            body.setList(listMap);
                            body2.setList(listMap2);
                            // The absence body is added first, so it is sub item 0 when
                            // getSubmitData reads it.
                            header.addSubItem(body2);
                            header.addSubItem(body);
                            mlistItem.add(header);
                        }

                        // Expands the first class header so its users show without a tap.
                        for (int f = 0; f < adapterCheck.getData().size(); f++) {
                            if (adapterCheck.getData().get(f).getItemType() == 0) {
                                adapterCheck.expand(f);
                                break;
                            }
                        }
                        Debug.e("考勤数量", mlistItem.size() + "");
                        adapterCheck.notifyDataSetChanged();
                        adapterCheck.expand(0);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 4098:
                        // 4098 only shows the message; 4097 also closes the screen.
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                    case 4097:
                        ToastUtils.show(mContext, "" + msg.obj);
                        // Returns 12290 with the launching intent before closing.
                        setResult(12290, getIntent());
                        ReviseSPDetailsActivity.this.finish();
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

    private void initData() {
        // Loads the revise details; the reply goes to handler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEINFO + ReviseId, handler, ApiClientNew.setAuthTokenParams(), null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return a numeric userId string, since Integer.parseInt throws otherwise.
        // The id set here is what the -1 check in confirm tests.
        if (requestCode == SELECT_USER && resultCode == RESULT_OK) {
            SpUserId = data.getStringExtra("userId");
            SpUserName = data.getStringExtra("userName");
            people_apply_tv.setText(SpUserName);
            auditeAttendanceReviseBean.setAuditerId(Integer.parseInt(SpUserId));
            auditeAttendanceReviseBean.setAuditerName(SpUserName);
        }
    }


    /**
     * 获取选中或未选中的ids
     *
     * @param pass 是否返回PassedUserIds
     * @return
     */
    public List<String> getSubmitData(boolean pass) {
        List<String> listMe = new ArrayList<>();
        for (int i = 0; i < adapterCheck.getData().size(); i++) {
            // Item type 0 marks a class header; expanded body rows are skipped here.
            if (adapterCheck.getData().get(i).getItemType() == 0) {
                ReviseCheckDetailsHeader header = (ReviseCheckDetailsHeader) adapterCheck.getData().get(i);
                String pIds = header.getClassId() + "|";//组装PassedUserIds格式字符串
                String rIds = header.getClassId() + "|";//组装RefusedUserIds格式字符串
                // Sub item 0 is the AbsenceList body and sub item 1 the AttendanceList body, in
                // the order the load handler adds them. Both feed the same id lists, so absent
                // users come first in each string. The casts assume every header has exactly these
                // two sub items.
                ReviseCheckDetailsBody body = header.getSubItem(0);
                ReviseCheckDetailsBody body2 = header.getSubItem(1);
                List<String> checkIds = new ArrayList<>();//被选中的Ids
                List<String> unCheckIds = new ArrayList<>();//未被选中的Ids
                for (int j = 0; j < body.getList().size(); j++) {//AbsenceList
                    // Boolean.parseBoolean gives false for a missing value or anything other than
                    // "true", so such rows count as unchecked.
                    if (Boolean.parseBoolean(body.getList().get(j).get("checked"))) {
                        checkIds.add(body.getList().get(j).get("userId"));
                    } else {
                        unCheckIds.add(body.getList().get(j).get("userId"));
                    }
                }
                for (int j = 0; j < body2.getList().size(); j++) {//AttendanceList
                    if (Boolean.parseBoolean(body2.getList().get(j).get("checked"))) {
                        checkIds.add(body2.getList().get(j).get("userId"));
                    } else {
                        unCheckIds.add(body2.getList().get(j).get("userId"));
                    }
                }
                if (!checkIds.isEmpty()) {
                    for (int j = 0; j < checkIds.size(); j++) {
                        // The first id follows the | directly; later ids are comma-separated.
                        if (j == 0) {
                            pIds = pIds + checkIds.get(j);
                        } else {
                            pIds = pIds + "," + checkIds.get(j);
                        }
                    }
                }
                if (!unCheckIds.isEmpty()) {
                    for (int j = 0; j < unCheckIds.size(); j++) {
                        if (j == 0) {
                            rIds = rIds + unCheckIds.get(j);
                        } else {
                            rIds = rIds + "," + unCheckIds.get(j);
                        }
                    }
                }
                if (pass) {
                    listMe.add(pIds);
                } else {
                    listMe.add(rIds);
                }
            }
        }
        Debug.e("listMe", listMe.toString());
        return listMe;
    }

}
