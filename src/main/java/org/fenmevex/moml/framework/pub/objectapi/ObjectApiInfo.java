package org.fenmevex.moml.framework.pub.objectapi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.fenmevex.moml.core.framework.MethodCache;

/**
 * The script interface of one object type: which script names map to which Java methods. Each
 * type builds one in its static getObjectApiInfo() and names its parent class; names the type
 * does not register are looked up in the parent's info.
 *
 * A property "text" maps to getText() for a read and setText(value) for a write; a property
 * registered with an internal name, e.g. ("enabled", "MomlEnabled"), maps to getMomlEnabled and
 * setMomlEnabled.
 */
public class ObjectApiInfo {
	private final String name;
	private final String version;
	private final String minVersion;
	private final String description;
	private final Class parentClass;
	private final ArrayList apis = new ArrayList();

	protected ObjectApiInfo(String name, String version, String minVersion, String description, Class parentClass) {
		this.name = name;
		this.version = version;
		this.minVersion = minVersion;
		this.description = description;
		this.parentClass = parentClass;
	}

	public static ObjectApiInfo createObjectApiInfo(String name, String version, String minVersion, String description,
			Class<?> parentClass) {
		return new ObjectApiInfo(name, version, minVersion, description, parentClass);
	}

	/**
	 * The static no-argument getObjectApiInfo method of cls or its nearest superclass, or null.
	 */
	public static Method getObjectApiInfoMethod(Class<?> cls) {
		return MethodCache.getMethod(cls, null, "getObjectApiInfo", new Class[0]);
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public String getDescription() {
		return description;
	}

	public Class getParentClass() {
		return parentClass;
	}

	public void registerMethod(String name, String internalName, int paramCount, String since, String min, String deprecated) {
		registerMethod(name, internalName, false, paramCount, since, min, deprecated);
	}

	/**
	 * withCallContext marks a Java method whose first parameter is the CallContext; it is not
	 * counted in paramCount.
	 */
	public void registerMethod(String name, String internalName, boolean withCallContext, int paramCount, String since,
			String min, String deprecated) {
		apis.add(new ObjectApi(name, internalName, false, withCallContext, paramCount, since, min, deprecated));
	}

	public void registerProperty(String name, String internalName, String since, String min, String deprecated) {
		apis.add(new ObjectApi(name, internalName, true, false, 0, since, min, deprecated));
	}

	/**
	 * This type's apis followed by those of its parents.
	 */
	public List getAllObjectApis() {
		ArrayList all = new ArrayList(apis);
		ObjectApiInfo parent = getParentInfo();
		if (parent != null && parent != this) all.addAll(parent.getAllObjectApis());
		return all;
	}

	private ObjectApiInfo getParentInfo() {
		if (parentClass == null) return null;
		Method m = getObjectApiInfoMethod(parentClass);
		if (m == null) return null;
		try {
			Object info = m.invoke(null);
			return info instanceof ObjectApiInfo ? (ObjectApiInfo) info : null;
		} catch (Exception e) {
			return null;
		}
	}

	private static String capitalize(String s) {
		if (s == null || s.length() == 0) return s;
		return s.substring(0, 1).toUpperCase(Locale.US) + s.substring(1);
	}

	private static String decapitalize(String s) {
		if (s == null || s.length() == 0) return s;
		return s.substring(0, 1).toLowerCase(Locale.US) + s.substring(1);
	}

	/**
	 * The Java method name for script name funcName called with nParams arguments, or null when
	 * neither this type nor a parent knows it. "setX" with one argument and a bare property name
	 * with none resolve through the property table.
	 */
	public String getInternalFuncName(String funcName, int nParams) {
		if (funcName == null) return null;
		for (int i = 0; i < apis.size(); i++) {
			ObjectApi api = (ObjectApi) apis.get(i);
			if (!api.isProperty() && api.getName().equals(funcName) && api.accepts(nParams)) {
				return api.getInternalName();
			}
		}
		for (int i = 0; i < apis.size(); i++) {
			ObjectApi api = (ObjectApi) apis.get(i);
			if (!api.isProperty()) continue;
			if (nParams == 0 && api.getName().equals(funcName)) {
				return "get" + capitalize(api.getInternalName());
			}
			if (nParams == 1 && funcName.startsWith("set") && funcName.length() > 3
					&& api.getName().equals(decapitalize(funcName.substring(3)))) {
				return "set" + capitalize(api.getInternalName());
			}
		}
		ObjectApiInfo parent = getParentInfo();
		if (parent != null && parent != this) return parent.getInternalFuncName(funcName, nParams);
		return null;
	}
}
