package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIVideo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Stores a caption updater for a MOML UI video.
 */
public final class CaptionUpdater
    implements Runnable
{
    /** Stores a reference to the video associated with this updater. */
    MOMLUIVideo video;
    /** Stores the last caption text rendered by this caption updater. */
    String      lastCaption;
    
    /**
     * Constructs a MOML UI video caption updater.
     */
    public CaptionUpdater(MOMLUIVideo video)
    {
        super();
        this.video  = video;
        lastCaption = "";
    }
    
    /** Updates the MOML UI video caption. */
    public final void run()
    {
        while ((video.isPlay()) && (video.captionThread != null))
        {
            final int play = MOMLUIVideo.getPlayer(video).getCurrentPosition();
            
            final String caption;
            if (MOMLMisc.hasValue(video.getAttrValue("caption")))
                caption = MOMLUIVideo.getCaptionAt(video, play);
            else caption = "";
            
            if (!lastCaption.equals(caption))
            {
                lastCaption = caption;
                video.getMomlContext().mainUIHandler.post(new CaptionHtmlRunnable(this));
            }
            
            try     { Thread.sleep(200); }
            catch (InterruptedException e) { e.printStackTrace(); }
        }
        
        video.captionThread = null;
    }
}
