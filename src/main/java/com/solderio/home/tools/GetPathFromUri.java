package com.solderio.home.tools;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 选取文件时的机型判断
 */
public class GetPathFromUri {

	/**
	 * 是否小米 MIUI 系统
	 */
	public static boolean isMIUI() {
		if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			return true;
		}
		try {
			Class<?> properties = Class.forName("android.os.SystemProperties");
			Method get = properties.getMethod("get", String.class, String.class);
			String name = (String) get.invoke(null, "ro.miui.ui.version.name", "");
			return name != null && name.length() > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
