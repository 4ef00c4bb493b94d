/*
 * Records audio to an MP3 file with a running elapsed-time display, lets the user pause, resume
 * and play back the result, and returns the file path to the caller. The first tap on the record
 * button creates and starts an MP3Recorder through resolveRecord; later taps toggle pause through
 * resolvePause, which shifts the chronometer base so paused time is not counted. complete or back
 * stops the recorder through resolveStopRecord and finishes with result code 4 (path, duration and
 * a session id) or 3. onPause pauses a running recording and onResume resumes it, while an
 * AudioPlayer reports playback state through a Handler into shared fields.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.record.com.shuyu.waveview.AudioPlayer;
import com.solderio.home.record.com.shuyu.waveview.FileUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TimerTask;

/**
 * 录音
 */
public class RecordAudioMp3Activity extends BaseFragmentActivity {
    private Context mContext;
    public Button btn_record;//录音界面
    public Button btn_complete;//完成

    public Chronometer mChronometerTime;//计时
    public ImageView iv_play;


    /**
     * Set by the AudioPlayer handler; duration is also overwritten from the chronometer when
     * recording stops, and complete sends that value.
     */
    int curPosition;
    int duration;


    private int mRecordPromptCount = 0;
    /**
     * True until a recorder exists; record() sends taps to resolveRecord while it is true and to
     * resolvePause afterwards.
     */
    private boolean mStartRecording = true;//录音或者暂停都会使用到
    private boolean mPauseRecording = true;//暂停
    private boolean mStartPlay = true;//开始播放
    long timeWhenPaused = 0; //stores time when user clicks pause button


    public static final int FAIL = 1114;
    private String mFileName = null;
    private String mFilePath = null;
    private long mStartingTimeMillis = 0;
    private TimerTask mIncrementTimerTask = null;
    boolean mIsRecord = false;
    boolean mIsPlay = false;
    /**
     * Set only when onPause itself paused a running recording, so onResume knows to toggle it back
     * on.
     */
    private boolean mPausedOnLeave = false;
    private File mFile;

    MP3Recorder mRecorder;

