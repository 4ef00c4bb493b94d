/*
 * Hosts a two-page pager for attendance revisions: page 0 holds a request form fragment and page 1
 * a record list fragment, kept in step with a pair of radio buttons and the title text. Intent
 * extras give the date, class, cut type and student, which are handed to the request fragment when
 * the pages are built. submitApply reads the form's bean, validates it and posts it; the reply
 * handler then moves to the record page and selects the matching record list. A separate existence
 * query can lock the form and show a dialog that opens the existing revision in
 * ReviseDetailsActivity or ReviseUpdateActivity. Results from other screens and EventBus events
 * are passed on to the two fragments.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AddAttendanceReviseBean;
import com.solderio.home.bean.GetAttendanceReviseInfo;
import com.solderio.home.bean.IsExistReviseRecordBean;
import com.solderio.home.bean.MsgBean;
import com.solderio.home.bean.SickInfoBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.RevisedRecordFragment;
import com.solderio.home.fragment.RevisedRequestFragment;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CheckAlertDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤修订管理界面
 */
public class RevisedManagerActivity extends BaseFragmentActivity {
    /**
     * Filled by the view injector in onCreate and cleared by its reset; the injector writes these
     * fields directly, so they must stay non-private.
     */
    public TextView tv_title;
    public TextView tv_update;
    public ViewPager vp_sign;

    public RadioGroup rg_manager;
    public RadioButton rb_request;
    public RadioButton rb_record;

    /**
     * Read from the intent's cutDay extra. When mCutType is neither 0 nor 1, a non-zero value opens
     * the record page first.
     */
    private int cutDay = 0;
    private int CBIndex = 0;
    private RevisedRequestFragment requestFragment;
    private RevisedRecordFragment recordFragment;
    private Context mContext;
    /**
     * 考勤记录Id
     */
    private int mAttendanceId = 0;
    /**
     * 考勤日期
     */
    private String mAttendanceDate = "";

    /**
     * 学生Id
     */
    public String mUserIdStudent="";
    /**
     * Routes the revision-info reply to the details or the update screen; its requests are sent
     * from the existence dialog's positive button.
     */
    private AppHandler handler2;
    private AppHandler handlerExistRevise;
    /**
     * Handles the submission reply: code 269484032 moves to the record page, code 269484033 shows
     * the submit view again and refreshes the records.
     */
    private AppHandler handlerAddAttendanceRevise;
    private boolean existSelfRevise = false;
    private CheckAlertDialog meAlertDialog2;

    /**
     * 用户提交的数据
     */
    private AddAttendanceReviseBean submitDataMe = new AddAttendanceReviseBean();

    /**
     * Kept in a field because the dialog's positive button reads its revise id later, when it is
     * clicked.
     */
    private IsExistReviseRecordBean isExistReviseRecordBean;
    /**
     * Holds the date last used: set from the attendance date in initMult and overwritten by
     * initIsExistReviseRecordData.
     */
    private String mCutDate = "";
    /**
     * Stays 2 when no cutType extra is given, which makes initView pick the start page from cutDay
     * instead of always page 0.
     */
    private int mCutType = 2;
    /**
     * Stays -1 when no classId extra is given; it is passed unchanged to the request fragment.
     */
    private int mClassId = -1;
    private String message;

    /**
     * Set from the result of request code 2 in onActivityResult.
     */
    private String SpUserId;
    private String SpUserName;

    /**
     * 1 means selecting the record page reloads its list; 2, set after a submission, skips that
     * one reload and is reset to 1 by onPageSelected.
     */
    private int recordFragmentShuaXinType = 1;
    private boolean existOtherRevise = false;

    /*
     * 启动
     */
    public static void start(Context context, int cutDay, int attendanceId, String attendanceDate) {
        // Sends no cutType, classId or userIdStudent, so onCreate keeps their defaults of 2, -1
        // and an empty string.
        Intent intent = new Intent(context, RevisedManagerActivity.class);
        intent.putExtra("cutDay", cutDay);
        intent.putExtra("AttendanceId", attendanceId);
        intent.putExtra("AttendanceDate", attendanceDate);
        context.startActivity(intent);
    }

