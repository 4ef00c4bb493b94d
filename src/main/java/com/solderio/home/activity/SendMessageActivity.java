/*
 * Composes and sends a message: the screen collects a title, a body, an optional SMS-urgent flag
 * and recipient id lists, then hands the assembled Messagez to ApiClient.AddMessage. A Messagez
 * passed in the launching intent seeds the text and lists; otherwise every list starts empty.
 * Recipient lists travel out to a picker activity in addReceiver and come back in
 * onActivityResult, which replaces whichever lists were returned and recomputes the "selected N"
 * label. Send results arrive on the static handler, which re-enables the send view, closes the
 * progress dialog, and either finishes with a result intent or shows an error toast. Back and the
 * cancel view open a dialog; the positive, negative and cancel hooks save a draft, leave without
 * saving, or just close it.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.MessageChangeEvent;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.RemoveDataUtil;
import com.solderio.home.tools.SerializableMap;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageActivity extends BaseActivity {

    /**
     * Request code for every recipient picker launched from addReceiver; onActivityResult only
     * acts on results that carry it.
     */
    private static final int ADDRECEIVER = 1001;
    public static final int BENJIGOU_OK = 1002;
    public static final int XIAJIGOU_OK = 1003;
    public static final int XIAYOUERYUAN_OK = 1004;
    /**
     * Static, so it is shared by all instances: start() sets it and onDestroy clears it. When
     * true, a successful send also opens MessageActivity at index 1.
     */
    private static boolean flag;
    public TextView cancel;
    public TextView mSendView;
    public LinearLayout mSendMsgLL;
    public CheckBox mButtonSosSms;
    public TextView mSenderView;
    public TextView mReceiverView;
    public EditText mTitleView;
    public EditText mContentView;
    public Button save;

    private ArrayList<String> AllGroupNames = new ArrayList<String>();



    /** 虚拟组id列表 */
    private ArrayList<Integer> mVirtualIdList;
    /** 学生id列表 */
    private ArrayList<Integer> mStudentIdList;
    /** 班级id列表 */
    private ArrayList<Integer> mClassIdList;
    /** 老师班级id列表 */
    private ArrayList<Integer> mTeacherClassIdList;
    /** 老师年级id列表 */
    private ArrayList<Integer> mTeacherYearIdList;
    /** 角色id列表 */
    private ArrayList<Integer> mRoleIdList;
    /** 职务id列表 */
    private ArrayList<Integer> mDutyIdList;
    /** 年级id列表 */
    private ArrayList<Integer> mYearIdList;

    /**
     * Message being composed; init always leaves it non-null, and encodeMessageAndSend refills it
     * before each send.
     */
    private Messagez mMessage;
    private boolean urgent;
    /**
     * Taken from a loaded message and read by the handler to choose the result intent after a
     * successful send; it is separate from encodeMessageAndSend's parameter of the same name.
     */
    private boolean isDraft;

    private String mContent;
    private String mTitle;
    private String mSender;
    private String mReceiver;

    /**
     * One static handler; initHandler replaces it on every onCreate, and ApiClient.AddMessage is
     * given whichever one is current.
     */
    private static Handler handler;
    private Context mContext;

    private DialogFragment mCancleDialog;
    private DialogFragment progressDialog;
    private String jinjiString;
    private int jinjiString2;
    /**
     * Extra recipient count handed to the picker and read back from it; init resets it to 0, and
     * it is added into numTrue.
     */
    private int mAppendPersonCountNum = 0;
    /** 接受前台的学生人数 */
    private String mStudentIdListNum = "";

    /**
     * Tallies rebuilt on each pick: addReceiver zeroes both, and onActivityResult adds the sizes
     * of the returned person list and of the group lists respectively.
     */
    private int mCountReceiver;
    private int mCountReceiverGroup;
    /**是否能发短信*/
    private boolean canSendMsg = false;
    /**接受选人的个数*/
    private ArrayList<Integer> mStudentIdNumList =new ArrayList<>();
    /**接受选人的数量 */
    private  int mStudentNum = 0;

    /**筛选之后  教育顾问 或 园长*/
    private ArrayList<Integer> KindId =new ArrayList<>();
    /**
     * The Kind* and Org* lists are only filled from picker results and copied into the message as
     * they are; they also count as recipients in the empty-recipient check.
     */
    private ArrayList<String> KindRoleIds =new ArrayList<>();
    private ArrayList<String> KindUserIds =new ArrayList<>();

    private ArrayList<String> OrgRoleIds =new ArrayList<>();
    private ArrayList<String> OrgDutyIds =new ArrayList<>();
    private ArrayList<String> OrgVirtualIdIds =new ArrayList<>();
    private ArrayList<String> OrgUserIds =new ArrayList<>();
    /**
     * Map returned by the organisation picker, passed back to it on the next addReceiver so the
     * picker can restore its state.
     */
    private HashMap<Integer,String> OrgMap =new HashMap<>();
    /**选择的本级园数量*/
    private int numTrue =0;
    /**总机构＋分机机构数量*/
    private int orgNum =0;
    /**总机构＋分机机构数量总园长数量*/
    private int kindNum=0;

    /**
     * Clears the static start flag, so a later launch that skips start() does not reopen
     * MessageActivity after sending.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        flag = false;
    }

    /**
     * Stores isStartOtherActivity in the static flag before the launch; the flag is read only when
     * a send succeeds.
     */
    public static void start(Context context, boolean isStartOtherActivity) {
        Intent intent = new Intent(context, SendMessageActivity.class);
        flag = isStartOtherActivity;
        context.startActivity(intent);
    }

    /**
     * Order matters here. mContext must be set before initHandler builds AppHandler with it. The
     * layout must exist before ButterKnife.inject. inject must run before decodeIntent, because
     * init writes to the bound views. jinji starts last and updates the SMS checkbox when its
     * reply arrives.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendmessage);
        mContext = this;
        initHandler();
        ButterKnife.inject(this);
        decodeIntent();
        jinji();
    }

    /**
     * A "message" extra holding a serialized Messagez seeds the form; without it, init builds a
     * fresh message.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("message")) {
            mMessage = (Messagez) intent.getSerializableExtra("message");
        } else {
            mMessage = null;
        }
        init(mMessage);
    }

    private void initHandler() {
        // Every result first re-enables the send view and closes the progress dialog, then
        // branches on msg.what. Codes not matched below reach only AppHandler's own dispatch.
        handler = new AppHandler(mContext) {
            @Override public void dispatchMessage(Message msg) {
                mSendView.setClickable(true);
                dismissDialog(progressDialog);
                // The intent is built for every message but is only handed to setResult in the two
                // success cases.
                Intent intent = new Intent(mContext, MessageActivity.class);
                switch (msg.what) {
                    // Send success: a draft result carries isDraft and the draft's id, otherwise
                    // index 1. Posting MessageChangeEvent lets subscribers refresh before this
                    // screen finishes.
                    case 269484032:
                        ToastUtils.show(mContext, "发送成功");
                        if (isDraft) {
                            intent.putExtra("isDraft", isDraft);
                            intent.putExtra("id", mMessage.getMsgId());
                            setResult(RESULT_OK, intent);
                        } else {
                            intent.putExtra("index", 1);
                            setResult(RESULT_OK, intent);
                        }

                        if (flag) {
                            MessageActivity.start(mContext, 1);
                        }
                        MessageChangeEvent event = new MessageChangeEvent(true);
                        EventBus.getDefault().post(event);
                        finish();
                        break;
                    // Draft-save success returns index 2 to the caller and closes the screen.
                    case 269553920:
                        ToastUtils.show(mContext, "保存草稿成功");
                        intent.putExtra("index", 2);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    // Send failure: msg.obj carries the text to show, with a default toast when it
                    // is blank. The activity stays open so the user can retry.
                    case 537919489:
                        String subMsg = (String) msg.obj;
                        ToastUtils.show(mContext,
                                StringUtils.isBlank(subMsg) ? "发送失败" : subMsg);
                        if (!mSendView.isClickable()) {
                            mSendView.setClickable(true);
                        }
                        break;
                    // Draft-save failure only toasts, leaving the form as it was.
                    case 269553921:
                        String msg2 = (String) msg.obj;
                        ToastUtils.show(mContext,
                                StringUtils.isBlank(msg2) ? "保存草稿失败" : msg2);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * With a null message, init creates a fresh Messagez, empty lists and the sender from the
     * logged-in user. Otherwise the lists are the message's own, so later picks build on them. In
     * both cases the SMS row is shown only when the stored "isallowsendmsgt" preference is true.
     */
    private void init(Messagez message) {

        if (message == null) {
            mSender = mUser.getTrueName();
            mMessage = new Messagez();
            urgent = false;
            isDraft = false;
            /** 接受选人的年级id */
            mYearIdList = new ArrayList<>();
            /** 选择之后的班级id列表 */
            mClassIdList = new ArrayList<>();
            mDutyIdList = new ArrayList<>();
            mVirtualIdList = new ArrayList<>();
            /** 接受选人的id列表 */
            mStudentIdList = new ArrayList<>();
            mTeacherClassIdList = new ArrayList<>();
            mTeacherYearIdList = new ArrayList<>();
            mRoleIdList = new ArrayList<>();
            AllGroupNames = new ArrayList<>();//全体分组
            mAppendPersonCountNum = 0;
        } else {
            mSender = message.getSender();
            urgent = message.isUrgent();
            isDraft = message.isDraft();
            if (urgent) {
                // This runs before the listener below is attached, so it does not pass through
                // that listener; urgent was already set from the message.
                mButtonSosSms.setChecked(true);
            }
            mTitleView.setText(message.getTitle());
            mContentView.setText(message.getMessageName());
            mYearIdList = (ArrayList<Integer>) message.getYearIdList();
            mClassIdList = (ArrayList<Integer>) message.getClassIdList();
            mStudentIdList = (ArrayList<Integer>) message.getUserIdList();
            mDutyIdList = (ArrayList<Integer>) message.getDutyIdList();
            mVirtualIdList = (ArrayList<Integer>) message.getVirtualIdList();
            mTeacherYearIdList = (ArrayList<Integer>) message.getTeacherYearId();
            mTeacherClassIdList = (ArrayList<Integer>) message.getTeacherClassId();
            mRoleIdList = (ArrayList<Integer>) message.getRoleId();
            AllGroupNames = (ArrayList<String>) message.getAllGroupNames();//全体分组

            mAppendPersonCountNum = 0;
        }
        mSenderView.setText(StringUtils.isBlank(mSender) ? "" : mSender);
        // Defaults to false, so the SMS row stays hidden until that preference has been written as
        // true.
        canSendMsg = PreferencesUtils.getBoolean(mContext, "isallowsendmsgt", false);
        if (canSendMsg) {
            mSendMsgLL.setVisibility(View.VISIBLE);
            // Keeps urgent in step with the checkbox; sendMessage uses urgent to apply the
            // 180-unit limit.
            mButtonSosSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        urgent = true;
                    } else {
                        urgent = false;
                    }
                }
            });
        } else {
            mSendMsgLL.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the cancel view; opens the same custom dialog as the back key.
     */
    public void cancel(View view) {
        mCancleDialog =
                DialogFragmentManager.showDialog(this, DialogFragmentManager.customDialogTag,
                        "   ");
    }

    /**
     * Positive-choice hook: reads the three inputs, requires a title and a body, then saves as a
     * draft. Draft saving skips the recipient check in encodeMessageAndSend, so a draft may have
     * no recipients.
     */
    @Override public void doPositiveClick() {
        mReceiver = mReceiverView.getText().toString();
        mTitle = mTitleView.getText().toString();
        mContent = mContentView.getText().toString();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "主题不能为空");
            return;
        }
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        dismissDialog(mCancleDialog);
        encodeMessageAndSend(true);
    }

    /**
     * Negative-choice hook: leaves without saving and returns index 1 to the caller.
     */
    @Override public void doNegativeClick() {
        dismissDialog(mCancleDialog);
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("index", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void doCancelClick() {
        dismissDialog(mCancleDialog);
    }

    /**
     * Copies every recipient list and both text fields into mMessage, then sends. The parameter
     * shadows the isDraft field, so a draft save and a real send differ only by this argument.
     */
    private void encodeMessageAndSend(boolean isDraft) {
        if (mMessage == null) {
            mMessage = new Messagez();
        }
        mMessage.setYearIdList(mYearIdList);
        mMessage.setUserIdList(mStudentIdList);
        mMessage.setClassIdList(mClassIdList);
        mMessage.setDutyIdList(mDutyIdList);
        mMessage.setVirtualIdList(mVirtualIdList);
        mMessage.setTeacherClassId(mTeacherClassIdList);
        mMessage.setTeacherYearId(mTeacherYearIdList);
        mMessage.setRoleId(mRoleIdList);
        mMessage.setAllGroupNames(AllGroupNames);
        /**正文*/
        mMessage.setMessageName(mContent);
        /**lebel*/
        mMessage.setTitle(mTitle);
        /**是否发送短信*/
        mMessage.setUrgent(urgent);
        /**是否草稿*/
        mMessage.setDraft(isDraft);

        mMessage.setKindId(KindId);
        mMessage.setKindRoleIds(KindRoleIds);
        mMessage.setKindUserIds(KindUserIds);

        mMessage.setOrgDutyIds(OrgDutyIds);
        mMessage.setOrgRoleIds(OrgRoleIds);
        mMessage.setOrgUserIds(OrgUserIds);
        mMessage.setOrgVirtualIdIds(OrgVirtualIdIds);
        // A real send needs at least one entry in some list. The check calls size() on every list,
        // so none may be null by this point. Drafts skip it.
        if ((!isDraft)
                && ((mMessage.getYearIdList().size() == 0 && mMessage.getUserIdList().size() == 0
                && mMessage.getDutyIdList().size() == 0 && mMessage.getVirtualIdList().size() == 0
                && mMessage.getClassIdList().size() == 0 && mMessage.getTeacherClassId().size() == 0
                && mMessage.getTeacherYearId().size() == 0 && mMessage.getRoleId().size() == 0 && mMessage.getAllGroupNames().size()==0)&&
                ((mMessage.getKindId().size() == 0 && mMessage.getKindUserIds().size() == 0 && mMessage.getKindRoleIds().size() == 0) &&
                        (mMessage.getOrgUserIds().size() == 0&&mMessage.getOrgRoleIds().size() == 0&&mMessage.getOrgVirtualIdIds().size() == 0&&mMessage.getOrgDutyIds().size() == 0)))) {
            ToastUtils.show(mContext, "收件人不能为空");
            return;
        }
        // The send view stays unclickable until the handler re-enables it on any result, which
        // keeps a second request from starting in the meantime.
        mSendView.setClickable(false);
        progressDialog =
                DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                        R.string.post);
        // The outcome comes back asynchronously through handler, not as a return value.
        ApiClient.AddMessage(mAppContext, mMessage, handler);
    }

    /**
     * Asks the server whether SMS sending is allowed: a Status of 200 shows the urgent checkbox,
     * and any other number hides it. This controls the checkbox only; the surrounding row follows
     * the preference read in init.
     */
    private void jinji() {
        HttpClientUtil client = new HttpClientUtil(this);
        RequestParams params = new RequestParams();
        params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
        client.get(URLs.ISALLOW_SEND_MEG_HTTP, params, new JsonHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers,
                                            JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.i("response", response + "");
                try {
                    jinjiString = response.getString("Status");
                    // Status arrives as a string and is parsed to an int before the comparison.
                    jinjiString2 = Integer.parseInt(jinjiString);
                    if (jinjiString2 != 200) {
                        mButtonSosSms.setVisibility(View.GONE);
                    } else {
                        mButtonSosSms.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("jinjiString", jinjiString + "");
            }
        });
    }

    public double getLength(String Msg) {
        double len = 0;
        for (int i = 0; i < Msg.length(); i++) {

            // Steps one UTF-16 unit at a time, so a character outside the Basic Multilingual Plane
            // counts as two halves.
            String tmp = Msg.substring(i, i + 1);
            if (tmp.matches("[\u4e00-\u9fa5]")) {
                len++;
            } else {
                len += 0.5;
            }
        }
        return Math.ceil(len);
    }

    /**
     * Bound to tv_complete. The length limits are checked before the blank checks: more than 180
     * units fails only when urgent is set, and more than 3000 always fails. Example: 200 CJK
     * characters pass with urgent off and fail with it on.
     */
    public void sendMessage(View view) {
        mReceiver = mReceiverView.getText().toString();
        mTitle = mTitleView.getText().toString();
        mContent = mContentView.getText().toString();
        double msglength = getLength(mContent);
        if (msglength > 180.0) {
            if (urgent) {
                ToastUtils.show(mContext, "内容不能超过180字，请修改");
                return;
            }
        }
        if (msglength > 3000.0) {
            ToastUtils.show(mContext, "内容不能超过3000字，请修改");
            return;
        }
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "主题不能为空");
            return;
        }
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        encodeMessageAndSend(false);
    }

    /**
     * Users with sub-organisations or sub-kindergartens get ReceiverJiGouActivity, which also
     * receives the Org* and Kind* lists and their counts. Other users get
     * ReceiverAddNewActivityNew, or ReceiverFirstMechanismActivity when the org type is 2.
     */
    public void addReceiver() {
        mCountReceiver = 0;
        mCountReceiverGroup = 0;
        // mStudentIdNumList holds ids returned by the previous pick. Merging them in and removing
        // duplicates keeps them selected when the picker reopens.
        mStudentIdList.addAll(mStudentIdNumList);
        mStudentIdList=RemoveDataUtil.removeDuplicate(mStudentIdList);
        /**
         * 集团机构
         */
        if (mUser.getSubOrgCount() > 0 || mUser.getSubKindCount() > 0) {
            Intent intent = new Intent(mContext, ReceiverJiGouActivity.class);
            Bundle b=new Bundle();
            b.putIntegerArrayList("classId", mClassIdList);
            b.putIntegerArrayList("yearId", mYearIdList);
            b.putIntegerArrayList("postId", mDutyIdList);
            b.putIntegerArrayList("virtualId", mVirtualIdList);
            b.putIntegerArrayList("studentId", mStudentIdList);
            b.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
            b.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
            b.putStringArrayList("AllGroupNames", AllGroupNames);
            b.putIntegerArrayList("RoleId", mRoleIdList);
            b.putInt("mAppendPersonCountNum", mAppendPersonCountNum);

            b.putStringArrayList("OrgRoleIds", OrgRoleIds);
            b.putStringArrayList("OrgDutyIds", OrgDutyIds);
            b.putStringArrayList("OrgVirtualIdIds", OrgVirtualIdIds);
            b.putStringArrayList("OrgUserIds", OrgUserIds);

            // OrgMap is passed through SerializableMap and back out; the bundle stores the HashMap
            // itself.
            SerializableMap map =new SerializableMap();
            map.setMap(OrgMap);
            b.putSerializable("OrgMap", map.getMap());

            b.putInt("OrgUserIdsNum",orgNum);
            /**
             * 筛选条件 总机构＋分机机构数量总园长数量
             */
            b.putStringArrayList("KindUserIds", KindUserIds);
            b.putStringArrayList("KindRoleIds", KindRoleIds);
            b.putIntegerArrayList("KindId", KindId);
            b.putInt("numXiaYouErYuan", kindNum);


            intent.putExtras(b);
            startActivityForResult(intent, ADDRECEIVER);
        } else {
            // This path sends only the basic id lists and the append count as extras; the Org* and
            // Kind* lists are not passed.
            Intent intent = new Intent(mContext, ReceiverAddNewActivityNew.class);//选人功能的界面

            intent.putIntegerArrayListExtra("classId", mClassIdList);
            intent.putIntegerArrayListExtra("yearId", mYearIdList);
            intent.putIntegerArrayListExtra("postId", mDutyIdList);
            intent.putIntegerArrayListExtra("virtualId", mVirtualIdList);
            intent.putIntegerArrayListExtra("studentId", mStudentIdList);
            intent.putIntegerArrayListExtra("TeacherClassId", mTeacherClassIdList);
            intent.putIntegerArrayListExtra("TeacherYearId", mTeacherYearIdList);
            intent.putStringArrayListExtra("AllGroupNames", AllGroupNames);//全体分组
            intent.putExtra("mAppendPersonCountNum", mAppendPersonCountNum);//代理
            intent.putIntegerArrayListExtra("RoleId",mRoleIdList);//班主任、园长，老师

            if (mUser.getOrgType()== 2){
                // Both pickers use request code ADDRECEIVER, so a single branch in
                // onActivityResult handles either result.
                intent.setClass(mContext, ReceiverFirstMechanismActivity.class);
                startActivityForResult(intent, ADDRECEIVER);

            }else {
                startActivityForResult(intent, ADDRECEIVER);
            }
        }
    }

    /**
     * Acts only on ADDRECEIVER with a non-null data intent. On RESULT_OK, each list or count is
     * replaced only when its key is present, so anything the picker omits keeps its earlier value.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (ADDRECEIVER == requestCode && data != null) {
            Bundle extras = data.getExtras();
            if (RESULT_OK == resultCode) {
                /**接收前台传回来选人的数量0*/
                if(extras.containsKey("mStudentNum")){
                    mStudentNum = extras.getInt("mStudentNum",0);
                }
                /**接收前台代理传回来的人数量*/
                if(extras.containsKey("mAppendPersonCountNum")){
                    mAppendPersonCountNum = extras.getInt("mAppendPersonCountNum",0);
                }
                /**接收前台传回来选人的id的数量0*/
                if(extras.containsKey("mStudentIdNumList")){
                    mStudentIdNumList = extras.getIntegerArrayList("mStudentIdNumList");
                    if (mStudentIdNumList.size() > 0) {
                        // Example: 3 returned ids, mStudentNum 2 and an append count of 1 give
                        // numTrue 6.
                        numTrue =  mStudentIdNumList.size()+mStudentNum+mAppendPersonCountNum;
                        mReceiverView.setText("已选" + (numTrue) + "  人");
                        }else {
                        numTrue = mStudentNum+mAppendPersonCountNum;
                        mReceiverView.setText("已选" + (numTrue) + "人");
                    }
                }else {
                    // Without the id-list key, numTrue keeps its earlier value; numName only feeds
                    // this label, which the final line below overwrites.
                    int numName = mStudentNum+mAppendPersonCountNum;
                    mReceiverView.setText("已选" + (numName) + "人");
                }

                /**接收前台传回来角色的id的数量0*/
                if(extras.containsKey("RoleId")){
                    mRoleIdList = extras.getIntegerArrayList("RoleId");
                    if (mRoleIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mRoleIdList.size();
                    }
                }
                /**接收前台传回来老师分组的id的数量*/
                if(extras.containsKey("TeacherClassId")){
                    mTeacherClassIdList = extras.getIntegerArrayList("TeacherClassId");
                    if (mTeacherClassIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mTeacherClassIdList.size();
                    }
                }
                /**接收前台传回来学校年级的id的数量*/
                if(extras.containsKey("TeacherYearId")){
                    mTeacherYearIdList = extras.getIntegerArrayList("TeacherYearId");
                    if (mTeacherYearIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mTeacherYearIdList.size();
                    }
                }
                /**接收前台传回来按班级分组的id的数量*/
                if(extras.containsKey("classId")){
                    mClassIdList = extras.getIntegerArrayList("classId");
                    if (mClassIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mClassIdList.size();
                    }
                }
                /**接收前台传回来按年级分组的id的数量*/
                if(extras.containsKey("yearId")){
                    mYearIdList = extras.getIntegerArrayList("yearId");
                    if (mYearIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mYearIdList.size();
                    }
                }
                /**接收前台传回来按部门分组的id的数量*/
                if(extras.containsKey("postId")){
                    mDutyIdList = extras.getIntegerArrayList("postId");
                    if (mDutyIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mDutyIdList.size();
                    }
                }
                /**接收前台传回来虚拟组的id的数量*/
                if(extras.containsKey("virtualId")){
                    mVirtualIdList = extras.getIntegerArrayList("virtualId");
                    if (mVirtualIdList.size() > 0) {
                        mCountReceiverGroup = mCountReceiverGroup + mVirtualIdList.size();
                    }
                }
                /**接受前台传回来按人员分组的id的数量*/
                if(extras.containsKey("studentId")){
                    mStudentIdList = extras.getIntegerArrayList("studentId");
                    if (mStudentIdList.size() > 0) {
                        mCountReceiver = mCountReceiver + mStudentIdList.size();
                    }
                }
                /**接受全体分组的group的数量*/
                if(extras.containsKey("AllGroupNames")){
                    AllGroupNames = extras.getStringArrayList("AllGroupNames");
                    Debug.e("接收到的AllGroupNamessize  ： ",AllGroupNames.size()+"  ");

                    if (AllGroupNames != null && AllGroupNames.size()>0){
                        for (int i=0; i<AllGroupNames.size(); i++){
                            Debug.e("接收到的AllGroupNames  ： ",AllGroupNames.get(i)+"  ");
                        }
                    }
                }
                /**接受选人的角色*/
                if(extras.containsKey("OrgRoleIds")){
                    OrgRoleIds = extras.getStringArrayList("OrgRoleIds");
                }
                /**接受选人的职务*/
                if(extras.containsKey("OrgDutyIds")){
                    OrgDutyIds = extras.getStringArrayList("OrgDutyIds");
                }
                /**接受选人的虚拟组*/
                if(extras.containsKey("OrgVirtualIdIds")){
                    OrgVirtualIdIds = extras.getStringArrayList("OrgVirtualIdIds");
                }
                /**接受选人的人员*/
                if(extras.containsKey("OrgUserIds")){
                    OrgUserIds = extras.getStringArrayList("OrgUserIds");
                }
                /**接受选人的Map*/
                if(extras.containsKey("OrgMap")){
                    OrgMap =  (HashMap<Integer,String>)extras.getSerializable("OrgMap");
                }
                if(extras.containsKey("OrgUserIdsNum")){
                    orgNum =  extras.getInt("OrgUserIdsNum",0);
                }
                Debug.e("OrgMap",OrgMap+"");
                /**筛选的条件人数*/
                if(extras.containsKey("KindId")){
                    KindId =  extras.getIntegerArrayList("KindId");
                }
                if(extras.containsKey("KindRoleIds")){
                    KindRoleIds = extras.getStringArrayList("KindRoleIds");
                }
                if(extras.containsKey("KindUserIds")){
                    KindUserIds = extras.getStringArrayList("KindUserIds");
                }


                if(extras.containsKey("numXiaYouErYuan")){
            kindNum = extras.getInt("numXiaYouErYuan",0);
                }
            }
            // Runs for any result code once data is non-null, and replaces every label set above.
            // Example: numTrue 6, orgNum 4 and kindNum 0 show 已选10人.
            int num = numTrue+orgNum+kindNum;
            mReceiverView.setText("已选" +num + "人");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not call super, so back never finishes the screen directly; leaving goes through the
     * dialog hooks.
     */
    @Override public void onBackPressed() {
        mCancleDialog =
                DialogFragmentManager.showDialog(this, DialogFragmentManager.customDialogTag, "");

    }
}
