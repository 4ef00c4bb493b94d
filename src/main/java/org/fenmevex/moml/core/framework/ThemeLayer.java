package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * One theme layer: its own values on top of the layers that were built before it. A lookup takes
 * the values of the layers below first and lets this layer's values win.
 */
public final class ThemeLayer {
	private final ArrayList lowerLayers;
	private final ThemeSet set;
	private final MOMLContext momlContext;

	public ThemeLayer(ArrayList lowerLayers, ThemeSet set, MOMLContext momlContext) {
		this.lowerLayers = lowerLayers == null ? null : new ArrayList(lowerLayers);
		this.set = set;
		this.momlContext = momlContext;
	}

	public ThemeSet getThemeSet() {
		return set;
	}

	/**
	 * The merged values for this element and theme id, or null when no layer has any.
	 */
	public HashMap getThemeItem(String themeId, String elementName) {
		HashMap result = null;
		if (lowerLayers != null) {
			for (int i = 0; i < lowerLayers.size(); i++) {
				HashMap lower = ((ThemeLayer) lowerLayers.get(i)).getOwnItem(themeId, elementName);
				if (lower != null) {
					if (result == null) result = new HashMap();
					result.putAll(lower);
				}
			}
		}
		HashMap own = getOwnItem(themeId, elementName);
		if (own != null) {
			if (result == null) result = new HashMap();
			result.putAll(own);
		}
		return result;
	}

	HashMap getOwnItem(String themeId, String elementName) {
		return set == null ? null : set.getThemeItem(themeId, elementName);
	}
}
