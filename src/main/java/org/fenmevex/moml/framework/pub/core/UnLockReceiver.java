/*
 * Waits for the user to unlock the device, then does the deferred half of
 * MOMLBaseActivity.onResume: clears the leave hint if set, activates the view and unregisters
 * itself so it acts once.
 */
package org.fenmevex.moml.framework.pub.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnLockReceiver extends BroadcastReceiver {
	private MOMLBaseActivity baseActivity;

	public UnLockReceiver(MOMLBaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			if(baseActivity.userLeft) {
				baseActivity.userLeft = false;
				baseActivity.momlView.userLeaveHint(baseActivity.userLeft);
			}
			baseActivity.momlView.onActivate(true);
			if(baseActivity.unlockReceiver != null) {
				MOMLBaseActivity.getActivity(baseActivity).unregisterReceiver(baseActivity.unlockReceiver);
				baseActivity.unlockReceiver = null;
			}
		}
	}
}