    private ServiceConnection serviceConnection;
    AudioPlayer audioPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio_mp3);
        mContext = this;
        ButterKnife.inject(this);
        initPermission();
        // Needs the views bound by ButterKnife.inject, so it must come after it.
        resolveNormalUI();
        // Messages 1 and 2 carry a boxed Integer in obj, stored as position and duration; 0 clears
        // mIsPlay and -28 runs resolveResetPlay.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -28:
                        resolveResetPlay();
                        break;
                    case 1://回传
                        curPosition = (int) msg.obj;
                        break;
                    case 0:
                        mIsPlay = false;
                        break;
                    case 2:
                        duration = (int) msg.obj;
                        break;
                }
            }
        });
    }

    private void initPermission() {
        PermissionUtils permissionUtil = new PermissionUtils(this);
        permissionUtil.builder().setType(PermissionUtils.LUYIN);
    }

    @Override
    protected void onDestroy() {
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
        // audioPlayer is always created in onCreate, whereas the recorder exists only after a
        // recording started, hence the null check above.
        audioPlayer.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling resolvePause on the recorder that onPause paused takes its resume branch.
        if (mPausedOnLeave) {
            mPausedOnLeave = false;
            resolvePause();
        }
    }

    //暂停
    private void resolvePause() {
        // Toggles on the recorder's own pause state. mRecorder is non-null here because record()
        // only calls this after a recorder was created and onPause sets mPausedOnLeave only while
        // mIsRecord is true.
        if (!mRecorder.isPause()) {
            resolveRecordUI();
            mRecorder.setPause(true);
            btn_record.setText(R.string.record);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_record_start);
            btn_record.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mChronometerTime.stop();
            timeWhenPaused = System.currentTimeMillis();
        } else {
            mRecorder.setPause(false);
            btn_record.setText(R.string.pause);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_record_pause);
            btn_record.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mChronometerTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // The base is set from System.currentTimeMillis in this class, so the
                    // difference is elapsed milliseconds; formatting them as a UTC time of day
                    // shows a duration, e.g. 3,725,000 ms becomes 01:02:05.
                    long time = System.currentTimeMillis() - chronometer.getBase();
                    Date date = new Date(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mChronometerTime.setText(sdf.format(date));
                }
            });
            // Moves the base forward by the paused span: base 10,000, paused at 15,000, resumed at
            // 18,000 gives base 13,000, so the display reads 5 s rather than 8 s.
            if (timeWhenPaused != 0) {
                mChronometerTime.setBase(mChronometerTime.getBase()
                        + System.currentTimeMillis() - timeWhenPaused);
            } else {
                mChronometerTime.setBase(System.currentTimeMillis());
            }
            mChronometerTime.start();
        }
    }

    private void resolveStopRecord() {
        resolveStopUI();
        // duration is taken from the chronometer's current reading before the chronometer is
        // stopped below.
        duration = TimeUtils.getChronometerSeconds(mChronometerTime);
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(true);
            mRecorder.stop();
        }
        mIsRecord = false;
        btn_record.setText(R.string.record);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_record_start);
        btn_record.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mChronometerTime.stop();
        // A later resume through resolvePause or resolveRecord then shifts the base instead of
        // restarting the count at zero.
        timeWhenPaused = System.currentTimeMillis();
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through back, so leaving this way also stops any recording.
        back(null);
    }

    public void back(View v) {
        resolveStopRecord();
        // Result code 3 returns the launching intent without extras, unlike complete, which uses 4
        // and adds the recording details.
        setResult(3, getIntent());
        finish();
    }

    //录音或者暂停
    public void record(View v) {
        if (mStartRecording) {
            resolveRecord();
        } else {
            resolvePause();
        }
        // Stays true if resolveRecord returned before creating a recorder, so the next tap
        // retries; once a recorder exists, each tap toggles pause.
        mStartRecording = mRecorder == null;
    }

    private void resolveRecord() {
        // mFilePath first holds the directory and is later extended with the file name; no
        // separator is added, so the path is used exactly as getAppPath returns it.
        mFilePath = FileUtils.getAppPath();
        mFile = new File(mFilePath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // A second mkdirs attempt decides failure: a toast is shown and the method returns before
        // mRecorder is assigned.
        if (!mFile.exists()) {
            if (!mFile.mkdirs()) {
                Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The file is named after the start time in milliseconds, e.g. 1234567890123.mp3.
        mFileName = System.currentTimeMillis() + ".mp3";
        mFilePath = mFilePath + mFileName;
        mRecorder = new MP3Recorder(new File(mFilePath));
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 22 from the recorder shows the permission toast and discards the partial
                // file through resolveError.
                if (msg.what == 22) {
                    Toast.makeText(mContext, "缺少功能所需权限权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }

            }
        });
        try {
            mRecorder.start();
            // The start time is taken only after start() succeeds; complete derives sessionId from
            // it.
            mStartingTimeMillis = System.currentTimeMillis();
            btn_record.setText(R.string.pause);
            btn_complete.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_record_pause);
            btn_record.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mChronometerTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    long time = System.currentTimeMillis() - chronometer.getBase();
                    Date date = new Date(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mChronometerTime.setText(sdf.format(date));
                }
            });
            if (timeWhenPaused != 0) {
                mChronometerTime.setBase(mChronometerTime.getBase()
                        + System.currentTimeMillis() - timeWhenPaused);
            } else {
                mChronometerTime.setBase(System.currentTimeMillis());
            }
            mChronometerTime.start();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "录音异常，请查看是否已经打开录音权限！");
            resolveError();
            setResult(3, getIntent());
            finish();
            return;
        }
        resolveRecordUI();
        mIsRecord = true;
    }

    private void resolveError() {
        resolveNormalUI();
        // The empty path afterwards makes resolvePlayRecord report the file as missing and makes
        // complete send an empty audioUrl.
        FileUtils.deleteFile(mFilePath);
        mFilePath = "";
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
        duration = TimeUtils.getChronometerSeconds(mChronometerTime);
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    /**
     * Recording state: both buttons usable, playback disabled.
     */
    private void resolveRecordUI() {
        btn_record.setEnabled(true);
        btn_complete.setEnabled(true);
        iv_play.setEnabled(false);
    }

    public void complete(View view) {
        // Stopping first puts the chronometer reading into duration before the extras are filled.
        resolveStopRecord();
        Intent intent = getIntent();
        intent.putExtra("audioUrl", mFilePath);
        intent.putExtra("duration", duration);
        // Keeps characters 4 to 11 of the start time's decimal string: 1234567890123 yields
        // "56789012", parsed as 56789012. It needs at least 12 digits, which only a started
        // recording provides; the initial 0 would make substring throw.
        intent.putExtra("sessionId", Integer.parseInt(String.valueOf(mStartingTimeMillis).substring(4, 12)));
        setResult(4, intent);
        finish();
    }

    public void play(View view) {
        resolvePlayRecord();
    }


    /**
     * Idle state: record usable, playback disabled; btn_complete is left as it was.
     */
    private void resolveNormalUI() {
        btn_record.setEnabled(true);
        iv_play.setEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running recording is paused and flagged for onResume; an already paused one is
        // left alone.
        if (mIsRecord && !mRecorder.isPause()) {
            resolvePause();
            mPausedOnLeave = true;
        }
        if (mIsPlay) {
            // Playback is paused and stopped, and onResume does not restart it.
            audioPlayer.pause();
            audioPlayer.stop();
        }
    }

    private void resolvePlayRecord() {
        // Plays only an existing file; an empty path, either never recorded or cleared by
        // resolveError, shows a toast instead.
        if (TextUtils.isEmpty(mFilePath) || !new File(mFilePath).exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            mIsPlay = true;
            audioPlayer.playUrl(mFilePath);
            resolvePlayUI();
        }
    }

    private void resolveResetPlay() {
        // Pauses the player only if this screen still counts it as playing, then returns the
        // buttons to the idle state.
        if (mIsPlay) {
            mIsPlay = false;
            audioPlayer.pause();
        }
        resolveNormalUI();
    }

    private String toTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(time);
    }

    /**
     * Stopped state: record enabled, complete disabled; iv_play is not touched.
     */
    private void resolveStopUI() {
        btn_record.setEnabled(true);
        btn_complete.setEnabled(false);
    }

    /**
     * Playback state: record disabled, complete still available.
     */
    private void resolvePlayUI() {
        btn_record.setEnabled(false);
        btn_complete.setEnabled(true);
    }
}
