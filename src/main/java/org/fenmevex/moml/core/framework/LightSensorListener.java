/*
 * Stores each light reading on LightSensor and, when a callback name is set, posts a
 * LightCallbackTask instead of calling it inline.
 */
package org.fenmevex.moml.core.framework;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

final class LightSensorListener implements SensorEventListener 
{
	LightSensor owner;

	LightSensorListener(LightSensor owner) 
	{
		this.owner = owner;
	}


	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) 
	{

	}

	@Override
	public final void onSensorChanged(SensorEvent event) 
	{
		// values[0] is the ambient light level in lux.
		owner.lux = event.values[0];
		
		if (owner.functionName != null) {			
			// 콜백함수가 있다면 핸들러를 통해 콜백을 호출
			new Handler().postDelayed(new LightCallbackTask(this),0);
		}
		
	}
}
