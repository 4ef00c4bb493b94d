package org.fenmevex.moml.core.framework;

/**
 * Layout type names as written in MOML, indexed by LayoutType ordinal.
 */
public final class LayoutTypeNames {
	public static final String[] names = { "relative", "linear", "flow" };

	private LayoutTypeNames() {
	}
}
