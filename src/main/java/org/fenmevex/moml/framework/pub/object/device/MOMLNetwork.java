/*
 * Exposes connection details to scripts as "device.network". Connection type and roaming come from
 * ConnectivityManager; SSID, BSSID, link speed and MAC come from the current WifiInfo; IP
 * addresses come from Wi-Fi or from a scan of the network interfaces. The WifiManager is fetched
 * lazily once and cached, and the IP and MAC lookups fall back to the interface scan when Wi-Fi
 * yields nothing. Permission failures in getType and getWifiInfo set a context error and return
 * "unknown" or null.
 */
package org.fenmevex.moml.framework.pub.object.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLNetwork extends BaseObject {
	/**
	 * Cached by getWifiManager; read it through that method rather than the field.
	 */
	private WifiManager wifiManager;
	
	public MOMLNetwork(MOMLContext context) {
		super(context);
	}

	private WifiManager getWifiManager() {
		if (wifiManager == null) {
			wifiManager = (WifiManager) 
					getMomlContext().getMomlView().getContext().getSystemService(Context.WIFI_SERVICE);
		}
		
		return wifiManager;
	}
	
	/** object info */
	public static ObjectApiInfo objApiInfo;
	public static ObjectApiInfo getObjectApiInfo() {
		// Built once and cached; the script name type is registered with getType as the method
		// that serves it.
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("device.network", "1.1.0","1.1.0","",
					MOMLNetwork.class.getSuperclass());
			objApiInfo.registerMethod("type", "getType", 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("ipV4Address", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("ipV6Address", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("macAddress", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("SSID", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("BSSID", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("linkSpeed", null, 0, "1.1.0","1.1.0","");
			objApiInfo.registerMethod("isRoaming", null, 0, "1.1.0","1.1.0","");
		}

		return objApiInfo;
	}

	/** functions */
	private static String formatIpAddress(int ipAddress) {
		// Bytes are emitted from lowest to highest, because the address holds its first octet in
		// the low byte: 0x0100A8C0 gives 192.168.0.1.
		StringBuffer result = new StringBuffer();
		result
        .append(0xFF & ipAddress).append(".")
        .append(0xFF & (ipAddress >> 8)).append(".")
        .append(0xFF & (ipAddress >> 16)).append(".")
        .append(0xFF & (ipAddress >>> 24));
		
		return result.toString();
	}

	private WifiInfo getWifiInfo() {
		WifiInfo retVal=null;
		try {
			// A SecurityException records a permission error and leaves the result null, which
			// callers turn into "" or -1.
			retVal = getWifiManager().getConnectionInfo();
		} catch (SecurityException e) {
			e.printStackTrace();
			getMomlContext().setError("device.network.permission", "Permission error", "\"android.permission.ACCESS_NETWORK_STATE\"");
		}        

		return retVal;
	}

	public String BSSID() {
	    WifiInfo wifiInfo=getWifiInfo();
	    // Empty string when no WifiInfo is available.
	    return wifiInfo==null?"":wifiInfo.getBSSID();
	}
	
    public String SSID() {
        WifiInfo wifiInfo=getWifiInfo();
        return wifiInfo==null?"":wifiInfo.getSSID();
    }

	@Override
	public String getDefaultName() {
		return "device.network";
	}
	
	public String getType() {
		// Stays "unknown" for an active network that is neither mobile nor Wi-Fi.
		String retValue = "unknown";
		ConnectivityManager connectivityManager = (ConnectivityManager) getMomlContext().getMomlView().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info;
		
		try {
			info = connectivityManager.getActiveNetworkInfo();	        
		} catch (SecurityException e) {
			e.printStackTrace();
			getMomlContext().setError("device.network.permission", "permission error", "\"android.permission.ACCESS_NETWORK_STATE\"");
			return "unknown";
		}
		
		// No active network, or one that is neither connected nor connecting, counts as offline.
		if (info == null || !info.isConnectedOrConnecting()) {
			retValue = "offline";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			// Mobile subtype 13 is reported as cell4g, and every other mobile subtype falls into
			// cell3g.
			if (info.getSubtype() == 13) {
				retValue = "cell4g";
			} else {
				retValue = "cell3g";
			}
			
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			retValue = "wifi";
		}

		return retValue;
	}
	
	/**
	 * Returns the first non-loopback address of the requested family in interface order, or ""
	 * when there is none or enumeration throws.
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						// Uppercased with Locale.US so the hex digits of IPv6 addresses do not
						// depend on the device locale.
						String sAddr = addr.getHostAddress().toUpperCase(Locale.US);
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr); 
					
						if (useIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
								// The IPv6 scope suffix is cut at '%': "FE80::1%WLAN0" becomes
								// "FE80::1".
								int delim = sAddr.indexOf('%');
								return delim<0 ? sAddr : sAddr.substring(0, delim);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
		
		return "";
	}
	
	public String ipV4Address() {
        try {
			// A zero Wi-Fi address and any exception both fall through to the interface scan.
			if (getWifiManager().isWifiEnabled()) {
				int ip = getWifiManager().getConnectionInfo().getIpAddress();
				if (ip != 0) return formatIpAddress(ip);
			}
		} catch (Exception e) {
			// fall back to the network interface address
		}
        
		return getIPAddress(true);
	}

	public String ipV6Address() {
		return getIPAddress(false);
	}

	public String macAddress() {
		WifiInfo wifiInfo=getWifiInfo();
		// The Wi-Fi MAC is preferred, and the interface scan runs only when no WifiInfo could be
		// obtained.
		if (wifiInfo !=null){
			return wifiInfo.getMacAddress();
		}
		
		// for pure network scenario
		return getMACAddress(null);
	}

	public static String getMACAddress(String interfaceName) {
	    try {
	        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
	        for (NetworkInterface intf : interfaces) {
	            // With a null name, the first enumerated interface decides the result; an
	            // interface without a hardware address returns "" at once instead of moving on to
	            // the next one.
	            if (interfaceName != null) {
	                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
	            }
	            byte[] mac = intf.getHardwareAddress();
	            if (mac==null) return "";

	            StringBuilder buf = new StringBuilder();
	            // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon
	            // is then removed: bytes 0A and 1B give "0A:1B".
	            for (int idx=0; idx<mac.length; idx++)
	              buf.append(String.format("%02X:", mac[idx]));        
	            if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
	            return buf.toString();
	        }
	    } catch (Exception e) {
	    }
	    
	    return "";
	}
	
	public double linkSpeed() {
		WifiInfo wifiInfo=getWifiInfo();
		// The Wi-Fi link speed is widened to double, and -1 marks that no WifiInfo was available.
		if (wifiInfo !=null){
			return wifiInfo.getLinkSpeed();
		}		
		return -1;
	}
	
	public boolean isRoaming(){
	    ConnectivityManager connectivityManager = (ConnectivityManager) getMomlContext().getMomlView().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
	    // Returns false when there is no active network.
	    if ( info!= null )
	        return info.isRoaming();
	    
	    return false;
	}
}
