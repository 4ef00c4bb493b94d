/*
 * Exposes SIM, network and phone details to scripts as "device.gsm.umts". Every method is a
 * one-line delegation to a TelephonyInfo built in the constructor, and the class keeps no other
 * state. Values come back in whatever form TelephonyInfo produces: strings for most, ints for the
 * cell and area codes.
 */
package org.fenmevex.moml.framework.pub.object.device;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.TelephonyInfo;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLGsmUmtsDevice extends BaseObject {
	public static final String CLASS_NAME = MOMLGsmUmtsDevice.class.getName();

	/**
	 * Created once per device object; every method reads through this instance.
	 */
	private TelephonyInfo info;
	
	public MOMLGsmUmtsDevice(MOMLContext context) {
		super(context);
		info = new TelephonyInfo(context);
	}
	
	/** object info*/
	public static ObjectApiInfo objApiInfo;
	/**
	 * Built once on first call and cached in the static field; it registers 21 script names with
	 * no alias argument, unlike the network object's type, so each name must match a method here.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("device.gsm.umts", "1.1.0.dev","1.1.0","",
					MOMLGsmUmtsDevice.class.getSuperclass());
			objApiInfo.registerMethod("simName", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("simCountry", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("simOperator", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("simSN", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("subscriberId", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("networkName", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("networkCountry", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("networkOperator", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("networkRoaming", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("networkType", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("phoneType", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("mailTag", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("mailNumber", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("callState", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("lineOneNumber", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("deviceId", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("softwareVersion", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("dataActivity", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("iccCard", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("gsmCellId", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("gsmAreaCode", null, 0, "1.1.0.dev","1.1.0","");
		}
		return objApiInfo;
	}

	/** function */
	public String callState(){
	    return info.getCallState();
	}
	
	public String dataActivity(){
	    return info.getDataActivity();
	}
	
	public String dataState(){
	    return info.getDataState();
	}

	public String deviceId(){
	    return info.getDeviceId();
	}
	
	@Override
	public String getDefaultName() {
		return "device.gsm.umts";
	}
	
	public int gsmAreaCode(){
	    // The script name gsmAreaCode maps to getLac.
	    return info.getLac();
	}
	
	public int gsmCellId(){
	    // Returns the int from getCellId unchanged.
	    return info.getCellId();
	}

	public String iccCard(){
	    // Returns a string rather than a boolean, in whatever form hasIccCard produces.
	    return info.hasIccCard();
	}
	
	public String lineOneNumber(){
	    // lineOneNumber reads getLine1Number.
	    return info.getLine1Number();
	}
	
	public String mailNumber(){
	    // mailNumber returns the voice mail number, and mailTag below returns its alpha tag.
	    return info.getVoiceMailNumber();
	}
	
	public String mailTag(){
	    return info.getVoiceMailAlphaTag();
	}
	
	public String networkCountry(){
	    return info.getNetworkCountryIso();
	}
	
	public String networkName(){
	    return info.getNetworkOperatorName();
	}

	public String networkOperator(){
	    return info.getNetworkOperator();
	}
	
	public String networkRoaming(){
	    // The roaming state comes back as a string, not a boolean.
	    return info.isNetworkRoaming();
	}
	
	public String networkType(){
	    return info.getNetworkType();
	}
	
	public String phoneType(){
	    return info.getPhoneType();
	}
	
	public String simCountry(){
	    return info.getSimCountryIso();
	}

	public String simName(){
	    // simName returns the SIM operator name, while simOperator below returns the value of
	    // getSimOperator.
	    return info.getSimOperatorName();
	}
	
	public String simOperator(){
	    return info.getSimOperator();
	}
	
	public String simSN(){
	    return info.getSimSerialNumber();
	}
	
	public String simState(){
	    return info.getSimState();
	}
	
	public String softwareVersion(){
	    // softwareVersion reads getDeviceSoftwareVersion.
	    return info.getDeviceSoftwareVersion();
	}
	
	public String subscriberId(){
	    return info.getSubscriberId();
	}
}
