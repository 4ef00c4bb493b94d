package com.solderio.home.ijkplayerm;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.solderio.home.R;
import com.solderio.home.api.Debug;

/**
 * Full-screen video player. Callers pass the address in the "videoUrl" extra (an http(s) url, a
 * file:// url or a plain local path) and a title in "videoName" (may be empty). Playback starts as
 * soon as the video is ready; the system media controller gives pause, seek and the time.
 */
public class PlayerActivity extends Activity {

    private static final String TAG = "PlayerActivity";
    private static final String STATE_POSITION = "position";

    private VideoView videoView;
    private ProgressBar loading;
    private int resumePosition = 0;
    private boolean playOnResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screens_activity_player);

        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("videoUrl");
        String name = extras == null ? null : extras.getString("videoName");
        if (savedInstanceState != null) {
            resumePosition = savedInstanceState.getInt(STATE_POSITION, 0);
        }

        TextView title = (TextView) findViewById(R.id.player_title);
        title.setText(TextUtils.isEmpty(name) ? "" : name);
        findViewById(R.id.player_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loading = (ProgressBar) findViewById(R.id.player_loading);
        videoView = (VideoView) findViewById(R.id.player_video);

        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Debug.e(TAG, "play " + url);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.setVisibility(View.GONE);
                // Landscape videos turn the screen sideways.
                if (mp.getVideoWidth() > mp.getVideoHeight()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                if (resumePosition > 0) {
                    videoView.seekTo(resumePosition);
                }
                if (playOnResume) {
                    videoView.start();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loading.setVisibility(View.GONE);
                Debug.e(TAG, "error " + what + "/" + extra);
                Toast.makeText(PlayerActivity.this, "视频无法播放", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                resumePosition = 0;
            }
        });
        videoView.setVideoURI(toUri(url));
    }

    /** A plain path (no scheme) is a local file. */
    static Uri toUri(String url) {
        if (url.startsWith("/")) {
            return Uri.fromFile(new java.io.File(url));
        }
        return Uri.parse(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            playOnResume = videoView.isPlaying() || loading.getVisibility() == View.VISIBLE;
            // A finished video keeps the 0 that onCompletion set.
            if (videoView.getCurrentPosition() > 0 && videoView.getCurrentPosition() < videoView.getDuration()) {
                resumePosition = videoView.getCurrentPosition();
            }
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && resumePosition > 0 && !videoView.isPlaying()) {
            videoView.seekTo(resumePosition);
            if (playOnResume) {
                videoView.start();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoView != null) {
            outState.putInt(STATE_POSITION, videoView.getCurrentPosition());
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
