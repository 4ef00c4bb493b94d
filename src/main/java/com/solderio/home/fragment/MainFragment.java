/*
 * Runs the home page of the main activity: a pull-to-refresh feed list whose single header holds
 * role-dependent panels (avatar and class line, module grid, cook menu, questionnaire, work or
 * attendance reminder, device status banner, cloud-space tip, music bar and a danmaku strip).
 * onAttach builds every AppHandler through initHandler. onCreateView then inflates the header
 * (initHeaderView) and calls mViewCr, whose initHeader sends all header and feed requests, so the
 * handlers and header views have to exist before the first request goes out. Replies come back as
 * Messages keyed by msg.what and are written into views and into the shared lists mList,
 * mMenuList, danmakuList and sheBeiStatusData. Opening a feed row starts a detail screen with a
 * request code; onActivityResult then removes or patches the row at the index the screen returns.
 * A broadcast receiver and EventBus events trigger reloads, and a bound MusicService drives the
 * music bar through a runnable reposted every 500 ms.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.TimeUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.account.SwitchAccountActivity;
import com.solderio.home.activity.AmsTotalLeaderActivity;
import com.solderio.home.activity.AmsTotalTeacherActivity;
import com.solderio.home.activity.AttendanceBestStudent;
import com.solderio.home.activity.AttendanceLeaderActivity;
import com.solderio.home.activity.AttendanceStudentActivity;
import com.solderio.home.activity.AttendanceTeacherActivity;
import com.solderio.home.activity.BabyAtHomeDetailActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyTreasureActivityDetailActivity;
import com.solderio.home.activity.BbsActivity;
import com.solderio.home.activity.BbsDetailActivity;
import com.solderio.home.activity.BbsPublishActivity;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.CookBookActivityNew;
import com.solderio.home.activity.FaceCollectionActivity;
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.activity.FaceRulesActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.activity.MyInfoActivity;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.activity.QuestionnaireListActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.ReviseDetailsActivity;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.activity.SsoLoginAmsTV;
import com.solderio.home.activity.SystemTipsActivity;
import com.solderio.home.activity.SystemTipsToStudentActivity;
import com.solderio.home.activity.ViewActivity;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.MainFragmentAdapter;
import com.solderio.home.adapter.ModuleAdapter;
import com.solderio.home.adapter.NetworkLayoutSheBeiStatusHolderView;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.MainFragmentApi;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.attendance.AttendanceMainActivity;
import com.solderio.home.attendance.FaceNoImageMainActivity;
import com.solderio.home.attendance.TeacherCaiJiStudentFaceActivity;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.CuisineList;
import com.solderio.home.bean.Danmaku;
import com.solderio.home.bean.EventChangeShouQuan;
import com.solderio.home.bean.FaceRecognitionListBean;
import com.solderio.home.bean.GetDeviceStatusBean;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.IsOpeningFacePosBean;
import com.solderio.home.bean.LatestUnFinishParentAssessBean;
import com.solderio.home.bean.Menu;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.ScanClickEvent;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.service.MusicService;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TextViewStringUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.AutoSplitTextView;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.zicaiguanli.BaseListBean;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.shun.lib_zxing_shun.activity.CaptureActivity;
import com.shuncamera.cameralibrary.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifTextView;

/**
 * The host activity reaches this page through the two listener interfaces (onMainAction and
 * getLottery). Header views that are given `this` as their click listener are routed through the
 * onClick switch by view id.
 */
