/*
 * Dialog click listener that passes its launcher, call context and event name to
 * AppLauncher.openPlayStoreOf whenever a button is pressed.
 */
package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher;

public final class AppLauncherClickListener implements DialogInterface.OnClickListener {
	private final String name;

	private final CallContext context;

	private AppLauncher launcher;

	public AppLauncherClickListener(AppLauncher applauncher, CallContext ctx,
			String eventName) {
		this.launcher = applauncher;
		this.context = ctx;
		this.name = eventName;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		// Neither the dialog nor the button index is read, so every button of the dialog triggers
		// the same call.
		AppLauncher.openPlayStoreOf(this.launcher, this.context, this.name);
	}
}
