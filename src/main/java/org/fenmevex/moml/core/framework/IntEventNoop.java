/*
 * IntEventHandler that ignores every event handle it receives.
 */
package org.fenmevex.moml.core.framework;

public final class IntEventNoop extends IntEventHandler {

	@Override
	public void onEvent(int handle) {
	}
}
