package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * Notifies the web view after a download finishes.
 */
final class DownloadCompleteRunnable implements Runnable
{
    /** Stores a reference to the download thread. */
    private DownloadThread thread;
    /** Stores the download URL. */
    private final String   url;
    /** Stores the target file path. */
    private final String   filePath;
    /** Stores the MIME type. */
    private final String   mimeType;
    
    /**
     * Constructs a download completion runnable for a URL and a mime type.
     * 
     * @param thread A reference to the download thread.
     * @param url The download URL.
     * @param filePath The target file path.
     * @param mimeType The MIME type.
     */
    DownloadCompleteRunnable(DownloadThread thread, String url, String filePath, String mimeType)
    {
        super();
        this.thread   = thread;
        this.url      = url;
        this.filePath = filePath;
        this.mimeType = mimeType;
    }
    
    /** Notifies the web view once the download finishes. */
    public final void run()
    {
        MOMLUIWebView.onDownloadComplete(thread.listener.webView, url, filePath, mimeType);
    }
}
