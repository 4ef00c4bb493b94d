/*
 * Back-key listener that unregisters the compass listener from the sensor manager and clears
 * listening, only while it is active.
 */
package org.fenmevex.moml.core.framework;

import android.view.KeyEvent;
import android.view.View;

final class CompassKeyListener implements View.OnKeyListener 
{
	private CompassSensor owner;
    
	CompassKeyListener(CompassSensor owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			if (owner.sensorManager != null && owner.listener != null && owner.listening ) {
				owner.listening = false;
				owner.sensorManager.unregisterListener(owner.listener);
			}
		}
		// False leaves the back key unconsumed for normal handling.
		return false;
	}
}
