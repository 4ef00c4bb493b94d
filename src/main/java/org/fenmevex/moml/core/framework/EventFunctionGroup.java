/*
 * Holds a named, ordered list of event functions, with one entry per function name as long as
 * entries arrive through addFunction. Adding a name that is already present updates that entry's
 * call context instead of appending a second entry. Removal drops the first entry with a matching
 * name. Readers get a shallow clone of the list, so they can iterate while the group changes.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Iterator;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.ObjectEventFunction;

public final class EventFunctionGroup {

	private ArrayList functions = new ArrayList();
	private String name;

	public EventFunctionGroup(String name) {

		this.name = name;
	}

	private ObjectEventFunction findFunction(String name) {

		Iterator iterator = this.functions.iterator();
		while (iterator.hasNext()) {

			ObjectEventFunction function = (ObjectEventFunction) iterator.next();
			// This is a linear scan with exact, case-sensitive equals; the first matching name
			// wins, and null means no entry matched.
			if (function.getFuncName().equals(name)) {

				return function;
			}
		}
		return null;
	}

	public final void removeFunction(String name) {

		Iterator iterator = this.functions.iterator();
		while (iterator.hasNext()) {

			ObjectEventFunction function = (ObjectEventFunction) iterator.next();
			if (function.getFuncName().equals(name)) {

				iterator.remove();
				break;
			}
		}
	}

	public final void addFunction(String name, CallContext context) {

		ObjectEventFunction function = this.findFunction(name);
		if (function == null) {

			function = new ObjectEventFunction(name);
			this.functions.add(function);
		}
		// This runs for new and existing entries alike, so re-adding a name replaces its context
		// in place and keeps its position.
		function.setCallContext(context);
	}

	public final boolean isEmpty() {

		return this.functions.size() <= 0;
	}

	public final boolean containsFunction(ObjectEventFunction function) {

		Iterator iterator = this.functions.iterator();
		while (iterator.hasNext()) {

			// The test is identity, not equals, so a different object with the same name does not
			// count.
			if ((ObjectEventFunction) iterator.next() == function) {

				return true;
			}
		}
		return false;
	}

	public final ArrayList copyFunctions() {

		return (ArrayList) this.functions.clone();
	}

	public final boolean hasFunctions() {

		return this.functions.size() > 0;
	}
	
	public final String getName() {

		return this.name;
	}
}
