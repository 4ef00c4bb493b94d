package com.solderio.home.tools;

/**
 * 文件路径工具
 */
public class FileUtils {

	/**
	 * 路径或网址中的文件名（最后一个 "/" 之后，去掉 "?" 之后的参数）
	 */
	public static String getFileName(String filePath) {
		if (filePath == null) {
			return "";
		}
		String path = filePath;
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return sep == -1 ? path : path.substring(sep + 1);
	}
}
