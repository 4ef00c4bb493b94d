/*
 * Handles discovery broadcasts for BluetoothInfo: stores a found device as name and address joined
 * by a newline, then runs the stored script callback.
 */
package org.fenmevex.moml.core.framework;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BluetoothDiscoveryReceiver extends BroadcastReceiver 
{
	private BluetoothInfo owner;
    
	BluetoothDiscoveryReceiver(BluetoothInfo owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		// Cleared first, so a broadcast of any other action leaves foundDevice null when the
		// callback reads it.
		owner.foundDevice = null;
		// 기기가 발견되었을 때 기기 정보를 저장
		if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
			BluetoothDevice discoveredDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			String foundDeviceInfo = discoveredDevice.getName() + "\n" + discoveredDevice.getAddress();
			owner.foundDevice = foundDeviceInfo;
		}
		// 콜백함수가 있다면 콜백함수 호출
		if (owner.callbackFunction != null) {
			// Runs for every received broadcast once a function name is set, with whatever
			// callContext was given.
			owner.momlContext.getFuncManager().functionExecute(owner.callContext, owner.callbackFunction);
		}
	}
}
