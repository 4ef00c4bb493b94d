/*
 * Configures and starts an APK update download through the shared DownloadManager, and tracks
 * download progress in a horizontal progress dialog. downLoadApk and downLoadApk2 differ only in
 * the forced-upgrade flag they pass to downloadFile. The listener callbacks assume an order:
 * start() creates the dialog that downloading() then updates. Dismissing that dialog shows a
 * toast.
 */
package com.solderio.home.upapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;

import com.solderio.home.R;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.upapp.config.UpdateConfiguration;
import com.solderio.home.upapp.listener.OnButtonClickListener;
import com.solderio.home.upapp.listener.OnDownloadListener;
import com.solderio.home.upapp.manager.DownloadManager;
import com.solderio.home.upapp.utils.ApkUtil;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * app应用外跳的升级下载。
 */

public class AppUpDownLoder implements OnButtonClickListener, OnDownloadListener,
        DialogInterface.OnDismissListener {

    /**
     * Replaced on every downloadFile call with the instance returned by
     * DownloadManager.getInstance.
     */
    private DownloadManager manager;
    //安装包下载地址
    private String downURL;
    //app名称
    private String appName;
    //安装包版本名称
    private String appVersionName;
    //安装包版本号
    private String appVersionCode = "";
    //Activity and Context
    private Activity mActivity;
    /**
     * Used for the installed version lookup, the manager, the progress dialog and the dismiss
     * toast.
     */
    private Context mContext;
    //Description
    private String des;

    /**
     * Only stores the values; nothing is downloaded until downLoadApk or downLoadApk2 is called.
     */
    public AppUpDownLoder(Context context, Activity activity, String downURL, String appName,
                          String appVersionName, String appVersionCode, String description) {
        this.mActivity = activity;
        this.mContext = context;
        this.downURL = downURL;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.des = description;
        this.appVersionCode = appVersionCode;
    }

    public void downLoadApk() {
        downloadFile(true, downURL, appName);//是否强制更新
    }

    public void downLoadApk2() {
        downloadFile(false, downURL, appName);//是否强制更新
    }

    /**
     * Builds the configuration, fills in a missing version code, then injects everything into the
     * manager and calls download() as the last step. The file is named appName plus ".apk".
     */
    private void downloadFile(boolean forceUpgrade, String downURL, String appName) {
        //是否强制更新
        UpdateConfiguration _configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)  //是否显示通知栏进度
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(forceUpgrade);
        // 没有版本号时，用当前版本号加10
        if (appVersionCode.equals("null") || appVersionCode.equals("")) {
            // A version code of "null" or "" becomes the installed code plus 10; for example,
            // installed 25 gives "35". The field itself is overwritten, so later calls reuse that
            // value. A non-numeric value makes Integer.parseInt below throw NumberFormatException.
            int code = ApkUtil.getVersionCode(mContext);
            code += 10;
            appVersionCode = code + "";
        }
        manager = DownloadManager.getInstance(mContext, mActivity);
        //更新参数注入
        manager.setConfiguration(_configuration)
                .setApkName(appName + ".apk")
                .setApkUrl(downURL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setShowNewerToast(true)
                .setApkVersionCode(Integer.parseInt(appVersionCode))
                .setApkVersionName(appVersionName)
                .setApkDescription(des)
                .download();
    }

    public static final String SD_FOLDER = Environment.getExternalStorageDirectory() + "/07baby/";

    /**
     * Stays null until start() runs; downloading() writes to it.
     */
    private ProgressDialog pd;

    private class MyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    private class MyTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

    @Override
    public void onButtonClick(int id) {
    }


    /**
     * Because the dialog is cancelable, the back key dismisses it, and that reaches onDismiss. The
     * dismiss listener is attached after show().
     */
    @Override
    public void start() {
        pd = new ProgressDialog(mContext);
        pd.setCancelable(true);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载安装包，请稍后");
        pd.setTitle("下载");
        pd.show();
        pd.setOnDismissListener(this);
    }

    /**
     * Converts bytes to a percentage using doubles so integer division does not truncate it to 0.
     * For example, max 2048 and progress 512 give 25, shown against a fixed max of 100.
     */
    @Override
    public void downloading(int max, int progress) {
        double i = progress;
        double j = max;
        pd.setMax(100);
        pd.setProgress((int) (i / j * 100));
    }

    /**
     * Does nothing and leaves the progress dialog as it is.
     */
    @Override
    public void done(File apk) {
    }

    @Override
    public void error(Exception e) {
    }

    /**
     * Runs on every dismissal of the dialog, including one made by the user.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ToastUtils.show(mContext, R.string.downloading_in_notification);
    }

    @Override
    public void cancel() {

    }

}
