/*
 * Keeps function signatures unique by name and runs their listeners. Adding a signature whose name
 * already exists passes it to mergeListeners on the stored one instead of adding a second entry.
 * dispatchAll runs each signature's listeners, going through the signatures in insertion order.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

import org.fenmevex.moml.framework.core.MOMLElement;
import org.fenmevex.moml.framework.pub.core.CallContext;

public final class FunctionSet extends MOMLElement {
	private ArrayList signatures;

	public FunctionSet() {
		signatures = new ArrayList();
	}

	public final FunctionSignature findSignature(String name) {
		for (FunctionSignature i : (ArrayList<FunctionSignature>)signatures) {
			if (i.getName().equals(name)) {
				return i;
			}
		}
		return null;
	}

	public final void addSignature(FunctionSignature signature) {
		FunctionSignature si = findSignature(signature.getName());
		if (si == null) {
			signatures.add(signature);
		} else {
			si.mergeListeners(signature);
		}
	}

	public final void dispatchAll(CallContext cc) {
		for (FunctionSignature i : (ArrayList<FunctionSignature>)signatures) {
			i.dispatchListeners(cc);
		}
	}
}
