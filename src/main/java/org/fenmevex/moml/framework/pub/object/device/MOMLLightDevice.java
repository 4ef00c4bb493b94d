/*
 * Exposes a light sensor to scripts as "device.light" and passes every call to a LightSensor
 * created in the constructor. Scripts read the lux value and the sensor's fixed properties, adjust
 * the update delay, and register a callback by function name. onDestroyObject hands control back
 * to the sensor through stopListening when the object is destroyed.
 */
package org.fenmevex.moml.framework.pub.object.device;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.LightSensor;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLLightDevice extends BaseObject {
	public static final String CLASS_NAME = MOMLLightDevice.class.getName();

	/**
	 * Holds the delay, the callback and the listening state that the methods below forward to.
	 */
	private LightSensor sensor;
	
	public MOMLLightDevice(MOMLContext context) {
		super(context);
		sensor = new LightSensor(context);
	}

	/** object info*/
	public static ObjectApiInfo objApiInfo;
	public static ObjectApiInfo getObjectApiInfo() {
		// Built once on first call and cached in the static field.
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("device.light", "1.1.0.dev","1.1.0","",
					MOMLLightDevice.class.getSuperclass());
			objApiInfo.registerMethod("updateInterval", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("setUpdateInterval", null, 1, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("updateFunction", null, true, 1, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("intensity", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("name", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("vendor", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("version", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("power", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("maximumRange", null, 0, "1.1.0.dev","1.1.0","");
			objApiInfo.registerMethod("resolution", null, 0, "1.1.0.dev","1.1.0","");
		}
		return objApiInfo;
	}

	/** function */
	@Override
	public String getDefaultName() {
		return "device.light";
	}
	
	public float intensity() {
		// intensity reads the lux value from getLux.
		return sensor.getLux();
	}

	public float maximumRange() {
		return sensor.getMaxRange();	
	}

	public String name() {
		return sensor.getName();
	}

	public float power() {
		return sensor.getPower();
	}
	
	public float resolution() {
		return sensor.getResolution();
	}

	public void setUpdateInterval(int interval) {
		// The interval is passed on unchanged as the sensor delay, and updateInterval reads it
		// back.
		sensor.setSensorDelay(interval);
	}

	public void updateFunction(CallContext callContext, String function) {		
		// Passes the call context and the function name to the sensor as its callback.
		sensor.setCallback(callContext, function);
	}
		
	public int updateInterval() {
		return sensor.getSensorDelay();
	}

	public String vendor() {
		return sensor.getVendor();
	}

	public int version() {
		return sensor.getVersion();
	}
	
	@Override
	public void onDestroyObject() {
		// Stops the sensor through stopListening when the framework destroys this object.
		sensor.stopListening();
	}
}
