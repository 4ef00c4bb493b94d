package com.solderio.home;

import java.io.IOException;

/**
 * 应用程序异常类：区分网络异常（连接、超时）和 HTTP 异常（状态码、协议）
 */
public class AppException extends Exception {

	/** 网络连接或读写异常 */
	public static final byte TYPE_NETWORK = 0x01;
	/** 服务器返回的 HTTP 状态码不是 200 */
	public static final byte TYPE_HTTP_CODE = 0x02;
	/** HTTP 协议异常 */
	public static final byte TYPE_HTTP_ERROR = 0x03;

	private final byte type;
	private final int code;

	private AppException(byte type, int code, String message, Throwable cause) {
		super(message, cause);
		this.type = type;
		this.code = code;
	}

	public byte getType() {
		return type;
	}

	public int getCode() {
		return code;
	}

	public static AppException http(int code) {
		return new AppException(TYPE_HTTP_CODE, code, "HTTP status " + code, null);
	}

	public static AppException http(Exception e) {
		return new AppException(TYPE_HTTP_ERROR, 0, e.getMessage(), e);
	}

	public static AppException network(IOException e) {
		return new AppException(TYPE_NETWORK, 0, e.getMessage(), e);
	}
}
