/*
 * Shows one leave request fetched by its id and lets the signed-in user either decide on it (pass
 * or reject, optionally forwarding it to a next auditor) or only choose the viewers who may see
 * it. onCreate injects the views, builds the message handler, reads the id from the intent and
 * then starts two requests: the request details and the current viewer set. The viewer reply is
 * turned into a MessageUsers message that the handler copies into the selection lists.
 * addAuditUser opens a picker that hands those lists back through onActivityResult. send then
 * posts the viewer choice through setAskForleaveCheckPersons and, when mApprove is false, the
 * audit decision through ApiClient.auditResult.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterLeave;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.MessageUsers;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.RemoveDataUtil;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps all selection state in fields shared by the network callbacks, the handler,
 * the pickers' results and send, and all of these run on the main thread through the handler and
 * activity callbacks.
 */
public class LeaderAudit extends BaseActivity {
    /**
     * Request code for the next-auditor picker; onActivityResult tells it apart from ADDRECEIVER
     * (1001), which is used for the viewer picker.
     */
    public static final int SELECT_USER = 2;
    /* 园长审核假条 */
    public Button send;
    /* 请假用户名字 */
    public TextView name;
    /* 请假时间 */
    public TextView time;
    /* 请假类型 */
    public TextView mLeaveType;
    /* 请假原因 */
    public TextView leavecause;
    /**
     * Shown when on_pass sets status to "2" and hidden when off_pass sets it to "3", so the
     * forward-to-next-auditor controls appear only for a pass.
     */
    public LinearLayout leave_type_two;
    /* 区域二切换布局, */
    public LinearLayout auditTypeTwo;
    /* 审核人 */
    public TextView audituser;
    /* 审核历史 */
    public ListView historylist;
    /* 选择审核人 */
    public TextView audit_user;
    /* 设置审核人TAG */
    public TextView audit_user_tv_tag;
    /* 通过 */
    public Button on_pass;
    /* 审核历史布局 */
    public LinearLayout auditHistory;
    /* 审核人租 */
    public LinearLayout auditTypeOne;
    /* 不通过 */
    public Button off_pass;
    /**
     * The yes/no choice of whether to forward to a next auditor; its change listener in init
     * rewrites the audit_user_tv_tag label, and addAuditUser reads that label to choose which
     * picker to open.
     */
    public RadioGroup nextaudit;
    public TextView back;
    /**
     * Made visible together with auditTypeTwo whenever either radio button is chosen.
     */
    public View line;
    /**
     * Hidden for any request the user is not about to decide; setAudituStatus shows it again for
     * statuses "2", "3" and "4".
     */
    public LinearLayout leave_type_one;
    /**
     * The decision panel; initData shows it only when the user is the assigned auditor or may set
     * viewers.
     */
    public LinearLayout ll_status_one;
    public LinearLayout leave_type_two_one_ll;
    /**
     * The status panel, shown whenever the decision panel is not in plain decide mode.
     */
    public LinearLayout ll_status_two;
    public TextView tv_audit_user;
    public TextView tv_audit_status;
    /*下一级审核人*/
    public TextView leave_audit_next_tv;
    /*审核人布局1*/
    public LinearLayout auditTypeOne1;
    /*审核人布局2*/
    public LinearLayout auditTypeOne2;
    /*审核状态*/
    public TextView auditstatus;
    /**
     * Divider that is hidden and re-shown together with leave_type_one.
     */
    public View view_leave_type_one;
    public View auditTypeOne_line;
    /*图片框*/
    public RelativeLayout rl_gridView_pic;
    public GridViewForScrollView gridView_pic;

    /**
     * Looked up in init by R.id.no (radio_right) and R.id.yes (radio_left); send refuses to submit
     * a decision until one of them is checked.
     */
    private RadioButton radio_right;
    private RadioButton radio_left;
    /**
     * 是否设置查看人
     */
    private boolean AllowSetCheckPersons;

    /**
     * Intent extra key written by start and read by initParams.
     */
    public static String ID = "id";
    /**
     * Set to true by the handler when the viewer query answers with Status 201, then passed to the
     * viewer picker as "isAllPeople".
     */
    private boolean isAllPeople = false;
    /**
     * These selection lists are replaced as whole objects, first by the handler from the viewer
     * query and later by the picker's result bundle, and are sent back to the picker on the next
     * addAuditUser.
     */
    private ArrayList<Integer> mYearIdList = new ArrayList<>();// 所选的年级
    private ArrayList<Integer> mUserIdList = new ArrayList<>();//
    private ArrayList<Integer> mClassIdList = new ArrayList<>();// 所选的班级
    private ArrayList<Integer> mDutyIdList = new ArrayList<>();// 所选的职务
    private ArrayList<Integer> mVirtualIdList = new ArrayList<>();// 所选的虚拟班级
    private ArrayList<Integer> mRoleIdList = new ArrayList<>();// 所选的角色

