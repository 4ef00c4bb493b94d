// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): StandardGSYVideoPlayer, a video view over Android's VideoView/MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A video view: Android's VideoView (MediaPlayer) with its MediaController, a title line and a
 * play button over it. setUp gives the address; startPlayLogic or the play button starts it.
 * Subclasses may add to the view in init(Context), after calling super.init.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    protected VideoView mVideoView;
    protected TextView mTitleTextView;
    protected TextView mStartButton;
    protected String mUrl;
    protected final boolean mIfCurrentIsFullscreen;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        mIfCurrentIsFullscreen = false;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIfCurrentIsFullscreen = false;
        init(context);
    }

    /** Builds the view: the video, its controller, the title and the play button. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setMediaController(new MediaController(context));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartButton.setVisibility(View.VISIBLE);
            }
        });
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTitleTextView.setPadding(pad, pad, pad, pad);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = new TextView(context);
        mStartButton.setText("\u25B6");
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setTextSize(40);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets the video's address and title; false if there is no address. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.length() == 0) {
            return false;
        }
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    /** Starts playing the address given to setUp. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        mStartButton.setVisibility(View.GONE);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mStartButton.setVisibility(View.VISIBLE);
        }
    }

    public void onVideoResume() {
        if (mUrl != null && !mVideoView.isPlaying()) {
            mStartButton.setVisibility(View.GONE);
            mVideoView.start();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
        mStartButton.setVisibility(View.VISIBLE);
    }
}
