package org.fenmevex.moml.core.framework;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Caches reflective method lookups. Script names are cached by class, name and argument count,
 * misses included, so a failed lookup is not repeated.
 */
public final class MethodCache {
	private static final HashMap cache = new HashMap();
	private static final HashMap scriptCache = new HashMap();
	private static Method notFound;

	static {
		try {
			notFound = MethodCache.class.getDeclaredMethod("notFoundMarker");
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	private MethodCache() {
	}

	/**
	 * The marker stored for a cached miss.
	 */
	public static Method notFoundMarker() {
		return notFound;
	}

	private static String key(Class cls, String name, Class[] types) {
		StringBuilder sb = new StringBuilder(cls.getName()).append('#').append(name);
		if (types != null) {
			for (int i = 0; i < types.length; i++) sb.append(',').append(types[i].getName());
		}
		return sb.toString();
	}

	/**
	 * Finds the method with exactly these parameter types, declared on cls or a superclass, up to
	 * and including stopClass (or Object when stopClass is null). Returns null when there is none.
	 * Non-public methods are made accessible.
	 */
	public static Method getMethod(Class cls, Class stopClass, String name, Class[] types) {
		if (cls == null) return null;
		String k = key(cls, name, types) + "|" + (stopClass == null ? "" : stopClass.getName());
		synchronized (cache) {
			if (cache.containsKey(k)) {
				Method m = (Method) cache.get(k);
				return m == notFound ? null : m;
			}
		}
		Method found = null;
		for (Class c = cls; c != null; c = c.getSuperclass()) {
			try {
				found = c.getDeclaredMethod(name, types == null ? new Class[0] : types);
				try {
					found.setAccessible(true);
				} catch (Exception e) {
					// keep the method; invoke will report access problems
				}
				break;
			} catch (NoSuchMethodException e) {
				// go on with the superclass
			}
			if (stopClass != null && c == stopClass) break;
		}
		synchronized (cache) {
			cache.put(k, found == null ? notFound : found);
		}
		return found;
	}

	/**
	 * Null when nothing is cached, notFoundMarker() for a cached miss, else the method.
	 */
	public static Method getCachedMethod(Class cls, String scriptName, int paramCount) {
		synchronized (scriptCache) {
			return (Method) scriptCache.get(cls.getName() + "#" + scriptName + "#" + paramCount);
		}
	}

	/**
	 * A null method is stored as a miss.
	 */
	public static void putCachedMethod(Class cls, String scriptName, int paramCount, Method method) {
		synchronized (scriptCache) {
			scriptCache.put(cls.getName() + "#" + scriptName + "#" + paramCount, method == null ? notFound : method);
		}
	}
}
