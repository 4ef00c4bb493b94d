/*
 * Starts an APK download through the system DownloadManager, using the URL and display name sent
 * in the start intent. Each start command with a non-blank URL enqueues one request. A receiver
 * for download-complete broadcasts is registered on the first such command and unregistered in
 * onDestroy. The URL is kept in a field, so a later command without a "link" extra downloads the
 * last URL again.
 */
package com.solderio.home.service;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import cn.trinea.android.common.util.DownloadManagerPro;
import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.R;

import java.io.File;

public class DownloadService extends Service {
    private static final String KEY_NAME_DOWNLOAD_ID = "RIMAppDownloadID";
    public static final String DOWNLOAD_FOLDER_NAME = "07BABY";
    /**
     * Not final: a "name" extra overwrites it, and the new value is seen by all code that reads it
     * for the rest of the process.
     */
    public static String DOWNLOAD_FILE_NAME = "07BABY.apk";
    private static final String DOWNLOADURL = "downloadUrl";

    private Application application;
    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;
    private String downloadUrl;
    private DownloadReceiver completeReceiver;

    public DownloadService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The inherited return value can let the system restart the service with a null intent,
        // and then there is nothing to download.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent.hasExtra("name")) {
            DOWNLOAD_FILE_NAME = intent.getStringExtra("name");
        }
        if (intent.hasExtra("link")) {
            downloadUrl = intent.getStringExtra("link");
        }
        if (!StringUtils.isBlank(downloadUrl)) {
            if (completeReceiver == null) {
                completeReceiver = new DownloadReceiver();
                // The null check keeps repeated start commands from registering a second receiver.
                registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }

            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            downloadManagerPro = new DownloadManagerPro(downloadManager);

            File targetFile = Environment.getExternalStoragePublicDirectory(
                    DOWNLOAD_FOLDER_NAME);
            if (!targetFile.exists() || !targetFile.isDirectory()) {
                targetFile.mkdirs();
            }

            // The file goes into the public Downloads directory under the folder name plus the
            // URL's last segment with its slash, so ".../files/app.apk" is saved as 07BABY/app.apk
            // there.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    DOWNLOAD_FOLDER_NAME + downloadUrl.substring(downloadUrl.lastIndexOf("/")));
            // Title and description both use the name extra when it is present; otherwise they use
            // the app name and a fixed description.
            if (intent.hasExtra("name")) {
                request.setTitle(intent.getStringExtra("name"));
                request.setDescription(intent.getStringExtra("name"));
            } else {
                request.setTitle(getString(R.string.app_name));
                request.setDescription("iSchool");
            }
            // The notification shows while the download runs and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(false);

            // The APK mime type lets the finished file be treated as an installable package.
            request.setMimeType("application/vnd.android.package-archive");
            downloadManager.enqueue(request);

        }
        return super.onStartCommand(intent, flags, startId);

    }


    @Override
    public void onDestroy() {
        // the receiver is only registered when a download was started
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns no interface.
        return null;
    }
}
