package org.fenmevex.moml.core.framework;

/**
 * Debug switches of the engine. With enabled set, every resolved attribute value is cached per
 * view (see MOMLViewElement.getAttrValue).
 */
public final class DebugConfig {
	public static boolean enabled = false;

	private DebugConfig() {
	}
}
