/*
 * Abstract contract for downloading a URL to a path, reporting progress to a listener and
 * supporting cancellation.
 */
package com.solderio.home.upapp.base;

import com.solderio.home.upapp.listener.OnDownloadListener;

/**
 * 资源文件下载Manager 子类需要实现文件下载相关接口
 */
public abstract class BaseHttpDownloadManager {

    public abstract void download(String url, String path, OnDownloadListener listener);

    public abstract void cancel();

}
