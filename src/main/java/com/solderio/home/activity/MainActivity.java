/*
 * Hosts the app's main screen: a four-button bottom bar that swaps tab fragments in tab_content, a
 * centre panel opened by rotate_add that slides ll_center and shows a two-page preschool pager,
 * and a reply bar backed by an emoji fragment. onCreate first builds the AppHandlers, then the
 * centre grid, then binds views and builds the UI, and only then fires the startup requests. Each
 * server reply comes back through one of the handlers, which updates badges, dialogs, preferences
 * and ConfigUtil keys. Several handlers share message codes, so the handler passed with a request
 * decides what its reply does. onResume repeats part of the startup checks, and static flags let
 * the screen be steered on return.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.AppHandler2;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.adapter.MainAddViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonObjectRequest;
import com.solderio.home.api.MainActivityApi;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.EventChangeShouQuan;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.AboutMeFragment;
import com.solderio.home.fragment.ContactDialogFragment;
import com.solderio.home.fragment.DailyCheckListFragment;
import com.solderio.home.fragment.MainFragment;
import com.solderio.home.fragment.MainThreeFragment;
import com.solderio.home.fragment.OrderInfoDialogFragment;
import com.solderio.home.fragment.PreSchoolHDFragment;
import com.solderio.home.fragment.ResourcesMainFragment;
import com.solderio.home.shiguangguiji.TimeRetainFragment;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StorageManagerUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyFrameLayout;
import com.solderio.home.view.MyRadioGroup;
import com.solderio.home.view.UpdateDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnSendClickListener so that the emoji fragment's send button routes typed text into
 * replyBbs.
 */
public class MainActivity extends BaseFragmentActivity implements OnSendClickListener {
    /**
     * Time of the last back press that showed the exit toast. timecount, below, counts those
     * presses for onBackPressed.
     */
    private                long                        time;
    private                int                         timecount;
    /**
     * True only while the reply bar is open for typing. handler's 269549825 branch closes the bar
     * only when this is set.
     */
    private                boolean                     isEditReply                 = false;
    /**
     * Set to the most recently created instance in onCreate. The dialog helpers check that it is
     * non-null and not finishing before they show anything.
     */
    public static          MainActivity                activity;
    /**
     * The fields from here to viewPagerTabLayout are assigned by MainActivity$$ViewInjector during
     * ButterKnife.inject. They must stay non-private and are null until inject runs.
     */
    public                 MyRadioGroup                bottomRg;
    public                 RadioButton                 rbOne;
    public                 RadioButton                 rbTwo;
    public                 RadioButton                 rbThree;
    public                 RadioButton                 rbfour;
    public                 CheckedTextView             rotate_add;
    public                 TextView                    add_cancle_iv_preschool;
    public                 LinearLayout                rl_center_preschool;
    public                 MyFrameLayout               myFrameLayout;
    public                 LinearLayout                ll_center;
    public                 TextView                    rotate_add_red;
    public                 LinearLayout                bottom_linear;
    public                 TextView                    rbOne_red;
    public                 TextView                    rbTwo_red;
    public                 TextView                    rbThree_red;
    public                 TextView                    rbfour_red;
    /**
     * 回复消息
     */
    public                 RelativeLayout              mReplyLayout;
            /**
             * Package-private rather than private so the injector in the same package can assign
             * it.
             */
            ViewPager                               viewPagerTabLayout;
    private                MainAddViewAdapter          addViewAdapter;
    /**
     * Entries for the centre grid. Each map holds an "index" string, used as the numeric sort key,
     * and a "type" string for MainAddViewAdapter. initCenter seeds the list and the getRoleAllows
     * callbacks append to it.
     */
    private                List<Map<String, String>>   addViewList;
    public                 GridViewForScrollView       gv_center;
    private                ImageView                   iv_center;
    private                ImageView                   iv_center_new;
    /**
     * Records whether the four tab buttons accept clicks. It is false while the centre panel is
     * open.
     */
    private                boolean isCanClick;

    /**
     * The item the reply bar currently answers. A 269549824 message on handler sets it, and
     * replyBbs and the 269484048 branch read it.
     */
    private PraiseEntity         mReplyEntity;
    private MainFragment         mainfragment;

    private MainThreeFragment    fragment3;
    private AboutMeFragment      fragment4;
    private ResourcesMainFragment resourcesMainFragment;
    /**
     * The fragment currently shown in tab_content. turnToFragment hides it on the next switch, and
     * handler forwards refresh actions to it when it implements OnMainListener.
     */
    private Fragment             mCurrentFragment;
    public List<Fragment>        fragments = new ArrayList<>();
    /**
     * Read in onActivityResult: a TOWOTAOTAO request answered with TOTAOQIQUAN selects rbfour, and
     * any result of TOSHANGXUETAO selects rbOne.
     */
    public static final  int TOSHANGXUETAO = 6666;
    public static final  int TOSHIGUANGTAO = 7777;
    public static final  int TOTAOQIQUAN   = 8888;
    public static final  int TOWOTAOTAO    = 9999;
    /**
     * Permission codes. getRoleAllows passes the same values as literals: 1001, 1002, 1005, 1007
     * and 1008.
     */
    public static final  int allowBbs               = 1001;
    public static final  int allowAlbums            = 1002;
    public static final  int allowAddBabykgProject  = 1003;
    public static final  int allowAddBabykg         = 1004;
    public static final  int allowAddBabyAtHome     = 1005;
    public static final  int allowAddBabyArt        = 1006;
    public static final  int allowSendMessage       = 1007;
    public static final  int allowBabykgShare       = 1008;
    /**
     * Base slide distance in pixels, computed at the end of initUI from the screen size.
     * centerClick and cancleClick move ll_center by multiples of it.
     */
    int               slideWidth;
    private Context                 mContext;
    private FragmentTransaction     ft;
    private KJEmojiFragment         emojiFragment;
    public static   ImageView          to_top1;
    public static   ImageView          to_top2;
    public static   ImageView          to_top3;
    public static   ImageView          to_top4;
    private          User       user;
    /**
     * Static flags that onResume reads and then resets. isShowYearStyle applies setYearStyle,
     * turn2Me selects rbfour, and turn2NaughtyCircle selects rbThree.
     */
    public static boolean                 isShowYearStyle          = false;
    public static boolean                 turn2Me                  = false;
    public static boolean                 turn2NaughtyCircle       = false;
    private          boolean    contactShow              = false;
    private          String     localTopImagesData       = "";
    private          String     CLASSNAME                = "";
    /**
     * Static, so all instances share one worker. It is created lazily on the first runOnQueue
     * call.
     */
    private static ExecutorService             singleExecutor;
    /**
     * Scrolls the ListView wrapped by the pull-to-refresh view back to its first row.
     */
    public static void to_top(PullToRefreshListView list) {
        ListView listView = list.getRefreshableView();
        listView.setSelection(0);
    }

    /**
     * Tasks run one at a time, in submission order, on a single background thread. They must not
     * touch views directly, because that thread is not the UI thread.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    /**
     * Set when the centre image is tapped. While it is true, onResume asks isShowSign again with
     * "1". handler3 clears it when that answer is false.
     */
    private          boolean    isClickCenterImage       = false;

