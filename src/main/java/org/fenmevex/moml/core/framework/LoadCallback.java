package org.fenmevex.moml.core.framework;

/**
 * Told whether a requested document loaded.
 */
public interface LoadCallback {
	void onLoaded(boolean isLoaded);
}
