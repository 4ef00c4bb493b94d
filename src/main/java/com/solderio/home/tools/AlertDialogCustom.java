package com.solderio.home.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * 发布页的限制提示框（只有“确定”按钮）
 */
public class AlertDialogCustom {

	private static void show(Context context, String message) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(message)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * 任意提示文字
	 */
	public static void showDialog(String message, Activity activity) {
		show(activity, message);
	}

	/**
	 * 图片已达 30 张
	 */
	public static void showDialog30Pic(Context context) {
		show(context, "最多只能上传30张图片");
	}

	/**
	 * 已有视频或音频时不能再添加
	 */
	public static void showDialogCantUpMusic(Context context) {
		show(context, "图片、音频和视频不能同时上传，视频只能上传一个");
	}

	/**
	 * 已有图片或视频时不能再添加视频
	 */
	public static void showDialogCantUpVideo(Context context) {
		show(context, "已添加图片或视频时不能再添加视频，视频只能单独上传一个");
	}
}
