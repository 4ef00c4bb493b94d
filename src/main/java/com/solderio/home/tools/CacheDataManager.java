package com.solderio.home.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用缓存
 */
public class CacheDataManager {

	/**
	 * 清除内部和外部缓存目录的内容
	 */
	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	/** 删除目录下的所有内容（目录本身保留） */
	private static boolean deleteDir(File dir) {
		if (dir == null || !dir.exists()) {
			return true;
		}
		boolean ok = true;
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					ok &= deleteDir(child);
				}
				ok &= child.delete();
			}
		}
		return ok;
	}
}
