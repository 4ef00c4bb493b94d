package org.fenmevex.moml.core.framework;

import java.util.HashMap;

/**
 * The description shown for each error code.
 */
public final class ErrorMessages {
	private static final HashMap messages = new HashMap();

	static {
		messages.put("xml.fileNotFound", "can't find XML file");
		messages.put("xml.parse", "XML parse error");
		messages.put("ui.invalidTarget", "invalid target container");
		messages.put("ui.unknownElement", "unknown UI element");
		messages.put("ui.createFailed", "UI element could not be created");
		messages.put("script.syntaxError", "script syntax error");
		messages.put("script.exceptionInFunction", "exception in function");
		messages.put("script.methodNotFound", "method not found");
		messages.put("script.functionNotFound", "function not found");
		messages.put("script.objectNotFound", "object not found");
		messages.put("script.undefinedVariable", "undefined name");
		messages.put("script.unknownCommand", "unknown script node");
		messages.put("script.loopLimit", "loop stopped after too many passes");
		messages.put("deprecated", "deprecated attribute");
	}

	private ErrorMessages() {
	}

	public static HashMap getMessages() {
		return messages;
	}

	/**
	 * The description for code, or the code itself when none is registered.
	 */
	public static String getSummary(String code) {
		String m = (String) messages.get(code);
		return m == null ? code : m;
	}
}
