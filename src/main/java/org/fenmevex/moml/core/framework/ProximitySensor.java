/*
 * Exposes the default proximity sensor to scripts. initSensor only fetches the manager and sensor,
 * so metadata getters never start readings. Only getDistance registers ProximitySensorListener,
 * once until stopListening clears listening. The listener writes distance and posts the callback
 * task.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * 근접센서(거리)
 *
 */
public final class ProximitySensor {

	MOMLContext momlContext = null;
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Last reading from the listener, 0.0 until the first event; many sensors report only near or
	 * far, with far equal to getMaxRange.
	 */
	float distance = 0.0f;
	String functionName;
	CallContext callContext;
	private Context context;
	/**
	 * Read only when registering, so a change applies to the next registration.
	 */
	private int sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
	private boolean listening;

	public ProximitySensor(MOMLContext momlContext) {
		this.momlContext = momlContext;
		// The context is taken at construction, so the MOML view must already exist.
		context = momlContext.getMomlView().getContext();
	}

	private void initSensor() {
		if ( sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		}
	}
	
	private final void startListening() {
		// Registers once. listening is cleared only by stopListening.
		if ((sensorManager != null) && ! listening ) {
			listening  = true;
			sensorManager.registerListener(listener, sensor, sensorDelay);	
		}
	}

	/**
	 * Unregisters the listener that getDistance registered.
	 */
	public final void stopListening() {
		if (sensorManager != null && listening) {
			listening = false;
			sensorManager.unregisterListener(listener);
		}
	}

	


	private final SensorEventListener listener = new ProximitySensorListener(this);

	/**
	 * 거리값을 리턴함.
	 */
	public final float getDistance() {
		initSensor();
		startListening();
		// Returns the stored value, so the first call returns 0.0 before any event.
		return distance;
	}


	public final void setSensorDelay(int sensorDelay) {
		this.sensorDelay = sensorDelay;
	}

	
	public final void setCallback(CallContext context, String functionName) {
		this.callContext = context;
		// Registers nothing; until getDistance is called no events arrive and the callback never
		// runs.
		this.functionName = functionName;
	}

	/**
	 * sensor delay값을 조사함
	 */
	public final int getSensorDelay() {
		return sensorDelay;
	}

	/**
	 * 이름 리턴
	 */
	public final String getName() {
		String returnString = "";
		initSensor();
		// sensor is null when the device has no proximity sensor, leaving an empty string or 0.
		if ( sensor != null ) {
			returnString = sensor.getName();
		}
		return returnString;
	}

	/** 
	 * 제조회사 리턴
	 */
	public final String getVendor() {
		String returnString = "";
		initSensor();
		if ( sensor != null) {
			returnString = sensor.getVendor();
		}
		return returnString;
	}

	/**
	 * 버전정보 리턴
	 */
	public final int getVersion() {
		int returnInt = 0;
		initSensor();
		if ( sensor != null ) {
			returnInt = sensor.getVersion();
		}
		return returnInt;
	}

	/**
	 * 센서의 power를 리턴
	 */
	public final float getPower() {
		float returnFloat = 0.0f;
		initSensor();
		if ( sensor != null ) {
			returnFloat = sensor.getPower();
		}
		return returnFloat;
	}

	/**
	 * 센서의 최대범위 리턴
	 */
	public final float getMaxRange() {
		float returnFloat = 0.0f;
		initSensor();
		if ( sensor != null ) {
			returnFloat = sensor.getMaximumRange();
		}
		return returnFloat;
	}

	/**
	 * 센서의 해상도 리턴
	 */
	public final float getResolution() {
		float returnFloat = 0.0f;
		initSensor();
		if ( sensor != null ) {
			returnFloat = sensor.getResolution();
		}
		return returnFloat;
	}

	
}
