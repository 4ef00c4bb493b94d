package com.solderio.home.record.com.shuyu.waveview;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays back one recording and reports to the owner's handler: what 2 carries the duration in ms
 * (Integer), 1 the position every 100 ms while playing, 0 the end of playback, and -28 an error,
 * after which the owner resets its play button.
 */
public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    public static final int HANDLER_CUR_TIME = 1;
    public static final int HANDLER_COMPLETE = 0;
    public static final int HANDLER_PREPARED = 2;
    public static final int HANDLER_ERROR = -28;

    private final Context context;
    private final Handler handler;
    private MediaPlayer mediaPlayer;
    private Timer timer;

    public AudioPlayer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, obj);
            handler.sendMessage(msg);
        }
    }

    private void initPlayer() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Plays a local path or an http url from the start; whatever played before is dropped.
     */
    public void playUrl(String url) {
        initPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            send(HANDLER_ERROR, null);
        }
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            startTimer();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        stopTimer();
    }

    public void stop() {
        stopTimer();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
        }
        release();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void release() {
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MediaPlayer mp = mediaPlayer;
                try {
                    if (mp != null && mp.isPlaying()) {
                        send(HANDLER_CUR_TIME, mp.getCurrentPosition());
                    }
                } catch (IllegalStateException ignored) {
                    // released meanwhile
                }
            }
        }, 0, 100);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        send(HANDLER_PREPARED, mp.getDuration());
        mp.start();
        startTimer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopTimer();
        send(HANDLER_COMPLETE, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopTimer();
        send(HANDLER_ERROR, null);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
