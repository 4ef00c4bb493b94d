package org.fenmevex.moml.core.framework;

/**
 * Supplies one value on demand, e.g. a resource stream or a file size.
 */
public interface ValueSource {
	Object get();
}
