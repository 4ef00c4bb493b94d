package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Parses text like "f(a, b)" into the name "f" and the trimmed parameter names ["a", "b"], and
 * holds the nodes to run when the function is dispatched.
 */
public final class FunctionSignature {
	private String name;
	private ArrayList params;
	private ArrayList listeners;

	public FunctionSignature(String str) {
		// For null or empty input every field stays null, and the listener methods then do
		// nothing.
		if (!MOMLMisc.isNotEmpty(str)) return;

		int left = str.indexOf('(');
		// If either bracket is missing, the whole string becomes the name and the parameter list
		// is empty.
		int right = str.lastIndexOf(')');
		if (left == -1 || right == -1) {
			name = str;
			params = new ArrayList();
		} else {
			name = str.substring(0, left);
			params = parseParams(str.substring(left + 1, right));
		}
		listeners = new ArrayList();
	}
	
	private static ArrayList parseParams(String params) {
		ArrayList arr = new ArrayList();
		if (params == null || params.length() == 0) return arr;
		String[] list = params.split(",");
		for (String i : list) {
			arr.add(i.trim());
		}
		return arr;
	}

	public final int indexOfParam(String paramName) {
		return params.indexOf(paramName);
	}

	public final String getName() {
		return name;
	}
	
	public final void mergeListeners(FunctionSignature newOne) {
		// Replaces rather than appends, so this signature takes over the newer one's listener
		// list.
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
