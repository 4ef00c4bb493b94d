package org.fenmevex.moml.framework.pub.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.fenmevex.moml.core.framework.EventFunctionRegistry;

/**
 * Event listeners that script code registers on named objects of the web layer, by object name
 * and event name.
 */
public class ObjectInterfaceEventManager {
	private final MOMLContext momlContext;
	private final HashMap registries = new HashMap();

	public ObjectInterfaceEventManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	private EventFunctionRegistry registry(String objectName, boolean create) {
		EventFunctionRegistry r = (EventFunctionRegistry) registries.get(objectName);
		if (r == null && create) {
			r = new EventFunctionRegistry();
			registries.put(objectName, r);
		}
		return r;
	}

	public void addEventListener(CallContext context, String objectName, String eventName, String funcName) {
		registry(objectName, true).addEventFunction(eventName, funcName, context);
	}

	public void removeEventListener(String objectName, String eventName, String funcName) {
		EventFunctionRegistry r = registry(objectName, false);
		if (r != null) r.removeEventFunction(eventName, funcName);
	}

	/**
	 * A copy of the listeners, so the caller may run them while listeners change; never null.
	 */
	public List<ObjectEventFunction> getCloneFuncNames(String objectName, String eventName) {
		EventFunctionRegistry r = registry(objectName, false);
		ArrayList list = r == null ? null : r.getFunctions(eventName);
		return list == null ? new ArrayList<ObjectEventFunction>() : (List<ObjectEventFunction>) list;
	}

	/**
	 * True while the listener is still registered, i.e. it was not removed by an earlier one.
	 */
	public boolean existsObjectEventFunction(String objectName, String eventName, ObjectEventFunction function) {
		EventFunctionRegistry r = registry(objectName, false);
		return r != null && r.containsEventFunction(eventName, function);
	}
}
