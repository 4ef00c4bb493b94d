package org.fenmevex.moml.core.framework;

import android.os.Build;

import java.util.HashMap;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Facts about the device the engine runs on, and per-model quirks: getModelAlias names how a
 * model behaves, e.g. "rotate" for models whose screen turns the whole view on an orientation
 * change instead of resizing it.
 */
public final class DeviceInfo {
	private final MOMLContext momlContext;
	private final HashMap aliases = new HashMap();

	public DeviceInfo(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	/**
	 * Registers the behaviour alias of a model.
	 */
	public void putModelAlias(String model, String alias) {
		aliases.put(model, alias);
	}

	/**
	 * The alias registered for model, or "" when it has none.
	 */
	public String getModelAlias(String model) {
		String a = (String) aliases.get(model);
		return a == null ? "" : a;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public float getDensity() {
		return momlContext.getMomlView().getContext().getResources().getDisplayMetrics().density;
	}
}
