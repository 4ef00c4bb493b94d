package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * The engine-wide theme layers: "default" from the framework's theme file and "root" from the
 * application's theme url. Later layers win.
 */
public final class ThemeManager {
	/** Folder of the framework's own theme files among the app assets. */
	public static final String THEME_FOLDER = "embed:/org_fenmevex_moml_framework/theme/";

	private final ArrayList names = new ArrayList();
	private final HashMap layers = new HashMap();

	/**
	 * The file of a framework theme; an empty name means "default".
	 */
	public static String getThemePath(String themeName) {
		return THEME_FOLDER + (MOMLMisc.isNotEmpty(themeName) ? themeName : "default") + ".xml";
	}

	public synchronized void addLayer(String name, ThemeLayer layer) {
		if (layer == null) return;
		if (!layers.containsKey(name)) names.add(name);
		layers.put(name, layer);
	}

	public synchronized ThemeLayer getLayer(String name) {
		return (ThemeLayer) layers.get(name);
	}

	public synchronized void clear() {
		names.clear();
		layers.clear();
	}

	/**
	 * The merged values of all layers, later layers winning; null when none has any.
	 */
	public synchronized HashMap getThemeItem(String themeId, String elementName) {
		HashMap result = null;
		for (int i = 0; i < names.size(); i++) {
			HashMap item = ((ThemeLayer) layers.get(names.get(i))).getThemeItem(themeId, elementName);
			if (item != null) {
				if (result == null) result = new HashMap();
				result.putAll(item);
			}
		}
		return result;
	}
}
