/*
 * Exposes the default light sensor to scripts. initSensor fetches the sensor manager and sensor on
 * first use and registers LightSensorListener right away, so any getter that calls it, metadata
 * ones included, starts readings. getLux also calls startListening, which registers once more and
 * sets listening. The listener writes lux and posts the callback. stopListening unregisters and
 * clears listening, so the next getLux registers again while initSensor is skipped.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * 조도
 *
 */
public final class LightSensor {

	MOMLContext momlContext = null;
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Last value written by the listener; 0.0 until the first event.
	 */
	float lux = 0.0f;
	String functionName;
	CallContext callContext;
	/**
	 * Used only at registration, so setSensorDelay affects registrations made after it, not a
	 * running one.
	 */
	private int sensorDelay = SensorManager.SENSOR_DELAY_FASTEST;
	private boolean listening;

	public LightSensor(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	private void initSensor() {
		if ( sensorManager == null) {
			sensorManager = (SensorManager) momlContext.getMomlView().getContext().getSystemService(Context.SENSOR_SERVICE);
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
			sensorManager.registerListener(listener, sensor, sensorDelay);	
		}
	}

	private final void startListening() {
		// Guarded because sensorManager is only set by initSensor. listening is cleared only by
		// stopListening, so this registers once until then.
		if ((sensorManager != null) && ! listening ) {
			listening  = true;
			sensorManager.registerListener(listener, sensor, sensorDelay);	
		}
	}

	/**
	 * Unregisters the listener, which initSensor and startListening registered.
	 */
	public final void stopListening() {
		if (sensorManager != null) {
			listening = false;
			sensorManager.unregisterListener(listener);
		}
	}


	private final SensorEventListener listener = new LightSensorListener(this);

	/**
	 * 조도값을 리턴함.
	 */
	public final float getLux() {
		initSensor();
		startListening();

		// Returns the stored value; the first call returns 0.0 because events arrive after
		// registration.
		return lux;
	}


	public final void setSensorDelay(int sensorDelay) {
		this.sensorDelay = sensorDelay;
	}
	
	
	public final void setCallback(CallContext context, String functionName) {
		this.callContext = context;
		// Only stores the names; the listener posts the callback only when functionName is
		// non-null, and the task also requires callContext.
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
		// When the device has no light sensor, sensor stays null and these getters return an empty
		// string or 0.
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
