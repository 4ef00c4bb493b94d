package org.fenmevex.moml.framework.pub.core;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.EventFunctionRegistry;
import org.fenmevex.moml.core.framework.ExpressionEvaluator;
import org.fenmevex.moml.core.framework.ScriptRunner;

/**
 * Event listeners of one script object or view, by event name. Dispatching calls every listener
 * function, in the order added, with the event's arguments.
 */
public class EventObject {
	private final MOMLContext momlContext;
	private String name;
	private final EventFunctionRegistry registry = new EventFunctionRegistry();

	public EventObject(MOMLContext momlContext, String name) {
		this.momlContext = momlContext;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * An empty listener is ignored.
	 */
	public void addEventListener(CallContext context, String type, String listener) {
		if (type == null || listener == null || listener.length() == 0) return;
		registry.addEventFunction(type, listener, context);
	}

	public void removeEventListener(CallContext context, String type, String listener) {
		if (type == null || listener == null) return;
		registry.removeEventFunction(type, listener);
	}

	public boolean hasEventListener(String type) {
		return registry.hasEventFunctions(type);
	}

	/**
	 * Each listener runs in the context it was added from. A listener stored as
	 * "function.name" is called with args as string arguments; any other listener text runs as a
	 * script as it is.
	 */
	public void dispatchEvent(String type, ArrayList args) {
		ArrayList functions = registry.getFunctions(type);
		if (functions == null) return;
		String[] params = new String[args == null ? 0 : args.size()];
		for (int i = 0; i < params.length; i++) {
			Object o = args.get(i);
			params[i] = o == null ? "" : o.toString();
		}
		for (int i = 0; i < functions.size(); i++) {
			ObjectEventFunction function = (ObjectEventFunction) functions.get(i);
			CallContext ctx = function.getCallContext();
			if (ctx == null) continue;
			String funcName = function.getFuncName();
			String script;
			if (funcName.startsWith("function.") && funcName.indexOf('(') < 0) {
				script = ExpressionEvaluator.formatCall(funcName, params);
			} else {
				script = funcName;
			}
			ScriptRunner.runScript(ctx, script);
		}
	}
}
