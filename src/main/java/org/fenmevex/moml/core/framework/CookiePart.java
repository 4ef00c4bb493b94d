package org.fenmevex.moml.core.framework;

/**
 * The two halves of a "name=value" cookie token.
 */
public enum CookiePart {
	NAME,
	VALUE
}
