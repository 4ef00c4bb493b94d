/*
 * Runs the habit training home screen: a header with the user's avatar, name and age, a task card,
 * a streak count and a pager with one page per habit, plus sign-in, adding and deleting habits and
 * setting a birthday. onCreate binds views, registers on EventBus, builds the birthday dialog and
 * every AppHandler, and shows a loading dialog. Only then does it fire the first requests, because
 * each request names a handler that must already exist. Every onResume refetches the index data,
 * whose handler rebuilds mHabits, the pager adapter and the arrow buttons. mHabits is the shared
 * state read by the pager, the arrow clicks, the sign handler and the popup's delete mode, and a
 * delete event on EventBus leads to a request whose success refetches the index.
 */
package com.solderio.home.habit;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.MyhabitIndexMsgBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.adapter.MyFragmentStatePager;
import com.solderio.home.habit.bean.HabitEventDele;
import com.solderio.home.habit.bean.HabitListBean;
import com.solderio.home.habit.utils.AgeByBirth;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 习惯训练的主页面
 */
public class HabitMainActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * These view fields are package-private because HabitMainActivity$$ViewInjector assigns them
     * directly during ButterKnife.inject. They are null again after the injector's reset.
     */
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    CircularImage habitHeadPortraitCi;
    TextView habitNameAgeTv;
    TextView habitDayTv;
    TextView habitDescribeTv;
    LinearLayout habitHeaderLl;
    ImageView noHabitBgIv;
    TextView habit_task_name_tv;
    TextView habit_task_more_tv;
    TextView tv_class_name;
    ImageView habit_sign_iv;
    TextView tv_date;
    TextView habitDayMonth;
    ImageView iv_year_headpic_bg;
    LinearLayout habitDayMonthLl;
    ImageView habitLeftIv;
    ViewPager habitMainViewpager;
    ImageView habitRightIv;
    LinearLayout h_task_ll;
    TextView tv_no_task;
    TextView tv_jia;
    TextView tv_yuan;
    private Context mContext;
    /**
     * Holds one DataBean per habit page. The index handler clears and refills this same list,
     * while getHabitsHandler replaces the reference with its parsed list; the pager adapter
     * receives the list each time it is rebuilt.
     */
    private List<HabitListBean.DataBean> mHabits = new ArrayList<>();
    /**
     * window and popupView are recreated on every tap of the title bar's right icon, so they refer
     * to the most recently shown popup.
     */
    private PopupWindow window;
    private TextView habit_pop_add_tv, habit_pop_delete_tv;
    private MyFragmentStatePager myFragmentStatePager;
    private View popupView;
    /**
     * customIdSign and positionSign record the habit on the pager's current page when a sign-in
     * succeeds; positionSign indexes mHabits.
     */
    private int customIdSign = 0;
    /**
     * daysCount is overwritten by each index response and each days count response before it is
     * shown in habitDayTv.
     */
    private int daysCount = 0;
    private String customNameSign = "";
    private int positionSign = 0;
    private String mTaskHid = "-1"; //习惯任务的Hid,-1表示当前没有习惯训练任务
    private String mCustomId = "-1";//签到的习惯ID
    private String birthdayNew;
    /**
     * Because this starts at -1, a tap on the sign button does nothing until an index response
     * with a task has set it.
     */
    private int nowIsCheck = -1; //0表示今天没有签到，其他表示已签到
    private int status = 0;//习惯任务的状态，0表示未开始，1表示进行中，2表示已结束

    /**
     * The birthday prompt is built once in initHabitPop and shown by mHandler, so it must exist
     * before the first-in response arrives.
     */
    private HabitAlertDialog builder;

    /**
     * DigitalTraceTagId and UniqueKey come from optional intent extras and stay empty when those
     * extras are absent. Both are passed to the pager adapter and to screens opened from here, and
     * UniqueKey is also sent with the task list and index requests.
     */
    private String DigitalTraceTagId = "";
    private HashMap<String, String> SignInBody;
    /**
     * Starts as "0" and is replaced by the current task's habit category. It is then sent along
     * when the sign button opens the sign-in screen.
     */
    private String hType = "0";
    private HabitListBean habitListBean;

    private String UniqueKey = ""; //体育和生活类型的唯一的key值
    private HashMap<String,String> RemoveMyHabitsBody;

    /**
     * Rebuilt from the chosen date on each submit of the birthday dialog, just before the post.
     */
    private HashMap<String, String> setBirthdayBody;
    /**
     * Shown in onCreate and closed by every handler that calls dismissDialog. The task list and
     * index handlers leave it open.
     */
    private DialogFragment progressDialog;//加载弹窗

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_main_oneu);
        // Must follow setContentView, since the injector looks the views up in the layout just
        // set. All view fields are used after this point.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy, so delete events stop arriving once the screen is
        // destroyed.
        EventBus.getDefault().register(this);//订阅
        daysCount = 0;
        mContext = this;
        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
        }
        if (getIntent().hasExtra("UniqueKey")) {
            UniqueKey = getIntent().getStringExtra("UniqueKey");
        }

        // The order matters. initView uses the injected views and mUser, initHabitPop must create
        // the dialog before mHandler can show it, and initHandler must create every handler before
        // iniData passes them to requests.
        initView();
        initHabitPop();
        initHandler();
        // The loading dialog goes up before the requests go out. mHandler's response to the
        // first-in check is what closes it.
        progressDialog= DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消订阅
    }

    //接收删除事件，请求删除该习惯
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataData(final HabitEventDele dele) {
        // ThreadMode.MAIN makes EventBus deliver this on the main thread, so the request is
        // started there wherever the event was posted.
        Debug.e("updataData删除", dele.getmDataBean().getCustomId()+"");
        // The habit's custom id is sent as text. The result goes to RemoveMyHabitsHandler, which
        // refetches the index on success.
        ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEMYHABIT, RemoveMyHabitsHandler, ApiClientNew.setAuthTokenParams(), null,
                ApiClientNew.DeleteMyHabitUriParams(dele.getmDataBean().getCustomId()+""));
    }

    private AppHandler GetMyHabitIndexMsgHandler;//获取我的习惯训练首页信息
    private AppHandler GetStuHabitTaskListHandler; //获取学生习惯任务列表

    private void initView() {
        // A MenuStyle of 0 in the config file, which is also the default when the key is absent,
        // hides the year head picture background; any other value shows it.
        iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle",0)==0?View.GONE:View.VISIBLE);
        // The pager starts visible and the empty-state image hidden. The index handler swaps them
        // once it knows whether any habits exist.
        noHabitBgIv.setVisibility(View.GONE);
        habitMainViewpager.setVisibility(View.VISIBLE);
        titlebarNameTv.setText(AppConfig.MENU_HABIT);
        mImageLoader.displayImage(mUser.getAvatarImg(), habitHeadPortraitCi, mAppContext.getOptions(1));
        String birthDay = mUser.getBirthDay();
        Debug.e("birthDay", birthDay);
        // A non-empty saved mAgeSP, written by mSetBirthDayHandler after a successful birthday
        // update, wins over the age computed from mUser's birthday.
        int age = AgeByBirth.getAgeByBirth(birthDay);
        String ageSP = SharedPreferencesUtil.getString(mContext,"mAgeSP","");
        if (ageSP.equals("")){
            habitNameAgeTv.setText(mUser.getTrueName()+"       "+age+"岁");
        }else {
            habitNameAgeTv.setText(mUser.getTrueName()+"       "+ageSP+"岁");
        }
    }

    private void iniData() {
        // Asks the first-in endpoint whether to prompt. mHandler reads the answer and may show the
        // birthday dialog.
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.IFFIRSTIN, mHandler, RequestJsonKing.setAccessTokenParams(), null);
        // This response is only logged, or shown as a toast on failure. Nothing on screen is built
        // from it.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUHABITTASKLIST, GetStuHabitTaskListHandler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.setHabitYunDongOrShengHuoParams(UniqueKey), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching the index on every resume also performs the first load after onCreate. It
        // refreshes the counts and pages after returning from the add, sign-in or detail screens.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETMYHABITINDEXMSG, GetMyHabitIndexMsgHandler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.setHabitYunDongOrShengHuoParams(UniqueKey), null);
    }

    /**
     * 获取习惯列表
     */
    private AppHandler getHabitsHandler;
    private AppHandler GetInsistDaysCountHandler;
    /**
     * Each instance holds its own handlers; initHandler creates them.
     */
    public AppHandler RemoveMyHabitsHandler;
    public AppHandler SignInHandler;
    private AppHandler mHandler;

    private void initHandler() {
        // Each AppHandler below does its work in dispatchMessage and then calls
        // super.dispatchMessage. That call reaches handleMessage, so AppHandler's own handling
        // still runs after the screen-specific branch.
        GetStuHabitTaskListHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: // 请求成功
                        Debug.e("GetStuHabitTaskListHandler", "" + msg.obj);
                        break;
                    case 269484033: // 请求失败
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        GetMyHabitIndexMsgHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This response drives most of the screen: the streak count, the task card,
                    // the habit list and the pager are all rebuilt from it.
                    case 269484032:
                        Debug.e("GetMyHabitIndexMsgHandler", "" + msg.obj);
                        // msg.obj is turned into text and parsed into MyhabitIndexMsgBean. Its
                        // StuIndexModel holds every value read below.
                        MyhabitIndexMsgBean copySrc = JsonUtil.json2Bean(msg.obj+"", MyhabitIndexMsgBean.class);
                        MyhabitIndexMsgBean.StuIndexModelBean stuIndexModelBean =copySrc.getStuIndexModel();
                        daysCount = stuIndexModelBean.getTotalDayCount();

                        SpannableString spannableString = new SpannableString("已坚持习惯  " + daysCount + "  天");
                        // The color runs from index 5 to one before the end, so only the final 天
                        // stays plain. For example, with 12 days the text has 12 characters and
                        // the span [5,11) covers the spaces around 12 and the digits.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 5, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        habitDayTv.setText(spannableString);

                        //习惯任务的内容
                        MyhabitIndexMsgBean.StuIndexModelBean.HabitTaskBean habitTaskBean = stuIndexModelBean.getHabitTask();
                        // A missing task counts as type 0. The branch below still only runs when a
                        // task with a title exists.
                        int taskType=habitTaskBean!=null?habitTaskBean.getTaskType():0;//是否展示签到
                        // A task needs a non-null title to show. Otherwise the task card is hidden
                        // and tv_no_task is shown instead.
                        if (habitTaskBean!=null&&habitTaskBean.getTaskTitle()!=null) {
                            h_task_ll.setVisibility(View.VISIBLE);
                            tv_no_task.setVisibility(View.GONE);
                            tv_class_name.setText(habitTaskBean.getClassName()+"");
                            String startime=habitTaskBean.getStartTime();
                            // Each hyphen in the start and end values becomes a dot before they
                            // are joined as start-end. Empty or null values are left unchanged.
                            if (startime!=null&&startime.length()>0){
                                startime=startime.replace("-",".");
                            }
                            String endTime=habitTaskBean.getEndTime();
                            if (endTime!=null&&endTime.length()>0){
                                endTime=endTime.replace("-",".");
                            }
                            tv_date.setText("完成时间：" + startime + "-" + endTime);
                            // Status 0 picks the not-started icon, 1 the in-progress icon, and any
                            // other value the finished icon. The icon is drawn at the right of the
                            // class name.
                            Drawable nav_up=mContext.getResources().getDrawable(
                                    habitTaskBean.getStatus()==0?R.drawable.weikaishi:(
                                            habitTaskBean.getStatus()==1?R.drawable.ing:R.drawable.finished
                                    )
                            );
                            tv_class_name.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null,nav_up, null);
                            habit_task_name_tv.setText(habitTaskBean.getTaskTitle()+"");//任务名称
                            // These fields keep the task for later clicks: h_task_ll sends
                            // mTaskHid to the detail screen, and the sign button sends mTaskHid
                            // and hType.
                            hType=habitTaskBean.getHabitCategory()+"";
                            mTaskHid=habitTaskBean.getHid(); //习惯任务的Hid
                            status=habitTaskBean.getStatus();
                            nowIsCheck=stuIndexModelBean.getNowIsCheck();
                            // taskType decides which of tv_jia and tv_yuan show. Types 0 and 2 can
                            // show the sign button, type 1 always hides it, and any other value
                            // leaves all three as they were.
                            if (taskType==0) {
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.GONE);
                                // The icon tells whether today is signed. The button itself stays
                                // visible only while the task status is 1.
                                if (nowIsCheck == 0) { //是否签到操作
                                    habit_sign_iv.setImageResource(R.drawable.qiandao);
                                } else {
                                    habit_sign_iv.setImageResource(R.drawable.yiqiandao);
                                }
                                //是否隐藏还是显示
                                if (status == 1) {
                                    habit_sign_iv.setVisibility(View.VISIBLE);
                                } else {
                                    habit_sign_iv.setVisibility(View.GONE);
                                }
                            } else if(taskType==1){
                                tv_jia.setVisibility(View.GONE);
                                tv_yuan.setVisibility(View.VISIBLE);
                                habit_sign_iv.setVisibility(View.GONE);
                            }else if(taskType==2) { //都有
                                tv_jia.setVisibility(View.VISIBLE);
                                tv_yuan.setVisibility(View.VISIBLE);
                                if (nowIsCheck == 0) { //是否签到操作
                                    habit_sign_iv.setImageResource(R.drawable.qiandao);
                                } else {
                                    habit_sign_iv.setImageResource(R.drawable.yiqiandao);
                                }
                                //是否隐藏还是显示
                                if (status == 1) {
                                    habit_sign_iv.setVisibility(View.VISIBLE);
                                } else {
                                    habit_sign_iv.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            h_task_ll.setVisibility(View.GONE);
                            tv_no_task.setVisibility(View.VISIBLE);
                        }

                        //习惯任务的内容->END

                        //习惯列表
                        int allCount = 0;
                        int nowCount = 0;
                        // Clearing first stops repeated resumes from piling up duplicates. It also
                        // keeps the same list object that an existing adapter holds.
                        mHabits.clear();
                        List<MyhabitIndexMsgBean.StuIndexModelBean.MyHabitsBean>
                                myHabitsBEANS=stuIndexModelBean.getMyHabits();
                        if (myHabitsBEANS!=null&&myHabitsBEANS.size()>0){
                            for (int i = 0; i < myHabitsBEANS.size(); i++) {
                                MyhabitIndexMsgBean.StuIndexModelBean.MyHabitsBean
                                        myHabitsBEAN=myHabitsBEANS.get(i);
                                HabitListBean.DataBean dataBean=new HabitListBean.DataBean();
                                // Each index habit is copied into a DataBean, the type the pager
                                // adapter takes. Delete mode is turned off, and a nowChecked of 1
                                // becomes signed.
                                dataBean.setIsSigned((myHabitsBEAN.getNowChecked()==1)?true:false);
                                dataBean.setShowDetele(false);
                                dataBean.setHabitTime(myHabitsBEAN.getHabitTime()+"");
                                dataBean.setLogoUrl(myHabitsBEAN.getHabitIco());
                                dataBean.setBackImgUrl("");
                                dataBean.setGetIsBelongTask(myHabitsBEAN.getIsBelongTask());
                                dataBean.setHname(myHabitsBEAN.getHabitName());//习惯的名称
                                // A null custom id concatenates to the text null, so it is stored
                                // as 0; any other value is passed on unchanged.
                                dataBean.setCustomId(((myHabitsBEAN.getCustomId()+"").equals("null")?0:myHabitsBEAN.getCustomId()));//自定义的ID
                                dataBean.setHids(""+myHabitsBEAN.getHids());
                                dataBean.setHabitCategory(myHabitsBEAN.getHabitCategory()); //习惯的类型
                                mHabits.add(dataBean);
                            }
                        }

                        if (mHabits != null && mHabits.size() > 0) {
                            noHabitBgIv.setVisibility(View.GONE);
                            habitMainViewpager.setVisibility(View.VISIBLE);
                            // allCount ends equal to the list size and nowCount counts unsigned
                            // habits. With 3 habits of which 1 is signed, the summary reads
                            // 成长中的习惯：3(2个未签到).
                            for (int i = 0; i < mHabits.size(); i++) {
                                allCount++;
                                mHabits.get(i).setShowDetele(false);
                                if (!mHabits.get(i).isIsSigned()) {
                                    nowCount++;
                                }
                            }
                            // Arrows appear only with two or more pages. The left one is hidden
                            // again below because the pager is reset to page 0.
                            if (mHabits.size() <= 1) {
                                habitLeftIv.setVisibility(View.GONE);
                                habitRightIv.setVisibility(View.GONE);
                            } else {
                                habitLeftIv.setVisibility(View.VISIBLE);
                                habitRightIv.setVisibility(View.VISIBLE);
                            }
                            // A new adapter is created on every response so the pages match the
                            // rebuilt list, and the pager returns to the first habit.
                            myFragmentStatePager = new MyFragmentStatePager(mContext, getSupportFragmentManager(), mHabits, DigitalTraceTagId,UniqueKey);
                            habitMainViewpager.setAdapter(myFragmentStatePager);
                            habitMainViewpager.setCurrentItem(0);
                            habitLeftIv.setVisibility(View.GONE);
                            habitMainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    // position is the first page currently displayed while
                                    // scrolling. With 3 habits, position 0 shows only the right
                                    // arrow, 2 only the left, and 1 both.
                                    if (mHabits != null && mHabits.size() > 1) {
                                        if (position == 0) {
                                            habitLeftIv.setVisibility(View.GONE);
                                            habitRightIv.setVisibility(View.VISIBLE);
                                        } else if (position == mHabits.size() - 1) {
                                            habitLeftIv.setVisibility(View.VISIBLE);
                                            habitRightIv.setVisibility(View.GONE);
                                        } else {
                                            habitLeftIv.setVisibility(View.VISIBLE);
                                            habitRightIv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            // With no habits the empty-state image replaces the pager; tapping it
                            // opens the add screen.
                            noHabitBgIv.setVisibility(View.VISIBLE);
                            habitMainViewpager.setVisibility(View.GONE);
                        }
                        habitDescribeTv.setText("成长中的习惯：" + allCount + "(" + nowCount + "个未签到)");
                        //习惯列表->END
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        GetInsistDaysCountHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("GetInsistDaysCountHandler", "" + msg.obj);
                        JSONObject resultJson = RequestJsonKing.getDataJSONObject((String) msg.obj);
                        // This count overwrites the one from the index response and is shown with
                        // the same colored span.
                        daysCount = resultJson.optInt("DaysCount");
                        SpannableString spannableString = new SpannableString("已坚持习惯  " + daysCount + "  天");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 5, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        habitDayTv.setText(spannableString);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        SignInHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        // Success marks the habit on the pager's current page as signed in
                        // mHabits. The response body is only logged, and only the in-memory flag
                        // changes here.
                        int position = habitMainViewpager.getCurrentItem();
                        positionSign = position;
                        customIdSign = mHabits.get(position).getCustomId();
                        Debug.e("SignInHandler", "" + msg.obj);
                        JSONObject resultJson1 = RequestJsonKing.getDataJSONObject((String) msg.obj);
                        Debug.e("SignInHandler", "" + resultJson1);
                        HabitListBean.DataBean dataBean = mHabits.get(positionSign);
                        dataBean.setIsSigned(true);
                        ToastUtils.show("签到成功");
                        break;
                    case 269484033:
                        Debug.e("obj", "" + msg.obj);
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                    // This third code gets the same toast as the failure case.
                    case 5242882:
                        Debug.e("obj", "" + msg.obj);
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        RemoveMyHabitsHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("RemoveMyHabitsHandler", "" + RequestJsonKing.getDataJSONObject((String) msg.obj));
                        // After a delete succeeds the index is fetched again. Its handler rebuilds
                        // mHabits and the pager, which drops the deleted habit and turns delete
                        // mode off.
                        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETMYHABITINDEXMSG, GetMyHabitIndexMsgHandler, ApiClientNew.setAuthTokenParams(),
                                ApiClientNew.setHabitYunDongOrShengHuoParams(UniqueKey), null);
                        ToastUtils.show("删除成功");
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        getHabitsHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("GETMYHABITS", "" + RequestJsonKing.getDataJSONObject((String) msg.obj));
                        // This handler parses a HabitListBean and replaces mHabits with its data
                        // list instead of copying into it. The counting, arrows and pager steps
                        // after that mirror the index handler.
                        habitListBean = JsonUtil.json2Bean((String) msg.obj, HabitListBean.class);
                        mHabits = habitListBean.getData();
                        int allCount = 0;
                        int nowCount = 0;

                        if (mHabits != null && mHabits.size() > 0) {
                            noHabitBgIv.setVisibility(View.GONE);
                            habitMainViewpager.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mHabits.size(); i++) {
                                allCount++;
                                mHabits.get(i).setShowDetele(false);
                                if (!mHabits.get(i).isIsSigned()) {
                                    nowCount++;
                                }
                            }
                            if (mHabits.size() <= 1) {
                                habitLeftIv.setVisibility(View.GONE);
                                habitRightIv.setVisibility(View.GONE);
                            } else {
                                habitLeftIv.setVisibility(View.VISIBLE);
                                habitRightIv.setVisibility(View.VISIBLE);
                            }
                            myFragmentStatePager = new MyFragmentStatePager(mContext, getSupportFragmentManager(), mHabits, DigitalTraceTagId,UniqueKey);
                            habitMainViewpager.setAdapter(myFragmentStatePager);
                            habitMainViewpager.setCurrentItem(0);
                            habitLeftIv.setVisibility(View.GONE);
                            habitMainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (mHabits != null && mHabits.size() > 1) {
                                        if (position == 0) {
                                            habitLeftIv.setVisibility(View.GONE);
                                            habitRightIv.setVisibility(View.VISIBLE);
                                        } else if (position == mHabits.size() - 1) {
                                            habitLeftIv.setVisibility(View.VISIBLE);
                                            habitRightIv.setVisibility(View.GONE);
                                        } else {
                                            habitLeftIv.setVisibility(View.VISIBLE);
                                            habitRightIv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            noHabitBgIv.setVisibility(View.VISIBLE);
                            habitMainViewpager.setVisibility(View.GONE);
                        }
                        habitDescribeTv.setText("成长中的习惯：" + allCount + "(" + nowCount + "个未签到)");
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler", "" + msg.obj);
                        JSONObject resultJson = RequestJsonKing.getDataJSONObject((String) msg.obj);
                        // A true Result together with role id 16 shows the birthday dialog. Any
                        // other answer leaves the screen as it is.
                        boolean result =resultJson.optBoolean("Result");
                        if (result&&mUser.getRoleId() == 16) {
                            builder.show();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        mSetBirthDayHandler=new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message message) {
                dismissDialog(progressDialog);
                switch (message.what){
                    case 269484032:
                        Debug.e("mSetBirthDayHandler",(String) message.obj);
                        JSONObject jsonObject=RequestJsonKing.getDataJSONObject((String) message.obj);
                        boolean result =jsonObject.optBoolean("Result");
                        // On a true Result the new birthday's age is shown and saved as mAgeSP,
                        // which initView then prefers over the profile birthday. On false nothing
                        // changes and no message appears.
                        if (result){
                            int age = AgeByBirth.getAgeByBirth(birthdayNew);
                            habitNameAgeTv.setText(mUser.getTrueName()+"       "+age+"岁");
                            SharedPreferencesUtil.saveString(mContext,"mAgeSP",age+"");
                            ToastUtils.show("设置成功,生日为："+birthdayNew);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, message.obj == null ? "没取到数据,可能您的网络有点慢哦" : message.obj.toString());
                        break;
                }
                super.dispatchMessage(message);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private AppHandler mSetBirthDayHandler;

    private void initHabitPop() {
        // The dialog is built once per activity. Its buttons are wired here, and mHandler decides
        // when to show it.
        builder = new HabitAlertDialog(mContext).builder();
        builder.setNegativeButton("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen date is read from a static field on HabitAlertDialog at tap
                        // time, so it must already be set when submit is pressed. The post's
                        // result goes to mSetBirthDayHandler.
                        birthdayNew=HabitAlertDialog.mBirthday2;
                        //提交
                        setBirthdayBody = RequestJsonKing.setBirthDayParams(birthdayNew);
                        Debug.e("SETBIRTHDAY", birthdayNew);
                        RequestJsonKing.okHttpPostBuild(mContext, RequestJsonKing.SETBIRTHDAY, mSetBirthDayHandler, setBirthdayBody, null);
                    }
                })
                .setPositiveButton("不想填写，返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the birthday closes the whole habit screen, not just the
                        // dialog.
                        finish();
                    }
                })
                .setMessage("为了您的孩子准确根据年龄段培养习惯\n请选择孩子的出生日期")
                .setTitle("提示")
                .setPoint("注：该年龄直接同步到系统，请认真填写");
    }

    /**
     * 页面控件的点击处理
     * @param view 控件
     */
    public void onViewClicked(View view) {
        // All eleven views the injector binds to this method arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.habit_day_month:
            case R.id.habit_day_month_ll:
            case R.id.habit_day_tv:
                // Three views open the same month detail screen.
                Intent intent = new Intent(mContext, MonthDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.no_habit_bg_iv:
                Intent intent1 = new Intent(HabitMainActivity.this, HabitAddActivity.class);
                startActivity(intent1);
                break;
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.h_task_ll:
                Intent intent2 = new Intent(mContext, HabitTaskStuDetailsActivity.class);
                // mTaskHid stays "-1" until an index response carries a task.
                intent2.putExtra("Hid", mTaskHid+"");
                intent2.putExtra("DigitalTraceTagId", DigitalTraceTagId);
                startActivity(intent2);
                break;
            case R.id.titlebar_right_iv:
                initPopuoWindosView();
                break;
            case R.id.habit_task_more_tv:
                HabitSignTaskListActivity.start(mContext, "", DigitalTraceTagId, UniqueKey);
                break;
            case R.id.habit_left_iv:
                // Moves back one page, or stays on page 0. The second check reads the page just
                // set: from page 2 the pager goes to 1 and the left arrow stays, while from page 1
                // it goes to 0, hides the left arrow and shows the first-item toast.
                int position = habitMainViewpager.getCurrentItem();
                if (position > 0) {
                    habitMainViewpager.setCurrentItem(position - 1);
                    habitLeftIv.setVisibility(View.VISIBLE);
                } else {
                    habitMainViewpager.setCurrentItem(0);
                    habitLeftIv.setVisibility(View.GONE);
                    habitRightIv.setVisibility(View.VISIBLE);
                }
                if (habitMainViewpager.getCurrentItem() > 0) {
                    habitLeftIv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("已到第一条");
                    habitLeftIv.setVisibility(View.GONE);
                    habitRightIv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.habit_right_iv:
                // Moves forward one page, or stays on the last. With 3 habits, going from page 1
                // to page 2 reaches the last page, so the right arrow hides and the last-item
                // toast shows.
                int position1 = habitMainViewpager.getCurrentItem();
                if (position1 < mHabits.size() - 1) {
                    habitMainViewpager.setCurrentItem(position1 + 1);
                } else {
                    habitMainViewpager.setCurrentItem(mHabits.size() - 1);
                    ToastUtils.show("已到最后一条");
                }
                if (habitMainViewpager.getCurrentItem() < mHabits.size() - 1) {
                    habitRightIv.setVisibility(View.VISIBLE);
                    habitLeftIv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("已到最后一条");
                    habitLeftIv.setVisibility(View.VISIBLE);
                    habitRightIv.setVisibility(View.GONE);
                }
                break;
            case R.id.habit_sign_iv:
                // Signing opens only when today is unsigned (nowIsCheck 0); any other value
                // ignores the tap.
                if(nowIsCheck==0){
                    HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext, false,
                            mTaskHid,mCustomId, DigitalTraceTagId,hType);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.habit_pop_add_tv:
                if (window != null) {
                    window.dismiss();
                }
                Intent addIntent = new Intent(this, HabitAddActivity.class);
                startActivity(addIntent);
                break;
            case R.id.habit_pop_delete_tv:
                // Delete mode sets showDetele on every habit and installs a new adapter built from
                // the flagged list, so the pages are recreated with the flag set. The next index
                // refresh turns the flag off again.
                if (mHabits != null) {
                    for (int i = 0; i < mHabits.size(); i++) {
                        mHabits.get(i).setShowDetele(true);
                    }
                    if (mHabits != null && mHabits.size() > 0) {
                        myFragmentStatePager = new MyFragmentStatePager(mContext, getSupportFragmentManager(), mHabits, DigitalTraceTagId,UniqueKey);
                        habitMainViewpager.setAdapter(myFragmentStatePager);
                        // The left arrow is hidden as on a first page, while the right arrow keeps
                        // its previous state.
                        habitLeftIv.setVisibility(View.GONE);
                        habitMainViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                if (mHabits != null && mHabits.size() > 1) {
                                    if (position == 0) {
                                        habitLeftIv.setVisibility(View.GONE);
                                        habitRightIv.setVisibility(View.VISIBLE);
                                    } else if (position == mHabits.size() - 1) {
                                        habitLeftIv.setVisibility(View.VISIBLE);
                                        habitRightIv.setVisibility(View.GONE);
                                    } else {
                                        habitLeftIv.setVisibility(View.VISIBLE);
                                        habitRightIv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
                if (window != null) {
                    window.dismiss();
                }
                break;
        }
    }

    private void initPopuoWindosView() {
        // A fresh popup is inflated on each tap. Because it is focusable and outside-touchable, a
        // touch outside closes it, and the background listener below closes it on a tap inside.
        popupView = getLayoutInflater().inflate(R.layout.habitpopupwindow, null);
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        window.setAnimationStyle(R.style.habit_popup_window_anim);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Drops below the right title icon, shifted 200 pixels left and 10 pixels down.
        window.showAsDropDown(titlebarRightIv, -200, 10);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        window.setContentView(popupView);
        habit_pop_add_tv = (TextView) popupView.findViewById(R.id.habit_pop_add_tv);
        habit_pop_delete_tv = (TextView) popupView.findViewById(R.id.habit_pop_delete_tv);
        // Both menu entries go to this activity's onClick, which handles add and delete.
        habit_pop_add_tv.setOnClickListener(this);
        habit_pop_delete_tv.setOnClickListener(this);
    }
}
