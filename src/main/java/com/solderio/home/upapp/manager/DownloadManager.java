package com.solderio.home.upapp.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solderio.home.api.Debug;
import com.solderio.home.upapp.base.BaseHttpDownloadManager;
import com.solderio.home.upapp.config.UpdateConfiguration;
import com.solderio.home.upapp.listener.OnButtonClickListener;
import com.solderio.home.upapp.listener.OnDownloadListener;
import com.solderio.home.upapp.utils.ApkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads and installs a newer version of the app. The caller sets the apk's url, name, version
 * and description, then calls download(): when the given version code is above the installed one a
 * dialog offers the update (without a "later" button for a forced upgrade); otherwise nothing is
 * downloaded and, if asked for, a toast says the app is up to date.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "app_update";
    private static DownloadManager manager;

    private Context context;
    private Activity activity;
    private String apkUrl = "";
    private String apkName = "";
    private String downloadPath;
    private int smallIcon = -1;
    private boolean showNewerToast = false;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private String apkSize = "";
    private UpdateConfiguration configuration;
    private boolean downloading = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One manager for the whole app. The activity hosts the update dialog; the latest one given is
     * kept.
     */
    public static synchronized DownloadManager getInstance(Context context, Activity activity) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        manager.activity = activity;
        return manager;
    }

    /** The instance made before, or null when getInstance(Context, Activity) was never called. */
    public static DownloadManager getInstance() {
        return manager;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public UpdateConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new UpdateConfiguration();
        }
        return configuration;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public String getApkName() {
        return apkName;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /** Folder of the downloaded apk: the given path, else the app's external (or internal) cache. */
    public String getDownloadPath() {
        if (!TextUtils.isEmpty(downloadPath)) {
            return downloadPath;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public int getApkVersionCode() {
        return apkVersionCode;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Checks the settings and, when the server's version is newer, shows the update dialog.
     */
    public void download() {
        if (!checkParams()) {
            return;
        }
        if (apkVersionCode > ApkUtil.getVersionCode(context)) {
            showUpdateDialog();
        } else {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            Debug.e(TAG, "installed version is up to date");
        }
    }

    private boolean checkParams() {
        if (TextUtils.isEmpty(apkUrl)) {
            Debug.e(TAG, "apkUrl can not be empty!");
            return false;
        }
        if (TextUtils.isEmpty(apkName)) {
            Debug.e(TAG, "apkName can not be empty!");
            return false;
        }
        if (!apkName.endsWith(".apk")) {
            Debug.e(TAG, "apkName must end with .apk!");
            return false;
        }
        if (smallIcon == -1) {
            Debug.e(TAG, "smallIcon can not be empty!");
            return false;
        }
        return true;
    }

    private void showUpdateDialog() {
        final UpdateConfiguration config = getConfiguration();
        Context host = activity != null ? activity : context;
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(apkVersionName)) {
            message.append("新版本：").append(apkVersionName).append('\n');
        }
        if (!TextUtils.isEmpty(apkSize)) {
            message.append("大小：").append(apkSize).append('\n');
        }
        if (!TextUtils.isEmpty(apkDescription)) {
            message.append(apkDescription);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host)
                .setTitle("发现新版本")
                .setMessage(message.toString())
                .setCancelable(!config.isForcedUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OnButtonClickListener l = config.getOnButtonClickListener();
                        if (l != null) {
                            l.onButtonClick(OnButtonClickListener.UPDATE);
                        }
                        if (!config.isShowNotification() || config.isShowBgdToast()) {
                            Toast.makeText(context, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
                        }
                        startDownload();
                    }
                });
        if (!config.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OnButtonClickListener l = config.getOnButtonClickListener();
                    if (l != null) {
                        l.onButtonClick(OnButtonClickListener.CANCEL);
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Starts the download at once, without the dialog. A second call while one runs is ignored.
     */
    public void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        UpdateConfiguration config = getConfiguration();
        BaseHttpDownloadManager http = config.getHttpManager();
        if (http == null) {
            http = new HttpDownloadManager();
            config.setHttpManager(http);
        }
        String path = getDownloadPath() + File.separator + apkName;
        http.download(apkUrl, path, new MainThreadListener(config));
    }

    /** Stops a running download. */
    public void cancel() {
        BaseHttpDownloadManager http = getConfiguration().getHttpManager();
        if (http != null) {
            http.cancel();
        }
    }

    /** Drops the activity and the listeners, so nothing outlives the screen that asked. */
    public void release() {
        activity = null;
        if (configuration != null) {
            configuration.getOnDownloadListener().clear();
        }
    }

    /**
     * Forwards the download's progress to the configured listeners on the main thread and keeps the
     * notification up to date.
     */
    private class MainThreadListener implements OnDownloadListener {

        private final UpdateConfiguration config;
        private final NotificationManager nm;
        private int lastPercent = -1;
        /** Set once the apk is in, so a tap on the finished notification opens its installer. */
        private PendingIntent installOnTap;

        MainThreadListener(UpdateConfiguration config) {
            this.config = config;
            this.nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26 && nm != null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }

        private List<OnDownloadListener> listeners() {
            return new ArrayList<OnDownloadListener>(config.getOnDownloadListener());
        }

        @SuppressWarnings("deprecation")
        private void showNotification(String text, int max, int progress, boolean ongoing) {
            if (!config.isShowNotification() || nm == null) {
                return;
            }
            Notification.Builder b = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, CHANNEL_ID)
                    : new Notification.Builder(context);
            b.setSmallIcon(smallIcon).setContentTitle(apkName).setContentText(text)
                    .setOngoing(ongoing).setAutoCancel(!ongoing).setContentIntent(installOnTap);
            if (ongoing) {
                b.setProgress(max, progress, max <= 0);
            }
            nm.notify(config.getNotifyId(), b.build());
        }

        @Override
        public void start() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNotification("开始下载", 100, 0, true);
                    for (OnDownloadListener l : listeners()) {
                        l.start();
                    }
                }
            });
        }

        @Override
        public void downloading(final int max, final int progress) {
            int percent = max > 0 ? (int) (progress * 100L / max) : -1;
            if (percent == lastPercent && max > 0) {
                return;
            }
            lastPercent = percent;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNotification(max > 0 ? "正在下载 " + (int) (progress * 100L / max) + "%" : "正在下载", max > 0 ? 100 : 0,
                            max > 0 ? (int) (progress * 100L / max) : 0, true);
                    for (OnDownloadListener l : listeners()) {
                        l.downloading(max, progress);
                    }
                }
            });
        }

        @Override
        public void done(final File apk) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                    if (Build.VERSION.SDK_INT >= 23) {
                        flags |= PendingIntent.FLAG_IMMUTABLE;
                    }
                    installOnTap = PendingIntent.getActivity(context, 0, ApkUtil.installIntent(context, apk), flags);
                    showNotification("下载完成，点击安装", 0, 0, false);
                    for (OnDownloadListener l : listeners()) {
                        l.done(apk);
                    }
                    if (config.isJumpInstallPage()) {
                        try {
                            ApkUtil.installApk(context, apk);
                        } catch (Exception e) {
                            Debug.e(TAG, "install failed: " + e);
                        }
                    }
                }
            });
        }

        @Override
        public void cancel() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    if (nm != null) {
                        nm.cancel(config.getNotifyId());
                    }
                    for (OnDownloadListener l : listeners()) {
                        l.cancel();
                    }
                }
            });
        }

        @Override
        public void error(final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    showNotification("下载失败", 0, 0, false);
                    for (OnDownloadListener l : listeners()) {
                        l.error(e);
                    }
                }
            });
        }
    }
}
