/*
 * Maps UMS connect and disconnect broadcasts to the owner's state text and posts its callback
 * task.
 */
package org.fenmevex.moml.core.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class UsbStorageReceiver extends BroadcastReceiver 
{
	UsbStorageInfo owner;
    
	UsbStorageReceiver(UsbStorageInfo owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if ( "android.intent.action.UMS_CONNECTED".equals(action)) {
			owner.state = "connected";
		} else if ( "android.intent.action.UMS_DISCONNECTED".equals(action)) {
			owner.state = "disconnected";
		}

		
		// Posted for each received broadcast once a function name is set; the task checks
		// callContext.
		if ( owner.functionName != null) {
			new Handler().postDelayed(new UsbStorageCallbackTask(this),0);
		}
	}
}
