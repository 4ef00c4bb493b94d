package com.solderio.home.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 接口参数的编码：登录等接口的参数值以 UTF-8 文本的 Base64 形式提交，服务器的答复也是 Base64
 * 文本，解码后为 JSON（ApiClient.Login, ApiClientNew with the AdminToken header).
 */
public class DESUtil {

	private static final String CHARSET = "UTF-8";

	/**
	 * 编码：UTF-8 文本 -> Base64（不换行）。null 按空串处理。
	 */
	public static String encodeBase64(String data) {
		if (data == null) {
			data = "";
		}
		try {
			return Base64.encodeToString(data.getBytes(CHARSET), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 解码：Base64 -> UTF-8 文本。不是 Base64 的答复（如服务器的错误页）原样返回，由调用方按 JSON 解析失败处理。
	 */
	public static String decodeBase64(String data) {
		if (data == null) {
			return null;
		}
		String trimmed = data.trim();
		// 答复可能带引号（JSON 字符串形式）
		if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
			trimmed = trimmed.substring(1, trimmed.length() - 1);
		}
		try {
			byte[] bytes = Base64.decode(trimmed, Base64.DEFAULT);
			return new String(bytes, CHARSET);
		} catch (IllegalArgumentException e) {
			return data;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
