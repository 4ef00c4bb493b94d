/*
 * Shows one leave request fetched by id, lets the user change its illness details, and lets the
 * user cancel the request. `start` puts the id, state, row index and calling fragment in static
 * fields, then launches the screen. `onCreate` injects the views and fires the leave-type and
 * record requests; the record callback fills the views and decides how the cancel control looks.
 * Symptoms come back from a picker into `onActivityResult`, which merges their illnesses into the
 * grid. Checking an illness sets the ids that `onToCommit` validates and posts, while
 * `cancelLeave` posts a cancellation and updates the list fragment's row.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetIllnessSymptomBean;
import com.solderio.home.bean.GetIllnessSymptomNewBean;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.StudentLeaveListFragment;
import com.solderio.home.fragment.TeacherLeaveListFragment;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.DropDownList;
import com.solderio.home.view.DropDownListNojian;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveStudentContentChange extends BaseActivity {
    /**
     * These statics are written by `start` just before launch and read by `initData` and
     * `cancelLeave`, so a later `start` overwrites them for any screen still open.
     */
    public static String ID = "";
    public static String STATE = "";
    public static int NUM;
    @InjectView(R.id.name)
    public TextView name;
    @InjectView(R.id.time)
    public TextView time;
    @InjectView(R.id.leave_type)
    public TextView mLeaveType;
    @InjectView(R.id.leavecause)
    public TextView leavecause;
    @InjectView(R.id.leave_type_one)
    public LinearLayout leave_type_one;//请假理由
    @InjectView(R.id.leave_type_two)
    public LinearLayout leave_type_two;
    @InjectView(R.id.tv_back)
    public TextView back;
    @InjectView(R.id.tv_jiuyi)
    public TextView tv_jiuyi;
    @InjectView(R.id.ll_antibiotic)
    public LinearLayout ll_antibiotic;
    @InjectView(R.id.tv_antibiotic)
    public TextView tv_antibiotic;
    @InjectView(R.id.tv_shijian)
    public TextView tv_shijian;
    @InjectView(R.id.et_ti_wen)
    public EditText et_ti_wen;
    @InjectView(R.id.et_other_ill)
    public EditText et_other;
    @InjectView(R.id.cancel_leave)
    public TextView cancel_leave;
    @InjectView(R.id.tv_sick_status_vlue)
    public TextView tv_sick_status_vlue;
    @InjectView(R.id.iv_sick_selector)
    public ImageView iv_sick_selector;
    @InjectView(R.id.dl_illName)
    public DropDownList dl_illName;
    @InjectView(R.id.ls_illName)
    public ListViewForScrollView ls_illName;
    @InjectView(R.id.List3)
    public GridViewForScrollView illSymptom;     //症状列表
    @InjectView(R.id.dl_illtype)
    public DropDownListNojian dl_illtype;
    @InjectView(R.id.ls_illType)
    public ListViewForScrollView ls_illType;
    @InjectView(R.id.view_illtype)
    public View view_illtype;
    @InjectView(R.id.view_illName)
    public View view_illName;
    @InjectView(R.id.tv_commit)
    public TextView tv_commit;
    @InjectView(R.id.leave_tianxie_tv)
    public TextView leave_tianxie_tv;//谁填写的
    @InjectView(R.id.gv_illName)
    public GridViewForScrollView gv_illName;
    /**
     * Illnesses from every group returned by the picker, with no id repeated. The list is never
     * cleared, so it grows across picks and backs the illness grid after a pick.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> selectorListName = new ArrayList<>();
    /**
     * Holds the symptom ids that are posted. It starts as the record's `SymptomId` and is replaced
     * when `onToCommit` builds a non-empty id string.
     */
    public String mSymption = "";//症状测试写的
    public String SymptomId = "";
    private GridAdapterIllName adapterIllName;
    /**
     * Starts at 4 and is overwritten by the record's `Status`. If the record has no `Status`, it
     * stays 4 and the cancel control takes the disabled look.
     */
    private int leaveType = 4;
    /**
     * Kept static so the fragment passed to `start` can still be reached in `cancelLeave`, once
     * the response comes back.
     */
    private static Fragment leaveList;
    private String AskforleaveType;
    private Context mContext;
    /**
     * Filled by `initType` with `ContentId` as the key and `Value` as the value.
     */
    private Map<String, String> leaveTypeData = new HashMap<>();
    private GridAdapter2 adapter2;
    /**
     * Set first to `ID` in `initData`, then to the record's `SickId` when the record is an illness
     * one, and posted as is by `onToCommit`.
     */
    private String SickId = "-1";//病例id
    /**
     * Symptom groups, each holding its illnesses. They are sent to the picker and walked in
     * `onToCommit` to build the symptom ids.
     */
    private List<GetIllnessSymptomNewBean.DataBean.ListBean> selectorList = new ArrayList<>();//选择的症状
    private int SendType = 0;
    private String SendName ;

    /**
     * Stores the arguments statically instead of passing them as intent extras, so the new screen
     * reads them from the class fields.
     */
    public static void start(Context context, Fragment leave_list, String state, String id, int num) {
        ID = id;
        NUM = num;
        STATE = state;
        leaveList = leave_list;
        Intent intent = new Intent(context, LeaveStudentContentChange.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before `ButterKnife.inject`, because injection looks the
        // views up in that layout. The three init calls come after it because they, and the
        // callbacks of the requests they start, use the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_content_changge);
        mContext = this;
        ButterKnife.inject(this);
        initType();
        initData();
        initView();
    }

    /**
     * Links each dropdown to its list and overlay view. The type dropdown's item callback does
     * nothing, so choosing a type from its list runs no code here.
     */
    private void initView() {
        dl_illtype.initView(ls_illType, view_illtype);
        dl_illtype.mItemClick = new DropDownListNojian.ItemClick() {
            @Override
            public void onClick(String id, String title) {
            }
        };
        dl_illName.initView(ls_illName, view_illName);
    }

    /**
     * Attaches the symptom grid adapter and loads the leave types into `leaveTypeData`. An entry
     * that cannot be read as a JSON object is logged and skipped, and the loop goes on.
     */
    private void initType() {
        adapter2 = new GridAdapter2();
        illSymptom.setAdapter(adapter2);
        ApiClient.getLeaveType(this, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray json = response.optJSONArray("Data");
                if ("200".equals(response.optString("Status"))) {
                    for (int i = 0; i < json.length(); ++i) {
                        try {
                            JSONObject object = (JSONObject) json.get(i);
                            leaveTypeData.put(object.optString("ContentId"), object.optString("Value"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the record for `ID` and fills the screen once it arrives. Until then, the views
     * keep their layout values.
     */
    private void initData() {
        SickId = ID;
        adapterIllName = new GridAdapterIllName();
        gv_illName.setAdapter(adapterIllName);
        ApiClient.getLeaveContent(this, ID, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A missing `Status` reads as 0, which matches neither the 200 branch nor the 403
                // branch, so nothing changes.
                int status = response.optInt("Status", 0);
                if (status == 200) {
                    JSONObject object = response.optJSONObject("Data");
                    StringUtils.filterJsonNull(object);
                    if (object == null) {
                        ToastUitl.showShort("数据出错");
                        return;
                    }
                    if (object != null && object.has("Status")) {
                        leaveType = object.optInt("Status");
                    } else {
                        ToastUitl.showShort("类型出错");
                    }
                    //时间判定
                    Date now = new Date();
                    Date start = TimeUtils.parseDate(object.optString("StartTime"), "yyyy-MM-dd HH:mm:ss");
                    // For role 16, cancel is offered only while the leave has not started and
                    // `leaveType` is not 4. If `now` equals `start` exactly, none of the three
                    // branches matches and the control keeps its layout state.
                    if (mUser.getRoleId() == 16) {
                        if (leaveType != 4
                                && now.getTime() < start.getTime()) {
                            cancel_leave.setVisibility(View.VISIBLE);
                            cancel_leave.setBackgroundResource(R.drawable.cancel_leave);
                            cancel_leave.setText("取消");
                            cancel_leave.setTextColor(Color.rgb(255, 255, 255));
                        } else if (leaveType != 4
                                && now.getTime() > start.getTime()) {
                            cancel_leave.setVisibility(View.GONE);
                        } else if (leaveType == 4) {
                            cancel_leave.setVisibility(View.VISIBLE);
                            cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
                            cancel_leave.setText("已取消");
                            cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
                            cancel_leave.setEnabled(false);
                        }
                    } else {
                        if (leaveType == 4) {
                            cancel_leave.setVisibility(View.VISIBLE);
                            cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
                            cancel_leave.setText("已取消");
                            cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
                            cancel_leave.setEnabled(false);
                        } else {
                            cancel_leave.setVisibility(View.GONE);
                        }
                    }
                    name.setText(object.optString("TrueName"));
                    // The period line comes from `charMosaic`, using the record's start, end, day
                    // count and `DateType`.
                    time.setText(charMosaic(object.optString("StartTime"), object.optString("EndTime"), object.optString("Days"), object.optString("DateType")));
                    AskforleaveType = object.optString("AskforleaveType");
                    SendType = object.optInt("SendType");
                    SendName = object.optString("SendName");
                    leave_tianxie_tv.setText(""+SendName);
                    mLeaveType.setText(object.optString("AskforleaveName"));
                    // Records whose `AskforleaveType` is "69" show the illness section and hide
                    // the reason section. Every other record shows only the reason text.
                    if ("69".equals(object.optString("AskforleaveType"))) {//病例
                        leave_type_two.setVisibility(View.VISIBLE);
                        tv_jiuyi.setText("1".equals(object.optString("Hospitalize")) ? "是" : "否");
                        ll_antibiotic.setVisibility(View.VISIBLE);
                        if (object.optInt("IsUseAntibiotic") == 1) {
                            tv_antibiotic.setText(object.optString("AntibioticIds"));
                        } else {
                            tv_antibiotic.setText("否");
                        }
                        tv_shijian.setText(TimeUtils.parseJsonDate4(object.optString("SickTime")));
                        dl_illtype.editText.setText(object.optString("IllnessType"));
                        dl_illName.editText.setText(object.optString("IllnessName"));
                        tv_sick_status_vlue.setText(object.optString("Symptom"));
                        et_other.setText(object.optString("IllnessNotes", "无"));
                        leave_type_one.setVisibility(View.GONE);
                        // This second `setText` on `et_other` replaces the notes set just above,
                        // so the field ends up holding `AskforleaveReason`.
                        et_other.setText(object.optString("AskforleaveReason"));
                        et_ti_wen.setText(object.optString("Temp"));
                        SickId = "" + object.optString("SickId");
                        // `mSymption` and `SymptomId` both start from the record's `SymptomId`.
                        // `onToCommit` then keeps it unless new ids are built.
                        mSymption = "" + object.optString("SymptomId");
                        dl_illtype.id = "" + object.optString("IllnessTypeId");
                        dl_illName.id = "" + object.optString("IllnessNameId");
                        SymptomId = "" + object.optString("SymptomId");

                        // Builds one group holding only the record's illness, marked selected, so
                        // the grid shows it checked and `selectorList` is not empty. The group
                        // itself gets no id, which is the case `onToCommit` skips.
                        List<GetIllnessSymptomNewBean.DataBean.ListBean> suyuan = new ArrayList<>();
                        GetIllnessSymptomNewBean.DataBean.ListBean bean = new GetIllnessSymptomNewBean.DataBean.ListBean();
                        ArrayList<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> ills = new ArrayList<>();
                        GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean suyuan2 = new GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean();
                        suyuan2.setIllnessTitle(object.optString("IllnessName"));
                        suyuan2.setIllnessId(Integer.parseInt(object.optString("IllnessNameId")));
                        suyuan2.setSelector(true);
                        ills.add(suyuan2);
                        bean.setSimpleIllnessList(ills);
                        suyuan.add(bean);

                        selectorList = suyuan;
                        adapterIllName.dataListIllName = ills;
                        adapterIllName.notifyDataSetChanged();

                    } else {//请假理由
                        leave_type_two.setVisibility(View.GONE);
                        leavecause.setText(object.optString("AskforleaveReason"));
                    }
                }else if (status == 403){
                    String rerr = mContext.getResources().getString(R.string.accesstoken_fail);
                    ToastUtils.show(mContext, rerr);
                    Intent clearToken = new Intent(mContext, Login.class);
                    clearToken.putExtra("flag", 1001);
                    mContext.startActivity(clearToken);
                    if (mContext instanceof Activity) {
                        ((Activity) (mContext)).finish();
                    }
                }
            }

            // Both failure handlers only call the superclass, so a failed load leaves the screen
            // with its layout values.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * Hands the picker the current `SymptomId` and `selectorList`. `onActivityResult` reads the
     * reply without checking the request code.
     */
    public void onToSelector(View v) {
        Intent intent = new Intent(this, LeaveStudentSelectedIlLnessNew.class);
        intent.putExtra("SymptomId", SymptomId);
        intent.putExtra("selector", (Serializable) selectorList);
        startActivityForResult(intent, 0x111);
    }

    /**
     * Builds the symptom ids, then checks symptoms, illness name and illness type in that order.
     * The first empty one shows a toast and stops before any request. Otherwise the record's ids,
     * the temperature and the notes are posted.
     */
    public void onToCommit(View v) {
        RequestParams params = new RequestParams();
        // Each id is appended, followed by the separator, to a fresh string, and the last separator
        // is then cut; a non-empty result replaces mSymption. For example, ids 3 and 7 give 3 and 7
        // joined by one separator, with none trailing.
        String ids = "";
        for (int j = 0; j < selectorList.size(); j++) {
            int id = selectorList.get(j).getIllnessId();
            // The bean put in on load has no id; the record's own ids, if any, stay in mSymption.
            if (id == 0 && !TextUtils.isEmpty(mSymption)) continue;
            ids = ids + id + "ì";
        }
        if (ids.length() > 0) mSymption = ids.substring(0, ids.length() - 1);
        if (TextUtils.isEmpty(mSymption)) {
            ToastUtils.show("请选择疾病症状");
            return;
        }
        if (TextUtils.isEmpty(dl_illName.id)) {
            ToastUtils.show("请选择疾病名称");
            return;
        }
        if (TextUtils.isEmpty(dl_illtype.id)) {
            ToastUtils.show("请选择疾病分类");
            return;
        }
        params.add("SickId", SickId);//病例id
        params.add("IllnessTypeId", dl_illtype.id);//分类id
        params.add("IllnessNameId", dl_illName.id);//疾病
        params.add("SymptomId", mSymption);//症状
        params.add("Temp", et_ti_wen.getText() + "");//体温
        params.add("IllnessNotes", et_other.getText() + "");//疾病备注
        // Blocks further taps while the update is in flight. Every success and failure path sets
        // it clickable again.
        tv_commit.setClickable(false);
        ApiClient.updataStuCommitLeave(this, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                Debug.e("UpdateStuAskForLeave", object.toString());
                // `Status` is read as a string with "0" as the default. Codes other than 200, 400
                // and 402 only re-enable the button.
                String status = object.optString("Status", "0");
                // On 200, a `MyEvent` flagged as finished is posted so subscribers can refresh,
                // the list screen opens, and this screen closes.
                if ("200".equals(status)) {
                    MyEvent myEvent = new MyEvent();
                    myEvent.setLeaveFinish(true);
                    EventBus.getDefault().post(myEvent);
                    LeaveStudentList.start(LeaveStudentContentChange.this);
                    finish();
                } else if ("400".equals(status)) {
                    tv_commit.setClickable(true);
                    String msg = object.optString("Message");
                    msg = TextUtils.isEmpty(msg) ? "更新请假信息失败,请重试" : msg;
                    Toast.makeText(LeaveStudentContentChange.this, msg, Toast.LENGTH_SHORT).show();
                } else if ("402".equals(status)) {
                    tv_commit.setClickable(true);
                    String msg = "更新请假记录成功！但是向老师和园医推送出错！";
                    Toast.makeText(LeaveStudentContentChange.this, msg, Toast.LENGTH_SHORT).show();
                }
                // Runs after every status, including 200, so the button is clickable again even as
                // the screen finishes.
                tv_commit.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                tv_commit.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                tv_commit.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker must put a serializable list of symptom groups under "selector". The cast
            // is unchecked.
            List<GetIllnessSymptomNewBean.DataBean.ListBean> suyuan = (List<GetIllnessSymptomNewBean.DataBean.ListBean>) data.getSerializableExtra("selector");
            String suyuanString = suyuan.toString();
            Debug.e("selectorList", "" + suyuanString);

            // The list is replaced even when it comes back empty. In that case `onToCommit` builds
            // no ids and keeps the earlier `mSymption`.
            selectorList = suyuan;
            if (suyuan.size() > 0) {
                String se = "";
                // `SymptomId` is cleared here and not refilled, so a later picker launch receives
                // an empty `SymptomId`.
                SymptomId = "";
                for (int i = 0; i < suyuan.size(); i++) {
                    GetIllnessSymptomNewBean.DataBean.ListBean item = suyuan.get(i);
                    // Each title is followed by a comma, so titles A and B display as "A,B,".
                    se = se + item.getIllnessTitle() + ",";
                    addIll(item);
                }
                Debug.e("接收选择症状为", se);
                tv_sick_status_vlue.setText(se);
                // The name dropdown is cleared, and the grid switches to the merged
                // `selectorListName`. Illnesses from earlier picks therefore stay listed.
                dl_illName.clean();
                dl_illName.refresh();
                adapterIllName.dataListIllName = selectorListName;
                adapterIllName.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends each illness of the group whose id is not yet in `selectorListName`. For example, if
     * the list holds ids 5 and 8 and the group has 8 and 9, only 9 is added. A null or empty group
     * changes nothing.
     */
    private void addIll(GetIllnessSymptomNewBean.DataBean.ListBean item) {
        List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> ill = item.getSimpleIllnessList();
        if (ill != null && ill.size() > 0) {
            for (int i1 = 0; i1 < ill.size(); i1++) {
                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean ill_item = ill.get(i1);
                boolean isYes = false;
                for (int j1 = 0; j1 < selectorListName.size(); j1++) {
                    GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean ill_item2 = selectorListName.get(j1);
                    if (ill_item2.getIllnessId() == ill_item.getIllnessId()) {
                        isYes = true;
                    }
                }
                if (!isYes) {
                    selectorListName.add(ill_item);
                }
            }
        }
    }

    /**
     * Adds `map2` unless a map with an equal "IllnessId" value is already present. It changes the
     * list passed in and returns that same list.
     */
    private List<Map<String, String>> addMap(List<Map<String, String>> selectorListName, Map<String, String> map2) {
        if (selectorListName.size() > 0) {
            boolean isYes = false;
            for (int j = 0; j < selectorListName.size(); j++) {
                Map<String, String> item2 = selectorListName.get(j);
                if (item2.get("IllnessId").equals(map2.get("IllnessId"))) {
                    isYes = true;
                }
            }
            if (!isYes) {
                selectorListName.add(map2);
            }
        } else {
            selectorListName.add(map2);
        }
        return selectorListName;
    }

    public void onback(View v) {
        this.finish();
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside it. The
     * negative button only closes it; the positive one runs `cancelLeave`.
     */
    public void onCancel(View v) {
        new AlertDialog.Builder(this).setMessage("要取消请假吗？").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelLeave();
            }
        }).create().show();
    }

    /**
     * Builds the period text from `dateType`, where an empty value counts as 0 and unknown values
     * add no dates. The day count is always appended at the end. For example, type 1 with days
     * "0.5" gives the start date, the morning label, then the total with 0.5.
     */
    private String charMosaic(String stime, String time, String days, String dateType) {
        StringBuffer sb = new StringBuffer();
        switch (dateType.isEmpty() ? 0 : Integer.parseInt(dateType)) {
            case 1:
                sb.append(TimeUtils.parseJsonDate2(stime)).append(" 上午 ");
                break;
            case 2:
                sb.append(TimeUtils.parseJsonDate2(stime)).append(" 下午 ");
                break;
            case 3:
                sb.append(TimeUtils.parseJsonDate2(stime));
                // The dates are compared after formatting. Different days produce a range split
                // over a line break; the same day produces one date with the all-day label.
                if (!TimeUtils.parseJsonDate2(stime).equals(TimeUtils.parseJsonDate2(time))) {
                    sb.append("至\n");
                    sb.append(TimeUtils.parseJsonDate2(time));
                } else {
                    sb.append(" 全天 ");
                }
                break;
            case 4:
                sb.append(TimeUtils.parseJsonDate2(stime))
                        .append(" 全天")
                        .append("至\n")
                        .append(TimeUtils.parseJsonDate2(time))
                        .append(" 上午 ");
                break;
            case 5:
                sb.append(TimeUtils.parseJsonDate2(stime))
                        .append(" 下午")
                        .append("至\n")
                        .append(TimeUtils.parseJsonDate2(time))
                        .append(" 全天 ");
                break;
            case 6:
                sb.append(TimeUtils.parseJsonDate2(stime))
                        .append(" 下午")
                        .append("至\n")
                        .append(TimeUtils.parseJsonDate2(time))
                        .append(" 上午 ");
                break;
            // Case 0 uses the `parseJsonDate4` format for both ends, unlike the other cases.
            case 0:
                sb.append(TimeUtils.parseJsonDate4(stime)).append(" 至\n").append(TimeUtils.parseJsonDate4(time));
                break;
            default:
                break;
        }
        sb.append("共" + days + "天");
        return sb.toString();
    }

    /**
     * A grid of illness checkboxes that acts as a single choice: checking one sets the illness id,
     * fills the type from that illness's parent, and unchecks the rest.
     */
    class GridAdapterIllName extends BaseAdapter {
        /**
         * `initData` and `onActivityResult` replace this list wholesale and then call
         * `notifyDataSetChanged`.
         */
        public List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> dataListIllName = new ArrayList<>();

        public GridAdapterIllName() {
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
        public View getView(int position, View convertView, ViewGroup arg2) {
            ViewHolder2 holder2;
            // A recycled row keeps its holder in the tag, so the view is inflated only for new
            // rows.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
                holder2 = new ViewHolder2(convertView);
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            holder2.radio.setVisibility(View.GONE);
            holder2.check.setVisibility(View.VISIBLE);
            final GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean dataBean = dataListIllName.get(position);
            holder2.check.setText(dataBean.getIllnessTitle());
            holder2.check.setChecked(dataBean.isSelector());
            holder2.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Parent types are looked up only in `selectorListName`. For the illness
                    // loaded in `initData`, that list is still empty, so the type keeps the id
                    // taken from the record.
                    if (isChecked) {
                        dataBean.setSelector(true);
                        dl_illName.id = dataBean.getIllnessId() + "";
                        if (selectorListName.size() > 0) {
                            for (int i = 0; i < selectorListName.size(); i++) {
                                GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean item = selectorListName.get(i);
                                if (dl_illName.id.equals("" + item.getIllnessId())) {
                                    dl_illtype.editText.setText(item.getParentIllnessType().getIllnessTitle());
                                    dl_illtype.id = item.getParentIllnessType().getIllnessId() + "";//强制加上类型的选择
                                }
                            }
                        }
                        // Ids are compared as strings. Checking id 9 while 5 and 8 are listed
                        // clears the flags of 5 and 8, and the refresh redraws them unchecked.
                        for (int i1 = 0; i1 < dataListIllName.size(); i1++) {
                            GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean item2 = dataListIllName.get(i1);
                            if (!(item2.getIllnessId() + "").equals(dataBean.getIllnessId() + "")) {
                                item2.setSelector(false);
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
     * A symptom checkbox grid over `dataList3`. Checking an item sets its flag and shows its title
     * in a toast, and unchecking clears the flag. Rows use `LeaveStudent`'s holder, not this
     * class's.
     */
    class GridAdapter2 extends BaseAdapter {
        public List<GetIllnessSymptomBean.DataBean> dataList3 = new ArrayList<GetIllnessSymptomBean.DataBean>();

        public GridAdapter2() {
        }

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
        public View getView(int position, View convertView, ViewGroup arg2) {
            LeaveStudent.ViewHolder2 holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
                holder = new LeaveStudent.ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LeaveStudent.ViewHolder2) convertView.getTag();
            }
            holder.radio.setVisibility(View.GONE);
            holder.check.setVisibility(View.VISIBLE);
            final GetIllnessSymptomBean.DataBean dataBean = dataList3.get(position);
            holder.check.setText(dataBean.getIllnessTitle());
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
     * The class is static so rows hold no reference to the activity. The constructor fills both
     * fields from the row view.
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
     * Posts the cancellation for `ID` and `STATE`. On 200 it confirms with a dialog, gives the
     * control the same disabled look that `initData` uses, and tells the calling fragment, if it
     * is one of the two list types, to update row `NUM`. Only `onSuccess` is overridden, so a
     * failed request shows nothing.
     */
    private void cancelLeave() {
        ApiClient.postCancelLeave(mContext, ID, STATE, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                if (json.optInt("Status") == 200) {
                    new AlertDialog.Builder(mContext).setPositiveButton("确定", null).setTitle("提示").setMessage("请假申请已取消！").show();
                    cancel_leave.setBackgroundResource(R.drawable.cancel_leave_2);
                    cancel_leave.setText("已取消");
                    cancel_leave.setTextColor(Color.parseColor("#cdcdcd"));
                    cancel_leave.setEnabled(false);
                    if (leaveList != null && leaveList instanceof StudentLeaveListFragment) {
                        ((StudentLeaveListFragment) leaveList).updateStatus(NUM);
                    } else if (leaveList != null && leaveList instanceof TeacherLeaveListFragment) {
                        ((TeacherLeaveListFragment) leaveList).updateStatus(NUM);
                    }
                } else {
                    // The server's `Message` is shown as its string form.
                    new AlertDialog.Builder(mContext).setTitle("提示").setPositiveButton("确定", null).setMessage("" + json.opt("Message")).show();
                }
            }
        });
    }
}
