package org.fenmevex.moml.framework.pub.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Calendar;
import java.util.HashMap;

import org.fenmevex.moml.core.framework.LicenseChecker;

/**
 * Licence state of the engine's features. The key for a feature is read from the application's
 * manifest meta-data under the feature code and checked by LicenseChecker against this device,
 * today's date and the install time; its answer stands as it is (a key it can't read is "fail").
 */
public class LicenseManager {

	/**
	 * One feature's licence state: type is "valid", "trial" or "fail".
	 */
	public static class LicenseInfo {
		public final String featureCode;
		public final int level;
		public final String type;

		public LicenseInfo(String featureCode, int level, String type) {
			this.featureCode = featureCode;
			this.level = level;
			this.type = type;
		}

		public boolean isValid() {
			return "valid".equals(type);
		}

		public boolean isTrial() {
			return "trial".equals(type);
		}
	}

	private final MOMLContext momlContext;
	private final HashMap checkers = new HashMap();

	public LicenseManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	private Context getContext() {
		return momlContext.getMomlView().getContext();
	}

	/**
	 * The key stored for featureCode in the application's meta-data, or null.
	 */
	private String readKey(String featureCode) {
		try {
			Context ctx = getContext();
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle md = ai.metaData;
			if (md == null) return null;
			Object v = md.get(featureCode);
			return v == null ? null : v.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The checker is cached per feature; a checker that throws reads as "fail". level is kept in the
	 * result only.
	 */
	public LicenseInfo getLicenseInfo(String featureCode, int level) {
		String status;
		synchronized (checkers) {
			LicenseChecker checker = (LicenseChecker) checkers.get(featureCode);
			if (checker == null) {
				String key = readKey(featureCode);
				checker = new LicenseChecker(this, featureCode, key == null ? "" : key);
				checkers.put(featureCode, checker);
			}
			try {
				status = checker.checkLicense();
			} catch (RuntimeException e) {
				status = "fail";
			}
		}
		return new LicenseInfo(featureCode, level, status);
	}

	/**
	 * The device's ANDROID_ID, or "" when it cannot be read.
	 */
	public static String getDeviceId(LicenseManager manager) {
		try {
			String id = Settings.Secure.getString(manager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Today's date as a number yyyymmdd, compared with the serial of a key.
	 */
	public static int getToday(LicenseManager manager) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(getCurrentTime(manager));
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The system clock in milliseconds.
	 */
	public static long getCurrentTime(LicenseManager manager) {
		return System.currentTimeMillis();
	}

	/**
	 * When the app was first installed, in milliseconds, from the package manager; 0 when it
	 * cannot be read.
	 */
	public static long getInstallTime(LicenseManager manager) {
		try {
			Context ctx = manager.getContext();
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).firstInstallTime;
		} catch (Exception e) {
			return 0;
		}
	}
}