    /**
     * Person ids of the current viewer choice; after the viewer query it holds muserList, and
     * after the picker it holds the picker's ids plus mStudentIdListMain.
     */
    private ArrayList<Integer> mStudentIdList = new ArrayList<>();// 选择查看人返回的人员
    /**
     * Ids of "person" entries whose ItemType is 1 in the viewer query; onActivityResult appends
     * them to whatever the picker returns, so they stay in the count.
     */
    private ArrayList<Integer> mStudentIdListMain = new ArrayList<>();// ItemType为1的人员
    /**
     * Filled only from the picker's result bundle and posted unchanged by
     * setAskForleaveCheckPersons, as are consultGroupList and AllGroupNames.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();// 所选的人 的json
    // 所选的组
    private List<String> consultGroupList = new ArrayList<>();
    private ArrayList<String> AllGroupNames = new ArrayList<>();// 跟换接口的组Name
    /**
     * Request code for the viewer picker started in addAuditUser.
     */
    private static final int ADDRECEIVER = 1001;

    /**
     * mCountReceiverGroup is the summed size of the group lists, mCountReceiver the number of
     * distinct person ids, and mAppendPersonCountNum an extra count from the picker that is added
     * to the shown total.
     */
    private int mAppendPersonCountNum, mCountReceiver, mCountReceiverGroup;
    private AppHandler handler;
    private Context mContext;
    private ImageAdapterLeave mImageAdapter;
    /*假条的图片*/
    private ArrayList<String> imgUriList;

    private int leaveType = 4;
    /**
     * The next auditor chosen through SELECT_USER; while userId is empty, send refuses to forward
     * if audit_user is visible.
     */
    private String userId = "", userName = "";
    /**
     * Decision sent as the "status" parameter: "2" (the default) after on_pass, "3" after
     * off_pass.
     */
    private String status = "2";
    /**
     * One map per audit record with the keys AuditName, AuditTime and AuditStatus, read by
     * MyAdapter.
     */
    private List<Map<String, String>> mAuditHistorydata = new ArrayList<Map<String, String>>();
    /**
     * Replaced in initParams by the intent extra; both requests pass it through Integer.parseInt,
     * so it must be a numeric string or they throw NumberFormatException.
     */
    private String id = "-1";// 默认ID为－1
    /**
     * True when the screen is in viewer-only mode; send then posts only the viewer choice, and a
     * successful post closes the screen.
     */
    private boolean mApprove = false;

    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    private Map<Integer, String> consultPeoleMapMain = new HashMap<>();

    /**
     * The order matters: views must be injected before initView touches gridView_pic, the handler
     * must exist before getAskForleaveCheckPersons obtains a message from it, and initParams must
     * set id before initData sends both requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_audit_content);
        ButterKnife.inject(this);
        mContext = this;
        initHandler();
        initView();
        initParams();
        init();
        initData();
    }

    /**
     * Only two message codes are handled here, and every message, handled or not, is then passed
     * on to AppHandler's own dispatchMessage.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The code sent by getAskForleaveCheckPersons when the server answers with
                    // Status 201.
                    case 0x11001010:
                        isAllPeople = true;
                        break;
                    // The code sent together with a MessageUsers built from a Status 200 reply;
                    // its lists are ArrayList instances, so the casts below succeed.
                    case 0x11001000:
                        if (msg.obj instanceof MessageUsers) {
                            MessageUsers users = (MessageUsers) msg.obj;
                            mYearIdList = (ArrayList<Integer>) users.getYearIdList();
                            mClassIdList = (ArrayList<Integer>) users.getClassIdList();
                            mDutyIdList = (ArrayList<Integer>) users.getPostIdList();
                            mVirtualIdList = (ArrayList<Integer>) users.getVirtualIdList();
                            mUserIdList = (ArrayList<Integer>) users.getUserIdList();
                            mRoleIdList = (ArrayList<Integer>) users.getRoleIdList();
                            // Only the role list is checked for null; the other four must be
                            // non-null or size() throws. For example 2 years, 3 classes, 0 posts,
                            // 1 virtual class and 1 role give mCountReceiverGroup = 7.
                            if (mRoleIdList != null) {
                                mCountReceiverGroup = mYearIdList.size() + mClassIdList.size()
                                        + mDutyIdList.size() + mVirtualIdList.size() + mRoleIdList.size();
                            } else {
                                mRoleIdList = new ArrayList<>();
                                mCountReceiverGroup = mYearIdList.size() + mClassIdList.size() + mDutyIdList.size() + mVirtualIdList.size();
                            }
                            //人员数量
                            if (mUserIdList != null && mUserIdList.size() > 0) {
                                mStudentIdList = mUserIdList;
                                List<Integer> studentIdList = removeDuplicate(mStudentIdList);
                                mCountReceiver = studentIdList.size();
                            }

                            // The person list is then replaced by muserList, which the reply
                            // callback filled with every group member plus the person ids;
                            // mStudentIdListNum was set from its size before this message was
                            // sent.
                            mStudentIdList = muserList;
                            audit_user_tv_tag.setText("*选择查看人:     已选" + mStudentIdListNum + " 人");
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * An empty list and adapter are installed before any data arrives, so the grid always has an
     * adapter; initData fills the list and rebuilds the adapter later.
     */
    private void initView() {
        imgUriList = new ArrayList<>();
        updataImageAdapter();
    }

