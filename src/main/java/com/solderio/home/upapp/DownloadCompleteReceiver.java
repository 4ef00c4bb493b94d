/*
 * Responds to the system DownloadManager's completion broadcast. It looks up the finished
 * download's MIME type and content URI, then starts an ACTION_VIEW activity for that file so a
 * matching app, such as the package installer, can open it.
 */
package com.solderio.home.upapp;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solderio.home.api.Debug;

/**
 * 系统DownloadManager下载完成广播的监听类。
 */

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other action.
        if (intent == null || (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))) {
            return;
        }
        // The value is -1 when the extra is missing.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Debug.e("downloadId:{}",downloadId+"");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
        // With no known type, the wildcard still lets a handler match.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "*/*";
        }
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        // If the system has no URI for this id, no activity is started.
        if (uri != null) {
            Intent handlerIntent = new Intent(Intent.ACTION_VIEW);
            handlerIntent.setDataAndType(uri, mimeType);
            // NEW_TASK is needed because the activity is started from a receiver context, and the
            // read grant lets the target app open the content URI.
            handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            handlerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(handlerIntent);
        }
    }
}
