package org.fenmevex.moml.core.framework;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an object list file: every element with a "name" and a "jsName" attribute maps that
 * script object name to the name the web layer uses for it.
 */
public final class LayoutParser extends DefaultHandler {
	private final HashMap nameMap = new HashMap();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		String name = atts.getValue("name");
		String jsName = atts.getValue("jsName");
		if (name != null && jsName != null) {
			nameMap.put(name, jsName);
		}
	}

	public HashMap getNameMap() {
		return nameMap;
	}
}
