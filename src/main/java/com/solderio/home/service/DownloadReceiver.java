package com.solderio.home.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.solderio.home.api.Debug;

/**
 * Registered by DownloadService while its download runs. When the system DownloadManager reports a
 * finished download that succeeded, the file is handed to the installer (or any viewer for its type),
 * and the service stops itself.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId == -1) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        // Only a successful download is opened; a failed one leaves its notification alone.
        int status = DownloadManager.STATUS_FAILED;
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        Debug.e("DownloadReceiver", "download " + downloadId + " status " + status);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            Uri uri = dm.getUriForDownloadedFile(downloadId);
            String mimeType = dm.getMimeTypeForDownloadedFile(downloadId);
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "application/vnd.android.package-archive";
            }
            if (uri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, mimeType);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(install);
                } catch (Exception e) {
                    Debug.e("DownloadReceiver", "no app can open " + uri);
                }
            }
        }
        context.stopService(new Intent(context, DownloadService.class));
    }
}
