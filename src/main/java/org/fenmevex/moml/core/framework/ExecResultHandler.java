/*
 * Activity result handler that passes each result, along with the launcher's MOML context and the
 * launcher itself, on to the stored Exec.
 */
package org.fenmevex.moml.core.framework;

import android.content.Intent;

import org.fenmevex.moml.framework.pub.core.MOMLActivityResultHandler;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher;
import org.fenmevex.moml.framework.pub.object.appLauncher.Exec;

public final class ExecResultHandler extends MOMLActivityResultHandler {
	private final Exec exec;

	private AppLauncher launcher;

	public ExecResultHandler(AppLauncher applauncher, Exec exec) {
		this.launcher = applauncher;
		this.exec = exec;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no Exec the result is dropped silently.
		if (this.exec != null) {
			this.exec.onActivityResult(this.launcher.getMomlContext(), this.launcher, requestCode, resultCode, data);
		}
	}
}