    /*
     * 启动
     */
    public static void start2(Context context, int cutDay, int attendanceId, String attendanceDate, int cutType, int classId) {
        Intent intent = new Intent(context, RevisedManagerActivity.class);
        intent.putExtra("cutDay", cutDay);
        intent.putExtra("AttendanceId", attendanceId);
        intent.putExtra("AttendanceDate", attendanceDate);
        intent.putExtra("cutType", cutType);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }
    /*
     * 启动
     */
    public static void start2(Context context, int cutDay, int attendanceId, String attendanceDate, int cutType, int classId,String userIdStudent) {
        // Same as the six-argument start2, plus the student id that getUserIdStudent later
        // returns.
        Intent intent = new Intent(context, RevisedManagerActivity.class);
        intent.putExtra("cutDay", cutDay);
        intent.putExtra("AttendanceId", attendanceId);
        intent.putExtra("AttendanceDate", attendanceDate);
        intent.putExtra("cutType", cutType);
        intent.putExtra("classId", classId);
        intent.putExtra("userIdStudent", userIdStudent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revised_manager);
        mContext = this;
        // Injection must come before initView, which uses the bound views.
        ButterKnife.inject(this);
        // 注册eventBus
        EventBus.getDefault().register(this);
        // Both extras are needed; with only one, the id stays 0 and the date stays empty, which
        // initMult treats as today.
        if (getIntent() != null && getIntent().hasExtra("AttendanceId") && getIntent().hasExtra("AttendanceDate")) {
            mAttendanceId = getIntent().getExtras().getInt("AttendanceId", 0);
            mAttendanceDate = getIntent().getStringExtra("AttendanceDate");
        }
        if (getIntent() != null && getIntent().hasExtra("cutDay")) {
            cutDay = getIntent().getExtras().getInt("cutDay", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("cutType")) {
            mCutType = getIntent().getExtras().getInt("cutType", 1);
        }
        if (getIntent() != null && getIntent().hasExtra("classId")) {
            mClassId = getIntent().getExtras().getInt("classId", -1);
        }
        if (getIntent() != null && getIntent().hasExtra("userIdStudent")) {
            mUserIdStudent= getIntent().getExtras().getString("userIdStudent");
        } else {
            mUserIdStudent = "";
        }
        // initView runs before initHandler, so the three handlers are still null while the pages
        // are built, and any request that replies to them has to be sent later.
        initView();
        Debug.e("RevisedManagerActivity","进入考勤修订管理");
        initHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 反注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(MyEvent event) {
        if (event.isUpdataRevise()) {
            if (recordFragment != null) {
                recordFragment.initData(1);
            }

        }
    }

    /**
     * @param AttendanceDate 时间，为空时使用当天
     * @param teacherId      查询的用户Id，为空时使用当前用户
     */
    public void initIsExistReviseRecordData(String AttendanceDate, String teacherId) {
        // Example: an empty date becomes today's yyyy-MM-dd string, and a non-empty one is used as
        // given; either way it replaces mCutDate.
        if (!AttendanceDate.equals("")) {
            mCutDate = AttendanceDate;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            mCutDate = sdf.format(new Date());
        }
        Debug.e("AttendanceDate", "时间是：" + mCutDate);
        HashMap<String, String> postParams = new HashMap<String, String>();
        // An empty teacherId falls back to the signed-in user's id from mUser.
        if (teacherId.equals("")) {
            postParams.put("UserId", mUser.getUserId() + "");
        } else {
            postParams.put("UserId", teacherId + "");
        }
        postParams.put("AttendanceDate", mCutDate);
        // The reply is parsed in handlerExistRevise, which locks or unlocks the form. That handler
        // is created in initHandler, so this must not run before onCreate has finished.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.ISEXISTREVISERECORD, handlerExistRevise,
                ApiClientNew.setAuthTokenParams(), postParams, null);
    }

    /**
     * 返回
     */
    public void back() {
        finish();
    }

    /**
     * 提交申报
     */
    public void submitApply() {
        // Takes the request fragment's bean and replaces this field with it; the reply handler
        // reads its revise type later.
        submitDataMe = requestFragment.getSubmitDataMe();
        String amount = submitDataMe.getAbsenceCount();
        String hour = submitDataMe.getAbsenceHour();
        // Both values must be present and not both zero. Example: count "0" with hour "0" stops
        // here, while count "0" with hour "1.5" passes, as does count "2" with hour "0".
        if (!StringUtils.isBlank(amount) && !StringUtils.isBlank(hour)) {
            if (Double.valueOf(amount) == 0 && Double.valueOf(hour) == 0) {
                ToastUitl.showShort("请完整填考勤时间");
                return;
            }
        } else {
            ToastUitl.showShort("请完整填考勤时间");
            return;
        }
        Debug.e("提交信息", submitDataMe.getReviseReason() + submitDataMe.getAttendanceType() + submitDataMe.getAuditerName());
        // A revision needs a non-empty reason and a chosen attendance type, where -1 means no type
        // is selected.
        if(submitDataMe.getReviseReason() == null|| submitDataMe.getReviseReason().isEmpty() || submitDataMe.getAttendanceType() == -1
                        ){
            ToastUitl.showShort("请完整填写信息");
            return;
        }
        // Revise type 1 needs at least one chosen person in the list.
        if (submitDataMe.getReviseType() == 1 && (submitDataMe.getChoosePeople() == null || submitDataMe.getChoosePeople().size() <= 0)) {
            ToastUitl.showShort("请选择代申请学生名单");
            return;
        }
        //本人申请且角色不是16时，必须选择审核人
        if ((submitDataMe.getReviseType() == 0) && (mUser.getRoleId() != 16 &&(submitDataMe.getAuditerId() == -1 || submitDataMe.getAuditerName() == null || submitDataMe.getAuditerName().isEmpty()))) {
            ToastUitl.showShort("请选择审核人");
            return;
        }
        HashMap<String, Object> map = ApiClientNew.AddAttendanceReviseParams(submitDataMe);
        JSONObject object = new JSONObject();
        if (map != null) {
            for (String key : map.keySet()) {
                try {
                    object.put(key, map.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if(submitDataMe.getChoosePeople()!=null&&submitDataMe.getChoosePeople().size()>0){
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < submitDataMe.getChoosePeople().size(); i++) {
                    jsonArray.put(i, submitDataMe.getChoosePeople().get(i) + "");
                }
                object.put("ChoosePeople",jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These checks run only when the bean carries sick info, and each one stops at the first
        // missing or invalid field with its own message.
        if(submitDataMe.isHasSickInfo()){
            SickInfoBean sickInfoBean = submitDataMe.getSickInfo();
            if (sickInfoBean.getIsUseAntibiotic() == 1 && TextUtils.isEmpty(sickInfoBean.getAntibioticIds() + "")) {
                ToastUtils.show("请选择服用的抗生素");
                return;
            }
            if (TextUtils.isEmpty(sickInfoBean.getSickTime())) {
                ToastUtils.show("请选择发病时间");
                return;
            }
            // The sick time is parsed with the pattern yyyy-MM-dd HH:mm and must not lie after the
            // current moment.
            if (TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm", sickInfoBean.getSickTime()).after(new Date())) {
                ToastUtils.show("发病时间不能超过当前时间");
                return;
            }
            if (TextUtils.isEmpty(sickInfoBean.getIllnessTypeId() + "")) {
                ToastUtils.show("请选择疾病分类");
                return;
            }
            if (TextUtils.isEmpty(sickInfoBean.getIllnessNameId() + "")) {
                ToastUtils.show("请选择疾病名称");
                return;
            }
            if (TextUtils.isEmpty(sickInfoBean.getSymptomId())) {
                ToastUtils.show("请选择疾病状态");
                return;
            }
        }
        // Hidden only after every check passes, so a failed check leaves the submit view usable.
        // The 269484033 branch of handlerAddAttendanceRevise shows it again, while the 269484032
        // branch keeps it hidden.
        tv_update.setVisibility(View.GONE);
        // The posted body is the bean as converted by JsonUtil, sent to the add endpoint with the
        // auth token parameters.
        JsonObject jsonObject = JsonUtil.javaBean2JsonObject(submitDataMe);
        ApiClientNew.okHttpPostBuildAll(mContext, URLs.ADDATTENDANCEREVISE, handlerAddAttendanceRevise,
                ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
    }

    private void initView() {
        vp_sign.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_title.setText("修订申请");
                    tv_update.setVisibility(View.VISIBLE);
                    rb_request.setChecked(true);
                    rb_record.setChecked(false);
                    // The request form is set up again each time page 0 is selected.
                    requestFragment.initData();
                } else {
                    tv_title.setText("修订记录");
                    tv_update.setVisibility(View.GONE);
                    // Example: after a submission the flag is 2, so moving to page 1 skips
                    // initData(1) and the reply handler calls setSelect or setSelectToStudent
                    // instead; the next visit reloads normally.
                    if (recordFragmentShuaXinType == 1) {
                        rb_request.setChecked(false);
                        rb_record.setChecked(true);
                        recordFragment.initData(1);
                    } else if (recordFragmentShuaXinType == 2) {
                        //本次不刷新记录页，恢复默认刷新方式
                        rb_request.setChecked(false);
                        rb_record.setChecked(true);
                        recordFragmentShuaXinType = 1;
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        rb_request.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the newly checked button moves the pager; the callback with false for the
                // unchecked button is ignored.
                if (b == true) vp_sign.setCurrentItem(0);
            }
        });
        rb_record.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) vp_sign.setCurrentItem(1);
            }
        });
        // initMult must run first because it sets the adapter that setCurrentItem needs.
        initMult();
        // Cut types 0 and 1 always open the request page. Any other value, including the default
        // 2, opens the record page when cutDay is non-zero, and moving to page 1 here runs
        // onPageSelected, which loads the record list.
        if (mCutType == 0) {
            vp_sign.setCurrentItem(0);
        } else if (mCutType == 1) {
            vp_sign.setCurrentItem(0);
        } else {
            vp_sign.setCurrentItem(cutDay != 0 ? 1 : 0);
        }
    }

    private void initMult() {
        // Builds both fragments once and keeps them in fields so the activity can call them
        // directly; the adapter returns these same instances.
        rg_manager.setVisibility(View.VISIBLE);
        requestFragment = RevisedRequestFragment.newInstance(mCutType);
        requestFragment.setCutDay(cutDay);
        requestFragment.setClassId(mClassId);
        // Example: a date containing "(" is converted with StringUtilsExt.parseJsonDate2, other
        // non-empty dates are passed as given, and an empty one becomes today's yyyy-MM-dd string.
        // The empty case leaves mCutDate unchanged.
        if (!mAttendanceDate.equals("")) {
            if (mAttendanceDate.contains("(")) {
                mCutDate = StringUtilsExt.parseJsonDate2(mAttendanceDate);
            } else {
                mCutDate = mAttendanceDate;
            }
            requestFragment.setCutDate(mCutDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = sdf.format(new Date());
            requestFragment.setCutDate(dateString);
        }
        recordFragment = RevisedRecordFragment.newInstance();
        // Two pages: the request form at 0 and the record list at 1.
        vp_sign.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
        tv_title.setText("修订申请");
    }

    /**
     * Returns the raw extra, not the converted mCutDate built in initMult.
     */
    public String getCutDate() {
        return mAttendanceDate;
    }

    public String getUserIdStudent() {
        return mUserIdStudent;
    }

    public void setCBIndex(int CBIndex) {
        this.CBIndex = CBIndex;
    }

    private void initHandler() {
        // Each handler here overrides dispatchMessage and calls super at the end, so AppHandler's
        // own handling still runs after the switch unless a branch returns early.
        handler2 = new AppHandler(this) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        GetAttendanceReviseInfo getAttendanceReviseInfo = JsonUtil.json2Bean(msg.obj + "", GetAttendanceReviseInfo.class);
                        if (getAttendanceReviseInfo != null) {
                            // An audit status of 1 or more opens ReviseDetailsActivity and lower
                            // values open ReviseUpdateActivity, both with the same revise id.
                            if (getAttendanceReviseInfo.getAuditStatus() >= 1) {
                                ReviseDetailsActivity.start(mContext, getAttendanceReviseInfo.getReviseId());
                            } else {
                                ReviseUpdateActivity.start(mContext, getAttendanceReviseInfo.getReviseId());
                            }
                        } else {
                            ToastUitl.showLong("数据格式有误");
                            // Returning here skips super.dispatchMessage for a reply that could
                            // not be parsed.
                            return;
                        }
                        break;
                    case 269484033:
                        // Only a String payload is shown; any other payload is ignored.
                        if (msg.obj instanceof String) {
                            String result = (String) msg.obj;
                            cn.trinea.android.common.util.ToastUtils.show(mContext, result);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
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
                        isExistReviseRecordBean = JsonUtil.json2Bean(msg.obj + "", IsExistReviseRecordBean.class);
                        String alertInfo = isExistReviseRecordBean.getAlertInfo();
                        // An existing revision disables the form and hides the submit view before
                        // the dialog asks what to do. Otherwise both are enabled again, so
                        // repeated queries can switch the form either way.
                        if (isExistReviseRecordBean.isIsExist() == true) {
                            if (requestFragment != null) {
                                requestFragment.setClickable(false);
                            }
                            tv_update.setVisibility(View.GONE);
                            meAlertDialog2 = new CheckAlertDialog(mContext);
                            meAlertDialog2.builder2()
                                    .setTitle("提示")
                                    .setMessage(alertInfo + "")
                                    .setNegativeButton("添加其他日期考勤修订", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setPositiveButton("查看修订详情", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Role 16 goes straight to the details screen. Other
                                            // roles first fetch the revision info through
                                            // handler2, which picks details or update by audit
                                            // status.
                                            if (mUser.getRoleId() == 16) {
                                                ReviseDetailsActivity.start(mContext, isExistReviseRecordBean.getReviseId());
                                            } else {
                                                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEINFO + isExistReviseRecordBean.getReviseId(), handler2,
                                                        ApiClientNew.setAuthTokenParams(), null, null);
                                            }
                                        }
                                    }).
                                    show2();
                        } else {
                            if (requestFragment != null) {
                                requestFragment.setClickable(true);
                            }
                            tv_update.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerAddAttendanceRevise = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        MsgBean bean = JsonUtil.json2Bean(msg.obj.toString(), MsgBean.class);
                        ToastUtils.show(mContext, bean.getMsg() + "");
                        tv_update.setVisibility(View.GONE);
                        // The flag must be set before rb_record is checked: the check moves the
                        // pager to page 1, and onPageSelected reads the flag at that moment to
                        // skip its own reload.
                        recordFragmentShuaXinType = 2;
                        rb_record.setChecked(true);
                        // The revise type of the bean just sent picks the list: 0 calls setSelect,
                        // and any other type calls setSelectToStudent(true).
                        if (submitDataMe.getReviseType() == 0) {
                            //考勤修订申请
                            recordFragment.setSelect();
                        } else {
                            //代申请
                            recordFragment.setSelectToStudent(true);
                        }
                        break;
                    case 269484033:
                        // Shows the submit view again so the form can be resent. It also posts an
                        // update event that clickTextView in this activity receives and uses to
                        // reload the record list.
                        tv_update.setVisibility(View.VISIBLE);
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataRevise(true);
                        EventBus.getDefault().post(myEvent);
                        ToastUtils.show(mContext, msg.obj + "");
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
     * Applies whatever visibility value is passed, not only GONE, and does nothing before the
     * views are bound.
     */
    public void setTv_updateGone(int vis) {
        if (tv_update != null) {
            tv_update.setVisibility(vis);
        }
    }

    /**
     * Reloads the record list with the same argument, 1, that is used on page selection and by the
     * update event.
     */
    public void refreshRecordFragment() {
        recordFragment.initData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK stores the returned user id and name and passes the result
        // to the request fragment. Result code 12290 is matched with any request code and goes to
        // the record fragment. Other results are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            SpUserId = data.getStringExtra("userId");
            SpUserName = data.getStringExtra("userName");
            if (requestFragment != null) {
                requestFragment.setResult(requestCode, resultCode, data);
            }

        } else if (resultCode == 12290) {
            if (recordFragment != null) {
                recordFragment.setResult(requestCode, resultCode, data);
            }

        }
    }

    /**
     * 修订申请页与修订记录页的适配器
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Page count. When it is 1 the only page is the record fragment, but initMult always
         * passes 2.
         */
        private int size;

        public PagerAdapter(FragmentManager fm, int size) {
            super(fm);
            this.size = size;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Fragment getItem(int pos) {
            if (size == 1) {
                return recordFragment;
            }
            if (pos == 0) {
                return requestFragment;
            }
            return recordFragment;
        }
    }
}
