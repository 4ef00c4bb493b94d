package org.fenmevex.moml.core.framework;

/**
 * How a container places its children; the names are in LayoutTypeNames.
 */
public enum LayoutType {
	RELATIVE, LINEAR, FLOW
}
