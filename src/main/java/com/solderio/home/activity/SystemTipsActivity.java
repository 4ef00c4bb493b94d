/*
 * Shows the user's work reminders as a paged, searchable pull-to-refresh list and routes a tapped
 * reminder to the screen for its module. onCreate runs in a fixed order: views are injected, the
 * activity registers on EventBus, the three handlers are built, the bar is configured, the list
 * and adapter are created, and the first page is loaded. All list pages come back through handler,
 * which fills the shared mList that the adapter draws. handler2 receives the correction record for
 * a tapped reminder, and handler3 receives the reply to an account-cancellation decision. Screens
 * opened with startActivityForResult report back through onActivityResult, which removes, replaces
 * or retitles rows, or reloads page 1.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.SystemTipsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonObjectRequest;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.attendance.AttendanceMainActivity;
import com.solderio.home.attendance.FaceNoImageMainActivity;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetAttendanceReviseInfo;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemidList;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.zicaiguanli.BaseListBean;
import com.solderio.home.zicaiguanli.MyMaterialDetailActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.shuncamera.cameralibrary.util.DeviceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 系统消息列表界面
 */
public class SystemTipsActivity extends BaseActivity {
    /**
     * Intent extra key. When it is present, its value alone decides whether rl_bar is shown; when
     * it is absent, initParams asks the server instead.
     */
    private static final String FLAG = "showAttendanceButton";
    public static final String FLASH_LIST = "com.solderio.home.activity.SystemTipsActivity.flash_list";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; each
     * one selects how the returned result patches the list.
     */
    protected static final int WORK_REMIN_DETAIL = 1010;
    protected static final int WORK_REMIN_SHENPI = 1020;
    protected static final int WORK_REMIN_SIGN = 1030;
    protected static final int WORK_REMIN_DOWNFILE_DETAIL = 1040;
    public Button btn_activity;
    public PullToRefreshListView mListView;
    public RelativeLayout rl_bar;
    public EditText et_content;
    private ListView actualListView;
    private List<WorkRemind> mList;
    private WorkRemidList workRemidList;
    private SystemTipsAdapter mAdapter;
    private AppHandler handler;
    private DialogFragment progressDialog;
    private AppContext mAppContext;
    /**
     * One-based page number. Pull-from-start, search and the list-reload results set it back to 1,
     * and pull-from-end increments it.
     */
    private int mCurrentPage = 1;
    /**
     * Set in onCreate; the handlers, adapter and listeners use it for toasts and for starting
     * screens.
     */
    public static Context mContext;
    /**
     * Stays -1 until a module 21 reminder is tapped; it then holds that reminder's infoId for the
     * correction lookup.
     */
    private int infoId = -1;
    private AppHandler handler2;
    private AppHandler handler3;

