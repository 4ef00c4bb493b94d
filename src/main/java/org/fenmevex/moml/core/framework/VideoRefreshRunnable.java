package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIVideo;

/**
 * Refreshes a MOML UI video.
 */
public final class VideoRefreshRunnable implements Runnable
{
    /** Stores the MOML UI video that is refreshed. */
    private MOMLUIVideo video;
    
    /**
     * Instantiates a new refresh runnable for a MOML UI video.
     * 
     * @param video The MOML UI video that is refreshed.
     */
    public VideoRefreshRunnable(MOMLUIVideo video)
    {
        super();
        this.video = video;
    }
    
    /**
     * Refreshes the MOML UI video.
     * 
     * @see java.lang.Runnable#run()
     */
    public final void run() { MOMLUIVideo.refresh(video); }
}
