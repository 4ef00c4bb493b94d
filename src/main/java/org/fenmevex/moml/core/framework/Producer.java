package org.fenmevex.moml.core.framework;

/**
 * Makes one object on demand, e.g. a fresh stream of a resource file.
 */
public interface Producer {
	Object produce();
}
