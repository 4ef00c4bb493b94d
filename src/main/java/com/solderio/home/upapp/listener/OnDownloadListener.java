package com.solderio.home.upapp.listener;

import java.io.File;

/**
 * Progress of one installer download. All calls arrive on the main thread.
 */
public interface OnDownloadListener {

    /** The download has started. */
    void start();

    /**
     * Bytes received so far.
     *
     * @param max      total size in bytes, or -1 when the server sends no length
     * @param progress bytes received
     */
    void downloading(int max, int progress);

    /** The file is complete. */
    void done(File apk);

    /** The download was cancelled. */
    void cancel();

    /** The download failed. */
    void error(Exception e);
}
