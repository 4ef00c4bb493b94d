package com.solderio.home.upapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Version lookups and installer launch for the app update.
 */
public final class ApkUtil {

    private ApkUtil() {
    }

    /**
     * Version code of the installed app, or 1 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 1 : info.versionCode;
    }

    /**
     * Version name of the installed app, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Authority of the app's file provider (declared in the manifest).
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * Opens the system installer for the given apk.
     */
    public static void installApk(Context context, File apk) {
        context.startActivity(installIntent(context, apk));
    }

    /**
     * The intent that opens the system installer for the given apk. From Android N on the file goes
     * out through the app's FileProvider with a read grant.
     */
    public static Intent installIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getAuthority(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * True when the file exists and the package manager can read it as an apk.
     */
    public static boolean isApkComplete(Context context, File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        return info != null;
    }
}
