package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * Defines a generic download thread object for a web view.
 */
final class DownloadThread
    extends Thread
{
    /** Stores a reference to the download listener. */
    WebDownloadListener listener;
    /** Stores the download URL. */
    private final String url;
    /** Stores the target file path. */
    private final String filePath;
    /** Stores the MIME type. */
    private final String mimeType;
    
    /**
     * Constructs a download thread object for a URL and a mime type.
     * 
     * @param listener A reference to the download listener.
     * @param url The download URL.
     * @param filePath The target file path.
     * @param mimeType The MIME type.
     */
    DownloadThread(WebDownloadListener listener, String url, String filePath, String mimeType)
    {
        super();
        this.listener = listener;
        this.url      = url;
        this.filePath = filePath;
        this.mimeType = mimeType;
    }
    
    /** Downloads the URL to the target file path, then notifies the web view on the main UI thread. */
    public final void run()
    {
        MOMLUIWebView.downloadFile(url, filePath);
        listener.webView.getMomlContext().mainUIHandler.post(new DownloadCompleteRunnable(this, url, filePath, mimeType));
    }
}