public class MainFragment extends BaseFragment implements MainActivity.OnMainListener, View.OnClickListener,
        MainActivity.LotteryListener {

    /**
     * Broadcast action that re-runs initHeader. mViewCr registers the receiver for it on the host
     * activity, so any Intent sent with this action reloads every header request and, while page 1
     * is showing, the feed as well.
     */
    public static final String REFRESH_DATA = "com.solderio.home.fragment.MainFragment.refresh_data";
    public static final String MAIN_GARDEN = "MainFragment_MAIN_GARDEN";
    public static final String MAIN_HOME = "MainFragment_MAIN_HOME";
    public static final String MAIN_PHOTO = "MainFragment_MAIN_PHOTO";
    public static final String MAIN_COLLECTION = "MainFragment_MAIN_COLLECTION";
    public static final String MAIN_INFO = "MainFragment_MAIN_INFO";
    /**
     * Request codes passed to startActivityForResult. onActivityResult matches on them to decide
     * whether to remove or patch the feed row whose index the detail screen sends back in its
     * "position" extra.
     */
    public static final int BBS_DETAIL_RESULT = 2;
    public static final int ALBUMS_DETAIL_RESULT = 3;
    public static final int PHOTO_DETAIL_RESULT = 4;
    public static final int BABY_SCHOOL_RESULT = 5;
    public static final int BABY_HOME_RESULT = 6;
    public static final int BABY_TREASURE_RESULT = 7;
    public static final int SCAN_SUCESS_RESULT = 8;
    /**
     * Also used as a msg.what value. The attendance-role reply arrives on handler with this code,
     * and handler4 lists it too, showing its payload as a toast.
     */
    public static final int ATTENDANCE_ROLE = 4253;
    /**
     * Static, so the value outlives any one fragment instance; it is filled from the
     * attendance-role reply and saved to shared preferences. For InfoType 9, openDetailsMessage
     * opens the student screen for 3, the teacher screen for 2 and the leader screen for 1; any
     * other value, including the initial 0, opens nothing.
     */
    public static int ATTENDANCE_ROLE_ID = 0;
    /**
     * Private msg.what for the self-rescheduling chain that drops one bullet message at a time
     * onto the danmaku view.
     */
    private static final int DANMAKU = 4254;
    public static final int GET_NEW_MESSAGE = 11;
    /**
     * Cleared when a row is opened (item click, clickTextView, or the adapter through its IsFresh
     * hook), so the refresh that runs on return keeps the pages already loaded. refresh sets it
     * back to true after reading it once.
     */
    public boolean REQUEST_FRESH_LIST = true;
    public PullToRefreshListView mPullRefreshListView;// 列表
    private ListView mListView;
    public ImageView iv_year_headpic_bg;
    public ImageView rl_title_bg;

    public RelativeLayout mTitleLayout;// 标题布局
    public RelativeLayout mTitleLayout2;// 标题布局2
    public TextView mNoticeView;// 紧急通知
    /**
     * Shared with moduleAdapter. The menu reply and freshRedPointModule change this list in place
     * and then notify the adapter, so the list object itself is never swapped out.
     */
    private List<Menu> mMenuList = new ArrayList<Menu>();
    private GridViewForScrollView gv_module;
    private ModuleAdapter moduleAdapter;
    public CircularImage mAvatarView;// 头像
    public TextView mClassView;// 班级内容
    public TextView mKindergartenNameView;// 幼儿园名称
    public GridView gridView_cookbook;
    public TextView mCookContent;
    public TextView mCookTime;
    public LinearLayout ll_tips;
    public TextView tv_tips;
    public GifTextView tv_gif_tips;
    private LinearLayout ll_ams_total;
    private TextView tv_ams_total;
    /**
     * Read from the "Role" field of the statistics-role reply, with 2 as the default. Only 0 and 1
     * make the statistics strip visible, and onClick opens the teacher screen for 0 and the leader
     * screen for 1.
     */
    private int amsRole;
    private LinearLayout shebei_ll;
    private LinearLayout ll_crystal;
    private TextView tv_crystal;
    private TextView tv_crystal2;
    private TextView account_qiehuan_tv;
    private TextView face_send_tv;
    private TextView tv_stutes;
    private LinearLayout ll_zhuxiaoshenpi;
    private TextView tv_tips_zhuxiao;
    private LinearLayout ll_caozuo;
    private View canjiao;
    private Button btn_1;
    private Button btn_2;
    private TextView mQuestionnaireContent;
    private TextView questionnaire_name;
    private TextView questionnaire_title;
    private TextView mQuestionnaireTime;
    private TextView mquestionnaire_zero;
    private TextView tv_name_rl_system;
    private ImageView iv_face;
    private TextView error_correction_tv;
    private MeAlertDialog builder;
    /**
     * Meal plan shown in the cook panel. initHeader seeds it with id -1 before requesting the menu
     * list; the CuisineList reply swaps in the entry whose date is today and keeps the seed when
     * no day matches.
     */
    private Cuisine todayCuisine;

    private RelativeLayout mHeaderLayout;// 头部
    private AutoSplitTextView mContentView;// 内容
    private TextView mRedView;// 红点
    private ImageView point;// 红点
    private ImageView imageView_system;
    private ImageView iv_publish;

    private TextView mTimeView;// 时间
    private ConvenientBanner shebei_status_cb;

    private MainFragmentAdapter mAdapter;

    /**
     * Rows of the feed adapter. An index here is a ListView position minus the header count, and
     * onActivityResult relies on the detail screens returning that same index.
     */
    private List<Bbs> mList = new ArrayList<>();
    private Handler mActivityHandler;

    /**
     * Set from showAttendanceButton in the latest work-remind reply and passed to the system tips
     * screens when the reminder panel is tapped.
     */
    private boolean flag = false; // 标记展示内容
    /**
     * Stays false until the first refresh call, so the first onResume after onCreateView does not
     * reload a header that mViewCr has just requested.
     */
    private boolean initFlag = false;
    private TextView mSubmitNameView;// 提交人
    private LinearLayout ll_face;// 成员人脸
    protected CuisineList mCuisineList;

    private RelativeLayout rl_cook;
    private RelativeLayout rl_questionnaire;

    private RelativeLayout rl_system;
    private WorkRemind mRemind;// 工作提醒
    private Messagez mUrgentMessagez;// 最新紧急消息
    /**
     * True only after handlerAssess reports an open questionnaire. onResume resets it, so an old
     * true value never lets the questionnaire tap fetch an assessment.
     */
    private boolean isHas = false;

    private Context mContext;
    /**
     * Each AppHandler receives the replies of the requests it is passed to and reacts in its
     * dispatchMessage override. All of them are built in initHandler during onAttach, before any
     * request is sent.
     */
    private AppHandler handler;
    private AppHandler handler2;
    private AppHandler handler3;
    private AppHandler handler4;
    private AppHandler handler5;
    private AppHandler handler6;
    private AppHandler handler7;
    private AppHandler handler8;
    private AppHandler handlerAssess;
    private AppHandler handlerLatestUnFinishParentAssess;
    private AppHandler HandlerSheiBeiStatus;
    private AppHandler HandlerReadSet;
    private AppHandler handlerStudent;

    /**
     * Stops the pull-to-refresh listener from starting a second load while one is still running.
     * The feed reply, the no-more-data reply and handlerStudent's list reply set it back to false.
     */
    private boolean isRefreshing = false;

    /**
     * Page number sent with the feed request. The list reply appends rows when this is above 1 and
     * replaces all rows when it is 1.
     */
    private int mCurrentPage = 1;// 列表当前加载页面

    private BroadcastReceiver refreshReceiver;

    private List<Danmaku> danmakuList = new ArrayList<>();
    private DanmakuView mDanmakuView;// 弹幕
    private DanmakuContext mDanmakuContext;// 弹幕
    private boolean isFirstShowDanmaku = true;
    /**
     * Index into danmakuList of the next message to show; it wraps back to 0 after the last entry.
     */
    private int danmakuPosition;// 当前的弹幕条目位置

    /**
     * Gate for the DANMAKU chain. While it is false the handler branch neither adds an item nor
     * schedules the next one, so the chain stays stopped until refresh or the prepared callback
     * sets it again.
     */
    private boolean showDanmaku;
    /**
     * Parser that yields an empty set, so the danmaku view starts with nothing loaded and every
     * item is added live from the DANMAKU branch.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private LatestUnFinishParentAssessBean mlatestUnFinishParentAssessBean;
    private LinearLayout ll_music;
    private TextView mFileLengthTextView;
    private ImageView mPlayButton;
    private ImageView mCloseButton;
    private SeekBar mSeekBar;
    private Handler musicHandler = new Handler();
    private TextView mCurrentProgressTextView;
    private TextView mFileNameTextView;
    /**
     * Duration of the current track in milliseconds, taken from the music service whenever the bar
     * is refreshed or the service connects.
     */
    private static long mFileLength;
    private boolean isOpeningFacePos = false;

    /**
     * The handlers must exist before onCreateView sends the first requests. The host must be a
     * MainActivity because its handler is fetched through a cast; that handler is later given to
     * the feed adapter and to the scroll listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        initHandler();
        mActivityHandler = ((MainActivity) activity).getHandler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintwo, container,
                false);
        ButterKnife.inject(this, view);
        // Registration here is paired with the unregister in onDestroy. The @Subscribe methods
        // below receive scan, text-click and refresh events on the main thread.
        EventBus.getDefault().register(this);
        // initHeaderView must run before mViewCr, because initHeader writes into the views it
        // looks up.
        initHeaderView();
        mViewCr();
        return view;
    }

    /**
     * Runs from onCreateView and again from the MyEvent subscriber. Unregistering any earlier
     * receiver first keeps a single registration alive, so one REFRESH_DATA broadcast reloads the
     * header only once.
     */
    private void mViewCr() {
        initHeader();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                initHeader();
            }
        };
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(REFRESH_DATA));
        // The second title bar starts hidden; tapping it jumps the list back to its first row.
        mTitleLayout2.setVisibility(View.GONE);
        mTitleLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPullRefreshListView.getRefreshableView().setSelection(0);
            }
        });

        initPullToRefreshView();
        connection();
    }


    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
     * sc.onServiceConnected, which replaces musicService with the bound instance.
     */
    private void connection() {
        Intent intent = new Intent(getActivity(), MusicService.class);
        getActivity().bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }


    /**
     * Shows the music bar only when the service has a player and a non-empty audio path, then
     * syncs the icon, the seek bar range and the total length, and restarts the 500 ms ticker. The
     * duration is split into minutes and leftover seconds: 185000 ms gives 3 minutes and 185 - 180
     * = 5 seconds, printed as "03:05".
     */
    private void refreshMusic() {
        if (musicService != null && musicService.getMediaPlayer() != null && !musicService.getAudioPath().isEmpty()) {
            Debug.e("musicService.isPause()", "" + musicService.isPause());
            mPlayButton.setImageResource(musicService.isPause() ? R.drawable.ic_media_play : R.drawable.ic_media_pause);
            mFileLength = musicService.getDuration();
            minutes = TimeUnit.MILLISECONDS.toMinutes(musicService.getDuration());
            seconds = TimeUnit.MILLISECONDS.toSeconds(musicService.getDuration()) -
                    TimeUnit.MINUTES.toSeconds(minutes);
            mSeekBar.setMax(musicService.getDuration());
            mSeekBar.setProgress(musicService.getCurrentPosition());
            mFileLengthTextView.setText(String.format("%02d:%02d", minutes, seconds));
            updateSeekBar();
            if (ll_music != null) {
                ll_music.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll_music != null) {
                ll_music.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the questionnaire tap stays inert until handlerAssess confirms again during
        // this visit.
        isHas = false;
        refreshMusic();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停弹幕播放
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            // Clearing showDanmaku as well means a DANMAKU message still in the queue adds nothing
            // and ends the chain; refresh resumes both when the page comes back.
            mDanmakuView.pause();
            showDanmaku = false;
        }
    }

    @Override
    public void refresh() {
        // The first call only sets initFlag, because onCreateView has already run initHeader
        // through mViewCr. Later calls reload the header. They reset to page 1 unless
        // REQUEST_FRESH_LIST was cleared by opening a detail, in which case the rows already
        // shown are kept: the list is requested again only while it shows page 1.
        if (initFlag) {
            if (REQUEST_FRESH_LIST) {
                mCurrentPage = 1;
            }
            initHeader();
            REQUEST_FRESH_LIST = true;
        }
        initFlag = true;
        // Danmaku playback restarts only when messages were loaded before and the view has
        // prepared. The barrage list is requested again so that a new reply clears and refills the
        // list.
        if (danmakuList != null && !danmakuList.isEmpty()) {
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                showDanmaku = true;
                mDanmakuView.resume();
                updateDanmaku();
                ApiClient.getBarrageList(1, handler);
            }
        }
    }

    /**
     * The face-send button stays hidden until handler6 reports that face collection is open. The
     * guardian relationship list goes to handler7, which stores the raw reply in shared
     * preferences.
     */
    private void initFace() {
        face_send_tv.setVisibility(View.GONE);
        ApiClientNew.okHttpGetBuild2(mContext, URLs.ISOPENINGFACEPOS, handler6, ApiClientNew.setAuthTokenParams(), null);
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERRELATIONSHIPLIST, handler7, ApiClientNew.setAuthTokenParams(), null);
    }

    /**
     * 刷新相关
     */

    private void initPullToRefreshView() {
        // BOTH lets the user pull down from the top to reload page 1 and pull up from the bottom
        // to fetch the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new MainFragmentAdapter(mContext, mList, mImageLoader, mActivityHandler);
        // Lets the adapter set REQUEST_FRESH_LIST itself, for actions inside a row that open
        // another screen.
        mAdapter.isFresh = new MainFragmentAdapter.IsFresh() {
            @Override
            public void set(boolean is_fresh) {
                REQUEST_FRESH_LIST = is_fresh;
            }
        };
        mPullRefreshListView.setAdapter(mAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                    long id) {
                // Cleared before the detail opens, so the refresh that onResume runs on return
                // keeps the pages already loaded.
                REQUEST_FRESH_LIST = false;
                openDetailsMessage(position);
            }
        });

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull made while a load is still running sends no request; the indicator is
                // just closed after one second.
                if (!isRefreshing) {
                    isRefreshing = true;
                } else {
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 1000);
                    return;
                }
                // A pull from the start resets to page 1 and runs refresh, which reloads the whole
                // header. A pull from the end advances the page, say from 2 to 3, and the list
                // reply appends those rows to mList.
                if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    mCurrentPage = 1;
                    refresh();
                } else {
                    mCurrentPage++;
                    initListData(mCurrentPage);
                }
                mTitleLayout.setVisibility(View.VISIBLE);
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

        });
        mListView = mPullRefreshListView.getRefreshableView();
        // Every scroll-state change is reported to the activity's handler with a fixed code. The
        // floating title shows only once the first visible row is past the top.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mActivityHandler.sendEmptyMessage(269549825);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (firstVisibleItem == 0) {
                    mTitleLayout.setVisibility(View.GONE);
                } else {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化header相关数据
     */
    private void initHeader() {
        // Sends every header request. Replies come back on the handlers in any order, and each one
        // touches only its own views. The feed is requested only when a fresh list is wanted or
        // page 1 is showing, so returning from a detail leaves later pages as they were.
        Debug.e("initHeader", "" + mUser.getRoleId());
        initFace();
        ApiClient.getRoleForAttendance(mAppContext, handler);
        ApiClient.getMyPointsAndCrystal(mContext, handler2);
        ApiClient.getAmsRole(mContext, handler);
        ApiClient.getMenuPermissions(mContext, handler);
        ApiClient.GetMenuList(mAppContext, handler);
        MainFragmentApi.getRedPoint(mContext, handler);
        if (REQUEST_FRESH_LIST || mCurrentPage == 1) {
            initListData(mCurrentPage);
        }
        mKindergartenNameView.setText(mUser.getKindergartenName());
        String avatarImg = mUser.getAvatarImg();

        // An avatar that starts with "http" is loaded as it is; anything else is treated as a
        // relative path and prefixed with IMAGE_HTTP_PREFIX.
        if (avatarImg != null && avatarImg.startsWith("http")) {
            GlideUtils.getInstance().glideLoad(mContext, avatarImg, mAvatarView, R.drawable.ic_launcher);

        } else {
            GlideUtils.getInstance().glideLoad(mContext, URLs.IMAGE_HTTP_PREFIX + avatarImg, mAvatarView, R.drawable.ic_launcher);

        }

        ApiClient.getImageServer(mContext);
        // Role id 16 gets the cook and questionnaire panels and a reminder built from the student
        // list. Every other role gets the work reminder, and only role ids 4, 5 and 10 also get
        // the device status banner.
        if (mUser.getRoleId() == 16) {
            rl_cook.setVisibility(View.VISIBLE);
            rl_questionnaire.setVisibility(View.VISIBLE);
            shebei_ll.setVisibility(View.GONE);

            rl_system.setVisibility(View.GONE);
            rl_cook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, CookBookActivityNew.class);
                    startActivity(i);
                }
            });
            rl_questionnaire.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Fetches the latest unfinished assessment only while isHas is true; otherwise
                    // it shows a toast saying there is no questionnaire to fill in.
                    if (isHas) {
                        ApiClient.GetLatestUnFinishParentAssess(mAppContext, handlerLatestUnFinishParentAssess, mUser.getUserId());
                    } else {
                        ToastUtils.show("暂无需要填写的家长调查表");
                    }
                }
            });
            rl_system.setOnClickListener(this);
            ApiClient.GetIsOpenAssessMenu(mAppContext, handlerAssess);

            // The name and the class are joined by two spaces and cut by subStrByLen with a limit
            // of 18.
            String role = TextViewStringUtils.subStrByLen(mUser.getTrueName() + "  " + mUser.getClassName(), 18);
            mClassView.setText(role);

            todayCuisine = new Cuisine();
            todayCuisine.setId(-1);
            ApiClient.GetCuisine(mAppContext, todayCuisine, handler);
            // Page 1 of the student list. handlerStudent turns its first row into the attendance
            // reminder panel, or hides the panel when the list is empty.
            initStudentListData(1);
        } else {
            if (mUser.getRoleId() == 4 || mUser.getRoleId() == 5 || mUser.getRoleId() == 10) {
                shebei_ll.setVisibility(View.VISIBLE);
                ApiClientNew.okHttpGetBuild2(mContext, URLs.GETDEVICESTATUS, HandlerSheiBeiStatus, ApiClientNew.setAuthTokenParams(), null);
            } else {
                shebei_ll.setVisibility(View.GONE);
            }
            rl_cook.setVisibility(View.GONE);
            rl_questionnaire.setVisibility(View.GONE);

            rl_system.setVisibility(View.VISIBLE);
            rl_system.setOnClickListener(this);
            String role;

            // A non-empty duty is shown after the name; otherwise the role name is used.
            if (mUser.getDuty() != null && !mUser.getDuty().isEmpty()) {
                role = TextViewStringUtils.subStrByLen(mUser.getTrueName() + "  " + mUser.getDuty(), 18);
                mClassView.setText(role);
            } else {
                role = TextViewStringUtils.subStrByLen(mUser.getTrueName() + "  " + mUser.getRoleName(), 18);
                mClassView.setText(role);
            }
            // The reply goes to handler, which stores the WorkRemind and draws the reminder panel
            // through initWorkRemindView.
            ApiRemind();

        }
        initMusic();
        // When more than one header is present, mHeaderLayout is removed and then added back as
        // not selectable, which keeps header taps away from the row click listener. The header
        // count also sets the offset that openDetailsMessage subtracts.
        if (mPullRefreshListView.getRefreshableView().getHeaderViewsCount() > 1) {//使用新的数据
            mPullRefreshListView.getRefreshableView().removeHeaderView(mHeaderLayout);
        }
        mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);
        // MenuStyle 0 keeps the plain title. Any other value uses the year-style background, shows
        // the publish button and sets up the danmaku view.
        if (ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0) {
            iv_year_headpic_bg.setVisibility(View.GONE);
            rl_title_bg.setImageResource(R.drawable.two_title_bg);
            iv_publish.setVisibility(View.GONE);
            ll_crystal.setVisibility(View.GONE);
        } else {
            iv_year_headpic_bg.setVisibility(View.VISIBLE);
            rl_title_bg.setImageResource(R.drawable.year_main_title_bg);
            iv_publish.setVisibility(View.VISIBLE);
            ll_crystal.setVisibility(View.GONE);
            iv_publish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BbsPublishActivity.class);
                    intent.putExtra("InfoType", "-100");
                    intent.putExtra("SelectableInfoType", false);
                    startActivity(intent);

                }
            });
            initDanmaku();
        }

    }

    private void initHeaderView() {

        // Inflated once and reused: every later initHeader reattaches this same layout, and all
        // the view fields below point into it.
        mHeaderLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.main_header_layout, null);
        shebei_status_cb = (ConvenientBanner) mHeaderLayout.findViewById(R.id.shebei_status_cb);
        shebei_ll = (LinearLayout) mHeaderLayout.findViewById(R.id.shebei_ll);
        rl_title_bg = (ImageView) mHeaderLayout.findViewById(R.id.rl_title_bg);
        face_send_tv = (TextView) mHeaderLayout.findViewById(R.id.face_send_tv);
        face_send_tv.setOnClickListener(this);
        iv_year_headpic_bg = (ImageView) mHeaderLayout.findViewById(R.id.iv_year_headpic_bg);
        mDanmakuView = (DanmakuView) mHeaderLayout.findViewById(R.id.danmaku);
        gv_module = (GridViewForScrollView) mHeaderLayout.findViewById(R.id.gv_module);
        moduleAdapter = new ModuleAdapter(mContext, mMenuList);
        gv_module.setAdapter(moduleAdapter);

        mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.img_headpic);
        mAvatarView.setOnClickListener(this);
        mClassView = (TextView) mHeaderLayout.findViewById(R.id.tv_class);
        ll_tips = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_tips);
        tv_tips = (TextView) mHeaderLayout.findViewById(R.id.tv_tips);
        tv_gif_tips = (GifTextView) mHeaderLayout.findViewById(R.id.tv_gif_tips);
        mNoticeView = (TextView) mHeaderLayout.findViewById(R.id.tv_notice);
        mKindergartenNameView = (TextView) mHeaderLayout.findViewById(R.id.tv_address);
        ll_ams_total = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_ams_total);
        tv_ams_total = (TextView) mHeaderLayout.findViewById(R.id.tv_ams_total);
        ll_ams_total.setOnClickListener(this);
        iv_publish = (ImageView) mHeaderLayout.findViewById(R.id.iv_publish);
        ll_crystal = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_crystal);
        tv_crystal = (TextView) mHeaderLayout.findViewById(R.id.tv_crystal);
        tv_crystal2 = (TextView) mHeaderLayout.findViewById(R.id.tv_crystal2);
        account_qiehuan_tv = (TextView) mHeaderLayout.findViewById(R.id.account_qiehuan_tv);
        account_qiehuan_tv.setOnClickListener(this);
        tv_crystal.setOnClickListener(this);
        rl_cook = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_cook);
        rl_questionnaire = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_questionnaire);
        rl_system = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_system);
        ll_face = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_face);
        ll_zhuxiaoshenpi = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_zhuxiaoshenpi);
        ll_caozuo = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_caozuo);
        tv_stutes = (TextView) mHeaderLayout.findViewById(R.id.tv_stutes);
        tv_tips_zhuxiao = (TextView) mHeaderLayout.findViewById(R.id.tv_tips_zhuxiao);
        canjiao = mHeaderLayout.findViewById(R.id.canjiao);
        btn_1 = (Button) mHeaderLayout.findViewById(R.id.btn_1);
        btn_2 = (Button) mHeaderLayout.findViewById(R.id.btn_2);
        iv_face = (ImageView) mHeaderLayout.findViewById(R.id.iv_face);
        error_correction_tv = (TextView) mHeaderLayout.findViewById(R.id.error_correction_tv);

        mCookContent = (TextView) mHeaderLayout.findViewById(R.id.cook_content);
        mCookTime = (TextView) mHeaderLayout.findViewById(R.id.cook_time);
        gridView_cookbook = (GridView) mHeaderLayout.findViewById(R.id.gridView_cookbook);
        mQuestionnaireContent = (TextView) mHeaderLayout.findViewById(R.id.questionnaire_content);
        questionnaire_name = (TextView) mHeaderLayout.findViewById(R.id.questionnaire_name);
        questionnaire_title = (TextView) mHeaderLayout.findViewById(R.id.questionnaire_title);
        mQuestionnaireTime = (TextView) mHeaderLayout.findViewById(R.id.questionnaire_time);
        mquestionnaire_zero = (TextView) mHeaderLayout.findViewById(R.id.questionnaire_zero);
        mquestionnaire_zero.setVisibility(View.GONE);

        imageView_system = (ImageView) mHeaderLayout.findViewById(R.id.imageView_system);
        tv_name_rl_system = (TextView) mHeaderLayout.findViewById(R.id.tv_name);

        mTimeView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
        mContentView = (AutoSplitTextView) mHeaderLayout.findViewById(R.id.tv_content);
        mRedView = (TextView) mHeaderLayout.findViewById(R.id.tv_red);// 红点
        point = (ImageView) mHeaderLayout.findViewById(R.id.point_red);// 红点

        mSubmitNameView = (TextView) mHeaderLayout.findViewById(R.id.tv_sb);// 提交人

        ll_music = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_music);

        mFileNameTextView = (TextView) mHeaderLayout.findViewById(R.id.file_name_text_view);
        mFileLengthTextView = (TextView) mHeaderLayout.findViewById(R.id.file_length_text_view);

        mCurrentProgressTextView = (TextView) mHeaderLayout.findViewById(R.id.current_progress_text_view);
        mSeekBar = (SeekBar) mHeaderLayout.findViewById(R.id.seekbar);
        mPlayButton = (ImageView) mHeaderLayout.findViewById(R.id.fab_play);
        mCloseButton = (ImageView) mHeaderLayout.findViewById(R.id.iv_close);


    }

    /**
     * Configures and prepares the danmaku view. Only the prepared callback sets showDanmaku and
     * requests the first barrage list, so nothing is drawn before preparation finishes.
     */
    private void initDanmaku() {
        mDanmakuView.setOnClickListener((v) -> {
            Intent i = new Intent(mContext, BbsActivity.class);
            // Tapping the strip opens the forum screen with bbsTypeId -100, the same value the
            // publish button sends as its InfoType.
            i.putExtra("bbsTypeId", -100);
            startActivity(i);
        });

        mDanmakuView.enableDanmakuDrawingCache(true);
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void prepared() {
                showDanmaku = true;
                ApiClient.getBarrageList(1, handler);
            }
        });

        mDanmakuContext = DanmakuContext.create();
        // Scroll speed factor 3, with at most four items on screen at once.
        mDanmakuContext.setScrollSpeedFactor(3f);
        mDanmakuContext.maximumNumsInScreen = 4;

        // 禁止重叠的弹幕类型
        HashMap<Integer, Boolean> pairMap = new HashMap<>();
        // Types 1 and 4 are kept from overlapping. The items added in the DANMAKU branch are
        // created as TYPE_SCROLL_RL.
        pairMap.put(1, true);
        pairMap.put(4, true);
        mDanmakuContext.preventOverlapping(pairMap);


        mDanmakuView.prepare(parser, mDanmakuContext);

    }

    private void updateDanmaku() {
        // Schedules the text at danmakuPosition on handler after a delay of 0 to 999 ms. Pending
        // DANMAKU messages are removed first, so at most one is ever queued. Both callers reach
        // this only with a non-empty danmakuList, where get has an entry to return.
        Message message = new Message();
        message.what = DANMAKU;
        message.obj = danmakuList.get(danmakuPosition).getMessage();
        Random random = new Random();
        int i = random.nextInt(1000);
        handler.removeMessages(DANMAKU);
        handler.sendMessageDelayed(message, i);
    }

    /**
     * One tick of the music bar: updates the seek bar, the elapsed text, the track name and the
     * icon, then reposts itself through updateSeekBar. It repeats every 500 ms until
     * removeCallbacks runs or a branch hides the bar without reposting. For example, 65000 ms
     * reads "01:05".
     */
    private Runnable musicRunnable = new Runnable() {
        @Override
        public void run() {
            if (musicService.getMediaPlayer() != null) {
                if (musicService.getAudioPath().isEmpty() || musicService.getAudioPath().equals("")) {
                    ll_music.setVisibility(View.GONE);
                } else {
                    try {
                        int mCurrentPosition = musicService.getCurrentPosition();
                        mSeekBar.setProgress(mCurrentPosition);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition) -
                                TimeUnit.MINUTES.toSeconds(minutes);
                        mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                        mFileNameTextView.setText(musicService.getAudioName());
                        updateSeekBar();
                        mPlayButton.setImageResource(musicService.getMediaPlayer() != null &&
                                musicService.isPlaying() ? R.drawable.ic_media_pause : R.drawable.ic_media_play);
                    } catch (Exception e) {
                        mPlayButton.setImageResource(R.drawable.ic_media_play);
                        ll_music.setVisibility(View.GONE);
                    }
                }
            } else {
                mPlayButton.setImageResource(R.drawable.ic_media_play);
                ll_music.setVisibility(View.GONE);
            }
        }
    };

    /**
     * onServiceConnected replaces this with the instance handed over by the bound service's
     * binder.
     */
    private MusicService musicService = new MusicService();
    private ServiceConnection sc = new ServiceConnection() {//连接成功

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // From here on, every music call in this fragment goes to the service instance behind
            // the binder.
            musicService = ((MusicService.MyBinder) service).getService();
            // The icon and the seek bar are synced with whatever the service is already playing,
            // so a track started elsewhere shows its real state.
            mPlayButton.setImageResource(musicService.getMediaPlayer() != null &&
                    musicService.isPlaying() ? R.drawable.ic_media_pause : R.drawable.ic_media_play);
            if (musicService.getMediaPlayer() != null) {
                mFileLength = musicService.getDuration();
                minutes = TimeUnit.MILLISECONDS.toMinutes(musicService.getDuration());
                seconds = TimeUnit.MILLISECONDS.toSeconds(musicService.getDuration()) -
                        TimeUnit.MINUTES.toSeconds(minutes);
                mSeekBar.setMax(musicService.getDuration());
                mSeekBar.setProgress(musicService.getCurrentPosition());
                updateSeekBar();
            } else {
                mPlayButton.setImageResource(R.drawable.ic_media_play);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {//连接断开
            // On disconnect only the icon is reset; the bar and the ticker are left as they are.
            mPlayButton.setImageResource(R.drawable.ic_media_play);
        }
    };

    private void updateSeekBar() {
        // Posts a single tick 500 ms ahead. The seek and play listeners remove the pending tick
        // before calling this.
        musicHandler.postDelayed(musicRunnable, 500);
    }

    /**
     * Total length split into minutes and seconds by refreshMusic and by the service connection;
     * the listeners in initMusic use their own local copies instead.
     */
    long minutes = 0;
    long seconds = 0;

    private void initMusic() {
        // While the thumb is dragged the ticker is stopped, so it cannot move the thumb back. On
        // release the service seeks to the chosen spot and the ticker starts again.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. setProgress calls from the ticker also fire this callback,
                // but with fromUser false, and must not seek.
                if (musicService.getMediaPlayer() != null && fromUser) {
                    musicService.seekTo(progress);
                    musicHandler.removeCallbacks(musicRunnable);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(musicService.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(musicService.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(minutes);
                    mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));

                    updateSeekBar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (musicService.getMediaPlayer() != null) {
                    musicHandler.removeCallbacks(musicRunnable);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (musicService.getMediaPlayer() != null) {
                    musicHandler.removeCallbacks(musicRunnable);
                    musicService.seekTo(seekBar.getProgress());

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(musicService.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(musicService.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(minutes);
                    mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));

                    updateSeekBar();
                }
            }

        });


        // Toggles playback and records the state with setPause, which refreshMusic reads to choose
        // the icon. Play is skipped when no audio path is set, although the icon still switches to
        // pause. The feed adapter is notified after every toggle.
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicHandler.removeCallbacks(musicRunnable);

                if (musicService.isPlaying()) {
                    mPlayButton.setImageResource(R.drawable.ic_media_play);
                    musicService.pause();
                    musicService.setPause(true);
                } else {
                    mPlayButton.setImageResource(R.drawable.ic_media_pause);
                    if (!musicService.getAudioPath().isEmpty()) {
                        musicService.play();
                        musicService.setPause(false);
                    }
                    updateSeekBar();
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // The ticker is removed before the service stops, so a pending tick cannot show the bar
        // again after it is hidden.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicHandler.removeCallbacks(musicRunnable);
                mPlayButton.setImageResource(R.drawable.ic_media_play);
                if (musicService != null) {
                    musicService.stop();
                }

                ll_music.setVisibility(View.GONE);
            }
        });


    }


    /**
     * 获取最近列表信息
     */

    public void initListData(int CurrentPage) {
        // Replies reach handler: a list of Bbs rows for the page, or the no-more-data code when
        // the page is past the end.
        MainFragmentApi.getListData(mAppContext, CurrentPage, handler);

    }

    /**
     * Replies reach handlerStudent, which uses only the first row.
     */
    public void initStudentListData(int CurrentPage) {
        MainFragmentApi.getStudentListData(mAppContext, CurrentPage, 1, handlerStudent);

    }

    /**
     * Rebuilds tv_tips: clears it, sets the left and right icons, then appends the description at
     * 12sp and "start----end" at 10sp, both in the given color. With dates A and B the visible
     * text is the description followed by "A----B".
     */
    private void setTipsText(Drawable Left, Drawable Right, int color, String desc, String time1, String time2) {
        tv_tips.setText("");
        tv_tips.setCompoundDrawablesWithIntrinsicBounds(Left, null, Right, null);
        SpannableString spannableString1 = new SpannableString(desc);
        spannableString1.setSpan(new ForegroundColorSpan(color), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false), 0, spannableString1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips.append(spannableString1);


        SpannableString spannableString2 = new SpannableString(time1 + "----" + time2);
        spannableString2.setSpan(new ForegroundColorSpan(color), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 10), false), 0, spannableString2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips.append(spannableString2);
    }

    /**
     * 初始化各个接口回调的 Handler
     */
    private void initHandler() {
        // Every handler built here overrides dispatchMessage, so it handles a message as soon as
        // the Looper hands it over, and calls super afterwards so AppHandler's own processing
        // still runs. handler8 receives the replies to the account-cancellation approve and reject
        // buttons.
        handler8 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {


                    // Shows the server message, then reloads the work reminder so the panel
                    // reflects the decision just made.
                    case 269484032: {
                        BaseListBean baseListBean = JsonUtil.json2Bean(msg.obj + "", BaseListBean.class);
                        ToastUitl.showShort(baseListBean.getMsg() + "");
                        ApiRemind();//刷新工作提醒

                        break;
                    }
                    case 269484033: {
                        if (msg.obj instanceof String) {
                            String errorMessage = (String) msg.obj;
                            cn.trinea.android.common.util.ToastUtils.show(mContext, errorMessage);
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        // Device statuses are laid out two per banner page. With three devices the pages are
        // {device 0, device 1, num "2"} and {device 2, empty strings, num "1"}; the holder view
        // reads these map keys. An empty list or an error reply hides the banner row.
        HandlerSheiBeiStatus = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {//设备状态
                        Debug.e("HandlerReadSet", msg.obj + "");
                        GetDeviceStatusBean mGetDeviceStatusBean = JsonUtil.json2Bean(msg.obj + "", GetDeviceStatusBean.class);
                        List<GetDeviceStatusBean.DataBean> data = mGetDeviceStatusBean.getData();
                        if (data != null && data.size() > 0) {
                            // Old pages are cleared and the banner notified before new pages are
                            // built, so pages from an earlier reply do not linger.
                            sheBeiStatusData.clear();
                            shebei_ll.setVisibility(View.VISIBLE);
                            if (shebei_status_cb != null) {
                                shebei_status_cb.notifyDataSetChanged();
                            }
                            // Steps two at a time; the (i + 1) check fills the second slot with
                            // empty strings when the count is odd.
                            for (int i = 0; i < data.size(); i = i + 2) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("shebei_name_tv1", data.get(i).getDeviceName() + "");
                                map.put("shebei_status_tv1", data.get(i).getStatus() + "");
                                if ((i + 1) < data.size()) {
                                    map.put("shebei_name_tv2", data.get(i + 1).getDeviceName() + "");
                                    map.put("shebei_status_tv2", data.get(i + 1).getStatus() + "");
                                    map.put("num", "2");
                                } else {
                                    map.put("shebei_name_tv2", "");
                                    map.put("shebei_status_tv2", "");
                                    map.put("num", "1");
                                }
                                sheBeiStatusData.add(map);
                            }
                            //创建设备监控bannner对象
                            shebei_status_cb.setPages(new CBViewHolderCreator<NetworkLayoutSheBeiStatusHolderView>() {
                                @Override
                                public NetworkLayoutSheBeiStatusHolderView createHolder() {
                                    return new NetworkLayoutSheBeiStatusHolderView();
                                }
                            }, sheBeiStatusData)
                                    .setPointViewVisible(true)
                                    .startTurning(20000)
                                    .setPageIndicator(new int[]{R.drawable.sliders_2, R.drawable.sliders_1})
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            if (shebei_status_cb != null) {
                                Debug.e("notifyDataSetChanged", "执行2");
                                shebei_status_cb.notifyDataSetChanged();
                            }
                            // A single page turns looping off; two or more pages loop, turning
                            // every 20000 ms as set above.
                            if (sheBeiStatusData.size() == 1) {
                                shebei_status_cb.setCanLoop(false);
                            } else {
                                shebei_status_cb.setCanLoop(true);
                            }

                        } else {
                            shebei_ll.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case 269484033: {//设备状态
                        shebei_ll.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }


            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Only logs the reply to setRead, because openDetailsMessage has already marked the row as
        // read locally.
        HandlerReadSet = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {//设置已读
                        Debug.e("HandlerReadSet", msg.obj + "");
                        break;
                    }
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }


            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Stores the raw reply string under RELATIONSHIPLISTSTRING in shared preferences; an error
        // reply is shown as a toast.
        handler7 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String mGuardianListString = msg.obj + "";
                        SharedPreferencesUtil.saveString(mContext, SPKey.RELATIONSHIPLISTSTRING, mGuardianListString);

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // Shows the face-send button only when the reply says face collection is open; an error
        // reply hides it.
        handler6 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        IsOpeningFacePosBean mIsOpeningFacePosBean = JsonUtil.json2Bean(msg.obj + "", IsOpeningFacePosBean.class);
                        isOpeningFacePos = mIsOpeningFacePosBean.isIsOpeningFacePos();
                        if (isOpeningFacePos) {
                            face_send_tv.setVisibility(View.VISIBLE);
                        } else {
                            face_send_tv.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case 269484033: {
                        face_send_tv.setVisibility(View.GONE);
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // The first row of the student list becomes the attendance reminder, and an empty or
        // non-list payload hides the panel. Whatever the message code, a running pull refresh is
        // closed afterwards.
        handlerStudent = new AppHandler(mContext) {

            @SuppressWarnings("unchecked")
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        // 获取消息列表
                        mPullRefreshListView.onRefreshComplete();
                        isRefreshing = false;
                        if (msg.obj instanceof List<?>) {
                            List<Bbs> list = (List<Bbs>) msg.obj;
                            if (list.size() > 0) {
                                Bbs bbs = list.get(0);
                                initStudentRemindView(bbs);
                                if (rl_system != null) {
                                    rl_system.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rl_system != null) {
                                    rl_system.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            if (rl_system != null) {
                                rl_system.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                    mTitleLayout.setVisibility(View.GONE);
                }
                super.dispatchMessage(msg);
            }

        };
        // Main router for header and feed replies, keyed by msg.what. Most branches write into
        // header views, and every message ends by closing any running pull refresh.
        handler = new AppHandler(mContext) {

            @SuppressWarnings("unchecked")
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Builds the module grid from "Data", then reads "Other" for the cloud-space
                    // tip. A JSONException anywhere leaves both the grid and the tip as they were.
                    case 269549568: {//获取小盒子应用列表
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray Data = jsonObject.optJSONArray("Data");
                            List<Menu> list = new ArrayList<>();
                            for (int i = 0; i < Data.length(); i++) {
                                JSONObject obj = Data.optJSONObject(i);
                                // Only entries whose ConstId is below 17 become menu items: ids 3
                                // and 16 are kept, 17 and above are dropped.
                                if (obj.optInt("ConstId") < 17) {
                                    Menu menu = new Menu(obj.optInt("ConstId"), obj.optString("MenuName"), obj.optString("DefaultMenuName"));
                                    menu.setUseFlag(obj.optInt("UseFlag"));
                                    menu.setType(obj.optInt("type"));
                                    menu.setJumpUrl(obj.optString("JumpUrl"));
                                    list.add(menu);
                                }
                            }
                            mMenuList.clear();
                            mMenuList.addAll(list);
                            moduleAdapter.notifyDataSetChanged();

                            JSONObject object = jsonObject.optJSONObject("Other");
                            int type = object.optInt("type");
                            int isOpenCloudBag = object.optInt("isOpenCloudBag");
                            String startDate = object.optString("startDate");
                            String endDate = object.optString("endDate");
                            String url = object.optString("JumpUrl");
                            startDate = StringUtilsExt.parseJsonDate2(startDate);
                            endDate = StringUtilsExt.parseJsonDate2(endDate);

                            // The tip shows only for role id 16 with a non-zero isOpenCloudBag.
                            // Type 0 shows the animated view instead of text. Types 1, 2 and 3
                            // fill the text with their own icon and color, and only type 2 is
                            // tappable, opening JumpUrl.
                            if (mUser.getRoleId() == 16 && isOpenCloudBag != 0) {
                                ll_tips.setVisibility(View.VISIBLE);
                                tv_tips.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                                tv_gif_tips.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                                switch (type) {

                                    case 2:
                                        // isAdded guards getResources, which needs an attached
                                        // fragment; the click listener is set either way.
                                        if (isAdded()) {
                                            setTipsText(getResources().getDrawable(R.drawable.ysb_kgq), getResources().getDrawable(R.drawable.ysb_cz),
                                                    Color.parseColor("#FF0000"), "幼儿云空间使用有效期：", startDate, endDate);
                                        }
                                        tv_tips.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ResourceShowActivity.start(mContext, url, "", false);
                                            }
                                        });
                                        break;
                                    case 1:
                                        if (isAdded()) {
                                            setTipsText(getResources().getDrawable(R.drawable.ysb_ygm), null, Color.parseColor("#77d2ff"),
                                                    "幼儿云空间使用有效期：", startDate, endDate);
                                        }
                                        tv_tips.setOnClickListener(null);
                                        break;
                                    case 3:
                                        if (isAdded()) {
                                            setTipsText(getResources().getDrawable(R.drawable.ysb_ygq), null, Color.parseColor("#999999"),
                                                    "幼儿云空间已过期 有效期：", startDate, endDate);
                                        }
                                        tv_tips.setOnClickListener(null);
                                        break;
                                }

                            } else {
                                ll_tips.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Reply built by ApiRemind: the reminder is kept in mRemind and drawn into the
                    // panel.
                    case 285212928: {
                        if (msg.obj instanceof WorkRemind) {
                            mRemind = (WorkRemind) msg.obj;
                            initWorkRemindView();
                        }
                        break;
                    }
                    // This code is shared by the feed list and the cook list, and the payload type
                    // decides which branch runs. A feed page above 1 is appended to mList; page 1
                    // replaces all rows and invalidates the adapter.
                    case 269484032: {
                        if (msg.obj instanceof List<?>) {
                            // 获取消息列表
                            List<Bbs> list = (List<Bbs>) msg.obj;
                            // 如果数据请求成功，更新L_list UI
                            if (mCurrentPage != 1) {
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetInvalidated();
                            }
                            mPullRefreshListView.onRefreshComplete();
                            isRefreshing = false;
                        } else if (msg.obj instanceof CuisineList) {
                            if (rl_cook != null) {
                                rl_cook.setVisibility(View.VISIBLE);
                            } else {
                                rl_cook.setVisibility(View.GONE);
                            }
                            // Walks every day and keeps the last entry whose parsed date equals
                            // today's string; if none matches, the seed with id -1 stays.
                            mCuisineList = (CuisineList) msg.obj;
                            List<Cuisine> allCuisine = mCuisineList.getList();
                            for (int i = 0; i < allCuisine.size(); i++) {
                                Cuisine cuisine = allCuisine.get(i);
                                String s2 = StringUtilsExt.parseJsonDate2(cuisine.getDate());
                                String s1 = StringUtilsExt.getToday();
                                if (s2.equals(s1)) {
                                    todayCuisine = allCuisine.get(i);
                                }
                            }
                            // Each meal becomes its own line unless it is null, empty or the
                            // literal 无. With breakfast "porridge", lunch "无" and the other meals
                            // empty, only the breakfast line appears. If no meal qualifies, the
                            // text becomes 无食谱内容.
                            String foodContent = "";
                            if (todayCuisine.getBreakfast() != null && todayCuisine.getBreakfast().length() > 0 && !"无".equals(todayCuisine.getBreakfast())) {
                                foodContent += "早餐：" + todayCuisine.getBreakfast() + "\n";
                            }
                            if (todayCuisine.getSnacks() != null && todayCuisine.getSnacks().length() > 0 && !"无".equals(todayCuisine.getSnacks())) {
                                foodContent += "早点：" + todayCuisine.getSnacks() + "\n";
                            }
                            if (todayCuisine.getLunch() != null && todayCuisine.getLunch().length() > 0 && !"无".equals(todayCuisine.getLunch())) {
                                foodContent += "午餐：" + todayCuisine.getLunch() + "\n";
                            }
                            if (todayCuisine.getCookie() != null && todayCuisine.getCookie().length() > 0 && !"无".equals(todayCuisine.getCookie())) {
                                foodContent += "午点：" + todayCuisine.getCookie() + "\n";
                            }
                            if (todayCuisine.getSupper() != null && todayCuisine.getSupper().length() > 0 && !"无".equals(todayCuisine.getSupper())) {
                                foodContent += "晚餐：" + todayCuisine.getSupper();
                            }
                            if (foodContent.length() < 1) {
                                foodContent = "无食谱内容";
                            }
                            if (mCookContent != null) {
                                mCookContent.setText(foodContent + "");
                            }
                            if (mCookTime != null) {
                                // A missing date, which is the case for the seed, shows today's
                                // date instead.
                                if (todayCuisine.getDate() == null) {
                                    mCookTime.setText(StringUtilsExt.getToday());
                                } else {
                                    mCookTime.setText(StringUtilsExt.parseJsonDate2(todayCuisine.getDate()));
                                }
                            }
                            if (gridView_cookbook != null) {
                                ImageAdapter imageAdapter = new ImageAdapter(mContext, todayCuisine.getImgList(), mImageLoader);
                                gridView_cookbook.setAdapter(imageAdapter);
                                gridView_cookbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // 7 - |7 - d| leaves 0 to 7 unchanged and folds larger
                                        // values back down: 3 stays 3, 9 becomes 5.
                                        int dayOfWeek = 7 - Math.abs(7 - todayCuisine.getDayOfWeek());
                                        CheckImgActivity.start(mContext, position, 9, todayCuisine.getId(), dayOfWeek, "");
                                    }
                                });
                            }
                        }
                        break;
                    }
                    // Ends the load so another pull can start, and keeps the rows already shown.
                    case 285217025: {// 没有更多数据了
                        cn.trinea.android.common.util.ToastUtils.show(
                                mContext, R.string.no_more_data);
                        mPullRefreshListView.onRefreshComplete();
                        isRefreshing = false;
                        break;
                    }
                    // Both of these menu replies fall back to the no-menu text with today's date;
                    // the failure code below only keeps the panel visible.
                    case 285212688: {
                        if (rl_cook != null) {
                            rl_cook.setVisibility(View.VISIBLE);
                        }
                        mCookContent.setText("无食谱内容");
                        mCookTime.setText(TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
                        break;
                    }
                    case 285212693: {
                        //当前没有食谱
                        if (rl_cook != null) {
                            rl_cook.setVisibility(View.VISIBLE);
                        }
                        mCookContent.setText("无食谱内容");
                        mCookTime.setText(TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
                        break;
                    }
                    case 285212689: {//获取食谱列表失败
                        if (rl_cook != null) {
                            rl_cook.setVisibility(View.VISIBLE);
                        }
                        break;
                    }

                    // A payload that fails to parse leaves amsRole and the statistics strip
                    // unchanged.
                    case 285220864: {//获取统计角色
                        try {
                            JSONObject amsObject = new JSONObject(msg.obj.toString());
                            amsRole = amsObject.optInt("Role", 2);
                            if (amsRole == 0 || amsRole == 1) {
                                tv_ams_total.setText(amsObject.optString("Text", ""));
                                ll_ams_total.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    // Shows the urgent notice with the message name, and a tap opens the message
                    // detail; the next code hides the notice.
                    case 269553664: {// 紧急消息
                        if (msg.obj instanceof Messagez) {
                            mUrgentMessagez = (Messagez) msg.obj;
                            mNoticeView.setVisibility(View.VISIBLE);
                            mNoticeView.setHorizontallyScrolling(true);
                            if (isAdded()) {
                                mNoticeView.setText(getResources().getString(
                                        R.string.urgent_message,
                                        mUrgentMessagez.getMessageName()));
                            }
                            mNoticeView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext,
                                            MessageDetailActivity.class);
                                    intent.putExtra("urgent", mUrgentMessagez);
                                    startActivity(intent);
                                }
                            });
                        }
                        break;
                    }

                    case 269553665: {// 紧急消息
                        mNoticeView.setVisibility(View.GONE);
                        break;
                    }
                    // Appends one row with empty fields and InfoType 100 to the end of the feed.
                    case 286261521: {// 全部列表
                        Bbs bbs = new Bbs("", "", "", "", 0, 0);
                        bbs.setTagName("");
                        bbs.setInfoType(100);
                        mList.add(bbs);
                        mAdapter.notifyDataSetInvalidated();
                        break;
                    }

                    case GET_NEW_MESSAGE: {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        freshRedPointModule(jsonObject);
                        break;
                    }

                    // The first non-empty barrage reply starts the view. Later replies clear both
                    // the list and the items already on screen before refilling. An empty array
                    // leaves the current list and chain as they are. The index restarts at 0
                    // before the first message is scheduled.
                    case 4101: {//获取弹幕列表
                        try {
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            if (jsonArray.length() != 0) {
                                if (isFirstShowDanmaku) {
                                    isFirstShowDanmaku = false;
                                    mDanmakuView.start();
                                } else {
                                    danmakuList.clear();
                                    mDanmakuView.clearDanmakusOnScreen();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Danmaku danmaku = new Danmaku();
                                    danmaku.setPostsId(jsonArray.optJSONObject(i).optInt("PostsId"));
                                    danmaku.setTittle(jsonArray.optJSONObject(i).optString("Tittle"));
                                    danmaku.setMessage(jsonArray.optJSONObject(i).optString("Message"));
                                    danmakuList.add(danmaku);
                                }
                                danmakuPosition = 0;
                                updateDanmaku();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    // Kept both in the static field and in preferences; a parse failure keeps the
                    // old value.
                    case ATTENDANCE_ROLE: {//获取考勤角色
                        try {
                            JSONObject jsonObject0 = new JSONObject(msg.obj.toString());
                            ATTENDANCE_ROLE_ID = jsonObject0.optInt("Data");
                            SharedPreferencesUtil.saveInt(mContext, SPKey.ATTENDANCE_ROLE_ID, ATTENDANCE_ROLE_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Adds one right-to-left item with the scheduled text at the view's current
                    // time and advances the index with wrap-around, so three messages play 0, 1,
                    // 2, 0 and so on. It then schedules the next one, so the chain runs until
                    // showDanmaku is cleared.
                    case DANMAKU: {
                        if (showDanmaku) {
                            BaseDanmaku danmuss = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                            danmuss.text = msg.obj + "";
                            danmuss.padding = 5;
                            danmuss.textSize = DensityUtils.sp2px(mContext, 15f);
                            danmuss.textColor = Color.WHITE;
                            danmuss.duration.setFactor(3);
                            danmuss.setTime(mDanmakuView.getCurrentTime());
                            mDanmakuView.addDanmaku(danmuss);
                            if (danmakuPosition == danmakuList.size() - 1) {
                                danmakuPosition = 0;
                            } else {
                                danmakuPosition++;
                            }
                            updateDanmaku();
                        }
                        break;
                    }
                    // Reloads the barrage list and shows LotteryFragment with a "reply succeeded"
                    // text.
                    case 20481: {
                        ApiClient.getBarrageList(1, handler);
                        LotteryFragment.newInstance("回复成功").show(getActivity().getFragmentManager(), "");
                        break;
                    }

                    default:
                        break;
                }
                // Any message on this handler closes a running pull refresh and hides the floating
                // title.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                    mTitleLayout.setVisibility(View.GONE);
                }
                super.dispatchMessage(msg);
            }


        };
        // Shows the crystal count from CrystalNum, makes both crystal views open the purchase page
        // with the token appended, and stores the count on the cached user.
        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        try {
                            JSONObject jb = new JSONObject(msg.obj.toString());
                            tv_crystal.setVisibility(View.VISIBLE);
                            tv_crystal.setText(jb.optInt("CrystalNum") + "");
                            if (isAdded()) {
                                tv_crystal.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.crystal), null, null, null);
                            }
                            // This replaces the onClick(this) listener that initHeaderView put on
                            // tv_crystal. Once the count has arrived, a tap opens the purchase
                            // page instead of calling freeObtainCrystal.
                            tv_crystal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(mContext, ResourceShowActivity.class);
                                    i.putExtra("url", URLs.BUYCRYSTAL + ApiClient.getToken(AppContext.appContext));
                                    i.putExtra("title", "资源联盟");
                                    mContext.startActivity(i);
                                }
                            });
                            tv_crystal2.setVisibility(View.VISIBLE);
                            tv_crystal2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(mContext, ResourceShowActivity.class);
                                    i.putExtra("url", URLs.BUYCRYSTAL + ApiClient.getToken(AppContext.appContext));
                                    i.putExtra("title", "资源联盟");
                                    mContext.startActivity(i);
                                }
                            });
                            AppConfig.getAppConfig(mContext).getUser().setCrystalCount(jb.optInt("CrystalNum"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        // The cast unboxes msg.obj, so the payload must be a Boolean. A true value
                        // removes the crystal tap and fetches the count again.
                        if ((boolean) msg.obj == true) {
                            tv_crystal.setOnClickListener(null);
                            ApiClient.getMyPointsAndCrystal(mContext, handler2);
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // Reply to freeObtainCrystal: shows the message as a toast, then fetches the count again
        // so the header shows the new total.
        handler4 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        cn.trinea.android.common.util.ToastUtils.show(mContext, msg.obj + "");
                        ApiClient.getMyPointsAndCrystal(mContext, handler2);
                        break;
                    }
                    case ATTENDANCE_ROLE: {
                        cn.trinea.android.common.util.ToastUtils.show(mContext, msg.obj + "");
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        // On success, fills the questionnaire panel with the stage, the template and the time
        // range, then navigates. The failure code clears isHas, so later taps only show the empty
        // toast.
        handlerLatestUnFinishParentAssess = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 286326800: {
                        String json = (String) msg.obj;
                        mlatestUnFinishParentAssessBean = JsonUtil.json2Bean(json, LatestUnFinishParentAssessBean.class);
                        rl_questionnaire.setVisibility(View.VISIBLE);
                        questionnaire_name.setText(mlatestUnFinishParentAssessBean.getData().getStageName() + "");
                        questionnaire_title.setText(mlatestUnFinishParentAssessBean.getData().getTemplateName() + "");
                        mQuestionnaireTime.setText(com.solderio.home.tools.TimeUtils.parseJsonDate2(mlatestUnFinishParentAssessBean.getData().getBeginTime() + "") + " - " + com.solderio.home.tools.TimeUtils.parseJsonDate2(mlatestUnFinishParentAssessBean.getData().getEndTime() + ""));
                        // If the reply flags more data, the list screen opens; otherwise the
                        // detail of this one assessment opens, with the finished flag true only
                        // when IsFinish equals 1.
                        if (mlatestUnFinishParentAssessBean.getData().isMoreData()) {
                            Intent intent = new Intent(mContext, QuestionnaireListActivity.class);
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(mContext, QuestionnaireDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("AssessStageId", mlatestUnFinishParentAssessBean.getData().getAssessStageId());
                            bundle.putInt("TemplateId", mlatestUnFinishParentAssessBean.getData().getTemplateId());
                            bundle.putBoolean("mIsfinisiond", mlatestUnFinishParentAssessBean.getData().getIsFinish() == 1 ? true : false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 286326801: {
                        isHas = false;
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // Decides whether role 16 sees the questionnaire panel and whether its tap does anything,
        // by setting both the visibility and isHas.
        handlerAssess = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 286330897: {
                        rl_questionnaire.setVisibility(View.VISIBLE);
                        isHas = true;
                        break;
                    }
                    case 269484033: {
                        rl_questionnaire.setVisibility(View.GONE);
                        isHas = false;
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // Reply to the face-list query. An error still opens the profile after a toast, and
        // existing guardians also lead to the profile. With no guardians, a face collection screen
        // opens, chosen by role, with request code 15, which the switch in onActivityResult sends
        // to its default branch.
        handler5 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033: {
                        ToastUtils.show(mContext, msg.obj + "");
                        Intent intent = new Intent(mContext, MyInfoActivity.class);
                        intent.putExtra("crystal", tv_crystal.getText().toString());
                        startActivity(intent);
                        break;
                    }
                    case 269484032: {
                        FaceRecognitionListBean faceRecognitionListBean = JsonUtil.json2Bean((String) msg.obj, FaceRecognitionListBean.class);
                        List<FaceRecognitionListBean.GuardianListBean> guardianListBeanList = faceRecognitionListBean.getGuardianList();
                        if (guardianListBeanList != null && guardianListBeanList.size() > 0) {
                            Intent intent = new Intent(mContext, MyInfoActivity.class);
                            intent.putExtra("crystal", tv_crystal.getText().toString());
                            startActivity(intent);

                        } else {
                            // Passed to the collection screen as its className extra.
                            CLASSNAME = "AboutMeFragment";
                            //采集人脸信息
                            if (mUser.getRoleId() == 16) {
                                Intent intent = new Intent(mContext, FaceCollectionActivity.class);
                                intent.putExtra("className", CLASSNAME);
                                startActivityForResult(intent, 15);
                            } else {

                                Intent intent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                                intent.putExtra("className", CLASSNAME);
                                startActivityForResult(intent, 15);
                            }
                        }
                        break;
                    }
                }

                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * For the four detail codes, result 1001 removes the row at the returned position and
     * RESULT_OK patches or replaces that row. The bounds check ignores any position outside mList.
     * super runs after the switch, except where a return ends the method early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        switch (requestCode) {
            case BBS_DETAIL_RESULT:
                if (resultCode == 1001) {
                    if (data.hasExtra("position")) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK
                        && data.hasExtra("position") && data.hasExtra("bbs")) {
                    // The returned Bbs replaces the row at the same index and is marked read.
                    int position = data.getIntExtra("position", -1);
                    Bbs bbs = (Bbs) data.getSerializableExtra("bbs");
                    if (position >= 0 && position < mList.size()) {
                        mList.remove(position);
                        bbs.setRead(true);
                        mList.add(position, bbs);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case ALBUMS_DETAIL_RESULT:
                if (resultCode == Activity.RESULT_OK
                        && data.hasExtra("position")
                        && data.hasExtra("albums")) {
                    // The returned album is rebuilt into a Bbs with InfoType 3 by copying each
                    // field, mirroring the Albums that openDetailsMessage builds from the row.
                    int position = data.getIntExtra("position", -1);
                    Albums albums = (Albums) data.getSerializableExtra("albums");
                    if (position >= 0 && position < mList.size()) {
                        Bbs bbs = new Bbs();
                        bbs.setInfoType(3);
                        bbs.setPostsId(albums.getAlbumId());
                        bbs.setUserId(albums.getUserId());
                        bbs.setAvatarImg(albums.getAvatarImg());
                        bbs.setPoster(albums.getTrueName());
                        bbs.setPostDatetime(albums.getAddTime());
                        bbs.setTittle(albums.getAlbumName());
                        bbs.setMessage(albums.getDescription());
                        bbs.setCommentCount(albums.getCommentCount());
                        bbs.setReplyList(albums.getReplyList());
                        bbs.setPraiseCount(albums.getPraiseCount());
                        bbs.setImgUrlList(albums.getImgList());
                        mList.remove(position);
                        mList.add(position, bbs);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case BABY_SCHOOL_RESULT:
                if (resultCode == 1001) {
                    if (data.hasExtra("position")) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK
                        && data.hasExtra("position") && data.hasExtra("nursery")) {
                    int position = data.getIntExtra("position", -1);
                    GrowthNursery nursery = (GrowthNursery) data.getSerializableExtra("nursery");
                    // These results patch the existing row in place (replies, comment count, read
                    // flag) instead of replacing it; a missing object returns before super runs.
                    if (nursery == null) return;
                    if (position >= 0 && position < mList.size()) {
                        Bbs bbs = mList.get(position);
                        bbs.setReplyList(nursery.getReplyList());
                        bbs.setCommentCount(nursery.getCommentCount());
                        bbs.setRead(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case BABY_HOME_RESULT:
                if (resultCode == 1001) {
                    if (data.hasExtra("position")) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK
                        && data.hasExtra("position") && data.hasExtra("home")) {
                    int position = data.getIntExtra("position", -1);
                    GrowthHome home = (GrowthHome) data.getSerializableExtra("home");
                    if (home == null) return;
                    if (position >= 0 && position < mList.size()) {
                        Bbs bbs = mList.get(position);
                        bbs.setReplyList(home.getReplyList());
                        bbs.setCommentCount(home.getCommentCount());
                        bbs.setRead(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case BABY_TREASURE_RESULT:
                if (resultCode == 1001) {
                    if (data.hasExtra("position")) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK
                        && data.hasExtra("position") && data.hasExtra("treasure")) {
                    int position = data.getIntExtra("position", -1);
                    BabyTreasure treasure = (BabyTreasure) data.getSerializableExtra("treasure");
                    if (treasure == null) return;
                    if (position >= 0 && position < mList.size()) {
                        Bbs bbs = mList.get(position);
                        bbs.setReplyList(treasure.getReplyList());
                        bbs.setCommentCount(treasure.getCommentCount());
                        bbs.setRead(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Scan result. result_type 1 carries text and 2 means the code could not be read.
            case SCAN_SUCESS_RESULT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        ToastUitl.showLong("正在进入请稍候...");
                        // http or https text opens the sign-in page with the access token
                        // appended, but only when isSignInHost matches. Other URLs are ignored
                        // after the toast.
                        if (result.startsWith("http://") || result.startsWith("https://")) {
                            if (isSignInHost(result)) {
                                ToastUitl.showLong("正在进入请稍候...");
                                ResourceShowActivity.start(mContext, result + "&AccessToken=" + ApiClient.getToken(AppContext.appContext), "签到", true);
                            }
                        } else {
                            if (isSignInHost("http://" + result)) {
                                ToastUitl.showLong("正在进入请稍候...");
                                ResourceShowActivity.start(mContext, "http://" + result + "&AccessToken=" + ApiClient.getToken(AppContext.appContext), "签到", true);
                            } else {
                                if (result.startsWith("www.sso-portal.example/a?b")) {
                                    Intent intent = new Intent(mContext, SsoLoginAmsTV.class);
                                    // The text after the first "=" is split by position: the user
                                    // id runs up to the first "&", three characters are skipped,
                                    // the token runs up to the next "&", three more are skipped,
                                    // and the rest is the openId. For "x=42&t=abc&o=xyz" the
                                    // remainder "42&t=abc&o=xyz" gives 42, abc and xyz.
                                    String substring = result.substring(result.indexOf("=") + 1);
                                    Debug.e("substring1", "" + substring);

                                    // 依次取出 UserId、Token、openId
                                    int userIdEnd = substring.indexOf("&");
                                    // A missing "&" or a tail too short for the three skipped
                                    // characters shows the parse-failure toast; break leaves the
                                    // switch, so no login screen starts.
                                    if (userIdEnd < 0 || userIdEnd + 3 > substring.length()) {
                                        ToastUitl.showLong("解析二维码失败");
                                        break;
                                    }
                                    String rest = substring.substring(userIdEnd + 3);
                                    int tokenEnd = rest.indexOf("&");
                                    if (tokenEnd < 0 || tokenEnd + 3 > rest.length()) {
                                        ToastUitl.showLong("解析二维码失败");
                                        break;
                                    }

                                    String UserId = substring.substring(0, userIdEnd);
                                    String Token = rest.substring(0, tokenEnd);
                                    String openId = rest.substring(tokenEnd + 3);

                                    Debug.e("UserId", "" + UserId);
                                    Debug.e("openId", "" + openId);
                                    intent.putExtra("openId", openId);
                                    intent.putExtra("UserId", UserId);
                                    intent.putExtra("Token", Token);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUitl.showLong("解析二维码失败");
                    }
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private static boolean isSignInHost(String url) {
        // Compares the parsed host with two fixed hosts, ignoring case. Text without a parsable
        // host gives null, and the comparison is false.
        String host = Uri.parse(url).getHost();
        return "admin.school-portal.example".equalsIgnoreCase(host)
                || "checkin.school-portal.example".equalsIgnoreCase(host);
    }

    private void openDetailsMessage(int position) {
        // position is a ListView position that counts header rows, so the header count is
        // subtracted to reach the mList index. The row is marked read locally and on the server
        // (setRead with its max info id) before the screen for its InfoType opens.
        Bbs bbs = mList.get(position
                - mListView.getHeaderViewsCount());// 当前点击的内容
        bbs.setRead(true);
        mList.set(position
                - mListView.getHeaderViewsCount(), bbs);
        mAdapter.notifyDataSetChanged();
        setRead(bbs.getMaxInfoId());

        switch (bbs.getInfoType()) {// 跳转帖子类型
            case 2:// 社区
                Intent bbsintent = new Intent(
                        mContext,
                        BbsDetailActivity.class);
                bbsintent.putExtra("bbs", bbs);
                // Types 2, 5, 6, 7, 17 and 18 are started for result with this adjusted index, so
                // onActivityResult can patch or remove the same row.
                bbsintent.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                bbsintent.putExtra("class",
                        getClass().getName());
                startActivityForResult(bbsintent,
                        BBS_DETAIL_RESULT);
                break;
            case 15:
                Intent intent = new Intent(mContext, ResourceShowActivity.class);
                intent.putExtra("url", URLs.YEAR + ApiClient.getToken(AppContext.appContext));
                intent.putExtra("title", "智趣闯年关");
                // Started from the activity rather than the fragment, so the 9999 result goes to
                // the host activity and not to this onActivityResult.
                getActivity().startActivityForResult(intent, 9999);
                break;
            case 4:// 成员相册
            case 3:// 我的相册
                // An album with no images only shows a toast. Otherwise its fields are copied into
                // an Albums object and opened at image 0, with the row index passed along.
                if (bbs.getImgUrlList().size() > 0) {
                    Albums albums = new Albums();
                    albums.setAlbumId(bbs.getPostsId());
                    albums.setUserId(bbs.getUserId());
                    albums.setAvatarImg(bbs.getAvatarImg());
                    albums.setTrueName(bbs.getPoster());
                    albums.setAddTime(bbs.getPostDatetime());
                    albums.setAlbumName(bbs.getTittle());
                    albums.setDescription(bbs.getMessage());
                    albums.setCommentCount(bbs.getCommentCount());
                    albums.setReplyList(bbs.getReplyList());
                    albums.setPraiseCount(bbs.getPraiseCount());
                    albums.setImgList(bbs.getImgUrlList());

                    BigImgActivity.start(mContext, albums, null, 0, position
                            - mListView.getHeaderViewsCount(), getClass().getName(), 3);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(mContext,
                            "此相册没有图片");
                }
                break;
            case 5:
                Intent intent3 = new Intent(
                        mContext,
                        BabyAtNurseryDetailTotalActivity.class);
                GrowthNursery growthNursery = new GrowthNursery();
                growthNursery.setId(bbs
                        .getPostsId());
                growthNursery.setReplyList(bbs.getReplyList());
                intent3.putExtra("nursery", growthNursery);
                intent3.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                intent3.putExtra("class",
                        getClass().getName());
                startActivityForResult(intent3,
                        BABY_SCHOOL_RESULT);
                break;
            case 6:// 与家语
                Intent intent4 = new Intent(
                        mContext,
                        BabyAtHomeDetailActivity.class);
                GrowthHome growthHome = new GrowthHome();
                growthHome.setId(bbs.getPostsId());
                intent4.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                intent4.putExtra("home", growthHome);
                startActivityForResult(intent4,
                        BABY_HOME_RESULT);
                break;
            case 7:// 幼儿珍宝
                Intent intent5 = new Intent(
                        mContext,
                        BabyTreasureActivityDetailActivity.class);
                BabyTreasure treasure = new BabyTreasure();
                treasure.setId(mList.get(
                        position
                                - mListView.getHeaderViewsCount()).getPostsId());
                intent5.putExtra("treasure", treasure);
                intent5.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                startActivityForResult(intent5,
                        BABY_TREASURE_RESULT);
                break;
            case 901:

                startActivity(new Intent(mContext, FaceRulesActivity.class));
                break;
            case 902:
                startActivity(new Intent(mContext, FaceCollectionTeacherActivityNew.class));
                break;
            case 903:
                startActivity(new Intent(mContext, FaceNoImageMainActivity.class));
                break;
            case 904:
                startActivity(new Intent(mContext, AttendanceMainActivity.class));
                break;
            case 905:
                startActivity(new Intent(mContext, TeacherCaiJiStudentFaceActivity.class));
                break;
            case 907:
                Intent intent7 = new Intent(mContext, MainActivity.class);
                intent7.putExtra("toPage", "rbTwo");
                startActivity(intent7);
                break;
            case 9:
                if (ATTENDANCE_ROLE_ID == 3) {
                    AttendanceStudentActivity.start(mContext);
                } else if (ATTENDANCE_ROLE_ID == 2) {
                    AttendanceTeacherActivity.start(mContext);
                } else if (ATTENDANCE_ROLE_ID == 1) {
                    AttendanceLeaderActivity.start(mContext);
                }
                break;
            case 11:
                Intent intent11 = new Intent(mContext, AttendanceBestStudent.class);
                // The month handed to the best-attendance screen is derived from the row's post
                // date by parseJsonDate6.
                intent11.putExtra("month", StringUtilsExt.parseJsonDate6(bbs.getPostDatetime()));
                startActivity(intent11);
                break;
            case 13:
                startActivity(new Intent(mContext, ViewActivity.class));
                break;
            case 12:
                startActivity(new Intent(mContext, ViewActivity.class));
                break;
            case 16:
                break;

            case 17:
                Intent intent17 = new Intent(
                        mContext,
                        BabyTreasureActivityDetailActivity.class);
                BabyTreasure treasure17 = new BabyTreasure();
                treasure17.setId(mList.get(
                        position
                                - mListView.getHeaderViewsCount()).getPostsId());
                intent17.putExtra("treasure", treasure17);
                intent17.putExtra("from", "MainFragment");
                intent17.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                // Types 17 and 18 open the same screen and differ only in mCanChange: false here,
                // true below.
                intent17.putExtra("mCanChange", false);
                startActivityForResult(intent17,
                        BABY_TREASURE_RESULT);
                break;
            case 18:
                Intent intent18 = new Intent(
                        mContext,
                        BabyTreasureActivityDetailActivity.class);
                BabyTreasure treasure18 = new BabyTreasure();
                treasure18.setId(mList.get(
                        position
                                - mListView.getHeaderViewsCount()).getPostsId());
                intent18.putExtra("treasure", treasure18);
                intent18.putExtra("from", "MainFragment");
                intent18.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                intent18.putExtra("mCanChange", true);
                startActivityForResult(intent18,
                        BABY_TREASURE_RESULT);
                break;
            case 19:
                Intent intent19 = new Intent(
                        mContext,
                        ReviseDetailsActivity.class);
                intent19.putExtra("from", "MainFragment");
                intent19.putExtra("position", position
                        - mListView.getHeaderViewsCount());
                intent19.putExtra("ReviseId", mList.get(
                        position
                                - mListView.getHeaderViewsCount()).getPostsId());
                startActivity(intent19);
                break;
            default:
                break;
        }
    }

    /**
     * 已读消息设置 InfoId
     */
    private void setRead(int infoId) {
        // Posts the info id; the reply is only logged by HandlerReadSet.
        ApiClientNew.okHttpPostOldBuild(mContext, URLs.SETDYNAMICINFOISREAD, HandlerReadSet, ApiClientNew.setSetDynamicinfoIsReadParams(infoId), null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the header views registered with `this`. Any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.account_qiehuan_tv:
                startActivity(new Intent(mContext, SwitchAccountActivity.class));
                break;
            // Queries the face collection list; handler5 then opens either the profile or a
            // collection screen.
            case R.id.face_send_tv:
                //查询人脸采集信息
                ApiClientNew.okHttpGetBuild2(mContext, URLs.GETFACERECOGNITIONLIST, handler5, ApiClientNew.setAuthTokenParams(), null);
                break;
            // Reached only until handler2 replaces tv_crystal's listener with the purchase-page
            // click.
            case R.id.tv_crystal:
                ApiClient.freeObtainCrystal(mContext, handler4);
                break;
            case R.id.img_headpic:// 头像
                Intent intent = new Intent(mContext,
                        MyInfoActivity.class);
                intent.putExtra("crystal", tv_crystal.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_ams_total://统计
                // amsRole values other than 0 and 1 do nothing, and the strip stays hidden for
                // them anyway.
                if (amsRole == 1) {
                    AmsTotalLeaderActivity.start(mContext);
                } else if (amsRole == 0) {
                    AmsTotalTeacherActivity.start(mContext);
                }
                break;
            case R.id.rl_system://系统消息点击事件
                // flag comes from the last work-remind reply and is passed to whichever tips
                // screen opens.
                if(mUser.getRoleId() == 16){
                    SystemTipsToStudentActivity.start(mContext, flag);
                }else{
                    SystemTipsActivity.start(mContext, flag);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMainAction() {
        // Called by MainActivity; redraws the feed and resyncs the music bar with the service.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        refreshMusic();
    }

    @Override
    public void getLottery() {
        // Sends the lottery record only when the IsPopup config value is non-zero; the reply goes
        // to handler.
        if (ConfigUtil.getConfigFile().getInt("IsPopup", 0) != 0) {
            ApiClient.addLotteryRecord(handler);
        }
    }

    /**
     * 设置学生的考勤提醒
     *
     * @param bbs 最新的考勤信息
     */
    private void initStudentRemindView(Bbs bbs) {
        // Turns the newest student-list row into the reminder panel: attendance title and icon,
        // the post time, or today when the time is missing, the row's title and message, and no
        // unread badge.
        if (rl_system != null) {
            rl_system.setVisibility(View.VISIBLE);
        }
        tv_name_rl_system.setText("考勤提醒");
        imageView_system.setImageResource(R.drawable.leave_icon_round);
        if (bbs.getPostDatetime() == null || "".equals(bbs.getPostDatetime())) {
            mTimeView.setText(StringUtilsExt.getDate(new Date(), "yyyy-MM-dd"));
        } else {
            mTimeView.setText(StringUtilsExt.parseJsonDate3(bbs.getPostDatetime()));
        }
        mContentView.setText(bbs.getTittle());
        mSubmitNameView.setText(bbs.getMessage());

        mRedView.setVisibility(View.GONE);
        point.setVisibility(View.GONE);
        mRedView.setVisibility(View.GONE);
        point.setVisibility(View.GONE);
        Debug.e("头像信息", bbs.getImgUrlPaths() + "");
        String iamgeUrl = "";
        String str = bbs.getImgUrlPaths() + "";
        if (str.length() > 0 && str.contains("?")) {
            iamgeUrl = str.substring(0, str.indexOf("?"));
        } else if (str.length() <= 0) {
            iamgeUrl = bbs.getFaceMaxImgUrls() + "";
        }
        // Because str is built by string concatenation, a null path also has to be caught as the
        // text "null". Only a real path shows the face row, and tapping it opens the image large.
        if ((bbs.getImgUrlPaths() != null && !bbs.getImgUrlPaths().equals(""))&&(!bbs.getImgUrlPaths().equals("null"))) {
            ll_face.setVisibility(View.VISIBLE);
            iv_face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> urls = new ArrayList<String>();
                    urls.add(bbs.getImgUrlPaths() + "");
                    Helper.SeeBigImgFace(mContext, urls, mImageLoader, 0, null);
                }
            });
            mImageLoader.displayImage(bbs.getImgUrlPaths(), iv_face, mAppContext.getOptions(0));

            // isShowBt decides whether the correction button appears. InfoStatus 1 shows it grey,
            // reading already-applied and not clickable; any other status shows it yellow, opening
            // RevisedManagerActivity for this record.
            if (bbs.isShowBt()) {
                error_correction_tv.setVisibility(View.VISIBLE);
            } else {
                error_correction_tv.setVisibility(View.GONE);
            }
            if (bbs.getInfoStatus() == 1) {

                error_correction_tv.setText("已申请修订");
                error_correction_tv.setClickable(false);
                error_correction_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_gray));
            } else {
                error_correction_tv.setText("纠错");
                error_correction_tv.setClickable(true);
                error_correction_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow));
                error_correction_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RevisedManagerActivity.start(mContext, 0, bbs.getInfoid(), bbs.getPostDatetime());
                    }
                });
            }


        } else {
            ll_face.setVisibility(View.GONE);
        }

    }

    /**
     * 设置工作提醒
     */
    private void initWorkRemindView() {

        // Draws mRemind into the shared reminder panel. A null reminder leaves the panel
        // untouched. Otherwise the text is reset and then filled according to ModuleId, and the
        // unread badge is set last.
        if (mRemind == null) {
            return;
        }
        if (rl_system != null) {
            rl_system.setVisibility(View.VISIBLE);
            ll_zhuxiaoshenpi.setVisibility(View.GONE);
        }
        tv_name_rl_system.setText("工作提醒");
        imageView_system.setImageResource(R.drawable.icon_system);

        mContentView.setText("");
        if (mRemind.getCreateTime() == null
                || "".equals(mRemind.getCreateTime())) {
            mTimeView.setText(StringUtilsExt.getDate(new Date(), "yyyy-MM-dd"));
        } else {
            mTimeView.setText(StringUtilsExt.parseJsonDate3(mRemind
                    .getCreateTime()));
        }
        mContentView.setText(mRemind.getRemindInfo());
        // Modules 4 and 5 prefer the title and fall back to RemindInfo when it is empty; the
        // submitter line is hidden.
        if (mRemind.getModuleId() == 4) {
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 5) {
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 1) {
            mContentView.setText(mRemind.getRemindInfo());
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 6) {// 点名相关
            // Module 6 rebuilds the text from parts of the title, colouring the values. The title
            // is split on the fixed labels, and Java's split drops trailing empty strings.
            mContentView.setText("");
            mSubmitNameView.setVisibility(View.GONE);
            // Example: "班级：A，补签人数：4人，已完成审核" splits into "", "A", "4", "", "核" (five parts), and
            // the five-part branch rebuilds it with A and 4 coloured. A title ending "4人，X" gives
            // four parts with X appended plainly. Any other count prints the title unchanged.
            if (mRemind.getRemindType() == 1) {
                //班级：豆本班，补签人数：4人，已完成审核
                String[] s = mRemind.getTitle().split("班级：|，补签人数：|人，|已完成审");
                //没有审核人
                if (s.length == 4) {
                    SpannableString spanString;
                    mContentView.append(s[0] + "班级：");

                    spanString = new SpannableString(s[1]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("，补签人数：");

                    spanString = new SpannableString(s[2]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("人，" + s[3]);
                } else if (s.length == 5) {
                    //有审核人
                    SpannableString spanString;
                    mContentView.append(s[0] + "班级：");

                    spanString = new SpannableString(s[1]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);
                    mContentView.append("，补签人数：");

                    spanString = new SpannableString(s[2]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("人，");

                    spanString = new SpannableString(s[3]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("已完成审核");
                } else {
                    mContentView.append(mRemind.getTitle());
                }
            } else if (mRemind.getRemindType() == 2) {
                // 格式：审核时间：…，审核状态为：已审核（已通过…人，未通过…人），点击查看详情
                String[] s = mRemind.getTitle().split("审核时间：|，审核状态为：已审核（已通过|人，未通过|人），点击查看详情");
                // Example: "审核时间：T，审核状态为：已审核（已通过3人，未通过1人），点击查看详情" splits into "", "T", "3", "1". T
                // is drawn in the divider color, 3 in green and 1 in red. Any other count prints
                // the title unchanged.
                if (s.length == 4) {
                    SpannableString spanString;
                    mContentView.append(s[0] + "审核时间：");

                    spanString = new SpannableString(s[1]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);
                    mContentView.append("，审核状态为：已审核（已通过");

                    spanString = new SpannableString(s[2]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("人，未通过");

                    spanString = new SpannableString(s[3]);
                    if (isAdded()) {
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    mContentView.append(spanString);

                    mContentView.append("人），点击查看详情");
                } else {
                    mContentView.append(mRemind.getTitle());
                }
            } else {
                mContentView.append(mRemind.getTitle());
            }
        } else if (mRemind.getModuleId() == 23) {
            // Module 23 shows the cancellation approval block with both action buttons and the
            // warning text.
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mContentView.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            mSubmitNameView.setVisibility(View.GONE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);//注销审批
            ll_caozuo.setVisibility(View.VISIBLE);// 操作
            tv_stutes.setVisibility(View.GONE);//状态
            canjiao.setVisibility(View.VISIBLE);
            tv_tips_zhuxiao.setVisibility(View.VISIBLE);
            tv_tips_zhuxiao.setText("若同意注销后，此账号及账号信息将进行删除操作，不可恢复！");

            // One body carrying the device info and the applicant id is shared by both buttons.
            // Each button posts it to its own endpoint, and handler8 toasts the result and reloads
            // the reminder.
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceCode", DeviceUtil.getDeviceInfo() + "");
            jsonObject.addProperty("ApplicantId", mRemind.getUserId());
            btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.USERCANCELLATIONAPPROVE, handler8, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);

                }
            });

            btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.USERCANCELLATIONREJECT, handler8, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                }
            });
        } else if (mRemind.getModuleId() == 24) {
            // Modules 24, 25 and 26 show the same block without buttons; only the status word and
            // the notice text differ.
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mContentView.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            mSubmitNameView.setVisibility(View.GONE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_caozuo.setVisibility(View.GONE);
            tv_stutes.setVisibility(View.VISIBLE);
            canjiao.setVisibility(View.VISIBLE);
            tv_tips_zhuxiao.setVisibility(View.VISIBLE);
            tv_stutes.setText("已注销");
            tv_tips_zhuxiao.setText("此账号及账号信息已进行删除操作，不可恢复！");
        } else if (mRemind.getModuleId() == 25) {
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mContentView.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            mSubmitNameView.setVisibility(View.GONE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_caozuo.setVisibility(View.GONE);
            tv_stutes.setVisibility(View.VISIBLE);
            canjiao.setVisibility(View.VISIBLE);
            tv_tips_zhuxiao.setVisibility(View.VISIBLE);
            tv_stutes.setText("已拒绝");
            tv_tips_zhuxiao.setText("此账号的注销状态已取消");
        } else if (mRemind.getModuleId() == 26) {
            if (!TextUtils.isEmpty(mRemind.getTitle())) {
                mContentView.setText(mRemind.getTitle());
            }
            mContentView.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            mSubmitNameView.setVisibility(View.GONE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
            ll_caozuo.setVisibility(View.GONE);
            tv_stutes.setVisibility(View.VISIBLE);
            canjiao.setVisibility(View.VISIBLE);
            tv_tips_zhuxiao.setVisibility(View.VISIBLE);
            tv_stutes.setText("已撤销");
            tv_tips_zhuxiao.setText("此账号的注销状态已撤销");
        } else if (mRemind.getModuleId() == 901) {
            // Modules 901, 903, 904, 907 and 908 show only the title.
            mContentView.setText(mRemind.getTitle());
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 903) {
            mContentView.setText(mRemind.getTitle());
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 904) {
            mContentView.setText(mRemind.getTitle());
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 907) {
            mContentView.setText(mRemind.getTitle());
            mSubmitNameView.setVisibility(View.GONE);
        } else if (mRemind.getModuleId() == 908) {
            mContentView.setText(mRemind.getTitle());
            mSubmitNameView.setVisibility(View.GONE);
        } else {
            // All other modules start from RemindInfo. 12 and 13 name the issuer; 14 and 16 name
            // the submitter and use the title; 15, 17, 18 and 19 blank the name line and use the
            // title; anything else names the submitter.
            mContentView.setText(mRemind.getRemindInfo());
            if (mRemind.getModuleId() == 12 || mRemind.getModuleId() == 13) {
                mSubmitNameView.setText("下发人：" + mRemind.getTrueName());

            } else if (mRemind.getModuleId() == 14
                    || mRemind.getModuleId() == 16) {
                mSubmitNameView.setText("提交人：" + mRemind.getTrueName());
                mContentView.setText(mRemind.getTitle());
            } else if (mRemind.getModuleId() == 15
                    || mRemind.getModuleId() == 17 || mRemind.getModuleId() == 18
                    || mRemind.getModuleId() == 19) {
                mSubmitNameView.setText("");
                mContentView.setText(mRemind.getTitle());
            } else {
                mSubmitNameView.setText("提交人：" + mRemind.getTrueName());
            }

        }

        // Badge: a count of 5 shows "5", and any count above 99, such as 150, shows the fixed
        // label "1...". Zero or less hides both badge views.
        if (mRemind.getUnReadCount() > 0) {
            if (mRemind.getUnReadCount() > 99) {
                mRedView.setText("1...");
            } else {
                mRedView.setText(mRemind.getUnReadCount() + "");
            }
            mRedView.setVisibility(View.VISIBLE);
            point.setVisibility(View.VISIBLE);

        } else {
            mRedView.setVisibility(View.GONE);
            point.setVisibility(View.GONE);
        }

    }

    /**
     * Pages of the device banner, two devices per map. It is shared with the banner by reference,
     * so HandlerSheiBeiStatus clears and refills this list instead of replacing it.
     */
    private List<Map<String, String>> sheBeiStatusData = new ArrayList<Map<String, String>>();

    /**
     * 刷新各模块的红点数
     */
    private void freshRedPointModule(JSONObject jsonObject) {
        // A null payload changes nothing.
        if (jsonObject == null) {
            return;
        }
        // Each menu id maps to one count key in the JSON, and a missing key counts as 0. Ids
        // without a mapping always get 0.
        for (int i = 0; i < mMenuList.size(); i++) {
            switch (mMenuList.get(i).getMenuId()) {
                case 1://消息
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("msgCount", 0));
                    break;
                case 2://社区
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("bbsCount", 0));
                    break;
                case 3://相册
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("photosCount", 0));
                    break;
                case 5://与校园
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("atschoolCount", 0));
                    break;
                case 6://与家语
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("athomeCount", 0));
                    break;
                case 7://幼儿珍宝
                    mMenuList.get(i).setmNewMessage(jsonObject.optInt("babyartCount", 0));
                    break;
                default:
                    mMenuList.get(i).setmNewMessage(0);
                    break;
            }
        }
        moduleAdapter.notifyDataSetChanged();
        // Any totalCount above 0 tells the host activity that this page has unread content;
        // mContext must be a MainActivity for the cast.
        if (jsonObject.optInt("totalCount", 0) > 0) {
            ((MainActivity) mContext).setMainFragmentIsRead(true);
        } else {
            ((MainActivity) mContext).setMainFragmentIsRead(false);
        }
    }

    /**
     * 跳转二维码扫描
     *
     * @param scanClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickGoToScan(ScanClickEvent scanClickEvent) {
        // Only an event with into set starts the scanner; its result returns under
        // SCAN_SUCESS_RESULT.
        if (scanClickEvent.into) {
            Intent intent = new Intent(mContext,
                    CaptureActivity.class);
            startActivityForResult(intent, SCAN_SUCESS_RESULT);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(TextViewClickEvent textViewClickEvent) {
        // Acts only when the event's context class equals this page's host class and the module
        // name is "shangxuetao". Two is added to the event position before openDetailsMessage
        // subtracts the header count.
        boolean equals = textViewClickEvent.getContext().getClass().equals(mContext.getClass());
        Debug.e("equals", equals + "");
        if (equals) {
            if (textViewClickEvent.getModuName().equals("shangxuetao")) {
                REQUEST_FRESH_LIST = false;
                openDetailsMessage(textViewClickEvent.getPosition() + 2);

            }
        }
    }

    /***
     * 跟新最新状态
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMainFragment(MyEvent myEvent) {
        // The refresh flag clears the feed and reruns mViewCr, which re-registers the receiver,
        // reloads every header request and binds the music service again.
        if (myEvent.isShuaXinMainFragment()) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mViewCr();
        }
        // The header flag reloads only the avatar, using the same absolute-or-prefixed rule as
        // initHeader.
        if (myEvent.isShuaXinHeader()) {
            String avatarImg = mUser.getAvatarImg();
            if (avatarImg != null && avatarImg.startsWith("http")) {
                GlideUtils.getInstance().glideLoad(mContext, avatarImg, mAvatarView, R.drawable.ic_launcher);

            } else {
                GlideUtils.getInstance().glideLoad(mContext, URLs.IMAGE_HTTP_PREFIX + avatarImg, mAvatarView, R.drawable.ic_launcher);

            }
        }

        Debug.e("ChangeShouQuanZhuangTai", "进入updataMainFragment" + myEvent.isChangeShouQuanZhuangTai());
        // A change of authorisation clears the rows and reloads from page 1. Because initFlag is
        // already true, refresh reloads the header as well.
        if (myEvent.isChangeShouQuanZhuangTai()) {
            Debug.e("ChangeShouQuanZhuangTai", "进入myEventChangeShouQuanZhuangTai");
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mCurrentPage = 1;
            refresh();
        }
    }

    /**
     * Set before a face collection screen is started and passed to it as the className extra.
     */
    private String CLASSNAME = "";

    /**
     * 小圈授权切换，更新主页面用于是否能获取数据
     *
     * @param eventChangeShouQuan
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMainFragment(EventChangeShouQuan eventChangeShouQuan) {
        // Same reset as the authorisation branch of the MyEvent subscriber: empty the feed, go
        // back to page 1 and refresh.
        Debug.e("ChangeShouQuanZhuangTai", "EventChangeShouQuan" + eventChangeShouQuan.isChangeShouQuanZhuangTai());
        if (eventChangeShouQuan.isChangeShouQuanZhuangTai()) {
            Debug.e("ChangeShouQuanZhuangTai", "进入myEventChangeShouQuanZhuangTai");

            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mCurrentPage = 1;
            refresh();
        }
    }


    @Override
    public void onDestroy() {

        // Undoes what mViewCr, initMusic and onCreateView set up: the receiver, the ticker, the
        // service binding, the danmaku view and the EventBus registration. The view is nulled
        // after release, so later null checks skip it.
        getActivity().unregisterReceiver(refreshReceiver);
        musicHandler.removeCallbacks(musicRunnable);
        getActivity().unbindService(sc);
        showDanmaku = false;
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 首页待办事项初始化
     */
    private void ApiRemind() {
        // The callback turns the newest-work-remind reply into one Message on handler. All three
        // failure overloads send the same code. Status 200 with Data becomes a WorkRemind under
        // the code handler draws; other statuses send codes that no case in handler's switch
        // matches.
        ApiClient.getNewestWorkRemind(mAppContext, handler, new JsonHttpResponseHandler() {
            // Obtained once when the callback is built; each ApiRemind call creates a new
            // callback, so each message is sent only once.
            Message msg = handler.obtainMessage();

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {

                msg.what = 285212929;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray responseString) {

                msg.what = 285212929;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {

                msg.what = 285212929;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject json) {
                // The server's Message text is set first, so the branches that only change what
                // still carry it as obj.
                String s = json.optString("Message");
                msg.obj = s;
                Debug.e("ccccccccccccccccgetNewestWorkRemind", json.toString());
                if (json.has("Status") && json.optInt("Status") == 200 && json.has("Data")) {
                    JSONObject JSON = json.optJSONObject("Data");

                    // flag and UnReadCount are read from the Data level before JSON is narrowed to
                    // the nested WorkRemind object.
                    flag = JSON.optBoolean("showAttendanceButton", false);

                    int UnReadCount = JSON.optInt("UnReadCount");
                    JSON = JSON.optJSONObject("WorkRemind");
                    WorkRemind work = new WorkRemind(
                            JSON.optString("Title"),
                            JSON.optString("TrueName"),
                            JSON.optString("RemindInfo"),
                            JSON.optString("CreateTime"),
                            JSON.optInt("AuditStatus"),
                            JSON.optInt("AuditorId"),
                            JSON.optInt("ModuleId"),
                            JSON.optInt("RemindType"),
                            JSON.optInt("UserId"),
                            JSON.optInt("IsRead"),
                            JSON.optInt("RemindId"),
                            UnReadCount);
                    msg.obj = work;
                    msg.what = 285212928;
                } else if (json.has("Status") && json.optInt("Status") == 201) {
                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    // Status 201 leaves what at the value obtainMessage gave; 403 sets its own
                    // code. Neither code is listed in handler's switch.
                    msg.what = 269553936;
                } else if (json.has("Status") && json.optInt("Status") == 400) {
                    msg.what = 285212929;
                } else {
                    msg.what = 285212929;
                }
                // Sent in every success branch, so handler always gets exactly one message per
                // reply.
                handler.sendMessage(msg);


            }
        });

    }

}
