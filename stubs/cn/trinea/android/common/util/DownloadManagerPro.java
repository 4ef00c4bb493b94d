// Stand-in for cn.trinea.android.common.util.DownloadManagerPro (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import android.app.DownloadManager;

/**
 * Wraps the system DownloadManager. The app only builds one (DownloadService), so the wrapper holds the
 * manager and nothing more.
 */
public class DownloadManagerPro {

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }
}
