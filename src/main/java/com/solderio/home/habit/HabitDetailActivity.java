/*
 * Shows one habit's details (background image, logo, name and a looping audio track) and lets the
 * user sign in for it or set a child's birthday. onCreate reads the intent extras, sets up the
 * sign-in button, shows a loading dialog, builds the response handlers and then sends two
 * requests. One result may open the birthday dialog; the other holds the habit data that fills the
 * views and starts preparing audio. Playback state is shared through mMediaPlayer, isPrepared,
 * isPlaying and shouldPlaying, while musicRunnable polls the player every 500 ms to move the seek
 * bar. onDestroy stops and releases the player.
 */
package com.solderio.home.habit;

import android.app.DialogFragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.bean.HabitDetailBean;
import com.solderio.home.habit.utils.AgeByBirth;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 习惯详情
 */
public class HabitDetailActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Bound by ButterKnife.inject in onCreate; these view fields are only usable after that call.
     */
    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;

    @InjectView(R.id.detail_icon_iv)
    ImageView detailIconIv;
    @InjectView(R.id.detail_bg_rl)
    RelativeLayout detailBgRl;
    @InjectView(R.id.detail_bg_iv)
    ImageView detailBgIv;

    @InjectView(R.id.current_progress_text_view)
    TextView currentProgressTextView;
    @InjectView(R.id.seekbar)
    SeekBar seekbar;
    @InjectView(R.id.file_length_text_view)
    TextView fileLengthTextView;
    @InjectView(R.id.ll_music)
    LinearLayout llMusic;
    @InjectView(R.id.habit_item_qiandao_tv)
    TextView habitItemQiandaoTv;
    /**
     * Created lazily by play and released by stop; null means no track is loaded.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Tracks whether this screen has started playback and drives the play/pause icon. It is set on
     * start and cleared by onCompletion and by the pause tap.
     */
    private boolean isPlaying;
    /**
     * Set in onPrepared and cleared in stop; a tap only starts an existing player once this is
     * true.
     */
    private boolean isPrepared = false;
    @InjectView(R.id.mPlay_iv)
    ImageView mPlayIv;

    private DialogFragment progressDialog;
    private AppHandler mHandler;
    private HabitDetailActivity mContext;
    /**
     * Birthday dialog built in initHabitPop; it must exist before the first-in response arrives,
     * since mHandler calls show on it.
     */
    private HabitAlertDialog builder;
    /**
     * Set only by the play button. onPrepared starts playback only when this is true, so audio
     * that the detail response loads on its own is prepared but left paused.
     */
    private boolean shouldPlaying = false;
    /**
     * Copies of the loaded habit's id and name, set from the detail response.
     */
    private int customIdSign = 0;
    private String customNameSign = "";
    private Handler musicHandler=new Handler();
    /**
     * Updates the seek bar and elapsed-time text from the player's position, then reposts itself
     * through updateSeekBar. It keeps running every 500 ms while a player exists and stops once
     * mMediaPlayer is null.
     */
    private Runnable musicRunnable= new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int mCurrentPosition = mMediaPlayer.getCurrentPosition(); // In milliseconds
                seekbar.setProgress(mCurrentPosition);
                // Splits milliseconds into minutes and leftover seconds: 125000 ms gives 2 minutes
                // and 125 - 120 = 5 seconds, shown as 02:05.
                long minutes = TimeUnit.MILLISECONDS.toMinutes((long) mCurrentPosition);
                long seconds = TimeUnit.MILLISECONDS.toSeconds((long) mCurrentPosition) -
                        TimeUnit.MINUTES.toSeconds(minutes);
                currentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));

                updateSeekBar();
            }
        }
    };
    /**
     * These ids and flags come from the intent extras in onCreate; hType is later replaced by the
     * habit category from the detail response.
     */
    private String mCustomId = "";
    private String mHabitId = "";
    private boolean back2Detail = true;  //false：签到成功后返回上一级
    private HabitDetailBean habitDetailBean;
    private String addTime = "";
    private String audioUrl = "";
    private String backImgUrl = "";
    private int customId;
    private String habitTime = "";
    private String hname = "";
    private String logoUrl = "";
    private AppHandler GetMyHabitDetailHandler;
    private HabitDetailBean.DataBean data;
    private boolean isSigned = false;
    private String isShowQD = "true";//"false" 表示已签到
    private HashMap<String, String> SignInBody;
    private String hType="0";
    private String DigitalTraceTagId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_detail);
        // Must run before initView, which writes to the injected title bar views.
        ButterKnife.inject(this);
        mContext = this;
        // initView also builds the birthday dialog that mHandler may show later.
        initView();
        isPlaying = false;
        Bundle bundle = getIntent().getExtras();

        // Without extras every id stays empty and the habit is treated as not yet signed; hType
        // and DigitalTraceTagId keep their field defaults.
        if (bundle != null) {
            mCustomId = bundle.getString("customId", "");
            mHabitId = bundle.getString("habitId", "");
            hType = bundle.getString("hType", "0");
            DigitalTraceTagId = bundle.getString("DigitalTraceTagId", "");
            back2Detail = bundle.getBoolean("back2Detail", true);
            isShowQD = bundle.getString("isShowQD", "true");
        } else {
            mCustomId = "";
            back2Detail = true;
            isShowQD = "true";
            mHabitId = "";
        }
        // Only the exact string false marks the habit as signed; any other value, including a
        // missing extra, leaves sign-in open.
        if (isShowQD.equals("false")) {
            habitItemQiandaoTv.setVisibility(View.VISIBLE);
            isSigned = true;
            habitItemQiandaoTv.setBackground(this.getResources().getDrawable(R.drawable.habit_sign_bt_yq));
            habitItemQiandaoTv.setText("已签到");
        } else {
            isSigned = false;
            habitItemQiandaoTv.setVisibility(View.VISIBLE);
        }
        setSeekBarListener();
        // Each response handler dismisses this dialog before handling its message, so the first
        // response to arrive closes it.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        //网络回调处理
        initHandler();
        // initHandler on the line above must run first, because initData hands mHandler and
        // GetMyHabitDetailHandler to the requests.
        initData();
    }

    /**
     * Sends two GET requests: the first-in check, answered through mHandler, and the habit detail
     * for mCustomId and mHabitId, answered through GetMyHabitDetailHandler.
     */
    private void initData() {
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.IFFIRSTIN,
                mHandler, RequestJsonKing.setAccessTokenParams(), null);

        Debug.e("mCustomId    mHabitId", mCustomId + "        " + mHabitId);
        //请求参数
        HashMap<String, String> mParams = RequestJsonKing.habitDetailParams(mCustomId, mHabitId);
        //发送请求
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.GETMYHABITDETAIL, GetMyHabitDetailHandler, mParams, null);

    }

    /**
     * Request body for the birthday POST, rebuilt on each submit from the dialog.
     */
    private HashMap<String, String> setBirthdayBody;

    /**
     * Builds the four response handlers. Each one dismisses the loading dialog and branches on
     * msg.what: one branch reads msg.obj as the JSON response, and the others toast an error text.
     * Each then passes the message on to the base dispatchMessage.
     */
    private void initHandler() {

        SignInHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        // When back2Detail is false the screen closes after a successful sign-in;
                        // otherwise it stays open. Both paths log the share URL built from the
                        // token and mCustomId.
                        if (back2Detail) {
                            Debug.e("ShareUrl", RequestJsonKing.ShareUrl + RequestJsonKing.getToken(mAppContext) + "&customID=" + mCustomId);
                        } else {
                            Debug.e("ShareUrl", RequestJsonKing.ShareUrl + RequestJsonKing.getToken(mAppContext) + "&customID=" + mCustomId);
                            finish(); //返回上一级
                        }
                        Debug.e("SignInHandler", "" + msg.obj);
                        Debug.e("SignInHandler", "" + RequestJsonKing.getDataJSONObject((String) msg.obj));
                        ToastUtils.show("签到成功");
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        break;
                    // Reports a failed sign-in with the text carried in msg.obj.
                    case 5242882:
                        Debug.e("obj", "" + msg.obj.toString());
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : "签到失败，失败原因：" + msg.obj.toString());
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
                        // The response's Result flag, together with a role id of 16 on mUser,
                        // decides whether the birthday dialog is shown.
                        boolean isFirstSave = RequestJsonKing.getDataJSONObject((String) msg.obj).optBoolean("Result");
                        if (isFirstSave && mUser.getRoleId() == 16) {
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

        mSetBirthDayHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        boolean isFirstSave = RequestJsonKing.getDataJSONObject((String) msg.obj).optBoolean("Result");
                        // Only a true Result produces the success toast; a false one is silent.
                        if (isFirstSave) {
                            ToastUtils.show("设置成功");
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

        GetMyHabitDetailHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("GetMyHabitDetailHandler", "" + msg.obj);

                        // If parsing yields null or a bean without data, nothing on screen changes
                        // beyond dismissing the dialog.
                        habitDetailBean = JsonUtil.json2Bean((String) msg.obj, HabitDetailBean.class);
                        if (habitDetailBean != null && habitDetailBean.getData() != null) {
                            data = habitDetailBean.getData();
                            // Replaces the hType passed in the extras, so a later sign-in uses the
                            // category from the server.
                            hType=""+data.getHabitCategory();
                            addTime = data.getAddTime();
                            audioUrl = data.getAudioUrl();
                            backImgUrl = data.getBackImgUrl();
                            customId = data.getCustomId();
                            habitTime = data.getHabitTime();
                            hname = data.getHname();
                            logoUrl = data.getLogoUrl();
                            customIdSign = customId;
                            customNameSign = hname;

                            // A null or empty audio URL only toasts. Otherwise play creates and
                            // prepares the player, which starts only if the play button has set
                            // shouldPlaying by the time it is prepared.
                            if (audioUrl == null) {
                                ToastUtils.show("音频地址为空");
                            } else if (audioUrl.equals("")) {
                                ToastUtils.show("音频地址为空");
                            } else {
                                // The loading toast is skipped when back2Detail is false.
                                if (back2Detail) {
                                    ToastUtils.show("读取中...");
                                }
                                // Relative paths get URLs.IMAGE_HTTP_PREFIX prepended, so
                                // upload/a.mp3 becomes that prefix followed by upload/a.mp3;
                                // anything starting with http is used as is.
                                if (audioUrl.startsWith("http")) {
                                    play(audioUrl);
                                } else {
                                    play(URLs.IMAGE_HTTP_PREFIX + audioUrl);
                                }
                            }

                            // The background and logo follow the same prefix rule; a null URL
                            // leaves the image view untouched.
                            if (backImgUrl != null) {
                                if (backImgUrl.startsWith("http")) {
                                    ImageLoader.getInstance().displayImage(backImgUrl, detailBgIv, AppContext.appContext.getOptions(0));
                                } else {
                                    ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + backImgUrl, detailBgIv, AppContext.appContext.getOptions(0));
                                }
                            }
                            if (logoUrl != null) {
                                if (logoUrl.startsWith("http")) {
                                    ImageLoader.getInstance().displayImage(logoUrl, detailIconIv, AppContext.appContext.getOptions(0));
                                } else {
                                    ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + logoUrl, detailIconIv, AppContext.appContext.getOptions(0));
                                }
                            }
                            titlebarNameTv.setText(hname);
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
    }

    /**
     * 更新进度条
     */
    private void updateSeekBar() {
        // Schedules one run of musicRunnable 500 ms later; since the runnable calls this again, a
        // single call keeps the updates going.
        musicHandler.postDelayed(musicRunnable, 500);
    }

    private AppHandler mSetBirthDayHandler;
    private AppHandler SignInHandler;

    private void initView() {
        // Replaces the layout's title text and hides the right title bar icon before the habit
        // name arrives.
        titlebarNameTv.setText("习惯详情");
        titlebarRightIv.setVisibility(View.GONE);
        initHabitPop();
    }

    /**
     * The submit button reads the birthday from HabitAlertDialog's static mBirthday2, stores the
     * derived age as a string under mAgeSP and posts the birthday to the server, with
     * mSetBirthDayHandler reporting the result. The other button closes this screen.
     */
    private void initHabitPop() {
        builder = new HabitAlertDialog(mContext).builder();
        builder.setNegativeButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mBirthday = HabitAlertDialog.mBirthday2;
                int age = AgeByBirth.getAgeByBirth(mBirthday);
                SharedPreferencesUtil.saveString(mContext, "mAgeSP", age + "");
                setBirthdayBody = RequestJsonKing.setBirthDayParams(mBirthday);
                RequestJsonKing.okHttpPostBuild(mContext, RequestJsonKing.SETBIRTHDAY, mSetBirthDayHandler, setBirthdayBody, null);

            }
        }).setPositiveButton("不想填写，返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setMessage("为了您的孩子准确根据年龄段培养习惯\n请选择孩子的出生日期")
                .setTitle("提示").setPoint("注：该年龄直接同步到系统，请认真填写");


    }

    @OnClick({R.id.habit_item_qiandao_tv, R.id.titlebar_left_tv, R.id.titlebar_right_iv, R.id.mPlay_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                //返回
                finish();
                break;
            case R.id.habit_item_qiandao_tv:
                // Sign-in is refused when the habit is already signed or when mCustomId is empty
                // or 0. Otherwise it opens HabitSignPubLishActivity with the custom id,
                // DigitalTraceTagId and the current hType.
                SignInBody = RequestJsonKing.SignInParams(mCustomId+"");
                if (isSigned) {//已签到
                    ToastUitl.showLong("您已签到");
                } else {//没有签到
                    if(!mCustomId.equals("")&&!mCustomId.equals("0")) {
                        HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext,false,"-1",mCustomId+"",DigitalTraceTagId,hType);
                    }else {
                        ToastUitl.showShort("习惯状态有误");
                    }
                }
                break;
            case R.id.mPlay_iv:  //播放按钮
                if (audioUrl == null) {
                    ToastUtils.show("音频地址为空");
                } else if (audioUrl.equals("")) {
                    ToastUtils.show("音频地址为空");
                } else {
                    // With no player yet, the tap loads the track and sets shouldPlaying so
                    // onPrepared starts it once ready.
                    if (mMediaPlayer == null) {
                        ToastUtils.show("读取中...");
                        Debug.e("HOSTFILE", URLs.IMAGE_HTTP_PREFIX + audioUrl);

                        if (audioUrl.startsWith("http")) {
                            play(audioUrl);
                        } else {
                            play(URLs.IMAGE_HTTP_PREFIX + audioUrl);
                        }
                        shouldPlaying = true;
                    } else {
                        // An existing but unprepared player is neither started nor paused here;
                        // shouldPlaying makes onPrepared start it later.
                        shouldPlaying = true;
                        //播放或者暂停
                        if (isPlaying) {
                            isPlaying = false;
                            mPlayIv.setImageResource(R.drawable.xg_bf);
                            setPause();
                        } else if (isPrepared) {
                            isPlaying = true;
                            mPlayIv.setImageResource(R.drawable.xg_zt);
                            mMediaPlayer.start();
                        }
                    }
                    // Seek bar polling is rescheduled and the listener reinstalled on every tap
                    // that has a usable audio URL.
                    updateSeekBar();
                    setSeekBarListener();
                }
                break;
        }
    }


    /**
     * 播放音频
     *
     * @param url 音频地址
     */
    public void play(String url) {
        // If no player exists, creates one, prepares it asynchronously and sets it to loop. Any
        // exception releases the half-built player and clears the field so a later call can try
        // again. If a player exists and is not playing, it resumes and polling restarts; otherwise
        // the call does nothing.
        if (mMediaPlayer == null) {
            try {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }
        } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            updateSeekBar();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        int duration = mMediaPlayer.getDuration();//获取歌曲总时长
        if (shouldPlaying) {
            mMediaPlayer.start();//播放
            mPlayIv.setImageResource(R.drawable.xg_zt);
            isPlaying = true;
        }
        seekbar.setMax(duration);//设置进度条的最大值，以毫秒为单位
        seekbar.setProgress(mMediaPlayer.getCurrentPosition());
        long minutes = TimeUnit.MILLISECONDS.toMinutes((long) mMediaPlayer.getDuration());
        long seconds = TimeUnit.MILLISECONDS.toSeconds((long) mMediaPlayer.getDuration()) -
                TimeUnit.MINUTES.toSeconds(minutes);
        fileLengthTextView.setText(String.format("%02d:%02d", minutes, seconds));
        updateSeekBar();
    }

    //暂停播放
    public void setPause() {
        // Pauses only a player that is currently playing; it does not touch isPlaying or the icon,
        // which onViewClicked updates itself.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    //暂停播放
    public void pause(View v) {
        setPause();
    }

    //停止播放
    public void stop() {
        if (mMediaPlayer != null) {
            // Clearing the field and isPrepared afterwards lets a later play tap build a fresh
            // player.
            mMediaPlayer.stop();
            //释放内存
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPrepared = false;
        }
    }

    //快进10秒
    public void forWard() {
        if (mMediaPlayer != null) {
            // Seeks 10000 ms past the current position.
            int currentPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.seekTo(currentPosition + 10000);
        }
    }

    //快退10秒
    public void backWard() {
        if (mMediaPlayer != null) {
            // Steps back 10000 ms, stopping at 0: 25000 ms goes to 15000, and 8000 ms goes to 0.
            int currentPosition = mMediaPlayer.getCurrentPosition();
            if (currentPosition > 10000) {
                currentPosition = currentPosition - 10000;
            } else {
                currentPosition = 0;
            }
            //快退10秒
            mMediaPlayer.seekTo(currentPosition);
        }
    }

    /**
     * 设置seekbar监听
     */
    public void setSeekBarListener() {
        // Replaces any earlier listener, so the repeated calls from onCreate and the play button
        // leave exactly one.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek; the runnable's own setProgress calls report fromUser as
                // false, so they do not loop back into seekTo. Removing pending callbacks before
                // updateSeekBar keeps a single runnable queued.
                if (mMediaPlayer != null && b) {
                    mMediaPlayer.seekTo(i);
                    musicHandler.removeCallbacks(musicRunnable);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes((long) mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds((long) mMediaPlayer.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(minutes);
                    currentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                    updateSeekBar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mMediaPlayer != null) {
                    // Stops the polling while the thumb is held, so the runnable does not move it
                    // under the finger.
                    musicHandler.removeCallbacks(musicRunnable);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMediaPlayer != null) {
                    // On release, seeks to the final thumb position, refreshes the elapsed time
                    // and resumes polling.
                    musicHandler.removeCallbacks(musicRunnable);
                    mMediaPlayer.seekTo(seekBar.getProgress());
                    long minutes = TimeUnit.MILLISECONDS.toMinutes((long) mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds((long) mMediaPlayer.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(minutes);
                    currentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                    updateSeekBar();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        stop();
    }

    public static String formatTime(int time) {
        // Formats milliseconds as minutes:seconds, padding seconds but not minutes: 65000 gives
        // 1:05 and 605000 gives 10:05. Fractions of a second are dropped by integer division.
        int totalSeconds = time / 1000;
        int sec = totalSeconds % 60;
        if (sec < 10) {
            return totalSeconds / 60 + ":0" + sec;
        }
        return totalSeconds / 60 + ":" + sec;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clears the flag and shows the play icon again when the track ends.
        isPlaying = false;
        mPlayIv.setImageResource(R.drawable.xg_bf);
    }
}
