/*
 * Video player view built on GSYVideoPlayer's standard player. It passes its three constructors
 * straight to the superclass and extends the init step, which creates an ImageView showing the
 * video_play drawable.
 */
package com.solderio.home.ijkplayerm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solderio.home.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayViewMy extends StandardGSYVideoPlayer {
    public VideoPlayViewMy(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayViewMy(Context context) {
        super(context);
    }

    public VideoPlayViewMy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The superclass init runs first so that all of the standard player's own setup happens
        // before the extra view is made.
        super.init(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.video_play);
    }
}
