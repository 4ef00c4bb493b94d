package org.fenmevex.moml.core.framework;

/**
 * The state change a view effect wraps (showing or hiding an element). ViewEffects runs it
 * before a show effect and after a hide effect; without an effect it runs at once.
 */
public interface EffectCallback extends Runnable {
	@Override
	void run();
}
