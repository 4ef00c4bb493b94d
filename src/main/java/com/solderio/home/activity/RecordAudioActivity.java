/*
 * Records microphone audio as a series of AMR segments that can be paused, resumed and played
 * back. Each tap on record starts a new segment or pauses the current one. Each pause stops the
 * recorder and merges every segment file into one file, so list.get(0) becomes the whole
 * recording. Play uses a MediaPlayer on that file while recording is paused. Complete returns the
 * path, duration and a session id with result code 4, and back returns result code 3. Opening the
 * page binds MusicService and stops any music it is playing.
 */
package com.solderio.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.service.MusicService;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TimerTask;

/**
 * 主要功能是 录制音频的页面
 *
 */

public class RecordAudioActivity extends BaseActivity implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * These view fields are public so the generated injector can assign them; they are non-null
     * only between inject and reset.
     */
    public Button btn_record;
    public Button btn_complete;
    public Chronometer mChronometerTime;

    private int mRecordPromptCount = 0;
    /**
     * True means the next record tap starts a segment, and false means a segment is recording.
     * record flips it after acting.
     */
    private boolean mStartRecording = true;//是否开始录音
    private boolean mPauseRecording = true;
    private boolean mStartPlay = true;
    /**
     * Wall-clock time of the last pause. It stays 0 until the first pause, and startRecording uses
     * it to shift the chronometer base so paused time is not counted.
     */
    long timeWhenPaused =0; //停止计时的时候

    private String mFileName = null;
    private String mFilePath = null;

    private MediaRecorder mRecorder;      //音频录制对象
    private MediaPlayer mediaPlayer;  //播放音频对象


    /**
     * Start time of the latest segment, in wall-clock milliseconds. complete derives sessionId
     * from it.
     */
    private long mStartingTimeMillis = 0;
    /**
     * Whole seconds read from the chronometer in stopRecording and returned by complete.
     */
    private int duration = 0;

    private TimerTask mIncrementTimerTask = null;

    /**
     * Holds segment paths. After every pause whose merge succeeds it holds exactly one merged file,
     * so list.get(0) is the whole recording so far.
     */
    private List<String> list; //录音暂停后,分割的语音列表

    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);

        mContext = this;
        // Injection must follow setContentView so the ids resolve to views in this layout.
        ButterKnife.inject(this);//注入

        list = new ArrayList<String>();
        //绑定音乐服务, 如果正在播放音乐则停止
        bindService(new Intent(mContext, MusicService.class),
                new ServiceConnection() {
                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }

                    // Casting to MusicService.MyBinder requires the bound service to return that
                    // binder. Any music it is playing is stopped before recording.
                    @Override
                    public void onServiceConnected(ComponentName name,
                                                   IBinder service) {
                        MusicService.MyBinder myBinder = (MusicService.MyBinder) service;
                        if (myBinder.getService().isPlaying()) {
                            myBinder.getService().stop();
                        }
                    }
                }, Context.BIND_AUTO_CREATE);

    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so onCompletion runs and
     * releases the player.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Plays list.get(0), which after a successful merge is the whole recording. Playback is not
     * started here; onPrepared calls start.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(list.get(0));
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化录音对象
     */
    private void initRecord() {
        // Each segment gets its own timestamp-named file. Its path joins list before prepare, so a
        // segment that fails to prepare is still listed.
        setFileNameAndPath();
        //创建录音对象
        mRecorder = new MediaRecorder();
        //设置录音资源 来源与麦克风话筒
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置录音文件存储格式
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        //设置音频存储路径
        mRecorder.setOutputFile(mFilePath);
        //设置音频编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        list.add(mFilePath);
    }

    /**
     * 获取录音音频文件的名字 和路径
     */
    private void setFileNameAndPath() {
        /**
         * 获取当前系统时间 为音频文件起名字
         */
        long currentTimeMillis = System.currentTimeMillis();
        mFileName = currentTimeMillis + ".amr";
        // The directory is joined directly with the file name, so the configured path must end
        // with a separator.
        mFilePath = AppConfig.DEFAULT_SAVE_AUDIO_PATH;

        File f = new File(mFilePath);
        //判断路径的文件夹是否存在
        if (!f.exists()) {
            f.mkdirs();//如果不存在 则新建一个文件夹
        }

        //音频完整路径
        mFilePath += mFileName;
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // MediaRecorder must be configured, then prepared, then started. Any exception along the
        // way releases the recorder and closes the page with result code 3.
        try {
            initRecord();
            mRecorder.prepare();
            //录音开始
            mRecorder.start();
            //记录开始录音的时间
            mStartingTimeMillis = System.currentTimeMillis();
            btn_record.setText(R.string.pause);//暂停
            btn_complete.setVisibility(View.VISIBLE);//显示完成的按钮
            btn_record.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_pause), null, null);//暂停的图片
            // The base here holds wall-clock milliseconds, matching the setBase calls below. The
            // text is formatted in UTC so the elapsed time is not shifted by the local zone, e.g.
            // 75000 ms shows 00:01:15.
            mChronometerTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    long time = System.currentTimeMillis() - chronometer.getBase();
                    Date d=new Date(time);
                    SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss",Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mChronometerTime.setText(sdf.format(d));
                }
            });
            // On resume the base moves forward by the paused span. Example: base 1000, paused at
            // 6000, resumed at 9000 gives base 4000. At 10000 the display then reads 6 s: 5 s
            // before the pause plus 1 s after.
            if (timeWhenPaused != 0) {
                mChronometerTime.setBase(mChronometerTime.getBase() + (System.currentTimeMillis() - timeWhenPaused));
            } else {
                mChronometerTime.setBase(System.currentTimeMillis());
            }
            mChronometerTime.start();
        } catch (Exception e) {
            ToastUtils.show(mContext, "录音异常，请查看是否已经打开录音权限！");
            stopRecording();
            setResult(3, getIntent());
            finish();
        }
    }

    /**
     * The recorder is stopped but not released. The next startRecording replaces mRecorder with a
     * new instance.
     */
    private void pauseRecording() {
        // 暂停录音
        btn_record.setText(R.string.record);
        btn_record.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_start), null, null);
        mChronometerTime.stop();
        // stop() finalises the segment file before it is merged. It throws when the segment has
        // captured no audio yet (pause tapped right after start); that segment then adds nothing.
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The pause time is taken before the merge, so merge time does not count as paused time.
        timeWhenPaused = System.currentTimeMillis();
        getInputCollection();
    }

    /**
     * 结束录音
     */
    private void stopRecording() {
        // Duration must be read before the recorder is released. Nulling mRecorder makes repeat
        // calls harmless and disables play.
        duration = TimeUtils
                .getChronometerSeconds(mChronometerTime);

        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    /**
     * Concatenates every path in list into one new .amr file and deletes the inputs. The list then
     * holds only that file. If the new file cannot be written or an existing input cannot be read,
     * the new file is deleted instead and the inputs and the list stay as they were.
     */
    public void getInputCollection() {

        List<String> fileList = list; //获取文件集合

        // The merged file goes in the same directory under a fresh timestamp name, separate from
        // every input.
        String tempPath = AppConfig.DEFAULT_SAVE_AUDIO_PATH + System.currentTimeMillis() + ".amr";
        File outF = new File(tempPath);
        if (!outF.exists()) {
            try {
                outF.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream outS;
        boolean merged = true;
        try {
            outS = new FileOutputStream(outF);
            for (int i = 0; i < fileList.size(); i++) {
                File inF = new File(fileList.get(i));
                try {
                    FileInputStream inS = new FileInputStream(
                            inF);

                    // The buffer is sized by available(), so one read normally takes the whole
                    // segment.
                    byte[] buf = new byte[inS.available()];

                    int length = buf.length;

                    // 后续文件跳过 6 字节的 AMR 文件头
                    if (i == 0) {
                        while (inS.read(buf) != -1) {
                            outS.write(buf, 0, length);
                        }
                    } else {
                        while (inS.read(buf) != -1) {
                            outS.write(buf, 6, length - 6);
                        }
                    }
                    outS.flush();
                    inS.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing input, such as a segment whose stop threw before any audio was
                    // written, is skipped without failing the merge.
                    if (e instanceof IOException && inF.exists()) {
                        merged = false;
                    }
                }
            }
            try {
                outS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
            merged = false;
        }
        if (!merged) {
            outF.delete();
            return;
        }

        // Inputs are deleted while list still names them. Only after that is the list replaced by
        // the single merged path.
        deleteListRecord(); //删除list中的文件
        list.clear();
        list.add(tempPath);
    }

    /**
     * 删除暂停录音之后的临时文件
     */
    private void deleteListRecord() {
        for (int i = 0; i < list.size(); i++) {
            File tempFile = new File(list.get(i));
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    //back
    @Override
    public void onBackPressed() {
        // System back goes through the same path as the back view, so recording is stopped and the
        // result code is 3.
        back(null);
    }

    public void back(View view) {
        // A running segment is paused first so it is merged before the recorder is released.
        if (!mStartRecording) {
            pauseRecording();
        }
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setResult(3, getIntent());
        finish();
    }


    public void record(View view) {

        // Any playback is released before a new segment starts.
        if (mStartRecording) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            startRecording();
        } else {
            pauseRecording();
        }
        mStartRecording = !mStartRecording;
    }

    public void complete(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Pausing a running segment merges it, so list.get(0) is the full recording. This relies
        // on list holding at least one path.
        if (!mStartRecording) {
            pauseRecording();
        }
        stopRecording();

        Intent intent = getIntent();
        intent.putExtra("audioUrl", list.get(0));
        intent.putExtra("duration", duration);
        // Digits 4 to 11 of the start time give an 8-digit id that fits in an int. Example:
        // 1234567890123 becomes 56789012.
        intent.putExtra("sessionId",Integer.parseInt(String.valueOf(mStartingTimeMillis).substring(4,12)));
        setResult(4, intent);
        finish();
    }

    public void play(View view) {

        //录音已经暂停并且可以播放时
        if (mRecorder != null && mStartRecording) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {//暂停
                    mediaPlayer.pause();
                } else {//开始播放
                    try {
                        //如果时间已经开始播放就继续播放
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                    }
                }
            } else {
                // The first tap creates the player; later taps toggle between pause and resume.
                initMediaPlayer();
            }
        }
    }


    /**
     * Releasing the player on completion makes the next play tap reload list.get(0), which may
     * have changed after another pause.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }
}
