package com.solderio.home.tools;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

/**
 * 全局共用的 OkHttp 客户端（单例）。ApiClient/ApiClientNew 的 OkHttp 请求都经由它发出；
 * 调用方改动的超时会作用于之后的所有请求。
 */
public class OkHttpClientManager {

	private static volatile OkHttpClientManager mInstance;
	private final OkHttpClient mOkHttpClient;

	private OkHttpClientManager() {
		mOkHttpClient = new OkHttpClient();
		// 保持会话 cookie
		mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
		mOkHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
		mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
		mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
	}

	public static OkHttpClientManager getInstance() {
		if (mInstance == null) {
			synchronized (OkHttpClientManager.class) {
				if (mInstance == null) {
					mInstance = new OkHttpClientManager();
				}
			}
		}
		return mInstance;
	}

	public OkHttpClient getOkHttpClient() {
		return mOkHttpClient;
	}
}
