package org.fenmevex.moml.core.framework;

import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;

import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Adds a download listener for web views.
 */
public final class WebDownloadListener
    implements DownloadListener
{
    /** Stores a reference to the web view that generated the event. */
    MOMLUIWebView webView;
    
    /**
     * Constructs a web download listener.
     */
    public WebDownloadListener(MOMLUIWebView webView)
    {
        super();
        this.webView = webView;
    }
    
    /**
     * Processes a download listener event.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        if (MOMLUIWebView.interceptDownload(webView, url, mimetype))
            return;
        
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);

        Toast.makeText(webView.getWindowContext(), "Starting download: \"" + MOMLMisc.toDisplayText(filename) + "\"", Toast.LENGTH_SHORT).show();
        
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String path = MOMLUIWebView.getUniqueFilePath(file+"/"+filename);
        
        new DownloadThread(this, url, path, mimetype).start();
    }
}
