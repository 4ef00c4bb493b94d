package org.fenmevex.moml.core.framework;

import android.webkit.WebView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIVideo;

/**
 * Stores a MainUIHandler-executable Runnable object for updating the caption web view for a video.
 */
final class CaptionHtmlRunnable
    implements Runnable
{
    /** Stores a reference to the caption updater.  This is used for processing caption text on the main UI thread. */
    private CaptionUpdater updater;
    
    /**
     * Constructs a runnable object for processing video captions on the main UI thread.
     * 
     * @param updater The caption updater that instantiated this runnable.
     */
    CaptionHtmlRunnable(CaptionUpdater updater)
    {
        super();
        this.updater = updater;
    }
    
    /** @see java.lang.Runnable#run() */
    public final void run()
    {
        StringBuilder html = new StringBuilder();
        html.append("<html>");
        html.append("<head>");
        html.append("<style>");
        html.append("body");
        html.append("{");
        html.append("text-shadow:0px 0px 2px #000000;");
        html.append("color:#ffffff;");
        html.append("}");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");
        html.append("<center>");
        html.append(updater.lastCaption);
        html.append("</center>");
        html.append("</body>");
        html.append("</html>");
        
        MOMLUIVideo    video       = updater.video;
        WebView        captionView = MOMLUIVideo.getCaptionView(video);
        
        captionView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }
}
