package com.solderio.home.tools;

import android.os.Environment;

import java.io.File;

/**
 * 本地存储位置
 */
public class StorageManagerUtils {

	/** 启动页图片下载后保存的本地文件 */
	public static final String STARTIMAGEURLDEFULIMAGE = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + ".07baby" + File.separator + "startimage.png";
}
