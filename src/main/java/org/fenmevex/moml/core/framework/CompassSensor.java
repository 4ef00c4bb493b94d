/*
 * Reads the orientation sensor for scripts. Every getter and activate lazily fetch the sensor
 * manager and default orientation sensor. The reading getters, activate and setCallback also
 * register CompassSensorListener once, guarded by listening. The listener replaces values on each
 * event, runs the stored callback and dispatches a compass event through eventDispatcher.
 * stopListening or the back-key listener unregister and clear listening, so the next reading
 * getter registers again.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * 전자나침반
 *
 */
public final class CompassSensor {

	MOMLContext momlContext = null;
	SensorManager sensorManager = null;
	private Sensor sensor;
	/**
	 * Holds azimuth, pitch and roll at indexes 0 to 2; all zero until the first sensor event
	 * arrives.
	 */
	float[] values = new float[3];
	String functionName = null;
	boolean listening = false;
	CallContext callContext = null;
	BaseObject eventDispatcher;

	public CompassSensor(MOMLContext momlContext, BaseObject eventDispatcher) {
		new CompassKeyListener(this);
		this.momlContext = momlContext;
		this.eventDispatcher = eventDispatcher;
	}

	private void initSensor() {
		sensorManager = (SensorManager) momlContext.getMomlView().getContext().getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor returns null when no orientation sensor exists.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION); 
	}
	final SensorEventListener listener = new CompassSensorListener(this);

	private final void startListening() {
		if (! listening) {
			listening = true;
			sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);	
		}
	}

	/**
	 * 방위각
	 */
	public final float getAzimuth() {
		// sensor 객체 가져옴.
		if ( sensorManager == null) {
			initSensor();
		}
		startListening();

		// Registration is asynchronous, so this returns the last stored reading; the very first
		// call returns 0.0 from the initial array.
		return values[0];
	}

	/**
	 * 콜백함수 등록
	 */
	public final void setCallback( CallContext context, String functionName ) {

		//콜백함수를 사용할 경우 센서값이 바뀔 때마다 콜백호출됨.
		//따라서 센서 초기화 해줌.
		this.callContext = context;
		this.functionName = functionName;
		// Registering here makes the callback fire on sensor changes without a prior getter call.
		if ( sensorManager == null) {
			initSensor();
		}
		startListening();
	}

	/**
	 * x축의 기울기 리턴
	 */
	public final float getPitch() {
		// sensor 객체 가져옴.
		if (sensorManager == null) {
			initSensor();
		}
		startListening();

		return values[1];
	}

	/**
	 * y 축의 기울기 리턴
	 */
	public final float getRoll() {
		// sensor 객체 가져옴.
		if ( sensorManager == null ) {
			initSensor();
		}
		startListening();

		return values[2];
	}

	/**
	 * 센서이름 리턴
	 */
	public final String getSensorName() {
		if (sensorManager == null ) {
			initSensor();
		}
		// Metadata getters initialize the sensor but do not start listening.
		return sensor.getName();
	}

	/**
	 * 제조회사 리턴
	 */
	public final String getVendor() {
		if ( sensorManager == null ) {
			initSensor();
		}
		return sensor.getVendor();
	}

	/**
	 * 최대범위 리턴
	 */
	public final float getMaxRange() {
		if ( sensorManager == null ) {
			initSensor();
		}
		return sensor.getMaximumRange();
	}

	/**
	 * Power Consumption consumed by the sensor in mA.
	 */
	public final float getPower() {
		if (sensorManager == null ) {
			initSensor();
		}
		return sensor.getPower();
	}

	/**
	 * 정밀도 리턴
	 */
	public final float getResolution() {
		if ( sensorManager == null ) {
			initSensor();
		}
		return sensor.getResolution();
	}

	/**
	 * 센서 유형 리턴
	 */
	public final int getType() {
		if ( sensorManager == null ) {
			initSensor();
		}
		return sensor.getType();
	}

	/**
	 * 버전정보 리턴
	 */
	public final int getVersion() {
		if ( sensorManager == null ) {
			initSensor();
		}
		return sensor.getVersion();
	}

	/**
	 * 센서작동
	 */
	public final void activate() {
		if ( sensorManager == null) {
			initSensor();
		}
		startListening();
	}

	/**
	 * 센서작동 중지
	 */
	public final void stopListening() {
		if (sensorManager != null && sensor != null && listening ) {
			listening = false;
			// Unregisters for this sensor only, while the back-key path unregisters the listener
			// from all sensors.
			sensorManager.unregisterListener(listener, sensor);
		}
	}

}
