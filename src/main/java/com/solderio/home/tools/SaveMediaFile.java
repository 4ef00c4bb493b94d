package com.solderio.home.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照/录像文件和保存到相册
 */
public class SaveMediaFile {

	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	private static final String TAG = "SaveMediaFile";
	/** 应用的媒体目录 */
	private static final String MEDIA_DIR = ".07baby";

	/**
	 * 新的媒体文件（还未创建）：1 图片 IMG_时间.jpg，2 视频 VID_时间.mp4
	 */
	public static File getOutputMediaFileUri(int type) {
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), MEDIA_DIR
				+ File.separator + (type == MEDIA_TYPE_VIDEO ? "video" : "image"));
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Log.e(TAG, "failed to create directory " + mediaStorageDir);
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
		if (type == MEDIA_TYPE_VIDEO) {
			return new File(mediaStorageDir, "VID_" + timeStamp + ".mp4");
		}
		return new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
	}

	/**
	 * 把下载的文件复制到相册目录（DCIM/Camera），扩展名为 suffix（空时用 jpg），并通知媒体库
	 *
	 * @return 是否保存成功
	 */
	public static boolean savePicture(Context context, File file, String suffix) {
		if (file == null || !file.exists()) {
			return false;
		}
		if (StringUtils.isBlank(suffix)) {
			suffix = "jpg";
		}
		if (suffix.startsWith(".")) {
			suffix = suffix.substring(1);
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		File target = new File(dir, System.currentTimeMillis() + "." + suffix);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(file);
			out = new FileOutputStream(target);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.flush();
		} catch (Exception e) {
			Log.e(TAG, "savePicture", e);
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
		if (context != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
		}
		return true;
	}
}
