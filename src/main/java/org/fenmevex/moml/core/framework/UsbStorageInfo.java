/*
 * Tracks USB mass storage connect and disconnect broadcasts. The first getState registers a
 * UsbStorageReceiver, which writes state and posts the stored callback; setCallback alone
 * registers nothing.
 */
package org.fenmevex.moml.core.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

public final class UsbStorageInfo {

	MOMLContext momlContext = null;
	private Context context = null;

	private BroadcastReceiver receiver;

	/**
	 * Empty until the receiver sees a connect or disconnect broadcast, so the first getState
	 * returns the empty string.
	 */
	String state = "";
	CallContext callContext;
	String functionName;

	public UsbStorageInfo (Context context, MOMLContext momlContext ) {
		this.context = context;
		this.momlContext = momlContext;
	}

	private void registerReceiver() {
		// receiver doubles as the once-only flag.
		if (receiver == null) {
			receiver = new UsbStorageReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.UMS_CONNECTED");
			filter.addAction("android.intent.action.UMS_DISCONNECTED");
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * 상태
	 */
	public final String getState() {
		registerReceiver();
		return state;
	}

	/**
	 * 콜백함수 등록...
	 */
	public final void setCallback( CallContext context, String functionName ) {
		this.callContext = context;
		this.functionName = functionName;
	}

}
