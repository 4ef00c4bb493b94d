package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIVideo;

/**
 * Stores an action listener for a play button for a MOML UI video.
 */
public final class VideoPlayClickListener implements View.OnClickListener
{
    /** Stores a reference to the MOML UI video object. */
    private MOMLUIVideo video;
    
    /**
     * Constructs a play button event listener.
     * 
     * @param video The MOML UI video on which this play event listener is invoked.
     */
    public VideoPlayClickListener(MOMLUIVideo video)
    {
        super();
        this.video = video;
    }
    
    /** @see android.view.View.OnClickListener#onClick(android.view.View) */
    public final void onClick(View view) { video.play(); }
}
