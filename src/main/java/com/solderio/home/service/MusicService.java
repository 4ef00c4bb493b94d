package com.solderio.home.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.solderio.home.api.Debug;

/**
 * Plays one audio file at a time for the whole app: the home music bar and the audio rows of the
 * detail screens bind to it and share its player.
 * <p>
 * State as the callers read it: getMediaPlayer() is null until the first setData and again after
 * stop(); getAudioPath() is "" when nothing is loaded and again once a track has played to its end
 * or failed, which the callers' polling takes as "finished"; isPause() is the pause flag the callers
 * keep with setPause.
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "MusicService";

    private final MyBinder binder = new MyBinder();
    private MediaPlayer mediaPlayer;
    private String audioPath = "";
    private String audioName = "";
    private boolean isPause = false;
    /** True once the current player is prepared; before that position and duration read 0. */
    private boolean prepared = false;

    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Loads a new track and starts it as soon as it is prepared. The previous track is released.
     */
    public void setData(String name, String path) {
        releasePlayer();
        audioName = name == null ? "" : name;
        audioPath = path == null ? "" : path;
        isPause = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debug.e(TAG, "cannot play " + audioPath + ": " + e);
            audioPath = "";
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // A pause requested while the track was still loading is kept.
        if (!isPause) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished track leaves the player in place but clears the path; the callers' polling
        // reads the empty path as the end of playback.
        audioPath = "";
        isPause = true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Debug.e(TAG, "player error " + what + "/" + extra + " for " + audioPath);
        audioPath = "";
        isPause = true;
        prepared = false;
        return true;
    }

    /** Resumes (or starts) the loaded track. */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        isPause = false;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Stops playback and drops the player and the track. */
    public void stop() {
        releasePlayer();
        audioPath = "";
        audioName = "";
        isPause = false;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioName() {
        return audioName;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
