/*
 * Dialog click listener that runs the device callback named in args[1] within the stored script
 * context, regardless of which button fired.
 */
package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;

import org.fenmevex.moml.framework.pub.core.ScriptContext;
import org.fenmevex.moml.framework.pub.object.MOMLDevice;

public final class DeviceDialogClickListener3 implements DialogInterface.OnClickListener {
	private final String[] args;
	private final ScriptContext context;
	private MOMLDevice device;

	public DeviceDialogClickListener3(MOMLDevice ctx, ScriptContext context,
			String[] args) {
		this.device = ctx;
		this.context = context;
		this.args = args;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only args[1] is read, so args needs two or more entries; dialog and which are ignored.
		MOMLDevice.executeCallback(this.device, this.context, this.args[1]);
	}
}
