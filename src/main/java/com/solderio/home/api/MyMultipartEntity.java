package com.solderio.home.api;

import java.io.ByteArrayOutputStream;

import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

/***
 * 调试时记录上传参数的MultipartEntity
 */
public class MyMultipartEntity extends MultipartEntity {
	/**
	 * In debug builds each part is written out and logged by name, with the AccessToken value
	 * shown as ***.
	 */
	@Override
	public void addPart(FormBodyPart bodyPart) {
		if (Debug.isDebug) {
			ContentBody body = bodyPart.getBody();
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				body.writeTo(bos);
				String textContent = bos.toString();
				// 日志中隐藏令牌
				if ("AccessToken".equals(bodyPart.getName())) {
					textContent = "***";
				}
				Debug.e("参数：", bodyPart.getName() + ":" + textContent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The part is added even if logging it throws.
		super.addPart(bodyPart);
	}

	@Override
	public void addPart(String name, ContentBody contentBody) {
		super.addPart(name, contentBody);
	}

}
