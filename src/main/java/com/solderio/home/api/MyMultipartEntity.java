package com.solderio.home.api;

import java.io.ByteArrayOutputStream;

import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.InputStreamBody;

/***
 * 调试时记录上传参数的MultipartEntity
 */
public class MyMultipartEntity extends MultipartEntity {
	/**
	 * In debug builds each part is logged by name, its content written out unless it is
	 * stream-backed, with the AccessToken value shown as ***.
	 */
	@Override
	public void addPart(FormBodyPart bodyPart) {
		if (Debug.isDebug) {
			ContentBody body = bodyPart.getBody();
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				if (!(body instanceof InputStreamBody)) {
					body.writeTo(bos);
				}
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
