/*
 * Fetches one student habit task by the Hid intent extra and fills the detail screen from the JSON
 * reply. onCreate injects the views, registers with EventBus, builds the handler, does the
 * one-time view setup and then requests data. onResume and a matching ClickEventBean each request
 * again. The reply reaches the AppHandler built in initHandler, which parses it into
 * stuHabitTaskModel and sets the counts, sign-in button, icons, dates, description and attachment
 * list. The jia/yuan radio listener reads that model later, and onViewClicked relies on hid,
 * nowChecked, hType and DigitalTraceTagId, which are set along the way.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.bean.HabitTaskStudentDetailBean;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//学生的习惯任务详情页面（带家园切换功能）
public class HabitTaskStuDetailsActivity extends BaseActivity {

    /**
     * The view fields are filled by the generated ViewInjector, which assigns them directly and
     * nulls them again in its reset. They are null until ButterKnife.inject runs in onCreate.
     */
    public TextView tv_kernel_experience;
    public TextView tv_class_name;
    public TextView habit_item_qiandao_tv;
    public TextView habit_task_icon_tv;
    public TextView habit_day_tv;
    public TextView tv_date;
    public TextView habit_item_h_tv;
    public ListViewForScrollView lv_video;
    public ListViewForScrollView lv_audio;
    public WebView wv_content;
    public RecyclerView file_recyclerView;
    public LinearLayout habit_content_ll;
    public TextView see_more_tv;
    public TextView see_short_tv;
    public TextView see_more_tv1;
    public TextView see_short_tv1;
    public ImageView habit_task_icon_iv;
    public ImageView habit_item_h_iv;
    public LinearLayout habit_header_ll;
    public LinearLayout see_more_ll;
    public LinearLayout habit_weikaishi_ll;
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    TextView tv_jia;
    TextView tv_yuan;
    RadioGroup rg_jia_yuan_change;


    /**
     * Target of the detail request's reply. It is created in initHandler before initData runs, so
     * the first request already has a handler to post to.
     */
    private AppHandler handler;
    private Context mContext;
    /**
     * layoutParams holds habit_content_ll at 400 px tall (collapsed), and layoutParams2 lets it
     * wrap its content (expanded). The see_more_tv1/see_short_tv1 pair swaps between the two.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutParams2;
    /**
     * lp is applied to wv_content by see_short_tv and lp2 by see_more_tv.
     */
    private RelativeLayout.LayoutParams lp;
    private RelativeLayout.LayoutParams lp2;
    private List<String> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;
    /**
     * Task id read from the Hid extra in initData. It is sent with the detail request and passed
     * on to the sign-detail and sign-in screens.
     */
    private String hid;
    /**
     * Task status from the last reply. 0 hides the header and shows the not-started block, and any
     * other value shows the header. The reply handler only ever makes the sign-in button visible
     * when status is 1.
     */
    private int status = 0;
    /**
     * Attachments parsed from the reply's file list. The list is cleared on each reply and then
     * handed to the video list's adapter.
     */
    private List<AudioEntity> files = new ArrayList<AudioEntity>();
    /**
     * Copied from each reply. A value of 1 makes the sign-in button unclickable and its case in
     * onViewClicked a no-op. It starts at -1, so a tap before the first reply still opens sign-in.
     */
    private int nowChecked = -1;//是否签到
    private int status_jia_yuan = 0;  //家园的选择状态默认是0 代表家 1 代表院
    /**
     * Overwritten with the habit category, as text, by every reply that carries a model. Sign-in
     * therefore only receives the initial "0" when no reply has been parsed yet.
     */
    private String hType = "0";  //习惯类别，这个字段流转到签到页面传入时使用
    /**
     * Read once in onCreate when the launching intent carries it, and passed unchanged to the
     * sign-in screen.
     */
    private String DigitalTraceTagId = ""; //打卡签到使用的id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_task_stu_details_oneu);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so refures can run at any point in
        // between, including while the activity is in the background.
        EventBus.getDefault().register(this);
        mContext = this;
        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
        }
        // initHandler must come before initData, because the request is handed the handler field.
        initHandler();
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(ClickEventBean b) {
        String s = b.getmClassName();
        if (s.equals("HabitSignPubLishActivityAudioPublishAdapter")) {
            Debug.e("EventBus", "详情页面接收HabitSignPubLishActivityAudioPublishAdapter");
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the details again each time the activity comes to the foreground, in addition to
        // the request made in onCreate.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private HabitTaskStudentDetailBean habitTaskStudentDetailBean;
    private HabitTaskStudentDetailBean.StuHabitTaskModelBean stuHabitTaskModel;

    /**
     * Single entry point for every click listener set by the injector; it branches on view id. Ids
     * whose case is empty, or that match no case, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.habit_day_month:
                //跳转习惯跟踪日历页面
                Intent intent = new Intent(mContext, MonthDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.habit_day_other:
                //其他方式
                Intent intent3 = new Intent(mContext, HabitTaskSignDetailsActivity.class);
                // hid here is whatever initData last read, which is null if the intent never had a
                // Hid extra.
                intent3.putExtra("Hid", hid);
                startActivity(intent3);
                break;
            case R.id.titlebar_right_tv:
                break;
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_iv:
                break;
            case R.id.habit_item_qiandao_tv:
                //传参进去签到
                if (nowChecked != 1) {
                    // Guarded by nowChecked, in addition to the button being made unclickable when
                    // nowChecked is 1. The category passed is the hType from the last reply, and
                    // "-1" and false are fixed arguments.
                    HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext, false, hid, "-1", DigitalTraceTagId,hType);
                }
                break;
            // The two see-more pairs toggle independently. The first pair resizes wv_content and
            // the second resizes habit_content_ll. Each press hides the button just pressed and
            // shows its opposite, so only one button of a pair is visible after a click.
            case R.id.see_more_tv:
                //查看更多
                wv_content.setLayoutParams(lp2);
                see_short_tv.setVisibility(View.VISIBLE);
                see_more_tv.setVisibility(View.GONE);
                break;
            case R.id.see_short_tv:
                //缩起
                wv_content.setLayoutParams(lp);
                see_short_tv.setVisibility(View.GONE);
                see_more_tv.setVisibility(View.VISIBLE);
                break;
            case R.id.see_more_tv1:
                //查看更多
                habit_content_ll.setLayoutParams(layoutParams2);
                see_short_tv1.setVisibility(View.VISIBLE);
                see_more_tv1.setVisibility(View.GONE);
                break;
            case R.id.see_short_tv1:
                //缩起
                habit_content_ll.setLayoutParams(layoutParams);
                see_short_tv1.setVisibility(View.GONE);
                see_more_tv1.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One-time setup that runs before any data arrives. The header visibility chosen here is
     * overwritten by each parsed reply based on status.
     */
    private void initView() {
        titlebarLeftIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);
        titlebarNameTv.setText("习惯任务详情");
        titlebarRightTv.setText("");
        titlebarRightIv.setVisibility(View.GONE);
        // Role id 16 shows the header before data arrives; the first parsed reply then sets it
        // again from status.
        if (mUser.getRoleId() == 16) {
            habit_header_ll.setVisibility(View.VISIBLE);
        } else {
            habit_header_ll.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        file_recyclerView.setLayoutManager(linearLayoutManager);
        //初始化webview
        wv_content.getSettings().setDefaultFontSize(16);
        // The description loaded into this WebView is built in the reply handler, which adds a
        // viewport tag and styles that cap images at the screen width.
        wv_content.setWebViewClient(UIHelper.getWebViewClient());
        wv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_content.getSettings().setDefaultFixedFontSize(16);
        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.getSettings().setLoadWithOverviewMode(true);
        //动画布局
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
        // habit_content_ll starts collapsed at 400 px with see_more_tv1 shown, while both
        // wv_content buttons start hidden.
        layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        habit_content_ll.setLayoutParams(layoutParams);
        see_more_tv.setVisibility(View.GONE);
        see_short_tv.setVisibility(View.GONE);
        see_more_tv1.setVisibility(View.VISIBLE);
        see_more_ll.setVisibility(View.VISIBLE);
        //初始化RadioGroup
        rg_jia_yuan_change.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching tabs only changes the day count and the sign-in visibility, read from
                // stuHabitTaskModel, so a reply must have been parsed first. For example, picking
                // rb_yuan shows getCheckedDayNumForKind and hides sign-in, and picking rb_jia
                // shows getCheckedDayNum and shows sign-in again.
                switch (checkedId) {
                    case R.id.rb_jia://家
                        status_jia_yuan = 0;
                        int checkedDayNum = stuHabitTaskModel.getCheckedDayNum();
                        int checkedDayNumForKind = stuHabitTaskModel.getCheckedDayNumForKind();
                        habit_day_tv.setText(checkedDayNum + "");
                        habit_item_qiandao_tv.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_yuan://院
                        status_jia_yuan = 1;
                        habit_day_tv.setText(stuHabitTaskModel.getCheckedDayNumForKind() + "");
                        habit_item_qiandao_tv.setVisibility(View.GONE);
                        break;
                }
            }
        });


    }

    /**
     * Reply handling lives in dispatchMessage rather than handleMessage. After its switch it calls
     * super.dispatchMessage, except when a reply has no model, where the early return skips that
     * call.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Success code: the reply text is parsed into the bean, and its model drives
                    // every view below. A reply without a model leaves the screen as it was, and
                    // the fields keep their previous values.
                    case 269484032:
                        //处理数据
                        String ContentData = msg.obj + "";
                        habitTaskStudentDetailBean = JsonUtil.json2Bean(ContentData, HabitTaskStudentDetailBean.class);
                        stuHabitTaskModel = habitTaskStudentDetailBean.getStuHabitTaskModel();
                        if(stuHabitTaskModel==null){
                            return;
                        }
                         // Cached for the sign-in call in onViewClicked; concatenating with ""
                         // turns the category into a string.
                         hType = stuHabitTaskModel.getHabitCategory()+"";


                        // taskType picks which labels and which count show. For example, taskType
                        // 2 with status 1 shows both labels, the radio group and the sign-in
                        // button, and starts on the jia count, while taskType 1 never shows
                        // sign-in. Any other value leaves these views as they were.
                        int taskType = stuHabitTaskModel.getTaskType();
                        //家的数据
                        int checkedDayNum = stuHabitTaskModel.getCheckedDayNum();
                        //院的数据
                        int checkedDayNumForKind = stuHabitTaskModel.getCheckedDayNumForKind();
                        // Kept in fields because onViewClicked reads nowChecked after this message
                        // has been handled.
                        nowChecked = stuHabitTaskModel.getNowChecked();
                        status = stuHabitTaskModel.getStatus();
                        if (status == 0) {
                            habit_header_ll.setVisibility(View.GONE);
                            habit_weikaishi_ll.setVisibility(View.VISIBLE);
                        } else {
                            habit_header_ll.setVisibility(View.VISIBLE);
                            habit_weikaishi_ll.setVisibility(View.GONE);
                        }
                        // The signed state sets the button's look and clickability only; whether
                        // it is visible is decided below by taskType and status.
                        if (nowChecked == 1) {
                            habit_item_qiandao_tv.setBackground(getResources().getDrawable(R.drawable.habit_sign_bt_yq));
                            habit_item_qiandao_tv.setText("已签到");
                            habit_item_qiandao_tv.setClickable(false);
                        } else {
                            habit_item_qiandao_tv.setBackground(getResources().getDrawable(R.drawable.habit_sign_bt));
                            habit_item_qiandao_tv.setText("签到");
                            habit_item_qiandao_tv.setClickable(true);
                        }

                        //0 家 1 院 2 家加院
                        if (taskType == 0) {
                            //家
                            tv_jia.setVisibility(View.VISIBLE);
                            tv_yuan.setVisibility(View.GONE);
                            rg_jia_yuan_change.setVisibility(View.GONE);
                            habit_day_tv.setText(checkedDayNum + "");
                            if (status == 1) {
                                habit_item_qiandao_tv.setVisibility(View.VISIBLE);
                            } else {
                                habit_item_qiandao_tv.setVisibility(View.GONE);
                            }
                        } else if (taskType == 1) {
                            //院
                            tv_jia.setVisibility(View.GONE);
                            tv_yuan.setVisibility(View.VISIBLE);
                            rg_jia_yuan_change.setVisibility(View.GONE);
                            habit_day_tv.setText(checkedDayNumForKind + "");
                            stuHabitTaskModel.getNowCheckedForKind();
                            habit_item_qiandao_tv.setVisibility(View.GONE);
                        } else if (taskType == 2) {
                            //家加院
                            tv_jia.setVisibility(View.VISIBLE);
                            tv_yuan.setVisibility(View.VISIBLE);
                            rg_jia_yuan_change.setVisibility(View.VISIBLE);
                            habit_day_tv.setText(checkedDayNum + "");
                            if (status == 1) {
                                habit_item_qiandao_tv.setVisibility(View.VISIBLE);
                            } else {
                                habit_item_qiandao_tv.setVisibility(View.GONE);
                            }
                        }
                        // The same icon URL is loaded into both image views, and the habit name
                        // fills both name labels.
                        ImageLoader.getInstance().displayImage(stuHabitTaskModel.getHabitIco(), habit_task_icon_iv);
                        ImageLoader.getInstance().displayImage(stuHabitTaskModel.getHabitIco(),
                                habit_item_h_iv);
                        habit_item_h_tv.setText(stuHabitTaskModel.getHabitName() + "");
                        habit_task_icon_tv.setText(stuHabitTaskModel.getHabitName() + "");
                        tv_kernel_experience.setText("任务主题：" + stuHabitTaskModel.getTaskTitle());
                        tv_class_name.setText(stuHabitTaskModel.getClassName());
                        String startTime = stuHabitTaskModel.getStartTime();
                        if (startTime != null && startTime.length() > 0) {
                            // Each hyphen in the date becomes a dot before start and end are
                            // joined with a hyphen, so the separator between the two dates stays
                            // distinct.
                            startTime = startTime.replace("-", ".");
                        }
                        String endTime = stuHabitTaskModel.getEndTime();
                        if (endTime != null && endTime.length() > 0) {
                            endTime = endTime.replace("-", ".");
                        }
                        tv_date.setText("完成时间：" + startTime + "-" + endTime);
                        int nStatus = stuHabitTaskModel.getStatus();
                        // Status icon: 0 picks weikaishi, 1 picks ing, and any other value picks
                        // finished.
                        Drawable drawable = getResources().getDrawable(nStatus == 0 ? R.drawable.weikaishi : (nStatus == 1 ? R.drawable.ing : R.drawable.finished));
                        tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        //任务描述
                        wv_content.loadDataWithBaseURL(null,
                                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" />" + "<style>img{max-width:100% !important;height:auto !important;}</style>" + "<style>body{max-width:100% !important;}</style>" + "</head><body>" + stuHabitTaskModel.getTaskDesp() + "</body></html>", "text/html", "utf-8", null);
                        //附件
                        String listFileString = stuHabitTaskModel.getFileList();
                        // Cleared on every reply, so a reply whose file list is null, empty or not
                        // a JSON array leaves no attachments from an earlier reply.
                        files.clear();
                        if (listFileString != null) {
                            try {
                                if (listFileString != null && listFileString.length() > 0) {
                                    if (files.size() > 0) {
                                        files.clear();
                                    }
                                    final JSONArray array = new JSONArray(listFileString);
                                    if (array.length() > 0) {
                                        // Each element is cast to a JSONObject. Missing numeric
                                        // keys become 0 through optInt; for example, an entry
                                        // without FileTimeNum gets an audio length of 0.
                                        for (int i = 0; i < array.length(); i++) {
                                            final JSONObject vObj = (JSONObject) array.get(i);
                                            final AudioEntity entity = new AudioEntity();
                                            entity.setFileId(vObj.optInt("FileFileId"));
                                            entity.setFilePath(vObj.optString("FilePath"));
                                            entity.setAudioLength(vObj.optInt("FileTimeNum"));
                                            entity.setFileType(vObj.optInt("FileType"));
                                            files.add(entity);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        //填充视频和音频Adapter
                        lv_video.setAdapter(new VideoAndAudioAdapter(mContext, files, handler));
                        break;
                    // Failure code: only a toast is shown, and the views keep the data of the last
                    // successful reply.
                    case 269484033:
                        //请求数据失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Reached after either case, and for any other message code, so AppHandler's own
                // dispatch still sees those messages.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                // Adds nothing beyond AppHandler's own handling.
                super.handleMessage(msg);
            }
        };
    }

    //网络请求
    private void initData() {
        // hid is read again from the intent on every call. If the extra is missing, hid keeps its
        // previous value (null on first use), and the request is still sent.
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            Bundle bundle = getIntent().getExtras();
            hid = bundle.getString("Hid");
        }
        Debug.e("hid", hid);
        // GET to the detail URL with the auth token and the parameters built from hid. The result
        // comes back as a message to handler, where dispatchMessage parses it or shows the failure
        // toast.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUHABITTASKDETAIL, handler, ApiClientNew.setAuthTokenParams(), ApiClientNew.DeleteHabitTaskUriParams(hid), null);
    }

}
