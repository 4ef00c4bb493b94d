package com.solderio.home.tools;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

/**
 * 应用内下载（安装包和网页中的文件）：交给系统下载管理器，通知栏显示进度，下载完成后打开文件（安装包即进入安装）
 */
public class AppInnerDownLoder {

	private final Context mContext;
	private final String mUrl;
	private final String mName;

	/**
	 * @param url  下载地址
	 * @param name 通知栏标题和保存的文件名
	 */
	public AppInnerDownLoder(Context context, String url, String name) {
		this.mContext = context.getApplicationContext();
		this.mUrl = url;
		this.mName = StringUtils.isBlank(name) ? FileUtils.getFileName(url) : name;
	}

	/**
	 * 开始下载
	 */
	public void downLoadApk2() {
		if (StringUtils.isBlank(mUrl)) {
			ToastUtils.show(mContext, "下载地址为空");
			return;
		}
		DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		if (dm == null) {
			ToastUtils.show(mContext, "无法下载");
			return;
		}
		String fileName = fileName();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
		request.setTitle(mName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		String mime = mimeType(fileName);
		if (mime != null) {
			request.setMimeType(mime);
		}
		final long downloadId = dm.enqueue(request);
		ToastUtils.show(mContext, "开始下载");

		mContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				if (id != downloadId) {
					return;
				}
				context.unregisterReceiver(this);
				open(context, downloadId);
			}
		}, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	private String fileName() {
		String name = mName;
		// 标题没有扩展名时用网址中的扩展名
		if (name.lastIndexOf('.') < 0) {
			String urlName = FileUtils.getFileName(mUrl);
			int dot = urlName.lastIndexOf('.');
			if (dot >= 0) {
				name = name + urlName.substring(dot);
			}
		}
		return name.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	private static String mimeType(String fileName) {
		int dot = fileName.lastIndexOf('.');
		if (dot < 0) {
			return null;
		}
		String ext = fileName.substring(dot + 1).toLowerCase();
		if ("apk".equals(ext)) {
			return "application/vnd.android.package-archive";
		}
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
	}

	private void open(Context context, long downloadId) {
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = dm == null ? null : dm.getUriForDownloadedFile(downloadId);
		if (uri == null) {
			ToastUtils.show(context, "下载失败");
			return;
		}
		String mime = dm.getMimeTypeForDownloadedFile(downloadId);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, mime);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(context, "下载完成，文件保存在下载目录");
		}
	}
}
