package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The UI of one UILAYOUT for one orientation: its name ("portrait", "landscape", or
 * "tmpportrait"/"tmplandscape" when the UILAYOUT names neither), an optional source file that
 * holds the items instead, the top-level elements and the theme layers of the document.
 */
public final class OrientationLayout {
	private final String name;
	private final String source;
	private final ArrayList items;
	private final ArrayList themes;

	public OrientationLayout(String name, String source, ArrayList items, ArrayList themes) {
		this.name = name;
		this.source = source;
		this.items = items == null ? new ArrayList() : items;
		this.themes = themes;
	}

	public String getName() {
		return name;
	}

	public String getSource() {
		return source;
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getThemes() {
		return themes;
	}

	public boolean isLandscape() {
		return name != null && name.endsWith("landscape");
	}

	/**
	 * Values of the topmost theme layer, which already includes the layers below it.
	 */
	public HashMap getThemeItem(String themeId, String elementName) {
		if (themes == null || themes.size() == 0) return null;
		return ((ThemeLayer) themes.get(themes.size() - 1)).getThemeItem(themeId, elementName);
	}
}
