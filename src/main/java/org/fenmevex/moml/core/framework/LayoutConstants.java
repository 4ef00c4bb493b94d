package org.fenmevex.moml.core.framework;

/**
 * Shared calendar layout state: controlBarState is 1 while calendars show their month control
 * bar, 0 once one has hidden it, and 1 again once one shows it.
 */
public final class LayoutConstants {
	public static int controlBarState = 1;

	private LayoutConstants() {
	}
}
