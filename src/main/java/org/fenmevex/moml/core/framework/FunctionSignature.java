/*
 * Parses a signature text such as "show(a, b)" into the name "show" and the trimmed parameter
 * names ["a", "b"], and holds the nodes run when it is dispatched.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class FunctionSignature {
	private String name;
	private ArrayList params;
	private ArrayList listeners;

	public FunctionSignature(String text) {
		// For empty text every field stays null, so the listener methods return early and getName
		// gives null.
		if (!MOMLMisc.isNotEmpty(text)) return;

		int left = text.indexOf('(');
		int right = text.lastIndexOf(')');
		// Text without both parentheses is taken whole as the name, e.g. "init" or "init(", with
		// no parameters.
		if (left == -1 || right == -1) {
			name = text;
			params = new ArrayList();
		} else {
			name = text.substring(0, left);
			params = parseParams(text.substring(left + 1, right));
		}
		listeners = new ArrayList();
	}
	
	private static ArrayList parseParams(String params) {
		ArrayList arr = new ArrayList();
		if (params == null || params.length() == 0) return arr;
		String[] list = params.split(",");
		for (String param : list) {
			arr.add(param.trim());
		}
		return arr;
	}

	public final int indexOfParam(String paramName) {
		return params.indexOf(paramName);
	}

	public final String getName() {
		return name;
	}
	
	/**
	 * Replaces this list with the other signature's list itself, so both then share one list and
	 * the old listeners are dropped.
	 */
	public final void mergeListeners(FunctionSignature newOne) {
		if (listeners == null) return;
		listeners = newOne.listeners;
	}
	
	public final void addListener(MomlNode node) {
		if (listeners == null) return;
		listeners.add(node);
	}

	public final void dispatchListeners(CallContext cc) {
		if (listeners == null) return;
		for (MomlNode node : (ArrayList<MomlNode>)listeners) {
			node.execute(cc);
		}
	}

	public final List getListeners() {
		return Collections.unmodifiableList(listeners);
	}
}
