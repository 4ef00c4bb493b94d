package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIVideo;

/**
 * Processes the video controls for a MOML UI video.
 */
public final class VideoControlsRunnable implements Runnable
{
    /** Stores the MOML UI video for which video controls are processed. */
    private MOMLUIVideo video;
    
    /**
     * Instantiates a new video control processor for a MOML UI video.
     * 
     * @param video The MOML UI video for which video controls are processed.
     */
    public VideoControlsRunnable(MOMLUIVideo video)
    {
        super();
        this.video = video;
    }
    
    /**
     * Processes the video controls for a MOML UI video.
     * 
     * @see java.lang.Runnable#run()
     */
    public final void run() { MOMLUIVideo.updateControls(video); }
}
