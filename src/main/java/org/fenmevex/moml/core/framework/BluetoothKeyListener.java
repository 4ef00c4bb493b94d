/*
 * Back-key listener that unregisters BluetoothInfo's discovery receiver and clears its discovering
 * flag, only while discovery is registered.
 */
package org.fenmevex.moml.core.framework;

import android.view.KeyEvent;
import android.view.View;

final class BluetoothKeyListener implements View.OnKeyListener 
{
	private BluetoothInfo info;
    
	BluetoothKeyListener(BluetoothInfo info) 
	{
		this.info = info;
	}
	
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			if ( info.adapter != null ) {
				if ( info.discoveryReceiver != null && info.discovering ) {
					info.discovering = false;
					info.momlContext.getMomlView().getContext().unregisterReceiver(info.discoveryReceiver);
				}
			}
		}
		// Returning false leaves the key unconsumed, so the view's normal back handling still
		// runs.
		return false;
	}
}
