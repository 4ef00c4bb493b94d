/*
 * Shows one student's arrival and departure records for a day and lets staff change the status or
 * open related screens. onCreate injects views and reads the extras (user id, day, index, cut
 * type, class id, name). It then shows the sign-manager entry for certain roles, builds three
 * AppHandlers and requests the tap list, whose success reply sets the status label and fills the
 * grid with face images. Clicks arrive through cliclButton: the tips icon fetches explanation text
 * for a TipsDialogFragment, and a confirmed status change is posted to the server, after which the
 * list is reloaded and a MyEvent is posted on EventBus.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReviseExplainTextBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.TipsDialogFragment;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.AlertDialogTips;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuAttendanceDetail extends BaseActivity {

    /**
     * Day the records are for, taken from the "currentDay" extra; it is sent with both the list
     * request and the status change and is shown in the header text.
     */
    public String mCurrentDay = "";

    @InjectView(R.id.tv_back)
    public TextView tv_back;
    @InjectView(R.id.tv_title)
    public TextView tv_title;

    @InjectView(R.id.tv_student_tip)
    public TextView tv_student_tip;
    @InjectView(R.id.iv_tips)
    public ImageView iv_tips;
    @InjectView(R.id.tv_sign_manager)
    public TextView tv_sign_manager;
    @InjectView(R.id.tv_attendance)
    public TextView tv_attendance;
    @InjectView(R.id.tv_attendance_change)
    public TextView tv_attendance_change;
    @InjectView(R.id.gridview_attendance_stu)
    public GridView gridview_attendance_stu;

    /**
     * Parameter map for the list request; initData builds a new one on every call, so a reload
     * never carries old values.
     */
    private HashMap<String, String> params;

    public String mtrueName = "";
    public String mUserId = "";
    private AppHandler handler;
    private AppHandler handlerTips;
    private StuAttendanceDetail mContext;

    /**
     * The order matters: views must be injected before initView and initData touch them, and
     * initHandler must run before initData or the list request would be handed a null handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_student_detail);
        mContext = StuAttendanceDetail.this;
        ButterKnife.inject(this);
        iniIntent();
        initView();
        initHandler();
        initData();
    }

    /**
     * mindex, mcutType and mclassId are only passed on to RevisedManagerActivity.start2; mclassId
     * keeps -1 only when the "classId" extra is absent.
     */
    private int mindex;
    private int mcutType = 0;
    private int mclassId = -1;

    /**
     * Each extra is read only if present, so missing ones leave the field defaults in place.
     */
    private void iniIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("userId")) {
                mUserId = mIntent.getStringExtra("userId");
            }
            if (mIntent.hasExtra("currentDay")) {
                mCurrentDay = mIntent.getStringExtra("currentDay");
            }
            if (mIntent.hasExtra("index")) {
                mindex = mIntent.getIntExtra("index", 0);
            }
            if (mIntent.hasExtra("cutType")) {
                mcutType = mIntent.getIntExtra("cutType", 0);
            }
            if (mIntent.hasExtra("classId")) {
                mclassId = mIntent.getIntExtra("classId", 0);
            }

            if (mIntent.hasExtra("trueName")) {
                mtrueName = mIntent.getStringExtra("trueName");
            }
        }
        Debug.e("mCurrentDay", mCurrentDay);
        Debug.e("mindex", mindex + "");
    }

    /**
     * Starts the screen with no extras, so it runs with mUserId and mCurrentDay empty, mindex and
     * mcutType 0 and mclassId -1, and the list request goes out with an empty user id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StuAttendanceDetail.class);
        context.startActivity(starter);
    }

    /**
     * Shared click target for the four views bound with listeners; tv_back finishes the activity,
     * and the others start a request, a dialog or another screen.
     */
    public void cliclButton(View v) {
        switch (v.getId()) {
            case R.id.iv_tips:
                // The reply goes to handlerTips, which parses it and shows the dialog; this
                // screen's state is not changed.
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GETREVISEEXPLAINTEXT, handlerTips, ApiClientNew.setAuthTokenParams(), null, null);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_attendance_change:
                // The negative handler is empty, so declining sends nothing; only the positive
                // button posts the change.
                AlertDialogTips alertDialogTips = new AlertDialogTips(mContext).builder2();
                alertDialogTips.setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the user id and day are sent; the reply goes to handlerOut, which
                        // reloads the list on success.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("UserId", mUserId);
                        params.put("AttendanceDate", mCurrentDay);
                        ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETSTUDENTOUTKIND, handlerOut, ApiClientNew.setAuthTokenParams(), params, null, null);
                    }
                }).setMessage("确定将状态修改为“已离园”？").setTitle("提示").setPoint(" ");
                alertDialogTips.show();
                break;
            case R.id.tv_sign_manager:
                // Hands this screen's extras on to RevisedManagerActivity, with a literal 0 as the
                // third argument.
                RevisedManagerActivity.start2(mContext, mindex, 0, "" + mCurrentDay, mcutType, mclassId, mUserId);
                break;
        }
    }

    /**
     * Puts the name and day in the header, so for mtrueName "Ann" the text starts "Ann的入离园记录("
     * followed by the day and ")". It then requests the tap list, whose reply goes to handler,
     * which rebuilds the grid each time.
     */
    private void initData() {
        tv_student_tip.setText(mtrueName + "的入离园记录(" + mCurrentDay + ")");
        params = new HashMap<>();
        // The token travels in the parameter map here, while the tips and status-change requests
        // pass ApiClientNew.setAuthTokenParams() as a separate argument.
        params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
        params.put("userId", mUserId);
        params.put("currentDay", mCurrentDay);
        ApiClientNew.okHttpGetBuildOld(mContext, URLs.GETSTUDENTTAPINFOLIST, handler, null, params, null);
    }

    /**
     * Receives the status-change reply; it is created in initHandler before any click can reach
     * it.
     */
    private AppHandler handlerOut;

    private void initHandler() {
        handlerOut = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Only the success code is acted on: the list is reloaded so the label and change
                // button update, and a MyEvent with setShuaxinKaoQin(true) is posted for any
                // subscribers. Every message still reaches super.dispatchMessage.
                switch (msg.what) {
                    case 269484032://成功
                        initData();
                        MyEvent myEvent = new MyEvent();
                        myEvent.setShuaxinKaoQin(true);
                        EventBus.getDefault().post(myEvent);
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
                // On success the body is parsed into ReviseExplainTextBean and its explanation is
                // shown in a new TipsDialogFragment; other codes only pass to super.
                switch (msg.what) {
                    case 269484032://成功
                        String str = msg.obj + "";
                        ReviseExplainTextBean tipsBean = JsonUtil.<ReviseExplainTextBean>json2Bean(str, ReviseExplainTextBean.class);
                        String explaintext = tipsBean.getExplain();
                        TipsDialogFragment fragment = new TipsDialogFragment();
                        fragment.setTipsDialogFragment(explaintext);
                        fragment.show(getFragmentManager(), "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        String str = msg.obj + "";
                        Debug.e("GETSTUDENTTAPINFOLIST", str);
                        GetStudentTapInfoListBean getStudentTapInfoListBean = JsonUtil.<GetStudentTapInfoListBean>json2Bean(str, GetStudentTapInfoListBean.class);
                        // other picks the status: 0 gives "未入园" and hides the change button, 1
                        // gives "未离园" and shows it, and 2 gives "已离园" and hides it. Any other
                        // value leaves the label and button as they were, so only case 1 offers
                        // the status change.
                        int other = getStudentTapInfoListBean.getOther();
                        if (other == 0) {
                            tv_attendance.setText("未入园");
                            tv_attendance_change.setVisibility(View.GONE);
                        } else if (other == 1) {
                            tv_attendance.setText("未离园");
                            tv_attendance_change.setVisibility(View.VISIBLE);
                        } else if (other == 2) {
                            tv_attendance.setText("已离园");
                            tv_attendance_change.setVisibility(View.GONE);
                        }
                        // final so the item listener can index it; a null list leaves the grid
                        // with whatever adapter it already had.
                        final List<GetStudentTapInfoListBean.DataBean> data = getStudentTapInfoListBean.getData();
                        if (data != null) {
                            StudentAttendanceImageAdapter mAdapter = new StudentAttendanceImageAdapter(mContext, data, mImageLoader);
                            gridview_attendance_stu.setAdapter(mAdapter);
                            // A tap shows only that record's large face image, passed as a
                            // one-element list starting at index 0.
                            gridview_attendance_stu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String bigFaceImgUrl = data.get(position).getBigFaceImgUrl();
                                    List<String> imgUrlList = new ArrayList<String>();
                                    imgUrlList.add("" + bigFaceImgUrl);
                                    Helper.SeeBigImgFace(mContext, imgUrlList, mImageLoader, 0, null);
                                }
                            });
                        }
                        break;
                    case 269484033://失败
                        // On failure the reply object is shown as a toast.
                        String errorStr = "" + msg.obj + "";
                        ToastUtils.show(mContext, errorStr);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * The sign-manager entry is shown only for role ids 8, 9, 10 and 12 and hidden for all others;
     * nothing calls initView again, so this holds for the life of the screen.
     */
    private void initView() {
        if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10 || mUser.getRoleId() == 12) {
            tv_sign_manager.setVisibility(View.VISIBLE);
        } else {
            tv_sign_manager.setVisibility(View.GONE);
        }
    }

}
