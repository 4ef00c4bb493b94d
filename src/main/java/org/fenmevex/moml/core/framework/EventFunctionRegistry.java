/*
 * Maps event names to EventFunctionGroup instances and normalises function references before
 * storing or removing them. A function string made only of ASCII letters, digits and underscores
 * gets the prefix "function.", so "onTap" is stored as "function.onTap". A string with any other
 * character, such as a dot, is kept as given. A group is created on its first add and dropped as
 * soon as its last function is removed, so lookups never meet an empty group.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Iterator;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.ObjectEventFunction;

public final class EventFunctionRegistry {

	private ArrayList groups = new ArrayList();

	public EventFunctionRegistry() {
	}

	private static boolean isIdentifier(String string) {

		int count = string.length();
		for (int index = 0; index < count; ++index) {

			char character = string.charAt(index);
			if (character != '_') {

				if (!(character >= '0' && character <= '9') && !(character >= 'a' && character <= 'z')
						&& !(character >= 'A' && character <= 'Z')) {

					return false;
				}
			}
		}
		return true;
	}

	private EventFunctionGroup findGroup(String name) {

		Iterator iterator = this.groups.iterator();
		while (iterator.hasNext()) {

			EventFunctionGroup group = (EventFunctionGroup) iterator.next();
			if (group.getName().equals(name)) {

				return group;
			}
		}
		return null;
	}

	public final ArrayList getFunctions(String name) {

		EventFunctionGroup group = this.findGroup(name);
		if (group != null) {

			return group.copyFunctions();
		}
		// Returns null, not an empty list, when no group has this event name, so callers must
		// check.
		return null;
	}

	public final void removeEventFunction(String name, String function) {

		// Normalisation must match addEventFunction, or a stored "function.x" would never be found
		// by removing "x".
		if (EventFunctionRegistry.isIdentifier(function)) {

			function = "function." + function;
		}

		EventFunctionGroup group = this.findGroup(name);

		if (group != null) {

			group.removeFunction(function);
			if (group.isEmpty()) {

				// Removes the emptied group by identity, keeping the registry free of empty
				// groups.
				this.groups.remove(group);
			}
		}
	}

	public final void addEventFunction(String name, String function, CallContext context) {

		if (EventFunctionRegistry.isIdentifier(function)) {

			function = "function." + function;
		}

		EventFunctionGroup group = this.findGroup(name);

		if (group == null) {

			group = new EventFunctionGroup(name);

			group.addFunction(function, context);
			this.groups.add(group);

		} else {

			group.addFunction(function, context);
		}
	}

	public final boolean containsEventFunction(String name, ObjectEventFunction function) {

		EventFunctionGroup group = this.findGroup(name);
		if (group != null) {

			return group.containsFunction(function);
		}
		return false;
	}

	public final boolean hasEventFunctions(String name) {

		EventFunctionGroup group = this.findGroup(name);
		return group != null ? group.hasFunctions() : false;
	}
}
