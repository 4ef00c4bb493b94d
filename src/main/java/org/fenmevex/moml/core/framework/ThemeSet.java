package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * The THEME entries of one THEMES block or theme file. Each entry gives default attribute values
 * for one element name ("element", or every element when absent), optionally only for views whose
 * themeId matches its "id".
 */
public final class ThemeSet {
	private final ArrayList entries = new ArrayList();

	/**
	 * Stores the THEME element's attributes; later entries win over earlier ones.
	 */
	public void addTheme(Attributes atts) {
		HashMap values = new HashMap();
		for (int i = 0; i < atts.getLength(); i++) {
			String n = atts.getLocalName(i);
			if (n == null || n.length() == 0) n = atts.getQName(i);
			values.put(n, atts.getValue(i));
		}
		entries.add(values);
	}

	public int size() {
		return entries.size();
	}

	/**
	 * The merged values of every entry for this element and theme id, or null when none applies.
	 */
	public HashMap getThemeItem(String themeId, String elementName) {
		HashMap result = null;
		for (int i = 0; i < entries.size(); i++) {
			HashMap e = (HashMap) entries.get(i);
			String el = (String) e.get("element");
			String id = (String) e.get("id");
			boolean elementMatches = el == null || el.equals("*") || el.equalsIgnoreCase(elementName);
			boolean idMatches = id == null || (themeId != null && themeId.equals(id));
			if (elementMatches && idMatches) {
				if (result == null) result = new HashMap();
				result.putAll(e);
			}
		}
		if (result != null) {
			result.remove("element");
			result.remove("id");
		}
		return result;
	}
}
