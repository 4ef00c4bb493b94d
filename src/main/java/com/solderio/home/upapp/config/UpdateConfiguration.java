package com.solderio.home.upapp.config;

import com.solderio.home.upapp.base.BaseHttpDownloadManager;
import com.solderio.home.upapp.listener.OnButtonClickListener;
import com.solderio.home.upapp.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one app update: logging, notification, dialog look, forced upgrade and the listeners.
 * Every setter returns this so the options chain.
 */
public class UpdateConfiguration {

    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private boolean forcedUpgrade = false;
    private int dialogButtonTextColor = -1;
    private int dialogButtonColor = -1;
    private int notifyId = 1011;
    private BaseHttpDownloadManager httpManager;
    private OnButtonClickListener onButtonClickListener;
    private final List<OnDownloadListener> onDownloadListeners = new ArrayList<OnDownloadListener>();

    public boolean isEnableLog() {
        return enableLog;
    }

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    /** When true the installer opens as soon as the download is complete. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /** When true the download shows its progress in the notification bar. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    /** When true a toast says that the download goes on in the background. */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    /** A forced upgrade has no "later" button and its dialog cannot be cancelled. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public int getDialogButtonColor() {
        return dialogButtonColor;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public UpdateConfiguration setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public BaseHttpDownloadManager getHttpManager() {
        return httpManager;
    }

    /** Replaces the built-in HTTP download with another implementation. */
    public UpdateConfiguration setHttpManager(BaseHttpDownloadManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    public List<OnDownloadListener> getOnDownloadListener() {
        return onDownloadListeners;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        if (onDownloadListener != null && !onDownloadListeners.contains(onDownloadListener)) {
            onDownloadListeners.add(onDownloadListener);
        }
        return this;
    }
}
