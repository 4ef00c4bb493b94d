package org.fenmevex.moml.core.framework;

/**
 * Shared calendar layout state: controlBarState is 1 while calendars show their month control
 * bar and 0 once one has hidden it.
 */
public final class LayoutConstants {
	public static int controlBarState = 1;

	private LayoutConstants() {
	}
}
