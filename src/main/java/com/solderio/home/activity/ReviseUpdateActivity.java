/*
 * Shows one attendance revision fetched by its id and lets the user edit it: target attendance
 * type, day or hour count, reason, auditor, affected users and, for sick leave, illness details.
 * The edited record is then posted back. onCreate binds the views, creates the reply handlers and
 * only then requests the record. The reply fills both the screen and the shared
 * updateAttendanceRevise request object. Dialog and picker callbacks keep writing into that object
 * and into fields such as contentId, mDays, mHours and selectorList. confirm reads them, checks
 * the illness inputs, serializes the object and posts it.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ReviseCheckDetailsAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttendanceTypeListBean;
import com.solderio.home.bean.GetAttendanceListBean;
import com.solderio.home.bean.GetAttendanceReviseInfo;
import com.solderio.home.bean.GetIllnessSymptomNewBean;
import com.solderio.home.bean.ReviseCheckDetailsBody;
import com.solderio.home.bean.ReviseCheckDetailsHeader;
import com.solderio.home.bean.SickInfoBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdateAttendanceRevise;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.AlertDialogReviseReasonTips;
import com.solderio.home.view.AlertDialogReviseStatusTips;
import com.solderio.home.view.CheckAlertDialog;
import com.solderio.home.view.DropDownList;
import com.solderio.home.view.DropDownListNojian;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.KaoQinTypeSelectorDialog;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ReviseTimeSelectorDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReviseUpdateActivity extends BaseActivity {
    @InjectView(R.id.rv_list_class)
    public RecyclerView rv_list_class;
    @InjectView(R.id.time_apply_tv)
    public TextView time_apply_tv;
    @InjectView(R.id.name_apply_tv)
    public TextView name_apply_tv;
    @InjectView(R.id.status_current_apply_tv)
    public TextView status_current_apply_tv;
    @InjectView(R.id.status_after_apply_tv)
    public TextView status_after_apply_tv;
    @InjectView(R.id.time_after_apply_h_ev)
    public EditText time_after_apply_h_ev;
    @InjectView(R.id.time_after_apply_d_tv)
    public TextView time_after_apply_d_tv;
    @InjectView(R.id.cause_apply_tv)
    public TextView cause_apply_tv;
    @InjectView(R.id.ll_attendance_student)
    public LinearLayout ll_attendance_student;
    @InjectView(R.id.status_tv)
    public TextView status_tv;
    @InjectView(R.id.people_apply_tv)
    public TextView people_apply_tv;
    @InjectView(R.id.h_tv)
    public TextView h_tv;
    @InjectView(R.id.d_tv)
    public TextView  d_tv;
    @InjectView(R.id.tv_confirm)
    public TextView tv_confirm;
    @InjectView(R.id.audio_ll)
    public LinearLayout audio_ll;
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
    @InjectView(R.id.tv_sick_status_vlue)
    public TextView tv_sick_status_vlue;
    @InjectView(R.id.gv_illName)
    public GridViewForScrollView gv_illName;
    @InjectView(R.id.dl_illtype)
    public DropDownListNojian dl_illtype;
    @InjectView(R.id.ls_illName)
    public ListViewForScrollView ls_illName;
    @InjectView(R.id.view_illName)
    public View view_illName;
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
    @InjectView(R.id.tv_sick_type)
    TextView tv_sick_type;
    @InjectView(R.id.tv_sick_name)
    TextView tv_sick_name;
    @InjectView(R.id.tv_sick_status)
    TextView tv_sick_status;
    
    /**
     * Request code for the auditor picker. onActivityResult matches it to read the chosen user's
     * id and name.
     */
    public static final int SELECT_USER = 2;
    private Context mContext;
    private KaoQinTypeSelectorDialog builder2;
    private String mLeaveTypeName;
    private String mLeaveTypeId;
    /**
     * Attendance type content id sent as the revision's type. It is set by the type-list reply
     * handler or by either attendance type dialog.
     */
    private String contentId;
    private String SpUserName;
    private String SpUserId;
    private ReviseTimeSelectorDialog builder;
    private AppHandler handlerGetAttendanceTypeList;
    private ReviseCheckDetailsAdapter adapterCheck;
    private CheckAlertDialog meAlertDialog2;
    private AppHandler handler;
    /**
     * True once the symptom picker has returned, so confirm uses selectorList instead of the
     * loaded symptom id.
     */
    private boolean symptomsPicked = false;
    /**
     * Illness details of the loaded record. It is non-null only after the sick-leave branch of the
     * load reply has run. confirm and the symptom picker branch of clickView both depend on that.
     */
    private SickInfoBean sickInfo;
    /**
     * The symptoms currently selected. The load reply seeds it with one entry wrapping the saved
     * illness, and the symptom picker result replaces it. It is also passed back to the picker so
     * the previous choice shows there.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean> selectorList = new ArrayList<>();
    /**
     * Illnesses gathered from every selected symptom, unique by illness id. Each pick with entries
     * clears it before gathering again.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> selectorListName = new ArrayList<>();
    private GridAdapterIllName adapterIllName = new GridAdapterIllName();
    /**
     * Request body shared by every callback: the load reply fills the base values, dialogs
     * overwrite single fields, and confirm sends it. It is replaced in onCreate before anything
     * writes to it.
     */
    private UpdateAttendanceRevise updateAttendanceRevise = new UpdateAttendanceRevise();
    private AppHandler handler3;
    private int ReviseId;//修订id

    /**
     * Class headers with their user bodies, handed to adapterCheck. getSubmitData walks the
     * adapter's data to build the per-class user strings.
     */
    private List<MultiItemEntity> mlistItem=new ArrayList<>();
    private AppHandler handlerConmint;
    private GetAttendanceReviseInfo getAttendanceReviseInfo;
    private String time="";
    private String mDaysName = "";
    /**
     * Day and hour counts are kept as strings because they are sent as text. The load reply and
     * the time dialog overwrite them, and confirm re-reads the hours from the input field.
     */
    private String mDays = "0.0";
    private String mHours = "0.0";

    /**
     * lastTime is stamped on every edit of the hours field. currentTime is read when a delayed
     * check fires, and together they let a stale check be recognised and dropped.
     */
    long lastTime=0;
    long currentTime=0;
    private final int REQUESTDATA = 1;
    // Checks the entered hours against working days once typing has paused for a second
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA: {
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // Only the check queued by the latest edit passes this test. Example: typing 8
                    // at 0 ms and then 80 at 400 ms queues two messages. The first fires near 1000
                    // ms, sees only 600 ms since the last edit and is dropped. The second fires
                    // near 1400 ms and sends 80.
                    if (currentTime - lastTime >= 1000) {
                        Debug.e("REQUESTDATA", s.toString());
                        // Empty text and a lone 0 are not checked. The empty case also covers the
                        // field being cleared by handler3, so that clearing does not trigger
                        // another request.
                        if (s.length()>0 && (!s.toString().equals("")&&!s.toString().equals("0"))){
                            // The reply goes to handler3, which reacts only to its 269484033 case:
                            // it clears the hours and shows the server's message.
                            ApiClientNew.okHttpGetBuild3(AppContext.appContext, URLs.COMPAREWORKDAY + s.toString(), handler3, ApiClientNew.setAuthTokenParams(), null, null);
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * Symptom ids joined for the request and the names shown for them. They are seeded from
     * sickInfo on load and rebuilt after the symptom picker or in confirm.
     */
    private String mSymption = "";
    private String mSymptomNames = "";

    public ReviseUpdateActivity() {
    }

    /**
     * onCreate reads the ReviseId extra from getExtras, so the screen relies on that int extra
     * being present; this method puts it there.
     */
    public static void start(Context context, int ReviseId) {
        Intent intent = new Intent(context, ReviseUpdateActivity.class);
        intent.putExtra("ReviseId", ReviseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_update_details);
        updateAttendanceRevise=new UpdateAttendanceRevise();
        mContext = this;
        // Views must be bound before initView and the handlers touch any of the fields.
        ButterKnife.inject(this);
        //接收传来的ID
        ReviseId = this.getIntent().getExtras().getInt("ReviseId");
        initView();
        // initHandler has to run before initData, because the load request is given handler as its
        // reply target. Reversing the calls would pass a null handler.
        initHandler();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Keeps the class user list hidden until the load reply reports affected users, and hides the
     * auditor row for users with role id 16. It also attaches the illness grid, links each
     * dropdown to its list and overlay view, and installs the hours watcher.
     */
    private void initView() {
        ll_attendance_student.setVisibility(View.GONE);
        if (mUser.getRoleId()==16){
            audio_ll.setVisibility(View.GONE);
        }else {
            audio_ll.setVisibility(View.VISIBLE);
        }

        adapterCheck = new ReviseCheckDetailsAdapter(mlistItem, false);
        rv_list_class.setAdapter(adapterCheck);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        rv_list_class.setLayoutManager(linearLayout);

        gv_illName.setAdapter(adapterIllName);
        dl_illName.initView(ls_illName, view_illName);
        dl_illtype.initView(ls_illType, view_illtype);
        // The type dropdown's item callback does nothing here. confirm reads dl_illtype.id instead
        // of relying on this callback.
        dl_illtype.mItemClick= new DropDownListNojian.ItemClick() {
            @Override
            public void onClick(String textString, String contentId) {

            }
        };

        time_after_apply_h_ev.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                Debug.e("afterTextChanged",s.toString());
                // Each edit restarts the debounce window and queues a check carrying the current
                // text one second later. Text set by code, such as the loaded hours, also passes
                // through here.
                lastTime=System.currentTimeMillis();
                Message msg = Message.obtain();
                msg.obj = s.toString();
                msg.what = REQUESTDATA;
                mHandler.sendMessageDelayed(msg, 1000);
            }
        });

    }

    /**
     * Returns result code 12290 to the caller without sending any changes, then closes the screen.
     */
    public void back() {
        setResult(12290, new Intent(mContext, ReviseListActivity.class));
        setResult(12290, new Intent(mContext, RevisedManagerActivity.class));
        finish();
    }

    // Builds one "classId|userId,userId" entry per class, from the checked users or from the unchecked ones
    public List<String> getSubmitData(boolean isCheck) {
        List<String> listMe=new ArrayList<>();
        // Only header items of type 0 are read. Each header must carry the two bodies added by the
        // load handler, absence first and attendance second, because getSubItem(0) and
        // getSubItem(1) are used without checks.
        for (int i = 0; i < adapterCheck.getData().size(); i++) {
            if (adapterCheck.getData().get(i).getItemType() == 0) {
                ReviseCheckDetailsHeader reviseCheckDetailsHeader = (ReviseCheckDetailsHeader) adapterCheck.getData().get(i);
                String ss="";
                String ss2="";
                //班级id
              ss=reviseCheckDetailsHeader.getClassId()+"|";
              ss2=reviseCheckDetailsHeader.getClassId()+"|";
                final ReviseCheckDetailsBody subItem = reviseCheckDetailsHeader.getSubItem(0);
                final ReviseCheckDetailsBody subItem2 = reviseCheckDetailsHeader.getSubItem(1);
                List<String> lists1 = new ArrayList<>();
                List<String> lists2 = new ArrayList<>();
                // Users checked in either body go into lists1 and the rest into lists2. The
                // resulting string does not record which body a user came from.
                for (int j = 0; j < subItem.getList().size(); j++) {
                    //items 缺勤
                    boolean isChecj = Boolean.parseBoolean(subItem.getList().get(j).get("checked"));
                    if (isChecj) {
                        lists1.add(subItem.getList().get(j).get("userId"));
                    }else {
                        lists2.add(subItem.getList().get(j).get("userId"));
                    }
                }
                for (int j = 0; j < subItem2.getList().size(); j++) {
                    //items 考勤
                    boolean isChecj = Boolean.parseBoolean(subItem2.getList().get(j).get("checked"));
                    if (isChecj) {
                        lists1.add(subItem2.getList().get(j).get("userId"));
                    }else {
                        lists2.add(subItem2.getList().get(j).get("userId"));
                    }
                }
                // Example: class 12 has absent user 5 checked, attendance user 8 checked and
                // attendance user 9 unchecked. isCheck true gives 12|5,8 and false gives 12|9. A
                // class with no users on the chosen side still yields 12| with nothing after the
                // bar.
                if (!lists1.isEmpty()) {
                    for (int j = 0; j < lists1.size(); j++) {
                        if (j==0)
                            ss=ss+lists1.get(j);
                        else
                            ss=ss+ ","+lists1.get(j);

                    }
                }
                if (!lists2.isEmpty()) {
                    for (int j = 0; j < lists2.size(); j++) {
                        if (j==0)
                            ss2=ss2+ lists2.get(j) ;
                        else
                            ss2=ss2+","+lists2.get(j);
                    }
                }
                if (isCheck) {
                    listMe.add(ss);
                }else {
                    listMe.add(ss2);
                }
            }
        }
        Debug.e("listMe", ""+listMe);
        return listMe;
    }


    //修改考勤信息
    public void confirm() {
        // Hours are re-read from the input at submit time, so anything typed after a dialog set
        // them wins. Days come from mDays as last set by the load reply or the time dialog.
        mHours = String.valueOf(time_after_apply_h_ev.getText());
        //        天数
        updateAttendanceRevise.setAbsenceCount(mDays);
        updateAttendanceRevise.setAbsenceHour(mHours);
        // The user list is rebuilt from the current checkbox states on every submit, replacing the
        // list stored when the record loaded.
        List<String> listMe = getSubmitData(true);
        updateAttendanceRevise.setChoosePeople(listMe);
        // Sick info only exists for sick-leave revisions
        if (sickInfo != null) {
            // Without a new pick, the loaded symptom id is sent. A pick with at least one symptom
            // replaces it with the picked ids: ids 3 and 7 build 3ì7ì, which the trim below turns
            // into 3ì7. A pick that returned an empty list leaves the loaded id in place.
            mSymption=sickInfo.getSymptomId()+"";
            if (symptomsPicked && selectorList.size()>0){
                mSymption="";
            }
            for (int i = 0; symptomsPicked && i < selectorList.size(); i++) {
                GetIllnessSymptomNewBean.DataBean.ListBean Bean = selectorList.get(i);
                int symptomId = Bean.getIllnessId();
                mSymption = mSymption + symptomId + "ì";
            }
            if (mSymption.endsWith("ì")) {
                mSymption = mSymption.substring(0, mSymption.length() - 1);
            }
            // The checks run in this order: symptoms, illness name, illness type. Each failure
            // shows a toast and returns before any field of sickInfo is changed or anything is
            // sent.
            if (TextUtils.isEmpty(mSymption)){
                ToastUtils.show("请选择疾病症状");
                return;
            }
            if (TextUtils.isEmpty(dl_illName.id)){
                ToastUtils.show("请选择疾病名称");
                return;
            }
            if (TextUtils.isEmpty(dl_illtype.id)){
                ToastUtils.show("请选择疾病分类");
                return;
            }
            Debug.e("疾病分类1",dl_illtype.id);

            // Both ids must be decimal integer strings here, because Integer.parseInt throws on
            // anything else. The load handler and the illness grid fill them from numeric ids.
            sickInfo.setIllnessTypeId(Integer.parseInt(dl_illtype.id));
            sickInfo.setIllnessNameId(Integer.parseInt(dl_illName.id));

            sickInfo.setIllnessType(dl_illtype.editText.getText()+"");
            sickInfo.setIllnessName(dl_illName.editText.getText()+"");
            sickInfo.setSymptomId(mSymption);
            sickInfo.setSymptomNames(mSymptomNames);
            // Temperature is only replaced when the field has text. With an empty field, the value
            // that came with the record stays in sickInfo.
            if (!"".equals(et_ti_wen.getText() + "")) {
                sickInfo.setTemp(Double.parseDouble(et_ti_wen.getText() + ""));
            }

            sickInfo.setIllnessNotes(et_other_ill.getText() + "");
            // The sick time goes through the same TimeUtils helper that formats it for tv_shijian
            // on load.
            sickInfo.setSickTime(TimeUtils.getYMDHmshasT(sickInfo.getSickTime()));
            updateAttendanceRevise.setSickInfo(sickInfo);
        }

        // The whole request object is serialized, so every field set since load goes out together.
        // The reply is handled by handlerConmint.
        JsonObject json = JsonUtil.javaBean2JsonObject(updateAttendanceRevise);
        ApiClientNew.okHttpPostBuildAll(mContext, URLs.UPDATEATTENDANCEREVISE, handlerConmint, ApiClientNew.setAuthTokenParams(), null, json, null);

    }
    /**
     * Single click entry for the rows wired in the injector, branching on the view id.
     */
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.audio_ll://审核人
                // The picked auditor comes back through onActivityResult under SELECT_USER.
                AuditLeaderUserRecyclerViewActivity.forResultStart(mContext, SELECT_USER);
                break;
            case R.id.chose_cause_ll://修改原因
                AlertDialogReviseReasonTips builderReason = new AlertDialogReviseReasonTips(mContext);
                builderReason.builder();
                final AlertDialogReviseReasonTips finalBuilder = builderReason.builder();
                finalBuilder.setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first selected reason is kept. With none selected, both the
                        // label and the request's reason become empty.
                        ArrayList<String> selectorvalueList = finalBuilder.getSelectorTextList();
                        String selectorTextString = "";
                        if (selectorvalueList!=null){
                            if (selectorvalueList.size()>0){
                                selectorTextString = selectorvalueList.get(0) ;
                             }
                        }
                        cause_apply_tv.setText(selectorTextString+"");
                        updateAttendanceRevise.setReviseReason(selectorTextString + "");
                    }
                }).setAlertDialogType("builder").setTitle("修订原因");
                finalBuilder.show();
                break;
            case R.id.time_after_apply_d_tv://修改的时间
                // Hours are reset before the day picker opens, and the dialog's confirm sets them
                // again.
                mHours = "0";
                addTime();
                break;
            case R.id.tv_sick_status_vlue:
            case R.id.iv_sick_selector://选择症状
                Intent intent = new Intent(this, LeaveStudentSelectedIlLnessNew.class);
                // sickInfo is only set by the sick-leave branch of the load reply, so this branch
                // relies on that section having been filled.
                intent.putExtra("SymptomId", sickInfo.getSymptomId() + "");
                intent.putExtra("selector", (Serializable) selectorList);
                // 273 is the request code that onActivityResult checks for the picker's result.
                startActivityForResult(intent, 273);
                break;
            case R.id.ll_status_after_apply://考勤类型
                // Role 16 always gets the student status dialog. Other users get it only for
                // student revisions, and otherwise the teacher type dialog. That check reads the
                // loaded record, so it needs the load reply to have arrived.
                if (mUser.getRoleId()==16){
                    addTypeStudent();
                }else {
                    if (getAttendanceReviseInfo.isIsStudent()){
                        //选择学生
                        addTypeStudent();
                    }else{
                        //选择老师
                        addType();
                    }
                }
                break;
        }
    }
    /**
     * On confirm, the first selected status's name is shown and its aid becomes contentId and the
     * request's attendance type. If nothing is selected, the label is cleared but the request
     * keeps the previous contentId.
     */
    private void addTypeStudent() {
        AlertDialogReviseStatusTips statusBuilder = new AlertDialogReviseStatusTips(mContext);
        statusBuilder.builder();
        final AlertDialogReviseStatusTips finalstatusBuilder = statusBuilder.builder();
        finalstatusBuilder.setRequest(true);
        finalstatusBuilder.setNegativeButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<ActivityInfo> SelectorActivetyList = finalstatusBuilder.getSelectorTextList();
                String SelectorActivetyName = "";
                if (SelectorActivetyList != null && SelectorActivetyList.size() > 0) {
                    ActivityInfo info = SelectorActivetyList.get(0);
                    SelectorActivetyName = info.getActivetyName();
                    contentId = SelectorActivetyList.get(0).getAid();
                }
                status_after_apply_tv.setText(SelectorActivetyName + "");
                updateAttendanceRevise.setAttendanceType(contentId);
            }
        }).setAlertDialogType("builder").setTitle("请选择考勤状态");
        finalstatusBuilder.show();

    }
    /**
     * Creates the four reply handlers. Each one's switch runs before super.dispatchMessage, so the
     * base AppHandler still receives every message afterwards.
     */
    private void initHandler() {
        // Reply handler for the attendance type list that the load handler requests.
        handlerGetAttendanceTypeList = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Finds the content id whose value text equals the loaded revision's
                    // attendance type. Entries with a non-empty subList are matched on their sub
                    // values only, the others on their own value, and a later match overwrites an
                    // earlier one. Example: entry A has sub value X with id 4 and entry B has no
                    // subs, value Y and id 7; a revision type of Y sets contentId to 7.
                    case 269484032:
                        Debug.e("handlerAttendanceTypeListBean", msg.obj+"");
                        AttendanceTypeListBean attendanceTypeListBean = JsonUtil.json2Bean(msg.obj.toString(), AttendanceTypeListBean.class);
                        List<AttendanceTypeListBean.ContentListBean> contentList = attendanceTypeListBean.getContentList();
                        if (contentList!=null) {
                            if (contentList.size()>0){
                                for (int i = 0; i < contentList.size(); i++) {
                                    // getAttendanceReviseInfo must already be set here and its
                                    // type text must be non-null, since equals is called on it.
                                    String ruleContent = getAttendanceReviseInfo.getAttendanceType();
                                    AttendanceTypeListBean.ContentListBean contentListBean = contentList.get(i);
                                    List<AttendanceTypeListBean.SubBean> subList = contentListBean.getSubList();
                                    if (subList!=null){
                                        if (subList.size()>0){
                                            for (int i1 = 0; i1 < subList.size(); i1++) {
                                                AttendanceTypeListBean.SubBean subBean = subList.get(i1);
                                                String value = subBean.getValue();
                                                if(ruleContent.equals(value)){
                                                    contentId=subBean.getContentId()+"";
                                                    updateAttendanceRevise.setAttendanceType(contentId+"");
                                                }
                                            }

                                        }else {
                                            String value = contentListBean.getValue();
                                            if(ruleContent.equals(value)){
                                                contentId=contentListBean.getContentId()+"";
                                                updateAttendanceRevise.setAttendanceType(contentId+"");
                                            }
                                        }
                                    }else {
                                        String value = contentListBean.getValue();
                                        if(ruleContent.equals(value)){
                                            contentId=contentListBean.getContentId()+"";
                                            updateAttendanceRevise.setAttendanceType(contentId+"");

                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 269484033:
                        ToastUitl.showShort(" "+msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        // Clearing the field runs the text watcher again with empty text, which
                        // the debounce handler skips, so no new check is sent. mHours is reset to
                        // match the cleared field.
                        time_after_apply_h_ev.setText("");
                        mHours = "0";
                        meAlertDialog2 = new CheckAlertDialog(mContext);
                        meAlertDialog2.builder2().setTitle("提示").setMessage("" + msg.obj.toString())
                                .setPositiveButton("重新修改", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show2();
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // On success the caller gets a result, an event with updataRevise set is posted on the
        // default EventBus for any subscribers, and the screen closes. On failure only a toast is
        // shown, and the inputs stay for another try.
        handlerConmint = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ToastUitl.showShort("更新考勤修订信息成功");
                        Intent mIntentPlayVideo = new Intent(mContext, ReviseDetailsActivity.class);
                        setResult(RESULT_OK,mIntentPlayVideo);
                        Intent mIn = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(12290, mIn);
                        Intent mInt = new Intent(mContext, RevisedManagerActivity.class);
                        setResult(RESULT_OK, mInt);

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

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Codes 4097 and 4098 both carry a message to show. Only 4097 also returns
                    // 12290 and closes the screen.
                    case 4097:
                        ToastUtils.show(mContext, msg.obj+"");
                        setResult(12290, getIntent());
                        finish();
                        break;
                    case 4098:
                        ToastUtils.show(mContext, msg.obj+"");
                        break;
                    case 269484032:
                        // The type list is requested with 1 for role 16 and 2 otherwise, before
                        // the record is parsed. Its handler reads getAttendanceReviseInfo, so it
                        // depends on that reply being handled after this branch assigns the field.
                        if (mUser.getRoleId()==16){
                            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCETYPELIST + "1", handlerGetAttendanceTypeList, ApiClientNew.setAuthTokenParams(), null, null);
                        }else {
                            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCETYPELIST + "2", handlerGetAttendanceTypeList, ApiClientNew.setAuthTokenParams(), null, null);
                        }
                        getAttendanceReviseInfo = JsonUtil.json2Bean(msg.obj.toString(), GetAttendanceReviseInfo.class);
                        Debug.e("getAttendanceReviseInfo", msg.obj.toString());

                        // The illness section is filled only when the attendance type id is 69 and
                        // the user has role 16 or the revision is for a student. In every other
                        // case sickInfo stays null and confirm skips all illness checks.
                        if (mUser.getRoleId()==16||getAttendanceReviseInfo.isIsStudent()){
                            if (getAttendanceReviseInfo.getAttendanceTypeId() == 69) {
                                stu_jibing_ll.setVisibility(View.VISIBLE);
                                sickInfo = getAttendanceReviseInfo.getSickInfo();
                                tv_jiuyi.setText(sickInfo.getHospitalize() == 1 ? "是" : "否");
                                ll_antibiotic.setVisibility(View.VISIBLE);

                                if (sickInfo.getIsUseAntibiotic() == 1) {
                                    tv_antibiotic.setText(sickInfo.getAntibioticIds());
                                } else {
                                    tv_antibiotic.setText("否");
                                }
                                tv_shijian.setText(TimeUtils.getYMDHmshasT(sickInfo.getSickTime()));
                                et_other_ill.setText(sickInfo.getIllnessNotes() == null ? "无" : sickInfo.getIllnessNotes());
                                et_ti_wen.setText(sickInfo.getTemp() + "");
                                dl_illtype.editText.setText(sickInfo.getIllnessType());
                                dl_illName.editText.setText(sickInfo.getIllnessName());
                                tv_sick_status_vlue.setText(sickInfo.getSymptomNames());
                                // The loaded symptom ids and names are kept as the fallback
                                // confirm sends when no new pick is made.
                                mSymption = sickInfo.getSymptomId() + "";
                                mSymptomNames = sickInfo.getSymptomNames() + "";
                                dl_illtype.id=sickInfo.getIllnessTypeId()+"";
                                dl_illName.id=sickInfo.getIllnessNameId()+"";
                                // Builds a selection of one symptom holding one illness from the
                                // saved illness and its parent type, marked selected. The grid
                                // then shows the saved illness checked, and the picker opens with
                                // it. symptomsPicked stays false, so confirm still sends the
                                // loaded symptom id rather than this entry's id.
                                List<GetIllnessSymptomNewBean.DataBean.ListBean> listData = new ArrayList<>();
                                //症状父级菜单
                                GetIllnessSymptomNewBean.DataBean.ListBean dataListData = new GetIllnessSymptomNewBean.DataBean.ListBean();
                                List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> simpleIllnessListData = new ArrayList<>();
                                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean simpleIllnessListBean = new GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean();
                                simpleIllnessListBean.setIllnessTitle(sickInfo.getIllnessName());
                                simpleIllnessListBean.setIllnessId(sickInfo.getIllnessNameId());
                                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean.ParentIllnessTypeBean parentIllnessType = new GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean.ParentIllnessTypeBean();
                                parentIllnessType.setIllnessId(sickInfo.getIllnessTypeId());
                                parentIllnessType.setIllnessTitle(sickInfo.getIllnessType());
                                simpleIllnessListBean.setParentIllnessType(parentIllnessType);
                                simpleIllnessListBean.setSelector(true);

                                simpleIllnessListData.add(simpleIllnessListBean);
                                dataListData.setSimpleIllnessList(simpleIllnessListData);
                                //症状二级菜单
                                listData.add(dataListData);
                                selectorList = listData;
                                adapterIllName.dataListIllName = simpleIllnessListData;
                                adapterIllName.notifyDataSetChanged();
                            } else {
                                stu_jibing_ll.setVisibility(View.GONE);
                            }
                        }else {
                            stu_jibing_ll.setVisibility(View.GONE);
                        }
                        String addTime = getAttendanceReviseInfo.getAddTime();
                        time_apply_tv.setText(addTime+"");
                        name_apply_tv.setText(getAttendanceReviseInfo.getTrueName()+"");
                        status_current_apply_tv.setText(getAttendanceReviseInfo.getCurrentAttendanceType()+"");
                        status_after_apply_tv.setText(getAttendanceReviseInfo.getAttendanceType()+"");
                        cause_apply_tv.setText(getAttendanceReviseInfo.getReviseReason()+"");
                        people_apply_tv.setText(getAttendanceReviseInfo.getAuditerName()+"");

                        updateAttendanceRevise.setAuditerName( getAttendanceReviseInfo.getAuditerName());
                        updateAttendanceRevise.setAuditerId(getAttendanceReviseInfo.getAuditerId() + "");
                        updateAttendanceRevise.setAttendanceId(ReviseId + "");
                        updateAttendanceRevise.setReviseId(ReviseId + "");

                        updateAttendanceRevise.setReviseType(getAttendanceReviseInfo.getReviseType() + "");

                        //天
                        mDays = String.valueOf(getAttendanceReviseInfo.getAbsenceCount());
                        //小时
                        mHours = String.valueOf(getAttendanceReviseInfo.getAbsenceHour());
                        // Setting the hours text fires the watcher, so loading a record also
                        // queues a working-day check for the loaded hours.
                        time_after_apply_d_tv.setText(mDays);
                        time_after_apply_h_ev.setText(mHours);
                        // The request's attendance date is taken as received from the record's add
                        // time.
                        updateAttendanceRevise.setAttendanceDate(addTime);
                        updateAttendanceRevise.setReviseReason(getAttendanceReviseInfo.getReviseReason() + "");

                        int auditStatus = getAttendanceReviseInfo.getAuditStatus();
                        // 审核状态0-待审核，1-正在审核，2-审核通过，3-审核拒绝
                        if (auditStatus==0) {
                            status_tv.setText("待审核");
                        }else if (auditStatus==1) {
                            status_tv.setText("审核中");
                        }else if (auditStatus==2) {
                            status_tv.setText("审核通过");
                        }else if (auditStatus==3) {
                            status_tv.setText("审核拒绝");
                        }
                        // Student revisions and role 16 get no auditor row and no hours input.
                        if (getAttendanceReviseInfo.isIsStudent()||mUser.getRoleId()==16){
                            audio_ll.setVisibility(View.GONE);
                            h_tv.setVisibility(View.GONE);
                            time_after_apply_h_ev.setVisibility(View.GONE);
                        }else {
                            audio_ll.setVisibility(View.VISIBLE);
                            h_tv.setVisibility(View.VISIBLE);
                            time_after_apply_h_ev.setVisibility(View.VISIBLE);
                        }

                        // Status codes above 1 hide the auditor row and the confirm button, so
                        // such a revision cannot be resubmitted from this screen.
                        if (getAttendanceReviseInfo.getAuditStatus()>1){
                            audio_ll.setVisibility(View.GONE);
                            tv_confirm.setVisibility(View.GONE);
                        }
                        // The affected users are grouped by class into absence and attendance
                        // lists using isAbsence. Each class then becomes one header with two
                        // bodies, absence added first and attendance second, which is the order
                        // getSubmitData reads. Every user map starts with checked set to true and
                        // iscanchecked set to false.
                        List<GetAttendanceReviseInfo.ChoosePeopleListBean> choosePeople = getAttendanceReviseInfo.getChoosePeople();
                        if (choosePeople != null&&choosePeople.size()>0) {
                            ll_attendance_student.setVisibility(View.VISIBLE);
                                List<GetAttendanceListBean.AttendanceClassListBean> listMe = new ArrayList<>();
                                if (choosePeople != null) {
                                    if (choosePeople.size() > 0) {
                                        for (int i = 0; i < choosePeople.size(); i++) {
                                            GetAttendanceReviseInfo.ChoosePeopleListBean choosePeopleListBean = choosePeople.get(i);
                                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> AttendanceList = new ArrayList<>();
                                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> AbsenceList = new ArrayList<>();
                                            GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = new GetAttendanceListBean.AttendanceClassListBean();
                                            attendanceClassListBean.setClassId(choosePeopleListBean.getClassId());
                                            attendanceClassListBean.setClassName(choosePeopleListBean.getClassName());

                                            List<GetAttendanceReviseInfo.ChoosePeopleListBean.UserListBean> userList = choosePeopleListBean.getUserList();
                                            if (userList != null) {
                                                if (userList.size() > 0) {
                                                    for (int j = 0; j < userList.size(); j++) {
                                                        GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean attendanceListBean = new GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean();
                                                        attendanceListBean.setClassId(choosePeopleListBean.getClassId());
                                                        attendanceListBean.setTrueName(userList.get(j).getTrueName() + "");
                                                        attendanceListBean.setUserId(userList.get(j).getUserId());
                                                        boolean absence = userList.get(j).isAbsence();
                                                        if (absence) {
                                                            //缺勤列表
                                                            AbsenceList.add(attendanceListBean);
                                                        } else {
                                                            //考勤列表
                                                            AttendanceList.add(attendanceListBean);
                                                        }
                                                    }

                                                }

                                            }
                                            attendanceClassListBean.setAttendanceList(AttendanceList);
                                            attendanceClassListBean.setAbsenceList(AbsenceList);
                                            listMe.add(attendanceClassListBean);
                                        }
                                        for (int i = 0; i < listMe.size(); i++) {
                                            GetAttendanceListBean.AttendanceClassListBean attendanceClassListBean = listMe.get(i);
                                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> attendanceList =
                                                    listMe.get(i).getAttendanceList();
                                            List<GetAttendanceListBean.AttendanceClassListBean.AttendanceListBean> absenceList = listMe.get(i).getAbsenceList();
                                            ReviseCheckDetailsHeader  classBean = new ReviseCheckDetailsHeader();
                                            classBean.setClassId(attendanceClassListBean.getClassId());
                                            classBean.setClassName(attendanceClassListBean.getClassName());
                                            classBean.setChecked(false);
                                            ReviseCheckDetailsBody AttendanceListBody = new ReviseCheckDetailsBody();
                                            ReviseCheckDetailsBody AbsenceListBody = new ReviseCheckDetailsBody();
                                            AttendanceListBody.setFlag("AttendanceList");
                                            AbsenceListBody.setFlag("AbsenceList");
                                            AttendanceListBody.setConetnt("");
                                            AbsenceListBody.setConetnt("");
                                            List<Map<String, String>> listMapa = new ArrayList<Map<String, String>>();
                                            if (attendanceList != null) {
                                                if (attendanceList.size() > 0) {
                                                    for (int i1 = 0; i1 < attendanceList.size(); i1++) {
                                                        Map<String, String> map = new HashMap<String, String>();
                                                        map.put("userName", attendanceList.get(i1).getTrueName() + "");
                                                        map.put("userId", attendanceList.get(i1).getUserId() + "");
                                                        map.put("IsAuditPassed", attendanceList.get(i1).isAuditPassed() + "");
                                                        map.put("IsAudit", "false");
                                                        map.put("checked", "true");
                                                        map.put("iscanchecked", "false");
                                                        map.put("flag", "AttendanceList");
                                                        listMapa.add(map);
                                                    }
                                                }
                                            }
                                            List<Map<String, String>> listMapb = new ArrayList<Map<String, String>>();
                                            if (absenceList != null) {
                                                if (absenceList.size() > 0) {
                                                    for (int i1 = 0; i1 < absenceList.size(); i1++) {
                                                        Map<String, String> map = new HashMap<String, String>();
                                                        map.put("userName", absenceList.get(i1).getTrueName() + "");
                                                        map.put("userId", absenceList.get(i1).getUserId() + "");
                                                        map.put("IsAuditPassed", absenceList.get(i1).isAuditPassed() + "");
                                                        map.put("IsAudit", "fale");
                                                        map.put("iscanchecked", "false");
                                                        map.put("checked", "true");
                                                        map.put("flag", "AbsenceList");
                                                        listMapb.add(map);
                                                    }
                                                }
                                            }
                                            AttendanceListBody.setList(listMapa);
                                            AbsenceListBody.setList(listMapb);
                                            classBean.addSubItem(AbsenceListBody);
                                            classBean.addSubItem(AttendanceListBody);
                                            mlistItem.add(classBean);
                                        }
                                        // Expands the first header found so its users are visible
                                        // without a tap.
                                        for (int j = 0; j < adapterCheck.getData().size(); j++) {
                                            if (adapterCheck.getData().get(j).getItemType() == 0) {
                                                adapterCheck.expand(j);
                                                break;
                                            }
                                        }
                                        Debug.e("考勤数量", "" + mlistItem.size());
                                        adapterCheck.notifyDataSetChanged();
                                        adapterCheck.expand(0);
                                    }
                                }
                        }else {
                            ll_attendance_student.setVisibility(View.GONE);
                        }
                        // Since every user starts checked, this initial list holds each class's
                        // full user list, for example 12|5,8 for users 5 and 8 of class 12.
                        List<String> listMe = getSubmitData(true);
                        updateAttendanceRevise.setChoosePeople(listMe);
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
    }


    private void initData() {
        // The reply goes to handler, which fills the screen and the shared request object and then
        // requests the type list.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEINFO + ReviseId, handler,
                ApiClientNew.setAuthTokenParams(), null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen auditor replaces the loaded one both on screen and in the request.
        if (requestCode == SELECT_USER && resultCode == RESULT_OK) {
            SpUserId = data.getStringExtra("userId");
            SpUserName = data.getStringExtra("userName");
            people_apply_tv.setText(SpUserName);
            updateAttendanceRevise.setAuditerId(SpUserId);
            updateAttendanceRevise.setAuditerName(SpUserName);
        }else if (requestCode == 273 && resultCode == RESULT_OK) {
            if (data != null) {

                selectorList = (List<GetIllnessSymptomNewBean.DataBean.ListBean>) data.getSerializableExtra("selector");
                // symptomsPicked is set even for an empty result, but confirm drops the loaded
                // symptom id only when the list is non-empty.
                symptomsPicked = true;
                String s = selectorList.toString();
                String selectorListText = "";
                Debug.e("selectorList", "" + s);
                // With at least one symptom, the illness grid is rebuilt from scratch. The summary
                // label gets every title followed by a comma, so fever and cough give fever,cough,
                // and addIll gathers their illnesses without duplicates.
                if (selectorList.size() > 0) {
                    selectorListName.clear();
                    for (int i = 0; i < selectorList.size(); i++) {
                        GetIllnessSymptomNewBean.DataBean.ListBean dataBean = selectorList.get(i);
                        selectorListText = selectorListText + dataBean.getIllnessTitle() + ",";
                        addIll(dataBean);
                    }
                    tv_sick_status_vlue.setText(selectorListText);
                    mSymptomNames = selectorListText;
                    dl_illName.clean();
                    dl_illName.refresh();
                    adapterIllName.dataListIllName = selectorListName;
                    adapterIllName.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Appends each illness of the given symptom whose id is not yet in selectorListName. Example:
     * a symptom with illnesses 10 and 11, then one with 11 and 12, leaves 10, 11, 12. Each check
     * scans the whole list, so the cost grows with the product of the two sizes.
     */
    private void addIll(GetIllnessSymptomNewBean.DataBean.ListBean dataBean) {
        final List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> simpleIllnessList = dataBean.getSimpleIllnessList();
        if (simpleIllnessList != null && simpleIllnessList.size() > 0) {
            for (int i = 0; i < simpleIllnessList.size(); i++) {
                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean simpleIllnessData = simpleIllnessList.get(i);
                Boolean isrepeat = false;
                for (int j = 0; j < selectorListName.size(); j++) {
                    GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean simpleIllnessDataSelector = selectorListName.get(j);
                    if (simpleIllnessDataSelector.getIllnessId() == simpleIllnessData.getIllnessId())
                        isrepeat = true;
                }
                if (!isrepeat)
                    selectorListName.add(simpleIllnessData);
            }
        }

    }

    //选择考勤状态的时间
    public void addTime() {

        // The flag passed to setRequest follows the same student-or-role-16 rule as clickView. It
        // reads getAttendanceReviseInfo, so it needs the loaded record.
        builder = new ReviseTimeSelectorDialog(mContext).builder();
        if (getAttendanceReviseInfo.isIsStudent()){
            builder.setRequest(true);
        }else {
            if (mUser.getRoleId()==16)
                builder.setRequest(true);
            else
            builder.setRequest(false);
        }
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ActivityInfo data = builder.getSaveData();
                mDaysName = data.getActivetyName();
                // Option aid 2 gives half a day (mDays 0.5) and aid 1 a whole day; both hide the
                // hours input. Any other option sets days to 0 and shows the hours input.
                if (data.getAid().equals("2")) {
                    mDays = "0.5";
                    time_after_apply_h_ev.setVisibility(View.GONE);
                    time_after_apply_d_tv.setVisibility(View.VISIBLE);
                    h_tv.setVisibility(View.GONE);
                    mHours = "0";

                } else if (data.getAid().equals("1")) {
                    time_after_apply_h_ev.setVisibility(View.GONE);
                    time_after_apply_d_tv.setVisibility(View.VISIBLE);
                    h_tv.setVisibility(View.GONE);
                    mDays = "1";
                    mHours = "0";
                } else {
                    mDays = "0";
                    time_after_apply_h_ev.setVisibility(View.VISIBLE);
                    h_tv.setVisibility(View.VISIBLE);
                }
                mHours = data.getDescription();
                // The label drops the day character 天 from the option name, so 1天 shows as 1.
                // Setting the hours text below also fires the working-day check.
                String mDaysName2=mDaysName.replace("天","");
                time_after_apply_d_tv.setText(mDaysName2);
                time_after_apply_h_ev.setText(mHours);

            }
        }).setTitle("选择修订考勤时间");
        builder.show();


    }
    //选择老师考勤状态
    public void addType() {
        // On confirm, the chosen teacher attendance type's name is shown and its aid becomes
        // contentId and the request's attendance type.
        builder2 = new KaoQinTypeSelectorDialog(mContext).builder();
        builder2.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo info = builder2.getSaveData();
                mLeaveTypeName = info.getActivetyName();
                mLeaveTypeId = info.getAid();
               status_after_apply_tv.setText(""+mLeaveTypeName);
                contentId = mLeaveTypeId;
                updateAttendanceRevise.setAttendanceType(contentId);
            }
        }).setTitle("请选择考勤状态");
        builder2.show();

    }

//     适配器
    class GridAdapterIllName extends BaseAdapter {

        /**
         * Illnesses shown as checkboxes. The load handler and the symptom picker result replace
         * the whole list, each time followed by notifyDataSetChanged.
         */
        public List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> dataListIllName;

        public GridAdapterIllName() {
            dataListIllName = new ArrayList<>();
        }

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
            // A recycled row reuses the holder stored in its tag. Only the checkbox is shown, and
            // its state comes from the item's selector flag.
            final ViewHolder2 viewHolder2;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
                viewHolder2 = new ViewHolder2(convertView);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            viewHolder2.radio.setVisibility(View.GONE);
            viewHolder2.check.setVisibility(View.VISIBLE);
            final GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean dataBean = dataListIllName.get(position);
            viewHolder2.check.setText(dataBean.getIllnessTitle());
            // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
            // state would fire the listener of the item that row showed before.
            viewHolder2.check.setOnCheckedChangeListener(null);
            viewHolder2.check.setChecked(dataBean.isSelector());
            viewHolder2.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking works as a single choice. The checked illness fills the name
                    // dropdown's id and text, its parent type fills the type dropdown, every other
                    // illness is unselected, and the grid redraws. Unchecking only clears this
                    // item's flag, and the dropdowns keep the last chosen illness.
                    if (isChecked) {
                        dataBean.setSelector(true);
                        dl_illName.id = dataBean.getIllnessId() + "";
                        dl_illName.editText.setText(dataBean.getIllnessTitle() + "");
                        if (selectorListName.size() > 0) {
                            for (int i = 0; i < selectorListName.size(); i++) {
                                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean simpleIllnessListBean = selectorListName.get(i);

                                if (dl_illName.id.equals(dataBean.getIllnessId() + "")) {
                                    dl_illtype.editText.setText(dataBean.getParentIllnessType().getIllnessTitle());
                                    dl_illtype.id = dataBean.getParentIllnessType().getIllnessId() + "";
                                }
                            }
                        }

                        for (int i = 0; i < dataListIllName.size(); i++) {
                            GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean simpleIllnessListBean = dataListIllName.get(i);
                            String id = simpleIllnessListBean.getIllnessId() + "";
                            if (!id.equals(dataBean.getIllnessId() + "")) {
                                simpleIllnessListBean.setSelector(false);
                            }
                        }
                        adapterIllName.notifyDataSetChanged();
                    } else {
                        dataBean.setSelector(false);
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * Row views found by ButterKnife in the inflated item layout. The holder is kept in the row's
     * tag so recycled rows skip the lookup.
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
}
