package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

import org.fenmevex.moml.framework.core.MOMLElement;

/**
 * A layout element of a MOML document (WINDOW, LABEL, BUTTON ...) with its child elements, as
 * built by MomlXmlParser and LayoutXmlHandler.
 */
public class ElementNode extends MOMLElement {

	public void addElement(ElementNode element) {
		addChild(element);
	}

	@Override
	public ElementNode getItem(int index) {
		return (ElementNode) super.getItem(index);
	}

}
