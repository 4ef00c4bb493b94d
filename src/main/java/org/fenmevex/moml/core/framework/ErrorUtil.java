package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Reports an error to an engine from code that has no call context.
 */
public final class ErrorUtil {
	private ErrorUtil() {
	}

	public static void showError(MOMLContext context, String code, String detail) {
		if (context == null) {
			ActivityEventManager.log("MOMLError", code + ": " + detail);
			return;
		}
		context.setError(code, ErrorMessages.getSummary(code), detail, null);
	}
}
