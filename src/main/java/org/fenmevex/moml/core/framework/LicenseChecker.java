package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.LicenseManager;
import org.fenmevex.moml.framework.pub.core.MOMLScriptManager;

/**
 * Evaluates the license key once. Later calls return the cached "valid", "trial" or "fail".
 */
public final class LicenseChecker {
	private LicenseManager		licenseManager;
	private boolean		checked;
	private String		status;
	private String		productId;
	private String		licenseKey;

	public LicenseChecker(LicenseManager mLicenseManager, String productId, String licenseKey) {
		this.licenseManager = mLicenseManager;
		checked = false;
		status = "fail";

		this.productId = productId;
		this.licenseKey = licenseKey;
	}

	/**
	 * Exact match against a comma-separated list: "a,b" contains "b" but not " b".
	 */
	private static boolean containsToken(String targetString, String checkString) {
		boolean removeNode = false;
		String[] param_list = targetString.split(",");
		for (int i = 0; i < param_list.length; i++) {
			if (checkString.equals(param_list[i])) {
				removeNode = true;
				break;
			}
		}
		return removeNode;
	}

	public String checkLicense() {
		// checked is set before parsing. If parsing throws, later calls return "fail" without
		// trying again.
		if (!checked) {
			checked = true;
			status = "fail";

			MOMLScriptManager km = new MOMLScriptManager();
			String licenseString = km.parseKey(licenseKey);

			// the decoded key holds fields separated by "$$"
			String items[] = licenseString.split("\\$\\$");
			// Five-field layout: product id at 1, device list at 2, serial at 3, trial days at 4.
			// Field 0 is not examined.
			if ((items.length == 5)) {
				if (productId.equals(items[1])) {
					if (containsToken(items[2], LicenseManager.getDeviceId(licenseManager))) {
						int addSerial = Integer.parseInt(items[3]);

						// A serial greater than getToday means a full license. Otherwise the trial
						// window decides.
						if (addSerial > LicenseManager.getToday(licenseManager)) {
							status = "valid";
						}
						else {
							// Converts days to milliseconds in long arithmetic, so large counts do
							// not overflow int. For example, 30 days gives 2,592,000,000 ms.
							// Non-numeric fields throw NumberFormatException.
							long limit = Integer.parseInt(items[4]) * 24L * 60L * 60L * 1000L;
							if (LicenseManager.getCurrentTime(licenseManager) < LicenseManager.getInstallTime(licenseManager) + limit) {
								status = "trial";
							}
						}
					}
				}
			}

			// Seven-field layout: "1" at 0, product at 2, devices at 3, type "1" or "3" at 4,
			// serial at 5, trial days at 6. Only one of the two layouts can match, since the field
			// counts differ.
			if (items.length == 7 && "1".equals(items[0]) && productId.equals(items[2])) {
				if (items[4].equals("1") || items[4].equals("3")) {
					if (containsToken(items[3], LicenseManager.getDeviceId(licenseManager))) {
						int addSerial = Integer.parseInt(items[5]);

						if (addSerial > LicenseManager.getToday(licenseManager)) {
							status = "valid";
						}
						else {
							long limit = Integer.parseInt(items[6]) * 24L * 60L * 60L * 1000L;
							if (LicenseManager.getCurrentTime(licenseManager) < LicenseManager.getInstallTime(licenseManager) + limit) {
								status = "trial";
							}
						}
					}
				}
			}
		}
		return status;
	}
}