    /**
     * Passing false hides rl_bar straight away and skips the server check in getWorkTips; passing
     * true leaves the bar visible.
     */
    public static void start(Context context, boolean showAttendanceButton) {
        Intent intent = new Intent(context, SystemTipsActivity.class);
        intent.putExtra(FLAG, showAttendanceButton);
        context.startActivity(intent);
    }
    /**
     * No FLAG extra is set, so initParams asks the server whether to show the bar.
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemTipsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run before any step that touches views. initHandler must precede
        // initParams, whose getWorkTips passes handler. initPullRefreshView must create mList and
        // mAdapter before init starts a load whose reply writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_tips);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = this;
        mAppContext = (AppContext) getApplicationContext();
        initHandler();
        initParams();
        initPullRefreshView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so that events stop reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread. Only events flagged isUpdataRevise reload page 1, and they do it
     * without the progress dialog; the list handler then resets mCurrentPage to 1 when the page
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MyEvent message) {
        Debug.e("收到刷新消息",message.isUpdataRevise()+"");
        if (message.isUpdataRevise()) {
            initData(1);
        }
    }

    /**
     * The intent extra wins over the server: getWorkTips is called only when no FLAG extra was
     * passed.
     */
    private void initParams() {
        if (getIntent().hasExtra(FLAG)) {
            boolean flag = getIntent().getBooleanExtra(FLAG, false);
            if (!flag) {
                rl_bar.setVisibility(View.GONE);
            }
        } else {
            getWorkTips();
        }
    }
    /**
     * The three handlers share one shape. Each switches on msg.what, then ends any running
     * pull-refresh animation, then passes the message to AppHandler.
     */
    private void initHandler() {
        handler3 = new AppHandler(this) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This code carries a String payload, which is shown as a toast.
                    case 269484033:
                        if (msg.obj instanceof String) {
                            String error = (String) msg.obj;
                            ToastUtils.show(SystemTipsActivity.mContext, error);
                        }
                        break;
                    case 269484032:
                        // The reply to a cancellation approve or reject. Its message is toasted
                        // and page 1 is reloaded so the handled reminder's state is refreshed.
                        BaseListBean baseListBean = JsonUtil.json2Bean(msg.obj + "", BaseListBean.class);
                        ToastUitl.showShort("" + baseListBean.getMsg());
                        initData(1);
                        break;
                }
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
        handler2 = new AppHandler(this) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        if (msg.obj instanceof String) {
                            String error = (String) msg.obj;
                            ToastUtils.show(SystemTipsActivity.mContext, error);
                        }
                        break;
                    case 269484032:
                        // A null parse toasts and returns early, which skips both
                        // onRefreshComplete and super.dispatchMessage for this message.
                        GetAttendanceReviseInfo revise = JsonUtil.json2Bean(msg.obj + "", GetAttendanceReviseInfo.class);
                        if (revise == null) {
                            ToastUitl.showLong( "数据格式有误");
                            return;
                        }
                        boolean allowAudit = revise.isIsAllowAudit();
                        // isAllowAudit picks the screen: true opens the approval detail for the
                        // correction, and false opens the read-only detail.
                        if (allowAudit) {//需要审批
                            ReviseSPDetailsActivity.start(SystemTipsActivity.mContext, revise.getReviseId());
                        } else {//不需要审批
                            //到详情页
                            ReviseDetailsActivity.start(SystemTipsActivity.mContext,revise.getReviseId());
                        }
                        break;
                }
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
        // Receives list pages requested by initData. It dismisses the progress dialog and either
        // replaces or appends to mList, depending on isLoadMoreData.
        handler = new AppHandler(this) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        dismissDialog(progressDialog);
                        if (msg.obj instanceof String) {
                            String error = (String) msg.obj;
                            ToastUtils.show(SystemTipsActivity.mContext, error);
                        }
                        break;

                    // Empty page: clears the load-more flag. On page 1 it also empties the list;
                    // on a later page the rows already shown stay.
                    case 285217025:
                        dismissDialog(progressDialog);
                        isLoadMoreData = false;
                        ToastUtils.show(SystemTipsActivity.mContext, "暂无数据");
                        if (mCurrentPage == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 269484032:
                        // A load-more page (for example, page 3 after a pull from the end) is
                        // appended. Any other page replaces the whole list, resets mCurrentPage to
                        // 1 and scrolls back to the top.
                        if (msg.obj instanceof WorkRemidList) {
                            dismissDialog(progressDialog);
                            workRemidList = (WorkRemidList) msg.obj;
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mList.addAll(workRemidList.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mCurrentPage = 1;
                                mList.clear();
                                mList.addAll(workRemidList.getList());
                                mAdapter.notifyDataSetChanged();
                                mListView.getRefreshableView().smoothScrollToPosition(0);
                            }
                        }

                        break;
                    // Any other code, including the one getWorkTips sends, only dismisses the
                    // progress dialog.
                    default:
                        dismissDialog(progressDialog);
                        break;
                }
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };


    }

    /**
     * 初始化读取列表效果
     */
    private void initPullRefreshView() {
        // The adapter is given this same list object, so every later change to mList followed by
        // notifyDataSetChanged redraws the rows.
        mList = new ArrayList<WorkRemind>();

        mAdapter = new SystemTipsAdapter(mContext, mList);
        //注销申请
        mAdapter.setOnAcountZhuXiaoClick(new SystemTipsAdapter.OnAcountZhuXiaoClick() {
            @Override
            public void zhuxiaoClick(WorkRemind remind, int position, boolean isYiTong) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("DeviceCode",DeviceUtil.getDeviceInfo()+"");
                jsonObject.addProperty("ApplicantId",remind.getUserId());
                String url = isYiTong ? URLs.USERCANCELLATIONAPPROVE:URLs.USERCANCELLATIONREJECT;
                ApiClientNew.okHttpPostBuildAll(mContext,url, handler3, ApiClientNew.setAuthTokenParams(), null, jsonObject,null);
            }
        });
        mListView.setAdapter(mAdapter);

        // Mode is BOTH. A pull from the start reloads page 1 as a replacement; a pull from the end
        // sets isLoadMoreData and requests the next page, so the handler appends it.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    mCurrentPage = 1;
                    initData(mCurrentPage);
                } else {
                    isLoadMoreData = true;
                    mCurrentPage++;
                    initData(mCurrentPage);
                }
                // Shows the time of this refresh on the loading header, with abbreviated date and
                // time.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });

        mListView.setMode(PullToRefreshBase.Mode.BOTH);

        actualListView = mListView.getRefreshableView();

        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Click positions run one ahead of mList, so position i maps to mList entry i - 1.
                // For example, tapping position 3 opens mList.get(2).
                int moduleId = mList.get(i - 1).getModuleId();
                final WorkRemind remind = mList.get(i - 1);
                // The row is marked read locally first, so it redraws at once, before the chosen
                // screen opens.
                remind.setIsRead(1);
                mAdapter.notifyDataSetChanged();
                int uid = mAppContext.getUser_2().getUserId();
                int roleId = remind.getRoleId();
                if(moduleId == 2){//材料详情
                    MyMaterialDetailActivity.start(mContext,remind.getInfoId()+"",AppContext.appContext.getUser_2().getKindergartenId()+"");
                }else if (moduleId == 4 && roleId != 16 && uid != remind.getUserId()) {// 请假申请，审批界面
                        Intent intent = new Intent(mContext, LeaderAudit.class);
                        intent.putExtra("position", i - 1);
                        intent.putExtra("id", remind.getInfoId() + "");
                        startActivityForResult(intent, WORK_REMIN_SHENPI);

                } else if(moduleId == 4 && roleId != 16 && uid ==remind.getUserId()){//请假详情 老师
                    LeaveTeacherContent.start(SystemTipsActivity.this,null,null,remind.getInfoId()+"",0);

                }else if(moduleId == 4 && roleId == 16){//请假详情 家长
                    LeaveStudentContent.start(SystemTipsActivity.this,null,null,remind.getInfoId()+"",0);
                } else if (moduleId == 5) {
                    // 不做处理，也不标记已读
                    return;
                } else if (moduleId == 6) {// 签到

                    // Only auditStatus 0 together with remindType 1 opens the sign-in approval
                    // screen, whose result comes back as WORK_REMIN_SIGN. Every other module 6
                    // reminder opens the record detail with status 2.
                    if(remind.getAuditStatus() ==  0 && remind.getRemindType() ==  1){// 待审批，进入签到审批页面
                        Intent intent1 = new Intent(mContext,SignCheckDetailsActivity.class);
                        intent1.putExtra("applyId",remind.getInfoId());
                        intent1.putExtra("position",i - 1);
                        startActivityForResult(intent1,WORK_REMIN_SIGN);
                    }else {
                        Intent intent = new Intent(mContext, SignRecordDetailsActivity.class);
                        intent.putExtra("status",2);
                        intent.putExtra("applyId", remind.getInfoId());
                        intent.putExtra("position", i - 1);
                        startActivityForResult(intent, WORK_REMIN_DETAIL);
                    }


                } else if (moduleId == 7) {
                    // Detail screens receive the row position and the WorkRemind itself, so that
                    // their result can name the row to remove or replace in onActivityResult.
                    Intent intent = new Intent(mContext, SystemShareFileDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("moduleId", 7);
                    startActivityForResult(intent, WORK_REMIN_DETAIL);
                } else if (moduleId == 8) {
                    Intent intent = new Intent(mContext, SystemConferFileDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    startActivityForResult(intent, WORK_REMIN_DETAIL);
                } else if (moduleId == 9) {
                    Intent intent = new Intent(mContext, SystemTipsDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("moduleId", 9);
                    startActivityForResult(intent, WORK_REMIN_DETAIL);
                } else if (moduleId == 10) {
                    Intent intent = new Intent(mContext, SystemShareFileDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("moduleId", 10);
                    startActivityForResult(intent, WORK_REMIN_DETAIL);
                } else if (moduleId == 11) {
                    Intent intent = new Intent(mContext, SystemConferFileDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    startActivityForResult(intent, WORK_REMIN_DETAIL);
                } else if (moduleId == 12 || moduleId == 13) {
                    // Modules 12 through 18 return through WORK_REMIN_DOWNFILE_DETAIL. A result
                    // carrying downOK 0 reloads page 1.
                    Intent intent = new Intent(mContext, SystemDownFileDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    startActivityForResult(intent, WORK_REMIN_DOWNFILE_DETAIL);
                } else if (moduleId == 14) {
                    Intent intent = new Intent(mContext, BabyTreasureActivityDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("AidTitle","");
                    startActivityForResult(intent, WORK_REMIN_DOWNFILE_DETAIL);
                } else if (moduleId == 15) {
                    Intent intent = new Intent(mContext, ArtDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("AidTitle","");
                    startActivityForResult(intent, WORK_REMIN_DOWNFILE_DETAIL);
                } else if (moduleId == 16) {
                    ToastUitl.showLong( "请前往web端文件管理查看详情");
                } else if (moduleId == 17) {
                    Intent intent = new Intent(mContext, ArtDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("AidTitle","");
                    startActivityForResult(intent, WORK_REMIN_DOWNFILE_DETAIL);
                } else if (moduleId == 18) {// 活动列表
                    Intent intent = new Intent(mContext, ActivitysListActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("AidTitle","");
                    startActivityForResult(intent, WORK_REMIN_DOWNFILE_DETAIL);
                } else if (moduleId == 19) {
                    ToastUitl.showLong( "请前往web端文件管理查看详情");
                } else if (moduleId ==   20) { //纠错
                    ErrorCorrectionActivity.start(mContext, mList.get(i-1).getInfoId() + "");
                }else if (moduleId ==   21) { //补打卡
                    // The correction record is fetched first; handler2 then opens the approval or
                    // detail screen once the reply arrives.
                    infoId = mList.get(i-1).getInfoId();
                    ApiClientNew.okHttpGetBuild3(mContext,URLs.GETATTENDANCEREVISEINFO + infoId, handler2,
                            ApiClientNew.setAuthTokenParams(),null,null);

                }else if (moduleId ==   22) { //补打卡详情
                    ReviseDetailsActivity.start(SystemTipsActivity.mContext,mList.get(i-1).getInfoId());

                }else if (moduleId ==   23||moduleId ==   24||moduleId ==  25||moduleId ==  26) {
                    // 不做处理
                } else if (moduleId ==  901) {
                    //跳到人脸规则页
                    Intent intent = new Intent(mContext, FaceRulesActivity.class);
                    startActivity(intent);
                }  else if (moduleId ==  903) {
                    //跳到人脸无图签到页
                    Intent intent = new Intent(mContext, FaceNoImageMainActivity.class);
                    startActivity(intent);
                } else if (moduleId == 904) {
                    //跳到考勤主页
                     Intent   intent = new Intent(mContext, AttendanceMainActivity.class);
                    startActivity(intent);
                } else if (moduleId == 907) {
                    //跳到主页第二个标签
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("toPage","rbTwo");
                    startActivity(intent);
                } else if (moduleId == 908) {
                    // 不做处理
                } else if (moduleId ==  1) {

                    Intent intent = new Intent(mContext, SystemTipsDetailActivity.class);
                    intent.putExtra("position", i - 1);
                    intent.putExtra("workRemin", (Serializable) mList.get(i - 1));
                    intent.putExtra("moduleId", moduleId);
                    startActivityForResult(intent, WORK_REMIN_DETAIL);


                } else {

                    Debug.e("moduleId",moduleId+"");
                    // Any moduleId not matched above is logged, and a fixed web address is opened
                    // with ACTION_VIEW.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://education-portal.example");
                    intent.setData(content_url);
                    startActivity(intent);

                }
                // Every branch that reaches this line reports the read state to the server,
                // including the branches that open no screen.
                setIsRead(remind);

            }
        });

        // Enter on key-up hides the keyboard and reloads from page 1 with the progress dialog.
        // initData reads et_content as the filter, so an empty box lists everything.
        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SystemTipsActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isBlank(et_content.getText().toString())) {
                        mCurrentPage = 1;
                        init();
                    } else {
                        mCurrentPage = 1;
                        init();
                    }
                }
                return false;
            }
        });
    }

    /**
     * All callbacks are empty, so the outcome of the server call is ignored; the list already
     * shows the row as read.
     */
    public void setIsRead(final WorkRemind remind) {
        ApiClient.setWorkRemindIsRead(mAppContext, remind, handler, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            }
        });
    }

    /**
     * Shows the progress dialog and loads mCurrentPage. Each branch of the list handler dismisses
     * the dialog.
     */
    public void init() {
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "数据加载中");

        initData(mCurrentPage);
    }

    private void initData(int curPage) {
        // The current search text is sent with every page, so paging keeps the same filter; an
        // empty box sends an empty string.
        ApiClient.getWorkRemidList(mAppContext, curPage, et_content.getText() + "", handler);
    }

    /**
     * Set only by a pull from the end. The list handler clears it once that page is appended or
     * turns out empty.
     */
    private boolean isLoadMoreData = false;

    public void back(View view) {
        this.finish();
    }

    public void checkTimeSheet(View view) {
        TimeSheet.start(this);
    }

    public void activity(View view) {
        startActivity(new Intent(mContext, ViewActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case WORK_REMIN_DETAIL:
                switch (resultCode) {
                    // 1001 means the reminder was handled, so its row is removed. The bounds check
                    // ignores a position that no longer fits the list, for example after a reload.
                    case 1001:
                        // 已被处理，从列表移除
                        if (data.hasExtra("position")) {
                            int position = data.getIntExtra("position", -1);
                            if (position >= 0 && position < mList.size()) {
                                mList.remove(position);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        break;
                    // RESULT_OK that carries a remind replaces the row at the same index, which
                    // keeps the order of the other rows.
                    case Activity.RESULT_OK:
                        // 未被处理，替换列表项
                        if (data.hasExtra("position")
                                && data.hasExtra("remind")) {
                            Debug.e("WORK_REMIN_DETAILRESULT_OK", "进入刷新" + data.getSerializableExtra("remind").toString());
                            int position = data.getIntExtra("position", -1);
                            WorkRemind remind = (WorkRemind) data.getSerializableExtra("remind");
                            if (position >= 0 && position < mList.size()) {
                                mList.remove(position);
                                mList.add(position, remind);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        break;

                    default:
                        break;
                }

                break;
            // The approval result rewrites the row title. Text from the last full-width comma
            // onward is dropped and the returned content is appended; for example, title "A，B"
            // with content "X" becomes "AX". A title without that comma keeps all its text.
            case WORK_REMIN_SHENPI:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.hasExtra("position") && data.hasExtra("content")) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0 && position < mList.size()) {
                            String title = mList.get(position).getTitle();
                            int comma = title.lastIndexOf("，");
                            if (comma >= 0) {
                                title = title.substring(
                                        0,
                                        comma);
                            }
                            Log.e("title", title);

                            mList.get(position).setTitle(
                                    title + data.getStringExtra("content"));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case WORK_REMIN_SIGN:
                // Only result code 12290 reloads from page 1 with the progress dialog; any other
                // result leaves the list as it is.
                if(resultCode == 12290 ){
                    mCurrentPage = 1;
                    init();
                }
                break;
            case WORK_REMIN_DOWNFILE_DETAIL:

                if (resultCode == Activity.RESULT_OK) {
                    if (data.hasExtra("downOK")) {
                        // downOK 0 reloads page 1 without the progress dialog.
                        if(data.getIntExtra("downOK",-1) == 0){
                            mCurrentPage = 1;
                            initData(mCurrentPage);
                        }
                    }

                }

                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Asks the server whether to show rl_bar. A Status of 200 with Data hides the bar unless
     * showAttendanceButton is true, and a Status of 400 or a request error hides it. A 403 is
     * passed to handler, and any other status leaves the bar as it is.
     */
    private void getWorkTips() {
        ApiClient.getNewestWorkRemind(mAppContext, handler, new JsonObjectRequest(handler) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("response", response.toString());
                // Obtained before the status check, but sent only for a 403, where it lands in the
                // list handler's default branch.
                Message msg = SystemTipsActivity.this.handler.obtainMessage();

                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    JSONObject jsonObject = response.optJSONObject("Data");
                    boolean isShow = jsonObject.optBoolean("showAttendanceButton", false);
                    if (!isShow) {
                        rl_bar.setVisibility(View.GONE);
                    }
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    msg.what = 269553936;
                    msg.sendToTarget();
                } else if (response.has("Status") && response.optInt("Status") == 400) {
                    rl_bar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int errorCode, Object errorResponse) {

                rl_bar.setVisibility(View.GONE);
            }
        });
    }
}
