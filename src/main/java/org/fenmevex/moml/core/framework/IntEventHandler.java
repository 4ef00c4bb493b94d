package org.fenmevex.moml.core.framework;

/**
 * Receives numeric event handles from a worker, e.g. each buffer an audio recorder fills.
 */
public class IntEventHandler {
	/**
	 * Does nothing; subclasses act on the handle.
	 */
	public void onEvent(int handle) {
	}
}
