package org.fenmevex.moml.core.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Registered in code by BatteryInfo for ACTION_BATTERY_CHANGED (no manifest entry). Each change
 * replaces the info's battery intent, so the getters read the new values, and the script callback
 * set with setCallback runs on the main thread.
 */
final class BatteryStateReceiver extends BroadcastReceiver {
	BatteryInfo info;

	BatteryStateReceiver(BatteryInfo info) {
		this.info = info;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) return;
		info.batteryIntent = intent;
		Handler handler = info.momlContext != null ? info.momlContext.mainUIHandler : null;
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		handler.post(new BatteryCallbackTask(this));
	}
}
