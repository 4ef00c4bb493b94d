/*
 * Receives orientation events for CompassSensor, storing the readings, running the script callback
 * directly inside the event method, and dispatching a compass event carrying the azimuth.
 */
package org.fenmevex.moml.core.framework;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;

final class CompassSensorListener implements SensorEventListener 
{
	private CompassSensor owner;
    
	CompassSensorListener(CompassSensor owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onSensorChanged(SensorEvent event) 
	{
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			// Keeps the event's own array, not a copy.
			owner.values = event.values;

			if (owner.functionName != null && owner.callContext != null) {
				//콜백함수가 정의되있다면 그함수를 호출하도록..
				owner.momlContext.getFuncManager().functionExecute(owner.callContext, owner.functionName);				
			}

			//string값으로 각도값을 리턴하게 해놓음.
			ArrayList argList = null;
			argList = new ArrayList();
			argList.add("azimuth");
			
			// For azimuth 123.5 the dispatched list is azimuth, 123.5.
			String dataString = Float.toString(owner.values[0]) ;

			argList.add(dataString);
			owner.eventDispatcher.dispatchEvent("compass", argList);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) 
	{

	}
}