    @Override
    public void onCreate(Bundle arg0) {
        // The order below matters. Handlers must exist before any request passes them, initCenter
        // needs mUser for its role checks, and ButterKnife.inject must run before initUI, which
        // uses the bound views.
        super.onCreate(arg0);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // Registers the push account under the user's access token and name. mUser is inherited
        // here, since this class does not declare it.
        MiPushClient.setUserAccount(this, mUser.getAccessToken(), mUser.getTrueName());
        // Assigned before initHandler because every handler is built with mContext.
        mContext = this;
        initHandler();
        initCenter();
        getRoleAllows();
        // The view fields are null until this line, so any handler message that touches them
        // depends on this call having run.
        ButterKnife.inject(this);
        activity = this;
        user = mConfig.getUser();
        // When no user is stored, ConfigUtil.userID keeps whatever value it already had.
        if (user != null) {
            ConfigUtil.userID = String.valueOf(user.getUserId());
        }
        initUI();

        initPermission();
        // Each request reports through the handler passed with it. handler2 receives getInfo here,
        // whereas onResume sends ifActivityTime to handler3, so their 16385 replies are treated
        // differently.
        ApiClient.getMenuPermissions(mContext, handler);  //获取权限信息
        ApiClient.sendRegistrationId(mContext); //发送推送registrationId
        ApiClient.GetComActivityList(mAppContext, handlerActivityList);//获取是否存在入园活动
        ApiClient.ifActivityTime(mContext, handler2);
        ApiClient.getInfo(mContext, handler2);
        ApiClient.isShowSign(mContext, "0", handler3);
        getDonateCrystalInfo();//领取水晶
        ApiClient.getBookUrl();
        ApiClient.GetClassList(mAppContext, handler2);
        // Downloads the start image, whose URL comes from preferences and falls back to the
        // default key, into local storage.
        GlideUtils.getInstance().dowonFile(mContext,
                SharedPreferencesUtil.getString(mContext, SPKey.STARTIMAGEURL, SPKey.STARTIMAGEURLDEFUL),
                StorageManagerUtils.STARTIMAGEURLDEFULIMAGE);
        //关联信息提示
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETRELATIONALERTINFO, infoHandler, ApiClientNew.setAuthTokenParams(), null, null);
        //人脸未采集提示
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUSERUNCOLLECTALERTINFO, UnCollectAlertInfoHandler, ApiClientNew.setAuthTokenParams(), null, null);
        //修改密码提醒
        if (SharedPreferencesUtil.getBoolean(AppContext.appContext, SPKey.PSWCHANGE, false)) {
            new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage("您已长时间未修改密码，为了您的账号安全，请及时修改密码！").setPositiveButton("修改密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, ChangePassWordActivityNew.class);
                    startActivity(mIntent);
                }
            }).setNegativeButton("忽略提醒", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiClientNew.okHttpPostOldBuild(mContext, URLs.UPDATEUSERPWDRESETTIME, HandlerUpTime, RequestJsonKing.setAccessTokenParams(), null);
                }
            }).show2();
        }
    }

    private AppHandler      HandlerUpTime;

    /**
     * @Description: 获取水晶赠送信息
     */
    private void getDonateCrystalInfo() {
        // Sends the app version code, app type 0 and the access token. Only a reply whose Status
        // is 200 acts: it first marks the notice as shown through setDonateCrystalInfo, then
        // offers a dialog that links to the crystal record screen. A reply with any other Status,
        // or with none, shows nothing.
        HttpClientUtil httpClientUtil = new HttpClientUtil(mContext);
        RequestParams params = new RequestParams();
        params.add("version", "" + Helper.GetVersionCode(mContext));
        params.add("appType", "0");
        params.add("AccessToken",ApiClient.getToken(AppContext.appContext));
        httpClientUtil.get(URLs.GetDonateCrystalInfo, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject.has("Status")) {
                    int status = jsonObject.optInt("Status");
                    if (status == 200) {
                        setDonateCrystalInfo();
                        new AlertDialog.Builder(mContext)
                                .setCancelable(true)
                                .setTitle("提示")
                                .setMessage(jsonObject.optString("Message"))
                                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(mContext, CrystalRecordActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                })
                                .create().show();
                    }
                }
            }
        });
    }

    /**
     * @Description: 设置水晶赠送提醒状态
     */
    private void setDonateCrystalInfo() {
        // Posts only the access token. The reply body is not read.
        HttpClientUtil httpClientUtil = new HttpClientUtil(mContext);
        RequestParams params = new RequestParams();
        params.add("AccessToken",ApiClient.getToken(AppContext.appContext));
        httpClientUtil.post(URLs.SetDonateWarnStatus, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

            }
        });
    }

    private void isYearActivity() {
        // Opens the centre panel only when the launching intent carries isYearActivity set to
        // true. A missing intent or missing extras count as false.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isYearActivity", false)) {
            centerClick(null);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen. It consumes the static flags, refreshes the badges,
        // menu style, permissions and order status, and re-reads the face-collection
        // authorization.
        super.onResume();
        // Each flag is reset before its tab is selected, so the switch happens once. turn2Me wins
        // when both are set.
        if (turn2Me) {
            turn2Me = false;
            rbfour.setChecked(true);
        } else if (turn2NaughtyCircle) {
            turn2NaughtyCircle = false;
            rbThree.setChecked(true);
        }
        if (isClickCenterImage) {
            ApiClient.isShowSign(mContext, "1", handler3);
        }
        MainActivityApi.selectTqqNewMessage(this, handler);//获取淘气圈未读数量
        // Goes to handler3, whose 16385 branch only saves MenuStyle and IsPopup. This avoids
        // re-applying the style and re-toggling the centre panel on every resume.
        ApiClient.ifActivityTime(mContext, handler3);
        if (isShowYearStyle) {
            isShowYearStyle = false;
            setYearStyle();
        }
        UpdateDialog.forceUpdate(mContext, this, false);
        ApiClient.getMenuPermissions(mContext, handler);  //获取权限信息
        // handlerGetOrderInfo then calls initOrderInfo, which can finish this activity and send
        // the user to Login.
        ApiClient.getOrderInfo(mContext, handlerGetOrderInfo);
        // The reply caches UserIsAuthorizeCollect through GetUserIsAuthorizeCollectHandler0.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUSERISAUTHORIZECOLLECT, GetUserIsAuthorizeCollectHandler0, ApiClientNew.setAuthTokenParams(), null, null);
    }

    private AppHandler GetUserIsAuthorizeCollectHandler0;

    /**
     * The last toPage extra received. Only the value "rbTwo" triggers any action.
     */
    private String toFragment = "";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // cancleClick first closes any open centre panel. Then rbTwo is selected and the
        // time-retain fragment restarts its task.
        if (intent.hasExtra("toPage")) {
            toFragment = intent.getStringExtra("toPage");
            if (toFragment.equals("rbTwo")) {
                cancleClick();
                rbTwo.setChecked(true);
                if (mTimeRetainfragment != null) {
                    mTimeRetainfragment.renwuTask();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An open centre panel is closed through centerClick before rbfour is selected.
        if (requestCode == TOWOTAOTAO && resultCode == TOTAOQIQUAN) {
            if (rotate_add.isChecked()) {
                centerClick(null);
            }
            rbfour.setChecked(true);
        }
        if (resultCode == TOSHANGXUETAO) {
            rbOne.setChecked(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private AppHandler GetUserIsAuthorizeCollectHandler;
    private AppHandler2 UnCollectAlertInfoHandler;
    private String unCollectAlertInfoMsg = "";

    private void initCenter() {
        // Seeds the centre grid. Each entry's "index" fixes its place once sortAddViewList runs.
        // Role 16 gets "ams" at 9 instead of "babyAtNursery" at 4, and role 9 also gets "task" at
        // 8. For example, role 9 starts with indexes 3, 4, 5, 6, 7 and 8, and the permission
        // callbacks may later add 1 (bbs) and 2 (photo).
        addViewList = new ArrayList<>();

        Map<String, String> messap = new HashMap<String, String>();
        messap.put("index", "3");
        messap.put("type", "message");
        addViewList.add(messap);

        if (mUser.getRoleId() != 16) {
            Map<String, String> childsap = new HashMap<String, String>();
            childsap.put("index", "4");
            childsap.put("type", "babyAtNursery");
            addViewList.add(childsap);
        }

        Map<String, String> leaveap = new HashMap<String, String>();
        leaveap.put("index", "5");
        leaveap.put("type", "leave");
        addViewList.add(leaveap);

        Map<String, String> readap = new HashMap<String, String>();
        readap.put("index", "6");
        readap.put("type", "read");
        addViewList.add(readap);

        Map<String, String> habitap = new HashMap<String, String>();
        habitap.put("index", "7");
        habitap.put("type", "habit");
        addViewList.add(habitap);

        if (mUser.getRoleId() == 9)//班级教师
        {
            Map<String, String> taskap = new HashMap<String, String>();
            taskap.put("index", "8");
            taskap.put("type", "task");
            addViewList.add(taskap);
        }
        if (mUser.getRoleId() == 16)//家长
        {
            Map<String, String> zhuli = new HashMap<String, String>();
            zhuli.put("index", "9");
            zhuli.put("type", "ams");
            addViewList.add(zhuli);
        }
        addViewAdapter = new MainAddViewAdapter(mContext, addViewList);

        // These three views are not bound by the injector, so they are looked up here directly.
        gv_center = (GridViewForScrollView) findViewById(R.id.gv_center);
        gv_center.setAdapter(addViewAdapter);
        iv_center = (ImageView) findViewById(R.id.iv_center);
        iv_center_new = (ImageView) findViewById(R.id.iv_center_new);
    }

    /**
     * @Description: 排序
     */
    private void sortAddViewList() {
        // Sorts entries by their numeric "index", ascending. A missing index makes map.get return
        // null, and parseInt then throws NumberFormatException, as it does for a non-numeric
        // value.
        Collections.sort(addViewList, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> map, Map<String, String> map2) {
                Integer i1 = Integer.parseInt(map.get("index"));
                Integer i2 = Integer.parseInt(map2.get("index"));
                if (i1 > i2) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * @Description 获取角色权限
     */
    protected void getRoleAllows() {
        // Asks the server about each permission code and caches the answer as a boolean
        // preference, such as isallowsendmsgt or isallowbbs. Every failure callback stores false.
        // Codes 1001 and 1002 also add entries to the centre grid, and 1005, requested for role 16
        // only, adds babyAtHome.
        ApiClient.getRoleAllows(mAppContext, 1007, handler, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                // For 1007 a Status of 200 alone grants the permission. The Data field is not
                // checked, unlike for 1008 below.
                if (json.has("Status") && json.optInt("Status") == 200) {
                    PreferencesUtils.putBoolean(mContext, "isallowsendmsgt", true);
                } else {
                    PreferencesUtils.putBoolean(mContext, "isallowsendmsgt", false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                PreferencesUtils.putBoolean(mContext, "isallowsendmsgt", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowsendmsgt", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowsendmsgt", false);
            }
        });

        ApiClient.getRoleAllows(mAppContext, 1008, handler, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                if (json.has("Status") && json.optInt("Status") == 200) {
                    // Both Status 200 and a true Data are needed. Status 200 with Data false, or
                    // with Data absent, stores false.
                    if (json.has("Data") && json.optBoolean("Data", false)) {
                        PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", true);
                    } else {
                        PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", false);
                    }
                } else {
                    PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowbabykgshare", false);
            }
        });
        // 查询是否可用淘气圈的留言功能
        ApiClient.getRoleAllows(mAppContext, 1001, handler, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                // Roles 8 and 9 get bbs whatever the body says, but only when the success callback
                // runs. If a failure callback fires instead, false is stored even for those roles.
                if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || (json.has("Status") && json.optInt("Status") == 200)) {
                    PreferencesUtils.putBoolean(mContext, "isallowbbs", true);
                    Map<String, String> bbsap = new HashMap<String, String>();
                    bbsap.put("index", "1");
                    bbsap.put("type", "bbs");
                    // Appended and then re-sorted, so bbs at index 1 moves to the front before the
                    // adapter is told the data changed.
                    addViewList.add(bbsap);
                    sortAddViewList();

                    addViewAdapter.notifyDataSetChanged();

                } else {
                    PreferencesUtils.putBoolean(mContext, "isallowbbs", false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                PreferencesUtils.putBoolean(mContext, "isallowbbs", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowbbs", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowbbs", false);
            }
        });

        // 获取相册权限
        ApiClient.getRoleAllows(mAppContext, 1002, handler, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                // Same rule as for bbs: roles 8 and 9, or Status 200. Photo takes index 2, so
                // after sorting it sits right after bbs.
                if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9
                        || (json.has("Status") && json.optInt("Status") == 200)) {
                    PreferencesUtils.putBoolean(mContext, "isallowalbums", true);
                    Map<String, String> photoap = new HashMap<String, String>();
                    photoap.put("index", "2");
                    photoap.put("type", "photo");
                    addViewList.add(photoap);
                    sortAddViewList();

                    addViewAdapter.notifyDataSetChanged();
                } else {
                    PreferencesUtils.putBoolean(mContext, "isallowalbums", false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                PreferencesUtils.putBoolean(mContext, "isallowalbums", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowalbums", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                PreferencesUtils.putBoolean(mContext, "isallowalbums", false);
            }
        });
        // 查询是否可用宝宝在家功能
        if (mUser.getRoleId() == 16) {
            // Uses JsonObjectRequest, which has a single onError in place of the three onFailure
            // overloads. Any error stores false.
            ApiClient.getRoleAllows(mAppContext, 1005, handler, new JsonObjectRequest(handler) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                    if (json.has("Status") && json.optInt("Status") == 200) {
                        PreferencesUtils.putBoolean(mContext, "isallowaddbabyathome", true);
                        Map<String, String> bbsap = new HashMap<String, String>();
                        // babyAtHome takes index 4, the slot other roles use for babyAtNursery.
                        // Only role 16 reaches this code, so the two entries never appear
                        // together.
                        bbsap.put("index", "4");
                        bbsap.put("type", "babyAtHome");
                        addViewList.add(bbsap);
                        sortAddViewList();

                        addViewAdapter.notifyDataSetChanged();
                    } else {
                        PreferencesUtils.putBoolean(mContext, "isallowaddbabyathome", false);
                    }
                }

                @Override
                public void onError(int statusCode, Object error) {
                    PreferencesUtils.putBoolean(mContext, "isallowaddbabyathome", false);
                }
            });
        }
        // Both values are stored directly without a request: the babykg flag depends only on the
        // role, and the art flag is always true.
        boolean isAllowAddBabykg = mUser.getRoleId() != 16; // 家长角色不允许添加宝宝库
        PreferencesUtils.putBoolean(mContext, "isallowaddbabykg", isAllowAddBabykg);
        PreferencesUtils.putBoolean(mContext, "isallowaddbabyart", true);
    }

    private AppHandler  infoHandler;
    private AppHandler  handlerActivityList;
    private MyPagerAdapter myPagerAdapter;
    private AppHandler  HandlerClearUserUnCollectAlertInfo;
    private AppHandler  HandlerSetUserIsAuthorizeCollect;
    private AppHandler  handler;
    private AppHandler  handler2;
    private AppHandler  handler3;

    private void initHandler() {
        // Builds every AppHandler. Each one overrides dispatchMessage, acts on msg.what, and then
        // calls super, so the base class's handling still runs afterwards. Calling this method
        // again, as getHandler does when handler is null, replaces every handler.
        GetUserIsAuthorizeCollectHandler0 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Caches the authorization answer: 269484032 stores true, 269484033 stores
                    // false, and any other code leaves the value unchanged.
                    case 269484032: {
                        SharedPreferencesUtil.saveBoolean(mContext, "UserIsAuthorizeCollect", true);
                        break;
                    }
                    case 269484033: {
                        SharedPreferencesUtil.saveBoolean(mContext, "UserIsAuthorizeCollect", false);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        GetUserIsAuthorizeCollectHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Shows the collect prompt with unCollectAlertInfoMsg. The two codes differ only
                // in the negative button, whose label and posted value are 0 for 269484032 and 1
                // for 269484033. The positive button in both clears the server-side alert and
                // opens face collection.
                switch (msg.what) {
                    case 269484032: {
                        new MeAlertDialog(mContext).builder3().setTitle("温馨提示").setMessage(unCollectAlertInfoMsg).setPositiveButton(AppContext.appContext.getResources().getString(R.string.lijicaiji), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.CLEARUSERUNCOLLECTALERTINFO, HandlerClearUserUnCollectAlertInfo, RequestJsonKing.setAuthTokenParams(), null, null, null);
                                Intent mIntent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                                startActivity(mIntent);
                            }
                        }).setNegativeButton(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT, HandlerSetUserIsAuthorizeCollect, RequestJsonKing.setAuthTokenParams(), null, null, RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
                            }
                        }).setImglineGone().show2();
                        break;
                    }
                    case 269484033: {
                        new MeAlertDialog(mContext).builder3().setTitle("温馨提示").setMessage(unCollectAlertInfoMsg).setPositiveButton(AppContext.appContext.getResources().getString(R.string.lijicaiji), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.CLEARUSERUNCOLLECTALERTINFO, HandlerClearUserUnCollectAlertInfo, RequestJsonKing.setAuthTokenParams(), null, null, null);
                                Intent mIntent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                                startActivity(mIntent);
                            }
                        }).setNegativeButton(AppContext.appContext.getResources().getString(R.string.shouquan_ls), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT, HandlerSetUserIsAuthorizeCollect, RequestJsonKing.setAuthTokenParams(), null, null, RequestJsonKing.setSetUserIsAuthorizeCollectParams(1));
                            }
                        }).setImglineGone().show2();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        UnCollectAlertInfoHandler = new AppHandler2(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        try {
                            // Keeps the msg text in unCollectAlertInfoMsg, which the other collect
                            // prompt reuses. Invalid JSON only prints the stack trace and shows no
                            // dialog.
                            JSONObject object = new JSONObject(msg.obj.toString());
                            unCollectAlertInfoMsg = object.optString("msg");
                            new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage(unCollectAlertInfoMsg).setPositiveButton("立即采集", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.CLEARUSERUNCOLLECTALERTINFO, HandlerClearUserUnCollectAlertInfo, RequestJsonKing.setAuthTokenParams(), null, null, null);
                                    Intent mIntent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                                    startActivity(mIntent);
                                }
                            }).setNegativeButton("下次再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // "Later" also clears the alert on the server. It differs from
                                    // the positive button only in not opening the collection
                                    // screen.
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.CLEARUSERUNCOLLECTALERTINFO, HandlerClearUserUnCollectAlertInfo, RequestJsonKing.setAuthTokenParams(), null, null, null);
                                }
                            }).show2();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        HandlerUpTime = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        Debug.e("HandlerUpTime", "" + (String) msg.obj);
                        // Clearing PSWCHANGE stops onCreate from showing the password prompt
                        // again.
                        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        HandlerClearUserUnCollectAlertInfo = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        Debug.e("HandlerClearUserUnCollectAlertInfo", "" + (String) msg.obj);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        HandlerSetUserIsAuthorizeCollect = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        Debug.e("HandlerSetUserIsAuthorizeCollect", "" + (String) msg.obj);
                        // Flips the cached flag instead of reading the reply, then posts
                        // EventChangeShouQuan for subscribers. The dialog follows the old value:
                        // false (now true) shows shouquan_ls_tipd, and true (now false) shows
                        // quxiaoshouquan_ls_tipd.
                        boolean UserIsAuthorizeCollect = SharedPreferencesUtil.getBoolean(AppContext.appContext, "UserIsAuthorizeCollect", false);
                        SharedPreferencesUtil.saveBoolean(mContext, "UserIsAuthorizeCollect", !UserIsAuthorizeCollect);
                        EventChangeShouQuan MyEventChangeShouQuanZhuangTai = new EventChangeShouQuan();
                        MyEventChangeShouQuanZhuangTai.setChangeShouQuanZhuangTai(true);
                        EventBus.getDefault().post(MyEventChangeShouQuanZhuangTai);
                        Debug.e("ChangeShouQuanZhuangTai", "发送myEventChangeShouQuanZhuangTai");
                        if (!UserIsAuthorizeCollect) {
                            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tipd)).setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show2();
                        } else {
                            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls_tipd)).setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show2();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        infoHandler = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            String PromptInfo = object.optString("PromptInfo");
                            // optBoolean treats a missing IsAllowAlert as false, so the
                            // link-account dialog opens only when the server sends true.
                            boolean IsAllowAlert = object.optBoolean("IsAllowAlert");
                            if (IsAllowAlert) {
                                initContactDialog(PromptInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        // Shared by the reply, comment and unread-count requests in this class and by
        // MainActivityApi. The message code selects the reaction.
        handler = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 28673: {
                        if (mCurrentFragment != null && mCurrentFragment instanceof OnMainListener) {
                            ((OnMainListener) mCurrentFragment).onMainAction();
                        }
                        break;
                    }
                    case 269484032: {
                        // 淘气圈未读数量
                        if (Integer.parseInt((String) msg.obj) > 0) {
                            rbThree_red.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 269484048: {

                        // When IsPopup is nonzero, MainThreeFragment gets no toast. On
                        // MainFragment, a Bbs reply of InfoType 2 calls getLottery instead of
                        // toasting, which requires the current fragment to implement
                        // LotteryListener. Every other case shows the success toast. After that,
                        // the current fragment refreshes and the reply bar closes.
                        if (mCurrentFragment instanceof MainThreeFragment && ConfigUtil.getConfigFile().getInt("IsPopup", 0) != 0) {//IsPopup 开启时不给提示

                        } else if (mCurrentFragment instanceof MainFragment && ConfigUtil.getConfigFile().getInt("IsPopup", 0) != 0) {
                            if (mReplyEntity instanceof Bbs && ((Bbs) mReplyEntity).getInfoType() == 2) {
                                ((MainActivity.LotteryListener) mCurrentFragment).getLottery();
                            } else {
                                cn.trinea.android.common.util.ToastUtils.show(mContext, "回复成功");
                            }
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(mContext, "回复成功");
                        }

                        if (mCurrentFragment != null && mCurrentFragment instanceof OnMainListener) {
                            ((OnMainListener) mCurrentFragment).onMainAction();
                        }
                        toggleReplayLayout(true);
                        break;
                    }

                    case 269484049: {
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "回复失败");
                        break;
                    }
                    case 269549824:
                        mReplyEntity = null;
                        // Opens the reply bar for the PraiseEntity in msg.obj.
                        // toggleReplayLayout(false) toggles the bar, so a second such message
                        // while the bar is open closes it.
                        mReplyEntity = (PraiseEntity) msg.obj;
                        toggleReplayLayout(false);
                        break;
                    case 269549825:
                        if (isEditReply) {
                            toggleReplayLayout(true);
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handler2 = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // With Flag true, iv_center shows BackImgUrl. A non-empty JumpUrl is
                            // opened as a page with the access token appended as a query
                            // parameter; otherwise Text is passed as content. IsShowTittle
                            // defaults to shown when absent, because the fallback is 1. Flag false
                            // hides the image.
                            boolean flag = object.optBoolean("Flag", false);
                            if (flag) {
                                iv_center.setVisibility(View.VISIBLE);
                                final JSONObject info = object.optJSONObject("Info");
                                ImageLoader.getInstance().displayImage(info.optString("BackImgUrl"), iv_center);
                                final String jumpUrl = info.optString("JumpUrl", "");
                                final String text = info.optString("Text", "");
                                final boolean IsShowTittle = info.optInt("IsShowTittle", 1) == 1;
                                if (!jumpUrl.isEmpty()) {
                                    iv_center.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both click paths set isClickCenterImage so the next
                                            // onResume rechecks the sign badge. Both also call
                                            // centerClick, which closes the panel when it is open.
                                            isClickCenterImage = true;
                                            Intent intent = new Intent(mContext, ResourceShowActivity.class);
                                            intent.putExtra("url", jumpUrl + "?AccessToken=" + ApiClient.getToken(AppContext.appContext));
                                            intent.putExtra("IsShowTittle", IsShowTittle);
                                            intent.putExtra("isYear", ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 1);
                                            mContext.startActivity(intent);
                                            centerClick(null);
                                        }
                                    });
                                } else {
                                    iv_center.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isClickCenterImage = true;
                                            Intent intent = new Intent(mContext, ResourceShowActivity.class);
                                            intent.putExtra("content", text);
                                            intent.putExtra("IsShowTittle", IsShowTittle);
                                            mContext.startActivity(intent);
                                            centerClick(null);
                                        }
                                    });
                                }
                            } else {
                                iv_center.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 269484033: {
                        iv_center.setVisibility(View.GONE);
                        break;
                    }
                    case 16385: {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // PlusSpreadFlag true toggles the centre panel, and MenuStyle 1
                            // applies the year style. Both MenuStyle and IsPopup are saved for
                            // later reads: the jump-URL click reads MenuStyle and handler's reply
                            // branch reads IsPopup. Parse errors are ignored silently.
                            int style = object.optInt("MenuStyle");
                            if (object.optBoolean("PlusSpreadFlag")) {
                                centerClick(null);
                            }
                            if (style == 1) {
                                setYearStyle();
                            }
                            ConfigUtil.saveKey("MenuStyle", style);
                            ConfigUtil.saveKey("IsPopup", object.optInt("IsPopup"));
                        } catch (JSONException e) {
                        }
                        break;
                    }
                    case 16386: {

                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        handler3 = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        // msg.obj must be a Boolean here. False also resets isClickCenterImage, so
                        // onResume stops re-asking with "1".
                        if ((Boolean) msg.obj) {
                            rotate_add_red.setVisibility(View.VISIBLE);
                            iv_center_new.setVisibility(View.VISIBLE);
                        } else {
                            rotate_add_red.setVisibility(View.GONE);
                            iv_center_new.setVisibility(View.GONE);
                            isClickCenterImage = false;
                        }
                        break;
                    }
                    case 16385: {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // Saves the config only, without handler2's year style and panel
                            // toggle, which keeps onResume from re-applying them.
                            ConfigUtil.saveKey("MenuStyle", object.optInt("MenuStyle"));
                            ConfigUtil.saveKey("IsPopup", object.optInt("IsPopup"));
                        } catch (JSONException e) {
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        handlerActivityList = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        try {
                            JSONObject objerct = new JSONObject(msg.obj.toString());
                            JSONArray array = objerct.optJSONArray("ActivityList");//是否存在入园活动
                            // A missing or empty ActivityList hides the preschool panel. A
                            // non-empty one flips rotate_add's checked state with toggle and shows
                            // rl_center_preschool, but does not slide ll_center or change the
                            // tabs' clickable state the way centerClick does.
                            if (array == null || array.length() == 0) {
                                rl_center_preschool.setVisibility(View.GONE);
                            } else {
                                rotate_add.toggle();
                                rl_center_preschool.setVisibility(View.VISIBLE);
                                for (int i = 0; i < array.length(); i++) {
                                    if (("" + array.optJSONObject(i).optInt("Status")).equals("1")) {
                                        if ((array.optJSONObject(i).optString("CoverImgvelUrl") != null) && (!array.optJSONObject(i).optString("CoverImgvelUrl").equals(""))) {
                                            String Url = array.optJSONObject(i).optString("CoverImgvelUrl");
                                            Url.contains("/Upload");
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 269484033: {
                        rl_center_preschool.setVisibility(View.GONE);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        handlerGetOrderInfo = new AppHandler(MainActivity.this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        // initOrderInfo reads the order from mConfig, not from this message.
                        initOrderInfo();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private ContactDialogFragment contentInfoDialogFragment;
    private OrderInfoDialogFragment orderInfoDialogFragment;
    private AppHandler             handlerGetOrderInfo;

    private void initContactDialog(String msg) {
        // Reuses a single dialog fragment. If it is already added, the call dismisses it instead
        // of showing it, so a second call while it is open closes it. Showing also requires
        // activity to be non-null and not finishing. The dialog uses the framework fragment
        // manager, unlike turnToFragment.
        if (contentInfoDialogFragment == null) {
            contentInfoDialogFragment = new ContactDialogFragment();
        }
        contentInfoDialogFragment.setTitle(msg);
        contentInfoDialogFragment.setNo("返回");
        contentInfoDialogFragment.setYes("去关联账号");
        contentInfoDialogFragment.setOnDiaLogClick(new ContactDialogFragment.OnDialogClick() {
            @Override
            public void yes() {
                BangDingRecordActivity.start(mContext);
            }

            @Override
            public void no() {
            }
        });
        if (contentInfoDialogFragment.isAdded()) {
            contentInfoDialogFragment.dismiss();
        } else {
            if (activity != null && !activity.isFinishing()) {
                if (contentInfoDialogFragment == null || !contentInfoDialogFragment.isAdded()) {
                    contentInfoDialogFragment.show(getFragmentManager(), "");
                }
            }
        }
    }

    private void initPermission() {
        // Starts the permission helper with the LIANWNAG type as soon as the screen is created.
        new PermissionUtils(MainActivity.this).builder().setType(PermissionUtils.LIANWNAG);
    }

    @Override
    protected void onPause() {
        // Both dialog fragments are dismissed if visible and then dropped, so the order check and
        // infoHandler replies after the next resume build fresh instances.
        if (orderInfoDialogFragment != null) {
            if (orderInfoDialogFragment.isVisible()) {
                orderInfoDialogFragment.dismiss();
            }
            orderInfoDialogFragment = null;
        }
        if (contentInfoDialogFragment != null) {
            if (contentInfoDialogFragment.isVisible()) {
                contentInfoDialogFragment.dismiss();
            }
            contentInfoDialogFragment = null;
        }
        super.onPause();
    }

    private void initOrderInfo() {
        // The status string decides the outcome. NoOrde sends the user to Login with flag 1001 and
        // finishes this activity. UnPay does the same and adds payFlag 1004. Otherwise
        // hasAgreement takes precedence over RemindLater and UnPayForOther, and its yes button
        // opens OrderActivity with the OrderInfo instead of the order list. For example,
        // RemindLater with an agreement shows the OrderActivity dialog. Any other status without
        // an agreement shows nothing.
        if (orderInfoDialogFragment == null) {
            orderInfoDialogFragment = new OrderInfoDialogFragment();
        }
        final OrderInfo orderInfo = mConfig.getOrderInfo();
        String status = orderInfo.getOrderStatus();
        String msg = orderInfo.getMsg();
        orderInfoDialogFragment.setTitle(msg);
        boolean hasAgreement = orderInfo.isHasAgreement();
        // equals is case-sensitive, so the status must match "NoOrde" exactly.
        if (status.equals("NoOrde")) {
            ToastUtils.show(mContext, msg);
            Intent intent = new Intent(mContext, Login.class);
            intent.putExtra("flag", 1001);
            mContext.startActivity(intent);
            // mContext is this activity, so the check always passes and the main screen finishes
            // behind Login.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (status.equals("UnPay")) {
            ToastUtils.show(mContext, msg);
            Intent intent = new Intent(mContext, Login.class);
            intent.putExtra("flag", 1001);
            intent.putExtra("payFlag", 1004);
            mContext.startActivity(intent);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (hasAgreement) {
            orderInfoDialogFragment.setNo("稍后提醒");
            orderInfoDialogFragment.setYes("现在去缴费");
            orderInfoDialogFragment.setOnDiaLogClick(new OrderInfoDialogFragment.OnDialogClick() {
                @Override
                public void yes() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderInfo", orderInfo);
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

                @Override
                public void no() {
                }
            });
            // The same pattern as initContactDialog: a fragment that is already added is dismissed
            // rather than shown again.
            if (orderInfoDialogFragment.isAdded()) {
                orderInfoDialogFragment.dismiss();
            } else {
                if (activity != null && !activity.isFinishing()) {
                    if (orderInfoDialogFragment == null || !orderInfoDialogFragment.isAdded()) {
                        orderInfoDialogFragment.show(getFragmentManager(), "");
                    }
                }
            }
        } else if (status.equals("RemindLater")) {
            orderInfoDialogFragment.setNo("稍后提醒");
            orderInfoDialogFragment.setYes("现在去缴费");
            orderInfoDialogFragment.setOnDiaLogClick(new OrderInfoDialogFragment.OnDialogClick() {
                @Override
                public void yes() {
                    Intent intent = new Intent(mContext, OrderListActivity.class);
                    startActivity(intent);
                }

                @Override
                public void no() {
                }
            });
            if (orderInfoDialogFragment.isAdded()) {
                orderInfoDialogFragment.dismiss();
            } else {
                if (activity != null && !activity.isFinishing()) {
                    if (orderInfoDialogFragment == null || !orderInfoDialogFragment.isAdded()) {
                        orderInfoDialogFragment.show(getFragmentManager(), "");
                    }
                }
            }
        } else if (status.equals("UnPayForOther")) {
            orderInfoDialogFragment.setNo("稍后提醒");
            orderInfoDialogFragment.setYes("马上查阅");
            orderInfoDialogFragment.setOnDiaLogClick(new OrderInfoDialogFragment.OnDialogClick() {
                @Override
                public void yes() {
                    Intent intent = new Intent(mContext, OrderListActivity.class);
                    startActivity(intent);
                }

                @Override
                public void no() {
                }
            });
            if (orderInfoDialogFragment.isAdded()) {
                orderInfoDialogFragment.dismiss();
            } else {
                if (activity != null && !activity.isFinishing()) {
                    if (orderInfoDialogFragment == null || !orderInfoDialogFragment.isAdded()) {
                        orderInfoDialogFragment.show(getFragmentManager(), "");
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate. After this, updataMy receives no further events.
        EventBus.getDefault().unregister(this);
    }

    private void setYearStyle() {
        // Replaces the four tab icons and the centre button background with their year variants
        // and sets all four tab labels to one colour.
        rbOne.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_tab1_year_selector), null, null);
        rbTwo.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_tab2_year_selector), null, null);
        rotate_add.setBackgroundResource(R.drawable.main_add_year_sl);
        rbThree.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_tab3_year_selector), null, null);
        rbfour.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.main_tab4_year_selector), null, null);
        rbOne.setTextColor(Color.parseColor("#ed594f"));
        rbTwo.setTextColor(Color.parseColor("#ed594f"));
        rbThree.setTextColor(Color.parseColor("#ed594f"));
        rbfour.setTextColor(Color.parseColor("#ed594f"));
    }


    private        TimeRetainFragment mTimeRetainfragment;

    /**
     * 执行动画替换fragment
     */
    public void turnToFragment(Fragment orginalFragment, Fragment currentFragment) {
        // Uses class simple names as tags, so two fragments of the same class would share a tag.
        // An instance already attached under the target tag replaces the one passed in. A fragment
        // shown for the first time is added, a known one is shown, and the previous one is hidden
        // rather than removed, so each tab keeps its state. currentFragment must extend
        // BaseFragment, or the refresh cast throws. commitAllowingStateLoss lets a switch commit
        // even after the activity's state has been saved.
        String orginalTag = orginalFragment.getClass().getSimpleName();
        String currentTag = currentFragment.getClass().getSimpleName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fromFragment = fm.findFragmentByTag(orginalTag);
        Fragment toFragment = fm.findFragmentByTag(currentTag);
        if (toFragment != null) {
            currentFragment = toFragment;
        }
        ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        // 判断fragment是否已经添加过
        if (!currentFragment.isAdded()) {
            if (fromFragment == null) {
                ft.add(R.id.tab_content, currentFragment, currentTag);
            } else {
                ft.hide(fromFragment).add(R.id.tab_content, currentFragment, currentTag);
            }
        } else {
            if (fromFragment == null) {
                ft.show(currentFragment);
            } else {
                ft.hide(fromFragment).show(currentFragment);
            }
        }

        ((BaseFragment) currentFragment).refresh();
        ft.commitAllowingStateLoss();
    }

    private PreSchoolHDFragment    preSchoolHDFragment;

    /**
     * 初始化界面
     */
    private void initUI() {
        preSchoolHDFragment = new PreSchoolHDFragment();
        DailyCheckListFragment listFragment = new DailyCheckListFragment();
        // Pages and titles must stay the same length: MyPagerAdapter counts pages from mFragments
        // but reads titles from mTitles by the same position.
        mFragments.add(preSchoolHDFragment);
        mFragments.add(listFragment);
        rbThree.setText("淘气圈");
        tabLayoutKing = (CommonTabLayout) findViewById(R.id.tabLayout_king);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tabLayoutKing.setTabData(mTabEntities);
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPagerTabLayout.setAdapter(myPagerAdapter);
        // The tab strip and the pager each listen to the other, so a selection in either one keeps
        // both in step.
        tabLayoutKing.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPagerTabLayout.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        viewPagerTabLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                tabLayoutKing.setCurrentTab(pos);
            }
        });

        // mFragments holds preSchoolHDFragment and listFragment, one page per title. Up to two
        // pages on either side are kept alive.
        viewPagerTabLayout.setCurrentItem(0);
        viewPagerTabLayout.setOffscreenPageLimit(2);

        emojiFragment = new KJEmojiFragment();
        // replace clears anything already in rl_reply before the emoji fragment is put there.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
        mainfragment = new MainFragment();
        mTimeRetainfragment = new TimeRetainFragment();
        fragment3 = new MainThreeFragment();
        resourcesMainFragment = new ResourcesMainFragment();
        fragment4 = new AboutMeFragment();
        // Nothing carries the time-retain tag yet, so this call only adds mainfragment.
        // mTimeRetainfragment supplies a tag that is not found.
        turnToFragment(mTimeRetainfragment, mainfragment);
        mCurrentFragment = mainfragment;
        // rbTwo and rbThree are gated by menu permissions 12 and 14. A UseFlag of 0 checks rbOne
        // instead and opens the permission's JumpUrl in ResourceShowActivity.
        bottomRg.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbOne:
                        turnToFragment(mCurrentFragment, mainfragment);
                        // Selecting rbOne always calls mainfragment's onMainAction, so
                        // MainFragment must implement OnMainListener or the cast throws.
                        mCurrentFragment = mainfragment;
                        ((MainActivity.OnMainListener) mCurrentFragment).onMainAction();
                        break;
                    case R.id.rbTwo:
                        MenuPermission menuPermission2 = ConfigUtil.getMenuPermission(12);
                        if (menuPermission2.getUseFlag() == 0) {
                            rbOne.setChecked(true);
                            ResourceShowActivity.start(mContext, menuPermission2.getJumpUrl(), "", false);
                            break;
                        }
                        turnToFragment(mCurrentFragment, mTimeRetainfragment);
                        mCurrentFragment = mTimeRetainfragment;
                        rbTwo_red.setVisibility(View.GONE);
                        break;
                    case R.id.rbThree:
                        MenuPermission menuPermission = ConfigUtil.getMenuPermission(14);
                        if (menuPermission.getUseFlag() == 0) {
                            rbOne.setChecked(true);
                            ResourceShowActivity.start(mContext, menuPermission.getJumpUrl(), "", false);
                            break;
                        }
                        rbThree.setText("淘气圈");
                        // Parents get the circle itself; staff get its teachers' and parents' pages.
                        Fragment circle = mUser.getRoleId() == 16 ? fragment3 : resourcesMainFragment;
                        turnToFragment(mCurrentFragment, circle);
                        mCurrentFragment = circle;
                        rbThree_red.setVisibility(View.GONE);
                        break;
                    case R.id.rbfour:
                        turnToFragment(mCurrentFragment, fragment4);
                        mCurrentFragment = fragment4;
                        break;
                }
            }
        });

        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Scales 20px from a 480x800 reference by the smaller of the two ratios. For example, a
        // 1080x1920 screen gives 2.25 and 2.4, so the minimum is 2.25 and slideWidth becomes 45.
        float f_x = metric.widthPixels / 480.0f;
        float f_y = metric.heightPixels / 800.0f;
        float f_min = Math.min(f_x, f_y);
        slideWidth = Math.round(f_min * 20);
    }

    /**
     * Implemented by tab fragments that refresh on handler's 28673 and 269484048 messages and
     * whenever rbOne is selected.
     */
    public interface OnMainListener {
        void onMainAction();
    }

    private CommonTabLayout        tabLayoutKing;


    public void centerClick(View v) {
        // Toggles the centre panel. When the panel is open, it hides the preschool panel, calls
        // setInter(false), slides ll_center by slideWidth*2+150 and re-enables the tabs. When it
        // is closed, it refreshes preSchoolHDFragment, opens the panel, slides by -slideWidth and
        // disables tab clicks. The view argument is not read, so callers pass null. With
        // slideWidth 45, closing slides by 240px.
        if (rotate_add.isChecked()) {
            rotate_add.toggle();
            rl_center_preschool.setVisibility(View.GONE);
            myFrameLayout.setInter(false);
            slideview(ll_center, 0, slideWidth * 2 + 150);
            isCanClick = true;
            rbOne.setClickable(isCanClick);
            rbTwo.setClickable(isCanClick);
            rbThree.setClickable(isCanClick);
            rbfour.setClickable(isCanClick);
        } else {
            preSchoolHDFragment.upData();
            rotate_add.toggle();
            rl_center_preschool.setVisibility(View.VISIBLE);
            myFrameLayout.setInter(true);
            slideview(ll_center, 0, -slideWidth);
            isCanClick = false;
            rbOne.setClickable(isCanClick);
            rbTwo.setClickable(isCanClick);
            rbThree.setClickable(isCanClick);
            rbfour.setClickable(isCanClick);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMy(MyEvent myEvent) {
        if (myEvent.getIsUp()) {
            Debug.e("threadMode", "接受到消息");
            cancleClick();
        }
        Debug.e("ChangeShouQuanZhuangTai", "进入MyEventupdataMainFragment");
        if (myEvent.isShuaXinMainFragment()) {
            ApiClient.getMenuPermissions(mContext, handler);  //获取权限信息
            ApiClient.sendRegistrationId(mContext); //发送推送registrationId
            ApiClient.getInfo(mContext, handler2);
            getDonateCrystalInfo();//领取水晶
            ApiClient.getBookUrl();
            ApiClient.GetClassList(mAppContext, handler2);
        }
    }


    public void addCancleClick() {
        cancleClick();
    }

    public void cancleClick() {
        // When the panel is open, this follows the same closing path as centerClick. When it is
        // already closed, it only hides the preschool panel and sets isCanClick, leaving the
        // buttons' clickable state unchanged.
        if (rotate_add.isChecked()) {
            rotate_add.toggle();
            rl_center_preschool.setVisibility(View.GONE);
            myFrameLayout.setInter(false);
            slideview(ll_center, 0, slideWidth * 2 + 150);
            isCanClick = true;
            rbOne.setClickable(isCanClick);
            rbTwo.setClickable(isCanClick);
            rbThree.setClickable(isCanClick);
            rbfour.setClickable(isCanClick);
        } else {
            isCanClick = true;
            rl_center_preschool.setVisibility(View.GONE);
        }
    }

    public void slideview(final View view, final float fromY, final float toY) {
        // TranslateAnimation only moves where the view is drawn. At the end, the listener clears
        // the animation and lays the view out shifted by toY - fromY from its current top. Each
        // call therefore moves the view relative to where the last one left it, until the parent
        // lays it out again.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, fromY, toY);
        slideAnimation.setInterpolator(new OvershootInterpolator());
        slideAnimation.setDuration(600);
        slideAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                int left = view.getLeft();
                int top = view.getTop();
                top += (int) (toY - fromY);
                int width = view.getWidth();
                int height = view.getHeight();
                view.clearAnimation();
                view.layout(left, top, left + width, top + height);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(slideAnimation);
    }

    public Handler getHandler() {
        // Rebuilds every handler if handler is still null, so callers always get a non-null
        // handler.
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    /**
     * 回复淘气圈消息
     */
    public void replyBbs(String content) {
        // A space is appended before the blank check, so text that is accepted always reaches the
        // server with a trailing space. A missing target shows the failure toast and sends
        // nothing.
        content += " ";
        if (StringUtils.isBlank(content)) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        if (mReplyEntity == null) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "回复失败");
            return;
        }
        // InfoType picks the target. Type 1 replies to a message through ReplayMessage. Types 2 to
        // 7 build the matching entity holding only the source id and comment on it. Any other type
        // sends nothing and shows no toast.
        if (mReplyEntity instanceof DynamicInfo) {//处理消息中心去评论
            DynamicInfo dynamicInfo = (DynamicInfo) mReplyEntity;
            switch (dynamicInfo.getInfoType()) {
                case 1:
                    Messagez send = new Messagez();
                    send.setReplayMessageName(content);
                    send.setSendId(dynamicInfo.getSenderId());
                    send.setSender(dynamicInfo.getSenderName());
                    send.setMsgId(dynamicInfo.getSourceId());
                    ApiClient.ReplayMessage(mContext, send, handler);
                    break;
                case 2:
                    Bbs bbs2 = new Bbs();
                    bbs2.setPostsId(dynamicInfo.getSourceId());
                    postComment(content, bbs2);
                    break;
                case 3:
                    Albums albums = new Albums();
                    albums.setAlbumId(dynamicInfo.getSourceId());
                    postComment(content, albums);
                    break;
                case 4:
                    Photo photo = new Photo();
                    photo.setPhotoid(dynamicInfo.getSourceId());
                    postComment(content, photo);
                    break;
                case 5:
                    GrowthNursery growthNursery = new GrowthNursery();
                    growthNursery.setId(dynamicInfo.getSourceId());
                    postComment(content, growthNursery);
                    break;
                case 6:
                    GrowthHome growthHome = new GrowthHome();
                    growthHome.setId(dynamicInfo.getSourceId());
                    postComment(content, growthHome);
                    break;
                case 7:
                    BabyTreasure babyTreasure = new BabyTreasure();
                    babyTreasure.setId(dynamicInfo.getSourceId());
                    postComment(content, babyTreasure);
                    break;
                default:
                    break;
            }

        } else if (mReplyEntity instanceof Bbs) {
            // Bbs comments keep the post's InfoType as their type and go through MainActivityApi
            // rather than ApiClient. The result still arrives on handler.
            Comment comment = new Comment();
            comment.setUserId(mUser.getUserId());
            comment.setTrueName(mUser.getTrueName());
            comment.setContent(content);
            comment.setType(((Bbs) mReplyEntity).getInfoType());
            SimpleDateFormat sdf = new SimpleDateFormat("Z");
            String zoneStr = TimeUtils.getCurrentTimeInString(sdf);
            long code = TimeUtils.getCurrentTimeInLong();
            // AddTime is written as "/Date(" + millis + "+" + the zone formatted with pattern Z +
            // ")/".
            comment.setAddTime("/Date(" + code + "+" + zoneStr + ")/");
            MainActivityApi.AddComment(mAppContext, mReplyEntity, comment, handler);
        } else {
            postComment(content, mReplyEntity);
        }
    }

    private void postComment(String content, PraiseEntity praiseEntity) {
        // Same shape as the Bbs path, except the type is always 1 and the comment goes through
        // ApiClient.AddComment. The result arrives on handler.
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        comment.setType(1);
        SimpleDateFormat sdf = new SimpleDateFormat("Z");
        String zoneStr = TimeUtils.getCurrentTimeInString(sdf);
        long code = TimeUtils.getCurrentTimeInLong();
        comment.setAddTime("/Date(" + code + "+" + zoneStr + ")/");
        ApiClient.AddComment(mAppContext, praiseEntity, comment, handler);
    }

    protected void toggleReplayLayout(boolean commentCallBack) {
        // true always closes the bar. false opens it when hidden and closes it when visible. While
        // the bar is open, bottom_linear is hidden.
        if (commentCallBack) {
            isEditReply = false;
            if (emojiFragment != null) emojiFragment.hideAllKeyBoard();
            mReplyLayout.setVisibility(View.GONE);
            bottom_linear.setVisibility(View.VISIBLE);
        } else {
            if (mReplyLayout.getVisibility() == View.GONE) {
                isEditReply = true;
                mReplyLayout.setVisibility(View.VISIBLE);
                bottom_linear.setVisibility(View.GONE);
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                // Shows the keyboard for the focused input 308 ms later, on a Timer thread. A new
                // Timer is created on each open.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                    }
                }, 308);
            } else {
                isEditReply = false;
                if (emojiFragment != null) emojiFragment.hideAllKeyBoard();
                mReplyLayout.setVisibility(View.GONE);
                bottom_linear.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // A press while the centre panel is open only closes the panel. Otherwise two presses
        // within 1500 ms go to the home screen without finishing this activity. A slower second
        // press restarts the window. For example, presses at 0 and 1200 ms go home, while presses
        // at 0 and 2000 ms show the toast again and reset time.
        if (rotate_add.isChecked()) {
            centerClick(null);
            return;
        }
        if (timecount <= 0) {
            time = System.currentTimeMillis();
            Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
            timecount++;
        } else {
            if (System.currentTimeMillis() - time <= 1500 && timecount >= 1) {
                timecount = 0;
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                if (timecount >= 1) {
                    time = System.currentTimeMillis();
                    Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
                    timecount = 1;
                }
            }
        }
    }

    /**
     * handler casts the current MainFragment to this for Bbs replies of InfoType 2 when IsPopup is
     * on.
     */
    public interface LotteryListener {
        void getLottery();
    }

    public interface NotifyDataChangeCallBack {
        void notifyDataChange();
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The pager's titles, one for each entry in mFragments, in the same order.
     */
    private String[]                   mTitles      = {"学前活动", "每日清单"};
    private ArrayList<Fragment>        mFragments   = new ArrayList<>();

    /**
     * Serves the preschool pager from mFragments. FragmentPagerAdapter keeps each page's fragment
     * once it has been created, so getItem is only consulted for pages not yet attached.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onClickSendButton(Editable text) {
        // The editor is cleared after the text is handed over, even when replyBbs rejects it.
        replyBbs(text.toString());
        text.clear();
    }

    @Override
    public void onClickFlagButton() {
    }


    public void setMainFragmentIsRead(boolean isRead) {
        // true shows the rbOne badge and false hides it. setAboutMeFragmentIsRead does the same
        // for rbfour.
        if(isRead){
            rbOne_red.setVisibility(View.VISIBLE);
        } else{
            rbOne_red.setVisibility(View.GONE);
        }
    }
    public void setAboutMeFragmentIsRead(boolean isRead) {
        if(isRead){
            rbfour_red.setVisibility(View.VISIBLE);
        } else{
            rbfour_red.setVisibility(View.GONE);
        }
    }
}
