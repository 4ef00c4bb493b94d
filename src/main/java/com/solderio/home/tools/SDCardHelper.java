package com.solderio.home.tools;

import android.os.Environment;

/**
 * SD 卡状态
 */
public class SDCardHelper {

	/**
	 * 外部存储是否已挂载（可读写）
	 */
	public static boolean isSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
