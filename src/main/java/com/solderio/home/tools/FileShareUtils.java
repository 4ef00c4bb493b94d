package com.solderio.home.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 通过系统分享发送文件
 */
public class FileShareUtils {

	/**
	 * 分享 PDF 文件（经 FileProvider，authority 为 包名.fileProvider）
	 */
	public static void sharePdfFile(Context context, File file) {
		if (file == null || !file.exists()) {
			ToastUtils.show(context, "文件不存在");
			return;
		}
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/pdf");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(intent, "分享文件");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
