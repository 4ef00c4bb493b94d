package com.solderio.home.api;

import com.solderio.home.tools.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

/**
 * 
 * Httppost请求自定义
 */
public class MyHttpPost extends HttpPost {
	public static final String METHOD_NAME = "POST";

	@Override
	public String getMethod() {
		return super.getMethod();
	}

	@Override
	public HttpEntity getEntity() {
		return super.getEntity();
	}

	/**
	 * A repeatable body is copied into a buffer for logging before it is stored. The token value is masked
	 * up to the next '&', e.g. "a=1&AccessToken=abc&b=2" is logged as "a=1&AccessToken=***&b=2".
	 */
	@Override
	public void setEntity(HttpEntity entity) {
		if (entity.isRepeatable()) try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			entity.writeTo(bos);
			// 日志中隐藏令牌
			String mEntity = bos.toString().replaceAll("(AccessToken=)[^&]*", "$1***");
			Debug.e("接口数据:", getURI()+mEntity);
			if (Debug.isDebug) {
				LogUtils.saveFile("接口数据.txt", getURI()+mEntity);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This runs even when copying the body for the log fails.
		super.setEntity(entity);
	}

	@Override
	public boolean expectContinue() {
		return super.expectContinue();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public MyHttpPost() {
		super();
	}

	public MyHttpPost(URI uri) {
		super(uri);
	}

	public MyHttpPost(String uri) {
		super(uri);
	}

}
