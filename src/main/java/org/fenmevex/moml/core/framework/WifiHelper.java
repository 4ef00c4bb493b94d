package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;

/**
 * Reads Wi-Fi state for script code. The WifiManager is fetched lazily on first use. Every getter
 * reports "not enable" (or 0, or does nothing) when the service is missing or Wi-Fi is off.
 */
public final class WifiHelper {

	private MOMLContext							context			= null;
	private String								scanResultText	= null;
	private WifiManager							wifiManager		= null;
	private CallContext							callContext;
	private String								callbackFunction	= null;

	public WifiHelper(MOMLContext momlContext) {
		this.context = momlContext;
	}

	private static String ipToString(int addr) {
		return "" + (addr & 0xFF) + "." + ((addr >> 8) & 0xFF) + "." + ((addr >> 16) & 0xFF) + "." + (addr >>> 24);
	}

	private void initWifiManager() {
		wifiManager = (WifiManager) context.getMomlView().getContext().getSystemService(Context.WIFI_SERVICE);
	}

	public String getWifiState() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		else {
			return "enable";
		}
	}

	/**
	 * Stored for scanWifi, which runs the function after collecting results. Both values must be
	 * non-null for the callback to fire.
	 */
	public void setCallback(final CallContext callContext, final String callbackProc) {
		this.callContext = callContext;
		this.callbackFunction = callbackProc;

	}

	public String getIpAddress2() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		final WifiInfo info = wifiManager.getConnectionInfo();
		return ipToString(info.getIpAddress());
	}

	public String getMacAddress2() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		final WifiInfo info = wifiManager.getConnectionInfo();
		return info.getMacAddress();
	}

	public String getSsid() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		final WifiInfo info = wifiManager.getConnectionInfo();
		return info.getSSID();
	}

	public String getBssid() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		final WifiInfo info = wifiManager.getConnectionInfo();
		return info.getBSSID();
	}

	public String getLinkSpeed2() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return "not enable";
		}
		final WifiInfo info = wifiManager.getConnectionInfo();
		// For example, a speed of 72 gives "72Mbps".
		return info.getLinkSpeed() + "Mbps";
	}

	public int getScanResultCount() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return 0;
		}
		// Counts the results of the last scan; no new scan is started here.
		final List<ScanResult> list = wifiManager.getScanResults();
		return list.size();
	}

	// collects the SSIDs of the last scan, one per line, then runs the callback
	public void scanWifi() {
		if (wifiManager == null) {
			initWifiManager();
		}
		if (wifiManager == null || wifiManager.isWifiEnabled() == false) {
			return;
		}
		// Reset so an empty result list leaves the text null instead of the previous scan's list.
		scanResultText = null;
		final List<ScanResult> list = wifiManager.getScanResults();
		for (final ScanResult scanResult : list) {
			if (scanResultText == null) {
				scanResultText = scanResult.SSID + "\n";
			}
			else {
				scanResultText += scanResult.SSID + "\n";
			}
		}

		// The callback also runs when the scan list is empty, and then sees a null text.
		if (this.callbackFunction != null && this.callContext != null) {
			final MOMLFuncManager funcManager = context.getFuncManager();
			funcManager.functionExecute(this.callContext, this.callbackFunction);
		}
	}

	public String getScanResultText() {
		return scanResultText;
	}
}