    /**
     * 更新图片适配器
     */
    private void updataImageAdapter() {
        // A new adapter is built over the current imgUriList on each call; the click handler reads
        // the same list, so it opens whatever the grid shows.
        mImageAdapter = new ImageAdapterLeave(mContext, imgUriList, mImageLoader, false, true);
        gridView_pic.setAdapter(mImageAdapter);
        gridView_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-size viewer over the whole picture list, starting at the tapped
                // position.
                Helper.SeeBigImg3(mContext, imgUriList, mImageLoader, position, null);
            }
        });

    }

    /**
     * getStringExtra returns null when the extra is absent, which later makes Integer.parseInt(id)
     * throw.
     */
    private    void initParams() {
        Intent id11 = getIntent();
        id = id11.getStringExtra(ID);
    }

    /**
     * Both radio buttons start unchecked, so a decision cannot be sent until the user picks yes or
     * no or presses off_pass, which checks "no".
     */
    private void init() {
        radio_right = (RadioButton) findViewById(R.id.no);
        radio_left = (RadioButton) findViewById(R.id.yes);
        radio_left.setChecked(false);
        radio_right.setChecked(false);
        nextaudit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both choices reveal the same controls and differ only in the label; a label
                // starting with "*选择查看人:" makes addAuditUser open the viewer picker, and "*选择审核人:"
                // makes it open the auditor picker.
                switch (checkedId) {
                    case R.id.no:
                        radio_left.setChecked(false);
                        radio_right.setChecked(true);
                        auditTypeTwo.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        audit_user_tv_tag.setText("*选择查看人:");
                        break;
                    case R.id.yes:
                        radio_left.setChecked(true);
                        radio_right.setChecked(false);
                        auditTypeTwo.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        audit_user_tv_tag.setText("*选择审核人:");
                        break;
                }
            }
        });
    }

    /**
     * Fills the screen from the details reply and decides the screen mode; the viewer query is
     * started right after this request rather than after its reply.
     */
    private void initData() {
        ApiClient.getLeaveContent(this, id, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Data is read and filtered before Status is checked, so a reply without Data
                // closes the screen with an error toast even when its Status is 403.
                JSONObject obj = response.optJSONObject("Data");
                StringUtils.filterJsonNull(obj);
                if (obj == null) {
                    Toast.makeText(LeaderAudit.this, "打开出错,请重试!", Toast.LENGTH_LONG).show();
                    LeaderAudit.this.finish();
                    return;
                }
                if (response.optInt("Status") == 200) {
                    //请假用户名字
                    name.setText(obj.optString("TrueName"));
                    //请假时间
                    time.setText(charMosaic(obj.optString("StartTime"), obj.optString("EndTime"), obj.optInt("Days"), obj.optInt("Hours"), obj.optInt("Minutes")));
                    //请假原因
                    leavecause.setText(obj.optString("AskforleaveReason"));
                    //审核人
                    audituser.setText(obj.optString("AuditName"));
                    //审核记录
                    JSONArray array = obj.optJSONArray("AuditRecords");
                    //请假类别
                    mLeaveType.setTag(obj.optString("AskforleaveType"));
                    mLeaveType.setText(obj.optString("AskforleaveName") + "");
                    //审核人
                    tv_audit_user.setText(obj.optString("AuditName"));
                    // This local userId is the signed-in user's id and shadows the field of the
                    // same name that holds the chosen next auditor.
                    String userId = mAppContext.getUser_2().getUserId() + "";

                    // 是否设置查看人
                    AllowSetCheckPersons = obj.optBoolean("AllowSetCheckPersons", false);


                    // A substring test, so a Status of "0" or "1" matches; with the user as
                    // AuditId this is plain decide mode: the decision panel is shown, the status
                    // panel hidden and mApprove false.
                    if ("01".contains(obj.optString("Status")) && userId.equals(obj.optString("AuditId"))) {
                        mApprove = false;
                        ll_status_one.setVisibility(View.VISIBLE);
                        ll_status_two.setVisibility(View.GONE);
                    } else {

                        // "0" was already caught above for the auditor, so this matches a passed
                        // ("2") request assigned to the user: viewer-only mode, which hides the
                        // auditor group and the forward row.
                        if (userId.equals(obj.optString("AuditId")) && "02".contains(obj.optString("Status"))) {
                            mApprove = true;
                            ll_status_one.setVisibility(View.VISIBLE);
                            auditTypeOne.setVisibility(View.GONE);
                            auditTypeOne_line.setVisibility(View.GONE);
                            leave_type_two_one_ll.setVisibility(View.GONE);
                            audit_user_tv_tag.setText("".equals(mStudentIdListNum) ? "*选择查看人:" : "*选择查看人:     已选" + mStudentIdListNum + " 人");

                        } else {
                            ll_status_one.setVisibility(View.GONE);

                        }

                        /*设置查看人，不用审核，也能设置查看人*/
                        if (AllowSetCheckPersons) {
                            mApprove = true;
                            ll_status_one.setVisibility(View.VISIBLE);
                            auditTypeOne.setVisibility(View.GONE);
                            auditTypeOne_line.setVisibility(View.GONE);
                            leave_type_two_one_ll.setVisibility(View.GONE);
                            audit_user_tv_tag.setText("".equals(mStudentIdListNum) ? "*选择查看人:" : "*选择查看人:     已选" + mStudentIdListNum + " 人");

                        }

                        // Every non-decide case hides the top row first; setAudituStatus then
                        // shows it again for statuses "2", "3" and "4".
                        leave_type_one.setVisibility(View.GONE);
                        view_leave_type_one.setVisibility(View.GONE);
                        ll_status_two.setVisibility(View.VISIBLE);
                        setAudituStatus(obj.optString("Status"), tv_audit_status);
                    }


                    // With no records the whole history block is hidden and no adapter is set on
                    // historylist.
                    if (array != null && array.length() > 0) {
                        setAuditorHistory(array);
                    } else {
                        auditHistory.setVisibility(View.GONE);
                    }

                    // 图片
                    JSONArray pics = obj.optJSONArray("Pics");
                    for (int i = 0; pics != null && i < pics.length(); i++) {
                        try {
                            String tempPicUri = String.valueOf(pics.get(i));
                            // 使用ImageLoader显示需要添加地址前缀
                            if (!tempPicUri.startsWith("http")) {
                                if (!tempPicUri.startsWith("/Upload")) {
                                    tempPicUri = ImageDownloader.Scheme.FILE.wrap(tempPicUri);
                                } else {
                                    tempPicUri = URLs.IMAGE_HTTP_PREFIX + tempPicUri;
                                }
                            }
                            imgUriList.add(tempPicUri);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    /*加载图片处理*/
                    if (imgUriList != null && imgUriList.size() != 0) {
                        rl_gridView_pic.setVisibility(View.VISIBLE);
                    } else {
                        rl_gridView_pic.setVisibility(View.GONE);
                    }
                    // The adapter is rebuilt after the list is filled so the grid shows the new
                    // pictures.
                    updataImageAdapter();
                    mImageAdapter.notifyDataSetChanged();
                } else if (response.optInt("Status") == 403) {
                    String contentStr = LeaderAudit.this.mContext.getResources().getString(R.string.accesstoken_fail);
                    ToastUtils.show(LeaderAudit.this.mContext, contentStr);
                    Intent intent2 = new Intent(LeaderAudit.this.mContext, Login.class);
                    intent2.putExtra("flag", 1001);
                    LeaderAudit.this.mContext.startActivity(intent2);
                    if (LeaderAudit.this.mContext instanceof Activity) {
                        ((Activity) LeaderAudit.this.mContext).finish();
                    }
                }
            }
        });
        // This is sent right after the details request, not after it returns, so the two responses
        // can arrive in either order. If the details arrive last, their setText calls on
        // audit_user_tv_tag keep the "已选 N 人" count already parsed.
        getAskForleaveCheckPersons();
    }

    /**
     * 查询假条查看人
     */
    public void getAskForleaveCheckPersons() {

        // The Message is obtained once when the response handler is created and is sent once from
        // onSuccess, with its what code telling the handler which case occurred.
        ApiClient.getAskForleaveCheckPersons(mAppContext, Integer.parseInt(id), handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("response", response.toString());
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    JSONArray jsonArray = response.optJSONArray("Data");

                    // These locals shadow the activity's lists of the same names; they only travel
                    // to the handler inside MessageUsers, and the handler copies them into the
                    // fields.
                    List<Integer> mYearIdList = new ArrayList<>();
                    List<Integer> mClassIdList = new ArrayList<>();
                    List<Integer> mPostIdList = new ArrayList<>();
                    List<Integer> mVirtualIdList = new ArrayList<>();
                    List<Integer> mRoleIdList = new ArrayList<>();
                    List<Integer> mPersonIdList = new ArrayList<>();

                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject jsonYear = jsonArray.optJSONObject(i);
                        String name = jsonYear.optString("Name");
                        JSONArray listArray = jsonYear.optJSONArray("list");

                        for (int j = 0; listArray != null && j < listArray.length(); j++) {
                            JSONObject listObj = listArray.optJSONObject(j);
                            // For each group type the group's Userid is recorded and every
                            // member's "Id" is merged into muserList without duplicates.
                            if ("year".equals(name)) {
                                mYearIdList.add(listObj.optInt("Userid"));

                                JSONArray array = listObj.optJSONArray("UserList");
                                muserList = addJSON(array, muserList);
                            } else if ("class".equals(name)) {
                                mClassIdList.add(listObj.optInt("Userid"));// 班级userid
                                JSONArray array = listObj.optJSONArray("UserList");
                                muserList = addJSON(array, muserList);
                            } else if ("post".equals(name)) {
                                mPostIdList.add(listObj.optInt("Userid"));
                                JSONArray array = listObj.optJSONArray("UserList");
                                muserList = addJSON(array, muserList);

                            } else if ("virtual".equals(name)) {
                                mVirtualIdList.add(listObj.optInt("Userid"));
                                JSONArray array = listObj.optJSONArray("UserList");
                                muserList = addJSON(array, muserList);

                            } else if ("role".equals(name)) {
                                mRoleIdList.add(listObj.optInt("Userid"));
                                JSONArray array = listObj.optJSONArray("UserList");
                                muserList = addJSON(array, muserList);
                            } else if ("person".equals(name)) {
                                mPersonIdList.add(listObj.optInt("Userid"));

                                consultPeoleMap.put(listObj.optInt("Userid"), listObj.optString("TrueName"));
                                if (listObj.optInt("ItemType") == 1) {
                                    consultPeoleMapMain.put(listObj.optInt("Userid"), listObj.optString("TrueName"));
                                    mStudentIdListMain.add(listObj.optInt("Userid"));
                                }
                            }

                        }

                    }

                    // Person ids are merged last, so the count covers distinct people across
                    // groups and persons: a year with members 5 and 6 plus persons 6 and 7 leaves
                    // muserList as [5, 6, 7], which gives "3".
                    if (mPersonIdList.size() > 0) {
                        for (int i = 0; i < mPersonIdList.size(); i++) {
                            int id = mPersonIdList.get(i);
                            if (!muserList.contains(id)) {
                                muserList.add(id);
                            }
                        }
                    }

                    // Set before the message is sent so the handler can show the count; when the
                    // details reply arrives later, initData reads the same value for the label.
                    mStudentIdListNum = "" + muserList.size();
                    MessageUsers users = new MessageUsers();
                    users.setYearIdList(mYearIdList);
                    users.setClassIdList(mClassIdList);
                    users.setPostIdList(mPostIdList);
                    users.setVirtualIdList(mVirtualIdList);
                    users.setRoleIdList(mRoleIdList);
                    users.setUserIdList(mPersonIdList);

                    message.obj = users;
                    message.what = 0x11001000;

                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 201) {
                    message.what = 0x11001010;
                    message.obj = response.optString("Messgae");
                } else {
                    message.what = 0x11001001;
                    message.obj = response.optString("Messgae");
                }
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Distinct ids of every viewer found by the viewer query, shared between the reply callback,
     * the handler and addJSON.
     */
    private ArrayList<Integer> muserList = new ArrayList<>();
    // 增加JSONArray 里面的
    public ArrayList<Integer> addJSON(JSONArray array, ArrayList<Integer> list) {

        // Mutates and returns the list it was given; a null array leaves it unchanged, and
        // contains keeps each "Id" at most once, at the cost of a linear scan per entry.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            int id = jsonObject.optInt("Id");
            if (!list.contains(id))
                list.add(id);
        }
        return list;
    }

    /**
     * Decimal count of muserList as text; it stays empty until a viewer query succeeds, which
     * initData uses to show the label without a count.
     */
    private String mStudentIdListNum = "";
        /**
         * Posts the picker's people strings, group list and group names for this request. In
         * viewer-only mode a Status 200 reply closes the screen; in decide mode this call runs
         * alongside auditResult, and the close comes from auditResult instead.
         */
        public void setAskForleaveCheckPersons() {

        Debug.e("mPeoplestrings", mPeoplestrings.toString());
        Debug.e("consultGroupList", consultGroupList.toString());
        Debug.e("consultGroupList", consultGroupList.toString());
        Debug.e("AllGroupNames", consultGroupList.toString());
        ApiClient.setAskForleaveCheckPersons(mAppContext, Integer.parseInt(id), mPeoplestrings, consultGroupList, AllGroupNames, handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            // All three failure forms send the same code to the handler, so the handler cannot
            // tell a text, array or object error reply apart.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            };

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            };

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            };

            // On Status 200 the message is still sent, with its what code left at 0 because no
            // branch set it.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {


                if (response.has("Status") && response.optInt("Status") == 200) {
                    ToastUitl.showShort("操作成功");
                    if (mApprove) {//只设置查看人时,成功后关闭页面
                        finish();
                    }
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Messgae");
                } else {
                    message.what = 0x11001100;
                    message.obj = response.optString("Messgae");
                }
                handler.sendMessage(message);
            }

        });

    }


    /**
     * Entry point for callers: packs the request id under ID so that initParams can read it.
     */
    public static void start(Context context ,String id){
        Intent i=new Intent(context,LeaderAudit.class);
        i.putExtra(ID,id);
       context.startActivity(i);
    }

    /**
     * 选择查看人
     */
    public void addAuditUser() {

        // When the label was switched to the auditor wording by choosing "yes", the auditor picker
        // opens instead and its result returns under SELECT_USER.
        if (!String.valueOf(audit_user_tv_tag.getText()).startsWith("*选择查看人:")) {
            AuditLeaderUserRecyclerViewActivity.forResultStart(this, SELECT_USER);
            return;
        }


        // Counters are reset before the picker opens because onActivityResult adds each returned
        // list's size to them.
        mCountReceiver = 0;
        mCountReceiverGroup = 0;
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);

        Intent intent = new Intent(mContext, ReceiverAddNewActivityNewOnleKindergarten.class);

        // The current selection goes out under the same keys that onActivityResult reads back from
        // the picker's result.
        intent.putIntegerArrayListExtra("classId", mClassIdList);
        intent.putIntegerArrayListExtra("yearId", mYearIdList);
        intent.putIntegerArrayListExtra("postId", mDutyIdList);
        intent.putIntegerArrayListExtra("virtualId", mVirtualIdList);
        intent.putIntegerArrayListExtra("studentId", mStudentIdList);
        intent.putIntegerArrayListExtra("RoleId", mRoleIdList);
        intent.putStringArrayListExtra("AllGroupNames", AllGroupNames);
        intent.putExtra("isAllPeople", isAllPeople);
        intent.putExtra("title", "请选择查看人员");
        intent.putExtra("mTitle", "查看人");
        intent.putExtra("isNeedClassAndYear", false);
        intent.putExtra("isDocumentView", 2);
        startActivityForResult(intent, ADDRECEIVER);
    }

    /**
     * In viewer-only mode only the viewer choice is posted. Otherwise a yes/no choice is required,
     * and the request id plus the decision fields are posted to auditResult.
     */
    public void send(View view) {
        if (mApprove) {

            setAskForleaveCheckPersons();
        } else {

            if (!radio_left.isChecked()&&!radio_right.isChecked()) {
                ToastUitl.showLong("请选择是否继续送审");

                return;
            }
            RequestParams p = new RequestParams();
            p.put("askForLeaveId", id);
            final String content;
            // Pass with "yes" forwards the request: status "0", nextaudit "1" and the chosen
            // auditor. In this branch the viewer choice is not posted.
            if ("2".equals(status)) {
                if (nextaudit.getCheckedRadioButtonId() == R.id.yes) {
                    //通过下一个
                    if (audit_user.getVisibility() == View.VISIBLE) {
                        if ("".equals(userId)) {
                            ToastUtils.show("审核人不能为空");
                            return;
                        }
                    }
                    p.put("status", "0");
                    p.put("nextaudit", "1");
                    // The auditor's id and name are joined with a fixed separator character into
                    // one parameter.
                    p.put("selectresultpro", userId + "ì" + userName);
                    content = "，你已送审给" + userName + "审核";
                } else {
                    // Pass with "no" and a rejection both post the viewers and then close the
                    // audit with nextaudit "0".
                    setAskForleaveCheckPersons();
                    //先设置查看人
                    p.put("status", status);
                    p.put("nextaudit", "0");
                    content = "，你已完成该审核";
                }
            } else {
                setAskForleaveCheckPersons();
                p.put("status", status);
                p.put("nextaudit", "0");
                content = "，你已完成该审核";
            }
            // The content text is handed back to the caller under "content" only when the reply
            // Status is "200".
            ApiClient.auditResult(this, p, new JsonHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    response.toString();
                    String status = response.optString("Status");
                    if (status != null && "200".equals(status)) {
                        Toast.makeText(LeaderAudit.this, "审核完成", Toast.LENGTH_SHORT).show();
                        // The launching intent is reused as the result intent, so the caller gets
                        // its own extras back plus "content".
                        Intent i = LeaderAudit.this.getIntent();
                        i.putExtra("content", content);
                        LeaderAudit.this.setResult(RESULT_OK, i);
                        LeaderAudit.this.finish();
                    } else
                        Toast.makeText(LeaderAudit.this, "审核失败,请重试", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Toast.makeText(LeaderAudit.this, "审核失败,请重试", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject errorResponse) {
                    Toast.makeText(LeaderAudit.this, "审核失败,请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }



    }

    /**
     * Swaps the highlight between the two buttons and records the decision in status. Pressing
     * off_pass checks "no", which fires the nextaudit listener and switches the label to the
     * viewer wording.
     */
    public void setPass(Button button) {
        switch (button.getId()) {
            case R.id.on_pass:
                on_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.cancel_leave));
                off_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.cancel_leave_2));
                on_pass.setTextColor(Color.parseColor("#ffffff"));
                off_pass.setTextColor(Color.parseColor("#666666"));
                status = "2";
                leave_type_two.setVisibility(View.VISIBLE);
                break;
            case R.id.off_pass:
                radio_right.setChecked(true);
                off_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.cancel_leave));
                on_pass.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.cancel_leave_2));
                on_pass.setTextColor(Color.parseColor("#666666"));
                off_pass.setTextColor(Color.parseColor("#ffffff"));
                status = "3";
                leave_type_two.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Two pickers report here. SELECT_USER stores the next auditor, and ADDRECEIVER replaces only
     * those selection lists whose keys are present in the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The next-auditor picker returns userId and userName.
        if (requestCode == SELECT_USER && resultCode == RESULT_OK) {
            userId = data.getStringExtra("userId");
            userName = data.getStringExtra("userName");
            audit_user.setText(userName);
        } else if (resultCode == RESULT_OK && requestCode == ADDRECEIVER) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.containsKey("mAppendPersonCountNum")) {
                mAppendPersonCountNum = bundle.getInt("mAppendPersonCountNum", 0);
            }

            // Each returned group list replaces the field and adds its size to
            // mCountReceiverGroup, which addAuditUser reset to 0.
            if (bundle.containsKey("RoleId")) {
                mRoleIdList = bundle.getIntegerArrayList("RoleId");
                if (mRoleIdList.size() > 0) {
                    mCountReceiverGroup += mRoleIdList.size();
                }
            }
            if (bundle.containsKey("classId")) {
                mClassIdList = bundle.getIntegerArrayList("classId");
                if (mClassIdList.size() > 0) {
                    mCountReceiverGroup += mClassIdList.size();
                }
            }
            if (bundle.containsKey("yearId")) {
                mYearIdList = bundle.getIntegerArrayList("yearId");
                if (mYearIdList.size() > 0) {
                    mCountReceiverGroup += mYearIdList.size();
                }
            }
            if (bundle.containsKey("postId")) {
                mDutyIdList = bundle.getIntegerArrayList("postId");
                if (mDutyIdList.size() > 0) {
                    mCountReceiverGroup += mDutyIdList.size();
                }
            }
            if (bundle.containsKey("virtualId")) {
                mVirtualIdList = bundle.getIntegerArrayList("virtualId");
                if (mVirtualIdList.size() > 0) {
                    mCountReceiverGroup += mVirtualIdList.size();
                }
            }
            // The ItemType 1 people from the viewer query are appended to the picker's ids, and
            // the distinct count becomes mCountReceiver; removeDuplicate dedupes mStudentIdList in
            // place.
            if (bundle.containsKey("studentId")) {
                mStudentIdList = bundle.getIntegerArrayList("studentId");
                mStudentIdList.addAll(mStudentIdListMain);
                if (mStudentIdList.size() > 0) {
                    List<Integer> studentIdList = removeDuplicate(mStudentIdList);
                    mCountReceiver = studentIdList.size();
                }
            }


            if (bundle.containsKey("AllGroupNames")) {
                AllGroupNames = bundle.getStringArrayList("AllGroupNames");

                Debug.e("接收到的AllGroupNamessize  ： ", AllGroupNames.size() + "  ");
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        Debug.e("接收到的AllGroupNames  ： ", AllGroupNames.get(i) + "  ");
                    }
                }
            }
            if (bundle.containsKey("mPeoplestrings")) {
                mPeoplestrings = bundle.getStringArrayList("mPeoplestrings");
            }
            if (bundle.containsKey("consultGroupList")) {
                consultGroupList = bundle.getStringArrayList("consultGroupList");
            }
            // The shown total is the size of mStudentIdNumList plus mAppendPersonCountNum; for
            // example 4 and 2 give "已选6 人". Without that key only the append count is shown.
            if (bundle.containsKey("mStudentIdNumList")) {
                mStudentIdNumList = bundle.getIntegerArrayList("mStudentIdNumList");

                if (mStudentIdNumList.size() > 0) {
                    int personCount = mStudentIdNumList.size();
                    personCount += mAppendPersonCountNum;
                    audit_user_tv_tag.setText("*选择查看人:    已选" + personCount + " 人");
                } else {
                    audit_user_tv_tag.setText("*选择查看人:     已选 " + mAppendPersonCountNum + "人");
                }
            } else {
                audit_user_tv_tag.setText("*选择查看人:    已选 " + mAppendPersonCountNum + "人");
            }

        }
    }

    /**
     * Dedupes through a HashSet and writes the result back into the same list, which is also
     * returned; the new order follows the set's iteration, so [3, 1, 3] becomes 1 and 3 in hash
     * order.
     */
    public static List removeDuplicate(List list) {

        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);

        return list;
    }

    /**
     * Filled only from the picker's result; its size is the base of the viewer count shown in
     * onActivityResult.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<Integer>();// 所选人员的userId

    public void onback(View view) {
        finish();
    }

    /**
     * 拼接请假时间段和时长
     *
     * @param bdate
     * @param edate
     * @param leavedays
     * @param leavehours
     * @param leaveminutes
     * @return
     */
    private Spanned charMosaic(String bdate, String edate, int leavedays, int leavehours, int leaveminutes) {
        // Builds an HTML string that Html.fromHtml turns into styled text: the date range in one
        // colour, then the duration. Spaces in the dates become &#160; so the HTML parser keeps
        // them; 1 day, 2 hours and 30 minutes end as "共1天2小时30分钟".
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#c5ad68'>");
        String strt = TimeUtils.parseJsonDate4(bdate).replace(" ", "&#160;") + "至"
                + TimeUtils.parseJsonDate4(edate).replace(" ", "&#160;");
        sb.append(strt);
        sb.append("</font>共");
        sb.append(leavedays);
        sb.append("天");
        sb.append(leavehours);
        sb.append("小时");
        sb.append(leaveminutes);
        sb.append("分钟");
        return Html.fromHtml(sb.toString());
    }


    /**
     * 处理审核历史list
     *
     * @param array
     */
    private void setAuditorHistory(JSONArray array) {
        // Appends one map per record to mAuditHistorydata and installs a fresh MyAdapter over it;
        // the dates are formatted the same way as the leave period.
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("AuditName", json.optString("AuditName"));//名字
            map.put("AuditTime", TimeUtils.parseJsonDate4(json.optString("AuditTime")));//时间
            map.put("AuditStatus", json.optString("AuditStatus"));//审核结果
            mAuditHistorydata.add(map);
        }
        historylist.setAdapter(new MyAdapter());
    }

    /**
     * 处理审核人信息布局
     *
     * @param auditStatus
     * @param auditstatus2
     */
    private void setAudituStatus(String auditStatus, TextView auditstatus2) {
        // Status "0" or "1" writes a pending label to the view passed in and gets a half-size icon
        // at the end. "2", "3" and "4" write to the auditstatus field instead and re-show the top
        // row. Any other value changes nothing.
        Drawable drawable = null;
        if ("0".equals(auditStatus)) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_starting);
            auditstatus2.setText("审核中");
            auditstatus2.setTextColor(Color.rgb(155, 180, 17));
        } else if ("1".equals(auditStatus)) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_starting);
            auditstatus2.setText("审核中");
            auditstatus2.setTextColor(Color.rgb(155, 180, 17));
        } else if ("2".equals(auditStatus)) {
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.leave_ok);
            auditstatus.setText("审核通过");
            leave_type_one.setVisibility(View.VISIBLE);
            view_leave_type_one.setVisibility(View.VISIBLE);
            auditstatus.setTextColor(Color.rgb(241, 105, 5));
            auditTypeOne1.setVisibility(View.VISIBLE);
            // Halving the minimum size scales the icon, so a 48x48 drawable is drawn at 24x24; the
            // reject icon below keeps its full size.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth() / 2, drawable1.getMinimumHeight() / 2);
            auditstatus.setCompoundDrawables(drawable1, null, null, null);
            auditTypeOne2.setVisibility(View.GONE);
        } else if ("3".equals(auditStatus)) {
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.file_audit_reject);
            auditstatus.setText("审核未通过");
            leave_type_one.setVisibility(View.VISIBLE);
            view_leave_type_one.setVisibility(View.VISIBLE);
            auditstatus.setTextColor(Color.rgb(241, 105, 5));
            auditTypeOne1.setVisibility(View.VISIBLE);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            auditstatus.setCompoundDrawables(drawable1, null, null, null);
            auditTypeOne2.setVisibility(View.GONE);
        } else if ("4".equals(auditStatus)) {
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.leave_started);
            auditstatus.setText("未审核");
            leave_type_one.setVisibility(View.VISIBLE);
            view_leave_type_one.setVisibility(View.VISIBLE);
            auditTypeOne1.setVisibility(View.VISIBLE);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth() / 2, drawable1.getMinimumHeight() / 2);
            auditstatus.setCompoundDrawables(drawable1, null, null, null);
            auditTypeOne2.setVisibility(View.GONE);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
            auditstatus2.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 审核历史
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAuditHistorydata.size();
        }

        @Override
        public Object getItem(int position) {
            return mAuditHistorydata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on each call and fills it from the map at position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(LeaderAudit.this, R.layout.audit_user_history_list_item, null);
            TextView auditname = (TextView) view.findViewById(R.id.auditname);//用户名
            TextView audittime = (TextView) view.findViewById(R.id.audittime);//时间
            TextView auditresult = (TextView) view.findViewById(R.id.auditresult);//审核结果
            Map<String, String> s = mAuditHistorydata.get(position);
            auditname.setText(s.get("AuditName"));
            audittime.setText(s.get("AuditTime"));
            Drawable drawable = null;
            // Matches the server's wording for a pass or a rejection and shows its own wording;
            // any other value leaves the result view as inflated, with no icon.
            if ("审批通过".equals(s.get("AuditStatus"))) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.leave_ok);
                auditresult.setText("审核通过");
                auditresult.setTextColor(Color.rgb(241, 105, 5));
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
            } else if ("审批不通过".equals(s.get("AuditStatus"))) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.file_audit_reject);
                auditresult.setText("审核不通过");
                auditresult.setTextColor(Color.rgb(241, 105, 5));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            if (drawable != null) {
                auditresult.setCompoundDrawables(drawable, null, null, null);
            }
            return view;
        }
    }

}
