package com.solderio.home.upapp.manager;

import com.solderio.home.api.Debug;
import com.solderio.home.upapp.base.BaseHttpDownloadManager;
import com.solderio.home.upapp.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file over HttpURLConnection on a background thread. The listener is called from
 * that thread; DownloadManager moves the calls to the main thread.
 */
public class HttpDownloadManager extends BaseHttpDownloadManager {

    private static final String TAG = "HttpDownloadManager";
    private volatile boolean shutdown = false;

    @Override
    public void download(final String apkUrl, final String path, final OnDownloadListener listener) {
        shutdown = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                fullDownload(apkUrl, path, listener);
            }
        }, "app-update");
        thread.start();
    }

    private void fullDownload(String apkUrl, String path, OnDownloadListener listener) {
        listener.start();
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(apkUrl).openConnection();
            con.setRequestMethod("GET");
            con.setReadTimeout(30000);
            con.setConnectTimeout(30000);
            con.setRequestProperty("Accept-Encoding", "identity");
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + con.getResponseCode());
            }
            int length = con.getContentLength();
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            InputStream is = con.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                int progress = 0;
                while ((len = is.read(buffer)) != -1 && !shutdown) {
                    out.write(buffer, 0, len);
                    progress += len;
                    listener.downloading(length, progress);
                }
            } finally {
                out.close();
                is.close();
            }
            if (shutdown) {
                file.delete();
                listener.cancel();
                Debug.e(TAG, "download cancelled");
            } else {
                listener.done(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.error(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    public void cancel() {
        shutdown = true;
    }
}
